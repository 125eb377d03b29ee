/*
 * Holds typed references to the views of the activity_report_yearly layout so callers can reach
 * them without repeated ID lookups. inflate builds the view tree from that layout, optionally adds
 * it to a parent, and hands the root to bind. bind finds each required child by ID in a fixed
 * order and passes them to the private constructor, or throws naming the first ID it could not
 * find. The root must be a ConstraintLayout, since bind casts it to that type, and the
 * reportYearly field refers to that same root object.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.report.CustomNestedScrollView;
import com.calranex.mqjz.ui.widget.YaButton;
import com.calranex.mqjz.ui.widget.YaTextView;

import net.center.blurview.ShapeBlurView;

public final class ActivityReportYearlyBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object that bind casts to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView billRankRecycler;

  @NonNull
  public final YaButton btDownload;

  @NonNull
  public final YaButton btShowMore;

  @NonNull
  public final RecyclerView categoryRankRecycler;

  @NonNull
  public final RelativeLayout chartWrap;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView ivName;

  @NonNull
  public final LinearLayout llShowMore;

  /**
   * Refers to the same view as rootView, because bind assigns it from the root itself rather than
   * from a child lookup.
   */
  @NonNull
  public final ConstraintLayout reportYearly;

  @NonNull
  public final CustomNestedScrollView scrollView;

  @NonNull
  public final ShapeBlurView shapeBlur;

  @NonNull
  public final YaTextView tvBillRankLabel;

  @NonNull
  public final YaTextView tvCategoryRankLabel;

  @NonNull
  public final YaTextView tvMonthMaxLabel;

  @NonNull
  public final YaTextView tvMonthMaxValue;

  @NonNull
  public final YaTextView tvTitle2;

  @NonNull
  public final YaTextView tvTotalAmountLabel;

  @NonNull
  public final YaTextView tvTotalAmountValue;

  @NonNull
  public final YaTextView tvTotalCount;

  /**
   * Private, so instances come only from bind, which checks every argument for null before
   * calling; the constructor just stores them.
   */
  private ActivityReportYearlyBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView billRankRecycler, @NonNull YaButton btDownload,
      @NonNull YaButton btShowMore, @NonNull RecyclerView categoryRankRecycler,
      @NonNull RelativeLayout chartWrap, @NonNull FrameLayout container,
      @NonNull ConstraintLayout header, @NonNull ImageView ivName, @NonNull LinearLayout llShowMore,
      @NonNull ConstraintLayout reportYearly, @NonNull CustomNestedScrollView scrollView,
      @NonNull ShapeBlurView shapeBlur, @NonNull YaTextView tvBillRankLabel,
      @NonNull YaTextView tvCategoryRankLabel, @NonNull YaTextView tvMonthMaxLabel,
      @NonNull YaTextView tvMonthMaxValue, @NonNull YaTextView tvTitle2,
      @NonNull YaTextView tvTotalAmountLabel, @NonNull YaTextView tvTotalAmountValue,
      @NonNull YaTextView tvTotalCount) {
    this.rootView = rootView;
    this.billRankRecycler = billRankRecycler;
    this.btDownload = btDownload;
    this.btShowMore = btShowMore;
    this.categoryRankRecycler = categoryRankRecycler;
    this.chartWrap = chartWrap;
    this.container = container;
    this.header = header;
    this.ivName = ivName;
    this.llShowMore = llShowMore;
    this.reportYearly = reportYearly;
    this.scrollView = scrollView;
    this.shapeBlur = shapeBlur;
    this.tvBillRankLabel = tvBillRankLabel;
    this.tvCategoryRankLabel = tvCategoryRankLabel;
    this.tvMonthMaxLabel = tvMonthMaxLabel;
    this.tvMonthMaxValue = tvMonthMaxValue;
    this.tvTitle2 = tvTitle2;
    this.tvTotalAmountLabel = tvTotalAmountLabel;
    this.tvTotalAmountValue = tvTotalAmountValue;
    this.tvTotalCount = tvTotalCount;
  }

  /**
   * Returns the root stored at construction, typed as ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportYearlyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout's root params are not resolved against any parent, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportYearlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true. The parent is used only to
    // build layout params, and attachment happens separately below, so bind always receives the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_report_yearly, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportYearlyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching. Breaking out of this labelled block
    // therefore leaves id holding the first view that was not found; the lookups run in this order
    // and stop at the first miss.
    missingId: {
      id = R.id.bill_rank_recycler;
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

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.ll_show_more;
      LinearLayout llShowMore = ViewBindings.findChildViewById(rootView, id);
      if (llShowMore == null) {
        break missingId;
      }

      // No lookup here: the root itself is cast. A root that is not a ConstraintLayout fails with
      // ClassCastException, but only after the nine lookups above have succeeded.
      ConstraintLayout reportYearly = (ConstraintLayout) rootView;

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

      id = R.id.tv_category_rank_label;
      YaTextView tvCategoryRankLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryRankLabel == null) {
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

      id = R.id.tv_title_2;
      YaTextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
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

      id = R.id.tv_total_count;
      YaTextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, which is what lets the constructor
      // parameters stay @NonNull.
      return new ActivityReportYearlyBinding((ConstraintLayout) rootView, billRankRecycler,
          btDownload, btShowMore, categoryRankRecycler, chartWrap, container, header, ivName,
          llShowMore, reportYearly, scrollView, shapeBlur, tvBillRankLabel, tvCategoryRankLabel,
          tvMonthMaxLabel, tvMonthMaxValue, tvTitle2, tvTotalAmountLabel, tvTotalAmountValue,
          tvTotalCount);
    }
    // Turns the numeric ID left by the failed lookup into its resource name for the message. For
    // example, if bt_download is absent, the message ends with the full resource name of
    // bt_download rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
