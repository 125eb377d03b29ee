/*
 * Wraps a layout whose root is a RecyclerView that is also its only bound widget, so getRoot and
 * recyclerEquity return the same object. Both inflate overloads end in bind, which builds the
 * immutable holder.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calranex.mqjz.R;

public final class FragmentEquityBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerEquity;

  @NonNull
  public static FragmentEquityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEquityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root without attaching it. Attaching happens below
    // only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_equity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  private FragmentEquityBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerEquity) {
    this.rootView = rootView;
    this.recyclerEquity = recyclerEquity;
  }

  @NonNull
  public static FragmentEquityBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this guard keeps a binding from holding null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RecyclerView fails here with ClassCastException.
    RecyclerView recyclerEquity = (RecyclerView) rootView;

    return new FragmentEquityBinding((RecyclerView) rootView, recyclerEquity);
  }
}
