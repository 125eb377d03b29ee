/*
 * Binds the adapter_icon_prize_item layout, a LinearLayout root holding four cover ImageViews, a
 * coin LinearLayout and a coin YaTextView, an ll_container LinearLayout, and name and unlocked
 * YaTextViews. Both inflate overloads inflate the layout unattached, attach it through addView
 * when asked, and finish in bind. bind resolves all nine children by id in the same order as the
 * fields and throws NullPointerException naming the first absent one, so no binding is ever
 * returned with only some of its children. Unlike the function menu item, llContainer here is a
 * looked-up child distinct from the root.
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

public final class AdapterIconPrizeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four covers are separate fields rather than an array, so code that handles them together
   * must touch each by name.
   */
  @NonNull
  public final ImageView ivCover1;

  @NonNull
  public final ImageView ivCover2;

  @NonNull
  public final ImageView ivCover3;

  @NonNull
  public final ImageView ivCover4;

  @NonNull
  public final LinearLayout llCoin;

  /**
   * Found by the ll_container id among the root's children, so it is a different view from
   * rootView.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final YaTextView tvCoin;

  @NonNull
  public final YaTextView tvName;

  @NonNull
  public final YaTextView tvUnlocked;

  private AdapterIconPrizeItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCover1, @NonNull ImageView ivCover2, @NonNull ImageView ivCover3,
      @NonNull ImageView ivCover4, @NonNull LinearLayout llCoin, @NonNull LinearLayout llContainer,
      @NonNull YaTextView tvCoin, @NonNull YaTextView tvName, @NonNull YaTextView tvUnlocked) {
    this.rootView = rootView;
    this.ivCover1 = ivCover1;
    this.ivCover2 = ivCover2;
    this.ivCover3 = ivCover3;
    this.ivCover4 = ivCover4;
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
  public static AdapterIconPrizeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterIconPrizeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent while attachment is left to addView, which throws
    // NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.adapter_icon_prize_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterIconPrizeItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves
    // the block with its id so it can be reported.
    int id;
    missingId: {
      // The nine checks run strictly in sequence; a layout lacking both iv_cover_3 and tv_unlocked
      // reports only iv_cover_3, the earlier of the two.
      id = R.id.iv_cover_1;
      ImageView ivCover1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCover1 == null) {
        break missingId;
      }

      id = R.id.iv_cover_2;
      ImageView ivCover2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCover2 == null) {
        break missingId;
      }

      id = R.id.iv_cover_3;
      ImageView ivCover3 = ViewBindings.findChildViewById(rootView, id);
      if (ivCover3 == null) {
        break missingId;
      }

      id = R.id.iv_cover_4;
      ImageView ivCover4 = ViewBindings.findChildViewById(rootView, id);
      if (ivCover4 == null) {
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

      // Reached only when all nine lookups succeed; the root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new AdapterIconPrizeItemBinding((LinearLayout) rootView, ivCover1, ivCover2, ivCover3,
          ivCover4, llCoin, llContainer, tvCoin, tvName, tvUnlocked);
    }
    // getResourceName gives the full resource name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
