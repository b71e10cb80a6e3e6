/*
 * Wraps the inflated fight-result layout and holds a typed reference to each of its thirty child
 * views plus the root LinearLayout. Callers obtain an instance only through inflate or bind:
 * inflate builds the view tree from the layout resource and hands its root to bind. bind looks up
 * every required child id in a fixed order and either returns a fully populated binding or throws
 * naming the first id it could not find. After construction, all fields are final and never null,
 * so callers can use them without checks.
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

/**
 * Immutable holder; every public field is assigned once in the private constructor from views that
 * bind has already verified to be non-null.
 */
public final class ActivityUserFightResultType4HBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so callers see the root only as the ViewBinding
   * contract requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allRank;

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
  public final TextView myRank;

  @NonNull
  public final TextView rankTitle;

  /**
   * Typed as plain View rather than a widget subclass, so callers must cast it themselves if they
   * need more than generic View methods.
   */
  @NonNull
  public final View recyclerImgTitle;

  @NonNull
  public final LinearLayout recyclerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout topBarLayout;

  @NonNull
  public final FrameLayout topBarLeft;

  @NonNull
  public final FrameLayout topBarMiddle;

  @NonNull
  public final ImageView topBarMiddleImg;

  @NonNull
  public final FrameLayout topBarRight;

  /**
   * A ProgressBar rather than a TextView; its numeric progress and the text in userBloodText are
   * separate views that callers must keep in step.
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
   * Private so that the only route to an instance is bind, which guarantees that none of these
   * arguments is null.
   */
  private ActivityUserFightResultType4HBinding(@NonNull LinearLayout rootView,
      @NonNull TextView allRank, @NonNull ImageView btnBack, @NonNull LinearLayout btnLayout,
      @NonNull ImageView btnRefresh, @NonNull ImageView btnShare, @NonNull TextView existTime,
      @NonNull TextView fightTime, @NonNull LinearLayout meLayout, @NonNull TextView myRank,
      @NonNull TextView rankTitle, @NonNull View recyclerImgTitle,
      @NonNull LinearLayout recyclerLayout, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout topBarLayout, @NonNull FrameLayout topBarLeft,
      @NonNull FrameLayout topBarMiddle, @NonNull ImageView topBarMiddleImg,
      @NonNull FrameLayout topBarRight, @NonNull ProgressBar userBlood,
      @NonNull TextView userBloodText, @NonNull TextView userDevice, @NonNull TextView userExp,
      @NonNull ImageView userLevel, @NonNull TextView userName,
      @NonNull LinearLayout userNameLayout, @NonNull ImageView userPhoto,
      @NonNull ImageView userPhotoBg, @NonNull ImageView userPhotoDie,
      @NonNull ImageView userPhotoOut, @NonNull ImageView userSex) {
    this.rootView = rootView;
    this.allRank = allRank;
    this.btnBack = btnBack;
    this.btnLayout = btnLayout;
    this.btnRefresh = btnRefresh;
    this.btnShare = btnShare;
    this.existTime = existTime;
    this.fightTime = fightTime;
    this.meLayout = meLayout;
    this.myRank = myRank;
    this.rankTitle = rankTitle;
    this.recyclerImgTitle = recyclerImgTitle;
    this.recyclerLayout = recyclerLayout;
    this.recyclerView = recyclerView;
    this.topBarLayout = topBarLayout;
    this.topBarLeft = topBarLeft;
    this.topBarMiddle = topBarMiddle;
    this.topBarMiddleImg = topBarMiddleImg;
    this.topBarRight = topBarRight;
    this.userBlood = userBlood;
    this.userBloodText = userBloodText;
    this.userDevice = userDevice;
    this.userExp = userExp;
    this.userLevel = userLevel;
    this.userName = userName;
    this.userNameLayout = userNameLayout;
    this.userPhoto = userPhoto;
    this.userPhotoBg = userPhotoBg;
    this.userPhotoDie = userPhotoDie;
    this.userPhotoOut = userPhotoOut;
    this.userSex = userSex;
  }

  /**
   * Returns the same LinearLayout that bind cast from its argument, which is the top view of the
   * inflated layout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the inflated tree is detached, and the caller is expected to
   * attach it, for example with setContentView.
   */
  @NonNull
  public static ActivityUserFightResultType4HBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the code calls parent.addView on
   * it directly and a null parent would throw NullPointerException there.
   */
  @NonNull
  public static ActivityUserFightResultType4HBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while still giving false lets the inflater build layout params from the
    // parent without attaching; the attach then happens explicitly below so that bind always
    // receives the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.activity_user_fight_result_type4_h, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is searched among rootView's descendants; on the first null lookup, the labelled block
   * is exited with that id still set in id. When all thirty are found, it returns a new binding,
   * and otherwise it falls through to the throw.
   */
  @NonNull
  public static ActivityUserFightResultType4HBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labelled block replaces thirty separate throw statements; any break lands on the shared
    // error path below it.
    missingId: {
      // id is assigned before every lookup so that at a break it always names the view that just
      // failed; for example, if all_rank is found but btn_back is not, id holds R.id.btn_back when
      // the block is left.
      id = R.id.all_rank;
      // findChildViewById is generic, so the result is cast to the declared type at this
      // assignment; a view with this id but of another class would raise ClassCastException rather
      // than a null.
      TextView allRank = ViewBindings.findChildViewById(rootView, id);
      if (allRank == null) {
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

      id = R.id.my_rank;
      TextView myRank = ViewBindings.findChildViewById(rootView, id);
      if (myRank == null) {
        break missingId;
      }

      id = R.id.rank_title;
      TextView rankTitle = ViewBindings.findChildViewById(rootView, id);
      if (rankTitle == null) {
        break missingId;
      }

      id = R.id.recycler_img_title;
      View recyclerImgTitle = ViewBindings.findChildViewById(rootView, id);
      if (recyclerImgTitle == null) {
        break missingId;
      }

      id = R.id.recycler_layout;
      LinearLayout recyclerLayout = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      // Reached only when every lookup succeeded; rootView is cast to LinearLayout here, so
      // binding a root of any other class fails with ClassCastException.
      return new ActivityUserFightResultType4HBinding((LinearLayout) rootView, allRank, btnBack,
          btnLayout, btnRefresh, btnShare, existTime, fightTime, meLayout, myRank, rankTitle,
          recyclerImgTitle, recyclerLayout, recyclerView, topBarLayout, topBarLeft, topBarMiddle,
          topBarMiddleImg, topBarRight, userBlood, userBloodText, userDevice, userExp, userLevel,
          userName, userNameLayout, userPhoto, userPhotoBg, userPhotoDie, userPhotoOut, userSex);
    }
    // Converts the numeric id into its resource name in package:type/entry form, so the message is
    // readable. This requires the id to exist in the app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException with the resource name appended, so the
    // layout and binding mismatch shows up immediately rather than as a later null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
