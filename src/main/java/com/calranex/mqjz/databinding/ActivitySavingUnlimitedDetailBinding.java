/*
 * Provides typed access to the activity_saving_unlimited_detail layout, whose FrameLayout root
 * contains three YaTextView actions, a YaButton, a LinearLayout footer, a RecyclerView and two
 * ConstraintLayouts. inflate builds the tree and passes it to bind. bind resolves the eight
 * required ids in a fixed order and either returns a fully populated binding or throws. Compared
 * with the clock-in detail binding, this one also requires bt_deposit and ll_footer, so both ids
 * must exist in this layout for bind to succeed.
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
import com.calranex.mqjz.ui.widget.YaButton;
import com.calranex.mqjz.ui.widget.YaTextView;

public final class ActivitySavingUnlimitedDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final YaTextView btDelete;

  @NonNull
  public final YaButton btDeposit;

  @NonNull
  public final YaTextView btEdit;

  @NonNull
  public final YaTextView btShare;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final LinearLayout llFooter;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ConstraintLayout savingDetail;

  /**
   * Private; bind is its only caller, so no field of a constructed binding is null.
   */
  private ActivitySavingUnlimitedDetailBinding(@NonNull FrameLayout rootView,
      @NonNull YaTextView btDelete, @NonNull YaButton btDeposit, @NonNull YaTextView btEdit,
      @NonNull YaTextView btShare, @NonNull ConstraintLayout header, @NonNull LinearLayout llFooter,
      @NonNull RecyclerView recycler, @NonNull ConstraintLayout savingDetail) {
    this.rootView = rootView;
    this.btDelete = btDelete;
    this.btDeposit = btDeposit;
    this.btEdit = btEdit;
    this.btShare = btShare;
    this.header = header;
    this.llFooter = llFooter;
    this.recycler = recycler;
    this.savingDetail = savingDetail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySavingUnlimitedDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no layout params from a parent and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySavingUnlimitedDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets parent generate the root's layout
    // params and leaves attaching to the addView call below. That call throws if attachToParent is
    // true and parent is null.
    View root = inflater.inflate(R.layout.activity_saving_unlimited_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySavingUnlimitedDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // Do not modify!
    // CHECKSTYLE:OFF
    int id;
    // Each lookup first stores its id, so the code after this block can report which one failed.
    // Lookups stop at the first null: with ll_footer and recycler both missing, only ll_footer is
    // reported and the recycler lookup never happens.
    missingId: {
      id = R.id.bt_delete;
      YaTextView btDelete = ViewBindings.findChildViewById(rootView, id);
      if (btDelete == null) {
        break missingId;
      }

      id = R.id.bt_deposit;
      YaButton btDeposit = ViewBindings.findChildViewById(rootView, id);
      if (btDeposit == null) {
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

      id = R.id.ll_footer;
      LinearLayout llFooter = ViewBindings.findChildViewById(rootView, id);
      if (llFooter == null) {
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

      // The cast assumes the inflated root is a FrameLayout, matching getRoot's return type; a
      // different root type throws ClassCastException.
      return new ActivitySavingUnlimitedDetailBinding((FrameLayout) rootView, btDelete, btDeposit,
          btEdit, btShare, header, llFooter, recycler, savingDetail);
    }
    // getResourceName turns the numeric id into a readable name such as
    // "com.calranex.mqjz:id/ll_footer".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    // CHECKSTYLE:ON
  }
}
