/*
 * Binds the adapter_bill_image_list_head layout to typed fields: inflate builds the tree, and bind
 * finds an ImageView, two LinearLayouts and a YaTextView below the root. These views and the root
 * go to the private constructor. Callers use the public final fields, and getRoot returns the top
 * LinearLayout. A missing view makes bind throw, naming the first one not found.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.widget.YaTextView;

public final class AdapterBillImageListHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout lyContainer;

  @NonNull
  public final LinearLayout lyItemHeader;

  @NonNull
  public final YaTextView tvDate;

  @NonNull
  public static AdapterBillImageListHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBillImageListHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so parent only lends layout params. The manual addView below attaches on
    // request and needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_bill_image_list_head, parent, false);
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

  private AdapterBillImageListHeadBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivImage, @NonNull LinearLayout lyContainer,
      @NonNull LinearLayout lyItemHeader, @NonNull YaTextView tvDate) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.lyContainer = lyContainer;
    this.lyItemHeader = lyItemHeader;
    this.tvDate = tvDate;
  }

  @NonNull
  public static AdapterBillImageListHeadBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order and stop at the first miss, with id updated before each one. If
    // iv_image and ly_container are found but ly_item_header is not, id is left at ly_item_header,
    // tv_date is skipped, and the message names ly_item_header.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ly_container;
      LinearLayout lyContainer = ViewBindings.findChildViewById(rootView, id);
      if (lyContainer == null) {
        break missingId;
      }

      id = R.id.ly_item_header;
      LinearLayout lyItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (lyItemHeader == null) {
        break missingId;
      }

      id = R.id.tv_date;
      YaTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new AdapterBillImageListHeadBinding((LinearLayout) rootView, ivImage, lyContainer,
          lyItemHeader, tvDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
