/*
 * Holds the views of the activity_subscription layout as typed, non-null fields so callers need no
 * id lookups. Either inflate overload builds the view tree and hands its root to bind. bind finds
 * thirteen child views by id in a fixed order, takes the root itself for main, and stops at the
 * first absent view by throwing an exception that names its id. An instance is built only after
 * every lookup has succeeded.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.widget.YaButton;
import com.calranex.mqjz.ui.widget.YaTextView;

public final class ActivitySubscriptionBinding implements ViewBinding {
  /**
   * The root of the inflated tree, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final YaButton btPurchase;

  @NonNull
  public final FragmentContainerView fragmentEquity;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final RecyclerView listPrice;

  @NonNull
  public final NestedScrollView lyContainer;

  @NonNull
  public final LinearLayout lyFooter;

  /**
   * Refers to the root view itself rather than to a child, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioWx;

  @NonNull
  public final RadioButton radioZfb;

  @NonNull
  public final YaTextView tvMembershipAgreement;

  @NonNull
  public final YaTextView tvOriginalPrice;

  @NonNull
  public final YaTextView tvPrice;

  @NonNull
  public final YaTextView tvTitle;

  /**
   * Private, so instances come only from bind, which passes in views it has already checked for
   * null.
   */
  private ActivitySubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull YaButton btPurchase, @NonNull FragmentContainerView fragmentEquity,
      @NonNull ConstraintLayout header, @NonNull RecyclerView listPrice,
      @NonNull NestedScrollView lyContainer, @NonNull LinearLayout lyFooter,
      @NonNull ConstraintLayout main, @NonNull RadioGroup radioGroup, @NonNull RadioButton radioWx,
      @NonNull RadioButton radioZfb, @NonNull YaTextView tvMembershipAgreement,
      @NonNull YaTextView tvOriginalPrice, @NonNull YaTextView tvPrice, @NonNull YaTextView tvTitle) {
    this.rootView = rootView;
    this.btPurchase = btPurchase;
    this.fragmentEquity = fragmentEquity;
    this.header = header;
    this.listPrice = listPrice;
    this.lyContainer = lyContainer;
    this.lyFooter = lyFooter;
    this.main = main;
    this.radioGroup = radioGroup;
    this.radioWx = radioWx;
    this.radioZfb = radioZfb;
    this.tvMembershipAgreement = tvMembershipAgreement;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere until the caller adds it.
   */
  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout parameters suited to
    // that parent without adding the view yet.
    View root = inflater.inflate(R.layout.activity_subscription, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a view is missing the exception comes after the root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id, or ClassCastException if rootView is
   * not a ConstraintLayout and the lookups before the main cast succeed.
   */
  @NonNull
  public static ActivitySubscriptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from anywhere in this labeled block skips the constructor and lands on the error
    // code below, with id still holding the value assigned just before the failed lookup.
    missingId: {
      // Lookups run in this order, so when several views are absent the earliest is reported; with
      // bt_purchase present and fragment_equity absent, id is R.id.fragment_equity when the break
      // happens.
      id = R.id.bt_purchase;
      YaButton btPurchase = ViewBindings.findChildViewById(rootView, id);
      if (btPurchase == null) {
        break missingId;
      }

      id = R.id.fragment_equity;
      FragmentContainerView fragmentEquity = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEquity == null) {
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

      // findChildViewById searches only the root's children, not the root itself, so the root is
      // cast here instead of being looked up by an id.
      ConstraintLayout main = (ConstraintLayout) rootView;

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

      id = R.id.tv_membership_agreement;
      YaTextView tvMembershipAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvMembershipAgreement == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      YaTextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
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

      // The root is cast again for the rootView argument, so main and rootView end up as the same
      // object.
      return new ActivitySubscriptionBinding((ConstraintLayout) rootView, btPurchase,
          fragmentEquity, header, listPrice, lyContainer, lyFooter, main, radioGroup, radioWx,
          radioZfb, tvMembershipAgreement, tvOriginalPrice, tvPrice, tvTitle);
    }
    // getResourceName turns the int id into its full name of the form package:id/entry, ending in
    // id/fragment_equity in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with that name, so the crash shows which layout id was
    // missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
