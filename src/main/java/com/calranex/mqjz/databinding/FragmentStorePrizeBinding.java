/*
 * Binds the fragment_store_prize layout, whose root is a NestedScrollView, to its two
 * RecyclerViews, recycler and themeRecycler. inflate produces the root and passes it to bind,
 * which finds both children before the private constructor stores them, so neither field can be
 * null.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calranex.mqjz.R;

public final class FragmentStorePrizeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RecyclerView themeRecycler;

  @NonNull
  public static FragmentStorePrizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStorePrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root that bind expects; attachToParent
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_store_prize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  private FragmentStorePrizeBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView recycler, @NonNull RecyclerView themeRecycler) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.themeRecycler = themeRecycler;
  }

  @NonNull
  public static FragmentStorePrizeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.recycler;
      // The generic lookup casts to RecyclerView, so a view with this id but of another class
      // fails with ClassCastException.
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.theme_recycler;
      RecyclerView themeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (themeRecycler == null) {
        break missingId;
      }

      // The NestedScrollView cast holds only when rootView is the root of this layout, or of one
      // with the same root type.
      return new FragmentStorePrizeBinding((NestedScrollView) rootView, recycler, themeRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
