/*
 * Holds typed references to the adapter_saving_plan_cover_item layout: a FrameLayout root with an
 * ImageView and a LinearLayout beneath it. Both inflate methods delegate to bind, which finds the
 * two children by id or throws, naming the first one absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calranex.mqjz.R;

public final class AdapterSavingPlanCoverItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout sectionItem;

  private AdapterSavingPlanCoverItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivCover, @NonNull LinearLayout sectionItem) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.sectionItem = sectionItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSavingPlanCoverItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSavingPlanCoverItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets parent size the root's layout params. attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.adapter_saving_plan_cover_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a FrameLayout, or the cast in the return throws ClassCastException.
   */
  @NonNull
  public static AdapterSavingPlanCoverItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    // Breaking out keeps the failed id and skips the constructor.
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.section_item;
      LinearLayout sectionItem = ViewBindings.findChildViewById(rootView, id);
      if (sectionItem == null) {
        break missingId;
      }

      return new AdapterSavingPlanCoverItemBinding((FrameLayout) rootView, ivCover, sectionItem);
    }
    // iv_cover is checked before section_item, so if both are absent, iv_cover is the id named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
