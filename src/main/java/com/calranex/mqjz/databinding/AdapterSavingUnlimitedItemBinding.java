/*
 * Holds typed references to the adapter_saving_unlimited_item layout: a FrameLayout root over a
 * LinearLayout and three YaTextViews. Callers get a binding from inflate or from bind on an
 * existing tree. bind finds the four children by id in a fixed order, and the first one missing
 * stops the process with an error naming it. Every field is final, so a binding's views never
 * change.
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
import com.calranex.mqjz.ui.widget.YaTextView;

public final class AdapterSavingUnlimitedItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout sectionItem;

  @NonNull
  public final YaTextView tvAmount;

  @NonNull
  public final YaTextView tvDate;

  @NonNull
  public final YaTextView tvSavingOrWithdraw;

  /**
   * Private, so every binding passes through bind's null checks.
   */
  private AdapterSavingUnlimitedItemBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout sectionItem, @NonNull YaTextView tvAmount, @NonNull YaTextView tvDate,
      @NonNull YaTextView tvSavingOrWithdraw) {
    this.rootView = rootView;
    this.sectionItem = sectionItem;
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
    this.tvSavingOrWithdraw = tvSavingOrWithdraw;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSavingUnlimitedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, if non-null, lets LayoutInflater build layout params for the root without attaching
   * it.
   */
  @NonNull
  public static AdapterSavingUnlimitedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_saving_unlimited_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a FrameLayout, or the cast before the constructor throws ClassCastException.
   */
  @NonNull
  public static AdapterSavingUnlimitedItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    // A break leaves the block with id holding the lookup that failed and skips the constructor.
    missingId: {
      id = R.id.section_item;
      LinearLayout sectionItem = ViewBindings.findChildViewById(rootView, id);
      if (sectionItem == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      YaTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_date;
      YaTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_saving_or_withdraw;
      YaTextView tvSavingOrWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvSavingOrWithdraw == null) {
        break missingId;
      }

      // Runs only once section_item and the three text views have all been found.
      return new AdapterSavingUnlimitedItemBinding((FrameLayout) rootView, sectionItem, tvAmount,
          tvDate, tvSavingOrWithdraw);
    }
    // The first absent view in lookup order is named. If tv_amount and tv_date are both missing,
    // tv_amount is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
