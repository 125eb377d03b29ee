/*
 * Wraps the dialog_period_end_type layout, whose FrameLayout root holds three YaTextView children,
 * tvCount, tvNever and tvTime, exposed as public final fields. Both inflate overloads inflate the
 * layout without attaching it, add the root to parent themselves when asked, and pass the root to
 * bind. bind looks up the three ids in that order and throws NullPointerException naming the first
 * one that is missing.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.widget.YaTextView;

public final class DialogPeriodEndTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final YaTextView tvCount;

  @NonNull
  public final YaTextView tvNever;

  @NonNull
  public final YaTextView tvTime;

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
    // parent only supplies layout params here, because attaching is done by hand below.
    // attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.dialog_period_end_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPeriodEndTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves id on the missing view. For example, a layout that has tv_count but lacks
    // tv_never stops at the second lookup and reports tv_never.
    missingId: {
      id = R.id.tv_count;
      YaTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_never;
      YaTextView tvNever = ViewBindings.findChildViewById(rootView, id);
      if (tvNever == null) {
        break missingId;
      }

      id = R.id.tv_time;
      YaTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Casting the root to FrameLayout throws ClassCastException if it is a different view type.
      return new DialogPeriodEndTypeBinding((FrameLayout) rootView, tvCount, tvNever, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
