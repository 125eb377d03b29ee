/*
 * Binds the views of the fragment_account layout to typed final fields so callers reach them
 * without repeated lookups. Callers either call inflate, which builds the layout and hands its
 * root to bind, or call bind on a view they already inflated. bind looks up eight required child
 * views by id in a fixed order and builds the binding only when all are present. The first missing
 * one aborts with an exception naming its resource, and getRoot returns the ConstraintLayout root
 * that bind received.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.widget.CustomRecyclerView;
import com.calranex.mqjz.ui.widget.HansonTextView;
import com.calranex.mqjz.ui.widget.YaTextView;
import com.calranex.mqjz.ui.widget.year_month_picker.YearMonthPickerView;

/**
 * All fields are final and set once by the private constructor, so a binding reflects the views
 * present when bind ran; views replaced in the tree later are not seen through it.
 */
public final class FragmentAccountBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot, which narrows the ViewBinding return type to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final YearMonthPickerView datetimePicker;

    @NonNull
    public final ImageView ivShowAmount;

    @NonNull
    public final CustomRecyclerView recycler;

    @NonNull
    public final YaTextView tvExpenseLabel;

    @NonNull
    public final YaTextView tvIncomeLabel;

    @NonNull
    public final HansonTextView tvNegativeValue;

    @NonNull
    public final HansonTextView tvPositiveValue;

    @NonNull
    public final YaTextView tvSurplus;

    @NonNull
    public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout params from, so the
        // root's own layout width and height attributes are not applied until a caller adds it
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false even when attaching, so a non-null parent only supplies
        // layout params and the add happens explicitly below; attachToParent true with a null
        // parent throws at addView.
        View root = inflater.inflate(R.layout.fragment_account, parent, false);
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

    private FragmentAccountBinding(@NonNull ConstraintLayout rootView,
            @NonNull YearMonthPickerView datetimePicker, @NonNull ImageView ivShowAmount,
            @NonNull CustomRecyclerView recycler, @NonNull YaTextView tvExpenseLabel,
            @NonNull YaTextView tvIncomeLabel, @NonNull HansonTextView tvNegativeValue,
            @NonNull HansonTextView tvPositiveValue, @NonNull YaTextView tvSurplus) {
        this.rootView = rootView;
        this.datetimePicker = datetimePicker;
        this.ivShowAmount = ivShowAmount;
        this.recycler = recycler;
        this.tvExpenseLabel = tvExpenseLabel;
        this.tvIncomeLabel = tvIncomeLabel;
        this.tvNegativeValue = tvNegativeValue;
        this.tvPositiveValue = tvPositiveValue;
        this.tvSurplus = tvSurplus;
    }

    @NonNull
    public static FragmentAccountBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // Every failed lookup breaks out of this labeled block with id still naming the absent
        // view, and only a full set reaches the return inside. With both iv_show_amount and
        // tv_surplus absent, iv_show_amount is reported, because the checks stop at the first
        // null.
        missingId: {
            id = R.id.datetime_picker;
            YearMonthPickerView datetimePicker = ViewBindings.findChildViewById(rootView, id);
            if (datetimePicker == null) {
                break missingId;
            }

            id = R.id.iv_show_amount;
            ImageView ivShowAmount = ViewBindings.findChildViewById(rootView, id);
            if (ivShowAmount == null) {
                break missingId;
            }

            id = R.id.recycler;
            CustomRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.tv_expense_label;
            YaTextView tvExpenseLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvExpenseLabel == null) {
                break missingId;
            }

            id = R.id.tv_income_label;
            YaTextView tvIncomeLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvIncomeLabel == null) {
                break missingId;
            }

            id = R.id.tv_negative_value;
            HansonTextView tvNegativeValue = ViewBindings.findChildViewById(rootView, id);
            if (tvNegativeValue == null) {
                break missingId;
            }

            id = R.id.tv_positive_value;
            HansonTextView tvPositiveValue = ViewBindings.findChildViewById(rootView, id);
            if (tvPositiveValue == null) {
                break missingId;
            }

            id = R.id.tv_surplus;
            YaTextView tvSurplus = ViewBindings.findChildViewById(rootView, id);
            if (tvSurplus == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's top element is not a
            // ConstraintLayout, even when all eight lookups succeeded.
            return new FragmentAccountBinding((ConstraintLayout) rootView, datetimePicker,
                    ivShowAmount, recycler, tvExpenseLabel, tvIncomeLabel, tvNegativeValue,
                    tvPositiveValue, tvSurplus);
        }
        // Reached only through a break; getResourceName turns the numeric id into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
