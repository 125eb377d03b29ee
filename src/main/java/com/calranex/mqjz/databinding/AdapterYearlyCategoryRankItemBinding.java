/*
 * Binds the yearly category rank item layout to typed fields: a category icon, two percent
 * FrameLayouts, and text views for amount, category name, count and percent. The inflate overloads
 * inflate the layout and hand the root to bind, and bind can also wrap a view inflated elsewhere.
 * bind resolves the seven children in a fixed order and throws if one is missing, so a returned
 * binding has every field set.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.widget.YaTextView;

public final class AdapterYearlyCategoryRankItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCategoryIcon;

  /**
   * ly_percent_core is looked up from the root like every other field, not from inside this view.
   */
  @NonNull
  public final FrameLayout lyPercent;

  @NonNull
  public final FrameLayout lyPercentCore;

  @NonNull
  public final YaTextView tvAmount;

  @NonNull
  public final YaTextView tvCategoryName;

  @NonNull
  public final YaTextView tvCount;

  @NonNull
  public final YaTextView tvPercent;

  private AdapterYearlyCategoryRankItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCategoryIcon, @NonNull FrameLayout lyPercent,
      @NonNull FrameLayout lyPercentCore, @NonNull YaTextView tvAmount,
      @NonNull YaTextView tvCategoryName, @NonNull YaTextView tvCount,
      @NonNull YaTextView tvPercent) {
    this.rootView = rootView;
    this.ivCategoryIcon = ivCategoryIcon;
    this.lyPercent = lyPercent;
    this.lyPercentCore = lyPercentCore;
    this.tvAmount = tvAmount;
    this.tvCategoryName = tvCategoryName;
    this.tvCount = tvCount;
    this.tvPercent = tvPercent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterYearlyCategoryRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * This inflates without attaching, so the root gets layout parameters from parent. Attachment,
   * when requested, is done by addView and then requires parent to be non-null.
   */
  @NonNull
  public static AdapterYearlyCategoryRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_yearly_category_rank_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterYearlyCategoryRankItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup. When one returns null, the break skips the constructor
    // and id still names that view; for example, a missing tv_count leaves id as R.id.tv_count
    // even though tv_percent was never checked.
    missingId: {
      id = R.id.iv_category_icon;
      ImageView ivCategoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryIcon == null) {
        break missingId;
      }

      id = R.id.ly_percent;
      FrameLayout lyPercent = ViewBindings.findChildViewById(rootView, id);
      if (lyPercent == null) {
        break missingId;
      }

      id = R.id.ly_percent_core;
      FrameLayout lyPercentCore = ViewBindings.findChildViewById(rootView, id);
      if (lyPercentCore == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      YaTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_category_name;
      YaTextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tv_count;
      YaTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      YaTextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      return new AdapterYearlyCategoryRankItemBinding((LinearLayout) rootView, ivCategoryIcon,
          lyPercent, lyPercentCore, tvAmount, tvCategoryName, tvCount, tvPercent);
    }
    // getResourceName maps the id to its full resource name for the message. The failure surfaces
    // as a NullPointerException, not as an inflation error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
