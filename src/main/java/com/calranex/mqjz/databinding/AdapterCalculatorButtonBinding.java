/*
 * Wraps the calculator-button layout, whose root is itself a Button with no children to look up.
 * Both inflate overloads end in bind, which rejects a null view and casts the root, so a binding
 * can also be made from a view inflated elsewhere.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calranex.mqjz.R;

/**
 * Class containing the Button defined layout adapter_calculator_button.xml.
 */
public final class AdapterCalculatorButtonBinding implements ViewBinding {
    @NonNull
    private final Button rootView;

    /**
     * rootView and roundedButton hold the same Button, so getRoot() and roundedButton are
     * interchangeable.
     */
    private AdapterCalculatorButtonBinding(@NonNull Button button) {
        rootView = button;
        roundedButton = button;
    }

    @NonNull
    public static AdapterCalculatorButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterCalculatorButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean toAttachRoot) {
        View inflate = inflater.inflate(R.layout.adapter_calculator_button, viewGroup, false);
        if (toAttachRoot) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public Button getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterCalculatorButtonBinding bind(@NonNull View root) {
        // A null root throws NullPointerException with the message rootView, and a root that is
        // not a Button fails the cast with ClassCastException.
        if (root != null) {
            Button button = (Button) root;
            return new AdapterCalculatorButtonBinding(button);
        } else {
            throw new NullPointerException("rootView");
        }
    }

    @NonNull
    public final Button roundedButton;
}
