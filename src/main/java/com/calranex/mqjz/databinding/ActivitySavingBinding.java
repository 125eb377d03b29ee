/*
 * Binds the activity_saving layout: inflate creates the view tree and hands its root to bind,
 * which finds six required children by ID and wraps them with the root in one object. The root
 * must be a FrameLayout, and a missing child makes bind throw with that child's resource name.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.widget.YaButton;
import com.calranex.mqjz.ui.widget.YaTextView;

public final class ActivitySavingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final YaButton btAdd;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ConstraintLayout saving;

  @NonNull
  public final LinearLayout tips;

  @NonNull
  public final YaTextView tvTitle;

  private ActivitySavingBinding(@NonNull FrameLayout rootView, @NonNull YaButton btAdd,
      @NonNull ConstraintLayout header, @NonNull RecyclerView recycler,
      @NonNull ConstraintLayout saving, @NonNull LinearLayout tips, @NonNull YaTextView tvTitle) {
    this.rootView = rootView;
    this.btAdd = btAdd;
    this.header = header;
    this.recycler = recycler;
    this.saving = saving;
    this.tips = tips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySavingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * As in the other overload, inflation never attaches. When attachToParent is true, the root is
   * added to parent afterwards, so parent must then be non-null.
   */
  @NonNull
  public static ActivitySavingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_saving, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySavingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search, so after a break it names the first view that was not
    // found, and the remaining lookups are skipped.
    missingId: {
      id = R.id.bt_add;
      YaButton btAdd = ViewBindings.findChildViewById(rootView, id);
      if (btAdd == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // saving is a ConstraintLayout found below the root by ID, so it is distinct from the
      // FrameLayout root.
      id = R.id.saving;
      ConstraintLayout saving = ViewBindings.findChildViewById(rootView, id);
      if (saving == null) {
        break missingId;
      }

      id = R.id.tips;
      LinearLayout tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      YaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only once all six lookups succeed; the root is cast to FrameLayout here, after
      // them.
      return new ActivitySavingBinding((FrameLayout) rootView, btAdd, header, recycler, saving,
          tips, tvTitle);
    }
    // Converts the failed ID to its resource name so the exception names the missing view instead
    // of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
