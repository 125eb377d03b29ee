/*
 * Gives typed access to the views of the bill reimburse add layout. It works the same way as the
 * refund detail binding: inflate inflates the layout and calls bind, and bind checks twenty-one
 * ids in a fixed order before building an instance. The flow is inflate, then bind, then the
 * private constructor. A caller can also skip inflate and call bind directly on a view tree it
 * already has, as long as that tree's root is a FrameLayout and contains every id. Apart from
 * getRoot, callers read the views through the public final fields.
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

/**
 * Instances exist only through bind, which guarantees that every field below refers to a child
 * view that was present.
 */
public final class ActivityBillReimburseAddBinding implements ViewBinding {
  /**
   * Reached by callers only through getRoot. bind's cast makes it a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout billReimburseAdd;

  @NonNull
  public final YaButton btReimburse;

  @NonNull
  public final LinearLayout formAccount;

  @NonNull
  public final LinearLayout formAmount;

  @NonNull
  public final LinearLayout formDate;

  @NonNull
  public final LinearLayout formRemark;

  @NonNull
  public final ConstraintLayout header;

  /**
   * This is the only ImageView in the binding, and bind looks it up with the ImageView type. If
   * the view with this id is of an unrelated class, the assignment fails with ClassCastException
   * instead of returning null.
   */
  @NonNull
  public final ImageView ivCategory;

  @NonNull
  public final YaTextView tvAccountLabel;

  @NonNull
  public final YaTextView tvAccountValue;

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
  public final YaTextView tvReimburse;

  @NonNull
  public final YaTextView tvRemarkLabel;

  @NonNull
  public final YaTextView tvRemarkValue;

  @NonNull
  public final YaTextView tvTitle;

  /**
   * Only bind invokes this. The twenty-two parameters must stay in the same order as the argument
   * list in bind. Many share the YaTextView type, so the compiler cannot catch two swapped
   * arguments.
   */
  private ActivityBillReimburseAddBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout billReimburseAdd, @NonNull YaButton btReimburse,
      @NonNull LinearLayout formAccount, @NonNull LinearLayout formAmount,
      @NonNull LinearLayout formDate, @NonNull LinearLayout formRemark,
      @NonNull ConstraintLayout header, @NonNull ImageView ivCategory,
      @NonNull YaTextView tvAccountLabel, @NonNull YaTextView tvAccountValue,
      @NonNull YaTextView tvAmount, @NonNull YaTextView tvAmountLabel,
      @NonNull YaTextView tvAmountValue, @NonNull YaTextView tvCategoryName,
      @NonNull YaTextView tvDateLabel, @NonNull YaTextView tvDateValue,
      @NonNull YaTextView tvOriginAmount, @NonNull YaTextView tvReimburse,
      @NonNull YaTextView tvRemarkLabel, @NonNull YaTextView tvRemarkValue,
      @NonNull YaTextView tvTitle) {
    this.rootView = rootView;
    this.billReimburseAdd = billReimburseAdd;
    this.btReimburse = btReimburse;
    this.formAccount = formAccount;
    this.formAmount = formAmount;
    this.formDate = formDate;
    this.formRemark = formRemark;
    this.header = header;
    this.ivCategory = ivCategory;
    this.tvAccountLabel = tvAccountLabel;
    this.tvAccountValue = tvAccountValue;
    this.tvAmount = tvAmount;
    this.tvAmountLabel = tvAmountLabel;
    this.tvAmountValue = tvAmountValue;
    this.tvCategoryName = tvCategoryName;
    this.tvDateLabel = tvDateLabel;
    this.tvDateValue = tvDateValue;
    this.tvOriginAmount = tvOriginAmount;
    this.tvReimburse = tvReimburse;
    this.tvRemarkLabel = tvRemarkLabel;
    this.tvRemarkValue = tvRemarkValue;
    this.tvTitle = tvTitle;
  }

  /**
   * Required by ViewBinding. Returns the root handed to bind.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillReimburseAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root is returned detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillReimburseAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded, so this call always returns the layout's own root.
    // Passing parent still lets the root receive layout params suited to that parent.
    View root = inflater.inflate(R.layout.activity_bill_reimburse_add, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    // Binding happens after the view is attached, so a failed bind leaves the root already in
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityBillReimburseAddBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // A failed lookup breaks out of this block and skips the return, so control reaches the error
    // path only with id set to the first absent view. For example, if iv_category and tv_title are
    // both missing, id stops at R.id.iv_category because its lookup runs earlier.
    missingId: {
      id = R.id.bill_reimburse_add;
      // Searches the descendants of rootView and yields null when the id is absent, which triggers
      // the break below.
      ConstraintLayout billReimburseAdd = ViewBindings.findChildViewById(rootView, id);
      if (billReimburseAdd == null) {
        break missingId;
      }

      id = R.id.bt_reimburse;
      YaButton btReimburse = ViewBindings.findChildViewById(rootView, id);
      if (btReimburse == null) {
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

      id = R.id.tv_reimburse;
      YaTextView tvReimburse = ViewBindings.findChildViewById(rootView, id);
      if (tvReimburse == null) {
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

      // Reached only when all twenty-one lookups have found views. Casting rootView throws
      // ClassCastException if the layout root is not a FrameLayout.
      return new ActivityBillReimburseAddBinding((FrameLayout) rootView, billReimburseAdd,
          btReimburse, formAccount, formAmount, formDate, formRemark, header, ivCategory,
          tvAccountLabel, tvAccountValue, tvAmount, tvAmountLabel, tvAmountValue, tvCategoryName,
          tvDateLabel, tvDateValue, tvOriginAmount, tvReimburse, tvRemarkLabel, tvRemarkValue,
          tvTitle);
    }
    // Resolves the numeric id to a readable resource name, so the message identifies which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is signalled as a NullPointerException carrying that name, not as a null return,
    // so callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
