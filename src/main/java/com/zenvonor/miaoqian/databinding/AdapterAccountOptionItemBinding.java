/*
 * Binds a layout whose LinearLayout root also serves as the container field, along with four child
 * views held as typed fields. inflate loads the layout and passes it to bind. bind takes the root
 * as container without a lookup, then checks icon_wrap, iv_icon, tv_amount and tv_name in order. A
 * missing child throws; otherwise the private constructor stores all six references.
 */
package com.zenvonor.miaoqian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvonor.miaoqian.AppResources;
import com.zenvonor.miaoqian.ui.widget.YaTextView;

public final class AdapterAccountOptionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CardView iconWrap;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final YaTextView tvAmount;

  @NonNull
  public final YaTextView tvName;

  @NonNull
  public static AdapterAccountOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, leaving the root free for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAccountOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root matching layout params, and adding it manually keeps the
    // returned root as the inflated view. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.adapter_account_option_item, parent, false);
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

  private AdapterAccountOptionItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull CardView iconWrap, @NonNull ImageView ivIcon,
      @NonNull YaTextView tvAmount, @NonNull YaTextView tvName) {
    this.rootView = rootView;
    this.container = container;
    this.iconWrap = iconWrap;
    this.ivIcon = ivIcon;
    this.tvAmount = tvAmount;
    this.tvName = tvName;
  }

  @NonNull
  public static AdapterAccountOptionItemBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with that view's id for the error below.
    int id;
    missingId: {
      // container is the root view itself, so it needs no lookup and can never be the id reported
      // as missing. container and getRoot() return the same object. The cast throws
      // ClassCastException if the root is not a LinearLayout, before any child is searched.
      LinearLayout container = (LinearLayout) rootView;

      id = AppResources.id.icon_wrap;
      CardView iconWrap = ViewBindings.findChildViewById(rootView, id);
      if (iconWrap == null) {
        break missingId;
      }

      id = AppResources.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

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

      // rootView and container are cast from the same view, so both fields point to one
      // LinearLayout.
      return new AdapterAccountOptionItemBinding((LinearLayout) rootView, container, iconWrap,
          ivIcon, tvAmount, tvName);
    }
    // Example: if icon_wrap and iv_icon exist but tv_amount does not, id still holds tv_amount,
    // and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
