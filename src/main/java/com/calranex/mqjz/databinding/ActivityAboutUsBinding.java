/*
 * Wraps the about-us screen's layout so callers get typed references to its views without any
 * lookups of their own: two ConstraintLayouts, three LinearLayout rows, three FlexboxLayout rows
 * and two YaTextViews, all under a FrameLayout root. Either inflate overload builds the tree from
 * R.layout.activity_about_us and passes the root to bind. bind looks up every required id in a
 * fixed order. It returns a binding holding final references to all of them, or it throws naming
 * the first id it could not find. After construction nothing changes, and getRoot hands back the
 * same root that bind received.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.widget.YaTextView;

public final class ActivityAboutUsBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts the incoming view to FrameLayout, so a layout whose top
   * element has another type fails with ClassCastException instead of the missing-view error.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llUserAgreement;

  @NonNull
  public final LinearLayout llUserPrivacy;

  @NonNull
  public final FlexboxLayout llWeibo;

  @NonNull
  public final FlexboxLayout llWxKf;

  @NonNull
  public final FlexboxLayout llXhs;

  @NonNull
  public final ConstraintLayout page;

  @NonNull
  public final YaTextView tvEmail;

  @NonNull
  public final YaTextView tvTitle;

  private ActivityAboutUsBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout header,
      @NonNull LinearLayout llEmail, @NonNull LinearLayout llUserAgreement,
      @NonNull LinearLayout llUserPrivacy, @NonNull FlexboxLayout llWeibo,
      @NonNull FlexboxLayout llWxKf, @NonNull FlexboxLayout llXhs, @NonNull ConstraintLayout page,
      @NonNull YaTextView tvEmail, @NonNull YaTextView tvTitle) {
    this.rootView = rootView;
    this.header = header;
    this.llEmail = llEmail;
    this.llUserAgreement = llUserAgreement;
    this.llUserPrivacy = llUserPrivacy;
    this.llWeibo = llWeibo;
    this.llWxKf = llWxKf;
    this.llXhs = llXhs;
    this.page = page;
    this.tvEmail = tvEmail;
    this.tvTitle = tvTitle;
  }

  /**
   * No lookup or copy happens here: this is the exact view passed to bind, already narrowed to
   * FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no parent to build layout params from and the
   * layout's root layout_* attributes are not applied; the result is also left detached.
   */
  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned view is always the
    // layout root, not the parent; a non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // The order of the lookups decides what gets reported, because the first null leaves the
    // block. If both header and tv_title were absent, the message would name header.
    missingId: {
      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ll_email;
      LinearLayout llEmail = ViewBindings.findChildViewById(rootView, id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.ll_user_agreement;
      LinearLayout llUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llUserAgreement == null) {
        break missingId;
      }

      id = R.id.ll_user_privacy;
      LinearLayout llUserPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (llUserPrivacy == null) {
        break missingId;
      }

      id = R.id.ll_weibo;
      FlexboxLayout llWeibo = ViewBindings.findChildViewById(rootView, id);
      if (llWeibo == null) {
        break missingId;
      }

      id = R.id.ll_wx_kf;
      FlexboxLayout llWxKf = ViewBindings.findChildViewById(rootView, id);
      if (llWxKf == null) {
        break missingId;
      }

      id = R.id.ll_xhs;
      FlexboxLayout llXhs = ViewBindings.findChildViewById(rootView, id);
      if (llXhs == null) {
        break missingId;
      }

      id = R.id.page;
      ConstraintLayout page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.tv_email;
      YaTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_title;
      YaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views.
      return new ActivityAboutUsBinding((FrameLayout) rootView, header, llEmail, llUserAgreement,
          llUserPrivacy, llWeibo, llWxKf, llXhs, page, tvEmail, tvTitle);
    }
    // id still holds the one lookup that failed; getResourceName turns it into a package:type/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
