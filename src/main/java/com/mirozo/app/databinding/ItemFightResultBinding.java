/*
 * Binds item_fight_result, whose root is the app's RoundFrameLayout, to fifteen required children
 * of mixed types: a plain View, TextViews, a ProgressBar, ImageViews and a FrameLayout. inflate
 * creates the tree without attaching it, adds it to the parent if asked, and then calls bind. bind
 * looks up each child by ID in field order, and the first null leaves the labelled block and
 * becomes a NullPointerException naming that ID, so a returned binding has every field set. Fields
 * are final and assigned once in the private constructor.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;
import com.mirozo.app.widget.roundView.RoundFrameLayout;

public final class ItemFightResultBinding implements ViewBinding {
  @NonNull
  private final RoundFrameLayout rootView;

  /**
   * Typed as plain View, so any view class with this ID satisfies bind. Callers get no
   * type-specific methods without a cast.
   */
  @NonNull
  public final View bottomTeam;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final TextView existTime;

  /**
   * A ProgressBar, unlike the ImageView and TextView fields. bind throws ClassCastException if the
   * view with this ID is another class.
   */
  @NonNull
  public final ProgressBar userBlood;

  @NonNull
  public final TextView userBloodText;

  @NonNull
  public final TextView userExp;

  @NonNull
  public final ImageView userImg;

  @NonNull
  public final ImageView userImgBg;

  @NonNull
  public final ImageView userImgDie;

  /**
   * bind finds this container and the image fields each by ID from the root, so their nesting
   * inside each other is not checked.
   */
  @NonNull
  public final FrameLayout userImgLayout;

  @NonNull
  public final ImageView userImgOut;

  @NonNull
  public final ImageView userLevel;

  @NonNull
  public final ImageView userMvp;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView userSex;

  private ItemFightResultBinding(@NonNull RoundFrameLayout rootView, @NonNull View bottomTeam,
      @NonNull TextView deviceName, @NonNull TextView existTime, @NonNull ProgressBar userBlood,
      @NonNull TextView userBloodText, @NonNull TextView userExp, @NonNull ImageView userImg,
      @NonNull ImageView userImgBg, @NonNull ImageView userImgDie,
      @NonNull FrameLayout userImgLayout, @NonNull ImageView userImgOut,
      @NonNull ImageView userLevel, @NonNull ImageView userMvp, @NonNull TextView userName,
      @NonNull ImageView userSex) {
    this.rootView = rootView;
    this.bottomTeam = bottomTeam;
    this.deviceName = deviceName;
    this.existTime = existTime;
    this.userBlood = userBlood;
    this.userBloodText = userBloodText;
    this.userExp = userExp;
    this.userImg = userImg;
    this.userImgBg = userImgBg;
    this.userImgDie = userImgDie;
    this.userImgLayout = userImgLayout;
    this.userImgOut = userImgOut;
    this.userLevel = userLevel;
    this.userMvp = userMvp;
    this.userName = userName;
    this.userSex = userSex;
  }

  @Override
  @NonNull
  public RoundFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFightResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout_ attributes give no LayoutParams, and the caller must
    // attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFightResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies LayoutParams while false keeps the root detached. attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_fight_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFightResultBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it names the failing view. For
    // example, a layout missing user_mvp passes twelve lookups and reports user_mvp.
    missingId: {
      id = R.id.bottom_team;
      View bottomTeam = ViewBindings.findChildViewById(rootView, id);
      if (bottomTeam == null) {
        break missingId;
      }

      id = R.id.device_name;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.exist_time;
      TextView existTime = ViewBindings.findChildViewById(rootView, id);
      if (existTime == null) {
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

      id = R.id.user_exp;
      TextView userExp = ViewBindings.findChildViewById(rootView, id);
      if (userExp == null) {
        break missingId;
      }

      id = R.id.user_img;
      ImageView userImg = ViewBindings.findChildViewById(rootView, id);
      if (userImg == null) {
        break missingId;
      }

      id = R.id.user_img_bg;
      ImageView userImgBg = ViewBindings.findChildViewById(rootView, id);
      if (userImgBg == null) {
        break missingId;
      }

      id = R.id.user_img_die;
      ImageView userImgDie = ViewBindings.findChildViewById(rootView, id);
      if (userImgDie == null) {
        break missingId;
      }

      id = R.id.user_img_layout;
      FrameLayout userImgLayout = ViewBindings.findChildViewById(rootView, id);
      if (userImgLayout == null) {
        break missingId;
      }

      id = R.id.user_img_out;
      ImageView userImgOut = ViewBindings.findChildViewById(rootView, id);
      if (userImgOut == null) {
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

      id = R.id.user_sex;
      ImageView userSex = ViewBindings.findChildViewById(rootView, id);
      if (userSex == null) {
        break missingId;
      }

      // The RoundFrameLayout cast runs last, so a wrong root type is reported only when all
      // fifteen children exist.
      return new ItemFightResultBinding((RoundFrameLayout) rootView, bottomTeam, deviceName,
          existTime, userBlood, userBloodText, userExp, userImg, userImgBg, userImgDie,
          userImgLayout, userImgOut, userLevel, userMvp, userName, userSex);
    }
    // getResourceName maps the numeric ID to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
