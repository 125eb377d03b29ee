/*
 * Binds the calendar_welcome layout, a LinearLayout root with two YaTextView children named by
 * tv_content and tv_title. inflate creates the tree and passes it to bind. bind returns a binding
 * only when both children are found, and otherwise throws a NullPointerException naming the absent
 * one. No field other than the private root exposes the root itself.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.widget.YaTextView;

public final class CalendarWelcomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final YaTextView tvContent;

  @NonNull
  public final YaTextView tvTitle;

  private CalendarWelcomeBinding(@NonNull LinearLayout rootView, @NonNull YaTextView tvContent,
      @NonNull YaTextView tvTitle) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent's layout parameters are used; a true attachToParent
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.calendar_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarWelcomeBinding bind(@NonNull View rootView) {
    int id;
    // tv_content is looked up before tv_title, so if both are absent the message names tv_content.
    // The root is cast only when the binding is built. A root that is not a LinearLayout is
    // therefore reported only after both children are found.
    missingId: {
      id = R.id.tv_content;
      YaTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      YaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CalendarWelcomeBinding((LinearLayout) rootView, tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
