/*
 * Gathers the twelve views of the feedback screen into one object: two text inputs for content and
 * contact, a radio group with two options, an image selector with a list and group for chosen
 * images, a save button and a title. inflate creates the tree from R.layout.activity_feedback and
 * delegates to bind. bind searches for each view by ID below the root, in field order, and on the
 * first miss throws an exception carrying that ID's resource name. A returned binding therefore
 * always has every field set.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.widget.YaButton;
import com.calranex.mqjz.ui.widget.YaTextView;

public final class ActivityFeedbackBinding implements ViewBinding {
  /**
   * Root of the feedback layout. bind casts it to FrameLayout, and getRoot exposes it as the view
   * to show.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout btImgSelector;

  @NonNull
  public final YaButton btSave;

  @NonNull
  public final TextInputEditText etContact;

  @NonNull
  public final TextInputEditText etContent;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final LinearLayout lyImageGroup;

  @NonNull
  public final ConstraintLayout page;

  @NonNull
  public final RadioButton radioBug;

  @NonNull
  public final RadioButton radioFeedback;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final YaTextView tvTitle;

  /**
   * Private so that bind alone creates instances, after confirming each of the twelve views
   * exists.
   */
  private ActivityFeedbackBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout btImgSelector, @NonNull YaButton btSave,
      @NonNull TextInputEditText etContact, @NonNull TextInputEditText etContent,
      @NonNull ConstraintLayout header, @NonNull LinearLayout lyImageGroup,
      @NonNull ConstraintLayout page, @NonNull RadioButton radioBug,
      @NonNull RadioButton radioFeedback, @NonNull RadioGroup radioGroup,
      @NonNull RecyclerView recycler, @NonNull YaTextView tvTitle) {
    this.rootView = rootView;
    this.btImgSelector = btImgSelector;
    this.btSave = btSave;
    this.etContact = etContact;
    this.etContent = etContent;
    this.header = header;
    this.lyImageGroup = lyImageGroup;
    this.page = page;
    this.radioBug = radioBug;
    this.radioFeedback = radioFeedback;
    this.radioGroup = radioGroup;
    this.recycler = recycler;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree whose root layout params are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, so a supplied parent only shapes the layout params.
    // The explicit addView handles attaching, and with attachToParent true and a null parent it
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup starts by writing its ID into id. A null result breaks out with that ID kept
    // for the message. For example, if et_content is missing after bt_img_selector, bt_save and
    // et_contact are found, the exception names et_content. The radio buttons and the radio group
    // are each looked up from the root, not from one another.
    missingId: {
      id = R.id.bt_img_selector;
      // The lookup returns whatever type the variable is declared as. Here it is a FrameLayout, so
      // the layout must declare bt_img_selector as a FrameLayout or the assignment fails with
      // ClassCastException.
      FrameLayout btImgSelector = ViewBindings.findChildViewById(rootView, id);
      if (btImgSelector == null) {
        break missingId;
      }

      id = R.id.bt_save;
      YaButton btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.et_contact;
      TextInputEditText etContact = ViewBindings.findChildViewById(rootView, id);
      if (etContact == null) {
        break missingId;
      }

      id = R.id.et_content;
      TextInputEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ly_image_group;
      LinearLayout lyImageGroup = ViewBindings.findChildViewById(rootView, id);
      if (lyImageGroup == null) {
        break missingId;
      }

      id = R.id.page;
      ConstraintLayout page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.radio_bug;
      RadioButton radioBug = ViewBindings.findChildViewById(rootView, id);
      if (radioBug == null) {
        break missingId;
      }

      id = R.id.radio_feedback;
      RadioButton radioFeedback = ViewBindings.findChildViewById(rootView, id);
      if (radioFeedback == null) {
        break missingId;
      }

      // This ID is written as radioGroup, unlike the underscore style of the others, and must
      // match the layout exactly.
      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_title;
      YaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed; otherwise ClassCastException is
      // thrown.
      return new ActivityFeedbackBinding((FrameLayout) rootView, btImgSelector, btSave, etContact,
          etContent, header, lyImageGroup, page, radioBug, radioFeedback, radioGroup, recycler,
          tvTitle);
    }
    // Entered only after a break. The ID is converted to its resource name so the message shows a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
