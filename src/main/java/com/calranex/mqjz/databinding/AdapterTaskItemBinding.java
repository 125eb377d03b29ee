/*
 * Binds the adapter_task_item layout: a LinearLayout root holding three YaButtons, two ImageViews
 * and three YaTextViews. inflate creates the tree and calls bind, and bind can also wrap a root
 * inflated elsewhere. bind fetches all eight children by id in a fixed order and builds the
 * binding only when every one is found. Otherwise it throws a NullPointerException with the
 * missing id's resource name. The private constructor stores the views once in final fields.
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
import com.calranex.mqjz.ui.widget.YaButton;
import com.calranex.mqjz.ui.widget.YaTextView;

public final class AdapterTaskItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final YaButton btAward;

  @NonNull
  public final YaButton btDone;

  @NonNull
  public final YaButton btStart;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final YaTextView tvCount;

  @NonNull
  public final YaTextView tvDescription;

  @NonNull
  public final YaTextView tvValue;

  /**
   * Private, so only bind constructs instances, after each argument has passed its null check.
   */
  private AdapterTaskItemBinding(@NonNull LinearLayout rootView, @NonNull YaButton btAward,
      @NonNull YaButton btDone, @NonNull YaButton btStart, @NonNull ImageView ivCoin,
      @NonNull ImageView ivCover, @NonNull YaTextView tvCount, @NonNull YaTextView tvDescription,
      @NonNull YaTextView tvValue) {
    this.rootView = rootView;
    this.btAward = btAward;
    this.btDone = btDone;
    this.btStart = btStart;
    this.ivCoin = ivCoin;
    this.ivCover = ivCover;
    this.tvCount = tvCount;
    this.tvDescription = tvDescription;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root carries no layout params from a container until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. That is done below with addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_task_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTaskItemBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with id holding that view's id.
    int id;
    // id is set before every lookup, so on a break it holds the missing child's id. The lookups
    // run bt_award, bt_done, bt_start, iv_coin, iv_cover, tv_count, tv_description, tv_value, so a
    // layout missing both bt_start and tv_count reports bt_start.
    missingId: {
      id = R.id.bt_award;
      YaButton btAward = ViewBindings.findChildViewById(rootView, id);
      if (btAward == null) {
        break missingId;
      }

      id = R.id.bt_done;
      YaButton btDone = ViewBindings.findChildViewById(rootView, id);
      if (btDone == null) {
        break missingId;
      }

      id = R.id.bt_start;
      YaButton btStart = ViewBindings.findChildViewById(rootView, id);
      if (btStart == null) {
        break missingId;
      }

      id = R.id.iv_coin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_count;
      YaTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_description;
      YaTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_value;
      YaTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Casts to LinearLayout; a different root type throws ClassCastException instead of the
      // missing-view error.
      return new AdapterTaskItemBinding((LinearLayout) rootView, btAward, btDone, btStart, ivCoin,
          ivCover, tvCount, tvDescription, tvValue);
    }
    // getResourceName gives the full name, of the form package:id/bt_start in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
