/*
 * Binds a layout with a LinearLayout root to a RecyclerView and a CustomSwitch, held as final
 * typed fields. inflate loads the layout and passes it to bind. bind looks up recycler_allocation
 * and then switcher, throwing on the first one absent. Only after both are found does it call the
 * private constructor.
 */
package com.zenvonor.miaoqian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvonor.miaoqian.AppResources;
import com.zenvonor.miaoqian.ui.widget.switcher.CustomSwitch;

public final class AdapterAccountSectionBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerAllocation;

  @NonNull
  public final CustomSwitch switcher;

  @NonNull
  public static AdapterAccountSectionBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the root has no parent-derived layout params until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAccountSectionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. The root is attached by hand so the return value
    // stays the inflated view, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.adapter_account_section_bar, parent, false);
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

  /**
   * Reached only from bind after both lookups succeeded, so neither child field is null.
   */
  private AdapterAccountSectionBarBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerAllocation, @NonNull CustomSwitch switcher) {
    this.rootView = rootView;
    this.recyclerAllocation = recyclerAllocation;
    this.switcher = switcher;
  }

  @NonNull
  public static AdapterAccountSectionBarBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with that view's id for the error below.
    int id;
    missingId: {
      id = AppResources.id.recycler_allocation;
      RecyclerView recyclerAllocation = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAllocation == null) {
        break missingId;
      }

      // Example: if recycler_allocation is found but switcher is not, id holds switcher when the
      // block is left. The found RecyclerView is discarded and the message names switcher.
      id = AppResources.id.switcher;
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
