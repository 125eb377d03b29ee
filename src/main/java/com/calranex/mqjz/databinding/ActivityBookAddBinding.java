/*
 * Gives typed access to the views of the book add layout, including the list in recycler. inflate
 * inflates the layout without attaching it, adds it to a parent if asked, and passes the root to
 * bind. bind finds eleven required ids below the root in a fixed order and creates the instance
 * only if all exist; otherwise it throws a NullPointerException with the resource name of the
 * first one missing. The root view must be a FrameLayout.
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

/**
 * Only bind creates instances, through the private constructor, so each field refers to a view
 * that was found.
 */
public final class ActivityBookAddBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout bookAdd;

  /**
   * btDelete is typed YaTextView here, not YaButton, so the view under bt_delete in this layout
   * must be a YaTextView or bind fails with ClassCastException.
   */
  @NonNull
  public final YaTextView btDelete;

  @NonNull
  public final YaButton btSave;

  @NonNull
  public final LinearLayout form;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llStartDay;

  /**
   * The binding sets neither an adapter nor a layout manager on this RecyclerView; the caller has
   * to, or the list shows nothing.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final YaTextView tvName;

  @NonNull
  public final YaTextView tvStartDay;

  @NonNull
  public final YaTextView tvTitle;

  /**
   * Assigns the views in the order bind passes them; it checks nothing itself.
   */
  private ActivityBookAddBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout bookAdd, @NonNull YaTextView btDelete, @NonNull YaButton btSave,
      @NonNull LinearLayout form, @NonNull ConstraintLayout header, @NonNull LinearLayout llName,
      @NonNull LinearLayout llStartDay, @NonNull RecyclerView recycler, @NonNull YaTextView tvName,
      @NonNull YaTextView tvStartDay, @NonNull YaTextView tvTitle) {
    this.rootView = rootView;
    this.bookAdd = bookAdd;
    this.btDelete = btDelete;
    this.btSave = btSave;
    this.form = form;
    this.header = header;
    this.llName = llName;
    this.llStartDay = llStartDay;
    this.recycler = recycler;
    this.tvName = tvName;
    this.tvStartDay = tvStartDay;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout attributes on the root tag take effect only once a
   * container adds the view.
   */
  @NonNull
  public static ActivityBookAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or addView throws.
   */
  @NonNull
  public static ActivityBookAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_book_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a FrameLayout; the cast at the end fails for any other type, even if
   * every child is found.
   */
  @NonNull
  public static ActivityBookAddBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.book_add;
      ConstraintLayout bookAdd = ViewBindings.findChildViewById(rootView, id);
      if (bookAdd == null) {
        break missingId;
      }

      // Looked up as a YaTextView; if the layout puts a different class under bt_delete, the
      // unchecked cast throws here.
      id = R.id.bt_delete;
      YaTextView btDelete = ViewBindings.findChildViewById(rootView, id);
      if (btDelete == null) {
        break missingId;
      }

      id = R.id.bt_save;
      YaButton btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.form;
      LinearLayout form = ViewBindings.findChildViewById(rootView, id);
      if (form == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_start_day;
      LinearLayout llStartDay = ViewBindings.findChildViewById(rootView, id);
      if (llStartDay == null) {
        break missingId;
      }

      // If recycler is missing, the lookups after it never run, so the message names recycler even
      // when later views are also absent.
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_name;
      YaTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_start_day;
      YaTextView tvStartDay = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDay == null) {
        break missingId;
      }

      id = R.id.tv_title;
      YaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all eleven views are found; the argument order must match the
      // constructor's parameters.
      return new ActivityBookAddBinding((FrameLayout) rootView, bookAdd, btDelete, btSave, form,
          header, llName, llStartDay, recycler, tvName, tvStartDay, tvTitle);
    }
    // getResourceName gives the full package:type/entry name of the missing id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
