/*
 * Binds a reimbursement record row holding an amount and a date text view under a LinearLayout
 * root. bind finds both by id, amount first, and builds the binding only when both exist;
 * otherwise it throws with the resource name of the first absent id. inflate creates the view and
 * then delegates to bind.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.widget.YaTextView;

public final class AdapterReimburseRecordItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final YaTextView tvAmount;

  @NonNull
  public final YaTextView tvDate;

  @NonNull
  public static AdapterReimburseRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterReimburseRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the row layout params from that parent without adding
    // it; attachToParent true then adds it once, and a null parent there fails.
    View root = inflater.inflate(R.layout.adapter_reimburse_record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterReimburseRecordItemBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds the id that failed and is reported below.
    int id;
    missingId: {
      id = R.id.tv_amount;
      // With tv_amount missing, the check on tv_date is skipped and the message ends in
      // id/tv_amount.
      YaTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_date;
      YaTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // The LinearLayout cast is made only after both lookups succeed.
      return new AdapterReimburseRecordItemBinding((LinearLayout) rootView, tvAmount, tvDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private AdapterReimburseRecordItemBinding(@NonNull LinearLayout rootView,
      @NonNull YaTextView tvAmount, @NonNull YaTextView tvDate) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
  }

}
