/*
 * Gives typed access to fifteen views of the R.layout.activity_account_detail tree and to its
 * FrameLayout root. Both inflate overloads produce a View and hand it to bind, which can also be
 * called directly on an existing tree. bind resolves each id in a fixed order and constructs the
 * binding only after every lookup returns a view. Otherwise it throws a NullPointerException
 * carrying the resource name of the first id it could not find. All fields are final and set once
 * in the private constructor.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.widget.RoundImageView;
import com.calranex.mqjz.ui.widget.YaButton;
import com.calranex.mqjz.ui.widget.YaTextView;
import com.calranex.mqjz.ui.widget.year_month_picker.YearMonthPickerView;

public final class ActivityAccountDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout accountDetail;

  @NonNull
  public final YaButton btAdd;

  @NonNull
  public final YaTextView btDelete;

  @NonNull
  public final YaTextView btEdit;

  @NonNull
  public final YaButton btTransfer;

  @NonNull
  public final YearMonthPickerView datetimePicker;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final RoundImageView ivResource;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final LinearLayout llFooter;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final YaTextView tvAmount;

  @NonNull
  public final YaTextView tvDescription;

  @NonNull
  public final YaTextView tvName;

  @NonNull
  public final YaTextView tvRemark;

  /**
   * Only bind calls this, after checking each view against null; the constructor only stores the
   * references.
   */
  private ActivityAccountDetailBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout accountDetail, @NonNull YaButton btAdd, @NonNull YaTextView btDelete,
      @NonNull YaTextView btEdit, @NonNull YaButton btTransfer,
      @NonNull YearMonthPickerView datetimePicker, @NonNull LinearLayout header,
      @NonNull RoundImageView ivResource, @NonNull LinearLayout layoutInfo,
      @NonNull LinearLayout llFooter, @NonNull RecyclerView recycler, @NonNull YaTextView tvAmount,
      @NonNull YaTextView tvDescription, @NonNull YaTextView tvName, @NonNull YaTextView tvRemark) {
    this.rootView = rootView;
    this.accountDetail = accountDetail;
    this.btAdd = btAdd;
    this.btDelete = btDelete;
    this.btEdit = btEdit;
    this.btTransfer = btTransfer;
    this.datetimePicker = datetimePicker;
    this.header = header;
    this.ivResource = ivResource;
    this.layoutInfo = layoutInfo;
    this.llFooter = llFooter;
    this.recycler = recycler;
    this.tvAmount = tvAmount;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
    this.tvRemark = tvRemark;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the three-argument form with no parent and no attaching, which suits a root the
    // caller places itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching; parent, when given, only shapes the
    // root's layout params.
    View root = inflater.inflate(R.layout.activity_account_detail, parent, false);
    // Attaching happens here rather than in inflate, and a true flag with a null parent fails at
    // addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from any check below lands after this block with id set to the lookup that failed,
    // so the error names exactly one view.
    missingId: {
      id = R.id.account_detail;
      ConstraintLayout accountDetail = ViewBindings.findChildViewById(rootView, id);
      if (accountDetail == null) {
        break missingId;
      }

      id = R.id.bt_add;
      YaButton btAdd = ViewBindings.findChildViewById(rootView, id);
      if (btAdd == null) {
        break missingId;
      }

      id = R.id.bt_delete;
      // The field is typed YaTextView, so the view under R.id.bt_delete must be a YaTextView or a
      // subclass, or the assignment throws ClassCastException. The same holds for bt_edit below.
      YaTextView btDelete = ViewBindings.findChildViewById(rootView, id);
      if (btDelete == null) {
        break missingId;
      }

      id = R.id.bt_edit;
      YaTextView btEdit = ViewBindings.findChildViewById(rootView, id);
      if (btEdit == null) {
        break missingId;
      }

      id = R.id.bt_transfer;
      YaButton btTransfer = ViewBindings.findChildViewById(rootView, id);
      if (btTransfer == null) {
        break missingId;
      }

      id = R.id.datetime_picker;
      YearMonthPickerView datetimePicker = ViewBindings.findChildViewById(rootView, id);
      if (datetimePicker == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_resource;
      // Typed RoundImageView here, so the view found under R.id.iv_resource in this layout must be
      // that class or a subclass.
      RoundImageView ivResource = ViewBindings.findChildViewById(rootView, id);
      if (ivResource == null) {
        break missingId;
      }

      id = R.id.layout_info;
      LinearLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.ll_footer;
      LinearLayout llFooter = ViewBindings.findChildViewById(rootView, id);
      if (llFooter == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      YaTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_description;
      YaTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_name;
      YaTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      YaTextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      // Built only after all fifteen checks pass. The cast requires the inflated or supplied root
      // to be a FrameLayout, or it throws ClassCastException.
      return new ActivityAccountDetailBinding((FrameLayout) rootView, accountDetail, btAdd,
          btDelete, btEdit, btTransfer, datetimePicker, header, ivResource, layoutInfo, llFooter,
          recycler, tvAmount, tvDescription, tvName, tvRemark);
    }
    // Reached only through a break, so id is never the unset local here. getResourceName resolves
    // it to a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
