/*
 * Wraps the inflated referee fast-fight screen, with its Bluetooth status row, fight summary and
 * referee and user details, so callers reach its 25 required child views through typed final
 * fields. Either inflate overload leads to bind, which resolves every child by id beneath the root
 * and, only when none is missing, passes them with the root cast to LinearLayout to the private
 * constructor. A successfully built binding therefore has every field set, and it carries no state
 * besides these view references. getRoot returns the same root view that bind received.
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
import com.mirozo.app.widget.roundView.RoundTextView;
import com.mirozo.app.widget.roundView.ShapeImageView;

/**
 * A view binding for layout {@code activity_user_referee_fast_fight}.
 */
public final class ActivityUserRefereeFastFightBinding implements ViewBinding {
  /**
   * Reachable only via getRoot; declared as LinearLayout to match the cast made in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The actionbar_back of {@code layout/activity_user_referee_fast_fight.xml}.
   */
  @NonNull
  public final ImageView actionbarBack;

  /**
   * The actionbar_layout of {@code layout/activity_user_referee_fast_fight.xml}.
   */
  @NonNull
  public final LinearLayout actionbarLayout;

  /**
   * The actionbar_right of {@code layout/activity_user_referee_fast_fight.xml}.
   */
  @NonNull
  public final ImageView actionbarRight;

  /**
   * The ble_bg of {@code layout/activity_user_referee_fast_fight.xml}.
   */
  @NonNull
  public final LinearLayout bleBg;

  /**
   * The ble_name of {@code layout/activity_user_referee_fast_fight.xml}.
   */
  @NonNull
  public final TextView bleName;

  /**
   * The ble_state of {@code layout/activity_user_referee_fast_fight.xml}.
   */
  @NonNull
  public final RoundTextView bleState;

  /**
   * The ble_state_img of {@code layout/activity_user_referee_fast_fight.xml}.
   */
  @NonNull
  public final ImageView bleStateImg;

  /**
   * The ble_state_tag of {@code layout/activity_user_referee_fast_fight.xml}.
   */
  @NonNull
  public final TextView bleStateTag;

  /**
   * The club_name of {@code layout/activity_user_referee_fast_fight.xml}.
   */
  @NonNull
  public final TextView clubName;

  /**
   * The connect_ble_btn of {@code layout/activity_user_referee_fast_fight.xml}.
   */
  @NonNull
  public final ImageView connectBleBtn;

  /**
   * The empty_fight of {@code layout/activity_user_referee_fast_fight.xml}.
   */
  @NonNull
  public final TextView emptyFight;

  /**
   * The fight_layout of {@code layout/activity_user_referee_fast_fight.xml}.
   */
  @NonNull
  public final LinearLayout fightLayout;

  /**
   * The fight_line of {@code layout/activity_user_referee_fast_fight.xml}.
   */
  @NonNull
  public final TextView fightLine;

  /**
   * The fight_state of {@code layout/activity_user_referee_fast_fight.xml}.
   */
  @NonNull
  public final TextView fightState;

  /**
   * The fight_time of {@code layout/activity_user_referee_fast_fight.xml}.
   */
  @NonNull
  public final TextView fightTime;

  /**
   * The fight_type of {@code layout/activity_user_referee_fast_fight.xml}.
   */
  @NonNull
  public final TextView fightType;

  /**
   * The layout1 of {@code layout/activity_user_referee_fast_fight.xml}.
   */
  @NonNull
  public final LinearLayout layout1;

  /**
   * The referee_img_layout of {@code layout/activity_user_referee_fast_fight.xml}.
   */
  @NonNull
  public final FrameLayout refereeImgLayout;

  /**
   * The referee_name of {@code layout/activity_user_referee_fast_fight.xml}.
   */
  @NonNull
  public final TextView refereeName;

  /**
   * The referee_phone of {@code layout/activity_user_referee_fast_fight.xml}.
   */
  @NonNull
  public final ImageView refereePhone;

