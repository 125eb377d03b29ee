/*
 * Wraps an inflated row layout, keeping its LinearLayout root and four child views as typed
 * fields. Both inflate methods hand the inflated view to bind. bind looks up each child by id and
 * fails on the first one it cannot find. If all are found, it passes them to the private
 * constructor. Since bind is the only caller of that constructor, each child field holds a view
 * that bind found non-null.
 */
package com.zenvonor.miaoqian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvonor.miaoqian.AppResources;
import com.zenvonor.miaoqian.ui.widget.YaTextView;

public final class AdapterAccountBarItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView progressBar;

  @NonNull
  public final CardView progressCore;

  @NonNull
  public final YaTextView tvName;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public static AdapterAccountBarItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAccountBarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built from it. Attaching is done
    // by hand afterwards so that root stays the inflated view, not the parent that inflate returns
    // when it attaches. A true attachToParent needs a non-null parent, because addView is called
    // on it.
    View root = inflater.inflate(AppResources.layout.adapter_account_bar_item, parent, false);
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

  private AdapterAccountBarItemBinding(@NonNull LinearLayout rootView,
      @NonNull CardView progressBar, @NonNull CardView progressCore, @NonNull YaTextView tvName,
      @NonNull TextView tvPercent) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.progressCore = progressCore;
    this.tvName = tvName;
    this.tvPercent = tvPercent;
  }

  @NonNull
  public static AdapterAccountBarItemBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with that view's id for the error below.
    int id;
    missingId: {
      id = AppResources.id.progress_bar;
      CardView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = AppResources.id.progress_core;
      CardView progressCore = ViewBindings.findChildViewById(rootView, id);
      if (progressCore == null) {
        break missingId;
      }

      id = AppResources.id.tv_name;
      YaTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = AppResources.id.tv_percent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      return new AdapterAccountBarItemBinding((LinearLayout) rootView, progressBar, progressCore,
          tvName, tvPercent);
    }
    // Example: if progress_bar and progress_core are found but tv_name is not, id still holds
    // tv_name here, so the message names that entry. getResourceName gives the full
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
