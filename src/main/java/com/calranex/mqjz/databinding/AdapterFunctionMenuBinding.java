/*
 * Binds the adapter_function_menu layout, whose LinearLayout root holds an image_wrap
 * LinearLayout, a RecyclerView and a SectionHeader, to final fields. Both inflate overloads
 * inflate the layout unattached, optionally add it to the parent, then call bind. bind resolves
 * the three children by id in field order and throws NullPointerException naming the first one
 * absent. The RecyclerView is exposed as found, and nothing here gives it an adapter or layout
 * manager, so the caller must supply both.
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
import com.calranex.mqjz.ui.widget.section.SectionHeader;

public final class AdapterFunctionMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout imageWrap;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SectionHeader sectionHeader;

  private AdapterFunctionMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout imageWrap, @NonNull RecyclerView recycler,
      @NonNull SectionHeader sectionHeader) {
    this.rootView = rootView;
    this.imageWrap = imageWrap;
    this.recycler = recycler;
    this.sectionHeader = sectionHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFunctionMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root that gets no layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFunctionMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false gives the root layout params built for
    // that parent, while addView below decides attachment; true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.adapter_function_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFunctionMenuBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves
    // the block with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.image_wrap;
      LinearLayout imageWrap = ViewBindings.findChildViewById(rootView, id);
      if (imageWrap == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.section_header;
      SectionHeader sectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeader == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root must be a LinearLayout or this
      // cast throws ClassCastException.
      return new AdapterFunctionMenuBinding((LinearLayout) rootView, imageWrap, recycler,
          sectionHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
