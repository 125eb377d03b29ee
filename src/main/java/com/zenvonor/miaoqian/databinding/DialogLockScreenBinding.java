/*
 * Binds the dialog_lock_screen layout. Its FrameLayout root is exposed both through getRoot and as
 * lockScreen, along with one required child, unlock. bind takes the root as lockScreen without a
 * lookup, then searches for unlock and builds the instance only if it is found.
 */
package com.zenvonor.miaoqian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvonor.miaoqian.AppResources;

public final class DialogLockScreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView; bind sets it from the cast root.
   */
  @NonNull
  public final FrameLayout lockScreen;

  @NonNull
  public final FrameLayout unlock;

  private DialogLockScreenBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout lockScreen,
      @NonNull FrameLayout unlock) {
    this.rootView = rootView;
    this.lockScreen = lockScreen;
    this.unlock = unlock;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLockScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLockScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null. Using addView keeps bind working on the
    // inflated root instead of the parent.
    View root = inflater.inflate(AppResources.layout.dialog_lock_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLockScreenBinding bind(@NonNull View rootView) {
    // The root view itself is the lock screen; a missing child breaks out to the error below.
    int id;
    missingId: {
      // The cast needs a FrameLayout root; any other root type throws ClassCastException before
      // any ID is checked.
      FrameLayout lockScreen = (FrameLayout) rootView;

      id = AppResources.id.unlock;
      FrameLayout unlock = ViewBindings.findChildViewById(rootView, id);
      if (unlock == null) {
        break missingId;
      }

      return new DialogLockScreenBinding((FrameLayout) rootView, lockScreen, unlock);
    }
    // unlock is the only lookup, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
