/*
 * Binds the view_referee_coupon_item layout, whose root is a LinearLayout, to six typed child
 * views: one ImageView and five TextViews. Both inflate overloads lead into bind, which checks the
 * IDs in declaration order and builds the holder only when every lookup returns a view. A binding
 * is immutable once made. Callers fill the views through its public fields, and they must add
 * getRoot() to a container unless inflate attached it.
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

public final class ViewRefereeCouponItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView couponBg;

  @NonNull
  public final TextView couponDiscount;

  @NonNull
  public final TextView couponName;

  @NonNull
  public final TextView couponTime;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final TextView userId;

  /**
   * Private so every instance passes through the null checks in bind first.
   */
  private ViewRefereeCouponItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView couponBg, @NonNull TextView couponDiscount,
      @NonNull TextView couponName, @NonNull TextView couponTime, @NonNull TextView createTime,
      @NonNull TextView userId) {
    this.rootView = rootView;
    this.couponBg = couponBg;
    this.couponDiscount = couponDiscount;
    this.couponName = couponName;
    this.couponTime = couponTime;
    this.createTime = createTime;
    this.userId = userId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the root gets no container layout params; the caller sizes and attaches it.
   */
  @NonNull
  public static ViewRefereeCouponItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRefereeCouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. Attaching happens below, so bind always
    // receives this layout's own root rather than the parent, which inflate returns when it
    // attaches.
    View root = inflater.inflate(R.layout.view_referee_coupon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRefereeCouponItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing one can be named in the error.
    int id;
    // Six lookups guard one return, and the first null breaks out with id naming that view. For
    // instance, id is R.id.coupon_time if coupon_bg, coupon_discount and coupon_name were found
    // first.
    missingId: {
      id = R.id.coupon_bg;
      ImageView couponBg = ViewBindings.findChildViewById(rootView, id);
      if (couponBg == null) {
        break missingId;
      }

      id = R.id.coupon_discount;
      TextView couponDiscount = ViewBindings.findChildViewById(rootView, id);
      if (couponDiscount == null) {
        break missingId;
      }

      id = R.id.coupon_name;
      TextView couponName = ViewBindings.findChildViewById(rootView, id);
      if (couponName == null) {
        break missingId;
      }

      id = R.id.coupon_time;
      TextView couponTime = ViewBindings.findChildViewById(rootView, id);
      if (couponTime == null) {
        break missingId;
      }

      id = R.id.create_time;
      TextView createTime = ViewBindings.findChildViewById(rootView, id);
      if (createTime == null) {
        break missingId;
      }

      id = R.id.user_id;
      TextView userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      return new ViewRefereeCouponItemBinding((LinearLayout) rootView, couponBg, couponDiscount,
          couponName, couponTime, createTime, userId);
    }
    // Converts the numeric ID left in id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
