/*
 * Binds the views of the activity_report_monthly layout to typed final fields, so callers reach
 * them without their own findViewById calls. Either inflate overload builds the view tree and
 * hands its root to bind. bind looks up each required child by id in a fixed order and passes them
 * all to the private constructor. A missing child stops the lookup and throws a
 * NullPointerException naming that id, so an instance exists only when every lookup succeeded. The
 * root itself fills two fields: the private one returned by getRoot and the public reportMonthly.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haibin.calendarview.CalendarView;
import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.report.CustomNestedScrollView;
import com.calranex.mqjz.ui.widget.YaButton;
import com.calranex.mqjz.ui.widget.YaTextView;

import net.center.blurview.ShapeBlurView;

public final class ActivityReportMonthlyBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is the same object stored in reportMonthly, since bind passes
   * the cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final YaButton btDownload;

  @NonNull
  public final YaButton btShowMore;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView ivName;

  @NonNull
  public final LinearLayout llExpenseList;

  @NonNull
  public final LinearLayout llIncomeList;

  @NonNull
  public final LinearLayout llShowMore;

  /**
   * Not looked up by id. bind fills it with the root view itself, so it and getRoot() return the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout reportMonthly;

  @NonNull
  public final CustomNestedScrollView scrollView;

  @NonNull
  public final ShapeBlurView shapeBlur;

  @NonNull
  public final YaTextView tvCategoryExpenseTitle;

  @NonNull
  public final YaTextView tvCategoryIncomeTitle;

  @NonNull
  public final YaTextView tvExpenseAmount;

  @NonNull
  public final YaTextView tvExpenseAverage;

  @NonNull
  public final YaTextView tvExpenseBillAmount;

  @NonNull
  public final YaTextView tvExpenseBillCategory;

  @NonNull
  public final YaTextView tvExpenseBillDate;

  @NonNull
  public final YaTextView tvExpenseDayAmount;

  @NonNull
  public final YaTextView tvExpenseDayDate;

  @NonNull
  public final YaTextView tvExpenseIncomeCount;

  @NonNull
  public final YaTextView tvExpenseMonth;

  @NonNull
  public final YaTextView tvIncomeAmount;

  @NonNull
  public final YaTextView tvIncomeAverage;

  @NonNull
  public final YaTextView tvIncomeBillAmount;

  @NonNull
  public final YaTextView tvIncomeBillCategory;

  @NonNull
  public final YaTextView tvIncomeBillDate;

  @NonNull
  public final YaTextView tvIncomeDayAmount;

  @NonNull
  public final YaTextView tvIncomeDayDate;

  @NonNull
  public final YaTextView tvIncomeMonth;

  @NonNull
  public final YaTextView tvTitle2;

  @NonNull
  public final FrameLayout tvTitleWrap;

  @NonNull
  public final YaTextView tvToYearly;

  @NonNull
  public final YaTextView tvTotalCount;

  /**
   * Private, so bind is the only way to build an instance. bind passes the arguments in this exact
   * positional order. Many neighbours share the YaTextView type, so swapping two of them here or
   * in the call would still compile but wire the wrong views.
   */
  private ActivityReportMonthlyBinding(@NonNull ConstraintLayout rootView,
      @NonNull YaButton btDownload, @NonNull YaButton btShowMore,
      @NonNull CalendarView calendarView, @NonNull LinearLayout container,
      @NonNull ConstraintLayout header, @NonNull ImageView ivName,
      @NonNull LinearLayout llExpenseList, @NonNull LinearLayout llIncomeList,
      @NonNull LinearLayout llShowMore, @NonNull ConstraintLayout reportMonthly,
      @NonNull CustomNestedScrollView scrollView, @NonNull ShapeBlurView shapeBlur,
      @NonNull YaTextView tvCategoryExpenseTitle, @NonNull YaTextView tvCategoryIncomeTitle,
      @NonNull YaTextView tvExpenseAmount, @NonNull YaTextView tvExpenseAverage,
      @NonNull YaTextView tvExpenseBillAmount, @NonNull YaTextView tvExpenseBillCategory,
      @NonNull YaTextView tvExpenseBillDate, @NonNull YaTextView tvExpenseDayAmount,
      @NonNull YaTextView tvExpenseDayDate, @NonNull YaTextView tvExpenseIncomeCount,
      @NonNull YaTextView tvExpenseMonth, @NonNull YaTextView tvIncomeAmount,
      @NonNull YaTextView tvIncomeAverage, @NonNull YaTextView tvIncomeBillAmount,
      @NonNull YaTextView tvIncomeBillCategory, @NonNull YaTextView tvIncomeBillDate,
      @NonNull YaTextView tvIncomeDayAmount, @NonNull YaTextView tvIncomeDayDate,
      @NonNull YaTextView tvIncomeMonth, @NonNull YaTextView tvTitle2,
      @NonNull FrameLayout tvTitleWrap, @NonNull YaTextView tvToYearly,
      @NonNull YaTextView tvTotalCount) {
    this.rootView = rootView;
    this.btDownload = btDownload;
    this.btShowMore = btShowMore;
    this.calendarView = calendarView;
    this.container = container;
    this.header = header;
    this.ivName = ivName;
    this.llExpenseList = llExpenseList;
    this.llIncomeList = llIncomeList;
    this.llShowMore = llShowMore;
    this.reportMonthly = reportMonthly;
    this.scrollView = scrollView;
    this.shapeBlur = shapeBlur;
    this.tvCategoryExpenseTitle = tvCategoryExpenseTitle;
    this.tvCategoryIncomeTitle = tvCategoryIncomeTitle;
    this.tvExpenseAmount = tvExpenseAmount;
    this.tvExpenseAverage = tvExpenseAverage;
    this.tvExpenseBillAmount = tvExpenseBillAmount;
    this.tvExpenseBillCategory = tvExpenseBillCategory;
    this.tvExpenseBillDate = tvExpenseBillDate;
    this.tvExpenseDayAmount = tvExpenseDayAmount;
    this.tvExpenseDayDate = tvExpenseDayDate;
    this.tvExpenseIncomeCount = tvExpenseIncomeCount;
    this.tvExpenseMonth = tvExpenseMonth;
    this.tvIncomeAmount = tvIncomeAmount;
    this.tvIncomeAverage = tvIncomeAverage;
    this.tvIncomeBillAmount = tvIncomeBillAmount;
    this.tvIncomeBillCategory = tvIncomeBillCategory;
    this.tvIncomeBillDate = tvIncomeBillDate;
    this.tvIncomeDayAmount = tvIncomeDayAmount;
    this.tvIncomeDayDate = tvIncomeDayDate;
    this.tvIncomeMonth = tvIncomeMonth;
    this.tvTitle2 = tvTitle2;
    this.tvTitleWrap = tvTitleWrap;
    this.tvToYearly = tvToYearly;
    this.tvTotalCount = tvTotalCount;
  }

  /**
   * Returns the root rather than any child, so adding it to a window or parent brings the whole
   * bound tree along.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportMonthlyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container from which to build layout params for the
    // root. The root's own layout_ attributes from the XML are therefore not turned into layout
    // params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportMonthlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root;
    // attachToRoot stays false so attaching happens explicitly below. The returned view is
    // therefore the inflated root, not the parent.
    View root = inflater.inflate(R.layout.activity_report_monthly, parent, false);
    // If attachToParent is true and parent is null, this fails with a NullPointerException from
    // addView before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so when a required view is missing the root has already been
    // added to the parent by the time bind throws.
    return bind(root);
  }

  /**
   * Can also be used directly on a tree inflated elsewhere, as long as its root is a
   * ConstraintLayout holding every required id below it.
   */
  @NonNull
  public static ActivityReportMonthlyBinding bind(@NonNull View rootView) {
    // Any missing view jumps past the block to the exception naming its id.
    int id;
    missingId: {
      // id is reassigned before each lookup, so at any break it holds exactly the failing id. This
      // order also decides which id is reported when several are missing: if tv_expense_amount and
      // tv_income_amount are both absent, only tv_expense_amount is named.
      id = R.id.bt_download;
      // findChildViewById searches beneath rootView's children, not rootView itself, and returns
      // null when rootView is not a ViewGroup. A required id placed on the root element would
      // therefore be reported missing.
      YaButton btDownload = ViewBindings.findChildViewById(rootView, id);
      if (btDownload == null) {
        break missingId;
      }

      id = R.id.bt_show_more;
      YaButton btShowMore = ViewBindings.findChildViewById(rootView, id);
      if (btShowMore == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_name;
      ImageView ivName = ViewBindings.findChildViewById(rootView, id);
      if (ivName == null) {
        break missingId;
      }

      id = R.id.ll_expense_list;
      LinearLayout llExpenseList = ViewBindings.findChildViewById(rootView, id);
      if (llExpenseList == null) {
        break missingId;
      }

      id = R.id.ll_income_list;
      LinearLayout llIncomeList = ViewBindings.findChildViewById(rootView, id);
      if (llIncomeList == null) {
        break missingId;
      }

      id = R.id.ll_show_more;
      LinearLayout llShowMore = ViewBindings.findChildViewById(rootView, id);
      if (llShowMore == null) {
        break missingId;
      }

      // The root is cast rather than looked up, and only after the first nine lookups succeed. A
      // root that is not a ConstraintLayout fails here with a ClassCastException instead of the
      // missing-view message.
      ConstraintLayout reportMonthly = (ConstraintLayout) rootView;

      id = R.id.scrollView;
      CustomNestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shape_blur;
      ShapeBlurView shapeBlur = ViewBindings.findChildViewById(rootView, id);
      if (shapeBlur == null) {
        break missingId;
      }

      id = R.id.tv_category_expense_title;
      YaTextView tvCategoryExpenseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryExpenseTitle == null) {
        break missingId;
      }

      id = R.id.tv_category_income_title;
      YaTextView tvCategoryIncomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryIncomeTitle == null) {
        break missingId;
      }

      id = R.id.tv_expense_amount;
      YaTextView tvExpenseAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvExpenseAmount == null) {
        break missingId;
      }

      id = R.id.tv_expense_average;
      YaTextView tvExpenseAverage = ViewBindings.findChildViewById(rootView, id);
      if (tvExpenseAverage == null) {
        break missingId;
      }

      id = R.id.tv_expense_bill_amount;
      YaTextView tvExpenseBillAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvExpenseBillAmount == null) {
        break missingId;
      }

      id = R.id.tv_expense_bill_category;
      YaTextView tvExpenseBillCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvExpenseBillCategory == null) {
        break missingId;
      }

      id = R.id.tv_expense_bill_date;
      YaTextView tvExpenseBillDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpenseBillDate == null) {
        break missingId;
      }

      id = R.id.tv_expense_day_amount;
      YaTextView tvExpenseDayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvExpenseDayAmount == null) {
        break missingId;
      }

      id = R.id.tv_expense_day_date;
      YaTextView tvExpenseDayDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpenseDayDate == null) {
        break missingId;
      }

      id = R.id.tv_expense_income_count;
      YaTextView tvExpenseIncomeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvExpenseIncomeCount == null) {
        break missingId;
      }

      id = R.id.tv_expense_month;
      YaTextView tvExpenseMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvExpenseMonth == null) {
        break missingId;
      }

      id = R.id.tv_income_amount;
      YaTextView tvIncomeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomeAmount == null) {
        break missingId;
      }

      id = R.id.tv_income_average;
      YaTextView tvIncomeAverage = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomeAverage == null) {
        break missingId;
      }

      id = R.id.tv_income_bill_amount;
      YaTextView tvIncomeBillAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomeBillAmount == null) {
        break missingId;
      }

      id = R.id.tv_income_bill_category;
      YaTextView tvIncomeBillCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomeBillCategory == null) {
        break missingId;
      }

      id = R.id.tv_income_bill_date;
      YaTextView tvIncomeBillDate = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomeBillDate == null) {
        break missingId;
      }

      id = R.id.tv_income_day_amount;
      YaTextView tvIncomeDayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomeDayAmount == null) {
        break missingId;
      }

      id = R.id.tv_income_day_date;
      YaTextView tvIncomeDayDate = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomeDayDate == null) {
        break missingId;
      }

      id = R.id.tv_income_month;
      YaTextView tvIncomeMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomeMonth == null) {
        break missingId;
      }

      id = R.id.tv_title_2;
      YaTextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title_wrap;
      FrameLayout tvTitleWrap = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleWrap == null) {
        break missingId;
      }

      id = R.id.tv_to_yearly;
      YaTextView tvToYearly = ViewBindings.findChildViewById(rootView, id);
      if (tvToYearly == null) {
        break missingId;
      }

      // Last of thirty-four lookups; getting past this check means every required child was found.
      id = R.id.tv_total_count;
      YaTextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as reportMonthly. The argument order
      // must mirror the constructor's parameter list.
      return new ActivityReportMonthlyBinding((ConstraintLayout) rootView, btDownload, btShowMore,
          calendarView, container, header, ivName, llExpenseList, llIncomeList, llShowMore,
          reportMonthly, scrollView, shapeBlur, tvCategoryExpenseTitle, tvCategoryIncomeTitle,
          tvExpenseAmount, tvExpenseAverage, tvExpenseBillAmount, tvExpenseBillCategory,
          tvExpenseBillDate, tvExpenseDayAmount, tvExpenseDayDate, tvExpenseIncomeCount,
          tvExpenseMonth, tvIncomeAmount, tvIncomeAverage, tvIncomeBillAmount, tvIncomeBillCategory,
          tvIncomeBillDate, tvIncomeDayAmount, tvIncomeDayDate, tvIncomeMonth, tvTitle2, tvTitleWrap,
          tvToYearly, tvTotalCount);
    }
    // Reached only through a break. getResourceName returns the package:type/entry form, so a
    // missing tv_expense_amount gives a message ending in id/tv_expense_amount. It throws
    // Resources.NotFoundException instead if the id has no name in rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so inflate needs no throws clause, and the failure surfaces at bind
    // time rather than on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
