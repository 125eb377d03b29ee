/*
 * Wraps the dialog_account_option layout so callers get its root FrameLayout and four child views
 * as typed, non-null fields. Callers either inflate the layout through one of the two inflate
 * methods, both of which end in bind, or pass an already inflated view straight to bind. bind
 * looks up each child by ID in a fixed order. It either builds the binding or throws, naming the
 * first child it could not find, so a binding instance never holds a null view.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.widget.YaTextView;
import com.calranex.mqjz.ui.widget.section.SectionHeader;

public final class DialogAccountOptionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout btAdd;

  @NonNull
  public final SectionHeader header;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final YaTextView tvAdd;

  @NonNull
  public static DialogAccountOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAccountOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching it, so the root can take layout params from parent
    // while attaching stays under the flag below. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_account_option, parent, false);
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

  private DialogAccountOptionBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout btAdd,
      @NonNull SectionHeader header, @NonNull RecyclerView recycler, @NonNull YaTextView tvAdd) {
    this.rootView = rootView;
    this.btAdd = btAdd;
    this.header = header;
    this.recycler = recycler;
    this.tvAdd = tvAdd;
  }

  @NonNull
  public static DialogAccountOptionBinding bind(@NonNull View rootView) {
    int id;
    // id is declared outside the labeled block so that, after any break, it still holds the ID of
    // the lookup that failed.
    missingId: {
      id = R.id.bt_add;
      LinearLayout btAdd = ViewBindings.findChildViewById(rootView, id);
      if (btAdd == null) {
        break missingId;
      }

      id = R.id.header;
      SectionHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_add;
      YaTextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout, even when every child
      // was found.
      return new DialogAccountOptionBinding((FrameLayout) rootView, btAdd, header, recycler, tvAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
