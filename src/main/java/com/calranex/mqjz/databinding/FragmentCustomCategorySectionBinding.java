/*
 * Binds the fragment_custom_category_section layout, a FrameLayout root holding one RecyclerView
 * with id recycler. inflate builds the layout and hands the root to bind, which looks the
 * RecyclerView up and either returns the binding or throws a NullPointerException naming the
 * missing id.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calranex.mqjz.R;

public final class FragmentCustomCategorySectionBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public static FragmentCustomCategorySectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCustomCategorySectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached and added by hand only when attachToParent is true; true
        // with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_custom_category_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    private FragmentCustomCategorySectionBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView recycler) {
        this.rootView = rootView;
        this.recycler = recycler;
    }

    @NonNull
    public static FragmentCustomCategorySectionBinding bind(@NonNull View rootView) {
        int id;
        // A single lookup, so a failure here always reports recycler.
        missingId: {
            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            // The FrameLayout cast throws ClassCastException when the layout's top element has
            // another type, even though the lookup succeeded.
            return new FragmentCustomCategorySectionBinding((FrameLayout) rootView, recycler);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
