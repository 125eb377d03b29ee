/*
 * Wraps the settings row layout so callers reach its seven child views through typed fields
 * instead of their own lookups. Both inflate overloads build the layout and pass its root to bind.
 * bind finds each child by id and creates the binding only when all seven are found. If any is
 * missing it throws a NullPointerException naming that id, so a layout change that drops one of
 * these ids fails as soon as the row is bound.
 */
package com.zenvonor.miaoqian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.zenvonor.miaoqian.AppResources;
import com.zenvonor.miaoqian.ui.widget.YaTextView;

public final class AdapterSettingItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the incoming view to ConstraintLayout, so a layout whose root
   * has another type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btArrow;

  @NonNull
  public final FrameLayout coverWrap;

  @NonNull
  public final ImageView ivBottomLine;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final MaterialSwitch swSwitch;

  @NonNull
  public final YaTextView tvDescription;

  @NonNull
  public final YaTextView tvTitle;

  /**
   * Private, so instances exist only after bind has found every child non-null.
   */
  private AdapterSettingItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btArrow,
      @NonNull FrameLayout coverWrap, @NonNull ImageView ivBottomLine, @NonNull ImageView ivCover,
      @NonNull MaterialSwitch swSwitch, @NonNull YaTextView tvDescription,
      @NonNull YaTextView tvTitle) {
    this.rootView = rootView;
    this.btArrow = btArrow;
    this.coverWrap = coverWrap;
    this.ivBottomLine = ivBottomLine;
    this.ivCover = ivCover;
    this.swSwitch = swSwitch;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates without attaching and then adds the root by hand, so the binding wraps the
   * same root either way; parent must be non-null when attachToParent is true, or addView throws.
   */
  @NonNull
  public static AdapterSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.adapter_setting_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores its id before the lookup, so a break leaves id holding the first missing view
   * in this order; the labeled block gives all seven checks one shared throw path. For example,
   * with bt_arrow present but cover_wrap absent, the second check breaks and the message names
   * cover_wrap.
   */
  @NonNull
  public static AdapterSettingItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AppResources.id.bt_arrow;
      ImageView btArrow = ViewBindings.findChildViewById(rootView, id);
      if (btArrow == null) {
        break missingId;
      }

      id = AppResources.id.cover_wrap;
      FrameLayout coverWrap = ViewBindings.findChildViewById(rootView, id);
      if (coverWrap == null) {
        break missingId;
      }

      id = AppResources.id.iv_bottom_line;
      ImageView ivBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomLine == null) {
        break missingId;
      }

      id = AppResources.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = AppResources.id.sw_switch;
      MaterialSwitch swSwitch = ViewBindings.findChildViewById(rootView, id);
      if (swSwitch == null) {
        break missingId;
      }

      id = AppResources.id.tv_description;
      YaTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = AppResources.id.tv_title;
      YaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AdapterSettingItemBinding((ConstraintLayout) rootView, btArrow, coverWrap,
          ivBottomLine, ivCover, swSwitch, tvDescription, tvTitle);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
