/*
 * Binds the views of the bill import result layout to typed fields, so callers reach them without
 * their own lookups. The static inflate methods build the view tree from that layout and pass its
 * root to bind. bind finds eleven required child views by id and hands them, with the root, to the
 * private constructor. A binding exists only when every child was found; otherwise bind throws
 * before any object is made. All fields are final, so a binding stays tied to the single tree it
 * was built from.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.widget.YaButton;
import com.calranex.mqjz.ui.widget.YaTextView;

public final class ActivityBillImportResultBinding implements ViewBinding {
  /**
   * The layout's top view; it is typed FrameLayout because bind casts the root to that class, and
   * it is reached only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final YaButton btImport;

  @NonNull
  public final YaButton btSetting;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView ivCheckAll;

  @NonNull
  public final LinearLayout lyFooter;

  @NonNull
  public final ConstraintLayout page;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final LinearLayout tips;

  @NonNull
  public final YaTextView tvAllCount;

  @NonNull
  public final YaTextView tvCheckCount;

  @NonNull
  public final YaTextView tvTitle;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ActivityBillImportResultBinding(@NonNull FrameLayout rootView, @NonNull YaButton btImport,
      @NonNull YaButton btSetting, @NonNull ConstraintLayout header, @NonNull ImageView ivCheckAll,
      @NonNull LinearLayout lyFooter, @NonNull ConstraintLayout page,
      @NonNull RecyclerView recycler, @NonNull LinearLayout tips, @NonNull YaTextView tvAllCount,
      @NonNull YaTextView tvCheckCount, @NonNull YaTextView tvTitle) {
    this.rootView = rootView;
    this.btImport = btImport;
    this.btSetting = btSetting;
    this.header = header;
    this.ivCheckAll = ivCheckAll;
    this.lyFooter = lyFooter;
    this.page = page;
    this.recycler = recycler;
    this.tips = tips;
    this.tvAllCount = tvAllCount;
    this.tvCheckCount = tvCheckCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillImportResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached; the
    // caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillImportResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, lets the inflater make layout params for the root, while false keeps
    // it detached; inflating with true would return the parent instead of the root, so attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.activity_bill_import_result, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillImportResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    // Lookups run in field order, so when several views are missing, the exception names the first
    // one checked; if both header and tips are absent, id still holds R.id.header at the break.
    missingId: {
      id = R.id.bt_import;
      // findChildViewById searches the views below rootView, and the generic result is cast at
      // this assignment, so a view with this id but another class fails here with a
      // ClassCastException.
      YaButton btImport = ViewBindings.findChildViewById(rootView, id);
      if (btImport == null) {
        break missingId;
      }

      id = R.id.bt_setting;
      YaButton btSetting = ViewBindings.findChildViewById(rootView, id);
      if (btSetting == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_check_all;
      ImageView ivCheckAll = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckAll == null) {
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

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tips;
      LinearLayout tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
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

      id = R.id.tv_title;
      YaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting assumes the layout's top element is a FrameLayout; any other root type throws
      // here, after all lookups have passed.
      return new ActivityBillImportResultBinding((FrameLayout) rootView, btImport, btSetting,
          header, ivCheckAll, lyFooter, page, recycler, tips, tvAllCount, tvCheckCount, tvTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into a "package:id/name"
    // string, which ends in id/bt_setting when that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
