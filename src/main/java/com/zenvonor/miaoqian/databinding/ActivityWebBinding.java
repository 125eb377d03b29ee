/*
 * Binds the four child views of the activity_web layout, an ImageButton, an AppBarLayout, a
 * MaterialToolbar and a WebView, to typed fields using ids from AppResources. inflate builds the
 * tree and optionally attaches it before calling bind. bind throws a NullPointerException naming
 * the first missing id, or else constructs the binding with the ConstraintLayout root.
 */
package com.zenvonor.miaoqian.databinding;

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
import com.zenvonor.miaoqian.AppResources;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ivRefresh;

  @NonNull
  public final AppBarLayout lyHeader;

  @NonNull
  public final MaterialToolbar lyToolBar;

  @NonNull
  public final WebView wvContent;

  private ActivityWebBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton ivRefresh,
      @NonNull AppBarLayout lyHeader, @NonNull MaterialToolbar lyToolBar,
      @NonNull WebView wvContent) {
    this.rootView = rootView;
    this.ivRefresh = ivRefresh;
    this.lyHeader = lyHeader;
    this.lyToolBar = lyToolBar;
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
    // Passing parent here only shapes layout parameters; the inflater does not attach the view.
    View root = inflater.inflate(AppResources.layout.activity_web, parent, false);
    // A true value requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break jumps past the return to the error code, leaving id at the failed lookup; if
    // ly_header is absent, ly_tool_bar and wvContent are never searched.
    missingId: {
      id = AppResources.id.ivRefresh;
      ImageButton ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = AppResources.id.ly_header;
      AppBarLayout lyHeader = ViewBindings.findChildViewById(rootView, id);
      if (lyHeader == null) {
        break missingId;
      }

      id = AppResources.id.ly_tool_bar;
      MaterialToolbar lyToolBar = ViewBindings.findChildViewById(rootView, id);
      if (lyToolBar == null) {
        break missingId;
      }

      id = AppResources.id.wvContent;
      WebView wvContent = ViewBindings.findChildViewById(rootView, id);
      if (wvContent == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout root is not a ConstraintLayout.
      return new ActivityWebBinding((ConstraintLayout) rootView, ivRefresh, lyHeader, lyToolBar,
          wvContent);
    }
    // Turns the int id into a name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
