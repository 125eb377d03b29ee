/*
 * Gives typed, non-null access to the seventeen child views of the budget manager layout, so
 * screen code can use fields instead of id lookups. A caller gets an instance through one of the
 * inflate overloads, which inflate R.layout.activity_budget_manager and pass the result to bind,
 * or by calling bind on a view it has already inflated. bind looks up every child in a fixed
 * order. It then either passes them all to the private constructor or throws, naming the first id
 * it could not find. The root view must be a FrameLayout, since bind casts it.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.widget.YaTextView;
import com.calranex.mqjz.ui.widget.year_month_picker.YearMonthPickerView;

public final class ActivityBudgetManagerBinding implements ViewBinding {
  /**
   * Top of the inflated hierarchy, kept private and exposed only through getRoot, while the child
   * views below are public final fields set once in the constructor.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final YaTextView btCopy;

  @NonNull
  public final YaTextView btDelete;

  @NonNull
  public final ImageButton btMore;

  @NonNull
  public final ConstraintLayout budgetManager;

  @NonNull
  public final YearMonthPickerView datetimePicker;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final LinearLayout llBudget;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llExpense;

  @NonNull
  public final FrameLayout lyPercent;

  @NonNull
  public final FrameLayout lyPercentCore;

  @NonNull
  public final YaTextView tvBudget;

  @NonNull
  public final YaTextView tvExpense;

  @NonNull
  public final YaTextView tvLeftBudget;

  @NonNull
  public final YaTextView tvLeftDayBudget;

  @NonNull
  public final YaTextView tvMonthRange;

  @NonNull
  public final YaTextView tvTitle;

  /**
   * Private so that every instance comes through bind, which has already checked that each
   * argument is non-null; the constructor only stores them.
   */
  private ActivityBudgetManagerBinding(@NonNull FrameLayout rootView, @NonNull YaTextView btCopy,
      @NonNull YaTextView btDelete, @NonNull ImageButton btMore,
      @NonNull ConstraintLayout budgetManager, @NonNull YearMonthPickerView datetimePicker,
      @NonNull ConstraintLayout header, @NonNull LinearLayout llBudget,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llExpense,
      @NonNull FrameLayout lyPercent, @NonNull FrameLayout lyPercentCore,
      @NonNull YaTextView tvBudget, @NonNull YaTextView tvExpense, @NonNull YaTextView tvLeftBudget,
      @NonNull YaTextView tvLeftDayBudget, @NonNull YaTextView tvMonthRange,
      @NonNull YaTextView tvTitle) {
    this.rootView = rootView;
    this.btCopy = btCopy;
    this.btDelete = btDelete;
    this.btMore = btMore;
    this.budgetManager = budgetManager;
    this.datetimePicker = datetimePicker;
    this.header = header;
    this.llBudget = llBudget;
    this.llContainer = llContainer;
    this.llExpense = llExpense;
    this.lyPercent = lyPercent;
    this.lyPercentCore = lyPercentCore;
    this.tvBudget = tvBudget;
    this.tvExpense = tvExpense;
    this.tvLeftBudget = tvLeftBudget;
    this.tvLeftDayBudget = tvLeftDayBudget;
    this.tvMonthRange = tvMonthRange;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, matching the cast made in bind.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent, so the layout's root gets no parent layout params
   * and is not attached anywhere.
   */
  @NonNull
  public static ActivityBudgetManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBudgetManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout params
    // from parent without adding the view; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_budget_manager, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast instead of returning a partly filled binding: either all seventeen lookups succeed
   * or a NullPointerException is thrown.
   */
  @NonNull
  public static ActivityBudgetManagerBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      // id is reassigned right before each lookup, so at any break it holds exactly the id that
      // returned null. Example: if bt_copy is found but bt_delete is not, the break after the
      // bt_delete lookup leaves id equal to R.id.bt_delete, and no later view is looked up.
      id = R.id.bt_copy;
      YaTextView btCopy = ViewBindings.findChildViewById(rootView, id);
      if (btCopy == null) {
        break missingId;
      }

      id = R.id.bt_delete;
      YaTextView btDelete = ViewBindings.findChildViewById(rootView, id);
      if (btDelete == null) {
        break missingId;
      }

      id = R.id.bt_more;
      ImageButton btMore = ViewBindings.findChildViewById(rootView, id);
      if (btMore == null) {
        break missingId;
      }

      id = R.id.budget_manager;
      ConstraintLayout budgetManager = ViewBindings.findChildViewById(rootView, id);
      if (budgetManager == null) {
        break missingId;
      }

      id = R.id.datetime_picker;
      YearMonthPickerView datetimePicker = ViewBindings.findChildViewById(rootView, id);
      if (datetimePicker == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ll_budget;
      LinearLayout llBudget = ViewBindings.findChildViewById(rootView, id);
      if (llBudget == null) {
        break missingId;
      }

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

      id = R.id.ly_percent;
      FrameLayout lyPercent = ViewBindings.findChildViewById(rootView, id);
      if (lyPercent == null) {
        break missingId;
      }

      id = R.id.ly_percent_core;
      FrameLayout lyPercentCore = ViewBindings.findChildViewById(rootView, id);
      if (lyPercentCore == null) {
        break missingId;
      }

      id = R.id.tv_budget;
      YaTextView tvBudget = ViewBindings.findChildViewById(rootView, id);
      if (tvBudget == null) {
        break missingId;
      }

      id = R.id.tv_expense;
      YaTextView tvExpense = ViewBindings.findChildViewById(rootView, id);
      if (tvExpense == null) {
        break missingId;
      }

      id = R.id.tv_left_budget;
      YaTextView tvLeftBudget = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftBudget == null) {
        break missingId;
      }

      id = R.id.tv_left_day_budget;
      YaTextView tvLeftDayBudget = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftDayBudget == null) {
        break missingId;
      }

      id = R.id.tv_month_range;
      YaTextView tvMonthRange = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthRange == null) {
        break missingId;
      }

      id = R.id.tv_title;
      YaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the cast throws ClassCastException if
      // rootView is not a FrameLayout.
      return new ActivityBudgetManagerBinding((FrameLayout) rootView, btCopy, btDelete, btMore,
          budgetManager, datetimePicker, header, llBudget, llContainer, llExpense, lyPercent,
          lyPercentCore, tvBudget, tvExpense, tvLeftBudget, tvLeftDayBudget, tvMonthRange,
          tvTitle);
    }
    // Reached only through a break; turns the numeric id into its resource name so the message
    // shows a readable name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
