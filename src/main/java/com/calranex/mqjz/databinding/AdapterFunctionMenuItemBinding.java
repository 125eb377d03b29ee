/*
 * Binds the adapter_function_menu_item layout, whose ConstraintLayout root holds a FrameLayout, an
 * ImageView and a YaTextView title. Inflation goes through inflate to bind, which looks up the
 * three children by id in order and stops with NullPointerException at the first absent one.
 * Unlike the other fields, llContainer is not searched for: it is the root itself, so llContainer
 * and getRoot() return the same view object.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.widget.YaTextView;

public final class AdapterFunctionMenuItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flImage;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ConstraintLayout llContainer;

  @NonNull
  public final YaTextView tvSettingTitle;

  private AdapterFunctionMenuItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flImage, @NonNull ImageView ivImage,
      @NonNull ConstraintLayout llContainer, @NonNull YaTextView tvSettingTitle) {
    this.rootView = rootView;
    this.flImage = flImage;
    this.ivImage = ivImage;
    this.llContainer = llContainer;
    this.tvSettingTitle = tvSettingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFunctionMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFunctionMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false yields parent-specific layout params; attachment
    // happens only through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_function_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFunctionMenuItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves
    // the block with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.fl_image;
      FrameLayout flImage = ViewBindings.findChildViewById(rootView, id);
      if (flImage == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // llContainer is the root view cast rather than looked up, so this step cannot fail and
      // leaves id holding iv_image, which is harmless since no break follows before id is set
      // again.
      ConstraintLayout llContainer = (ConstraintLayout) rootView;

      id = R.id.tv_setting_title;
      YaTextView tvSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingTitle == null) {
        break missingId;
      }

      // rootView and llContainer receive the same object, and both casts require a
      // ConstraintLayout root.
      return new AdapterFunctionMenuItemBinding((ConstraintLayout) rootView, flImage, ivImage,
          llContainer, tvSettingTitle);
    }
    // Only the three looked-up ids can reach this point, because the root-based llContainer step
    // has no break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
