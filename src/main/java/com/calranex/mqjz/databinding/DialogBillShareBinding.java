/*
 * Holds typed references to the twelve child views of the dialog_bill_share layout, whose root is
 * a LinearLayout. inflate builds the tree from that layout resource and hands the root to bind.
 * bind finds each child id in a fixed order and either constructs the binding or throws, naming
 * the first id it could not find. The instance holds no other state, so callers attach behaviour
 * through the public final fields after construction.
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

public final class DialogBillShareBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as LinearLayout to match the cast made in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btClose;

  /**
   * This LinearLayout is found under its own id like every other child, so the layout must define
   * it in addition to the root.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivCategory;

  @NonNull
  public final ImageView ivName;

  @NonNull
  public final YaTextView tvAmount;

  @NonNull
  public final YaTextView tvCategory;

  @NonNull
  public final YaTextView tvDate;

  @NonNull
  public final YaTextView tvPyq;

  @NonNull
  public final YaTextView tvQq;

  @NonNull
  public final YaTextView tvRemark;

  @NonNull
  public final YaTextView tvSaveImage;

  @NonNull
  public final YaTextView tvWx;

  /**
   * Reached only from bind, after every argument has passed its null check.
   */
  private DialogBillShareBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btClose,
      @NonNull LinearLayout container, @NonNull ImageView ivCategory, @NonNull ImageView ivName,
      @NonNull YaTextView tvAmount, @NonNull YaTextView tvCategory, @NonNull YaTextView tvDate,
      @NonNull YaTextView tvPyq, @NonNull YaTextView tvQq, @NonNull YaTextView tvRemark,
      @NonNull YaTextView tvSaveImage, @NonNull YaTextView tvWx) {
    this.rootView = rootView;
    this.btClose = btClose;
    this.container = container;
    this.ivCategory = ivCategory;
    this.ivName = ivName;
    this.tvAmount = tvAmount;
    this.tvCategory = tvCategory;
    this.tvDate = tvDate;
    this.tvPyq = tvPyq;
    this.tvQq = tvQq;
    this.tvRemark = tvRemark;
    this.tvSaveImage = tvSaveImage;
    this.tvWx = tvWx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root itself, the view a caller places on screen.
    return rootView;
  }

  @NonNull
  public static DialogBillShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBillShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never inflated straight into parent, so that inflate returns the layout root
    // that bind expects rather than parent.
    View root = inflater.inflate(R.layout.dialog_bill_share, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree holding these ids, whether or not this class inflated it. The final
   * cast requires a LinearLayout root.
   */
  @NonNull
  public static DialogBillShareBinding bind(@NonNull View rootView) {
    // On the first missing child view, id still holds its id for the error message.
    int id;
    // Each failed lookup jumps past the return at the end of this block, straight to the
    // exception.
    missingId: {
      id = R.id.bt_close;
      ImageButton btClose = ViewBindings.findChildViewById(rootView, id);
      if (btClose == null) {
        break missingId;
      }

      // The container lookup comes right after bt_close, so if both were missing, bt_close would
      // be the one reported.
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_category;
      ImageView ivCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivCategory == null) {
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

      id = R.id.tv_category;
      YaTextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_date;
      YaTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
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

      id = R.id.tv_remark;
      YaTextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_save_image;
      YaTextView tvSaveImage = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveImage == null) {
        break missingId;
      }

      id = R.id.tv_wx;
      YaTextView tvWx = ViewBindings.findChildViewById(rootView, id);
      if (tvWx == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast fails with ClassCastException, and only after
      // all twelve lookups have passed.
      return new DialogBillShareBinding((LinearLayout) rootView, btClose, container, ivCategory,
          ivName, tvAmount, tvCategory, tvDate, tvPyq, tvQq, tvRemark, tvSaveImage, tvWx);
    }
    // Turns the numeric id left by the failed step into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
