/*
 * Resolves the activity_ar_target_result_analyze layout into one object with a typed field for
 * each of twenty-nine ID-bearing children. These range from plain TextView and ImageView to the
 * app's statistical views, a RecyclerView and a SwipeRefreshLayout. Both inflate methods inflate
 * the layout without attaching it through the inflater and pass its root to bind. bind searches
 * the hierarchy in a fixed order and builds the instance only after every lookup succeeds. A
 * single absent ID aborts binding with a NullPointerException that names it, and each call returns
 * a fresh instance.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;
import com.mirozo.app.widget.roundView.RoundLinearLayout;
import com.mirozo.app.widget.statisticalView.capacity.AbilityView;
import com.mirozo.app.widget.statisticalView.line.ChartLineView;
import com.mirozo.app.widget.statisticalView.percentage.PercentageView;
import com.mirozo.app.widget.statisticalView.sector.SectorView;

/**
 * A view binding for {@link LinearLayout} views which supports easy access to the child views.
 * <p>
 * Each field corresponds to a single view in the XML layout file.
 */
public final class ActivityArTargetResultAnalyzeBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind gets it by casting its own argument to
   * LinearLayout, so it is always the same object bind was given.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * AbilityView, ChartLineView, PercentageView, SectorView and RoundLinearLayout are app classes.
   * Each field's declared type is enforced when bind assigns the lookup result, so a view of
   * another class under the matching ID throws ClassCastException there, not the missing-ID error.
   */
  @NonNull
  public final AbilityView abilityView;

  @NonNull
  public final ImageView actionbarBack;

  @NonNull
  public final FrameLayout actionbarLayout;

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
  public final TextView avgShootSpeed;

  @NonNull
  public final ChartLineView charLineView;

  @NonNull
  public final TextView gunAge;

  @NonNull
  public final ImageView joinVip;

  @NonNull
  public final TextView nowCount;

  @NonNull
  public final TextView nowShoot;

  @NonNull
  public final TextView nowTrainTime;

  @NonNull
  public final PercentageView percentageView;

  @NonNull
  public final ImageView question;

  @NonNull
  public final SectorView sectorView;

  @NonNull
  public final RoundLinearLayout selectLayout;

  @NonNull
  public final TextView selectTextView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView title3;

  @NonNull
  public final RoundLinearLayout trainSelectLayout;

  @NonNull
  public final TextView trainSelectTextView;

  /**
   * Every field is only a reference: binding neither configures the SwipeRefreshLayout nor sets an
   * adapter or layout manager on this RecyclerView, so the holder of the binding must set both up
   * before the list shows anything.
   */
  @NonNull
  public final RecyclerView trainTimeRecycler;

  @NonNull
  public final TextView trainTimeTitle;

  /**
   * Private, so bind is the only caller and every argument has already passed its null check; the
   * thirty parameters, root first, follow the same order as the fields and the lookups.
   */
  private ActivityArTargetResultAnalyzeBinding(@NonNull LinearLayout rootView,
      @NonNull AbilityView abilityView, @NonNull ImageView actionbarBack,
      @NonNull FrameLayout actionbarLayout, @NonNull LinearLayout actionbarRight,
      @NonNull TextView actionbarTitle, @NonNull TextView allCount, @NonNull TextView allGames,
      @NonNull TextView allShoot, @NonNull TextView allTrainTime, @NonNull TextView avgShootSpeed,
      @NonNull ChartLineView charLineView, @NonNull TextView gunAge, @NonNull ImageView joinVip,
      @NonNull TextView nowCount, @NonNull TextView nowShoot, @NonNull TextView nowTrainTime,
      @NonNull PercentageView percentageView, @NonNull ImageView question,
      @NonNull SectorView sectorView, @NonNull RoundLinearLayout selectLayout,
      @NonNull TextView selectTextView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView title1, @NonNull TextView title2, @NonNull TextView title3,
      @NonNull RoundLinearLayout trainSelectLayout, @NonNull TextView trainSelectTextView,
      @NonNull RecyclerView trainTimeRecycler, @NonNull TextView trainTimeTitle) {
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
    this.avgShootSpeed = avgShootSpeed;
    this.charLineView = charLineView;
    this.gunAge = gunAge;
    this.joinVip = joinVip;
    this.nowCount = nowCount;
    this.nowShoot = nowShoot;
    this.nowTrainTime = nowTrainTime;
    this.percentageView = percentageView;
    this.question = question;
    this.sectorView = sectorView;
    this.selectLayout = selectLayout;
    this.selectTextView = selectTextView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.title1 = title1;
    this.title2 = title2;
    this.title3 = title3;
    this.trainSelectLayout = trainSelectLayout;
    this.trainSelectTextView = trainSelectTextView;
    this.trainTimeRecycler = trainTimeRecycler;
    this.trainTimeTitle = trainTimeTitle;
  }

  /**
   * Returns the root LinearLayout itself, the hierarchy that contains every child field.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the root comes back detached, and its layout size
   * attributes are not turned into layout params because there is no parent to produce them.
   */
  @NonNull
  public static ActivityArTargetResultAnalyzeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because the attach step calls
   * parent.addView without a check; when it is false, parent only supplies layout params.
   */
  @NonNull
  public static ActivityArTargetResultAnalyzeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's own root; with true it
    // would return parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_ar_target_result_analyze, parent, false);
    // Attaching by hand here matches what inflating with attachment would do, while keeping the
    // root reference that bind needs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order matters only in deciding which ID is reported when several are missing; in
   * every case the method either returns a binding with all twenty-nine fields set or throws.
   */
  @NonNull
  public static ActivityArTargetResultAnalyzeBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    // Breaking out of the block skips the constructor call and falls through to the error path
    // with id still set. Example: if every view through question is found but sector_view is
    // absent, eighteen lookups succeed, id equals R.id.sector_view at the break, and the message
    // names sector_view.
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

      id = R.id.avg_shoot_speed;
      TextView avgShootSpeed = ViewBindings.findChildViewById(rootView, id);
      if (avgShootSpeed == null) {
        break missingId;
      }

      id = R.id.char_line_view;
      ChartLineView charLineView = ViewBindings.findChildViewById(rootView, id);
      if (charLineView == null) {
        break missingId;
      }

      id = R.id.gun_age;
      TextView gunAge = ViewBindings.findChildViewById(rootView, id);
      if (gunAge == null) {
        break missingId;
      }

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

      id = R.id.percentage_view;
      PercentageView percentageView = ViewBindings.findChildViewById(rootView, id);
      if (percentageView == null) {
        break missingId;
      }

      id = R.id.question;
      ImageView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.sector_view;
      SectorView sectorView = ViewBindings.findChildViewById(rootView, id);
      if (sectorView == null) {
        break missingId;
      }

      id = R.id.select_layout;
      RoundLinearLayout selectLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectLayout == null) {
        break missingId;
      }

      id = R.id.select_text_view;
      TextView selectTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectTextView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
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

      id = R.id.title_3;
      TextView title3 = ViewBindings.findChildViewById(rootView, id);
      if (title3 == null) {
        break missingId;
      }

      id = R.id.train_select_layout;
      RoundLinearLayout trainSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (trainSelectLayout == null) {
        break missingId;
      }

      id = R.id.train_select_text_view;
      TextView trainSelectTextView = ViewBindings.findChildViewById(rootView, id);
      if (trainSelectTextView == null) {
        break missingId;
      }

      id = R.id.train_time_recycler;
      RecyclerView trainTimeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (trainTimeRecycler == null) {
        break missingId;
      }

      id = R.id.train_time_title;
      TextView trainTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (trainTimeTitle == null) {
        break missingId;
      }

      // Reached only after all twenty-nine children were found. The LinearLayout cast comes last,
      // so a root of another type fails with ClassCastException only after the full search, never
      // with the missing-ID message.
      return new ActivityArTargetResultAnalyzeBinding((LinearLayout) rootView, abilityView,
          actionbarBack, actionbarLayout, actionbarRight, actionbarTitle, allCount, allGames,
          allShoot, allTrainTime, avgShootSpeed, charLineView, gunAge, joinVip, nowCount, nowShoot,
          nowTrainTime, percentageView, question, sectorView, selectLayout, selectTextView,
          swipeRefreshLayout, title1, title2, title3, trainSelectLayout, trainSelectTextView,
          trainTimeRecycler, trainTimeTitle);
    }
    // id holds the lookup that broke the block, and getResourceName turns it into
    // package:type/entry text, which says more in a crash report than the integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise on bind and on both inflate
    // methods, which return bind's result unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
