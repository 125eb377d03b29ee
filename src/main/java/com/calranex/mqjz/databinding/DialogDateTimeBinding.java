/*
 * Gives typed, non-null access to the views of the dialog_date_time layout. Callers either use an
 * inflate overload, which hands the new root to bind, or call bind on a root they already hold.
 * bind looks up six required children in a fixed order. It passes them, with the root cast to
 * FrameLayout, to the private constructor. All fields are final, so the set of views is fixed once
 * an instance exists.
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
import com.calranex.mqjz.ui.widget.TimeView;
import com.calranex.mqjz.ui.widget.YaButton;
import com.calranex.mqjz.ui.widget.YaTextView;
import com.calranex.mqjz.ui.widget.calendar.CalendarDayView;

public final class DialogDateTimeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final YaButton btCancel;

  @NonNull
  public final YaButton btConfirm;

  @NonNull
  public final YaTextView btTime;

  @NonNull
  public final CalendarDayView calendarDay;

  @NonNull
  public final TimeView timeView;

  @NonNull
  public final ConstraintLayout timeViewWrap;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private DialogDateTimeBinding(@NonNull FrameLayout rootView, @NonNull YaButton btCancel,
      @NonNull YaButton btConfirm, @NonNull YaTextView btTime, @NonNull CalendarDayView calendarDay,
      @NonNull TimeView timeView, @NonNull ConstraintLayout timeViewWrap) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btConfirm = btConfirm;
    this.btTime = btTime;
    this.calendarDay = calendarDay;
    this.timeView = timeView;
    this.timeViewWrap = timeViewWrap;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and stays
   * detached until the caller adds it.
   */
  @NonNull
  public static DialogDateTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDateTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout parameters. Attaching
    // stays false here and is done by addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_date_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDateTimeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required view is missing.
    int id;
    missingId: {
      id = R.id.bt_cancel;
      YaButton btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_confirm;
      YaButton btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.bt_time;
      YaTextView btTime = ViewBindings.findChildViewById(rootView, id);
      if (btTime == null) {
        break missingId;
      }

      id = R.id.calendar_day;
      CalendarDayView calendarDay = ViewBindings.findChildViewById(rootView, id);
      if (calendarDay == null) {
        break missingId;
      }

      id = R.id.time_view;
      TimeView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.time_view_wrap;
      ConstraintLayout timeViewWrap = ViewBindings.findChildViewById(rootView, id);
      if (timeViewWrap == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast requires the layout's root to be a
      // FrameLayout.
      return new DialogDateTimeBinding((FrameLayout) rootView, btCancel, btConfirm, btTime,
          calendarDay, timeView, timeViewWrap);
    }
    // id still holds the last ID tried, so the message names the first missing view in lookup
    // order: if bt_cancel is found but bt_confirm is absent, it reports bt_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
