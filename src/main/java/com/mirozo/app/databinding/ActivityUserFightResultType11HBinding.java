/*
 * Binds the views of one layout, rooted at a LinearLayout, to typed final fields so callers can
 * reach widgets without looking up ids themselves. Control enters through either inflate overload
 * or straight through bind; both inflate overloads end in bind, which finds every required view
 * under the root. If all 35 lookups succeed, bind calls the private constructor, so every instance
 * holds non-null references. If any lookup fails, no instance is made and a NullPointerException
 * names the first missing id. The class holds no state beyond these references and never changes
 * them after construction.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;

public final class ActivityUserFightResultType11HBinding implements ViewBinding {
  /**
   * Outermost view of the layout, the same object that was passed to bind after casting to
   * LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView blueKillNum;

  @NonNull
  public final TextView blueNum;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final ImageView btnRefresh;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final TextView dieCount;

  @NonNull
  public final TextView fightTime;

  @NonNull
  public final LinearLayout meLayout;

  @NonNull
  public final LinearLayout recyclerLayout;

  /**
   * Only the reference is held here; nothing in this class sets an adapter or layout manager on
   * either list, so callers must do that before rows appear.
   */
  @NonNull
  public final RecyclerView recyclerViewA;

  @NonNull
  public final RecyclerView recyclerViewB;

  @NonNull
  public final TextView redKillNum;

  @NonNull
  public final TextView redNum;

  @NonNull
  public final TextView targetKillCount;

  @NonNull
  public final LinearLayout topBarLayout;

  @NonNull
  public final FrameLayout topBarLeft;

  @NonNull
  public final FrameLayout topBarMiddle;

  @NonNull
  public final ImageView topBarMiddleImg;

  @NonNull
  public final ImageView topBarResult;

  @NonNull
  public final FrameLayout topBarRight;

  /**
   * Only the widget is bound here; its progress, range and the text in userBloodText are left for
   * callers to set and keep in step.
   */
  @NonNull
  public final ProgressBar userBlood;

  @NonNull
  public final TextView userBloodText;

  @NonNull
  public final TextView userDevice;

  @NonNull
  public final TextView userExp;

  @NonNull
  public final ImageView userLevel;

  @NonNull
  public final ImageView userMvp;

  @NonNull
  public final TextView userName;

  @NonNull
  public final LinearLayout userNameLayout;

  @NonNull
  public final ImageView userPhoto;

  @NonNull
  public final ImageView userPhotoBg;

  @NonNull
  public final ImageView userPhotoDie;

  @NonNull
  public final ImageView userPhotoOut;

  @NonNull
  public final ImageView userSex;

  /**
   * Typed as plain View, so the lookup for this id only needs some view to carry it, whatever its
   * widget class.
   */
  @NonNull
  public final View userTeam;

  /**
   * Stores the references without checking them; the non-null promise rests on bind, the only
   * caller, which rejects a null lookup before reaching this point.
   */
  private ActivityUserFightResultType11HBinding(@NonNull LinearLayout rootView,
      @NonNull TextView blueKillNum, @NonNull TextView blueNum, @NonNull ImageView btnBack,
      @NonNull LinearLayout btnLayout, @NonNull ImageView btnRefresh, @NonNull ImageView btnShare,
      @NonNull TextView dieCount, @NonNull TextView fightTime, @NonNull LinearLayout meLayout,
      @NonNull LinearLayout recyclerLayout, @NonNull RecyclerView recyclerViewA,
      @NonNull RecyclerView recyclerViewB, @NonNull TextView redKillNum, @NonNull TextView redNum,
      @NonNull TextView targetKillCount, @NonNull LinearLayout topBarLayout,
      @NonNull FrameLayout topBarLeft, @NonNull FrameLayout topBarMiddle,
      @NonNull ImageView topBarMiddleImg, @NonNull ImageView topBarResult,
      @NonNull FrameLayout topBarRight, @NonNull ProgressBar userBlood,
      @NonNull TextView userBloodText, @NonNull TextView userDevice, @NonNull TextView userExp,
      @NonNull ImageView userLevel, @NonNull ImageView userMvp, @NonNull TextView userName,
      @NonNull LinearLayout userNameLayout, @NonNull ImageView userPhoto,
      @NonNull ImageView userPhotoBg, @NonNull ImageView userPhotoDie,
      @NonNull ImageView userPhotoOut, @NonNull ImageView userSex, @NonNull View userTeam) {
    this.rootView = rootView;
    this.blueKillNum = blueKillNum;
    this.blueNum = blueNum;
    this.btnBack = btnBack;
    this.btnLayout = btnLayout;
    this.btnRefresh = btnRefresh;
    this.btnShare = btnShare;
    this.dieCount = dieCount;
    this.fightTime = fightTime;
    this.meLayout = meLayout;
    this.recyclerLayout = recyclerLayout;
    this.recyclerViewA = recyclerViewA;
    this.recyclerViewB = recyclerViewB;
    this.redKillNum = redKillNum;
    this.redNum = redNum;
    this.targetKillCount = targetKillCount;
    this.topBarLayout = topBarLayout;
    this.topBarLeft = topBarLeft;
    this.topBarMiddle = topBarMiddle;
    this.topBarMiddleImg = topBarMiddleImg;
    this.topBarResult = topBarResult;
    this.topBarRight = topBarRight;
    this.userBlood = userBlood;
    this.userBloodText = userBloodText;
    this.userDevice = userDevice;
    this.userExp = userExp;
    this.userLevel = userLevel;
    this.userMvp = userMvp;
    this.userName = userName;
    this.userNameLayout = userNameLayout;
    this.userPhoto = userPhoto;
    this.userPhotoBg = userPhotoBg;
    this.userPhotoDie = userPhotoDie;
    this.userPhotoOut = userPhotoOut;
    this.userSex = userSex;
    this.userTeam = userTeam;
  }

  /**
   * Gives callers the single view that holds the whole layout, to be attached or shown; every
   * bound field is a descendant of it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is never
   * attached; the caller decides where it goes.
   */
  @NonNull
  public static ActivityUserFightResultType11HBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, the inflater can build layout params for the root from that parent's
   * type even if the root is not attached; attachToParent then only controls the addView call
   * below.
   */
  @NonNull
  public static ActivityUserFightResultType11HBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachment off and returns the layout root itself; inflating with
    // attachment on would return the parent instead, which bind could not cast to LinearLayout.
    View root = inflater.inflate(R.layout.activity_user_fight_result_type11_h, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this call
      // fails with a NullPointerException.
      parent.addView(root);
    }
    // Even a freshly inflated layout goes through the full lookup, so a layout file that lacks an
    // id fails here and not later in caller code.
    return bind(root);
  }

  @NonNull
  public static ActivityUserFightResultType11HBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break from anywhere inside this labeled block skips the constructor call and lands on the
    // error path, where id still holds the value of the lookup that failed.
    missingId: {
      // Lookups run in the same order as the fields, and only the first missing id is reported;
      // for example, if both btn_share and user_sex are absent, the message names btn_share and
      // user_sex is never searched for.
      id = R.id.blue_kill_num;
      // Searches below rootView for the id; a null result means no matching view exists, and the
      // assigned type is trusted, so a view of another class under this id would fail with a
      // ClassCastException, not this null check.
      TextView blueKillNum = ViewBindings.findChildViewById(rootView, id);
      if (blueKillNum == null) {
        break missingId;
      }

      id = R.id.blue_num;
      TextView blueNum = ViewBindings.findChildViewById(rootView, id);
      if (blueNum == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_layout;
      LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.btn_refresh;
      ImageView btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.btn_share;
      ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.die_count;
      TextView dieCount = ViewBindings.findChildViewById(rootView, id);
      if (dieCount == null) {
        break missingId;
      }

      id = R.id.fight_time;
      TextView fightTime = ViewBindings.findChildViewById(rootView, id);
      if (fightTime == null) {
        break missingId;
      }

      id = R.id.me_layout;
      LinearLayout meLayout = ViewBindings.findChildViewById(rootView, id);
      if (meLayout == null) {
        break missingId;
      }

      id = R.id.recycler_layout;
      LinearLayout recyclerLayout = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLayout == null) {
        break missingId;
      }

      // The id keeps its mixed-case resource name exactly as declared; the field name differs only
      // by dropping the underscore.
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

      id = R.id.red_kill_num;
      TextView redKillNum = ViewBindings.findChildViewById(rootView, id);
      if (redKillNum == null) {
        break missingId;
      }

      id = R.id.red_num;
      TextView redNum = ViewBindings.findChildViewById(rootView, id);
      if (redNum == null) {
        break missingId;
      }

      id = R.id.target_kill_count;
      TextView targetKillCount = ViewBindings.findChildViewById(rootView, id);
      if (targetKillCount == null) {
        break missingId;
      }

      id = R.id.top_bar_layout;
      LinearLayout topBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBarLayout == null) {
        break missingId;
      }

      id = R.id.top_bar_left;
      FrameLayout topBarLeft = ViewBindings.findChildViewById(rootView, id);
      if (topBarLeft == null) {
        break missingId;
      }

      id = R.id.top_bar_middle;
      FrameLayout topBarMiddle = ViewBindings.findChildViewById(rootView, id);
      if (topBarMiddle == null) {
        break missingId;
      }

      id = R.id.top_bar_middle_img;
      ImageView topBarMiddleImg = ViewBindings.findChildViewById(rootView, id);
      if (topBarMiddleImg == null) {
        break missingId;
      }

      id = R.id.top_bar_result;
      ImageView topBarResult = ViewBindings.findChildViewById(rootView, id);
      if (topBarResult == null) {
        break missingId;
      }

      id = R.id.top_bar_right;
      FrameLayout topBarRight = ViewBindings.findChildViewById(rootView, id);
      if (topBarRight == null) {
        break missingId;
      }

      id = R.id.user_blood;
      ProgressBar userBlood = ViewBindings.findChildViewById(rootView, id);
      if (userBlood == null) {
        break missingId;
      }

      id = R.id.user_blood_text;
      TextView userBloodText = ViewBindings.findChildViewById(rootView, id);
      if (userBloodText == null) {
        break missingId;
      }

      id = R.id.user_device;
      TextView userDevice = ViewBindings.findChildViewById(rootView, id);
      if (userDevice == null) {
        break missingId;
      }

      id = R.id.user_exp;
      TextView userExp = ViewBindings.findChildViewById(rootView, id);
      if (userExp == null) {
        break missingId;
      }

      id = R.id.user_level;
      ImageView userLevel = ViewBindings.findChildViewById(rootView, id);
      if (userLevel == null) {
        break missingId;
      }

      id = R.id.user_mvp;
      ImageView userMvp = ViewBindings.findChildViewById(rootView, id);
      if (userMvp == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_name_layout;
      LinearLayout userNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (userNameLayout == null) {
        break missingId;
      }

      id = R.id.user_photo;
      ImageView userPhoto = ViewBindings.findChildViewById(rootView, id);
      if (userPhoto == null) {
        break missingId;
      }

      id = R.id.user_photo_bg;
      ImageView userPhotoBg = ViewBindings.findChildViewById(rootView, id);
      if (userPhotoBg == null) {
        break missingId;
      }

      id = R.id.user_photo_die;
      ImageView userPhotoDie = ViewBindings.findChildViewById(rootView, id);
      if (userPhotoDie == null) {
        break missingId;
      }

      id = R.id.user_photo_out;
      ImageView userPhotoOut = ViewBindings.findChildViewById(rootView, id);
      if (userPhotoOut == null) {
        break missingId;
      }

      id = R.id.user_sex;
      ImageView userSex = ViewBindings.findChildViewById(rootView, id);
      if (userSex == null) {
        break missingId;
      }

      // Last required view; once it is found, every field has a non-null value.
      id = R.id.user_team;
      View userTeam = ViewBindings.findChildViewById(rootView, id);
      if (userTeam == null) {
        break missingId;
      }

      // The cast demands that the view passed to bind be a LinearLayout; binding a root of another
      // class throws a ClassCastException here even when all child ids are present.
      return new ActivityUserFightResultType11HBinding((LinearLayout) rootView, blueKillNum,
          blueNum, btnBack, btnLayout, btnRefresh, btnShare, dieCount, fightTime, meLayout,
          recyclerLayout, recyclerViewA, recyclerViewB, redKillNum, redNum, targetKillCount,
          topBarLayout, topBarLeft, topBarMiddle, topBarMiddleImg, topBarResult, topBarRight,
          userBlood, userBloodText, userDevice, userExp, userLevel, userMvp, userName,
          userNameLayout, userPhoto, userPhotoBg, userPhotoDie, userPhotoOut, userSex, userTeam);
    }
    // Resolves the numeric id to its full resource name in the form package:type/entry, so a
    // failure on user_photo_bg ends in id/user_photo_bg and not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers of bind and inflate
    // never receive a partial binding and need no null check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
