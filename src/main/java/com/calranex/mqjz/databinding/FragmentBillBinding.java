/*
 * Binds the fragment_bill layout to fifteen public view fields plus the private root. Fourteen of
 * the fields come from id lookups, and the fifteenth, mainBill, is the root itself. inflate builds
 * the layout and passes its root to bind, and bind can also be given a view inflated elsewhere.
 * bind checks the fourteen ids in a fixed order and throws, naming the first absent id, before any
 * binding object exists, so a returned binding never holds a null view.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.widget.CustomRecyclerView;
import com.calranex.mqjz.ui.widget.HansonTextView;
import com.calranex.mqjz.ui.widget.MultiEditView;
import com.calranex.mqjz.ui.widget.YaTextView;
import com.calranex.mqjz.ui.widget.year_month_picker.YearMonthPickerView;

/**
 * Fields are final and filled once by the private constructor; a binding keeps pointing at the
 * views found during bind even if the tree is later rebuilt.
 */
public final class FragmentBillBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final YearMonthPickerView datetimePicker;

    @NonNull
    public final FloatingActionButton fab;

    @NonNull
    public final ImageView ivShowAmount;

    @NonNull
    public final FrameLayout llBillSearch;

    @NonNull
    public final LinearLayout llBudget;

    /**
     * Same object as rootView: bind fills it by casting the root rather than by a lookup, so the
     * two references always reach one view.
     */
    @NonNull
    public final ConstraintLayout mainBill;

    @NonNull
    public final MultiEditView multiEdit;

    @NonNull
    public final CustomRecyclerView recycler;

    @NonNull
    public final YaTextView tvBook;

    @NonNull
    public final YaTextView tvBudget;

    @NonNull
    public final YaTextView tvExpenseLabel;

    @NonNull
    public final HansonTextView tvExpenseValue;

    @NonNull
    public final YaTextView tvIncomeLabel;

    @NonNull
    public final HansonTextView tvIncomeValue;

    @NonNull
    public final YaTextView tvSurplus;

    @NonNull
    public static FragmentBillBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating without a parent leaves the root with no container-derived layout params until
        // a caller adds it to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBillBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; a non-null parent only shapes the root's layout
        // params, and the add below runs only for attachToParent true, which fails with a null
        // parent.
        View root = inflater.inflate(R.layout.fragment_bill, parent, false);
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

    private FragmentBillBinding(@NonNull ConstraintLayout rootView,
            @NonNull YearMonthPickerView datetimePicker, @NonNull FloatingActionButton fab,
            @NonNull ImageView ivShowAmount, @NonNull FrameLayout llBillSearch,
            @NonNull LinearLayout llBudget, @NonNull ConstraintLayout mainBill,
            @NonNull MultiEditView multiEdit, @NonNull CustomRecyclerView recycler,
            @NonNull YaTextView tvBook, @NonNull YaTextView tvBudget,
            @NonNull YaTextView tvExpenseLabel, @NonNull HansonTextView tvExpenseValue,
            @NonNull YaTextView tvIncomeLabel, @NonNull HansonTextView tvIncomeValue,
            @NonNull YaTextView tvSurplus) {
        this.rootView = rootView;
        this.datetimePicker = datetimePicker;
        this.fab = fab;
        this.ivShowAmount = ivShowAmount;
        this.llBillSearch = llBillSearch;
        this.llBudget = llBudget;
        this.mainBill = mainBill;
        this.multiEdit = multiEdit;
        this.recycler = recycler;
        this.tvBook = tvBook;
        this.tvBudget = tvBudget;
        this.tvExpenseLabel = tvExpenseLabel;
        this.tvExpenseValue = tvExpenseValue;
        this.tvIncomeLabel = tvIncomeLabel;
        this.tvIncomeValue = tvIncomeValue;
        this.tvSurplus = tvSurplus;
    }

    @NonNull
    public static FragmentBillBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // Lookups run in declaration order, and each null breaks out with id still set to that
        // view. If fab and tv_surplus are both absent, fab is the one named, since no later lookup
        // runs.
        missingId: {
            id = R.id.datetime_picker;
            YearMonthPickerView datetimePicker = ViewBindings.findChildViewById(rootView, id);
            if (datetimePicker == null) {
                break missingId;
            }

            id = R.id.fab;
            FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
            if (fab == null) {
                break missingId;
            }

            id = R.id.iv_show_amount;
            ImageView ivShowAmount = ViewBindings.findChildViewById(rootView, id);
            if (ivShowAmount == null) {
                break missingId;
            }

            id = R.id.ll_bill_search;
            FrameLayout llBillSearch = ViewBindings.findChildViewById(rootView, id);
            if (llBillSearch == null) {
                break missingId;
            }

            id = R.id.ll_budget;
            LinearLayout llBudget = ViewBindings.findChildViewById(rootView, id);
            if (llBudget == null) {
                break missingId;
            }

            // No lookup here, because the root is reused directly. If the root is not a
            // ConstraintLayout this cast throws ClassCastException before multi_edit is ever
            // checked, and id still holding ll_budget does no harm since every later break first
            // assigns its own id.
            ConstraintLayout mainBill = (ConstraintLayout) rootView;

            id = R.id.multi_edit;
            MultiEditView multiEdit = ViewBindings.findChildViewById(rootView, id);
            if (multiEdit == null) {
                break missingId;
            }

            id = R.id.recycler;
            CustomRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.tv_book;
            YaTextView tvBook = ViewBindings.findChildViewById(rootView, id);
            if (tvBook == null) {
                break missingId;
            }

            id = R.id.tv_budget;
            YaTextView tvBudget = ViewBindings.findChildViewById(rootView, id);
            if (tvBudget == null) {
                break missingId;
            }

            id = R.id.tv_expense_label;
            YaTextView tvExpenseLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvExpenseLabel == null) {
                break missingId;
            }

            id = R.id.tv_expense_value;
            HansonTextView tvExpenseValue = ViewBindings.findChildViewById(rootView, id);
            if (tvExpenseValue == null) {
                break missingId;
            }

            id = R.id.tv_income_label;
            YaTextView tvIncomeLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvIncomeLabel == null) {
                break missingId;
            }

            id = R.id.tv_income_value;
            HansonTextView tvIncomeValue = ViewBindings.findChildViewById(rootView, id);
            if (tvIncomeValue == null) {
                break missingId;
            }

            id = R.id.tv_surplus;
            YaTextView tvSurplus = ViewBindings.findChildViewById(rootView, id);
            if (tvSurplus == null) {
                break missingId;
            }

            // The root is cast again for the rootView parameter; it is the same object already
            // held as mainBill.
            return new FragmentBillBinding((ConstraintLayout) rootView, datetimePicker, fab,
                    ivShowAmount, llBillSearch, llBudget, mainBill, multiEdit, recycler, tvBook,
                    tvBudget, tvExpenseLabel, tvExpenseValue, tvIncomeLabel, tvIncomeValue,
                    tvSurplus);
        }
        // Only a break reaches here, and the id names whichever lookup failed first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