  /**
   * The referee_photo of {@code layout/activity_user_referee_fast_fight.xml}.
   */
  @NonNull
  public final ShapeImageView refereePhoto;

  /**
   * The start_fight of {@code layout/activity_user_referee_fast_fight.xml}.
   */
  @NonNull
  public final RelativeLayout startFight;

  /**
   * The start_time of {@code layout/activity_user_referee_fast_fight.xml}.
   */
  @NonNull
  public final TextView startTime;

  /**
   * The user_img of {@code layout/activity_user_referee_fast_fight.xml}.
   */
  @NonNull
  public final ImageView userImg;

  /**
   * The user_name of {@code layout/activity_user_referee_fast_fight.xml}.
   */
  @NonNull
  public final TextView userName;

  /**
   * Private so that instances come only from bind, after every view has been found. The parameter
   * order matches the field order and the argument list in bind, all sorted by view id, so a new
   * view must be added consistently in all three.
   */
  private ActivityUserRefereeFastFightBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionbarBack, @NonNull LinearLayout actionbarLayout,
      @NonNull ImageView actionbarRight, @NonNull LinearLayout bleBg, @NonNull TextView bleName,
      @NonNull RoundTextView bleState, @NonNull ImageView bleStateImg, @NonNull TextView bleStateTag,
      @NonNull TextView clubName, @NonNull ImageView connectBleBtn, @NonNull TextView emptyFight,
      @NonNull LinearLayout fightLayout, @NonNull TextView fightLine, @NonNull TextView fightState,
      @NonNull TextView fightTime, @NonNull TextView fightType, @NonNull LinearLayout layout1,
      @NonNull FrameLayout refereeImgLayout, @NonNull TextView refereeName,
      @NonNull ImageView refereePhone, @NonNull ShapeImageView refereePhoto,
      @NonNull RelativeLayout startFight, @NonNull TextView startTime, @NonNull ImageView userImg,
      @NonNull TextView userName) {
    // Each reference is stored once into a final field, so the binding refers to the same view
    // objects for as long as it is kept.
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.actionbarLayout = actionbarLayout;
    this.actionbarRight = actionbarRight;
    this.bleBg = bleBg;
    this.bleName = bleName;
    this.bleState = bleState;
    this.bleStateImg = bleStateImg;
    this.bleStateTag = bleStateTag;
    this.clubName = clubName;
    this.connectBleBtn = connectBleBtn;
    this.emptyFight = emptyFight;
    this.fightLayout = fightLayout;
    this.fightLine = fightLine;
    this.fightState = fightState;
    this.fightTime = fightTime;
    this.fightType = fightType;
    this.layout1 = layout1;
    this.refereeImgLayout = refereeImgLayout;
    this.refereeName = refereeName;
    this.refereePhone = refereePhone;
    this.refereePhoto = refereePhoto;
    this.startFight = startFight;
    this.startTime = startTime;
    this.userImg = userImg;
    this.userName = userName;
  }

  /**
   * Returns the top-level view as a LinearLayout, so callers need no cast to use layout-specific
   * methods on it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No-parent variant: because parent is null, LayoutInflater has no container to resolve the
   * root's layout_ attributes against, and they are dropped until the view is added somewhere.
   */
  @NonNull
  public static ActivityUserRefereeFastFightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Combines inflation and binding. A true attachToParent requires a non-null parent, since
   * parent.addView is called on it.
   */
  @NonNull
  public static ActivityUserRefereeFastFightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent only as a source of layout params and makes inflate return
    // the layout's own root, which bind needs as the search root and the object it casts.
    View root = inflater.inflate(R.layout.activity_user_referee_fast_fight, parent, false);
    // Adding the view by hand here keeps the value handed to bind the same inflated root in both
    // cases.
    if (attachToParent) {
      parent.addView(root);
    }
    // Returns a fully populated binding or propagates the exception bind throws for the first
    // missing child.
    return bind(root);
  }

  /**
   * Binds a view already inflated from this layout. The view must be a LinearLayout holding all 25
   * required ids beneath it.
   */
  @NonNull
  public static ActivityUserRefereeFastFightBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Labeled block acting as a shared failure exit: each null result breaks out past the
    // constructor to the throw below. id is set before each lookup, so after a break it names the
    // view that was absent.
    missingId: {
      // Checks happen in this fixed order and end at the first miss; with actionbar_right and
      // layout1 both gone, only actionbar_right, the third check, is reported, and layout1, the
      // seventeenth, is never reached.
      id = R.id.actionbar_back;
      // The returned view is cast to the local's declared type, so a view carrying this id but of
      // an incompatible class throws ClassCastException instead of the missing-view error.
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
      // Requires the view with this id to be a RoundTextView or subclass for the assignment to
      // succeed.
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

      id = R.id.club_name;
      TextView clubName = ViewBindings.findChildViewById(rootView, id);
      if (clubName == null) {
        break missingId;
      }

      id = R.id.connect_ble_btn;
      ImageView connectBleBtn = ViewBindings.findChildViewById(rootView, id);
      if (connectBleBtn == null) {
        break missingId;
      }

      id = R.id.empty_fight;
      TextView emptyFight = ViewBindings.findChildViewById(rootView, id);
      if (emptyFight == null) {
        break missingId;
      }

      id = R.id.fight_layout;
      LinearLayout fightLayout = ViewBindings.findChildViewById(rootView, id);
      if (fightLayout == null) {
        break missingId;
      }

      id = R.id.fight_line;
      TextView fightLine = ViewBindings.findChildViewById(rootView, id);
      if (fightLine == null) {
        break missingId;
      }

      id = R.id.fight_state;
      TextView fightState = ViewBindings.findChildViewById(rootView, id);
      if (fightState == null) {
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

      id = R.id.referee_img_layout;
      // Same typed lookup, here requiring a FrameLayout.
      FrameLayout refereeImgLayout = ViewBindings.findChildViewById(rootView, id);
      if (refereeImgLayout == null) {
        break missingId;
      }

      id = R.id.referee_name;
      TextView refereeName = ViewBindings.findChildViewById(rootView, id);
      if (refereeName == null) {
        break missingId;
      }

      id = R.id.referee_phone;
      ImageView refereePhone = ViewBindings.findChildViewById(rootView, id);
      if (refereePhone == null) {
        break missingId;
      }

      id = R.id.referee_photo;
      // Requires a ShapeImageView or subclass at this id.
      ShapeImageView refereePhoto = ViewBindings.findChildViewById(rootView, id);
      if (refereePhoto == null) {
        break missingId;
      }

      id = R.id.start_fight;
      // The typed lookup requires a RelativeLayout at this id.
      RelativeLayout startFight = ViewBindings.findChildViewById(rootView, id);
      if (startFight == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.user_img;
      ImageView userImg = ViewBindings.findChildViewById(rootView, id);
      if (userImg == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Reached only after all 25 lookups return views. The root is cast without a prior check, so
      // a root that is not a LinearLayout throws ClassCastException here despite every child being
      // present.
      return new ActivityUserRefereeFastFightBinding((LinearLayout) rootView, actionbarBack,
          actionbarLayout, actionbarRight, bleBg, bleName, bleState, bleStateImg, bleStateTag,
          clubName, connectBleBtn, emptyFight, fightLayout, fightLine, fightState, fightTime,
          fightType, layout1, refereeImgLayout, refereeName, refereePhone, refereePhoto, startFight,
          startTime, userImg, userName);
    }
    // Resolves the id left in id to its package:id/entry name; if only the final lookup failed,
    // the message would end in id/user_name.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails loudly instead of returning null so no caller ever holds a binding with an unset
    // field; being unchecked, the exception surfaces unless a caller chooses to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
