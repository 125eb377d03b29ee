/*
 * Binds an inflated layout whose root is a ConstraintLayout, keeping that root and four child
 * views as typed fields. Each inflate method inflates the layout resource and passes the result to
 * bind. bind looks the children up by id, checking container, iv_icon, iv_selected and tv_name in
 * that order. It stops with an exception at the first one absent, and otherwise builds the
 * instance through the private constructor.
 */
package com.zenvonor.miaoqian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvonor.miaoqian.AppResources;
import com.zenvonor.miaoqian.ui.widget.YaTextView;

public final class AdapterAccountCategoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final YaTextView tvName;

  @NonNull
  public static AdapterAccountCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot() to a view tree
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAccountCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false keeps the returned view as the layout root
    // and still gives it the parent's layout params. Adding it afterwards needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.adapter_account_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private AdapterAccountCategoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout container, @NonNull ImageView ivIcon, @NonNull ImageView ivSelected,
      @NonNull YaTextView tvName) {
    this.rootView = rootView;
    this.container = container;
    this.ivIcon = ivIcon;
    this.ivSelected = ivSelected;
    this.tvName = tvName;
  }

  @NonNull
  public static AdapterAccountCategoryItemBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with that view's id for the error below.
    int id;
    missingId: {
      // The lookup order decides which id the error reports when several views are absent.
      // container is checked first, so a layout missing both container and tv_name reports
      // container.
      id = AppResources.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = AppResources.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = AppResources.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = AppResources.id.tv_name;
      YaTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast expects the given view to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, after all four children were already found.
      return new AdapterAccountCategoryItemBinding((ConstraintLayout) rootView, container, ivIcon,
          ivSelected, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
