/*
 * Binds the adapter_account_section_bar layout to typed fields: both inflate overloads build the
 * view tree and pass it to bind. bind finds a RecyclerView and a CustomSwitch below the root and
 * passes them, with the root, to the private constructor. Callers then use the public final
 * fields, and getRoot returns the top LinearLayout.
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
import com.calranex.mqjz.ui.widget.switcher.CustomSwitch;

public final class AdapterAccountSectionBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerAllocation;

  @NonNull
  public final CustomSwitch switcher;

  @NonNull
  public static AdapterAccountSectionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAccountSectionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asks to attach, so parent only
    // supplies layout params here. Attaching is done by hand below, and then parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.adapter_account_section_bar, parent, false);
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

  private AdapterAccountSectionBarBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerAllocation, @NonNull CustomSwitch switcher) {
    this.rootView = rootView;
    this.recyclerAllocation = recyclerAllocation;
    this.switcher = switcher;
  }

  @NonNull
  public static AdapterAccountSectionBarBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the first view not found.
    // If recycler_allocation is found but switcher is not, the exception names switcher.
    missingId: {
      id = R.id.recycler_allocation;
      RecyclerView recyclerAllocation = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAllocation == null) {
        break missingId;
      }

      id = R.id.switcher;
      CustomSwitch switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      return new AdapterAccountSectionBarBinding((LinearLayout) rootView, recyclerAllocation,
          switcher);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
