/*
 * Binds the adapter_account_type_item layout to typed fields: inflate builds the tree, and bind
 * finds an ImageView, a SectionHeader, an inner LinearLayout and a YaTextView below the root.
 * These four views and the root go to the private constructor. getRoot returns the top
 * FrameLayout, and a missing view makes bind throw before any binding exists.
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

public final class AdapterAccountTypeItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final SectionHeader sectionHeader;

  @NonNull
  public final LinearLayout sectionItem;

  @NonNull
  public final YaTextView tvName;

  @NonNull
  public static AdapterAccountTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAccountTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only supplies layout params. The block below attaches
    // on request and needs a non-null parent then.
    View root = inflater.inflate(R.layout.adapter_account_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private AdapterAccountTypeItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivCover, @NonNull SectionHeader sectionHeader,
      @NonNull LinearLayout sectionItem, @NonNull YaTextView tvName) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.sectionHeader = sectionHeader;
    this.sectionItem = sectionItem;
    this.tvName = tvName;
  }

  @NonNull
  public static AdapterAccountTypeItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it names the first view missing. For
    // example, with iv_cover and section_header present but section_item absent, the message names
    // section_item and tv_name is never looked up.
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

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new AdapterAccountTypeItemBinding((FrameLayout) rootView, ivCover, sectionHeader,
          sectionItem, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
