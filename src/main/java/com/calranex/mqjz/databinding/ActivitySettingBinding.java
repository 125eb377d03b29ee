/*
 * Binds the views of the activity_setting layout to typed, final fields so callers can reach them
 * without repeated lookups. Either inflate overload inflates the layout and hands the new root to
 * bind; bind can also be called directly with a view inflated elsewhere. bind looks up twenty
 * descendant views by id in a fixed order and passes them, with the root, to the private
 * constructor, which only stores them. bind either returns a complete object or throws, so no
 * field is ever left null.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.widget.YaTextView;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView ivToolLine;

  @NonNull
  public final LinearLayout llAdTool;

  @NonNull
  public final LinearLayout llAmountColor;

  @NonNull
  public final LinearLayout llAmountUnit;

  @NonNull
  public final LinearLayout llAutoBill;

  @NonNull
  public final LinearLayout llCdk;

  @NonNull
  public final LinearLayout llDataDestory;

  @NonNull
  public final LinearLayout llTest;

  @NonNull
  public final LinearLayout llUpdate;

  @NonNull
  public final ConstraintLayout setting;

  @NonNull
  public final MaterialSwitch swAutoHideAmount;

  @NonNull
  public final MaterialSwitch swBillImage;

  @NonNull
  public final MaterialSwitch swNotification;

  @NonNull
  public final MaterialSwitch swVibrate;

  @NonNull
  public final YaTextView tvAmountUnitValue;

  @NonNull
  public final YaTextView tvExpenseAmountColor;

  @NonNull
  public final YaTextView tvIncomeAmountColor;

  @NonNull
  public final YaTextView tvTitle;

  @NonNull
  public final YaTextView tvVersion;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found.
   */
  private ActivitySettingBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout header, @NonNull ImageView ivToolLine,
      @NonNull LinearLayout llAdTool, @NonNull LinearLayout llAmountColor,
      @NonNull LinearLayout llAmountUnit, @NonNull LinearLayout llAutoBill,
      @NonNull LinearLayout llCdk, @NonNull LinearLayout llDataDestory,
      @NonNull LinearLayout llTest, @NonNull LinearLayout llUpdate,
      @NonNull ConstraintLayout setting, @NonNull MaterialSwitch swAutoHideAmount,
      @NonNull MaterialSwitch swBillImage, @NonNull MaterialSwitch swNotification,
      @NonNull MaterialSwitch swVibrate, @NonNull YaTextView tvAmountUnitValue,
      @NonNull YaTextView tvExpenseAmountColor, @NonNull YaTextView tvIncomeAmountColor,
      @NonNull YaTextView tvTitle, @NonNull YaTextView tvVersion) {
    this.rootView = rootView;
    this.header = header;
    this.ivToolLine = ivToolLine;
    this.llAdTool = llAdTool;
    this.llAmountColor = llAmountColor;
    this.llAmountUnit = llAmountUnit;
    this.llAutoBill = llAutoBill;
    this.llCdk = llCdk;
    this.llDataDestory = llDataDestory;
    this.llTest = llTest;
    this.llUpdate = llUpdate;
    this.setting = setting;
    this.swAutoHideAmount = swAutoHideAmount;
    this.swBillImage = swBillImage;
    this.swNotification = swNotification;
    this.swVibrate = swVibrate;
    this.tvAmountUnitValue = tvAmountUnitValue;
    this.tvExpenseAmountColor = tvExpenseAmountColor;
    this.tvIncomeAmountColor = tvIncomeAmountColor;
    this.tvTitle = tvTitle;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the
    // parent's type without adding the view. The add happens below only when asked, and a true
    // attachToParent requires a non-null parent because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if an id is not found, the exception is thrown with the root
    // already attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; when a check breaks out, it still names the view
    // that was not found and feeds the error message below.
    int id;
    // Each failed check breaks out of this labelled block, skipping the return and landing on the
    // throw; a successful run leaves only through the return.
    missingId: {
      id = R.id.header;
      // ViewBindings.findChildViewById searches the root's children and their subtrees, not the
      // root itself, and returns null when nothing matches.
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_tool_line;
      ImageView ivToolLine = ViewBindings.findChildViewById(rootView, id);
      if (ivToolLine == null) {
        break missingId;
      }

      id = R.id.ll_ad_tool;
      LinearLayout llAdTool = ViewBindings.findChildViewById(rootView, id);
      if (llAdTool == null) {
        break missingId;
      }

      id = R.id.ll_amount_color;
      LinearLayout llAmountColor = ViewBindings.findChildViewById(rootView, id);
      if (llAmountColor == null) {
        break missingId;
      }

      id = R.id.ll_amount_unit;
      LinearLayout llAmountUnit = ViewBindings.findChildViewById(rootView, id);
      if (llAmountUnit == null) {
        break missingId;
      }

      id = R.id.ll_auto_bill;
      LinearLayout llAutoBill = ViewBindings.findChildViewById(rootView, id);
      if (llAutoBill == null) {
        break missingId;
      }

      id = R.id.ll_cdk;
      LinearLayout llCdk = ViewBindings.findChildViewById(rootView, id);
      if (llCdk == null) {
        break missingId;
      }

      id = R.id.ll_data_destory;
      LinearLayout llDataDestory = ViewBindings.findChildViewById(rootView, id);
      if (llDataDestory == null) {
        break missingId;
      }

      id = R.id.ll_test;
      LinearLayout llTest = ViewBindings.findChildViewById(rootView, id);
      if (llTest == null) {
        break missingId;
      }

      id = R.id.ll_update;
      LinearLayout llUpdate = ViewBindings.findChildViewById(rootView, id);
      if (llUpdate == null) {
        break missingId;
      }

      id = R.id.setting;
      ConstraintLayout setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.sw_auto_hide_amount;
      MaterialSwitch swAutoHideAmount = ViewBindings.findChildViewById(rootView, id);
      if (swAutoHideAmount == null) {
        break missingId;
      }

      id = R.id.sw_bill_image;
      MaterialSwitch swBillImage = ViewBindings.findChildViewById(rootView, id);
      if (swBillImage == null) {
        break missingId;
      }

      id = R.id.sw_notification;
      MaterialSwitch swNotification = ViewBindings.findChildViewById(rootView, id);
      if (swNotification == null) {
        break missingId;
      }

      id = R.id.sw_vibrate;
      MaterialSwitch swVibrate = ViewBindings.findChildViewById(rootView, id);
      if (swVibrate == null) {
        break missingId;
      }

      id = R.id.tv_amount_unit_value;
      YaTextView tvAmountUnitValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountUnitValue == null) {
        break missingId;
      }

      id = R.id.tv_expense_amount_color;
      YaTextView tvExpenseAmountColor = ViewBindings.findChildViewById(rootView, id);
      if (tvExpenseAmountColor == null) {
        break missingId;
      }

      id = R.id.tv_income_amount_color;
      YaTextView tvIncomeAmountColor = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomeAmountColor == null) {
        break missingId;
      }

      id = R.id.tv_title;
      YaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_version;
      YaTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Every check has passed here, so each argument is non-null, as the @NonNull fields require.
      return new ActivitySettingBinding((FrameLayout) rootView, header, ivToolLine, llAdTool,
          llAmountColor, llAmountUnit, llAutoBill, llCdk, llDataDestory, llTest, llUpdate, setting,
          swAutoHideAmount, swBillImage, swNotification, swVibrate, tvAmountUnitValue,
          tvExpenseAmountColor, tvIncomeAmountColor, tvTitle, tvVersion);
    }
    // Checks run in a fixed order and stop at the first null, so only one id is reported: if both
    // ll_cdk and tv_title are absent, the message names ll_cdk. getResourceName gives the full
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that does not match this class, for example an id removed from the XML or a
    // different layout passed to bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
