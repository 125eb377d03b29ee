/*
 * Binds the view_multi_reimburse layout to typed fields: cancel and reimburse buttons, a check-all
 * image and container, and two count text views under a LinearLayout root. The inflate overloads
 * create the view tree and pass its root to bind. bind finds each child by id and throws on the
 * first one absent. The private constructor is only reached from bind, so a returned binding never
 * has a null field.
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

public final class ViewMultiReimburseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final YaButton btCancel;

  @NonNull
  public final YaButton btReimburse;

  @NonNull
  public final ImageView ivCheckAll;

  @NonNull
  public final LinearLayout llCheckAll;

  @NonNull
  public final YaTextView tvAllCount;

  @NonNull
  public final YaTextView tvCheckCount;

  private ViewMultiReimburseBinding(@NonNull LinearLayout rootView, @NonNull YaButton btCancel,
      @NonNull YaButton btReimburse, @NonNull ImageView ivCheckAll,
      @NonNull LinearLayout llCheckAll, @NonNull YaTextView tvAllCount,
      @NonNull YaTextView tvCheckCount) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btReimburse = btReimburse;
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
  public static ViewMultiReimburseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMultiReimburseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that bind receives the layout's own root. parent, if
    // given, still shapes that root's layout parameters.
    View root = inflater.inflate(R.layout.view_multi_reimburse, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMultiReimburseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Several of these id constants, such as bt_cancel and tv_check_count, are the same ones
      // ViewMultiEditBinding uses. Each binding resolves them only within its own root, so the two
      // layouts do not clash.
      id = R.id.bt_cancel;
      YaButton btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_reimburse;
      YaButton btReimburse = ViewBindings.findChildViewById(rootView, id);
      if (btReimburse == null) {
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

      // If the root is not a LinearLayout, the cast fails here even though every child was found.
      return new ViewMultiReimburseBinding((LinearLayout) rootView, btCancel, btReimburse,
          ivCheckAll, llCheckAll, tvAllCount, tvCheckCount);
    }
    // id holds the first failed lookup in the order above. For example, a missing bt_reimburse is
    // reported before any missing check-all or count view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
