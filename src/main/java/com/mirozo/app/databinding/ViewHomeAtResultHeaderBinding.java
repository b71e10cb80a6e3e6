/*
 * Binds the result header layout, whose LinearLayout root holds an AbilityView, an ImageView and
 * eleven TextViews. inflate builds the tree from R.layout.view_home_at_result_header and hands it
 * to bind. bind checks all thirteen children in a fixed order and passes them to the private
 * constructor only if every one is present. Because of that check, the public fields are never
 * null. A missing child stops binding with an exception that names the first absent ID.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;
import com.mirozo.app.widget.statisticalView.capacity.AbilityView;

/**
 * Field names follow the layout IDs in camelCase; for example, R.id.title_1 becomes title1 and
 * R.id.avg_shoot_speed becomes avgShootSpeed.
 */
public final class ViewHomeAtResultHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AbilityView abilityView;

  @NonNull
  public final TextView allCount;

  @NonNull
  public final TextView allGames;

  @NonNull
  public final TextView allShoot;

  @NonNull
  public final TextView allTrainTime;

  @NonNull
  public final TextView avgShootSpeed;

  @NonNull
  public final TextView gunAge;

  @NonNull
  public final TextView nowCount;

  @NonNull
  public final TextView nowShoot;

  @NonNull
  public final TextView nowTrainTime;

  @NonNull
  public final ImageView question;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  /**
   * Private so that instances come only from bind, which has already verified all thirteen
   * children.
   */
  private ViewHomeAtResultHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull AbilityView abilityView, @NonNull TextView allCount, @NonNull TextView allGames,
      @NonNull TextView allShoot, @NonNull TextView allTrainTime, @NonNull TextView avgShootSpeed,
      @NonNull TextView gunAge, @NonNull TextView nowCount, @NonNull TextView nowShoot,
      @NonNull TextView nowTrainTime, @NonNull ImageView question, @NonNull TextView title1,
      @NonNull TextView title2) {
    this.rootView = rootView;
    this.abilityView = abilityView;
    this.allCount = allCount;
    this.allGames = allGames;
    this.allShoot = allShoot;
    this.allTrainTime = allTrainTime;
    this.avgShootSpeed = avgShootSpeed;
    this.gunAge = gunAge;
    this.nowCount = nowCount;
    this.nowShoot = nowShoot;
    this.nowTrainTime = nowTrainTime;
    this.question = question;
    this.title1 = title1;
    this.title2 = title2;
  }

  /**
   * Returns the LinearLayout root exactly as it was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached header: with no parent, no LayoutParams are built for the root, and the
   * caller must attach it.
   */
  @NonNull
  public static ViewHomeAtResultHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeAtResultHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, is used only for LayoutParams; attach stays false so that the
    // inflated root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.view_home_at_result_header, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeAtResultHeaderBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported below.
    int id;
    missingId: {
      id = R.id.ability_view;
      // The lookup's result is cast to the variable's type, so a view with this ID that is not an
      // AbilityView causes a ClassCastException rather than the missing-view exception.
      AbilityView abilityView = ViewBindings.findChildViewById(rootView, id);
      if (abilityView == null) {
        break missingId;
      }

      id = R.id.all_count;
      TextView allCount = ViewBindings.findChildViewById(rootView, id);
      if (allCount == null) {
        break missingId;
      }

      id = R.id.all_games;
      TextView allGames = ViewBindings.findChildViewById(rootView, id);
      if (allGames == null) {
        break missingId;
      }

      id = R.id.all_shoot;
      TextView allShoot = ViewBindings.findChildViewById(rootView, id);
      if (allShoot == null) {
        break missingId;
      }

      id = R.id.all_train_time;
      TextView allTrainTime = ViewBindings.findChildViewById(rootView, id);
      if (allTrainTime == null) {
        break missingId;
      }

      id = R.id.avg_shoot_speed;
      TextView avgShootSpeed = ViewBindings.findChildViewById(rootView, id);
      if (avgShootSpeed == null) {
        break missingId;
      }

      id = R.id.gun_age;
      TextView gunAge = ViewBindings.findChildViewById(rootView, id);
      if (gunAge == null) {
        break missingId;
      }

      id = R.id.now_count;
      TextView nowCount = ViewBindings.findChildViewById(rootView, id);
      if (nowCount == null) {
        break missingId;
      }

      id = R.id.now_shoot;
      TextView nowShoot = ViewBindings.findChildViewById(rootView, id);
      if (nowShoot == null) {
        break missingId;
      }

      id = R.id.now_train_time;
      TextView nowTrainTime = ViewBindings.findChildViewById(rootView, id);
      if (nowTrainTime == null) {
        break missingId;
      }

      id = R.id.question;
      ImageView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.title_1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title_2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, after the child checks, so a layout with another
      // root type fails only at this point.
      return new ViewHomeAtResultHeaderBinding((LinearLayout) rootView, abilityView, allCount,
          allGames, allShoot, allTrainTime, avgShootSpeed, gunAge, nowCount, nowShoot,
          nowTrainTime, question, title1, title2);
    }
    // id still holds the ID whose lookup broke out of the block. For example, if now_shoot and
    // question are both absent, the search stops at now_shoot and only that name appears in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
