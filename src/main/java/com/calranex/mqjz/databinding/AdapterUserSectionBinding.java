/*
 * Binds the user-section layout, a FrameLayout root holding a RecyclerView, a Section and a
 * SectionHeader, to typed fields. The inflate overloads inflate the layout and pass its root to
 * bind. bind looks up the three children in a fixed order and throws if any is missing. It can
 * also be called alone on a view inflated elsewhere.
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
import com.calranex.mqjz.ui.widget.section.Section;
import com.calranex.mqjz.ui.widget.section.SectionHeader;

public final class AdapterUserSectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final Section section;

  @NonNull
  public final SectionHeader sectionHeader;

  private AdapterUserSectionBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recycler, @NonNull Section section,
      @NonNull SectionHeader sectionHeader) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.section = section;
    this.sectionHeader = sectionHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterUserSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The one-argument overload calls here with no parent and no attachment, so the returned root
   * gets no layout parameters from a container.
   */
  @NonNull
  public static AdapterUserSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_user_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterUserSectionBinding bind(@NonNull View rootView) {
    int id;
    // On any null lookup, control leaves the block with id holding the missing view's id. For
    // example, if recycler and section are found but section_header is not, the message names
    // section_header.
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.section;
      Section section = ViewBindings.findChildViewById(rootView, id);
      if (section == null) {
        break missingId;
      }

      id = R.id.section_header;
      SectionHeader sectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeader == null) {
        break missingId;
      }

      return new AdapterUserSectionBinding((FrameLayout) rootView, recycler, section,
          sectionHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
