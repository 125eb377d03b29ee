/*
 * Binds dialog_amount_color: a FrameLayout root holding cancel and confirm buttons, a section
 * header and two RecyclerViews, one under the expense name and one under the income name. Both
 * inflate overloads finish in bind, which resolves the five children by ID and either constructs
 * the binding with all of them or throws. The fields are final and set once in the private
 * constructor, so a binding can only come from bind, and its views stay the ones found at bind
 * time.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.widget.section.SectionHeader;

public final class DialogAmountColorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btConfirm;

  @NonNull
  public final RecyclerView expenseRecycler;

  @NonNull
  public final SectionHeader header;

  @NonNull
  public final RecyclerView incomeRecycler;

  @NonNull
  public static DialogAmountColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAmountColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately keeps the root sized by parent's layout
    // params whether or not it is attached.
    View root = inflater.inflate(R.layout.dialog_amount_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private DialogAmountColorBinding(@NonNull FrameLayout rootView, @NonNull Button btCancel,
      @NonNull Button btConfirm, @NonNull RecyclerView expenseRecycler,
      @NonNull SectionHeader header, @NonNull RecyclerView incomeRecycler) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btConfirm = btConfirm;
    this.expenseRecycler = expenseRecycler;
    this.header = header;
    this.incomeRecycler = incomeRecycler;
  }

  @NonNull
  public static DialogAmountColorBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run with expense_recycler before header and header before income_recycler. If both
    // recyclers were missing, the message would name expense_recycler, since the first null ends
    // the block.
    missingId: {
      id = R.id.bt_cancel;
      Button btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_confirm;
      Button btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.expense_recycler;
      RecyclerView expenseRecycler = ViewBindings.findChildViewById(rootView, id);
      if (expenseRecycler == null) {
        break missingId;
      }

      id = R.id.header;
      SectionHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.income_recycler;
      RecyclerView incomeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (incomeRecycler == null) {
        break missingId;
      }

      return new DialogAmountColorBinding((FrameLayout) rootView, btCancel, btConfirm,
          expenseRecycler, header, incomeRecycler);
    }
    // getResourceName turns the numeric ID into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
