/*
 * Maps the item_fight_result_type11 layout onto typed view fields. inflate builds the view tree
 * and passes its root to bind, which finds each of the fifteen required children by ID and only
 * then calls the private constructor. So every binding that is returned holds non-null views and a
 * RoundFrameLayout root. A layout missing any ID makes bind throw rather than return a partial
 * binding. A binding keeps no other state, and callers read its public fields directly.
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

public final class ItemFightResultType11Binding implements ViewBinding {
  /**
   * Typed as RoundFrameLayout so getRoot can return the narrower type; bind fills it by casting
   * the view it was given.
   */
  @NonNull
  private final RoundFrameLayout rootView;

  @NonNull
  public final View bottomTeam;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final TextView dieCount;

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
  public final ImageView userImgOut;

  @NonNull
  public final ImageView userLevel;

  @NonNull
  public final ImageView userMvp;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView userSex;

  /**
   * Private, so bind is the only way to create an instance, and every argument has already passed
   * its null check.
   */
  private ItemFightResultType11Binding(@NonNull RoundFrameLayout rootView,
      @NonNull View bottomTeam, @NonNull TextView deviceName, @NonNull TextView dieCount,
      @NonNull ProgressBar userBlood, @NonNull TextView userBloodText, @NonNull TextView userExp,
      @NonNull ImageView userImg, @NonNull ImageView userImgBg, @NonNull ImageView userImgDie,
      @NonNull FrameLayout userImgLayout, @NonNull ImageView userImgOut,
      @NonNull ImageView userLevel, @NonNull ImageView userMvp, @NonNull TextView userName,
      @NonNull ImageView userSex) {
    this.rootView = rootView;
    this.bottomTeam = bottomTeam;
    this.deviceName = deviceName;
    this.dieCount = dieCount;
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
  public static ItemFightResultType11Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the true branch calls addView on
   * it.
   */
  @NonNull
  public static ItemFightResultType11Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it supply layout params for the root's
    // layout attributes. The inflater still returns the inflated root rather than the parent,
    // which is what bind must receive.
    View root = inflater.inflate(R.layout.item_fight_result_type11, parent, false);
    // Attaching by hand keeps the binding wrapped around the new root, whichever way the flag is
    // set.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any inflated view, not only one from inflate. The view must be a RoundFrameLayout that
   * holds all fifteen IDs.
   */
  @NonNull
  public static ItemFightResultType11Binding bind(@NonNull View rootView) {
    // On a missing view, id holds its ID when leaving the block.
    int id;
    // Each step stores the ID before the lookup, so a break leaves id naming the first missing
    // view. Example: if device_name is absent, bottom_team is found, id stays at R.id.device_name,
    // and the error names that entry.
    missingId: {
      id = R.id.bottom_team;
      // A view that has this ID but a different class fails here with a ClassCastException at the
      // assignment, not with null.
      View bottomTeam = ViewBindings.findChildViewById(rootView, id);
      if (bottomTeam == null) {
        break missingId;
      }

      id = R.id.device_name;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.die_count;
      TextView dieCount = ViewBindings.findChildViewById(rootView, id);
      if (dieCount == null) {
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

      // Reached only after every lookup has succeeded; the cast throws ClassCastException if the
      // root is not a RoundFrameLayout.
      return new ItemFightResultType11Binding((RoundFrameLayout) rootView, bottomTeam, deviceName,
          dieCount, userBlood, userBloodText, userExp, userImg, userImgBg, userImgDie,
          userImgLayout, userImgOut, userLevel, userMvp, userName, userSex);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message ends
    // in something like id/device_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
