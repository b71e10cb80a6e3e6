/*
 * Binds the activity_md_device layout to typed final fields, so callers reach its views without
 * repeated lookups. A caller either calls inflate, which builds the layout and passes the new tree
 * to bind, or calls bind directly on a tree that was inflated elsewhere. bind looks up each
 * required child by id in a fixed order. It creates the instance through the private constructor
 * only when every lookup succeeds, and otherwise throws an exception naming the first missing id.
 * The layout's top view must be a RelativeLayout, because bind casts it to that type and also
 * stores it as outsideLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;
import com.mirozo.app.artarget.view.BulletLayout;
import com.mirozo.app.artarget.view.FullScreenTextureView;
import com.mirozo.app.artarget.view.KnnAdjustView;
import com.mirozo.app.widget.roundView.RoundLinearLayout;
import com.mirozo.app.widget.roundView.RoundTextView;
import com.mirozo.app.widget.tapeView.TapeVerticalView;

public final class ActivityMdDeviceBinding implements ViewBinding {
  /**
   * Top view of the bound tree, kept private and returned by getRoot. The outsideLayout field
   * refers to this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BulletLayout bulletLayout;

  @NonNull
  public final KnnAdjustView codeAdjustView;

  @NonNull
  public final FrameLayout confirmBg;

  @NonNull
  public final RoundTextView confirmBtn;

  @NonNull
  public final TextView countTime;

  @NonNull
  public final TextView countdownText;

  @NonNull
  public final FrameLayout countdownTextLayout;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final TextView deviceRole;

  @NonNull
  public final ImageView flashBtn;

  @NonNull
  public final TextView moveText;

  @NonNull
  public final ImageView outBtn;

  /**
   * Never looked up by id: bind fills it with the root itself, so it is the same instance that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout outsideLayout;

  @NonNull
  public final FrameLayout paramLayout;

  @NonNull
  public final TextView rePrepare;

  @NonNull
  public final ImageView refreshBtn;

  @NonNull
  public final ImageView settingBtn;

  @NonNull
  public final LinearLayout settingLayout;

  @NonNull
  public final TextView shootNowBullets;

  @NonNull
  public final TextView shootNowCount;

  @NonNull
  public final TextView socketState;

  @NonNull
  public final RoundLinearLayout tapeLayout;

  @NonNull
  public final TapeVerticalView tapeView;

  @NonNull
  public final FullScreenTextureView textureView;

  /**
   * Private, so bind is the only way to get an instance; bind passes every argument in field order
   * and never passes null.
   */
  private ActivityMdDeviceBinding(@NonNull RelativeLayout rootView,
      @NonNull BulletLayout bulletLayout, @NonNull KnnAdjustView codeAdjustView,
      @NonNull FrameLayout confirmBg, @NonNull RoundTextView confirmBtn,
      @NonNull TextView countTime, @NonNull TextView countdownText,
      @NonNull FrameLayout countdownTextLayout, @NonNull TextView deviceName,
      @NonNull TextView deviceRole, @NonNull ImageView flashBtn, @NonNull TextView moveText,
      @NonNull ImageView outBtn, @NonNull RelativeLayout outsideLayout,
      @NonNull FrameLayout paramLayout, @NonNull TextView rePrepare, @NonNull ImageView refreshBtn,
      @NonNull ImageView settingBtn, @NonNull LinearLayout settingLayout,
      @NonNull TextView shootNowBullets, @NonNull TextView shootNowCount,
      @NonNull TextView socketState, @NonNull RoundLinearLayout tapeLayout,
      @NonNull TapeVerticalView tapeView, @NonNull FullScreenTextureView textureView) {
    this.rootView = rootView;
    this.bulletLayout = bulletLayout;
    this.codeAdjustView = codeAdjustView;
    this.confirmBg = confirmBg;
    this.confirmBtn = confirmBtn;
    this.countTime = countTime;
    this.countdownText = countdownText;
    this.countdownTextLayout = countdownTextLayout;
    this.deviceName = deviceName;
    this.deviceRole = deviceRole;
    this.flashBtn = flashBtn;
    this.moveText = moveText;
    this.outBtn = outBtn;
    this.outsideLayout = outsideLayout;
    this.paramLayout = paramLayout;
    this.rePrepare = rePrepare;
    this.refreshBtn = refreshBtn;
    this.settingBtn = settingBtn;
    this.settingLayout = settingLayout;
    this.shootNowBullets = shootNowBullets;
    this.shootNowCount = shootNowCount;
    this.socketState = socketState;
    this.tapeLayout = tapeLayout;
    this.tapeView = tapeView;
    this.textureView = textureView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Declared as RelativeLayout rather than View, so callers can use the root's layout-specific
    // API without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityMdDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMdDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below. The parent still
    // supplies layout params for the root when one is given. LayoutInflater returns the parent
    // instead of the layout's top view when it attaches, so this keeps root as the view that bind
    // expects.
    View root = inflater.inflate(R.layout.activity_md_device, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if it throws, the inflated tree stays added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMdDeviceBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Labelled block: each step stores the id it is about to look up before the lookup, so a break
    // from any null check leaves id naming the absent view. For example, if confirm_btn is
    // missing, the lookups for bulletLayout, code_adjust_view and confirm_bg succeed, id becomes
    // R.id.confirm_btn, that null check breaks, and the message names confirm_btn. Only the first
    // missing view in this order is reported.
    missingId: {
      id = R.id.bulletLayout;
      // The generic result is cast to the declared type on assignment, so a view that has the
      // right id but a different class throws ClassCastException instead of being reported as
      // missing.
      BulletLayout bulletLayout = ViewBindings.findChildViewById(rootView, id);
      if (bulletLayout == null) {
        break missingId;
      }

      id = R.id.code_adjust_view;
      KnnAdjustView codeAdjustView = ViewBindings.findChildViewById(rootView, id);
      if (codeAdjustView == null) {
        break missingId;
      }

      id = R.id.confirm_bg;
      FrameLayout confirmBg = ViewBindings.findChildViewById(rootView, id);
      if (confirmBg == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      RoundTextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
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

      id = R.id.device_name;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.device_role;
      TextView deviceRole = ViewBindings.findChildViewById(rootView, id);
      if (deviceRole == null) {
        break missingId;
      }

      id = R.id.flash_btn;
      ImageView flashBtn = ViewBindings.findChildViewById(rootView, id);
      if (flashBtn == null) {
        break missingId;
      }

      id = R.id.move_text;
      TextView moveText = ViewBindings.findChildViewById(rootView, id);
      if (moveText == null) {
        break missingId;
      }

      id = R.id.out_btn;
      ImageView outBtn = ViewBindings.findChildViewById(rootView, id);
      if (outBtn == null) {
        break missingId;
      }

      // The root is not searched for; it is cast straight to RelativeLayout, which throws
      // ClassCastException instead of the missing-view exception if the top view is another type.
      // id stays unchanged here because no lookup can fail.
      RelativeLayout outsideLayout = (RelativeLayout) rootView;

      id = R.id.param_layout;
      FrameLayout paramLayout = ViewBindings.findChildViewById(rootView, id);
      if (paramLayout == null) {
        break missingId;
      }

      id = R.id.re_prepare;
      TextView rePrepare = ViewBindings.findChildViewById(rootView, id);
      if (rePrepare == null) {
        break missingId;
      }

      id = R.id.refresh_btn;
      ImageView refreshBtn = ViewBindings.findChildViewById(rootView, id);
      if (refreshBtn == null) {
        break missingId;
      }

      id = R.id.setting_btn;
      ImageView settingBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingBtn == null) {
        break missingId;
      }

      id = R.id.setting_layout;
      LinearLayout settingLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingLayout == null) {
        break missingId;
      }

      id = R.id.shoot_now_bullets;
      TextView shootNowBullets = ViewBindings.findChildViewById(rootView, id);
      if (shootNowBullets == null) {
        break missingId;
      }

      id = R.id.shoot_now_count;
      TextView shootNowCount = ViewBindings.findChildViewById(rootView, id);
      if (shootNowCount == null) {
        break missingId;
      }

      id = R.id.socket_state;
      TextView socketState = ViewBindings.findChildViewById(rootView, id);
      if (socketState == null) {
        break missingId;
      }

      id = R.id.tape_layout;
      RoundLinearLayout tapeLayout = ViewBindings.findChildViewById(rootView, id);
      if (tapeLayout == null) {
        break missingId;
      }

      id = R.id.tape_view;
      TapeVerticalView tapeView = ViewBindings.findChildViewById(rootView, id);
      if (tapeView == null) {
        break missingId;
      }

      id = R.id.textureView;
      FullScreenTextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      // Reached only when every lookup found its view, so every field of the result is non-null.
      // The root is cast a second time for the rootView parameter.
      return new ActivityMdDeviceBinding((RelativeLayout) rootView, bulletLayout, codeAdjustView,
          confirmBg, confirmBtn, countTime, countdownText, countdownTextLayout, deviceName,
          deviceRole, flashBtn, moveText, outBtn, outsideLayout, paramLayout, rePrepare, refreshBtn,
          settingBtn, settingLayout, shootNowBullets, shootNowCount, socketState, tapeLayout,
          tapeView, textureView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name in the message tells the caller which required view the bound tree lacked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
