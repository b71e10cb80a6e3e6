/*
 * Holds typed references to the views of the activity_referee_fight_type6_h layout, so callers
 * reach each view through a field instead of a repeated findViewById lookup. The usual path runs
 * from the one-argument inflate to the three-argument inflate, which inflates the layout and hands
 * its root to bind. bind looks up each required view ID beneath that root and, only when all 58
 * are found, passes them to the private constructor. Every field is final and set once, so a
 * binding keeps the same view objects for its whole life. If any view is missing, binding stops
 * with a NullPointerException naming the first absent resource, so the layout and this class must
 * agree on both the IDs and the view classes.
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
 * Meets the ViewBinding contract by exposing the layout's top-level RelativeLayout through getRoot
 * and each identified child view as a public final field.
 */
public final class ActivityRefereeFightType6HBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the very object passed to bind, cast to
   * RelativeLayout there.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The first view bind looks up, so a layout without all_kill_count is reported for that ID even
   * if other views are also missing.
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
   * Declared as the project widget ShapeImageView, so the club_img view in the layout must be that
   * class or a subclass, or the assignment in bind throws ClassCastException.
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
   * Typed as the project's RoundLinearLayout rather than a plain LinearLayout, so the same
   * class-match rule as clubImg applies to club_msg_top_layout.
   */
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
  public final TextView existNum;

  @NonNull
  public final ImageView fightBack;

  @NonNull
  public final LinearLayout fightChatLayout;

  /**
   * One of two RecyclerViews held here; nothing in this class sets an adapter or layout manager on
   * either, so the caller must do that before items can show.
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

  /**
   * The second RecyclerView, found through the recycler_view ID; it is a separate view from
   * fightChatRecycler.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView redRebornNum;

  @NonNull
  public final ImageView refreshBtn;

  @NonNull
  public final ImageView resetCode;

  @NonNull
  public final ImageView setAirDrop;

  @NonNull
  public final ImageView setAirRaid;

  @NonNull
  public final ImageView setFightChatImg;

  @NonNull
  public final FrameLayout setFightChatLayout;

  /**
   * Typed as the nested IrregularClickView widget; the speak view in the layout must be an
   * instance of it for bind to succeed.
   */
  @NonNull
  public final IrregularClickView speak;

  @NonNull
  public final TextView speakErrorTip;

  @NonNull
  public final FrameLayout speakLayout;

  @NonNull
  public final ImageView teamImg3;

  @NonNull
  public final ImageView teamImg4;

  @NonNull
  public final LinearLayout teamListLayout;

  /**
   * Typed only as View, so any view class in the layout satisfies the lookup, and callers get only
   * View methods unless they cast.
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
  public final TextView voiceNotice;

  /**
   * Private, so the only way to get an instance is through bind (or inflate, which calls bind).
   * bind passes only non-null views, and the constructor does no checking of its own.
   */
  private ActivityRefereeFightType6HBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView allKillCount, @NonNull TextView allNum, @NonNull TextView blueRebornNum,
      @NonNull LinearLayout bottomBarLeft, @NonNull LinearLayout bottomBarLeftReborn,
      @NonNull ImageView closeClub, @NonNull ImageView closeTeamList, @NonNull ShapeImageView clubImg,
      @NonNull LinearLayout clubLayout1, @NonNull ImageView clubMark, @NonNull ImageView clubMsgBtn,
      @NonNull LinearLayout clubMsgLayout, @NonNull RoundLinearLayout clubMsgTopLayout,
      @NonNull TextView clubName, @NonNull ImageView compassDirection,
      @NonNull ImageView compassLayout, @NonNull ImageView compassMap,
      @NonNull ImageView deviceSetting, @NonNull TextView existNum, @NonNull ImageView fightBack,
      @NonNull LinearLayout fightChatLayout, @NonNull RecyclerView fightChatRecycler,
      @NonNull ImageView fightIcon, @NonNull ImageView fightMapType1,
      @NonNull ImageView fightMapType2, @NonNull TextView fightState, @NonNull TextView fightTime,
      @NonNull TextView fightTypeName, @NonNull ImageView functionBg,
      @NonNull LinearLayout functionLayout1, @NonNull ImageView internet,
      @NonNull TextView internetState, @NonNull TextView listAllNum,
      @NonNull TextView listExistNum, @NonNull ImageView locateBtn,
      @NonNull RoundLinearLayout recordDialog, @NonNull TextView recordText,
      @NonNull ImageView recordVolume, @NonNull RecyclerView recyclerView,
      @NonNull TextView redRebornNum, @NonNull ImageView refreshBtn, @NonNull ImageView resetCode,
      @NonNull ImageView setAirDrop, @NonNull ImageView setAirRaid,
      @NonNull ImageView setFightChatImg, @NonNull FrameLayout setFightChatLayout,
      @NonNull IrregularClickView speak, @NonNull TextView speakErrorTip,
      @NonNull FrameLayout speakLayout, @NonNull ImageView teamImg3,
      @NonNull ImageView teamImg4, @NonNull LinearLayout teamListLayout,
      @NonNull View teamListLayoutBg, @NonNull ImageView teamListTopImg,
      @NonNull FrameLayout teamListTopLayout, @NonNull ImageView teamMsgBtn,
      @NonNull LinearLayout topBarLayout, @NonNull TextView voiceNotice) {
    // Plain field assignment in declaration order; the views are stored as references, not copies.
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
    this.refreshBtn = refreshBtn;
    this.resetCode = resetCode;
    this.setAirDrop = setAirDrop;
    this.setAirRaid = setAirRaid;
    this.setFightChatImg = setFightChatImg;
    this.setFightChatLayout = setFightChatLayout;
    this.speak = speak;
    this.speakErrorTip = speakErrorTip;
    this.speakLayout = speakLayout;
    this.teamImg3 = teamImg3;
    this.teamImg4 = teamImg4;
    this.teamListLayout = teamListLayout;
    this.teamListLayoutBg = teamListLayoutBg;
    this.teamListTopImg = teamListTopImg;
    this.teamListTopLayout = teamListTopLayout;
    this.teamMsgBtn = teamMsgBtn;
    this.topBarLayout = topBarLayout;
    this.voiceNotice = voiceNotice;
  }

  /**
   * The root returned here is what a caller must attach or show, since every public field refers
   * to a descendant of it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object every time; after inflate it is the newly inflated layout root, not
    // the parent it may have been added to.
    return rootView;
  }

  /**
   * Builds a detached binding: the root gets no layout params from a container and is not added to
   * any parent.
   */
  @NonNull
  public static ActivityRefereeFightType6HBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with false is the one combination that needs no container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and, if asked, attaches it to parent before binding. When attachToParent
   * is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static ActivityRefereeFightType6HBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root itself and parent only
    // supplies layout params. With true, the inflater would return parent, and bind would then
    // search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_referee_fight_type6_h, parent, false);
    // Attachment is done by hand after inflation, which keeps the return value of inflate pointing
    // at the layout root in both cases.
    if (attachToParent) {
      // Adding the view before bind runs does not change the lookups, because bind searches only
      // beneath root.
      parent.addView(root);
    }
    // Any NullPointerException or ClassCastException from bind is not caught here and goes
    // straight to the caller of inflate.
    return bind(root);
  }

  /**
   * Can also wrap a view inflated elsewhere, but that view must be a RelativeLayout containing
   * every ID below, each with a matching view class.
   */
  @NonNull
  public static ActivityRefereeFightType6HBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing leaves its ID in id.
    int id;
    // The success path returns from inside this labelled block, so the code after the block runs
    // only when a break ends a lookup early.
    missingId: {
      // id is reassigned before each lookup, so after a break it holds the ID that failed, not an
      // earlier one that succeeded.
      id = R.id.all_kill_count;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no view carries the ID.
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

      id = R.id.device_setting;
      ImageView deviceSetting = ViewBindings.findChildViewById(rootView, id);
      if (deviceSetting == null) {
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

      // The resource names use underscores before digits, such as fight_map_type_1, while the
      // matching field is fightMapType1; a renamed ID must be changed in both places.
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

      // The same naming pattern applies here: function_layout_1 is stored in functionLayout1.
      id = R.id.function_layout_1;
      LinearLayout functionLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (functionLayout1 == null) {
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

      id = R.id.red_reborn_num;
      TextView redRebornNum = ViewBindings.findChildViewById(rootView, id);
      if (redRebornNum == null) {
        break missingId;
      }

      id = R.id.refresh_btn;
      ImageView refreshBtn = ViewBindings.findChildViewById(rootView, id);
      if (refreshBtn == null) {
        break missingId;
      }

      id = R.id.reset_code;
      ImageView resetCode = ViewBindings.findChildViewById(rootView, id);
      if (resetCode == null) {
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

      // The lookup result is assigned to an IrregularClickView variable, so a plain view with this
      // ID would throw ClassCastException on this line rather than return null.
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

      // Because the variable is a plain View, this lookup can fail only by being absent, never by
      // class mismatch.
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

      // The last check. Getting past it means all 58 child views exist, so the constructor
      // receives no nulls.
      id = R.id.voice_notice;
      TextView voiceNotice = ViewBindings.findChildViewById(rootView, id);
      if (voiceNotice == null) {
        break missingId;
      }

      // The cast of rootView comes only after all lookups succeed, so a layout with the right IDs
      // but a different root class fails here with ClassCastException, not with the missing-view
      // message.
      return new ActivityRefereeFightType6HBinding((RelativeLayout) rootView, allKillCount, allNum,
          blueRebornNum, bottomBarLeft, bottomBarLeftReborn, closeClub, closeTeamList, clubImg,
          clubLayout1, clubMark, clubMsgBtn, clubMsgLayout, clubMsgTopLayout, clubName,
          compassDirection, compassLayout, compassMap, deviceSetting, existNum, fightBack,
          fightChatLayout, fightChatRecycler, fightIcon, fightMapType1, fightMapType2, fightState,
          fightTime, fightTypeName, functionBg, functionLayout1, internet, internetState,
          listAllNum, listExistNum, locateBtn, recordDialog, recordText, recordVolume, recyclerView,
          redRebornNum, refreshBtn, resetCode, setAirDrop, setAirRaid, setFightChatImg,
          setFightChatLayout, speak, speakErrorTip, speakLayout, teamImg3, teamImg4, teamListLayout,
          teamListLayoutBg, teamListTopImg, teamListTopLayout, teamMsgBtn, topBarLayout, voiceNotice);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name, for example com.mirozo.app:id/all_num when all_num is the
    // first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Only one ID is reported even when several are missing. For example, if all_num and
    // voice_notice are both absent, all_kill_count is found, all_num fails and breaks out, and the
    // message names all_num alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
