/*
 * Inflates the dialog_saving_type layout and holds typed references to its root and four of its
 * child views. Both inflate overloads end in bind, and bind is the only caller of the private
 * constructor. Bind casts the root, looks up each child by id in a fixed order, and builds the
 * object only when every lookup succeeds; otherwise it throws instead of returning a partly filled
 * binding.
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

import com.google.android.material.card.MaterialCardView;
import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.widget.YaTextView;

public final class DialogSavingTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout object as rootView, because bind passes the cast root for both
   * arguments.
   */
  @NonNull
  public final LinearLayout bottomDrawer;

  @NonNull
  public final MaterialCardView clockInSaving;

  @NonNull
  public final MaterialCardView freeSaving;

  @NonNull
  public final YaTextView tvName;

  @NonNull
  public final YaTextView tvType;

  private DialogSavingTypeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomDrawer, @NonNull MaterialCardView clockInSaving,
      @NonNull MaterialCardView freeSaving, @NonNull YaTextView tvName, @NonNull YaTextView tvType) {
    this.rootView = rootView;
    this.bottomDrawer = bottomDrawer;
    this.clockInSaving = clockInSaving;
    this.freeSaving = freeSaving;
    this.tvName = tvName;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSavingTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSavingTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is left to the next step. A null parent with attachToParent true therefore fails
    // with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_saving_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSavingTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is taken as bottomDrawer. If the inflated root is not a LinearLayout, this
      // cast throws ClassCastException before any child is looked up.
      LinearLayout bottomDrawer = (LinearLayout) rootView;

      id = R.id.clock_in_saving;
      MaterialCardView clockInSaving = ViewBindings.findChildViewById(rootView, id);
      if (clockInSaving == null) {
        break missingId;
      }

      id = R.id.free_saving;
      MaterialCardView freeSaving = ViewBindings.findChildViewById(rootView, id);
      if (freeSaving == null) {
        break missingId;
      }

      id = R.id.tv_name;
      YaTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_type;
      YaTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new DialogSavingTypeBinding((LinearLayout) rootView, bottomDrawer, clockInSaving,
          freeSaving, tvName, tvType);
    }
    // Reached only through a break, so id still holds the first id whose lookup returned null. For
    // example, a missing tv_name gives a message ending in id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
