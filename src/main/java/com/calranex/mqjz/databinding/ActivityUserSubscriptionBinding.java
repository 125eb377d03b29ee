/*
 * Gives typed access to the views of the activity_user_subscription layout, so callers use fields
 * instead of looking views up by id. Callers get an instance from an inflate overload, which
 * inflates the layout and passes the root to bind, or by calling bind on a root that is already
 * inflated. bind resolves all eighteen required children by id in a fixed order. Only when every
 * lookup succeeds does it reach the private constructor, so an instance never holds a null view.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.widget.RoundImageView;
import com.calranex.mqjz.ui.widget.YaButton;
import com.calranex.mqjz.ui.widget.YaTextView;

/**
 * Every field is final and assigned once in the constructor, so the references stay fixed; binding
 * another root needs a new call to bind.
 */
public final class ActivityUserSubscriptionBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the view it is given to FrameLayout, so a root of
   * another type fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final YaButton btPurchase;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final RecyclerView listPrice;

  @NonNull
  public final NestedScrollView lyContainer;

  @NonNull
  public final LinearLayout lyFooter;

  @NonNull
  public final ConstraintLayout page;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioWx;

  @NonNull
  public final RadioButton radioZfb;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final YaTextView tvMembershipAgreement;

  @NonNull
  public final YaTextView tvPrice;

  @NonNull
  public final YaTextView tvTitle;

  @NonNull
  public final TextView tvVipLabel;

  @NonNull
  public final LinearLayout userInfo;

  @NonNull
  public final YaTextView userIntro;

  @NonNull
  public final YaTextView userName;

  @NonNull
  public final RoundImageView userPortrait;

  /**
   * Private, so bind is the only path here, and each argument has already passed its null check.
   */
  private ActivityUserSubscriptionBinding(@NonNull FrameLayout rootView,
      @NonNull YaButton btPurchase, @NonNull ConstraintLayout header,
      @NonNull RecyclerView listPrice, @NonNull NestedScrollView lyContainer,
      @NonNull LinearLayout lyFooter, @NonNull ConstraintLayout page,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton radioWx, @NonNull RadioButton radioZfb,
      @NonNull RecyclerView recycler, @NonNull YaTextView tvMembershipAgreement,
      @NonNull YaTextView tvPrice, @NonNull YaTextView tvTitle, @NonNull TextView tvVipLabel,
      @NonNull LinearLayout userInfo, @NonNull YaTextView userIntro, @NonNull YaTextView userName,
      @NonNull RoundImageView userPortrait) {
    this.rootView = rootView;
    this.btPurchase = btPurchase;
    this.header = header;
    this.listPrice = listPrice;
    this.lyContainer = lyContainer;
    this.lyFooter = lyFooter;
    this.page = page;
    this.radioGroup = radioGroup;
    this.radioWx = radioWx;
    this.radioZfb = radioZfb;
    this.recycler = recycler;
    this.tvMembershipAgreement = tvMembershipAgreement;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.tvVipLabel = tvVipLabel;
    this.userInfo = userInfo;
    this.userIntro = userIntro;
    this.userName = userName;
    this.userPortrait = userPortrait;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes from the XML are not turned into layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent is passed only so the root gets
    // matching layout parameters, and inflate therefore returns the inflated root rather than the
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_user_subscription, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself. For
   * example, if bt_purchase and header are found but list_price is not, id still holds
   * R.id.list_price at the break, and none of the later ids are checked.
   */
  @NonNull
  public static ActivityUserSubscriptionBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that could not be found.
    int id;
    missingId: {
      id = R.id.bt_purchase;
      YaButton btPurchase = ViewBindings.findChildViewById(rootView, id);
      if (btPurchase == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.list_price;
      RecyclerView listPrice = ViewBindings.findChildViewById(rootView, id);
      if (listPrice == null) {
        break missingId;
      }

      id = R.id.ly_container;
      NestedScrollView lyContainer = ViewBindings.findChildViewById(rootView, id);
      if (lyContainer == null) {
        break missingId;
      }

      id = R.id.ly_footer;
      LinearLayout lyFooter = ViewBindings.findChildViewById(rootView, id);
      if (lyFooter == null) {
        break missingId;
      }

      id = R.id.page;
      ConstraintLayout page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radio_wx;
      RadioButton radioWx = ViewBindings.findChildViewById(rootView, id);
      if (radioWx == null) {
        break missingId;
      }

      id = R.id.radio_zfb;
      RadioButton radioZfb = ViewBindings.findChildViewById(rootView, id);
      if (radioZfb == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_membership_agreement;
      YaTextView tvMembershipAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvMembershipAgreement == null) {
        break missingId;
      }

      id = R.id.tv_price;
      YaTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      YaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip_label;
      TextView tvVipLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVipLabel == null) {
        break missingId;
      }

      id = R.id.user_info;
      LinearLayout userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      id = R.id.user_intro;
      YaTextView userIntro = ViewBindings.findChildViewById(rootView, id);
      if (userIntro == null) {
        break missingId;
      }

      id = R.id.user_name;
      YaTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_portrait;
      RoundImageView userPortrait = ViewBindings.findChildViewById(rootView, id);
      if (userPortrait == null) {
        break missingId;
      }

      // The root is cast only here, after the child lookups, so a missing child is reported before
      // a root of the wrong type.
      return new ActivityUserSubscriptionBinding((FrameLayout) rootView, btPurchase, header,
          listPrice, lyContainer, lyFooter, page, radioGroup, radioWx, radioZfb, recycler,
          tvMembershipAgreement, tvPrice, tvTitle, tvVipLabel, userInfo, userIntro, userName,
          userPortrait);
    }
    // getResourceName turns the numeric id into its qualified name ending in id/list_price, so the
    // message names the layout entry and not a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
