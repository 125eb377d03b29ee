/*
 * Binds the fragment_store_task layout, rooted at a LinearLayout, to a nested LinearLayout,
 * llUserTips, and a RecyclerView. inflate creates the tree and hands its root to bind, which finds
 * both children in order before the private constructor stores them.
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

public final class FragmentStoreTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llUserTips;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public static FragmentStoreTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root; with attachToParent true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.fragment_store_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private FragmentStoreTaskBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llUserTips, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.llUserTips = llUserTips;
    this.recycler = recycler;
  }

  @NonNull
  public static FragmentStoreTaskBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.ll_user_tips;
      // The root is also a LinearLayout, but the lookup only searches below rootView, so
      // ll_user_tips must be a descendant, not the root.
      LinearLayout llUserTips = ViewBindings.findChildViewById(rootView, id);
      if (llUserTips == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      return new FragmentStoreTaskBinding((LinearLayout) rootView, llUserTips, recycler);
    }
    // If both children are absent, only ll_user_tips is named, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
