/*
 * Wraps an item layout whose root view is itself the label, so a binding made by inflate or bind
 * holds one YaTextView as both getRoot() and tvLabel.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.widget.YaTextView;

public final class AdapterPeriodWeekItemBinding implements ViewBinding {
  @NonNull
  private final YaTextView rootView;

  @NonNull
  public final YaTextView tvLabel;

  @NonNull
  public static AdapterPeriodWeekItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPeriodWeekItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_period_week_item, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPeriodWeekItemBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so this test gives a null argument an exception naming
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done here: the root is the label, and a root of another type throws
    // ClassCastException.
    YaTextView tvLabel = (YaTextView) rootView;

    return new AdapterPeriodWeekItemBinding((YaTextView) rootView, tvLabel);
  }

  @Override
  @NonNull
  public YaTextView getRoot() {
    return rootView;
  }

  private AdapterPeriodWeekItemBinding(@NonNull YaTextView rootView,
      @NonNull YaTextView tvLabel) {
    this.rootView = rootView;
    this.tvLabel = tvLabel;
  }

}
