/*
 * Inflates the dialog_share layout and wraps its ConstraintLayout root together with seven child
 * views: a close ImageButton, a FlexboxLayout, a PhotoView and four text views. Callers obtain an
 * instance through inflate or bind, never the constructor. Bind resolves every child before
 * construction, so a returned binding has no null fields, and a layout missing any one id ends in
 * a NullPointerException naming the first missing id.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.library.PhotoView;
import com.google.android.flexbox.FlexboxLayout;
import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.widget.YaTextView;

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btClose;

  @NonNull
  public final FlexboxLayout lyFooter;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final YaTextView tvPyq;

  @NonNull
  public final YaTextView tvQq;

  @NonNull
  public final YaTextView tvSaveImage;

  @NonNull
  public final YaTextView tvWx;

  /**
   * Private, so the null checks in bind are the only gate through which instances are made.
   */
  private DialogShareBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btClose,
      @NonNull FlexboxLayout lyFooter, @NonNull PhotoView photoView, @NonNull YaTextView tvPyq,
      @NonNull YaTextView tvQq, @NonNull YaTextView tvSaveImage, @NonNull YaTextView tvWx) {
    this.rootView = rootView;
    this.btClose = btClose;
    this.lyFooter = lyFooter;
    this.photoView = photoView;
    this.tvPyq = tvPyq;
    this.tvQq = tvQq;
    this.tvSaveImage = tvSaveImage;
    this.tvWx = tvWx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so that, when attachToParent is true, addView below
    // runs exactly once. The binding is created from that same root either way.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check inside this block skips the constructor call and lands on the
    // exception code after the block.
    missingId: {
      id = R.id.bt_close;
      ImageButton btClose = ViewBindings.findChildViewById(rootView, id);
      if (btClose == null) {
        break missingId;
      }

      id = R.id.ly_footer;
      FlexboxLayout lyFooter = ViewBindings.findChildViewById(rootView, id);
      if (lyFooter == null) {
        break missingId;
      }

      id = R.id.photo_view;
      // The view is cast to PhotoView at this assignment. A view of another class under photo_view
      // throws ClassCastException here rather than triggering the missing-id path.
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.tv_pyq;
      YaTextView tvPyq = ViewBindings.findChildViewById(rootView, id);
      if (tvPyq == null) {
        break missingId;
      }

      id = R.id.tv_qq;
      YaTextView tvQq = ViewBindings.findChildViewById(rootView, id);
      if (tvQq == null) {
        break missingId;
      }

      id = R.id.tv_save_image;
      YaTextView tvSaveImage = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveImage == null) {
        break missingId;
      }

      id = R.id.tv_wx;
      YaTextView tvWx = ViewBindings.findChildViewById(rootView, id);
      if (tvWx == null) {
        break missingId;
      }

      // The lookup order above only decides which id is reported when several are missing. It has
      // no effect on the constructed object.
      return new DialogShareBinding((ConstraintLayout) rootView, btClose, lyFooter, photoView,
          tvPyq, tvQq, tvSaveImage, tvWx);
    }
    // Builds the message from the id's resource name rather than its integer value, so the error
    // reads as an id entry instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
