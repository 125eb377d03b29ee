/*
 * Gives typed access to the views of the activity_bill_import layout: the start-import button, the
 * import and platform-type rows, the file-info, how-to-get-file, platform-type and title texts,
 * and the header and page layouts. Both inflate overloads inflate the layout and hand the root to
 * bind. bind resolves all nine children before the private constructor stores them, so an existing
 * binding always has every field set.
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

public final class ActivityBillImportBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final YaButton btStartImport;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final LinearLayout llImport;

  @NonNull
  public final LinearLayout llPlatformType;

  @NonNull
  public final ConstraintLayout page;

  @NonNull
  public final YaTextView tvFileInfo;

  @NonNull
  public final YaTextView tvHowToGetFile;

  @NonNull
  public final YaTextView tvPlatformType;

  @NonNull
  public final YaTextView tvTitle;

  /**
   * Private and called only from bind once all nine views are known, which is what lets every
   * field be final and non-null.
   */
  private ActivityBillImportBinding(@NonNull FrameLayout rootView,
      @NonNull YaButton btStartImport, @NonNull ConstraintLayout header,
      @NonNull LinearLayout llImport, @NonNull LinearLayout llPlatformType,
      @NonNull ConstraintLayout page, @NonNull YaTextView tvFileInfo,
      @NonNull YaTextView tvHowToGetFile, @NonNull YaTextView tvPlatformType,
      @NonNull YaTextView tvTitle) {
    this.rootView = rootView;
    this.btStartImport = btStartImport;
    this.header = header;
    this.llImport = llImport;
    this.llPlatformType = llPlatformType;
    this.page = page;
    this.tvFileInfo = tvFileInfo;
    this.tvHowToGetFile = tvHowToGetFile;
    this.tvPlatformType = tvPlatformType;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument inflate with a null parent and no attach. The caller is
   * responsible for placing getRoot in a view hierarchy.
   */
  @NonNull
  public static ActivityBillImportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater always gets false for attach, so parent serves only for layout params. When
   * attachToParent is true, addView attaches the root, and a null parent at that point throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityBillImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bill_import, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Called after any attach, so a failed lookup leaves the root already inside parent while the
    // exception propagates.
    return bind(root);
  }

  /**
   * Walks bt_start_import, header, ll_import, ll_platform_type, page, tv_file_info,
   * tv_how_to_get_file, tv_platform_type and tv_title in that order. It uses
   * ViewBindings.findChildViewById, which looks only below rootView, and breaks out at the first
   * null.
   */
  @NonNull
  public static ActivityBillImportBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception below.
    int id;
    missingId: {
      id = R.id.bt_start_import;
      YaButton btStartImport = ViewBindings.findChildViewById(rootView, id);
      if (btStartImport == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ll_import;
      LinearLayout llImport = ViewBindings.findChildViewById(rootView, id);
      if (llImport == null) {
        break missingId;
      }

      id = R.id.ll_platform_type;
      LinearLayout llPlatformType = ViewBindings.findChildViewById(rootView, id);
      if (llPlatformType == null) {
        break missingId;
      }

      id = R.id.page;
      ConstraintLayout page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.tv_file_info;
      YaTextView tvFileInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFileInfo == null) {
        break missingId;
      }

      id = R.id.tv_how_to_get_file;
      YaTextView tvHowToGetFile = ViewBindings.findChildViewById(rootView, id);
      if (tvHowToGetFile == null) {
        break missingId;
      }

      id = R.id.tv_platform_type;
      YaTextView tvPlatformType = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatformType == null) {
        break missingId;
      }

      id = R.id.tv_title;
      YaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All nine lookups have succeeded here. The cast to FrameLayout throws ClassCastException if
      // the root view has another type.
      return new ActivityBillImportBinding((FrameLayout) rootView, btStartImport, header, llImport,
          llPlatformType, page, tvFileInfo, tvHowToGetFile, tvPlatformType, tvTitle);
    }
    // For example, if only tv_title is missing, the eight earlier lookups succeed and id is
    // R.id.tv_title. The message then names it as a package:type/entry string ending in
    // id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
