/*
 * Gives typed access to the views of the bill refund detail layout, so a screen can reach them
 * without looking each one up again. Either inflate overload inflates the layout resource and
 * passes the new root to bind. bind looks up eighteen child views by id in a fixed order and stops
 * at the first one that is absent. Only bind calls the private constructor, and only after every
 * lookup returned a view, so a returned binding never holds a null child view.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.widget.YaButton;
import com.calranex.mqjz.ui.widget.YaTextView;

/**
 * All fields are final and set once, so the binding keeps the views found at bind time and does
 * not follow later changes to the view tree.
 */
public final class ActivityBillRefundDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; its FrameLayout type depends on the cast bind
   * performs.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout billRefundDetail;

  @NonNull
  public final YaButton btDelete;

  @NonNull
  public final YaButton btEdit;

  @NonNull
  public final LinearLayout formAmount;

  @NonNull
  public final LinearLayout formBook;

  @NonNull
  public final LinearLayout formDate;

  @NonNull
  public final LinearLayout formRemark;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final YaTextView tvAmountLabel;

  @NonNull
  public final YaTextView tvAmountValue;

  @NonNull
  public final YaTextView tvBookLabel;

  @NonNull
  public final YaTextView tvBookValue;

  @NonNull
  public final YaTextView tvDateLabel;

  @NonNull
  public final YaTextView tvDateValue;

  @NonNull
  public final YaTextView tvOriginBill;

  @NonNull
  public final YaTextView tvRemarkLabel;

  @NonNull
  public final YaTextView tvRemarkValue;

  @NonNull
  public final YaTextView tvTitle;

  /**
   * Only bind calls this. Many parameters share a type, so the argument order in bind must match
   * this list exactly; swapping two YaTextView arguments would still compile but would bind the
   * wrong views.
   */
  private ActivityBillRefundDetailBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout billRefundDetail, @NonNull YaButton btDelete,
      @NonNull YaButton btEdit, @NonNull LinearLayout formAmount, @NonNull LinearLayout formBook,
      @NonNull LinearLayout formDate, @NonNull LinearLayout formRemark,
      @NonNull ConstraintLayout header, @NonNull YaTextView tvAmountLabel,
      @NonNull YaTextView tvAmountValue, @NonNull YaTextView tvBookLabel,
      @NonNull YaTextView tvBookValue, @NonNull YaTextView tvDateLabel,
      @NonNull YaTextView tvDateValue, @NonNull YaTextView tvOriginBill,
      @NonNull YaTextView tvRemarkLabel, @NonNull YaTextView tvRemarkValue,
      @NonNull YaTextView tvTitle) {
    this.rootView = rootView;
    this.billRefundDetail = billRefundDetail;
    this.btDelete = btDelete;
    this.btEdit = btEdit;
    this.formAmount = formAmount;
    this.formBook = formBook;
    this.formDate = formDate;
    this.formRemark = formRemark;
    this.header = header;
    this.tvAmountLabel = tvAmountLabel;
    this.tvAmountValue = tvAmountValue;
    this.tvBookLabel = tvBookLabel;
    this.tvBookValue = tvBookValue;
    this.tvDateLabel = tvDateLabel;
    this.tvDateValue = tvDateValue;
    this.tvOriginBill = tvOriginBill;
    this.tvRemarkLabel = tvRemarkLabel;
    this.tvRemarkValue = tvRemarkValue;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same view bind received, which for either inflate overload is the inflated layout
   * root.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillRefundDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a container, and false
    // keeps it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillRefundDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false even when attaching. Supplying parent still lets the root take layout
    // params suited to it. Attaching is done separately below, because an inflate call that
    // attaches returns the parent rather than the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.activity_bill_refund_detail, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after the view is attached, so if bind throws, the root has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityBillRefundDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Every break jumps past the return to the error path below. That path is reached only when
    // some lookup returned null, and id then names that view. For example, if header is missing
    // but the seven earlier lookups succeed, id is R.id.header and the later lookups are skipped.
    missingId: {
      id = R.id.bill_refund_detail;
      // ViewBindings.findChildViewById searches the views below rootView and returns null when no
      // view has the id.
      ConstraintLayout billRefundDetail = ViewBindings.findChildViewById(rootView, id);
      if (billRefundDetail == null) {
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

      id = R.id.form_amount;
      LinearLayout formAmount = ViewBindings.findChildViewById(rootView, id);
      if (formAmount == null) {
        break missingId;
      }

      id = R.id.form_book;
      LinearLayout formBook = ViewBindings.findChildViewById(rootView, id);
      if (formBook == null) {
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

      id = R.id.tv_origin_bill;
      YaTextView tvOriginBill = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginBill == null) {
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

      // The cast throws ClassCastException if rootView is not a FrameLayout. It runs only after
      // all eighteen lookups have succeeded.
      return new ActivityBillRefundDetailBinding((FrameLayout) rootView, billRefundDetail, btDelete,
          btEdit, formAmount, formBook, formDate, formRemark, header, tvAmountLabel, tvAmountValue,
          tvBookLabel, tvBookValue, tvDateLabel, tvDateValue, tvOriginBill, tvRemarkLabel,
          tvRemarkValue, tvTitle);
    }
    // getResourceName turns the int id into a name of the form package:id/entry. For example, a
    // missing header yields a message ending in :id/header.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as a NullPointerException whose message carries the
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
