/*
 * Connects the bill detail screen layout to typed references for each of its views. The static
 * inflate methods create the layout's view tree from activity_bill_detail, and bind looks up each
 * required child of a root view by its resource ID. If all of them are found, bind builds the
 * binding; if any is missing, it throws an exception naming the first missing ID. Callers then
 * read the public final fields and getRoot, and never call findViewById themselves.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.widget.YaButton;
import com.calranex.mqjz.ui.widget.YaTextView;

/**
 * Instances come only from bind, which passes a non-null value for every field. Code that reads a
 * field can therefore skip null checks for as long as the binding lives.
 */
public final class ActivityBillDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the given root to FrameLayout, so a
   * layout whose top element is another type fails at that cast.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Container found by the ID bill_detail. Like every field below, it is looked up among the
   * root's descendants, not taken from the root itself.
   */
  @NonNull
  public final ConstraintLayout billDetail;

  /**
   * The five YaButton fields are all looked up in the same way. Each ID is required, so a layout
   * that lacks one cannot be bound at all.
   */
  @NonNull
  public final YaButton btDelete;

  @NonNull
  public final YaButton btEdit;

  @NonNull
  public final YaButton btRefund;

  @NonNull
  public final YaButton btReimburse;

  @NonNull
  public final YaButton btShare;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final LinearLayout imageWrap;

  @NonNull
  public final ImageView ivCategory;

  /**
   * The four FlexboxLayout rows come from a library type, so the layout must declare these IDs on
   * that same class. A different view class under the same ID would fail the assignment when bind
   * runs.
   */
  @NonNull
  public final FlexboxLayout llAccount;

  @NonNull
  public final FlexboxLayout llAccountFrom;

  @NonNull
  public final FlexboxLayout llAccountTo;

  @NonNull
  public final FlexboxLayout llBook;

  @NonNull
  public final LinearLayout llRefund;

  @NonNull
  public final LinearLayout llReimburse;

  /**
   * The list is handed over as found, with no adapter or layout manager set. Callers must
   * configure it before it shows anything.
   */
  @NonNull
  public final RecyclerView recycler;

  /**
   * The YaTextView fields are bound in alphabetical order of their field names. That is also the
   * order in which bind checks them, and it decides which ID an error reports.
   */
  @NonNull
  public final YaTextView tvAccountFromLabel;

  @NonNull
  public final YaTextView tvAccountFromValue;

  @NonNull
  public final YaTextView tvAccountLabel;

  @NonNull
  public final YaTextView tvAccountToLabel;

  @NonNull
  public final YaTextView tvAccountToValue;

  @NonNull
  public final YaTextView tvAccountValue;

  @NonNull
  public final YaTextView tvAmount;

  @NonNull
  public final YaTextView tvBookLabel;

  @NonNull
  public final YaTextView tvBookValue;

  @NonNull
  public final YaTextView tvCategoryName;

  @NonNull
  public final YaTextView tvCoupon;

  @NonNull
  public final YaTextView tvDateLabel;

  @NonNull
  public final YaTextView tvDateValue;

  @NonNull
  public final YaTextView tvIsExclude;

  @NonNull
  public final YaTextView tvOriginAmount;

  @NonNull
  public final YaTextView tvRecordTypeLabel;

  @NonNull
  public final YaTextView tvRecordTypeValue;

  @NonNull
  public final YaTextView tvRefund;

  @NonNull
  public final YaTextView tvRefundLabel;

  @NonNull
  public final YaTextView tvRefundValue;

  @NonNull
  public final YaTextView tvReimburse;

  @NonNull
  public final YaTextView tvReimburseLabel;

  @NonNull
  public final YaTextView tvReimburseValue;

  @NonNull
  public final YaTextView tvRemarkLabel;

  @NonNull
  public final YaTextView tvRemarkValue;

  @NonNull
  public final YaTextView tvTitle;

  /**
   * Private, so a binding can only be built by bind after every lookup has succeeded. Keep the
   * parameter order in step with the call at the end of bind, because many parameters share a type
   * and a swap would still compile.
   */
  private ActivityBillDetailBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout billDetail, @NonNull YaButton btDelete, @NonNull YaButton btEdit,
      @NonNull YaButton btRefund, @NonNull YaButton btReimburse, @NonNull YaButton btShare,
      @NonNull ConstraintLayout header, @NonNull LinearLayout imageWrap,
      @NonNull ImageView ivCategory, @NonNull FlexboxLayout llAccount,
      @NonNull FlexboxLayout llAccountFrom, @NonNull FlexboxLayout llAccountTo,
      @NonNull FlexboxLayout llBook, @NonNull LinearLayout llRefund,
      @NonNull LinearLayout llReimburse, @NonNull RecyclerView recycler,
      @NonNull YaTextView tvAccountFromLabel, @NonNull YaTextView tvAccountFromValue,
      @NonNull YaTextView tvAccountLabel, @NonNull YaTextView tvAccountToLabel,
      @NonNull YaTextView tvAccountToValue, @NonNull YaTextView tvAccountValue,
      @NonNull YaTextView tvAmount, @NonNull YaTextView tvBookLabel, @NonNull YaTextView tvBookValue,
      @NonNull YaTextView tvCategoryName, @NonNull YaTextView tvCoupon,
      @NonNull YaTextView tvDateLabel, @NonNull YaTextView tvDateValue,
      @NonNull YaTextView tvIsExclude, @NonNull YaTextView tvOriginAmount,
      @NonNull YaTextView tvRecordTypeLabel, @NonNull YaTextView tvRecordTypeValue,
      @NonNull YaTextView tvRefund, @NonNull YaTextView tvRefundLabel,
      @NonNull YaTextView tvRefundValue, @NonNull YaTextView tvReimburse,
      @NonNull YaTextView tvReimburseLabel, @NonNull YaTextView tvReimburseValue,
      @NonNull YaTextView tvRemarkLabel, @NonNull YaTextView tvRemarkValue,
      @NonNull YaTextView tvTitle) {
    // Plain assignments with no checks. The non-null guarantee rests entirely on bind.
    this.rootView = rootView;
    this.billDetail = billDetail;
    this.btDelete = btDelete;
    this.btEdit = btEdit;
    this.btRefund = btRefund;
    this.btReimburse = btReimburse;
    this.btShare = btShare;
    this.header = header;
    this.imageWrap = imageWrap;
    this.ivCategory = ivCategory;
    this.llAccount = llAccount;
    this.llAccountFrom = llAccountFrom;
    this.llAccountTo = llAccountTo;
    this.llBook = llBook;
    this.llRefund = llRefund;
    this.llReimburse = llReimburse;
    this.recycler = recycler;
    this.tvAccountFromLabel = tvAccountFromLabel;
    this.tvAccountFromValue = tvAccountFromValue;
    this.tvAccountLabel = tvAccountLabel;
    this.tvAccountToLabel = tvAccountToLabel;
    this.tvAccountToValue = tvAccountToValue;
    this.tvAccountValue = tvAccountValue;
    this.tvAmount = tvAmount;
    this.tvBookLabel = tvBookLabel;
    this.tvBookValue = tvBookValue;
    this.tvCategoryName = tvCategoryName;
    this.tvCoupon = tvCoupon;
    this.tvDateLabel = tvDateLabel;
    this.tvDateValue = tvDateValue;
    this.tvIsExclude = tvIsExclude;
    this.tvOriginAmount = tvOriginAmount;
    this.tvRecordTypeLabel = tvRecordTypeLabel;
    this.tvRecordTypeValue = tvRecordTypeValue;
    this.tvRefund = tvRefund;
    this.tvRefundLabel = tvRefundLabel;
    this.tvRefundValue = tvRefundValue;
    this.tvReimburse = tvReimburse;
    this.tvReimburseLabel = tvReimburseLabel;
    this.tvReimburseValue = tvReimburseValue;
    this.tvRemarkLabel = tvRemarkLabel;
    this.tvRemarkValue = tvRemarkValue;
    this.tvTitle = tvTitle;
  }

  /**
   * Part of the ViewBinding contract. Activities usually pass this value to setContentView.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same instance on every call, the one checked and cast in bind.
    return rootView;
  }

  /**
   * Inflates with no parent. Layout parameters declared on the root element therefore have no
   * parent to resolve against when inflating, and the view is not attached anywhere.
   */
  @NonNull
  public static ActivityBillDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because it is dereferenced. With a null
   * parent and false, inflation still works.
   */
  @NonNull
  public static ActivityBillDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachment off, even when the caller asked for it. LayoutInflater
    // returns the parent rather than the new root when it attaches, and bind needs the new root.
    View root = inflater.inflate(R.layout.activity_bill_detail, parent, false);
    // Attaches by hand afterwards, so root still refers to the inflated layout. A null parent here
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind may throw after the view has already been added to parent, so a failed lookup can leave
    // a half-used view attached.
    return bind(root);
  }

  /**
   * Accepts any view, including one inflated elsewhere, as long as its subtree holds every
   * required ID. Nothing is cached, so each call repeats all the lookups.
   */
  @NonNull
  public static ActivityBillDetailBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. After a break, it names exactly the view that was
    // not found.
    int id;
    // A labeled block acts as a single exit for every failed lookup. A break skips the constructor
    // call and falls through to the exception below.
    missingId: {
      id = R.id.bill_detail;
      // findChildViewById searches the descendants of rootView and returns null when nothing
      // matches. The generic return type is inferred from the variable, so a wrong view class
      // under this ID surfaces as ClassCastException.
      ConstraintLayout billDetail = ViewBindings.findChildViewById(rootView, id);
      // Stops at the first miss, and later IDs are never checked. For example, if bt_delete is
      // present but bt_edit is absent, id stays bt_edit, the remaining lookups are skipped, and
      // the message names bt_edit.
      if (billDetail == null) {
        break missingId;
      }

      id = R.id.bt_delete;
      YaButton btDelete = ViewBindings.findChildViewById(rootView, id);
      if (btDelete == null) {
        break missingId;
      }

      id = R.id.bt_edit;
      YaButton btEdit = ViewBindings.findChildViewById(rootView, id);
      if (btEdit == null) {
        break missingId;
      }

      id = R.id.bt_refund;
      YaButton btRefund = ViewBindings.findChildViewById(rootView, id);
      if (btRefund == null) {
        break missingId;
      }

      id = R.id.bt_reimburse;
      YaButton btReimburse = ViewBindings.findChildViewById(rootView, id);
      if (btReimburse == null) {
        break missingId;
      }

      id = R.id.bt_share;
      YaButton btShare = ViewBindings.findChildViewById(rootView, id);
      if (btShare == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.image_wrap;
      LinearLayout imageWrap = ViewBindings.findChildViewById(rootView, id);
      if (imageWrap == null) {
        break missingId;
      }

      id = R.id.iv_category;
      ImageView ivCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivCategory == null) {
        break missingId;
      }

      id = R.id.ll_account;
      FlexboxLayout llAccount = ViewBindings.findChildViewById(rootView, id);
      if (llAccount == null) {
        break missingId;
      }

      id = R.id.ll_account_from;
      FlexboxLayout llAccountFrom = ViewBindings.findChildViewById(rootView, id);
      if (llAccountFrom == null) {
        break missingId;
      }

      id = R.id.ll_account_to;
      FlexboxLayout llAccountTo = ViewBindings.findChildViewById(rootView, id);
      if (llAccountTo == null) {
        break missingId;
      }

      id = R.id.ll_book;
      FlexboxLayout llBook = ViewBindings.findChildViewById(rootView, id);
      if (llBook == null) {
        break missingId;
      }

      id = R.id.ll_refund;
      LinearLayout llRefund = ViewBindings.findChildViewById(rootView, id);
      if (llRefund == null) {
        break missingId;
      }

      id = R.id.ll_reimburse;
      LinearLayout llReimburse = ViewBindings.findChildViewById(rootView, id);
      if (llReimburse == null) {
        break missingId;
      }

      // The RecyclerView lookup follows the same rule as the rest. A layout variant without it
      // fails here, even if the screen never shows a list.
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_account_from_label;
      YaTextView tvAccountFromLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountFromLabel == null) {
        break missingId;
      }

      id = R.id.tv_account_from_value;
      YaTextView tvAccountFromValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountFromValue == null) {
        break missingId;
      }

      id = R.id.tv_account_label;
      YaTextView tvAccountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountLabel == null) {
        break missingId;
      }

      id = R.id.tv_account_to_label;
      YaTextView tvAccountToLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountToLabel == null) {
        break missingId;
      }

      id = R.id.tv_account_to_value;
      YaTextView tvAccountToValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountToValue == null) {
        break missingId;
      }

      id = R.id.tv_account_value;
      YaTextView tvAccountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountValue == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      YaTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_book_label;
      YaTextView tvBookLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBookLabel == null) {
        break missingId;
      }

      id = R.id.tv_book_value;
      YaTextView tvBookValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBookValue == null) {
        break missingId;
      }

      id = R.id.tv_category_name;
      YaTextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tv_coupon;
      YaTextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tv_date_label;
      YaTextView tvDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDateLabel == null) {
        break missingId;
      }

      id = R.id.tv_date_value;
      YaTextView tvDateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDateValue == null) {
        break missingId;
      }

      // Every label and value view here is required, even ones the screen might hide. Making one
      // optional would need a change to this lookup chain, the constructor and the field together.
      id = R.id.tv_is_exclude;
      YaTextView tvIsExclude = ViewBindings.findChildViewById(rootView, id);
      if (tvIsExclude == null) {
        break missingId;
      }

      id = R.id.tv_origin_amount;
      YaTextView tvOriginAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginAmount == null) {
        break missingId;
      }

      id = R.id.tv_record_type_label;
      YaTextView tvRecordTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTypeLabel == null) {
        break missingId;
      }

      id = R.id.tv_record_type_value;
      YaTextView tvRecordTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTypeValue == null) {
        break missingId;
      }

      id = R.id.tv_refund;
      YaTextView tvRefund = ViewBindings.findChildViewById(rootView, id);
      if (tvRefund == null) {
        break missingId;
      }

      id = R.id.tv_refund_label;
      YaTextView tvRefundLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundLabel == null) {
        break missingId;
      }

      id = R.id.tv_refund_value;
      YaTextView tvRefundValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundValue == null) {
        break missingId;
      }

      id = R.id.tv_reimburse;
      YaTextView tvReimburse = ViewBindings.findChildViewById(rootView, id);
      if (tvReimburse == null) {
        break missingId;
      }

      id = R.id.tv_reimburse_label;
      YaTextView tvReimburseLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvReimburseLabel == null) {
        break missingId;
      }

      id = R.id.tv_reimburse_value;
      YaTextView tvReimburseValue = ViewBindings.findChildViewById(rootView, id);
      if (tvReimburseValue == null) {
        break missingId;
      }

      id = R.id.tv_remark_label;
      YaTextView tvRemarkLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkLabel == null) {
        break missingId;
      }

      id = R.id.tv_remark_value;
      YaTextView tvRemarkValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkValue == null) {
        break missingId;
      }

      // Last lookup. Reaching the return means all the required IDs were found.
      id = R.id.tv_title;
      YaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast happens only after every lookup has passed. A root that is not a FrameLayout
      // therefore throws ClassCastException instead of the missing-ID error.
      return new ActivityBillDetailBinding((FrameLayout) rootView, billDetail, btDelete, btEdit,
          btRefund, btReimburse, btShare, header, imageWrap, ivCategory, llAccount, llAccountFrom,
          llAccountTo, llBook, llRefund, llReimburse, recycler, tvAccountFromLabel,
          tvAccountFromValue, tvAccountLabel, tvAccountToLabel, tvAccountToValue, tvAccountValue,
          tvAmount, tvBookLabel, tvBookValue, tvCategoryName, tvCoupon, tvDateLabel, tvDateValue,
          tvIsExclude, tvOriginAmount, tvRecordTypeLabel, tvRecordTypeValue, tvRefund,
          tvRefundLabel, tvRefundValue, tvReimburse, tvReimburseLabel, tvReimburseValue,
          tvRemarkLabel, tvRemarkValue, tvTitle);
    }
    // Runs only after a break. getResourceName returns the full package:type/entry form, such as
    // com.calranex.mqjz:id/bt_edit. It throws Resources.NotFoundException if the ID is unknown to
    // these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is used to report the missing view, so callers that catch it see the
    // resource name in the message instead of a bare null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
