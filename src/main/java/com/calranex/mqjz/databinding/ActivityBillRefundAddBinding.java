/*
 * Binds the views of the bill refund add layout to typed fields. The inflate overloads build the
 * tree from that layout, attach it to a parent only on request, and hand the root to bind. bind
 * finds eighteen required child views by id in a fixed order and passes them, with the root cast
 * to FrameLayout, to the private constructor. If any lookup returns null, no binding is created
 * and a NullPointerException naming that view's resource is thrown. The fields are final and
 * public, so callers read them directly but cannot reassign them.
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

import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.widget.YaButton;
import com.calranex.mqjz.ui.widget.YaTextView;

public final class ActivityBillRefundAddBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, held privately and returned by getRoot; it is a different
   * view from billRefundAdd, which is a ConstraintLayout inside it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout billRefundAdd;

  @NonNull
  public final YaButton btReimburse;

  /**
   * formAmount, formDate and formRemark are plain LinearLayouts in this layout, unlike the
   * FormItem fields of the same names in other bindings, so code written against FormItem will not
   * apply to them.
   */
  @NonNull
  public final LinearLayout formAmount;

  @NonNull
  public final LinearLayout formDate;

  @NonNull
  public final LinearLayout formRemark;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView ivCategory;

  /**
   * The YaTextView fields share one type, so the compiler cannot catch a mix-up between them; the
   * label and value pairs for amount, date and remark are separate views.
   */
  @NonNull
  public final YaTextView tvAmount;

  @NonNull
  public final YaTextView tvAmountLabel;

  @NonNull
  public final YaTextView tvAmountValue;

  @NonNull
  public final YaTextView tvCategoryName;

  @NonNull
  public final YaTextView tvDateLabel;

  @NonNull
  public final YaTextView tvDateValue;

  @NonNull
  public final YaTextView tvOriginAmount;

  @NonNull
  public final YaTextView tvRefund;

  @NonNull
  public final YaTextView tvRemarkLabel;

  @NonNull
  public final YaTextView tvRemarkValue;

  @NonNull
  public final YaTextView tvTitle;

  /**
   * Eighteen view arguments follow the root, many of them YaTextView; the order here must match
   * the call in bind exactly, because swapping two same-typed arguments compiles and silently
   * binds the wrong views.
   */
  private ActivityBillRefundAddBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout billRefundAdd, @NonNull YaButton btReimburse,
      @NonNull LinearLayout formAmount, @NonNull LinearLayout formDate,
      @NonNull LinearLayout formRemark, @NonNull ConstraintLayout header,
      @NonNull ImageView ivCategory, @NonNull YaTextView tvAmount,
      @NonNull YaTextView tvAmountLabel, @NonNull YaTextView tvAmountValue,
      @NonNull YaTextView tvCategoryName, @NonNull YaTextView tvDateLabel,
      @NonNull YaTextView tvDateValue, @NonNull YaTextView tvOriginAmount,
      @NonNull YaTextView tvRefund, @NonNull YaTextView tvRemarkLabel,
      @NonNull YaTextView tvRemarkValue, @NonNull YaTextView tvTitle) {
    this.rootView = rootView;
    this.billRefundAdd = billRefundAdd;
    this.btReimburse = btReimburse;
    this.formAmount = formAmount;
    this.formDate = formDate;
    this.formRemark = formRemark;
    this.header = header;
    this.ivCategory = ivCategory;
    this.tvAmount = tvAmount;
    this.tvAmountLabel = tvAmountLabel;
    this.tvAmountValue = tvAmountValue;
    this.tvCategoryName = tvCategoryName;
    this.tvDateLabel = tvDateLabel;
    this.tvDateValue = tvDateValue;
    this.tvOriginAmount = tvOriginAmount;
    this.tvRefund = tvRefund;
    this.tvRemarkLabel = tvRemarkLabel;
    this.tvRemarkValue = tvRemarkValue;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillRefundAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root has no parent layout params
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillRefundAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root rather than the parent, which bind needs; a non-null
    // parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_bill_refund_add, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, because addView is called on it without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillRefundAddBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    // Each lookup records its id before searching, so when a view is missing, id holds exactly
    // that view's id at the break; with tv_date_label and tv_refund both absent, only
    // tv_date_label is reported.
    missingId: {
      id = R.id.bill_refund_add;
      // findChildViewById searches the views below rootView; its generic result is cast at the
      // assignment, so a view with this id but another class throws ClassCastException here
      // instead of breaking out.
      ConstraintLayout billRefundAdd = ViewBindings.findChildViewById(rootView, id);
      if (billRefundAdd == null) {
        break missingId;
      }

      id = R.id.bt_reimburse;
      YaButton btReimburse = ViewBindings.findChildViewById(rootView, id);
      if (btReimburse == null) {
        break missingId;
      }

      id = R.id.form_amount;
      LinearLayout formAmount = ViewBindings.findChildViewById(rootView, id);
      if (formAmount == null) {
        break missingId;
      }

      id = R.id.form_date;
      LinearLayout formDate = ViewBindings.findChildViewById(rootView, id);
      if (formDate == null) {
        break missingId;
      }

      id = R.id.form_remark;
      LinearLayout formRemark = ViewBindings.findChildViewById(rootView, id);
      if (formRemark == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_category;
      ImageView ivCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivCategory == null) {
        break missingId;
      }

      // tv_amount is looked up separately from tv_amount_value and tv_origin_amount; all three are
      // required, and removing any one from the layout makes bind throw.
      id = R.id.tv_amount;
      YaTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_amount_label;
      YaTextView tvAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountLabel == null) {
        break missingId;
      }

      id = R.id.tv_amount_value;
      YaTextView tvAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountValue == null) {
        break missingId;
      }

      id = R.id.tv_category_name;
      YaTextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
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

      id = R.id.tv_origin_amount;
      YaTextView tvOriginAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginAmount == null) {
        break missingId;
      }

      id = R.id.tv_refund;
      YaTextView tvRefund = ViewBindings.findChildViewById(rootView, id);
      if (tvRefund == null) {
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

      id = R.id.tv_title;
      YaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; casting rootView to FrameLayout requires
      // the layout's top element to be one, and any other type throws ClassCastException here.
      return new ActivityBillRefundAddBinding((FrameLayout) rootView, billRefundAdd, btReimburse,
          formAmount, formDate, formRemark, header, ivCategory, tvAmount, tvAmountLabel,
          tvAmountValue, tvCategoryName, tvDateLabel, tvDateValue, tvOriginAmount, tvRefund,
          tvRemarkLabel, tvRemarkValue, tvTitle);
    }
    // Runs only after a break; getResourceName converts the stored id into a "package:id/name"
    // string, so a missing reimburse button is reported with a name ending in id/bt_reimburse.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
