/*
 * Holds typed references to the views of the activity_campaign_detail_new layout, so callers do
 * not repeat id lookups. A caller gets an instance from one of the inflate methods, which inflate
 * the layout and pass its root to bind, or calls bind directly on a root it already has. bind
 * looks up all thirty-four required child views by id in a fixed order and builds the binding only
 * when every one is found; otherwise it throws, naming the first absent id. After construction
 * every field is final, so one binding belongs to one inflated view tree and must be rebuilt if
 * that tree is inflated again.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.mirozo.app.R;
import com.mirozo.app.widget.roundView.RoundTextView;
import com.stx.xhb.xbanner.XBanner;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; the class is final
 * and its constructor private, so instances come only from bind.
 */
public final class ActivityCampaignDetailNewBinding implements ViewBinding {
  /**
   * The top-level view of the layout: the same object that was passed to bind, cast to
   * FrameLayout, and exposed only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field below is filled from the lookup in bind that shares its name, for example
   * R.id.bottom_cur_num_img for bottomCurNumImg; bind never builds a binding with any of them
   * null.
   */
  @NonNull
  public final LinearLayout actionbarBack;

  @NonNull
  public final LinearLayout actionbarMore;

  @NonNull
  public final AppBarLayout appbarLayout;

  /**
   * Declared as XBanner, so the view with id banner must be that class or a subclass, or the
   * assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final XBanner banner;

  @NonNull
  public final TextView bottomApplyMsg;

  /**
   * Declared as plain View, so callers get only View methods and must cast to use anything more
   * specific.
   */
  @NonNull
  public final View bottomBgView;

  @NonNull
  public final TextView bottomCampaignRemainTime;

  @NonNull
  public final TextView bottomCampaignState;

  @NonNull
  public final RoundTextView bottomCloseBtn;

  @NonNull
  public final TextView bottomCurNum;

  @NonNull
  public final ImageView bottomCurNumImg;

  @NonNull
  public final LinearLayout bottomCurNumLayout;

  @NonNull
  public final TextView bottomLimitNum;

  @NonNull
  public final ImageView bottomMemberImg1;

  @NonNull
  public final ImageView bottomMemberImg2;

  @NonNull
  public final RelativeLayout bottomMovingEmptyLayout;

  @NonNull
  public final LinearLayout bottomOrderLayout;

  @NonNull
  public final TextView bottomOriginal;

  @NonNull
  public final TextView bottomPreferential;

  @NonNull
  public final RoundTextView bottomPreferentialLabel;

  @NonNull
  public final TextView bottomProcessText;

  @NonNull
  public final RoundTextView bottomPromotionNum;

  @NonNull
  public final LinearLayout bottomPromotionNumLayout;

  @NonNull
  public final ProgressBar bottomPromotionProcess;

  /**
   * Bound to the id bottom_recyclerView, which is spelled in mixed case; it is a separate list
   * from recyclerView, which is bound to recycler_view.
   */
  @NonNull
  public final RecyclerView bottomRecyclerView;

  @NonNull
  public final RoundTextView bottomSureBtn;

  @NonNull
  public final TextView bottomUnit;

  @NonNull
  public final TextView bottomYearMonth;

  @NonNull
  public final ImageView offTimeEmptyBack;

