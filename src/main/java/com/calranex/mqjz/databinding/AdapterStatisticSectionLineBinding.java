/*
 * Binds the adapter_statistic_section_line layout: a LinearLayout root holding a RelativeLayout, a
 * SectionHeader, a CustomSwitch and two YaTextViews. inflate builds the view tree and hands the
 * root to bind, while bind alone can wrap a root inflated elsewhere. Either way, bind resolves all
 * five children by id before the private constructor stores them. A missing child stops the
 * binding with a NullPointerException naming that child's id, so no partially filled instance is
 * ever returned.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.widget.YaTextView;
import com.calranex.mqjz.ui.widget.section.SectionHeader;
import com.calranex.mqjz.ui.widget.switcher.CustomSwitch;

public final class AdapterStatisticSectionLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout chartWrap;

  @NonNull
  public final SectionHeader sectionHeader;

  @NonNull
  public final CustomSwitch switcher;

  @NonNull
  public final YaTextView tvDateName;

  @NonNull
  public final YaTextView tvDateValue;

  private AdapterStatisticSectionLineBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout chartWrap, @NonNull SectionHeader sectionHeader,
      @NonNull CustomSwitch switcher, @NonNull YaTextView tvDateName,
      @NonNull YaTextView tvDateValue) {
    this.rootView = rootView;
    this.chartWrap = chartWrap;
    this.sectionHeader = sectionHeader;
    this.switcher = switcher;
    this.tvDateName = tvDateName;
    this.tvDateValue = tvDateValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterStatisticSectionLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, which leaves the caller to attach the root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterStatisticSectionLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The root is added with addView below, which
    // requires a non-null parent whenever the flag is true.
    View root = inflater.inflate(R.layout.adapter_statistic_section_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterStatisticSectionLineBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with id holding that view's id.
    int id;
    // id is assigned before each lookup, so a break carries the id of the first missing child to
    // the throw below. The lookup order is chart_wrap, section_header, switcher, tv_date_name,
    // tv_date_value.
    missingId: {
      id = R.id.chart_wrap;
      RelativeLayout chartWrap = ViewBindings.findChildViewById(rootView, id);
      if (chartWrap == null) {
        break missingId;
      }

      id = R.id.section_header;
      SectionHeader sectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeader == null) {
        break missingId;
      }

      id = R.id.switcher;
      CustomSwitch switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      id = R.id.tv_date_name;
      YaTextView tvDateName = ViewBindings.findChildViewById(rootView, id);
      if (tvDateName == null) {
        break missingId;
      }

      id = R.id.tv_date_value;
      YaTextView tvDateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDateValue == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new AdapterStatisticSectionLineBinding((LinearLayout) rootView, chartWrap,
          sectionHeader, switcher, tvDateName, tvDateValue);
    }
    // Runs only after a break, turning the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
