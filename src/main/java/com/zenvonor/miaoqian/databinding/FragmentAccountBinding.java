/*
 * Gives typed access to the views of a ConstraintLayout-rooted screen: a floating action button, a
 * custom recycler and eight text views, with integer and decimal views for both positive and
 * negative amounts. inflate creates the tree and passes it to bind. bind finds all ten children by
 * ID and either builds the holder or throws, naming the first absent one. Fields are final and set
 * once in the private constructor, so every instance carries the views that one successful bind
 * found.
 */
package com.zenvonor.miaoqian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zenvonor.miaoqian.AppResources;
import com.zenvonor.miaoqian.ui.widget.CustomRecyclerView;
import com.zenvonor.miaoqian.ui.widget.HansonTextView;
import com.zenvonor.miaoqian.ui.widget.YaTextView;

public final class FragmentAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final CustomRecyclerView recycler;

  @NonNull
  public final YaTextView tvDateTime;

  @NonNull
  public final YaTextView tvExpenseLabel;

  @NonNull
  public final YaTextView tvIncomeLabel;

  @NonNull
  public final HansonTextView tvNegativeDecimal;

  @NonNull
  public final HansonTextView tvNegativeInteger;

  @NonNull
  public final HansonTextView tvPositiveDecimal;

  @NonNull
  public final HansonTextView tvPositiveInteger;

  @NonNull
  public final YaTextView tvSurplus;

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params from that
    // parent. When attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(AppResources.layout.fragment_account, parent, false);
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
   * The constructor is private, so bind is the only way to get an instance and every field comes
   * from a lookup that returned a view.
   */
  private FragmentAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fab, @NonNull CustomRecyclerView recycler,
      @NonNull YaTextView tvDateTime, @NonNull YaTextView tvExpenseLabel,
      @NonNull YaTextView tvIncomeLabel, @NonNull HansonTextView tvNegativeDecimal,
      @NonNull HansonTextView tvNegativeInteger, @NonNull HansonTextView tvPositiveDecimal,
      @NonNull HansonTextView tvPositiveInteger, @NonNull YaTextView tvSurplus) {
    this.rootView = rootView;
    this.fab = fab;
    this.recycler = recycler;
    this.tvDateTime = tvDateTime;
    this.tvExpenseLabel = tvExpenseLabel;
    this.tvIncomeLabel = tvIncomeLabel;
    this.tvNegativeDecimal = tvNegativeDecimal;
    this.tvNegativeInteger = tvNegativeInteger;
    this.tvPositiveDecimal = tvPositiveDecimal;
    this.tvPositiveInteger = tvPositiveInteger;
    this.tvSurplus = tvSurplus;
  }

  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // id always holds the ID of the lookup being tried, so after a break it names exactly the view
    // that was not found.
    missingId: {
      id = AppResources.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = AppResources.id.recycler;
      CustomRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = AppResources.id.tv_date_time;
      YaTextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = AppResources.id.tv_expense_label;
      YaTextView tvExpenseLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvExpenseLabel == null) {
        break missingId;
      }

      id = AppResources.id.tv_income_label;
      YaTextView tvIncomeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomeLabel == null) {
        break missingId;
      }

      id = AppResources.id.tv_negative_decimal;
      HansonTextView tvNegativeDecimal = ViewBindings.findChildViewById(rootView, id);
      if (tvNegativeDecimal == null) {
        break missingId;
      }

      id = AppResources.id.tv_negative_integer;
      HansonTextView tvNegativeInteger = ViewBindings.findChildViewById(rootView, id);
      if (tvNegativeInteger == null) {
        break missingId;
      }

      id = AppResources.id.tv_positive_decimal;
      HansonTextView tvPositiveDecimal = ViewBindings.findChildViewById(rootView, id);
      if (tvPositiveDecimal == null) {
        break missingId;
      }

      id = AppResources.id.tv_positive_integer;
      HansonTextView tvPositiveInteger = ViewBindings.findChildViewById(rootView, id);
      if (tvPositiveInteger == null) {
        break missingId;
      }

      id = AppResources.id.tv_surplus;
      YaTextView tvSurplus = ViewBindings.findChildViewById(rootView, id);
      if (tvSurplus == null) {
        break missingId;
      }

      // This is reached only when all ten lookups succeed. A root that is not a ConstraintLayout
      // still fails here with ClassCastException, after every child was found.
      return new FragmentAccountBinding((ConstraintLayout) rootView, fab, recycler, tvDateTime,
          tvExpenseLabel, tvIncomeLabel, tvNegativeDecimal, tvNegativeInteger, tvPositiveDecimal,
          tvPositiveInteger, tvSurplus);
    }
    // Example: if fab and recycler are found but tv_date_time is not, id is still
    // AppResources.id.tv_date_time when control breaks here. The message then ends with that ID's
    // full resource name, and views later in the order are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // When several views are absent, the lookup order decides which one is reported, since only
    // the first in order reaches the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
