/*
 * Gives typed access to the views of the activity_bill_export_record layout: a delete-all text
 * view, a RecyclerView, and the header, page and container layouts around them. Either inflate
 * overload inflates the layout and passes its root to bind. bind finds all six children before the
 * private constructor stores them, so each public field is set whenever a binding exists.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.widget.YaTextView;

public final class ActivityBillExportRecordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final YaTextView btDeleteAll;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ConstraintLayout page;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final YaTextView tvTitle;

  private ActivityBillExportRecordBinding(@NonNull FrameLayout rootView,
      @NonNull YaTextView btDeleteAll, @NonNull LinearLayout container,
      @NonNull ConstraintLayout header, @NonNull ConstraintLayout page,
      @NonNull RecyclerView recycler, @NonNull YaTextView tvTitle) {
    this.rootView = rootView;
    this.btDeleteAll = btDeleteAll;
    this.container = container;
    this.header = header;
    this.page = page;
    this.recycler = recycler;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the caller must add getRoot to a view hierarchy.
   */
  @NonNull
  public static ActivityBillExportRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent to get layout params, but never lets the inflater attach. addView
   * attaches afterwards when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static ActivityBillExportRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bill_export_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks bt_delete_all, container, header, page, recycler and tv_title in that order and stops
   * at the first null. Only the earliest missing id is reported, even if several are absent.
   */
  @NonNull
  public static ActivityBillExportRecordBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception below.
    int id;
    missingId: {
      id = R.id.bt_delete_all;
      YaTextView btDeleteAll = ViewBindings.findChildViewById(rootView, id);
      if (btDeleteAll == null) {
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

      id = R.id.page;
      ConstraintLayout page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_title;
      YaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to FrameLayout here, after every lookup, so a layout with another root
      // type fails with ClassCastException.
      return new ActivityBillExportRecordBinding((FrameLayout) rootView, btDeleteAll, container,
          header, page, recycler, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
