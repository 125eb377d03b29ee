/*
 * Binds the VIP user-section layout to typed fields: renew and subscribe buttons, subscription and
 * VIP containers, a RecyclerView, a SectionHeader and an expiry-time text, plus the root itself
 * exposed as header. The inflate overloads inflate the layout and hand its root to bind, and bind
 * can also be used on an already inflated view. bind resolves the children in a fixed order and
 * throws NullPointerException naming the first absent id.
 */
package com.calranex.mqjz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calranex.mqjz.R;
import com.calranex.mqjz.ui.widget.YaButton;
import com.calranex.mqjz.ui.widget.YaTextView;
import com.calranex.mqjz.ui.widget.section.SectionHeader;

public final class AdapterUserSectionVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final YaButton btRenew;

  @NonNull
  public final YaButton btSubscribe;

  /**
   * This is the same object as rootView. bind assigns the root to this field without any lookup,
   * so getRoot() and header return one view.
   */
  @NonNull
  public final LinearLayout header;

  @NonNull
  public final LinearLayout lySubscription;

  @NonNull
  public final LinearLayout lyVip;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SectionHeader tvSectionName;

  @NonNull
  public final YaTextView tvVipExpireTime;

  private AdapterUserSectionVipBinding(@NonNull LinearLayout rootView, @NonNull YaButton btRenew,
      @NonNull YaButton btSubscribe, @NonNull LinearLayout header,
      @NonNull LinearLayout lySubscription, @NonNull LinearLayout lyVip,
      @NonNull RecyclerView recycler, @NonNull SectionHeader tvSectionName,
      @NonNull YaTextView tvVipExpireTime) {
    this.rootView = rootView;
    this.btRenew = btRenew;
    this.btSubscribe = btSubscribe;
    this.header = header;
    this.lySubscription = lySubscription;
    this.lyVip = lyVip;
    this.recycler = recycler;
    this.tvSectionName = tvSectionName;
    this.tvVipExpireTime = tvVipExpireTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterUserSectionVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterUserSectionVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent without attaching. If attachToParent is true, the root
    // is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_user_section_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterUserSectionVipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bt_renew;
      YaButton btRenew = ViewBindings.findChildViewById(rootView, id);
      if (btRenew == null) {
        break missingId;
      }

      id = R.id.bt_subscribe;
      YaButton btSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btSubscribe == null) {
        break missingId;
      }

      // The header is the root view itself, so no lookup or null check is done and id is not
      // touched here. A root that is not a LinearLayout fails with ClassCastException rather than
      // with the missing-view message.
      LinearLayout header = (LinearLayout) rootView;

      id = R.id.ly_subscription;
      LinearLayout lySubscription = ViewBindings.findChildViewById(rootView, id);
      if (lySubscription == null) {
        break missingId;
      }

      id = R.id.ly_vip;
      LinearLayout lyVip = ViewBindings.findChildViewById(rootView, id);
      if (lyVip == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_section_name;
      SectionHeader tvSectionName = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionName == null) {
        break missingId;
      }

      id = R.id.tv_vip_expire_time;
      YaTextView tvVipExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVipExpireTime == null) {
        break missingId;
      }

      return new AdapterUserSectionVipBinding((LinearLayout) rootView, btRenew, btSubscribe, header,
          lySubscription, lyVip, recycler, tvSectionName, tvVipExpireTime);
    }
    // This is reached only through a break. id holds the last id assigned, which is the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
