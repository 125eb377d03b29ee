/*
 * Binds the three child views of the year-month picker layout to typed fields, with a LinearLayout
 * as the root. Both inflate methods end in bind, and a caller can also pass an already inflated
 * view straight to bind. bind looks up each required child by id and throws a NullPointerException
 * naming the first id it cannot find, so a binding is only ever built with all three views
 * present.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.widget.YaTextView;

public final class WidgetYearMonthPickerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btLeft;

  @NonNull
  public final ImageButton btRight;

  @NonNull
  public final YaTextView tvDatetime;

  private WidgetYearMonthPickerViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btLeft, @NonNull ImageButton btRight, @NonNull YaTextView tvDatetime) {
    this.rootView = rootView;
    this.btLeft = btLeft;
    this.btRight = btRight;
    this.tvDatetime = tvDatetime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetYearMonthPickerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetYearMonthPickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and attached separately below, so that bind gets
    // the layout's own root; inflate would return the parent instead if it attached.
    View root = inflater.inflate(R.layout.widget_year_month_picker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetYearMonthPickerViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to the shared error path, with id still
    // holding the resource that was not found.
    missingId: {
      id = R.id.bt_left;
      ImageButton btLeft = ViewBindings.findChildViewById(rootView, id);
      if (btLeft == null) {
        break missingId;
      }

      id = R.id.bt_right;
      ImageButton btRight = ViewBindings.findChildViewById(rootView, id);
      if (btRight == null) {
        break missingId;
      }

      id = R.id.tv_datetime;
      YaTextView tvDatetime = ViewBindings.findChildViewById(rootView, id);
      if (tvDatetime == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind on a root of any other type throws
      // ClassCastException.
      return new WidgetYearMonthPickerViewBinding((LinearLayout) rootView, btLeft, btRight,
          tvDatetime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
