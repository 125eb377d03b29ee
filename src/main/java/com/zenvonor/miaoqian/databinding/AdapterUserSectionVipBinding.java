/*
 * Wraps the VIP user section layout, exposing its subscribe button, header and recycler as typed
 * fields. inflate builds the layout and hands the root to bind. bind looks up the button and the
 * recycler by id, while header takes the root itself. A missing button or recycler ends in a
 * NullPointerException naming that id.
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
import com.zenvonor.miaoqian.ui.widget.YaButton;

public final class AdapterUserSectionVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final YaButton btSubscribe;

  /**
   * The same object as rootView; bind casts the root rather than searching for a child.
   */
  @NonNull
  public final LinearLayout header;

  @NonNull
  public final RecyclerView recycler;

  private AdapterUserSectionVipBinding(@NonNull LinearLayout rootView,
      @NonNull YaButton btSubscribe, @NonNull LinearLayout header,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.btSubscribe = btSubscribe;
    this.header = header;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterUserSectionVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterUserSectionVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.adapter_user_section_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only bt_subscribe and recycler are looked up, so only those two ids can appear in the
   * exception message; a root that is not a LinearLayout throws a ClassCastException at the header
   * cast.
   */
  @NonNull
  public static AdapterUserSectionVipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AppResources.id.bt_subscribe;
      YaButton btSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btSubscribe == null) {
        break missingId;
      }

      // The root layout itself serves as the header view
      LinearLayout header = (LinearLayout) rootView;

      // id is set again here so that a missing recycler reports recycler and not bt_subscribe.
      id = AppResources.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      return new AdapterUserSectionVipBinding((LinearLayout) rootView, btSubscribe, header,
          recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
