/*
 * Binds the adapter_bill_image_item layout: inflate builds the tree, and bind finds iv_image below
 * the root. bind also takes the root ConstraintLayout itself as llContainer. Both go to the
 * private constructor, so getRoot and llContainer return the same object.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calranex.mqjz.R;

public final class AdapterBillImageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ConstraintLayout llContainer;

  @NonNull
  public static AdapterBillImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBillImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so parent only lends layout params. The block below attaches when asked
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_bill_image_item, parent, false);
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

  private AdapterBillImageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivImage, @NonNull ConstraintLayout llContainer) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.llContainer = llContainer;
  }

  @NonNull
  public static AdapterBillImageItemBinding bind(@NonNull View rootView) {
    int id;
    // iv_image is the only lookup, so a failed bind always names iv_image.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // The root view itself is the container.
      ConstraintLayout llContainer = (ConstraintLayout) rootView;

      // rootView is passed both as the root and as llContainer. A root of any other type throws
      // ClassCastException.
      return new AdapterBillImageItemBinding((ConstraintLayout) rootView, ivImage, llContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
