/*
 * Inflates the dialog_theme_prize_detail layout and produces a binding whose root, a LinearLayout,
 * is also exposed as bottomDrawer. The binding also holds seven descendants: three buttons, a
 * RecyclerView and three text views. Bind casts the root first, then resolves the descendants one
 * by one in a fixed order. The private constructor runs only when all seven are found. Otherwise
 * bind throws a NullPointerException naming the first id it could not find.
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

public final class DialogThemePrizeDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, not a child. bind obtains it by casting the root instead of
   * through a lookup.
   */
  @NonNull
  public final LinearLayout bottomDrawer;

  @NonNull
  public final YaButton btCancel;

  @NonNull
  public final YaButton btConfirm;

  @NonNull
  public final YaButton btPurchase;

  /**
   * The binding only stores this reference and sets no adapter on it. Whatever the list shows has
   * to be supplied by the caller after binding.
   */
  @NonNull
  public final RecyclerView carouselRecyclerView;

  @NonNull
  public final YaTextView tvDescription;

  @NonNull
  public final YaTextView tvName;

  @NonNull
  public final YaTextView tvPrice;

  private DialogThemePrizeDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomDrawer, @NonNull YaButton btCancel, @NonNull YaButton btConfirm,
      @NonNull YaButton btPurchase, @NonNull RecyclerView carouselRecyclerView,
      @NonNull YaTextView tvDescription, @NonNull YaTextView tvName, @NonNull YaTextView tvPrice) {
    this.rootView = rootView;
    this.bottomDrawer = bottomDrawer;
    this.btCancel = btCancel;
    this.btConfirm = btConfirm;
    this.btPurchase = btPurchase;
    this.carouselRecyclerView = carouselRecyclerView;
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
  public static DialogThemePrizeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogThemePrizeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only, and the inflater never attaches. Attaching happens
    // through addView when the flag is set, so the root is added at most once.
    View root = inflater.inflate(R.layout.dialog_theme_prize_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogThemePrizeDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast here, before any lookup. A root that is not a LinearLayout therefore
      // throws ClassCastException even if every child id exists.
      LinearLayout bottomDrawer = (LinearLayout) rootView;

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

      id = R.id.carousel_recycler_view;
      // The declared type fixes the cast. A view under carousel_recycler_view that is not a
      // RecyclerView throws ClassCastException at this line.
      RecyclerView carouselRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (carouselRecyclerView == null) {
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

      // rootView and bottomDrawer receive the same object, so changes made through either field
      // affect one view.
      return new DialogThemePrizeDetailBinding((LinearLayout) rootView, bottomDrawer, btCancel,
          btConfirm, btPurchase, carouselRecyclerView, tvDescription, tvName, tvPrice);
    }
    // id is the first lookup that came back null. For example, with bt_cancel present and
    // bt_confirm absent, the message ends in id/bt_confirm and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
