/*
 * Binds the app_widget_add_bill layout, a RelativeLayout root with two ImageView children, to
 * typed fields. Both inflate overloads build the view tree and pass it to bind. bind looks up each
 * required child by id and either returns a binding holding the references or throws. The public
 * fields are usable only once inflate or bind has returned.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calranex.mqjz.R;

public final class AppWidgetAddBillBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout addBillAppWidget;

  @NonNull
  public final ImageView ivOutLabel;

  @NonNull
  public final ImageView ivTitle;

  private AppWidgetAddBillBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout addBillAppWidget, @NonNull ImageView ivOutLabel,
      @NonNull ImageView ivTitle) {
    this.rootView = rootView;
    this.addBillAppWidget = addBillAppWidget;
    this.ivOutLabel = ivOutLabel;
    this.ivTitle = ivTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppWidgetAddBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppWidgetAddBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout parameters without attaching the view; addView
    // attaches it afterwards, so attachToParent true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.app_widget_add_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppWidgetAddBillBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so after a break it names the child not found. If iv_out_label
    // is found but iv_title is not, the message carries iv_title's resource name. The cast on the
    // next line throws ClassCastException when the root is not a RelativeLayout.
    missingId: {
      RelativeLayout addBillAppWidget = (RelativeLayout) rootView;

      id = R.id.iv_out_label;
      ImageView ivOutLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivOutLabel == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      return new AppWidgetAddBillBinding((RelativeLayout) rootView, addBillAppWidget, ivOutLabel,
          ivTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
