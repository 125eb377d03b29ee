/*
 * Binds the widget_password_keyboard_view layout, a GridLayout holding ten HansonButton keys, bt0
 * to bt9, plus two ImageButtons, btDelete and btEmpty. The inflate overloads go through bind,
 * which looks up all twelve children by ID: 0 to 9 first, then delete, then empty. Only after that
 * does it call the private constructor. If any lookup returns null, bind throws before a binding
 * exists, so callers can rely on every button field being non-null.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.widget.HansonButton;

public final class WidgetPasswordKeyboardViewBinding implements ViewBinding {
  /**
   * The GridLayout returned by getRoot; all twelve button fields are children found beneath it.
   */
  @NonNull
  private final GridLayout rootView;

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
   * Looked up under R.id.bt_delete; like btEmpty it is an ImageButton rather than a HansonButton.
   */
  @NonNull
  public final ImageButton btDelete;

  @NonNull
  public final ImageButton btEmpty;

  /**
   * Private so that only bind can create an instance, after every lookup has succeeded.
   */
  private WidgetPasswordKeyboardViewBinding(@NonNull GridLayout rootView,
      @NonNull HansonButton bt0, @NonNull HansonButton bt1, @NonNull HansonButton bt2,
      @NonNull HansonButton bt3, @NonNull HansonButton bt4, @NonNull HansonButton bt5,
      @NonNull HansonButton bt6, @NonNull HansonButton bt7, @NonNull HansonButton bt8,
      @NonNull HansonButton bt9, @NonNull ImageButton btDelete, @NonNull ImageButton btEmpty) {
    this.rootView = rootView;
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
    this.btDelete = btDelete;
    this.btEmpty = btEmpty;
  }

  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPasswordKeyboardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetPasswordKeyboardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the GridLayout as the returned view, while parent still shapes its
    // layout params. Attaching happens below, so attachToParent set to true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.widget_password_keyboard_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetPasswordKeyboardViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Each null check breaks out of this block with id left at the failed lookup. The twelve
    // checks run in field order, so if bt_3 and bt_delete are both absent, only bt_3 is reported.
    missingId: {
      id = R.id.bt_0;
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

      id = R.id.bt_delete;
      ImageButton btDelete = ViewBindings.findChildViewById(rootView, id);
      if (btDelete == null) {
        break missingId;
      }

      id = R.id.bt_empty;
      ImageButton btEmpty = ViewBindings.findChildViewById(rootView, id);
      if (btEmpty == null) {
        break missingId;
      }

      // The GridLayout cast throws ClassCastException if the bound view has a different root type.
      return new WidgetPasswordKeyboardViewBinding((GridLayout) rootView, bt0, bt1, bt2, bt3, bt4,
          bt5, bt6, bt7, bt8, bt9, btDelete, btEmpty);
    }
    // getResourceName turns the numeric id into a package:id/entry string, so the message names
    // the view, for example id/bt_7.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
