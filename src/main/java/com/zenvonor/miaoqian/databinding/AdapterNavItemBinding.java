/*
 * Binds the adapter_nav_item layout. inflate hands the new tree to bind, which finds the image and
 * text children, takes layoutWrap as the root LinearLayout itself, and wraps all three with the
 * root. The first required child that is missing ends binding with a NullPointerException naming
 * it.
 */
package com.zenvonor.miaoqian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvonor.miaoqian.AppResources;
import com.zenvonor.miaoqian.ui.widget.YaTextView;

public final class AdapterNavItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout layoutWrap;

  @NonNull
  public final YaTextView tvText;

  @NonNull
  public static AdapterNavItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterNavItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout params derived from the parent, while the attach happens only
    // in the branch below. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(AppResources.layout.adapter_nav_item, parent, false);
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

  private AdapterNavItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
      @NonNull LinearLayout layoutWrap, @NonNull YaTextView tvText) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.layoutWrap = layoutWrap;
    this.tvText = tvText;
  }

  @NonNull
  public static AdapterNavItemBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = AppResources.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // layoutWrap is the root, so it is cast rather than searched for, because findChildViewById
      // looks only below the root. The cast sits between the two lookups, so a missing iv_image is
      // reported before it runs.
      LinearLayout layoutWrap = (LinearLayout) rootView;

      id = AppResources.id.tv_text;
      YaTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new AdapterNavItemBinding((LinearLayout) rootView, ivImage, layoutWrap, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
