/*
 * Binds a layout whose root is a LinearLayout and which holds an AppBarLayout with a
 * CollapsingToolbarLayout, action bar views, an AbilityView, a custom TabLayout inside a
 * FrameLayout, a ViewPager and a set of text and image views. Callers get an instance only from
 * inflate or bind, and every field is then a non-null child found under that root. Both inflate
 * overloads delegate to bind, which looks up the 23 children in alphabetical order of their IDs
 * and stops at the first one absent, naming it in a NullPointerException.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.mirozo.app.R;
import com.mirozo.app.widget.CustomTabLayout.TabLayout;
import com.mirozo.app.widget.statisticalView.capacity.AbilityView;

public final class ActivityTargetAnalyzeAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AbilityView abilityView;

  @NonNull
  public final ImageView actionbarBack;

  /**
   * Typed as FrameLayout in this layout; ActivityTeamHomeBinding binds the same actionbar_layout
   * ID as a LinearLayout, so the field type follows each layout file rather than the ID.
   */
  @NonNull
  public final FrameLayout actionbarLayout;

  /**
   * A LinearLayout container here, whereas ActivityTeamHomeBinding binds actionbar_right as an
   * ImageView.
   */
  @NonNull
  public final LinearLayout actionbarRight;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final TextView allCount;

  @NonNull
  public final TextView allGames;

  @NonNull
  public final TextView allShoot;

  @NonNull
  public final TextView allTrainTime;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final TextView avgShootSpeed;

  @NonNull
  public final TextView gunAge;

  @NonNull
  public final ImageView joinVip;

  @NonNull
  public final TextView nowCount;

  @NonNull
  public final TextView nowGame;

  @NonNull
  public final TextView nowShoot;

  @NonNull
  public final TextView nowTrainTime;

  @NonNull
  public final ImageView question;

  /**
   * Typed as the app's own widget TabLayout, not the Material one, so code expecting the Material
   * class cannot take this field.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final FrameLayout tabLayoutOut;

  @NonNull
  public final TextView title1;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final ViewPager viewPager;

  private ActivityTargetAnalyzeAllBinding(@NonNull LinearLayout rootView,
      @NonNull AbilityView abilityView, @NonNull ImageView actionbarBack,
      @NonNull FrameLayout actionbarLayout, @NonNull LinearLayout actionbarRight,
      @NonNull TextView actionbarTitle, @NonNull TextView allCount, @NonNull TextView allGames,
      @NonNull TextView allShoot, @NonNull TextView allTrainTime, @NonNull AppBarLayout appbarLayout,
      @NonNull TextView avgShootSpeed, @NonNull TextView gunAge, @NonNull ImageView joinVip,
      @NonNull TextView nowCount, @NonNull TextView nowGame, @NonNull TextView nowShoot,
      @NonNull TextView nowTrainTime, @NonNull ImageView question, @NonNull TabLayout tabLayout,
      @NonNull FrameLayout tabLayoutOut, @NonNull TextView title1,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.abilityView = abilityView;
    this.actionbarBack = actionbarBack;
    this.actionbarLayout = actionbarLayout;
    this.actionbarRight = actionbarRight;
    this.actionbarTitle = actionbarTitle;
    this.allCount = allCount;
    this.allGames = allGames;
    this.allShoot = allShoot;
    this.allTrainTime = allTrainTime;
    this.appbarLayout = appbarLayout;
    this.avgShootSpeed = avgShootSpeed;
    this.gunAge = gunAge;
    this.joinVip = joinVip;
    this.nowCount = nowCount;
    this.nowGame = nowGame;
    this.nowShoot = nowShoot;
    this.nowTrainTime = nowTrainTime;
    this.question = question;
    this.tabLayout = tabLayout;
    this.tabLayoutOut = tabLayoutOut;
    this.title1 = title1;
    this.toolbarLayout = toolbarLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTargetAnalyzeAllBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout parameters and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTargetAnalyzeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed over only for layout parameters; attaching is left to the next step,
    // which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_target_analyze_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing child throws with the root already added to
    // the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTargetAnalyzeAllBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single failure exit: any null lookup breaks to the code after it
    // while id still holds the ID just tried.
    missingId: {
      id = R.id.ability_view;
      AbilityView abilityView = ViewBindings.findChildViewById(rootView, id);
      if (abilityView == null) {
        break missingId;
      }

      id = R.id.actionbar_back;
      ImageView actionbarBack = ViewBindings.findChildViewById(rootView, id);
      if (actionbarBack == null) {
        break missingId;
      }

      id = R.id.actionbar_layout;
      FrameLayout actionbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionbarLayout == null) {
        break missingId;
      }

      id = R.id.actionbar_right;
      LinearLayout actionbarRight = ViewBindings.findChildViewById(rootView, id);
      if (actionbarRight == null) {
        break missingId;
      }

      id = R.id.actionbar_title;
      TextView actionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionbarTitle == null) {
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

      // appbar_layout sorts after all_train_time, so the lookup order follows ID names, not the
      // view hierarchy.
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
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

      // Every child is mandatory: a layout variant without join_vip, for instance, cannot be bound
      // here and throws once the lookups reach it.
      id = R.id.join_vip;
      ImageView joinVip = ViewBindings.findChildViewById(rootView, id);
      if (joinVip == null) {
        break missingId;
      }

      id = R.id.now_count;
      TextView nowCount = ViewBindings.findChildViewById(rootView, id);
      if (nowCount == null) {
        break missingId;
      }

      id = R.id.now_game;
      TextView nowGame = ViewBindings.findChildViewById(rootView, id);
      if (nowGame == null) {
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

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout_out;
      FrameLayout tabLayoutOut = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutOut == null) {
        break missingId;
      }

      id = R.id.title_1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // view_pager is also an ID in other layouts; the search is limited to children of this root,
      // so only this layout's pager can match.
      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type fails here with ClassCastException,
      // after all lookups have already succeeded.
      return new ActivityTargetAnalyzeAllBinding((LinearLayout) rootView, abilityView, actionbarBack,
          actionbarLayout, actionbarRight, actionbarTitle, allCount, allGames, allShoot, allTrainTime,
          appbarLayout, avgShootSpeed, gunAge, joinVip, nowCount, nowGame, nowShoot, nowTrainTime,
          question, tabLayout, tabLayoutOut, title1, toolbarLayout, viewPager);
    }
    // Example: if every view up to tab_layout_out exists but title_1 is absent, id is R.id.title_1
    // and the message ends with its resource name in package:id/title_1 form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
