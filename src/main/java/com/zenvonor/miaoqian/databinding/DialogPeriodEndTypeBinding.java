/*
 * Binds the dialog_period_end_type layout: three YaTextViews, tv_count, tv_never and tv_time,
 * under a FrameLayout root. inflate creates the tree and hands its root to bind. bind checks the
 * three children in that order and passes them to the private constructor, so an instance exists
 * only when all three were found.
 */
package com.zenvonor.miaoqian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvonor.miaoqian.AppResources;
import com.zenvonor.miaoqian.ui.widget.YaTextView;

public final class DialogPeriodEndTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final YaTextView tvCount;

  @NonNull
  public final YaTextView tvNever;

  @NonNull
  public final YaTextView tvTime;

  /**
   * Private; bind is the only caller and has already rejected null for each view.
   */
  private DialogPeriodEndTypeBinding(@NonNull FrameLayout rootView, @NonNull YaTextView tvCount,
      @NonNull YaTextView tvNever, @NonNull YaTextView tvTime) {
    this.rootView = rootView;
    this.tvCount = tvCount;
    this.tvNever = tvNever;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPeriodEndTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPeriodEndTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout parameters but attaches separately, so bind gets the
    // layout root; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(AppResources.layout.dialog_period_end_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPeriodEndTypeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required view is missing.
    int id;
    missingId: {
      id = AppResources.id.tv_count;
      YaTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = AppResources.id.tv_never;
      YaTextView tvNever = ViewBindings.findChildViewById(rootView, id);
      if (tvNever == null) {
        break missingId;
      }

      id = AppResources.id.tv_time;
      YaTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // All three views were found; the cast assumes the layout root is a FrameLayout.
      return new DialogPeriodEndTypeBinding((FrameLayout) rootView, tvCount, tvNever, tvTime);
    }
    // If tv_count exists but tv_never does not, id holds tv_never here and tv_time is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
