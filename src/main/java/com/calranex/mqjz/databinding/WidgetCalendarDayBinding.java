/*
 * Provides typed, non-null references to the seven child views of the day calendar layout: four
 * ImageButtons, two RecyclerViews and one YaTextView under a LinearLayout root. inflate inflates
 * the layout and hands the root to bind, and bind can also wrap a view inflated elsewhere. bind
 * checks the children in field order and returns a binding only when all seven exist; otherwise it
 * throws a NullPointerException carrying the resource name of the first one not found. The binding
 * only holds references and sets no adapters or listeners on the views.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.widget.YaTextView;

public final class WidgetCalendarDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btMonthLeft;

  @NonNull
  public final ImageButton btMonthRight;

  @NonNull
  public final ImageButton btYearLeft;

  @NonNull
  public final ImageButton btYearRight;

  @NonNull
  public final RecyclerView recyclerDays;

  @NonNull
  public final RecyclerView recyclerWeek;

  @NonNull
  public final YaTextView tvYearMonth;

  private WidgetCalendarDayBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btMonthLeft, @NonNull ImageButton btMonthRight,
      @NonNull ImageButton btYearLeft, @NonNull ImageButton btYearRight,
      @NonNull RecyclerView recyclerDays, @NonNull RecyclerView recyclerWeek,
      @NonNull YaTextView tvYearMonth) {
    this.rootView = rootView;
    this.btMonthLeft = btMonthLeft;
    this.btMonthRight = btMonthRight;
    this.btYearLeft = btYearLeft;
    this.btYearRight = btYearRight;
    this.recyclerDays = recyclerDays;
    this.recyclerWeek = recyclerWeek;
    this.tvYearMonth = tvYearMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCalendarDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCalendarDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without attaching the root, and attaching happens below
    // through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_calendar_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCalendarDayBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Lookups follow field order: bt_month_left, bt_month_right, bt_year_left, bt_year_right,
    // recycler_days, recycler_week, tv_year_month; with recycler_week and tv_year_month both
    // absent, the message names recycler_week.
    missingId: {
      id = R.id.bt_month_left;
      ImageButton btMonthLeft = ViewBindings.findChildViewById(rootView, id);
      if (btMonthLeft == null) {
        break missingId;
      }

      id = R.id.bt_month_right;
      ImageButton btMonthRight = ViewBindings.findChildViewById(rootView, id);
      if (btMonthRight == null) {
        break missingId;
      }

      id = R.id.bt_year_left;
      ImageButton btYearLeft = ViewBindings.findChildViewById(rootView, id);
      if (btYearLeft == null) {
        break missingId;
      }

      id = R.id.bt_year_right;
      ImageButton btYearRight = ViewBindings.findChildViewById(rootView, id);
      if (btYearRight == null) {
        break missingId;
      }

      id = R.id.recycler_days;
      RecyclerView recyclerDays = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDays == null) {
        break missingId;
      }

      id = R.id.recycler_week;
      RecyclerView recyclerWeek = ViewBindings.findChildViewById(rootView, id);
      if (recyclerWeek == null) {
        break missingId;
      }

      id = R.id.tv_year_month;
      YaTextView tvYearMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvYearMonth == null) {
        break missingId;
      }

      // The LinearLayout cast follows the lookups, so a wrong root type shows up as a
      // ClassCastException rather than as a missing id.
      return new WidgetCalendarDayBinding((LinearLayout) rootView, btMonthLeft, btMonthRight,
          btYearLeft, btYearRight, recyclerDays, recyclerWeek, tvYearMonth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
