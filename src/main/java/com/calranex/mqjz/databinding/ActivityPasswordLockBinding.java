/*
 * Gives typed access to the views of the activity_password_lock layout, so callers do not look
 * each view up by ID. Both inflate methods inflate that layout and then pass its root to bind;
 * bind can also be called on a view that already holds the layout. bind looks up fourteen required
 * views in a fixed order and builds the object only when all of them are present. If one is
 * absent, it throws and names the first ID it could not find. The root and every field are set
 * once by the private constructor and never change.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.widget.YaTextView;

public final class ActivityPasswordLockBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot. It is the same view that was passed to bind,
   * cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final FlexboxLayout llChange;

  @NonNull
  public final LinearLayout llEfficientType;

  @NonNull
  public final FlexboxLayout llFingerprint;

  @NonNull
  public final LinearLayout llMoreSetting;

  @NonNull
  public final FlexboxLayout llPasswordLock;

  @NonNull
  public final LinearLayout llSafeType;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final ConstraintLayout page;

  @NonNull
  public final RadioButton rbEfficient;

  @NonNull
  public final RadioButton rbSafe;

  @NonNull
  public final MaterialSwitch swFingerprint;

  @NonNull
  public final MaterialSwitch swPasswordLock;

  @NonNull
  public final YaTextView tvTitle;

  private ActivityPasswordLockBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout header, @NonNull FlexboxLayout llChange,
      @NonNull LinearLayout llEfficientType, @NonNull FlexboxLayout llFingerprint,
      @NonNull LinearLayout llMoreSetting, @NonNull FlexboxLayout llPasswordLock,
      @NonNull LinearLayout llSafeType, @NonNull LinearLayout llType, @NonNull ConstraintLayout page,
      @NonNull RadioButton rbEfficient, @NonNull RadioButton rbSafe,
      @NonNull MaterialSwitch swFingerprint, @NonNull MaterialSwitch swPasswordLock,
      @NonNull YaTextView tvTitle) {
    this.rootView = rootView;
    this.header = header;
    this.llChange = llChange;
    this.llEfficientType = llEfficientType;
    this.llFingerprint = llFingerprint;
    this.llMoreSetting = llMoreSetting;
    this.llPasswordLock = llPasswordLock;
    this.llSafeType = llSafeType;
    this.llType = llType;
    this.page = page;
    this.rbEfficient = rbEfficient;
    this.rbSafe = rbSafe;
    this.swFingerprint = swFingerprint;
    this.swPasswordLock = swPasswordLock;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordLockBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the layout's root is created without layout params from a parent
    // and its own layout_ attributes have nothing to apply to. Use the three-argument form when
    // those attributes must take effect.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching through it would return the
    // parent instead of the layout's root. Passing parent here still lets the root get layout
    // params that suit that parent.
    View root = inflater.inflate(R.layout.activity_password_lock, parent, false);
    // With attachToParent true, parent must not be null, because the next line calls addView on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Returns the binding for the inflated root, not for the parent, whether or not the root was
    // attached.
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordLockBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // id is assigned before each lookup, so after a break it still holds the ID that failed. For
      // example, if header is found but ll_change is not, the break leaves id equal to
      // R.id.ll_change and the error names that view.
      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ll_change;
      FlexboxLayout llChange = ViewBindings.findChildViewById(rootView, id);
      if (llChange == null) {
        break missingId;
      }

      id = R.id.ll_efficient_type;
      LinearLayout llEfficientType = ViewBindings.findChildViewById(rootView, id);
      if (llEfficientType == null) {
        break missingId;
      }

      id = R.id.ll_fingerprint;
      FlexboxLayout llFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (llFingerprint == null) {
        break missingId;
      }

      id = R.id.ll_more_setting;
      LinearLayout llMoreSetting = ViewBindings.findChildViewById(rootView, id);
      if (llMoreSetting == null) {
        break missingId;
      }

      id = R.id.ll_password_lock;
      FlexboxLayout llPasswordLock = ViewBindings.findChildViewById(rootView, id);
      if (llPasswordLock == null) {
        break missingId;
      }

      id = R.id.ll_safe_type;
      LinearLayout llSafeType = ViewBindings.findChildViewById(rootView, id);
      if (llSafeType == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout llType = ViewBindings.findChildViewById(rootView, id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.page;
      ConstraintLayout page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.rb_efficient;
      RadioButton rbEfficient = ViewBindings.findChildViewById(rootView, id);
      if (rbEfficient == null) {
        break missingId;
      }

      id = R.id.rb_safe;
      RadioButton rbSafe = ViewBindings.findChildViewById(rootView, id);
      if (rbSafe == null) {
        break missingId;
      }

      id = R.id.sw_fingerprint;
      MaterialSwitch swFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (swFingerprint == null) {
        break missingId;
      }

      id = R.id.sw_password_lock;
      MaterialSwitch swPasswordLock = ViewBindings.findChildViewById(rootView, id);
      if (swPasswordLock == null) {
        break missingId;
      }

      id = R.id.tv_title;
      YaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout. Any other root type fails here
      // with a ClassCastException, even after all fourteen children were found.
      return new ActivityPasswordLockBinding((FrameLayout) rootView, header, llChange,
          llEfficientType, llFingerprint, llMoreSetting, llPasswordLock, llSafeType, llType, page,
          rbEfficient, rbSafe, swFingerprint, swPasswordLock, tvTitle);
    }
    // Reached only by a break out of the labelled block. getResourceName turns the numeric ID into
    // a readable name of the form package:type/entry for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
