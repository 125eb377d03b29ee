/*
 * Exposes the views of the activity_search layout as typed fields: a SearchInput, a MultiEditView,
 * a CustomSwitch, a RecyclerView, three YaTextViews, two LinearLayouts and two ConstraintLayouts,
 * all beneath a FrameLayout root. inflate turns the layout resource into a view tree and hands it
 * to bind, and bind can also be called on an existing tree. bind resolves eleven required ids in a
 * fixed order and returns a binding only after every one is found. Otherwise it throws with the
 * resource name of the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.widget.MultiEditView;
import com.calranex.mqjz.ui.widget.SearchInput;
import com.calranex.mqjz.ui.widget.YaTextView;
import com.calranex.mqjz.ui.widget.switcher.CustomSwitch;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final YaTextView btFilter;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final LinearLayout lySearchResult;

  @NonNull
  public final MultiEditView multiEdit;

  @NonNull
  public final ConstraintLayout page;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SearchInput searchInput;

  @NonNull
  public final CustomSwitch switcher;

  @NonNull
  public final YaTextView tvSearchCount;

  @NonNull
  public final YaTextView tvTitle;

  /**
   * Only bind calls this, passing views it has already checked for null; the constructor itself
   * does no checking.
   */
  private ActivitySearchBinding(@NonNull FrameLayout rootView, @NonNull YaTextView btFilter,
      @NonNull LinearLayout container, @NonNull ConstraintLayout header,
      @NonNull LinearLayout lySearchResult, @NonNull MultiEditView multiEdit,
      @NonNull ConstraintLayout page, @NonNull RecyclerView recycler,
      @NonNull SearchInput searchInput, @NonNull CustomSwitch switcher,
      @NonNull YaTextView tvSearchCount, @NonNull YaTextView tvTitle) {
    this.rootView = rootView;
    this.btFilter = btFilter;
    this.container = container;
    this.header = header;
    this.lySearchResult = lySearchResult;
    this.multiEdit = multiEdit;
    this.page = page;
    this.recycler = recycler;
    this.searchInput = searchInput;
    this.switcher = switcher;
    this.tvSearchCount = tvSearchCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves attaching the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent given but attach set to false, the root takes its layout params from parent yet
    // is added only by the addView call below. attachToParent true with a null parent throws at
    // that call.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // Do not modify!
    // CHECKSTYLE:OFF
    int id;
    // Lookups run in the order below, and id is updated before each one. The first null breaks to
    // the throw, so if both search_input and tv_title are absent, the message names search_input
    // and the tv_title lookup never runs.
    missingId: {
      id = R.id.bt_filter;
      YaTextView btFilter = ViewBindings.findChildViewById(rootView, id);
      if (btFilter == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ly_search_result;
      LinearLayout lySearchResult = ViewBindings.findChildViewById(rootView, id);
      if (lySearchResult == null) {
        break missingId;
      }

      id = R.id.multi_edit;
      MultiEditView multiEdit = ViewBindings.findChildViewById(rootView, id);
      if (multiEdit == null) {
        break missingId;
      }

      id = R.id.page;
      ConstraintLayout page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.search_input;
      SearchInput searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.switcher;
      CustomSwitch switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      id = R.id.tv_search_count;
      YaTextView tvSearchCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      YaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The eleven views are passed in the constructor's parameter order. The root must be a
      // FrameLayout, or the cast throws ClassCastException.
      return new ActivitySearchBinding((FrameLayout) rootView, btFilter, container, header,
          lySearchResult, multiEdit, page, recycler, searchInput, switcher, tvSearchCount, tvTitle);
    }
    // The NullPointerException message carries the missing view's resource name, such as
    // "com.calranex.mqjz:id/tv_search_count".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    // CHECKSTYLE:ON
  }
}
