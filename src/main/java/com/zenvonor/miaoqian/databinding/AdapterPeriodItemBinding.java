/*
 * Binds the adapter_period_item layout, a LinearLayout root holding a delete button, a category
 * wrapper, a category image, a status switch, four YaTextView texts and nine InfoItem rows.
 * inflate builds the tree and passes its root to bind. bind looks up all seventeen children in a
 * fixed order and builds the instance only once every one is found. Callers reach each view
 * through its public final field, and since the instance holds only references, it stays tied to
 * the one view tree it was bound to.
 */
package com.zenvonor.miaoqian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.zenvonor.miaoqian.AppResources;
import com.zenvonor.miaoqian.ui.widget.InfoItem;
import com.zenvonor.miaoqian.ui.widget.YaButton;
import com.zenvonor.miaoqian.ui.widget.YaTextView;

public final class AdapterPeriodItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final YaButton btDelete;

  @NonNull
  public final LinearLayout categoryWrap;

  @NonNull
  public final InfoItem infoAccount;

  @NonNull
  public final InfoItem infoBillType;

  @NonNull
  public final InfoItem infoBook;

  @NonNull
  public final InfoItem infoEnable;

  @NonNull
  public final InfoItem infoEndType;

  @NonNull
  public final InfoItem infoRepeat;

  @NonNull
  public final InfoItem infoRunCount;

  @NonNull
  public final InfoItem infoStartTime;

  @NonNull
  public final InfoItem infoStatus;

  @NonNull
  public final ImageView ivCategory;

  @NonNull
  public final SwitchMaterial swStatus;

  @NonNull
  public final YaTextView tvDecimal;

  @NonNull
  public final YaTextView tvInteger;

  @NonNull
  public final YaTextView tvName;

  @NonNull
  public final YaTextView tvRemark;

  /**
   * Inflating without a parent means the root's own layout_ attributes are dropped instead of
   * turned into layout params; use the three-argument form when a container is at hand.
   */
  @NonNull
  public static AdapterPeriodItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPeriodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than the parent, which bind needs.
    // The parent's layout params still apply, and the attach, if asked for, is done by addView
    // before binding.
    View root = inflater.inflate(AppResources.layout.adapter_period_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private AdapterPeriodItemBinding(@NonNull LinearLayout rootView, @NonNull YaButton btDelete,
      @NonNull LinearLayout categoryWrap, @NonNull InfoItem infoAccount,
      @NonNull InfoItem infoBillType, @NonNull InfoItem infoBook, @NonNull InfoItem infoEnable,
      @NonNull InfoItem infoEndType, @NonNull InfoItem infoRepeat, @NonNull InfoItem infoRunCount,
      @NonNull InfoItem infoStartTime, @NonNull InfoItem infoStatus, @NonNull ImageView ivCategory,
      @NonNull SwitchMaterial swStatus, @NonNull YaTextView tvDecimal,
      @NonNull YaTextView tvInteger, @NonNull YaTextView tvName, @NonNull YaTextView tvRemark) {
    this.rootView = rootView;
    this.btDelete = btDelete;
    this.categoryWrap = categoryWrap;
    this.infoAccount = infoAccount;
    this.infoBillType = infoBillType;
    this.infoBook = infoBook;
    this.infoEnable = infoEnable;
    this.infoEndType = infoEndType;
    this.infoRepeat = infoRepeat;
    this.infoRunCount = infoRunCount;
    this.infoStartTime = infoStartTime;
    this.infoStatus = infoStatus;
    this.ivCategory = ivCategory;
    this.swStatus = swStatus;
    this.tvDecimal = tvDecimal;
    this.tvInteger = tvInteger;
    this.tvName = tvName;
    this.tvRemark = tvRemark;
  }

  @NonNull
  public static AdapterPeriodItemBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set for the error message.
    int id;
    // Lookups run in the order of the constructor parameters, and the first null breaks out with
    // id still holding that child's id. For example, if info_book is absent, the checks for
    // bt_delete, category_wrap, info_account and info_bill_type pass, id becomes info_book, the
    // message names it, and the later children are never checked.
    missingId: {
      // Each lookup searches the root's descendants, not the root itself, and returns null rather
      // than throwing when nothing matches; that null is what lets these checks drive the exit.
      // Renaming an id in the layout means updating its reference here as well, or this class
      // stops compiling.
      id = AppResources.id.bt_delete;
      YaButton btDelete = ViewBindings.findChildViewById(rootView, id);
      if (btDelete == null) {
        break missingId;
      }

      id = AppResources.id.category_wrap;
      LinearLayout categoryWrap = ViewBindings.findChildViewById(rootView, id);
      if (categoryWrap == null) {
        break missingId;
      }

      id = AppResources.id.info_account;
      InfoItem infoAccount = ViewBindings.findChildViewById(rootView, id);
      if (infoAccount == null) {
        break missingId;
      }

      id = AppResources.id.info_bill_type;
      InfoItem infoBillType = ViewBindings.findChildViewById(rootView, id);
      if (infoBillType == null) {
        break missingId;
      }

      id = AppResources.id.info_book;
      InfoItem infoBook = ViewBindings.findChildViewById(rootView, id);
      if (infoBook == null) {
        break missingId;
      }

      id = AppResources.id.info_enable;
      InfoItem infoEnable = ViewBindings.findChildViewById(rootView, id);
      if (infoEnable == null) {
        break missingId;
      }

      id = AppResources.id.info_endType;
      InfoItem infoEndType = ViewBindings.findChildViewById(rootView, id);
      if (infoEndType == null) {
        break missingId;
      }

      id = AppResources.id.info_repeat;
      InfoItem infoRepeat = ViewBindings.findChildViewById(rootView, id);
      if (infoRepeat == null) {
        break missingId;
      }

      id = AppResources.id.info_run_count;
      InfoItem infoRunCount = ViewBindings.findChildViewById(rootView, id);
      if (infoRunCount == null) {
        break missingId;
      }

      id = AppResources.id.info_startTime;
      InfoItem infoStartTime = ViewBindings.findChildViewById(rootView, id);
      if (infoStartTime == null) {
        break missingId;
      }

      id = AppResources.id.info_status;
      InfoItem infoStatus = ViewBindings.findChildViewById(rootView, id);
      if (infoStatus == null) {
        break missingId;
      }

      id = AppResources.id.iv_category;
      ImageView ivCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivCategory == null) {
        break missingId;
      }

      id = AppResources.id.sw_status;
      // findChildViewById returns a generic type inferred from the variable. If the view with this
      // id is not a SwitchMaterial, the assignment throws ClassCastException instead of taking the
      // null path.
      SwitchMaterial swStatus = ViewBindings.findChildViewById(rootView, id);
      if (swStatus == null) {
        break missingId;
      }

      id = AppResources.id.tv_decimal;
      YaTextView tvDecimal = ViewBindings.findChildViewById(rootView, id);
      if (tvDecimal == null) {
        break missingId;
      }

      id = AppResources.id.tv_integer;
      YaTextView tvInteger = ViewBindings.findChildViewById(rootView, id);
      if (tvInteger == null) {
        break missingId;
      }

      id = AppResources.id.tv_name;
      YaTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = AppResources.id.tv_remark;
      YaTextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      // This is reached only when all seventeen lookups returned non-null, so every field of the
      // new instance is set. The root cast fails with ClassCastException if the layout's top view
      // is not a LinearLayout.
      return new AdapterPeriodItemBinding((LinearLayout) rootView, btDelete, categoryWrap,
          infoAccount, infoBillType, infoBook, infoEnable, infoEndType, infoRepeat, infoRunCount,
          infoStartTime, infoStatus, ivCategory, swStatus, tvDecimal, tvInteger, tvName, tvRemark);
    }
    // This is reached only through a break, so id names the first missing child; getResourceName
    // turns it into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
