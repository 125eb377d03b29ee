/*
 * Binds the dialog_bill_source layout: its LinearLayout root also serves as the bottomDrawer
 * field, and four LinearLayout children are found by id. inflate builds the tree and passes it to
 * bind. bind casts the root first and then checks each child in order, throwing with the resource
 * name of the first missing one.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calranex.mqjz.R;

public final class DialogBillSourceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, so no id lookup is made for it.
   */
  @NonNull
  public final LinearLayout bottomDrawer;

  @NonNull
  public final LinearLayout llAlipay;

  @NonNull
  public final LinearLayout llLocal;

  @NonNull
  public final LinearLayout llOther;

  @NonNull
  public final LinearLayout llWechat;

  /**
   * Private; bind passes rootView twice, once as the root and once as bottomDrawer.
   */
  private DialogBillSourceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomDrawer, @NonNull LinearLayout llAlipay,
      @NonNull LinearLayout llLocal, @NonNull LinearLayout llOther,
      @NonNull LinearLayout llWechat) {
    this.rootView = rootView;
    this.bottomDrawer = bottomDrawer;
    this.llAlipay = llAlipay;
    this.llLocal = llLocal;
    this.llOther = llOther;
    this.llWechat = llWechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBillSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBillSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout root, which bind needs for its
    // casts.
    View root = inflater.inflate(R.layout.dialog_bill_source, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBillSourceBinding bind(@NonNull View rootView) {
    // The root view itself is the bottom drawer.
    LinearLayout bottomDrawer = (LinearLayout) rootView;

    // The root cast above runs before any search, so a root that is not a LinearLayout fails with
    // ClassCastException before a child is looked up.
    int id;
    missingId: {
      // The four children are checked in the order ll_alipay, ll_local, ll_other, ll_wechat, and
      // the first one missing is the one reported.
      id = R.id.ll_alipay;
      LinearLayout llAlipay = ViewBindings.findChildViewById(rootView, id);
      if (llAlipay == null) {
        break missingId;
      }

      id = R.id.ll_local;
      LinearLayout llLocal = ViewBindings.findChildViewById(rootView, id);
      if (llLocal == null) {
        break missingId;
      }

      id = R.id.ll_other;
      LinearLayout llOther = ViewBindings.findChildViewById(rootView, id);
      if (llOther == null) {
        break missingId;
      }

      id = R.id.ll_wechat;
      LinearLayout llWechat = ViewBindings.findChildViewById(rootView, id);
      if (llWechat == null) {
        break missingId;
      }

      // This cast repeats the one already made for bottomDrawer, so both fields refer to the same
      // view.
      return new DialogBillSourceBinding((LinearLayout) rootView, bottomDrawer, llAlipay, llLocal,
          llOther, llWechat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
