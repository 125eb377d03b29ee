/*
 * Binds the category-tab layout, a FrameLayout root with one YaTextView under tv_text. The root
 * doubles as llContainer, so getRoot() and llContainer return the same FrameLayout. bind casts the
 * root first and then checks the text view, throwing with the ID's resource name if it is missing.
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
 * Class containing the FrameLayout defined layout adapter_category_tab_item.xml.
 */
public final class AdapterCategoryTabItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private AdapterCategoryTabItemBinding(@NonNull FrameLayout frameLayout, @NonNull FrameLayout llContainer, @NonNull YaTextView tvText) {
        this.rootView = frameLayout;
        this.llContainer = llContainer;
        this.tvText = tvText;
    }

    @NonNull
    public static AdapterCategoryTabItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterCategoryTabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach the view. When attachToParent is true the view is
        // added here instead, so parent must not be null in that case.
        View root = inflater.inflate(R.layout.adapter_category_tab_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AdapterCategoryTabItemBinding bind(@NonNull View root) {
        // The cast happens before the lookup, so a root that is not a FrameLayout raises
        // ClassCastException even when tv_text exists.
        FrameLayout llContainer = (FrameLayout) root;
        int id = R.id.tv_text;
        YaTextView tvText = ViewBindings.findChildViewById(root, id);
        if (tvText != null) {
            // The same object fills both rootView and llContainer.
            return new AdapterCategoryTabItemBinding(llContainer, llContainer, tvText);
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public final FrameLayout llContainer;
    @NonNull
    public final YaTextView tvText;
}
