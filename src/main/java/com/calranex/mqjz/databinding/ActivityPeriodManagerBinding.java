/*
 * Maps the activity_period_manager layout onto six typed fields: an add button, a header, a
 * container, a RecyclerView and two text views. inflate creates the tree and calls bind, and bind
 * finds each view by ID in a fixed order. If any view is absent, bind throws with the name of the
 * first missing one, so a binding object only exists with every field set.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.widget.YaButton;
import com.calranex.mqjz.ui.widget.YaTextView;

public final class ActivityPeriodManagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final YaButton btAdd;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ConstraintLayout periodManager;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final YaTextView tvTip;

  @NonNull
  public final YaTextView tvTitle;

  /**
   * Private, so construction always goes through the checks in bind.
   */
  private ActivityPeriodManagerBinding(@NonNull FrameLayout rootView, @NonNull YaButton btAdd,
      @NonNull ConstraintLayout header, @NonNull ConstraintLayout periodManager,
      @NonNull RecyclerView recycler, @NonNull YaTextView tvTip, @NonNull YaTextView tvTitle) {
    this.rootView = rootView;
    this.btAdd = btAdd;
    this.header = header;
    this.periodManager = periodManager;
    this.recycler = recycler;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPeriodManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout's root is inflated without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPeriodManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through the inflater is never requested, so the returned view is the layout's
    // root. Attaching happens by hand below, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_period_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPeriodManagerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // Each lookup updates id before it runs, so a break reports that exact view. A missing
      // recycler, for instance, leaves id at R.id.recycler.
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

      id = R.id.period_manager;
      ConstraintLayout periodManager = ViewBindings.findChildViewById(rootView, id);
      if (periodManager == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      YaTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      YaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws a ClassCastException.
      return new ActivityPeriodManagerBinding((FrameLayout) rootView, btAdd, header, periodManager,
          recycler, tvTip, tvTitle);
    }
    // Reached only when a lookup returned null. The ID is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
