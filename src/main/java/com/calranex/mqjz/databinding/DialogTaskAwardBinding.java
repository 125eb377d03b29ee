/*
 * Inflates the dialog_task_award layout and binds its LinearLayout root plus six child views: two
 * YaButton views, a nested LinearLayout and three YaTextView views. Bind performs the six lookups
 * in declaration order, then passes the root and the children to the private constructor. Until
 * every id is found, nothing is built. A missing view leads to a NullPointerException carrying
 * that view's resource name.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.widget.YaButton;
import com.calranex.mqjz.ui.widget.YaTextView;

public final class DialogTaskAwardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final YaButton btConfirm;

  @NonNull
  public final YaButton btVip;

  /**
   * A separate descendant found under R.id.container, not the root. findChildViewById searches
   * only below rootView, so the root cannot satisfy this lookup.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final YaTextView tvCoin;

  @NonNull
  public final YaTextView tvCoinTips;

  @NonNull
  public final YaTextView tvTips;

  private DialogTaskAwardBinding(@NonNull LinearLayout rootView, @NonNull YaButton btConfirm,
      @NonNull YaButton btVip, @NonNull LinearLayout container, @NonNull YaTextView tvCoin,
      @NonNull YaTextView tvCoinTips, @NonNull YaTextView tvTips) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.btVip = btVip;
    this.container = container;
    this.tvCoin = tvCoin;
    this.tvCoinTips = tvCoinTips;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaskAwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout_ attributes take effect. Passing false keeps the
    // inflater from attaching, because attachment happens just below.
    View root = inflater.inflate(R.layout.dialog_task_award, parent, false);
    // When true, parent must be non-null. Otherwise addView throws a NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskAwardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bt_confirm;
      YaButton btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.bt_vip;
      YaButton btVip = ViewBindings.findChildViewById(rootView, id);
      if (btVip == null) {
        break missingId;
      }

      // If the only view with this id were the root itself, the lookup would return null and
      // binding would fail on container.
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      YaTextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_coin_tips;
      YaTextView tvCoinTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinTips == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      YaTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The root is cast only at this point. A root that is not a LinearLayout throws
      // ClassCastException after all six lookups have succeeded.
      return new DialogTaskAwardBinding((LinearLayout) rootView, btConfirm, btVip, container,
          tvCoin, tvCoinTips, tvTips);
    }
    // Because the code jumps here at the first null, a layout lacking both bt_vip and tv_tips
    // reports only bt_vip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
