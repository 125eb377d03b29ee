/*
 * Binds the views of the bill multi-edit layout to typed fields for the screen that uses it.
 * inflate builds the tree from that layout and calls bind. bind looks up eight required child
 * views by id and, only when all are present, passes them with the root to the private
 * constructor. A missing view stops the lookups at once and becomes an exception naming its
 * resource.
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

public final class ActivityBillMultiEditBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot; its FrameLayout type
   * comes from the cast in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final YaButton btSave;

  @NonNull
  public final FormItem formAccount;

  @NonNull
  public final FormItem formBook;

  @NonNull
  public final FormItem formCategory;

  @NonNull
  public final FormItem formStart;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ConstraintLayout page;

  @NonNull
  public final YaTextView tvTitle;

  /**
   * The argument order must match the call in bind; formAccount, formBook, formCategory and
   * formStart share one type, so swapping two of them would compile but bind the wrong views.
   */
  private ActivityBillMultiEditBinding(@NonNull FrameLayout rootView, @NonNull YaButton btSave,
      @NonNull FormItem formAccount, @NonNull FormItem formBook, @NonNull FormItem formCategory,
      @NonNull FormItem formStart, @NonNull ConstraintLayout header, @NonNull ConstraintLayout page,
      @NonNull YaTextView tvTitle) {
    this.rootView = rootView;
    this.btSave = btSave;
    this.formAccount = formAccount;
    this.formBook = formBook;
    this.formCategory = formCategory;
    this.formStart = formStart;
    this.header = header;
    this.page = page;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillMultiEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither parent layout params nor attachment apply here; the caller must add getRoot() to a
    // container or set it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillMultiEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the inflated root itself, which bind needs, while the parent
    // still supplies layout params when it is non-null.
    View root = inflater.inflate(R.layout.activity_bill_multi_edit, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillMultiEditBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    // The first view not found ends the block, so only that view's id is reported even if later
    // ones are missing too; if form_book is absent, form_category and the rest are never looked
    // up.
    missingId: {
      id = R.id.bt_save;
      YaButton btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.form_account;
      FormItem formAccount = ViewBindings.findChildViewById(rootView, id);
      if (formAccount == null) {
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

      // The root is cast to FrameLayout only after all eight lookups succeed, so a layout whose
      // top element has another type throws ClassCastException here rather than the error below.
      return new ActivityBillMultiEditBinding((FrameLayout) rootView, btSave, formAccount, formBook,
          formCategory, formStart, header, page, tvTitle);
    }
    // getResourceName gives a readable name such as one ending in id/form_book, which is easier to
    // trace than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
