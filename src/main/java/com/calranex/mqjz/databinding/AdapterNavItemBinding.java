/*
 * Binds the adapter_nav_item layout. Its LinearLayout root doubles as the public layoutWrap field,
 * and an ImageView and a YaTextView are found by id under it. inflate creates the tree and
 * forwards the root to bind. bind either resolves both children or throws, naming the first
 * missing id.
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

public final class AdapterNavItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final LinearLayout layoutWrap;

    @NonNull
    public final YaTextView tvText;

    @NonNull
    public static AdapterNavItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterNavItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. attachToParent set to true requires a
        // non-null parent, since addView is then called on it.
        View root = inflater.inflate(R.layout.adapter_nav_item, parent, false);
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

    private AdapterNavItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
            @NonNull LinearLayout layoutWrap, @NonNull YaTextView tvText) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.layoutWrap = layoutWrap;
        this.tvText = tvText;
    }

    @NonNull
    public static AdapterNavItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_image;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            // layoutWrap is the root itself and needs no lookup. It is cast between the two
            // lookups, so if iv_image is missing, the break happens before this cast is reached.
            LinearLayout layoutWrap = (LinearLayout) rootView;

            id = R.id.tv_text;
            YaTextView tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            return new AdapterNavItemBinding((LinearLayout) rootView, ivImage, layoutWrap, tvText);
        }
        // id here is R.id.iv_image or R.id.tv_text, whichever lookup returned null first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
