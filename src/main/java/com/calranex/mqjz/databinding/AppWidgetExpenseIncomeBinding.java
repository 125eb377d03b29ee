/*
 * Binds the app_widget_expense_income layout, a RelativeLayout root holding four ImageView, three
 * LinearLayout and three TextView children, to typed fields. Both inflate paths end in bind. bind
 * searches the root's descendants for each id in turn and builds the binding only if all ten are
 * present. Otherwise it throws a NullPointerException carrying the resource name of the first id
 * that was not found. The private root and expenseIncomeAppWidget point to the same view.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calranex.mqjz.R;

public final class AppWidgetExpenseIncomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout expenseIncomeAppWidget;

  @NonNull
  public final ImageView ivBudget;

  @NonNull
  public final ImageView ivInLabel;

  @NonNull
  public final ImageView ivOutLabel;

  @NonNull
  public final ImageView ivShowAmount;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llExpense;

  @NonNull
  public final LinearLayout lyContainer;

  @NonNull
  public final TextView tvBudget;

  @NonNull
  public final TextView tvExpense;

  @NonNull
  public final TextView tvIncome;

  private AppWidgetExpenseIncomeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout expenseIncomeAppWidget, @NonNull ImageView ivBudget,
      @NonNull ImageView ivInLabel, @NonNull ImageView ivOutLabel,
      @NonNull ImageView ivShowAmount, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llExpense, @NonNull LinearLayout lyContainer,
      @NonNull TextView tvBudget, @NonNull TextView tvExpense, @NonNull TextView tvIncome) {
    this.rootView = rootView;
    this.expenseIncomeAppWidget = expenseIncomeAppWidget;
    this.ivBudget = ivBudget;
    this.ivInLabel = ivInLabel;
    this.ivOutLabel = ivOutLabel;
    this.ivShowAmount = ivShowAmount;
    this.llContainer = llContainer;
    this.llExpense = llExpense;
    this.lyContainer = lyContainer;
    this.tvBudget = tvBudget;
    this.tvExpense = tvExpense;
    this.tvIncome = tvIncome;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppWidgetExpenseIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppWidgetExpenseIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach, so the parent's layout parameters apply while attachment is left
    // to the flag below. With attachToParent true and a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.app_widget_expense_income, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppWidgetExpenseIncomeBinding bind(@NonNull View rootView) {
    int id;
    // The lookups go in alphabetical order of id name, and the block ends at the first miss. If
    // the first six are found but ly_container is not, id holds R.id.ly_container at the break.
    // The exception therefore reports ly_container even if later ids are also absent.
    missingId: {
      // A root that is not a RelativeLayout throws ClassCastException here, before any child
      // lookup.
      RelativeLayout expenseIncomeAppWidget = (RelativeLayout) rootView;

      id = R.id.iv_budget;
      ImageView ivBudget = ViewBindings.findChildViewById(rootView, id);
      if (ivBudget == null) {
        break missingId;
      }

      id = R.id.iv_in_label;
      ImageView ivInLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivInLabel == null) {
        break missingId;
      }

      id = R.id.iv_out_label;
      ImageView ivOutLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivOutLabel == null) {
        break missingId;
      }

      id = R.id.iv_show_amount;
      ImageView ivShowAmount = ViewBindings.findChildViewById(rootView, id);
      if (ivShowAmount == null) {
        break missingId;
      }

      // ll_container and ly_container are distinct ids with distinct fields, so both must be
      // present.
      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_expense;
      LinearLayout llExpense = ViewBindings.findChildViewById(rootView, id);
      if (llExpense == null) {
        break missingId;
      }

      id = R.id.ly_container;
      LinearLayout lyContainer = ViewBindings.findChildViewById(rootView, id);
      if (lyContainer == null) {
        break missingId;
      }

      id = R.id.tv_budget;
      TextView tvBudget = ViewBindings.findChildViewById(rootView, id);
      if (tvBudget == null) {
        break missingId;
      }

      id = R.id.tv_expense;
      TextView tvExpense = ViewBindings.findChildViewById(rootView, id);
      if (tvExpense == null) {
        break missingId;
      }

      id = R.id.tv_income;
      TextView tvIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvIncome == null) {
        break missingId;
      }

      // Reached only after all ten lookups return non-null views, which backs the @NonNull on
      // every field.
      return new AppWidgetExpenseIncomeBinding((RelativeLayout) rootView, expenseIncomeAppWidget,
          ivBudget, ivInLabel, ivOutLabel, ivShowAmount, llContainer, llExpense, lyContainer,
          tvBudget, tvExpense, tvIncome);
    }
    // The numeric id is turned back into its resource name so the message identifies the layout
    // element by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
