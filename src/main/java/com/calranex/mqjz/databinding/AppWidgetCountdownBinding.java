/*
 * Binds the app_widget_countdown layout, a LinearLayout root with a nested LinearLayout and five
 * TextView children. inflate creates the tree, and bind resolves each child by id. The result is
 * either a binding with every reference set or a NullPointerException naming the first absent
 * child. countdownAppWidget refers to the same object as the root returned by getRoot.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calranex.mqjz.R;

public final class AppWidgetCountdownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout countdownAppWidget;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  private AppWidgetCountdownBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout countdownAppWidget, @NonNull LinearLayout llBottom,
      @NonNull TextView tvCountdown, @NonNull TextView tvDate, @NonNull TextView tvDescribe,
      @NonNull TextView tvTitle, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.countdownAppWidget = countdownAppWidget;
    this.llBottom = llBottom;
    this.tvCountdown = tvCountdown;
    this.tvDate = tvDate;
    this.tvDescribe = tvDescribe;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppWidgetCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppWidgetCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so it picks up the parent's layout parameters;
    // addView runs only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.app_widget_countdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppWidgetCountdownBinding bind(@NonNull View rootView) {
    int id;
    // The root is cast first, so a root that is not a LinearLayout fails with ClassCastException
    // before any child is searched. Each lookup's result is assigned to its declared type. A view
    // with the right id but a different class therefore throws ClassCastException rather than
    // taking the break.
    missingId: {
      LinearLayout countdownAppWidget = (LinearLayout) rootView;

      // ll_bottom is checked before the five text views, and a miss here stops the search with id
      // still set to ll_bottom.
      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // The binding is reached only when all six lookups succeed.
      return new AppWidgetCountdownBinding((LinearLayout) rootView, countdownAppWidget, llBottom,
          tvCountdown, tvDate, tvDescribe, tvTitle, tvUnit);
    }
    // Only the last id assigned reaches this message, so it names the single child that stopped
    // the search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
