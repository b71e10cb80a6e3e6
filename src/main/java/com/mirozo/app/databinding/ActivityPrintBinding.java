/*
 * Binds the activity_print layout, whose root is a FrameLayout, to ten typed view fields. inflate
 * builds the tree and passes its root to bind. bind looks up every required child by id in a fixed
 * order and constructs the binding only after all are found; otherwise it throws a
 * NullPointerException naming the first missing id. All fields are final and refer into the single
 * tree that getRoot returns.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;

public final class ActivityPrintBinding implements ViewBinding {
  /**
   * The root here is a FrameLayout, unlike the LinearLayout roots of the neighbouring bindings.
   * Both the cast in bind and getRoot's return type depend on that.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView actionbarBack;

  @NonNull
  public final LinearLayout actionbarLayout;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final Button deviceListClose;

  @NonNull
  public final LinearLayout deviceListLayout;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final TextView deviceState;

  @NonNull
  public final Button print;

  /**
   * Found like the other views. bind sets neither an adapter nor a layout manager on it, so the
   * caller must do so before the list can show items.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button scan;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field of an instance is ever
   * null.
   */
  private ActivityPrintBinding(@NonNull FrameLayout rootView, @NonNull ImageView actionbarBack,
      @NonNull LinearLayout actionbarLayout, @NonNull TextView actionbarTitle,
      @NonNull Button deviceListClose, @NonNull LinearLayout deviceListLayout,
      @NonNull TextView deviceName, @NonNull TextView deviceState, @NonNull Button print,
      @NonNull RecyclerView recyclerView, @NonNull Button scan) {
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.actionbarLayout = actionbarLayout;
    this.actionbarTitle = actionbarTitle;
    this.deviceListClose = deviceListClose;
    this.deviceListLayout = deviceListLayout;
    this.deviceName = deviceName;
    this.deviceState = deviceState;
    this.print = print;
    this.recyclerView = recyclerView;
    this.scan = scan;
  }

  /**
   * Returns the FrameLayout type, so callers need no cast to use it as one.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the returned view is the layout root that bind
    // expects. parent serves only to build suitable LayoutParams.
    View root = inflater.inflate(R.layout.activity_print, parent, false);
    // If attachToParent is true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrintBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in the listed order and stop at the first null. Example: with the three
    // action-bar views present but device_list_close absent, the fourth check breaks out with id =
    // R.id.device_list_close, and that name ends up in the exception.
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

      id = R.id.actionbar_title;
      TextView actionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionbarTitle == null) {
        break missingId;
      }

      id = R.id.device_list_close;
      Button deviceListClose = ViewBindings.findChildViewById(rootView, id);
      if (deviceListClose == null) {
        break missingId;
      }

      id = R.id.device_list_layout;
      LinearLayout deviceListLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceListLayout == null) {
        break missingId;
      }

      id = R.id.device_name;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.device_state;
      TextView deviceState = ViewBindings.findChildViewById(rootView, id);
      if (deviceState == null) {
        break missingId;
      }

      id = R.id.print;
      Button print = ViewBindings.findChildViewById(rootView, id);
      if (print == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scan;
      Button scan = ViewBindings.findChildViewById(rootView, id);
      if (scan == null) {
        break missingId;
      }

      // Built only after all ten views were found. The cast fails with ClassCastException if the
      // passed root is not a FrameLayout.
      return new ActivityPrintBinding((FrameLayout) rootView, actionbarBack, actionbarLayout,
          actionbarTitle, deviceListClose, deviceListLayout, deviceName, deviceState, print,
          recyclerView, scan);
    }
    // Resolves the failing numeric id to its resource name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
