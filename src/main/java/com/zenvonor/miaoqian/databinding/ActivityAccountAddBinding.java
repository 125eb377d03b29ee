/*
 * Holds typed references to the views of the account-add layout so callers use fields instead of
 * repeated id lookups. The inflate overloads build the layout from
 * AppResources.layout.activity_account_add and pass its root to bind, which finds each required
 * child by id and then calls the private constructor. bind can also be called on a view inflated
 * elsewhere. All fields are final and set once, so a binding exists only when all seven child
 * views were found.
 */
package com.zenvonor.miaoqian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvonor.miaoqian.AppResources;
import com.zenvonor.miaoqian.ui.widget.YaButton;
import com.zenvonor.miaoqian.ui.widget.YaTextView;

public final class ActivityAccountAddBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, the one method the ViewBinding interface
   * asks for.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final YaButton btSave;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final YaTextView tvTitle;

  private ActivityAccountAddBinding(@NonNull FrameLayout rootView, @NonNull YaButton btSave,
      @NonNull EditText etAmount, @NonNull EditText etName, @NonNull EditText etRemark,
      @NonNull ConstraintLayout header, @NonNull RecyclerView recycler,
      @NonNull YaTextView tvTitle) {
    this.rootView = rootView;
    this.btSave = btSave;
    this.etAmount = etAmount;
    this.etName = etName;
    this.etRemark = etRemark;
    this.header = header;
    this.recycler = recycler;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container until it is
    // added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params apply to the root's layout attributes, but
    // attaching stays false here and addView does it instead. That way the call returns the
    // layout's own root and not the parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.activity_account_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountAddBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Lookups run in a fixed order and stop at the first null, so if several views are missing
    // only the first one in this order is reported.
    missingId: {
      id = AppResources.id.bt_save;
      YaButton btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      id = AppResources.id.et_amount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = AppResources.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = AppResources.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = AppResources.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = AppResources.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = AppResources.id.tv_title;
      YaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here instead of the missing-view exception.
      return new ActivityAccountAddBinding((FrameLayout) rootView, btSave, etAmount, etName,
          etRemark, header, recycler, tvTitle);
    }
    // Reached only through a break. getResourceName turns the int id into its full resource name,
    // so a failed recycler lookup yields a message ending in ":id/recycler".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
