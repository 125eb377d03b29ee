/*
 * Binds the account app widget layout: the FrameLayout root, also exposed as accountAppWidget,
 * plus a show-amount icon, a surplus icon, a surplus row and a plain TextView for the surplus
 * value. The inflate overloads inflate the layout and pass the root to bind. bind casts the root,
 * then looks up the four children in order, throwing a NullPointerException that names the first
 * one missing.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calranex.mqjz.R;

public final class AppWidgetAccountBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same view as rootView; bind assigns the root here without a lookup.
   */
  @NonNull
  public final FrameLayout accountAppWidget;

  @NonNull
  public final ImageView ivShowAmount;

  @NonNull
  public final ImageView ivSurplus;

  @NonNull
  public final LinearLayout llSurplus;

  @NonNull
  public final TextView tvSurplus;

  private AppWidgetAccountBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout accountAppWidget, @NonNull ImageView ivShowAmount,
      @NonNull ImageView ivSurplus, @NonNull LinearLayout llSurplus, @NonNull TextView tvSurplus) {
    this.rootView = rootView;
    this.accountAppWidget = accountAppWidget;
    this.ivShowAmount = ivShowAmount;
    this.ivSurplus = ivSurplus;
    this.llSurplus = llSurplus;
    this.tvSurplus = tvSurplus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppWidgetAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since the attach step calls addView on
   * it.
   */
  @NonNull
  public static AppWidgetAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_widget_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppWidgetAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as accountAppWidget, so this cast happens before any lookup and before id
      // is assigned. A root that is not a FrameLayout fails here with ClassCastException, not with
      // the missing-view message.
      FrameLayout accountAppWidget = (FrameLayout) rootView;

      id = R.id.iv_show_amount;
      ImageView ivShowAmount = ViewBindings.findChildViewById(rootView, id);
      if (ivShowAmount == null) {
        break missingId;
      }

      id = R.id.iv_surplus;
      ImageView ivSurplus = ViewBindings.findChildViewById(rootView, id);
      if (ivSurplus == null) {
        break missingId;
      }

      id = R.id.ll_surplus;
      LinearLayout llSurplus = ViewBindings.findChildViewById(rootView, id);
      if (llSurplus == null) {
        break missingId;
      }

      id = R.id.tv_surplus;
      TextView tvSurplus = ViewBindings.findChildViewById(rootView, id);
      if (tvSurplus == null) {
        break missingId;
      }

      return new AppWidgetAccountBinding((FrameLayout) rootView, accountAppWidget, ivShowAmount,
          ivSurplus, llSurplus, tvSurplus);
    }
    // This is reached only by a break, when id already holds one of the four child ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
