/*
 * Binds the widget_share_bill_item layout: a LinearLayout root holding a category ImageView, an
 * inner lyItemHeader LinearLayout, and amount, category name, date and remark YaTextViews. inflate
 * builds the tree and hands its root to bind, which resolves the six children in a fixed order and
 * builds the holder only when all are found, throwing on the first gap.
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

public final class WidgetShareBillItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCategory;

  @NonNull
  public final LinearLayout lyItemHeader;

  @NonNull
  public final YaTextView tvAmount;

  @NonNull
  public final YaTextView tvCategoryName;

  @NonNull
  public final YaTextView tvDate;

  @NonNull
  public final YaTextView tvRemark;

  private WidgetShareBillItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCategory,
      @NonNull LinearLayout lyItemHeader, @NonNull YaTextView tvAmount,
      @NonNull YaTextView tvCategoryName, @NonNull YaTextView tvDate, @NonNull YaTextView tvRemark) {
    this.rootView = rootView;
    this.ivCategory = ivCategory;
    this.lyItemHeader = lyItemHeader;
    this.tvAmount = tvAmount;
    this.tvCategoryName = tvCategoryName;
    this.tvDate = tvDate;
    this.tvRemark = tvRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetShareBillItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetShareBillItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the root is added to parent next only on request, so bind
    // always gets the item's own root.
    View root = inflater.inflate(R.layout.widget_share_bill_item, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; the one-argument inflate passes null with
      // false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetShareBillItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor with id left
    // on the view not found.
    missingId: {
      id = R.id.iv_category;
      ImageView ivCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivCategory == null) {
        break missingId;
      }

      // lyItemHeader is looked up among the root's descendants by id like the others, so it may
      // sit at any depth under the root.
      id = R.id.ly_item_header;
      LinearLayout lyItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (lyItemHeader == null) {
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

      id = R.id.tv_date;
      YaTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      YaTextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      // All six lookups succeeded; the root is cast to LinearLayout, matching getRoot.
      return new WidgetShareBillItemBinding((LinearLayout) rootView, ivCategory, lyItemHeader,
          tvAmount, tvCategoryName, tvDate, tvRemark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the missing id from getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
