/*
 * Gives typed access to the six child views of a report category row: one ImageView and five
 * YaTextViews under a LinearLayout root. inflate builds the row from its layout resource and hands
 * the root to bind, and bind can also wrap a view inflated elsewhere. bind resolves the children
 * in a fixed order and builds the binding only when all six are found; otherwise it throws, naming
 * the first absent id. The fields are final, so a binding keeps pointing at the same views for its
 * lifetime.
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

public final class ViewReportCategoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCategory;

  @NonNull
  public final YaTextView tvCategoryAmount;

  @NonNull
  public final YaTextView tvCategoryName;

  @NonNull
  public final YaTextView tvCategoryPercent;

  @NonNull
  public final YaTextView tvCategoryPercentLabel;

  @NonNull
  public final YaTextView tvIncreasePercent;

  private ViewReportCategoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCategory, @NonNull YaTextView tvCategoryAmount,
      @NonNull YaTextView tvCategoryName, @NonNull YaTextView tvCategoryPercent,
      @NonNull YaTextView tvCategoryPercentLabel, @NonNull YaTextView tvIncreasePercent) {
    this.rootView = rootView;
    this.ivCategory = ivCategory;
    this.tvCategoryAmount = tvCategoryAmount;
    this.tvCategoryName = tvCategoryName;
    this.tvCategoryPercent = tvCategoryPercent;
    this.tvCategoryPercentLabel = tvCategoryPercentLabel;
    this.tvIncreasePercent = tvIncreasePercent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReportCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReportCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false applies the parent's LayoutParams type to the root without adding
    // it, and the explicit addView attaches it, so a null parent fails there when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.view_report_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReportCategoryItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Lookup order matters only for error reporting: if tv_category_name and tv_increase_percent
    // are both missing, id holds tv_category_name when the break fires.
    missingId: {
      id = R.id.iv_category;
      ImageView ivCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivCategory == null) {
        break missingId;
      }

      id = R.id.tv_category_amount;
      YaTextView tvCategoryAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryAmount == null) {
        break missingId;
      }

      id = R.id.tv_category_name;
      YaTextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tv_category_percent;
      YaTextView tvCategoryPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryPercent == null) {
        break missingId;
      }

      id = R.id.tv_category_percent_label;
      YaTextView tvCategoryPercentLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryPercentLabel == null) {
        break missingId;
      }

      id = R.id.tv_increase_percent;
      YaTextView tvIncreasePercent = ViewBindings.findChildViewById(rootView, id);
      if (tvIncreasePercent == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after the lookups, so a root of another type
      // passes every search and then fails with ClassCastException.
      return new ViewReportCategoryItemBinding((LinearLayout) rootView, ivCategory, tvCategoryAmount,
          tvCategoryName, tvCategoryPercent, tvCategoryPercentLabel, tvIncreasePercent);
    }
    // getResourceName returns the package:type/entry form, so the message identifies which layout
    // entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
