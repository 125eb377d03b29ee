/*
 * Exposes the views of the game screen: a web view, a logo image and a loading panel with its
 * text. Callers get a binding from inflate, which inflates R.layout.activity_game and calls bind,
 * or by calling bind directly. bind finds four views by ID and throws, naming the first missing
 * one. The root itself needs no lookup because it is the game container.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.widget.RoundImageView;
import com.calranex.mqjz.ui.widget.YaTextView;
import com.juyinggame.core.web.JsBridgeWebView;

public final class ActivityGameBinding implements ViewBinding {
  /**
   * Same object as game, typed as ConstraintLayout. getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final JsBridgeWebView JbView;

  @NonNull
  public final ConstraintLayout game;

  @NonNull
  public final RoundImageView ivGameLogo;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final YaTextView tvLoadingText;

  private ActivityGameBinding(@NonNull ConstraintLayout rootView, @NonNull JsBridgeWebView JbView,
      @NonNull ConstraintLayout game, @NonNull RoundImageView ivGameLogo,
      @NonNull LinearLayout llLoading, @NonNull YaTextView tvLoadingText) {
    this.rootView = rootView;
    this.JbView = JbView;
    this.game = game;
    this.ivGameLogo = ivGameLogo;
    this.llLoading = llLoading;
    this.tvLoadingText = tvLoadingText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView, not by the inflater, so attachToParent true with a null parent
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves the missing view's ID in it. If ll_loading
    // is absent, for example, the message names ll_loading.
    missingId: {
      id = R.id.JbView;
      JsBridgeWebView JbView = ViewBindings.findChildViewById(rootView, id);
      if (JbView == null) {
        break missingId;
      }

      // The lookup searches below the root, so the root is taken by a cast instead. This step
      // cannot fail with a missing ID, but a non-ConstraintLayout root throws ClassCastException.
      ConstraintLayout game = (ConstraintLayout) rootView;

      id = R.id.iv_game_logo;
      RoundImageView ivGameLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivGameLogo == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.tv_loading_text;
      YaTextView tvLoadingText = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingText == null) {
        break missingId;
      }

      return new ActivityGameBinding((ConstraintLayout) rootView, JbView, game, ivGameLogo,
          llLoading, tvLoadingText);
    }
    // Reached only after a failed lookup. getResourceName gives the readable name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
