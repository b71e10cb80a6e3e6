/*
 * Maps the item_fight_result_type4 layout, rooted at a LinearLayout, onto sixteen typed view
 * fields. Both inflate overloads end in bind, which looks up each child ID in turn and builds the
 * binding only when none is missing. Because the constructor is private, a binding never exists
 * with a null field. On the first absent ID, bind stops and throws with that ID's resource name,
 * so a layout must keep every ID listed there. Among the IDs this layout requires are exist_time,
 * user_img_layout_out, user_img_rank and user_text_rank.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;

public final class ItemFightResultType4Binding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout, the same type bind casts the inflated view to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final TextView existTime;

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

  @NonNull
  public final FrameLayout userImgLayout;

  @NonNull
  public final LinearLayout userImgLayoutOut;

  @NonNull
  public final ImageView userImgOut;

  @NonNull
  public final ImageView userImgRank;

  @NonNull
  public final ImageView userLevel;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView userSex;

  @NonNull
  public final TextView userTextRank;

  /**
   * Only bind calls this, after all sixteen lookups have returned non-null views.
   */
  private ItemFightResultType4Binding(@NonNull LinearLayout rootView,
      @NonNull TextView deviceName, @NonNull TextView existTime, @NonNull ProgressBar userBlood,
      @NonNull TextView userBloodText, @NonNull TextView userExp, @NonNull ImageView userImg,
      @NonNull ImageView userImgBg, @NonNull ImageView userImgDie,
      @NonNull FrameLayout userImgLayout, @NonNull LinearLayout userImgLayoutOut,
      @NonNull ImageView userImgOut, @NonNull ImageView userImgRank, @NonNull ImageView userLevel,
      @NonNull TextView userName, @NonNull ImageView userSex, @NonNull TextView userTextRank) {
    this.rootView = rootView;
    this.deviceName = deviceName;
    this.existTime = existTime;
    this.userBlood = userBlood;
    this.userBloodText = userBloodText;
    this.userExp = userExp;
    this.userImg = userImg;
    this.userImgBg = userImgBg;
    this.userImgDie = userImgDie;
    this.userImgLayout = userImgLayout;
    this.userImgLayoutOut = userImgLayoutOut;
    this.userImgOut = userImgOut;
    this.userImgRank = userImgRank;
    this.userLevel = userLevel;
    this.userName = userName;
    this.userSex = userSex;
    this.userTextRank = userTextRank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no params from a container, and
   * the root is left detached.
   */
  @NonNull
  public static ItemFightResultType4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static ItemFightResultType4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the new root rather than the parent;
    // attaching happens on the next step instead.
    View root = inflater.inflate(R.layout.item_fight_result_type4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must be the LinearLayout root of this layout, or of a layout that defines
   * the same sixteen IDs.
   */
  @NonNull
  public static ItemFightResultType4Binding bind(@NonNull View rootView) {
    // On a missing view, id holds its ID when leaving the block.
    int id;
    // Leaving this block early means a lookup failed; id then holds the ID of that lookup.
    // Example: if user_img_rank is missing, the twelve lookups before it succeed, id stays at
    // R.id.user_img_rank, and no later ID is checked.
    missingId: {
      id = R.id.device_name;
      // The search runs under rootView. A null result, meaning no view carries this ID, sends
      // control to the throw below.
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

      id = R.id.user_img_layout_out;
      // Found as a LinearLayout; a view with this ID but another class throws ClassCastException
      // at this assignment.
      LinearLayout userImgLayoutOut = ViewBindings.findChildViewById(rootView, id);
      if (userImgLayoutOut == null) {
        break missingId;
      }

      id = R.id.user_img_out;
      ImageView userImgOut = ViewBindings.findChildViewById(rootView, id);
      if (userImgOut == null) {
        break missingId;
      }

      id = R.id.user_img_rank;
      ImageView userImgRank = ViewBindings.findChildViewById(rootView, id);
      if (userImgRank == null) {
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

      id = R.id.user_text_rank;
      TextView userTextRank = ViewBindings.findChildViewById(rootView, id);
      if (userTextRank == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if a differently rooted view was passed to
      // bind.
      return new ItemFightResultType4Binding((LinearLayout) rootView, deviceName, existTime,
          userBlood, userBloodText, userExp, userImg, userImgBg, userImgDie, userImgLayout,
          userImgLayoutOut, userImgOut, userImgRank, userLevel, userName, userSex, userTextRank);
    }
    // The numeric ID is turned into its resource name so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
