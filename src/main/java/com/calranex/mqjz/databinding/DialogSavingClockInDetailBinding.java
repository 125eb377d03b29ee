/*
 * Binds the saving clock-in detail dialog layout, giving typed access to its cancel button and
 * three text views. inflate builds the tree and hands the root to bind. bind checks each child in
 * turn and throws on the first absent one, so a returned binding always has all four fields set.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.widget.YaButton;
import com.calranex.mqjz.ui.widget.YaTextView;

public final class DialogSavingClockInDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final YaButton btCancel;

  @NonNull
  public final YaTextView tvAccount;

  @NonNull
  public final YaTextView tvSavingAmount;

  @NonNull
  public final YaTextView tvSavingType;

  @NonNull
  public static DialogSavingClockInDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is returned bare, with no layout params taken
    // from its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSavingClockInDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_saving_clock_in_detail, parent, false);
    // The root is attached only after inflating, so bind receives the layout root and not the
    // parent; with a null parent and true here, the call fails at addView.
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

  private DialogSavingClockInDetailBinding(@NonNull FrameLayout rootView,
      @NonNull YaButton btCancel, @NonNull YaTextView tvAccount,
      @NonNull YaTextView tvSavingAmount, @NonNull YaTextView tvSavingType) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.tvAccount = tvAccount;
    this.tvSavingAmount = tvSavingAmount;
    this.tvSavingType = tvSavingType;
  }

  @NonNull
  public static DialogSavingClockInDetailBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bt_cancel;
      YaButton btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.tv_account;
      YaTextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_saving_amount;
      YaTextView tvSavingAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSavingAmount == null) {
        break missingId;
      }

      id = R.id.tv_saving_type;
      YaTextView tvSavingType = ViewBindings.findChildViewById(rootView, id);
      if (tvSavingType == null) {
        break missingId;
      }

      // The cast to FrameLayout runs last, so a root of another type shows up as a
      // ClassCastException only after all ids were found.
      return new DialogSavingClockInDetailBinding((FrameLayout) rootView, btCancel, tvAccount,
          tvSavingAmount, tvSavingType);
    }
    // Names the first missing id in the order bt_cancel, tv_account, tv_saving_amount,
    // tv_saving_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
