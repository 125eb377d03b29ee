/*
 * Gives typed access to the twenty-one views of the floating auto-bill window under a FrameLayout
 * root: six buttons, one image, seven LinearLayout rows and seven text views. Both inflate
 * overloads build R.layout.floating_window_auto_bill and pass it to bind. bind checks each id in
 * turn and either returns a fully populated instance or throws NullPointerException naming the
 * first missing id. Because the constructor is private and only bind calls it, no field of a
 * returned instance is null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.widget.YaButton;
import com.calranex.mqjz.ui.widget.YaTextView;

public final class FloatingWindowAutoBillBinding implements ViewBinding {
  /**
   * This is the root of the inflated tree, returned by getRoot; bind casts the passed view to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final YaButton btCancel;

  /**
   * Bound from its own id, bt_cancel_2. It and btCancel are two distinct required views, and both
   * must exist.
   */
  @NonNull
  public final YaButton btCancel2;

  @NonNull
  public final YaButton btConfirm;

  @NonNull
  public final YaButton btContinue;

  @NonNull
  public final YaButton btDetail;

  @NonNull
  public final YaButton btDraft;

  @NonNull
  public final ImageView ivResource;

  @NonNull
  public final LinearLayout llAccount;

  @NonNull
  public final LinearLayout llAlike;

  @NonNull
  public final LinearLayout llAmount;

  @NonNull
  public final LinearLayout llBook;

  @NonNull
  public final LinearLayout llCategory;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final YaTextView tvAccount;

  @NonNull
  public final YaTextView tvAmount;

  @NonNull
  public final YaTextView tvBook;

  @NonNull
  public final YaTextView tvCategoryLabel;

  @NonNull
  public final YaTextView tvCategoryValue;

  @NonNull
  public final YaTextView tvDate;

  @NonNull
  public final YaTextView tvRemark;

  /**
   * Takes views in the same order bind finds them; each argument has already been checked
   * non-null.
   */
  private FloatingWindowAutoBillBinding(@NonNull FrameLayout rootView, @NonNull YaButton btCancel,
      @NonNull YaButton btCancel2, @NonNull YaButton btConfirm, @NonNull YaButton btContinue,
      @NonNull YaButton btDetail, @NonNull YaButton btDraft, @NonNull ImageView ivResource,
      @NonNull LinearLayout llAccount, @NonNull LinearLayout llAlike,
      @NonNull LinearLayout llAmount, @NonNull LinearLayout llBook,
      @NonNull LinearLayout llCategory, @NonNull LinearLayout llDate,
      @NonNull LinearLayout llRemark, @NonNull YaTextView tvAccount, @NonNull YaTextView tvAmount,
      @NonNull YaTextView tvBook, @NonNull YaTextView tvCategoryLabel,
      @NonNull YaTextView tvCategoryValue, @NonNull YaTextView tvDate,
      @NonNull YaTextView tvRemark) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btCancel2 = btCancel2;
    this.btConfirm = btConfirm;
    this.btContinue = btContinue;
    this.btDetail = btDetail;
    this.btDraft = btDraft;
    this.ivResource = ivResource;
    this.llAccount = llAccount;
    this.llAlike = llAlike;
    this.llAmount = llAmount;
    this.llBook = llBook;
    this.llCategory = llCategory;
    this.llDate = llDate;
    this.llRemark = llRemark;
    this.tvAccount = tvAccount;
    this.tvAmount = tvAmount;
    this.tvBook = tvBook;
    this.tvCategoryLabel = tvCategoryLabel;
    this.tvCategoryValue = tvCategoryValue;
    this.tvDate = tvDate;
    this.tvRemark = tvRemark;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout instance on every call.
    return rootView;
  }

  @NonNull
  public static FloatingWindowAutoBillBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes cannot be resolved against a container during
    // inflation, so callers hosting the root set its params themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingWindowAutoBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root. When attachToParent is true,
    // parent must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.floating_window_auto_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view still throws even though the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FloatingWindowAutoBillBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.bt_cancel;
      // Lookups run top to bottom and stop at the first null, so no later view is searched once
      // one is missing. For example, with ll_alike and tv_date both absent, the error names
      // ll_alike.
      YaButton btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_cancel_2;
      YaButton btCancel2 = ViewBindings.findChildViewById(rootView, id);
      if (btCancel2 == null) {
        break missingId;
      }

      id = R.id.bt_confirm;
      YaButton btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.bt_continue;
      YaButton btContinue = ViewBindings.findChildViewById(rootView, id);
      if (btContinue == null) {
        break missingId;
      }

      id = R.id.bt_detail;
      YaButton btDetail = ViewBindings.findChildViewById(rootView, id);
      if (btDetail == null) {
        break missingId;
      }

      id = R.id.bt_draft;
      YaButton btDraft = ViewBindings.findChildViewById(rootView, id);
      if (btDraft == null) {
        break missingId;
      }

      id = R.id.iv_resource;
      // The lookup result is an unchecked generic, and this assignment casts it to ImageView. A
      // view of another type under iv_resource therefore throws ClassCastException here rather
      // than the missing-view error.
      ImageView ivResource = ViewBindings.findChildViewById(rootView, id);
      if (ivResource == null) {
        break missingId;
      }

      id = R.id.ll_account;
      LinearLayout llAccount = ViewBindings.findChildViewById(rootView, id);
      if (llAccount == null) {
        break missingId;
      }

      id = R.id.ll_alike;
      LinearLayout llAlike = ViewBindings.findChildViewById(rootView, id);
      if (llAlike == null) {
        break missingId;
      }

      id = R.id.ll_amount;
      LinearLayout llAmount = ViewBindings.findChildViewById(rootView, id);
      if (llAmount == null) {
        break missingId;
      }

      id = R.id.ll_book;
      LinearLayout llBook = ViewBindings.findChildViewById(rootView, id);
      if (llBook == null) {
        break missingId;
      }

      id = R.id.ll_category;
      LinearLayout llCategory = ViewBindings.findChildViewById(rootView, id);
      if (llCategory == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.ll_remark;
      LinearLayout llRemark = ViewBindings.findChildViewById(rootView, id);
      if (llRemark == null) {
        break missingId;
      }

      id = R.id.tv_account;
      YaTextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      YaTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_book;
      YaTextView tvBook = ViewBindings.findChildViewById(rootView, id);
      if (tvBook == null) {
        break missingId;
      }

      id = R.id.tv_category_label;
      YaTextView tvCategoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryLabel == null) {
        break missingId;
      }

      id = R.id.tv_category_value;
      YaTextView tvCategoryValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryValue == null) {
        break missingId;
      }

      id = R.id.tv_date;
      YaTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      YaTextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups returned non-null views.
      return new FloatingWindowAutoBillBinding((FrameLayout) rootView, btCancel, btCancel2,
          btConfirm, btContinue, btDetail, btDraft, ivResource, llAccount, llAlike, llAmount, llBook,
          llCategory, llDate, llRemark, tvAccount, tvAmount, tvBook, tvCategoryLabel,
          tvCategoryValue, tvDate, tvRemark);
    }
    // The last id assigned before the break is the missing one. getResourceName turns it into a
    // full name, such as one ending in id/tv_remark, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
