/*
 * Gives typed access to the views of the activity_bill_import_parse layout: the confirm button,
 * the source-platform row and text, the bill name and bill size texts, the title, and the header
 * and page layouts. The inflate overloads inflate the layout and delegate to bind. bind needs all
 * eight children to exist under the FrameLayout root before the private constructor runs, and
 * throws naming the first id it cannot find.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.widget.YaButton;
import com.calranex.mqjz.ui.widget.YaTextView;

public final class ActivityBillImportParseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final YaButton btConfirm;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final LinearLayout llSourcePlatform;

  @NonNull
  public final ConstraintLayout page;

  @NonNull
  public final YaTextView tvBillName;

  @NonNull
  public final YaTextView tvBillSize;

  @NonNull
  public final YaTextView tvSourcePlatform;

  @NonNull
  public final YaTextView tvTitle;

  private ActivityBillImportParseBinding(@NonNull FrameLayout rootView,
      @NonNull YaButton btConfirm, @NonNull ConstraintLayout header,
      @NonNull LinearLayout llSourcePlatform, @NonNull ConstraintLayout page,
      @NonNull YaTextView tvBillName, @NonNull YaTextView tvBillSize,
      @NonNull YaTextView tvSourcePlatform, @NonNull YaTextView tvTitle) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.header = header;
    this.llSourcePlatform = llSourcePlatform;
    this.page = page;
    this.tvBillName = tvBillName;
    this.tvBillSize = tvBillSize;
    this.tvSourcePlatform = tvSourcePlatform;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Null parent and no attach: the root's layout attributes yield no layout params, and attaching
   * getRoot is left to the caller.
   */
  @NonNull
  public static ActivityBillImportParseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater's own attach is always off, and attaching happens by addView when attachToParent
   * is true. That case needs a non-null parent, and bind then runs after the view is already
   * attached.
   */
  @NonNull
  public static ActivityBillImportParseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bill_import_parse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Tries bt_confirm, header, ll_source_platform, page, tv_bill_name, tv_bill_size,
   * tv_source_platform and tv_title in order. A null result breaks out of the labeled block with
   * id still set, so later views are not searched.
   */
  @NonNull
  public static ActivityBillImportParseBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception below.
    int id;
    missingId: {
      id = R.id.bt_confirm;
      YaButton btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ll_source_platform;
      LinearLayout llSourcePlatform = ViewBindings.findChildViewById(rootView, id);
      if (llSourcePlatform == null) {
        break missingId;
      }

      id = R.id.page;
      ConstraintLayout page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.tv_bill_name;
      YaTextView tvBillName = ViewBindings.findChildViewById(rootView, id);
      if (tvBillName == null) {
        break missingId;
      }

      id = R.id.tv_bill_size;
      YaTextView tvBillSize = ViewBindings.findChildViewById(rootView, id);
      if (tvBillSize == null) {
        break missingId;
      }

      id = R.id.tv_source_platform;
      YaTextView tvSourcePlatform = ViewBindings.findChildViewById(rootView, id);
      if (tvSourcePlatform == null) {
        break missingId;
      }

      id = R.id.tv_title;
      YaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views. The FrameLayout cast throws
      // ClassCastException for any other root type.
      return new ActivityBillImportParseBinding((FrameLayout) rootView, btConfirm, header,
          llSourcePlatform, page, tvBillName, tvBillSize, tvSourcePlatform, tvTitle);
    }
    // Example: with bt_confirm and header present but ll_source_platform missing, id is
    // R.id.ll_source_platform. getResourceName renders it as a package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
