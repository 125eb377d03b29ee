/*
 * Wraps a switcher item layout whose root is itself a YaButton, so there are no children to look
 * up. bind only checks for null and casts the root.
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

public final class AdapterSwitcherItemBinding implements ViewBinding {
  @NonNull
  private final YaButton rootView;

  /**
   * The same object as rootView, exposed under a name that describes its role.
   */
  @NonNull
  public final YaButton button;

  private AdapterSwitcherItemBinding(@NonNull YaButton rootView, @NonNull YaButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public YaButton getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSwitcherItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSwitcherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.adapter_switcher_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws a NullPointerException for a null root before the cast; a root that is not a YaButton
   * fails the cast with a ClassCastException.
   */
  @NonNull
  public static AdapterSwitcherItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    YaButton button = (YaButton) rootView;

    return new AdapterSwitcherItemBinding((YaButton) rootView, button);
  }
}
