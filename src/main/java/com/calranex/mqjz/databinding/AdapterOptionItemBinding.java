/*
 * Wraps the adapter_option_item layout, whose root is a single YaButton with no children to look
 * up. inflate builds the view and passes it to bind, which checks for null, casts the root and
 * stores it. getRoot returns that button, the only view this binding exposes.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.widget.YaButton;

public final class AdapterOptionItemBinding implements ViewBinding {
    @NonNull
    private final YaButton rootView;

    @NonNull
    public static AdapterOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterOptionItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_option_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public YaButton getRoot() {
        return rootView;
    }

    private AdapterOptionItemBinding(@NonNull YaButton rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static AdapterOptionItemBinding bind(@NonNull View rootView) {
        // Throws a NullPointerException naming the argument before the cast, because the @NonNull
        // annotation is not checked at run time.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a YaButton throws ClassCastException here.
        return new AdapterOptionItemBinding((YaButton) rootView);
    }
}
