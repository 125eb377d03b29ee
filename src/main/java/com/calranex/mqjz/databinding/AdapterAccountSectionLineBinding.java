/*
 * Binds the adapter_account_section_line layout to typed fields: inflate builds the tree and bind
 * looks up five views below the root. The views are a RelativeLayout wrapper, a SectionHeader and
 * three YaTextViews; bind passes them with the root to the private constructor. The caller gets
 * each view through a public final field, while getRoot returns the LinearLayout at the top. Any
 * lookup that fails stops binding and throws, so a half-filled binding is never returned.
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

public final class AdapterAccountSectionLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout chartLineWrap;

  @NonNull
  public final SectionHeader sectionHeader;

  @NonNull
  public final YaTextView tvAddAccount;

  @NonNull
  public final YaTextView tvDateName;

  @NonNull
  public final YaTextView tvDateValue;

  @NonNull
  public static AdapterAccountSectionLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAccountSectionLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater only borrows parent's layout params. The manual addView below
    // then attaches when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_account_section_line, parent, false);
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

  private AdapterAccountSectionLineBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout chartLineWrap, @NonNull SectionHeader sectionHeader,
      @NonNull YaTextView tvAddAccount, @NonNull YaTextView tvDateName,
      @NonNull YaTextView tvDateValue) {
    this.rootView = rootView;
    this.chartLineWrap = chartLineWrap;
    this.sectionHeader = sectionHeader;
    this.tvAddAccount = tvAddAccount;
    this.tvDateName = tvDateName;
    this.tvDateValue = tvDateValue;
  }

  @NonNull
  public static AdapterAccountSectionLineBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first miss. If chart_line_wrap, section_header
    // and tv_add_account are found but tv_date_name is not, id is left at tv_date_name,
    // tv_date_value is never searched, and the message names tv_date_name.
    missingId: {
      id = R.id.chart_line_wrap;
      RelativeLayout chartLineWrap = ViewBindings.findChildViewById(rootView, id);
      if (chartLineWrap == null) {
        break missingId;
      }

      id = R.id.section_header;
      SectionHeader sectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeader == null) {
        break missingId;
      }

      id = R.id.tv_add_account;
      YaTextView tvAddAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAccount == null) {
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

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new AdapterAccountSectionLineBinding((LinearLayout) rootView, chartLineWrap,
          sectionHeader, tvAddAccount, tvDateName, tvDateValue);
    }
    // Turns the numeric id into its package:type/entry resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
