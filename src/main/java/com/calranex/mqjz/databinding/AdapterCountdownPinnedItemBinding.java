/*
 * Binds the adapter_countdown_pinned_item layout, whose root is a ConstraintLayout, to typed
 * fields for the root and its tv_day and tv_title children. inflate always goes through bind, and
 * bind is the only path to the private constructor, so no field is null once an instance exists.
 * The day view is looked up before the title, which decides the ID a failure reports when both are
 * absent.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.widget.YaTextView;

public final class AdapterCountdownPinnedItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final YaTextView tvTitle;

  @NonNull
  public static AdapterCountdownPinnedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCountdownPinnedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that bind receives the inflated root itself rather than the
    // parent; adding it to parent is a separate step that needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_countdown_pinned_item, parent, false);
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

  private AdapterCountdownPinnedItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView tvDay,
      @NonNull YaTextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.tvDay = tvDay;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static AdapterCountdownPinnedItemBinding bind(@NonNull View rootView) {
    ConstraintLayout container = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // The lookup's result type is inferred from this declaration, so a view with this ID that is
      // not a YaTextView fails here with ClassCastException.
      YaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AdapterCountdownPinnedItemBinding((ConstraintLayout) rootView, container, tvDay,
          tvTitle);
    }
    // Example: with tv_title deleted from the layout, tv_day passes, id is left at tv_title, and
    // the message carries that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
