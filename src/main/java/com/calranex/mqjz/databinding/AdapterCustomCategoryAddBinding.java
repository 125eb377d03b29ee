/*
 * Turns the adapter_custom_category_add layout into a binding with its LinearLayout root, an add
 * ImageView and a YaTextView. Creation runs inflate then bind, or bind alone on an existing view.
 * bind throws unless both children are present, so the public fields are never null.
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

public final class AdapterCustomCategoryAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final YaTextView tvText;

  @NonNull
  public static AdapterCustomCategoryAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCustomCategoryAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the return value is the new row itself, which bind needs;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_custom_category_add, parent, false);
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

  private AdapterCustomCategoryAddBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull ImageView ivAdd, @NonNull YaTextView tvText) {
    this.rootView = rootView;
    this.container = container;
    this.ivAdd = ivAdd;
    this.tvText = tvText;
  }

  @NonNull
  public static AdapterCustomCategoryAddBinding bind(@NonNull View rootView) {
    // This same object later becomes both rootView and container.
    LinearLayout container = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.tv_text;
      YaTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new AdapterCustomCategoryAddBinding((LinearLayout) rootView, container, ivAdd, tvText);
    }
    // The NullPointerException names whichever of iv_add or tv_text was checked last; iv_add is
    // tried first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
