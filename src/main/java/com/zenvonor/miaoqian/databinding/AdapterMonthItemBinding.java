/*
 * Binds the adapter_month_item layout, whose only view is a YaButton root. bind does no child
 * lookups; it wraps that root and exposes it both as the root and as tvText.
 */
package com.zenvonor.miaoqian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvonor.miaoqian.AppResources;
import com.zenvonor.miaoqian.ui.widget.YaButton;

public final class AdapterMonthItemBinding implements ViewBinding {
  @NonNull
  private final YaButton rootView;

  @NonNull
  public final YaButton tvText;

  @NonNull
  public static AdapterMonthItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMonthItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.adapter_month_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public YaButton getRoot() {
    return rootView;
  }

  private AdapterMonthItemBinding(@NonNull YaButton rootView, @NonNull YaButton tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @NonNull
  public static AdapterMonthItemBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so without this check a null root would be stored in
    // both non-null fields. The check fails fast with the parameter's name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the same object as the root; a root of any other type throws ClassCastException
    // here.
    YaButton tvText = (YaButton) rootView;

    return new AdapterMonthItemBinding((YaButton) rootView, tvText);
  }
}
