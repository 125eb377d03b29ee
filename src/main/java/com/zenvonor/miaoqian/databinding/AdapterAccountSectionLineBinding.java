/*
 * Binds a layout with a LinearLayout root to a RelativeLayout and two YaTextView children, held as
 * final typed fields. inflate loads the layout and passes it to bind. bind checks chart_line_wrap,
 * tv_date_name and tv_date_value in that order and throws on the first absent one. Otherwise it
 * stores all three with the root through the private constructor.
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

public final class AdapterAccountSectionLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout chartLineWrap;

  @NonNull
  public final YaTextView tvDateName;

  @NonNull
  public final YaTextView tvDateValue;

  @NonNull
  public static AdapterAccountSectionLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAccountSectionLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so the returned root is the inflated layout rather than the
    // parent. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(AppResources.layout.adapter_account_section_line, parent, false);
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
      @NonNull RelativeLayout chartLineWrap, @NonNull YaTextView tvDateName,
      @NonNull YaTextView tvDateValue) {
    this.rootView = rootView;
    this.chartLineWrap = chartLineWrap;
    this.tvDateName = tvDateName;
    this.tvDateValue = tvDateValue;
  }

  @NonNull
  public static AdapterAccountSectionLineBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with that view's id for the error below.
    int id;
    missingId: {
      // Example: a layout lacking both tv_date_name and tv_date_value reports tv_date_name,
      // because it is checked first and leaves the block before tv_date_value is searched.
      id = AppResources.id.chart_line_wrap;
      RelativeLayout chartLineWrap = ViewBindings.findChildViewById(rootView, id);
      if (chartLineWrap == null) {
        break missingId;
      }

      id = AppResources.id.tv_date_name;
      // tvDateName and tvDateValue share the YaTextView type, so only their ids keep the two
      // fields apart.
      YaTextView tvDateName = ViewBindings.findChildViewById(rootView, id);
      if (tvDateName == null) {
        break missingId;
      }

      id = AppResources.id.tv_date_value;
      YaTextView tvDateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDateValue == null) {
        break missingId;
      }

      // The cast expects the given view to be a LinearLayout and throws ClassCastException
      // otherwise, after all three children were found.
      return new AdapterAccountSectionLineBinding((LinearLayout) rootView, chartLineWrap,
          tvDateName, tvDateValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
