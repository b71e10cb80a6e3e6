/*
 * Binds the fight-preparation screen layout to typed fields covering the action bar, the Bluetooth
 * device name and connection state, fight details, socket tip text, and the prepare, rule and
 * share buttons. Callers get an instance from inflate, which builds the tree from the layout
 * resource and forwards the root, or from bind on an existing tree. bind resolves nineteen
 * required children under a LinearLayout root before calling the private constructor, so a
 * returned binding always has every field set.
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

public final class ActivityPrepareFightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionbarBack;

  /**
   * Declared as LinearLayout here, so the actionbar_layout id must hold a LinearLayout in this
   * layout, whereas the permission screen's binding expects a FrameLayout under the same id.
   */
  @NonNull
  public final LinearLayout actionbarLayout;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final LinearLayout bleBg;

  @NonNull
  public final TextView bleName;

  /**
   * Uses the project's RoundTextView type, so the ble_state view must be that class or a subclass
   * for bind to succeed.
   */
  @NonNull
  public final RoundTextView bleState;

  @NonNull
  public final ImageView bleStateImg;

  @NonNull
  public final TextView bleStateTag;

  @NonNull
  public final LinearLayout bottomLayout;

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
  public final ImageView ruleBtn;

  @NonNull
  public final ImageView shareBtn;

  @NonNull
  public final TextView socketTip;

  /**
   * Private, so the all-non-null guarantee depends on bind checking every view before calling it.
   */
  private ActivityPrepareFightBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionbarBack, @NonNull LinearLayout actionbarLayout,
      @NonNull TextView actionbarTitle, @NonNull LinearLayout bleBg, @NonNull TextView bleName,
      @NonNull RoundTextView bleState, @NonNull ImageView bleStateImg,
      @NonNull TextView bleStateTag, @NonNull LinearLayout bottomLayout,
      @NonNull ImageView connectBleBtn, @NonNull TextView fightLife,
      @NonNull LinearLayout fightMsgLayout, @NonNull TextView fightTime,
      @NonNull TextView fightType, @NonNull LinearLayout layout1, @NonNull ImageView prepareBtn,
      @NonNull ImageView ruleBtn, @NonNull ImageView shareBtn, @NonNull TextView socketTip) {
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.actionbarLayout = actionbarLayout;
    this.actionbarTitle = actionbarTitle;
    this.bleBg = bleBg;
    this.bleName = bleName;
    this.bleState = bleState;
    this.bleStateImg = bleStateImg;
    this.bleStateTag = bleStateTag;
    this.bottomLayout = bottomLayout;
    this.connectBleBtn = connectBleBtn;
    this.fightLife = fightLife;
    this.fightMsgLayout = fightMsgLayout;
    this.fightTime = fightTime;
    this.fightType = fightType;
    this.layout1 = layout1;
    this.prepareBtn = prepareBtn;
    this.ruleBtn = ruleBtn;
    this.shareBtn = shareBtn;
    this.socketTip = socketTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrepareFightBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment; the caller must place getRoot() in
    // a container or set it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrepareFightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when a parent is given, then adds the root manually when asked; bind
    // therefore always gets the layout's own root. parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_prepare_fight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrepareFightBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    // The id variable lives outside the labeled block so the failure path after it can read the id
    // of the first lookup that returned null.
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
      // findChildViewById returns a generic type that is cast to RoundTextView, so a view of
      // another class under ble_state throws ClassCastException rather than the missing-view
      // exception.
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

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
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

      // layout1 is checked like every other view; if it is absent, the exception names it even
      // when later views such as prepare_btn also exist.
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

      id = R.id.rule_btn;
      ImageView ruleBtn = ViewBindings.findChildViewById(rootView, id);
      if (ruleBtn == null) {
        break missingId;
      }

      id = R.id.share_btn;
      ImageView shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.socket_tip;
      TextView socketTip = ViewBindings.findChildViewById(rootView, id);
      if (socketTip == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException; it is reached only
      // after all nineteen lookups have succeeded.
      return new ActivityPrepareFightBinding((LinearLayout) rootView, actionbarBack, actionbarLayout,
          actionbarTitle, bleBg, bleName, bleState, bleStateImg, bleStateTag, bottomLayout,
          connectBleBtn, fightLife, fightMsgLayout, fightTime, fightType, layout1, prepareBtn,
          ruleBtn, shareBtn, socketTip);
    }
    // Reached only through a break, with id set to the missing view; getResourceName yields a name
    // such as com.mirozo.app:id/socket_tip for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
