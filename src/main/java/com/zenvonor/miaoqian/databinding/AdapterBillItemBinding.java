/*
 * Binds a list-row layout with a LinearLayout root to eleven child views, held as final typed
 * fields: two image views, two LinearLayouts and seven YaTextViews. inflate loads the layout and
 * calls bind. bind looks each child up by id in the order of the field declarations and throws on
 * the first one absent. When all are present, it passes them positionally to the private
 * constructor. Instances exist only through bind, so every child field holds a view that was found
 * non-null.
 */
package com.zenvonor.miaoqian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvonor.miaoqian.AppResources;
import com.zenvonor.miaoqian.ui.widget.YaTextView;

public final class AdapterBillItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btCheck;

  @NonNull
  public final ImageView ivCategory;

  @NonNull
  public final LinearLayout lyContainer;

  @NonNull
  public final LinearLayout lyItemHeader;

  @NonNull
  public final YaTextView tvCategoryName;

  @NonNull
  public final YaTextView tvDate;

  @NonNull
  public final YaTextView tvDecimal;

  @NonNull
  public final YaTextView tvInteger;

  @NonNull
  public final YaTextView tvRemark;

  @NonNull
  public final YaTextView tvSumExpense;

  @NonNull
  public final YaTextView tvSumIncome;

  @NonNull
  public static AdapterBillItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach. The root lacks parent-derived layout params until the
    // caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBillItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root the parent's layout params while
    // keeping the returned view as the inflated root. The manual addView then needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(AppResources.layout.adapter_bill_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows ViewBinding's View return type to LinearLayout so callers need no cast.
    return rootView;
  }

  /**
   * Arguments are positional, and several adjacent parameters share a type, such as the seven
   * YaTextViews. A swapped pair at the call in bind would still compile but fill the wrong fields,
   * so the call must follow this parameter list exactly.
   */
  private AdapterBillItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView btCheck,
      @NonNull ImageView ivCategory, @NonNull LinearLayout lyContainer,
      @NonNull LinearLayout lyItemHeader, @NonNull YaTextView tvCategoryName,
      @NonNull YaTextView tvDate, @NonNull YaTextView tvDecimal, @NonNull YaTextView tvInteger,
      @NonNull YaTextView tvRemark, @NonNull YaTextView tvSumExpense,
      @NonNull YaTextView tvSumIncome) {
    this.rootView = rootView;
    this.btCheck = btCheck;
    this.ivCategory = ivCategory;
    this.lyContainer = lyContainer;
    this.lyItemHeader = lyItemHeader;
    this.tvCategoryName = tvCategoryName;
    this.tvDate = tvDate;
    this.tvDecimal = tvDecimal;
    this.tvInteger = tvInteger;
    this.tvRemark = tvRemark;
    this.tvSumExpense = tvSumExpense;
    this.tvSumIncome = tvSumIncome;
  }

  @NonNull
  public static AdapterBillItemBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with that view's id for the error below.
    int id;
    missingId: {
      // The eleven lookups run in the ids' alphabetical order, from bt_check to tv_sum_income.
      // That order decides which id the error names when more than one is absent.
      id = AppResources.id.bt_check;
      ImageView btCheck = ViewBindings.findChildViewById(rootView, id);
      if (btCheck == null) {
        break missingId;
      }

      id = AppResources.id.iv_category;
      ImageView ivCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivCategory == null) {
        break missingId;
      }

      id = AppResources.id.ly_container;
      LinearLayout lyContainer = ViewBindings.findChildViewById(rootView, id);
      if (lyContainer == null) {
        break missingId;
      }

      id = AppResources.id.ly_item_header;
      LinearLayout lyItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (lyItemHeader == null) {
        break missingId;
      }

      id = AppResources.id.tv_category_name;
      YaTextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = AppResources.id.tv_date;
      YaTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = AppResources.id.tv_decimal;
      YaTextView tvDecimal = ViewBindings.findChildViewById(rootView, id);
      if (tvDecimal == null) {
        break missingId;
      }

      id = AppResources.id.tv_integer;
      YaTextView tvInteger = ViewBindings.findChildViewById(rootView, id);
      if (tvInteger == null) {
        break missingId;
      }

      id = AppResources.id.tv_remark;
      YaTextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = AppResources.id.tv_sum_expense;
      YaTextView tvSumExpense = ViewBindings.findChildViewById(rootView, id);
      if (tvSumExpense == null) {
        break missingId;
      }

      id = AppResources.id.tv_sum_income;
      YaTextView tvSumIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvSumIncome == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root and throws ClassCastException for any other type,
      // after all eleven children were found.
      return new AdapterBillItemBinding((LinearLayout) rootView, btCheck, ivCategory, lyContainer,
          lyItemHeader, tvCategoryName, tvDate, tvDecimal, tvInteger, tvRemark, tvSumExpense,
          tvSumIncome);
    }
    // Example: if only tv_sum_income is missing, the ten views already found are discarded, and id
    // still holds tv_sum_income, so the message names that entry in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
