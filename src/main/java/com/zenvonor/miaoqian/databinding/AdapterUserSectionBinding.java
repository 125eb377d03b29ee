/*
 * Wraps the user section layout, exposing its recycler, section and section header as typed
 * fields. inflate builds the layout and passes the root to bind. bind resolves all three by id and
 * throws a NullPointerException naming the first one it cannot find, so a binding never holds a
 * null child.
 */
package com.zenvonor.miaoqian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvonor.miaoqian.AppResources;
import com.zenvonor.miaoqian.ui.widget.section.Section;
import com.zenvonor.miaoqian.ui.widget.section.SectionHeader;

public final class AdapterUserSectionBinding implements ViewBinding {
  /**
   * bind casts the incoming root to FrameLayout, so a layout with another root type throws a
   * ClassCastException.
   */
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
   * When attachToParent is true the root is added with addView after inflation, so parent must not
   * be null in that case.
   */
  @NonNull
  public static AdapterUserSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.adapter_user_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order is recycler, section, section_header, and id is set before each lookup. The first
   * lookup that returns null breaks out with its id, which the code after the block turns into the
   * message.
   */
  @NonNull
  public static AdapterUserSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AppResources.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = AppResources.id.section;
      Section section = ViewBindings.findChildViewById(rootView, id);
      if (section == null) {
        break missingId;
      }

      id = AppResources.id.section_header;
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
