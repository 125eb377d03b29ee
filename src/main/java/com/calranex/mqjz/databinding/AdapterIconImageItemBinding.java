/*
 * Binds the adapter_icon_image_item layout: a LinearLayout root with an ImageView and a YaTextView
 * name label. inflate builds the view tree and hands it to bind, which can also be called on a
 * root inflated elsewhere. bind resolves imageView and then tv_name by id, keeps both in final
 * fields, and fails with NullPointerException naming the first id it cannot find.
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

public final class AdapterIconImageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final YaTextView tvName;

  private AdapterIconImageItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull YaTextView tvName) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterIconImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterIconImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root parent-specific layout params; addView
    // then attaches it only when asked, and needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.adapter_icon_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterIconImageItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves
    // the block with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      YaTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException even
      // though both children were found.
      return new AdapterIconImageItemBinding((LinearLayout) rootView, imageView, tvName);
    }
    // If both ids are absent the message names imageView, the earlier check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
