/*
 * Binds the accessibility-help layout, returning typed references to two ConstraintLayouts and a
 * title YaTextView under a FrameLayout root. inflate builds the tree and hands it to bind. bind
 * checks three ids in turn and either returns the filled binding or throws naming the first absent
 * id.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.widget.YaTextView;

public final class ActivityAccessibilityHelpBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout accessibilityHelp;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final YaTextView tvTitle;

  private ActivityAccessibilityHelpBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout accessibilityHelp, @NonNull ConstraintLayout header,
      @NonNull YaTextView tvTitle) {
    this.rootView = rootView;
    this.accessibilityHelp = accessibilityHelp;
    this.header = header;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the view bind was given, already cast to FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root's layout_* attributes are not turned into layout params, and the
   * view stays detached.
   */
  @NonNull
  public static ActivityAccessibilityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccessibilityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the layout root itself comes back; attaching, when asked, is
    // done by the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_accessibility_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccessibilityHelpBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Checks run accessibility_help, header, tv_title; only the first missing one reaches the
    // message.
    missingId: {
      id = R.id.accessibility_help;
      ConstraintLayout accessibilityHelp = ViewBindings.findChildViewById(rootView, id);
      if (accessibilityHelp == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.tv_title;
      YaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The FrameLayout cast holds only if the layout's top element is a FrameLayout.
      return new ActivityAccessibilityHelpBinding((FrameLayout) rootView, accessibilityHelp, header,
          tvTitle);
    }
    // id is left at the failed lookup, so the resource name in the message points at that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
