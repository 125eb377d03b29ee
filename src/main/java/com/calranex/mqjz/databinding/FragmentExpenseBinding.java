/*
 * Binds the fragment_expense layout, whose top element is itself a RecyclerView, so rootView and
 * recycler hold the same object. inflate builds the layout and passes it to bind, and bind does no
 * id lookup, only a null check and a cast.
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

public final class FragmentExpenseBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public static FragmentExpenseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentExpenseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_expense, parent, false);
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

    private FragmentExpenseBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recycler) {
        this.rootView = rootView;
        this.recycler = recycler;
    }

    @NonNull
    public static FragmentExpenseBinding bind(@NonNull View rootView) {
        // Casting null would succeed and leave both fields null, so this check makes a null view
        // fail at once with the parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException when the layout's top element is not a RecyclerView.
        RecyclerView recycler = (RecyclerView) rootView;

        return new FragmentExpenseBinding((RecyclerView) rootView, recycler);
    }
}
