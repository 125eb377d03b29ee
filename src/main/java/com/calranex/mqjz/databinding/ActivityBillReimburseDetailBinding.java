/*
 * Gives typed access to the views of the bill reimburse detail layout, so callers need no lookups
 * of their own. A caller gets an instance from inflate, or calls bind directly on a view that is
 * already inflated. inflate inflates the layout without attaching it, adds it to the parent if
 * asked, and passes the root to bind. bind finds every required id below the root in a fixed order
 * and builds the instance only when all are present; otherwise it throws. The root must be a
 * FrameLayout, because bind casts it.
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
 * Every field is final and is set once by the private constructor, and only bind calls that
 * constructor, so a caller never holds a binding with an unset field.
 */
public final class ActivityBillReimburseDetailBinding implements ViewBinding {
  /**
   * This is the view passed to bind itself, not one found by id; it is exposed only through
   * getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout billReimburseDetail;

  @NonNull
  public final YaButton btDelete;

  @NonNull
  public final YaButton btEdit;

  @NonNull
  public final LinearLayout formAccount;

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
  public final YaTextView tvAccountLabel;

  @NonNull
  public final YaTextView tvAccountValue;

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
   * Does no checking of its own: it relies on bind to pass only non-null views, in the same order
   * as these parameters.
   */
  private ActivityBillReimburseDetailBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout billReimburseDetail, @NonNull YaButton btDelete,
      @NonNull YaButton btEdit, @NonNull LinearLayout formAccount, @NonNull LinearLayout formAmount,
      @NonNull LinearLayout formBook, @NonNull LinearLayout formDate,
      @NonNull LinearLayout formRemark, @NonNull ConstraintLayout header,
      @NonNull YaTextView tvAccountLabel, @NonNull YaTextView tvAccountValue,
      @NonNull YaTextView tvAmountLabel, @NonNull YaTextView tvAmountValue,
      @NonNull YaTextView tvBookLabel, @NonNull YaTextView tvBookValue,
      @NonNull YaTextView tvDateLabel, @NonNull YaTextView tvDateValue,
      @NonNull YaTextView tvOriginBill, @NonNull YaTextView tvRemarkLabel,
      @NonNull YaTextView tvRemarkValue, @NonNull YaTextView tvTitle) {
    this.rootView = rootView;
    this.billReimburseDetail = billReimburseDetail;
    this.btDelete = btDelete;
    this.btEdit = btEdit;
    this.formAccount = formAccount;
    this.formAmount = formAmount;
    this.formBook = formBook;
    this.formDate = formDate;
    this.formRemark = formRemark;
    this.header = header;
    this.tvAccountLabel = tvAccountLabel;
    this.tvAccountValue = tvAccountValue;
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
   * Returns the view that bind received, narrowed to FrameLayout; this is the top of the tree that
   * holds every other field.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has nothing to build layout params from, so layout attributes
   * on the layout's root tag are not applied until some container adds the view.
   */
  @NonNull
  public static ActivityBillReimburseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false lets the inflater create layout params that suit
   * parent, while attachment is left to the addView below. When attachToParent is true, parent
   * must be non-null or addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityBillReimburseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bill_reimburse_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all these ids, but the final cast needs rootView to be a
   * FrameLayout; any other type throws ClassCastException even when every child is found.
   */
  @NonNull
  public static ActivityBillReimburseDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches only below rootView, so an id carried by rootView
      // itself is not matched here. The result is cast to the declared type without a check, so a
      // view of another class under this id throws ClassCastException at the assignment.
      id = R.id.bill_reimburse_detail;
      ConstraintLayout billReimburseDetail = ViewBindings.findChildViewById(rootView, id);
      if (billReimburseDetail == null) {
        break missingId;
      }

      // The order of the checks decides which id gets reported when several are missing: if
      // bt_delete and tv_title are both absent, the message names bt_delete because its check
      // comes first.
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

      id = R.id.form_account;
      LinearLayout formAccount = ViewBindings.findChildViewById(rootView, id);
      if (formAccount == null) {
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

      id = R.id.tv_account_label;
      YaTextView tvAccountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountLabel == null) {
        break missingId;
      }

      id = R.id.tv_account_value;
      YaTextView tvAccountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountValue == null) {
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

      // Reached only after all twenty-one lookups succeed, which is what lets every public field
      // be NonNull.
      return new ActivityBillReimburseDetailBinding((FrameLayout) rootView, billReimburseDetail,
          btDelete, btEdit, formAccount, formAmount, formBook, formDate, formRemark, header,
          tvAccountLabel, tvAccountValue, tvAmountLabel, tvAmountValue, tvBookLabel, tvBookValue,
          tvDateLabel, tvDateValue, tvOriginBill, tvRemarkLabel, tvRemarkValue, tvTitle);
    }
    // getResourceName turns the id that failed into its full package:type/entry name, so a missing
    // tv_title gives a message ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null; a caller that wants to recover from a missing view must catch
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
