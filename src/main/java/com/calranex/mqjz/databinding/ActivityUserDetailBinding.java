/*
 * Holds typed references to the views of the activity_user_detail layout: a FrameLayout root, a
 * header and page, the btLogout button, the ivUserAvatar image, the row layouts grouped under the
 * ly prefix and the text views under the tv prefix. inflate creates the layout from a
 * LayoutInflater and passes its root to bind, and callers can also call bind on a root they
 * inflated themselves. bind resolves each view by id in declaration order and either builds an
 * instance through the private constructor or throws naming the first id it could not find. Fields
 * are final and never reassigned, so a binding stays tied to the one view tree it was built from.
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
import com.calranex.mqjz.ui.widget.RoundImageView;
import com.calranex.mqjz.ui.widget.YaButton;
import com.calranex.mqjz.ui.widget.YaTextView;

public final class ActivityUserDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot hands back; bind casts whatever view it
   * receives to FrameLayout, so a root of another type fails with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final YaButton btLogout;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final RoundImageView ivUserAvatar;

  @NonNull
  public final LinearLayout lyBindWx;

  @NonNull
  public final LinearLayout lyBindWxWrap;

  @NonNull
  public final LinearLayout lyUserAvatar;

  @NonNull
  public final LinearLayout lyUserId;

  @NonNull
  public final LinearLayout lyUserNickname;

  @NonNull
  public final LinearLayout lyUserPhone;

  @NonNull
  public final ConstraintLayout page;

  @NonNull
  public final YaTextView tvCloseAccount;

  @NonNull
  public final YaTextView tvTitle;

  @NonNull
  public final YaTextView tvUserId;

  @NonNull
  public final YaTextView tvUserNickname;

  @NonNull
  public final YaTextView tvUserPhone;

  @NonNull
  public final YaTextView tvUserWx;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked each of
   * the seventeen views for null.
   */
  private ActivityUserDetailBinding(@NonNull FrameLayout rootView, @NonNull YaButton btLogout,
      @NonNull ConstraintLayout header, @NonNull RoundImageView ivUserAvatar,
      @NonNull LinearLayout lyBindWx, @NonNull LinearLayout lyBindWxWrap,
      @NonNull LinearLayout lyUserAvatar, @NonNull LinearLayout lyUserId,
      @NonNull LinearLayout lyUserNickname, @NonNull LinearLayout lyUserPhone,
      @NonNull ConstraintLayout page, @NonNull YaTextView tvCloseAccount, @NonNull YaTextView tvTitle,
      @NonNull YaTextView tvUserId, @NonNull YaTextView tvUserNickname,
      @NonNull YaTextView tvUserPhone, @NonNull YaTextView tvUserWx) {
    this.rootView = rootView;
    this.btLogout = btLogout;
    this.header = header;
    this.ivUserAvatar = ivUserAvatar;
    this.lyBindWx = lyBindWx;
    this.lyBindWxWrap = lyBindWxWrap;
    this.lyUserAvatar = lyUserAvatar;
    this.lyUserId = lyUserId;
    this.lyUserNickname = lyUserNickname;
    this.lyUserPhone = lyUserPhone;
    this.page = page;
    this.tvCloseAccount = tvCloseAccount;
    this.tvTitle = tvTitle;
    this.tvUserId = tvUserId;
    this.tvUserNickname = tvUserNickname;
    this.tvUserPhone = tvUserPhone;
    this.tvUserWx = tvUserWx;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root has no layout params from a parent
    // until the caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to work out layout params; attaching is left to addView below,
    // which means a null parent together with attachToParent true fails on that call.
    View root = inflater.inflate(R.layout.activity_user_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // The labelled block lets every failed lookup leave through one shared throw below, with id
    // still set to the lookup that failed.
    missingId: {
      // Lookups search the descendants of rootView in the order the fields are declared, so when
      // several views are missing only the first is reported; with both bt_logout and header
      // absent, the message names bt_logout. If rootView is not a ViewGroup no child can be found
      // and bind fails on this first id.
      id = R.id.bt_logout;
      YaButton btLogout = ViewBindings.findChildViewById(rootView, id);
      if (btLogout == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      RoundImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.ly_bind_wx;
      LinearLayout lyBindWx = ViewBindings.findChildViewById(rootView, id);
      if (lyBindWx == null) {
        break missingId;
      }

      id = R.id.ly_bind_wx_wrap;
      LinearLayout lyBindWxWrap = ViewBindings.findChildViewById(rootView, id);
      if (lyBindWxWrap == null) {
        break missingId;
      }

      id = R.id.ly_user_avatar;
      LinearLayout lyUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (lyUserAvatar == null) {
        break missingId;
      }

      id = R.id.ly_user_id;
      LinearLayout lyUserId = ViewBindings.findChildViewById(rootView, id);
      if (lyUserId == null) {
        break missingId;
      }

      id = R.id.ly_user_nickname;
      LinearLayout lyUserNickname = ViewBindings.findChildViewById(rootView, id);
      if (lyUserNickname == null) {
        break missingId;
      }

      id = R.id.ly_user_phone;
      LinearLayout lyUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (lyUserPhone == null) {
        break missingId;
      }

      id = R.id.page;
      ConstraintLayout page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.tv_close_account;
      YaTextView tvCloseAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseAccount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      YaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      YaTextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tv_user_nickname;
      YaTextView tvUserNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNickname == null) {
        break missingId;
      }

      id = R.id.tv_user_phone;
      YaTextView tvUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPhone == null) {
        break missingId;
      }

      id = R.id.tv_user_wx;
      YaTextView tvUserWx = ViewBindings.findChildViewById(rootView, id);
      if (tvUserWx == null) {
        break missingId;
      }

      // Reached only when all sixteen child lookups succeeded; the argument order here must match
      // the constructor's parameter list.
      return new ActivityUserDetailBinding((FrameLayout) rootView, btLogout, header, ivUserAvatar,
          lyBindWx, lyBindWxWrap, lyUserAvatar, lyUserId, lyUserNickname, lyUserPhone, page,
          tvCloseAccount, tvTitle, tvUserId, tvUserNickname, tvUserPhone, tvUserWx);
    }
    // Runs only after a break, turning the int id into its full resource name, so the message
    // reads "Missing required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
