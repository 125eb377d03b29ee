/*
 * Holds typed references into the adapter_countdown_type_item layout: the LinearLayout root (also
 * exposed as container), an icon, a RadioButton and two YaTextView fields for describe and type.
 * inflate creates the view tree and passes it straight to bind. bind is the only caller of the
 * constructor and checks four child IDs in order, throwing on the first absent one. A successful
 * bind therefore guarantees all six fields are non-null.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.widget.YaTextView;

public final class AdapterCountdownTypeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RadioButton radio;

  @NonNull
  public final YaTextView tvDescribe;

  @NonNull
  public final YaTextView tvType;

  @NonNull
  public static AdapterCountdownTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCountdownTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent-suited layout params while
    // still returning the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.adapter_countdown_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private AdapterCountdownTypeItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull ImageView ivIcon, @NonNull RadioButton radio,
      @NonNull YaTextView tvDescribe, @NonNull YaTextView tvType) {
    this.rootView = rootView;
    this.container = container;
    this.ivIcon = ivIcon;
    this.radio = radio;
    this.tvDescribe = tvDescribe;
    this.tvType = tvType;
  }

  @NonNull
  public static AdapterCountdownTypeItemBinding bind(@NonNull View rootView) {
    LinearLayout container = (LinearLayout) rootView;

    // The labeled block replaces nested ifs: each failed lookup breaks out with id already set to
    // the missing view's ID.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.radio;
      RadioButton radio = ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      YaTextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_type;
      YaTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new AdapterCountdownTypeItemBinding((LinearLayout) rootView, container, ivIcon, radio,
          tvDescribe, tvType);
    }
    // Example: if the layout keeps iv_icon and radio but loses tv_describe, the third check
    // breaks, and tv_type is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
