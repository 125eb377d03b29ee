/*
 * Binds the period manager layout. inflate builds the view tree, and bind finds a
 * FloatingActionButton, a header ConstraintLayout, a RecyclerView and a title YaTextView by id.
 * bind then stores them with the root ConstraintLayout in one holder whose fields are all final.
 * On a missing id, bind throws a NullPointerException carrying the first absent id's resource name
 * and builds nothing.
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

public final class ActivityPeriodManagerBinding implements ViewBinding {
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

  private ActivityPeriodManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fab, @NonNull ConstraintLayout header,
      @NonNull RecyclerView recycler, @NonNull YaTextView tvTitle) {
    this.rootView = rootView;
    this.fab = fab;
    this.header = header;
    this.recycler = recycler;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPeriodManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPeriodManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, reaches bind. When attaching is
    // requested, the root is then added to the parent by hand.
    View root = inflater.inflate(AppResources.layout.activity_period_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPeriodManagerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id still naming it.
    int id;
    // The four ids are checked in declaration order. If recycler is absent, fab and header are
    // found, the break leaves with id = AppResources.id.recycler, and tv_title is never looked up.
    missingId: {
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

      // rootView is cast to ConstraintLayout only here, after every child lookup has passed.
      return new ActivityPeriodManagerBinding((ConstraintLayout) rootView, fab, header, recycler,
          tvTitle);
    }
    // Reached only by a break, so id always names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
