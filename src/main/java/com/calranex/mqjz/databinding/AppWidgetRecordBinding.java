/*
 * Binds the record widget layout: a RelativeLayout root and three required children, all exposed
 * as final fields. inflate inflates the layout without attaching it through the inflater and hands
 * the root to bind. bind checks iv_out_label, iv_title and ly_container in that order and throws
 * on the first one absent, naming its resource; otherwise it builds the binding.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calranex.mqjz.R;

public final class AppWidgetRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivOutLabel;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final LinearLayout lyContainer;

  /**
   * Not found by a child lookup: bind assigns the root view itself here, so this field and getRoot
   * return the same object.
   */
  @NonNull
  public final RelativeLayout recordAppWidget;

  private AppWidgetRecordBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivOutLabel,
      @NonNull ImageView ivTitle, @NonNull LinearLayout lyContainer,
      @NonNull RelativeLayout recordAppWidget) {
    this.rootView = rootView;
    this.ivOutLabel = ivOutLabel;
    this.ivTitle = ivTitle;
    this.lyContainer = lyContainer;
    this.recordAppWidget = recordAppWidget;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppWidgetRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppWidgetRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters; attaching happens below so bind gets this layout's
    // root. A null parent combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.app_widget_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppWidgetRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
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

      id = R.id.ly_container;
      LinearLayout lyContainer = ViewBindings.findChildViewById(rootView, id);
      if (lyContainer == null) {
        break missingId;
      }

      // Cast after the lookups, unlike the bill-info binding, so a missing child is reported
      // before a root of the wrong type would surface as ClassCastException.
      RelativeLayout recordAppWidget = (RelativeLayout) rootView;

      return new AppWidgetRecordBinding((RelativeLayout) rootView, ivOutLabel, ivTitle, lyContainer,
          recordAppWidget);
    }
    // Only a break reaches here; getResourceName turns the first missing id into its qualified
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
