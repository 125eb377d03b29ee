/*
 * Binds the dialog_data_export layout: a FrameLayout root with cancel, confirm and share
 * YaButtons, a SectionHeader and a content YaTextView. inflate creates the views and bind resolves
 * all five children by id before the private constructor stores them, so a holder never exists
 * with any field missing.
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
import com.calranex.mqjz.ui.widget.section.SectionHeader;

public final class DialogDataExportBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final YaButton btCancel;

  @NonNull
  public final YaButton btConfirm;

  @NonNull
  public final YaButton btShare;

  @NonNull
  public final SectionHeader header;

  @NonNull
  public final YaTextView tvContent;

  private DialogDataExportBinding(@NonNull FrameLayout rootView, @NonNull YaButton btCancel,
      @NonNull YaButton btConfirm, @NonNull YaButton btShare, @NonNull SectionHeader header,
      @NonNull YaTextView tvContent) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btConfirm = btConfirm;
    this.btShare = btShare;
    this.header = header;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDataExportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDataExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the root, not parent, is what bind receives; the addView below
    // does the attaching.
    View root = inflater.inflate(R.layout.dialog_data_export, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDataExportBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run bt_cancel, bt_confirm, bt_share, header, tv_content; the first null breaks out,
    // so id names that view in the message.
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

      id = R.id.bt_share;
      YaButton btShare = ViewBindings.findChildViewById(rootView, id);
      if (btShare == null) {
        break missingId;
      }

      id = R.id.header;
      // header is typed as SectionHeader, so a view with this id of another type fails at this
      // assignment with ClassCastException.
      SectionHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.tv_content;
      YaTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout, matching getRoot's return type.
      return new DialogDataExportBinding((FrameLayout) rootView, btCancel, btConfirm, btShare,
          header, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view throws NullPointerException with the resource name, not a null return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
