/*
 * Binds the dialog_bind_phone layout, whose root is a FrameLayout, to six typed child fields:
 * three YaButton views, two EditText fields and a SectionHeader. inflate builds the view tree and
 * hands the root to bind. bind finds each id in a fixed order and constructs the binding only when
 * all six are present; otherwise it throws, naming the first id that is absent. Reading the
 * EditText contents and handling button clicks are left to callers, which use the public fields.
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
import com.calranex.mqjz.ui.widget.section.SectionHeader;

public final class DialogBindPhoneBinding implements ViewBinding {
  /**
   * The root here is a FrameLayout, unlike the LinearLayout roots of the other dialogs, so getRoot
   * and bind's cast use that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final YaButton btCancel;

  @NonNull
  public final YaButton btCode;

  @NonNull
  public final YaButton btConfirm;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final SectionHeader header;

  /**
   * Only bind calls this, after confirming every view is non-null.
   */
  private DialogBindPhoneBinding(@NonNull FrameLayout rootView, @NonNull YaButton btCancel,
      @NonNull YaButton btCode, @NonNull YaButton btConfirm, @NonNull EditText etCode,
      @NonNull EditText etPhone, @NonNull SectionHeader header) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btCode = btCode;
    this.btConfirm = btConfirm;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.header = header;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the stored FrameLayout root.
    return rootView;
  }

  @NonNull
  public static DialogBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root while still
    // letting the parent shape its layout params.
    View root = inflater.inflate(R.layout.dialog_bind_phone, parent, false);
    // parent must not be null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must be a FrameLayout containing all six ids, or bind throws.
   */
  @NonNull
  public static DialogBindPhoneBinding bind(@NonNull View rootView) {
    // On the first missing child view, id still holds its id for the error message.
    int id;
    // A break out of this block skips the return and leads straight to the exception below.
    missingId: {
      id = R.id.bt_cancel;
      YaButton btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_code;
      YaButton btCode = ViewBindings.findChildViewById(rootView, id);
      if (btCode == null) {
        break missingId;
      }

      id = R.id.bt_confirm;
      YaButton btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.header;
      SectionHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The FrameLayout cast is made only after all lookups succeed, so a wrong root type gives
      // ClassCastException instead of the missing-view message.
      return new DialogBindPhoneBinding((FrameLayout) rootView, btCancel, btCode, btConfirm, etCode,
          etPhone, header);
    }
    // Converts the id held from the failed step into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
