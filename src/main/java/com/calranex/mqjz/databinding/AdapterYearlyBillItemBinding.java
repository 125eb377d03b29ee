/*
 * Binds the yearly bill item layout to typed fields for its category icon, amount row and five
 * text views: amount, category name, date-time, source name and remark. The two inflate overloads
 * inflate the layout and pass its root to bind. bind finds all seven children in a fixed order and
 * casts the root to LinearLayout. If any child is missing, bind throws a NullPointerException
 * naming the first one not found, so no partly filled binding is returned.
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

public final class AdapterYearlyBillItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCategory;

  @NonNull
  public final LinearLayout llAmount;

  @NonNull
  public final YaTextView tvAmount;

  @NonNull
  public final YaTextView tvCategoryName;

  @NonNull
  public final YaTextView tvDatetime;

  @NonNull
  public final YaTextView tvFromName;

  @NonNull
  public final YaTextView tvRemark;

  private AdapterYearlyBillItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCategory, @NonNull LinearLayout llAmount, @NonNull YaTextView tvAmount,
      @NonNull YaTextView tvCategoryName, @NonNull YaTextView tvDatetime,
      @NonNull YaTextView tvFromName, @NonNull YaTextView tvRemark) {
    this.rootView = rootView;
    this.ivCategory = ivCategory;
    this.llAmount = llAmount;
    this.tvAmount = tvAmount;
    this.tvCategoryName = tvCategoryName;
    this.tvDatetime = tvDatetime;
    this.tvFromName = tvFromName;
    this.tvRemark = tvRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterYearlyBillItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the root itself; passing parent only supplies layout parameters.
   * With attachToParent true, the root is added by addView, so parent must then be non-null.
   */
  @NonNull
  public static AdapterYearlyBillItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_yearly_bill_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterYearlyBillItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order iv_category, ll_amount, tv_amount, tv_category_name, tv_datetime,
    // tv_from_name, tv_remark. id is set before each one so that a break leaves it naming the
    // failing view; for example, if only tv_remark is missing, the message names tv_remark.
    missingId: {
      id = R.id.iv_category;
      ImageView ivCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivCategory == null) {
        break missingId;
      }

      id = R.id.ll_amount;
      LinearLayout llAmount = ViewBindings.findChildViewById(rootView, id);
      if (llAmount == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      YaTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_category_name;
      YaTextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tv_datetime;
      YaTextView tvDatetime = ViewBindings.findChildViewById(rootView, id);
      if (tvDatetime == null) {
        break missingId;
      }

      id = R.id.tv_from_name;
      YaTextView tvFromName = ViewBindings.findChildViewById(rootView, id);
      if (tvFromName == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      YaTextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      // This is reached only when all seven lookups succeed. The root cast fails with
      // ClassCastException if the layout root is not a LinearLayout.
      return new AdapterYearlyBillItemBinding((LinearLayout) rootView, ivCategory, llAmount,
          tvAmount, tvCategoryName, tvDatetime, tvFromName, tvRemark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
