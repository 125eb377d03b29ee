/*
 * Gives typed access to the views of the activity_bill_image_list layout: a SwipeRefreshLayout, a
 * RecyclerView, a title, and the bill_image and header layouts. The inflate overloads build the
 * layout and delegate to bind. bind must find all five children under the FrameLayout root before
 * the private constructor runs, and a missing child ends binding with an exception naming its id.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.widget.YaTextView;

public final class ActivityBillImageListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout billImage;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final YaTextView tvTitle;

  private ActivityBillImageListBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout billImage, @NonNull ConstraintLayout header,
      @NonNull RecyclerView recycler, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull YaTextView tvTitle) {
    this.rootView = rootView;
    this.billImage = billImage;
    this.header = header;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillImageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view itself, and the parent only informs the layout params.
   * addView attaches afterwards when asked, which needs parent to be non-null.
   */
  @NonNull
  public static ActivityBillImageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bill_image_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the descendants of rootView for bill_image, header, recycler, refresh_layout and
   * tv_title in that order. For example, if recycler is absent, the search stops there and
   * refresh_layout is never looked up.
   */
  @NonNull
  public static ActivityBillImageListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception below.
    int id;
    missingId: {
      id = R.id.bill_image;
      ConstraintLayout billImage = ViewBindings.findChildViewById(rootView, id);
      if (billImage == null) {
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

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      YaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after five non-null lookups. The FrameLayout cast fails with
      // ClassCastException for any other root type.
      return new ActivityBillImageListBinding((FrameLayout) rootView, billImage, header, recycler,
          refreshLayout, tvTitle);
    }
    // id still holds the value it had when the null was found. getResourceName resolves it to a
    // readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
