/*
 * Binds the adapter_header layout, whose LinearLayout root contains a CustomShadowLayout. Both
 * inflate overloads end in bind, which looks up only the shadow layout by id and throws
 * NullPointerException naming it when absent. The header field is the root itself rather than a
 * child, so header and getRoot() return the same view.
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
import com.calranex.mqjz.ui.widget.CustomShadowLayout;

public final class AdapterHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final CustomShadowLayout mShadowLayout;

  private AdapterHeaderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout header,
      @NonNull CustomShadowLayout mShadowLayout) {
    this.rootView = rootView;
    this.header = header;
    this.mShadowLayout = mShadowLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent while attachment waits for addView, so a true
    // attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.adapter_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves
    // the block with its id so it can be reported.
    int id;
    missingId: {
      // header is the root cast to LinearLayout, not a lookup, so it cannot be missing; id is
      // first set just below, before the only break.
      LinearLayout header = (LinearLayout) rootView;

      id = R.id.mShadowLayout;
      CustomShadowLayout mShadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (mShadowLayout == null) {
        break missingId;
      }

      // rootView and header hold the same object; a root that is not a LinearLayout would already
      // have thrown ClassCastException at the earlier cast.
      return new AdapterHeaderBinding((LinearLayout) rootView, header, mShadowLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
