/*
 * Binds the main layout. inflate builds the view tree, and bind looks up a MaterialButton, a
 * LinearLayout, a RecyclerView named navBar and a ViewPager2 by id, then stores them with the root
 * in one holder. The field main is the root ConstraintLayout itself, so getRoot and main return
 * the same view. A missing id makes bind throw a NullPointerException naming the first absent id,
 * and nothing is built in that case.
 */
package com.zenvonor.miaoqian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.zenvonor.miaoqian.AppResources;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btToAccessibilitySetting;

  @NonNull
  public final LinearLayout lyAutoBillTip;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView navBar;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btToAccessibilitySetting, @NonNull LinearLayout lyAutoBillTip,
      @NonNull ConstraintLayout main, @NonNull RecyclerView navBar,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btToAccessibilitySetting = btToAccessibilitySetting;
    this.lyAutoBillTip = lyAutoBillTip;
    this.main = main;
    this.navBar = navBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout and id constants come from AppResources. attachToRoot is false, so the parent only
    // lends layout params, and bind receives the inflated root rather than the parent.
    View root = inflater.inflate(AppResources.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id still naming it.
    int id;
    missingId: {
      id = AppResources.id.bt_to_accessibility_setting;
      MaterialButton btToAccessibilitySetting = ViewBindings.findChildViewById(rootView, id);
      if (btToAccessibilitySetting == null) {
        break missingId;
      }

      id = AppResources.id.ly_auto_bill_tip;
      LinearLayout lyAutoBillTip = ViewBindings.findChildViewById(rootView, id);
      if (lyAutoBillTip == null) {
        break missingId;
      }

      // main needs no lookup because it is the root itself. This cast sits before the nav_bar
      // check, so a root that is not a ConstraintLayout throws ClassCastException before a missing
      // nav_bar could be reported.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = AppResources.id.nav_bar;
      RecyclerView navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = AppResources.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, btToAccessibilitySetting,
          lyAutoBillTip, main, navBar, viewPager);
    }
    // Reached only through a break, with id holding the lookup that returned null. For example, if
    // only the pager is absent, id is AppResources.id.view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
