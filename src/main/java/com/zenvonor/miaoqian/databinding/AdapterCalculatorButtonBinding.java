/*
 * Wraps a layout whose root is itself a Button, so no children are looked up, and the root and the
 * roundedButton field refer to the same Button. inflate builds it from
 * AppResources.layout.adapter_calculator_button and passes it to bind.
 */
package com.zenvonor.miaoqian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvonor.miaoqian.AppResources;

public final class AdapterCalculatorButtonBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  @NonNull
  public final Button roundedButton;

  @NonNull
  public static AdapterCalculatorButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCalculatorButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.adapter_calculator_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  private AdapterCalculatorButtonBinding(@NonNull Button rootView,
      @NonNull Button roundedButton) {
    this.rootView = rootView;
    this.roundedButton = roundedButton;
  }

  @NonNull
  public static AdapterCalculatorButtonBinding bind(@NonNull View rootView) {
    // Unlike the lookup-based bindings, the only check here is for a null root, which is reported
    // with the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails here with ClassCastException.
    Button roundedButton = (Button) rootView;

    return new AdapterCalculatorButtonBinding((Button) rootView, roundedButton);
  }
}
