/*
 * Wraps the theme-prize item layout so callers reach its cover image, coin row, container and
 * three text views through typed final fields instead of repeated lookups. Callers either use one
 * of the inflate overloads, which end in bind, or call bind directly on a view already inflated
 * from that layout. bind resolves every child once and fails fast if any is absent.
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

public final class AdapterThemePrizeItemBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the passed view to LinearLayout, so a root of another type
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout llCoin;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final YaTextView tvCoin;

  @NonNull
  public final YaTextView tvName;

  @NonNull
  public final YaTextView tvUnlocked;

  private AdapterThemePrizeItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCover,
      @NonNull LinearLayout llCoin, @NonNull LinearLayout llContainer, @NonNull YaTextView tvCoin,
      @NonNull YaTextView tvName, @NonNull YaTextView tvUnlocked) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.llCoin = llCoin;
    this.llContainer = llContainer;
    this.tvCoin = tvCoin;
    this.tvName = tvName;
    this.tvUnlocked = tvUnlocked;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterThemePrizeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterThemePrizeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while telling the inflater not to attach lets the root take layout parameters
    // from the parent without being added. Attachment, if wanted, happens on the next step, and
    // then parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.adapter_theme_prize_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterThemePrizeItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so on break id still names the first absent view. The
    // lookup order therefore decides which id is reported when several are missing.
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ll_coin;
      LinearLayout llCoin = ViewBindings.findChildViewById(rootView, id);
      if (llCoin == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      YaTextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_name;
      YaTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_unlocked;
      YaTextView tvUnlocked = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlocked == null) {
        break missingId;
      }

      return new AdapterThemePrizeItemBinding((LinearLayout) rootView, ivCover, llCoin,
          llContainer, tvCoin, tvName, tvUnlocked);
    }
    // getResourceName turns the integer id into its package:type/name string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
