/*
 * Holds typed references to the views of the adapter_saving_item layout, whose root is a
 * SwipeRevealLayout. Under it are a ConstraintLayout, two FrameLayouts, a LinearLayout and nine
 * YaTextViews. Both inflate methods end in bind, which looks up thirteen children by id in a fixed
 * order and reuses the root itself for one more field. A missing child stops the lookups and
 * raises an error naming that id. Once a binding is built, its views never change.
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

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.widget.YaTextView;

public final class AdapterSavingItemBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot. It is the same object as the public swipeRevealLayout
   * field.
   */
  @NonNull
  private final SwipeRevealLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final FrameLayout lyPercent;

  @NonNull
  public final FrameLayout lyPercentCore;

  @NonNull
  public final LinearLayout right;

  /**
   * Filled from the root cast in bind, not from an id lookup, so it and getRoot return one
   * instance.
   */
  @NonNull
  public final SwipeRevealLayout swipeRevealLayout;

  @NonNull
  public final YaTextView tvName;

  @NonNull
  public final YaTextView tvRemainDay;

  @NonNull
  public final YaTextView tvSavingArchived;

  @NonNull
  public final YaTextView tvSavingDelete;

  @NonNull
  public final YaTextView tvSavingDoing;

  @NonNull
  public final YaTextView tvStatus;

  @NonNull
  public final YaTextView tvStoredAmount;

  @NonNull
  public final YaTextView tvTargetAmount;

  @NonNull
  public final YaTextView tvType;

  /**
   * Private, so bind is the only way in. rootView and swipeRevealLayout arrive as the same
   * reference.
   */
  private AdapterSavingItemBinding(@NonNull SwipeRevealLayout rootView,
      @NonNull ConstraintLayout content, @NonNull FrameLayout lyPercent,
      @NonNull FrameLayout lyPercentCore, @NonNull LinearLayout right,
      @NonNull SwipeRevealLayout swipeRevealLayout, @NonNull YaTextView tvName,
      @NonNull YaTextView tvRemainDay, @NonNull YaTextView tvSavingArchived,
      @NonNull YaTextView tvSavingDelete, @NonNull YaTextView tvSavingDoing,
      @NonNull YaTextView tvStatus, @NonNull YaTextView tvStoredAmount,
      @NonNull YaTextView tvTargetAmount, @NonNull YaTextView tvType) {
    this.rootView = rootView;
    this.content = content;
    this.lyPercent = lyPercent;
    this.lyPercentCore = lyPercentCore;
    this.right = right;
    this.swipeRevealLayout = swipeRevealLayout;
    this.tvName = tvName;
    this.tvRemainDay = tvRemainDay;
    this.tvSavingArchived = tvSavingArchived;
    this.tvSavingDelete = tvSavingDelete;
    this.tvSavingDoing = tvSavingDoing;
    this.tvStatus = tvStatus;
    this.tvStoredAmount = tvStoredAmount;
    this.tvTargetAmount = tvTargetAmount;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSavingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when non-null, only shapes the root's layout params during inflation. Adding the root
   * to it happens below.
   */
  @NonNull
  public static AdapterSavingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_saving_item, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of an adapter_saving_item tree, and that root must be a SwipeRevealLayout.
   */
  @NonNull
  public static AdapterSavingItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    // A break exits with id set to the failed lookup and skips straight past the constructor to
    // the throw.
    missingId: {
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.ly_percent;
      FrameLayout lyPercent = ViewBindings.findChildViewById(rootView, id);
      if (lyPercent == null) {
        break missingId;
      }

      id = R.id.ly_percent_core;
      FrameLayout lyPercentCore = ViewBindings.findChildViewById(rootView, id);
      if (lyPercentCore == null) {
        break missingId;
      }

      id = R.id.right;
      LinearLayout right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      // The root takes this field itself, so nothing is searched here and id still holds
      // R.id.right. A root of another type throws ClassCastException rather than the missing-view
      // error.
      SwipeRevealLayout swipeRevealLayout = (SwipeRevealLayout) rootView;

      id = R.id.tv_name;
      YaTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_remain_day;
      YaTextView tvRemainDay = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainDay == null) {
        break missingId;
      }

      id = R.id.tv_saving_archived;
      YaTextView tvSavingArchived = ViewBindings.findChildViewById(rootView, id);
      if (tvSavingArchived == null) {
        break missingId;
      }

      id = R.id.tv_saving_delete;
      YaTextView tvSavingDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvSavingDelete == null) {
        break missingId;
      }

      id = R.id.tv_saving_doing;
      YaTextView tvSavingDoing = ViewBindings.findChildViewById(rootView, id);
      if (tvSavingDoing == null) {
        break missingId;
      }

      id = R.id.tv_status;
      YaTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_stored_amount;
      YaTextView tvStoredAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvStoredAmount == null) {
        break missingId;
      }

      id = R.id.tv_target_amount;
      YaTextView tvTargetAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetAmount == null) {
        break missingId;
      }

      id = R.id.tv_type;
      YaTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Runs only once all thirteen lookups have succeeded. The root is cast a second time for the
      // rootView argument.
      return new AdapterSavingItemBinding((SwipeRevealLayout) rootView, content, lyPercent,
          lyPercentCore, right, swipeRevealLayout, tvName, tvRemainDay, tvSavingArchived,
          tvSavingDelete, tvSavingDoing, tvStatus, tvStoredAmount, tvTargetAmount, tvType);
    }
    // The reported view is the first one missing in lookup order. For example, if right and
    // tv_status are both absent, right is named, because its lookup runs earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
