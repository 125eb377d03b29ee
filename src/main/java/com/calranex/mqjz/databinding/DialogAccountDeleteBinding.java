/*
 * Binds the dialog_account_delete layout, a FrameLayout root with two YaButton, two RadioButton
 * and two YaTextView children, to typed fields. inflate builds the tree and passes it to bind.
 * bind resolves the six children in a fixed order and builds the binding only when all are
 * present. The first absent child ends the search and is named in a NullPointerException.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.widget.YaButton;
import com.calranex.mqjz.ui.widget.YaTextView;

public final class DialogAccountDeleteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final YaButton btCancel;

  @NonNull
  public final YaButton btConfirm;

  @NonNull
  public final RadioButton radioNoReserve;

  @NonNull
  public final RadioButton radioReserve;

  @NonNull
  public final YaTextView tvContent;

  @NonNull
  public final YaTextView tvTitle;

  private DialogAccountDeleteBinding(@NonNull FrameLayout rootView, @NonNull YaButton btCancel,
      @NonNull YaButton btConfirm, @NonNull RadioButton radioNoReserve,
      @NonNull RadioButton radioReserve, @NonNull YaTextView tvContent,
      @NonNull YaTextView tvTitle) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btConfirm = btConfirm;
    this.radioNoReserve = radioNoReserve;
    this.radioReserve = radioReserve;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAccountDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAccountDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent's layout parameters apply; addView runs only for a
    // true attachToParent, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_account_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAccountDeleteBinding bind(@NonNull View rootView) {
    int id;
    // The order is bt_cancel, bt_confirm, radio_no_reserve, radio_reserve, tv_content, tv_title.
    // Because id is overwritten before each search, the message reports only the first miss. For
    // example, if both buttons are found but radio_no_reserve is not, it names radio_no_reserve.
    missingId: {
      id = R.id.bt_cancel;
      YaButton btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_confirm;
      YaButton btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.radio_no_reserve;
      RadioButton radioNoReserve = ViewBindings.findChildViewById(rootView, id);
      if (radioNoReserve == null) {
        break missingId;
      }

      id = R.id.radio_reserve;
      RadioButton radioReserve = ViewBindings.findChildViewById(rootView, id);
      if (radioReserve == null) {
        break missingId;
      }

      id = R.id.tv_content;
      YaTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      YaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The FrameLayout cast happens only here, after all six children are found, so a root of
      // another type surfaces as ClassCastException at this point.
      return new DialogAccountDeleteBinding((FrameLayout) rootView, btCancel, btConfirm,
          radioNoReserve, radioReserve, tvContent, tvTitle);
    }
    // The numeric id is converted to its resource name so the error identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
