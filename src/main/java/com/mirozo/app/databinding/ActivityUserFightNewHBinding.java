/*
 * Holds direct, typed references to the views of the activity_user_fight_new_h layout, so callers
 * need not look them up by id. The static inflate methods build the view tree from that layout and
 * pass its root to bind. Bind fetches every view with an id, checks that each is present, and
 * hands them all to the private constructor in one call. Instances therefore come only through
 * bind, and every public field is final and non-null once an instance exists. The root must be a
 * RelativeLayout, which getRoot returns for attaching to the screen, while callers read the public
 * fields directly to set text, listeners and adapters.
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
import com.mirozo.app.widget.switchButton.SwitchButton;

/**
 * The ViewBinding contract asks only for getRoot; everything else is reached through the public
 * final fields, which refer to the very view objects found in the inflated tree, so a change made
 * through a field shows in that tree.
 */
public final class ActivityUserFightNewHBinding implements ViewBinding {
  /**
   * Private root of the bound tree, kept at its own RelativeLayout type; outside code reaches it
   * only through getRoot, which returns that type so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every field below, this is assigned once in the constructor from the view bind found
   * under R.id.air_drop_btn, so it can't be null or reassigned. Field names follow the ids with
   * each underscore removed and the next letter capitalized.
   */
  @NonNull
  public final ImageView airDropBtn;

  @NonNull
  public final LinearLayout airDropLayout;

  /**
   * One of six RecyclerView fields, with feelLevelRecycler, fightChatRecycler,
   * fightEnemyChatRecycler, recyclerViewA and recyclerViewB. Bind only locates the widget, so a
   * layout manager and an adapter must still be set on it before it shows any items.
   */
  @NonNull
  public final RecyclerView airDropRecycler;

  @NonNull
  public final FrameLayout airRaidLayout;

  @NonNull
  public final TextView airRaidTime;

  @NonNull
  public final TextView allKillCount;

  @NonNull
  public final TextView blueNum;

  @NonNull
  public final TextView blueRebornNum;

  @NonNull
  public final LinearLayout buttonTopBar;

  @NonNull
  public final ImageView closeClub;

  @NonNull
  public final ImageView closeSettingBtn;

  @NonNull
  public final ImageView closeTeamList;

  /**
   * Typed as the app's ShapeImageView rather than ImageView, so bind's lookup of R.id.club_img
   * throws ClassCastException if the layout puts a different view class under that id.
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

  /**
   * Same type rule as clubImg, here for the app's RoundLinearLayout; recordDialog is the other
   * field of this type.
   */
  @NonNull
  public final RoundLinearLayout clubMsgTopLayout;

  @NonNull
  public final TextView clubName;

  @NonNull
  public final ImageView clubSos;

  @NonNull
  public final ImageView compassDirection;

  @NonNull
  public final ImageView compassLayout;

  @NonNull
  public final ImageView compassMap;

  /**
   * A RelativeLayout container; holding it gives no typed access to the views inside it, and only
   * views whose own ids appear here are bound as fields.
   */
  @NonNull
  public final RelativeLayout device;

  @NonNull
  public final FrameLayout deviceLayout;

  @NonNull
  public final TextView deviceName;

  /**
   * One of three ProgressBar fields, with helmetProgress and myBlood. Each keeps the range set by
   * the layout, and ProgressBar clamps any progress value written to it into that range.
   */
  @NonNull
  public final ProgressBar deviceProgress;

  @NonNull
  public final ImageView deviceSetting;

  @NonNull
  public final TextView deviceState;

  @NonNull
  public final TextView dieCountText;

  @NonNull
  public final TextView enemyChatShow;

  @NonNull
  public final RecyclerView feelLevelRecycler;

  @NonNull
  public final ImageView fightBack;

  /**
   * A nested type from the CustomImageView widget class; the view under R.id.fight_bleed must be
   * this class or a subclass of it.
   */
  @NonNull
  public final FightImageView fightBleed;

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
  public final ImageView fightShare;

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
  public final ImageView leaderImg;

  /**
   * Name kept as it stands from the id list_all_num_type11. The Type11 fields are bound just like
   * the plain ones such as listBlueNum, so both sets must be present for bind to succeed.
   */
  @NonNull
  public final TextView listAllNumType11;

