/*
 * Holds typed references to the three children of the adapter_bill_switch_section layout (a
 * FrameLayout, a SectionHeader and a CustomSwitch) under a LinearLayout root. inflate builds the
 * layout and passes it to bind. bind resolves block, section_header and switcher in that order and
 * throws NullPointerException naming the first missing id, so only a complete set produces an
 * instance.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.widget.section.SectionHeader;
import com.calranex.mqjz.ui.widget.switcher.CustomSwitch;

public final class AdapterBillSwitchSectionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout block;

    @NonNull
    public final SectionHeader sectionHeader;

    @NonNull
    public final CustomSwitch switcher;

    private AdapterBillSwitchSectionBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout block, @NonNull SectionHeader sectionHeader, @NonNull CustomSwitch switcher) {
        this.rootView = rootView;
        this.block = block;
        this.sectionHeader = sectionHeader;
        this.switcher = switcher;
    }

    @NonNull
    public static AdapterBillSwitchSectionBinding bind(@NonNull View rootView) {
        // id holds the view id currently being looked up, so a missing view can be reported
        int id = R.id.block;
        // These locals are named after their types (frameLayout, customSwitch) rather than the
        // fields; the constructor's argument order is what maps them to block and switcher.
        FrameLayout frameLayout = (FrameLayout)ViewBindings.findChildViewById(rootView, id);
        if (frameLayout != null) {
            id = R.id.section_header;
            SectionHeader sectionHeader = (SectionHeader)ViewBindings.findChildViewById(rootView, id);
            if (sectionHeader != null) {
                id = R.id.switcher;
                CustomSwitch customSwitch = (CustomSwitch)ViewBindings.findChildViewById(rootView, id);
                // The root is cast to LinearLayout only after all three children exist; a root of
                // another type throws ClassCastException instead of the missing-view error.
                if (customSwitch != null)
                    return new AdapterBillSwitchSectionBinding((LinearLayout)rootView, frameLayout, sectionHeader, customSwitch);
            }
        }
        // For example, if section_header is absent, id still holds R.id.section_header, so the
        // message ends with its package:id/section_header name and switcher is never searched.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static AdapterBillSwitchSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterBillSwitchSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent for layout params but never attaches; addView below does that
        // only when asked, so the value handed to bind is always the new view.
        View view = inflater.inflate(R.layout.adapter_bill_switch_section, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
