/*
 * Turns one inflated layout into an object whose thirty-one public final fields point straight at
 * its child views, with a CoordinatorLayout as root. Callers either inflate the layout through one
 * of the inflate overloads, which hand the new tree to bind, or call bind on a tree they already
 * have. bind looks up every id in a fixed order and fails fast on the first absent one, so
 * construction is all-or-nothing. No field is ever reassigned and nothing is cached elsewhere. The
 * binding reflects the view tree only as it stood when bind ran, so views added or replaced later
 * are not seen.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;
import com.mirozo.app.widget.roundView.RoundTextView;

public final class ActivityCampaignDetailBinding implements ViewBinding {
  /**
   * Reached only through getRoot. It is typed as CoordinatorLayout because bind casts the supplied
   * root to that class.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout actionbarBack;

  @NonNull
  public final LinearLayout actionbarLayout;

  @NonNull
  public final LinearLayout actionbarMore;

  @NonNull
  public final TextView bottomApplyMsg;

  /**
   * Declared as plain View, so the lookup accepts whatever view class carries bottom_bg_view, and
   * no type check can fail for this one field.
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
   * Distinct from recyclerView below, because each is found by its own id: bottom_recyclerView and
   * recycler_view. Swapping the ids would bind the lists the wrong way round without any error.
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

  /**
   * Private, so the only caller is bind, which guarantees every argument is non-null before the
   * call. The parameter order must match the argument order in bind exactly. Because many
   * parameters share a type, a swap such as bottomOriginal with bottomPreferential would still
   * compile but bind the wrong views.
   */
  private ActivityCampaignDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout actionbarBack, @NonNull LinearLayout actionbarLayout,
      @NonNull LinearLayout actionbarMore, @NonNull TextView bottomApplyMsg,
      @NonNull View bottomBgView, @NonNull TextView bottomCampaignRemainTime,
      @NonNull TextView bottomCampaignState, @NonNull RoundTextView bottomCloseBtn,
      @NonNull TextView bottomCurNum, @NonNull ImageView bottomCurNumImg,
      @NonNull LinearLayout bottomCurNumLayout, @NonNull TextView bottomLimitNum,
      @NonNull ImageView bottomMemberImg1, @NonNull ImageView bottomMemberImg2,
      @NonNull RelativeLayout bottomMovingEmptyLayout, @NonNull LinearLayout bottomOrderLayout,
      @NonNull TextView bottomOriginal, @NonNull TextView bottomPreferential,
      @NonNull RoundTextView bottomPreferentialLabel, @NonNull TextView bottomProcessText,
      @NonNull RoundTextView bottomPromotionNum, @NonNull LinearLayout bottomPromotionNumLayout,
      @NonNull ProgressBar bottomPromotionProcess, @NonNull RecyclerView bottomRecyclerView,
      @NonNull RoundTextView bottomSureBtn, @NonNull TextView bottomUnit,
      @NonNull TextView bottomYearMonth, @NonNull ImageView offTimeEmptyBack,
      @NonNull LinearLayout offTimeEmptyLayout, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.actionbarLayout = actionbarLayout;
    this.actionbarMore = actionbarMore;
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
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCampaignDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument form with a null parent and false. The root then
    // has no container-derived layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCampaignDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own CoordinatorLayout
    // rather than parent, which keeps bind's cast valid. Passing parent still lets the inflater
    // build layout params for that container type.
    View root = inflater.inflate(R.layout.activity_campaign_detail, parent, false);
    // Passing true with a null parent fails at addView, so true is only valid together with a real
    // parent. The root is added before bind runs, so a missing view throws while the root is
    // already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on any existing tree, such as one inflated elsewhere, as long as every id below appears
   * among rootView's descendants. rootView itself must be a CoordinatorLayout, otherwise the cast
   * at the return throws ClassCastException after all lookups have succeeded.
   */
  @NonNull
  public static ActivityCampaignDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is assigned before each lookup so that, when a lookup breaks out, it still holds the id
      // that failed. The code after the block uses it to name the view.
      id = R.id.actionbar_back;
      // The local's declared type fixes the generic result type. A view with id actionbar_back
      // that is not a LinearLayout throws ClassCastException on this assignment instead of
      // reaching the missing-view path.
      LinearLayout actionbarBack = ViewBindings.findChildViewById(rootView, id);
      if (actionbarBack == null) {
        break missingId;
      }

      id = R.id.actionbar_layout;
      LinearLayout actionbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionbarLayout == null) {
        break missingId;
      }

      id = R.id.actionbar_more;
      LinearLayout actionbarMore = ViewBindings.findChildViewById(rootView, id);
      if (actionbarMore == null) {
        break missingId;
      }

      id = R.id.bottom_apply_msg;
      TextView bottomApplyMsg = ViewBindings.findChildViewById(rootView, id);
      if (bottomApplyMsg == null) {
        break missingId;
      }

      id = R.id.bottom_bg_view;
      // Typed View, so only absence can stop this lookup.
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

      id = R.id.bottom_recyclerView;
      // The id keeps the mixed-case name bottom_recyclerView, while the other list uses
      // recycler_view. A missing view here is reported under bottom_recyclerView.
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
      // Found independently of bottom_recyclerView, so both lists must be present for bind to
      // succeed.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      // Last check in the block. Reaching the return therefore means all thirty-one lookups found
      // a view.
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Only the root is cast here. Every other reference already has its declared type from the
      // lookup, and the arguments follow the constructor's parameter order.
      return new ActivityCampaignDetailBinding((CoordinatorLayout) rootView, actionbarBack,
          actionbarLayout, actionbarMore, bottomApplyMsg, bottomBgView, bottomCampaignRemainTime,
          bottomCampaignState, bottomCloseBtn, bottomCurNum, bottomCurNumImg, bottomCurNumLayout,
          bottomLimitNum, bottomMemberImg1, bottomMemberImg2, bottomMovingEmptyLayout,
          bottomOrderLayout, bottomOriginal, bottomPreferential, bottomPreferentialLabel,
          bottomProcessText, bottomPromotionNum, bottomPromotionNumLayout, bottomPromotionProcess,
          bottomRecyclerView, bottomSureBtn, bottomUnit, bottomYearMonth, offTimeEmptyBack,
          offTimeEmptyLayout, recyclerView, swipeRefreshLayout);
    }
    // getResourceName yields the full package:type/entry name. The lookups run in the order
    // written, so if bottom_unit and swipe_refresh_layout are both absent, only bottom_unit is
    // reported. After that is fixed, the next bind reports swipe_refresh_layout.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled with NullPointerException, so callers that want to recover must
    // catch that type. No partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
