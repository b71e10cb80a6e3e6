/*
 * Holds typed references to the views of the activity_referee_fight_type4_h layout so callers can
 * reach them without their own lookups. Either inflate overload builds the hierarchy through
 * LayoutInflater and hands its root to bind, or a caller passes an already inflated root straight
 * to bind. bind looks up each required ID in a fixed order. Only when all 71 are present does it
 * call the private constructor, which stores every reference in a public final field; otherwise it
 * throws, naming the first absent ID. getRoot then returns the RelativeLayout that was bound.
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
import com.mirozo.app.widget.CustomImageView.IrregularClickView;
import com.mirozo.app.widget.roundView.RoundLinearLayout;
import com.mirozo.app.widget.roundView.ShapeImageView;

/**
 * Instances exist only through inflate or bind, since the constructor is private. Once built, an
 * instance never changes, because every field is final and assigned exactly once. It keeps a
 * strong reference to each view, so as long as an instance is reachable the whole view hierarchy
 * stays in memory.
 */
public final class ActivityRefereeFightType4HBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, kept private so that callers reach it through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is non-null once construction finishes, because bind refuses to
   * construct the binding unless the matching lookup returned a view. Callers can therefore use
   * these fields without null checks.
   */
  @NonNull
  public final TextView allKillCount;

  @NonNull
  public final TextView allNum;

  @NonNull
  public final TextView blueRebornNum;

  @NonNull
  public final LinearLayout bottomBarLeft;

  @NonNull
  public final LinearLayout bottomBarLeftReborn;

  @NonNull
  public final ImageView closeClub;

  @NonNull
  public final ImageView closeTeamList;

  /**
   * Declared with the ShapeImageView type, so the view carrying club_img must be that class or a
   * subclass. Otherwise bind fails with a ClassCastException rather than the missing-view error.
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

  @NonNull
  public final ImageView deviceSetting;

  @NonNull
  public final ImageView endFightBtn;

  @NonNull
  public final TextView existNum;

  @NonNull
  public final ImageView fightBack;

  @NonNull
  public final LinearLayout fightChatLayout;

  /**
   * One of two RecyclerView fields. This one comes from fight_chat_recycler, while recyclerView
   * below comes from recycler_view, so each is the view found under its own ID.
   */
  @NonNull
  public final RecyclerView fightChatRecycler;

  @NonNull
  public final ImageView fightIcon;

  @NonNull
  public final ImageView fightMapType1;

  @NonNull
  public final ImageView fightMapType2;

  @NonNull
  public final TextView fightState;

  @NonNull
  public final TextView fightTime;

  @NonNull
  public final TextView fightTypeName;

  @NonNull
  public final ImageView functionBg;

  @NonNull
  public final LinearLayout functionLayout1;

  @NonNull
  public final LinearLayout functionLayout2;

  @NonNull
  public final ImageView internet;

  @NonNull
  public final TextView internetState;

  @NonNull
  public final TextView listAllNum;

  @NonNull
  public final TextView listExistNum;

  @NonNull
  public final ImageView locateBtn;

  @NonNull
  public final RoundLinearLayout recordDialog;

  @NonNull
  public final TextView recordText;

  @NonNull
  public final ImageView recordVolume;

  @NonNull
  public final RecyclerView recyclerView;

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
  public final ImageView setAirDrop;

  @NonNull
  public final ImageView setAirRaid;

  @NonNull
  public final ImageView setFightChatImg;

  @NonNull
  public final FrameLayout setFightChatLayout;

  @NonNull
  public final ImageView setMission;

  @NonNull
  public final ImageView setMission2;

  @NonNull
  public final ImageView setPoison;

  @NonNull
  public final ImageView shareFightBtn;

  /**
   * Typed as IrregularClickView, so the lookup for speak in bind only succeeds with a view of that
   * class or a subclass.
   */
  @NonNull
  public final IrregularClickView speak;

  @NonNull
  public final TextView speakErrorTip;

  @NonNull
  public final FrameLayout speakLayout;

  @NonNull
  public final ImageView startFightBtn;

  @NonNull
  public final ImageView teamImg3;

  @NonNull
  public final ImageView teamImg4;

  @NonNull
  public final LinearLayout teamListLayout;

  /**
   * Typed as plain View, so any widget with the team_list_layout_bg ID satisfies bind. Callers
   * needing a more specific type must cast it themselves.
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
  public final LinearLayout topBarLayout;

  @NonNull
  public final ImageView tryFightBtn;

  @NonNull
  public final ImageView uploadVideo;

  @NonNull
  public final ImageView uploadVideo2;

  @NonNull
  public final TextView voiceNotice;

  /**
   * Private so that only bind can create an instance, which means every argument has already been
   * found and checked. Many parameters share a type, with ImageView alone covering most of them.
   * Swapping two same-typed arguments at the call in bind would still compile but would leave
   * fields pointing at the wrong views, so that argument list must follow this parameter order
   * exactly.
   */
  private ActivityRefereeFightType4HBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView allKillCount, @NonNull TextView allNum, @NonNull TextView blueRebornNum,
      @NonNull LinearLayout bottomBarLeft, @NonNull LinearLayout bottomBarLeftReborn,
      @NonNull ImageView closeClub, @NonNull ImageView closeTeamList,
      @NonNull ShapeImageView clubImg, @NonNull LinearLayout clubLayout1,
      @NonNull ImageView clubMark, @NonNull ImageView clubMsgBtn,
      @NonNull LinearLayout clubMsgLayout, @NonNull RoundLinearLayout clubMsgTopLayout,
      @NonNull TextView clubName, @NonNull ImageView compassDirection,
      @NonNull ImageView compassLayout, @NonNull ImageView compassMap,
      @NonNull ImageView deviceSetting, @NonNull ImageView endFightBtn, @NonNull TextView existNum,
      @NonNull ImageView fightBack, @NonNull LinearLayout fightChatLayout,
      @NonNull RecyclerView fightChatRecycler, @NonNull ImageView fightIcon,
      @NonNull ImageView fightMapType1, @NonNull ImageView fightMapType2,
      @NonNull TextView fightState, @NonNull TextView fightTime, @NonNull TextView fightTypeName,
      @NonNull ImageView functionBg, @NonNull LinearLayout functionLayout1,
      @NonNull LinearLayout functionLayout2, @NonNull ImageView internet,
      @NonNull TextView internetState, @NonNull TextView listAllNum,
      @NonNull TextView listExistNum, @NonNull ImageView locateBtn,
      @NonNull RoundLinearLayout recordDialog, @NonNull TextView recordText,
      @NonNull ImageView recordVolume, @NonNull RecyclerView recyclerView,
      @NonNull TextView redRebornNum, @NonNull ImageView refereeImg,
      @NonNull ImageView refereeLevel, @NonNull ImageView refereeMark,
      @NonNull TextView refereeName, @NonNull ImageView refreshBtn, @NonNull ImageView setAirDrop,
      @NonNull ImageView setAirRaid, @NonNull ImageView setFightChatImg,
      @NonNull FrameLayout setFightChatLayout, @NonNull ImageView setMission,
      @NonNull ImageView setMission2, @NonNull ImageView setPoison, @NonNull ImageView shareFightBtn,
      @NonNull IrregularClickView speak, @NonNull TextView speakErrorTip,
      @NonNull FrameLayout speakLayout, @NonNull ImageView startFightBtn,
      @NonNull ImageView teamImg3, @NonNull ImageView teamImg4,
      @NonNull LinearLayout teamListLayout, @NonNull View teamListLayoutBg,
      @NonNull ImageView teamListTopImg, @NonNull FrameLayout teamListTopLayout,
      @NonNull ImageView teamMsgBtn, @NonNull LinearLayout topBarLayout,
      @NonNull ImageView tryFightBtn, @NonNull ImageView uploadVideo,
      @NonNull ImageView uploadVideo2, @NonNull TextView voiceNotice) {
    // Plain assignments with no checking. The @NonNull annotations are not enforced at run time,
    // so the non-null guarantee rests entirely on the checks in bind.
    this.rootView = rootView;
    this.allKillCount = allKillCount;
    this.allNum = allNum;
    this.blueRebornNum = blueRebornNum;
    this.bottomBarLeft = bottomBarLeft;
    this.bottomBarLeftReborn = bottomBarLeftReborn;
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
    this.deviceSetting = deviceSetting;
    this.endFightBtn = endFightBtn;
    this.existNum = existNum;
    this.fightBack = fightBack;
    this.fightChatLayout = fightChatLayout;
    this.fightChatRecycler = fightChatRecycler;
    this.fightIcon = fightIcon;
    this.fightMapType1 = fightMapType1;
    this.fightMapType2 = fightMapType2;
    this.fightState = fightState;
    this.fightTime = fightTime;
    this.fightTypeName = fightTypeName;
    this.functionBg = functionBg;
    this.functionLayout1 = functionLayout1;
    this.functionLayout2 = functionLayout2;
    this.internet = internet;
    this.internetState = internetState;
    this.listAllNum = listAllNum;
    this.listExistNum = listExistNum;
    this.locateBtn = locateBtn;
    this.recordDialog = recordDialog;
    this.recordText = recordText;
    this.recordVolume = recordVolume;
    this.recyclerView = recyclerView;
    this.redRebornNum = redRebornNum;
    this.refereeImg = refereeImg;
    this.refereeLevel = refereeLevel;
    this.refereeMark = refereeMark;
    this.refereeName = refereeName;
    this.refreshBtn = refreshBtn;
    this.setAirDrop = setAirDrop;
    this.setAirRaid = setAirRaid;
    this.setFightChatImg = setFightChatImg;
    this.setFightChatLayout = setFightChatLayout;
    this.setMission = setMission;
    this.setMission2 = setMission2;
    this.setPoison = setPoison;
    this.shareFightBtn = shareFightBtn;
    this.speak = speak;
    this.speakErrorTip = speakErrorTip;
    this.speakLayout = speakLayout;
    this.startFightBtn = startFightBtn;
    this.teamImg3 = teamImg3;
    this.teamImg4 = teamImg4;
    this.teamListLayout = teamListLayout;
    this.teamListLayoutBg = teamListLayoutBg;
    this.teamListTopImg = teamListTopImg;
    this.teamListTopLayout = teamListTopLayout;
    this.teamMsgBtn = teamMsgBtn;
    this.topBarLayout = topBarLayout;
    this.tryFightBtn = tryFightBtn;
    this.uploadVideo = uploadVideo;
    this.uploadVideo2 = uploadVideo2;
    this.voiceNotice = voiceNotice;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to RelativeLayout, matching the cast
   * performed in bind. Callers can therefore use RelativeLayout methods on the root without
   * casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the layout's root element is inflated with no parent to build
   * LayoutParams from, so layout_ attributes on that root element are not applied. Use the
   * three-argument overload when a parent exists.
   */
  @NonNull
  public static ActivityRefereeFightType4HBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRefereeFightType4HBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attachToParent is true. With false, inflate
    // returns the layout's own root rather than the parent, and that root is what bind needs. A
    // non-null parent still lets the inflater build matching LayoutParams for the root.
    View root = inflater.inflate(R.layout.activity_referee_fight_type4_h, parent, false);
    // Attaching by hand after inflation gives the same hierarchy as letting the inflater attach.
    // If attachToParent is true while parent is null, the next call throws a NullPointerException,
    // so true must be paired with a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // If the inflated layout lacks any required ID, bind throws here. When attachToParent was
    // true, the root has already been added to parent by that point.
    return bind(root);
  }

  /**
   * Accepts any view whose hierarchy contains every required ID, whether it came from inflate or
   * from elsewhere. The root must also be a RelativeLayout because of the cast before the return.
   * A root of another type passes all lookups and then fails with a ClassCastException.
   */
  @NonNull
  public static ActivityRefereeFightType4HBinding bind(@NonNull View rootView) {
    // Stops at the first view that is not found; id then holds its resource ID.
    int id;
    // The labelled block is a single exit for every failed lookup. Each null check breaks out of
    // it, skipping the return, and control lands on the error code after the block. Because
    // lookups run in a fixed order, the reported ID is the first absent one in that order. For
    // example, if both fight_state and voice_notice are missing, the message names fight_state;
    // once that is restored, the next bind reports voice_notice.
    missingId: {
      // Setting id before each lookup keeps it pointing at the view currently being searched for,
      // which is the value the error code after the block reports.
      id = R.id.all_kill_count;
      // findChildViewById searches below rootView for the ID and returns null when no view has it.
      // Its result is generic, so assigning it to a TextView inserts a cast. A view that exists
      // but has another type therefore throws ClassCastException here instead of taking the break.
      TextView allKillCount = ViewBindings.findChildViewById(rootView, id);
      if (allKillCount == null) {
        break missingId;
      }

      id = R.id.all_num;
      TextView allNum = ViewBindings.findChildViewById(rootView, id);
      if (allNum == null) {
        break missingId;
      }

      id = R.id.blue_reborn_num;
      TextView blueRebornNum = ViewBindings.findChildViewById(rootView, id);
      if (blueRebornNum == null) {
        break missingId;
      }

      id = R.id.bottom_bar_left;
      LinearLayout bottomBarLeft = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarLeft == null) {
        break missingId;
      }

      id = R.id.bottom_bar_left_reborn;
      LinearLayout bottomBarLeftReborn = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarLeftReborn == null) {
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
      // The same cast rule applies to custom types: the view under club_img must be a
      // ShapeImageView, or this assignment throws before the null check is reached.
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
      // The view under club_msg_top_layout must be a RoundLinearLayout. A plain LinearLayout with
      // this ID would throw ClassCastException, not report a missing view.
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
      // compass_layout is looked up as an ImageView, so the view under that ID must be an
      // ImageView or a subclass; a container with this ID would fail the cast.
      ImageView compassLayout = ViewBindings.findChildViewById(rootView, id);
      if (compassLayout == null) {
        break missingId;
      }

      id = R.id.compass_map;
      ImageView compassMap = ViewBindings.findChildViewById(rootView, id);
      if (compassMap == null) {
        break missingId;
      }

      id = R.id.device_setting;
      ImageView deviceSetting = ViewBindings.findChildViewById(rootView, id);
      if (deviceSetting == null) {
        break missingId;
      }

      id = R.id.end_fight_btn;
      ImageView endFightBtn = ViewBindings.findChildViewById(rootView, id);
      if (endFightBtn == null) {
        break missingId;
      }

      id = R.id.exist_num;
      TextView existNum = ViewBindings.findChildViewById(rootView, id);
      if (existNum == null) {
        break missingId;
      }

      id = R.id.fight_back;
      ImageView fightBack = ViewBindings.findChildViewById(rootView, id);
      if (fightBack == null) {
        break missingId;
      }

      id = R.id.fight_chat_layout;
      LinearLayout fightChatLayout = ViewBindings.findChildViewById(rootView, id);
      if (fightChatLayout == null) {
        break missingId;
      }

      id = R.id.fight_chat_recycler;
      RecyclerView fightChatRecycler = ViewBindings.findChildViewById(rootView, id);
      if (fightChatRecycler == null) {
        break missingId;
      }

      id = R.id.fight_icon;
      ImageView fightIcon = ViewBindings.findChildViewById(rootView, id);
      if (fightIcon == null) {
        break missingId;
      }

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

      id = R.id.function_bg;
      ImageView functionBg = ViewBindings.findChildViewById(rootView, id);
      if (functionBg == null) {
        break missingId;
      }

      // function_layout_1 and function_layout_2 are checked independently. Each must be present on
      // its own, and a failure reports whichever of the two comes first in this order.
      id = R.id.function_layout_1;
      LinearLayout functionLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (functionLayout1 == null) {
        break missingId;
      }

      id = R.id.function_layout_2;
      LinearLayout functionLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (functionLayout2 == null) {
        break missingId;
      }

      id = R.id.internet;
      ImageView internet = ViewBindings.findChildViewById(rootView, id);
      if (internet == null) {
        break missingId;
      }

      id = R.id.internet_state;
      TextView internetState = ViewBindings.findChildViewById(rootView, id);
      if (internetState == null) {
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

      id = R.id.record_dialog;
      // record_dialog, like club_msg_top_layout, must be a RoundLinearLayout for this assignment
      // to succeed.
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

      // recycler_view is a different ID from fight_chat_recycler looked up earlier. Both must be
      // present, and each field receives whatever view carries its own ID.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      id = R.id.set_air_drop;
      ImageView setAirDrop = ViewBindings.findChildViewById(rootView, id);
      if (setAirDrop == null) {
        break missingId;
      }

      id = R.id.set_air_raid;
      ImageView setAirRaid = ViewBindings.findChildViewById(rootView, id);
      if (setAirRaid == null) {
        break missingId;
      }

      id = R.id.set_fight_chat_img;
      ImageView setFightChatImg = ViewBindings.findChildViewById(rootView, id);
      if (setFightChatImg == null) {
        break missingId;
      }

      id = R.id.set_fight_chat_layout;
      FrameLayout setFightChatLayout = ViewBindings.findChildViewById(rootView, id);
      if (setFightChatLayout == null) {
        break missingId;
      }

      id = R.id.set_mission;
      ImageView setMission = ViewBindings.findChildViewById(rootView, id);
      if (setMission == null) {
        break missingId;
      }

      id = R.id.set_mission_2;
      ImageView setMission2 = ViewBindings.findChildViewById(rootView, id);
      if (setMission2 == null) {
        break missingId;
      }

      id = R.id.set_poison;
      ImageView setPoison = ViewBindings.findChildViewById(rootView, id);
      if (setPoison == null) {
        break missingId;
      }

      id = R.id.share_fight_btn;
      ImageView shareFightBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareFightBtn == null) {
        break missingId;
      }

      // The speak lookup is the one place where the view under that ID must be an
      // IrregularClickView; a plain View there throws ClassCastException.
      id = R.id.speak;
      IrregularClickView speak = ViewBindings.findChildViewById(rootView, id);
      if (speak == null) {
        break missingId;
      }

      id = R.id.speak_error_tip;
      TextView speakErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (speakErrorTip == null) {
        break missingId;
      }

      id = R.id.speak_layout;
      FrameLayout speakLayout = ViewBindings.findChildViewById(rootView, id);
      if (speakLayout == null) {
        break missingId;
      }

      id = R.id.start_fight_btn;
      ImageView startFightBtn = ViewBindings.findChildViewById(rootView, id);
      if (startFightBtn == null) {
        break missingId;
      }

      id = R.id.team_img_3;
      ImageView teamImg3 = ViewBindings.findChildViewById(rootView, id);
      if (teamImg3 == null) {
        break missingId;
      }

      id = R.id.team_img_4;
      ImageView teamImg4 = ViewBindings.findChildViewById(rootView, id);
      if (teamImg4 == null) {
        break missingId;
      }

      id = R.id.team_list_layout;
      LinearLayout teamListLayout = ViewBindings.findChildViewById(rootView, id);
      if (teamListLayout == null) {
        break missingId;
      }

      // Because the declared type is View, this lookup can only fail by absence, never by type.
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

      id = R.id.top_bar_layout;
      LinearLayout topBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBarLayout == null) {
        break missingId;
      }

      id = R.id.try_fight_btn;
      ImageView tryFightBtn = ViewBindings.findChildViewById(rootView, id);
      if (tryFightBtn == null) {
        break missingId;
      }

      id = R.id.upload_video;
      ImageView uploadVideo = ViewBindings.findChildViewById(rootView, id);
      if (uploadVideo == null) {
        break missingId;
      }

      id = R.id.upload_video_2;
      ImageView uploadVideo2 = ViewBindings.findChildViewById(rootView, id);
      if (uploadVideo2 == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means every one of the 71 lookups found
      // a view. The order of the lookups never changes the bound result, only which ID an error
      // reports.
      id = R.id.voice_notice;
      TextView voiceNotice = ViewBindings.findChildViewById(rootView, id);
      if (voiceNotice == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only here, after all lookups. A layout whose root has
      // another type reports no missing ID but throws ClassCastException at this point. The
      // arguments follow the constructor's parameter order one for one.
      return new ActivityRefereeFightType4HBinding((RelativeLayout) rootView, allKillCount, allNum,
          blueRebornNum, bottomBarLeft, bottomBarLeftReborn, closeClub, closeTeamList, clubImg,
          clubLayout1, clubMark, clubMsgBtn, clubMsgLayout, clubMsgTopLayout, clubName,
          compassDirection, compassLayout, compassMap, deviceSetting, endFightBtn, existNum,
          fightBack, fightChatLayout, fightChatRecycler, fightIcon, fightMapType1, fightMapType2,
          fightState, fightTime, fightTypeName, functionBg, functionLayout1, functionLayout2,
          internet, internetState, listAllNum, listExistNum, locateBtn, recordDialog, recordText,
          recordVolume, recyclerView, redRebornNum, refereeImg, refereeLevel, refereeMark,
          refereeName, refreshBtn, setAirDrop, setAirRaid, setFightChatImg, setFightChatLayout,
          setMission, setMission2, setPoison, shareFightBtn, speak, speakErrorTip, speakLayout,
          startFightBtn, teamImg3, teamImg4, teamListLayout, teamListLayoutBg, teamListTopImg,
          teamListTopLayout, teamMsgBtn, topBarLayout, tryFightBtn, uploadVideo, uploadVideo2,
          voiceNotice);
    }
    // Reached only through a break, so id is the ID whose lookup returned null. getResourceName
    // turns it into its package:type/entry form, so the message names the ID as written in
    // resources rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as NullPointerException, so callers that want to handle them must
    // catch that type. No partial binding exists afterwards, since the constructor never ran.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
