/*
 * Wraps the inflated bill-add layout and keeps a typed reference to each of its required child
 * views, so callers reach them as fields instead of searching by ID. Both inflate overloads build
 * the view tree from R.layout.activity_bill_add and hand its root to bind. bind looks up each
 * child by ID in a fixed order and, only when all are found, passes them to the private
 * constructor. If a lookup fails, bind throws instead of returning a partly filled binding.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.bill.calculator.CalculatorView;
import com.calranex.mqjz.ui.widget.YaButton;
import com.calranex.mqjz.ui.widget.YaTextView;

/**
 * Instances are built only through bind, so every public field is final, non-null and set once for
 * the binding's lifetime.
 */
public final class ActivityBillAddBinding implements ViewBinding {
  /**
   * Top view of the layout, kept separately from the child fields because getRoot must return it;
   * bind casts it to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout billAdd;

  @NonNull
  public final YaButton btAccount;

  @NonNull
  public final YaButton btBook;

  @NonNull
  public final FrameLayout btCategory;

  @NonNull
  public final YaButton btCoupon;

  @NonNull
  public final LinearLayout btDate;

  @NonNull
  public final YaButton btIsExclude;

  @NonNull
  public final YaButton btReimburse;

  @NonNull
  public final LinearLayout calculateWrap;

  @NonNull
  public final CalculatorView calculator;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final LinearLayout inputBar;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ConstraintLayout llCamera;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final YaTextView tvBadge;

  @NonNull
  public final YaButton tvDate;

  @NonNull
  public final YaTextView tvPrint;

  @NonNull
  public final YaTextView tvRemark;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private so that no binding can exist without bind having checked every child view first.
   */
  private ActivityBillAddBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout billAdd,
      @NonNull YaButton btAccount, @NonNull YaButton btBook, @NonNull FrameLayout btCategory,
      @NonNull YaButton btCoupon, @NonNull LinearLayout btDate, @NonNull YaButton btIsExclude,
      @NonNull YaButton btReimburse, @NonNull LinearLayout calculateWrap,
      @NonNull CalculatorView calculator, @NonNull ConstraintLayout header,
      @NonNull LinearLayout inputBar, @NonNull ImageView ivCamera,
      @NonNull ConstraintLayout llCamera, @NonNull TabLayout tabLayout, @NonNull YaTextView tvBadge,
      @NonNull YaButton tvDate, @NonNull YaTextView tvPrint, @NonNull YaTextView tvRemark,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.billAdd = billAdd;
    this.btAccount = btAccount;
    this.btBook = btBook;
    this.btCategory = btCategory;
    this.btCoupon = btCoupon;
    this.btDate = btDate;
    this.btIsExclude = btIsExclude;
    this.btReimburse = btReimburse;
    this.calculateWrap = calculateWrap;
    this.calculator = calculator;
    this.header = header;
    this.inputBar = inputBar;
    this.ivCamera = ivCamera;
    this.llCamera = llCamera;
    this.tabLayout = tabLayout;
    this.tvBadge = tvBadge;
    this.tvDate = tvDate;
    this.tvPrint = tvPrint;
    this.tvRemark = tvRemark;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout parameters from XML are not resolved against
    // any container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the call returns the layout's own root, not the
    // parent; attaching is then done by hand below. With true, LayoutInflater would return the
    // parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_bill_add, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, or the addView call
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillAddBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one ends the lookup.
    int id;
    // The labeled block lets any failed lookup break straight past the return to the throw below,
    // with id still holding the ID that was not found.
    missingId: {
      // Lookup order decides which ID is reported: if both tv_date and tv_print were absent,
      // tv_date would be named, because it is checked first and stops the search.
      id = R.id.bill_add;
      // findChildViewById searches the descendants of rootView and yields null when no view has
      // this ID. The assignment to ConstraintLayout casts the result, so a view of another type
      // under this ID throws ClassCastException rather than breaking out.
      ConstraintLayout billAdd = ViewBindings.findChildViewById(rootView, id);
      if (billAdd == null) {
        break missingId;
      }

      id = R.id.bt_account;
      YaButton btAccount = ViewBindings.findChildViewById(rootView, id);
      if (btAccount == null) {
        break missingId;
      }

      id = R.id.bt_book;
      YaButton btBook = ViewBindings.findChildViewById(rootView, id);
      if (btBook == null) {
        break missingId;
      }

      id = R.id.bt_category;
      FrameLayout btCategory = ViewBindings.findChildViewById(rootView, id);
      if (btCategory == null) {
        break missingId;
      }

      id = R.id.bt_coupon;
      YaButton btCoupon = ViewBindings.findChildViewById(rootView, id);
      if (btCoupon == null) {
        break missingId;
      }

      id = R.id.bt_date;
      LinearLayout btDate = ViewBindings.findChildViewById(rootView, id);
      if (btDate == null) {
        break missingId;
      }

      id = R.id.bt_is_exclude;
      YaButton btIsExclude = ViewBindings.findChildViewById(rootView, id);
      if (btIsExclude == null) {
        break missingId;
      }

      id = R.id.bt_reimburse;
      YaButton btReimburse = ViewBindings.findChildViewById(rootView, id);
      if (btReimburse == null) {
        break missingId;
      }

      id = R.id.calculate_wrap;
      LinearLayout calculateWrap = ViewBindings.findChildViewById(rootView, id);
      if (calculateWrap == null) {
        break missingId;
      }

      id = R.id.calculator;
      CalculatorView calculator = ViewBindings.findChildViewById(rootView, id);
      if (calculator == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.input_bar;
      LinearLayout inputBar = ViewBindings.findChildViewById(rootView, id);
      if (inputBar == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.ll_camera;
      ConstraintLayout llCamera = ViewBindings.findChildViewById(rootView, id);
      if (llCamera == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_badge;
      YaTextView tvBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvBadge == null) {
        break missingId;
      }

      id = R.id.tv_date;
      YaButton tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_print;
      YaTextView tvPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvPrint == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      YaTextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast runs only after all twenty child lookups succeed; a root that is not a
      // FrameLayout then fails with ClassCastException rather than the missing-view error.
      return new ActivityBillAddBinding((FrameLayout) rootView, billAdd, btAccount, btBook,
          btCategory, btCoupon, btDate, btIsExclude, btReimburse, calculateWrap, calculator, header,
          inputBar, ivCamera, llCamera, tabLayout, tvBadge, tvDate, tvPrint, tvRemark, viewPager);
    }
    // Turns the numeric ID from the failed lookup into its full resource name, so the message
    // names the view in the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Uses NullPointerException for a missing view, so callers see a failure at bind time rather
    // than a null field used later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
