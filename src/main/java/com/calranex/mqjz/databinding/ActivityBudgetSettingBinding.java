/*
 * Binds the four child views of the budget setting layout, including a MaterialSwitch, to public
 * fields. It follows the same inflate-then-bind path: inflate builds
 * R.layout.activity_budget_setting, and bind looks each child up by id. If any lookup fails, bind
 * throws with the missing id's resource name.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.widget.YaTextView;

public final class ActivityBudgetSettingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout budgetSetting;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final MaterialSwitch swBudgetInherit;

  @NonNull
  public final YaTextView tvTitle;

  /**
   * Only bind calls this, after confirming that all four views exist.
   */
  private ActivityBudgetSettingBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout budgetSetting, @NonNull ConstraintLayout header,
      @NonNull MaterialSwitch swBudgetInherit, @NonNull YaTextView tvTitle) {
    this.rootView = rootView;
    this.budgetSetting = budgetSetting;
    this.header = header;
    this.swBudgetInherit = swBudgetInherit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the result is detached and has no parent layout params.
   */
  @NonNull
  public static ActivityBudgetSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated without being attached; with attachToParent true, a null parent makes the
   * addView call throw.
   */
  @NonNull
  public static ActivityBudgetSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_budget_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBudgetSettingBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      // The lookup order budget_setting, header, sw_budget_inherit, tv_title decides which id is
      // reported when several are missing, since only the first one found missing is named.
      id = R.id.budget_setting;
      ConstraintLayout budgetSetting = ViewBindings.findChildViewById(rootView, id);
      if (budgetSetting == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.sw_budget_inherit;
      MaterialSwitch swBudgetInherit = ViewBindings.findChildViewById(rootView, id);
      if (swBudgetInherit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      YaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView must be a FrameLayout here, or the cast throws ClassCastException.
      return new ActivityBudgetSettingBinding((FrameLayout) rootView, budgetSetting, header,
          swBudgetInherit, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
