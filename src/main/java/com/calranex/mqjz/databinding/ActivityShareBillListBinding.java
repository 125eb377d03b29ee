/*
 * Binds the activity_share_bill_list layout, whose root is a CoordinatorLayout, to typed final
 * fields covering twelve descendant views plus the root. Either inflate overload inflates the
 * layout and passes the root to bind. bind resolves each id among the root's descendants in a
 * fixed order, throws on the first one not found, and otherwise hands everything to the private
 * constructor. Unlike the other fields, page is not looked up: it is the root view itself, so page
 * and getRoot return the same object.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.widget.RoundImageView;
import com.calranex.mqjz.ui.widget.YaButton;
import com.calranex.mqjz.ui.widget.YaTextView;

public final class ActivityShareBillListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarlayout;

  @NonNull
  public final LinearLayout billList;

  @NonNull
  public final YaButton btDownload;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivName;

  /**
   * Same object as rootView; it is set by casting the root in bind rather than by an id lookup.
   */
  @NonNull
  public final CoordinatorLayout page;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final YaTextView tvCount;

  @NonNull
  public final YaTextView tvExpense;

  @NonNull
  public final YaTextView tvIncome;

  @NonNull
  public final YaTextView tvSurplus;

  @NonNull
  public final YaTextView userName;

  @NonNull
  public final RoundImageView userPortrait;

  private ActivityShareBillListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarlayout, @NonNull LinearLayout billList,
      @NonNull YaButton btDownload, @NonNull LinearLayout container, @NonNull ImageView ivName,
      @NonNull CoordinatorLayout page, @NonNull Toolbar toolbar, @NonNull YaTextView tvCount,
      @NonNull YaTextView tvExpense, @NonNull YaTextView tvIncome, @NonNull YaTextView tvSurplus,
      @NonNull YaTextView userName, @NonNull RoundImageView userPortrait) {
    this.rootView = rootView;
    this.appbarlayout = appbarlayout;
    this.billList = billList;
    this.btDownload = btDownload;
    this.container = container;
    this.ivName = ivName;
    this.page = page;
    this.toolbar = toolbar;
    this.tvCount = tvCount;
    this.tvExpense = tvExpense;
    this.tvIncome = tvIncome;
    this.tvSurplus = tvSurplus;
    this.userName = userName;
    this.userPortrait = userPortrait;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareBillListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater applies no parent-specific layout params to the
    // CoordinatorLayout root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareBillListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the view returned is the layout's root rather than parent.
    // When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_share_bill_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareBillListBinding bind(@NonNull View rootView) {
    // Records the current id so that the throw below can name whichever lookup failed.
    int id;
    missingId: {
      id = R.id.appbarlayout;
      AppBarLayout appbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarlayout == null) {
        break missingId;
      }

      id = R.id.bill_list;
      LinearLayout billList = ViewBindings.findChildViewById(rootView, id);
      if (billList == null) {
        break missingId;
      }

      id = R.id.bt_download;
      YaButton btDownload = ViewBindings.findChildViewById(rootView, id);
      if (btDownload == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_name;
      ImageView ivName = ViewBindings.findChildViewById(rootView, id);
      if (ivName == null) {
        break missingId;
      }

      // findChildViewById does not test the root itself, so the root's own id cannot be found that
      // way and the root is cast instead. This cast runs before the toolbar check, so a root that
      // is not a CoordinatorLayout throws ClassCastException even if later ids are also absent.
      CoordinatorLayout page = (CoordinatorLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_count;
      YaTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_expense;
      YaTextView tvExpense = ViewBindings.findChildViewById(rootView, id);
      if (tvExpense == null) {
        break missingId;
      }

      id = R.id.tv_income;
      YaTextView tvIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tv_surplus;
      YaTextView tvSurplus = ViewBindings.findChildViewById(rootView, id);
      if (tvSurplus == null) {
        break missingId;
      }

      id = R.id.user_name;
      YaTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_portrait;
      RoundImageView userPortrait = ViewBindings.findChildViewById(rootView, id);
      if (userPortrait == null) {
        break missingId;
      }

      // rootView is cast a second time here; page and the root argument refer to the same view.
      return new ActivityShareBillListBinding((CoordinatorLayout) rootView, appbarlayout, billList,
          btDownload, container, ivName, page, toolbar, tvCount, tvExpense, tvIncome, tvSurplus,
          userName, userPortrait);
    }
    // Example: a layout lacking both toolbar and user_name reports only toolbar, since lookups
    // follow field order and stop at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
