/*
 * Binds the view_notice_dialog_cover layout, whose root is a single ImageView, so bind needs no
 * child lookups. ivNoticeDialogCover and the root are the same object.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calranex.mqjz.R;

public final class ViewNoticeDialogCoverBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivNoticeDialogCover;

  private ViewNoticeDialogCoverBinding(@NonNull ImageView rootView,
      @NonNull ImageView ivNoticeDialogCover) {
    this.rootView = rootView;
    this.ivNoticeDialogCover = ivNoticeDialogCover;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoticeDialogCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoticeDialogCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below so that the returned view is the ImageView root rather than
    // parent.
    View root = inflater.inflate(R.layout.view_notice_dialog_cover, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoticeDialogCoverBinding bind(@NonNull View rootView) {
    // With nothing to search for, the only checks are this null test and the cast that follows,
    // which fails for a root that is not an ImageView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ImageView ivNoticeDialogCover = (ImageView) rootView;

    return new ViewNoticeDialogCoverBinding((ImageView) rootView, ivNoticeDialogCover);
  }
}
