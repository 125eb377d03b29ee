/*
 * Holds typed references to the adapter_book_item layout: two ImageViews and five YaTextViews
 * under a LinearLayout root. Instances are made only through bind, which looks up iv_check,
 * iv_icon, tv_name, tv_start_day, tv_sum_count, tv_sum_expense and tv_sum_income in that order.
 * bind throws NullPointerException naming the first of these not found. inflate creates the view
 * tree, optionally adds it to a parent, and then calls bind on it; getRoot returns the root that
 * bind cast to LinearLayout.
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

public final class AdapterBookItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivCheck;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final YaTextView tvName;

    @NonNull
    public final YaTextView tvStartDay;

    @NonNull
    public final YaTextView tvSumCount;

    @NonNull
    public final YaTextView tvSumExpense;

    @NonNull
    public final YaTextView tvSumIncome;

    /**
     * Private, so each binding has passed all seven lookups; the five YaTextView parameters share
     * a type, so their order here is the only thing tying each to the right field.
     */
    private AdapterBookItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheck, @NonNull ImageView ivIcon, @NonNull YaTextView tvName, @NonNull YaTextView tvStartDay, @NonNull YaTextView tvSumCount, @NonNull YaTextView tvSumExpense, @NonNull YaTextView tvSumIncome) {
        this.rootView = rootView;
        this.ivCheck = ivCheck;
        this.ivIcon = ivIcon;
        this.tvName = tvName;
        this.tvStartDay = tvStartDay;
        this.tvSumCount = tvSumCount;
        this.tvSumExpense = tvSumExpense;
        this.tvSumIncome = tvSumIncome;
    }

    @NonNull
    public static AdapterBookItemBinding bind(@NonNull View rootView) {
        // id holds the view id currently being looked up, so a missing view can be reported
        int id = R.id.iv_check;
        // findChildViewById yields null for an id not present, and that null is what sends control
        // past the nested blocks to the throw.
        ImageView ivCheck = (ImageView)ViewBindings.findChildViewById(rootView, id);
        if (ivCheck != null) {
            id = R.id.iv_icon;
            ImageView ivIcon = (ImageView)ViewBindings.findChildViewById(rootView, id);
            if (ivIcon != null) {
                id = R.id.tv_name;
                YaTextView tvName = (YaTextView)ViewBindings.findChildViewById(rootView, id);
                if (tvName != null) {
                    id = R.id.tv_start_day;
                    YaTextView tvStartDay = (YaTextView)ViewBindings.findChildViewById(rootView, id);
                    if (tvStartDay != null) {
                        id = R.id.tv_sum_count;
                        // tv_sum_count, tv_sum_expense and tv_sum_income are checked in that
                        // order, so a layout lacking the last two reports tv_sum_expense.
                        YaTextView tvSumCount = (YaTextView)ViewBindings.findChildViewById(rootView, id);
                        if (tvSumCount != null) {
                            id = R.id.tv_sum_expense;
                            YaTextView tvSumExpense = (YaTextView)ViewBindings.findChildViewById(rootView, id);
                            if (tvSumExpense != null) {
                                id = R.id.tv_sum_income;
                                YaTextView tvSumIncome = (YaTextView)ViewBindings.findChildViewById(rootView, id);
                                // Returning from the innermost block is the only way out of bind
                                // without an exception.
                                if (tvSumIncome != null)
                                    return new AdapterBookItemBinding((LinearLayout)rootView, ivCheck, ivIcon, tvName, tvStartDay, tvSumCount, tvSumExpense, tvSumIncome);
                            }
                        }
                    }
                }
            }
        }
        // id holds the value of the lookup that failed, converted to a package:id/name string for
        // the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static AdapterBookItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterBookItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching, so it returns the new view itself; parent is
        // still passed so that its layout params apply.
        View view = inflater.inflate(R.layout.adapter_book_item, parent, false);
        // A true flag needs a non-null parent, or addView throws NullPointerException.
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
