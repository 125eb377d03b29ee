/*
 * Binds the dialog_input layout: two YaButtons, an EditText and a SectionHeader under a
 * FrameLayout root. inflate creates the tree and passes its root to bind, and bind can also be
 * called on a root built elsewhere. Lookups run in a fixed order, and only a complete set reaches
 * the private constructor. A missing view therefore shows up as an exception at bind time rather
 * than as a null field later.
 */
package com.zenvonor.miaoqian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvonor.miaoqian.AppResources;
import com.zenvonor.miaoqian.ui.widget.YaButton;
import com.zenvonor.miaoqian.ui.widget.section.SectionHeader;

public final class DialogInputBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final YaButton btCancel;

  @NonNull
  public final YaButton btConfirm;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final SectionHeader header;

  private DialogInputBinding(@NonNull FrameLayout rootView, @NonNull YaButton btCancel,
      @NonNull YaButton btConfirm, @NonNull EditText etInput, @NonNull SectionHeader header) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btConfirm = btConfirm;
    this.etInput = etInput;
    this.header = header;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. Calling addView afterwards, rather than inflating
    // with attach set, keeps the returned view the layout root, so bind searches the right tree.
    View root = inflater.inflate(AppResources.layout.dialog_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required view is missing.
    int id;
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

      id = AppResources.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = AppResources.id.header;
      SectionHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; the layout file must keep that root type for bind to
      // succeed.
      return new DialogInputBinding((FrameLayout) rootView, btCancel, btConfirm, etInput, header);
    }
    // id holds the ID of the lookup that failed. If et_input is absent, the message names
    // et_input, and header is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
