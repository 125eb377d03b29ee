/*
 * Binds the popup_window_saving_detail layout, which holds three text views under a LinearLayout
 * root, to typed fields. Either inflate overload creates the view tree and hands its root to bind.
 * bind looks up the delete, edit and end views by id and throws if one is missing. Because the
 * constructor is private and called only from bind, no instance exists with a null field.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.widget.YaTextView;

public final class PopupWindowSavingDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final YaTextView tvDeletePlan;

  @NonNull
  public final YaTextView tvEditPlan;

  @NonNull
  public final YaTextView tvEndPlan;

  private PopupWindowSavingDetailBinding(@NonNull LinearLayout rootView,
      @NonNull YaTextView tvDeletePlan, @NonNull YaTextView tvEditPlan,
      @NonNull YaTextView tvEndPlan) {
    this.rootView = rootView;
    this.tvDeletePlan = tvDeletePlan;
    this.tvEditPlan = tvEditPlan;
    this.tvEndPlan = tvEndPlan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowSavingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowSavingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that the inflated root is what bind receives. Passing
    // parent still lets it produce layout parameters for that root.
    View root = inflater.inflate(R.layout.popup_window_saving_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowSavingDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_delete_plan;
      YaTextView tvDeletePlan = ViewBindings.findChildViewById(rootView, id);
      if (tvDeletePlan == null) {
        break missingId;
      }

      id = R.id.tv_edit_plan;
      YaTextView tvEditPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvEditPlan == null) {
        break missingId;
      }

      id = R.id.tv_end_plan;
      YaTextView tvEndPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvEndPlan == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails at this cast.
      return new PopupWindowSavingDetailBinding((LinearLayout) rootView, tvDeletePlan, tvEditPlan,
          tvEndPlan);
    }
    // id holds whichever of the three lookups broke out first. For example, a missing tv_edit_plan
    // is reported even if tv_end_plan is missing as well.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
