/*
 * Holds typed references to the ten views of the data sync layout, such as the auto-sync switch,
 * the upload and download rows and the last-sync-time label. inflate builds the view tree from
 * R.layout.activity_data_sync and passes its root to bind. bind resolves each view by ID in turn
 * and fails fast on the first absent one, throwing an exception that names it. A binding object
 * exists only when all ten lookups have returned a view.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.widget.YaTextView;

public final class ActivityDataSyncBinding implements ViewBinding {
  /**
   * The inflated root, assumed to be a FrameLayout by the cast in bind, and returned unchanged by
   * getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appbarlayout;

  @NonNull
  public final LinearLayout llDownloadData;

  @NonNull
  public final LinearLayout llUploadData;

  @NonNull
  public final CoordinatorLayout page;

  @NonNull
  public final MaterialSwitch swAutoSync;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final YaTextView tvLastSyncTime;

  @NonNull
  public final YaTextView tvStartDownload;

  @NonNull
  public final YaTextView tvStartUpload;

  @NonNull
  public final YaTextView tvTitle;

  /**
   * Only bind calls this, after each view has been found, so no field is ever null.
   */
  private ActivityDataSyncBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appbarlayout,
      @NonNull LinearLayout llDownloadData, @NonNull LinearLayout llUploadData,
      @NonNull CoordinatorLayout page, @NonNull MaterialSwitch swAutoSync, @NonNull Toolbar toolbar,
      @NonNull YaTextView tvLastSyncTime, @NonNull YaTextView tvStartDownload,
      @NonNull YaTextView tvStartUpload, @NonNull YaTextView tvTitle) {
    this.rootView = rootView;
    this.appbarlayout = appbarlayout;
    this.llDownloadData = llDownloadData;
    this.llUploadData = llUploadData;
    this.page = page;
    this.swAutoSync = swAutoSync;
    this.toolbar = toolbar;
    this.tvLastSyncTime = tvLastSyncTime;
    this.tvStartDownload = tvStartDownload;
    this.tvStartUpload = tvStartUpload;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDataSyncBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for an unattached view with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDataSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The view is added with addView instead,
    // which throws a NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_data_sync, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDataSyncBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID before searching, so breaking out of the block keeps the failing ID
    // in id. If sw_auto_sync is missing, for instance, the lookups for appbarlayout through page
    // succeed, the block exits, and the message names sw_auto_sync while toolbar and later views
    // are never looked up.
    missingId: {
      id = R.id.appbarlayout;
      AppBarLayout appbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarlayout == null) {
        break missingId;
      }

      id = R.id.ll_download_data;
      LinearLayout llDownloadData = ViewBindings.findChildViewById(rootView, id);
      if (llDownloadData == null) {
        break missingId;
      }

      id = R.id.ll_upload_data;
      LinearLayout llUploadData = ViewBindings.findChildViewById(rootView, id);
      if (llUploadData == null) {
        break missingId;
      }

      id = R.id.page;
      CoordinatorLayout page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.sw_auto_sync;
      MaterialSwitch swAutoSync = ViewBindings.findChildViewById(rootView, id);
      if (swAutoSync == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_last_sync_time;
      YaTextView tvLastSyncTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLastSyncTime == null) {
        break missingId;
      }

      id = R.id.tv_start_download;
      YaTextView tvStartDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDownload == null) {
        break missingId;
      }

      id = R.id.tv_start_upload;
      YaTextView tvStartUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvStartUpload == null) {
        break missingId;
      }

      id = R.id.tv_title;
      YaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException even when every
      // lookup succeeded.
      return new ActivityDataSyncBinding((FrameLayout) rootView, appbarlayout, llDownloadData,
          llUploadData, page, swAutoSync, toolbar, tvLastSyncTime, tvStartDownload, tvStartUpload,
          tvTitle);
    }
    // Only a failed lookup reaches here. The resource name gives a readable label in place of the
    // raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
