/*
 * Builds a typed holder for the views of the layout activity_user_fight_type4_new_h, so callers
 * reach each widget through a final field instead of repeated id lookups. A caller either inflates
 * the layout through one of the two inflate methods, which both end in bind, or passes an already
 * inflated root straight to bind. bind looks up every required id under the root, and only when
 * all of them are found does it call the private constructor, which stores the root and each view.
 * A single missing view stops binding with an exception naming its resource id, so an instance
 * never holds a null view.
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
 * Instances cannot change after construction: every field is final and set exactly once by the
 * private constructor, and bind is the only path to that constructor. Holding a binding keeps
 * every one of these views reachable, so whoever owns it decides how long the inflated hierarchy
 * stays in memory.
 */
public final class ActivityUserFightType4NewHBinding implements ViewBinding {
  /**
   * The layout root is kept private and exposed only through getRoot. It is the same object bind
   * received, cast to RelativeLayout, so it is the view an owner attaches or passes to
   * setContentView.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field from here on holds the view whose resource id is the field name in snake
   * case, for example airDropBtn for air_drop_btn, found below the root by bind. The declared type
   * is enforced when bind assigns its local variable, so if the layout declares an incompatible
   * class for that id, binding fails with a ClassCastException rather than producing null.
   */
  @NonNull
  public final ImageView airDropBtn;

  @NonNull
  public final LinearLayout airDropLayout;

  /**
   * This class only stores RecyclerView fields such as this one; it sets no adapter or layout
   * manager, so the owner must configure each list before it can show items.
   */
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
  public final ImageView closeSettingBtn;

  @NonNull
  public final ImageView closeTeamList;

  /**
   * clubImg is typed as the project's ShapeImageView, so club_img in the layout must be that class
   * or a subclass. A plain ImageView there would make bind fail on the cast.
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
   * clubMsgTopLayout and recordDialog are typed RoundLinearLayout. As with the other project
   * widget fields, that declared type ties the layout entry to that class hierarchy, and plain
   * LinearLayout would not satisfy it.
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
   * device, gun and helmet are containers typed RelativeLayout, yet they are required exactly like
   * the leaf widgets. Being a ViewGroup does not make a view optional in bind.
   */
  @NonNull
  public final RelativeLayout device;

  @NonNull
  public final FrameLayout deviceLayout;

  @NonNull
  public final TextView deviceName;

  /**
   * No ProgressBar field (deviceProgress, helmetProgress, myBlood) gets a range or value here.
   * Their max and progress come from the layout attributes or from code that uses the binding.
   */
  @NonNull
  public final ProgressBar deviceProgress;

  @NonNull
  public final ImageView deviceSetting;

  @NonNull
  public final TextView deviceState;

  @NonNull
  public final TextView enemyChatShow;

  @NonNull
  public final TextView existNum;

  @NonNull
  public final RecyclerView feelLevelRecycler;

  @NonNull
  public final ImageView fightBack;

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
  public final TextView listAllNum;

  @NonNull
  public final TextView listExistNum;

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
  public final RoundLinearLayout recordDialog;

  @NonNull
  public final TextView recordText;

  @NonNull
  public final ImageView recordVolume;

  /**
   * recyclerView comes from the generic id recycler_view and is one of five RecyclerView fields.
   * Code must choose the field by name, because the type alone does not identify the list.
   */
  @NonNull
  public final RecyclerView recyclerView;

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
  public final LinearLayout teamListLayout;

  /**
   * teamListLayoutBg is the only field typed as plain View. Any widget class under
   * team_list_layout_bg therefore satisfies the binding, but callers get only View methods unless
   * they cast.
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
   * voiceSwitch is the last field and also the last id that bind checks. A new field needs a
   * matching constructor parameter, a lookup in bind, and an argument at the same position in the
   * constructor call there.
   */
  @NonNull
  public final SwitchButton voiceSwitch;

