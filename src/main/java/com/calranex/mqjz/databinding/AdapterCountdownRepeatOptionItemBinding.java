/*
 * Inflates or binds the adapter_countdown_repeat_option_item layout and exposes its LinearLayout
 * root, a RadioButton and a YaTextView name as final fields. Callers reach an instance only
 * through inflate or bind, and bind either finds both children under the root or throws, so no
 * field is left unset. The rootView and container fields point to the same view.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.widget.YaTextView;

public final class AdapterCountdownRepeatOptionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RadioButton radio;

  @NonNull
  public final YaTextView tvName;

  @NonNull
  public static AdapterCountdownRepeatOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached with no parent; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCountdownRepeatOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_countdown_repeat_option_item, parent, false);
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

  private AdapterCountdownRepeatOptionItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull RadioButton radio, @NonNull YaTextView tvName) {
    this.rootView = rootView;
    this.container = container;
    this.radio = radio;
    this.tvName = tvName;
  }

  @NonNull
  public static AdapterCountdownRepeatOptionItemBinding bind(@NonNull View rootView) {
    // Casting before any lookup means a root of the wrong type fails with ClassCastException even
    // when both children exist.
    LinearLayout container = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.radio;
      RadioButton radio = ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }

      id = R.id.tv_name;
      YaTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new AdapterCountdownRepeatOptionItemBinding((LinearLayout) rootView, container, radio,
          tvName);
    }
    // Reached only by a break; getResourceName turns the numeric ID into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
