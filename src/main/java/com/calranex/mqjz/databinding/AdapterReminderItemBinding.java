/*
 * Binds a reminder row: a LinearLayout root holding a check box and a reminder text view.
 * swipeRevealLayout is not searched by id; it is the root itself cast to LinearLayout, so it and
 * getRoot() return the same view. bind looks up radio then tv_remind and throws with the resource
 * name of the first absent id; inflate always ends in bind.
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

import com.google.android.material.checkbox.MaterialCheckBox;
import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.widget.YaTextView;

public final class AdapterReminderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCheckBox radio;

  @NonNull
  public final LinearLayout swipeRevealLayout;

  @NonNull
  public final YaTextView tvRemind;

  @NonNull
  public static AdapterReminderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterReminderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created unattached; a non-null parent only shapes its layout params, and the add
    // below runs once and only on request.
    View root = inflater.inflate(R.layout.adapter_reminder_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterReminderItemBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds the id that failed and is reported below.
    int id;
    missingId: {
      id = R.id.radio;
      MaterialCheckBox radio = ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }

      // This cast sits between the two lookups, so a root that is not a LinearLayout but has a
      // radio child throws ClassCastException before tv_remind is checked.
      LinearLayout swipeRevealLayout = (LinearLayout) rootView;

      id = R.id.tv_remind;
      YaTextView tvRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvRemind == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as swipeRevealLayout.
      return new AdapterReminderItemBinding((LinearLayout) rootView, radio, swipeRevealLayout,
          tvRemind);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private AdapterReminderItemBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCheckBox radio, @NonNull LinearLayout swipeRevealLayout,
      @NonNull YaTextView tvRemind) {
    this.rootView = rootView;
    this.radio = radio;
    this.swipeRevealLayout = swipeRevealLayout;
    this.tvRemind = tvRemind;
  }

}
