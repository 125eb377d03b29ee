/*
 * Binds the fragment_statistic layout, rooted at a ConstraintLayout, to twelve typed child views:
 * a YearMonthPickerView, a floating action button, an image, a LinearLayout, a CustomRecyclerView
 * and seven text views of the YaTextView and HansonTextView types. inflate creates the view tree
 * and hands its root to bind, which looks each child up in field order and only then builds the
 * instance through the private constructor. A missing child stops binding with a
 * NullPointerException naming that id, so no instance ever carries a null field.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.widget.CustomRecyclerView;
import com.calranex.mqjz.ui.widget.HansonTextView;
import com.calranex.mqjz.ui.widget.YaTextView;
import com.calranex.mqjz.ui.widget.year_month_picker.YearMonthPickerView;

public final class FragmentStatisticBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final YearMonthPickerView datetimePicker;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ImageView ivShowAmount;

  @NonNull
  public final LinearLayout llReport;

  @NonNull
  public final CustomRecyclerView recycler;

  @NonNull
  public final YaTextView tvExpenseLabel;

  @NonNull
  public final HansonTextView tvExpenseValue;

  @NonNull
  public final YaTextView tvIncomeLabel;

  @NonNull
  public final HansonTextView tvIncomeValue;

  @NonNull
  public final YaTextView tvMultiBook;

  @NonNull
  public final YaTextView tvReport;

  @NonNull
  public final YaTextView tvSurplus;

  @NonNull
  public static FragmentStatisticBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without parent-derived layout params;
    // attach it yourself or use the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the inflater returns the layout root rather than the parent,
    // which keeps the root cast in bind valid; parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_statistic, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Typed as ConstraintLayout, so callers get the concrete root without casting.
    return rootView;
  }

  private FragmentStatisticBinding(@NonNull ConstraintLayout rootView,
      @NonNull YearMonthPickerView datetimePicker, @NonNull FloatingActionButton fab,
      @NonNull ImageView ivShowAmount, @NonNull LinearLayout llReport,
      @NonNull CustomRecyclerView recycler, @NonNull YaTextView tvExpenseLabel,
      @NonNull HansonTextView tvExpenseValue, @NonNull YaTextView tvIncomeLabel,
      @NonNull HansonTextView tvIncomeValue, @NonNull YaTextView tvMultiBook,
      @NonNull YaTextView tvReport, @NonNull YaTextView tvSurplus) {
    this.rootView = rootView;
    this.datetimePicker = datetimePicker;
    this.fab = fab;
    this.ivShowAmount = ivShowAmount;
    this.llReport = llReport;
    this.recycler = recycler;
    this.tvExpenseLabel = tvExpenseLabel;
    this.tvExpenseValue = tvExpenseValue;
    this.tvIncomeLabel = tvIncomeLabel;
    this.tvIncomeValue = tvIncomeValue;
    this.tvMultiBook = tvMultiBook;
    this.tvReport = tvReport;
    this.tvSurplus = tvSurplus;
  }

  /**
   * bind can also wrap a root that was inflated elsewhere, as long as it is a ConstraintLayout
   * containing all twelve ids.
   */
  @NonNull
  public static FragmentStatisticBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.datetime_picker;
      // findChildViewById searches below rootView, and its result is cast to the declared type, so
      // a view with this id but a different class throws ClassCastException rather than failing
      // the null check.
      YearMonthPickerView datetimePicker = ViewBindings.findChildViewById(rootView, id);
      if (datetimePicker == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.iv_show_amount;
      ImageView ivShowAmount = ViewBindings.findChildViewById(rootView, id);
      if (ivShowAmount == null) {
        break missingId;
      }

      id = R.id.ll_report;
      LinearLayout llReport = ViewBindings.findChildViewById(rootView, id);
      if (llReport == null) {
        break missingId;
      }

      id = R.id.recycler;
      CustomRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_expense_label;
      YaTextView tvExpenseLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvExpenseLabel == null) {
        break missingId;
      }

      id = R.id.tv_expense_value;
      HansonTextView tvExpenseValue = ViewBindings.findChildViewById(rootView, id);
      if (tvExpenseValue == null) {
        break missingId;
      }

      id = R.id.tv_income_label;
      YaTextView tvIncomeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomeLabel == null) {
        break missingId;
      }

      id = R.id.tv_income_value;
      HansonTextView tvIncomeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomeValue == null) {
        break missingId;
      }

      id = R.id.tv_multi_book;
      YaTextView tvMultiBook = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiBook == null) {
        break missingId;
      }

      // Checks run in field order, so if both tv_report and tv_surplus were absent, the exception
      // would name tv_report alone.
      id = R.id.tv_report;
      YaTextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tv_surplus;
      YaTextView tvSurplus = ViewBindings.findChildViewById(rootView, id);
      if (tvSurplus == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all twelve lookups succeed, so a missing child
      // is reported before a wrong root type would be.
      return new FragmentStatisticBinding((ConstraintLayout) rootView, datetimePicker, fab,
          ivShowAmount, llReport, recycler, tvExpenseLabel, tvExpenseValue, tvIncomeLabel,
          tvIncomeValue, tvMultiBook, tvReport, tvSurplus);
    }
    // getResourceName resolves the int id to its full name, such as one ending in id/tv_surplus,
    // for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
