/*
 * Binds the app_widget_budget layout, a RelativeLayout root with three ImageView and three
 * TextView children, to typed fields. The inflate overloads create the tree and hand it to bind,
 * which resolves every child by id before building the binding. If any child is absent, no binding
 * is made and a NullPointerException names that child. budgetAppWidget and the private root are
 * the same view object, so getRoot and that field are interchangeable.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calranex.mqjz.R;

public final class AppWidgetBudgetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout budgetAppWidget;

  @NonNull
  public final ImageView ivBudget;

  @NonNull
  public final ImageView ivLeftBudget;

  @NonNull
  public final ImageView ivLeftDayBudget;

  @NonNull
  public final TextView tvBudget;

  @NonNull
  public final TextView tvLeftBudget;

  @NonNull
  public final TextView tvLeftDayBudget;

  private AppWidgetBudgetBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout budgetAppWidget, @NonNull ImageView ivBudget,
      @NonNull ImageView ivLeftBudget, @NonNull ImageView ivLeftDayBudget,
      @NonNull TextView tvBudget, @NonNull TextView tvLeftBudget,
      @NonNull TextView tvLeftDayBudget) {
    this.rootView = rootView;
    this.budgetAppWidget = budgetAppWidget;
    this.ivBudget = ivBudget;
    this.ivLeftBudget = ivLeftBudget;
    this.ivLeftDayBudget = ivLeftDayBudget;
    this.tvBudget = tvBudget;
    this.tvLeftBudget = tvLeftBudget;
    this.tvLeftDayBudget = tvLeftDayBudget;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppWidgetBudgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppWidgetBudgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the parent can supply its layout parameters; attaching
    // only when asked means a null parent is fine unless attachToParent is true.
    View root = inflater.inflate(R.layout.app_widget_budget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppWidgetBudgetBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order: iv_budget, iv_left_budget, iv_left_day_budget, tv_budget,
    // tv_left_budget, tv_left_day_budget. The first one not found stops the rest. id always holds
    // the id of the lookup in progress, which is how the message after the block names the
    // culprit. If the first three are found but tv_budget is not, the message names tv_budget.
    missingId: {
      RelativeLayout budgetAppWidget = (RelativeLayout) rootView;

      id = R.id.iv_budget;
      ImageView ivBudget = ViewBindings.findChildViewById(rootView, id);
      if (ivBudget == null) {
        break missingId;
      }

      id = R.id.iv_left_budget;
      ImageView ivLeftBudget = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftBudget == null) {
        break missingId;
      }

      id = R.id.iv_left_day_budget;
      ImageView ivLeftDayBudget = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftDayBudget == null) {
        break missingId;
      }

      id = R.id.tv_budget;
      TextView tvBudget = ViewBindings.findChildViewById(rootView, id);
      if (tvBudget == null) {
        break missingId;
      }

      id = R.id.tv_left_budget;
      TextView tvLeftBudget = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftBudget == null) {
        break missingId;
      }

      id = R.id.tv_left_day_budget;
      TextView tvLeftDayBudget = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftDayBudget == null) {
        break missingId;
      }

      // The binding is built only once every lookup has returned a non-null view, which is what
      // lets all fields carry @NonNull.
      return new AppWidgetBudgetBinding((RelativeLayout) rootView, budgetAppWidget, ivBudget,
          ivLeftBudget, ivLeftDayBudget, tvBudget, tvLeftBudget, tvLeftDayBudget);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
