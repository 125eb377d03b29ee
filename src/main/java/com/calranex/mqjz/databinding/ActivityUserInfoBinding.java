/*
 * Wraps the activity_user_info layout: inflate builds the tree, bind checks that ten child views
 * exist and stores them in typed fields, and getRoot returns the ConstraintLayout root. Lookups
 * stop at the first absent id, which is turned into a resource name and reported in a
 * NullPointerException, so no instance is ever built with a null field.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.widget.RoundImageView;
import com.calranex.mqjz.ui.widget.YaButton;
import com.calranex.mqjz.ui.widget.YaTextView;

public final class ActivityUserInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final YaButton btLogout;

  /**
   * Typed as YaTextView rather than a button class, so the bt_save view must be that class or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final YaTextView btSave;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final YaTextView tvTitle;

  @NonNull
  public final YaTextView tvUserEmail;

  @NonNull
  public final YaTextView tvUserId;

  @NonNull
  public final YaTextView tvUserPhone;

  @NonNull
  public final RoundImageView userPortrait;

  @NonNull
  public final FrameLayout userPortraitWrap;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private ActivityUserInfoBinding(@NonNull ConstraintLayout rootView, @NonNull YaButton btLogout,
      @NonNull YaTextView btSave, @NonNull EditText etName, @NonNull ConstraintLayout header,
      @NonNull YaTextView tvTitle, @NonNull YaTextView tvUserEmail, @NonNull YaTextView tvUserId,
      @NonNull YaTextView tvUserPhone, @NonNull RoundImageView userPortrait,
      @NonNull FrameLayout userPortraitWrap) {
    this.rootView = rootView;
    this.btLogout = btLogout;
    this.btSave = btSave;
    this.etName = etName;
    this.header = header;
    this.tvTitle = tvTitle;
    this.tvUserEmail = tvUserEmail;
    this.tvUserId = tvUserId;
    this.tvUserPhone = tvUserPhone;
    this.userPortrait = userPortrait;
    this.userPortraitWrap = userPortraitWrap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater derive layout parameters from
    // parent while leaving the attach to the next step.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    // A true attachToParent requires a non-null parent; the one-argument overload passes null with
    // false, so it never takes this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    // If any view is missing, bind throws after the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break leaves the block with id set to the lookup that just failed; only reaching the
    // return skips the error path.
    missingId: {
      // Order decides the report: if both bt_logout and et_name are missing, only bt_logout is
      // named because the first break ends the search.
      id = R.id.bt_logout;
      YaButton btLogout = ViewBindings.findChildViewById(rootView, id);
      if (btLogout == null) {
        break missingId;
      }

      id = R.id.bt_save;
      YaTextView btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.tv_title;
      YaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_email;
      YaTextView tvUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvUserEmail == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      YaTextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tv_user_phone;
      YaTextView tvUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPhone == null) {
        break missingId;
      }

      id = R.id.user_portrait;
      RoundImageView userPortrait = ViewBindings.findChildViewById(rootView, id);
      if (userPortrait == null) {
        break missingId;
      }

      id = R.id.user_portrait_wrap;
      FrameLayout userPortraitWrap = ViewBindings.findChildViewById(rootView, id);
      if (userPortraitWrap == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout; it is
      // reached only after all ten lookups succeed.
      return new ActivityUserInfoBinding((ConstraintLayout) rootView, btLogout, btSave, etName,
          header, tvTitle, tvUserEmail, tvUserId, tvUserPhone, userPortrait, userPortraitWrap);
    }
    // getResourceName yields the full package:id/entry form, for example one ending in
    // id/tv_user_phone when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
