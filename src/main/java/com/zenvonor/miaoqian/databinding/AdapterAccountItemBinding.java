/*
 * Binds a layout with a FrameLayout root to one image view and three YaTextView children, held as
 * final typed fields. inflate loads the layout and calls bind. bind checks iv_icon, tv_amount,
 * tv_name and tv_remark in turn and throws on the first that is absent; only when all four are
 * present does it call the private constructor. Callers use either inflate or bind on a view they
 * already have, then read the fields or getRoot().
 */
package com.zenvonor.miaoqian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvonor.miaoqian.AppResources;
import com.zenvonor.miaoqian.ui.widget.YaTextView;

public final class AdapterAccountItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final YaTextView tvAmount;

  @NonNull
  public final YaTextView tvName;

  @NonNull
  public final YaTextView tvRemark;

  @NonNull
  public static AdapterAccountItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflate so the returned root is the inflated FrameLayout itself.
    // The parent still supplies its layout params, and a true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(AppResources.layout.adapter_account_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Narrows ViewBinding's View return type, so callers get the FrameLayout without casting.
    return rootView;
  }

  private AdapterAccountItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivIcon,
      @NonNull YaTextView tvAmount, @NonNull YaTextView tvName, @NonNull YaTextView tvRemark) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvAmount = tvAmount;
    this.tvName = tvName;
    this.tvRemark = tvRemark;
  }

  @NonNull
  public static AdapterAccountItemBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with that view's id for the error below.
    int id;
    missingId: {
      id = AppResources.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // Three children share the YaTextView type, so only their ids tell them apart. Each lookup
      // must keep its own id for the right field to be filled.
      id = AppResources.id.tv_amount;
      YaTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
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

      // The cast expects a FrameLayout root and throws ClassCastException for any other type.
      return new AdapterAccountItemBinding((FrameLayout) rootView, ivIcon, tvAmount, tvName,
          tvRemark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
