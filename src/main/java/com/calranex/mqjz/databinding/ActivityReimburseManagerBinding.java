/*
 * Provides typed references to the sixteen required views of the activity_reimburse_manager
 * layout. These include a subscribe button and its FrameLayout wrapper, a year-month picker, a
 * switch, a MultiReimburseView, a RecyclerView and several amount rows and labels. The inflate
 * overloads produce the view tree and always finish in bind, which can also be called on its own.
 * bind finds each view by ID in declaration order and builds the object only when all sixteen are
 * present; otherwise it throws naming the first ID that is absent. After construction the fields
 * stay fixed.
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

import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.widget.MultiReimburseView;
import com.calranex.mqjz.ui.widget.YaButton;
import com.calranex.mqjz.ui.widget.YaTextView;
import com.calranex.mqjz.ui.widget.switcher.CustomSwitch;
import com.calranex.mqjz.ui.widget.year_month_picker.YearMonthPickerView;

public final class ActivityReimburseManagerBinding implements ViewBinding {
  /**
   * The root the layout was bound from, returned unchanged by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final YaButton btSubscribe;

  /**
   * This FrameLayout is a child found by its own ID, separate from the FrameLayout kept in
   * rootView.
   */
  @NonNull
  public final FrameLayout btSubscribeWrap;

  @NonNull
  public final YearMonthPickerView datetimePicker;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final LinearLayout llAmount;

  @NonNull
  public final LinearLayout llOption;

  @NonNull
  public final LinearLayout llReimburseAmount;

  @NonNull
  public final LinearLayout llUnreimburseAmount;

  @NonNull
  public final MultiReimburseView multiReimburse;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ConstraintLayout reimburseManager;

  @NonNull
  public final CustomSwitch switcher;

  @NonNull
  public final YaTextView tvAmount;

  @NonNull
  public final YaTextView tvReimburseAmount;

  @NonNull
  public final YaTextView tvTitle;

  @NonNull
  public final YaTextView tvUnreimburseAmount;

  /**
   * Private; bind is the only caller, and it passes views it has already checked non-null. The
   * argument order must match the call in bind, where many neighbouring parameters share a type,
   * so swapping two LinearLayout or YaTextView arguments would still compile.
   */
  private ActivityReimburseManagerBinding(@NonNull FrameLayout rootView,
      @NonNull YaButton btSubscribe, @NonNull FrameLayout btSubscribeWrap,
      @NonNull YearMonthPickerView datetimePicker, @NonNull ConstraintLayout header,
      @NonNull LinearLayout llAmount, @NonNull LinearLayout llOption,
      @NonNull LinearLayout llReimburseAmount, @NonNull LinearLayout llUnreimburseAmount,
      @NonNull MultiReimburseView multiReimburse, @NonNull RecyclerView recycler,
      @NonNull ConstraintLayout reimburseManager, @NonNull CustomSwitch switcher,
      @NonNull YaTextView tvAmount, @NonNull YaTextView tvReimburseAmount,
      @NonNull YaTextView tvTitle, @NonNull YaTextView tvUnreimburseAmount) {
    this.rootView = rootView;
    this.btSubscribe = btSubscribe;
    this.btSubscribeWrap = btSubscribeWrap;
    this.datetimePicker = datetimePicker;
    this.header = header;
    this.llAmount = llAmount;
    this.llOption = llOption;
    this.llReimburseAmount = llReimburseAmount;
    this.llUnreimburseAmount = llUnreimburseAmount;
    this.multiReimburse = multiReimburse;
    this.recycler = recycler;
    this.reimburseManager = reimburseManager;
    this.switcher = switcher;
    this.tvAmount = tvAmount;
    this.tvReimburseAmount = tvReimburseAmount;
    this.tvTitle = tvTitle;
    this.tvUnreimburseAmount = tvUnreimburseAmount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReimburseManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to produce layout params
    // for. Use the three-argument overload when the root must be sized by its container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReimburseManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout's root rather than parent, and
    // bind gets the tree it expects. The parent is still passed so the root can receive matching
    // layout params.
    View root = inflater.inflate(R.layout.activity_reimburse_manager, parent, false);
    // Requires a non-null parent whenever attachToParent is true; a null parent makes addView
    // throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReimburseManagerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // id is updated before every lookup, so the ID reported on failure is the one that failed.
      // bt_subscribe is checked before bt_subscribe_wrap, so if both are missing the message names
      // bt_subscribe.
      id = R.id.bt_subscribe;
      YaButton btSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btSubscribe == null) {
        break missingId;
      }

      id = R.id.bt_subscribe_wrap;
      FrameLayout btSubscribeWrap = ViewBindings.findChildViewById(rootView, id);
      if (btSubscribeWrap == null) {
        break missingId;
      }

      id = R.id.datetime_picker;
      YearMonthPickerView datetimePicker = ViewBindings.findChildViewById(rootView, id);
      if (datetimePicker == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ll_amount;
      LinearLayout llAmount = ViewBindings.findChildViewById(rootView, id);
      if (llAmount == null) {
        break missingId;
      }

      id = R.id.ll_option;
      LinearLayout llOption = ViewBindings.findChildViewById(rootView, id);
      if (llOption == null) {
        break missingId;
      }

      id = R.id.ll_reimburse_amount;
      LinearLayout llReimburseAmount = ViewBindings.findChildViewById(rootView, id);
      if (llReimburseAmount == null) {
        break missingId;
      }

      id = R.id.ll_unreimburse_amount;
      LinearLayout llUnreimburseAmount = ViewBindings.findChildViewById(rootView, id);
      if (llUnreimburseAmount == null) {
        break missingId;
      }

      id = R.id.multi_reimburse;
      MultiReimburseView multiReimburse = ViewBindings.findChildViewById(rootView, id);
      if (multiReimburse == null) {
        break missingId;
      }

      // The id recycler also appears in activity_period_manager. The lookup here searches only
      // under this rootView, so it finds this layout's RecyclerView.
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.reimburse_manager;
      ConstraintLayout reimburseManager = ViewBindings.findChildViewById(rootView, id);
      if (reimburseManager == null) {
        break missingId;
      }

      id = R.id.switcher;
      CustomSwitch switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      YaTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_reimburse_amount;
      YaTextView tvReimburseAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvReimburseAmount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      YaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unreimburse_amount;
      YaTextView tvUnreimburseAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreimburseAmount == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout, or it throws a
      // ClassCastException. The sixteen views are then handed to the constructor in its parameter
      // order.
      return new ActivityReimburseManagerBinding((FrameLayout) rootView, btSubscribe,
          btSubscribeWrap, datetimePicker, header, llAmount, llOption, llReimburseAmount,
          llUnreimburseAmount, multiReimburse, recycler, reimburseManager, switcher, tvAmount,
          tvReimburseAmount, tvTitle, tvUnreimburseAmount);
    }
    // Reached only by a break. getResourceName gives the ID as package:type/entry for the message,
    // which is more useful than the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
