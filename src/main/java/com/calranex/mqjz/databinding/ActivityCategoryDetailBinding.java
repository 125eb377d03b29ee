/*
 * Wraps the view tree of the activity_category_detail layout in one object whose final fields
 * point at fourteen of its views, so callers reach them without their own lookups. Both inflate
 * methods end in bind, which can also be handed a root inflated elsewhere. bind resolves every
 * field by id and either returns a complete instance or throws. Because the constructor is private
 * and bind checks each lookup, every instance that exists has all fields non-null.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.widget.YaTextView;
import com.calranex.mqjz.ui.widget.switcher.CustomSwitch;

public final class ActivityCategoryDetailBinding implements ViewBinding {
  /**
   * The layout's top-level view; bind casts it to FrameLayout, so a root of another type fails
   * there with ClassCastException before anything is stored.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final YaTextView btEdit;

  @NonNull
  public final ConstraintLayout categoryDetail;

  @NonNull
  public final RelativeLayout chartWrap;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView ivCategory;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final CustomSwitch switcher;

  @NonNull
  public final YaTextView tvAmount;

  @NonNull
  public final YaTextView tvCategory;

  @NonNull
  public final YaTextView tvCount;

  @NonNull
  public final YaTextView tvDateName;

  @NonNull
  public final YaTextView tvDateValue;

  @NonNull
  public final YaTextView tvTitle;

  /**
   * Private so that bind, after its null checks, is the only way to build an instance; it just
   * stores the references it is given.
   */
  private ActivityCategoryDetailBinding(@NonNull FrameLayout rootView, @NonNull YaTextView btEdit,
      @NonNull ConstraintLayout categoryDetail, @NonNull RelativeLayout chartWrap,
      @NonNull LinearLayout container, @NonNull ConstraintLayout header,
      @NonNull ImageView ivCategory, @NonNull RecyclerView recycler, @NonNull CustomSwitch switcher,
      @NonNull YaTextView tvAmount, @NonNull YaTextView tvCategory, @NonNull YaTextView tvCount,
      @NonNull YaTextView tvDateName, @NonNull YaTextView tvDateValue, @NonNull YaTextView tvTitle) {
    this.rootView = rootView;
    this.btEdit = btEdit;
    this.categoryDetail = categoryDetail;
    this.chartWrap = chartWrap;
    this.container = container;
    this.header = header;
    this.ivCategory = ivCategory;
    this.recycler = recycler;
    this.switcher = switcher;
    this.tvAmount = tvAmount;
    this.tvCategory = tvCategory;
    this.tvCount = tvCount;
    this.tvDateName = tvDateName;
    this.tvDateValue = tvDateValue;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same root that was passed to bind, the view to hand to setContentView or to add
    // to a container.
    return rootView;
  }

  @NonNull
  public static ActivityCategoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is attached to nothing and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but passing false lets the parent build layout params from the
    // root's layout attributes, while inflate still returns the new root itself; with true it
    // would return parent, which bind could not use.
    View root = inflater.inflate(R.layout.activity_category_detail, parent, false);
    // Attaching is done by hand afterwards, and parent must be non-null whenever attachToParent is
    // true because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required id among the views under rootView, in field order, and stops at the
   * first one missing. ViewBindings.findChildViewById searches rootView's children, so rootView's
   * own id is not matched.
   */
  @NonNull
  public static ActivityCategoryDetailBinding bind(@NonNull View rootView) {
    // The first view that cannot be found leaves the block with its id in "id".
    int id;
    missingId: {
      // id is set before each lookup so that, if the lookup returns null and the block is left, id
      // still names the missing view.
      id = R.id.bt_edit;
      // The generic return type is taken from the variable, so a view with this id but of another
      // class fails here with ClassCastException instead of returning null.
      YaTextView btEdit = ViewBindings.findChildViewById(rootView, id);
      if (btEdit == null) {
        break missingId;
      }

      id = R.id.category_detail;
      ConstraintLayout categoryDetail = ViewBindings.findChildViewById(rootView, id);
      if (categoryDetail == null) {
        break missingId;
      }

      id = R.id.chart_wrap;
      RelativeLayout chartWrap = ViewBindings.findChildViewById(rootView, id);
      if (chartWrap == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_category;
      ImageView ivCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivCategory == null) {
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

      id = R.id.tv_amount;
      YaTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_category;
      YaTextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_count;
      YaTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_date_name;
      YaTextView tvDateName = ViewBindings.findChildViewById(rootView, id);
      if (tvDateName == null) {
        break missingId;
      }

      id = R.id.tv_date_value;
      YaTextView tvDateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDateValue == null) {
        break missingId;
      }

      id = R.id.tv_title;
      YaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found their views.
      return new ActivityCategoryDetailBinding((FrameLayout) rootView, btEdit, categoryDetail,
          chartWrap, container, header, ivCategory, recycler, switcher, tvAmount, tvCategory,
          tvCount, tvDateName, tvDateValue, tvTitle);
    }
    // Turns the numeric id into its resource name, of the form package:id/entry, so the message
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so a layout lacking any one of these ids
    // cannot be bound at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
