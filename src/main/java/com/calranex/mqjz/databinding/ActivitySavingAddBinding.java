/*
 * Holds typed references to the views of the activity_saving_add layout, so callers reach each one
 * without their own ID lookups. inflate builds the tree from that layout, optionally attaches it
 * to a parent, and passes the root to bind. bind looks up nineteen children by ID in a fixed order
 * and constructs the binding, or throws naming the first missing one. Here the root must be a
 * FrameLayout, and savingAdd is a separate ConstraintLayout found among its descendants, not the
 * root itself.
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

public final class ActivitySavingAddBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; bind casts it to FrameLayout after all lookups
   * succeed.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final YaButton btnSubmit;

  @NonNull
  public final RecyclerView cycleRecycler;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final LinearLayout llCycle;

  @NonNull
  public final LinearLayout llCycleAmount;

  @NonNull
  public final LinearLayout llDuration;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llStartDate;

  /**
   * Unlike the root, this is a descendant found by the saving_add ID, so it is a different view
   * from rootView.
   */
  @NonNull
  public final ConstraintLayout savingAdd;

  @NonNull
  public final YaTextView tvCategoryName;

  @NonNull
  public final YaTextView tvCycleAmount;

  @NonNull
  public final YaTextView tvCycleAmountLabel;

  @NonNull
  public final YaTextView tvCycleUnit;

  @NonNull
  public final YaTextView tvDuration;

  @NonNull
  public final YaTextView tvEndTime;

  @NonNull
  public final YaTextView tvName;

  @NonNull
  public final YaTextView tvStartTime;

  @NonNull
  public final YaTextView tvTips;

  @NonNull
  public final YaTextView tvTitle;

  /**
   * Private, so the only way in is bind, which has already rejected any null view before calling.
   */
  private ActivitySavingAddBinding(@NonNull FrameLayout rootView, @NonNull YaButton btnSubmit,
      @NonNull RecyclerView cycleRecycler, @NonNull ConstraintLayout header,
      @NonNull LinearLayout llCycle, @NonNull LinearLayout llCycleAmount,
      @NonNull LinearLayout llDuration, @NonNull LinearLayout llName,
      @NonNull LinearLayout llStartDate, @NonNull ConstraintLayout savingAdd,
      @NonNull YaTextView tvCategoryName, @NonNull YaTextView tvCycleAmount,
      @NonNull YaTextView tvCycleAmountLabel, @NonNull YaTextView tvCycleUnit,
      @NonNull YaTextView tvDuration, @NonNull YaTextView tvEndTime, @NonNull YaTextView tvName,
      @NonNull YaTextView tvStartTime, @NonNull YaTextView tvTips, @NonNull YaTextView tvTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.cycleRecycler = cycleRecycler;
    this.header = header;
    this.llCycle = llCycle;
    this.llCycleAmount = llCycleAmount;
    this.llDuration = llDuration;
    this.llName = llName;
    this.llStartDate = llStartDate;
    this.savingAdd = savingAdd;
    this.tvCategoryName = tvCategoryName;
    this.tvCycleAmount = tvCycleAmount;
    this.tvCycleAmountLabel = tvCycleAmountLabel;
    this.tvCycleUnit = tvCycleUnit;
    this.tvDuration = tvDuration;
    this.tvEndTime = tvEndTime;
    this.tvName = tvName;
    this.tvStartTime = tvStartTime;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the stored root as a FrameLayout, matching the cast done in bind.
    return rootView;
  }

  @NonNull
  public static ActivitySavingAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root's layout params are not resolved
    // against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySavingAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's own root, which
    // bind needs. With true, LayoutInflater would return the parent instead.
    View root = inflater.inflate(R.layout.activity_saving_add, parent, false);
    // Attachment is done by hand here; parent must be non-null whenever attachToParent is true,
    // since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySavingAddBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id just before each search means that a break out of this labelled block leaves id
    // holding the ID that failed. Later lookups are skipped once one misses.
    missingId: {
      id = R.id.btn_submit;
      YaButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cycle_recycler;
      RecyclerView cycleRecycler = ViewBindings.findChildViewById(rootView, id);
      if (cycleRecycler == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ll_cycle;
      LinearLayout llCycle = ViewBindings.findChildViewById(rootView, id);
      if (llCycle == null) {
        break missingId;
      }

      id = R.id.ll_cycle_amount;
      LinearLayout llCycleAmount = ViewBindings.findChildViewById(rootView, id);
      if (llCycleAmount == null) {
        break missingId;
      }

      id = R.id.ll_duration;
      LinearLayout llDuration = ViewBindings.findChildViewById(rootView, id);
      if (llDuration == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_start_date;
      LinearLayout llStartDate = ViewBindings.findChildViewById(rootView, id);
      if (llStartDate == null) {
        break missingId;
      }

      // This ID is searched below the root like the others; if the root itself carried it, this
      // lookup would not be expected to return it.
      id = R.id.saving_add;
      ConstraintLayout savingAdd = ViewBindings.findChildViewById(rootView, id);
      if (savingAdd == null) {
        break missingId;
      }

      id = R.id.tv_category_name;
      YaTextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tv_cycle_amount;
      YaTextView tvCycleAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCycleAmount == null) {
        break missingId;
      }

      id = R.id.tv_cycle_amount_label;
      YaTextView tvCycleAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCycleAmountLabel == null) {
        break missingId;
      }

      id = R.id.tv_cycle_unit;
      YaTextView tvCycleUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCycleUnit == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      YaTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      YaTextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      YaTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      YaTextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      YaTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      YaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The FrameLayout cast happens only here, after all nineteen lookups. A root of another type
      // passes every lookup and then fails with ClassCastException.
      return new ActivitySavingAddBinding((FrameLayout) rootView, btnSubmit, cycleRecycler, header,
          llCycle, llCycleAmount, llDuration, llName, llStartDate, savingAdd, tvCategoryName,
          tvCycleAmount, tvCycleAmountLabel, tvCycleUnit, tvDuration, tvEndTime, tvName,
          tvStartTime, tvTips, tvTitle);
    }
    // getResourceName turns the saved integer into a readable resource name. For example, if
    // tv_tips is missing, the message ends with the full resource name of tv_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
