/*
 * Wraps the statistics ranking-section layout, giving typed access to its list container, pie
 * container and section header. inflate builds the layout and delegates to bind. bind requires all
 * three children to be present and throws a NullPointerException naming the first missing id
 * otherwise.
 */
package com.zenvonor.miaoqian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvonor.miaoqian.AppResources;
import com.zenvonor.miaoqian.ui.widget.section.SectionHeader;

public final class AdapterStatisticSectionRankBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so any other root type throws a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout listChart;

  @NonNull
  public final FrameLayout pieChart;

  @NonNull
  public final SectionHeader sectionHeader;

  private AdapterStatisticSectionRankBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout listChart, @NonNull FrameLayout pieChart,
      @NonNull SectionHeader sectionHeader) {
    this.rootView = rootView;
    this.listChart = listChart;
    this.pieChart = pieChart;
    this.sectionHeader = sectionHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterStatisticSectionRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is attached with addView after inflating, not by the inflater; parent may be null
   * only when attachToParent is false.
   */
  @NonNull
  public static AdapterStatisticSectionRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.adapter_statistic_section_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is list_chart, pie_chart, section_header; id is updated before each step, so the
   * first null result decides which name appears in the exception.
   */
  @NonNull
  public static AdapterStatisticSectionRankBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AppResources.id.list_chart;
      LinearLayout listChart = ViewBindings.findChildViewById(rootView, id);
      if (listChart == null) {
        break missingId;
      }

      id = AppResources.id.pie_chart;
      FrameLayout pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = AppResources.id.section_header;
      SectionHeader sectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeader == null) {
        break missingId;
      }

      return new AdapterStatisticSectionRankBinding((LinearLayout) rootView, listChart, pieChart,
          sectionHeader);
    }
    // Reached only through a break, when id still holds the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
