/*
 * Inflates the adapter_countdown_item layout, or wraps one already inflated, and keeps typed
 * references to its LinearLayout root and four child views. Both inflate overloads finish in bind,
 * the only caller of the private constructor, so an instance exists only once every view was
 * found. bind checks the children in a fixed order and throws on the first one missing, so a
 * layout change that drops or renames one of these IDs fails as soon as a row is bound.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.widget.YaTextView;

public final class AdapterCountdownItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final YaTextView tvTitle;

  @NonNull
  public static AdapterCountdownItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCountdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so the root gets layout params suited to it.
    // Attaching is done below, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.adapter_countdown_item, parent, false);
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

  private AdapterCountdownItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull ImageView ivIcon, @NonNull TextView tvDay,
      @NonNull TextView tvDescribe, @NonNull YaTextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.ivIcon = ivIcon;
    this.tvDay = tvDay;
    this.tvDescribe = tvDescribe;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static AdapterCountdownItemBinding bind(@NonNull View rootView) {
    // container is the root itself under a second name; a root that is not a LinearLayout fails
    // this cast.
    LinearLayout container = (LinearLayout) rootView;

    int id;
    // id is overwritten before each lookup, so breaking out leaves it naming the child that was
    // not found.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_title;
      YaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AdapterCountdownItemBinding((LinearLayout) rootView, container, ivIcon, tvDay,
          tvDescribe, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
