/*
 * Holds typed references to the views of the dialog_book_option layout: its FrameLayout root, the
 * btAdd LinearLayout, a RecyclerView and a YaTextView. inflate builds the tree and hands its root
 * to bind, which looks each child up by id in a fixed order and builds the holder only when all
 * three are found; otherwise it throws, naming the first missing id.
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

public final class DialogBookOptionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout btAdd;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final YaTextView tvBookManager;

  private DialogBookOptionBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout btAdd,
      @NonNull RecyclerView recycler, @NonNull YaTextView tvBookManager) {
    this.rootView = rootView;
    this.btAdd = btAdd;
    this.recycler = recycler;
    this.tvBookManager = tvBookManager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBookOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBookOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds by hand, so the new root itself, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.dialog_book_option, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; the one-argument inflate passes null
      // with false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBookOptionBinding bind(@NonNull View rootView) {
    int id;
    // Any missing view breaks out of this labeled block past the return, leaving id on the view
    // that failed.
    missingId: {
      id = R.id.bt_add;
      LinearLayout btAdd = ViewBindings.findChildViewById(rootView, id);
      if (btAdd == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_book_manager;
      YaTextView tvBookManager = ViewBindings.findChildViewById(rootView, id);
      if (tvBookManager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout.
      return new DialogBookOptionBinding((FrameLayout) rootView, btAdd, recycler, tvBookManager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
