/*
 * Binds the activity_period_add layout to typed fields, covering twelve required views, most of
 * them FormItem rows plus an add button, a header and a title. inflate builds the view tree and
 * hands its root to bind, and bind can also be used alone on an existing view. bind checks the IDs
 * one at a time and either builds the object from all twelve views or throws a
 * NullPointerException naming the first one absent. Nothing is looked up again after construction.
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

public final class ActivityPeriodAddBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final YaButton btAdd;

  @NonNull
  public final FormItem formAccount;

  @NonNull
  public final FormItem formAmount;

  @NonNull
  public final FormItem formBook;

  @NonNull
  public final FormItem formCategory;

  @NonNull
  public final FormItem formEnd;

  @NonNull
  public final FormItem formRemark;

  @NonNull
  public final FormItem formRepeat;

  @NonNull
  public final FormItem formStart;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ConstraintLayout periodAdd;

  @NonNull
  public final YaTextView tvTitle;

  /**
   * Reachable only from bind, which passes it views that have already been checked non-null. Each
   * argument is stored in the field of the same name.
   */
  private ActivityPeriodAddBinding(@NonNull FrameLayout rootView, @NonNull YaButton btAdd,
      @NonNull FormItem formAccount, @NonNull FormItem formAmount, @NonNull FormItem formBook,
      @NonNull FormItem formCategory, @NonNull FormItem formEnd, @NonNull FormItem formRemark,
      @NonNull FormItem formRepeat, @NonNull FormItem formStart, @NonNull ConstraintLayout header,
      @NonNull ConstraintLayout periodAdd, @NonNull YaTextView tvTitle) {
    this.rootView = rootView;
    this.btAdd = btAdd;
    this.formAccount = formAccount;
    this.formAmount = formAmount;
    this.formBook = formBook;
    this.formCategory = formCategory;
    this.formEnd = formEnd;
    this.formRemark = formRemark;
    this.formRepeat = formRepeat;
    this.formStart = formStart;
    this.header = header;
    this.periodAdd = periodAdd;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPeriodAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout_ attributes on the layout's root do not produce layout params.
    // Callers that need the root sized by its container should use the overload that takes a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPeriodAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is fixed here so that inflate returns the layout's own root, which bind needs. The
    // attach step is done separately below, and only on request.
    View root = inflater.inflate(R.layout.activity_period_add, parent, false);
    // A true attachToParent with a null parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPeriodAddBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // Lookups run in the order listed, and id always holds the most recent one. If both
      // form_amount and form_book were absent, the first break would come after form_amount, so
      // only that ID would be reported.
      id = R.id.bt_add;
      YaButton btAdd = ViewBindings.findChildViewById(rootView, id);
      if (btAdd == null) {
        break missingId;
      }

      id = R.id.form_account;
      FormItem formAccount = ViewBindings.findChildViewById(rootView, id);
      if (formAccount == null) {
        break missingId;
      }

      id = R.id.form_amount;
      FormItem formAmount = ViewBindings.findChildViewById(rootView, id);
      if (formAmount == null) {
        break missingId;
      }

      id = R.id.form_book;
      FormItem formBook = ViewBindings.findChildViewById(rootView, id);
      if (formBook == null) {
        break missingId;
      }

      id = R.id.form_category;
      FormItem formCategory = ViewBindings.findChildViewById(rootView, id);
      if (formCategory == null) {
        break missingId;
      }

      id = R.id.form_end;
      FormItem formEnd = ViewBindings.findChildViewById(rootView, id);
      if (formEnd == null) {
        break missingId;
      }

      id = R.id.form_remark;
      FormItem formRemark = ViewBindings.findChildViewById(rootView, id);
      if (formRemark == null) {
        break missingId;
      }

      id = R.id.form_repeat;
      FormItem formRepeat = ViewBindings.findChildViewById(rootView, id);
      if (formRepeat == null) {
        break missingId;
      }

      id = R.id.form_start;
      FormItem formStart = ViewBindings.findChildViewById(rootView, id);
      if (formStart == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.period_add;
      ConstraintLayout periodAdd = ViewBindings.findChildViewById(rootView, id);
      if (periodAdd == null) {
        break missingId;
      }

      id = R.id.tv_title;
      YaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting rootView to FrameLayout means bind accepts only a view whose root is a
      // FrameLayout. Other roots throw a ClassCastException at this point.
      return new ActivityPeriodAddBinding((FrameLayout) rootView, btAdd, formAccount, formAmount,
          formBook, formCategory, formEnd, formRemark, formRepeat, formStart, header, periodAdd,
          tvTitle);
    }
    // Only a break reaches this line. The resource name replaces the bare integer ID so the error
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
