/*
 * Binds the month calendar layout: two ImageButtons, a RecyclerView and a TextView under a
 * LinearLayout root. inflate inflates the layout resource and passes the root to bind. bind
 * resolves the four children by id and builds the binding only if none is missing; otherwise it
 * throws, naming the first missing id.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calranex.mqjz.R;

public final class WidgetCalendarMonthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btYearLeft;

  @NonNull
  public final ImageButton btYearRight;

  @NonNull
  public final RecyclerView recyclerMonth;

  /**
   * Typed as the platform TextView, so only the TextView API is available through this field
   * without a cast.
   */
  @NonNull
  public final TextView tvYearZone;

  /**
   * Private; only bind calls it, after confirming that all four children exist.
   */
  private WidgetCalendarMonthBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btYearLeft, @NonNull ImageButton btYearRight,
      @NonNull RecyclerView recyclerMonth, @NonNull TextView tvYearZone) {
    this.rootView = rootView;
    this.btYearLeft = btYearLeft;
    this.btYearRight = btYearRight;
    this.recyclerMonth = recyclerMonth;
    this.tvYearZone = tvYearZone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCalendarMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCalendarMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params without taking it as a child, and addView below
    // attaches it, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_calendar_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCalendarMonthBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // The order is bt_year_left, bt_year_right, recycler_month, tv_year_zone, and the first null
    // ends the block, so a layout lacking both recycler_month and tv_year_zone reports
    // recycler_month.
    missingId: {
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

      id = R.id.recycler_month;
      RecyclerView recyclerMonth = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMonth == null) {
        break missingId;
      }

      id = R.id.tv_year_zone;
      TextView tvYearZone = ViewBindings.findChildViewById(rootView, id);
      if (tvYearZone == null) {
        break missingId;
      }

      return new WidgetCalendarMonthBinding((LinearLayout) rootView, btYearLeft, btYearRight,
          recyclerMonth, tvYearZone);
    }
    // id holds the id of the failed lookup, and getResourceName expands it to the
    // package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
