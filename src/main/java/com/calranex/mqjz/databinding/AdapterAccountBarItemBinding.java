/*
 * Binds the adapter_account_bar_item layout, a LinearLayout root with two CardViews and two text
 * views, to final fields. inflate passes the inflated root to bind, and bind resolves the children
 * in order and throws at the first missing id. Because of this, a returned binding holds all four
 * views.
 */
package com.calranex.mqjz.databinding;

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

import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.widget.YaTextView;

/**
 * Each instance wraps exactly one inflated root, so one binding is needed per inflated item view.
 */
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

  private AdapterAccountBarItemBinding(@NonNull LinearLayout rootView,
      @NonNull CardView progressBar, @NonNull CardView progressCore, @NonNull YaTextView tvName,
      @NonNull TextView tvPercent) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.progressCore = progressCore;
    this.tvName = tvName;
    this.tvPercent = tvPercent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAccountBarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAccountBarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the code below, so the returned view is always the item root and never
    // the parent.
    View root = inflater.inflate(R.layout.adapter_account_bar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAccountBarItemBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that could not be found.
    int id;
    // Lookup order sets which id is reported: with progress_bar present and progress_core absent,
    // the message names progress_core, even if tv_name is also absent.
    missingId: {
      id = R.id.progress_bar;
      CardView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_core;
      CardView progressCore = ViewBindings.findChildViewById(rootView, id);
      if (progressCore == null) {
        break missingId;
      }

      id = R.id.tv_name;
      YaTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all four children are found, so a wrong root type
      // surfaces after missing-child errors.
      return new AdapterAccountBarItemBinding((LinearLayout) rootView, progressBar, progressCore,
          tvName, tvPercent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
