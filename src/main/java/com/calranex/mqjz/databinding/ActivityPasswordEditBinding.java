/*
 * Holds final references to the eleven views of the activity_password_edit layout, including the
 * PasswordKeyboardView and four ImageViews, under a FrameLayout root. The inflate overloads create
 * the layout and route its root into bind, which is also the entry point for an existing tree.
 * bind checks each view in declaration order and creates the instance only once all of them have
 * been found. No state is kept beyond these references, and getRoot returns the root.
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

import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.setting.password_keyboard.PasswordKeyboardView;
import com.calranex.mqjz.ui.widget.YaTextView;

@SuppressWarnings("unused")
public final class ActivityPasswordEditBinding implements ViewBinding {
  /**
   * Held as a FrameLayout because bind casts the root to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout calculateWrap;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final PasswordKeyboardView keyboard;

  @NonNull
  public final LinearLayout lyWarningTips;

  @NonNull
  public final ConstraintLayout page;

  @NonNull
  public final LinearLayout passwordWrap;

  @NonNull
  public final YaTextView tvTips;

  /**
   * Takes views that bind, its only caller, has already checked to be non-null.
   */
  private ActivityPasswordEditBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout calculateWrap, @NonNull ConstraintLayout header, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull ImageView iv3, @NonNull ImageView iv4,
      @NonNull PasswordKeyboardView keyboard, @NonNull LinearLayout lyWarningTips,
      @NonNull ConstraintLayout page, @NonNull LinearLayout passwordWrap,
      @NonNull YaTextView tvTips) {
    this.rootView = rootView;
    this.calculateWrap = calculateWrap;
    this.header = header;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.keyboard = keyboard;
    this.lyWarningTips = lyWarningTips;
    this.page = page;
    this.passwordWrap = passwordWrap;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is returned detached and has no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater fit the root's layout params to
    // that parent, while the return value stays the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_password_edit, parent, false);
    if (attachToParent) {
      // Fails with NullPointerException if attachToParent is true and parent is null, because
      // addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordEditBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order the fields are declared, and each sets id before searching, so a
    // missing view stops the block with its own id in place. For example, if iv_3 is absent, iv_1
    // and iv_2 have been found, and the views from iv_4 onward are never searched.
    missingId: {
      id = R.id.calculate_wrap;
      LinearLayout calculateWrap = ViewBindings.findChildViewById(rootView, id);
      if (calculateWrap == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv_3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv_4;
      ImageView iv4 = ViewBindings.findChildViewById(rootView, id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.keyboard;
      PasswordKeyboardView keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }

      id = R.id.ly_warning_tips;
      LinearLayout lyWarningTips = ViewBindings.findChildViewById(rootView, id);
      if (lyWarningTips == null) {
        break missingId;
      }

      id = R.id.page;
      ConstraintLayout page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.password_wrap;
      LinearLayout passwordWrap = ViewBindings.findChildViewById(rootView, id);
      if (passwordWrap == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      YaTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Any root other than a FrameLayout throws ClassCastException here, after all eleven views
      // have already been found.
      return new ActivityPasswordEditBinding((FrameLayout) rootView, calculateWrap, header, iv1, iv2,
          iv3, iv4, keyboard, lyWarningTips, page, passwordWrap, tvTips);
    }
    // getResourceName turns the int id back into its package-qualified name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
