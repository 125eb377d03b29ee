/*
 * Binds the two required children of the dialog_period_category layout, a RecyclerView and a
 * CustomSwitch, under a FrameLayout root. inflate builds the view tree and hands it to bind, which
 * finds both children and then builds the instance. A missing child ends in an exception instead
 * of an instance.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.widget.switcher.CustomSwitch;

public final class DialogPeriodCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final CustomSwitch switchTab;

  private DialogPeriodCategoryBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recycler, @NonNull CustomSwitch switchTab) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.switchTab = switchTab;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPeriodCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPeriodCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take layout parameters from it while staying unattached. With
    // attachToParent true, parent must not be null, because addView is then called on it.
    View root = inflater.inflate(R.layout.dialog_period_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPeriodCategoryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required view is missing.
    int id;
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.switch_tab;
      CustomSwitch switchTab = ViewBindings.findChildViewById(rootView, id);
      if (switchTab == null) {
        break missingId;
      }

      // The FrameLayout cast assumes the layout's root is that type; any other root type fails
      // here with a ClassCastException.
      return new DialogPeriodCategoryBinding((FrameLayout) rootView, recycler, switchTab);
    }
    // Turns the ID left in id by the failed lookup into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
