/*
 * Binds the saving clock-in dialog layout and exposes its ten named children as typed fields: a
 * button, an edit field, two LinearLayouts and six text views. The single-argument inflate
 * delegates to the three-argument one with no parent, which inflates the layout and passes its
 * root to bind. bind resolves the children in a fixed order and either constructs the binding with
 * every field non-null or throws, naming the first id it could not find.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.widget.YaButton;
import com.calranex.mqjz.ui.widget.YaEditText;
import com.calranex.mqjz.ui.widget.YaTextView;

public final class DialogSavingClockInBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final YaButton btConfirm;

  @NonNull
  public final YaEditText etSavingAmount;

  @NonNull
  public final LinearLayout llSavingAmount;

  @NonNull
  public final LinearLayout llSavingDate;

  @NonNull
  public final YaTextView tvFromAccount;

  @NonNull
  public final YaTextView tvSavingAmountLabel;

  @NonNull
  public final YaTextView tvSavingDate;

  @NonNull
  public final YaTextView tvSavingDateLabel;

  @NonNull
  public final YaTextView tvToAccount;

  @NonNull
  public final YaTextView tvUnit;

  @NonNull
  public static DialogSavingClockInBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no layout params, so whoever later
    // adds the view decides its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSavingClockInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the inflated root rather than the parent, and that root
    // is the view bind needs; attaching happens afterwards, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_saving_clock_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Typed as FrameLayout so callers can use it without a cast; it is the same view that was
    // passed to bind.
    return rootView;
  }

  /**
   * Private, so bind is the only way to create a binding, and every view it receives has already
   * passed a null check.
   */
  private DialogSavingClockInBinding(@NonNull FrameLayout rootView, @NonNull YaButton btConfirm,
      @NonNull YaEditText etSavingAmount, @NonNull LinearLayout llSavingAmount,
      @NonNull LinearLayout llSavingDate, @NonNull YaTextView tvFromAccount,
      @NonNull YaTextView tvSavingAmountLabel, @NonNull YaTextView tvSavingDate,
      @NonNull YaTextView tvSavingDateLabel, @NonNull YaTextView tvToAccount,
      @NonNull YaTextView tvUnit) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.etSavingAmount = etSavingAmount;
    this.llSavingAmount = llSavingAmount;
    this.llSavingDate = llSavingDate;
    this.tvFromAccount = tvFromAccount;
    this.tvSavingAmountLabel = tvSavingAmountLabel;
    this.tvSavingDate = tvSavingDate;
    this.tvSavingDateLabel = tvSavingDateLabel;
    this.tvToAccount = tvToAccount;
    this.tvUnit = tvUnit;
  }

  @NonNull
  public static DialogSavingClockInBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each step stores the id before searching, so breaking out leaves id naming the absent view,
    // and no later lookups run once one fails.
    missingId: {
      id = R.id.bt_confirm;
      YaButton btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.et_saving_amount;
      YaEditText etSavingAmount = ViewBindings.findChildViewById(rootView, id);
      if (etSavingAmount == null) {
        break missingId;
      }

      id = R.id.ll_saving_amount;
      LinearLayout llSavingAmount = ViewBindings.findChildViewById(rootView, id);
      if (llSavingAmount == null) {
        break missingId;
      }

      id = R.id.ll_saving_date;
      LinearLayout llSavingDate = ViewBindings.findChildViewById(rootView, id);
      if (llSavingDate == null) {
        break missingId;
      }

      id = R.id.tv_from_account;
      YaTextView tvFromAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvFromAccount == null) {
        break missingId;
      }

      id = R.id.tv_saving_amount_label;
      YaTextView tvSavingAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSavingAmountLabel == null) {
        break missingId;
      }

      id = R.id.tv_saving_date;
      YaTextView tvSavingDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSavingDate == null) {
        break missingId;
      }

      id = R.id.tv_saving_date_label;
      YaTextView tvSavingDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSavingDateLabel == null) {
        break missingId;
      }

      id = R.id.tv_to_account;
      YaTextView tvToAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvToAccount == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      YaTextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // Reached only if all ten lookups succeed; the cast throws ClassCastException when the
      // layout root is not a FrameLayout, even though every child was found.
      return new DialogSavingClockInBinding((FrameLayout) rootView, btConfirm, etSavingAmount,
          llSavingAmount, llSavingDate, tvFromAccount, tvSavingAmountLabel, tvSavingDate,
          tvSavingDateLabel, tvToAccount, tvUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never see a binding with an unset field; if
    // both et_saving_amount and tv_unit are absent, only et_saving_amount is named, because it is
    // checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
