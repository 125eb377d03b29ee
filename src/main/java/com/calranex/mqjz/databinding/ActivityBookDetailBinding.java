/*
 * Binds the activity_book_detail layout to typed, final fields. inflate loads the layout and
 * passes its root to bind. bind looks up sixteen child views by ID and hands them, with the root,
 * to the private constructor. bind can also be called directly on a view that was inflated
 * elsewhere. Because bind throws on the first view it cannot find, every returned binding has all
 * of its fields set.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.widget.HansonTextView;
import com.calranex.mqjz.ui.widget.RoundImageView;
import com.calranex.mqjz.ui.widget.YaTextView;

public final class ActivityBookDetailBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout. getRoot returns it and never returns null
   * once construction has succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final YaTextView btDelete;

  @NonNull
  public final YaTextView btEdit;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final RoundImageView ivResource;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final LinearLayout layoutStatistics;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final YaTextView tvDescription;

  /**
   * The whole and decimal parts of the expense amount are separate views, and bind requires both
   * of them. The same holds for the income pair below.
   */
  @NonNull
  public final HansonTextView tvExpenseAmount;

  @NonNull
  public final HansonTextView tvExpenseAmountDecimal;

  @NonNull
  public final YaTextView tvExpenseLabel;

  @NonNull
  public final HansonTextView tvIncomeAmount;

  @NonNull
  public final HansonTextView tvIncomeAmountDecimal;

  @NonNull
  public final YaTextView tvIncomeLabel;

  @NonNull
  public final YaTextView tvName;

  @NonNull
  public final YaTextView tvSurplus;

  /**
   * Passes no parent, so the root gets no layout params built from a parent and is attached to
   * nothing. The caller must add it, for example with setContentView(getRoot()).
   */
  @NonNull
  public static ActivityBookDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given with attach set to false, so LayoutInflater can size the root's layout
    // params for that parent without adding it. Attaching is done separately below. When
    // attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_book_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so the returned fields refer to the same views that now
    // sit in the parent.
    return bind(root);
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after every
   * lookup has returned a non-null view.
   */
  private ActivityBookDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull YaTextView btDelete, @NonNull YaTextView btEdit, @NonNull LinearLayout header,
      @NonNull RoundImageView ivResource, @NonNull LinearLayout layoutInfo,
      @NonNull LinearLayout layoutStatistics, @NonNull RecyclerView recycler,
      @NonNull YaTextView tvDescription, @NonNull HansonTextView tvExpenseAmount,
      @NonNull HansonTextView tvExpenseAmountDecimal, @NonNull YaTextView tvExpenseLabel,
      @NonNull HansonTextView tvIncomeAmount, @NonNull HansonTextView tvIncomeAmountDecimal,
      @NonNull YaTextView tvIncomeLabel, @NonNull YaTextView tvName, @NonNull YaTextView tvSurplus) {
    this.rootView = rootView;
    this.btDelete = btDelete;
    this.btEdit = btEdit;
    this.header = header;
    this.ivResource = ivResource;
    this.layoutInfo = layoutInfo;
    this.layoutStatistics = layoutStatistics;
    this.recycler = recycler;
    this.tvDescription = tvDescription;
    this.tvExpenseAmount = tvExpenseAmount;
    this.tvExpenseAmountDecimal = tvExpenseAmountDecimal;
    this.tvExpenseLabel = tvExpenseLabel;
    this.tvIncomeAmount = tvIncomeAmount;
    this.tvIncomeAmountDecimal = tvIncomeAmountDecimal;
    this.tvIncomeLabel = tvIncomeLabel;
    this.tvName = tvName;
    this.tvSurplus = tvSurplus;
  }

  @NonNull
  public static ActivityBookDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed.
    int id;
    // Every failed lookup breaks out of this block straight to the error path below, which skips
    // the constructor call.
    missingId: {
      // Lookup order decides which ID the error names. If both bt_delete and tv_name are absent,
      // only bt_delete is reported, because the first break stops the scan.
      id = R.id.bt_delete;
      YaTextView btDelete = ViewBindings.findChildViewById(rootView, id);
      if (btDelete == null) {
        break missingId;
      }

      id = R.id.bt_edit;
      YaTextView btEdit = ViewBindings.findChildViewById(rootView, id);
      if (btEdit == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_resource;
      RoundImageView ivResource = ViewBindings.findChildViewById(rootView, id);
      if (ivResource == null) {
        break missingId;
      }

      id = R.id.layout_info;
      LinearLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.layout_statistics;
      LinearLayout layoutStatistics = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatistics == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_description;
      YaTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_expense_amount;
      HansonTextView tvExpenseAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvExpenseAmount == null) {
        break missingId;
      }

      id = R.id.tv_expense_amount_decimal;
      HansonTextView tvExpenseAmountDecimal = ViewBindings.findChildViewById(rootView, id);
      if (tvExpenseAmountDecimal == null) {
        break missingId;
      }

      id = R.id.tv_expense_label;
      YaTextView tvExpenseLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvExpenseLabel == null) {
        break missingId;
      }

      id = R.id.tv_income_amount;
      HansonTextView tvIncomeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomeAmount == null) {
        break missingId;
      }

      id = R.id.tv_income_amount_decimal;
      HansonTextView tvIncomeAmountDecimal = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomeAmountDecimal == null) {
        break missingId;
      }

      id = R.id.tv_income_label;
      YaTextView tvIncomeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomeLabel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      YaTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_surplus;
      YaTextView tvSurplus = ViewBindings.findChildViewById(rootView, id);
      if (tvSurplus == null) {
        break missingId;
      }

      // The root is cast here, so a layout whose top view is not a ConstraintLayout fails with
      // ClassCastException even when all children were found.
      return new ActivityBookDetailBinding((ConstraintLayout) rootView, btDelete, btEdit, header,
          ivResource, layoutInfo, layoutStatistics, recycler, tvDescription, tvExpenseAmount,
          tvExpenseAmountDecimal, tvExpenseLabel, tvIncomeAmount, tvIncomeAmountDecimal,
          tvIncomeLabel, tvName, tvSurplus);
    }
    // getResourceName gives the package:type/entry form, so the message reads like "Missing
    // required view with ID: <package>:id/bt_delete".
    String missingId = rootView.getResources().getResourceName(id);
    // The error is thrown instead of returning null, so callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
