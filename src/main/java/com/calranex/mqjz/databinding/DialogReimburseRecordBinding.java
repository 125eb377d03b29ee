/*
 * Gives typed access to the views of the dialog_reimburse_record layout: btCancel, btConfirm,
 * header and recycler, plus the FrameLayout root returned by getRoot. Creating the binding always
 * ends in bind, whether through inflate or by calling bind directly on an existing view. bind
 * resolves bt_cancel, bt_confirm, header and recycler in that order. A missing id stops the
 * lookups at once and raises NullPointerException carrying that id's resource name; otherwise the
 * private constructor receives all four non-null views.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.widget.section.SectionHeader;

public final class DialogReimburseRecordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btConfirm;

  @NonNull
  public final SectionHeader header;

  @NonNull
  public final RecyclerView recycler;

  /**
   * The constructor is called only from bind after each view has passed its null check, and it
   * stores the references without further checks.
   */
  private DialogReimburseRecordBinding(@NonNull FrameLayout rootView, @NonNull Button btCancel,
      @NonNull Button btConfirm, @NonNull SectionHeader header, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btConfirm = btConfirm;
    this.header = header;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReimburseRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReimburseRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView means the returned root is the
    // inflated view itself rather than parent. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_reimburse_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReimburseRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bt_cancel;
      // The generic result is cast to Button on assignment, so a view of another type under
      // bt_cancel throws ClassCastException instead of breaking out.
      Button btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_confirm;
      Button btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.header;
      SectionHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // Returning from inside the labeled block skips the throw that follows it.
      return new DialogReimburseRecordBinding((FrameLayout) rootView, btCancel, btConfirm, header,
          recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
