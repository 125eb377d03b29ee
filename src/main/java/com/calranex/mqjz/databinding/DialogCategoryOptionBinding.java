/*
 * Gives typed access to the dialog_category_option layout, a FrameLayout root holding a
 * RecyclerView and a CustomSwitch, both required. bind checks recycler first, then switch_tab, so
 * when both are absent the error names recycler.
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

public final class DialogCategoryOptionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final CustomSwitch switchTab;

  private DialogCategoryOptionBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recycler,
      @NonNull CustomSwitch switchTab) {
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
  public static DialogCategoryOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCategoryOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is added below instead, keeping the
    // returned view the inflated root.
    View root = inflater.inflate(R.layout.dialog_category_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCategoryOptionBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in field order; a break jumps to the error code with id still set to the lookup
    // that came back null.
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

      // Reaching here means both lookups succeeded; the root is cast to FrameLayout.
      return new DialogCategoryOptionBinding((FrameLayout) rootView, recycler, switchTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException carrying the resource name from
    // getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