  @NonNull
  public final TextView listBlueNum;

  @NonNull
  public final TextView listBlueNumType11;

  @NonNull
  public final TextView listRedNum;

  @NonNull
  public final TextView listRedNumType11;

  @NonNull
  public final ImageView locateBtn;

  @NonNull
  public final ImageView locateLock;

  @NonNull
  public final ImageView locateLockTip;

  @NonNull
  public final ImageView mission;

  @NonNull
  public final TextView missionCount;

  @NonNull
  public final ProgressBar myBlood;

  @NonNull
  public final FrameLayout myBloodLayout;

  @NonNull
  public final FrameLayout myMsgImgLayout;

  @NonNull
  public final LinearLayout myMsgLayout;

  @NonNull
  public final ImageView password;

  @NonNull
  public final ImageView rebornBtn;

  /**
   * Shares the RoundLinearLayout type with clubMsgTopLayout, and bind holds it to that exact type
   * in the same way.
   */
  @NonNull
  public final RoundLinearLayout recordDialog;

  @NonNull
  public final TextView recordText;

  @NonNull
  public final ImageView recordVolume;

  @NonNull
  public final RecyclerView recyclerViewA;

  @NonNull
  public final RecyclerView recyclerViewB;

  @NonNull
  public final TextView redNum;

  @NonNull
  public final TextView redRebornNum;

  @NonNull
  public final ImageView refereeImg;

  @NonNull
  public final ImageView refereeLevel;

  @NonNull
  public final ImageView refereeMark;

  @NonNull
  public final TextView refereeName;

  @NonNull
  public final ImageView refreshBtn;

  @NonNull
  public final ImageView scan;

  @NonNull
  public final LinearLayout settingInsideLayout;

  @NonNull
  public final LinearLayout settingLayout;

  @NonNull
  public final ImageView speak;

  @NonNull
  public final TextView speakErrorTip;

  @NonNull
  public final ImageView teamImg;

  @NonNull
  public final LinearLayout teamListLayout;

  /**
   * Declared as plain View, the most general type, so any widget class under
   * R.id.team_list_layout_bg satisfies bind. Callers get only View methods without a cast.
   */
  @NonNull
  public final View teamListLayoutBg;

  @NonNull
  public final FrameLayout teamListTopLayout;

  @NonNull
  public final FrameLayout teamListTopLayoutType11;

  @NonNull
  public final ImageView teamMsgBtn;

  @NonNull
  public final LinearLayout teamRecyclerLayout;

  @NonNull
  public final FrameLayout topBarLeft;

  @NonNull
  public final FrameLayout topBarLeftReborn;

  @NonNull
  public final FrameLayout topBarRight;

