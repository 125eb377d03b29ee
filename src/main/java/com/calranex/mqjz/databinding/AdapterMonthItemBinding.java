/*
 * Wraps the adapter_month_item layout, whose root is itself a YaButton, so no child lookup is
 * needed. inflate builds the layout and passes the root to bind. bind casts the root and stores it
 * twice, as the private root and as the public tvText field, so both refer to the same object.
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

public final class AdapterMonthItemBinding implements ViewBinding {
    @NonNull
    private final YaButton rootView;

    @NonNull
    public final YaButton tvText;

    @NonNull
    public static AdapterMonthItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterMonthItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_month_item, parent, false);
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

    private AdapterMonthItemBinding(@NonNull YaButton rootView, @NonNull YaButton tvText) {
        this.rootView = rootView;
        this.tvText = tvText;
    }

    @NonNull
    public static AdapterMonthItemBinding bind(@NonNull View rootView) {
        // The explicit check throws a NullPointerException naming rootView, because the @NonNull
        // annotation does nothing at run time.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other view type fails here with ClassCastException.
        YaButton tvText = (YaButton) rootView;

        return new AdapterMonthItemBinding((YaButton) rootView, tvText);
    }
}
