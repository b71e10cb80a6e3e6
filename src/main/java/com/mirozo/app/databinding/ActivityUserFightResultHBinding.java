/*
 * Holds typed references to the thirty-two required views of the activity_user_fight_result_h
 * layout, so callers can use them without their own lookups. inflate builds the tree from that
 * layout and hands it to bind; bind can also be called directly on a tree that is already
 * inflated. bind resolves each id in a fixed sequence and constructs the object only after all are
 * found, otherwise throwing with the name of the first absent id. Every field is final and set
 * only in the private constructor, so the object never changes after binding and holds no state
 * beyond these references.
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

public final class ActivityUserFightResultHBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; bind casts the received view to LinearLayout to fill it,
   * so the bound root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This and the other public view fields are assigned once by the constructor and cannot be null
   * on any instance, since bind constructs only after all thirty-two lookups succeed.
   */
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
  public final TextView existTime;

  @NonNull
  public final TextView fightTime;

  @NonNull
  public final LinearLayout meLayout;

  @NonNull
  public final LinearLayout recyclerLayout;

  @NonNull
  public final RecyclerView recyclerViewA;

  @NonNull
  public final RecyclerView recyclerViewB;

  @NonNull
  public final TextView redNum;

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
   * Typed as plain View, so any kind of view carrying the user_team id is accepted.
   */
  @NonNull
  public final View userTeam;

  /**
   * Private so that construction happens only from bind, after every argument has been found; the
   * body only stores references and performs no checks of its own.
   */
  private ActivityUserFightResultHBinding(@NonNull LinearLayout rootView,
      @NonNull TextView blueNum, @NonNull ImageView btnBack, @NonNull LinearLayout btnLayout,
      @NonNull ImageView btnRefresh, @NonNull ImageView btnShare, @NonNull TextView existTime,
      @NonNull TextView fightTime, @NonNull LinearLayout meLayout,
      @NonNull LinearLayout recyclerLayout, @NonNull RecyclerView recyclerViewA,
      @NonNull RecyclerView recyclerViewB, @NonNull TextView redNum,
      @NonNull LinearLayout topBarLayout, @NonNull FrameLayout topBarLeft,
      @NonNull FrameLayout topBarMiddle, @NonNull ImageView topBarMiddleImg,
      @NonNull ImageView topBarResult, @NonNull FrameLayout topBarRight,
      @NonNull ProgressBar userBlood, @NonNull TextView userBloodText, @NonNull TextView userDevice,
      @NonNull TextView userExp, @NonNull ImageView userLevel, @NonNull ImageView userMvp,
      @NonNull TextView userName, @NonNull LinearLayout userNameLayout,
      @NonNull ImageView userPhoto, @NonNull ImageView userPhotoBg, @NonNull ImageView userPhotoDie,
      @NonNull ImageView userPhotoOut, @NonNull ImageView userSex, @NonNull View userTeam) {
    this.rootView = rootView;
    this.blueNum = blueNum;
    this.btnBack = btnBack;
    this.btnLayout = btnLayout;
    this.btnRefresh = btnRefresh;
    this.btnShare = btnShare;
    this.existTime = existTime;
    this.fightTime = fightTime;
    this.meLayout = meLayout;
    this.recyclerLayout = recyclerLayout;
    this.recyclerViewA = recyclerViewA;
    this.recyclerViewB = recyclerViewB;
    this.redNum = redNum;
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
   * Returns the same view bind received, typed as LinearLayout instead of the View that
   * ViewBinding declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserFightResultHBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root receives no layout parameters from a container and is not
    // attached; the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserFightResultHBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the call returns the layout's root rather than the parent; a
    // non-null parent is still used by the inflater to create fitting layout parameters for that
    // root.
    View root = inflater.inflate(R.layout.activity_user_fight_result_h, parent, false);
    // Attachment happens here instead of inside inflate, so attachToParent true requires a
    // non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserFightResultHBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so when a lookup yields null and breaks out of this
    // block, id names the view that was missing. If user_exp is absent, the twenty-one earlier
    // lookups succeed, id holds R.id.user_exp at the break, and the message names it. Lookups stop
    // at the first miss: with both blue_num and user_team missing, only blue_num is reported.
    missingId: {
      id = R.id.blue_num;
      // The lookup searches the views below rootView and returns null when none has the id. Its
      // generic result is assigned unchecked, so a view of the declared class or a subclass
      // passes, and any other class throws ClassCastException here instead of the missing-id
      // error.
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

      id = R.id.exist_time;
      TextView existTime = ViewBindings.findChildViewById(rootView, id);
      if (existTime == null) {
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

      id = R.id.user_team;
      // Because the declared type is View, this assignment can never fail on type; only a missing
      // id stops it.
      View userTeam = ViewBindings.findChildViewById(rootView, id);
      if (userTeam == null) {
        break missingId;
      }

      // Reached only when all thirty-two lookups found a view; the arguments must stay in the
      // constructor's parameter order, since several adjacent ones share a type and a swap would
      // still compile.
      return new ActivityUserFightResultHBinding((LinearLayout) rootView, blueNum, btnBack,
          btnLayout, btnRefresh, btnShare, existTime, fightTime, meLayout, recyclerLayout,
          recyclerViewA, recyclerViewB, redNum, topBarLayout, topBarLeft, topBarMiddle,
          topBarMiddleImg, topBarResult, topBarRight, userBlood, userBloodText, userDevice, userExp,
          userLevel, userMvp, userName, userNameLayout, userPhoto, userPhotoBg, userPhotoDie,
          userPhotoOut, userSex, userTeam);
    }
    // Reached only through a break, so id holds the first missing view's id; getResourceName
    // converts it to package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
