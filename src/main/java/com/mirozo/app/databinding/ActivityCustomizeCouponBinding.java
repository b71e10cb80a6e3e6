/*
 * Binds the activity_customize_coupon layout to nineteen typed child fields plus its LinearLayout
 * root. The inflate overloads build the tree and hand it to bind, which finds every child by id in
 * a fixed order and throws, naming the first one that is absent. Because the constructor is
 * private and only bind calls it, every public field is non-null and never reassigned.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;

public final class ActivityCustomizeCouponBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the only view bound without a child lookup, taken directly from
   * bind's argument by casting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionbarBack;

  @NonNull
  public final LinearLayout actionbarLayout;

  @NonNull
  public final ImageView actionbarRight;

  @NonNull
  public final Button actionbarSave;

  @NonNull
  public final TextView actionbarText;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final EditText couponCode;

  @NonNull
  public final TextView couponDiscount;

  @NonNull
  public final EditText couponName;

  @NonNull
  public final EditText couponRule;

  @NonNull
  public final EditText couponStartTime;

  @NonNull
  public final EditText couponTime;

  @NonNull
  public final EditText couponType;

  @NonNull
  public final TextView modelCost;

  @NonNull
  public final TextView modelRemark;

  @NonNull
  public final ImageView searchUser;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final LinearLayout seekBarLayout;

  @NonNull
  public final EditText userId;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument can be null.
   */
  private ActivityCustomizeCouponBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionbarBack, @NonNull LinearLayout actionbarLayout,
      @NonNull ImageView actionbarRight, @NonNull Button actionbarSave,
      @NonNull TextView actionbarText, @NonNull TextView actionbarTitle,
      @NonNull EditText couponCode, @NonNull TextView couponDiscount,
      @NonNull EditText couponName, @NonNull EditText couponRule, @NonNull EditText couponStartTime,
      @NonNull EditText couponTime, @NonNull EditText couponType, @NonNull TextView modelCost,
      @NonNull TextView modelRemark, @NonNull ImageView searchUser, @NonNull SeekBar seekBar,
      @NonNull LinearLayout seekBarLayout, @NonNull EditText userId) {
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.actionbarLayout = actionbarLayout;
    this.actionbarRight = actionbarRight;
    this.actionbarSave = actionbarSave;
    this.actionbarText = actionbarText;
    this.actionbarTitle = actionbarTitle;
    this.couponCode = couponCode;
    this.couponDiscount = couponDiscount;
    this.couponName = couponName;
    this.couponRule = couponRule;
    this.couponStartTime = couponStartTime;
    this.couponTime = couponTime;
    this.couponType = couponType;
    this.modelCost = modelCost;
    this.modelRemark = modelRemark;
    this.searchUser = searchUser;
    this.seekBar = seekBar;
    this.seekBarLayout = seekBarLayout;
    this.userId = userId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomizeCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes produce no layout parameters until
    // it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomizeCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the call returns the inflated root rather than parent; parent, if given,
    // still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_customize_coupon, parent, false);
    // Needs a non-null parent whenever attachToParent is true, or addView throws after the tree is
    // already inflated.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomizeCouponBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each of the nineteen lookups writes id before searching, so a break leaves id naming the
    // missing view. For example, if only user_id is absent, eighteen lookups succeed and id holds
    // R.id.user_id at the throw.
    missingId: {
      id = R.id.actionbar_back;
      ImageView actionbarBack = ViewBindings.findChildViewById(rootView, id);
      if (actionbarBack == null) {
        break missingId;
      }

      id = R.id.actionbar_layout;
      LinearLayout actionbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionbarLayout == null) {
        break missingId;
      }

      id = R.id.actionbar_right;
      // Typed as ImageView here; if the layout declares another view class under actionbar_right,
      // the generic lookup throws ClassCastException instead of the missing-view error.
      ImageView actionbarRight = ViewBindings.findChildViewById(rootView, id);
      if (actionbarRight == null) {
        break missingId;
      }

      id = R.id.actionbar_save;
      Button actionbarSave = ViewBindings.findChildViewById(rootView, id);
      if (actionbarSave == null) {
        break missingId;
      }

      id = R.id.actionbar_text;
      TextView actionbarText = ViewBindings.findChildViewById(rootView, id);
      if (actionbarText == null) {
        break missingId;
      }

      id = R.id.actionbar_title;
      TextView actionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionbarTitle == null) {
        break missingId;
      }

      id = R.id.coupon_code;
      EditText couponCode = ViewBindings.findChildViewById(rootView, id);
      if (couponCode == null) {
        break missingId;
      }

      id = R.id.coupon_discount;
      TextView couponDiscount = ViewBindings.findChildViewById(rootView, id);
      if (couponDiscount == null) {
        break missingId;
      }

      id = R.id.coupon_name;
      EditText couponName = ViewBindings.findChildViewById(rootView, id);
      if (couponName == null) {
        break missingId;
      }

      id = R.id.coupon_rule;
      EditText couponRule = ViewBindings.findChildViewById(rootView, id);
      if (couponRule == null) {
        break missingId;
      }

      id = R.id.coupon_start_time;
      EditText couponStartTime = ViewBindings.findChildViewById(rootView, id);
      if (couponStartTime == null) {
        break missingId;
      }

      id = R.id.coupon_time;
      EditText couponTime = ViewBindings.findChildViewById(rootView, id);
      if (couponTime == null) {
        break missingId;
      }

      id = R.id.coupon_type;
      EditText couponType = ViewBindings.findChildViewById(rootView, id);
      if (couponType == null) {
        break missingId;
      }

      id = R.id.model_cost;
      TextView modelCost = ViewBindings.findChildViewById(rootView, id);
      if (modelCost == null) {
        break missingId;
      }

      id = R.id.model_remark;
      TextView modelRemark = ViewBindings.findChildViewById(rootView, id);
      if (modelRemark == null) {
        break missingId;
      }

      id = R.id.search_user;
      ImageView searchUser = ViewBindings.findChildViewById(rootView, id);
      if (searchUser == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.seek_bar_layout;
      LinearLayout seekBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (seekBarLayout == null) {
        break missingId;
      }

      id = R.id.user_id;
      EditText userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      // The root is cast only after all nineteen lookups, so a root that is not a LinearLayout
      // fails with ClassCastException only once every child has been found.
      return new ActivityCustomizeCouponBinding((LinearLayout) rootView, actionbarBack,
          actionbarLayout, actionbarRight, actionbarSave, actionbarText, actionbarTitle, couponCode,
          couponDiscount, couponName, couponRule, couponStartTime, couponTime, couponType, modelCost,
          modelRemark, searchUser, seekBar, seekBarLayout, userId);
    }
    // Turns the numeric id left from the last lookup into its resource name, so the message names
    // the XML id; the call can itself throw if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised at bind time so a layout that does not match this class fails immediately, rather
    // than later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
