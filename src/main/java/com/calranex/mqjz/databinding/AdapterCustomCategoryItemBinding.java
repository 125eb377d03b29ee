/*
 * Wraps the adapter_custom_category_item layout in a binding that exposes the LinearLayout root,
 * which also serves as container, two ImageView fields for an app icon and a custom icon, and a
 * YaTextView. Both inflate overloads defer to bind. bind checks iv_icon_app, iv_icon_custom and
 * tv_text in that order and constructs the binding only when all three are found. Both icon views
 * are required, so a layout holding only one of them makes bind throw.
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

public final class AdapterCustomCategoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivIconApp;

  @NonNull
  public final ImageView ivIconCustom;

  @NonNull
  public final YaTextView tvText;

  @NonNull
  public static AdapterCustomCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCustomCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the row rather than the parent, while the
    // parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.adapter_custom_category_item, parent, false);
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

  private AdapterCustomCategoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull ImageView ivIconApp,
      @NonNull ImageView ivIconCustom, @NonNull YaTextView tvText) {
    this.rootView = rootView;
    this.container = container;
    this.ivIconApp = ivIconApp;
    this.ivIconCustom = ivIconCustom;
    this.tvText = tvText;
  }

  @NonNull
  public static AdapterCustomCategoryItemBinding bind(@NonNull View rootView) {
    LinearLayout container = (LinearLayout) rootView;

    int id;
    // id tracks the current lookup so the shared throw below can report whichever child was
    // absent.
    missingId: {
      id = R.id.iv_icon_app;
      ImageView ivIconApp = ViewBindings.findChildViewById(rootView, id);
      if (ivIconApp == null) {
        break missingId;
      }

      id = R.id.iv_icon_custom;
      ImageView ivIconCustom = ViewBindings.findChildViewById(rootView, id);
      if (ivIconCustom == null) {
        break missingId;
      }

      id = R.id.tv_text;
      YaTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new AdapterCustomCategoryItemBinding((LinearLayout) rootView, container, ivIconApp,
          ivIconCustom, tvText);
    }
    // Example: if iv_icon_custom is removed, iv_icon_app passes, the second check breaks, and
    // tv_text is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
