/*
 * Binds the saving plan cover dialog layout, whose LinearLayout root is also exposed as
 * bottomDrawer, next to a single RecyclerView. The drawer comes from casting the root rather than
 * from an id lookup, so the recycler is the only child that is searched for and the only one that
 * can be reported missing.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calranex.mqjz.R;

public final class DialogSavingPlanCoverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomDrawer;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public static DialogSavingPlanCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSavingPlanCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_saving_plan_cover, parent, false);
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

  private DialogSavingPlanCoverBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomDrawer, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.bottomDrawer = bottomDrawer;
    this.recycler = recycler;
  }

  @NonNull
  public static DialogSavingPlanCoverBinding bind(@NonNull View rootView) {
    // The root view itself is the bottom drawer.
    LinearLayout bottomDrawer = (LinearLayout) rootView;

    // The root is cast before this lookup, so a root that is not a LinearLayout fails with
    // ClassCastException before any id is checked; past that point, recycler is the only id that
    // can be reported missing.
    int id;
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // rootView and bottomDrawer refer to the same object, so getRoot and bottomDrawer return one
      // view.
      return new DialogSavingPlanCoverBinding((LinearLayout) rootView, bottomDrawer, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
