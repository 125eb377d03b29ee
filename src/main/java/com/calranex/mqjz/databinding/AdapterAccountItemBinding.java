/*
 * Binds the adapter_account_item layout, a FrameLayout root with one icon and four text views, to
 * final fields. Callers either inflate through an overload that then calls bind, or call bind on
 * an existing root. bind checks the five children in a fixed order, and the first one that is
 * absent becomes the id named in the thrown NullPointerException.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.widget.YaTextView;

/**
 * All five child fields are non-null once an instance exists, since the private constructor is
 * reached only after every lookup succeeds.
 */
public final class AdapterAccountItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final YaTextView tvAmount;

  @NonNull
  public final YaTextView tvIsExclude;

  @NonNull
  public final YaTextView tvName;

  @NonNull
  public final YaTextView tvRemark;

  private AdapterAccountItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivIcon,
      @NonNull YaTextView tvAmount, @NonNull YaTextView tvIsExclude, @NonNull YaTextView tvName,
      @NonNull YaTextView tvRemark) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvAmount = tvAmount;
    this.tvIsExclude = tvIsExclude;
    this.tvName = tvName;
    this.tvRemark = tvRemark;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAccountItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off makes the call return the item root; it is added to the parent
    // below only when asked.
    View root = inflater.inflate(R.layout.adapter_account_item, parent, false);
    // attachToParent true requires a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAccountItemBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that could not be found.
    int id;
    // The lookups run in the order iv_icon, tv_amount, tv_is_exclude, tv_name, tv_remark. If both
    // tv_amount and tv_remark are missing, only tv_amount is reported, because the block exits at
    // the first failure.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      YaTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_is_exclude;
      YaTextView tvIsExclude = ViewBindings.findChildViewById(rootView, id);
      if (tvIsExclude == null) {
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

      // The FrameLayout cast comes last, so a root of another type raises ClassCastException only
      // after all five children are found.
      return new AdapterAccountItemBinding((FrameLayout) rootView, ivIcon, tvAmount, tvIsExclude,
          tvName, tvRemark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
