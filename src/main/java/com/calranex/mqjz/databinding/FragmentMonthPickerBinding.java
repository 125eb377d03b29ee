/*
 * Binds the fragment_month_picker layout, whose root is a LinearLayout, to typed fields for its
 * two arrow buttons, its month RecyclerView and its year TextView. Both inflate overloads funnel
 * into bind, which finds every child before the private constructor runs, so an instance only
 * exists once all four views are found.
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
    // Inflating with attach set to false returns the layout root itself, which bind casts; passing
    // parent still gives the root layout params for that container.
    View root = inflater.inflate(R.layout.fragment_month_picker, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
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

  private FragmentMonthPickerBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btLeft,
      @NonNull ImageButton btRight, @NonNull RecyclerView rcMonth, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.btLeft = btLeft;
    this.btRight = btRight;
    this.rcMonth = rcMonth;
    this.tvYear = tvYear;
  }

  @NonNull
  public static FragmentMonthPickerBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.bt_left;
      // The found view is cast to the declared type, so a view with this id but another class
      // throws ClassCastException instead of reaching the null check.
      ImageButton btLeft = ViewBindings.findChildViewById(rootView, id);
      if (btLeft == null) {
        break missingId;
      }

      id = R.id.bt_right;
      ImageButton btRight = ViewBindings.findChildViewById(rootView, id);
      if (btRight == null) {
        break missingId;
      }

      id = R.id.rc_month;
      RecyclerView rcMonth = ViewBindings.findChildViewById(rootView, id);
      if (rcMonth == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      return new FragmentMonthPickerBinding((LinearLayout) rootView, btLeft, btRight, rcMonth,
          tvYear);
    }
    // getResourceName turns the numeric id into its full resource name, ending in id/bt_left and
    // so on, so the message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
