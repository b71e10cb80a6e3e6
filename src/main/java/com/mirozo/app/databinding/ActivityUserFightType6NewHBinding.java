/*
 * Holds direct references to every view that has an ID in the activity_user_fight_type6_new_h
 * layout, whose root is a RelativeLayout, so screen code can reach them without repeated lookups.
 * Callers start at one of the inflate methods or at bind. inflate builds the view tree from the
 * layout resource and hands its root to bind. bind looks up each ID under that root and throws at
 * the first one it cannot find; otherwise it passes every view to the private constructor. The
 * resulting object never changes after construction, and its fields point at the live views, so
 * anything set through them acts on the displayed tree.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;
import com.mirozo.app.widget.CustomImageView.FightImageView;
import com.mirozo.app.widget.roundView.RoundLinearLayout;
import com.mirozo.app.widget.roundView.ShapeImageView;

/**
 * Instances come only from bind, because the constructor is private. Each instance holds the root
 * plus one final field per ID'd view, and all of them are non-null once bind has returned.
 */
public final class ActivityUserFightType6NewHBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same object that was passed to bind,
   * cast to RelativeLayout there.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is assigned exactly once, in the constructor, and callers read it directly.
   * Field names are the camelCase form of the layout IDs, for example air_drop_btn becomes
   * airDropBtn and fight_map_type_1 becomes fightMapType1. The declared type is the class bind
   * demands for that ID.
   */
  @NonNull
  public final ImageView airDropBtn;

  @NonNull
  public final LinearLayout airDropLayout;

  @NonNull
  public final RecyclerView airDropRecycler;

  @NonNull
  public final FrameLayout airRaidLayout;

  @NonNull
  public final TextView airRaidTime;

  @NonNull
  public final TextView allNum;

  @NonNull
  public final TextView bornText;

  @NonNull
  public final LinearLayout buttonTopBar;

  @NonNull
  public final ImageView closeClub;

  @NonNull
  public final ImageView closeTeamList;

  /**
   * Declared as ShapeImageView from the app's roundView package rather than plain ImageView. The
   * view found at club_img must therefore be that class or a subclass, or bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final ShapeImageView clubImg;

  @NonNull
  public final LinearLayout clubLayout1;

  @NonNull
  public final ImageView clubMark;

  @NonNull
  public final ImageView clubMsgBtn;

  @NonNull
  public final LinearLayout clubMsgLayout;

  @NonNull
  public final RoundLinearLayout clubMsgTopLayout;

  @NonNull
  public final TextView clubName;

  @NonNull
  public final ImageView compassDirection;

  @NonNull
  public final ImageView compassLayout;

  @NonNull
  public final ImageView compassMap;

  /**
   * device, gun and helmet are typed as RelativeLayout. Callers can use RelativeLayout methods on
   * them without casting, but bind breaks if the layout ever gives these IDs another view class.
   */
  @NonNull
  public final RelativeLayout device;

  @NonNull
  public final FrameLayout deviceLayout;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final ProgressBar deviceProgress;

  @NonNull
  public final ImageView deviceSetting;

  @NonNull
  public final TextView deviceState;

  @NonNull
  public final TextView enemyChatShow;

  @NonNull
  public final ImageView fightBack;

  /**
   * Typed as the app's FightImageView. The lookup in bind only succeeds when the view at
   * fight_bleed is that class or a subclass of it.
   */
  @NonNull
  public final FightImageView fightBleed;

  /**
   * One of four RecyclerView fields, together with airDropRecycler, fightEnemyChatRecycler and
   * recyclerView. This class sets no adapter or layout manager on any of them, so that is left
   * entirely to callers.
   */
  @NonNull
  public final RecyclerView fightChatRecycler;

  @NonNull
  public final RecyclerView fightEnemyChatRecycler;

  @NonNull
  public final LinearLayout fightEnemyChatRecyclerLayout;

  @NonNull
  public final ImageView fightMapType1;

  @NonNull
  public final ImageView fightMapType2;

  @NonNull
  public final TextView fightState;

  @NonNull
  public final LinearLayout fightStateLayout;

  @NonNull
  public final TextView fightTime;

  @NonNull
  public final TextView fightTypeName;

  @NonNull
  public final RelativeLayout gun;

  @NonNull
  public final TextView gunState;

  @NonNull
  public final RelativeLayout helmet;

  @NonNull
  public final ProgressBar helmetProgress;

  @NonNull
  public final TextView helmetState;

  @NonNull
  public final ImageView internet;

  @NonNull
  public final TextView listAllNum;

  @NonNull
  public final ImageView locateBtn;

  @NonNull
  public final ImageView locateLock;

  @NonNull
  public final ImageView locateLockTip;

  @NonNull
  public final ProgressBar myBlood;

  @NonNull
  public final FrameLayout myBloodLayout;

  @NonNull
  public final FrameLayout myMsgImgLayout;

  @NonNull
  public final LinearLayout myMsgLayout;

  /**
   * Typed as RoundLinearLayout, like clubMsgTopLayout. That gives callers the subclass's own
   * methods but ties bind to that class for record_dialog.
   */
  @NonNull
  public final RoundLinearLayout recordDialog;

  @NonNull
  public final TextView recordText;

  @NonNull
  public final ImageView recordVolume;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView refreshBtn;

  @NonNull
  public final ImageView scan;

  @NonNull
  public final TextView speakErrorTip;

  @NonNull
  public final LinearLayout teamListLayout;

  /**
   * The only field typed as plain View. Any widget class can carry team_list_layout_bg without
   * breaking bind, but callers get only View methods unless they cast it.
   */
  @NonNull
  public final View teamListLayoutBg;

  @NonNull
  public final ImageView teamListTopImg;

  @NonNull
  public final FrameLayout teamListTopLayout;

  @NonNull
  public final ImageView teamMsgBtn;

  @NonNull
  public final LinearLayout topBarLeft;

  @NonNull
  public final FrameLayout topBarRight;

  @NonNull
  public final ImageView userImg;

  @NonNull
  public final ImageView userImgDie;

  @NonNull
  public final ImageView userImgLayer;

  @NonNull
  public final ImageView userImgOut;

  @NonNull
  public final FrameLayout userLayout;

  @NonNull
  public final ImageView userLeader;

  @NonNull
  public final ImageView userLevel;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView userSex;

  @NonNull
  public final TextView voiceNotice;

  /**
   * Does no checks of its own and relies on bind having verified that every argument is non-null.
   * The parameter order must match the argument list in bind exactly. Many neighbouring parameters
   * share a type, so swapping two ImageView arguments would still compile but would wire the wrong
   * views into the fields.
   */
  private ActivityUserFightType6NewHBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView airDropBtn, @NonNull LinearLayout airDropLayout,
      @NonNull RecyclerView airDropRecycler, @NonNull FrameLayout airRaidLayout,
      @NonNull TextView airRaidTime, @NonNull TextView allNum, @NonNull TextView bornText,
      @NonNull LinearLayout buttonTopBar, @NonNull ImageView closeClub,
      @NonNull ImageView closeTeamList, @NonNull ShapeImageView clubImg,
      @NonNull LinearLayout clubLayout1, @NonNull ImageView clubMark, @NonNull ImageView clubMsgBtn,
      @NonNull LinearLayout clubMsgLayout, @NonNull RoundLinearLayout clubMsgTopLayout,
      @NonNull TextView clubName, @NonNull ImageView compassDirection,
      @NonNull ImageView compassLayout, @NonNull ImageView compassMap,
      @NonNull RelativeLayout device, @NonNull FrameLayout deviceLayout,
      @NonNull TextView deviceName, @NonNull ProgressBar deviceProgress,
      @NonNull ImageView deviceSetting, @NonNull TextView deviceState,
      @NonNull TextView enemyChatShow, @NonNull ImageView fightBack,
      @NonNull FightImageView fightBleed, @NonNull RecyclerView fightChatRecycler,
      @NonNull RecyclerView fightEnemyChatRecycler,
      @NonNull LinearLayout fightEnemyChatRecyclerLayout, @NonNull ImageView fightMapType1,
      @NonNull ImageView fightMapType2, @NonNull TextView fightState,
      @NonNull LinearLayout fightStateLayout, @NonNull TextView fightTime,
      @NonNull TextView fightTypeName, @NonNull RelativeLayout gun, @NonNull TextView gunState,
      @NonNull RelativeLayout helmet, @NonNull ProgressBar helmetProgress,
      @NonNull TextView helmetState, @NonNull ImageView internet, @NonNull TextView listAllNum,
      @NonNull ImageView locateBtn, @NonNull ImageView locateLock,
      @NonNull ImageView locateLockTip, @NonNull ProgressBar myBlood,
      @NonNull FrameLayout myBloodLayout, @NonNull FrameLayout myMsgImgLayout,
      @NonNull LinearLayout myMsgLayout, @NonNull RoundLinearLayout recordDialog,
      @NonNull TextView recordText, @NonNull ImageView recordVolume,
      @NonNull RecyclerView recyclerView, @NonNull ImageView refreshBtn, @NonNull ImageView scan,
      @NonNull TextView speakErrorTip, @NonNull LinearLayout teamListLayout,
      @NonNull View teamListLayoutBg, @NonNull ImageView teamListTopImg,
      @NonNull FrameLayout teamListTopLayout, @NonNull ImageView teamMsgBtn,
      @NonNull LinearLayout topBarLeft, @NonNull FrameLayout topBarRight,
      @NonNull ImageView userImg, @NonNull ImageView userImgDie, @NonNull ImageView userImgLayer,
      @NonNull ImageView userImgOut, @NonNull FrameLayout userLayout,
      @NonNull ImageView userLeader, @NonNull ImageView userLevel, @NonNull TextView userName,
      @NonNull ImageView userSex, @NonNull TextView voiceNotice) {
    // rootView is stored alongside the children, so getRoot can return the exact tree these fields
    // belong to.
    this.rootView = rootView;
    this.airDropBtn = airDropBtn;
    this.airDropLayout = airDropLayout;
    this.airDropRecycler = airDropRecycler;
    this.airRaidLayout = airRaidLayout;
    this.airRaidTime = airRaidTime;
    this.allNum = allNum;
    this.bornText = bornText;
    this.buttonTopBar = buttonTopBar;
    this.closeClub = closeClub;
    this.closeTeamList = closeTeamList;
    this.clubImg = clubImg;
    this.clubLayout1 = clubLayout1;
    this.clubMark = clubMark;
    this.clubMsgBtn = clubMsgBtn;
    this.clubMsgLayout = clubMsgLayout;
    this.clubMsgTopLayout = clubMsgTopLayout;
    this.clubName = clubName;
    this.compassDirection = compassDirection;
    this.compassLayout = compassLayout;
    this.compassMap = compassMap;
    this.device = device;
    this.deviceLayout = deviceLayout;
    this.deviceName = deviceName;
    this.deviceProgress = deviceProgress;
    this.deviceSetting = deviceSetting;
    this.deviceState = deviceState;
    this.enemyChatShow = enemyChatShow;
    this.fightBack = fightBack;
    this.fightBleed = fightBleed;
    this.fightChatRecycler = fightChatRecycler;
    this.fightEnemyChatRecycler = fightEnemyChatRecycler;
    this.fightEnemyChatRecyclerLayout = fightEnemyChatRecyclerLayout;
    this.fightMapType1 = fightMapType1;
    this.fightMapType2 = fightMapType2;
    this.fightState = fightState;
    this.fightStateLayout = fightStateLayout;
    this.fightTime = fightTime;
    this.fightTypeName = fightTypeName;
    this.gun = gun;
    this.gunState = gunState;
    this.helmet = helmet;
    this.helmetProgress = helmetProgress;
    this.helmetState = helmetState;
    this.internet = internet;
    this.listAllNum = listAllNum;
    this.locateBtn = locateBtn;
    this.locateLock = locateLock;
    this.locateLockTip = locateLockTip;
    this.myBlood = myBlood;
    this.myBloodLayout = myBloodLayout;
    this.myMsgImgLayout = myMsgImgLayout;
    this.myMsgLayout = myMsgLayout;
    this.recordDialog = recordDialog;
    this.recordText = recordText;
    this.recordVolume = recordVolume;
    this.recyclerView = recyclerView;
    this.refreshBtn = refreshBtn;
    this.scan = scan;
    this.speakErrorTip = speakErrorTip;
    this.teamListLayout = teamListLayout;
    this.teamListLayoutBg = teamListLayoutBg;
    this.teamListTopImg = teamListTopImg;
    this.teamListTopLayout = teamListTopLayout;
    this.teamMsgBtn = teamMsgBtn;
    this.topBarLeft = topBarLeft;
    this.topBarRight = topBarRight;
    this.userImg = userImg;
    this.userImgDie = userImgDie;
    this.userImgLayer = userImgLayer;
    this.userImgOut = userImgOut;
    this.userLayout = userLayout;
    this.userLeader = userLeader;
    this.userLevel = userLevel;
    this.userName = userName;
    this.userSex = userSex;
    // After this assignment every field is set, and the object needs no further setup before use.
    this.voiceNotice = voiceNotice;
  }

  /**
   * The return type is narrowed from ViewBinding's View to RelativeLayout, so callers get the
   * concrete root type without a cast. It returns the same object on every call.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for a root that has no parent yet, such as a view that will be passed to
   * setContentView.
   */
  @NonNull
  public static ActivityUserFightType6NewHBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflater has no parent to build layout params from, so the
    // root's own layout_width and layout_height attributes are not applied when it is created.
    // attachToParent is false, so the null parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * root.
   */
  @NonNull
  public static ActivityUserFightType6NewHBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller wants attaching. With false,
    // LayoutInflater uses parent only to build layout params for the root and returns the inflated
    // root itself. With true it would return parent, and bind would then receive the wrong view.
    View root = inflater.inflate(R.layout.activity_user_fight_type6_new_h, parent, false);
    // The attachment the inflater skipped is done by hand, so the layout params built from parent
    // above travel with the root into addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already attached at this point when attachToParent is true. If bind then throws
    // for a missing ID, the inflated view stays in parent.
    return bind(root);
  }

  /**
   * Works on any existing view tree, not only on one just inflated here. rootView must be a
   * RelativeLayout and must contain every listed ID, or this method throws instead of returning.
   */
  @NonNull
  public static ActivityUserFightType6NewHBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the value it held at the failing lookup survives the
    // break and reaches the error path below.
    int id;
    // Any failed lookup breaks out of this block, which skips the return inside it. Control then
    // falls through to the throw, so the code after the block runs only when some view is missing.
    missingId: {
      // id is assigned before each lookup rather than reusing the R constant directly. That way,
      // whichever lookup fails, id already names that view when the break happens.
      id = R.id.air_drop_btn;
      // findChildViewById searches the children below rootView and returns null when the ID is
      // absent. Its generic result is cast to the type of the variable it is assigned to. A view
      // with the right ID but the wrong class therefore throws a ClassCastException here, not the
      // missing-ID error.
      ImageView airDropBtn = ViewBindings.findChildViewById(rootView, id);
      if (airDropBtn == null) {
        break missingId;
      }

      id = R.id.air_drop_layout;
      LinearLayout airDropLayout = ViewBindings.findChildViewById(rootView, id);
      if (airDropLayout == null) {
        break missingId;
      }

      id = R.id.air_drop_recycler;
      RecyclerView airDropRecycler = ViewBindings.findChildViewById(rootView, id);
      if (airDropRecycler == null) {
        break missingId;
      }

      id = R.id.air_raid_layout;
      FrameLayout airRaidLayout = ViewBindings.findChildViewById(rootView, id);
      if (airRaidLayout == null) {
        break missingId;
      }

      id = R.id.air_raid_time;
      TextView airRaidTime = ViewBindings.findChildViewById(rootView, id);
      if (airRaidTime == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of the ID names, and that order decides which ID is
      // reported when several are missing. For example, if both club_name and user_sex are absent,
      // the message names club_name, because it is checked first and the break stops all later
      // lookups.
      id = R.id.all_num;
      TextView allNum = ViewBindings.findChildViewById(rootView, id);
      if (allNum == null) {
        break missingId;
      }

      id = R.id.born_text;
      TextView bornText = ViewBindings.findChildViewById(rootView, id);
      if (bornText == null) {
        break missingId;
      }

      id = R.id.button_top_bar;
      LinearLayout buttonTopBar = ViewBindings.findChildViewById(rootView, id);
      if (buttonTopBar == null) {
        break missingId;
      }

      id = R.id.close_club;
      ImageView closeClub = ViewBindings.findChildViewById(rootView, id);
      if (closeClub == null) {
        break missingId;
      }

      id = R.id.close_team_list;
      ImageView closeTeamList = ViewBindings.findChildViewById(rootView, id);
      if (closeTeamList == null) {
        break missingId;
      }

      id = R.id.club_img;
      ShapeImageView clubImg = ViewBindings.findChildViewById(rootView, id);
      if (clubImg == null) {
        break missingId;
      }

      id = R.id.club_layout1;
      LinearLayout clubLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (clubLayout1 == null) {
        break missingId;
      }

      id = R.id.club_mark;
      ImageView clubMark = ViewBindings.findChildViewById(rootView, id);
      if (clubMark == null) {
        break missingId;
      }

      id = R.id.club_msg_btn;
      ImageView clubMsgBtn = ViewBindings.findChildViewById(rootView, id);
      if (clubMsgBtn == null) {
        break missingId;
      }

      id = R.id.club_msg_layout;
      LinearLayout clubMsgLayout = ViewBindings.findChildViewById(rootView, id);
      if (clubMsgLayout == null) {
        break missingId;
      }

      id = R.id.club_msg_top_layout;
      RoundLinearLayout clubMsgTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (clubMsgTopLayout == null) {
        break missingId;
      }

      id = R.id.club_name;
      TextView clubName = ViewBindings.findChildViewById(rootView, id);
      if (clubName == null) {
        break missingId;
      }

      id = R.id.compass_direction;
      ImageView compassDirection = ViewBindings.findChildViewById(rootView, id);
      if (compassDirection == null) {
        break missingId;
      }

      id = R.id.compass_layout;
      ImageView compassLayout = ViewBindings.findChildViewById(rootView, id);
      if (compassLayout == null) {
        break missingId;
      }

      id = R.id.compass_map;
      ImageView compassMap = ViewBindings.findChildViewById(rootView, id);
      if (compassMap == null) {
        break missingId;
      }

      // device is checked before device_layout, device_name and the other device IDs. It is a
      // separate RelativeLayout lookup, so a layout that keeps the device children but drops the
      // device container still fails here.
      id = R.id.device;
      RelativeLayout device = ViewBindings.findChildViewById(rootView, id);
      if (device == null) {
        break missingId;
      }

      id = R.id.device_layout;
      FrameLayout deviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceLayout == null) {
        break missingId;
      }

      id = R.id.device_name;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.device_progress;
      ProgressBar deviceProgress = ViewBindings.findChildViewById(rootView, id);
      if (deviceProgress == null) {
        break missingId;
      }

      id = R.id.device_setting;
      ImageView deviceSetting = ViewBindings.findChildViewById(rootView, id);
      if (deviceSetting == null) {
        break missingId;
      }

      id = R.id.device_state;
      TextView deviceState = ViewBindings.findChildViewById(rootView, id);
      if (deviceState == null) {
        break missingId;
      }

      id = R.id.enemy_chat_show;
      TextView enemyChatShow = ViewBindings.findChildViewById(rootView, id);
      if (enemyChatShow == null) {
        break missingId;
      }

      id = R.id.fight_back;
      ImageView fightBack = ViewBindings.findChildViewById(rootView, id);
      if (fightBack == null) {
        break missingId;
      }

      // The variable's FightImageView type fixes the cast performed on the found view. A plain
      // ImageView at fight_bleed would fail here with a ClassCastException, not a break.
      id = R.id.fight_bleed;
      FightImageView fightBleed = ViewBindings.findChildViewById(rootView, id);
      if (fightBleed == null) {
        break missingId;
      }

      id = R.id.fight_chat_recycler;
      RecyclerView fightChatRecycler = ViewBindings.findChildViewById(rootView, id);
      if (fightChatRecycler == null) {
        break missingId;
      }

      id = R.id.fight_enemy_chat_recycler;
      RecyclerView fightEnemyChatRecycler = ViewBindings.findChildViewById(rootView, id);
      if (fightEnemyChatRecycler == null) {
        break missingId;
      }

      id = R.id.fight_enemy_chat_recycler_layout;
      LinearLayout fightEnemyChatRecyclerLayout = ViewBindings.findChildViewById(rootView, id);
      if (fightEnemyChatRecyclerLayout == null) {
        break missingId;
      }

      // The ID fight_map_type_1 keeps its underscore before the digit, while the variable drops
      // it. Searching the code for the ID and for the field needs both spellings.
      id = R.id.fight_map_type_1;
      ImageView fightMapType1 = ViewBindings.findChildViewById(rootView, id);
      if (fightMapType1 == null) {
        break missingId;
      }

      id = R.id.fight_map_type_2;
      ImageView fightMapType2 = ViewBindings.findChildViewById(rootView, id);
      if (fightMapType2 == null) {
        break missingId;
      }

      id = R.id.fight_state;
      TextView fightState = ViewBindings.findChildViewById(rootView, id);
      if (fightState == null) {
        break missingId;
      }

      id = R.id.fight_state_layout;
      LinearLayout fightStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (fightStateLayout == null) {
        break missingId;
      }

      id = R.id.fight_time;
      TextView fightTime = ViewBindings.findChildViewById(rootView, id);
      if (fightTime == null) {
        break missingId;
      }

      id = R.id.fight_type_name;
      TextView fightTypeName = ViewBindings.findChildViewById(rootView, id);
      if (fightTypeName == null) {
        break missingId;
      }

      id = R.id.gun;
      RelativeLayout gun = ViewBindings.findChildViewById(rootView, id);
      if (gun == null) {
        break missingId;
      }

      id = R.id.gun_state;
      TextView gunState = ViewBindings.findChildViewById(rootView, id);
      if (gunState == null) {
        break missingId;
      }

      id = R.id.helmet;
      RelativeLayout helmet = ViewBindings.findChildViewById(rootView, id);
      if (helmet == null) {
        break missingId;
      }

      id = R.id.helmet_progress;
      ProgressBar helmetProgress = ViewBindings.findChildViewById(rootView, id);
      if (helmetProgress == null) {
        break missingId;
      }

      id = R.id.helmet_state;
      TextView helmetState = ViewBindings.findChildViewById(rootView, id);
      if (helmetState == null) {
        break missingId;
      }

      id = R.id.internet;
      ImageView internet = ViewBindings.findChildViewById(rootView, id);
      if (internet == null) {
        break missingId;
      }

      id = R.id.list_all_num;
      TextView listAllNum = ViewBindings.findChildViewById(rootView, id);
      if (listAllNum == null) {
        break missingId;
      }

      id = R.id.locate_btn;
      ImageView locateBtn = ViewBindings.findChildViewById(rootView, id);
      if (locateBtn == null) {
        break missingId;
      }

      id = R.id.locate_lock;
      ImageView locateLock = ViewBindings.findChildViewById(rootView, id);
      if (locateLock == null) {
        break missingId;
      }

      id = R.id.locate_lock_tip;
      ImageView locateLockTip = ViewBindings.findChildViewById(rootView, id);
      if (locateLockTip == null) {
        break missingId;
      }

      // A ProgressBar is required at my_blood. helmetProgress and deviceProgress below follow the
      // same rule for their own IDs.
      id = R.id.my_blood;
      ProgressBar myBlood = ViewBindings.findChildViewById(rootView, id);
      if (myBlood == null) {
        break missingId;
      }

      id = R.id.my_blood_layout;
      FrameLayout myBloodLayout = ViewBindings.findChildViewById(rootView, id);
      if (myBloodLayout == null) {
        break missingId;
      }

      id = R.id.my_msg_img_layout;
      FrameLayout myMsgImgLayout = ViewBindings.findChildViewById(rootView, id);
      if (myMsgImgLayout == null) {
        break missingId;
      }

      id = R.id.my_msg_layout;
      LinearLayout myMsgLayout = ViewBindings.findChildViewById(rootView, id);
      if (myMsgLayout == null) {
        break missingId;
      }

      id = R.id.record_dialog;
      RoundLinearLayout recordDialog = ViewBindings.findChildViewById(rootView, id);
      if (recordDialog == null) {
        break missingId;
      }

      id = R.id.record_text;
      TextView recordText = ViewBindings.findChildViewById(rootView, id);
      if (recordText == null) {
        break missingId;
      }

      id = R.id.record_volume;
      ImageView recordVolume = ViewBindings.findChildViewById(rootView, id);
      if (recordVolume == null) {
        break missingId;
      }

      // The ID recycler_view carries no more specific prefix than the field name recyclerView. The
      // other three RecyclerViews are fetched under their own distinct IDs.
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

      id = R.id.scan;
      ImageView scan = ViewBindings.findChildViewById(rootView, id);
      if (scan == null) {
        break missingId;
      }

      id = R.id.speak_error_tip;
      TextView speakErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (speakErrorTip == null) {
        break missingId;
      }

      id = R.id.team_list_layout;
      LinearLayout teamListLayout = ViewBindings.findChildViewById(rootView, id);
      if (teamListLayout == null) {
        break missingId;
      }

      // Because the variable is typed View, this lookup can only fail by the ID being absent,
      // never by a class mismatch.
      id = R.id.team_list_layout_bg;
      View teamListLayoutBg = ViewBindings.findChildViewById(rootView, id);
      if (teamListLayoutBg == null) {
        break missingId;
      }

      id = R.id.team_list_top_img;
      ImageView teamListTopImg = ViewBindings.findChildViewById(rootView, id);
      if (teamListTopImg == null) {
        break missingId;
      }

      id = R.id.team_list_top_layout;
      FrameLayout teamListTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (teamListTopLayout == null) {
        break missingId;
      }

      id = R.id.team_msg_btn;
      ImageView teamMsgBtn = ViewBindings.findChildViewById(rootView, id);
      if (teamMsgBtn == null) {
        break missingId;
      }

      id = R.id.top_bar_left;
      LinearLayout topBarLeft = ViewBindings.findChildViewById(rootView, id);
      if (topBarLeft == null) {
        break missingId;
      }

      id = R.id.top_bar_right;
      FrameLayout topBarRight = ViewBindings.findChildViewById(rootView, id);
      if (topBarRight == null) {
        break missingId;
      }

      id = R.id.user_img;
      ImageView userImg = ViewBindings.findChildViewById(rootView, id);
      if (userImg == null) {
        break missingId;
      }

      id = R.id.user_img_die;
      ImageView userImgDie = ViewBindings.findChildViewById(rootView, id);
      if (userImgDie == null) {
        break missingId;
      }

      id = R.id.user_img_layer;
      ImageView userImgLayer = ViewBindings.findChildViewById(rootView, id);
      if (userImgLayer == null) {
        break missingId;
      }

      id = R.id.user_img_out;
      ImageView userImgOut = ViewBindings.findChildViewById(rootView, id);
      if (userImgOut == null) {
        break missingId;
      }

      id = R.id.user_layout;
      FrameLayout userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      id = R.id.user_leader;
      ImageView userLeader = ViewBindings.findChildViewById(rootView, id);
      if (userLeader == null) {
        break missingId;
      }

      id = R.id.user_level;
      ImageView userLevel = ViewBindings.findChildViewById(rootView, id);
      if (userLevel == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_sex;
      ImageView userSex = ViewBindings.findChildViewById(rootView, id);
      if (userSex == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the line after it means all seventy-six child views were
      // found, and none of the locals is null.
      id = R.id.voice_notice;
      TextView voiceNotice = ViewBindings.findChildViewById(rootView, id);
      if (voiceNotice == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after every child lookup has succeeded. A root of
      // another class therefore throws a ClassCastException here, even though all IDs were
      // present. Arguments follow the constructor's parameter order exactly.
      return new ActivityUserFightType6NewHBinding((RelativeLayout) rootView, airDropBtn,
          airDropLayout, airDropRecycler, airRaidLayout, airRaidTime, allNum, bornText,
          buttonTopBar, closeClub, closeTeamList, clubImg, clubLayout1, clubMark, clubMsgBtn,
          clubMsgLayout, clubMsgTopLayout, clubName, compassDirection, compassLayout, compassMap,
          device, deviceLayout, deviceName, deviceProgress, deviceSetting, deviceState, enemyChatShow,
          fightBack, fightBleed, fightChatRecycler, fightEnemyChatRecycler, fightEnemyChatRecyclerLayout,
          fightMapType1, fightMapType2, fightState, fightStateLayout, fightTime, fightTypeName, gun,
          gunState, helmet, helmetProgress, helmetState, internet, listAllNum, locateBtn, locateLock,
          locateLockTip, myBlood, myBloodLayout, myMsgImgLayout, myMsgLayout, recordDialog, recordText,
          recordVolume, recyclerView, refreshBtn, scan, speakErrorTip, teamListLayout, teamListLayoutBg,
          teamListTopImg, teamListTopLayout, teamMsgBtn, topBarLeft, topBarRight, userImg, userImgDie,
          userImgLayer, userImgOut, userLayout, userLeader, userLevel, userName, userSex, voiceNotice);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name in
    // package:type/entry form, for example one ending in id/voice_notice, so the error names the
    // view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID is reported. Fixing it and running again may reveal further
    // missing IDs that come later in the lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
