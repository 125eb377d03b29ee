/*
 * Binds the accessibility-settings layout, exposing fourteen typed views under a FrameLayout root.
 * Those views are a CoordinatorLayout, an AppBarLayout with a Toolbar, four LinearLayout rows,
 * five MaterialSwitches and two YaTextViews. Either inflate overload builds the tree from
 * R.layout.activity_accessibility_setting and always ends in bind. bind resolves each id in a
 * fixed order. On the first null it stops and throws a NullPointerException carrying that id's
 * resource name. When all are found, it builds an instance whose references never change.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.calranex.mqjz.ui.widget.YaTextView;

public final class ActivityAccessibilitySettingBinding implements ViewBinding {
  /**
   * The view bind received, kept as FrameLayout through the cast in bind; a root of another type
   * fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CoordinatorLayout accessibilitySetting;

  @NonNull
  public final AppBarLayout appbarlayout;

  @NonNull
  public final LinearLayout llAutoRun;

  @NonNull
  public final LinearLayout llHelp;

  @NonNull
  public final LinearLayout llLockTask;

  @NonNull
  public final LinearLayout llSupport;

  /**
   * The five switches are only located here; their checked state is whatever the layout and its
   * callers set, as this binding reads and writes none of it.
   */
  @NonNull
  public final MaterialSwitch swAccessibility;

  @NonNull
  public final MaterialSwitch swIsAutoRecord;

  @NonNull
  public final MaterialSwitch swIsBackgroundRun;

  @NonNull
  public final MaterialSwitch swIsFloatingWindow;

  @NonNull
  public final MaterialSwitch swNotice;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final YaTextView tvDescription;

  @NonNull
  public final YaTextView tvTitle;

  private ActivityAccessibilitySettingBinding(@NonNull FrameLayout rootView,
      @NonNull CoordinatorLayout accessibilitySetting, @NonNull AppBarLayout appbarlayout,
      @NonNull LinearLayout llAutoRun, @NonNull LinearLayout llHelp, @NonNull LinearLayout llLockTask,
      @NonNull LinearLayout llSupport, @NonNull MaterialSwitch swAccessibility,
      @NonNull MaterialSwitch swIsAutoRecord, @NonNull MaterialSwitch swIsBackgroundRun,
      @NonNull MaterialSwitch swIsFloatingWindow, @NonNull MaterialSwitch swNotice,
      @NonNull Toolbar toolbar, @NonNull YaTextView tvDescription, @NonNull YaTextView tvTitle) {
    this.rootView = rootView;
    this.accessibilitySetting = accessibilitySetting;
    this.appbarlayout = appbarlayout;
    this.llAutoRun = llAutoRun;
    this.llHelp = llHelp;
    this.llLockTask = llLockTask;
    this.llSupport = llSupport;
    this.swAccessibility = swAccessibility;
    this.swIsAutoRecord = swIsAutoRecord;
    this.swIsBackgroundRun = swIsBackgroundRun;
    this.swIsFloatingWindow = swIsFloatingWindow;
    this.swNotice = swNotice;
    this.toolbar = toolbar;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  /**
   * Hands back the stored root with no further lookup.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and false, so no parent layout
   * params are applied and nothing is attached.
   */
  @NonNull
  public static ActivityAccessibilitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccessibilitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root rather than parent, which bind needs;
    // a given parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_accessibility_setting, parent, false);
    if (attachToParent) {
      // Attaching happens only after inflation and before binding, and it dereferences parent, so
      // a null parent with true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccessibilitySettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Fourteen lookups run from accessibility_setting to tv_title; the first one that comes back
    // null ends the block. For example, if sw_notice and toolbar were both absent, sw_notice is
    // checked first and is the one named.
    missingId: {
      id = R.id.accessibility_setting;
      CoordinatorLayout accessibilitySetting = ViewBindings.findChildViewById(rootView, id);
      if (accessibilitySetting == null) {
        break missingId;
      }

      id = R.id.appbarlayout;
      AppBarLayout appbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarlayout == null) {
        break missingId;
      }

      id = R.id.ll_auto_run;
      LinearLayout llAutoRun = ViewBindings.findChildViewById(rootView, id);
      if (llAutoRun == null) {
        break missingId;
      }

      id = R.id.ll_help;
      LinearLayout llHelp = ViewBindings.findChildViewById(rootView, id);
      if (llHelp == null) {
        break missingId;
      }

      id = R.id.ll_lock_task;
      LinearLayout llLockTask = ViewBindings.findChildViewById(rootView, id);
      if (llLockTask == null) {
        break missingId;
      }

      id = R.id.ll_support;
      LinearLayout llSupport = ViewBindings.findChildViewById(rootView, id);
      if (llSupport == null) {
        break missingId;
      }

      // The five MaterialSwitch ids are each required; none is optional, so dropping any from the
      // layout makes every bind call throw.
      id = R.id.sw_accessibility;
      MaterialSwitch swAccessibility = ViewBindings.findChildViewById(rootView, id);
      if (swAccessibility == null) {
        break missingId;
      }

      id = R.id.sw_is_auto_record;
      MaterialSwitch swIsAutoRecord = ViewBindings.findChildViewById(rootView, id);
      if (swIsAutoRecord == null) {
        break missingId;
      }

      id = R.id.sw_is_background_run;
      MaterialSwitch swIsBackgroundRun = ViewBindings.findChildViewById(rootView, id);
      if (swIsBackgroundRun == null) {
        break missingId;
      }

      id = R.id.sw_is_floating_window;
      MaterialSwitch swIsFloatingWindow = ViewBindings.findChildViewById(rootView, id);
      if (swIsFloatingWindow == null) {
        break missingId;
      }

      id = R.id.sw_notice;
      MaterialSwitch swNotice = ViewBindings.findChildViewById(rootView, id);
      if (swNotice == null) {
        break missingId;
      }

      // This is androidx.appcompat's Toolbar, so the layout element under this id must be that
      // class or a subclass of it.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_description;
      YaTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      YaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all fourteen views were found; the argument order must match the
      // constructor's parameter order, since several share a type and a swap would still compile.
      return new ActivityAccessibilitySettingBinding((FrameLayout) rootView, accessibilitySetting,
          appbarlayout, llAutoRun, llHelp, llLockTask, llSupport, swAccessibility, swIsAutoRecord,
          swIsBackgroundRun, swIsFloatingWindow, swNotice, toolbar, tvDescription, tvTitle);
    }
    // id keeps the value of the lookup that failed; getResourceName turns it into a
    // package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
