/*
 * Exposes the views of the app-widget screen layout as typed fields: a header, three ImageViews, a
 * NestedScrollView container and a title. Inflation through either inflate overload always goes on
 * to bind, which checks each id in turn and builds the binding only if all six children exist.
 * Otherwise it throws with the missing id's resource name. The root is a ConstraintLayout and is
 * reachable only through getRoot.
 */
package com.zenvonor.miaoqian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvonor.miaoqian.AppResources;
import com.zenvonor.miaoqian.ui.widget.YaTextView;

public final class ActivityAppWidgetBinding implements ViewBinding {
  /**
   * Private so that callers reach the root only through getRoot, typed as ConstraintLayout by the
   * cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView ivQuery;

  @NonNull
  public final ImageView ivWidgetBillInfo;

  @NonNull
  public final ImageView ivWidgetRecord;

  @NonNull
  public final NestedScrollView lyContainer;

  @NonNull
  public final YaTextView tvTitle;

  private ActivityAppWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout header, @NonNull ImageView ivQuery,
      @NonNull ImageView ivWidgetBillInfo, @NonNull ImageView ivWidgetRecord,
      @NonNull NestedScrollView lyContainer, @NonNull YaTextView tvTitle) {
    this.rootView = rootView;
    this.header = header;
    this.ivQuery = ivQuery;
    this.ivWidgetBillInfo = ivWidgetBillInfo;
    this.ivWidgetRecord = ivWidgetRecord;
    this.lyContainer = lyContainer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut that delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so inflate returns the layout's own root. Attaching, when
    // asked for, is done by the addView call, which needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.activity_app_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppWidgetBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // The block exits with break at the first missing view. Because id was set just before that
    // lookup, the code after the block can name exactly which view was absent.
    missingId: {
      id = AppResources.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = AppResources.id.iv_query;
      ImageView ivQuery = ViewBindings.findChildViewById(rootView, id);
      if (ivQuery == null) {
        break missingId;
      }

      id = AppResources.id.iv_widget_bill_info;
      ImageView ivWidgetBillInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivWidgetBillInfo == null) {
        break missingId;
      }

      id = AppResources.id.iv_widget_record;
      ImageView ivWidgetRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivWidgetRecord == null) {
        break missingId;
      }

      id = AppResources.id.ly_container;
      // Looked up like the others even though it is a scrolling container. It must be a descendant
      // of the root, not the root itself, for findChildViewById to find it.
      NestedScrollView lyContainer = ViewBindings.findChildViewById(rootView, id);
      if (lyContainer == null) {
        break missingId;
      }

      id = AppResources.id.tv_title;
      YaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only when every lookup above returned non-null. The cast assumes the layout's root is
      // a ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityAppWidgetBinding((ConstraintLayout) rootView, header, ivQuery,
          ivWidgetBillInfo, ivWidgetRecord, lyContainer, tvTitle);
    }
    // Converts the numeric id to a name such as one ending in ":id/iv_query", so the
    // NullPointerException message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
