/*
 * Binds the category-ranking row: a FrameLayout root containing a category icon, two nested
 * percent FrameLayouts, and four YaTextViews for amount, name, count and percent. bind resolves
 * the seven children in a fixed sequence, updating id before each lookup, and builds the binding
 * only when all are present. Any miss drops to a single throw that reports the ID held in id, so
 * the message names the first missing view. Both inflate overloads go through bind, so callers
 * receive either a complete binding or an exception.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.widget.YaTextView;

/**
 * Class containing the FrameLayout defined layout adapter_category_rank_item.xml.
 */
public final class AdapterCategoryRankItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Argument order matters here. The four YaTextView parameters share one type, so swapping
     * tvAmount, tvCategoryName, tvCount or tvPercent still compiles but mislabels the views.
     */
    private AdapterCategoryRankItemBinding(@NonNull FrameLayout frameLayout, @NonNull ImageView ivCategoryIcon, @NonNull FrameLayout lyPercent, @NonNull FrameLayout lyPercentCore, @NonNull YaTextView tvAmount, @NonNull YaTextView tvCategoryName, @NonNull YaTextView tvCount, @NonNull YaTextView tvPercent) {
        this.rootView = frameLayout;
        this.ivCategoryIcon = ivCategoryIcon;
        this.lyPercent = lyPercent;
        this.lyPercentCore = lyPercentCore;
        this.tvAmount = tvAmount;
        this.tvCategoryName = tvCategoryName;
        this.tvCount = tvCount;
        this.tvPercent = tvPercent;
    }

    @NonNull
    public static AdapterCategoryRankItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterCategoryRankItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching the view; the parent only sets layout params,
        // and addView below does the attaching when requested.
        View root = inflater.inflate(R.layout.adapter_category_rank_item, parent, false);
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
    public static AdapterCategoryRankItemBinding bind(@NonNull View root) {
        // Lookups run in the same order as the constructor's parameters. For example, if
        // ly_percent_core is absent, tv_amount and the later IDs are never searched, and id names
        // ly_percent_core at the throw.
        int id = R.id.iv_category_icon;
        ImageView iv = ViewBindings.findChildViewById(root, id);
        if (iv != null) {
            id = R.id.ly_percent;
            FrameLayout fl = ViewBindings.findChildViewById(root, id);
            if (fl != null) {
                id = R.id.ly_percent_core;
                FrameLayout fl2 = ViewBindings.findChildViewById(root, id);
                if (fl2 != null) {
                    id = R.id.tv_amount;
                    YaTextView tvAmount = ViewBindings.findChildViewById(root, id);
                    if (tvAmount != null) {
                        id = R.id.tv_category_name;
                        YaTextView tvName = ViewBindings.findChildViewById(root, id);
                        if (tvName != null) {
                            id = R.id.tv_count;
                            YaTextView tvCount = ViewBindings.findChildViewById(root, id);
                            if (tvCount != null) {
                                id = R.id.tv_percent;
                                YaTextView tvPercent = ViewBindings.findChildViewById(root, id);
                                if (tvPercent != null) {
                                    // The locals fl and fl2 map to lyPercent and lyPercentCore, in
                                    // that order.
                                    return new AdapterCategoryRankItemBinding((FrameLayout) root, iv, fl, fl2, tvAmount, tvName, tvCount, tvPercent);
                                }
                            }
                        }
                    }
                }
            }
        }
        // One throw serves all seven checks; its message uses the resource name of the last ID
        // tried.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @NonNull
    public final ImageView ivCategoryIcon;
    @NonNull
    public final FrameLayout lyPercent;
    @NonNull
    public final FrameLayout lyPercentCore;
    @NonNull
    public final YaTextView tvAmount;
    @NonNull
    public final YaTextView tvCategoryName;
    @NonNull
    public final YaTextView tvCount;
    @NonNull
    public final YaTextView tvPercent;
}
