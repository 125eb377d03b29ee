/*
 * Gives typed access to fifteen views of the R.layout.activity_account_add tree and to its
 * FrameLayout root. Callers either inflate the layout through one of the two inflate methods, both
 * of which end in bind, or pass an already built tree straight to bind. bind looks up every id in
 * the order written and builds an instance only when all of them are found. The first id that is
 * absent stops the lookup with a NullPointerException naming that id. Every field is final, so an
 * instance stays tied to the tree it was bound from.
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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.widget.YaButton;
import com.calranex.mqjz.ui.widget.YaTextView;

public final class ActivityAccountAddBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CoordinatorLayout accountAdd;

  @NonNull
  public final AppBarLayout appbarlayout;

  @NonNull
  public final YaButton btSave;

  @NonNull
  public final ImageView ivResource;

  @NonNull
  public final LinearLayout llAmount;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final MaterialSwitch swIsExclude;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final YaTextView tvAmount;

  @NonNull
  public final YaTextView tvName;

  @NonNull
  public final YaTextView tvRemark;

  @NonNull
  public final YaTextView tvResource;

  @NonNull
  public final YaTextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked each argument against
   * null before passing it here.
   */
  private ActivityAccountAddBinding(@NonNull FrameLayout rootView,
      @NonNull CoordinatorLayout accountAdd, @NonNull AppBarLayout appbarlayout,
      @NonNull YaButton btSave, @NonNull ImageView ivResource, @NonNull LinearLayout llAmount,
      @NonNull LinearLayout llName, @NonNull LinearLayout llRemark, @NonNull LinearLayout llType,
      @NonNull MaterialSwitch swIsExclude, @NonNull Toolbar toolbar, @NonNull YaTextView tvAmount,
      @NonNull YaTextView tvName, @NonNull YaTextView tvRemark, @NonNull YaTextView tvResource,
      @NonNull YaTextView tvTitle) {
    this.rootView = rootView;
    this.accountAdd = accountAdd;
    this.appbarlayout = appbarlayout;
    this.btSave = btSave;
    this.ivResource = ivResource;
    this.llAmount = llAmount;
    this.llName = llName;
    this.llRemark = llRemark;
    this.llType = llType;
    this.swIsExclude = swIsExclude;
    this.toolbar = toolbar;
    this.tvAmount = tvAmount;
    this.tvName = tvName;
    this.tvRemark = tvRemark;
    this.tvResource = tvResource;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so parent only supplies layout params. Attaching
    // is left to the explicit addView below, which runs before bind. When attachToParent is true,
    // parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_account_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountAddBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block straight to the error code after it,
    // while id still holds the value that failed. Because lookups run in this order, only the
    // first missing view is ever reported.
    missingId: {
      id = R.id.account_add;
      // The generic result is cast to the declared type on assignment, so a view of another class
      // under this id throws ClassCastException rather than breaking out.
      CoordinatorLayout accountAdd = ViewBindings.findChildViewById(rootView, id);
      if (accountAdd == null) {
        break missingId;
      }

      id = R.id.appbarlayout;
      AppBarLayout appbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarlayout == null) {
        break missingId;
      }

      id = R.id.bt_save;
      YaButton btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.iv_resource;
      ImageView ivResource = ViewBindings.findChildViewById(rootView, id);
      if (ivResource == null) {
        break missingId;
      }

      id = R.id.ll_amount;
      LinearLayout llAmount = ViewBindings.findChildViewById(rootView, id);
      if (llAmount == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_remark;
      LinearLayout llRemark = ViewBindings.findChildViewById(rootView, id);
      if (llRemark == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout llType = ViewBindings.findChildViewById(rootView, id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.sw_is_exclude;
      MaterialSwitch swIsExclude = ViewBindings.findChildViewById(rootView, id);
      if (swIsExclude == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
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

      id = R.id.tv_remark;
      YaTextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_resource;
      YaTextView tvResource = ViewBindings.findChildViewById(rootView, id);
      if (tvResource == null) {
        break missingId;
      }

      id = R.id.tv_title;
      YaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups have succeeded. Casting rootView to FrameLayout
      // throws ClassCastException if bind is given a tree whose root is another type.
      return new ActivityAccountAddBinding((FrameLayout) rootView, accountAdd, appbarlayout, btSave,
          ivResource, llAmount, llName, llRemark, llType, swIsExclude, toolbar, tvAmount, tvName,
          tvRemark, tvResource, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry form. If R.id.bt_save were
    // the first id absent, the message would end with the name whose entry part is id/bt_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
