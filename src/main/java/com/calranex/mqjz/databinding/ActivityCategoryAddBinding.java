/*
 * Collects the twenty child views of the category add layout as public final fields: buttons,
 * image views, two radio buttons with their group, two RecyclerViews, and several rows and labels.
 * inflate builds R.layout.activity_category_add and passes it to bind. bind finds each view by id
 * below the root, in the order the fields are declared, and builds the binding only if none is
 * missing. Otherwise it throws a NullPointerException carrying the resource name of the first id
 * not found, so callers can use every field without null checks. The root is cast to FrameLayout.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.widget.YaButton;
import com.calranex.mqjz.ui.widget.YaTextView;

public final class ActivityCategoryAddBinding implements ViewBinding {
  /**
   * Private root, reachable only via getRoot; the child fields can be public because they are
   * final and set once in the constructor.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final YaButton btAdd;

  @NonNull
  public final ConstraintLayout categoryAdd;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final ImageView ivCustomIcon;

  @NonNull
  public final LinearLayout llCustomIcon;

  @NonNull
  public final LinearLayout llForm;

  @NonNull
  public final LinearLayout llNotRedeemed;

  /**
   * radioExpense, radioIncome and radioGroup are each looked up by their own id; bind does not
   * check that the buttons sit inside the group.
   */
  @NonNull
  public final RadioButton radioExpense;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioIncome;

  /**
   * This class sets nothing on the two RecyclerViews; any adapter or layout manager must be
   * attached by the caller.
   */
  @NonNull
  public final RecyclerView recyclerIcon;

  @NonNull
  public final RecyclerView recyclerTab;

  @NonNull
  public final LinearLayout rowBillType;

  @NonNull
  public final LinearLayout rowColor;

  @NonNull
  public final LinearLayout rowName;

  @NonNull
  public final YaTextView tvColor;

  @NonNull
  public final YaTextView tvDateLabel;

  @NonNull
  public final YaTextView tvName;

  @NonNull
  public final YaTextView tvTitle;

  /**
   * Stores the arguments in the order bind passes them. Adding a view means updating the field,
   * this parameter list, the lookup in bind and the constructor call together.
   */
  private ActivityCategoryAddBinding(@NonNull FrameLayout rootView, @NonNull YaButton btAdd,
      @NonNull ConstraintLayout categoryAdd, @NonNull ConstraintLayout header,
      @NonNull ImageView ivAppIcon, @NonNull ImageView ivCustomIcon,
      @NonNull LinearLayout llCustomIcon, @NonNull LinearLayout llForm,
      @NonNull LinearLayout llNotRedeemed, @NonNull RadioButton radioExpense,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton radioIncome,
      @NonNull RecyclerView recyclerIcon, @NonNull RecyclerView recyclerTab,
      @NonNull LinearLayout rowBillType, @NonNull LinearLayout rowColor,
      @NonNull LinearLayout rowName, @NonNull YaTextView tvColor, @NonNull YaTextView tvDateLabel,
      @NonNull YaTextView tvName, @NonNull YaTextView tvTitle) {
    this.rootView = rootView;
    this.btAdd = btAdd;
    this.categoryAdd = categoryAdd;
    this.header = header;
    this.ivAppIcon = ivAppIcon;
    this.ivCustomIcon = ivCustomIcon;
    this.llCustomIcon = llCustomIcon;
    this.llForm = llForm;
    this.llNotRedeemed = llNotRedeemed;
    this.radioExpense = radioExpense;
    this.radioGroup = radioGroup;
    this.radioIncome = radioIncome;
    this.recyclerIcon = recyclerIcon;
    this.recyclerTab = recyclerTab;
    this.rowBillType = rowBillType;
    this.rowColor = rowColor;
    this.rowName = rowName;
    this.tvColor = tvColor;
    this.tvDateLabel = tvDateLabel;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same FrameLayout that bind cast rootView to.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, leaving the root detached.
   */
  @NonNull
  public static ActivityCategoryAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategoryAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachToRoot is fixed at false, so attaching happens
    // solely through the addView below.
    View root = inflater.inflate(R.layout.activity_category_add, parent, false);
    // A true attachToParent with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run one after another inside the labeled block; a null from any of them ends the block
   * early, skipping the rest of the lookups and the constructor.
   */
  @NonNull
  public static ActivityCategoryAddBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.bt_add;
      YaButton btAdd = ViewBindings.findChildViewById(rootView, id);
      if (btAdd == null) {
        break missingId;
      }

      id = R.id.category_add;
      ConstraintLayout categoryAdd = ViewBindings.findChildViewById(rootView, id);
      if (categoryAdd == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_app_icon;
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.iv_custom_icon;
      ImageView ivCustomIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomIcon == null) {
        break missingId;
      }

      id = R.id.ll_custom_icon;
      LinearLayout llCustomIcon = ViewBindings.findChildViewById(rootView, id);
      if (llCustomIcon == null) {
        break missingId;
      }

      id = R.id.ll_form;
      LinearLayout llForm = ViewBindings.findChildViewById(rootView, id);
      if (llForm == null) {
        break missingId;
      }

      id = R.id.ll_not_redeemed;
      LinearLayout llNotRedeemed = ViewBindings.findChildViewById(rootView, id);
      if (llNotRedeemed == null) {
        break missingId;
      }

      id = R.id.radio_expense;
      RadioButton radioExpense = ViewBindings.findChildViewById(rootView, id);
      if (radioExpense == null) {
        break missingId;
      }

      // Example of reporting: if radio_expense is present but radio_group is missing, id is
      // R.id.radio_group when the break after this lookup fires. The message names radio_group
      // even if later views such as radio_income are also missing.
      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radio_income;
      RadioButton radioIncome = ViewBindings.findChildViewById(rootView, id);
      if (radioIncome == null) {
        break missingId;
      }

      id = R.id.recycler_icon;
      RecyclerView recyclerIcon = ViewBindings.findChildViewById(rootView, id);
      if (recyclerIcon == null) {
        break missingId;
      }

      id = R.id.recycler_tab;
      RecyclerView recyclerTab = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTab == null) {
        break missingId;
      }

      id = R.id.row_bill_type;
      LinearLayout rowBillType = ViewBindings.findChildViewById(rootView, id);
      if (rowBillType == null) {
        break missingId;
      }

      id = R.id.row_color;
      LinearLayout rowColor = ViewBindings.findChildViewById(rootView, id);
      if (rowColor == null) {
        break missingId;
      }

      id = R.id.row_name;
      LinearLayout rowName = ViewBindings.findChildViewById(rootView, id);
      if (rowName == null) {
        break missingId;
      }

      id = R.id.tv_color;
      YaTextView tvColor = ViewBindings.findChildViewById(rootView, id);
      if (tvColor == null) {
        break missingId;
      }

      id = R.id.tv_date_label;
      YaTextView tvDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDateLabel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      YaTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      YaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only if all twenty lookups returned views; ClassCastException results if rootView is
      // not a FrameLayout.
      return new ActivityCategoryAddBinding((FrameLayout) rootView, btAdd, categoryAdd, header,
          ivAppIcon, ivCustomIcon, llCustomIcon, llForm, llNotRedeemed, radioExpense, radioGroup,
          radioIncome, recyclerIcon, recyclerTab, rowBillType, rowColor, rowName, tvColor,
          tvDateLabel, tvName, tvTitle);
    }
    // getResourceName turns the last assigned id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
