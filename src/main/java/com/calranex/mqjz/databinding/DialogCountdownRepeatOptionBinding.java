/*
 * Binds the dialog_countdown_repeat_option layout, a LinearLayout root with a header YaTextView
 * and a RecyclerView. inflate turns the layout into views and passes the root to bind, which finds
 * header, then recycler, and throws on the first one absent.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.widget.YaTextView;

public final class DialogCountdownRepeatOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final YaTextView header;

  @NonNull
  public final RecyclerView recycler;

  private DialogCountdownRepeatOptionBinding(@NonNull LinearLayout rootView,
      @NonNull YaTextView header, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.header = header;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCountdownRepeatOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCountdownRepeatOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater; when asked, it is added to parent next, which
    // must then be non-null.
    View root = inflater.inflate(R.layout.dialog_countdown_repeat_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCountdownRepeatOptionBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup skip the constructor with id set to the missing
    // view.
    missingId: {
      id = R.id.header;
      YaTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // Unlike the dialogs with a FrameLayout root, this one casts rootView to LinearLayout.
      return new DialogCountdownRepeatOptionBinding((LinearLayout) rootView, header, recycler);
    }
    // Builds the error from the resource name of id, the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
