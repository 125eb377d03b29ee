/*
 * Binds a LinearLayout item layout holding an ImageView and two YaTextViews to final fields.
 * inflate creates the view from AppResources.layout.adapter_equity_item and hands it to bind. bind
 * checks each child before the private constructor stores it, so a returned binding has every
 * field set.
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

public final class AdapterEquityItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivColor;

  @NonNull
  public final YaTextView tvContent;

  @NonNull
  public final YaTextView tvTitle;

  @NonNull
  public static AdapterEquityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterEquityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.adapter_equity_item, parent, false);
    // Attaching happens after inflation so that root stays the inflated LinearLayout. When
    // attachToParent is true, parent must be non-null.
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

  private AdapterEquityItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivColor,
      @NonNull YaTextView tvContent, @NonNull YaTextView tvTitle) {
    this.rootView = rootView;
    this.ivColor = ivColor;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static AdapterEquityItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // The lookups run in the order iv_color, tv_content, tv_title, so a layout missing both text
    // views is reported as missing tv_content.
    missingId: {
      id = AppResources.id.iv_color;
      ImageView ivColor = ViewBindings.findChildViewById(rootView, id);
      if (ivColor == null) {
        break missingId;
      }

      id = AppResources.id.tv_content;
      YaTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = AppResources.id.tv_title;
      YaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new AdapterEquityItemBinding((LinearLayout) rootView, ivColor, tvContent, tvTitle);
    }
    // getResourceName turns the integer id into its full name, such as package:id/tv_title, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