  /**
   * Holds a TextView, not a number; whatever value it shows is text set by the layout or the
   * caller.
   */
  @NonNull
  public final TextView userId;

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
   * Last field in the alphabetical order bind follows; its lookup of R.id.voice_switch is the
   * final check before the constructor runs.
   */
  @NonNull
  public final SwitchButton voiceSwitch;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The parameter order must match the argument order at bind's single call site. Many
   * neighbouring parameters share a type, so swapping two of them would still compile but point
   * the fields at the wrong views.
   */
  private ActivityUserFightNewHBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView airDropBtn, @NonNull LinearLayout airDropLayout,
      @NonNull RecyclerView airDropRecycler, @NonNull FrameLayout airRaidLayout,
      @NonNull TextView airRaidTime, @NonNull TextView allKillCount, @NonNull TextView blueNum,
      @NonNull TextView blueRebornNum, @NonNull LinearLayout buttonTopBar,
      @NonNull ImageView closeClub, @NonNull ImageView closeSettingBtn,
      @NonNull ImageView closeTeamList, @NonNull ShapeImageView clubImg,
      @NonNull LinearLayout clubLayout1, @NonNull ImageView clubMark,
      @NonNull ImageView clubMsgBtn, @NonNull LinearLayout clubMsgLayout,
      @NonNull RoundLinearLayout clubMsgTopLayout, @NonNull TextView clubName,
      @NonNull ImageView clubSos, @NonNull ImageView compassDirection,
      @NonNull ImageView compassLayout, @NonNull ImageView compassMap,
      @NonNull RelativeLayout device, @NonNull FrameLayout deviceLayout,
      @NonNull TextView deviceName, @NonNull ProgressBar deviceProgress,
      @NonNull ImageView deviceSetting, @NonNull TextView deviceState,
      @NonNull TextView dieCountText, @NonNull TextView enemyChatShow,
      @NonNull RecyclerView feelLevelRecycler, @NonNull ImageView fightBack,
      @NonNull FightImageView fightBleed, @NonNull RecyclerView fightChatRecycler,
      @NonNull RecyclerView fightEnemyChatRecycler,
      @NonNull LinearLayout fightEnemyChatRecyclerLayout, @NonNull ImageView fightMapType1,
      @NonNull ImageView fightMapType2, @NonNull ImageView fightShare, @NonNull TextView fightState,
      @NonNull LinearLayout fightStateLayout, @NonNull TextView fightTime,
      @NonNull TextView fightTypeName, @NonNull RelativeLayout gun, @NonNull TextView gunState,
      @NonNull RelativeLayout helmet, @NonNull ProgressBar helmetProgress,
      @NonNull TextView helmetState, @NonNull ImageView internet, @NonNull ImageView leaderImg,
      @NonNull TextView listAllNumType11, @NonNull TextView listBlueNum,
      @NonNull TextView listBlueNumType11, @NonNull TextView listRedNum,
      @NonNull TextView listRedNumType11, @NonNull ImageView locateBtn,
      @NonNull ImageView locateLock, @NonNull ImageView locateLockTip,
      @NonNull ImageView mission, @NonNull TextView missionCount, @NonNull ProgressBar myBlood,
      @NonNull FrameLayout myBloodLayout, @NonNull FrameLayout myMsgImgLayout,
      @NonNull LinearLayout myMsgLayout, @NonNull ImageView password,
      @NonNull ImageView rebornBtn, @NonNull RoundLinearLayout recordDialog,
      @NonNull TextView recordText, @NonNull ImageView recordVolume,
      @NonNull RecyclerView recyclerViewA, @NonNull RecyclerView recyclerViewB,
      @NonNull TextView redNum, @NonNull TextView redRebornNum, @NonNull ImageView refereeImg,
      @NonNull ImageView refereeLevel, @NonNull ImageView refereeMark,
      @NonNull TextView refereeName, @NonNull ImageView refreshBtn, @NonNull ImageView scan,
      @NonNull LinearLayout settingInsideLayout, @NonNull LinearLayout settingLayout,
      @NonNull ImageView speak, @NonNull TextView speakErrorTip, @NonNull ImageView teamImg,
      @NonNull LinearLayout teamListLayout, @NonNull View teamListLayoutBg,
      @NonNull FrameLayout teamListTopLayout, @NonNull FrameLayout teamListTopLayoutType11,
      @NonNull ImageView teamMsgBtn, @NonNull LinearLayout teamRecyclerLayout,
      @NonNull FrameLayout topBarLeft, @NonNull FrameLayout topBarLeftReborn,
      @NonNull FrameLayout topBarRight, @NonNull TextView userId, @NonNull ImageView userImg,
      @NonNull ImageView userImgDie, @NonNull ImageView userImgLayer, @NonNull ImageView userImgOut,
      @NonNull FrameLayout userLayout, @NonNull ImageView userLeader, @NonNull ImageView userLevel,
      @NonNull TextView userName, @NonNull ImageView userSex, @NonNull TextView voiceNotice,
      @NonNull SwitchButton voiceSwitch) {
    // Plain stores in declaration order with no checks; the non-null guarantee rests entirely on
    // bind.
    this.rootView = rootView;
    this.airDropBtn = airDropBtn;
    this.airDropLayout = airDropLayout;
    this.airDropRecycler = airDropRecycler;
    this.airRaidLayout = airRaidLayout;
    this.airRaidTime = airRaidTime;
    this.allKillCount = allKillCount;
    this.blueNum = blueNum;
    this.blueRebornNum = blueRebornNum;
    this.buttonTopBar = buttonTopBar;
    this.closeClub = closeClub;
    this.closeSettingBtn = closeSettingBtn;
    this.closeTeamList = closeTeamList;
    this.clubImg = clubImg;
    this.clubLayout1 = clubLayout1;
    this.clubMark = clubMark;
    this.clubMsgBtn = clubMsgBtn;
    this.clubMsgLayout = clubMsgLayout;
    this.clubMsgTopLayout = clubMsgTopLayout;
    this.clubName = clubName;
    this.clubSos = clubSos;
    this.compassDirection = compassDirection;
    this.compassLayout = compassLayout;
    this.compassMap = compassMap;
    this.device = device;
    this.deviceLayout = deviceLayout;
    this.deviceName = deviceName;
    this.deviceProgress = deviceProgress;
    this.deviceSetting = deviceSetting;
    this.deviceState = deviceState;
    this.dieCountText = dieCountText;
    this.enemyChatShow = enemyChatShow;
    this.feelLevelRecycler = feelLevelRecycler;
    this.fightBack = fightBack;
    this.fightBleed = fightBleed;
    this.fightChatRecycler = fightChatRecycler;
    this.fightEnemyChatRecycler = fightEnemyChatRecycler;
    this.fightEnemyChatRecyclerLayout = fightEnemyChatRecyclerLayout;
    this.fightMapType1 = fightMapType1;
    this.fightMapType2 = fightMapType2;
    this.fightShare = fightShare;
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
    this.leaderImg = leaderImg;
    this.listAllNumType11 = listAllNumType11;
    this.listBlueNum = listBlueNum;
    this.listBlueNumType11 = listBlueNumType11;
    this.listRedNum = listRedNum;
    this.listRedNumType11 = listRedNumType11;
    this.locateBtn = locateBtn;
    this.locateLock = locateLock;
    this.locateLockTip = locateLockTip;
    this.mission = mission;
    this.missionCount = missionCount;
    this.myBlood = myBlood;
    this.myBloodLayout = myBloodLayout;
    this.myMsgImgLayout = myMsgImgLayout;
    this.myMsgLayout = myMsgLayout;
    this.password = password;
    this.rebornBtn = rebornBtn;
    this.recordDialog = recordDialog;
    this.recordText = recordText;
    this.recordVolume = recordVolume;
    // Built from the ids recyclerView_A and recyclerView_B, the only ids here written in mixed
    // case; the field names just drop the underscore.
    this.recyclerViewA = recyclerViewA;
    this.recyclerViewB = recyclerViewB;
    this.redNum = redNum;
    this.redRebornNum = redRebornNum;
    this.refereeImg = refereeImg;
    this.refereeLevel = refereeLevel;
    this.refereeMark = refereeMark;
    this.refereeName = refereeName;
    this.refreshBtn = refreshBtn;
    this.scan = scan;
    this.settingInsideLayout = settingInsideLayout;
    this.settingLayout = settingLayout;
    this.speak = speak;
    this.speakErrorTip = speakErrorTip;
    this.teamImg = teamImg;
    this.teamListLayout = teamListLayout;
    this.teamListLayoutBg = teamListLayoutBg;
    this.teamListTopLayout = teamListTopLayout;
    this.teamListTopLayoutType11 = teamListTopLayoutType11;
    this.teamMsgBtn = teamMsgBtn;
    this.teamRecyclerLayout = teamRecyclerLayout;
    this.topBarLeft = topBarLeft;
    this.topBarLeftReborn = topBarLeftReborn;
    this.topBarRight = topBarRight;
    this.userId = userId;
    this.userImg = userImg;
    this.userImgDie = userImgDie;
    this.userImgLayer = userImgLayer;
    this.userImgOut = userImgOut;
    this.userLayout = userLayout;
    this.userLeader = userLeader;
    this.userLevel = userLevel;
    this.userName = userName;
    this.userSex = userSex;
    this.voiceNotice = voiceNotice;
    // After this last store the object is complete and holds no other state; it keeps every bound
    // view referenced for as long as the binding itself is referenced.
    this.voiceSwitch = voiceSwitch;
  }

  /**
   * Meets ViewBinding with a covariant RelativeLayout return. It gives back the same object bind
   * received, so after inflate(inflater, parent, true) it is the child that was added to parent,
   * not parent itself.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // No lookup and no new object, so repeated calls return the same root.
    return rootView;
  }

  /**
   * Builds the tree with no parent, so layout_ attributes on the root element that need a parent
   * are not turned into layout params. The root is left detached for the caller to attach.
   */
  @NonNull
  public static ActivityUserFightNewHBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes parent null with attachToParent false, the one combination in which the null parent
    // is never dereferenced.
    return inflate(inflater, null, false);
  }

  /**
   * A parent lets LayoutInflater build layout params for the root from the parent's type even
   * before it is attached. attachToParent true needs a non-null parent, because parent.addView is
   * called on it.
   */
  @NonNull
  public static ActivityUserFightNewHBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater.inflate returns parent instead
    // of the new layout root, and bind would then search from, and cast, the wrong view.
    View root = inflater.inflate(R.layout.activity_user_fight_new_h, parent, false);
    if (attachToParent) {
      // Added after inflating so that root stays the layout root; addView uses the layout params
      // already created from parent during inflate.
      parent.addView(root);
    }
    // Bind may throw if an id is absent; when attachToParent was true, the root is already inside
    // parent by that point.
    return bind(root);
  }

  /**
   * Accepts any view, not only one from inflate, so it can also wrap a tree inflated elsewhere.
   * rootView must be a RelativeLayout with each of the 106 ids below somewhere beneath it.
   */
  @NonNull
  public static ActivityUserFightNewHBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing one leaves the block and is reported by its id.
    int id;
    // A labeled block rather than a loop: break missingId skips the rest of the block, return
    // included, and resumes at the error report after it. When every lookup succeeds, the block
    // ends in return and the report is never reached.
    missingId: {
      id = R.id.air_drop_btn;
      // findChildViewById is generic, so its result is cast to the declared local type on
      // assignment. Null means no view below rootView carries the id, while a view of an unrelated
      // class throws ClassCastException here instead of reaching the null check.
      ImageView airDropBtn = ViewBindings.findChildViewById(rootView, id);
      if (airDropBtn == null) {
        break missingId;
      }

      id = R.id.air_drop_layout;
      // If the layout repeats an id, the first matching view the search meets is bound, and the
      // others can't be reached through this class.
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

      id = R.id.all_kill_count;
      TextView allKillCount = ViewBindings.findChildViewById(rootView, id);
      if (allKillCount == null) {
        break missingId;
      }

      id = R.id.blue_num;
      TextView blueNum = ViewBindings.findChildViewById(rootView, id);
      if (blueNum == null) {
        break missingId;
      }

      id = R.id.blue_reborn_num;
      TextView blueRebornNum = ViewBindings.findChildViewById(rootView, id);
      if (blueRebornNum == null) {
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

      id = R.id.close_setting_btn;
      ImageView closeSettingBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeSettingBtn == null) {
        break missingId;
      }

      id = R.id.close_team_list;
      ImageView closeTeamList = ViewBindings.findChildViewById(rootView, id);
      if (closeTeamList == null) {
        break missingId;
      }

      id = R.id.club_img;
      // Worked case: if club_img is absent, the twelve earlier lookups succeed, id is set to
      // R.id.club_img, this check breaks out, and the report below names club_img. None of the
      // later ids are looked up at all.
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

      id = R.id.club_sos;
      ImageView clubSos = ViewBindings.findChildViewById(rootView, id);
      if (clubSos == null) {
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

      id = R.id.device;
      // Lookups run in the alphabetical order of the field names. If several ids are absent, only
      // the first in that order is reported; once the layout has it, the next absent one is
      // reported on the following call.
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

      id = R.id.die_count_text;
      TextView dieCountText = ViewBindings.findChildViewById(rootView, id);
      if (dieCountText == null) {
        break missingId;
      }

      id = R.id.enemy_chat_show;
      TextView enemyChatShow = ViewBindings.findChildViewById(rootView, id);
      if (enemyChatShow == null) {
        break missingId;
      }

      id = R.id.feel_level_recycler;
      RecyclerView feelLevelRecycler = ViewBindings.findChildViewById(rootView, id);
      if (feelLevelRecycler == null) {
        break missingId;
      }

      id = R.id.fight_back;
      ImageView fightBack = ViewBindings.findChildViewById(rootView, id);
      if (fightBack == null) {
        break missingId;
      }

      id = R.id.fight_bleed;
      // The type declared here must match both the field and the constructor parameter, so
      // changing this view's class in the layout means changing it in all three places.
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

      // A numeric suffix stays in the field name: fight_map_type_1 becomes fightMapType1, and
      // fight_map_type_2 becomes fightMapType2.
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

      id = R.id.fight_share;
      ImageView fightShare = ViewBindings.findChildViewById(rootView, id);
      if (fightShare == null) {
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

      id = R.id.leader_img;
      ImageView leaderImg = ViewBindings.findChildViewById(rootView, id);
      if (leaderImg == null) {
        break missingId;
      }

      id = R.id.list_all_num_type11;
      TextView listAllNumType11 = ViewBindings.findChildViewById(rootView, id);
      if (listAllNumType11 == null) {
        break missingId;
      }

      id = R.id.list_blue_num;
      TextView listBlueNum = ViewBindings.findChildViewById(rootView, id);
      if (listBlueNum == null) {
        break missingId;
      }

      id = R.id.list_blue_num_type11;
      TextView listBlueNumType11 = ViewBindings.findChildViewById(rootView, id);
      if (listBlueNumType11 == null) {
        break missingId;
      }

      id = R.id.list_red_num;
      TextView listRedNum = ViewBindings.findChildViewById(rootView, id);
      if (listRedNum == null) {
        break missingId;
      }

      id = R.id.list_red_num_type11;
      TextView listRedNumType11 = ViewBindings.findChildViewById(rootView, id);
      if (listRedNumType11 == null) {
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

      id = R.id.mission;
      ImageView mission = ViewBindings.findChildViewById(rootView, id);
      if (mission == null) {
        break missingId;
      }

      id = R.id.mission_count;
      TextView missionCount = ViewBindings.findChildViewById(rootView, id);
      if (missionCount == null) {
        break missingId;
      }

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

      id = R.id.password;
      ImageView password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.reborn_btn;
      ImageView rebornBtn = ViewBindings.findChildViewById(rootView, id);
      if (rebornBtn == null) {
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

      id = R.id.recyclerView_A;
      RecyclerView recyclerViewA = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewA == null) {
        break missingId;
      }

      id = R.id.recyclerView_B;
      RecyclerView recyclerViewB = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewB == null) {
        break missingId;
      }

      id = R.id.red_num;
      TextView redNum = ViewBindings.findChildViewById(rootView, id);
      if (redNum == null) {
        break missingId;
      }

      id = R.id.red_reborn_num;
      TextView redRebornNum = ViewBindings.findChildViewById(rootView, id);
      if (redRebornNum == null) {
        break missingId;
      }

      id = R.id.referee_img;
      ImageView refereeImg = ViewBindings.findChildViewById(rootView, id);
      if (refereeImg == null) {
        break missingId;
      }

      id = R.id.referee_level;
      ImageView refereeLevel = ViewBindings.findChildViewById(rootView, id);
      if (refereeLevel == null) {
        break missingId;
      }

      id = R.id.referee_mark;
      ImageView refereeMark = ViewBindings.findChildViewById(rootView, id);
      if (refereeMark == null) {
        break missingId;
      }

      id = R.id.referee_name;
      TextView refereeName = ViewBindings.findChildViewById(rootView, id);
      if (refereeName == null) {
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

      id = R.id.setting_inside_layout;
      LinearLayout settingInsideLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingInsideLayout == null) {
        break missingId;
      }

      id = R.id.setting_layout;
      LinearLayout settingLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingLayout == null) {
        break missingId;
      }

      id = R.id.speak;
      ImageView speak = ViewBindings.findChildViewById(rootView, id);
      if (speak == null) {
        break missingId;
      }

      id = R.id.speak_error_tip;
      TextView speakErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (speakErrorTip == null) {
        break missingId;
      }

      id = R.id.team_img;
      ImageView teamImg = ViewBindings.findChildViewById(rootView, id);
      if (teamImg == null) {
        break missingId;
      }

      id = R.id.team_list_layout;
      LinearLayout teamListLayout = ViewBindings.findChildViewById(rootView, id);
      if (teamListLayout == null) {
        break missingId;
      }

      id = R.id.team_list_layout_bg;
      // Looked up as View, so this check can fail only because the id is absent, never because of
      // the view's class.
      View teamListLayoutBg = ViewBindings.findChildViewById(rootView, id);
      if (teamListLayoutBg == null) {
        break missingId;
      }

      id = R.id.team_list_top_layout;
      FrameLayout teamListTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (teamListTopLayout == null) {
        break missingId;
      }

      id = R.id.team_list_top_layout_type11;
      FrameLayout teamListTopLayoutType11 = ViewBindings.findChildViewById(rootView, id);
      if (teamListTopLayoutType11 == null) {
        break missingId;
      }

      id = R.id.team_msg_btn;
      ImageView teamMsgBtn = ViewBindings.findChildViewById(rootView, id);
      if (teamMsgBtn == null) {
        break missingId;
      }

      id = R.id.team_recycler_layout;
      LinearLayout teamRecyclerLayout = ViewBindings.findChildViewById(rootView, id);
      if (teamRecyclerLayout == null) {
        break missingId;
      }

      id = R.id.top_bar_left;
      FrameLayout topBarLeft = ViewBindings.findChildViewById(rootView, id);
      if (topBarLeft == null) {
        break missingId;
      }

      id = R.id.top_bar_left_reborn;
      FrameLayout topBarLeftReborn = ViewBindings.findChildViewById(rootView, id);
      if (topBarLeftReborn == null) {
        break missingId;
      }

      id = R.id.top_bar_right;
      FrameLayout topBarRight = ViewBindings.findChildViewById(rootView, id);
      if (topBarRight == null) {
        break missingId;
      }

      id = R.id.user_id;
      TextView userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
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

      id = R.id.voice_notice;
      TextView voiceNotice = ViewBindings.findChildViewById(rootView, id);
      if (voiceNotice == null) {
        break missingId;
      }

      id = R.id.voice_switch;
      // Final check; reaching the return below means every id was found and matched its declared
      // type.
      SwitchButton voiceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (voiceSwitch == null) {
        break missingId;
      }

      // The only place a binding is constructed. The cast of rootView to RelativeLayout happens
      // here, after all lookups, so a root of another class that has every id fails with
      // ClassCastException instead of the missing-view report.
      return new ActivityUserFightNewHBinding((RelativeLayout) rootView, airDropBtn, airDropLayout,
          airDropRecycler, airRaidLayout, airRaidTime, allKillCount, blueNum, blueRebornNum,
          buttonTopBar, closeClub, closeSettingBtn, closeTeamList, clubImg, clubLayout1, clubMark,
          clubMsgBtn, clubMsgLayout, clubMsgTopLayout, clubName, clubSos, compassDirection,
          compassLayout, compassMap, device, deviceLayout, deviceName, deviceProgress, deviceSetting,
          deviceState, dieCountText, enemyChatShow, feelLevelRecycler, fightBack, fightBleed,
          fightChatRecycler, fightEnemyChatRecycler, fightEnemyChatRecyclerLayout, fightMapType1,
          fightMapType2, fightShare, fightState, fightStateLayout, fightTime, fightTypeName, gun,
          gunState, helmet, helmetProgress, helmetState, internet, leaderImg, listAllNumType11,
          listBlueNum, listBlueNumType11, listRedNum, listRedNumType11, locateBtn, locateLock,
          locateLockTip, mission, missionCount, myBlood, myBloodLayout, myMsgImgLayout, myMsgLayout,
          password, rebornBtn, recordDialog, recordText, recordVolume, recyclerViewA, recyclerViewB,
          redNum, redRebornNum, refereeImg, refereeLevel, refereeMark, refereeName, refreshBtn, scan,
          settingInsideLayout, settingLayout, speak, speakErrorTip, teamImg, teamListLayout,
          teamListLayoutBg, teamListTopLayout, teamListTopLayoutType11, teamMsgBtn,
          teamRecyclerLayout, topBarLeft, topBarLeftReborn, topBarRight, userId, userImg, userImgDie,
          userImgLayer, userImgOut, userLayout, userLeader, userLevel, userName, userSex, voiceNotice,
          voiceSwitch);
    }
    // Reached only through a break. getResourceName turns the numeric id into a package:type/entry
    // name ending in, for example, id/club_img, so the message names the layout id instead of a
    // raw integer; an id unknown to the resources would throw Resources.NotFoundException here
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never get a partly filled binding; the message
    // reads Missing required view with ID: followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
