/*
 * Binds the login layout to typed fields. The inflate methods build the view tree and hand its
 * root to bind. bind looks up thirteen child views by id and passes them, with the root, to the
 * private constructor. bind is the only caller of that constructor, so no binding object exists
 * unless every view was found. When a view is missing, bind builds nothing and throws a
 * NullPointerException naming the missing id.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.widget.YaButton;
import com.calranex.mqjz.ui.widget.YaTextView;

/**
 * All fields are final and set once in the constructor, so a binding keeps pointing at the same
 * view objects for its whole life. It is not updated if views are later replaced in the hierarchy.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as ConstraintLayout rather
   * than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final YaButton btCode;

  @NonNull
  public final YaButton btLogin;

  @NonNull
  public final MaterialCheckBox cbAgreement;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView loginByQq;

  @NonNull
  public final ImageView loginByWx;

  @NonNull
  public final FrameLayout lyBg1;

  @NonNull
  public final FrameLayout lyBg2;

  @NonNull
  public final NestedScrollView lyContainer;

  @NonNull
  public final ConstraintLayout lyHeader;

  @NonNull
  public final YaTextView tvPrivacy;

  @NonNull
  public final YaTextView tvUserAgreement;

  /**
   * Private, so bind is the only way to create a binding, and bind checks every argument for null
   * first.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull YaButton btCode,
      @NonNull YaButton btLogin, @NonNull MaterialCheckBox cbAgreement, @NonNull EditText etCode,
      @NonNull EditText etPhone, @NonNull ImageView loginByQq, @NonNull ImageView loginByWx,
      @NonNull FrameLayout lyBg1, @NonNull FrameLayout lyBg2, @NonNull NestedScrollView lyContainer,
      @NonNull ConstraintLayout lyHeader, @NonNull YaTextView tvPrivacy,
      @NonNull YaTextView tvUserAgreement) {
    this.rootView = rootView;
    this.btCode = btCode;
    this.btLogin = btLogin;
    this.cbAgreement = cbAgreement;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.loginByQq = loginByQq;
    this.loginByWx = loginByWx;
    this.lyBg1 = lyBg1;
    this.lyBg2 = lyBg2;
    this.lyContainer = lyContainer;
    this.lyHeader = lyHeader;
    this.tvPrivacy = tvPrivacy;
    this.tvUserAgreement = tvUserAgreement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching is requested. The parent only supplies layout
    // params for the root, and the inflated root, not the parent, is what gets returned and passed
    // to bind. The root is then added to the parent by hand.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Throws if the inflated layout lacks any of the required ids.
    return bind(root);
  }

  /**
   * The ids are checked in a fixed order and the first null wins. For example, if both bt_login
   * and et_code are absent, bt_code is found, bt_login returns null, and the break leaves with id
   * = R.id.bt_login. The message names bt_login, and et_code is never looked up.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id still naming it.
    int id;
    missingId: {
      id = R.id.bt_code;
      // findChildViewById returns null when no view under rootView has the id. The result is cast
      // to the declared type on assignment, so a view that has this id but another class throws
      // ClassCastException here instead of returning null.
      YaButton btCode = ViewBindings.findChildViewById(rootView, id);
      if (btCode == null) {
        break missingId;
      }

      id = R.id.bt_login;
      YaButton btLogin = ViewBindings.findChildViewById(rootView, id);
      if (btLogin == null) {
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

      id = R.id.login_by_qq;
      ImageView loginByQq = ViewBindings.findChildViewById(rootView, id);
      if (loginByQq == null) {
        break missingId;
      }

      id = R.id.login_by_wx;
      ImageView loginByWx = ViewBindings.findChildViewById(rootView, id);
      if (loginByWx == null) {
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
      ConstraintLayout lyHeader = ViewBindings.findChildViewById(rootView, id);
      if (lyHeader == null) {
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

      // rootView is cast only after all thirteen lookups succeed. A missing child is therefore
      // reported before a root that is not a ConstraintLayout would fail with ClassCastException.
      return new ActivityLoginBinding((ConstraintLayout) rootView, btCode, btLogin, cbAgreement,
          etCode, etPhone, loginByQq, loginByWx, lyBg1, lyBg2, lyContainer, lyHeader, tvPrivacy,
          tvUserAgreement);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
