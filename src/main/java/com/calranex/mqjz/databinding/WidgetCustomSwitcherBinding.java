/*
 * Binds the widget_custom_switcher layout, whose root is itself a RecyclerView, so no child lookup
 * is needed: bind casts the given view and exposes it both through getRoot and as the recycler
 * field.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calranex.mqjz.R;

public final class WidgetCustomSwitcherBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recycler;

  private WidgetCustomSwitcherBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCustomSwitcherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCustomSwitcherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflating, so bind receives the RecyclerView root rather
    // than the parent.
    View root = inflater.inflate(R.layout.widget_custom_switcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCustomSwitcherBinding bind(@NonNull View rootView) {
    // Checked at run time because @NonNull is not enforced, so a null view fails at once with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // recycler and rootView end up as the same object; a root that is not a RecyclerView throws
    // ClassCastException here.
    RecyclerView recycler = (RecyclerView) rootView;

    return new WidgetCustomSwitcherBinding((RecyclerView) rootView, recycler);
  }
}
