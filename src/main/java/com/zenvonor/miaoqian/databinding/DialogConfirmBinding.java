/*
 * Binds the confirmation dialog layout: a FrameLayout root with cancel and confirm YaButtons and
 * content and title YaTextViews. inflate inflates the layout without letting the inflater attach
 * it and passes the root to bind. bind resolves the four children in order and throws on the first
 * one absent, naming it; otherwise it returns a binding whose fields are all set.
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
import com.zenvonor.miaoqian.ui.widget.YaButton;
import com.zenvonor.miaoqian.ui.widget.YaTextView;

public final class DialogConfirmBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final YaButton btCancel;

  @NonNull
  public final YaButton btConfirm;

  @NonNull
  public final YaTextView tvContent;

  @NonNull
  public final YaTextView tvTitle;

  /**
   * Private: bind is the only caller, and it calls only once all four views are non-null.
   */
  private DialogConfirmBinding(@NonNull FrameLayout rootView, @NonNull YaButton btCancel,
      @NonNull YaButton btConfirm, @NonNull YaTextView tvContent, @NonNull YaTextView tvTitle) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btConfirm = btConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller has to place getRoot into a container or dialog
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root bind expects. The parent,
    // if any, only provides layout parameters, and it must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(AppResources.layout.dialog_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Order is bt_cancel, bt_confirm, tv_content, tv_title. If both buttons are missing, only
    // bt_cancel is reported.
    missingId: {
      id = AppResources.id.bt_cancel;
      YaButton btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = AppResources.id.bt_confirm;
      YaButton btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = AppResources.id.tv_content;
      YaTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = AppResources.id.tv_title;
      YaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after the four lookups.
      return new DialogConfirmBinding((FrameLayout) rootView, btCancel, btConfirm, tvContent,
          tvTitle);
    }
    // Reached only through a break, so id names the lookup that failed, and the resource name goes
    // into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
