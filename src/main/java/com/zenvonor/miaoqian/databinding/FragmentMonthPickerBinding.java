/*
 * Gives typed access to a LinearLayout-rooted picker with two ImageButtons, a RecyclerView and a
 * TextView. inflate creates the tree and delegates to bind. bind resolves the four children by ID
 * in a fixed order (left button, right button, recycler, year text) and throws on the first absent
 * one.
 */
package com.zenvonor.miaoqian.databinding;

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

import com.zenvonor.miaoqian.AppResources;

public final class FragmentMonthPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btLeft;

  @NonNull
  public final ImageButton btRight;

  @NonNull
  public final RecyclerView rcMonth;

  @NonNull
  public final TextView tvYear;

  @NonNull
  public static FragmentMonthPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMonthPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root matching layout params. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(AppResources.layout.fragment_month_picker, parent, false);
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

  private FragmentMonthPickerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btLeft, @NonNull ImageButton btRight, @NonNull RecyclerView rcMonth,
      @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.btLeft = btLeft;
    this.btRight = btRight;
    this.rcMonth = rcMonth;
    this.tvYear = tvYear;
  }

  @NonNull
  public static FragmentMonthPickerBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path, with id still set
    // to the ID it was looking for.
    missingId: {
      id = AppResources.id.bt_left;
      ImageButton btLeft = ViewBindings.findChildViewById(rootView, id);
      if (btLeft == null) {
        break missingId;
      }

      id = AppResources.id.bt_right;
      ImageButton btRight = ViewBindings.findChildViewById(rootView, id);
      if (btRight == null) {
        break missingId;
      }

      id = AppResources.id.rc_month;
      RecyclerView rcMonth = ViewBindings.findChildViewById(rootView, id);
      if (rcMonth == null) {
        break missingId;
      }

      id = AppResources.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout, so any other root type throws ClassCastException here
      // even when all four children were found.
      return new FragmentMonthPickerBinding((LinearLayout) rootView, btLeft, btRight, rcMonth,
          tvYear);
    }
    // Example: with bt_left and bt_right present but rc_month absent, the message is built from
    // rc_month's full resource name, and tv_year is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
