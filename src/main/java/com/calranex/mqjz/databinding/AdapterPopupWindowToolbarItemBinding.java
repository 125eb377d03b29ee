/*
 * Binds a toolbar popup row made of a LinearLayout root, a divider and a text view, and builds the
 * binding only when both children are found by id. layoutWrap is the root cast to LinearLayout
 * rather than a child, so it and getRoot() hold the same view. A missing child ends the lookup and
 * raises an exception naming that id.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.widget.YaTextView;

public final class AdapterPopupWindowToolbarItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final LinearLayout layoutWrap;

  @NonNull
  public final YaTextView tvText;

  @NonNull
  public static AdapterPopupWindowToolbarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPopupWindowToolbarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets a non-null parent supply layout params; the view is
    // added below only on request, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.adapter_popup_window_toolbar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPopupWindowToolbarItemBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds the id that failed and is reported below.
    int id;
    // Ids are checked in field order, so when both divider and tv_text are absent only divider is
    // reported.
    missingId: {
      id = R.id.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      LinearLayout layoutWrap = (LinearLayout) rootView;

      id = R.id.tv_text;
      YaTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new AdapterPopupWindowToolbarItemBinding((LinearLayout) rootView, divider,
          layoutWrap, tvText);
    }
    // getResourceName gives the package:type/entry form, so the message ends in id/divider or
    // id/tv_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private AdapterPopupWindowToolbarItemBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialDivider divider, @NonNull LinearLayout layoutWrap,
      @NonNull YaTextView tvText) {
    this.rootView = rootView;
    this.divider = divider;
    this.layoutWrap = layoutWrap;
    this.tvText = tvText;
  }

}
