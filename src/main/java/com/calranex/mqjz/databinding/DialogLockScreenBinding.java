/*
 * Binds the dialog_lock_screen layout, giving typed access to its FrameLayout root and eleven
 * named descendants: two LinearLayouts, a ConstraintLayout, four ImageViews, a
 * PasswordKeyboardView, two YaTextViews and a FrameLayout named unlock. inflate creates the tree,
 * attaching it only when asked, and hands the root to bind. bind checks each required child in
 * declaration order and throws on the first that is absent. The root is stored both as rootView
 * and as lockScreen, so either field reaches the same view.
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

public final class DialogLockScreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout calculateWrap;

  @NonNull
  public final ConstraintLayout header;

  /**
   * iv1 to iv4 are four separate required ImageViews; each is looked up and null-checked on its
   * own, so a layout lacking any one of them makes bind throw.
   */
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

  /**
   * Refers to the same FrameLayout as rootView, not to a child.
   */
  @NonNull
  public final FrameLayout lockScreen;

  @NonNull
  public final LinearLayout passwordWrap;

  @NonNull
  public final YaTextView tvHelp;

  @NonNull
  public final YaTextView tvTips;

  @NonNull
  public final FrameLayout unlock;

  @NonNull
  public static DialogLockScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLockScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a non-null parent only lends its layout parameters; the addView
    // below is what attaches, and it requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_lock_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLockScreenBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching so that, after a break, the message names the view
    // that failed; with this order, a layout lacking both tv_help and unlock reports tv_help.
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

      // The root is cast rather than searched for, since the child search looks only below
      // rootView. Because the cast sits after the keyboard check, a root that is not a FrameLayout
      // surfaces as ClassCastException only once the first seven lookups have succeeded.
      FrameLayout lockScreen = (FrameLayout) rootView;

      id = R.id.password_wrap;
      LinearLayout passwordWrap = ViewBindings.findChildViewById(rootView, id);
      if (passwordWrap == null) {
        break missingId;
      }

      id = R.id.tv_help;
      YaTextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      YaTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.unlock;
      FrameLayout unlock = ViewBindings.findChildViewById(rootView, id);
      if (unlock == null) {
        break missingId;
      }

      return new DialogLockScreenBinding((FrameLayout) rootView, calculateWrap, header, iv1, iv2,
          iv3, iv4, keyboard, lockScreen, passwordWrap, tvHelp, tvTips, unlock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Private, so bind is the only way to create an instance, and every argument it receives has
   * either passed a null check or is the root itself.
   */
  private DialogLockScreenBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout calculateWrap, @NonNull ConstraintLayout header,
      @NonNull ImageView iv1, @NonNull ImageView iv2, @NonNull ImageView iv3,
      @NonNull ImageView iv4, @NonNull PasswordKeyboardView keyboard,
      @NonNull FrameLayout lockScreen, @NonNull LinearLayout passwordWrap,
      @NonNull YaTextView tvHelp, @NonNull YaTextView tvTips, @NonNull FrameLayout unlock) {
    this.rootView = rootView;
    this.calculateWrap = calculateWrap;
    this.header = header;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.keyboard = keyboard;
    this.lockScreen = lockScreen;
    this.passwordWrap = passwordWrap;
    this.tvHelp = tvHelp;
    this.tvTips = tvTips;
    this.unlock = unlock;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
