/*
 * Binds the adapter_period_week_item layout, whose root is itself the YaTextView label. bind wraps
 * that root and exposes it as both getRoot and tvLabel, with no child lookups.
 */
package com.zenvonor.miaoqian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvonor.miaoqian.AppResources;
import com.zenvonor.miaoqian.ui.widget.YaTextView;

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
    View root = inflater.inflate(AppResources.layout.adapter_period_week_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public YaTextView getRoot() {
    return rootView;
  }

  private AdapterPeriodWeekItemBinding(@NonNull YaTextView rootView, @NonNull YaTextView tvLabel) {
    this.rootView = rootView;
    this.tvLabel = tvLabel;
  }

  @NonNull
  public static AdapterPeriodWeekItemBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so without this check a null root would end up in both non-null
    // fields. The check fails fast and names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvLabel and rootView are the same object; a root of another type throws ClassCastException
    // here.
    YaTextView tvLabel = (YaTextView) rootView;

    return new AdapterPeriodWeekItemBinding((YaTextView) rootView, tvLabel);
  }
}
