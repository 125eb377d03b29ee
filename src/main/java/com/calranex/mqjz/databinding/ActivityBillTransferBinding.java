/*
 * Gives typed access to the views of the bill transfer layout. inflate inflates the layout without
 * attaching it, adds it to the parent when asked, and passes the root to bind. bind finds ten
 * required ids below the root, builds the instance only if all are found, and otherwise throws
 * naming the first one missing. The root must be a FrameLayout.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.widget.FormItem;
import com.calranex.mqjz.ui.widget.YaButton;
import com.calranex.mqjz.ui.widget.YaTextView;

/**
 * Immutable once built: only bind reaches the private constructor, and it does so only after every
 * lookup has succeeded.
 */
public final class ActivityBillTransferBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final YaButton btAdd;

  /**
   * The six form fields are FormItem instances; the binding only holds them and calls nothing on
   * them.
   */
  @NonNull
  public final FormItem formAccountFrom;

  @NonNull
  public final FormItem formAccountTo;

  @NonNull
  public final FormItem formAmount;

  @NonNull
  public final FormItem formDate;

  @NonNull
  public final FormItem formFee;

  @NonNull
  public final FormItem formRemark;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ConstraintLayout page;

  @NonNull
  public final YaTextView tvTitle;

  /**
   * Stores the references exactly as bind passes them, with no checks; the parameter order must
   * match the call in bind.
   */
  private ActivityBillTransferBinding(@NonNull FrameLayout rootView, @NonNull YaButton btAdd,
      @NonNull FormItem formAccountFrom, @NonNull FormItem formAccountTo,
      @NonNull FormItem formAmount, @NonNull FormItem formDate, @NonNull FormItem formFee,
      @NonNull FormItem formRemark, @NonNull ConstraintLayout header,
      @NonNull ConstraintLayout page, @NonNull YaTextView tvTitle) {
    this.rootView = rootView;
    this.btAdd = btAdd;
    this.formAccountFrom = formAccountFrom;
    this.formAccountTo = formAccountTo;
    this.formAmount = formAmount;
    this.formDate = formDate;
    this.formFee = formFee;
    this.formRemark = formRemark;
    this.header = header;
    this.page = page;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so root layout attributes stay unapplied until the view is added
   * somewhere.
   */
  @NonNull
  public static ActivityBillTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; attaching to a null parent throws at
   * addView.
   */
  @NonNull
  public static ActivityBillTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bill_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException if rootView is not a FrameLayout, even when all ten views are
   * present.
   */
  @NonNull
  public static ActivityBillTransferBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.bt_add;
      YaButton btAdd = ViewBindings.findChildViewById(rootView, id);
      if (btAdd == null) {
        break missingId;
      }

      // The cast to FormItem is unchecked, so a view of another class under form_account_from
      // fails at this assignment rather than at the null test.
      id = R.id.form_account_from;
      FormItem formAccountFrom = ViewBindings.findChildViewById(rootView, id);
      if (formAccountFrom == null) {
        break missingId;
      }

      id = R.id.form_account_to;
      FormItem formAccountTo = ViewBindings.findChildViewById(rootView, id);
      if (formAccountTo == null) {
        break missingId;
      }

      id = R.id.form_amount;
      FormItem formAmount = ViewBindings.findChildViewById(rootView, id);
      if (formAmount == null) {
        break missingId;
      }

      id = R.id.form_date;
      FormItem formDate = ViewBindings.findChildViewById(rootView, id);
      if (formDate == null) {
        break missingId;
      }

      id = R.id.form_fee;
      FormItem formFee = ViewBindings.findChildViewById(rootView, id);
      if (formFee == null) {
        break missingId;
      }

      id = R.id.form_remark;
      FormItem formRemark = ViewBindings.findChildViewById(rootView, id);
      if (formRemark == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.page;
      ConstraintLayout page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.tv_title;
      YaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only this path constructs a binding, so every field is non-null whenever a caller holds
      // one.
      return new ActivityBillTransferBinding((FrameLayout) rootView, btAdd, formAccountFrom,
          formAccountTo, formAmount, formDate, formFee, formRemark, header, page, tvTitle);
    }
    // id still holds the value set just before the failed lookup, and that is the name shown in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
