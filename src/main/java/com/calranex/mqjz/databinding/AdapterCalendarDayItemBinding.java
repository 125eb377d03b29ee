/*
 * Binds the calendar day-item layout: a FrameLayout root holding one YaTextView with ID tv_name.
 * inflate builds the view tree and hands it to bind, which looks up the text view and fails fast
 * if it is absent. A returned binding therefore has both fields non-null.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.widget.YaTextView;

/**
 * Class containing the FrameLayout defined layout adapter_calendar_day_item.xml.
 */
public final class AdapterCalendarDayItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private AdapterCalendarDayItemBinding(@NonNull FrameLayout frameLayout, @NonNull YaTextView yaTextView) {
        rootView = frameLayout;
        tvName = yaTextView;
    }

    @NonNull
    public static AdapterCalendarDayItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static AdapterCalendarDayItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated with attachToParent false so the parent only provides layout params. Attaching
        // happens through addView when asked, which needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.adapter_calendar_day_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterCalendarDayItemBinding bind(@NonNull View rootView) {
        int id = R.id.tv_name;
        YaTextView tvName = ViewBindings.findChildViewById(rootView, id);
        if (tvName == null) {
            // The resource name is resolved only on this failure path, so the message carries the
            // full resource name of tv_name.
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // A root that is not a FrameLayout fails here with ClassCastException.
        return new AdapterCalendarDayItemBinding((FrameLayout) rootView, tvName);
    }

    @NonNull
    public final YaTextView tvName;
}
