/*
 * Gives typed access to the views of the dialog_input layout: an EditText, a SectionHeader, a
 * content text and cancel and confirm buttons under a FrameLayout root. inflate creates the tree
 * and hands it to bind, which looks up the five children in order and throws on the first missing
 * one.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.widget.YaButton;
import com.calranex.mqjz.ui.widget.YaTextView;
import com.calranex.mqjz.ui.widget.section.SectionHeader;

@SuppressWarnings("all")
public final class DialogInputBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final YaButton btCancel;

  @NonNull
  public final YaButton btConfirm;

  /**
   * A plain EditText, unlike the custom button and text types; a view of another type under
   * et_input makes the assignment in bind fail with ClassCastException.
   */
  @NonNull
  public final EditText etInput;

  @NonNull
  public final SectionHeader header;

  @NonNull
  public final YaTextView tvContent;

  private DialogInputBinding(@NonNull FrameLayout rootView, @NonNull YaButton btCancel,
      @NonNull YaButton btConfirm, @NonNull EditText etInput, @NonNull SectionHeader header,
      @NonNull YaTextView tvContent) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btConfirm = btConfirm;
    this.etInput = etInput;
    this.header = header;
    this.tvContent = tvContent;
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
    // When attachToParent is true, parent must not be null, because attaching is done by addView
    // below.
    View root = inflater.inflate(R.layout.dialog_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and throw.
    int id;
    // id is set before each lookup, so a break leaves the first missing id, in the order cancel,
    // confirm, input, header, content.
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

      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.header;
      SectionHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.tv_content;
      YaTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root must be a FrameLayout for this
      // cast.
      return new DialogInputBinding((FrameLayout) rootView, btCancel, btConfirm, etInput, header,
          tvContent);
    }
    // Resolves the id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