  private ActivityUserFightType4NewHBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView airDropBtn, @NonNull LinearLayout airDropLayout,
      @NonNull RecyclerView airDropRecycler, @NonNull FrameLayout airRaidLayout,
      @NonNull TextView airRaidTime, @NonNull TextView allNum, @NonNull TextView bornText,
      @NonNull LinearLayout buttonTopBar, @NonNull ImageView closeClub,
      @NonNull ImageView closeSettingBtn, @NonNull ImageView closeTeamList,
      @NonNull ShapeImageView clubImg, @NonNull LinearLayout clubLayout1,
      @NonNull ImageView clubMark, @NonNull ImageView clubMsgBtn,
      @NonNull LinearLayout clubMsgLayout, @NonNull RoundLinearLayout clubMsgTopLayout,
      @NonNull TextView clubName, @NonNull ImageView clubSos, @NonNull ImageView compassDirection,
      @NonNull ImageView compassLayout, @NonNull ImageView compassMap,
      @NonNull RelativeLayout device, @NonNull FrameLayout deviceLayout,
      @NonNull TextView deviceName, @NonNull ProgressBar deviceProgress,
      @NonNull ImageView deviceSetting, @NonNull TextView deviceState,
      @NonNull TextView enemyChatShow, @NonNull TextView existNum,
      @NonNull RecyclerView feelLevelRecycler, @NonNull ImageView fightBack,
      @NonNull FightImageView fightBleed, @NonNull RecyclerView fightChatRecycler,
      @NonNull RecyclerView fightEnemyChatRecycler,
      @NonNull LinearLayout fightEnemyChatRecyclerLayout, @NonNull ImageView fightMapType1,
      @NonNull ImageView fightMapType2, @NonNull ImageView fightShare, @NonNull TextView fightState,
      @NonNull LinearLayout fightStateLayout, @NonNull TextView fightTime,
      @NonNull TextView fightTypeName, @NonNull RelativeLayout gun, @NonNull TextView gunState,
      @NonNull RelativeLayout helmet, @NonNull ProgressBar helmetProgress,
      @NonNull TextView helmetState, @NonNull ImageView internet, @NonNull TextView listAllNum,
      @NonNull TextView listExistNum, @NonNull ImageView locateBtn, @NonNull ImageView locateLock,
      @NonNull ImageView locateLockTip, @NonNull ImageView mission,
      @NonNull TextView missionCount, @NonNull ProgressBar myBlood,
      @NonNull FrameLayout myBloodLayout, @NonNull FrameLayout myMsgImgLayout,
      @NonNull LinearLayout myMsgLayout, @NonNull RoundLinearLayout recordDialog,
      @NonNull TextView recordText, @NonNull ImageView recordVolume,
      @NonNull RecyclerView recyclerView, @NonNull ImageView refereeImg,
      @NonNull ImageView refereeLevel, @NonNull ImageView refereeMark, @NonNull TextView refereeName,
      @NonNull ImageView refreshBtn, @NonNull ImageView scan,
      @NonNull LinearLayout settingInsideLayout, @NonNull LinearLayout settingLayout,
      @NonNull ImageView speak, @NonNull TextView speakErrorTip,
      @NonNull LinearLayout teamListLayout, @NonNull View teamListLayoutBg,
      @NonNull ImageView teamListTopImg, @NonNull FrameLayout teamListTopLayout,
      @NonNull ImageView teamMsgBtn, @NonNull LinearLayout topBarLeft,
      @NonNull FrameLayout topBarRight, @NonNull TextView userId, @NonNull ImageView userImg,
      @NonNull ImageView userImgDie, @NonNull ImageView userImgLayer, @NonNull ImageView userImgOut,
      @NonNull FrameLayout userLayout, @NonNull ImageView userLeader, @NonNull ImageView userLevel,
      @NonNull TextView userName, @NonNull ImageView userSex, @NonNull TextView voiceNotice,
      @NonNull SwitchButton voiceSwitch) {
    // This body only assigns references and touches no view, so creating a binding has no visible
    // effect on the UI by itself.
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
    this.enemyChatShow = enemyChatShow;
    this.existNum = existNum;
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
    this.listAllNum = listAllNum;
    this.listExistNum = listExistNum;
    this.locateBtn = locateBtn;
    this.locateLock = locateLock;
    this.locateLockTip = locateLockTip;
    this.mission = mission;
    this.missionCount = missionCount;
    this.myBlood = myBlood;
    this.myBloodLayout = myBloodLayout;
    this.myMsgImgLayout = myMsgImgLayout;
    this.myMsgLayout = myMsgLayout;
    this.recordDialog = recordDialog;
    this.recordText = recordText;
    this.recordVolume = recordVolume;
    this.recyclerView = recyclerView;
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
    this.teamListLayout = teamListLayout;
    this.teamListLayoutBg = teamListLayoutBg;
    this.teamListTopImg = teamListTopImg;
    this.teamListTopLayout = teamListTopLayout;
    this.teamMsgBtn = teamMsgBtn;
    this.topBarLeft = topBarLeft;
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
    this.voiceSwitch = voiceSwitch;
  }

  /**
   * Returns the stored root without any lookup, so repeated calls give the same object. The
   * covariant return type narrows ViewBinding's View to RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for a root with no container: it delegates with a null parent and false.
   * Because no parent is given, the root's layout_ attributes produce no LayoutParams, and the
   * caller must attach getRoot itself.
   */
  @NonNull
  public static ActivityUserFightType4NewHBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because addView is
   * called on it directly. When parent is non-null and attachToParent is false, the root still
   * gets LayoutParams generated by that parent but is left detached.
   */
  @NonNull
  public static ActivityUserFightType4NewHBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false here, even when attaching is requested. With true,
    // LayoutInflater.inflate would return the parent instead of the new layout root, and bind
    // would then search from the wrong view and cast the parent to RelativeLayout.
    View root = inflater.inflate(R.layout.activity_user_fight_type4_new_h, parent, false);
    if (attachToParent) {
      // Attaching in a separate step keeps root equal to the inflated layout. addView appends it
      // after the parent's existing children.
      parent.addView(root);
    }
    // bind runs after the optional attach. If it throws because an id is missing, the root stays
    // added to parent, since nothing here removes it.
    return bind(root);
  }

  /**
   * Accepts any view, not only one produced by inflate, for example a root that an activity or
   * fragment inflated itself. Each id is searched below rootView, and the first absent id ends the
   * search, so later ids are never looked up. The root is cast to RelativeLayout only in the final
   * constructor call. A root of another class therefore fails only after every child id has been
   * found.
   */
  @NonNull
  public static ActivityUserFightType4NewHBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing; id then holds its resource id.
    int id;
    // The labeled block lets every failed lookup jump straight past the return with a single
    // break, avoiding nested ifs and repeated throws. The block can finish only through its
    // return, so the code after it runs only after a break.
    missingId: {
      // Setting id before each lookup keeps the error message accurate: whatever id holds at a
      // break is exactly the id whose lookup came back null.
      id = R.id.air_drop_btn;
      // ViewBindings.findChildViewById returns null when no view below rootView carries the id.
      // Its generic result takes the local variable's type, and that is where a class mismatch
      // shows up as an exception instead of null.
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

      // If a lookup from here on fails, the views already found are discarded. They live only in
      // locals inside the block, and no partial binding is built.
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

      // device is looked up by the same rule as the leaf views. Its presence is checked but its
      // own children are not; each of those that matters has its own id check.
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

      id = R.id.exist_num;
      TextView existNum = ViewBindings.findChildViewById(rootView, id);
      if (existNum == null) {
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

      // fightBleed's declared project type means this assignment checks that fight_bleed really is
      // a FightImageView.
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

      // Ids are checked in alphabetical order of their field names, not in layout order, so with
      // several views missing the exception names the alphabetically first. Example: with both
      // fight_share and user_sex absent, the break happens at fight_share, id holds that value,
      // and the message names fight_share while user_sex is never searched.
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

      id = R.id.list_all_num;
      TextView listAllNum = ViewBindings.findChildViewById(rootView, id);
      if (listAllNum == null) {
        break missingId;
      }

      id = R.id.list_exist_num;
      TextView listExistNum = ViewBindings.findChildViewById(rootView, id);
      if (listExistNum == null) {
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

      // my_blood and my_blood_layout are checked separately. Both must exist, even if one sits
      // inside the other in the layout.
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

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      id = R.id.team_list_layout;
      LinearLayout teamListLayout = ViewBindings.findChildViewById(rootView, id);
      if (teamListLayout == null) {
        break missingId;
      }

      // teamListLayoutBg is assigned to a View, so this lookup can fail only because the id is
      // absent, never because of its class.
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

      // This is the last required lookup. Once voiceSwitch is non-null, every id above has been
      // found and the constructor call below is reached.
      id = R.id.voice_switch;
      SwitchButton voiceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (voiceSwitch == null) {
        break missingId;
      }

      // Every argument comes from one lookup above, listed in the constructor's parameter order.
      // Casting rootView here throws ClassCastException if the root passed to bind is not a
      // RelativeLayout.
      return new ActivityUserFightType4NewHBinding((RelativeLayout) rootView, airDropBtn,
          airDropLayout, airDropRecycler, airRaidLayout, airRaidTime, allNum, bornText,
          buttonTopBar, closeClub, closeSettingBtn, closeTeamList, clubImg, clubLayout1, clubMark,
          clubMsgBtn, clubMsgLayout, clubMsgTopLayout, clubName, clubSos, compassDirection,
          compassLayout, compassMap, device, deviceLayout, deviceName, deviceProgress,
          deviceSetting, deviceState, enemyChatShow, existNum, feelLevelRecycler, fightBack,
          fightBleed, fightChatRecycler, fightEnemyChatRecycler, fightEnemyChatRecyclerLayout,
          fightMapType1, fightMapType2, fightShare, fightState, fightStateLayout, fightTime,
          fightTypeName, gun, gunState, helmet, helmetProgress, helmetState, internet, listAllNum,
          listExistNum, locateBtn, locateLock, locateLockTip, mission, missionCount, myBlood,
          myBloodLayout, myMsgImgLayout, myMsgLayout, recordDialog, recordText, recordVolume,
          recyclerView, refereeImg, refereeLevel, refereeMark, refereeName, refreshBtn, scan,
          settingInsideLayout, settingLayout, speak, speakErrorTip, teamListLayout, teamListLayoutBg,
          teamListTopImg, teamListTopLayout, teamMsgBtn, topBarLeft, topBarRight, userId, userImg,
          userImgDie, userImgLayer, userImgOut, userLayout, userLeader, userLevel, userName,
          userSex, voiceNotice, voiceSwitch);
    }
    // Reached only through a break, with id set to the missing view's id. getResourceName turns
    // the numeric id into its full resource name so the message names the view. It throws
    // Resources.NotFoundException instead if rootView's resources do not know that id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null is what lets inflate and bind promise a non-null result.
    // A caller that catches this gets no binding object at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
