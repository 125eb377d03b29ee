/*
 * Binds a saving clock-in item: a FrameLayout root containing a ConstraintLayout, a LinearLayout
 * container and three text views for amount, date and title. bind searches each by id in that
 * order, stops at the first absent one and throws with its resource name; only a full set of five
 * reaches the constructor, which stores each reference. inflate creates the view and always ends
 * in bind, so both paths share these checks.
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
import com.calranex.mqjz.ui.widget.YaTextView;

public final class AdapterSavingClockInItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clockInLayout;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final YaTextView tvClockInAmount;

  @NonNull
  public final YaTextView tvClockInDate;

  @NonNull
  public final YaTextView tvClockInTitle;

  @NonNull
  public static AdapterSavingClockInItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSavingClockInItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the parent, when given, as a source of layout params only;
    // the add below runs when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_saving_clock_in_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSavingClockInItemBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds the id that failed and is reported below.
    int id;
    // If clock_in_layout and ll_container exist but tv_clock_in_amount does not, id is left at
    // tv_clock_in_amount, the date and title are never searched, and the message ends in
    // id/tv_clock_in_amount.
    missingId: {
      id = R.id.clock_in_layout;
      ConstraintLayout clockInLayout = ViewBindings.findChildViewById(rootView, id);
      if (clockInLayout == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tv_clock_in_amount;
      YaTextView tvClockInAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvClockInAmount == null) {
        break missingId;
      }

      id = R.id.tv_clock_in_date;
      YaTextView tvClockInDate = ViewBindings.findChildViewById(rootView, id);
      if (tvClockInDate == null) {
        break missingId;
      }

      id = R.id.tv_clock_in_title;
      YaTextView tvClockInTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvClockInTitle == null) {
        break missingId;
      }

      // The FrameLayout cast comes after all five lookups, so a root of another type that has
      // every child passes the checks and then throws ClassCastException.
      return new AdapterSavingClockInItemBinding((FrameLayout) rootView, clockInLayout, llContainer,
          tvClockInAmount, tvClockInDate, tvClockInTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private AdapterSavingClockInItemBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clockInLayout, @NonNull LinearLayout llContainer,
      @NonNull YaTextView tvClockInAmount, @NonNull YaTextView tvClockInDate,
      @NonNull YaTextView tvClockInTitle) {
    this.rootView = rootView;
    this.clockInLayout = clockInLayout;
    this.llContainer = llContainer;
    this.tvClockInAmount = tvClockInAmount;
    this.tvClockInDate = tvClockInDate;
    this.tvClockInTitle = tvClockInTitle;
  }

}
