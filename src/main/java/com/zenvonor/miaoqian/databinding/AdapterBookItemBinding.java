/*
 * Wraps a LinearLayout item layout that holds an ImageView and a YaTextView, each looked up once
 * and kept in a final field. inflate builds the layout from AppResources.layout.adapter_book_item
 * and hands it to bind, which may also be called directly on an already inflated view. Any missing
 * child stops bind with an exception, so no instance is built half-filled.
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

public final class AdapterBookItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final YaTextView tvName;

  @NonNull
  public static AdapterBookItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container for which to build the root's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.adapter_book_item, parent, false);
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

  private AdapterBookItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull YaTextView tvName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  @NonNull
  public static AdapterBookItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // The lookups run in a fixed order, so when both children are absent the message names
    // iv_icon, the first one tried.
    missingId: {
      id = AppResources.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = AppResources.id.tv_name;
      YaTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new AdapterBookItemBinding((LinearLayout) rootView, ivIcon, tvName);
    }
    // The message carries the resource's full name rather than its integer id, in
    // package:type/entry form such as package:id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
