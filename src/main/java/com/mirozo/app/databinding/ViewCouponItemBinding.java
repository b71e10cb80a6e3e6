/*
 * Binds the view_coupon_item layout, a LinearLayout root with a club image and name, a coupon
 * background image, a check image with its own layout, and labels for discount, name and time.
 * bind is the single place where instances are built. It takes the inflated tree from either
 * inflate method or from a caller, finds the eight children by id, and only then calls the private
 * constructor. A layout missing any of them makes bind throw instead of returning a binding with
 * null fields.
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

public final class ViewCouponItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clubImg;

  @NonNull
  public final TextView clubName;

  @NonNull
  public final ImageView couponBg;

  /**
   * couponCheck and couponCheckLayout are found by separate ids; both must exist in the layout for
   * bind to succeed.
   */
  @NonNull
  public final ImageView couponCheck;

  @NonNull
  public final LinearLayout couponCheckLayout;

  @NonNull
  public final TextView couponDiscount;

  @NonNull
  public final TextView couponName;

  @NonNull
  public final TextView couponTime;

  private ViewCouponItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView clubImg,
      @NonNull TextView clubName, @NonNull ImageView couponBg, @NonNull ImageView couponCheck,
      @NonNull LinearLayout couponCheckLayout, @NonNull TextView couponDiscount,
      @NonNull TextView couponName, @NonNull TextView couponTime) {
    this.rootView = rootView;
    this.clubImg = clubImg;
    this.clubName = clubName;
    this.couponBg = couponBg;
    this.couponCheck = couponCheck;
    this.couponCheckLayout = couponCheckLayout;
    this.couponDiscount = couponDiscount;
    this.couponName = couponName;
    this.couponTime = couponTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCouponItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is neither attached nor given layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching the root; when attachToParent is true the
    // parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_coupon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCouponItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so after a break id names the view that was not
    // found. With coupon_discount missing, the first five lookups pass, the sixth breaks, and the
    // message ends in coupon_discount's resource name.
    missingId: {
      id = R.id.club_img;
      ImageView clubImg = ViewBindings.findChildViewById(rootView, id);
      if (clubImg == null) {
        break missingId;
      }

      id = R.id.club_name;
      TextView clubName = ViewBindings.findChildViewById(rootView, id);
      if (clubName == null) {
        break missingId;
      }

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

      // All eight children are non-null here; the root cast assumes a LinearLayout at the top of
      // the layout.
      return new ViewCouponItemBinding((LinearLayout) rootView, clubImg, clubName, couponBg,
          couponCheck, couponCheckLayout, couponDiscount, couponName, couponTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
