/*
 * Wraps the year-month picker layout, whose LinearLayout root doubles as the bottomDrawer field,
 * along with its tab strip and pager. inflate builds R.layout.dialog_year_month_picker and
 * forwards it to bind. bind needs only tab_layout and view_pager to be found among the root's
 * descendants.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.calranex.mqjz.R;

public final class DialogYearMonthPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView; it is taken from the root, not searched for.
   */
  @NonNull
  public final LinearLayout bottomDrawer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private DialogYearMonthPickerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomDrawer, @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.bottomDrawer = bottomDrawer;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogYearMonthPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogYearMonthPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only informs the root's layout params; attaching happens next and only
    // on request.
    View root = inflater.inflate(R.layout.dialog_year_month_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogYearMonthPickerBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error below.
    int id;
    missingId: {
      // There is no lookup for the root, because it cannot be found among its own children, so it
      // is cast directly and id is not set. A root that is not a LinearLayout therefore throws
      // ClassCastException instead of the missing-view error.
      LinearLayout bottomDrawer = (LinearLayout) rootView;
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new DialogYearMonthPickerBinding((LinearLayout) rootView, bottomDrawer, tabLayout,
          viewPager);
    }
    // Here id is either R.id.tab_layout or R.id.view_pager, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
