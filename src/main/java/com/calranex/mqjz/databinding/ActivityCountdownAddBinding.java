/*
 * Holds typed references to fifteen views of the activity_countdown_add layout. Creation goes
 * through bind, either directly with a root inflated elsewhere or through the inflate methods,
 * which inflate the layout and then call bind. bind looks up each id in turn and throws as soon as
 * one is missing, so a returned instance has all fields non-null; the constructor is private, so
 * no other path creates one.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.widget.YaButton;
import com.calranex.mqjz.ui.widget.YaTextView;

public final class ActivityCountdownAddBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final YaButton btSave;

  @NonNull
  public final ConstraintLayout countdownAdd;

  /**
   * A plain EditText, unlike the other text fields, which are YaTextView; bind casts the view
   * found under et_title to this type.
   */
  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView ivTypeIcon;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llRemind;

  @NonNull
  public final LinearLayout llRepeat;

  @NonNull
  public final LinearLayout llType;

  /**
   * MaterialSwitch comes from the Material Components library; the view under switch_pinned must
   * be of that class for bind to succeed.
   */
  @NonNull
  public final MaterialSwitch switchPinned;

  @NonNull
  public final YaTextView tvDate;

  @NonNull
  public final YaTextView tvRemindTime;

  @NonNull
  public final YaTextView tvRepeat;

  @NonNull
  public final YaTextView tvTitle;

  @NonNull
  public final YaTextView tvType;

  /**
   * Called only from bind once all lookups have returned non-null views; it stores them as given.
   */
  private ActivityCountdownAddBinding(@NonNull FrameLayout rootView, @NonNull YaButton btSave,
      @NonNull ConstraintLayout countdownAdd, @NonNull EditText etTitle,
      @NonNull ConstraintLayout header, @NonNull ImageView ivTypeIcon, @NonNull LinearLayout llDate,
      @NonNull LinearLayout llRemind, @NonNull LinearLayout llRepeat, @NonNull LinearLayout llType,
      @NonNull MaterialSwitch switchPinned, @NonNull YaTextView tvDate,
      @NonNull YaTextView tvRemindTime, @NonNull YaTextView tvRepeat, @NonNull YaTextView tvTitle,
      @NonNull YaTextView tvType) {
    this.rootView = rootView;
    this.btSave = btSave;
    this.countdownAdd = countdownAdd;
    this.etTitle = etTitle;
    this.header = header;
    this.ivTypeIcon = ivTypeIcon;
    this.llDate = llDate;
    this.llRemind = llRemind;
    this.llRepeat = llRepeat;
    this.llType = llType;
    this.switchPinned = switchPinned;
    this.tvDate = tvDate;
    this.tvRemindTime = tvRemindTime;
    this.tvRepeat = tvRepeat;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the root held since bind; it is the view to add to the screen.
    return rootView;
  }

  @NonNull
  public static ActivityCountdownAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCountdownAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false makes layout params fit parent while inflate returns the new
    // root; true would return parent instead and bind would look in the wrong tree.
    View root = inflater.inflate(R.layout.activity_countdown_add, parent, false);
    // parent must be non-null when this is true, since addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required id under rootView in field order; an id matching only rootView itself
   * is not found, because the search starts at its children.
   */
  @NonNull
  public static ActivityCountdownAddBinding bind(@NonNull View rootView) {
    // The first view that cannot be found leaves the block with its id in "id".
    int id;
    missingId: {
      // Assigning id before the lookup is what lets the code after the block report which view was
      // missing.
      id = R.id.bt_save;
      // A view with this id but of a class other than YaButton throws ClassCastException here
      // rather than returning null.
      YaButton btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.countdown_add;
      ConstraintLayout countdownAdd = ViewBindings.findChildViewById(rootView, id);
      if (countdownAdd == null) {
        break missingId;
      }

      id = R.id.et_title;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_type_icon;
      ImageView ivTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeIcon == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.ll_remind;
      LinearLayout llRemind = ViewBindings.findChildViewById(rootView, id);
      if (llRemind == null) {
        break missingId;
      }

      id = R.id.ll_repeat;
      LinearLayout llRepeat = ViewBindings.findChildViewById(rootView, id);
      if (llRepeat == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout llType = ViewBindings.findChildViewById(rootView, id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.switch_pinned;
      // Same pattern for the switch; a plain platform Switch under this id would fail the cast,
      // not pass as null.
      MaterialSwitch switchPinned = ViewBindings.findChildViewById(rootView, id);
      if (switchPinned == null) {
        break missingId;
      }

      id = R.id.tv_date;
      YaTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_remind_time;
      YaTextView tvRemindTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindTime == null) {
        break missingId;
      }

      id = R.id.tv_repeat;
      YaTextView tvRepeat = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeat == null) {
        break missingId;
      }

      id = R.id.tv_title;
      YaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      YaTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after all fifteen children were found.
      return new ActivityCountdownAddBinding((FrameLayout) rootView, btSave, countdownAdd, etTitle,
          header, ivTypeIcon, llDate, llRemind, llRepeat, llType, switchPinned, tvDate,
          tvRemindTime, tvRepeat, tvTitle, tvType);
    }
    // getResourceName maps the failing id to a name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException; no partially bound object is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
