/*
 * Binds the widget_form_item layout: a LinearLayout root holding an ImageView and two YaTextView
 * children. The inflate overloads pass to bind, which resolves iv_resource, tv_label and tv_value
 * in that order. It builds the binding only when all three are found; otherwise it throws with the
 * resource name of the first one missing.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.widget.YaTextView;

public final class WidgetFormItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivResource;

  @NonNull
  public final YaTextView tvLabel;

  @NonNull
  public final YaTextView tvValue;

  private WidgetFormItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivResource,
      @NonNull YaTextView tvLabel, @NonNull YaTextView tvValue) {
    this.rootView = rootView;
    this.ivResource = ivResource;
    this.tvLabel = tvLabel;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetFormItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetFormItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView by hand means bind always sees the layout root.
    // A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.widget_form_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetFormItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Lookup order decides which ID is reported: if both tv_label and tv_value are absent, the
    // break after tv_label fires first and the message names tv_label.
    missingId: {
      id = R.id.iv_resource;
      ImageView ivResource = ViewBindings.findChildViewById(rootView, id);
      if (ivResource == null) {
        break missingId;
      }

      id = R.id.tv_label;
      YaTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_value;
      YaTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new WidgetFormItemBinding((LinearLayout) rootView, ivResource, tvLabel, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
