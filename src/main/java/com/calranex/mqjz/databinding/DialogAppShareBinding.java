/*
 * Binds dialog_app_share, whose root is a LinearLayout, to six children: an ImageButton btClose, a
 * FrameLayout container, an ImageView ivQrcord and three YaTextView fields, tvPyq, tvQq and tvWx.
 * inflate builds the tree and passes it to bind, which searches for the six IDs in that order. The
 * first missing one stops the search and is named in a NullPointerException. If all six are found,
 * the private constructor stores them together with the root.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.widget.YaTextView;

public final class DialogAppShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btClose;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivQrcord;

  @NonNull
  public final YaTextView tvPyq;

  @NonNull
  public final YaTextView tvQq;

  @NonNull
  public final YaTextView tvWx;

  @NonNull
  public static DialogAppShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater only reads parent's layout params; attaching, if requested,
    // happens through addView just below.
    View root = inflater.inflate(R.layout.dialog_app_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private DialogAppShareBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btClose,
      @NonNull FrameLayout container, @NonNull ImageView ivQrcord, @NonNull YaTextView tvPyq,
      @NonNull YaTextView tvQq, @NonNull YaTextView tvWx) {
    this.rootView = rootView;
    this.btClose = btClose;
    this.container = container;
    this.ivQrcord = ivQrcord;
    this.tvPyq = tvPyq;
    this.tvQq = tvQq;
    this.tvWx = tvWx;
  }

  @NonNull
  public static DialogAppShareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bt_close;
      ImageButton btClose = ViewBindings.findChildViewById(rootView, id);
      if (btClose == null) {
        break missingId;
      }

      id = R.id.container;
      // container is a FrameLayout looked up by ID under the LinearLayout root, so it is a
      // separate field from the view returned by getRoot.
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_qrcord;
      ImageView ivQrcord = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcord == null) {
        break missingId;
      }

      id = R.id.tv_pyq;
      YaTextView tvPyq = ViewBindings.findChildViewById(rootView, id);
      if (tvPyq == null) {
        break missingId;
      }

      id = R.id.tv_qq;
      YaTextView tvQq = ViewBindings.findChildViewById(rootView, id);
      if (tvQq == null) {
        break missingId;
      }

      id = R.id.tv_wx;
      YaTextView tvWx = ViewBindings.findChildViewById(rootView, id);
      if (tvWx == null) {
        break missingId;
      }

      // The root cast here is to LinearLayout, unlike the FrameLayout roots of most of the other
      // dialogs. It throws ClassCastException if the layout's root is some other type.
      return new DialogAppShareBinding((LinearLayout) rootView, btClose, container, ivQrcord,
          tvPyq, tvQq, tvWx);
    }
    // Example: with every view present except tv_wx, id holds R.id.tv_wx here, since the five
    // lookups before it all succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
