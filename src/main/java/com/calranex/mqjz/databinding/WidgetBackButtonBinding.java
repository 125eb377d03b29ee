/*
 * Wraps the back-button layout, whose root FrameLayout is itself the button, so bind needs no
 * child lookup. inflate inflates the layout and passes the root to bind, which only checks for
 * null and casts.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calranex.mqjz.R;

public final class WidgetBackButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout btBack;

  private WidgetBackButtonBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout btBack) {
    this.rootView = rootView;
    this.btBack = btBack;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBackButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetBackButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_back_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBackButtonBinding bind(@NonNull View rootView) {
    // With no child id to look up, this explicit null check is the only way bind reports a missing
    // view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // btBack and rootView are the same object, so any FrameLayout is accepted, while any other
    // view type fails this cast with ClassCastException.
    FrameLayout btBack = (FrameLayout) rootView;

    return new WidgetBackButtonBinding((FrameLayout) rootView, btBack);
  }
}
