/*
 * Binds the fragment_user layout, rooted at a ConstraintLayout, to eight typed children: two
 * ImageViews, a FrameLayout, a CustomRecyclerView, a LinearLayoutCompat, two YaTextViews and a
 * RoundImageView. Both inflate overloads pass the new root to bind, which looks every child up in
 * field order and only then calls the private constructor. The first absent child ends binding
 * with a NullPointerException naming its id, so an instance always has every field set.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.widget.CustomRecyclerView;
import com.calranex.mqjz.ui.widget.RoundImageView;
import com.calranex.mqjz.ui.widget.YaTextView;

public final class FragmentUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNotification;

  @NonNull
  public final ImageView ivSetting;

  /**
   * Held as a FrameLayout, matching the type it is looked up as in bind.
   */
  @NonNull
  public final FrameLayout ivUnread;

  @NonNull
  public final CustomRecyclerView recycler;

  @NonNull
  public final LinearLayoutCompat userInfo;

  @NonNull
  public final YaTextView userIntro;

  @NonNull
  public final YaTextView userName;

  @NonNull
  public final RoundImageView userPortrait;

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument call passes a null parent and no attach, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the ConstraintLayout root itself, which bind casts;
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_user, parent, false);
    // Requires a non-null parent when true, since addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private FragmentUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNotification, @NonNull ImageView ivSetting,
      @NonNull FrameLayout ivUnread, @NonNull CustomRecyclerView recycler,
      @NonNull LinearLayoutCompat userInfo, @NonNull YaTextView userIntro,
      @NonNull YaTextView userName, @NonNull RoundImageView userPortrait) {
    this.rootView = rootView;
    this.ivNotification = ivNotification;
    this.ivSetting = ivSetting;
    this.ivUnread = ivUnread;
    this.recycler = recycler;
    this.userInfo = userInfo;
    this.userIntro = userIntro;
    this.userName = userName;
    this.userPortrait = userPortrait;
  }

  @NonNull
  public static FragmentUserBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.iv_notification;
      // The lookup result is cast to ImageView, so a view with this id but of another class throws
      // ClassCastException before the null check.
      ImageView ivNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivNotification == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_unread;
      // The id is looked up as a FrameLayout; a view of another class under iv_unread fails with
      // ClassCastException.
      FrameLayout ivUnread = ViewBindings.findChildViewById(rootView, id);
      if (ivUnread == null) {
        break missingId;
      }

      id = R.id.recycler;
      CustomRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.user_info;
      LinearLayoutCompat userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      id = R.id.user_intro;
      YaTextView userIntro = ViewBindings.findChildViewById(rootView, id);
      if (userIntro == null) {
        break missingId;
      }

      id = R.id.user_name;
      YaTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_portrait;
      RoundImageView userPortrait = ViewBindings.findChildViewById(rootView, id);
      if (userPortrait == null) {
        break missingId;
      }

      // The root cast happens only after all eight lookups succeed.
      return new FragmentUserBinding((ConstraintLayout) rootView, ivNotification, ivSetting,
          ivUnread, recycler, userInfo, userIntro, userName, userPortrait);
    }
    // getResourceName yields the id's full name, such as one ending in id/user_portrait, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
