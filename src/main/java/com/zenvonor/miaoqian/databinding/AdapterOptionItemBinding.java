/*
 * Binds the adapter_option_item layout, a single YaButton root with no named children, so the
 * binding exposes nothing but getRoot.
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

public final class AdapterOptionItemBinding implements ViewBinding {
  @NonNull
  private final YaButton rootView;

  @NonNull
  public static AdapterOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.adapter_option_item, parent, false);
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

  private AdapterOptionItemBinding(@NonNull YaButton rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static AdapterOptionItemBinding bind(@NonNull View rootView) {
    // A cast of null would pass, so this check keeps a null root from being stored as the non-null
    // rootView and names the argument in the error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than YaButton throws ClassCastException here.
    return new AdapterOptionItemBinding((YaButton) rootView);
  }
}
