/*
 * Gives typed access to the views of the dialog_icon_prize_detail layout: three buttons, a
 * RecyclerView, three text views and the root LinearLayout. Callers get an instance from one of
 * the inflate methods or by passing an inflated root to bind. bind treats the root itself as
 * bottomDrawer instead of looking it up, then checks the seven child views one by one and throws
 * on the first that is missing. The resulting fields are final and never change after
 * construction.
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
import com.calranex.mqjz.ui.widget.YaButton;
import com.calranex.mqjz.ui.widget.YaTextView;

@SuppressWarnings("all")
public final class DialogIconPrizeDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, since bind passes the root for both.
   */
  @NonNull
  public final LinearLayout bottomDrawer;

  @NonNull
  public final YaButton btCancel;

  @NonNull
  public final YaButton btConfirm;

  @NonNull
  public final YaButton btPurchase;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final YaTextView tvDescription;

  @NonNull
  public final YaTextView tvName;

  @NonNull
  public final YaTextView tvPrice;

  /**
   * Called only from bind, once every lookup has succeeded.
   */
  private DialogIconPrizeDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomDrawer, @NonNull YaButton btCancel, @NonNull YaButton btConfirm,
      @NonNull YaButton btPurchase, @NonNull RecyclerView recycler,
      @NonNull YaTextView tvDescription, @NonNull YaTextView tvName, @NonNull YaTextView tvPrice) {
    this.rootView = rootView;
    this.bottomDrawer = bottomDrawer;
    this.btCancel = btCancel;
    this.btConfirm = btConfirm;
    this.btPurchase = btPurchase;
    this.recycler = recycler;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIconPrizeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIconPrizeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters; when attachToParent is true, parent must be
    // non-null for the addView call below.
    View root = inflater.inflate(R.layout.dialog_icon_prize_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIconPrizeDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and throw.
    int id;
    missingId: {
      // The root itself plays the bottomDrawer role, so it needs no lookup and cannot be reported
      // missing; the cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout bottomDrawer = (LinearLayout) rootView;

      // From here id tracks the current lookup, so a break leaves the missing view's id for the
      // message below.
      id = R.id.bt_cancel;
      YaButton btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_confirm;
      YaButton btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.bt_purchase;
      YaButton btPurchase = ViewBindings.findChildViewById(rootView, id);
      if (btPurchase == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_description;
      YaTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_name;
      YaTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      YaTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The same root object goes in as both rootView and bottomDrawer.
      return new DialogIconPrizeDetailBinding((LinearLayout) rootView, bottomDrawer, btCancel,
          btConfirm, btPurchase, recycler, tvDescription, tvName, tvPrice);
    }
    // Resolves the id to its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
