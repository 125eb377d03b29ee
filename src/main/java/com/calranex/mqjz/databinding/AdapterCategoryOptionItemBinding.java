/*
 * Binds the category-option layout, a LinearLayout root with an ImageView under iv_icon and a
 * YaTextView under tv_name. bind checks the icon first, then the label, and builds the binding
 * only when both are found. Otherwise it throws, naming the ID that failed.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.widget.YaTextView;

/**
 * Class containing the LinearLayout defined layout adapter_category_option_item.xml.
 */
public final class AdapterCategoryOptionItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private AdapterCategoryOptionItemBinding(@NonNull LinearLayout linearLayout, @NonNull ImageView imageView, @NonNull YaTextView yaTextView) {
        this.rootView = linearLayout;
        this.ivIcon = imageView;
        this.tvName = yaTextView;
    }

    @NonNull
    public static AdapterCategoryOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterCategoryOptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params. addView attaches the view when
        // attachToParent is true, so that case requires a non-null parent.
        View root = inflater.inflate(R.layout.adapter_category_option_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterCategoryOptionItemBinding bind(@NonNull View root) {
        // Order matters for the error: if iv_icon is missing, tv_name is never looked up and id
        // still holds iv_icon when the throw runs.
        int id = R.id.iv_icon;
        ImageView iv = ViewBindings.findChildViewById(root, id);
        if (iv != null) {
            id = R.id.tv_name;
            YaTextView tv = ViewBindings.findChildViewById(root, id);
            if (tv != null) {
                // The root cast fails with ClassCastException if the layout's root is not a
                // LinearLayout.
                return new AdapterCategoryOptionItemBinding((LinearLayout) root, iv, tv);
            }
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final YaTextView tvName;
}
