/*
 * Gives typed fields for the activity_web layout, whose root is a ConstraintLayout holding a
 * refresh button, an app bar, a toolbar and a web view. inflate hands the inflated root to bind,
 * and bind checks every required child by id before the private constructor runs, reporting the
 * first one that is missing by its resource name.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.calranex.mqjz.R;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ivRefresh;

  @NonNull
  public final AppBarLayout lyHeader;

  @NonNull
  public final MaterialToolbar lyToolBar;

  /**
   * The same object as rootView, because bind takes it from the root and does not look it up by
   * id.
   */
  @NonNull
  public final ConstraintLayout page;

  @NonNull
  public final WebView wvContent;

  private ActivityWebBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton ivRefresh,
      @NonNull AppBarLayout lyHeader, @NonNull MaterialToolbar lyToolBar,
      @NonNull ConstraintLayout page, @NonNull WebView wvContent) {
    this.rootView = rootView;
    this.ivRefresh = ivRefresh;
    this.lyHeader = lyHeader;
    this.lyToolBar = lyToolBar;
    this.page = page;
    this.wvContent = wvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here even with a parent, so bind receives the inflated root; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that could not be found.
    int id;
    missingId: {
      id = R.id.ivRefresh;
      ImageButton ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.ly_header;
      AppBarLayout lyHeader = ViewBindings.findChildViewById(rootView, id);
      if (lyHeader == null) {
        break missingId;
      }

      id = R.id.ly_tool_bar;
      MaterialToolbar lyToolBar = ViewBindings.findChildViewById(rootView, id);
      if (lyToolBar == null) {
        break missingId;
      }

      // Taken directly from rootView because findChildViewById skips the view it starts from. The
      // cast runs here, before wvContent is checked, so a root of the wrong type fails with
      // ClassCastException before a missing web view would be reported.
      ConstraintLayout page = (ConstraintLayout) rootView;

      id = R.id.wvContent;
      WebView wvContent = ViewBindings.findChildViewById(rootView, id);
      if (wvContent == null) {
        break missingId;
      }

      // Reached only after ivRefresh, lyHeader, lyToolBar and wvContent were all found.
      return new ActivityWebBinding((ConstraintLayout) rootView, ivRefresh, lyHeader, lyToolBar,
          page, wvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
