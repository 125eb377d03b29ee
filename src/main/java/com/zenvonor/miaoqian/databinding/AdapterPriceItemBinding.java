/*
 * Binds the adapter_price_item layout, a FrameLayout root holding a LinearLayout container and
 * five YaTextView children. inflate builds the tree and passes its root to bind. bind finds the
 * six children in a fixed order and builds the instance only when all are present; otherwise it
 * throws a NullPointerException naming the first missing one. The public fields are the handles
 * callers use to reach these views.
 */
package com.zenvonor.miaoqian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvonor.miaoqian.AppResources;
import com.zenvonor.miaoqian.ui.widget.YaTextView;

public final class AdapterPriceItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout lyPriceContainer;

  @NonNull
  public final YaTextView tvPriceContent;

  @NonNull
  public final YaTextView tvPriceName;

  @NonNull
  public final YaTextView tvPriceOriginal;

  @NonNull
  public final YaTextView tvPriceUnit;

  @NonNull
  public final YaTextView tvPriceValue;

  @NonNull
  public static AdapterPriceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's own layout_ attributes are dropped instead of turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPriceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the FrameLayout root instead of the parent, which bind
    // needs. The parent still supplies layout params, and the optional attach follows through
    // addView.
    View root = inflater.inflate(AppResources.layout.adapter_price_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private AdapterPriceItemBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout lyPriceContainer, @NonNull YaTextView tvPriceContent,
      @NonNull YaTextView tvPriceName, @NonNull YaTextView tvPriceOriginal,
      @NonNull YaTextView tvPriceUnit, @NonNull YaTextView tvPriceValue) {
    this.rootView = rootView;
    this.lyPriceContainer = lyPriceContainer;
    this.tvPriceContent = tvPriceContent;
    this.tvPriceName = tvPriceName;
    this.tvPriceOriginal = tvPriceOriginal;
    this.tvPriceUnit = tvPriceUnit;
    this.tvPriceValue = tvPriceValue;
  }

  @NonNull
  public static AdapterPriceItemBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set for the error message.
    int id;
    // For example, if the container and tv_price_content are found but tv_price_name is not, id
    // holds tv_price_name at the break and the remaining three texts are never looked up.
    missingId: {
      id = AppResources.id.ly_price_container;
      LinearLayout lyPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (lyPriceContainer == null) {
        break missingId;
      }

      id = AppResources.id.tv_price_content;
      YaTextView tvPriceContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceContent == null) {
        break missingId;
      }

      id = AppResources.id.tv_price_name;
      YaTextView tvPriceName = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceName == null) {
        break missingId;
      }

      id = AppResources.id.tv_price_original;
      YaTextView tvPriceOriginal = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceOriginal == null) {
        break missingId;
      }

      id = AppResources.id.tv_price_unit;
      YaTextView tvPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUnit == null) {
        break missingId;
      }

      id = AppResources.id.tv_price_value;
      YaTextView tvPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceValue == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout whose top view is another type throws
      // ClassCastException here even when every child was found.
      return new AdapterPriceItemBinding((FrameLayout) rootView, lyPriceContainer, tvPriceContent,
          tvPriceName, tvPriceOriginal, tvPriceUnit, tvPriceValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
