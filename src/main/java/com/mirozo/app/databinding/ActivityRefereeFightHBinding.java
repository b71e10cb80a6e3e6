/*
 * Binds every named child of the activity_referee_fight_h layout to a typed, final field, so
 * callers reach views without their own findViewById calls. A caller can inflate the layout
 * through one of the inflate methods, which hand the new root to bind. A caller can also pass a
 * root it inflated itself straight to bind. bind looks up each required id under the root in a
 * fixed order and builds the single instance through the private constructor only when every id is
 * found; the first id that cannot be found aborts the whole binding with an exception naming it.
 * After construction the object only holds the views and never reassigns them.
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
 * Holds one reference per required view plus the root. Instances come only from bind, because the
 * constructor is private, so every field is non-null once an object exists. All fields are public
 * and final: callers read views directly but can never point a field at another view.
 */
public final class ActivityRefereeFightHBinding implements ViewBinding {
  /**
   * The root the layout was inflated into. bind casts the view it receives to RelativeLayout, so
   * this is always that exact root object, and getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each field below maps to one layout id and keeps the view type declared here. bind rejects the
   * layout if any of these ids is absent, so a view cannot be dropped from the layout without also
   * removing it here, from the constructor and from bind.
   */
  @NonNull
  public final TextView allKillCount;

  @NonNull
  public final TextView blueNum;

  @NonNull
  public final TextView blueRebornNum;

  @NonNull
  public final LinearLayout bottomBarLeft;

  @NonNull
  public final LinearLayout bottomBarLeftReborn;

  @NonNull
  public final ImageView changeTeam;

  @NonNull
  public final ImageView closeClub;

  @NonNull
  public final ImageView closeTeamList;

  /**
   * Typed as ShapeImageView, so the view carrying club_img must be that class or a subclass. A
   * plain ImageView under that id makes the typed assignment in bind fail with a
   * ClassCastException rather than the missing-view error.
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
   * Declared as RoundLinearLayout. The same type rule as for clubImg applies to
   * club_msg_top_layout here, and to record_dialog for recordDialog further down.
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
  public final ImageView endFightBtn;

  @NonNull
  public final ImageView fightBack;

  @NonNull
  public final LinearLayout fightChatLayout;

  /**
   * The binding only stores this RecyclerView and sets no adapter or layout manager on it, so the
   * caller must attach those before any rows can appear. The same holds for recyclerViewA and
   * recyclerViewB.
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
  public final RoundLinearLayout recordDialog;

  @NonNull
  public final TextView recordText;

  @NonNull
  public final ImageView recordVolume;

  /**
   * Bound from recyclerView_A, the only ids here in mixed case. The field name drops the
   * underscore and keeps the capital letter; recyclerViewB follows the same pattern.
   */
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
   * The four speak fields share the IrregularClickView type, so speak, speak_all, speak_blue and
   * speak_red must each resolve to that class for bind to succeed.
   */
  @NonNull
  public final IrregularClickView speak;

  @NonNull
  public final IrregularClickView speakAll;

  @NonNull
  public final IrregularClickView speakBlue;

  @NonNull
  public final TextView speakErrorTip;

  @NonNull
  public final FrameLayout speakLayout;

  @NonNull
  public final IrregularClickView speakRed;

  @NonNull
  public final ImageView startFightBtn;

  @NonNull
  public final ImageView teamImg1;

  @NonNull
  public final ImageView teamImg2;

  @NonNull
  public final ImageView teamImg3;

  @NonNull
  public final ImageView teamImg4;

  @NonNull
  public final LinearLayout teamListLayout;

  /**
   * Typed as plain View, so any kind of view under team_list_layout_bg satisfies bind. Callers
   * that need a more specific type have to cast it themselves.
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
  public final LinearLayout topBarLayout;

  @NonNull
  public final ImageView tryFightBtn;

  @NonNull
  public final ImageView uploadVideo;

  @NonNull
  public final ImageView uploadVideo2;

  /**
   * Last field. Fields, constructor parameters and lookups in bind all run in the same
   * alphabetical order of ids, which makes it easier to keep the three lists aligned when a view
   * is added or removed.
   */
  @NonNull
  public final TextView voiceNotice;

