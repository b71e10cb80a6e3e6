/*
 * Gives typed access to the views of the activity_cdb_mode layout under a LinearLayout root. These
 * are an action bar, a ShadowLayout panel with ble_state and gateway_name texts, a last_mode row,
 * a content area and a RecyclerView. Both inflate overloads end in bind, which is also the entry
 * point for a tree inflated elsewhere. bind checks eleven child ids in a fixed order and builds
 * the binding only if all are found; otherwise it throws, naming the first missing id. The fields
 * are final and set once by the private constructor.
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
import com.mirozo.app.widget.ShadowLayout;

/**
 * Construction goes only through bind, so holding an instance means every public view field points
 * at a view of one tree.
 */
public final class ActivityCdbModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionbarBack;

  @NonNull
  public final FrameLayout actionbarLayout;

  @NonNull
  public final TextView actionbarRight;

  @NonNull
  public final TextView actionbarTitle;

  /**
   * Typed as the app's ShadowLayout. A view of another class under ble_gateway_layout would make
   * the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final ShadowLayout bleGatewayLayout;

  @NonNull
  public final TextView bleState;

  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final TextView gatewayName;

  @NonNull
  public final TextView lastMode;

  @NonNull
  public final LinearLayout lastModeLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Not a child lookup: bind assigns the root itself, so rootLayout and getRoot() are the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Private, so a binding can only come from bind, which has already checked every argument for
   * null.
   */
  private ActivityCdbModeBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionbarBack,
      @NonNull FrameLayout actionbarLayout, @NonNull TextView actionbarRight,
      @NonNull TextView actionbarTitle, @NonNull ShadowLayout bleGatewayLayout,
      @NonNull TextView bleState, @NonNull RelativeLayout contentView,
      @NonNull TextView gatewayName, @NonNull TextView lastMode,
      @NonNull LinearLayout lastModeLayout, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.actionbarLayout = actionbarLayout;
    this.actionbarRight = actionbarRight;
    this.actionbarTitle = actionbarTitle;
    this.bleGatewayLayout = bleGatewayLayout;
    this.bleState = bleState;
    this.contentView = contentView;
    this.gatewayName = gatewayName;
    this.lastMode = lastMode;
    this.lastModeLayout = lastModeLayout;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent; the caller must attach the returned root itself.
   */
  @NonNull
  public static ActivityCdbModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCdbModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. With true, LayoutInflater would return the parent
    // instead of the inflated root, and bind would then be handed the wrong view.
    View root = inflater.inflate(R.layout.activity_cdb_mode, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both overloads funnel into bind, so a freshly inflated tree gets exactly the same checks as
    // one passed in directly.
    return bind(root);
  }

  @NonNull
  public static ActivityCdbModeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // Checks run from actionbar_back to recycler_view. If last_mode_layout is missing, that is
    // what gets reported even when recycler_view is absent too, because the break skips the
    // remaining lookups.
    missingId: {
      id = R.id.actionbar_back;
      ImageView actionbarBack = ViewBindings.findChildViewById(rootView, id);
      if (actionbarBack == null) {
        break missingId;
      }

      id = R.id.actionbar_layout;
      FrameLayout actionbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionbarLayout == null) {
        break missingId;
      }

      id = R.id.actionbar_right;
      TextView actionbarRight = ViewBindings.findChildViewById(rootView, id);
      if (actionbarRight == null) {
        break missingId;
      }

      id = R.id.actionbar_title;
      TextView actionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionbarTitle == null) {
        break missingId;
      }

      id = R.id.ble_gateway_layout;
      ShadowLayout bleGatewayLayout = ViewBindings.findChildViewById(rootView, id);
      if (bleGatewayLayout == null) {
        break missingId;
      }

      id = R.id.ble_state;
      TextView bleState = ViewBindings.findChildViewById(rootView, id);
      if (bleState == null) {
        break missingId;
      }

      id = R.id.content_view;
      RelativeLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.gateway_name;
      TextView gatewayName = ViewBindings.findChildViewById(rootView, id);
      if (gatewayName == null) {
        break missingId;
      }

      id = R.id.last_mode;
      TextView lastMode = ViewBindings.findChildViewById(rootView, id);
      if (lastMode == null) {
        break missingId;
      }

      id = R.id.last_mode_layout;
      LinearLayout lastModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastModeLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast happens only after all eleven lookups pass, so a missing child is reported
      // before a wrong root type would be.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new ActivityCdbModeBinding((LinearLayout) rootView, actionbarBack, actionbarLayout,
          actionbarRight, actionbarTitle, bleGatewayLayout, bleState, contentView, gatewayName,
          lastMode, lastModeLayout, recyclerView, rootLayout);
    }
    // id here is the one that failed, since every lookup assigns it before searching. The
    // resulting error is a NullPointerException carrying the resource name, not an Android
    // resource exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
