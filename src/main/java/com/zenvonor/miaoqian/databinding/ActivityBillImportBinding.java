/*
 * Binds the activity_bill_import layout. inflate passes the inflated root to bind, which finds
 * header and tv_title by ID and wraps them with the root. The root also serves as main, so main
 * and getRoot() return the same ConstraintLayout. If header or tv_title is missing, bind throws.
 */
package com.zenvonor.miaoqian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvonor.miaoqian.AppResources;
import com.zenvonor.miaoqian.ui.widget.YaTextView;

public final class ActivityBillImportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final YaTextView tvTitle;

  @NonNull
  public static ActivityBillImportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent only to build layout params. Attaching happens in the next step,
    // and it needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.activity_bill_import, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ActivityBillImportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout header, @NonNull ConstraintLayout main,
      @NonNull YaTextView tvTitle) {
    this.rootView = rootView;
    this.header = header;
    this.main = main;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityBillImportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AppResources.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // main is not looked up because it is the root itself, so it cannot be missing and needs no
      // null check. The cast fails if the root is not a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = AppResources.id.tv_title;
      YaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityBillImportBinding((ConstraintLayout) rootView, header, main, tvTitle);
    }
    // Since header is checked first, a layout missing both views reports header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
