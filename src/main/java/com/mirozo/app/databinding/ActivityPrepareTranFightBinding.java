/*
 * Holds typed references to the views of the activity_prepare_tran_fight layout, so callers reach
 * them without repeated lookups. Either inflate overload builds the view tree from that layout and
 * hands its root to bind. bind finds each of the seventeen required children by id, in a fixed
 * order, and only then calls the private constructor. The result is a set of final fields that all
 * point into the one tree returned by getRoot. If any id is absent, no binding is made and a
 * NullPointerException names the first missing id.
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
import com.mirozo.app.widget.roundView.RoundTextView;

public final class ActivityPrepareTranFightBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private and exposed only through getRoot, the one method
   * the ViewBinding contract asks for.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionbarBack;

  @NonNull
  public final LinearLayout actionbarLayout;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final LinearLayout bleBg;

  @NonNull
  public final TextView bleName;

  /**
   * Typed as the app's RoundTextView, so bind's lookup yields that class directly. A view of
   * another class under this id would throw ClassCastException when bind assigns it.
   */
  @NonNull
  public final RoundTextView bleState;

  @NonNull
  public final ImageView bleStateImg;

  @NonNull
  public final TextView bleStateTag;

  @NonNull
  public final ImageView connectBleBtn;

  @NonNull
  public final TextView fightLife;

  @NonNull
  public final LinearLayout fightMsgLayout;

  @NonNull
  public final TextView fightTime;

  @NonNull
  public final TextView fightType;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final ImageView prepareBtn;

  @NonNull
  public final ImageView refreshBtn;

  @NonNull
  public final TextView socketTip;

  /**
   * Private, so bind is the only way to create an instance. Every instance therefore holds all
   * seventeen views, each found and non-null.
   */
  private ActivityPrepareTranFightBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionbarBack, @NonNull LinearLayout actionbarLayout,
      @NonNull TextView actionbarTitle, @NonNull LinearLayout bleBg, @NonNull TextView bleName,
      @NonNull RoundTextView bleState, @NonNull ImageView bleStateImg, @NonNull TextView bleStateTag,
      @NonNull ImageView connectBleBtn, @NonNull TextView fightLife,
      @NonNull LinearLayout fightMsgLayout, @NonNull TextView fightTime,
      @NonNull TextView fightType, @NonNull LinearLayout layout1, @NonNull ImageView prepareBtn,
      @NonNull ImageView refreshBtn, @NonNull TextView socketTip) {
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.actionbarLayout = actionbarLayout;
    this.actionbarTitle = actionbarTitle;
    this.bleBg = bleBg;
    this.bleName = bleName;
    this.bleState = bleState;
    this.bleStateImg = bleStateImg;
    this.bleStateTag = bleStateTag;
    this.connectBleBtn = connectBleBtn;
    this.fightLife = fightLife;
    this.fightMsgLayout = fightMsgLayout;
    this.fightTime = fightTime;
    this.fightType = fightType;
    this.layout1 = layout1;
    this.prepareBtn = prepareBtn;
    this.refreshBtn = refreshBtn;
    this.socketTip = socketTip;
  }

  /**
   * The return type is narrowed from View to LinearLayout, so callers can use LinearLayout methods
   * on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrepareTranFightBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not resolved against any container.
    // Attaching getRoot() to a window or view is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrepareTranFightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent. parent is still passed so the root's LayoutParams are built for that container type.
    View root = inflater.inflate(R.layout.activity_prepare_tran_fight, parent, false);
    // Attaching by hand keeps root pointing at the layout root that bind needs. parent must be
    // non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated view whose subtree carries this layout's ids. rootView must
   * itself be a LinearLayout because of the cast before the constructor call.
   */
  @NonNull
  public static ActivityPrepareTranFightBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so after a break id still holds the one that failed.
    // Example: if actionbar_back is found but actionbar_layout is not, the block exits at the
    // second check with id = R.id.actionbar_layout, and the remaining fifteen lookups never run.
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

      id = R.id.ble_bg;
      LinearLayout bleBg = ViewBindings.findChildViewById(rootView, id);
      if (bleBg == null) {
        break missingId;
      }

      id = R.id.ble_name;
      TextView bleName = ViewBindings.findChildViewById(rootView, id);
      if (bleName == null) {
        break missingId;
      }

      id = R.id.ble_state;
      RoundTextView bleState = ViewBindings.findChildViewById(rootView, id);
      if (bleState == null) {
        break missingId;
      }

      id = R.id.ble_state_img;
      ImageView bleStateImg = ViewBindings.findChildViewById(rootView, id);
      if (bleStateImg == null) {
        break missingId;
      }

      id = R.id.ble_state_tag;
      TextView bleStateTag = ViewBindings.findChildViewById(rootView, id);
      if (bleStateTag == null) {
        break missingId;
      }

      id = R.id.connect_ble_btn;
      ImageView connectBleBtn = ViewBindings.findChildViewById(rootView, id);
      if (connectBleBtn == null) {
        break missingId;
      }

      id = R.id.fight_life;
      TextView fightLife = ViewBindings.findChildViewById(rootView, id);
      if (fightLife == null) {
        break missingId;
      }

      id = R.id.fight_msg_layout;
      LinearLayout fightMsgLayout = ViewBindings.findChildViewById(rootView, id);
      if (fightMsgLayout == null) {
        break missingId;
      }

      id = R.id.fight_time;
      TextView fightTime = ViewBindings.findChildViewById(rootView, id);
      if (fightTime == null) {
        break missingId;
      }

      id = R.id.fight_type;
      TextView fightType = ViewBindings.findChildViewById(rootView, id);
      if (fightType == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.prepare_btn;
      ImageView prepareBtn = ViewBindings.findChildViewById(rootView, id);
      if (prepareBtn == null) {
        break missingId;
      }

      id = R.id.refresh_btn;
      ImageView refreshBtn = ViewBindings.findChildViewById(rootView, id);
      if (refreshBtn == null) {
        break missingId;
      }

      id = R.id.socket_tip;
      TextView socketTip = ViewBindings.findChildViewById(rootView, id);
      if (socketTip == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned a view. The cast throws
      // ClassCastException if rootView is not a LinearLayout.
      return new ActivityPrepareTranFightBinding((LinearLayout) rootView, actionbarBack,
          actionbarLayout, actionbarTitle, bleBg, bleName, bleState, bleStateImg, bleStateTag,
          connectBleBtn, fightLife, fightMsgLayout, fightTime, fightType, layout1, prepareBtn,
          refreshBtn, socketTip);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable resource reference instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
