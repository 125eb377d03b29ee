/*
 * Holds typed references to the nine views of the activity_game_list layout, so callers avoid
 * repeated id lookups. The inflate overloads build the view tree and hand its root to bind, which
 * is also the entry point for a tree that already exists. bind finds each view under the root and
 * creates the instance only when every one is present. After that the object keeps no other state,
 * and getRoot returns the FrameLayout root.
 */
package com.calranex.mqjz.databinding;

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

import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.widget.YaTextView;

@SuppressWarnings("unused")
public final class ActivityGameListBinding implements ViewBinding {
  /**
   * Stored as a FrameLayout because bind casts the root to that type, so a layout with any other
   * root type fails with ClassCastException in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btArrow;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final LinearLayout lyGame1;

  @NonNull
  public final LinearLayout lyGame2;

  @NonNull
  public final ConstraintLayout page;

  @NonNull
  public final YaTextView tvGameDescription;

  @NonNull
  public final YaTextView tvGameDescription2;

  @NonNull
  public final YaTextView tvGameTitle;

  @NonNull
  public final YaTextView tvGameTitle2;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityGameListBinding(@NonNull FrameLayout rootView, @NonNull ImageView btArrow,
      @NonNull ConstraintLayout header, @NonNull LinearLayout lyGame1,
      @NonNull LinearLayout lyGame2, @NonNull ConstraintLayout page,
      @NonNull YaTextView tvGameDescription, @NonNull YaTextView tvGameDescription2,
      @NonNull YaTextView tvGameTitle, @NonNull YaTextView tvGameTitle2) {
    this.rootView = rootView;
    this.btArrow = btArrow;
    this.header = header;
    this.lyGame1 = lyGame1;
    this.lyGame2 = lyGame2;
    this.page = page;
    this.tvGameDescription = tvGameDescription;
    this.tvGameDescription2 = tvGameDescription2;
    this.tvGameTitle = tvGameTitle;
    this.tvGameTitle2 = tvGameTitle2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no layout params from a parent and the
    // caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root.
    // Attaching is done separately below so that bind always receives the layout's own root and
    // never the parent.
    View root = inflater.inflate(R.layout.activity_game_list, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves id naming the missing view. For example,
    // if bt_arrow is found but header is not, id is R.id.header and the seven later lookups are
    // skipped.
    missingId: {
      id = R.id.bt_arrow;
      ImageView btArrow = ViewBindings.findChildViewById(rootView, id);
      if (btArrow == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ly_game_1;
      LinearLayout lyGame1 = ViewBindings.findChildViewById(rootView, id);
      if (lyGame1 == null) {
        break missingId;
      }

      id = R.id.ly_game_2;
      LinearLayout lyGame2 = ViewBindings.findChildViewById(rootView, id);
      if (lyGame2 == null) {
        break missingId;
      }

      id = R.id.page;
      ConstraintLayout page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.tv_game_description;
      YaTextView tvGameDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvGameDescription == null) {
        break missingId;
      }

      id = R.id.tv_game_description_2;
      YaTextView tvGameDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGameDescription2 == null) {
        break missingId;
      }

      id = R.id.tv_game_title;
      YaTextView tvGameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGameTitle == null) {
        break missingId;
      }

      id = R.id.tv_game_title_2;
      YaTextView tvGameTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGameTitle2 == null) {
        break missingId;
      }

      return new ActivityGameListBinding((FrameLayout) rootView, btArrow, header, lyGame1, lyGame2,
          page, tvGameDescription, tvGameDescription2, tvGameTitle, tvGameTitle2);
    }
    // Turns the failing id back into its resource name for the message; this line is reached only
    // through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
