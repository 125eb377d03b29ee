/*
 * Binds the fragment_income layout, whose top element is the RecyclerView itself, so recycler and
 * rootView are one object. inflate builds the layout and routes it through bind, which checks only
 * for null and casts the root.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calranex.mqjz.R;

public final class FragmentIncomeBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public static FragmentIncomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentIncomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_income, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    private FragmentIncomeBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recycler) {
        this.rootView = rootView;
        this.recycler = recycler;
    }

    @NonNull
    public static FragmentIncomeBinding bind(@NonNull View rootView) {
        // Without this check a null view would pass the cast and produce a binding whose two
        // fields are both null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child search happens, so the layout needs no recycler id; a root of another type
        // throws ClassCastException here.
        RecyclerView recycler = (RecyclerView) rootView;

        return new FragmentIncomeBinding((RecyclerView) rootView, recycler);
    }
}
