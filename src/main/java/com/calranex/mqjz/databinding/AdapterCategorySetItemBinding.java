/*
 * Binds the category-settings row, whose root is a SwipeRevealLayout holding delete and edit
 * ImageViews, a category icon, a LinearLayout named right, a MaterialSwitch and a YaTextView. bind
 * finds the children in a fixed order and stops at the first missing one, throwing a
 * NullPointerException that names its ID. The root is exposed twice, as getRoot() and as lyItem,
 * and both refer to the same object. Each inflate path ends in bind.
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

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.widget.YaTextView;

/**
 * Class containing the SwipeRevealLayout defined layout adapter_category_set_item.xml.
 */
public final class AdapterCategorySetItemBinding implements ViewBinding {
    @NonNull
    private final SwipeRevealLayout rootView;

    /**
     * lyItem and the first parameter receive the same SwipeRevealLayout from bind.
     */
    private AdapterCategorySetItemBinding(@NonNull SwipeRevealLayout swipeRevealLayout, @NonNull ImageView btDelete, @NonNull ImageView btEdit, @NonNull ImageView ivCategoryIcon, @NonNull SwipeRevealLayout lyItem, @NonNull LinearLayout right, @NonNull MaterialSwitch swSwitch, @NonNull YaTextView tvCategoryName) {
        rootView = swipeRevealLayout;
        this.btDelete = btDelete;
        this.btEdit = btEdit;
        this.ivCategoryIcon = ivCategoryIcon;
        this.lyItem = lyItem;
        this.right = right;
        this.swSwitch = swSwitch;
        this.tvCategoryName = tvCategoryName;
    }

    @NonNull
    public static AdapterCategorySetItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterCategorySetItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. The view is attached via addView when asked,
        // which requires a non-null parent.
        View root = inflater.inflate(R.layout.adapter_category_set_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public SwipeRevealLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterCategorySetItemBinding bind(@NonNull View rootView) {
        int id = R.id.bt_delete;
        ImageView btDelete = ViewBindings.findChildViewById(rootView, id);
        if (btDelete != null) {
            id = R.id.bt_edit;
            ImageView btEdit = ViewBindings.findChildViewById(rootView, id);
            if (btEdit != null) {
                id = R.id.iv_category_icon;
                ImageView ivCategoryIcon = ViewBindings.findChildViewById(rootView, id);
                if (ivCategoryIcon != null) {
                    // The root itself is the lyItem view, so it is taken by casting rather than by
                    // a child lookup. A root of another type fails here with ClassCastException
                    // before right and the later IDs are checked.
                    SwipeRevealLayout swipeRevealLayout = (SwipeRevealLayout) rootView;
                    // id is reset before every lookup so the final throw names the view that was
                    // missing, for example sw_switch if the switch is absent.
                    id = R.id.right;
                    LinearLayout right = ViewBindings.findChildViewById(rootView, id);
                    if (right != null) {
                        id = R.id.sw_switch;
                        MaterialSwitch swSwitch = ViewBindings.findChildViewById(rootView, id);
                        if (swSwitch != null) {
                            id = R.id.tv_category_name;
                            YaTextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
                            if (tvCategoryName != null) {
                                // rootView is cast a second time for the root field; the result is
                                // the same object as swipeRevealLayout, which is passed as lyItem.
                                return new AdapterCategorySetItemBinding((SwipeRevealLayout) rootView, btDelete, btEdit, ivCategoryIcon, swipeRevealLayout, right, swSwitch, tvCategoryName);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public final ImageView btDelete;
    @NonNull
    public final ImageView btEdit;
    @NonNull
    public final ImageView ivCategoryIcon;
    @NonNull
    public final SwipeRevealLayout lyItem;
    @NonNull
    public final LinearLayout right;
    @NonNull
    public final MaterialSwitch swSwitch;
    @NonNull
    public final YaTextView tvCategoryName;
}
