/*
 * Wraps the dialog_number_input layout and exposes its sixteen buttons as typed public final
 * fields. An instance is obtained from either inflate overload, which both end in bind, or from
 * bind on an already inflated view. bind looks up each child in a fixed order and either returns
 * an instance with every field set or throws. The root view also serves as bottomDrawer, so that
 * field and getRoot() refer to the same FrameLayout.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.widget.HansonButton;
import com.calranex.mqjz.ui.widget.YaButton;

public final class DialogNumberInputBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * bind passes the root, cast to FrameLayout, for both this field and rootView, so changes made
   * through either one affect the whole inflated tree.
   */
  @NonNull
  public final FrameLayout bottomDrawer;

  /**
   * Fields bt0 through bt9 are filled from the ids bt_0 through bt_9; for example, R.id.bt_7 fills
   * bt7.
   */
  @NonNull
  public final HansonButton bt0;

  @NonNull
  public final HansonButton bt1;

  @NonNull
  public final HansonButton bt2;

  @NonNull
  public final HansonButton bt3;

  @NonNull
  public final HansonButton bt4;

  @NonNull
  public final HansonButton bt5;

  @NonNull
  public final HansonButton bt6;

  @NonNull
  public final HansonButton bt7;

  @NonNull
  public final HansonButton bt8;

  @NonNull
  public final HansonButton bt9;

  /**
   * btClose, btDelete and btFinish are YaButton, while the other buttons are HansonButton. If the
   * view under one of these ids has a different type, bind throws ClassCastException when it
   * assigns the view.
   */
  @NonNull
  public final YaButton btClose;

  @NonNull
  public final YaButton btDelete;

  @NonNull
  public final HansonButton btDot;

  @NonNull
  public final YaButton btFinish;

  @NonNull
  public final HansonButton btMinus;

  @NonNull
  public final HansonButton btPlus;

  /**
   * The constructor only stores the references it is given. Nulls are excluded only because bind
   * checks each lookup before calling it.
   */
  private DialogNumberInputBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bottomDrawer, @NonNull HansonButton bt0, @NonNull HansonButton bt1,
      @NonNull HansonButton bt2, @NonNull HansonButton bt3, @NonNull HansonButton bt4,
      @NonNull HansonButton bt5, @NonNull HansonButton bt6, @NonNull HansonButton bt7,
      @NonNull HansonButton bt8, @NonNull HansonButton bt9, @NonNull YaButton btClose,
      @NonNull YaButton btDelete, @NonNull HansonButton btDot, @NonNull YaButton btFinish,
      @NonNull HansonButton btMinus, @NonNull HansonButton btPlus) {
    this.rootView = rootView;
    this.bottomDrawer = bottomDrawer;
    this.bt0 = bt0;
    this.bt1 = bt1;
    this.bt2 = bt2;
    this.bt3 = bt3;
    this.bt4 = bt4;
    this.bt5 = bt5;
    this.bt6 = bt6;
    this.bt7 = bt7;
    this.bt8 = bt8;
    this.bt9 = bt9;
    this.btClose = btClose;
    this.btDelete = btDelete;
    this.btDot = btDot;
    this.btFinish = btFinish;
    this.btMinus = btMinus;
    this.btPlus = btPlus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNumberInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater only so that layout params are generated for the root.
   * Attaching is done here with addView, so attachToParent true with a null parent throws
   * NullPointerException.
   */
  @NonNull
  public static DialogNumberInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_number_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a FrameLayout and must contain all sixteen ids. Only the first missing id in
   * lookup order is reported: if both bt_3 and bt_dot are absent, the message names bt_3.
   */
  @NonNull
  public static DialogNumberInputBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, and id still holds
    // the id that was not found.
    missingId: {
      // The cast throws ClassCastException before any child lookup if the root is not a
      // FrameLayout.
      FrameLayout bottomDrawer = (FrameLayout) rootView;

      id = R.id.bt_0;
      // findChildViewById searches the views below rootView, not rootView itself.
      HansonButton bt0 = ViewBindings.findChildViewById(rootView, id);
      if (bt0 == null) {
        break missingId;
      }

      id = R.id.bt_1;
      HansonButton bt1 = ViewBindings.findChildViewById(rootView, id);
      if (bt1 == null) {
        break missingId;
      }

      id = R.id.bt_2;
      HansonButton bt2 = ViewBindings.findChildViewById(rootView, id);
      if (bt2 == null) {
        break missingId;
      }

      id = R.id.bt_3;
      HansonButton bt3 = ViewBindings.findChildViewById(rootView, id);
      if (bt3 == null) {
        break missingId;
      }

      id = R.id.bt_4;
      HansonButton bt4 = ViewBindings.findChildViewById(rootView, id);
      if (bt4 == null) {
        break missingId;
      }

      id = R.id.bt_5;
      HansonButton bt5 = ViewBindings.findChildViewById(rootView, id);
      if (bt5 == null) {
        break missingId;
      }

      id = R.id.bt_6;
      HansonButton bt6 = ViewBindings.findChildViewById(rootView, id);
      if (bt6 == null) {
        break missingId;
      }

      id = R.id.bt_7;
      HansonButton bt7 = ViewBindings.findChildViewById(rootView, id);
      if (bt7 == null) {
        break missingId;
      }

      id = R.id.bt_8;
      HansonButton bt8 = ViewBindings.findChildViewById(rootView, id);
      if (bt8 == null) {
        break missingId;
      }

      id = R.id.bt_9;
      HansonButton bt9 = ViewBindings.findChildViewById(rootView, id);
      if (bt9 == null) {
        break missingId;
      }

      id = R.id.bt_close;
      YaButton btClose = ViewBindings.findChildViewById(rootView, id);
      if (btClose == null) {
        break missingId;
      }

      id = R.id.bt_delete;
      YaButton btDelete = ViewBindings.findChildViewById(rootView, id);
      if (btDelete == null) {
        break missingId;
      }

      id = R.id.bt_dot;
      HansonButton btDot = ViewBindings.findChildViewById(rootView, id);
      if (btDot == null) {
        break missingId;
      }

      id = R.id.bt_finish;
      YaButton btFinish = ViewBindings.findChildViewById(rootView, id);
      if (btFinish == null) {
        break missingId;
      }

      id = R.id.bt_minus;
      HansonButton btMinus = ViewBindings.findChildViewById(rootView, id);
      if (btMinus == null) {
        break missingId;
      }

      id = R.id.bt_plus;
      HansonButton btPlus = ViewBindings.findChildViewById(rootView, id);
      if (btPlus == null) {
        break missingId;
      }

      return new DialogNumberInputBinding((FrameLayout) rootView, bottomDrawer, bt0, bt1, bt2, bt3,
          bt4, bt5, bt6, bt7, bt8, bt9, btClose, btDelete, btDot, btFinish, btMinus, btPlus);
    }
    // getResourceName gives the package:type/entry name used in the message. It throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
