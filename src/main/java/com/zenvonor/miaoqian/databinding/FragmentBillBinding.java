/*
 * Gives typed access to the views of a ConstraintLayout-rooted screen with seventeen bound
 * children. These are two YaButtons, a floating action button, a footer LinearLayout, a custom
 * recycler and twelve text views, including integer and decimal views for both income and expense.
 * inflate builds the tree and passes it to bind, which resolves every child by ID before
 * constructing the holder. The private constructor only stores the references, so each instance
 * reflects one successful bind.
 */
package com.zenvonor.miaoqian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zenvonor.miaoqian.AppResources;
import com.zenvonor.miaoqian.ui.widget.CustomRecyclerView;
import com.zenvonor.miaoqian.ui.widget.HansonTextView;
import com.zenvonor.miaoqian.ui.widget.YaButton;
import com.zenvonor.miaoqian.ui.widget.YaTextView;

public final class FragmentBillBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final YaButton btCancel;

  @NonNull
  public final YaButton btDelete;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final LinearLayout lyFooter;

  @NonNull
  public final CustomRecyclerView recycler;

  @NonNull
  public final YaTextView tvBook;

  @NonNull
  public final YaTextView tvBudget;

  @NonNull
  public final YaTextView tvCheckAll;

  @NonNull
  public final YaTextView tvCheckCount;

  @NonNull
  public final YaTextView tvDateTime;

  @NonNull
  public final HansonTextView tvExpenseDecimal;

  @NonNull
  public final HansonTextView tvExpenseInteger;

  @NonNull
  public final YaTextView tvExpenseLabel;

  @NonNull
  public final HansonTextView tvIncomeDecimal;

  @NonNull
  public final HansonTextView tvIncomeInteger;

  @NonNull
  public final YaTextView tvIncomeLabel;

  @NonNull
  public final YaTextView tvSurplus;

  @NonNull
  public static FragmentBillBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root's layout params are not taken
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets it create the root's layout params. The
    // addView below does the attaching, so a true flag needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.fragment_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Takes all seventeen views in the order bind finds them. Adding a view means changing the
   * fields, this parameter list, the assignments and the bind call together.
   */
  private FragmentBillBinding(@NonNull ConstraintLayout rootView, @NonNull YaButton btCancel,
      @NonNull YaButton btDelete, @NonNull FloatingActionButton fab,
      @NonNull LinearLayout lyFooter, @NonNull CustomRecyclerView recycler,
      @NonNull YaTextView tvBook, @NonNull YaTextView tvBudget, @NonNull YaTextView tvCheckAll,
      @NonNull YaTextView tvCheckCount, @NonNull YaTextView tvDateTime,
      @NonNull HansonTextView tvExpenseDecimal, @NonNull HansonTextView tvExpenseInteger,
      @NonNull YaTextView tvExpenseLabel, @NonNull HansonTextView tvIncomeDecimal,
      @NonNull HansonTextView tvIncomeInteger, @NonNull YaTextView tvIncomeLabel,
      @NonNull YaTextView tvSurplus) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btDelete = btDelete;
    this.fab = fab;
    this.lyFooter = lyFooter;
    this.recycler = recycler;
    this.tvBook = tvBook;
    this.tvBudget = tvBudget;
    this.tvCheckAll = tvCheckAll;
    this.tvCheckCount = tvCheckCount;
    this.tvDateTime = tvDateTime;
    this.tvExpenseDecimal = tvExpenseDecimal;
    this.tvExpenseInteger = tvExpenseInteger;
    this.tvExpenseLabel = tvExpenseLabel;
    this.tvIncomeDecimal = tvIncomeDecimal;
    this.tvIncomeInteger = tvIncomeInteger;
    this.tvIncomeLabel = tvIncomeLabel;
    this.tvSurplus = tvSurplus;
  }

  /**
   * bind also accepts a view inflated elsewhere, provided it is a ConstraintLayout and all
   * seventeen IDs below can be found from it.
   */
  @NonNull
  public static FragmentBillBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // id is reassigned before every lookup, so when a lookup breaks out, id still holds the ID
    // that came back null.
    missingId: {
      id = AppResources.id.bt_cancel;
      YaButton btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = AppResources.id.bt_delete;
      YaButton btDelete = ViewBindings.findChildViewById(rootView, id);
      if (btDelete == null) {
        break missingId;
      }

      id = AppResources.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = AppResources.id.ly_footer;
      // The generic result of findChildViewById is checked by this assignment, so a view with this
      // ID but of another type throws ClassCastException rather than being skipped.
      LinearLayout lyFooter = ViewBindings.findChildViewById(rootView, id);
      if (lyFooter == null) {
        break missingId;
      }

      id = AppResources.id.recycler;
      CustomRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = AppResources.id.tv_book;
      YaTextView tvBook = ViewBindings.findChildViewById(rootView, id);
      if (tvBook == null) {
        break missingId;
      }

      id = AppResources.id.tv_budget;
      YaTextView tvBudget = ViewBindings.findChildViewById(rootView, id);
      if (tvBudget == null) {
        break missingId;
      }

      id = AppResources.id.tv_check_all;
      YaTextView tvCheckAll = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckAll == null) {
        break missingId;
      }

      id = AppResources.id.tv_check_count;
      YaTextView tvCheckCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckCount == null) {
        break missingId;
      }

      id = AppResources.id.tv_date_time;
      YaTextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = AppResources.id.tv_expense_decimal;
      HansonTextView tvExpenseDecimal = ViewBindings.findChildViewById(rootView, id);
      if (tvExpenseDecimal == null) {
        break missingId;
      }

      id = AppResources.id.tv_expense_integer;
      HansonTextView tvExpenseInteger = ViewBindings.findChildViewById(rootView, id);
      if (tvExpenseInteger == null) {
        break missingId;
      }

      id = AppResources.id.tv_expense_label;
      YaTextView tvExpenseLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvExpenseLabel == null) {
        break missingId;
      }

      id = AppResources.id.tv_income_decimal;
      HansonTextView tvIncomeDecimal = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomeDecimal == null) {
        break missingId;
      }

      id = AppResources.id.tv_income_integer;
      HansonTextView tvIncomeInteger = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomeInteger == null) {
        break missingId;
      }

      id = AppResources.id.tv_income_label;
      YaTextView tvIncomeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomeLabel == null) {
        break missingId;
      }

      id = AppResources.id.tv_surplus;
      YaTextView tvSurplus = ViewBindings.findChildViewById(rootView, id);
      if (tvSurplus == null) {
        break missingId;
      }

      // This is reached only after all seventeen lookups succeed. The root cast to
      // ConstraintLayout can still throw ClassCastException at this point.
      return new FragmentBillBinding((ConstraintLayout) rootView, btCancel, btDelete, fab, lyFooter,
          recycler, tvBook, tvBudget, tvCheckAll, tvCheckCount, tvDateTime, tvExpenseDecimal,
          tvExpenseInteger, tvExpenseLabel, tvIncomeDecimal, tvIncomeInteger, tvIncomeLabel,
          tvSurplus);
    }
    // Example: if bt_cancel, bt_delete and fab are found but ly_footer is missing, id still equals
    // AppResources.id.ly_footer. getResourceName turns it into its full package:id/ly_footer form,
    // and later IDs such as recycler are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view in lookup order is reported, so fixing the layout may uncover
    // further missing IDs on the next run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
