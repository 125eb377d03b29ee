/*
 * Holds typed references to the nineteen child views of the adapter_bill_item layout (three
 * ImageViews, three LinearLayouts and thirteen YaTextViews) under a LinearLayout root. inflate
 * builds the layout and passes it to bind. bind resolves the ids one after another in a fixed
 * order and builds the object only when all nineteen are present; otherwise it throws
 * NullPointerException naming the first missing id. The fields are final and filled once by the
 * private constructor, so a binding stays tied to the one view tree it was built from.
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

public final class AdapterBillItemBinding implements ViewBinding {
    /**
     * Private and reachable only through getRoot, which returns it with its concrete LinearLayout
     * type.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Public and final: callers can change what the view shows but cannot point the field at
     * another view.
     */
    @NonNull
    public final ImageView btCheck;

    @NonNull
    public final ImageView ivCategory;

    @NonNull
    public final ImageView ivSmallCategory;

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
    public final YaTextView tvCoupon;

    @NonNull
    public final YaTextView tvDate;

    @NonNull
    public final YaTextView tvDatetime;

    @NonNull
    public final YaTextView tvFromName;

    @NonNull
    public final YaTextView tvIsExclude;

    @NonNull
    public final YaTextView tvOriginAmount;

    @NonNull
    public final YaTextView tvRefund;

    @NonNull
    public final YaTextView tvReimburse;

    @NonNull
    public final YaTextView tvRemark;

    @NonNull
    public final YaTextView tvSumExpense;

    @NonNull
    public final YaTextView tvSumIncome;

    /**
     * Arguments are assigned by position, and many share the YaTextView type; swapping two of
     * them, say tvSumExpense and tvSumIncome, would still compile but bind each field to the
     * other's view.
     */
    private AdapterBillItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView btCheck, @NonNull ImageView ivCategory, @NonNull ImageView ivSmallCategory, @NonNull LinearLayout llAmount, @NonNull LinearLayout lyContainer, @NonNull LinearLayout lyItemHeader, @NonNull YaTextView tvAmount, @NonNull YaTextView tvCategoryName, @NonNull YaTextView tvCoupon, @NonNull YaTextView tvDate, @NonNull YaTextView tvDatetime, @NonNull YaTextView tvFromName, @NonNull YaTextView tvIsExclude, @NonNull YaTextView tvOriginAmount, @NonNull YaTextView tvRefund, @NonNull YaTextView tvReimburse, @NonNull YaTextView tvRemark, @NonNull YaTextView tvSumExpense, @NonNull YaTextView tvSumIncome) {
        this.rootView = rootView;
        this.btCheck = btCheck;
        this.ivCategory = ivCategory;
        this.ivSmallCategory = ivSmallCategory;
        this.llAmount = llAmount;
        this.lyContainer = lyContainer;
        this.lyItemHeader = lyItemHeader;
        this.tvAmount = tvAmount;
        this.tvCategoryName = tvCategoryName;
        this.tvCoupon = tvCoupon;
        this.tvDate = tvDate;
        this.tvDatetime = tvDatetime;
        this.tvFromName = tvFromName;
        this.tvIsExclude = tvIsExclude;
        this.tvOriginAmount = tvOriginAmount;
        this.tvRefund = tvRefund;
        this.tvReimburse = tvReimburse;
        this.tvRemark = tvRemark;
        this.tvSumExpense = tvSumExpense;
        this.tvSumIncome = tvSumIncome;
    }

    @NonNull
    public static AdapterBillItemBinding bind(@NonNull View rootView) {
        // id holds the view id currently being looked up, so a missing view can be reported
        int id = R.id.bt_check;
        // Start of the chain: each found view opens the next nested check, so lookups stop at the
        // first gap and later ids are never searched.
        ImageView btCheck = (ImageView)ViewBindings.findChildViewById(rootView, id);
        if (btCheck != null) {
            id = R.id.iv_category;
            ImageView ivCategory = (ImageView)ViewBindings.findChildViewById(rootView, id);
            if (ivCategory != null) {
                id = R.id.iv_small_category;
                ImageView ivSmallCategory = (ImageView)ViewBindings.findChildViewById(rootView, id);
                if (ivSmallCategory != null) {
                    id = R.id.ll_amount;
                    // llAmount, lyContainer and lyItemHeader are all LinearLayouts, so these casts
                    // catch a wrong view class but not two of these ids being exchanged in the
                    // layout.
                    LinearLayout llAmount = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                    if (llAmount != null) {
                        id = R.id.ly_container;
                        LinearLayout lyContainer = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                        if (lyContainer != null) {
                            id = R.id.ly_item_header;
                            LinearLayout lyItemHeader = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                            if (lyItemHeader != null) {
                                id = R.id.tv_amount;
                                // Six views have been found by this point; a layout missing both
                                // tv_amount and tv_remark reports tv_amount, since it is checked
                                // earlier.
                                YaTextView tvAmount = (YaTextView)ViewBindings.findChildViewById(rootView, id);
                                if (tvAmount != null) {
                                    id = R.id.tv_category_name;
                                    YaTextView tvCategoryName = (YaTextView)ViewBindings.findChildViewById(rootView, id);
                                    if (tvCategoryName != null) {
                                        id = R.id.tv_coupon;
                                        YaTextView tvCoupon = (YaTextView)ViewBindings.findChildViewById(rootView, id);
                                        if (tvCoupon != null) {
                                            id = R.id.tv_date;
                                            YaTextView tvDate = (YaTextView)ViewBindings.findChildViewById(rootView, id);
                                            if (tvDate != null) {
                                                id = R.id.tv_datetime;
                                                YaTextView tvDatetime = (YaTextView)ViewBindings.findChildViewById(rootView, id);
                                                if (tvDatetime != null) {
                                                    id = R.id.tv_from_name;
                                                    YaTextView tvFromName = (YaTextView)ViewBindings.findChildViewById(rootView, id);
                                                    if (tvFromName != null) {
                                                        id = R.id.tv_is_exclude;
                                                        // A view found under tv_is_exclude that is not a
                                                        // YaTextView fails at this cast with
                                                        // ClassCastException, so the message below covers
                                                        // only absent ids, not wrong types.
                                                        YaTextView tvIsExclude = (YaTextView)ViewBindings.findChildViewById(rootView, id);
                                                        if (tvIsExclude != null) {
                                                            id = R.id.tv_origin_amount;
                                                            YaTextView tvOriginAmount = (YaTextView)ViewBindings.findChildViewById(rootView, id);
                                                            if (tvOriginAmount != null) {
                                                                id = R.id.tv_refund;
                                                                YaTextView tvRefund = (YaTextView)ViewBindings.findChildViewById(rootView, id);
                                                                if (tvRefund != null) {
                                                                    id = R.id.tv_reimburse;
                                                                    YaTextView tvReimburse = (YaTextView)ViewBindings.findChildViewById(rootView, id);
                                                                    if (tvReimburse != null) {
                                                                        id = R.id.tv_remark;
                                                                        YaTextView tvRemark = (YaTextView)ViewBindings.findChildViewById(rootView, id);
                                                                        if (tvRemark != null) {
                                                                            id = R.id.tv_sum_expense;
                                                                            YaTextView tvSumExpense = (YaTextView)ViewBindings.findChildViewById(rootView, id);
                                                                            if (tvSumExpense != null) {
                                                                                id = R.id.tv_sum_income;
                                                                                YaTextView tvSumIncome = (YaTextView)ViewBindings.findChildViewById(rootView, id);
                                                                                // Last of the nineteen checks; only when it passes
                                                                                // is the root cast and the binding built, so a
                                                                                // partly filled binding is never returned.
                                                                                if (tvSumIncome != null)
                                                                                    return new AdapterBillItemBinding((LinearLayout)rootView, btCheck, ivCategory, ivSmallCategory, llAmount, lyContainer, lyItemHeader, tvAmount, tvCategoryName, tvCoupon, tvDate, tvDatetime, tvFromName, tvIsExclude, tvOriginAmount, tvRefund, tvReimburse, tvRemark, tvSumExpense, tvSumIncome);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id now holds the last value assigned, which is the id whose lookup gave null;
        // getResourceName turns it into a package:id/name string for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static AdapterBillItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Short form for callers with no container: the null parent means the root's layout_
        // attributes have nothing to become layout params for and are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterBillItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params suited to it, while false keeps
        // inflate returning the new view rather than the parent, so the result can go straight to
        // bind.
        View view = inflater.inflate(R.layout.adapter_bill_item, parent, false);
        // Attaching happens after inflation and before binding; a true flag with a null parent
        // throws NullPointerException at addView.
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Covariant override of ViewBinding.getRoot, so callers get the LinearLayout type without
        // casting.
        return this.rootView;
    }
}
