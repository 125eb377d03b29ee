/*
 * Binds the adapter_grid_image layout: a FrameLayout root holding an ImageButton for deletion and
 * an ImageView for the picture. The inflate overloads inflate unattached, attach by addView when
 * asked, and pass the root to bind. bind finds bt_delete and then iv_image and throws
 * NullPointerException naming the first one missing, so a caller never holds a binding with a null
 * child.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calranex.mqjz.R;

public final class AdapterGridImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btDelete;

  @NonNull
  public final ImageView ivImage;

  private AdapterGridImageBinding(@NonNull FrameLayout rootView, @NonNull ImageButton btDelete,
      @NonNull ImageView ivImage) {
    this.rootView = rootView;
    this.btDelete = btDelete;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterGridImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterGridImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is left to addView, which throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.adapter_grid_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGridImageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves
    // the block with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.bt_delete;
      ImageButton btDelete = ViewBindings.findChildViewById(rootView, id);
      if (btDelete == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // Requires a FrameLayout root; any other root type throws ClassCastException after both
      // children are found.
      return new AdapterGridImageBinding((FrameLayout) rootView, btDelete, ivImage);
    }
    // If both children are absent, bt_delete is named, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
