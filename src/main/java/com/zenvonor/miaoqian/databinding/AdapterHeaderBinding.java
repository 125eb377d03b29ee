/*
 * Binds the adapter_header layout. inflate builds the tree and delegates to bind, which exposes
 * the root LinearLayout twice, as rootView and as header, plus the shadow layout child found below
 * it. A missing shadow layout stops binding with a NullPointerException carrying its resource
 * name.
 */
package com.zenvonor.miaoqian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvonor.miaoqian.AppResources;
import com.zenvonor.miaoqian.ui.widget.CustomShadowLayout;

public final class AdapterHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final CustomShadowLayout mShadowLayout;

  @NonNull
  public static AdapterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.adapter_header, parent, false);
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

  private AdapterHeaderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout header,
      @NonNull CustomShadowLayout mShadowLayout) {
    this.rootView = rootView;
    this.header = header;
    this.mShadowLayout = mShadowLayout;
  }

  @NonNull
  public static AdapterHeaderBinding bind(@NonNull View rootView) {
    // The header is the root itself, so it is taken by a cast rather than a lookup.
    // ViewBindings.findChildViewById searches only the root's children and would never return the
    // root.
    LinearLayout header = (LinearLayout) rootView;

    int id = AppResources.id.mShadowLayout;
    CustomShadowLayout mShadowLayout = ViewBindings.findChildViewById(rootView, id);
    if (mShadowLayout == null) {
      // getResourceName turns the numeric id into its readable package:id/mShadowLayout form for
      // the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new AdapterHeaderBinding((LinearLayout) rootView, header, mShadowLayout);
  }
}
