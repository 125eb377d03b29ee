/*
 * Binds the year item layout, whose root is a single YaButton exposed both as the root and as
 * tvText. bind does no child lookups; it only checks and casts the given view.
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

public final class AdapterYearItemBinding implements ViewBinding {
  @NonNull
  private final YaButton rootView;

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
    View root = inflater.inflate(R.layout.adapter_year_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterYearItemBinding bind(@NonNull View rootView) {
    // A null view fails here with a NullPointerException whose message is "rootView". Any non-null
    // view that is not a YaButton fails with ClassCastException on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    YaButton tvText = (YaButton) rootView;

    return new AdapterYearItemBinding((YaButton) rootView, tvText);
  }
}
