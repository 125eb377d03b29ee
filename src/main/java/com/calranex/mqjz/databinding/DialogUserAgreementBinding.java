/*
 * Binds the user agreement dialog's three required child views and its FrameLayout root into one
 * object. The inflate overloads build R.layout.dialog_user_agreement and pass it to bind. bind
 * looks up bt_agree, bt_disagree and tv_content in that order and throws NullPointerException
 * naming the first one it cannot find.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.widget.YaButton;
import com.calranex.mqjz.ui.widget.YaTextView;

public final class DialogUserAgreementBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final YaButton btAgree;

  /**
   * Typed as YaTextView even though it is named like a button, so the layout's bt_disagree view
   * must be a YaTextView for bind to succeed.
   */
  @NonNull
  public final YaTextView btDisagree;

  @NonNull
  public final YaTextView tvContent;

  private DialogUserAgreementBinding(@NonNull FrameLayout rootView, @NonNull YaButton btAgree,
      @NonNull YaTextView btDisagree, @NonNull YaTextView tvContent) {
    this.rootView = rootView;
    this.btAgree = btAgree;
    this.btDisagree = btDisagree;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the root itself when asked, so the value bound is
    // always the layout's own root rather than parent. Attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_user_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserAgreementBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.bt_agree;
      YaButton btAgree = ViewBindings.findChildViewById(rootView, id);
      if (btAgree == null) {
        break missingId;
      }

      id = R.id.bt_disagree;
      YaTextView btDisagree = ViewBindings.findChildViewById(rootView, id);
      if (btDisagree == null) {
        break missingId;
      }

      id = R.id.tv_content;
      YaTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // All three views were found; the root is cast to FrameLayout, so any other root type throws
      // ClassCastException here.
      return new DialogUserAgreementBinding((FrameLayout) rootView, btAgree, btDisagree, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
