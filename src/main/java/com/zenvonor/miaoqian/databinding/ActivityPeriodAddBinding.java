/*
 * Binds the activity_period_add layout to typed fields. inflate builds the view tree and hands its
 * root to bind. bind looks up eleven views by id: eight FormItem rows, a YaButton, a header
 * ConstraintLayout and a title YaTextView. It passes them with the root to the private
 * constructor. If any id is absent, bind throws a NullPointerException with that id's resource
 * name, and no binding is created.
 */
package com.zenvonor.miaoqian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvonor.miaoqian.AppResources;
import com.zenvonor.miaoqian.ui.widget.FormItem;
import com.zenvonor.miaoqian.ui.widget.YaButton;
import com.zenvonor.miaoqian.ui.widget.YaTextView;

/**
 * header is found by id rather than taken from the root, so it must be a descendant of rootView
 * for bind to succeed.
 */
public final class ActivityPeriodAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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
  public final YaTextView tvTitle;

  private ActivityPeriodAddBinding(@NonNull ConstraintLayout rootView, @NonNull YaButton btAdd,
      @NonNull FormItem formAccount, @NonNull FormItem formAmount, @NonNull FormItem formBook,
      @NonNull FormItem formCategory, @NonNull FormItem formEnd, @NonNull FormItem formRemark,
      @NonNull FormItem formRepeat, @NonNull FormItem formStart,
      @NonNull ConstraintLayout header, @NonNull YaTextView tvTitle) {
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
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPeriodAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPeriodAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned root is the inflated view and not the parent.
    // When attaching is asked for, the root is added by hand on the next lines.
    View root = inflater.inflate(AppResources.layout.activity_period_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, bt_add first and tv_title last, and stop at the first null. For a
   * layout missing both form_end and form_start, lookups succeed through form_category, then
   * form_end returns null. The exception names form_end, and form_remark and the later ids are
   * never searched.
   */
  @NonNull
  public static ActivityPeriodAddBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id still naming it.
    int id;
    missingId: {
      id = AppResources.id.bt_add;
      YaButton btAdd = ViewBindings.findChildViewById(rootView, id);
      if (btAdd == null) {
        break missingId;
      }

      id = AppResources.id.form_account;
      // The result is cast to the declared type on assignment. A view with this id but another
      // class, such as a plain layout under form_account, throws ClassCastException here rather
      // than returning null.
      FormItem formAccount = ViewBindings.findChildViewById(rootView, id);
      if (formAccount == null) {
        break missingId;
      }

      id = AppResources.id.form_amount;
      FormItem formAmount = ViewBindings.findChildViewById(rootView, id);
      if (formAmount == null) {
        break missingId;
      }

      id = AppResources.id.form_book;
      FormItem formBook = ViewBindings.findChildViewById(rootView, id);
      if (formBook == null) {
        break missingId;
      }

      id = AppResources.id.form_category;
      FormItem formCategory = ViewBindings.findChildViewById(rootView, id);
      if (formCategory == null) {
        break missingId;
      }

      id = AppResources.id.form_end;
      FormItem formEnd = ViewBindings.findChildViewById(rootView, id);
      if (formEnd == null) {
        break missingId;
      }

      id = AppResources.id.form_remark;
      FormItem formRemark = ViewBindings.findChildViewById(rootView, id);
      if (formRemark == null) {
        break missingId;
      }

      id = AppResources.id.form_repeat;
      FormItem formRepeat = ViewBindings.findChildViewById(rootView, id);
      if (formRepeat == null) {
        break missingId;
      }

      id = AppResources.id.form_start;
      FormItem formStart = ViewBindings.findChildViewById(rootView, id);
      if (formStart == null) {
        break missingId;
      }

      id = AppResources.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = AppResources.id.tv_title;
      YaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all eleven lookups pass, so a missing child is reported before
      // a root that is not a ConstraintLayout would fail.
      return new ActivityPeriodAddBinding((ConstraintLayout) rootView, btAdd, formAccount, formAmount,
          formBook, formCategory, formEnd, formRemark, formRepeat, formStart, header, tvTitle);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
