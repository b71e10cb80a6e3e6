/*
 * Binds the thirteen widgets of the activity_edit_coupon_model layout, which include several
 * EditText fields and a SeekBar, to typed final fields. Both inflate overloads create the tree and
 * hand it to bind, and bind can also be called on a tree built elsewhere. bind resolves the ids
 * one by one in the order the fields are declared. It returns a new instance only if all of them
 * exist and throws a NullPointerException naming the first one that does not. The instance keeps
 * strong references to the views, so it lives as long as that tree.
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

public final class ActivityEditCouponModelBinding implements ViewBinding {
  /**
   * Top-level LinearLayout, the same object that was passed to bind. getRoot returns it.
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
  public final TextView couponDiscount;

  @NonNull
  public final EditText couponName;

  @NonNull
  public final EditText couponRule;

  @NonNull
  public final EditText couponTime;

  @NonNull
  public final EditText couponType;

  @NonNull
  public final EditText modelName;

  @NonNull
  public final SeekBar seekBar;

  /**
   * Private constructor that only stores references. Every argument has already been checked for
   * null by bind.
   */
  private ActivityEditCouponModelBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionbarBack, @NonNull LinearLayout actionbarLayout,
      @NonNull ImageView actionbarRight, @NonNull Button actionbarSave,
      @NonNull TextView actionbarText, @NonNull TextView actionbarTitle,
      @NonNull TextView couponDiscount, @NonNull EditText couponName, @NonNull EditText couponRule,
      @NonNull EditText couponTime, @NonNull EditText couponType, @NonNull EditText modelName,
      @NonNull SeekBar seekBar) {
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.actionbarLayout = actionbarLayout;
    this.actionbarRight = actionbarRight;
    this.actionbarSave = actionbarSave;
    this.actionbarText = actionbarText;
    this.actionbarTitle = actionbarTitle;
    this.couponDiscount = couponDiscount;
    this.couponName = couponName;
    this.couponRule = couponRule;
    this.couponTime = couponTime;
    this.couponType = couponType;
    this.modelName = modelName;
    this.seekBar = seekBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditCouponModelBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching. The root's own layout_* attributes are then not
    // applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditCouponModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes inflate return the inflated root rather than the parent, which bind
    // requires. Any attaching is done separately just below.
    View root = inflater.inflate(R.layout.activity_edit_coupon_model, parent, false);
    // Requires a non-null parent when true. A null parent makes addView throw before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditCouponModelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labelled block. Each failed lookup breaks out of it with id still holding the id that was
    // being searched for. The lookups search children and deeper descendants of rootView, but
    // never match rootView itself.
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

      id = R.id.model_name;
      EditText modelName = ViewBindings.findChildViewById(rootView, id);
      if (modelName == null) {
        break missingId;
      }

      // seek_bar is checked last. If every other id is found but this one is not, the error
      // reports seek_bar.
      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      // Runs only after all thirteen checks pass. The cast to LinearLayout throws
      // ClassCastException if the root is some other view type.
      return new ActivityEditCouponModelBinding((LinearLayout) rootView, actionbarBack,
          actionbarLayout, actionbarRight, actionbarSave, actionbarText, actionbarTitle,
          couponDiscount, couponName, couponRule, couponTime, couponType, modelName, seekBar);
    }
    // Turns the failing id into its full resource name, for example the package:id/coupon_rule
    // form when coupon_rule is missing. That name is appended to the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
