/*
 * Wraps the dialog_period_repeat_type layout and exposes its three YaTextView children, tvDay,
 * tvMonth and tvWeek, alongside the FrameLayout root returned by getRoot. inflate creates the view
 * tree and passes it to bind, which resolves tv_day, tv_month and tv_week in that order. bind
 * throws NullPointerException naming the first absent id, so a returned instance always has all
 * three fields set.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.widget.YaTextView;

public final class DialogPeriodRepeatTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final YaTextView tvDay;

  @NonNull
  public final YaTextView tvMonth;

  @NonNull
  public final YaTextView tvWeek;

  private DialogPeriodRepeatTypeBinding(@NonNull FrameLayout rootView, @NonNull YaTextView tvDay,
      @NonNull YaTextView tvMonth, @NonNull YaTextView tvWeek) {
    this.rootView = rootView;
    this.tvDay = tvDay;
    this.tvMonth = tvMonth;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPeriodRepeatTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is optional unless attachToParent is true. When attaching, the view is appended to
   * parent with addView after inflation rather than by the inflater.
   */
  @NonNull
  public static DialogPeriodRepeatTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_period_repeat_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPeriodRepeatTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_day;
      // findChildViewById searches beneath rootView, so an id placed on the root itself would not
      // be found here.
      YaTextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_month;
      YaTextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_week;
      YaTextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      return new DialogPeriodRepeatTypeBinding((FrameLayout) rootView, tvDay, tvMonth, tvWeek);
    }
    // This line is reached only through a break. getResourceName turns the stored id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
