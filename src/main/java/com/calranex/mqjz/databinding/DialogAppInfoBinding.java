/*
 * Binds dialog_app_info: a FrameLayout root with two YaButton fields, btConfirm and btReset, and
 * two YaTextView fields, tvContent and tvTitle. Both inflate overloads route through bind, which
 * finds each child by ID under the root. It returns a binding only when all four exist and
 * otherwise throws with the name of the first missing ID.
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

public final class DialogAppInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final YaButton btConfirm;

  @NonNull
  public final YaButton btReset;

  @NonNull
  public final YaTextView tvContent;

  @NonNull
  public final YaTextView tvTitle;

  @NonNull
  public static DialogAppInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given here, so the root is neither sized by a parent's layout params nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_app_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private DialogAppInfoBinding(@NonNull FrameLayout rootView, @NonNull YaButton btConfirm,
      @NonNull YaButton btReset, @NonNull YaTextView tvContent, @NonNull YaTextView tvTitle) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.btReset = btReset;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogAppInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bt_confirm;
      // findChildViewById returns the view as the declared type, so a view with this ID that is
      // not a YaButton fails with ClassCastException rather than with the missing-view error.
      YaButton btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.bt_reset;
      YaButton btReset = ViewBindings.findChildViewById(rootView, id);
      if (btReset == null) {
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

      return new DialogAppInfoBinding((FrameLayout) rootView, btConfirm, btReset, tvContent,
          tvTitle);
    }
    // Example: with bt_confirm, bt_reset and tv_content present but tv_title missing, id is
    // R.id.tv_title here and the exception message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
