/*
 * Holds the views of a layout made of a single RecyclerView, which serves as both the root and the
 * recycler field. inflate builds the tree and hands it to bind, and bind on its own can wrap a
 * view inflated elsewhere.
 */
package com.zenvonor.miaoqian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenvonor.miaoqian.AppResources;

public final class FragmentExpenseBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public static FragmentExpenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching is done by addView when
    // asked, which requires a non-null parent.
    View root = inflater.inflate(AppResources.layout.fragment_expense, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  private FragmentExpenseBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.recycler = recycler;
  }

  @NonNull
  public static FragmentExpenseBinding bind(@NonNull View rootView) {
    // A null cast would pass unnoticed, so this guard stops the binding from storing null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    RecyclerView recycler = (RecyclerView) rootView;

    return new FragmentExpenseBinding((RecyclerView) rootView, recycler);
  }
}
