/*
 * Gives typed access to the views of the adapter_export_record_item layout: a LinearLayout root
 * holding three YaButton actions (delete, open, share) and two YaTextView labels for the name and
 * the last-modified text. Callers either inflate the layout through one of the inflate overloads,
 * both of which end in bind, or pass an already inflated root straight to bind. bind resolves
 * every child by id once and keeps them in final fields, so later access needs no lookups, and a
 * layout lacking any of these ids fails at bind time rather than on first use.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.widget.YaButton;
import com.calranex.mqjz.ui.widget.YaTextView;

public final class AdapterExportRecordItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final YaButton btDelete;

  @NonNull
  public final YaButton btOpen;

  @NonNull
  public final YaButton btShare;

  @NonNull
  public final YaTextView tvLastModified;

  @NonNull
  public final YaTextView tvName;

  private AdapterExportRecordItemBinding(@NonNull LinearLayout rootView, @NonNull YaButton btDelete,
      @NonNull YaButton btOpen, @NonNull YaButton btShare, @NonNull YaTextView tvLastModified,
      @NonNull YaTextView tvName) {
    this.rootView = rootView;
    this.btDelete = btDelete;
    this.btOpen = btOpen;
    this.btShare = btShare;
    this.tvLastModified = tvLastModified;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterExportRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterExportRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it; attaching is
    // deferred with false and done by addView below, which throws NullPointerException if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.adapter_export_record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterExportRecordItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves
    // the block with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.bt_delete;
      YaButton btDelete = ViewBindings.findChildViewById(rootView, id);
      if (btDelete == null) {
        break missingId;
      }

      id = R.id.bt_open;
      YaButton btOpen = ViewBindings.findChildViewById(rootView, id);
      if (btOpen == null) {
        break missingId;
      }

      id = R.id.bt_share;
      YaButton btShare = ViewBindings.findChildViewById(rootView, id);
      if (btShare == null) {
        break missingId;
      }

      id = R.id.tv_last_modified;
      YaTextView tvLastModified = ViewBindings.findChildViewById(rootView, id);
      if (tvLastModified == null) {
        break missingId;
      }

      id = R.id.tv_name;
      YaTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast requires a LinearLayout root, and
      // any other root type throws ClassCastException here.
      return new AdapterExportRecordItemBinding((LinearLayout) rootView, btDelete, btOpen, btShare,
          tvLastModified, tvName);
    }
    // Turns the numeric id into its resource name for the message; with bt_open and bt_share both
    // absent, only bt_open is reported, because the checks run in field order and stop at the
    // first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
