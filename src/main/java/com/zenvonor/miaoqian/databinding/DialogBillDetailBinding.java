/*
 * Binds the bill detail dialog layout: a LinearLayout root with eleven required children, namely
 * close, delete and edit buttons, four InfoItem rows, an image and three YaTextViews. inflate
 * builds the tree and forwards its root to bind. bind resolves the children one by one in a fixed
 * order, and the first absent child aborts with a NullPointerException carrying its resource name.
 * Only a fully resolved tree reaches the private constructor, so callers can use every field
 * without null checks.
 */
package com.zenvonor.miaoqian.databinding;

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

import com.zenvonor.miaoqian.AppResources;
import com.zenvonor.miaoqian.ui.widget.InfoItem;
import com.zenvonor.miaoqian.ui.widget.YaButton;
import com.zenvonor.miaoqian.ui.widget.YaTextView;

public final class DialogBillDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btClose;

  @NonNull
  public final YaButton btDelete;

  @NonNull
  public final YaButton btEdit;

  @NonNull
  public final InfoItem infoAccount;

  @NonNull
  public final InfoItem infoBook;

  @NonNull
  public final InfoItem infoDate;

  @NonNull
  public final InfoItem infoTime;

  @NonNull
  public final ImageView ivResource;

  @NonNull
  public final YaTextView tvAmount;

  @NonNull
  public final YaTextView tvCategory;

  @NonNull
  public final YaTextView tvRemark;

  /**
   * Reachable only from bind, after all eleven lookups succeeded; the arguments must stay in the
   * same order as the field assignments below.
   */
  private DialogBillDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btClose,
      @NonNull YaButton btDelete, @NonNull YaButton btEdit, @NonNull InfoItem infoAccount,
      @NonNull InfoItem infoBook, @NonNull InfoItem infoDate, @NonNull InfoItem infoTime,
      @NonNull ImageView ivResource, @NonNull YaTextView tvAmount, @NonNull YaTextView tvCategory,
      @NonNull YaTextView tvRemark) {
    this.rootView = rootView;
    this.btClose = btClose;
    this.btDelete = btDelete;
    this.btEdit = btEdit;
    this.infoAccount = infoAccount;
    this.infoBook = infoBook;
    this.infoDate = infoDate;
    this.infoTime = infoTime;
    this.ivResource = ivResource;
    this.tvAmount = tvAmount;
    this.tvCategory = tvCategory;
    this.tvRemark = tvRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBillDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attaching, so the returned root has default layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBillDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the dialog's own root, which bind
    // needs for its cast. Attaching is handled next, and it needs a non-null parent when
    // requested.
    View root = inflater.inflate(AppResources.layout.dialog_bill_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBillDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Eleven lookups in a fixed order, bt_close first and tv_remark last. Adding a view to the
    // binding means adding a lookup here, a field and a constructor argument, or the new field
    // stays unset.
    missingId: {
      id = AppResources.id.bt_close;
      ImageButton btClose = ViewBindings.findChildViewById(rootView, id);
      if (btClose == null) {
        break missingId;
      }

      id = AppResources.id.bt_delete;
      YaButton btDelete = ViewBindings.findChildViewById(rootView, id);
      if (btDelete == null) {
        break missingId;
      }

      id = AppResources.id.bt_edit;
      YaButton btEdit = ViewBindings.findChildViewById(rootView, id);
      if (btEdit == null) {
        break missingId;
      }

      id = AppResources.id.info_account;
      InfoItem infoAccount = ViewBindings.findChildViewById(rootView, id);
      if (infoAccount == null) {
        break missingId;
      }

      id = AppResources.id.info_book;
      InfoItem infoBook = ViewBindings.findChildViewById(rootView, id);
      if (infoBook == null) {
        break missingId;
      }

      id = AppResources.id.info_date;
      InfoItem infoDate = ViewBindings.findChildViewById(rootView, id);
      if (infoDate == null) {
        break missingId;
      }

      id = AppResources.id.info_time;
      InfoItem infoTime = ViewBindings.findChildViewById(rootView, id);
      if (infoTime == null) {
        break missingId;
      }

      id = AppResources.id.iv_resource;
      ImageView ivResource = ViewBindings.findChildViewById(rootView, id);
      if (ivResource == null) {
        break missingId;
      }

      id = AppResources.id.tv_amount;
      YaTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = AppResources.id.tv_category;
      YaTextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = AppResources.id.tv_remark;
      YaTextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      // The root is cast only now, so a root that is not a LinearLayout throws ClassCastException
      // after every child was found.
      return new DialogBillDetailBinding((LinearLayout) rootView, btClose, btDelete, btEdit,
          infoAccount, infoBook, infoDate, infoTime, ivResource, tvAmount, tvCategory, tvRemark);
    }
    // Only a break gets here. Example: if bt_close, bt_delete and bt_edit resolve but info_account
    // does not, id equals info_account's id, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
