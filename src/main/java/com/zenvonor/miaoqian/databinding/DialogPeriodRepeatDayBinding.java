/*
 * Binds the dialog_period_repeat_day layout: cancel and confirm Buttons, an EditText, a
 * SectionHeader and a YaTextView under a FrameLayout root. Either inflate overload produces a root
 * and hands it to bind. bind checks the five children in a fixed order and builds the instance
 * only from a complete set. Fields are final and non-null, so code holding an instance can use
 * every view without checks.
 */
package com.zenvonor.miaoqian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvonor.miaoqian.AppResources;
import com.zenvonor.miaoqian.ui.widget.YaTextView;
import com.zenvonor.miaoqian.ui.widget.section.SectionHeader;

public final class DialogPeriodRepeatDayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btConfirm;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final SectionHeader header;

  @NonNull
  public final YaTextView tvTip;

  private DialogPeriodRepeatDayBinding(@NonNull FrameLayout rootView, @NonNull Button btCancel,
      @NonNull Button btConfirm, @NonNull EditText etInput, @NonNull SectionHeader header,
      @NonNull YaTextView tvTip) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btConfirm = btConfirm;
    this.etInput = etInput;
    this.header = header;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPeriodRepeatDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is returned detached and without layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPeriodRepeatDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so root is always the layout root that bind needs. addView
    // then attaches it when asked, which requires a non-null parent.
    View root = inflater.inflate(AppResources.layout.dialog_period_repeat_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPeriodRepeatDayBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required view is missing.
    int id;
    missingId: {
      id = AppResources.id.bt_cancel;
      Button btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = AppResources.id.bt_confirm;
      Button btConfirm = ViewBindings.findChildViewById(rootView, id);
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

      id = AppResources.id.tv_tip;
      YaTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only after all five lookups pass; the root must be a FrameLayout for this cast.
      return new DialogPeriodRepeatDayBinding((FrameLayout) rootView, btCancel, btConfirm, etInput,
          header, tvTip);
    }
    // id is the ID whose lookup failed. For example, if tv_tip is missing and the other four are
    // present, its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
