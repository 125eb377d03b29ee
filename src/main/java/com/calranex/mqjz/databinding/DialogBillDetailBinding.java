/*
 * Wraps the bill detail dialog layout, whose root is a LinearLayout, in an object that holds typed
 * references to its fifteen child views. Either inflate overload builds the view tree from
 * R.layout.dialog_bill_detail and passes its root to bind. bind looks up every child by id in a
 * fixed order and calls the private constructor only after all lookups succeed, so a returned
 * instance has no null fields. Callers keep the instance, read the public final fields directly,
 * and use getRoot for the top-level view.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.widget.InfoItem;
import com.calranex.mqjz.ui.widget.YaButton;
import com.calranex.mqjz.ui.widget.YaTextView;

public final class DialogBillDetailBinding implements ViewBinding {
  /**
   * The top-level view is kept private and reached only through getRoot; the child references
   * below are public final fields, each assigned once in the constructor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btClose;

  @NonNull
  public final YaButton btDelete;

  @NonNull
  public final YaButton btEdit;

  @NonNull
  public final YaButton btReimburse;

  @NonNull
  public final InfoItem infoAccount;

  @NonNull
  public final InfoItem infoBook;

  @NonNull
  public final InfoItem infoDate;

  @NonNull
  public final InfoItem infoRecordType;

  @NonNull
  public final InfoItem infoReimburse;

  @NonNull
  public final InfoItem infoType;

  @NonNull
  public final ImageView ivCategory;

  @NonNull
  public final YaTextView tvAmount;

  @NonNull
  public final YaTextView tvCategoryName;

  @NonNull
  public final YaTextView tvRemark;

  @NonNull
  public final YaTextView tvShowAmount;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null; the constructor itself checks nothing.
   */
  private DialogBillDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btClose,
      @NonNull YaButton btDelete, @NonNull YaButton btEdit, @NonNull YaButton btReimburse,
      @NonNull InfoItem infoAccount, @NonNull InfoItem infoBook, @NonNull InfoItem infoDate,
      @NonNull InfoItem infoRecordType, @NonNull InfoItem infoReimburse, @NonNull InfoItem infoType,
      @NonNull ImageView ivCategory, @NonNull YaTextView tvAmount,
      @NonNull YaTextView tvCategoryName, @NonNull YaTextView tvRemark,
      @NonNull YaTextView tvShowAmount) {
    this.rootView = rootView;
    this.btClose = btClose;
    this.btDelete = btDelete;
    this.btEdit = btEdit;
    this.btReimburse = btReimburse;
    this.infoAccount = infoAccount;
    this.infoBook = infoBook;
    this.infoDate = infoDate;
    this.infoRecordType = infoRecordType;
    this.infoReimburse = infoReimburse;
    this.infoType = infoType;
    this.ivCategory = ivCategory;
    this.tvAmount = tvAmount;
    this.tvCategoryName = tvCategoryName;
    this.tvRemark = tvRemark;
    this.tvShowAmount = tvShowAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout object that bind cast and stored.
    return rootView;
  }

  /**
   * With a null parent and no attaching, the inflated root gets no layout params from a parent,
   * and the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static DialogBillDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBillDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params suited to the
    // parent without adding the view. With attachToRoot true, inflate would return parent instead
    // of the layout's own root, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.dialog_bill_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds all the required ids, so it also works on a view that was
   * already inflated. The root must be a LinearLayout, because the constructor call casts it.
   */
  @NonNull
  public static DialogBillDetailBinding bind(@NonNull View rootView) {
    // On the first missing child view, id still holds its id for the error message.
    int id;
    // A null lookup leaves this labeled block with break. The block ends in a return, so the code
    // after it runs only when a view is missing.
    missingId: {
      // Lookups run in the order of the fields. For example, if bt_edit and tv_remark were both
      // absent, the exception would name bt_edit because it is checked first.
      id = R.id.bt_close;
      ImageButton btClose = ViewBindings.findChildViewById(rootView, id);
      if (btClose == null) {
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

      id = R.id.bt_reimburse;
      YaButton btReimburse = ViewBindings.findChildViewById(rootView, id);
      if (btReimburse == null) {
        break missingId;
      }

      id = R.id.info_account;
      InfoItem infoAccount = ViewBindings.findChildViewById(rootView, id);
      if (infoAccount == null) {
        break missingId;
      }

      id = R.id.info_book;
      InfoItem infoBook = ViewBindings.findChildViewById(rootView, id);
      if (infoBook == null) {
        break missingId;
      }

      id = R.id.info_date;
      InfoItem infoDate = ViewBindings.findChildViewById(rootView, id);
      if (infoDate == null) {
        break missingId;
      }

      id = R.id.info_record_type;
      InfoItem infoRecordType = ViewBindings.findChildViewById(rootView, id);
      if (infoRecordType == null) {
        break missingId;
      }

      id = R.id.info_reimburse;
      InfoItem infoReimburse = ViewBindings.findChildViewById(rootView, id);
      if (infoReimburse == null) {
        break missingId;
      }

      id = R.id.info_type;
      InfoItem infoType = ViewBindings.findChildViewById(rootView, id);
      if (infoType == null) {
        break missingId;
      }

      id = R.id.iv_category;
      ImageView ivCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivCategory == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      YaTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_category_name;
      YaTextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      YaTextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_show_amount;
      YaTextView tvShowAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAmount == null) {
        break missingId;
      }

      // The root is cast only after all fifteen lookups succeed, so a root of the wrong type fails
      // with ClassCastException rather than the missing-view message.
      return new DialogBillDetailBinding((LinearLayout) rootView, btClose, btDelete, btEdit,
          btReimburse, infoAccount, infoBook, infoDate, infoRecordType, infoReimburse, infoType,
          ivCategory, tvAmount, tvCategoryName, tvRemark, tvShowAmount);
    }
    // getResourceName gives the full package:type/entry form of the id, so the message shows
    // exactly which entry the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a mismatched layout fail at bind time, not later at the first use of a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
