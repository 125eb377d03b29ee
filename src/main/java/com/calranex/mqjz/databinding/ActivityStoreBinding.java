/*
 * Holds typed references to the views of the activity_store layout: a FrameLayout root plus a
 * header, a page, a TabLayout with its tabLayoutWrap, the tvCoin and tvTitle texts and a
 * ViewPager2. The inflate methods inflate the layout and pass the new root to bind, and callers
 * with an already inflated root can call bind directly. bind looks up every view by id and only
 * then calls the private constructor, so any instance it returns has all fields set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.widget.YaTextView;

public final class ActivityStoreBinding implements ViewBinding {
  /**
   * bind casts the view it is given to FrameLayout, so a root of any other type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ConstraintLayout page;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LinearLayout tabLayoutWrap;

  @NonNull
  public final YaTextView tvCoin;

  @NonNull
  public final YaTextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityStoreBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout header,
      @NonNull ConstraintLayout page, @NonNull TabLayout tabLayout,
      @NonNull LinearLayout tabLayoutWrap, @NonNull YaTextView tvCoin, @NonNull YaTextView tvTitle,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.header = header;
    this.page = page;
    this.tabLayout = tabLayout;
    this.tabLayoutWrap = tabLayoutWrap;
    this.tvCoin = tvCoin;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by addView below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // id lives outside the labelled block so it still holds the failing id after a break. For
    // example, if header is found but page is not, id equals R.id.page on exit and views after it
    // are never searched.
    missingId: {
      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.page;
      ConstraintLayout page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout_wrap;
      LinearLayout tabLayoutWrap = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutWrap == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      YaTextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_title;
      YaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityStoreBinding((FrameLayout) rootView, header, page, tabLayout,
          tabLayoutWrap, tvCoin, tvTitle, viewPager);
    }
    // getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
