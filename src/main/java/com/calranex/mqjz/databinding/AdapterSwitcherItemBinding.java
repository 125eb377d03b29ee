/*
 * Binds the adapter_switcher_item layout, whose root is itself a YaButton with no required
 * children. bind therefore does no id lookups and only null-checks and casts the root.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.widget.YaButton;

public final class AdapterSwitcherItemBinding implements ViewBinding {
  @NonNull
  private final YaButton rootView;

  @NonNull
  public final YaButton button;

  /**
   * rootView and button receive the same object, so getRoot() and button refer to one view.
   */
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
    // parent is used only for layout params; attachment happens below and needs a non-null parent
    // when the flag is true.
    View root = inflater.inflate(R.layout.adapter_switcher_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSwitcherItemBinding bind(@NonNull View rootView) {
    // This explicit null check stands in for the id lookups other bindings use. A root that is not
    // a YaButton throws ClassCastException on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    YaButton button = (YaButton) rootView;

    return new AdapterSwitcherItemBinding((YaButton) rootView, button);
  }
}
