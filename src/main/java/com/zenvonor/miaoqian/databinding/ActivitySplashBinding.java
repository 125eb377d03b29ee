/*
 * Binds the activity_splash layout: bind finds three child views by ids from AppResources, uses
 * the root itself for splash, and throws a NullPointerException naming the first absent id.
 * inflate creates the tree, optionally adds it to a parent, then calls bind.
 */
package com.zenvonor.miaoqian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvonor.miaoqian.AppResources;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSplashGif;

  @NonNull
  public final LinearLayout lyAdBottom;

  /**
   * The root view itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout splash;

  @NonNull
  public final FrameLayout splashContainer;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSplashGif,
      @NonNull LinearLayout lyAdBottom, @NonNull ConstraintLayout splash,
      @NonNull FrameLayout splashContainer) {
    this.rootView = rootView;
    this.ivSplashGif = ivSplashGif;
    this.lyAdBottom = lyAdBottom;
    this.splash = splash;
    this.splashContainer = splashContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters; attaching, if asked for, happens in the next
    // step and needs parent to be non-null.
    View root = inflater.inflate(AppResources.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves id on the failed lookup; if iv_splash_gif exists but lyAdBottom does not, id
    // is AppResources.id.lyAdBottom at the error code.
    missingId: {
      id = AppResources.id.iv_splash_gif;
      ImageView ivSplashGif = ViewBindings.findChildViewById(rootView, id);
      if (ivSplashGif == null) {
        break missingId;
      }

      id = AppResources.id.lyAdBottom;
      LinearLayout lyAdBottom = ViewBindings.findChildViewById(rootView, id);
      if (lyAdBottom == null) {
        break missingId;
      }

      // The root is not among the children findChildViewById searches, so splash is the root cast
      // to ConstraintLayout, failing with ClassCastException if it is another type.
      ConstraintLayout splash = (ConstraintLayout) rootView;

      id = AppResources.id.splash_container;
      FrameLayout splashContainer = ViewBindings.findChildViewById(rootView, id);
      if (splashContainer == null) {
        break missingId;
      }

      return new ActivitySplashBinding((ConstraintLayout) rootView, ivSplashGif, lyAdBottom, splash,
          splashContainer);
    }
    // Resolves the id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
