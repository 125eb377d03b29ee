/*
 * Binds the adapter_amount_color_item layout: inflate builds the tree, and bind finds the bg_core
 * FrameLayout below the root. bind then uses the root FrameLayout itself as bgWrap. Both go to the
 * private constructor, so getRoot and bgWrap give the same object.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calranex.mqjz.R;

public final class AdapterAmountColorItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout bgCore;

  @NonNull
  public final FrameLayout bgWrap;

  @NonNull
  public static AdapterAmountColorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAmountColorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only lends layout params. The addView below attaches
    // when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_amount_color_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private AdapterAmountColorItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout bgCore,
      @NonNull FrameLayout bgWrap) {
    this.rootView = rootView;
    this.bgCore = bgCore;
    this.bgWrap = bgWrap;
  }

  @NonNull
  public static AdapterAmountColorItemBinding bind(@NonNull View rootView) {
    int id;
    // bg_core is the only lookup, so a failed bind always names bg_core.
    missingId: {
      id = R.id.bg_core;
      FrameLayout bgCore = ViewBindings.findChildViewById(rootView, id);
      if (bgCore == null) {
        break missingId;
      }

      // The root view itself is the wrap layout.
      FrameLayout bgWrap = (FrameLayout) rootView;

      // rootView is passed twice, as the root and as bgWrap. A non-FrameLayout root throws
      // ClassCastException.
      return new AdapterAmountColorItemBinding((FrameLayout) rootView, bgCore, bgWrap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
