/*
 * Binds the category-item layout: a ConstraintLayout root holding a LinearLayout container, three
 * ImageViews, a FrameLayout wrapper and a YaTextView. bind looks the children up one by one in a
 * fixed order, and each lookup runs only if the previous one succeeded. Because id is overwritten
 * before each lookup, the shared throw at the end reports the first missing view. inflate
 * delegates to bind, so every binding it returns holds all six children.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.widget.YaTextView;

/**
 * Class containing the ConstraintLayout defined layout adapter_category_item.xml.
 */
public final class AdapterCategoryItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Takes the root and the six children in the order bind finds them. Being private, it is
     * reached only through bind, which checks that none is null before calling it.
     */
    private AdapterCategoryItemBinding(@NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout linearLayout, @NonNull ImageView ivIconApp, @NonNull ImageView ivIconCustom, @NonNull FrameLayout ivIconCustomWrap, @NonNull ImageView ivSelected, @NonNull YaTextView tvName) {
        this.rootView = constraintLayout;
        this.container = linearLayout;
        this.ivIconApp = ivIconApp;
        this.ivIconCustom = ivIconCustom;
        this.ivIconCustomWrap = ivIconCustomWrap;
        this.ivSelected = ivSelected;
        this.tvName = tvName;
    }

    @NonNull
    public static AdapterCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterCategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater for layout params but the view is not attached.
        // Attaching is done below with addView, which requires a non-null parent.
        View root = inflater.inflate(R.layout.adapter_category_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterCategoryItemBinding bind(@NonNull View root) {
        // id holds the ID currently being searched. When a lookup fails, control falls through all
        // nested ifs to the throw. For example, a missing iv_icon_custom leaves id at that value,
        // and the later IDs are never tried.
        int id = R.id.container;
        LinearLayout linearLayout = ViewBindings.findChildViewById(root, id);
        if (linearLayout != null) {
            id = R.id.iv_icon_app;
            ImageView imageView = ViewBindings.findChildViewById(root, id);
            if (imageView != null) {
                id = R.id.iv_icon_custom;
                ImageView imageViewCustom = ViewBindings.findChildViewById(root, id);
                if (imageViewCustom != null) {
                    id = R.id.iv_icon_custom_wrap;
                    FrameLayout frameLayout = ViewBindings.findChildViewById(root, id);
                    if (frameLayout != null) {
                        id = R.id.iv_selected;
                        ImageView imageViewSelected = ViewBindings.findChildViewById(root, id);
                        if (imageViewSelected != null) {
                            id = R.id.tv_name;
                            YaTextView yaTextView = ViewBindings.findChildViewById(root, id);
                            if (yaTextView != null) {
                                return new AdapterCategoryItemBinding((ConstraintLayout) root, linearLayout, imageView, imageViewCustom, frameLayout, imageViewSelected, yaTextView);
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any lookup returns null; the message carries the resource name of the
        // ID left in id.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ImageView ivIconApp;
    @NonNull
    public final ImageView ivIconCustom;
    @NonNull
    public final FrameLayout ivIconCustomWrap;
    @NonNull
    public final ImageView ivSelected;
    @NonNull
    public final YaTextView tvName;
}
