/*
 * Holds typed references to the views of the activity_saving_clock_in_detail layout: a FrameLayout
 * root with three YaTextView actions, two ConstraintLayout sections and a RecyclerView. Callers
 * get an instance through inflate, which builds the view tree and passes it to bind, or they call
 * bind directly on a tree they already have. bind looks up each required id in turn and constructs
 * the object only once all six are found, so an instance never holds a null view.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.widget.YaTextView;

public final class ActivitySavingClockInDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final YaTextView btDelete;

  @NonNull
  public final YaTextView btEdit;

  @NonNull
  public final YaTextView btShare;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ConstraintLayout savingDetail;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked each
   * view for null.
   */
  private ActivitySavingClockInDetailBinding(@NonNull FrameLayout rootView,
      @NonNull YaTextView btDelete, @NonNull YaTextView btEdit, @NonNull YaTextView btShare,
      @NonNull ConstraintLayout header, @NonNull RecyclerView recycler,
      @NonNull ConstraintLayout savingDetail) {
    this.rootView = rootView;
    this.btDelete = btDelete;
    this.btEdit = btEdit;
    this.btShare = btShare;
    this.header = header;
    this.recycler = recycler;
    this.savingDetail = savingDetail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySavingClockInDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySavingClockInDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the root
    // from parent without adding it. The addView call below then does the attaching, and it needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_saving_clock_in_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySavingClockInDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // Do not modify!
    // CHECKSTYLE:OFF
    int id;
    // id is assigned before every lookup, so when a break leaves this block it still holds the id
    // that failed. The first missing view in this order is the one reported: with both bt_edit and
    // recycler absent, the message names bt_edit.
    missingId: {
      id = R.id.bt_delete;
      YaTextView btDelete = ViewBindings.findChildViewById(rootView, id);
      if (btDelete == null) {
        break missingId;
      }

      id = R.id.bt_edit;
      YaTextView btEdit = ViewBindings.findChildViewById(rootView, id);
      if (btEdit == null) {
        break missingId;
      }

      id = R.id.bt_share;
      YaTextView btShare = ViewBindings.findChildViewById(rootView, id);
      if (btShare == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.saving_detail;
      ConstraintLayout savingDetail = ViewBindings.findChildViewById(rootView, id);
      if (savingDetail == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ActivitySavingClockInDetailBinding((FrameLayout) rootView, btDelete, btEdit,
          btShare, header, recycler, savingDetail);
    }
    // Turns the failing id into its resource name, such as "com.calranex.mqjz:id/bt_edit", for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    // CHECKSTYLE:ON
  }
}
