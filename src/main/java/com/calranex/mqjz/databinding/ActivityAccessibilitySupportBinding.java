/*
 * Binds the accessibility-support layout, returning typed references to two ConstraintLayouts, two
 * LinearLayout rows and a title YaTextView under a FrameLayout root. inflate creates the tree from
 * R.layout.activity_accessibility_support and passes it to bind. bind resolves the five ids in
 * order, returning the binding or throwing on the first missing one.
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
import com.calranex.mqjz.ui.widget.YaTextView;

public final class ActivityAccessibilitySupportBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout accessibilitySupport;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final LinearLayout llHelp;

  @NonNull
  public final LinearLayout llSupport;

  @NonNull
  public final YaTextView tvTitle;

  private ActivityAccessibilitySupportBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout accessibilitySupport, @NonNull ConstraintLayout header,
      @NonNull LinearLayout llHelp, @NonNull LinearLayout llSupport, @NonNull YaTextView tvTitle) {
    this.rootView = rootView;
    this.accessibilitySupport = accessibilitySupport;
    this.header = header;
    this.llHelp = llHelp;
    this.llSupport = llSupport;
    this.tvTitle = tvTitle;
  }

  /**
   * The same object bind was given; nothing is looked up again.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root's layout_* attributes are dropped and the view stays detached.
   */
  @NonNull
  public static ActivityAccessibilitySupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccessibilitySupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root is what bind receives; when attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_accessibility_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccessibilitySupportBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Order is accessibility_support, header, ll_help, ll_support, tv_title; with ll_help and
    // tv_title both absent, ll_help is reported.
    missingId: {
      id = R.id.accessibility_support;
      ConstraintLayout accessibilitySupport = ViewBindings.findChildViewById(rootView, id);
      if (accessibilitySupport == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ll_help;
      LinearLayout llHelp = ViewBindings.findChildViewById(rootView, id);
      if (llHelp == null) {
        break missingId;
      }

      id = R.id.ll_support;
      LinearLayout llSupport = ViewBindings.findChildViewById(rootView, id);
      if (llSupport == null) {
        break missingId;
      }

      id = R.id.tv_title;
      YaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only when all five lookups returned views, and relies on the root being a FrameLayout
      // for the cast.
      return new ActivityAccessibilitySupportBinding((FrameLayout) rootView, accessibilitySupport,
          header, llHelp, llSupport, tvTitle);
    }
    // id still refers to the failed lookup, so the thrown message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
