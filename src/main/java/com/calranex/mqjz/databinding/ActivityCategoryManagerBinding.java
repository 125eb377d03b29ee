/*
 * Gives typed access to nine views of the activity_category_manager layout through final fields.
 * Callers either inflate the layout here or pass an existing root to bind; both routes go through
 * bind, which finds each view by id and throws on the first one absent, so a returned instance has
 * no null fields.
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

import com.google.android.flexbox.FlexboxLayout;
import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.widget.YaButton;
import com.calranex.mqjz.ui.widget.YaTextView;
import com.calranex.mqjz.ui.widget.switcher.CustomSwitch;

public final class ActivityCategoryManagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final YaButton btAdd;

  @NonNull
  public final ConstraintLayout categoryManager;

  @NonNull
  public final FlexboxLayout condition;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final CustomSwitch switcher;

  @NonNull
  public final LinearLayout tips;

  @NonNull
  public final YaTextView tvBook;

  @NonNull
  public final YaTextView tvTitle;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private ActivityCategoryManagerBinding(@NonNull FrameLayout rootView, @NonNull YaButton btAdd,
      @NonNull ConstraintLayout categoryManager, @NonNull FlexboxLayout condition,
      @NonNull ConstraintLayout header, @NonNull RecyclerView recycler,
      @NonNull CustomSwitch switcher, @NonNull LinearLayout tips, @NonNull YaTextView tvBook,
      @NonNull YaTextView tvTitle) {
    this.rootView = rootView;
    this.btAdd = btAdd;
    this.categoryManager = categoryManager;
    this.condition = condition;
    this.header = header;
    this.recycler = recycler;
    this.switcher = switcher;
    this.tips = tips;
    this.tvBook = tvBook;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // The root passed to bind, unchanged.
    return rootView;
  }

  @NonNull
  public static ActivityCategoryManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategoryManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params suited to parent but returns the
    // root, not parent, which bind needs.
    View root = inflater.inflate(R.layout.activity_category_manager, parent, false);
    // When true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order from btAdd to tvTitle; only the first missing id is reported, and
   * later ones are not checked.
   */
  @NonNull
  public static ActivityCategoryManagerBinding bind(@NonNull View rootView) {
    // The first view that cannot be found leaves the block with its id in "id".
    int id;
    missingId: {
      id = R.id.bt_add;
      // A view found under this id but not a YaButton makes this assignment throw
      // ClassCastException.
      YaButton btAdd = ViewBindings.findChildViewById(rootView, id);
      if (btAdd == null) {
        break missingId;
      }

      id = R.id.category_manager;
      ConstraintLayout categoryManager = ViewBindings.findChildViewById(rootView, id);
      if (categoryManager == null) {
        break missingId;
      }

      id = R.id.condition;
      // FlexboxLayout comes from the flexbox library, so the layout needs that dependency for this
      // lookup to return the right type.
      FlexboxLayout condition = ViewBindings.findChildViewById(rootView, id);
      if (condition == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.switcher;
      CustomSwitch switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      id = R.id.tips;
      LinearLayout tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.tv_book;
      YaTextView tvBook = ViewBindings.findChildViewById(rootView, id);
      if (tvBook == null) {
        break missingId;
      }

      id = R.id.tv_title;
      YaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a FrameLayout throws ClassCastException even
      // after every child was found.
      return new ActivityCategoryManagerBinding((FrameLayout) rootView, btAdd, categoryManager,
          condition, header, recycler, switcher, tips, tvBook, tvTitle);
    }
    // id still holds the value assigned just before the failed lookup, so the name produced is
    // that of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException carrying the full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
