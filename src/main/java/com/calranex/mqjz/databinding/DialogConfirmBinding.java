/*
 * Binds the dialog_confirm layout to typed fields: a FrameLayout root with cancel and confirm
 * YaButtons and content and title YaTextViews. All four come from bind, which the inflate
 * overloads call after inflating; the private constructor only stores them, so every instance has
 * all four views non-null.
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
import com.calranex.mqjz.ui.widget.YaButton;
import com.calranex.mqjz.ui.widget.YaTextView;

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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below returns the inflated root rather than the
    // parent.
    View root = inflater.inflate(R.layout.dialog_confirm, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmBinding bind(@NonNull View rootView) {
    int id;
    // Four lookups in a fixed order: bt_cancel, bt_confirm, tv_content, tv_title; the first null
    // breaks out with id naming it, so a layout missing both buttons reports bt_cancel.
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

      // Casting rootView to FrameLayout throws ClassCastException if the layout's root is another
      // type.
      return new DialogConfirmBinding((FrameLayout) rootView, btCancel, btConfirm, tvContent,
          tvTitle);
    }
    // id still holds the failing lookup; getResourceName resolves it for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
