/*
 * Gives typed access to the views of the activity_bill_export layout: the export button, the month
 * and year chips, the start and end time rows with their texts, the book and record rows, and the
 * page containers. Both inflate overloads create the layout and pass its root to bind. bind must
 * find every required child before the private constructor runs, so a returned binding never has
 * an unset field.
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

public final class ActivityBillExportBinding implements ViewBinding {
  /**
   * getRoot returns this with its FrameLayout type, which is narrower than the View that
   * ViewBinding declares. The cast in bind is what makes that type hold.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final YaButton btExport;

  @NonNull
  public final YaTextView chipMonth;

  @NonNull
  public final YaTextView chipYear;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final LinearLayout llRecord;

  @NonNull
  public final LinearLayout lyBook;

  @NonNull
  public final LinearLayout lyEndTime;

  @NonNull
  public final LinearLayout lyStartTime;

  @NonNull
  public final ConstraintLayout page;

  @NonNull
  public final YaTextView tvEndTime;

  @NonNull
  public final YaTextView tvMultiBook;

  @NonNull
  public final YaTextView tvStartTime;

  @NonNull
  public final YaTextView tvTitle;

  private ActivityBillExportBinding(@NonNull FrameLayout rootView, @NonNull YaButton btExport,
      @NonNull YaTextView chipMonth, @NonNull YaTextView chipYear, @NonNull LinearLayout container,
      @NonNull ConstraintLayout header, @NonNull LinearLayout llRecord,
      @NonNull LinearLayout lyBook, @NonNull LinearLayout lyEndTime,
      @NonNull LinearLayout lyStartTime, @NonNull ConstraintLayout page,
      @NonNull YaTextView tvEndTime, @NonNull YaTextView tvMultiBook,
      @NonNull YaTextView tvStartTime, @NonNull YaTextView tvTitle) {
    this.rootView = rootView;
    this.btExport = btExport;
    this.chipMonth = chipMonth;
    this.chipYear = chipYear;
    this.container = container;
    this.header = header;
    this.llRecord = llRecord;
    this.lyBook = lyBook;
    this.lyEndTime = lyEndTime;
    this.lyStartTime = lyStartTime;
    this.page = page;
    this.tvEndTime = tvEndTime;
    this.tvMultiBook = tvMultiBook;
    this.tvStartTime = tvStartTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root's own layout attributes produce no layout params, and nothing is
   * attached. The caller has to place getRoot somewhere itself.
   */
  @NonNull
  public static ActivityBillExportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to LayoutInflater only to build matching layout params, and the
   * inflater's attach flag is fixed at false. Attaching is done by addView here instead, so
   * passing true with a null parent fails with a NullPointerException.
   */
  @NonNull
  public static ActivityBillExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bill_export, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the addView, so when a child is missing the exception is thrown with the
    // root already attached to parent.
    return bind(root);
  }

  /**
   * Looks up the fourteen children in field order with ViewBindings.findChildViewById, which
   * searches below rootView rather than matching rootView itself. id is reassigned before each
   * lookup, so it always names the view being searched when a null ends the block.
   */
  @NonNull
  public static ActivityBillExportBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception below.
    int id;
    missingId: {
      id = R.id.bt_export;
      YaButton btExport = ViewBindings.findChildViewById(rootView, id);
      if (btExport == null) {
        break missingId;
      }

      id = R.id.chip_month;
      YaTextView chipMonth = ViewBindings.findChildViewById(rootView, id);
      if (chipMonth == null) {
        break missingId;
      }

      id = R.id.chip_year;
      YaTextView chipYear = ViewBindings.findChildViewById(rootView, id);
      if (chipYear == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ll_record;
      LinearLayout llRecord = ViewBindings.findChildViewById(rootView, id);
      if (llRecord == null) {
        break missingId;
      }

      id = R.id.ly_book;
      LinearLayout lyBook = ViewBindings.findChildViewById(rootView, id);
      if (lyBook == null) {
        break missingId;
      }

      id = R.id.ly_end_time;
      LinearLayout lyEndTime = ViewBindings.findChildViewById(rootView, id);
      if (lyEndTime == null) {
        break missingId;
      }

      id = R.id.ly_start_time;
      LinearLayout lyStartTime = ViewBindings.findChildViewById(rootView, id);
      if (lyStartTime == null) {
        break missingId;
      }

      id = R.id.page;
      ConstraintLayout page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      YaTextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_multi_book;
      YaTextView tvMultiBook = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiBook == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      YaTextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      YaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. The cast throws ClassCastException if the
      // layout's root is not a FrameLayout.
      return new ActivityBillExportBinding((FrameLayout) rootView, btExport, chipMonth, chipYear,
          container, header, llRecord, lyBook, lyEndTime, lyStartTime, page, tvEndTime, tvMultiBook,
          tvStartTime, tvTitle);
    }
    // Example: if bt_export is found but chip_month is not, id still holds R.id.chip_month.
    // getResourceName turns it into a package:type/entry name ending in id/chip_month, which the
    // message below appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
