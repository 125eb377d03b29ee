/*
 * Inflates or wraps the bill-info widget layout and keeps typed references to its RelativeLayout
 * root and seven child views, so callers read fields instead of repeating lookups. The
 * one-argument inflate delegates to the three-argument one, which inflates the layout and passes
 * its root to bind. bind can also be called alone on a view tree that already exists. It looks up
 * each required child in a fixed order and throws a NullPointerException naming the first one
 * absent; only when all are found does it call the private constructor.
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

public final class AppWidgetBillInfoBinding implements ViewBinding {
  /**
   * Same object as billAppWidget, since bind takes both from the view it receives.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout billAppWidget;

  @NonNull
  public final ImageView ivInLabel;

  @NonNull
  public final ImageView ivOutLabel;

  @NonNull
  public final ImageView ivSurplus;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final LinearLayout lyContainer;

  @NonNull
  public final TextView tvExpense;

  @NonNull
  public final TextView tvIncome;

  private AppWidgetBillInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout billAppWidget, @NonNull ImageView ivInLabel,
      @NonNull ImageView ivOutLabel, @NonNull ImageView ivSurplus, @NonNull ImageView ivTitle,
      @NonNull LinearLayout lyContainer, @NonNull TextView tvExpense, @NonNull TextView tvIncome) {
    this.rootView = rootView;
    this.billAppWidget = billAppWidget;
    this.ivInLabel = ivInLabel;
    this.ivOutLabel = ivOutLabel;
    this.ivSurplus = ivSurplus;
    this.ivTitle = ivTitle;
    this.lyContainer = lyContainer;
    this.tvExpense = tvExpense;
    this.tvIncome = tvIncome;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppWidgetBillInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to derive layout parameters from, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppWidgetBillInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here on purpose: the parent, when given, only supplies layout
    // parameters, and attaching is done by hand below so bind always receives this layout's own
    // root. When attachToParent is true the parent must be non-null, because addView is called on
    // it.
    View root = inflater.inflate(R.layout.app_widget_bill_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppWidgetBillInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // The root itself is the widget container, so this cast runs before any lookup. A root that
      // is not a RelativeLayout fails here with ClassCastException rather than with the
      // missing-view error.
      RelativeLayout billAppWidget = (RelativeLayout) rootView;

      // Lookups run top to bottom, and that order decides which id is reported when several are
      // absent.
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

      id = R.id.iv_surplus;
      ImageView ivSurplus = ViewBindings.findChildViewById(rootView, id);
      if (ivSurplus == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.ly_container;
      LinearLayout lyContainer = ViewBindings.findChildViewById(rootView, id);
      if (lyContainer == null) {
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

      return new AppWidgetBillInfoBinding((RelativeLayout) rootView, billAppWidget, ivInLabel,
          ivOutLabel, ivSurplus, ivTitle, lyContainer, tvExpense, tvIncome);
    }
    // Reached only through a break, with id still holding the first lookup that returned null.
    // Example: if iv_in_label is found but iv_out_label is not, the message names iv_out_label and
    // the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
