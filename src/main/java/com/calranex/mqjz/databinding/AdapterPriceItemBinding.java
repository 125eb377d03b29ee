/*
 * Binds a price item: a FrameLayout root with a container and five text views for amount, content,
 * name, tips and unit, each found by id under the root. bind looks the six children up one by one
 * and stops at the first that is absent, turning its id into a resource name for the exception;
 * only when all six exist does it call the private constructor. inflate always goes through bind,
 * so an inflated view that lacks a child fails the same way.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.widget.YaTextView;

public final class AdapterPriceItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout lyPriceContainer;

  @NonNull
  public final YaTextView tvPriceAmount;

  @NonNull
  public final YaTextView tvPriceContent;

  @NonNull
  public final YaTextView tvPriceName;

  @NonNull
  public final YaTextView tvPriceTips;

  @NonNull
  public final YaTextView tvPriceUnit;

  @NonNull
  public static AdapterPriceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPriceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; adding to it is left to
    // the attachToParent check, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.adapter_price_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPriceItemBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds the id that failed and is reported below.
    int id;
    // Lookups run from ly_price_container to tv_price_unit; for example, if tv_price_tips is
    // absent but the four before it exist, the break leaves id at tv_price_tips and tv_price_unit
    // is never searched.
    missingId: {
      id = R.id.ly_price_container;
      LinearLayout lyPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (lyPriceContainer == null) {
        break missingId;
      }

      id = R.id.tv_price_amount;
      YaTextView tvPriceAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceAmount == null) {
        break missingId;
      }

      id = R.id.tv_price_content;
      YaTextView tvPriceContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceContent == null) {
        break missingId;
      }

      id = R.id.tv_price_name;
      YaTextView tvPriceName = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceName == null) {
        break missingId;
      }

      id = R.id.tv_price_tips;
      YaTextView tvPriceTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTips == null) {
        break missingId;
      }

      id = R.id.tv_price_unit;
      YaTextView tvPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUnit == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after all lookups, so a root of another type
      // passes the checks and then throws ClassCastException.
      return new AdapterPriceItemBinding((FrameLayout) rootView, lyPriceContainer, tvPriceAmount,
          tvPriceContent, tvPriceName, tvPriceTips, tvPriceUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private AdapterPriceItemBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout lyPriceContainer, @NonNull YaTextView tvPriceAmount,
      @NonNull YaTextView tvPriceContent, @NonNull YaTextView tvPriceName,
      @NonNull YaTextView tvPriceTips, @NonNull YaTextView tvPriceUnit) {
    this.rootView = rootView;
    this.lyPriceContainer = lyPriceContainer;
    this.tvPriceAmount = tvPriceAmount;
    this.tvPriceContent = tvPriceContent;
    this.tvPriceName = tvPriceName;
    this.tvPriceTips = tvPriceTips;
    this.tvPriceUnit = tvPriceUnit;
  }

}
