/*
 * Holds typed references to the views of the adapter_saving_header layout, whose root is a
 * LinearLayout containing two FrameLayouts and nine YaTextViews. Both inflate methods end in bind,
 * and bind can also be called on a view tree that already exists. bind looks up the eleven
 * children by id in a fixed order. It either builds the binding from all of them or throws, naming
 * the first id it could not find. Every field is final, so a binding keeps the same view instances
 * for its whole life.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.widget.YaTextView;

public final class AdapterSavingHeaderBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot. It is the same view that bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout lyPercent;

  @NonNull
  public final FrameLayout lyPercentCore;

  @NonNull
  public final YaTextView tvGoAppWidget;

  @NonNull
  public final YaTextView tvName;

  @NonNull
  public final YaTextView tvRangeTime;

  @NonNull
  public final YaTextView tvRecordCount;

  @NonNull
  public final YaTextView tvRecordName;

  @NonNull
  public final YaTextView tvRemainDay;

  @NonNull
  public final YaTextView tvStoredAmount;

  @NonNull
  public final YaTextView tvTargetAmount;

  @NonNull
  public final YaTextView tvType;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private AdapterSavingHeaderBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout lyPercent,
      @NonNull FrameLayout lyPercentCore, @NonNull YaTextView tvGoAppWidget,
      @NonNull YaTextView tvName, @NonNull YaTextView tvRangeTime, @NonNull YaTextView tvRecordCount,
      @NonNull YaTextView tvRecordName, @NonNull YaTextView tvRemainDay,
      @NonNull YaTextView tvStoredAmount, @NonNull YaTextView tvTargetAmount,
      @NonNull YaTextView tvType) {
    this.rootView = rootView;
    this.lyPercent = lyPercent;
    this.lyPercentCore = lyPercentCore;
    this.tvGoAppWidget = tvGoAppWidget;
    this.tvName = tvName;
    this.tvRangeTime = tvRangeTime;
    this.tvRecordCount = tvRecordCount;
    this.tvRecordName = tvRecordName;
    this.tvRemainDay = tvRemainDay;
    this.tvStoredAmount = tvStoredAmount;
    this.tvTargetAmount = tvTargetAmount;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is attached nowhere.
   */
  @NonNull
  public static AdapterSavingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is handed to LayoutInflater only so the root gets layout params that suit
   * that parent. Attaching is done separately below.
   */
  @NonNull
  public static AdapterSavingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_saving_header, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, or the cast in the return throws ClassCastException after
   * every lookup has passed.
   */
  @NonNull
  public static AdapterSavingHeaderBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    // Each break leaves this block with id still holding the lookup that failed, skips the
    // constructor and falls through to the throw below.
    missingId: {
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

      id = R.id.tv_go_app_widget;
      YaTextView tvGoAppWidget = ViewBindings.findChildViewById(rootView, id);
      if (tvGoAppWidget == null) {
        break missingId;
      }

      id = R.id.tv_name;
      YaTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_range_time;
      YaTextView tvRangeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRangeTime == null) {
        break missingId;
      }

      id = R.id.tv_record_count;
      YaTextView tvRecordCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordCount == null) {
        break missingId;
      }

      id = R.id.tv_record_name;
      YaTextView tvRecordName = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordName == null) {
        break missingId;
      }

      id = R.id.tv_remain_day;
      YaTextView tvRemainDay = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainDay == null) {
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

      // Reached only when all eleven lookups found a view, so no constructor argument is null.
      return new AdapterSavingHeaderBinding((LinearLayout) rootView, lyPercent, lyPercentCore,
          tvGoAppWidget, tvName, tvRangeTime, tvRecordCount, tvRecordName, tvRemainDay,
          tvStoredAmount, tvTargetAmount, tvType);
    }
    // getResourceName turns the numeric id into its full resource name for the message. Only the
    // first missing view in lookup order is reported: if tv_name and tv_type are both absent, the
    // error names tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
