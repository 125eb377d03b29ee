/*
 * Binds the adapter_bill_calendar_section layout: inflate builds the tree, and bind finds the
 * single CalendarView below the root. bind wraps it, together with the root LinearLayout, in the
 * private constructor. getRoot returns that LinearLayout, and calendarView gives the calendar
 * widget.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haibin.calendarview.CalendarView;
import com.calranex.mqjz.R;

public final class AdapterBillCalendarSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public static AdapterBillCalendarSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBillCalendarSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so parent only lends layout params. The addView below attaches on
    // request and needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_bill_calendar_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private AdapterBillCalendarSectionBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarView calendarView) {
    this.rootView = rootView;
    this.calendarView = calendarView;
  }

  @NonNull
  public static AdapterBillCalendarSectionBinding bind(@NonNull View rootView) {
    int id;
    // calendarView is the only lookup, so a failed bind always names calendarView.
    missingId: {
      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new AdapterBillCalendarSectionBinding((LinearLayout) rootView, calendarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
