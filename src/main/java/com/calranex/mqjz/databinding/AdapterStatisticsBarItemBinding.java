/*
 * Binds the adapter_statistics_bar_item layout: a LinearLayout root with a CardView and two
 * YaTextViews. The inflate overloads build the tree and delegate to bind, which resolves the three
 * children by id. It constructs the binding only if all of them are present and otherwise throws a
 * NullPointerException carrying the missing id's resource name.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.widget.YaTextView;

public final class AdapterStatisticsBarItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvColor;

  @NonNull
  public final YaTextView tvLabel;

  @NonNull
  public final YaTextView tvPercent;

  private AdapterStatisticsBarItemBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvColor, @NonNull YaTextView tvLabel, @NonNull YaTextView tvPercent) {
    this.rootView = rootView;
    this.cvColor = cvColor;
    this.tvLabel = tvLabel;
    this.tvPercent = tvPercent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterStatisticsBarItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterStatisticsBarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching is a separate addView step, so calling with
    // attachToParent true and a null parent fails there.
    View root = inflater.inflate(R.layout.adapter_statistics_bar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterStatisticsBarItemBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with id holding that view's id.
    int id;
    // Each id assignment precedes its lookup, so the throw below reports the child that broke out.
    // For example, tv_label is reported when cv_color exists but tv_label does not.
    missingId: {
      id = R.id.cv_color;
      CardView cvColor = ViewBindings.findChildViewById(rootView, id);
      if (cvColor == null) {
        break missingId;
      }

      id = R.id.tv_label;
      YaTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      YaTextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new AdapterStatisticsBarItemBinding((LinearLayout) rootView, cvColor, tvLabel,
          tvPercent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
