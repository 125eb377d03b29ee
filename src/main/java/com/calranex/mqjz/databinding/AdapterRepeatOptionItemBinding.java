/*
 * Binds a repeat option row with a radio button and a name text view under a LinearLayout root.
 * container is that root itself, not a child found by id, so container and getRoot() refer to the
 * same view. bind checks radio then tv_name and raises an exception naming the first one absent.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.widget.YaTextView;

public final class AdapterRepeatOptionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RadioButton radio;

  @NonNull
  public final YaTextView tvName;

  @NonNull
  public static AdapterRepeatOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRepeatOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here; it receives the row below only when
    // attachToParent is true, and must then be non-null.
    View root = inflater.inflate(R.layout.adapter_repeat_option_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRepeatOptionItemBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds the id that failed and is reported below.
    int id;
    missingId: {
      // This cast runs before any id is assigned, so a root that is not a LinearLayout throws
      // ClassCastException before either lookup.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.radio;
      // The lookup's type is taken from the variable, so a view with this id but of another class
      // fails with ClassCastException, not the missing-view exception.
      RadioButton radio = ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }

      id = R.id.tv_name;
      YaTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new AdapterRepeatOptionItemBinding((LinearLayout) rootView, container, radio, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private AdapterRepeatOptionItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull RadioButton radio, @NonNull YaTextView tvName) {
    this.rootView = rootView;
    this.container = container;
    this.radio = radio;
    this.tvName = tvName;
  }

}
