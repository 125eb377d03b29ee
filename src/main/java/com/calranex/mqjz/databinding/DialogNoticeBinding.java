/*
 * Binds the dialog_notice layout, whose root is a LinearLayout rather than the FrameLayout used by
 * the other dialog bindings here. It holds two YaButtons, two ImageViews, a LinearLayout, a
 * FrameLayout and two YaTextViews. inflate builds the tree. bind resolves all eight children in a
 * fixed order and throws NullPointerException naming the first missing ID. getRoot returns the
 * LinearLayout type, so callers need no cast.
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
import com.calranex.mqjz.ui.widget.YaButton;
import com.calranex.mqjz.ui.widget.YaTextView;

public final class DialogNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final YaButton btCancel;

  @NonNull
  public final YaButton btConfirm;

  @NonNull
  public final ImageView ivNoticeDialogClose;

  @NonNull
  public final ImageView ivNoticeDialogCover;

  @NonNull
  public final LinearLayout llImage;

  /**
   * Declared as FrameLayout; bind assigns the lookup result to this type, so a view with this ID
   * of an unrelated type would throw ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final FrameLayout llNotice;

  @NonNull
  public final YaTextView tvContent;

  @NonNull
  public final YaTextView tvTitle;

  @NonNull
  public static DialogNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; attaching happens through
    // addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoticeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and the first break skips the rest, so a layout missing both
    // iv_notice_dialog_cover and tv_title reports only iv_notice_dialog_cover.
    missingId: {
      id = R.id.bt_cancel;
      YaButton btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_confirm;
      YaButton btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.iv_notice_dialog_close;
      ImageView ivNoticeDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivNoticeDialogClose == null) {
        break missingId;
      }

      id = R.id.iv_notice_dialog_cover;
      ImageView ivNoticeDialogCover = ViewBindings.findChildViewById(rootView, id);
      if (ivNoticeDialogCover == null) {
        break missingId;
      }

      id = R.id.ll_image;
      LinearLayout llImage = ViewBindings.findChildViewById(rootView, id);
      if (llImage == null) {
        break missingId;
      }

      id = R.id.ll_notice;
      FrameLayout llNotice = ViewBindings.findChildViewById(rootView, id);
      if (llNotice == null) {
        break missingId;
      }

      id = R.id.tv_content;
      YaTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      YaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout to match getRoot's return type; a root of any other type
      // throws ClassCastException, and only after all eight lookups have succeeded.
      return new DialogNoticeBinding((LinearLayout) rootView, btCancel, btConfirm,
          ivNoticeDialogClose, ivNoticeDialogCover, llImage, llNotice, tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Private, so only bind builds instances, and every argument has already been checked non-null
   * there.
   */
  private DialogNoticeBinding(@NonNull LinearLayout rootView, @NonNull YaButton btCancel,
      @NonNull YaButton btConfirm, @NonNull ImageView ivNoticeDialogClose,
      @NonNull ImageView ivNoticeDialogCover, @NonNull LinearLayout llImage,
      @NonNull FrameLayout llNotice, @NonNull YaTextView tvContent,
      @NonNull YaTextView tvTitle) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btConfirm = btConfirm;
    this.ivNoticeDialogClose = ivNoticeDialogClose;
    this.ivNoticeDialogCover = ivNoticeDialogCover;
    this.llImage = llImage;
    this.llNotice = llNotice;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
