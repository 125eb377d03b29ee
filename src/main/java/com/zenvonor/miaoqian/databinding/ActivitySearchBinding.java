/*
 * Binds the activity_search layout to ten typed, non-null fields, taking its layout and id
 * constants from AppResources. inflate creates the view tree and optionally attaches it, then bind
 * searches the root's children for each id in turn. bind either constructs the binding or throws a
 * NullPointerException naming the first id it could not find. The root is kept privately and
 * returned by getRoot.
 */
package com.zenvonor.miaoqian.databinding;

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

import com.zenvonor.miaoqian.AppResources;
import com.zenvonor.miaoqian.ui.widget.SearchInput;
import com.zenvonor.miaoqian.ui.widget.YaTextView;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by the container id among the root's descendants, not taken from the root, so it is a
   * different view from the one getRoot returns.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final FrameLayout lyAdContainer;

  @NonNull
  public final LinearLayout lySearchResult;

  @NonNull
  public final RecyclerView recycler;

  /**
   * The search_input view must be a SearchInput or a subclass, or the assignment in bind fails
   * with ClassCastException.
   */
  @NonNull
  public final SearchInput searchInput;

  @NonNull
  public final YaTextView tvSearchCount;

  @NonNull
  public final YaTextView tvSearchTip;

  @NonNull
  public final YaTextView tvSearchTitle;

  @NonNull
  public final YaTextView tvTitle;

  /**
   * Private; bind is the only caller and supplies views already checked for null.
   */
  private ActivitySearchBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout container,
      @NonNull ConstraintLayout header, @NonNull FrameLayout lyAdContainer,
      @NonNull LinearLayout lySearchResult, @NonNull RecyclerView recycler,
      @NonNull SearchInput searchInput, @NonNull YaTextView tvSearchCount,
      @NonNull YaTextView tvSearchTip, @NonNull YaTextView tvSearchTitle,
      @NonNull YaTextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.header = header;
    this.lyAdContainer = lyAdContainer;
    this.lySearchResult = lySearchResult;
    this.recycler = recycler;
    this.searchInput = searchInput;
    this.tvSearchCount = tvSearchCount;
    this.tvSearchTip = tvSearchTip;
    this.tvSearchTitle = tvSearchTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent and no attach, so the root receives no
   * layout parameters from a container.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout constant comes from AppResources, as do all the ids used in bind, so they must
    // belong to the same resource set for the lookups to find anything.
    View root = inflater.inflate(AppResources.layout.activity_search, parent, false);
    // Needs a non-null parent when true, since addView on null throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a bind failure leaves root already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Leaving this block by break skips the return and reaches the error code with id holding the
    // id of the missing view.
    missingId: {
      // The first missing id in this sequence is the one reported; with container and header
      // present but ly_ad_container absent, the exception names ly_ad_container.
      id = AppResources.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = AppResources.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = AppResources.id.ly_ad_container;
      FrameLayout lyAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (lyAdContainer == null) {
        break missingId;
      }

      id = AppResources.id.ly_search_result;
      LinearLayout lySearchResult = ViewBindings.findChildViewById(rootView, id);
      if (lySearchResult == null) {
        break missingId;
      }

      id = AppResources.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = AppResources.id.search_input;
      SearchInput searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = AppResources.id.tv_search_count;
      YaTextView tvSearchCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchCount == null) {
        break missingId;
      }

      id = AppResources.id.tv_search_tip;
      YaTextView tvSearchTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchTip == null) {
        break missingId;
      }

      id = AppResources.id.tv_search_title;
      YaTextView tvSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchTitle == null) {
        break missingId;
      }

      id = AppResources.id.tv_title;
      YaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout root is not a ConstraintLayout;
      // this runs only once all ten lookups have succeeded.
      return new ActivitySearchBinding((ConstraintLayout) rootView, container, header, lyAdContainer,
          lySearchResult, recycler, searchInput, tvSearchCount, tvSearchTip, tvSearchTitle, tvTitle);
    }
    // Converts the int id to its full package:id/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
