/*
 * Gives typed access to the views of the book manager layout, including a list in recycler and an
 * add button. inflate inflates the layout without attaching it, adds it to a parent when asked,
 * and hands the root to bind. bind finds six required ids below the root in order and builds the
 * instance only if every one is found; otherwise it throws naming the first missing id. The root
 * must be a FrameLayout.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.widget.YaButton;
import com.calranex.mqjz.ui.widget.YaTextView;

/**
 * Immutable after bind builds it; no other code path creates an instance.
 */
public final class ActivityBookManagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout billManager;

  @NonNull
  public final YaButton btAdd;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * Holds the list view only; an adapter and a layout manager must be set by the caller before it
   * shows rows.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final YaTextView tvTitle;

  private ActivityBookManagerBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout billManager, @NonNull YaButton btAdd,
      @NonNull ConstraintLayout header, @NonNull LinearLayout llContainer,
      @NonNull RecyclerView recycler, @NonNull YaTextView tvTitle) {
    this.rootView = rootView;
    this.billManager = billManager;
    this.btAdd = btAdd;
    this.header = header;
    this.llContainer = llContainer;
    this.recycler = recycler;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so root layout attributes are ignored until the view is placed in a
   * container.
   */
  @NonNull
  public static ActivityBookManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only with attachToParent false; otherwise addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivityBookManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_book_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches only below rootView, and casts rootView to FrameLayout at the end, so a root of
   * another type throws ClassCastException.
   */
  @NonNull
  public static ActivityBookManagerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.bill_manager;
      ConstraintLayout billManager = ViewBindings.findChildViewById(rootView, id);
      if (billManager == null) {
        break missingId;
      }

      id = R.id.bt_add;
      YaButton btAdd = ViewBindings.findChildViewById(rootView, id);
      if (btAdd == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_title;
      YaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups return non-null views.
      return new ActivityBookManagerBinding((FrameLayout) rootView, billManager, btAdd, header,
          llContainer, recycler, tvTitle);
    }
    // id holds the lookup that failed, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
