/*
 * Gives typed access to the ten child views of the account-detail layout plus its ConstraintLayout
 * root. A caller either inflates AppResources.layout.activity_account_detail through one of the
 * inflate overloads or passes an existing root to bind. Both paths end in bind, which resolves
 * every child by id and fills the final fields through the private constructor. If any lookup
 * fails, no binding is returned and an exception names the id that was missing.
 */
package com.zenvonor.miaoqian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvonor.miaoqian.AppResources;
import com.zenvonor.miaoqian.ui.widget.RoundImageView;
import com.zenvonor.miaoqian.ui.widget.YaTextView;

public final class ActivityAccountDetailBinding implements ViewBinding {
  /**
   * The root returned by getRoot. It is a ConstraintLayout because bind casts the root view to
   * that type, so a layout with a different root type cannot be bound.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final YaTextView btDelete;

  @NonNull
  public final YaTextView btEdit;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final RoundImageView ivResource;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final YaTextView tvAmountDecimal;

  @NonNull
  public final YaTextView tvAmountInteger;

  @NonNull
  public final YaTextView tvDescription;

  @NonNull
  public final YaTextView tvName;

  private ActivityAccountDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull YaTextView btDelete, @NonNull YaTextView btEdit, @NonNull LinearLayout header,
      @NonNull RoundImageView ivResource, @NonNull LinearLayout layoutInfo,
      @NonNull RecyclerView recycler, @NonNull YaTextView tvAmountDecimal,
      @NonNull YaTextView tvAmountInteger, @NonNull YaTextView tvDescription,
      @NonNull YaTextView tvName) {
    this.rootView = rootView;
    this.btDelete = btDelete;
    this.btEdit = btEdit;
    this.header = header;
    this.ivResource = ivResource;
    this.layoutInfo = layoutInfo;
    this.recycler = recycler;
    this.tvAmountDecimal = tvAmountDecimal;
    this.tvAmountInteger = tvAmountInteger;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching, so the returned root
    // starts without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent only supplies layout params. With attachToParent
    // true the root is added by addView afterwards, so bind still receives the inflated root and
    // not the parent. That case requires a non-null parent.
    View root = inflater.inflate(AppResources.layout.activity_account_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountDetailBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Leaving this labeled block early skips the constructor and falls through to the exception
    // below, with id still holding the lookup that failed.
    missingId: {
      // ViewBindings.findChildViewById looks through the root's children and their subtrees, not
      // the root itself, so each id must belong to a descendant view.
      id = AppResources.id.bt_delete;
      YaTextView btDelete = ViewBindings.findChildViewById(rootView, id);
      if (btDelete == null) {
        break missingId;
      }

      id = AppResources.id.bt_edit;
      YaTextView btEdit = ViewBindings.findChildViewById(rootView, id);
      if (btEdit == null) {
        break missingId;
      }

      id = AppResources.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = AppResources.id.iv_resource;
      RoundImageView ivResource = ViewBindings.findChildViewById(rootView, id);
      if (ivResource == null) {
        break missingId;
      }

      id = AppResources.id.layout_info;
      LinearLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = AppResources.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = AppResources.id.tv_amount_decimal;
      YaTextView tvAmountDecimal = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountDecimal == null) {
        break missingId;
      }

      id = AppResources.id.tv_amount_integer;
      YaTextView tvAmountInteger = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountInteger == null) {
        break missingId;
      }

      id = AppResources.id.tv_description;
      YaTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = AppResources.id.tv_name;
      YaTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all ten lookups succeed, so a missing view
      // is reported before a wrong root type would surface.
      return new ActivityAccountDetailBinding((ConstraintLayout) rootView, btDelete, btEdit, header,
          ivResource, layoutInfo, recycler, tvAmountDecimal, tvAmountInteger, tvDescription,
          tvName);
    }
    // For example, if tv_amount_decimal is absent, the loop stops at that step and the message
    // carries that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
