/*
 * Binds the activity_cdb_connect layout to typed view fields. inflate builds the tree and passes
 * its root to bind, which looks up each child by ID in field order, throws at the first one
 * absent, and otherwise passes all views to the private constructor. The binding only holds these
 * references and adds no behaviour. The LinearLayout root is exposed both through getRoot and as
 * rootLayout.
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
import com.mirozo.app.widget.roundView.RoundLinearLayout;

/**
 * Obtainable only through inflate or bind; the private constructor ensures every final field is a
 * non-null view from one tree.
 */
public final class ActivityCdbConnectBinding implements ViewBinding {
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

  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final TextView lastBleMac;

  @NonNull
  public final TextView lastBleName;

  @NonNull
  public final RoundLinearLayout lastLayout;

  @NonNull
  public final TextView lastLayoutTitle;

  @NonNull
  public final TextView nearDevice;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView refreshBtn;

  /**
   * The root view itself, not a child; bind sets it from rootView without a lookup.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Called only from bind after all lookups succeed. Several adjacent parameters are TextViews, so
   * the call in bind must keep exactly this order or views would be silently swapped.
   */
  private ActivityCdbConnectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionbarBack, @NonNull FrameLayout actionbarLayout,
      @NonNull TextView actionbarRight, @NonNull TextView actionbarTitle,
      @NonNull RelativeLayout contentView, @NonNull TextView lastBleMac,
      @NonNull TextView lastBleName, @NonNull RoundLinearLayout lastLayout,
      @NonNull TextView lastLayoutTitle, @NonNull TextView nearDevice,
      @NonNull RecyclerView recyclerView, @NonNull TextView refreshBtn,
      @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.actionbarLayout = actionbarLayout;
    this.actionbarRight = actionbarRight;
    this.actionbarTitle = actionbarTitle;
    this.contentView = contentView;
    this.lastBleMac = lastBleMac;
    this.lastBleName = lastBleName;
    this.lastLayout = lastLayout;
    this.lastLayoutTitle = lastLayoutTitle;
    this.nearDevice = nearDevice;
    this.recyclerView = recyclerView;
    this.refreshBtn = refreshBtn;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCdbConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCdbConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left false and done by addView, so bind always receives the layout root rather
    // than the parent. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_cdb_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCdbConnectBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Any null lookup breaks out of this block with id still set to that lookup. The exception
    // therefore names the first missing view in field order, such as actionbar_title rather than
    // refresh_btn if both are absent.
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

      id = R.id.content_view;
      RelativeLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.last_ble_mac;
      TextView lastBleMac = ViewBindings.findChildViewById(rootView, id);
      if (lastBleMac == null) {
        break missingId;
      }

      id = R.id.last_ble_name;
      TextView lastBleName = ViewBindings.findChildViewById(rootView, id);
      if (lastBleName == null) {
        break missingId;
      }

      id = R.id.last_layout;
      // RoundLinearLayout is a class from this app's widget package. The generic lookup is cast to
      // it, so last_layout must use that class in the layout or a ClassCastException is thrown.
      RoundLinearLayout lastLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastLayout == null) {
        break missingId;
      }

      id = R.id.last_layout_title;
      TextView lastLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (lastLayoutTitle == null) {
        break missingId;
      }

      id = R.id.near_device;
      TextView nearDevice = ViewBindings.findChildViewById(rootView, id);
      if (nearDevice == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_btn;
      TextView refreshBtn = ViewBindings.findChildViewById(rootView, id);
      if (refreshBtn == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, because findChildViewById only searches below
      // rootView; the cast requires the layout's root to be a LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new ActivityCdbConnectBinding((LinearLayout) rootView, actionbarBack, actionbarLayout,
          actionbarRight, actionbarTitle, contentView, lastBleMac, lastBleName, lastLayout,
          lastLayoutTitle, nearDevice, recyclerView, refreshBtn, rootLayout);
    }
    // getResourceName turns the failing ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
