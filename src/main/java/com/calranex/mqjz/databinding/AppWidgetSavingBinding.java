/*
 * Binds the app_widget_saving layout, whose only referenced view is its RelativeLayout root.
 * inflate builds the tree and bind wraps it. No child lookups are made, so binding fails only on a
 * null root or a root of another type.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calranex.mqjz.R;

public final class AppWidgetSavingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout accountAppWidget;

  private AppWidgetSavingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout accountAppWidget) {
    this.rootView = rootView;
    this.accountAppWidget = accountAppWidget;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppWidgetSavingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppWidgetSavingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so it takes the parent's layout parameters, and it is
    // attached only when attachToParent is true.
    View root = inflater.inflate(R.layout.app_widget_saving, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppWidgetSavingBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this explicit check is the only null guard before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the root is not a RelativeLayout; both fields then
    // hold the same object.
    RelativeLayout accountAppWidget = (RelativeLayout) rootView;

    return new AppWidgetSavingBinding((RelativeLayout) rootView, accountAppWidget);
  }
}
