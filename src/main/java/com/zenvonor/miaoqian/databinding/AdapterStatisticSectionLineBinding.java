/*
 * Wraps the statistics line-section layout, exposing its chart container, section header, switch
 * and the two date labels as typed fields. Either inflate overload creates the layout and hands
 * the root to bind. bind looks up the five children by id and returns a binding only when every
 * one exists; otherwise it throws a NullPointerException naming the first id it failed to find.
 */
package com.zenvonor.miaoqian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvonor.miaoqian.AppResources;
import com.zenvonor.miaoqian.ui.widget.YaTextView;
import com.zenvonor.miaoqian.ui.widget.section.SectionHeader;
import com.zenvonor.miaoqian.ui.widget.switcher.CustomSwitch;

public final class AdapterStatisticSectionLineBinding implements ViewBinding {
  /**
   * bind casts the given root to LinearLayout, so a layout with a different root type fails with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout chartLineWrap;

  @NonNull
  public final SectionHeader sectionHeader;

  @NonNull
  public final CustomSwitch switcher;

  @NonNull
  public final YaTextView tvDateName;

  @NonNull
  public final YaTextView tvDateValue;

  private AdapterStatisticSectionLineBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout chartLineWrap, @NonNull SectionHeader sectionHeader,
      @NonNull CustomSwitch switcher, @NonNull YaTextView tvDateName,
      @NonNull YaTextView tvDateValue) {
    this.rootView = rootView;
    this.chartLineWrap = chartLineWrap;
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
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater even when not attaching, and the root is added with
   * addView afterwards only if asked; attachToParent true with a null parent throws from addView.
   */
  @NonNull
  public static AdapterStatisticSectionLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.adapter_statistic_section_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in a fixed order, each setting id first, so when one returns null the break
   * carries that id out of the labeled block. If the section header and switcher are both missing,
   * only section_header is reported because it is checked first.
   */
  @NonNull
  public static AdapterStatisticSectionLineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AppResources.id.chart_line_wrap;
      RelativeLayout chartLineWrap = ViewBindings.findChildViewById(rootView, id);
      if (chartLineWrap == null) {
        break missingId;
      }

      id = AppResources.id.section_header;
      SectionHeader sectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeader == null) {
        break missingId;
      }

      id = AppResources.id.switcher;
      CustomSwitch switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      id = AppResources.id.tv_date_name;
      YaTextView tvDateName = ViewBindings.findChildViewById(rootView, id);
      if (tvDateName == null) {
        break missingId;
      }

      id = AppResources.id.tv_date_value;
      YaTextView tvDateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDateValue == null) {
        break missingId;
      }

      return new AdapterStatisticSectionLineBinding((LinearLayout) rootView, chartLineWrap,
          sectionHeader, switcher, tvDateName, tvDateValue);
    }
    // The missing id is resolved to its resource name so the message shows the name, not the
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
