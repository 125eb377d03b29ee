/*
 * Binds the view_multi_edit layout to typed fields: four buttons, a check-all image and its
 * container, and two count text views under a LinearLayout root. The inflate overloads create the
 * view tree and route its root into bind. bind resolves each of the eight children by id and
 * aborts with a NullPointerException at the first one absent. Since bind is the only caller of the
 * private constructor, every field of a returned instance is set and non-null.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.widget.YaButton;
import com.calranex.mqjz.ui.widget.YaTextView;

public final class ViewMultiEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public fields are final and assigned once in the constructor, so they keep pointing at the
   * views found during bind for the life of the binding.
   */
  @NonNull
  public final YaButton btCancel;

  @NonNull
  public final YaButton btDelete;

  @NonNull
  public final YaButton btEdit;

  @NonNull
  public final YaButton btShare;

  /**
   * ivCheckAll and llCheckAll are two separate required views, each looked up by its own id;
   * finding one does not stand in for the other.
   */
  @NonNull
  public final ImageView ivCheckAll;

  @NonNull
  public final LinearLayout llCheckAll;

  @NonNull
  public final YaTextView tvAllCount;

  @NonNull
  public final YaTextView tvCheckCount;

  private ViewMultiEditBinding(@NonNull LinearLayout rootView, @NonNull YaButton btCancel,
      @NonNull YaButton btDelete, @NonNull YaButton btEdit, @NonNull YaButton btShare,
      @NonNull ImageView ivCheckAll, @NonNull LinearLayout llCheckAll,
      @NonNull YaTextView tvAllCount, @NonNull YaTextView tvCheckCount) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btDelete = btDelete;
    this.btEdit = btEdit;
    this.btShare = btShare;
    this.ivCheckAll = ivCheckAll;
    this.llCheckAll = llCheckAll;
    this.tvAllCount = tvAllCount;
    this.tvCheckCount = tvCheckCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMultiEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMultiEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is not done by the inflater, whose attach mode returns the parent instead of this
    // layout's root. parent is still given so the root receives layout parameters for it.
    View root = inflater.inflate(R.layout.view_multi_edit, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMultiEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Buttons are checked first, then the check-all views, then the counts. With bt_share and
      // tv_check_count both absent, the exception names bt_share.
      id = R.id.bt_cancel;
      YaButton btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_delete;
      YaButton btDelete = ViewBindings.findChildViewById(rootView, id);
      if (btDelete == null) {
        break missingId;
      }

      id = R.id.bt_edit;
      YaButton btEdit = ViewBindings.findChildViewById(rootView, id);
      if (btEdit == null) {
        break missingId;
      }

      id = R.id.bt_share;
      YaButton btShare = ViewBindings.findChildViewById(rootView, id);
      if (btShare == null) {
        break missingId;
      }

      id = R.id.iv_check_all;
      ImageView ivCheckAll = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckAll == null) {
        break missingId;
      }

      id = R.id.ll_check_all;
      LinearLayout llCheckAll = ViewBindings.findChildViewById(rootView, id);
      if (llCheckAll == null) {
        break missingId;
      }

      id = R.id.tv_all_count;
      YaTextView tvAllCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAllCount == null) {
        break missingId;
      }

      id = R.id.tv_check_count;
      YaTextView tvCheckCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckCount == null) {
        break missingId;
      }

      // All eight lookups have succeeded at this point; the root must still be a LinearLayout, or
      // the cast throws a ClassCastException.
      return new ViewMultiEditBinding((LinearLayout) rootView, btCancel, btDelete, btEdit, btShare,
          ivCheckAll, llCheckAll, tvAllCount, tvCheckCount);
    }
    // Only a break reaches this line. id is the lookup that failed, converted to its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
