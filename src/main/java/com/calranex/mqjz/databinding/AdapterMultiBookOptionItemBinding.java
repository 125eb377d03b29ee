/*
 * Binds the adapter_multi_book_option_item layout. The LinearLayout root also serves as the public
 * container field, and two ImageViews and one YaTextView under it are found by id. inflate creates
 * the tree and calls bind, which resolves the children in a fixed order and builds the binding
 * only when every one is found. getRoot and container return the same object.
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

public final class AdapterMultiBookOptionItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView ivCheck;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final YaTextView tvName;

    @NonNull
    public static AdapterMultiBookOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterMultiBookOptionItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to produce layout params. The view is added to parent only when
        // attachToParent is true, and in that case parent must not be null.
        View root = inflater.inflate(R.layout.adapter_multi_book_option_item, parent, false);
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

    private AdapterMultiBookOptionItemBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout container, @NonNull ImageView ivCheck, @NonNull ImageView ivIcon,
            @NonNull YaTextView tvName) {
        this.rootView = rootView;
        this.container = container;
        this.ivCheck = ivCheck;
        this.ivIcon = ivIcon;
        this.tvName = tvName;
    }

    @NonNull
    public static AdapterMultiBookOptionItemBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. After a break it still names the one that
        // failed; for example, it is R.id.tv_name when the first two lookups succeed.
        int id;
        missingId: {
            // container needs no lookup because it is the root itself. The cast runs before any id
            // check, so a root that is not a LinearLayout throws ClassCastException rather than
            // the missing-view error.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.iv_check;
            ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivCheck == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tv_name;
            YaTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            return new AdapterMultiBookOptionItemBinding((LinearLayout) rootView, container, ivCheck,
                    ivIcon, tvName);
        }
        // Converts the failing id to its resource name for the message. A missing child throws a
        // NullPointerException instead of producing a binding with a null field.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
