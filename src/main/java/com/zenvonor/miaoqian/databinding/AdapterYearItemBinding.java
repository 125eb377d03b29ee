/*
 * Wraps the year item layout, whose root is itself a YaButton, so no children are looked up. bind
 * rejects a null root and casts it.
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

public final class AdapterYearItemBinding implements ViewBinding {
  @NonNull
  private final YaButton rootView;

  /**
   * The same object as rootView, exposed under a field name for the button's text role.
   */
  @NonNull
  public final YaButton tvText;

  private AdapterYearItemBinding(@NonNull YaButton rootView, @NonNull YaButton tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public YaButton getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterYearItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterYearItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.adapter_year_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null root throws a NullPointerException; a root that is not a YaButton throws a
   * ClassCastException at the cast.
   */
  @NonNull
  public static AdapterYearItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    YaButton tvText = (YaButton) rootView;

    return new AdapterYearItemBinding((YaButton) rootView, tvText);
  }
}
