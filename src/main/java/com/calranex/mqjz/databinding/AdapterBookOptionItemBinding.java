/*
 * Holds typed references to the adapter_book_option_item layout: an ImageView and two YaTextViews
 * inside a LinearLayout root that is also exposed as container. bind casts the root first, then
 * looks up iv_icon, tv_name and tv_start_day in that order, throwing NullPointerException naming
 * the first missing id. inflate creates the view and calls bind.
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

public final class AdapterBookOptionItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as the one getRoot returns, so changes made through container and through
     * getRoot affect one view.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final YaTextView tvName;

    @NonNull
    public final YaTextView tvStartDay;

    private AdapterBookOptionItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull ImageView ivIcon, @NonNull YaTextView tvName, @NonNull YaTextView tvStartDay) {
        this.rootView = rootView;
        this.container = container;
        this.ivIcon = ivIcon;
        this.tvName = tvName;
        this.tvStartDay = tvStartDay;
    }

    @NonNull
    public static AdapterBookOptionItemBinding bind(@NonNull View rootView) {
        // the root view itself is the container
        LinearLayout linearLayout = (LinearLayout)rootView;
        // id holds the view id currently being looked up, so a missing view can be reported
        int id = R.id.iv_icon;
        // The cast above runs before any lookup, so a root that is not a LinearLayout fails with
        // ClassCastException even when all children are present.
        ImageView ivIcon = (ImageView)ViewBindings.findChildViewById(rootView, id);
        if (ivIcon != null) {
            id = R.id.tv_name;
            YaTextView tvName = (YaTextView)ViewBindings.findChildViewById(rootView, id);
            if (tvName != null) {
                id = R.id.tv_start_day;
                YaTextView tvStartDay = (YaTextView)ViewBindings.findChildViewById(rootView, id);
                // The root is passed twice, once as rootView and once as container.
                if (tvStartDay != null)
                    return new AdapterBookOptionItemBinding(linearLayout, linearLayout, ivIcon, tvName, tvStartDay);
            }
        }
        // If tv_name is missing, id still holds R.id.tv_name and the message names it;
        // tv_start_day is never searched.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static AdapterBookOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterBookOptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.adapter_book_option_item, parent, false);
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
