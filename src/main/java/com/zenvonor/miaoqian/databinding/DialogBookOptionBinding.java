/*
 * Gives typed access to the book option dialog layout: a FrameLayout root with an add row, a
 * RecyclerView and a YaTextView. The flow is the same as in the account option binding: inflate
 * creates the tree, and bind verifies all three children before constructing. An absent child
 * makes bind throw with that child's resource name, so a built instance never holds a null field.
 */
package com.zenvonor.miaoqian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvonor.miaoqian.AppResources;
import com.zenvonor.miaoqian.ui.widget.YaTextView;

public final class DialogBookOptionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout btAdd;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final YaTextView tvAdd;

  private DialogBookOptionBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout btAdd,
      @NonNull RecyclerView recycler, @NonNull YaTextView tvAdd) {
    this.rootView = rootView;
    this.btAdd = btAdd;
    this.recycler = recycler;
    this.tvAdd = tvAdd;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBookOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBookOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is optional and only informs layout parameters; attaching is done manually next.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(AppResources.layout.dialog_book_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBookOptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Checked in the order bt_add, recycler, tv_add; a null result leaves the block with id set to
    // that view.
    missingId: {
      id = AppResources.id.bt_add;
      LinearLayout btAdd = ViewBindings.findChildViewById(rootView, id);
      if (btAdd == null) {
        break missingId;
      }

      id = AppResources.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = AppResources.id.tv_add;
      YaTextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      // Casting to FrameLayout here throws ClassCastException if the root has a different type.
      return new DialogBookOptionBinding((FrameLayout) rootView, btAdd, recycler, tvAdd);
    }
    // Converts the failing numeric id into its resource name, so the message shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
