/*
 * Wraps the reminder option dialog layout so its cancel and confirm buttons, list and title are
 * reached through typed fields. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up each child once and either returns a binding with every field set or throws,
 * so no binding is ever partly filled.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.widget.YaButton;
import com.calranex.mqjz.ui.widget.YaTextView;

public final class DialogReminderOptionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final YaButton btCancel;

  @NonNull
  public final YaButton btConfirm;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final YaTextView tvTitle;

  @NonNull
  public static DialogReminderOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReminderOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the layout's own root, which is what bind
    // needs; when attachToParent is true the root is added by hand afterwards, so parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.dialog_reminder_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private DialogReminderOptionBinding(@NonNull FrameLayout rootView, @NonNull YaButton btCancel,
      @NonNull YaButton btConfirm, @NonNull RecyclerView recycler, @NonNull YaTextView tvTitle) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btConfirm = btConfirm;
    this.recycler = recycler;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogReminderOptionBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bt_cancel;
      YaButton btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_confirm;
      YaButton btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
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

      // Reached only after all four lookups succeed; the cast fails with ClassCastException if the
      // layout root is not a FrameLayout.
      return new DialogReminderOptionBinding((FrameLayout) rootView, btCancel, btConfirm, recycler,
          tvTitle);
    }
    // id holds the first lookup that failed, checked in the order cancel, confirm, recycler,
    // title, so a missing title gives a message ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
