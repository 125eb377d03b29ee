/*
 * Holds typed references to the adapter_saving_type_item layout: a FrameLayout root holding an
 * ImageView, a SectionHeader, a LinearLayout and a YaTextView. Both inflate methods end in bind.
 * bind checks the four ids in declaration order and constructs the binding only when every one
 * resolves, otherwise reporting the first id that failed. The fields are final, so a binding keeps
 * the views it was built with.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.widget.YaTextView;
import com.calranex.mqjz.ui.widget.section.SectionHeader;

public final class AdapterSavingTypeItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCover;

  /**
   * Typed as the project's SectionHeader, so bind's lookup is cast to that type as well as checked
   * for null.
   */
  @NonNull
  public final SectionHeader sectionHeader;

  @NonNull
  public final LinearLayout sectionItem;

  @NonNull
  public final YaTextView tvName;

  private AdapterSavingTypeItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCover,
      @NonNull SectionHeader sectionHeader, @NonNull LinearLayout sectionItem,
      @NonNull YaTextView tvName) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.sectionHeader = sectionHeader;
    this.sectionItem = sectionItem;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSavingTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSavingTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only shapes the root's layout params here. Attaching is a separate step.
    View root = inflater.inflate(R.layout.adapter_saving_type_item, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root passed in must be a FrameLayout for the final cast to succeed.
   */
  @NonNull
  public static AdapterSavingTypeItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    // Each failed lookup breaks out with id left at the view that was absent.
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.section_header;
      SectionHeader sectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeader == null) {
        break missingId;
      }

      id = R.id.section_item;
      LinearLayout sectionItem = ViewBindings.findChildViewById(rootView, id);
      if (sectionItem == null) {
        break missingId;
      }

      id = R.id.tv_name;
      YaTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only after all four lookups returned a view.
      return new AdapterSavingTypeItemBinding((FrameLayout) rootView, ivCover, sectionHeader,
          sectionItem, tvName);
    }
    // The message carries the full resource name from getResourceName. With section_header and
    // tv_name both missing, section_header is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
