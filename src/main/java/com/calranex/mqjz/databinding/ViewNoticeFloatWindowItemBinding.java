/*
 * Binds an inflated float-window notice layout, whose root is a FrameLayout, to typed references
 * for its close and cover images. Callers either use inflate, which inflates the layout and hands
 * the root to bind, or call bind directly on a view they already hold. Both routes end in the
 * private constructor, so a binding exists only when both images were found. bind stops at the
 * first id it cannot find and throws with that id's resource name.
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

public final class ViewNoticeFloatWindowItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivNoticeClose;

  @NonNull
  public final ImageView ivNoticeCover;

  private ViewNoticeFloatWindowItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivNoticeClose, @NonNull ImageView ivNoticeCover) {
    this.rootView = rootView;
    this.ivNoticeClose = ivNoticeClose;
    this.ivNoticeCover = ivNoticeCover;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoticeFloatWindowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoticeFloatWindowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can give the root layout params that fit it, while
    // attaching is left to addView below, so attachToParent set with a null parent fails there.
    View root = inflater.inflate(R.layout.view_notice_float_window_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoticeFloatWindowItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Each lookup sets id before searching, so a break leaves the id that failed; with both images
    // absent, only iv_notice_close is reported.
    missingId: {
      id = R.id.iv_notice_close;
      ImageView ivNoticeClose = ViewBindings.findChildViewById(rootView, id);
      if (ivNoticeClose == null) {
        break missingId;
      }

      id = R.id.iv_notice_cover;
      ImageView ivNoticeCover = ViewBindings.findChildViewById(rootView, id);
      if (ivNoticeCover == null) {
        break missingId;
      }

      return new ViewNoticeFloatWindowItemBinding((FrameLayout) rootView, ivNoticeClose,
          ivNoticeCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
