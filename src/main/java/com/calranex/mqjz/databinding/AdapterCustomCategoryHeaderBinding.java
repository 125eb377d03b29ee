/*
 * Binds the adapter_custom_category_header layout, a LinearLayout root with one YaTextView,
 * tv_section_name. With a single child, bind needs no labeled block: the one lookup either
 * succeeds or throws at once.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.widget.YaTextView;

public final class AdapterCustomCategoryHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final YaTextView tvSectionName;

  @NonNull
  public static AdapterCustomCategoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCustomCategoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.adapter_custom_category_header, parent, false);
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

  private AdapterCustomCategoryHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull YaTextView tvSectionName) {
    this.rootView = rootView;
    this.tvSectionName = tvSectionName;
  }

  @NonNull
  public static AdapterCustomCategoryHeaderBinding bind(@NonNull View rootView) {
    // The lookup runs before the root is cast, so a missing child is reported as a
    // NullPointerException even if the root type is also wrong.
    int id = R.id.tv_section_name;
    YaTextView tvSectionName = ViewBindings.findChildViewById(rootView, id);
    if (tvSectionName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new AdapterCustomCategoryHeaderBinding((LinearLayout) rootView, tvSectionName);
  }
}
