/*
 * Binds the activity_book_add layout, whose root is a FrameLayout. inflate passes the inflated
 * root to bind. bind looks up a YaButton, two EditText fields, a LinearLayout, a ConstraintLayout
 * header, a RecyclerView and a YaTextView, then hands them to the private constructor. bind throws
 * on the first lookup that fails, so a returned binding has every field set.
 */
package com.zenvonor.miaoqian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvonor.miaoqian.AppResources;
import com.zenvonor.miaoqian.ui.widget.YaButton;
import com.zenvonor.miaoqian.ui.widget.YaTextView;

public final class ActivityBookAddBinding implements ViewBinding {
  /**
   * Unlike the other bindings here, the root is a FrameLayout, so getRoot returns that type and
   * bind casts to it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final YaButton btSave;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final LinearLayout form;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final YaTextView tvTitle;

  @NonNull
  public static ActivityBookAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it after
   * inflation.
   */
  @NonNull
  public static ActivityBookAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the root gets layout params suited to it.
    // Adding it is left to the step below.
    View root = inflater.inflate(AppResources.layout.activity_book_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  private ActivityBookAddBinding(@NonNull FrameLayout rootView, @NonNull YaButton btSave,
      @NonNull EditText etName, @NonNull EditText etRemark, @NonNull LinearLayout form,
      @NonNull ConstraintLayout header, @NonNull RecyclerView recycler,
      @NonNull YaTextView tvTitle) {
    this.rootView = rootView;
    this.btSave = btSave;
    this.etName = etName;
    this.etRemark = etRemark;
    this.form = form;
    this.header = header;
    this.recycler = recycler;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityBookAddBinding bind(@NonNull View rootView) {
    // Holds the ID of the most recent lookup, so after a break it names the view that was not
    // found.
    int id;
    missingId: {
      // Lookups run in field order: bt_save, et_name, et_remark, form, header, recycler, tv_title.
      // If et_name and recycler are both absent, only et_name appears in the error.
      id = AppResources.id.bt_save;
      YaButton btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      id = AppResources.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = AppResources.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = AppResources.id.form;
      LinearLayout form = ViewBindings.findChildViewById(rootView, id);
      if (form == null) {
        break missingId;
      }

      id = AppResources.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = AppResources.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = AppResources.id.tv_title;
      YaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to FrameLayout throws ClassCastException if the layout's top view is of another
      // type, even after all seven lookups succeed.
      return new ActivityBookAddBinding((FrameLayout) rootView, btSave, etName, etRemark, form,
          header, recycler, tvTitle);
    }
    // The resource name has the package:type/entry form, for example "<package>:id/bt_save".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
