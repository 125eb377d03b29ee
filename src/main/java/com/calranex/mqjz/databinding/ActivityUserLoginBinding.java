/*
 * Holds typed references to the views of the activity_user_login layout: a FrameLayout root, the
 * btBack, btCode, btJump and btLogin buttons, the btLoginQq and btLoginWx image buttons, the
 * cbAgreement checkbox, the etPhone and etCode inputs, two FrameLayouts, a NestedScrollView, a
 * FlexboxLayout header, a page and two text views. inflate builds the layout and passes its root
 * to bind, and bind can also take a root inflated elsewhere. bind looks up every view by id in a
 * fixed order and either returns a fully populated binding or throws naming the first id it could
 * not find.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.widget.BackButton;
import com.calranex.mqjz.ui.widget.YaButton;
import com.calranex.mqjz.ui.widget.YaTextView;

public final class ActivityUserLoginBinding implements ViewBinding {
  /**
   * Root of the tree; getRoot returns it, and bind casts its argument to FrameLayout, so a root of
   * another type fails with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BackButton btBack;

  @NonNull
  public final YaButton btCode;

  @NonNull
  public final YaButton btJump;

  @NonNull
  public final YaButton btLogin;

  @NonNull
  public final ImageButton btLoginQq;

  @NonNull
  public final ImageButton btLoginWx;

  @NonNull
  public final MaterialCheckBox cbAgreement;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final FrameLayout lyBg1;

  @NonNull
  public final FrameLayout lyBg2;

  @NonNull
  public final NestedScrollView lyContainer;

  @NonNull
  public final FlexboxLayout lyHeader;

  @NonNull
  public final ConstraintLayout page;

  @NonNull
  public final YaTextView tvPrivacy;

  @NonNull
  public final YaTextView tvUserAgreement;

  /**
   * Private, so every instance comes from bind after all sixteen child views have been found.
   */
  private ActivityUserLoginBinding(@NonNull FrameLayout rootView, @NonNull BackButton btBack,
      @NonNull YaButton btCode, @NonNull YaButton btJump, @NonNull YaButton btLogin,
      @NonNull ImageButton btLoginQq, @NonNull ImageButton btLoginWx,
      @NonNull MaterialCheckBox cbAgreement, @NonNull EditText etCode, @NonNull EditText etPhone,
      @NonNull FrameLayout lyBg1, @NonNull FrameLayout lyBg2, @NonNull NestedScrollView lyContainer,
      @NonNull FlexboxLayout lyHeader, @NonNull ConstraintLayout page,
      @NonNull YaTextView tvPrivacy, @NonNull YaTextView tvUserAgreement) {
    this.rootView = rootView;
    this.btBack = btBack;
    this.btCode = btCode;
    this.btJump = btJump;
    this.btLogin = btLogin;
    this.btLoginQq = btLoginQq;
    this.btLoginWx = btLoginWx;
    this.cbAgreement = cbAgreement;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.lyBg1 = lyBg1;
    this.lyBg2 = lyBg2;
    this.lyContainer = lyContainer;
    this.lyHeader = lyHeader;
    this.page = page;
    this.tvPrivacy = tvPrivacy;
    this.tvUserAgreement = tvUserAgreement;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false in this call and done by addView below instead, so parent is
    // needed only for layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_user_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserLoginBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // id is declared outside the labelled block so its last value survives the break. If bt_back,
    // bt_code and bt_jump are found but bt_login is absent, id equals R.id.bt_login when control
    // reaches the throw, and the views after it are never searched.
    missingId: {
      // Lookups search only the descendants of rootView; if rootView is not a ViewGroup, nothing
      // is found and bind fails here on bt_back.
      id = R.id.bt_back;
      BackButton btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.bt_code;
      YaButton btCode = ViewBindings.findChildViewById(rootView, id);
      if (btCode == null) {
        break missingId;
      }

      id = R.id.bt_jump;
      YaButton btJump = ViewBindings.findChildViewById(rootView, id);
      if (btJump == null) {
        break missingId;
      }

      id = R.id.bt_login;
      YaButton btLogin = ViewBindings.findChildViewById(rootView, id);
      if (btLogin == null) {
        break missingId;
      }

      id = R.id.bt_login_qq;
      ImageButton btLoginQq = ViewBindings.findChildViewById(rootView, id);
      if (btLoginQq == null) {
        break missingId;
      }

      id = R.id.bt_login_wx;
      ImageButton btLoginWx = ViewBindings.findChildViewById(rootView, id);
      if (btLoginWx == null) {
        break missingId;
      }

      id = R.id.cb_agreement;
      MaterialCheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.ly_bg_1;
      FrameLayout lyBg1 = ViewBindings.findChildViewById(rootView, id);
      if (lyBg1 == null) {
        break missingId;
      }

      id = R.id.ly_bg_2;
      FrameLayout lyBg2 = ViewBindings.findChildViewById(rootView, id);
      if (lyBg2 == null) {
        break missingId;
      }

      id = R.id.ly_container;
      NestedScrollView lyContainer = ViewBindings.findChildViewById(rootView, id);
      if (lyContainer == null) {
        break missingId;
      }

      id = R.id.ly_header;
      FlexboxLayout lyHeader = ViewBindings.findChildViewById(rootView, id);
      if (lyHeader == null) {
        break missingId;
      }

      id = R.id.page;
      ConstraintLayout page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      YaTextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_user_agreement;
      YaTextView tvUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      // Reached only when none of the sixteen lookups returned null; argument order must match the
      // constructor's parameter list, since several neighbours share a type and a swap would still
      // compile.
      return new ActivityUserLoginBinding((FrameLayout) rootView, btBack, btCode, btJump, btLogin,
          btLoginQq, btLoginWx, cbAgreement, etCode, etPhone, lyBg1, lyBg2, lyContainer, lyHeader,
          page, tvPrivacy, tvUserAgreement);
    }
    // getResourceName turns the saved int id into its full resource name so the message shows
    // which view is missing rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
