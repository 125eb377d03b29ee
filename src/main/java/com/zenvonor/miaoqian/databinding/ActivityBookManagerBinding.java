/*
 * Binds the activity_book_manager layout. inflate passes the inflated root to bind, which finds a
 * FloatingActionButton, a header, a RecyclerView and a title by ID. Only bind calls the private
 * constructor, and only once all four lookups have succeeded. Otherwise it throws an error that
 * names the missing ID.
 */
package com.zenvonor.miaoqian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zenvonor.miaoqian.AppResources;
import com.zenvonor.miaoqian.ui.widget.YaTextView;

public final class ActivityBookManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final YaTextView tvTitle;

  @NonNull
  public static ActivityBookManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and must be attached by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params here. When attachToParent is true it must be
    // non-null, because addView is then called on it.
    View root = inflater.inflate(AppResources.layout.activity_book_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ActivityBookManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fab, @NonNull ConstraintLayout header,
      @NonNull RecyclerView recycler, @NonNull YaTextView tvTitle) {
    this.rootView = rootView;
    this.fab = fab;
    this.header = header;
    this.recycler = recycler;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityBookManagerBinding bind(@NonNull View rootView) {
    // Kept outside the block so that the ID of the failed lookup is still available to the error
    // path.
    int id;
    missingId: {
      // fab is checked first, so a layout lacking both fab and tv_title reports fab.
      id = AppResources.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = AppResources.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = AppResources.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = AppResources.id.tv_title;
      YaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException unless the layout's top view is a
      // ConstraintLayout.
      return new ActivityBookManagerBinding((ConstraintLayout) rootView, fab, header, recycler,
          tvTitle);
    }
    // Builds a readable package:type/entry name from the ID and throws instead of returning a
    // binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
