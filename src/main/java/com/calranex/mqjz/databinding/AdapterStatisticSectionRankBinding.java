/*
 * Binds the adapter_statistic_section_rank layout, whose LinearLayout root holds a nested
 * LinearLayout, a FrameLayout and a SectionHeader. inflate creates the view tree and passes it to
 * bind. bind checks the three children in a fixed order and either builds the binding or throws a
 * NullPointerException naming the first child id not found.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.widget.section.SectionHeader;

public final class AdapterStatisticSectionRankBinding implements ViewBinding {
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

  @NonNull
  public static AdapterStatisticSectionRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. Attachment happens through addView, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_statistic_section_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterStatisticSectionRankBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with id holding that view's id.
    int id;
    // Lookups run list_chart, pie_chart, section_header. If both pie_chart and section_header are
    // absent, the message names pie_chart, because the block breaks at the first null.
    missingId: {
      id = R.id.list_chart;
      LinearLayout listChart = ViewBindings.findChildViewById(rootView, id);
      if (listChart == null) {
        break missingId;
      }

      id = R.id.pie_chart;
      FrameLayout pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.section_header;
      SectionHeader sectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeader == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here instead of the
      // missing-view error.
      return new AdapterStatisticSectionRankBinding((LinearLayout) rootView, listChart, pieChart,
          sectionHeader);
    }
    // Runs only after a break, turning the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
