/*
 * Holds typed references to the views of the dialog_datetime_picker layout, so callers reach the
 * calendar, the time picker, the month and year arrows, the header and the action buttons without
 * repeated lookups. Callers either inflate the layout through one of the two inflate methods or
 * pass an already inflated root to bind. Both paths end in bind, which looks up all thirteen child
 * views and builds the instance through the private constructor. Every reference is final and set
 * once, so a binding always reflects the view tree it was bound to, and a missing child makes bind
 * throw rather than return a partial binding.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haibin.calendarview.CalendarView;
import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.widget.TimeView;
import com.calranex.mqjz.ui.widget.YaButton;
import com.calranex.mqjz.ui.widget.YaTextView;

@SuppressWarnings("all")
public final class DialogDatetimePickerBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it receives to FrameLayout, so the layout's top
   * element must be a FrameLayout or the cast throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final YaButton btCancel;

  @NonNull
  public final YaButton btConfirm;

  @NonNull
  public final YaTextView btEmpty;

  @NonNull
  public final ImageView btMonthLeft;

  @NonNull
  public final ImageView btMonthRight;

  @NonNull
  public final YaTextView btTime;

  @NonNull
  public final ImageView btYearLeft;

  @NonNull
  public final ImageView btYearRight;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TimeView timeView;

  @NonNull
  public final ConstraintLayout timeViewWrap;

  @NonNull
  public final YaTextView tvYearMonth;

  /**
   * Only reached from bind after every lookup found its view, so none of these arguments is null.
   */
  private DialogDatetimePickerBinding(@NonNull FrameLayout rootView, @NonNull YaButton btCancel,
      @NonNull YaButton btConfirm, @NonNull YaTextView btEmpty, @NonNull ImageView btMonthLeft,
      @NonNull ImageView btMonthRight, @NonNull YaTextView btTime, @NonNull ImageView btYearLeft,
      @NonNull ImageView btYearRight, @NonNull CalendarView calendarView,
      @NonNull LinearLayout header, @NonNull TimeView timeView,
      @NonNull ConstraintLayout timeViewWrap, @NonNull YaTextView tvYearMonth) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btConfirm = btConfirm;
    this.btEmpty = btEmpty;
    this.btMonthLeft = btMonthLeft;
    this.btMonthRight = btMonthRight;
    this.btTime = btTime;
    this.btYearLeft = btYearLeft;
    this.btYearRight = btYearRight;
    this.calendarView = calendarView;
    this.header = header;
    this.timeView = timeView;
    this.timeViewWrap = timeViewWrap;
    this.tvYearMonth = tvYearMonth;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout that was passed to bind; this is the view a dialog or parent
    // should display.
    return rootView;
  }

  @NonNull
  public static DialogDatetimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root is left detached and its layout
    // attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDatetimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout parameters, and attaching is always
    // deferred to addView below; when attachToParent is true, parent must not be null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_datetime_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths finish in bind, so freshly inflated layouts get the same missing-view
    // check as views bound directly.
    return bind(root);
  }

  @NonNull
  public static DialogDatetimePickerBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and throw.
    int id;
    // id is reassigned before each lookup, so when a lookup returns null and the break leaves the
    // block, id still names the missing view; lookups run in a fixed order, so if both bt_time and
    // header were absent, only bt_time would be reported.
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

      id = R.id.bt_empty;
      YaTextView btEmpty = ViewBindings.findChildViewById(rootView, id);
      if (btEmpty == null) {
        break missingId;
      }

      id = R.id.bt_month_left;
      ImageView btMonthLeft = ViewBindings.findChildViewById(rootView, id);
      if (btMonthLeft == null) {
        break missingId;
      }

      id = R.id.bt_month_right;
      ImageView btMonthRight = ViewBindings.findChildViewById(rootView, id);
      if (btMonthRight == null) {
        break missingId;
      }

      id = R.id.bt_time;
      YaTextView btTime = ViewBindings.findChildViewById(rootView, id);
      if (btTime == null) {
        break missingId;
      }

      id = R.id.bt_year_left;
      ImageView btYearLeft = ViewBindings.findChildViewById(rootView, id);
      if (btYearLeft == null) {
        break missingId;
      }

      id = R.id.bt_year_right;
      ImageView btYearRight = ViewBindings.findChildViewById(rootView, id);
      if (btYearRight == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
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

      id = R.id.tv_year_month;
      YaTextView tvYearMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvYearMonth == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned views.
      return new DialogDatetimePickerBinding((FrameLayout) rootView, btCancel, btConfirm, btEmpty,
          btMonthLeft, btMonthRight, btTime, btYearLeft, btYearRight, calendarView, header,
          timeView, timeViewWrap, tvYearMonth);
    }
    // Turns the numeric id into its resource name, in the package:id/name form, so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException at bind time rather than later, when a field
    // would first be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
