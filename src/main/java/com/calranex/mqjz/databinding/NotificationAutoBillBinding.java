/*
 * Binds the notification_auto_bill layout, whose RelativeLayout root holds three text views, to
 * typed fields. The inflate overloads build the view tree and pass its root to bind. bind checks
 * that each text view exists and stops at the first gap with a NullPointerException naming it. The
 * private constructor is reached only from bind, so every public field of a returned instance is
 * non-null.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calranex.mqjz.R;

public final class NotificationAutoBillBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout lyNoticeContainer;

  @NonNull
  public final TextView tvNotificationAction;

  @NonNull
  public final TextView tvNotificationState;

  @NonNull
  public final TextView tvNotificationTitle;

  private NotificationAutoBillBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout lyNoticeContainer, @NonNull TextView tvNotificationAction,
      @NonNull TextView tvNotificationState, @NonNull TextView tvNotificationTitle) {
    this.rootView = rootView;
    this.lyNoticeContainer = lyNoticeContainer;
    this.tvNotificationAction = tvNotificationAction;
    this.tvNotificationState = tvNotificationState;
    this.tvNotificationTitle = tvNotificationTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationAutoBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationAutoBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step: inflate with attach true would return the parent, and
    // bind needs the layout's own root. Passing parent still gives the root matching layout
    // parameters.
    View root = inflater.inflate(R.layout.notification_auto_bill, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationAutoBillBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // lyNoticeContainer is the root view itself, not a child, so it needs no lookup and can
      // never be the missing view. It and rootView end up holding the same object.
      RelativeLayout lyNoticeContainer = (RelativeLayout) rootView;

      id = R.id.tv_notification_action;
      TextView tvNotificationAction = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationAction == null) {
        break missingId;
      }

      id = R.id.tv_notification_state;
      TextView tvNotificationState = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationState == null) {
        break missingId;
      }

      id = R.id.tv_notification_title;
      TextView tvNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast above fails before any lookup runs.
      return new NotificationAutoBillBinding((RelativeLayout) rootView, lyNoticeContainer,
          tvNotificationAction, tvNotificationState, tvNotificationTitle);
    }
    // Only the first missing id in lookup order is reported. If both state and title are absent,
    // the message names tv_notification_state.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
