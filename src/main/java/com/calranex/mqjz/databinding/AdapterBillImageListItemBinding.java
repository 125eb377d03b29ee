/*
 * Holds typed references to the views of the adapter_bill_image_list_item layout: a LinearLayout
 * root containing a header LinearLayout, a RecyclerView and three YaTextView children. The
 * constructor is private, so instances come only from bind or inflate. inflate creates the view
 * tree and passes it to bind. bind looks up each child id in turn and throws NullPointerException
 * naming the first id not found. getRoot hands back the root view that bind cast to LinearLayout.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.widget.YaTextView;

public final class AdapterBillImageListItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout lyItemHeader;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final YaTextView tvDate;

    @NonNull
    public final YaTextView tvSumExpense;

    @NonNull
    public final YaTextView tvSumIncome;

    private AdapterBillImageListItemBinding(
            @NonNull LinearLayout rootView, @NonNull LinearLayout lyItemHeader, @NonNull RecyclerView recycler, @NonNull YaTextView tvDate, @NonNull YaTextView tvSumExpense, @NonNull YaTextView tvSumIncome) {
        this.rootView = rootView;
        this.lyItemHeader = lyItemHeader;
        this.recycler = recycler;
        this.tvDate = tvDate;
        this.tvSumExpense = tvSumExpense;
        this.tvSumIncome = tvSumIncome;
    }

    @NonNull
    public static AdapterBillImageListItemBinding bind(@NonNull View rootView) {
        // id holds the view id currently being looked up, so a missing view can be reported
        int id = R.id.ly_item_header;
        // Each lookup runs only after the previous one succeeded, so if both ly_item_header and
        // tv_date were missing, the error would name ly_item_header; a view with the right id but
        // another class fails at this cast with ClassCastException instead of the missing-view
        // message.
        LinearLayout lyItemHeader = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
        if (lyItemHeader != null) {
            id = R.id.recycler;
            RecyclerView recycler = (RecyclerView)ViewBindings.findChildViewById(rootView, id);
            if (recycler != null) {
                id = R.id.tv_date;
                YaTextView tvDate = (YaTextView)ViewBindings.findChildViewById(rootView, id);
                if (tvDate != null) {
                    id = R.id.tv_sum_expense;
                    YaTextView tvSumExpense = (YaTextView)ViewBindings.findChildViewById(rootView, id);
                    if (tvSumExpense != null) {
                        id = R.id.tv_sum_income;
                        YaTextView tvSumIncome = (YaTextView)ViewBindings.findChildViewById(rootView, id);
                        // The root is cast to LinearLayout only here, after all five children were
                        // found; a root of another type throws ClassCastException.
                        if (tvSumIncome != null)
                            return new AdapterBillImageListItemBinding((LinearLayout)rootView, lyItemHeader, recycler, tvDate, tvSumExpense, tvSumIncome);
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id still holds that lookup's id, which
        // getResourceName turns into a package:id/name string for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static AdapterBillImageListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to build layout params from, so layout_
        // attributes on the root are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterBillImageListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the new view itself rather than
        // the parent; attaching is left to addView below, and attachToParent true with a null
        // parent throws NullPointerException there.
        View view = inflater.inflate(R.layout.adapter_bill_image_list_item, parent, false);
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
