/*
 * Holds the single text view of the floating toast layout together with its FrameLayout root.
 * inflate builds R.layout.floating_window_toast. bind requires tv_toast_text to be present below
 * the root and, if it is not, throws NullPointerException with that id's resource name.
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
import com.calranex.mqjz.ui.widget.YaTextView;

public final class FloatingWindowToastBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Never null on a returned instance, because bind returns only after finding it.
   */
  @NonNull
  public final YaTextView tvToastText;

  private FloatingWindowToastBinding(@NonNull FrameLayout rootView,
      @NonNull YaTextView tvToastText) {
    this.rootView = rootView;
    this.tvToastText = tvToastText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingWindowToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingWindowToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, shapes layout params only. Attaching happens in the next step when
    // requested, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.floating_window_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingWindowToastBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.tv_toast_text;
      YaTextView tvToastText = ViewBindings.findChildViewById(rootView, id);
      if (tvToastText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new FloatingWindowToastBinding((FrameLayout) rootView, tvToastText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
