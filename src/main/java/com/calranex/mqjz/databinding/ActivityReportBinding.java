/*
 * Holds typed references to the views of the report screen's layout, so callers can reach them
 * without their own findViewById calls. A caller gets an instance through one of the inflate
 * overloads, which inflate R.layout.activity_report and hand the root to bind. A caller can also
 * call bind directly on a view tree already inflated from that layout. bind looks up each required
 * child by id in a fixed order and stops at the first one it cannot find, turning that id into a
 * resource name for the thrown exception. Every field is final and set once in the private
 * constructor, so an instance never changes after bind returns it.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haibin.calendarview.CalendarView;
import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.report.CustomNestedScrollView;
import com.calranex.mqjz.ui.widget.YaButton;
import com.calranex.mqjz.ui.widget.YaTextView;
import com.calranex.mqjz.ui.widget.year_month_picker.YearMonthPickerView;

import net.center.blurview.ShapeBlurView;

/**
 * Meets the ViewBinding contract by returning the inflated root from getRoot. Every public field
 * is non-null once bind returns, so holders of an instance need no null checks on them.
 */
public final class ActivityReportBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind fills it with the same object it stores in
   * page, since the root is cast rather than looked up.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This class sets no adapter on either RecyclerView (this one or categoryRankRecycler). Filling
   * them with rows is left to whoever holds the binding.
   */
  @NonNull
  public final RecyclerView billRankRecycler;

  @NonNull
  public final YaButton btDownload;

  @NonNull
  public final YaButton btShowMore;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final RecyclerView categoryRankRecycler;

  @NonNull
  public final RelativeLayout chartWrap;

  @NonNull
  public final YearMonthPickerView datetimePicker;

  @NonNull
  public final LinearLayout llExpenseList;

  @NonNull
  public final LinearLayout llIncomeList;

  @NonNull
  public final LinearLayout llShowMore;

  @NonNull
  public final ConstraintLayout lyHeader;

  @NonNull
  public final LinearLayout monthContainer;

  /**
   * Not found by id: bind fills it with the root view cast to ConstraintLayout, so page and
   * getRoot() return the same object.
   */
  @NonNull
  public final ConstraintLayout page;

  /**
   * bind casts the lookup result to this app-specific type, so the view under R.id.scrollView must
   * be this class or a subclass. Any other view class there makes bind throw ClassCastException,
   * not the missing-view exception.
   */
  @NonNull
  public final CustomNestedScrollView scrollView;

  @NonNull
  public final ShapeBlurView shapeBlur;

  /**
   * Each YaTextView field from here down to tvYearTotalCount has its own lookup in bind. Adding a
   * view means adding a field, a constructor parameter, a lookup and an argument, all in matching
   * positions.
   */
  @NonNull
  public final YaTextView tvBillRankLabel;

  @NonNull
  public final YaTextView tvCategoryExpenseTitle;

  @NonNull
  public final YaTextView tvCategoryIncomeTitle;

  @NonNull
  public final YaTextView tvCategoryRankLabel;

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
  public final YaTextView tvMonthMaxLabel;

  @NonNull
  public final YaTextView tvMonthMaxValue;

  @NonNull
  public final YaTextView tvMonthTitle;

  @NonNull
  public final YaTextView tvMonthTotalCount;

  @NonNull
  public final YaTextView tvMultiBook;

  @NonNull
  public final YaTextView tvTotalAmountLabel;

  @NonNull
  public final YaTextView tvTotalAmountValue;

  @NonNull
  public final YaTextView tvYearTitle;

  @NonNull
  public final YaTextView tvYearTotalCount;

  @NonNull
  public final LinearLayout yearContainer;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling it; each reference is stored as given.
   */
  private ActivityReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView billRankRecycler, @NonNull YaButton btDownload,
      @NonNull YaButton btShowMore, @NonNull CalendarView calendarView,
      @NonNull RecyclerView categoryRankRecycler, @NonNull RelativeLayout chartWrap,
      @NonNull YearMonthPickerView datetimePicker, @NonNull LinearLayout llExpenseList,
      @NonNull LinearLayout llIncomeList, @NonNull LinearLayout llShowMore,
      @NonNull ConstraintLayout lyHeader, @NonNull LinearLayout monthContainer,
      @NonNull ConstraintLayout page, @NonNull CustomNestedScrollView scrollView,
      @NonNull ShapeBlurView shapeBlur, @NonNull YaTextView tvBillRankLabel,
      @NonNull YaTextView tvCategoryExpenseTitle, @NonNull YaTextView tvCategoryIncomeTitle,
      @NonNull YaTextView tvCategoryRankLabel, @NonNull YaTextView tvExpenseAmount,
      @NonNull YaTextView tvExpenseAverage, @NonNull YaTextView tvExpenseBillAmount,
      @NonNull YaTextView tvExpenseBillCategory, @NonNull YaTextView tvExpenseBillDate,
      @NonNull YaTextView tvExpenseDayAmount, @NonNull YaTextView tvExpenseDayDate,
      @NonNull YaTextView tvExpenseIncomeCount, @NonNull YaTextView tvExpenseMonth,
      @NonNull YaTextView tvIncomeAmount, @NonNull YaTextView tvIncomeAverage,
      @NonNull YaTextView tvIncomeBillAmount, @NonNull YaTextView tvIncomeBillCategory,
      @NonNull YaTextView tvIncomeBillDate, @NonNull YaTextView tvIncomeDayAmount,
      @NonNull YaTextView tvIncomeDayDate, @NonNull YaTextView tvIncomeMonth,
      @NonNull YaTextView tvMonthMaxLabel, @NonNull YaTextView tvMonthMaxValue,
      @NonNull YaTextView tvMonthTitle, @NonNull YaTextView tvMonthTotalCount,
      @NonNull YaTextView tvMultiBook, @NonNull YaTextView tvTotalAmountLabel,
      @NonNull YaTextView tvTotalAmountValue, @NonNull YaTextView tvYearTitle,
      @NonNull YaTextView tvYearTotalCount, @NonNull LinearLayout yearContainer) {
    this.rootView = rootView;
    this.billRankRecycler = billRankRecycler;
    this.btDownload = btDownload;
    this.btShowMore = btShowMore;
    this.calendarView = calendarView;
    this.categoryRankRecycler = categoryRankRecycler;
    this.chartWrap = chartWrap;
    this.datetimePicker = datetimePicker;
    this.llExpenseList = llExpenseList;
    this.llIncomeList = llIncomeList;
    this.llShowMore = llShowMore;
    this.lyHeader = lyHeader;
    this.monthContainer = monthContainer;
    this.page = page;
    this.scrollView = scrollView;
    this.shapeBlur = shapeBlur;
    this.tvBillRankLabel = tvBillRankLabel;
    this.tvCategoryExpenseTitle = tvCategoryExpenseTitle;
    this.tvCategoryIncomeTitle = tvCategoryIncomeTitle;
    this.tvCategoryRankLabel = tvCategoryRankLabel;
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
    this.tvMonthMaxLabel = tvMonthMaxLabel;
    this.tvMonthMaxValue = tvMonthMaxValue;
    this.tvMonthTitle = tvMonthTitle;
    this.tvMonthTotalCount = tvMonthTotalCount;
    this.tvMultiBook = tvMultiBook;
    this.tvTotalAmountLabel = tvTotalAmountLabel;
    this.tvTotalAmountValue = tvTotalAmountValue;
    this.tvYearTitle = tvYearTitle;
    this.tvYearTotalCount = tvYearTotalCount;
    this.yearContainer = yearContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container. The caller must
    // attach getRoot() itself, for example by passing it to an activity's setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // the parent, which is the view bind needs to start from.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    // If attachToParent is true and parent is null, parent.addView throws NullPointerException
    // before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment happens before bind, so if a required view is missing the root stays added to the
    // parent even though this method throws.
    return bind(root);
  }

  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any failed check breaks out of this block with id still holding the id that failed, so
    // control skips the return and falls to the code after the block. For example, if
    // bill_rank_recycler is found but bt_download is not, the block exits with id equal to
    // R.id.bt_download and none of the later lookups run.
    missingId: {
      id = R.id.bill_rank_recycler;
      // findChildViewById searches the views beneath rootView and returns null when none has this
      // id. Its generic result is cast to the declared type, so a view of the wrong class under
      // this id throws ClassCastException instead of being reported as missing.
      RecyclerView billRankRecycler = ViewBindings.findChildViewById(rootView, id);
      if (billRankRecycler == null) {
        break missingId;
      }

      id = R.id.bt_download;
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

      id = R.id.category_rank_recycler;
      RecyclerView categoryRankRecycler = ViewBindings.findChildViewById(rootView, id);
      if (categoryRankRecycler == null) {
        break missingId;
      }

      id = R.id.chart_wrap;
      RelativeLayout chartWrap = ViewBindings.findChildViewById(rootView, id);
      if (chartWrap == null) {
        break missingId;
      }

      id = R.id.datetime_picker;
      YearMonthPickerView datetimePicker = ViewBindings.findChildViewById(rootView, id);
      if (datetimePicker == null) {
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

      id = R.id.ly_header;
      ConstraintLayout lyHeader = ViewBindings.findChildViewById(rootView, id);
      if (lyHeader == null) {
        break missingId;
      }

      id = R.id.month_container;
      LinearLayout monthContainer = ViewBindings.findChildViewById(rootView, id);
      if (monthContainer == null) {
        break missingId;
      }

      // No lookup or null check is needed because rootView is annotated non-null. If the root is
      // not a ConstraintLayout, this cast is where bind fails.
      ConstraintLayout page = (ConstraintLayout) rootView;

      // The lookups resume here in the same pattern. The order only decides which id gets reported
      // when several views are absent, since the first gap ends the search.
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

      id = R.id.tv_bill_rank_label;
      YaTextView tvBillRankLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBillRankLabel == null) {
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

      id = R.id.tv_category_rank_label;
      YaTextView tvCategoryRankLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryRankLabel == null) {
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

      // A failure at any lookup, this one included, leaves every later field unassigned. Nothing
      // partial escapes, because the constructor call is reached only after all checks pass.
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

      id = R.id.tv_month_max_label;
      YaTextView tvMonthMaxLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthMaxLabel == null) {
        break missingId;
      }

      id = R.id.tv_month_max_value;
      YaTextView tvMonthMaxValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthMaxValue == null) {
        break missingId;
      }

      id = R.id.tv_month_title;
      YaTextView tvMonthTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthTitle == null) {
        break missingId;
      }

      id = R.id.tv_month_total_count;
      YaTextView tvMonthTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthTotalCount == null) {
        break missingId;
      }

      // Same pattern as above: the id is recorded before the lookup so the message after the block
      // can name this view if it is absent.
      id = R.id.tv_multi_book;
      YaTextView tvMultiBook = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiBook == null) {
        break missingId;
      }

      id = R.id.tv_total_amount_label;
      YaTextView tvTotalAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmountLabel == null) {
        break missingId;
      }

      id = R.id.tv_total_amount_value;
      YaTextView tvTotalAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmountValue == null) {
        break missingId;
      }

      id = R.id.tv_year_title;
      YaTextView tvYearTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvYearTitle == null) {
        break missingId;
      }

      id = R.id.tv_year_total_count;
      YaTextView tvYearTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvYearTotalCount == null) {
        break missingId;
      }

      // This is the last of the 45 lookups. Passing it means every required view was found, so the
      // return below is reached.
      id = R.id.year_container;
      LinearLayout yearContainer = ViewBindings.findChildViewById(rootView, id);
      if (yearContainer == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order exactly. Most of them share
      // the YaTextView type, so two swapped names would still compile and silently bind the wrong
      // view to a field. The root is cast again here, which cannot fail because the same cast
      // already succeeded when page was set.
      return new ActivityReportBinding((ConstraintLayout) rootView, billRankRecycler, btDownload,
          btShowMore, calendarView, categoryRankRecycler, chartWrap, datetimePicker,
          llExpenseList, llIncomeList, llShowMore, lyHeader, monthContainer, page, scrollView,
          shapeBlur, tvBillRankLabel, tvCategoryExpenseTitle, tvCategoryIncomeTitle,
          tvCategoryRankLabel, tvExpenseAmount, tvExpenseAverage, tvExpenseBillAmount,
          tvExpenseBillCategory, tvExpenseBillDate, tvExpenseDayAmount, tvExpenseDayDate,
          tvExpenseIncomeCount, tvExpenseMonth, tvIncomeAmount, tvIncomeAverage,
          tvIncomeBillAmount, tvIncomeBillCategory, tvIncomeBillDate, tvIncomeDayAmount,
          tvIncomeDayDate, tvIncomeMonth, tvMonthMaxLabel, tvMonthMaxValue, tvMonthTitle,
          tvMonthTotalCount, tvMultiBook, tvTotalAmountLabel, tvTotalAmountValue, tvYearTitle,
          tvYearTotalCount, yearContainer);
    }
    // Reached only through a break, so id holds the first missing view's id. getResourceName
    // returns the full resource name in package:type/entry form, so a missing tv_month_title view
    // is reported with a name ending in id/tv_month_title.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the non-null promise on bind's result. Callers
    // that go through either inflate overload see this same exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
