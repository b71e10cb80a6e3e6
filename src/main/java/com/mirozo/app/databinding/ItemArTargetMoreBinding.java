/*
 * Inflates the item_ar_target_more layout and keeps typed references to its RoundRelativeLayout
 * root and twelve views. These include text fields, an MDBulletLayout, a ShapeImageView, a role
 * button and three role-setting RoundTextViews inside a RoundLinearLayout. The inflate overloads
 * produce the root and call bind. bind finds eleven children by ID in a fixed order, takes
 * outLayout from the root itself, and passes all of them to the private constructor. A child that
 * cannot be found stops bind with a NullPointerException naming that child's resource. The
 * returned binding therefore never holds a null field.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;
import com.mirozo.app.artargetMore.view.MDBulletLayout;
import com.mirozo.app.widget.roundView.RoundLinearLayout;
import com.mirozo.app.widget.roundView.RoundRelativeLayout;
import com.mirozo.app.widget.roundView.RoundTextView;
import com.mirozo.app.widget.roundView.ShapeImageView;

public final class ItemArTargetMoreBinding implements ViewBinding {
  @NonNull
  private final RoundRelativeLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final MDBulletLayout bulletLayout;

  @NonNull
  public final ShapeImageView img;

  /**
   * Refers to the same object as rootView. bind fills it from the root, not from a child lookup.
   */
  @NonNull
  public final RoundRelativeLayout outLayout;

  @NonNull
  public final LinearLayout roleBtn;

  @NonNull
  public final TextView roleStartEnd;

  @NonNull
  public final RoundLinearLayout roleStartEndLayout;

  @NonNull
  public final RoundTextView setEndRole;

  @NonNull
  public final RoundTextView setNormalRole;

  @NonNull
  public final RoundTextView setStartRole;

  @NonNull
  public final TextView shootBullet;

  @NonNull
  public final TextView shootCount;

  private ItemArTargetMoreBinding(@NonNull RoundRelativeLayout rootView, @NonNull TextView address,
      @NonNull MDBulletLayout bulletLayout, @NonNull ShapeImageView img,
      @NonNull RoundRelativeLayout outLayout, @NonNull LinearLayout roleBtn,
      @NonNull TextView roleStartEnd, @NonNull RoundLinearLayout roleStartEndLayout,
      @NonNull RoundTextView setEndRole, @NonNull RoundTextView setNormalRole,
      @NonNull RoundTextView setStartRole, @NonNull TextView shootBullet,
      @NonNull TextView shootCount) {
    this.rootView = rootView;
    this.address = address;
    this.bulletLayout = bulletLayout;
    this.img = img;
    this.outLayout = outLayout;
    this.roleBtn = roleBtn;
    this.roleStartEnd = roleStartEnd;
    this.roleStartEndLayout = roleStartEndLayout;
    this.setEndRole = setEndRole;
    this.setNormalRole = setNormalRole;
    this.setStartRole = setStartRole;
    this.shootBullet = shootBullet;
    this.shootCount = shootCount;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArTargetMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArTargetMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root, which bind needs for its casts.
    // The later addView runs only when attachToParent is true and then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_ar_target_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArTargetMoreBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // The block holds every lookup and the only successful return. Each step sets id before its
    // lookup, so the first null result breaks out with id naming that view. Lookups after it are
    // never tried.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.bulletLayout;
      MDBulletLayout bulletLayout = ViewBindings.findChildViewById(rootView, id);
      if (bulletLayout == null) {
        break missingId;
      }

      id = R.id.img;
      ShapeImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // outLayout is the root view itself, so it is cast rather than looked up among the children.
      // id is not changed here, because this step cannot take the break. The cast throws
      // ClassCastException if the root is not a RoundRelativeLayout.
      RoundRelativeLayout outLayout = (RoundRelativeLayout) rootView;

      id = R.id.role_btn;
      LinearLayout roleBtn = ViewBindings.findChildViewById(rootView, id);
      if (roleBtn == null) {
        break missingId;
      }

      id = R.id.role_start_end;
      TextView roleStartEnd = ViewBindings.findChildViewById(rootView, id);
      if (roleStartEnd == null) {
        break missingId;
      }

      // role_start_end and role_start_end_layout are checked as two separate views. A missing
      // layout is reported by its own ID, even when the text view inside it was found.
      id = R.id.role_start_end_layout;
      RoundLinearLayout roleStartEndLayout = ViewBindings.findChildViewById(rootView, id);
      if (roleStartEndLayout == null) {
        break missingId;
      }

      id = R.id.set_end_role;
      RoundTextView setEndRole = ViewBindings.findChildViewById(rootView, id);
      if (setEndRole == null) {
        break missingId;
      }

      id = R.id.set_normal_role;
      RoundTextView setNormalRole = ViewBindings.findChildViewById(rootView, id);
      if (setNormalRole == null) {
        break missingId;
      }

      // The three role-setting views are checked in the order end, normal, start. If
      // set_normal_role and set_start_role are both absent, only set_normal_role is reported.
      id = R.id.set_start_role;
      RoundTextView setStartRole = ViewBindings.findChildViewById(rootView, id);
      if (setStartRole == null) {
        break missingId;
      }

      id = R.id.shoot_bullet;
      TextView shootBullet = ViewBindings.findChildViewById(rootView, id);
      if (shootBullet == null) {
        break missingId;
      }

      id = R.id.shoot_count;
      TextView shootCount = ViewBindings.findChildViewById(rootView, id);
      if (shootCount == null) {
        break missingId;
      }

      // rootView is passed both as the root and, through outLayout, as its own field. getRoot()
      // and outLayout therefore return the same object.
      return new ItemArTargetMoreBinding((RoundRelativeLayout) rootView, address, bulletLayout, img,
          outLayout, roleBtn, roleStartEnd, roleStartEndLayout, setEndRole, setNormalRole,
          setStartRole, shootBullet, shootCount);
    }
    // Reached only by a break. It converts the last assigned id into its resource name so the
    // message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
