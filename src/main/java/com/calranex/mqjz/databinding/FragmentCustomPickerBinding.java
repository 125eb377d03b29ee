/*
 * Binds the fragment_custom_picker layout: a LinearLayout root holding a YaButton bt_save, the
 * ly_start_time and ly_end_time rows, and the YaTextViews tv_start_time, tv_end_time, tv_day_30
 * and tv_day_7. inflate creates the layout and routes it through bind, which checks seven ids in a
 * fixed order and only then builds the binding. The first id found missing ends the checks and is
 * named in a NullPointerException, so callers never get a partly filled binding.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.widget.YaButton;
import com.calranex.mqjz.ui.widget.YaTextView;

/**
 * Every view field is final and set once in the private constructor, so the binding is fixed to
 * the views found when bind ran.
 */
public final class FragmentCustomPickerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final YaButton btSave;

    @NonNull
    public final LinearLayout lyEndTime;

    @NonNull
    public final LinearLayout lyStartTime;

    @NonNull
    public final YaTextView tvDay30;

    @NonNull
    public final YaTextView tvDay7;

    @NonNull
    public final YaTextView tvEndTime;

    @NonNull
    public final YaTextView tvStartTime;

    @NonNull
    public static FragmentCustomPickerBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent gives the inflated root no container layout params, and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCustomPickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so a supplied parent only shapes the root's layout params; the
        // explicit addView below runs only for attachToParent true and throws if parent is null.
        View root = inflater.inflate(R.layout.fragment_custom_picker, parent, false);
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

    private FragmentCustomPickerBinding(@NonNull LinearLayout rootView, @NonNull YaButton btSave,
            @NonNull LinearLayout lyEndTime, @NonNull LinearLayout lyStartTime,
            @NonNull YaTextView tvDay30, @NonNull YaTextView tvDay7, @NonNull YaTextView tvEndTime,
            @NonNull YaTextView tvStartTime) {
        this.rootView = rootView;
        this.btSave = btSave;
        this.lyEndTime = lyEndTime;
        this.lyStartTime = lyStartTime;
        this.tvDay30 = tvDay30;
        this.tvDay7 = tvDay7;
        this.tvEndTime = tvEndTime;
        this.tvStartTime = tvStartTime;
    }

    @NonNull
    public static FragmentCustomPickerBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // Order matters only for reporting: with both ly_start_time and tv_end_time missing,
        // ly_start_time is named, since the checks stop at the first null.
        missingId: {
            id = R.id.bt_save;
            YaButton btSave = ViewBindings.findChildViewById(rootView, id);
            if (btSave == null) {
                break missingId;
            }

            id = R.id.ly_end_time;
            LinearLayout lyEndTime = ViewBindings.findChildViewById(rootView, id);
            if (lyEndTime == null) {
                break missingId;
            }

            id = R.id.ly_start_time;
            LinearLayout lyStartTime = ViewBindings.findChildViewById(rootView, id);
            if (lyStartTime == null) {
                break missingId;
            }

            id = R.id.tv_day_30;
            YaTextView tvDay30 = ViewBindings.findChildViewById(rootView, id);
            if (tvDay30 == null) {
                break missingId;
            }

            id = R.id.tv_day_7;
            YaTextView tvDay7 = ViewBindings.findChildViewById(rootView, id);
            if (tvDay7 == null) {
                break missingId;
            }

            id = R.id.tv_end_time;
            YaTextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
            if (tvEndTime == null) {
                break missingId;
            }

            id = R.id.tv_start_time;
            YaTextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
            if (tvStartTime == null) {
                break missingId;
            }

            // The LinearLayout cast throws ClassCastException if the layout's top element has
            // another type, after all seven lookups passed.
            return new FragmentCustomPickerBinding((LinearLayout) rootView, btSave, lyEndTime,
                    lyStartTime, tvDay30, tvDay7, tvEndTime, tvStartTime);
        }
        // Reached only through a break; getResourceName turns the numeric id into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
