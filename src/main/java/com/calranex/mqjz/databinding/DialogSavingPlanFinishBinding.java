/*
 * Binds the saving plan finish dialog layout, exposing its confirm button and a detail text view
 * as typed fields. inflate produces the view tree and hands its root to bind, which resolves both
 * children and either returns a complete binding or throws, naming the missing id.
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

public final class DialogSavingPlanFinishBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final YaButton btConfirm;

  @NonNull
  public final YaTextView tvFinishDetail;

  @NonNull
  public static DialogSavingPlanFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so none of the root's layout_ attributes become layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSavingPlanFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so bind receives the layout root; when attachToParent is true the
    // root is attached afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_saving_plan_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private DialogSavingPlanFinishBinding(@NonNull FrameLayout rootView, @NonNull YaButton btConfirm,
      @NonNull YaTextView tvFinishDetail) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.tvFinishDetail = tvFinishDetail;
  }

  @NonNull
  public static DialogSavingPlanFinishBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bt_confirm;
      YaButton btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.tv_finish_detail;
      YaTextView tvFinishDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishDetail == null) {
        break missingId;
      }

      return new DialogSavingPlanFinishBinding((FrameLayout) rootView, btConfirm, tvFinishDetail);
    }
    // If bt_confirm is missing it is the one reported, even when tv_finish_detail is missing too,
    // because lookups stop at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
