/*
 * Binds the activity_report_weekly layout, whose only bound view is the root ConstraintLayout,
 * exposed both through getRoot and as main; inflate builds the tree and passes its root to bind.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calranex.mqjz.R;

public final class ActivityReportWeeklyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout main;

  private ActivityReportWeeklyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportWeeklyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportWeeklyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_report_weekly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportWeeklyBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast unchallenged and yield a binding holding
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No ids are looked up, so a root of another type fails only here, with a ClassCastException.
    ConstraintLayout main = (ConstraintLayout) rootView;

    return new ActivityReportWeeklyBinding((ConstraintLayout) rootView, main);
  }
}