  @NonNull
  public final LinearLayout offTimeEmptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  private ActivityCampaignDetailNewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout actionbarBack, @NonNull LinearLayout actionbarMore,
      @NonNull AppBarLayout appbarLayout, @NonNull XBanner banner,
      @NonNull TextView bottomApplyMsg, @NonNull View bottomBgView,
      @NonNull TextView bottomCampaignRemainTime, @NonNull TextView bottomCampaignState,
      @NonNull RoundTextView bottomCloseBtn, @NonNull TextView bottomCurNum,
      @NonNull ImageView bottomCurNumImg, @NonNull LinearLayout bottomCurNumLayout,
      @NonNull TextView bottomLimitNum, @NonNull ImageView bottomMemberImg1,
      @NonNull ImageView bottomMemberImg2, @NonNull RelativeLayout bottomMovingEmptyLayout,
      @NonNull LinearLayout bottomOrderLayout, @NonNull TextView bottomOriginal,
      @NonNull TextView bottomPreferential, @NonNull RoundTextView bottomPreferentialLabel,
      @NonNull TextView bottomProcessText, @NonNull RoundTextView bottomPromotionNum,
      @NonNull LinearLayout bottomPromotionNumLayout, @NonNull ProgressBar bottomPromotionProcess,
      @NonNull RecyclerView bottomRecyclerView, @NonNull RoundTextView bottomSureBtn,
      @NonNull TextView bottomUnit, @NonNull TextView bottomYearMonth,
      @NonNull ImageView offTimeEmptyBack, @NonNull LinearLayout offTimeEmptyLayout,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull Toolbar toolbar, @NonNull CollapsingToolbarLayout toolbarLayout) {
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.actionbarMore = actionbarMore;
    this.appbarLayout = appbarLayout;
    this.banner = banner;
    this.bottomApplyMsg = bottomApplyMsg;
    this.bottomBgView = bottomBgView;
    this.bottomCampaignRemainTime = bottomCampaignRemainTime;
    this.bottomCampaignState = bottomCampaignState;
    this.bottomCloseBtn = bottomCloseBtn;
    this.bottomCurNum = bottomCurNum;
    this.bottomCurNumImg = bottomCurNumImg;
    this.bottomCurNumLayout = bottomCurNumLayout;
    this.bottomLimitNum = bottomLimitNum;
    this.bottomMemberImg1 = bottomMemberImg1;
    this.bottomMemberImg2 = bottomMemberImg2;
    this.bottomMovingEmptyLayout = bottomMovingEmptyLayout;
    this.bottomOrderLayout = bottomOrderLayout;
    this.bottomOriginal = bottomOriginal;
    this.bottomPreferential = bottomPreferential;
    this.bottomPreferentialLabel = bottomPreferentialLabel;
    this.bottomProcessText = bottomProcessText;
    this.bottomPromotionNum = bottomPromotionNum;
    this.bottomPromotionNumLayout = bottomPromotionNumLayout;
    this.bottomPromotionProcess = bottomPromotionProcess;
    this.bottomRecyclerView = bottomRecyclerView;
    this.bottomSureBtn = bottomSureBtn;
    this.bottomUnit = bottomUnit;
    this.bottomYearMonth = bottomYearMonth;
    this.offTimeEmptyBack = offTimeEmptyBack;
    this.offTimeEmptyLayout = offTimeEmptyLayout;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the stored root rather than a new view, so repeated calls give the same object.
    return rootView;
  }

  @NonNull
  public static ActivityCampaignDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root element are not turned into LayoutParams,
    // and the returned tree is detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCampaignDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attach, so the inflater returns the layout's own root rather than
    // parent; parent is still passed so the root's layout attributes are turned into LayoutParams
    // of the parent's type.
    View root = inflater.inflate(R.layout.activity_campaign_detail_new, parent, false);
    // With attachToParent true, parent must be non-null, because the addView call below
    // dereferences it.
    if (attachToParent) {
      // Adding the view after inflation gives the same tree as inflating with attach set, while
      // root still refers to the inflated view that bind needs.
      parent.addView(root);
    }
    // bind can still throw here if the inflated layout lacks any required id.
    return bind(root);
  }

  @NonNull
  public static ActivityCampaignDetailNewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id, which is reported below.
    int id;
    // The block ends with a return, so control can never run off its end; the code after the block
    // is reached only through a break.
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id that failed; if
      // bottom_bg_view is absent, id equals R.id.bottom_bg_view when the block exits, and the
      // later lookups never run.
      id = R.id.actionbar_back;
      // findChildViewById returns null when no view with this id exists under rootView; the
      // declared local type acts as a cast, so a view of another class throws ClassCastException
      // here instead of producing null.
      LinearLayout actionbarBack = ViewBindings.findChildViewById(rootView, id);
      if (actionbarBack == null) {
        break missingId;
      }

      // Lookups follow the field order, which is alphabetical by field name; when several ids are
      // absent, only the first one in this order is reported, so reordering the lookups changes
      // which id the message names.
      id = R.id.actionbar_more;
      LinearLayout actionbarMore = ViewBindings.findChildViewById(rootView, id);
      if (actionbarMore == null) {
        break missingId;
      }

      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.banner;
      XBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bottom_apply_msg;
      TextView bottomApplyMsg = ViewBindings.findChildViewById(rootView, id);
      if (bottomApplyMsg == null) {
        break missingId;
      }

      id = R.id.bottom_bg_view;
      View bottomBgView = ViewBindings.findChildViewById(rootView, id);
      if (bottomBgView == null) {
        break missingId;
      }

      id = R.id.bottom_campaign_remain_time;
      TextView bottomCampaignRemainTime = ViewBindings.findChildViewById(rootView, id);
      if (bottomCampaignRemainTime == null) {
        break missingId;
      }

      id = R.id.bottom_campaign_state;
      TextView bottomCampaignState = ViewBindings.findChildViewById(rootView, id);
      if (bottomCampaignState == null) {
        break missingId;
      }

      id = R.id.bottom_close_btn;
      RoundTextView bottomCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (bottomCloseBtn == null) {
        break missingId;
      }

      id = R.id.bottom_cur_num;
      TextView bottomCurNum = ViewBindings.findChildViewById(rootView, id);
      if (bottomCurNum == null) {
        break missingId;
      }

      id = R.id.bottom_cur_num_img;
      ImageView bottomCurNumImg = ViewBindings.findChildViewById(rootView, id);
      if (bottomCurNumImg == null) {
        break missingId;
      }

      id = R.id.bottom_cur_num_layout;
      LinearLayout bottomCurNumLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomCurNumLayout == null) {
        break missingId;
      }

      id = R.id.bottom_limit_num;
      TextView bottomLimitNum = ViewBindings.findChildViewById(rootView, id);
      if (bottomLimitNum == null) {
        break missingId;
      }

      id = R.id.bottom_member_img1;
      ImageView bottomMemberImg1 = ViewBindings.findChildViewById(rootView, id);
      if (bottomMemberImg1 == null) {
        break missingId;
      }

      id = R.id.bottom_member_img2;
      ImageView bottomMemberImg2 = ViewBindings.findChildViewById(rootView, id);
      if (bottomMemberImg2 == null) {
        break missingId;
      }

      id = R.id.bottom_moving_empty_layout;
      RelativeLayout bottomMovingEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomMovingEmptyLayout == null) {
        break missingId;
      }

      id = R.id.bottom_order_layout;
      LinearLayout bottomOrderLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomOrderLayout == null) {
        break missingId;
      }

      id = R.id.bottom_original;
      TextView bottomOriginal = ViewBindings.findChildViewById(rootView, id);
      if (bottomOriginal == null) {
        break missingId;
      }

      id = R.id.bottom_preferential;
      TextView bottomPreferential = ViewBindings.findChildViewById(rootView, id);
      if (bottomPreferential == null) {
        break missingId;
      }

      id = R.id.bottom_preferential_label;
      RoundTextView bottomPreferentialLabel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPreferentialLabel == null) {
        break missingId;
      }

      id = R.id.bottom_process_text;
      TextView bottomProcessText = ViewBindings.findChildViewById(rootView, id);
      if (bottomProcessText == null) {
        break missingId;
      }

      id = R.id.bottom_promotion_num;
      RoundTextView bottomPromotionNum = ViewBindings.findChildViewById(rootView, id);
      if (bottomPromotionNum == null) {
        break missingId;
      }

      id = R.id.bottom_promotion_num_layout;
      LinearLayout bottomPromotionNumLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomPromotionNumLayout == null) {
        break missingId;
      }

      id = R.id.bottom_promotion_process;
      ProgressBar bottomPromotionProcess = ViewBindings.findChildViewById(rootView, id);
      if (bottomPromotionProcess == null) {
        break missingId;
      }

      // The id is bottom_recyclerView, not bottom_recycler_view; this lookup must use that exact
      // spelling to find the view.
      id = R.id.bottom_recyclerView;
      RecyclerView bottomRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bottomRecyclerView == null) {
        break missingId;
      }

      id = R.id.bottom_sure_btn;
      RoundTextView bottomSureBtn = ViewBindings.findChildViewById(rootView, id);
      if (bottomSureBtn == null) {
        break missingId;
      }

      id = R.id.bottom_unit;
      TextView bottomUnit = ViewBindings.findChildViewById(rootView, id);
      if (bottomUnit == null) {
        break missingId;
      }

      id = R.id.bottom_year_month;
      TextView bottomYearMonth = ViewBindings.findChildViewById(rootView, id);
      if (bottomYearMonth == null) {
        break missingId;
      }

      id = R.id.off_time_empty_back;
      ImageView offTimeEmptyBack = ViewBindings.findChildViewById(rootView, id);
      if (offTimeEmptyBack == null) {
        break missingId;
      }

      id = R.id.off_time_empty_layout;
      LinearLayout offTimeEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (offTimeEmptyLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // The cast requires the top-level element of the layout to be a FrameLayout; any other root
      // throws ClassCastException here even after every child was found. Arguments must stay in
      // the order of the constructor's parameters; many of them share a type, so a swapped pair
      // still compiles but binds the wrong views.
      return new ActivityCampaignDetailNewBinding((FrameLayout) rootView, actionbarBack,
          actionbarMore, appbarLayout, banner, bottomApplyMsg, bottomBgView,
          bottomCampaignRemainTime, bottomCampaignState, bottomCloseBtn, bottomCurNum,
          bottomCurNumImg, bottomCurNumLayout, bottomLimitNum, bottomMemberImg1, bottomMemberImg2,
          bottomMovingEmptyLayout, bottomOrderLayout, bottomOriginal, bottomPreferential,
          bottomPreferentialLabel, bottomProcessText, bottomPromotionNum, bottomPromotionNumLayout,
          bottomPromotionProcess, bottomRecyclerView, bottomSureBtn, bottomUnit, bottomYearMonth,
          offTimeEmptyBack, offTimeEmptyLayout, recyclerView, swipeRefreshLayout, toolbar,
          toolbarLayout);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message
    // can be read; it throws Resources.NotFoundException if the id is not among the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a partially built binding; with the toolbar
    // absent, for example, the message ends with id/toolbar.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
