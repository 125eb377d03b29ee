/*
 * Binds the dialog_book_detail layout. Its LinearLayout root also serves as the bottomDrawer
 * field, and eight children are found by id: an ImageView, five LinearLayout views and two
 * YaTextView views. inflate builds the tree and passes the root to bind. bind casts the root, then
 * looks up each child in a fixed order, and either returns a fully populated binding or throws
 * with the resource name of the first id it cannot find. The instance stores only these
 * references, so callers fill in text and click handling through the public fields.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.widget.YaTextView;

public final class DialogBookDetailBinding implements ViewBinding {
  /**
   * The same object as bottomDrawer, exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not found by id; bind assigns it the root view.
   */
  @NonNull
  public final LinearLayout bottomDrawer;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final LinearLayout llTransfer;

  @NonNull
  public final YaTextView tvName;

  @NonNull
  public final YaTextView tvSumCount;

  /**
   * Private; bind supplies rootView for both the root and bottomDrawer parameters.
   */
  private DialogBookDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomDrawer, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llDelete, @NonNull LinearLayout llEdit,
      @NonNull LinearLayout llEmpty, @NonNull LinearLayout llSelect,
      @NonNull LinearLayout llTransfer, @NonNull YaTextView tvName,
      @NonNull YaTextView tvSumCount) {
    this.rootView = rootView;
    this.bottomDrawer = bottomDrawer;
    this.ivIcon = ivIcon;
    this.llDelete = llDelete;
    this.llEdit = llEdit;
    this.llEmpty = llEmpty;
    this.llSelect = llSelect;
    this.llTransfer = llTransfer;
    this.tvName = tvName;
    this.tvSumCount = tvSumCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root, which is also the object held in bottomDrawer.
    return rootView;
  }

  @NonNull
  public static DialogBookDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root rather than parent, which bind needs
    // for its casts.
    View root = inflater.inflate(R.layout.dialog_book_detail, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any LinearLayout root whose tree holds the eight required ids.
   */
  @NonNull
  public static DialogBookDetailBinding bind(@NonNull View rootView) {
    // The root view itself is the bottom drawer.
    LinearLayout bottomDrawer = (LinearLayout) rootView;

    // Because the root cast above comes first, a root that is not a LinearLayout fails before any
    // child lookup.
    int id;
    missingId: {
      // The lookups run from iv_icon to tv_sum_count; for example, if ll_edit and tv_name were
      // both absent, ll_edit would be reported because it comes earlier.
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_select;
      LinearLayout llSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.ll_transfer;
      LinearLayout llTransfer = ViewBindings.findChildViewById(rootView, id);
      if (llTransfer == null) {
        break missingId;
      }

      id = R.id.tv_name;
      YaTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sum_count;
      YaTextView tvSumCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSumCount == null) {
        break missingId;
      }

      // Reached only when all eight children are found; the same root object fills both root
      // parameters.
      return new DialogBookDetailBinding((LinearLayout) rootView, bottomDrawer, ivIcon, llDelete,
          llEdit, llEmpty, llSelect, llTransfer, tvName, tvSumCount);
    }
    // Builds the readable resource name of the missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