  /**
   * Takes every view positionally. Many neighbouring parameters share a type, such as the runs of
   * TextView and ImageView, so two swapped arguments at the call in bind still compile but leave
   * fields pointing at the wrong views. The order here, the field order and the argument list in
   * bind must stay in step.
   */
  private ActivityRefereeFightHBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView allKillCount, @NonNull TextView blueNum, @NonNull TextView blueRebornNum,
      @NonNull LinearLayout bottomBarLeft, @NonNull LinearLayout bottomBarLeftReborn,
      @NonNull ImageView changeTeam, @NonNull ImageView closeClub, @NonNull ImageView closeTeamList,
      @NonNull ShapeImageView clubImg, @NonNull LinearLayout clubLayout1,
      @NonNull ImageView clubMark, @NonNull ImageView clubMsgBtn,
      @NonNull LinearLayout clubMsgLayout, @NonNull RoundLinearLayout clubMsgTopLayout,
      @NonNull TextView clubName, @NonNull ImageView compassDirection,
      @NonNull ImageView compassLayout, @NonNull ImageView compassMap,
      @NonNull ImageView deviceSetting, @NonNull ImageView endFightBtn,
      @NonNull ImageView fightBack, @NonNull LinearLayout fightChatLayout,
      @NonNull RecyclerView fightChatRecycler, @NonNull ImageView fightIcon,
      @NonNull ImageView fightMapType1, @NonNull ImageView fightMapType2,
      @NonNull TextView fightState, @NonNull TextView fightTime, @NonNull TextView fightTypeName,
      @NonNull ImageView functionBg, @NonNull LinearLayout functionLayout1,
      @NonNull LinearLayout functionLayout2, @NonNull ImageView internet,
      @NonNull TextView internetState, @NonNull TextView listAllNumType11,
      @NonNull TextView listBlueNum, @NonNull TextView listBlueNumType11,
      @NonNull TextView listRedNum, @NonNull TextView listRedNumType11,
      @NonNull ImageView locateBtn, @NonNull RoundLinearLayout recordDialog,
      @NonNull TextView recordText, @NonNull ImageView recordVolume,
      @NonNull RecyclerView recyclerViewA, @NonNull RecyclerView recyclerViewB,
      @NonNull TextView redNum, @NonNull TextView redRebornNum, @NonNull ImageView refereeImg,
      @NonNull ImageView refereeLevel, @NonNull ImageView refereeMark,
      @NonNull TextView refereeName, @NonNull ImageView refreshBtn,
      @NonNull ImageView setAirDrop, @NonNull ImageView setAirRaid,
      @NonNull ImageView setFightChatImg, @NonNull FrameLayout setFightChatLayout,
      @NonNull ImageView setMission, @NonNull ImageView setMission2,
      @NonNull ImageView setPoison, @NonNull ImageView shareFightBtn,
      @NonNull IrregularClickView speak, @NonNull IrregularClickView speakAll,
      @NonNull IrregularClickView speakBlue, @NonNull TextView speakErrorTip,
      @NonNull FrameLayout speakLayout, @NonNull IrregularClickView speakRed,
      @NonNull ImageView startFightBtn, @NonNull ImageView teamImg1, @NonNull ImageView teamImg2,
      @NonNull ImageView teamImg3, @NonNull ImageView teamImg4,
      @NonNull LinearLayout teamListLayout, @NonNull View teamListLayoutBg,
      @NonNull FrameLayout teamListTopLayout, @NonNull FrameLayout teamListTopLayoutType11,
      @NonNull ImageView teamMsgBtn, @NonNull LinearLayout teamRecyclerLayout,
      @NonNull LinearLayout topBarLayout, @NonNull ImageView tryFightBtn,
      @NonNull ImageView uploadVideo, @NonNull ImageView uploadVideo2,
      @NonNull TextView voiceNotice) {
    // Plain copies into final fields. Nothing is checked here because bind has already proved each
    // view non-null before calling.
    this.rootView = rootView;
    this.allKillCount = allKillCount;
    this.blueNum = blueNum;
    this.blueRebornNum = blueRebornNum;
    this.bottomBarLeft = bottomBarLeft;
    this.bottomBarLeftReborn = bottomBarLeftReborn;
    this.changeTeam = changeTeam;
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
    this.listAllNumType11 = listAllNumType11;
    this.listBlueNum = listBlueNum;
    this.listBlueNumType11 = listBlueNumType11;
    this.listRedNum = listRedNum;
    this.listRedNumType11 = listRedNumType11;
    this.locateBtn = locateBtn;
    this.recordDialog = recordDialog;
    this.recordText = recordText;
    this.recordVolume = recordVolume;
    this.recyclerViewA = recyclerViewA;
    this.recyclerViewB = recyclerViewB;
    this.redNum = redNum;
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
    this.speakAll = speakAll;
    this.speakBlue = speakBlue;
    this.speakErrorTip = speakErrorTip;
    this.speakLayout = speakLayout;
    this.speakRed = speakRed;
    this.startFightBtn = startFightBtn;
    this.teamImg1 = teamImg1;
    this.teamImg2 = teamImg2;
    this.teamImg3 = teamImg3;
    this.teamImg4 = teamImg4;
    this.teamListLayout = teamListLayout;
    this.teamListLayoutBg = teamListLayoutBg;
    this.teamListTopLayout = teamListTopLayout;
    this.teamListTopLayoutType11 = teamListTopLayoutType11;
    this.teamMsgBtn = teamMsgBtn;
    this.teamRecyclerLayout = teamRecyclerLayout;
    this.topBarLayout = topBarLayout;
    this.tryFightBtn = tryFightBtn;
    this.uploadVideo = uploadVideo;
    this.uploadVideo2 = uploadVideo2;
    this.voiceNotice = voiceNotice;
  }

  /**
   * Returns the root passed to bind. On the inflate paths this is the freshly inflated layout
   * root, which is already inside parent when attachToParent was true.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRefereeFightHBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false. In that case the three-argument version never calls
    // anything on parent, so the null is harmless, and the caller must place getRoot into the view
    // tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRefereeFightHBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching is requested, so LayoutInflater
    // returns the layout's own root rather than parent. Passing parent still lets the inflater
    // build layout params suited to that parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_referee_fight_h, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, because addView is called
    // on it directly. A null parent in that case throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attaching. If a required view is missing, the root has already been
    // added to parent by the time the exception propagates.
    return bind(root);
  }

  /**
   * Resolves every required child of rootView and builds the binding, or throws if any child is
   * absent. It also accepts a root inflated elsewhere, but that root must be a RelativeLayout and
   * must contain every id below with a matching view type.
   */
  @NonNull
  public static ActivityRefereeFightHBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. It is assigned before each search, so after a break
    // out of the labeled block it still names the view that was not found, and the error path
    // after the block can report it.
    int id;
    // A labeled block rather than a loop. Each failed lookup breaks out to the shared error path
    // below, while full success returns from inside the block, so code after the block runs only
    // on failure.
    missingId: {
      id = R.id.all_kill_count;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants for
      // the id and returns null when none matches. Its generic result is cast to the local's
      // declared type at this assignment, so a view of the wrong class fails here with a
      // ClassCastException.
      TextView allKillCount = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in a fixed order. When several ids are missing, only the first one in this
      // sequence is reported, and the lookups after it are never attempted.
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

      id = R.id.change_team;
      ImageView changeTeam = ViewBindings.findChildViewById(rootView, id);
      if (changeTeam == null) {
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

      id = R.id.end_fight_btn;
      ImageView endFightBtn = ViewBindings.findChildViewById(rootView, id);
      if (endFightBtn == null) {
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

      // fight_map_type_1 and fight_map_type_2 are separate required ids, and both must be present
      // under the root for bind to succeed.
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

      // The ids ending in type11 are required just like the rest. A layout that leaves them out
      // cannot be bound by this class.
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

      // The id is referenced exactly as spelled in the layout. Renaming it there changes the R.id
      // constant, and this lookup must be changed to match.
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

      id = R.id.speak;
      // Resolved through the same typed assignment as the other IrregularClickView lookups. A view
      // of another class under this id raises a ClassCastException instead of reaching the
      // missing-id path.
      IrregularClickView speak = ViewBindings.findChildViewById(rootView, id);
      if (speak == null) {
        break missingId;
      }

      id = R.id.speak_all;
      IrregularClickView speakAll = ViewBindings.findChildViewById(rootView, id);
      if (speakAll == null) {
        break missingId;
      }

      id = R.id.speak_blue;
      IrregularClickView speakBlue = ViewBindings.findChildViewById(rootView, id);
      if (speakBlue == null) {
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

      id = R.id.speak_red;
      IrregularClickView speakRed = ViewBindings.findChildViewById(rootView, id);
      if (speakRed == null) {
        break missingId;
      }

      id = R.id.start_fight_btn;
      ImageView startFightBtn = ViewBindings.findChildViewById(rootView, id);
      if (startFightBtn == null) {
        break missingId;
      }

      id = R.id.team_img_1;
      ImageView teamImg1 = ViewBindings.findChildViewById(rootView, id);
      if (teamImg1 == null) {
        break missingId;
      }

      id = R.id.team_img_2;
      ImageView teamImg2 = ViewBindings.findChildViewById(rootView, id);
      if (teamImg2 == null) {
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

      id = R.id.team_list_layout_bg;
      // Any view type passes this lookup because the local is declared as View; only a missing id
      // can fail here.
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

      // Last lookup. Getting past this check means every required view was found, so the
      // constructor below receives only non-null arguments.
      id = R.id.voice_notice;
      TextView voiceNotice = ViewBindings.findChildViewById(rootView, id);
      if (voiceNotice == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout. Any other root type throws a
      // ClassCastException here even though every child was found. Arguments follow the
      // constructor's parameter order exactly.
      return new ActivityRefereeFightHBinding((RelativeLayout) rootView, allKillCount, blueNum,
          blueRebornNum, bottomBarLeft, bottomBarLeftReborn, changeTeam, closeClub, closeTeamList,
          clubImg, clubLayout1, clubMark, clubMsgBtn, clubMsgLayout, clubMsgTopLayout, clubName,
          compassDirection, compassLayout, compassMap, deviceSetting, endFightBtn, fightBack,
          fightChatLayout, fightChatRecycler, fightIcon, fightMapType1, fightMapType2, fightState,
          fightTime, fightTypeName, functionBg, functionLayout1, functionLayout2, internet,
          internetState, listAllNumType11, listBlueNum, listBlueNumType11, listRedNum,
          listRedNumType11, locateBtn, recordDialog, recordText, recordVolume, recyclerViewA,
          recyclerViewB, redNum, redRebornNum, refereeImg, refereeLevel, refereeMark, refereeName,
          refreshBtn, setAirDrop, setAirRaid, setFightChatImg, setFightChatLayout, setMission,
          setMission2, setPoison, shareFightBtn, speak, speakAll, speakBlue, speakErrorTip,
          speakLayout, speakRed, startFightBtn, teamImg1, teamImg2, teamImg3, teamImg4,
          teamListLayout, teamListLayoutBg, teamListTopLayout, teamListTopLayoutType11, teamMsgBtn,
          teamRecyclerLayout, topBarLayout, tryFightBtn, uploadVideo, uploadVideo2, voiceNotice);
    }
    // Reached only through a break, with id still holding the failed lookup. getResourceName turns
    // that integer into the full package:type/entry name, so the message identifies the view by
    // its resource name instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying that resource name. No instance is
    // created on this path, so a caller can never hold a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
