/*
 * Holds the views of the widget_calendar_year layout: a root LinearLayout with two ImageButtons, a
 * RecyclerView and a TextView. Both inflate overloads end in bind. bind finds every child by ID
 * before it calls the private constructor, so an instance never carries a null child.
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

public final class WidgetCalendarYearBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btYearLeft;

  @NonNull
  public final ImageButton btYearRight;

  @NonNull
  public final RecyclerView recyclerYear;

  @NonNull
  public final TextView tvYearZone;

  private WidgetCalendarYearBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btYearLeft, @NonNull ImageButton btYearRight,
      @NonNull RecyclerView recyclerYear, @NonNull TextView tvYearZone) {
    this.rootView = rootView;
    this.btYearLeft = btYearLeft;
    this.btYearRight = btYearRight;
    this.recyclerYear = recyclerYear;
    this.tvYearZone = tvYearZone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCalendarYearBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCalendarYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the returned View the layout's own root rather than the parent, while
    // parent still supplies layout params. Attaching is done by hand below, so attachToParent set
    // to true needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_calendar_year, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCalendarYearBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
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

      id = R.id.recycler_year;
      RecyclerView recyclerYear = ViewBindings.findChildViewById(rootView, id);
      if (recyclerYear == null) {
        break missingId;
      }

      id = R.id.tv_year_zone;
      TextView tvYearZone = ViewBindings.findChildViewById(rootView, id);
      if (tvYearZone == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a LinearLayout.
      return new WidgetCalendarYearBinding((LinearLayout) rootView, btYearLeft, btYearRight,
          recyclerYear, tvYearZone);
    }
    // Reached only through a break, so id still holds the lookup that failed; a missing
    // bt_year_right gives a message ending in a name of the form package:id/bt_year_right.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
