/*
 * Turns the dialog_search_filter layout into a ConstraintLayout root plus nine child views, each
 * held in a final field. Control runs from inflate to bind to the private constructor, and bind
 * can also be called on a view that was inflated elsewhere. Bind searches for the children in a
 * fixed order. The first id with no matching view stops the search, and bind then throws a
 * NullPointerException that names that id, so no binding is created from an incomplete layout.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.widget.YaButton;
import com.calranex.mqjz.ui.widget.YaTextView;

public final class DialogSearchFilterBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to ConstraintLayout so
   * callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final YaButton btConfirm;

  @NonNull
  public final FlexboxLayout llAccount;

  @NonNull
  public final FlexboxLayout llBook;

  @NonNull
  public final FlexboxLayout llType;

  @NonNull
  public final ConstraintLayout lyHeader;

  @NonNull
  public final YaTextView tvEndTime;

  @NonNull
  public final TextInputEditText tvMaxAmount;

  @NonNull
  public final TextInputEditText tvMinAmount;

  @NonNull
  public final YaTextView tvStartTime;

  private DialogSearchFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull YaButton btConfirm, @NonNull FlexboxLayout llAccount, @NonNull FlexboxLayout llBook,
      @NonNull FlexboxLayout llType, @NonNull ConstraintLayout lyHeader,
      @NonNull YaTextView tvEndTime, @NonNull TextInputEditText tvMaxAmount,
      @NonNull TextInputEditText tvMinAmount, @NonNull YaTextView tvStartTime) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.llAccount = llAccount;
    this.llBook = llBook;
    this.llType = llType;
    this.lyHeader = lyHeader;
    this.tvEndTime = tvEndTime;
    this.tvMaxAmount = tvMaxAmount;
    this.tvMinAmount = tvMinAmount;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSearchFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater applies none of the root's layout_ attributes, and nothing
    // is attached. The caller has to add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_search_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchFilterBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the error path after it can still read the last id
    // assigned inside.
    int id;
    missingId: {
      id = R.id.bt_confirm;
      // findChildViewById returns null rather than throwing when no descendant has the id. Every
      // lookup below relies on that null to take the break.
      YaButton btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.ll_account;
      FlexboxLayout llAccount = ViewBindings.findChildViewById(rootView, id);
      if (llAccount == null) {
        break missingId;
      }

      id = R.id.ll_book;
      FlexboxLayout llBook = ViewBindings.findChildViewById(rootView, id);
      if (llBook == null) {
        break missingId;
      }

      id = R.id.ll_type;
      FlexboxLayout llType = ViewBindings.findChildViewById(rootView, id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.ly_header;
      ConstraintLayout lyHeader = ViewBindings.findChildViewById(rootView, id);
      if (lyHeader == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      YaTextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_max_amount;
      // The type on the left fixes the cast. If the view found under this id is not a
      // TextInputEditText, a ClassCastException is thrown here rather than a missing-view error.
      TextInputEditText tvMaxAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxAmount == null) {
        break missingId;
      }

      id = R.id.tv_min_amount;
      TextInputEditText tvMinAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvMinAmount == null) {
        break missingId;
      }

      // If tv_min_amount is absent but the seven views before it exist, the break above fires with
      // id equal to R.id.tv_min_amount, and tv_start_time is never searched.
      id = R.id.tv_start_time;
      YaTextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // Unlike layouts whose root doubles as a field, the root is cast only here, after all nine
      // lookups have succeeded.
      return new DialogSearchFilterBinding((ConstraintLayout) rootView, btConfirm, llAccount,
          llBook, llType, lyHeader, tvEndTime, tvMaxAmount, tvMinAmount, tvStartTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
