/*
 * Binds the adapter_notice_item layout: a LinearLayout root with a FrameLayout, a RoundImageView
 * and three YaTextView children found by id. inflate builds the tree from the layout and passes
 * the root to bind. bind checks the five children in a fixed order and constructs the binding only
 * once all are present. getRoot returns the root stored by the private constructor, and the child
 * references are public and final.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.widget.RoundImageView;
import com.calranex.mqjz.ui.widget.YaTextView;

public final class AdapterNoticeItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout ivDot;

    @NonNull
    public final RoundImageView ivImage;

    @NonNull
    public final YaTextView tvContent;

    @NonNull
    public final YaTextView tvLink;

    @NonNull
    public final YaTextView tvTitle;

    @NonNull
    public static AdapterNoticeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterNoticeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can create matching layout params, but attachToRoot
        // stays false and the add happens below only on request. That add needs a non-null parent.
        View root = inflater.inflate(R.layout.adapter_notice_item, parent, false);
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

    private AdapterNoticeItemBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout ivDot,
            @NonNull RoundImageView ivImage, @NonNull YaTextView tvContent,
            @NonNull YaTextView tvLink, @NonNull YaTextView tvTitle) {
        this.rootView = rootView;
        this.ivDot = ivDot;
        this.ivImage = ivImage;
        this.tvContent = tvContent;
        this.tvLink = tvLink;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static AdapterNoticeItemBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup so that, after a break, it holds the id whose view was not
        // found.
        int id;
        missingId: {
            id = R.id.iv_dot;
            // findChildViewById is generic, so the target type comes from this variable. A view of
            // another class under this id throws ClassCastException at the assignment.
            FrameLayout ivDot = ViewBindings.findChildViewById(rootView, id);
            if (ivDot == null) {
                break missingId;
            }

            id = R.id.iv_image;
            RoundImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.tv_content;
            YaTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_link;
            YaTextView tvLink = ViewBindings.findChildViewById(rootView, id);
            if (tvLink == null) {
                break missingId;
            }

            id = R.id.tv_title;
            YaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast only after all five lookups pass, so a root of the wrong type fails
            // here rather than in the missing-view path.
            return new AdapterNoticeItemBinding((LinearLayout) rootView, ivDot, ivImage, tvContent,
                    tvLink, tvTitle);
        }
        // Builds the message from the id's resource name. For example, if only tv_title is
        // missing, the first four lookups succeed and the message ends in id/tv_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
