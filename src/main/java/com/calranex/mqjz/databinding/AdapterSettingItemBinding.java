/*
 * Holds typed references to the views of the adapter_setting_item layout: a LinearLayout root
 * holding two ImageViews, a FrameLayout, a RoundImageView, a ConstraintLayout, a SectionHeader, a
 * MaterialSwitch and three YaTextViews. Callers either use an inflate overload, which inflates the
 * layout and hands the new root to bind, or call bind directly on a root inflated elsewhere. bind
 * looks up each of the ten children by id and fails with a NullPointerException naming the first
 * id it cannot find. So a constructed binding holds all ten child views, stored once in final
 * fields.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.widget.RoundImageView;
import com.calranex.mqjz.ui.widget.YaTextView;
import com.calranex.mqjz.ui.widget.section.SectionHeader;

public final class AdapterSettingItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to LinearLayout, so a root of another type
   * fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btArrow;

  @NonNull
  public final FrameLayout coverWrap;

  @NonNull
  public final ImageView ivBottomLine;

  @NonNull
  public final RoundImageView ivCover;

  @NonNull
  public final ConstraintLayout sectionContainer;

  @NonNull
  public final SectionHeader sectionHeader;

  @NonNull
  public final MaterialSwitch swSwitch;

  @NonNull
  public final YaTextView tvDescription;

  @NonNull
  public final YaTextView tvSettingTitle;

  @NonNull
  public final YaTextView tvSubtitle;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private AdapterSettingItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView btArrow,
      @NonNull FrameLayout coverWrap, @NonNull ImageView ivBottomLine,
      @NonNull RoundImageView ivCover, @NonNull ConstraintLayout sectionContainer,
      @NonNull SectionHeader sectionHeader, @NonNull MaterialSwitch swSwitch,
      @NonNull YaTextView tvDescription, @NonNull YaTextView tvSettingTitle,
      @NonNull YaTextView tvSubtitle) {
    this.rootView = rootView;
    this.btArrow = btArrow;
    this.coverWrap = coverWrap;
    this.ivBottomLine = ivBottomLine;
    this.ivCover = ivCover;
    this.sectionContainer = sectionContainer;
    this.sectionHeader = sectionHeader;
    this.swSwitch = swSwitch;
    this.tvDescription = tvDescription;
    this.tvSettingTitle = tvSettingTitle;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and attaches afterwards by hand; passing parent
    // still lets the inflater build layout params for the root. When attachToParent is true,
    // parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.adapter_setting_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSettingItemBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with id holding that view's id.
    int id;
    // Each step sets id before its lookup, so a break reaches the throw with id naming exactly the
    // missing view. Lookups run in this order, so if several views are missing, bt_arrow is
    // reported before cover_wrap, and so on.
    missingId: {
      id = R.id.bt_arrow;
      ImageView btArrow = ViewBindings.findChildViewById(rootView, id);
      if (btArrow == null) {
        break missingId;
      }

      id = R.id.cover_wrap;
      FrameLayout coverWrap = ViewBindings.findChildViewById(rootView, id);
      if (coverWrap == null) {
        break missingId;
      }

      id = R.id.iv_bottom_line;
      ImageView ivBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomLine == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      RoundImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.section_container;
      ConstraintLayout sectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (sectionContainer == null) {
        break missingId;
      }

      id = R.id.section_header;
      SectionHeader sectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeader == null) {
        break missingId;
      }

      id = R.id.sw_switch;
      MaterialSwitch swSwitch = ViewBindings.findChildViewById(rootView, id);
      if (swSwitch == null) {
        break missingId;
      }

      id = R.id.tv_description;
      YaTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_setting_title;
      YaTextView tvSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingTitle == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      YaTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all ten lookups succeed.
      return new AdapterSettingItemBinding((LinearLayout) rootView, btArrow, coverWrap,
          ivBottomLine, ivCover, sectionContainer, sectionHeader, swSwitch, tvDescription,
          tvSettingTitle, tvSubtitle);
    }
    // getResourceName turns the numeric id into a name of the form package:id/cover_wrap, for
    // example when cover_wrap is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
