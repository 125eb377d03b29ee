/*
 * Holds typed references to the views of the update dialog layout so callers can reach them
 * without doing their own lookups. Either inflate overload builds the view tree from
 * R.layout.dialog_update and hands it to bind. bind finds each required child by id in a fixed
 * order and returns an instance only when all eleven are present; otherwise it throws. The
 * constructor is private, so bind is the only path to an instance, and every public field is
 * non-null and fixed for that instance's life.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.widget.YaButton;
import com.calranex.mqjz.ui.widget.YaTextView;

public final class DialogUpdateBinding implements ViewBinding {
  /**
   * This is the top of the inflated tree, exposed only through getRoot. bind casts the passed view
   * to FrameLayout, so a layout with another root type fails there.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final YaButton btCancel;

  @NonNull
  public final YaButton btConfirm;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final YaTextView progressCurrentSize;

  @NonNull
  public final YaTextView progressText;

  @NonNull
  public final YaTextView progressTotalSize;

  @NonNull
  public final ConstraintLayout progressWrap;

  /**
   * Unlike its siblings, this is declared as a plain TextView. The view under tv_content must be
   * assignable to it, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final YaTextView tvSkipVersion;

  @NonNull
  public final YaTextView tvTitle;

  @NonNull
  public final YaTextView tvToWeb;

  private DialogUpdateBinding(@NonNull FrameLayout rootView, @NonNull YaButton btCancel,
      @NonNull YaButton btConfirm, @NonNull ProgressBar progressBar,
      @NonNull YaTextView progressCurrentSize, @NonNull YaTextView progressText,
      @NonNull YaTextView progressTotalSize, @NonNull ConstraintLayout progressWrap,
      @NonNull TextView tvContent, @NonNull YaTextView tvSkipVersion, @NonNull YaTextView tvTitle,
      @NonNull YaTextView tvToWeb) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btConfirm = btConfirm;
    this.progressBar = progressBar;
    this.progressCurrentSize = progressCurrentSize;
    this.progressText = progressText;
    this.progressTotalSize = progressTotalSize;
    this.progressWrap = progressWrap;
    this.tvContent = tvContent;
    this.tvSkipVersion = tvSkipVersion;
    this.tvTitle = tvTitle;
    this.tvToWeb = tvToWeb;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container against which to resolve the root's layout_
   * attributes, so whoever hosts the root must supply its params.
   */
  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches afterwards, so here parent only supplies
    // layout params. When attachToParent is true, parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.bt_cancel;
      // Each lookup searches below the root and the chain stops at the first null, so the order of
      // these checks decides which id is reported. For example, with bt_confirm and tv_title both
      // absent, the error names bt_confirm.
      YaButton btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_confirm;
      YaButton btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_current_size;
      YaTextView progressCurrentSize = ViewBindings.findChildViewById(rootView, id);
      if (progressCurrentSize == null) {
        break missingId;
      }

      id = R.id.progress_text;
      YaTextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.progress_total_size;
      YaTextView progressTotalSize = ViewBindings.findChildViewById(rootView, id);
      if (progressTotalSize == null) {
        break missingId;
      }

      id = R.id.progress_wrap;
      ConstraintLayout progressWrap = ViewBindings.findChildViewById(rootView, id);
      if (progressWrap == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_skip_version;
      YaTextView tvSkipVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvSkipVersion == null) {
        break missingId;
      }

      id = R.id.tv_title;
      YaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_to_web;
      YaTextView tvToWeb = ViewBindings.findChildViewById(rootView, id);
      if (tvToWeb == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded.
      return new DialogUpdateBinding((FrameLayout) rootView, btCancel, btConfirm, progressBar,
          progressCurrentSize, progressText, progressTotalSize, progressWrap, tvContent,
          tvSkipVersion, tvTitle, tvToWeb);
    }
    // id still holds the last id tried, which is the missing one. Its full resource name, such as
    // one ending in id/tv_to_web, forms the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
