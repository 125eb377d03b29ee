/*
 * Wraps the statistics bar item layout: a colour card plus label and percent text views. inflate
 * creates the layout and passes its root to bind. bind finds the three children by id and throws a
 * NullPointerException naming the first one that is absent.
 */
package com.zenvonor.miaoqian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvonor.miaoqian.AppResources;
import com.zenvonor.miaoqian.ui.widget.YaTextView;

public final class AdapterStatisticsBarItemBinding implements ViewBinding {
  /**
   * Cast from the view given to bind; a root that is not a LinearLayout throws a
   * ClassCastException there.
   */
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
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached, then calls addView only when attachToParent is true, which needs a non-null
   * parent.
   */
  @NonNull
  public static AdapterStatisticsBarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.adapter_statistics_bar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each check sets id before searching, so on a null result the break leaves id on that view; for
   * example, a missing tv_label with cv_color present reports tv_label and never checks
   * tv_percent.
   */
  @NonNull
  public static AdapterStatisticsBarItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AppResources.id.cv_color;
      CardView cvColor = ViewBindings.findChildViewById(rootView, id);
      if (cvColor == null) {
        break missingId;
      }

      id = AppResources.id.tv_label;
      YaTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = AppResources.id.tv_percent;
      YaTextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      return new AdapterStatisticsBarItemBinding((LinearLayout) rootView, cvColor, tvLabel,
          tvPercent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
