/*
 * Gives typed access to eight views of the R.layout.activity_app_widget tree, whose root is a
 * ConstraintLayout. inflate builds the tree and passes it on, and bind fills the fields in one
 * pass over the ids. If any id is absent, no instance is created and bind throws a
 * NullPointerException naming the first missing id.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.widget.YaTextView;

public final class ActivityAppWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView ivAppWidgetAccount;

  @NonNull
  public final ImageView ivAppWidgetAddBill;

  @NonNull
  public final ImageView ivAppWidgetBudget;

  @NonNull
  public final ImageView ivAppWidgetExpenseIncome;

  @NonNull
  public final ImageView ivQuery;

  @NonNull
  public final NestedScrollView lyContainer;

  @NonNull
  public final YaTextView tvTitle;

  /**
   * Reachable only through bind, which guarantees each argument is non-null.
   */
  private ActivityAppWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout header, @NonNull ImageView ivAppWidgetAccount,
      @NonNull ImageView ivAppWidgetAddBill, @NonNull ImageView ivAppWidgetBudget,
      @NonNull ImageView ivAppWidgetExpenseIncome, @NonNull ImageView ivQuery,
      @NonNull NestedScrollView lyContainer, @NonNull YaTextView tvTitle) {
    this.rootView = rootView;
    this.header = header;
    this.ivAppWidgetAccount = ivAppWidgetAccount;
    this.ivAppWidgetAddBill = ivAppWidgetAddBill;
    this.ivAppWidgetBudget = ivAppWidgetBudget;
    this.ivAppWidgetExpenseIncome = ivAppWidgetExpenseIncome;
    this.ivQuery = ivQuery;
    this.lyContainer = lyContainer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. When attachToParent is true, the addView call below does the
    // attaching, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_app_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whichever path was taken, the same bind lookup runs on the new root.
    return bind(root);
  }

  @NonNull
  public static ActivityAppWidgetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Ids are checked in order, and the first null lookup breaks here with id still set. For
    // example, if only R.id.iv_query were absent, the five ids before it would resolve and the
    // exception would name iv_query.
    missingId: {
      id = R.id.header;
      // Declared here as a ConstraintLayout, so the view under R.id.header in this layout must be
      // one, or the assignment throws ClassCastException.
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_app_widget_account;
      ImageView ivAppWidgetAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivAppWidgetAccount == null) {
        break missingId;
      }

      id = R.id.iv_app_widget_add_bill;
      ImageView ivAppWidgetAddBill = ViewBindings.findChildViewById(rootView, id);
      if (ivAppWidgetAddBill == null) {
        break missingId;
      }

      id = R.id.iv_app_widget_budget;
      ImageView ivAppWidgetBudget = ViewBindings.findChildViewById(rootView, id);
      if (ivAppWidgetBudget == null) {
        break missingId;
      }

      id = R.id.iv_app_widget_expense_income;
      ImageView ivAppWidgetExpenseIncome = ViewBindings.findChildViewById(rootView, id);
      if (ivAppWidgetExpenseIncome == null) {
        break missingId;
      }

      id = R.id.iv_query;
      ImageView ivQuery = ViewBindings.findChildViewById(rootView, id);
      if (ivQuery == null) {
        break missingId;
      }

      id = R.id.ly_container;
      NestedScrollView lyContainer = ViewBindings.findChildViewById(rootView, id);
      if (lyContainer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      YaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only when all eight views were found. The cast throws ClassCastException if the root
      // handed to bind is not a ConstraintLayout.
      return new ActivityAppWidgetBinding((ConstraintLayout) rootView, header,
          ivAppWidgetAccount, ivAppWidgetAddBill, ivAppWidgetBudget, ivAppWidgetExpenseIncome,
          ivQuery, lyContainer, tvTitle);
    }
    // Converts the failing numeric id to its package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
