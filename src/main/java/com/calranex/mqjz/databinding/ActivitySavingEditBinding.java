/*
 * Binds the activity_saving_edit layout to typed fields: a submit YaButton, an EditText for the
 * name, three YaTextViews and two ConstraintLayouts under a FrameLayout root. inflate creates the
 * tree from the layout and hands it to bind. bind resolves the seven required ids one after
 * another and builds the binding only when none is missing. The fields are final and set once in
 * the private constructor, so they point at the same views for the binding's whole lifetime.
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
import com.calranex.mqjz.ui.widget.YaButton;
import com.calranex.mqjz.ui.widget.YaTextView;

public final class ActivitySavingEditBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final YaButton btnSubmit;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ConstraintLayout savingEdit;

  @NonNull
  public final YaTextView tvCategoryName;

  @NonNull
  public final YaTextView tvPlanName;

  @NonNull
  public final YaTextView tvTitle;

  /**
   * Reached only from bind, after every argument has passed its null check; the constructor itself
   * does no checking.
   */
  private ActivitySavingEditBinding(@NonNull FrameLayout rootView, @NonNull YaButton btnSubmit,
      @NonNull EditText etName, @NonNull ConstraintLayout header,
      @NonNull ConstraintLayout savingEdit, @NonNull YaTextView tvCategoryName,
      @NonNull YaTextView tvPlanName, @NonNull YaTextView tvTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etName = etName;
    this.header = header;
    this.savingEdit = savingEdit;
    this.tvCategoryName = tvCategoryName;
    this.tvPlanName = tvPlanName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySavingEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller has to add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySavingEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_saving_edit, parent, false);
    // When attaching, parent must be non-null because addView is called on it. The root is added
    // after inflation rather than by the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySavingEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // Do not modify!
    // CHECKSTYLE:OFF
    int id;
    // Labeled block: any null lookup breaks out to the throw below and skips the constructor. For
    // example, if et_name is absent, the lookups for header and the later ids never run, and id
    // still equals R.id.et_name.
    missingId: {
      id = R.id.btn_submit;
      YaButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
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

      id = R.id.saving_edit;
      ConstraintLayout savingEdit = ViewBindings.findChildViewById(rootView, id);
      if (savingEdit == null) {
        break missingId;
      }

      id = R.id.tv_category_name;
      YaTextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tv_plan_name;
      YaTextView tvPlanName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      YaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView must be the FrameLayout root of this layout, or the cast throws
      // ClassCastException.
      return new ActivitySavingEditBinding((FrameLayout) rootView, btnSubmit, etName, header,
          savingEdit, tvCategoryName, tvPlanName, tvTitle);
    }
    // A missing view is reported as a NullPointerException naming the resource, e.g.
    // "com.calranex.mqjz:id/tv_plan_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    // CHECKSTYLE:ON
  }
}
