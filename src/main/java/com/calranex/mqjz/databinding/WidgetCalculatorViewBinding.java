/*
 * Binds the calculator keypad, a GridLayout holding sixteen buttons: bt0 to bt9, dot, minus and
 * plus as HansonButton, and continue, delete and finish as YaButton. inflate inflates the layout
 * and passes the root to bind. bind looks each key up by id in a fixed order and builds the
 * binding only once every key is present, so code holding a binding can use any field without null
 * checks. A missing key aborts with a NullPointerException naming the first absent id in lookup
 * order.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.widget.HansonButton;
import com.calranex.mqjz.ui.widget.YaButton;

public final class WidgetCalculatorViewBinding implements ViewBinding {
  @NonNull
  private final GridLayout rootView;

  /**
   * The digit keys bt0 to bt9 are declared in numeric order, and bind resolves them in that same
   * order.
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
   * btContinue, btDelete and btFinish are YaButton while the other thirteen keys are HansonButton,
   * so code handling all keys alike must go through their common View type.
   */
  @NonNull
  public final YaButton btContinue;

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
   * Parameter order must match the call at the end of bind, and because thirteen parameters share
   * the HansonButton type, swapping two of them would still compile but wire the wrong key to the
   * field.
   */
  private WidgetCalculatorViewBinding(@NonNull GridLayout rootView, @NonNull HansonButton bt0,
      @NonNull HansonButton bt1, @NonNull HansonButton bt2, @NonNull HansonButton bt3,
      @NonNull HansonButton bt4, @NonNull HansonButton bt5, @NonNull HansonButton bt6,
      @NonNull HansonButton bt7, @NonNull HansonButton bt8, @NonNull HansonButton bt9,
      @NonNull YaButton btContinue, @NonNull YaButton btDelete, @NonNull HansonButton btDot,
      @NonNull YaButton btFinish, @NonNull HansonButton btMinus, @NonNull HansonButton btPlus) {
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
    this.btContinue = btContinue;
    this.btDelete = btDelete;
    this.btDot = btDot;
    this.btFinish = btFinish;
    this.btMinus = btMinus;
    this.btPlus = btPlus;
  }

  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCalculatorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCalculatorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent given but attach set to false, the root gets layout params suited to parent, and
    // the explicit addView does the attaching, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.widget_calculator_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCalculatorViewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // The sixteen lookups run bt_0 to bt_9, then bt_continue, bt_delete, bt_dot, bt_finish,
    // bt_minus and bt_plus; if both bt_5 and bt_plus are missing, the exception reports bt_5,
    // because the break fires at the first null.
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

      id = R.id.bt_continue;
      YaButton btContinue = ViewBindings.findChildViewById(rootView, id);
      if (btContinue == null) {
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

      // The GridLayout cast comes only after all sixteen lookups succeed, so a root of another
      // type gets past them and then throws ClassCastException.
      return new WidgetCalculatorViewBinding((GridLayout) rootView, bt0, bt1, bt2, bt3, bt4, bt5,
          bt6, bt7, bt8, bt9, btContinue, btDelete, btDot, btFinish, btMinus, btPlus);
    }
    // This point is reached only through a break, so id holds the id whose lookup returned null,
    // and getResourceName turns it into the package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
