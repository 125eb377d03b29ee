/*
 * Wraps the dialog_loading layout, whose root FrameLayout is exposed twice, as rootView and as
 * loading, alongside one required text child, tvText. inflate builds the tree and passes it to
 * bind, which throws NullPointerException naming tvText's ID if that child is missing.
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

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView; bind casts the root rather than searching for it.
   */
  @NonNull
  public final FrameLayout loading;

  @NonNull
  public final YaTextView tvText;

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is taken directly because ViewBindings.findChildViewById searches only beneath
      // rootView and would not match the root's own ID. A root that is not a FrameLayout fails
      // here with ClassCastException.
      FrameLayout loading = (FrameLayout) rootView;

      id = R.id.tvText;
      YaTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new DialogLoadingBinding((FrameLayout) rootView, loading, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private DialogLoadingBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout loading,
      @NonNull YaTextView tvText) {
    this.rootView = rootView;
    this.loading = loading;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
