/*
 * Binds one ticket item layout: a LinearLayout root containing a background image, a check image
 * in its own check layout, and four text views for discount, time, code and name. inflate creates
 * the item view, and bind resolves all seven children by id before the private constructor stores
 * them as public final fields. No field aliases the root; every field is a distinct child.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;

public final class ViewTicketItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView couponBg;

  @NonNull
  public final ImageView couponCheck;

  /**
   * Looked up by its own id, so it is a child container separate from the root.
   */
  @NonNull
  public final LinearLayout couponCheckLayout;

  @NonNull
  public final TextView couponDiscount;

  @NonNull
  public final TextView couponTime;

  @NonNull
  public final TextView ticketCode;

  @NonNull
  public final TextView ticketName;

  private ViewTicketItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView couponBg,
      @NonNull ImageView couponCheck, @NonNull LinearLayout couponCheckLayout,
      @NonNull TextView couponDiscount, @NonNull TextView couponTime, @NonNull TextView ticketCode,
      @NonNull TextView ticketName) {
    this.rootView = rootView;
    this.couponBg = couponBg;
    this.couponCheck = couponCheck;
    this.couponCheckLayout = couponCheckLayout;
    this.couponDiscount = couponDiscount;
    this.couponTime = couponTime;
    this.ticketCode = ticketCode;
    this.ticketName = ticketName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTicketItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTicketItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params. The root is attached by addView
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.view_ticket_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTicketItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The seven lookups run in a fixed order, each writing id first, and the first null breaks
    // out. If coupon_check and ticket_name are both absent, the message names coupon_check.
    missingId: {
      id = R.id.coupon_bg;
      ImageView couponBg = ViewBindings.findChildViewById(rootView, id);
      if (couponBg == null) {
        break missingId;
      }

      id = R.id.coupon_check;
      ImageView couponCheck = ViewBindings.findChildViewById(rootView, id);
      if (couponCheck == null) {
        break missingId;
      }

      id = R.id.coupon_check_layout;
      LinearLayout couponCheckLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponCheckLayout == null) {
        break missingId;
      }

      id = R.id.coupon_discount;
      TextView couponDiscount = ViewBindings.findChildViewById(rootView, id);
      if (couponDiscount == null) {
        break missingId;
      }

      id = R.id.coupon_time;
      TextView couponTime = ViewBindings.findChildViewById(rootView, id);
      if (couponTime == null) {
        break missingId;
      }

      id = R.id.ticket_code;
      TextView ticketCode = ViewBindings.findChildViewById(rootView, id);
      if (ticketCode == null) {
        break missingId;
      }

      id = R.id.ticket_name;
      TextView ticketName = ViewBindings.findChildViewById(rootView, id);
      if (ticketName == null) {
        break missingId;
      }

      // Reached only after all seven children were found. The cast requires the item's root to be
      // a LinearLayout.
      return new ViewTicketItemBinding((LinearLayout) rootView, couponBg, couponCheck,
          couponCheckLayout, couponDiscount, couponTime, ticketCode, ticketName);
    }
    // getResourceName expands the stored integer id into the resource's full name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
