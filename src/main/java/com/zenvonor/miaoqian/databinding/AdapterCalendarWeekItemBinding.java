/*
 * Binds a FrameLayout item layout with a single YaTextView child. It follows the same
 * inflate-then-bind path as the other item bindings: inflate uses
 * AppResources.layout.adapter_calendar_week_item, and bind checks the child before building.
 */
package com.zenvonor.miaoqian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvonor.miaoqian.AppResources;
import com.zenvonor.miaoqian.ui.widget.YaTextView;

public final class AdapterCalendarWeekItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final YaTextView tvName;

  @NonNull
  public static AdapterCalendarWeekItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves both attaching and layout params to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCalendarWeekItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.adapter_calendar_week_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private AdapterCalendarWeekItemBinding(@NonNull FrameLayout rootView,
      @NonNull YaTextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @NonNull
  public static AdapterCalendarWeekItemBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, it is reported by its id.
    int id;
    missingId: {
      id = AppResources.id.tv_name;
      // The YaTextView type is inferred from the assignment, so a view with this id but a
      // different class fails with ClassCastException rather than returning null.
      YaTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new AdapterCalendarWeekItemBinding((FrameLayout) rootView, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing child by its full resource name, such as package:id/tv_name, through a
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
