/*
 * Binds the fragment_year_picker layout, rooted at a LinearLayout, to two arrow buttons, the year
 * RecyclerView rcYear and the tvYear label. Both inflate overloads hand the new root to bind,
 * which finds all four children before the private constructor stores them.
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

public final class FragmentYearPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btLeft;

  @NonNull
  public final ImageButton btRight;

  @NonNull
  public final RecyclerView rcYear;

  @NonNull
  public final TextView tvYear;

  @NonNull
  public static FragmentYearPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent returns a detached root without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYearPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root that bind casts; parent only shapes
    // its layout params.
    View root = inflater.inflate(R.layout.fragment_year_picker, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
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

  private FragmentYearPickerBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btLeft,
      @NonNull ImageButton btRight, @NonNull RecyclerView rcYear, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.btLeft = btLeft;
    this.btRight = btRight;
    this.rcYear = rcYear;
    this.tvYear = tvYear;
  }

  @NonNull
  public static FragmentYearPickerBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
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

      id = R.id.rc_year;
      // The generic lookup casts to RecyclerView, so a view under rc_year of another class throws
      // ClassCastException.
      RecyclerView rcYear = ViewBindings.findChildViewById(rootView, id);
      if (rcYear == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      return new FragmentYearPickerBinding((LinearLayout) rootView, btLeft, btRight, rcYear,
          tvYear);
    }
    // getResourceName turns the int id into its full name, such as one ending in id/tv_year, so
    // the message names the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
