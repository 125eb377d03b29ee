/*
 * Gives typed access to the six views of the activity_main layout, which has a FrameLayout root.
 * Inflating and binding form one path: the inflate overloads create the view tree and pass its
 * root to bind. bind finds each view and builds the instance only when none of them is missing.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.widget.notice.NoticeFloatWindowView;

@SuppressWarnings("unused")
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Kept apart from the public fields and exposed only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btToAccessibilitySetting;

  @NonNull
  public final LinearLayout lyAutoBillTip;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView navBar;

  @NonNull
  public final NoticeFloatWindowView noticeView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Called only by bind, after all six lookups have returned non-null views.
   */
  private ActivityMainBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btToAccessibilitySetting, @NonNull LinearLayout lyAutoBillTip,
      @NonNull ConstraintLayout main, @NonNull RecyclerView navBar,
      @NonNull NoticeFloatWindowView noticeView, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btToAccessibilitySetting = btToAccessibilitySetting;
    this.lyAutoBillTip = lyAutoBillTip;
    this.main = main;
    this.navBar = navBar;
    this.noticeView = noticeView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root is not attached and gets no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below so that root is always the inflated layout,
    // which is the view bind expects to cast to FrameLayout.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // The ids are checked in the order listed. The first missing one breaks out with id still set
    // to it, so the views after it are not looked up.
    missingId: {
      id = R.id.bt_to_accessibility_setting;
      MaterialButton btToAccessibilitySetting = ViewBindings.findChildViewById(rootView, id);
      if (btToAccessibilitySetting == null) {
        break missingId;
      }

      id = R.id.ly_auto_bill_tip;
      LinearLayout lyAutoBillTip = ViewBindings.findChildViewById(rootView, id);
      if (lyAutoBillTip == null) {
        break missingId;
      }

      id = R.id.main;
      ConstraintLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      RecyclerView navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.notice_view;
      NoticeFloatWindowView noticeView = ViewBindings.findChildViewById(rootView, id);
      if (noticeView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type throws
      // ClassCastException here, even when all six children were found.
      return new ActivityMainBinding((FrameLayout) rootView, btToAccessibilitySetting,
          lyAutoBillTip, main, navBar, noticeView, viewPager);
    }
    // For example, if only nav_bar were absent, the first three lookups succeed, and the message
    // ends with the resource name of R.id.nav_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
