/*
 * Binds the activity_md_host layout to typed final fields, including its RecyclerView and
 * SwitchButton, so callers can use them directly. inflate builds the tree and passes it to bind;
 * callers who already hold an inflated tree can call bind themselves. bind checks each required
 * child in a fixed order and creates the instance only when all are present. If any is absent, it
 * throws an exception that names the first missing id. The top view must be a RelativeLayout,
 * because it is cast to that type and also stored as outsideLayout.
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
import com.mirozo.app.widget.switchButton.SwitchButton;

public final class ActivityMdHostBinding implements ViewBinding {
  /**
   * Top view of the bound tree, returned by getRoot; outsideLayout refers to the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeCodeBtn;

  @NonNull
  public final ImageView codeImg;

  @NonNull
  public final FrameLayout codeLayout;

  @NonNull
  public final TextView countTime;

  @NonNull
  public final TextView countdownText;

  @NonNull
  public final FrameLayout countdownTextLayout;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final ImageView outBtn;

  /**
   * Filled with the root itself rather than looked up by id, so it is identical to getRoot().
   */
  @NonNull
  public final RelativeLayout outsideLayout;

  @NonNull
  public final LinearLayout paramLayout;

  @NonNull
  public final TextView rePrepare;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView refreshBtn;

  @NonNull
  public final ImageView roomCodeBtn;

  @NonNull
  public final TextView shootAllBullet;

  @NonNull
  public final TextView shootAllCount;

  @NonNull
  public final TextView socketState;

  @NonNull
  public final ImageView startBtn;

  @NonNull
  public final SwitchButton switchBtn;

  @NonNull
  public final TextView voiceDevice;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityMdHostBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeCodeBtn,
      @NonNull ImageView codeImg, @NonNull FrameLayout codeLayout, @NonNull TextView countTime,
      @NonNull TextView countdownText, @NonNull FrameLayout countdownTextLayout,
      @NonNull TextView emptyView, @NonNull ImageView outBtn,
      @NonNull RelativeLayout outsideLayout, @NonNull LinearLayout paramLayout,
      @NonNull TextView rePrepare, @NonNull RecyclerView recyclerView,
      @NonNull ImageView refreshBtn, @NonNull ImageView roomCodeBtn,
      @NonNull TextView shootAllBullet, @NonNull TextView shootAllCount,
      @NonNull TextView socketState, @NonNull ImageView startBtn, @NonNull SwitchButton switchBtn,
      @NonNull TextView voiceDevice) {
    this.rootView = rootView;
    this.closeCodeBtn = closeCodeBtn;
    this.codeImg = codeImg;
    this.codeLayout = codeLayout;
    this.countTime = countTime;
    this.countdownText = countdownText;
    this.countdownTextLayout = countdownTextLayout;
    this.emptyView = emptyView;
    this.outBtn = outBtn;
    this.outsideLayout = outsideLayout;
    this.paramLayout = paramLayout;
    this.rePrepare = rePrepare;
    this.recyclerView = recyclerView;
    this.refreshBtn = refreshBtn;
    this.roomCodeBtn = roomCodeBtn;
    this.shootAllBullet = shootAllBullet;
    this.shootAllCount = shootAllCount;
    this.socketState = socketState;
    this.startBtn = startBtn;
    this.switchBtn = switchBtn;
    this.voiceDevice = voiceDevice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Declared as RelativeLayout, so callers need no cast to use the root's layout-specific API.
    return rootView;
  }

  @NonNull
  public static ActivityMdHostBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is created detached and
    // without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMdHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that root is the layout's own top view, which bind requires;
    // passing parent still lets it supply layout params.
    View root = inflater.inflate(R.layout.activity_md_host, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it. The tree is
    // added before bind checks it, so it stays attached even if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMdHostBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Each step sets id before its lookup, so breaking out leaves id holding the view that was not
    // found. For example, if empty_view is missing, the six lookups from close_code_btn through
    // countdown_text_layout succeed, id becomes R.id.empty_view, and the exception names
    // empty_view. Views later in the order are not checked.
    missingId: {
      id = R.id.close_code_btn;
      // A view found under this id but of another class fails the cast on assignment with
      // ClassCastException, not the missing-view exception.
      ImageView closeCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeCodeBtn == null) {
        break missingId;
      }

      id = R.id.code_img;
      ImageView codeImg = ViewBindings.findChildViewById(rootView, id);
      if (codeImg == null) {
        break missingId;
      }

      id = R.id.code_layout;
      FrameLayout codeLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.count_time;
      TextView countTime = ViewBindings.findChildViewById(rootView, id);
      if (countTime == null) {
        break missingId;
      }

      id = R.id.countdown_text;
      TextView countdownText = ViewBindings.findChildViewById(rootView, id);
      if (countdownText == null) {
        break missingId;
      }

      id = R.id.countdown_text_layout;
      FrameLayout countdownTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (countdownTextLayout == null) {
        break missingId;
      }

      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.out_btn;
      ImageView outBtn = ViewBindings.findChildViewById(rootView, id);
      if (outBtn == null) {
        break missingId;
      }

      // No lookup here: the root is cast to RelativeLayout, and a different top-view type throws
      // ClassCastException while id still holds R.id.out_btn.
      RelativeLayout outsideLayout = (RelativeLayout) rootView;

      id = R.id.param_layout;
      LinearLayout paramLayout = ViewBindings.findChildViewById(rootView, id);
      if (paramLayout == null) {
        break missingId;
      }

      id = R.id.re_prepare;
      TextView rePrepare = ViewBindings.findChildViewById(rootView, id);
      if (rePrepare == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_btn;
      ImageView refreshBtn = ViewBindings.findChildViewById(rootView, id);
      if (refreshBtn == null) {
        break missingId;
      }

      id = R.id.room_code_btn;
      ImageView roomCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (roomCodeBtn == null) {
        break missingId;
      }

      id = R.id.shoot_all_bullet;
      TextView shootAllBullet = ViewBindings.findChildViewById(rootView, id);
      if (shootAllBullet == null) {
        break missingId;
      }

      id = R.id.shoot_all_count;
      TextView shootAllCount = ViewBindings.findChildViewById(rootView, id);
      if (shootAllCount == null) {
        break missingId;
      }

      id = R.id.socket_state;
      TextView socketState = ViewBindings.findChildViewById(rootView, id);
      if (socketState == null) {
        break missingId;
      }

      id = R.id.start_btn;
      ImageView startBtn = ViewBindings.findChildViewById(rootView, id);
      if (startBtn == null) {
        break missingId;
      }

      id = R.id.switch_btn;
      SwitchButton switchBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchBtn == null) {
        break missingId;
      }

      id = R.id.voice_device;
      TextView voiceDevice = ViewBindings.findChildViewById(rootView, id);
      if (voiceDevice == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned views, so no field of the new binding is
      // null.
      return new ActivityMdHostBinding((RelativeLayout) rootView, closeCodeBtn, codeImg, codeLayout,
          countTime, countdownText, countdownTextLayout, emptyView, outBtn, outsideLayout,
          paramLayout, rePrepare, recyclerView, refreshBtn, roomCodeBtn, shootAllBullet,
          shootAllCount, socketState, startBtn, switchBtn, voiceDevice);
    }
    // Reached only by a break. The numeric id is converted to its resource name so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
