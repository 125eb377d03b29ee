/*
 * Binds the views of the countdown detail layout to typed fields so callers reach them without
 * repeated lookups. A caller either uses inflate, which inflates
 * R.layout.activity_countdown_detail and hands the root to bind, or calls bind on a root it
 * already has. bind looks up eleven views below the root in a fixed order and stops at the first
 * one it cannot find, throwing an exception that names that view's ID. The private constructor
 * runs only after every lookup succeeds, so each public field of a built binding holds a non-null
 * view.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.widget.YaTextView;

public final class ActivityCountdownDetailBinding implements ViewBinding {
  /**
   * Top-level view of the layout. bind casts it to FrameLayout, and getRoot returns it as the view
   * to display or attach.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final YaTextView btDelete;

  @NonNull
  public final YaTextView btEdit;

  @NonNull
  public final MaterialButton btSaveImage;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout countdownDetail;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final YaTextView tvCountdownTitle;

  @NonNull
  public final YaTextView tvDate;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final YaTextView tvTitle;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ActivityCountdownDetailBinding(@NonNull FrameLayout rootView, @NonNull YaTextView btDelete,
      @NonNull YaTextView btEdit, @NonNull MaterialButton btSaveImage,
      @NonNull ConstraintLayout container, @NonNull ConstraintLayout countdownDetail,
      @NonNull ConstraintLayout header, @NonNull ImageView ivBg,
      @NonNull YaTextView tvCountdownTitle, @NonNull YaTextView tvDate, @NonNull TextView tvDays,
      @NonNull YaTextView tvTitle) {
    this.rootView = rootView;
    this.btDelete = btDelete;
    this.btEdit = btEdit;
    this.btSaveImage = btSaveImage;
    this.container = container;
    this.countdownDetail = countdownDetail;
    this.header = header;
    this.ivBg = ivBg;
    this.tvCountdownTitle = tvCountdownTitle;
    this.tvDate = tvDate;
    this.tvDays = tvDays;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCountdownDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the view unattached, and the root's XML layout params are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCountdownDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A given parent only supplies layout params, and
    // the addView below does the attaching. If attachToParent is true while parent is null,
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_countdown_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCountdownDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the ID that failed. For
    // example, if bt_save_image is absent, the two lookups before it succeed and the exception
    // names bt_save_image rather than bt_edit. Any views after the missing one are never searched.
    missingId: {
      id = R.id.bt_delete;
      YaTextView btDelete = ViewBindings.findChildViewById(rootView, id);
      if (btDelete == null) {
        break missingId;
      }

      id = R.id.bt_edit;
      YaTextView btEdit = ViewBindings.findChildViewById(rootView, id);
      if (btEdit == null) {
        break missingId;
      }

      id = R.id.bt_save_image;
      MaterialButton btSaveImage = ViewBindings.findChildViewById(rootView, id);
      if (btSaveImage == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.countdown_detail;
      ConstraintLayout countdownDetail = ViewBindings.findChildViewById(rootView, id);
      if (countdownDetail == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tv_countdown_title;
      YaTextView tvCountdownTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownTitle == null) {
        break missingId;
      }

      id = R.id.tv_date;
      YaTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_days;
      TextView tvDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDays == null) {
        break missingId;
      }

      id = R.id.tv_title;
      YaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ActivityCountdownDetailBinding((FrameLayout) rootView, btDelete, btEdit,
          btSaveImage, container, countdownDetail, header, ivBg, tvCountdownTitle, tvDate, tvDays,
          tvTitle);
    }
    // Reached only through a break. getResourceName turns the numeric ID into a readable resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
