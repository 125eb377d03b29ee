/*
 * Binds the calendar week-item layout, a FrameLayout root with a single YaTextView under ID
 * tv_name. Its structure and checks mirror the day-item binding. Both inflate overloads end in
 * bind, which resolves the child once, so callers reach tvName directly instead of searching the
 * tree on each use.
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
 * Class containing the FrameLayout defined layout adapter_calendar_week_item.xml.
 */
public final class AdapterCalendarWeekItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private AdapterCalendarWeekItemBinding(@NonNull FrameLayout frameLayout, @NonNull YaTextView yaTextView) {
        rootView = frameLayout;
        tvName = yaTextView;
    }

    @NonNull
    public static AdapterCalendarWeekItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With a null parent the inflater cannot build layout params for the root, so its layout_
        // attributes are dropped. Use the three-argument form when a parent is known.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static AdapterCalendarWeekItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.adapter_calendar_week_item, viewGroup, false);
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
    public static AdapterCalendarWeekItemBinding bind(@NonNull View rootView) {
        int id = R.id.tv_name;
        // Returns null rather than throwing when tv_name is not under the root; the next check
        // turns that into a NullPointerException naming the ID.
        YaTextView tvName = ViewBindings.findChildViewById(rootView, id);
        if (tvName == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new AdapterCalendarWeekItemBinding((FrameLayout) rootView, tvName);
    }

    @NonNull
    public final YaTextView tvName;
}
