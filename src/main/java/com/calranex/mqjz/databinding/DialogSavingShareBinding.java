/*
 * Binds the saving share dialog layout, giving typed access to a close button, an inner
 * LinearLayout container, one image view and nine text views. Both inflate overloads end in bind,
 * which looks up all twelve children in declaration order and stops at the first absent one,
 * throwing with its resource name. Otherwise bind casts the root to LinearLayout and returns a
 * binding in which every field is non-null.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.widget.YaTextView;

public final class DialogSavingShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btClose;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivName;

  @NonNull
  public final YaTextView tvAmount;

  @NonNull
  public final YaTextView tvCheckTimes;

  @NonNull
  public final YaTextView tvDays;

  @NonNull
  public final YaTextView tvPyq;

  @NonNull
  public final YaTextView tvQq;

  @NonNull
  public final YaTextView tvSaveImage;

  @NonNull
  public final YaTextView tvSavingName;

  @NonNull
  public final YaTextView tvStoredAmount;

  @NonNull
  public final YaTextView tvWx;

  @NonNull
  public static DialogSavingShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_ attributes are dropped, so the caller sizes the
    // view when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSavingShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the layout root that bind requires;
    // when attachToParent is true the root is added afterwards, and parent must not be null.
    View root = inflater.inflate(R.layout.dialog_saving_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Typed as LinearLayout to match the cast in bind, so callers get the root without casting.
    return rootView;
  }

  /**
   * Private and reached only from bind after all twelve null checks pass, which is what lets the
   * fields be final and non-null.
   */
  private DialogSavingShareBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btClose,
      @NonNull LinearLayout container, @NonNull ImageView ivName, @NonNull YaTextView tvAmount,
      @NonNull YaTextView tvCheckTimes, @NonNull YaTextView tvDays, @NonNull YaTextView tvPyq,
      @NonNull YaTextView tvQq, @NonNull YaTextView tvSaveImage,
      @NonNull YaTextView tvSavingName, @NonNull YaTextView tvStoredAmount,
      @NonNull YaTextView tvWx) {
    this.rootView = rootView;
    this.btClose = btClose;
    this.container = container;
    this.ivName = ivName;
    this.tvAmount = tvAmount;
    this.tvCheckTimes = tvCheckTimes;
    this.tvDays = tvDays;
    this.tvPyq = tvPyq;
    this.tvQq = tvQq;
    this.tvSaveImage = tvSaveImage;
    this.tvSavingName = tvSavingName;
    this.tvStoredAmount = tvStoredAmount;
    this.tvWx = tvWx;
  }

  @NonNull
  public static DialogSavingShareBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run in the order the fields are declared, so when several views are absent the
    // message names the earliest, e.g. bt_close before tv_wx.
    missingId: {
      id = R.id.bt_close;
      ImageButton btClose = ViewBindings.findChildViewById(rootView, id);
      if (btClose == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_name;
      ImageView ivName = ViewBindings.findChildViewById(rootView, id);
      if (ivName == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      YaTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_check_times;
      YaTextView tvCheckTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckTimes == null) {
        break missingId;
      }

      id = R.id.tv_days;
      YaTextView tvDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDays == null) {
        break missingId;
      }

      id = R.id.tv_pyq;
      YaTextView tvPyq = ViewBindings.findChildViewById(rootView, id);
      if (tvPyq == null) {
        break missingId;
      }

      id = R.id.tv_qq;
      YaTextView tvQq = ViewBindings.findChildViewById(rootView, id);
      if (tvQq == null) {
        break missingId;
      }

      id = R.id.tv_save_image;
      YaTextView tvSaveImage = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveImage == null) {
        break missingId;
      }

      id = R.id.tv_saving_name;
      YaTextView tvSavingName = ViewBindings.findChildViewById(rootView, id);
      if (tvSavingName == null) {
        break missingId;
      }

      id = R.id.tv_stored_amount;
      YaTextView tvStoredAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvStoredAmount == null) {
        break missingId;
      }

      id = R.id.tv_wx;
      YaTextView tvWx = ViewBindings.findChildViewById(rootView, id);
      if (tvWx == null) {
        break missingId;
      }

      // The root cast comes after all twelve lookups, so a layout whose root is not a LinearLayout
      // raises ClassCastException instead of the missing-view error.
      return new DialogSavingShareBinding((LinearLayout) rootView, btClose, container, ivName,
          tvAmount, tvCheckTimes, tvDays, tvPyq, tvQq, tvSaveImage, tvSavingName, tvStoredAmount,
          tvWx);
    }
    // getResourceName returns the package, type and entry name, so a missing tv_wx gives a message
    // ending in id/tv_wx; throwing here means no caller receives a binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
