/*
 * Binds a ranking row: a FrameLayout root holding an ImageView, two nested FrameLayouts, two
 * YaTextViews and a plain TextView. inflate creates it from
 * AppResources.layout.adapter_category_rank_item and passes it to bind. bind checks all six
 * children in a fixed order before the private constructor stores them. A binding exists only when
 * every child was found, so none of the public fields is ever null.
 */
package com.zenvonor.miaoqian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvonor.miaoqian.AppResources;
import com.zenvonor.miaoqian.ui.widget.YaTextView;

public final class AdapterCategoryRankItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCategoryIcon;

  @NonNull
  public final FrameLayout lyPercent;

  @NonNull
  public final FrameLayout lyPercentCore;

  @NonNull
  public final YaTextView tvAmount;

  @NonNull
  public final YaTextView tvCategoryName;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public static AdapterCategoryRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout attributes are not turned into layout params,
    // because no container exists to build them for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCategoryRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params only. When attachToParent is true it must be non-null,
    // because the next step calls addView on it.
    View root = inflater.inflate(AppResources.layout.adapter_category_rank_item, parent, false);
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

  private AdapterCategoryRankItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivCategoryIcon, @NonNull FrameLayout lyPercent,
      @NonNull FrameLayout lyPercentCore, @NonNull YaTextView tvAmount,
      @NonNull YaTextView tvCategoryName, @NonNull TextView tvPercent) {
    this.rootView = rootView;
    this.ivCategoryIcon = ivCategoryIcon;
    this.lyPercent = lyPercent;
    this.lyPercentCore = lyPercentCore;
    this.tvAmount = tvAmount;
    this.tvCategoryName = tvCategoryName;
    this.tvPercent = tvPercent;
  }

  @NonNull
  public static AdapterCategoryRankItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // The six lookups run in declaration order, so if several children are missing only the
    // earliest is reported; for example, a layout lacking both ly_percent and tv_amount is
    // reported as missing ly_percent.
    missingId: {
      id = AppResources.id.iv_category_icon;
      ImageView ivCategoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryIcon == null) {
        break missingId;
      }

      id = AppResources.id.ly_percent;
      FrameLayout lyPercent = ViewBindings.findChildViewById(rootView, id);
      if (lyPercent == null) {
        break missingId;
      }

      id = AppResources.id.ly_percent_core;
      FrameLayout lyPercentCore = ViewBindings.findChildViewById(rootView, id);
      if (lyPercentCore == null) {
        break missingId;
      }

      id = AppResources.id.tv_amount;
      YaTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = AppResources.id.tv_category_name;
      YaTextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = AppResources.id.tv_percent;
      // This field is typed as a plain TextView, so any TextView subclass with this id also
      // matches.
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new AdapterCategoryRankItemBinding((FrameLayout) rootView, ivCategoryIcon, lyPercent,
          lyPercentCore, tvAmount, tvCategoryName, tvPercent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
