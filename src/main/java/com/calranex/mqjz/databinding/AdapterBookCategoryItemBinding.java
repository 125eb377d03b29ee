/*
 * Holds typed references to the adapter_book_category_item layout: a LinearLayout named container,
 * two ImageViews and a YaTextView, all under a ConstraintLayout root. bind checks container,
 * iv_icon, iv_selected and tv_name in that order. It builds the binding only when all four are
 * found, and otherwise throws NullPointerException naming the first missing id. inflate creates
 * the layout and then calls bind.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.widget.YaTextView;

public final class AdapterBookCategoryItemBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout, so getRoot returns that type and bind's cast requires the
     * inflated root to be one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final ImageView ivSelected;

    @NonNull
    public final YaTextView tvName;

    private AdapterBookCategoryItemBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout container, @NonNull ImageView ivIcon, @NonNull ImageView ivSelected, @NonNull YaTextView tvName) {
        this.rootView = rootView;
        this.container = container;
        this.ivIcon = ivIcon;
        this.ivSelected = ivSelected;
        this.tvName = tvName;
    }

    @NonNull
    public static AdapterBookCategoryItemBinding bind(@NonNull View rootView) {
        // id holds the view id currently being looked up, so a missing view can be reported
        int id = R.id.container;
        // Here container is a child found by its own id. In AdapterBookOptionItemBinding, by
        // contrast, the root doubles as container.
        LinearLayout linearLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
        if (linearLayout != null) {
            id = R.id.iv_icon;
            ImageView ivIcon = (ImageView)ViewBindings.findChildViewById(rootView, id);
            if (ivIcon != null) {
                id = R.id.iv_selected;
                ImageView ivSelected = (ImageView)ViewBindings.findChildViewById(rootView, id);
                if (ivSelected != null) {
                    id = R.id.tv_name;
                    YaTextView tvName = (YaTextView)ViewBindings.findChildViewById(rootView, id);
                    // With, say, iv_selected missing, the chain stops before tv_name is searched
                    // and the error names iv_selected.
                    if (tvName != null)
                        return new AdapterBookCategoryItemBinding((ConstraintLayout)rootView, linearLayout, ivIcon, ivSelected, tvName);
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static AdapterBookCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and false: the view is created detached, and its root layout_ attributes are
        // not applied for lack of a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterBookCategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.adapter_book_category_item, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
