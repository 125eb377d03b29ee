/*
 * Binds the bill-add layout: account and book selectors, a calculator area with its wrapper and
 * input bar, a tab layout paired with a ViewPager2, and several buttons and text views, all as
 * final fields. Callers get a binding from one of the inflate overloads or from bind on an
 * existing root. bind resolves fifteen children by id in a fixed order and throws on the first
 * missing one. The sixteenth public field, main, is the root view itself rather than a looked-up
 * child. The ConstraintLayout root and main therefore always refer to the same object.
 */
package com.zenvonor.miaoqian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zenvonor.miaoqian.AppResources;
import com.zenvonor.miaoqian.ui.bill.calculator.CalculatorView;
import com.zenvonor.miaoqian.ui.widget.YaButton;
import com.zenvonor.miaoqian.ui.widget.YaTextView;

public final class ActivityBillAddBinding implements ViewBinding {
  /**
   * Returned by getRoot and also passed in as main, so the two references always point at one
   * view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btAccount;

  @NonNull
  public final LinearLayout btBook;

  @NonNull
  public final LinearLayout calculateWrap;

  @NonNull
  public final CalculatorView calculator;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final LinearLayout inputBar;

  @NonNull
  public final ImageView ivAccount;

  @NonNull
  public final ImageView ivBook;

  /**
   * Unlike the other fields this one is not found by id. bind assigns it from the root, since the
   * root carries this id and the child search would never match it.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final YaButton reimburse;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final YaButton tvAccount;

  @NonNull
  public final YaButton tvBook;

  @NonNull
  public final YaTextView tvPrint;

  @NonNull
  public final YaTextView tvRemark;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityBillAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btAccount, @NonNull LinearLayout btBook,
      @NonNull LinearLayout calculateWrap, @NonNull CalculatorView calculator,
      @NonNull ConstraintLayout header, @NonNull LinearLayout inputBar,
      @NonNull ImageView ivAccount, @NonNull ImageView ivBook, @NonNull ConstraintLayout main,
      @NonNull YaButton reimburse, @NonNull TabLayout tabLayout, @NonNull YaButton tvAccount,
      @NonNull YaButton tvBook, @NonNull YaTextView tvPrint, @NonNull YaTextView tvRemark,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btAccount = btAccount;
    this.btBook = btBook;
    this.calculateWrap = calculateWrap;
    this.calculator = calculator;
    this.header = header;
    this.inputBar = inputBar;
    this.ivAccount = ivAccount;
    this.ivBook = ivBook;
    this.main = main;
    this.reimburse = reimburse;
    this.tabLayout = tabLayout;
    this.tvAccount = tvAccount;
    this.tvBook = tvBook;
    this.tvPrint = tvPrint;
    this.tvRemark = tvRemark;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, matching the three-argument overload called
    // with null and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params for the root, while attaching is left to
    // addView. This keeps the return value the inflated root for bind. attachToParent true with a
    // null parent cannot work, since addView is then called on null.
    View root = inflater.inflate(AppResources.layout.activity_bill_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillAddBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Ids are checked in the order they appear below. The first null breaks out, and id then holds
    // that view's id for the message after the block.
    missingId: {
      id = AppResources.id.bt_account;
      LinearLayout btAccount = ViewBindings.findChildViewById(rootView, id);
      if (btAccount == null) {
        break missingId;
      }

      id = AppResources.id.bt_book;
      LinearLayout btBook = ViewBindings.findChildViewById(rootView, id);
      if (btBook == null) {
        break missingId;
      }

      id = AppResources.id.calculate_wrap;
      LinearLayout calculateWrap = ViewBindings.findChildViewById(rootView, id);
      if (calculateWrap == null) {
        break missingId;
      }

      id = AppResources.id.calculator;
      CalculatorView calculator = ViewBindings.findChildViewById(rootView, id);
      if (calculator == null) {
        break missingId;
      }

      id = AppResources.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = AppResources.id.input_bar;
      LinearLayout inputBar = ViewBindings.findChildViewById(rootView, id);
      if (inputBar == null) {
        break missingId;
      }

      id = AppResources.id.iv_account;
      ImageView ivAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivAccount == null) {
        break missingId;
      }

      id = AppResources.id.iv_book;
      ImageView ivBook = ViewBindings.findChildViewById(rootView, id);
      if (ivBook == null) {
        break missingId;
      }

      // No null check is needed because rootView is the non-null argument. The cast sits between
      // lookups, though, so a non-ConstraintLayout root throws ClassCastException here. That can
      // happen even if a later view such as reimburse or view_pager is also missing, because this
      // cast runs before those lookups.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = AppResources.id.reimburse;
      YaButton reimburse = ViewBindings.findChildViewById(rootView, id);
      if (reimburse == null) {
        break missingId;
      }

      // The tab layout and the view pager are looked up separately; linking them is left to
      // whoever uses this binding.
      id = AppResources.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = AppResources.id.tv_account;
      YaButton tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = AppResources.id.tv_book;
      YaButton tvBook = ViewBindings.findChildViewById(rootView, id);
      if (tvBook == null) {
        break missingId;
      }

      id = AppResources.id.tv_print;
      YaTextView tvPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvPrint == null) {
        break missingId;
      }

      id = AppResources.id.tv_remark;
      YaTextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = AppResources.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. rootView is cast a second time, giving
      // the same object already stored in main.
      return new ActivityBillAddBinding((ConstraintLayout) rootView, btAccount, btBook,
          calculateWrap, calculator, header, inputBar, ivAccount, ivBook, main, reimburse, tabLayout,
          tvAccount, tvBook, tvPrint, tvRemark, viewPager);
    }
    // For example, a layout without tv_remark passes every earlier check and stops at that lookup.
    // The exception then names tv_remark's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
