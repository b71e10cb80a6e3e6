/*
 * Holds typed references to the sixteen views of the cg mode screen, whose root is a
 * RelativeLayout. inflate creates the layout and passes it straight to bind. bind resolves every
 * view by id in a fixed order and builds the binding only when none is missing. Because the
 * constructor is private and bind checks each lookup, every public field of a returned binding is
 * non-null for the binding's lifetime.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;
import com.mirozo.app.widget.loadAnimaView.AVLoadingIndicatorView;

public final class ActivityCgModeBinding implements ViewBinding {
  /**
   * The RelativeLayout passed to bind, given back by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Custom widget type; the lookup below hands back whatever view carries this id, typed through
   * an unchecked generic cast.
   */
  @NonNull
  public final AVLoadingIndicatorView avi;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView bullet;

  @NonNull
  public final FrameLayout bulletLayout;

  @NonNull
  public final ImageView compass;

  /**
   * A nested RelativeLayout found by its own id, distinct from the root view.
   */
  @NonNull
  public final RelativeLayout funLayout;

  @NonNull
  public final ImageView record;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView strength;

  @NonNull
  public final FrameLayout strengthLayout;

  @NonNull
  public final ImageView target;

  @NonNull
  public final ImageView warehouse;

  @NonNull
  public final ImageView warehouseBullet;

  @NonNull
  public final LinearLayout warehouseLayout;

  @NonNull
  public final ImageView warehouseStrength;

  /**
   * Only bind calls this, after all sixteen lookups have returned views, so none of the arguments
   * is null.
   */
  private ActivityCgModeBinding(@NonNull RelativeLayout rootView,
      @NonNull AVLoadingIndicatorView avi, @NonNull ImageView back, @NonNull TextView bullet,
      @NonNull FrameLayout bulletLayout, @NonNull ImageView compass,
      @NonNull RelativeLayout funLayout, @NonNull ImageView record,
      @NonNull RecyclerView recyclerView, @NonNull ImageView share, @NonNull TextView strength,
      @NonNull FrameLayout strengthLayout, @NonNull ImageView target,
      @NonNull ImageView warehouse, @NonNull ImageView warehouseBullet,
      @NonNull LinearLayout warehouseLayout, @NonNull ImageView warehouseStrength) {
    this.rootView = rootView;
    this.avi = avi;
    this.back = back;
    this.bullet = bullet;
    this.bulletLayout = bulletLayout;
    this.compass = compass;
    this.funLayout = funLayout;
    this.record = record;
    this.recyclerView = recyclerView;
    this.share = share;
    this.strength = strength;
    this.strengthLayout = strengthLayout;
    this.target = target;
    this.warehouse = warehouse;
    this.warehouseBullet = warehouseBullet;
    this.warehouseLayout = warehouseLayout;
    this.warehouseStrength = warehouseStrength;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCgModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root stays detached and has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCgModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept false for the inflater and applied below, so bind always receives the
    // inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_cg_mode, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCgModeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // The lookup order fixes which id gets reported. If both bullet and share are missing, bullet
    // is looked up first, so the error names bullet and share is never checked.
    missingId: {
      // If this very first lookup fails, id already holds R.id.avi when the block is left, so the
      // message names avi.
      id = R.id.avi;
      AVLoadingIndicatorView avi = ViewBindings.findChildViewById(rootView, id);
      if (avi == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bullet;
      TextView bullet = ViewBindings.findChildViewById(rootView, id);
      if (bullet == null) {
        break missingId;
      }

      id = R.id.bullet_layout;
      FrameLayout bulletLayout = ViewBindings.findChildViewById(rootView, id);
      if (bulletLayout == null) {
        break missingId;
      }

      id = R.id.compass;
      ImageView compass = ViewBindings.findChildViewById(rootView, id);
      if (compass == null) {
        break missingId;
      }

      id = R.id.fun_layout;
      RelativeLayout funLayout = ViewBindings.findChildViewById(rootView, id);
      if (funLayout == null) {
        break missingId;
      }

      id = R.id.record;
      ImageView record = ViewBindings.findChildViewById(rootView, id);
      if (record == null) {
        break missingId;
      }

      // The same recycler_view id name appears in other layouts of the app. The search here is
      // confined to views under this root, so another screen's list is never matched.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.strength;
      TextView strength = ViewBindings.findChildViewById(rootView, id);
      if (strength == null) {
        break missingId;
      }

      id = R.id.strength_layout;
      FrameLayout strengthLayout = ViewBindings.findChildViewById(rootView, id);
      if (strengthLayout == null) {
        break missingId;
      }

      id = R.id.target;
      ImageView target = ViewBindings.findChildViewById(rootView, id);
      if (target == null) {
        break missingId;
      }

      id = R.id.warehouse;
      ImageView warehouse = ViewBindings.findChildViewById(rootView, id);
      if (warehouse == null) {
        break missingId;
      }

      id = R.id.warehouse_bullet;
      ImageView warehouseBullet = ViewBindings.findChildViewById(rootView, id);
      if (warehouseBullet == null) {
        break missingId;
      }

      id = R.id.warehouse_layout;
      LinearLayout warehouseLayout = ViewBindings.findChildViewById(rootView, id);
      if (warehouseLayout == null) {
        break missingId;
      }

      id = R.id.warehouse_strength;
      ImageView warehouseStrength = ViewBindings.findChildViewById(rootView, id);
      if (warehouseStrength == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the root is not a RelativeLayout, even
      // after every child was found.
      return new ActivityCgModeBinding((RelativeLayout) rootView, avi, back, bullet, bulletLayout,
          compass, funLayout, record, recyclerView, share, strength, strengthLayout, target,
          warehouse, warehouseBullet, warehouseLayout, warehouseStrength);
    }
    // Only reached after a break; id is the last id assigned, which is the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name from getResourceName is appended to the message, so the failure identifies
    // the exact missing entry of this layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
