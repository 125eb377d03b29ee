/*
 * Binds dialog_account_type, whose root LinearLayout is also exposed as bottomDrawer, together
 * with one RecyclerView found beneath it. inflate leads into bind, which throws a
 * NullPointerException naming recycler when that view is absent.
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

public final class DialogAccountTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomDrawer;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public static DialogAccountTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAccountTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_account_type, parent, false);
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

  private DialogAccountTypeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomDrawer, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.bottomDrawer = bottomDrawer;
    this.recycler = recycler;
  }

  @NonNull
  public static DialogAccountTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // bottomDrawer is the root itself rather than a looked-up child, so it and getRoot() return
      // the same object. The cast runs before any lookup and throws ClassCastException if the root
      // is not a LinearLayout.
      LinearLayout bottomDrawer = (LinearLayout) rootView;
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      return new DialogAccountTypeBinding((LinearLayout) rootView, bottomDrawer, recycler);
    }
    // recycler is the only lookup here, so whenever this line is reached id is R.id.recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
