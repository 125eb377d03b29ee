/*
 * Holds typed references to the views of the adapter_import_result_item layout: a LinearLayout
 * root with two ImageViews, three nested LinearLayouts and four YaTextViews. inflate builds the
 * view tree from the layout and passes its root to bind, which looks up every child by id and
 * calls the private constructor only after all nine are found. getRoot returns the root stored by
 * that constructor, and callers read the public final fields instead of searching the tree
 * themselves.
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

public final class AdapterImportResultItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btCheck;

    @NonNull
    public final ImageView ivCategory;

    @NonNull
    public final LinearLayout llAmount;

    @NonNull
    public final LinearLayout lyContainer;

    @NonNull
    public final LinearLayout lyItemHeader;

    @NonNull
    public final YaTextView tvAmount;

    @NonNull
    public final YaTextView tvCategoryName;

    @NonNull
    public final YaTextView tvDate;

    @NonNull
    public final YaTextView tvRemark;

    @NonNull
    public static AdapterImportResultItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterImportResultItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params suited to
        // parent while leaving the add to the next step. attachToParent set to true needs a
        // non-null parent, because addView is called on it.
        View root = inflater.inflate(R.layout.adapter_import_result_item, parent, false);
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

    private AdapterImportResultItemBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView btCheck, @NonNull ImageView ivCategory,
            @NonNull LinearLayout llAmount, @NonNull LinearLayout lyContainer,
            @NonNull LinearLayout lyItemHeader, @NonNull YaTextView tvAmount,
            @NonNull YaTextView tvCategoryName, @NonNull YaTextView tvDate,
            @NonNull YaTextView tvRemark) {
        this.rootView = rootView;
        this.btCheck = btCheck;
        this.ivCategory = ivCategory;
        this.llAmount = llAmount;
        this.lyContainer = lyContainer;
        this.lyItemHeader = lyItemHeader;
        this.tvAmount = tvAmount;
        this.tvCategoryName = tvCategoryName;
        this.tvDate = tvDate;
        this.tvRemark = tvRemark;
    }

    @NonNull
    public static AdapterImportResultItemBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so after a break it still names the view that was
        // not found.
        int id;
        missingId: {
            id = R.id.bt_check;
            ImageView btCheck = ViewBindings.findChildViewById(rootView, id);
            if (btCheck == null) {
                break missingId;
            }

            id = R.id.iv_category;
            ImageView ivCategory = ViewBindings.findChildViewById(rootView, id);
            if (ivCategory == null) {
                break missingId;
            }

            id = R.id.ll_amount;
            LinearLayout llAmount = ViewBindings.findChildViewById(rootView, id);
            if (llAmount == null) {
                break missingId;
            }

            id = R.id.ly_container;
            LinearLayout lyContainer = ViewBindings.findChildViewById(rootView, id);
            if (lyContainer == null) {
                break missingId;
            }

            id = R.id.ly_item_header;
            LinearLayout lyItemHeader = ViewBindings.findChildViewById(rootView, id);
            if (lyItemHeader == null) {
                break missingId;
            }

            id = R.id.tv_amount;
            YaTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tv_category_name;
            YaTextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
            if (tvCategoryName == null) {
                break missingId;
            }

            id = R.id.tv_date;
            YaTextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_remark;
            YaTextView tvRemark = ViewBindings.findChildViewById(rootView, id);
            if (tvRemark == null) {
                break missingId;
            }

            // rootView is cast only after all nine lookups succeed, so a root that is not a
            // LinearLayout throws ClassCastException here rather than the missing-view error.
            return new AdapterImportResultItemBinding((LinearLayout) rootView, btCheck, ivCategory,
                    llAmount, lyContainer, lyItemHeader, tvAmount, tvCategoryName, tvDate,
                    tvRemark);
        }
        // getResourceName turns the numeric id into its full resource name for the message. For
        // example, if only the last lookup fails, the message ends in id/tv_remark.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
