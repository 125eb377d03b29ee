/*
 * Binds the bill-export layout, which has only a header, a title text view and its
 * ConstraintLayout root. The inflate overloads build AppResources.layout.activity_bill_export and
 * pass its root to bind, which looks up the two children by id and fills the final fields. The
 * field main is the root itself, so it needs no lookup.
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

public final class ActivityBillExportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout header;

  /**
   * The same object as rootView. It is taken by casting the root, because the child search in bind
   * does not examine the root view.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final YaTextView tvTitle;

  private ActivityBillExportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout header, @NonNull ConstraintLayout main,
      @NonNull YaTextView tvTitle) {
    this.rootView = rootView;
    this.header = header;
    this.main = main;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillExportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params. attachToParent true adds the root with addView
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.activity_bill_export, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillExportBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = AppResources.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The cast runs after the header check but before the title lookup, so a wrong root type
      // throws ClassCastException even if tv_title is also absent.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = AppResources.id.tv_title;
      YaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityBillExportBinding((ConstraintLayout) rootView, header, main, tvTitle);
    }
    // Runs only after a break and uses the id of the lookup that failed to build the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
