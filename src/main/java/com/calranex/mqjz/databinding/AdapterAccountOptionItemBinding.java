/*
 * Binds the adapter_account_option_item layout, whose LinearLayout root doubles as the container
 * field, to typed fields for an icon wrapper, an icon and two text labels. inflate hands the
 * inflated root to bind. bind casts the root first and then finds the four remaining children by
 * id, and the first missing one is reported by name before any instance is built.
 */
package com.calranex.mqjz.databinding;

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

import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.widget.YaTextView;

public final class AdapterAccountOptionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, because bind assigns it from the root and not from an id lookup.
   */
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAccountOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAccountOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only; attaching is done below, so bind always
    // starts from the item root.
    View root = inflater.inflate(R.layout.adapter_account_option_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAccountOptionItemBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that could not be found.
    int id;
    missingId: {
      // Taken from rootView because findChildViewById never returns the view it starts from. This
      // cast is the first step, so a root that is not a LinearLayout throws ClassCastException
      // before any id is checked.
      LinearLayout container = (LinearLayout) rootView;

      // Lookup order decides the reported id: if icon_wrap is present but iv_icon is missing, the
      // message names iv_icon.
      id = R.id.icon_wrap;
      CardView iconWrap = ViewBindings.findChildViewById(rootView, id);
      if (iconWrap == null) {
        break missingId;
      }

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

      id = R.id.tv_name;
      YaTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // rootView is passed as both the private root and container, so getRoot and container refer
      // to the same view.
      return new AdapterAccountOptionItemBinding((LinearLayout) rootView, container, iconWrap,
          ivIcon, tvAmount, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
