/*
 * Binds the widget_search_input layout: a LinearLayout root containing an ImageView, btClear, and
 * an EditText, etInput. Both inflate overloads end in bind. bind looks up bt_clear and then
 * et_input, and builds the binding only when both exist.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calranex.mqjz.R;

public final class WidgetSearchInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btClear;

  @NonNull
  public final EditText etInput;

  private WidgetSearchInputBinding(@NonNull LinearLayout rootView, @NonNull ImageView btClear,
      @NonNull EditText etInput) {
    this.rootView = rootView;
    this.btClear = btClear;
    this.etInput = etInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSearchInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSearchInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the LinearLayout root, not parent, reaches bind; addView then attaches
    // it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_search_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSearchInputBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // bt_clear is checked first, so when both children are missing the message names bt_clear, not
    // et_input.
    missingId: {
      id = R.id.bt_clear;
      ImageView btClear = ViewBindings.findChildViewById(rootView, id);
      if (btClear == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      return new WidgetSearchInputBinding((LinearLayout) rootView, btClear, etInput);
    }
    // Only reached by a break; getResourceName converts the failing id into its package:id/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
