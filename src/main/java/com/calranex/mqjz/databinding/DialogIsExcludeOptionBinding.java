/*
 * Builds the dialog_is_exclude_option layout and holds typed references to six of its views plus
 * the root FrameLayout. The inflate overloads create the view tree and pass its root to bind. bind
 * can also be called directly on a tree inflated elsewhere. It looks up each required child by ID
 * in a fixed order and throws on the first one absent. The fields never change after construction.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.widget.YaButton;
import com.calranex.mqjz.ui.widget.section.SectionHeader;

public final class DialogIsExcludeOptionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final YaButton btCancel;

  @NonNull
  public final YaButton btConfirm;

  @NonNull
  public final SectionHeader header;

  @NonNull
  public final RadioGroup llRadio;

  @NonNull
  public final RadioButton radioExclude;

  @NonNull
  public final RadioButton radioInclude;

  @NonNull
  public static DialogIsExcludeOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIsExcludeOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so a non-null parent can supply layout parameters without adding the
    // view; addView below attaches it only on request, and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_is_exclude_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIsExcludeOptionBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump past the constructor call; because id is set just
    // before each lookup, it still holds the ID that was not found when control lands below.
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

      id = R.id.header;
      SectionHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ll_radio;
      RadioGroup llRadio = ViewBindings.findChildViewById(rootView, id);
      if (llRadio == null) {
        break missingId;
      }

      id = R.id.radio_exclude;
      RadioButton radioExclude = ViewBindings.findChildViewById(rootView, id);
      if (radioExclude == null) {
        break missingId;
      }

      id = R.id.radio_include;
      RadioButton radioInclude = ViewBindings.findChildViewById(rootView, id);
      if (radioInclude == null) {
        break missingId;
      }

      return new DialogIsExcludeOptionBinding((FrameLayout) rootView, btCancel, btConfirm, header,
          llRadio, radioExclude, radioInclude);
    }
    // getResourceName turns the numeric ID into its full resource name for the message, e.g. one
    // ending in id/bt_confirm when bt_cancel was found but bt_confirm was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private DialogIsExcludeOptionBinding(@NonNull FrameLayout rootView, @NonNull YaButton btCancel,
      @NonNull YaButton btConfirm, @NonNull SectionHeader header, @NonNull RadioGroup llRadio,
      @NonNull RadioButton radioExclude, @NonNull RadioButton radioInclude) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btConfirm = btConfirm;
    this.header = header;
    this.llRadio = llRadio;
    this.radioExclude = radioExclude;
    this.radioInclude = radioInclude;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
