/*
 * Binds the adapter_period_item layout. The LinearLayout root holds a YaButton, a nested
 * LinearLayout, ten InfoItem rows, an ImageView, a SwitchMaterial and two YaTextViews. inflate
 * creates the tree and forwards its root to bind, which looks up all sixteen children by id in a
 * fixed order. bind calls the private constructor only when every lookup succeeds, and any missing
 * child aborts with a NullPointerException naming its id. getRoot returns the stored root, and the
 * children are exposed as public final fields.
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

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.widget.InfoItem;
import com.calranex.mqjz.ui.widget.YaButton;
import com.calranex.mqjz.ui.widget.YaTextView;

public final class AdapterPeriodItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final YaButton btDelete;

    @NonNull
    public final LinearLayout categoryWrap;

    /**
     * Each of the ten InfoItem fields is found by its own id. They are declared, passed to the
     * constructor and looked up in bind in the same order.
     */
    @NonNull
    public final InfoItem infoAccount;

    @NonNull
    public final InfoItem infoBillType;

    @NonNull
    public final InfoItem infoBook;

    @NonNull
    public final InfoItem infoEnable;

    @NonNull
    public final InfoItem infoEndType;

    @NonNull
    public final InfoItem infoRemark;

    @NonNull
    public final InfoItem infoRepeat;

    @NonNull
    public final InfoItem infoRunCount;

    @NonNull
    public final InfoItem infoStartTime;

    @NonNull
    public final InfoItem infoStatus;

    @NonNull
    public final ImageView ivCategory;

    /**
     * The switch is a separate view with its own id, sw_status, distinct from the infoStatus and
     * infoEnable rows.
     */
    @NonNull
    public final SwitchMaterial swStatus;

    @NonNull
    public final YaTextView tvAmount;

    @NonNull
    public final YaTextView tvName;

    @NonNull
    public static AdapterPeriodItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterPeriodItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so parent only shapes the layout params. The explicit
        // addView below runs only when attachToParent is true, and then parent must be non-null.
        View root = inflater.inflate(R.layout.adapter_period_item, parent, false);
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

    /**
     * Only bind calls this, after every view has been found, so each field is non-null as
     * annotated. The argument order must match the call at the end of bind, since several
     * parameters share the InfoItem type and a swap would not be caught at compile time.
     */
    private AdapterPeriodItemBinding(@NonNull LinearLayout rootView, @NonNull YaButton btDelete,
            @NonNull LinearLayout categoryWrap, @NonNull InfoItem infoAccount,
            @NonNull InfoItem infoBillType, @NonNull InfoItem infoBook,
            @NonNull InfoItem infoEnable, @NonNull InfoItem infoEndType,
            @NonNull InfoItem infoRemark, @NonNull InfoItem infoRepeat,
            @NonNull InfoItem infoRunCount, @NonNull InfoItem infoStartTime,
            @NonNull InfoItem infoStatus, @NonNull ImageView ivCategory,
            @NonNull SwitchMaterial swStatus, @NonNull YaTextView tvAmount,
            @NonNull YaTextView tvName) {
        this.rootView = rootView;
        this.btDelete = btDelete;
        this.categoryWrap = categoryWrap;
        this.infoAccount = infoAccount;
        this.infoBillType = infoBillType;
        this.infoBook = infoBook;
        this.infoEnable = infoEnable;
        this.infoEndType = infoEndType;
        this.infoRemark = infoRemark;
        this.infoRepeat = infoRepeat;
        this.infoRunCount = infoRunCount;
        this.infoStartTime = infoStartTime;
        this.infoStatus = infoStatus;
        this.ivCategory = ivCategory;
        this.swStatus = swStatus;
        this.tvAmount = tvAmount;
        this.tvName = tvName;
    }

    @NonNull
    public static AdapterPeriodItemBinding bind(@NonNull View rootView) {
        // Reassigned before each of the sixteen lookups, so after a break it names the view that
        // was missing.
        int id;
        // Any break jumps past the return to the error path below and skips the remaining lookups,
        // so only the first missing id is reported.
        missingId: {
            id = R.id.bt_delete;
            YaButton btDelete = ViewBindings.findChildViewById(rootView, id);
            if (btDelete == null) {
                break missingId;
            }

            id = R.id.category_wrap;
            LinearLayout categoryWrap = ViewBindings.findChildViewById(rootView, id);
            if (categoryWrap == null) {
                break missingId;
            }

            id = R.id.info_account;
            InfoItem infoAccount = ViewBindings.findChildViewById(rootView, id);
            if (infoAccount == null) {
                break missingId;
            }

            id = R.id.info_bill_type;
            InfoItem infoBillType = ViewBindings.findChildViewById(rootView, id);
            if (infoBillType == null) {
                break missingId;
            }

            id = R.id.info_book;
            InfoItem infoBook = ViewBindings.findChildViewById(rootView, id);
            if (infoBook == null) {
                break missingId;
            }

            id = R.id.info_enable;
            InfoItem infoEnable = ViewBindings.findChildViewById(rootView, id);
            if (infoEnable == null) {
                break missingId;
            }

            // info_endType and info_startTime are written in mixed case and must match the
            // layout's ids exactly as spelled.
            id = R.id.info_endType;
            InfoItem infoEndType = ViewBindings.findChildViewById(rootView, id);
            if (infoEndType == null) {
                break missingId;
            }

            id = R.id.info_remark;
            InfoItem infoRemark = ViewBindings.findChildViewById(rootView, id);
            if (infoRemark == null) {
                break missingId;
            }

            id = R.id.info_repeat;
            InfoItem infoRepeat = ViewBindings.findChildViewById(rootView, id);
            if (infoRepeat == null) {
                break missingId;
            }

            id = R.id.info_run_count;
            InfoItem infoRunCount = ViewBindings.findChildViewById(rootView, id);
            if (infoRunCount == null) {
                break missingId;
            }

            id = R.id.info_startTime;
            InfoItem infoStartTime = ViewBindings.findChildViewById(rootView, id);
            if (infoStartTime == null) {
                break missingId;
            }

            id = R.id.info_status;
            InfoItem infoStatus = ViewBindings.findChildViewById(rootView, id);
            if (infoStatus == null) {
                break missingId;
            }

            id = R.id.iv_category;
            ImageView ivCategory = ViewBindings.findChildViewById(rootView, id);
            if (ivCategory == null) {
                break missingId;
            }

            id = R.id.sw_status;
            // The generic lookup takes its type from this variable, so a view under sw_status that
            // is not a SwitchMaterial throws ClassCastException here.
            SwitchMaterial swStatus = ViewBindings.findChildViewById(rootView, id);
            if (swStatus == null) {
                break missingId;
            }

            id = R.id.tv_amount;
            YaTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tv_name;
            YaTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // The root is cast only after all sixteen lookups succeed, so a root that is not a
            // LinearLayout fails here with ClassCastException.
            return new AdapterPeriodItemBinding((LinearLayout) rootView, btDelete, categoryWrap,
                    infoAccount, infoBillType, infoBook, infoEnable, infoEndType, infoRemark,
                    infoRepeat, infoRunCount, infoStartTime, infoStatus, ivCategory, swStatus,
                    tvAmount, tvName);
        }
        // Resolves the failing id to its resource name. For example, if only tv_name is missing,
        // fifteen lookups succeed and the message ends in id/tv_name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
