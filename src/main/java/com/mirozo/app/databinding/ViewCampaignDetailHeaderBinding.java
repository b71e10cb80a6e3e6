/*
 * Holds typed references to every child view of the view_campaign_detail_header layout, so callers
 * read fields instead of looking views up by ID themselves. Both inflate overloads end in bind,
 * which resolves sixty child IDs beneath the root. Only when every one of them is found does bind
 * call the private constructor, which stores them in final fields. A binding therefore either
 * exists with every field set or is never created, and a missing ID raises a NullPointerException
 * naming that ID. The class has no static state, so each inflate or bind call yields a fresh
 * object tied to one view tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;
import com.mirozo.app.widget.RatingBar;
import com.mirozo.app.widget.roundView.RoundButton;
import com.mirozo.app.widget.roundView.RoundFrameLayout;
import com.mirozo.app.widget.roundView.RoundLinearLayout;
import com.mirozo.app.widget.roundView.RoundTextView;
import com.mirozo.app.widget.roundView.ShapeImageView;
import com.stx.xhb.xbanner.XBanner;

/**
 * Implementing ViewBinding lets generic code reach the inflated tree through getRoot without
 * knowing this concrete type; the class is final, and its only constructor is private, so bind is
 * the single way to obtain an instance.
 */
public final class ViewCampaignDetailHeaderBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot; its static type is LinearLayout
   * because bind casts the view it receives to LinearLayout before passing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * XBanner comes from the com.stx.xhb.xbanner library rather than the platform, so its API is
   * that library's, and bind fails with a ClassCastException if the view with ID banner is of
   * another class.
   */
  @NonNull
  public final XBanner banner;

  @NonNull
  public final RoundTextView callBtn;

  @NonNull
  public final TextView campaignCommentCount;

  @NonNull
  public final TextView campaignDate;

  @NonNull
  public final TextView campaignDetail;

  @NonNull
  public final TextView campaignLocate;

  @NonNull
  public final TextView campaignPoint;

  @NonNull
  public final TextView campaignRule;

  @NonNull
  public final TextView campaignSellCount;

  @NonNull
  public final TextView campaignTime;

  @NonNull
  public final TextView campaignTitle;

  @NonNull
  public final TextView clubAddr;

  @NonNull
  public final LinearLayout clubContact;

  /**
   * The imported ShapeImageView type is in the app's roundView widget package, not an
   * android.widget class, so only methods of that custom view are available through this field.
   */
  @NonNull
  public final ShapeImageView clubImg;

  @NonNull
  public final LinearLayout clubLocate;

  @NonNull
  public final TextView clubName;

  @NonNull
  public final LinearLayout clubPhone;

  @NonNull
  public final TextView clubPoint;

  /**
   * This RatingBar is the app's own com.mirozo.app.widget.RatingBar, imported in place of
   * the platform class of the same simple name; it is bound to club_rating_bar and is a separate
   * instance from the ratingBar field.
   */
  @NonNull
  public final RatingBar clubRatingBar;

  @NonNull
  public final RoundLinearLayout collectBtn;

  @NonNull
  public final ImageView collectImg;

  @NonNull
  public final ImageView descriptionMore;

  @NonNull
  public final TextView headerApplyMsg;

  /**
   * Bound to header_campaign_buy; its type is the custom RoundButton, so assigning a plain Button
   * in the layout under that ID would make bind throw a ClassCastException at its lookup.
   */
  @NonNull
  public final RoundButton headerCampaignBuy;

  @NonNull
  public final TextView headerCampaignRemainTime;

  @NonNull
  public final TextView headerCampaignState;

  @NonNull
  public final TextView headerContinueDay;

  /**
   * Each day option in the header is bound as three fields: a RoundLinearLayout container whose ID
   * ends in _layout, a TextView with the bare name, and a TextView whose ID ends in _price;
   * continue_day, last_day, more_day, today and tomorrow all follow this pattern.
   */
  @NonNull
  public final RoundLinearLayout headerContinueDayLayout;

  @NonNull
  public final TextView headerContinueDayPrice;

  @NonNull
  public final TextView headerCurNum;

  @NonNull
  public final ImageView headerCurNumImg;

  @NonNull
  public final LinearLayout headerCurNumLayout;

  @NonNull
  public final TextView headerLastDay;

  @NonNull
  public final RoundLinearLayout headerLastDayLayout;

  @NonNull
  public final TextView headerLastDayPrice;

  @NonNull
  public final TextView headerLimitNum;

  /**
   * The two member images are separate fields bound to header_member_img1 and header_member_img2;
   * the layout must declare both IDs, because bind treats each as required.
   */
  @NonNull
  public final ImageView headerMemberImg1;

  @NonNull
  public final ImageView headerMemberImg2;

  @NonNull
  public final TextView headerMoreDay;

  /**
   * Unlike the other more_day views, this one is a RoundFrameLayout despite its img suffix, so
   * code that loads an image must target a child of it rather than call ImageView methods on it.
   */
  @NonNull
  public final RoundFrameLayout headerMoreDayImg;

  @NonNull
  public final RoundLinearLayout headerMoreDayLayout;

  @NonNull
  public final TextView headerMoreDayPrice;

  /**
   * Bound to header_moving_empty_layout as a RelativeLayout; like every other field it is
   * non-null, so code toggling its visibility needs no null check.
   */
  @NonNull
  public final RelativeLayout headerMovingEmptyLayout;

  @NonNull
  public final TextView headerOriginal;

  @NonNull
  public final TextView headerPreferential;

  @NonNull
  public final RoundTextView headerPreferentialLabel;

  @NonNull
  public final TextView headerProcessText;

  @NonNull
  public final RoundTextView headerPromotionNum;

  @NonNull
  public final LinearLayout headerPromotionNumLayout;

  /**
   * A platform ProgressBar bound to header_promotion_process; range and progress values are
   * whatever callers set through the standard ProgressBar API, as nothing here initialises them.
   */
  @NonNull
  public final ProgressBar headerPromotionProcess;

  @NonNull
  public final TextView headerToday;

  @NonNull
  public final RoundLinearLayout headerTodayLayout;

  @NonNull
  public final TextView headerTodayPrice;

  @NonNull
  public final TextView headerTomorrow;

  @NonNull
  public final RoundLinearLayout headerTomorrowLayout;

  @NonNull
  public final TextView headerTomorrowPrice;

  @NonNull
  public final TextView headerUnit;

  @NonNull
  public final TextView otherCampaign;

  /**
   * Second instance of the app's custom RatingBar, bound to rating_bar; keep it apart from
   * clubRatingBar when changing either ID, because bind looks them up independently.
   */
  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RoundLinearLayout shareBtn;

  /**
   * Private, so instances come only from bind, which guarantees every argument was found before
   * this runs; the parameter order must match the argument order in bind's return statement
   * exactly, as many arguments share the same type and a swap would compile silently.
   */
  private ViewCampaignDetailHeaderBinding(@NonNull LinearLayout rootView, @NonNull XBanner banner,
      @NonNull RoundTextView callBtn, @NonNull TextView campaignCommentCount,
      @NonNull TextView campaignDate, @NonNull TextView campaignDetail,
      @NonNull TextView campaignLocate, @NonNull TextView campaignPoint,
      @NonNull TextView campaignRule, @NonNull TextView campaignSellCount,
      @NonNull TextView campaignTime, @NonNull TextView campaignTitle, @NonNull TextView clubAddr,
      @NonNull LinearLayout clubContact, @NonNull ShapeImageView clubImg,
      @NonNull LinearLayout clubLocate, @NonNull TextView clubName, @NonNull LinearLayout clubPhone,
      @NonNull TextView clubPoint, @NonNull RatingBar clubRatingBar,
      @NonNull RoundLinearLayout collectBtn, @NonNull ImageView collectImg,
      @NonNull ImageView descriptionMore, @NonNull TextView headerApplyMsg,
      @NonNull RoundButton headerCampaignBuy, @NonNull TextView headerCampaignRemainTime,
      @NonNull TextView headerCampaignState, @NonNull TextView headerContinueDay,
      @NonNull RoundLinearLayout headerContinueDayLayout,
      @NonNull TextView headerContinueDayPrice, @NonNull TextView headerCurNum,
      @NonNull ImageView headerCurNumImg, @NonNull LinearLayout headerCurNumLayout,
      @NonNull TextView headerLastDay, @NonNull RoundLinearLayout headerLastDayLayout,
      @NonNull TextView headerLastDayPrice, @NonNull TextView headerLimitNum,
      @NonNull ImageView headerMemberImg1, @NonNull ImageView headerMemberImg2,
      @NonNull TextView headerMoreDay, @NonNull RoundFrameLayout headerMoreDayImg,
      @NonNull RoundLinearLayout headerMoreDayLayout, @NonNull TextView headerMoreDayPrice,
      @NonNull RelativeLayout headerMovingEmptyLayout, @NonNull TextView headerOriginal,
      @NonNull TextView headerPreferential, @NonNull RoundTextView headerPreferentialLabel,
      @NonNull TextView headerProcessText, @NonNull RoundTextView headerPromotionNum,
      @NonNull LinearLayout headerPromotionNumLayout, @NonNull ProgressBar headerPromotionProcess,
      @NonNull TextView headerToday, @NonNull RoundLinearLayout headerTodayLayout,
      @NonNull TextView headerTodayPrice, @NonNull TextView headerTomorrow,
      @NonNull RoundLinearLayout headerTomorrowLayout, @NonNull TextView headerTomorrowPrice,
      @NonNull TextView headerUnit, @NonNull TextView otherCampaign, @NonNull RatingBar ratingBar,
      @NonNull RoundLinearLayout shareBtn) {
    // Each argument is copied into its final field of the same name; since the fields are final,
    // the binding never points at a different view after construction.
    this.rootView = rootView;
    this.banner = banner;
    this.callBtn = callBtn;
    this.campaignCommentCount = campaignCommentCount;
    this.campaignDate = campaignDate;
    this.campaignDetail = campaignDetail;
    this.campaignLocate = campaignLocate;
    this.campaignPoint = campaignPoint;
    this.campaignRule = campaignRule;
    this.campaignSellCount = campaignSellCount;
    this.campaignTime = campaignTime;
    this.campaignTitle = campaignTitle;
    this.clubAddr = clubAddr;
    this.clubContact = clubContact;
    this.clubImg = clubImg;
    this.clubLocate = clubLocate;
    this.clubName = clubName;
    this.clubPhone = clubPhone;
    this.clubPoint = clubPoint;
    this.clubRatingBar = clubRatingBar;
    this.collectBtn = collectBtn;
    this.collectImg = collectImg;
    this.descriptionMore = descriptionMore;
    this.headerApplyMsg = headerApplyMsg;
    this.headerCampaignBuy = headerCampaignBuy;
    this.headerCampaignRemainTime = headerCampaignRemainTime;
    this.headerCampaignState = headerCampaignState;
    this.headerContinueDay = headerContinueDay;
    this.headerContinueDayLayout = headerContinueDayLayout;
    this.headerContinueDayPrice = headerContinueDayPrice;
    this.headerCurNum = headerCurNum;
    this.headerCurNumImg = headerCurNumImg;
    this.headerCurNumLayout = headerCurNumLayout;
    this.headerLastDay = headerLastDay;
    this.headerLastDayLayout = headerLastDayLayout;
    this.headerLastDayPrice = headerLastDayPrice;
    this.headerLimitNum = headerLimitNum;
    this.headerMemberImg1 = headerMemberImg1;
    this.headerMemberImg2 = headerMemberImg2;
    this.headerMoreDay = headerMoreDay;
    this.headerMoreDayImg = headerMoreDayImg;
    this.headerMoreDayLayout = headerMoreDayLayout;
    this.headerMoreDayPrice = headerMoreDayPrice;
    this.headerMovingEmptyLayout = headerMovingEmptyLayout;
    this.headerOriginal = headerOriginal;
    this.headerPreferential = headerPreferential;
    this.headerPreferentialLabel = headerPreferentialLabel;
    this.headerProcessText = headerProcessText;
    this.headerPromotionNum = headerPromotionNum;
    this.headerPromotionNumLayout = headerPromotionNumLayout;
    this.headerPromotionProcess = headerPromotionProcess;
    this.headerToday = headerToday;
    this.headerTodayLayout = headerTodayLayout;
    this.headerTodayPrice = headerTodayPrice;
    this.headerTomorrow = headerTomorrow;
    this.headerTomorrowLayout = headerTomorrowLayout;
    this.headerTomorrowPrice = headerTomorrowPrice;
    this.headerUnit = headerUnit;
    this.otherCampaign = otherCampaign;
    this.ratingBar = ratingBar;
    this.shareBtn = shareBtn;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot from View to LinearLayout, so callers can use
   * LinearLayout methods on the root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload that inflates with no parent; the root then gets no layout params
   * generated from a container and is not attached anywhere, so the caller must add it to a view
   * hierarchy itself.
   */
  @NonNull
  public static ViewCampaignDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the method calls addView on it
   * directly; with attachToParent false, parent may be null or non-null.
   */
  @NonNull
  public static ViewCampaignDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment, even when the caller asked to attach; a non-null parent
    // is still passed so LayoutInflater can create layout params suited to that container, and the
    // inflated layout's own root comes back rather than the parent.
    View root = inflater.inflate(R.layout.view_campaign_detail_header, parent, false);
    // Attaches the root manually after inflation so that the root variable stays the layout's own
    // LinearLayout, which bind needs, instead of the parent that an attaching inflate call would
    // return.
    if (attachToParent) {
      parent.addView(root);
    }
    // Delegates to bind, so inflation and binding of an existing view share one lookup path and
    // fail the same way on a missing ID.
    return bind(root);
  }

  /**
   * Accepts any already-inflated view whose descendants carry the sixty IDs; the root itself must
   * be a LinearLayout, or the cast at the return throws a ClassCastException after all lookups
   * succeed.
   */
  @NonNull
  public static ViewCampaignDetailHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first one missing is reported by its ID.
    int id;
    // The labelled block lets each failed lookup leave with break, skipping the constructor call
    // and landing on the error lines after the block, without nested ifs or an exception per
    // lookup.
    missingId: {
      // id is assigned before each lookup rather than after, so at any break it still holds the ID
      // that was just searched for and not found; the error message below relies on this.
      id = R.id.banner;
      // ViewBindings.findChildViewById searches the descendants of rootView for the ID, and the
      // generic return type is cast to the declared local type at this assignment, so a view of
      // the wrong class fails here with a ClassCastException rather than a null.
      XBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // Lookups run in the fixed order of the fields, so when several IDs are missing, only the
      // first is reported; for a layout lacking both call_btn and share_btn, id still equals
      // R.id.call_btn at the break, and share_btn is never searched.
      id = R.id.call_btn;
      RoundTextView callBtn = ViewBindings.findChildViewById(rootView, id);
      if (callBtn == null) {
        break missingId;
      }

      id = R.id.campaign_comment_count;
      TextView campaignCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (campaignCommentCount == null) {
        break missingId;
      }

      id = R.id.campaign_date;
      TextView campaignDate = ViewBindings.findChildViewById(rootView, id);
      if (campaignDate == null) {
        break missingId;
      }

      id = R.id.campaign_detail;
      TextView campaignDetail = ViewBindings.findChildViewById(rootView, id);
      if (campaignDetail == null) {
        break missingId;
      }

      id = R.id.campaign_locate;
      TextView campaignLocate = ViewBindings.findChildViewById(rootView, id);
      if (campaignLocate == null) {
        break missingId;
      }

      id = R.id.campaign_point;
      TextView campaignPoint = ViewBindings.findChildViewById(rootView, id);
      if (campaignPoint == null) {
        break missingId;
      }

      id = R.id.campaign_rule;
      TextView campaignRule = ViewBindings.findChildViewById(rootView, id);
      if (campaignRule == null) {
        break missingId;
      }

      id = R.id.campaign_sell_count;
      TextView campaignSellCount = ViewBindings.findChildViewById(rootView, id);
      if (campaignSellCount == null) {
        break missingId;
      }

      id = R.id.campaign_time;
      TextView campaignTime = ViewBindings.findChildViewById(rootView, id);
      if (campaignTime == null) {
        break missingId;
      }

      id = R.id.campaign_title;
      TextView campaignTitle = ViewBindings.findChildViewById(rootView, id);
      if (campaignTitle == null) {
        break missingId;
      }

      id = R.id.club_addr;
      TextView clubAddr = ViewBindings.findChildViewById(rootView, id);
      if (clubAddr == null) {
        break missingId;
      }

      id = R.id.club_contact;
      LinearLayout clubContact = ViewBindings.findChildViewById(rootView, id);
      if (clubContact == null) {
        break missingId;
      }

      id = R.id.club_img;
      // ShapeImageView must be the exact class or a subclass under club_img; an ImageView of
      // another class at that ID fails this assignment.
      ShapeImageView clubImg = ViewBindings.findChildViewById(rootView, id);
      if (clubImg == null) {
        break missingId;
      }

      id = R.id.club_locate;
      LinearLayout clubLocate = ViewBindings.findChildViewById(rootView, id);
      if (clubLocate == null) {
        break missingId;
      }

      id = R.id.club_name;
      TextView clubName = ViewBindings.findChildViewById(rootView, id);
      if (clubName == null) {
        break missingId;
      }

      id = R.id.club_phone;
      LinearLayout clubPhone = ViewBindings.findChildViewById(rootView, id);
      if (clubPhone == null) {
        break missingId;
      }

      id = R.id.club_point;
      TextView clubPoint = ViewBindings.findChildViewById(rootView, id);
      if (clubPoint == null) {
        break missingId;
      }

      id = R.id.club_rating_bar;
      // Resolves club_rating_bar as the app's RatingBar; the later lookup of rating_bar is
      // independent, so either ID can be missing on its own and is reported by its own name.
      RatingBar clubRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (clubRatingBar == null) {
        break missingId;
      }

      id = R.id.collect_btn;
      RoundLinearLayout collectBtn = ViewBindings.findChildViewById(rootView, id);
      if (collectBtn == null) {
        break missingId;
      }

      id = R.id.collect_img;
      ImageView collectImg = ViewBindings.findChildViewById(rootView, id);
      if (collectImg == null) {
        break missingId;
      }

      id = R.id.description_more;
      ImageView descriptionMore = ViewBindings.findChildViewById(rootView, id);
      if (descriptionMore == null) {
        break missingId;
      }

      id = R.id.header_apply_msg;
      TextView headerApplyMsg = ViewBindings.findChildViewById(rootView, id);
      if (headerApplyMsg == null) {
        break missingId;
      }

      id = R.id.header_campaign_buy;
      // Expects the custom RoundButton under header_campaign_buy; a null result breaks out of the
      // block exactly like every other missing view.
      RoundButton headerCampaignBuy = ViewBindings.findChildViewById(rootView, id);
      if (headerCampaignBuy == null) {
        break missingId;
      }

      id = R.id.header_campaign_remain_time;
      TextView headerCampaignRemainTime = ViewBindings.findChildViewById(rootView, id);
      if (headerCampaignRemainTime == null) {
        break missingId;
      }

      id = R.id.header_campaign_state;
      TextView headerCampaignState = ViewBindings.findChildViewById(rootView, id);
      if (headerCampaignState == null) {
        break missingId;
      }

      id = R.id.header_continue_day;
      TextView headerContinueDay = ViewBindings.findChildViewById(rootView, id);
      if (headerContinueDay == null) {
        break missingId;
      }

      id = R.id.header_continue_day_layout;
      RoundLinearLayout headerContinueDayLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerContinueDayLayout == null) {
        break missingId;
      }

      id = R.id.header_continue_day_price;
      TextView headerContinueDayPrice = ViewBindings.findChildViewById(rootView, id);
      if (headerContinueDayPrice == null) {
        break missingId;
      }

      id = R.id.header_cur_num;
      TextView headerCurNum = ViewBindings.findChildViewById(rootView, id);
      if (headerCurNum == null) {
        break missingId;
      }

      id = R.id.header_cur_num_img;
      ImageView headerCurNumImg = ViewBindings.findChildViewById(rootView, id);
      if (headerCurNumImg == null) {
        break missingId;
      }

      id = R.id.header_cur_num_layout;
      LinearLayout headerCurNumLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerCurNumLayout == null) {
        break missingId;
      }

      id = R.id.header_last_day;
      TextView headerLastDay = ViewBindings.findChildViewById(rootView, id);
      if (headerLastDay == null) {
        break missingId;
      }

      id = R.id.header_last_day_layout;
      RoundLinearLayout headerLastDayLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLastDayLayout == null) {
        break missingId;
      }

      id = R.id.header_last_day_price;
      TextView headerLastDayPrice = ViewBindings.findChildViewById(rootView, id);
      if (headerLastDayPrice == null) {
        break missingId;
      }

      id = R.id.header_limit_num;
      TextView headerLimitNum = ViewBindings.findChildViewById(rootView, id);
      if (headerLimitNum == null) {
        break missingId;
      }

      id = R.id.header_member_img1;
      ImageView headerMemberImg1 = ViewBindings.findChildViewById(rootView, id);
      if (headerMemberImg1 == null) {
        break missingId;
      }

      id = R.id.header_member_img2;
      ImageView headerMemberImg2 = ViewBindings.findChildViewById(rootView, id);
      if (headerMemberImg2 == null) {
        break missingId;
      }

      id = R.id.header_more_day;
      TextView headerMoreDay = ViewBindings.findChildViewById(rootView, id);
      if (headerMoreDay == null) {
        break missingId;
      }

      id = R.id.header_more_day_img;
      // The view under header_more_day_img must be a RoundFrameLayout, matching the field type
      // rather than the image-like ID.
      RoundFrameLayout headerMoreDayImg = ViewBindings.findChildViewById(rootView, id);
      if (headerMoreDayImg == null) {
        break missingId;
      }

      id = R.id.header_more_day_layout;
      RoundLinearLayout headerMoreDayLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerMoreDayLayout == null) {
        break missingId;
      }

      id = R.id.header_more_day_price;
      TextView headerMoreDayPrice = ViewBindings.findChildViewById(rootView, id);
      if (headerMoreDayPrice == null) {
        break missingId;
      }

      id = R.id.header_moving_empty_layout;
      // header_moving_empty_layout is looked up like the rest, so a layout variant that omits it
      // cannot be bound even if the screen never shows it.
      RelativeLayout headerMovingEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerMovingEmptyLayout == null) {
        break missingId;
      }

      id = R.id.header_original;
      TextView headerOriginal = ViewBindings.findChildViewById(rootView, id);
      if (headerOriginal == null) {
        break missingId;
      }

      id = R.id.header_preferential;
      TextView headerPreferential = ViewBindings.findChildViewById(rootView, id);
      if (headerPreferential == null) {
        break missingId;
      }

      id = R.id.header_preferential_label;
      RoundTextView headerPreferentialLabel = ViewBindings.findChildViewById(rootView, id);
      if (headerPreferentialLabel == null) {
        break missingId;
      }

      id = R.id.header_process_text;
      TextView headerProcessText = ViewBindings.findChildViewById(rootView, id);
      if (headerProcessText == null) {
        break missingId;
      }

      id = R.id.header_promotion_num;
      RoundTextView headerPromotionNum = ViewBindings.findChildViewById(rootView, id);
      if (headerPromotionNum == null) {
        break missingId;
      }

      id = R.id.header_promotion_num_layout;
      LinearLayout headerPromotionNumLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerPromotionNumLayout == null) {
        break missingId;
      }

      id = R.id.header_promotion_process;
      // A platform ProgressBar is expected under header_promotion_process; no progress value is
      // read or set here.
      ProgressBar headerPromotionProcess = ViewBindings.findChildViewById(rootView, id);
      if (headerPromotionProcess == null) {
        break missingId;
      }

      id = R.id.header_today;
      TextView headerToday = ViewBindings.findChildViewById(rootView, id);
      if (headerToday == null) {
        break missingId;
      }

      id = R.id.header_today_layout;
      RoundLinearLayout headerTodayLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerTodayLayout == null) {
        break missingId;
      }

      id = R.id.header_today_price;
      TextView headerTodayPrice = ViewBindings.findChildViewById(rootView, id);
      if (headerTodayPrice == null) {
        break missingId;
      }

      id = R.id.header_tomorrow;
      TextView headerTomorrow = ViewBindings.findChildViewById(rootView, id);
      if (headerTomorrow == null) {
        break missingId;
      }

      id = R.id.header_tomorrow_layout;
      RoundLinearLayout headerTomorrowLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerTomorrowLayout == null) {
        break missingId;
      }

      id = R.id.header_tomorrow_price;
      TextView headerTomorrowPrice = ViewBindings.findChildViewById(rootView, id);
      if (headerTomorrowPrice == null) {
        break missingId;
      }

      id = R.id.header_unit;
      TextView headerUnit = ViewBindings.findChildViewById(rootView, id);
      if (headerUnit == null) {
        break missingId;
      }

      id = R.id.other_campaign;
      TextView otherCampaign = ViewBindings.findChildViewById(rootView, id);
      if (otherCampaign == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      // Second custom RatingBar lookup; since it runs after nearly every other lookup, it is
      // reported only when all earlier IDs were found.
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.share_btn;
      // Last required lookup; reaching the return means all sixty locals are non-null, which is
      // what makes the constructor's NonNull parameters hold.
      RoundLinearLayout shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every lookup has succeeded, so a wrong
      // root type surfaces as a ClassCastException rather than as a missing-view error.
      return new ViewCampaignDetailHeaderBinding((LinearLayout) rootView, banner, callBtn,
          campaignCommentCount, campaignDate, campaignDetail, campaignLocate, campaignPoint,
          campaignRule, campaignSellCount, campaignTime, campaignTitle, clubAddr, clubContact,
          clubImg, clubLocate, clubName, clubPhone, clubPoint, clubRatingBar, collectBtn, collectImg,
          descriptionMore, headerApplyMsg, headerCampaignBuy, headerCampaignRemainTime,
          headerCampaignState, headerContinueDay, headerContinueDayLayout, headerContinueDayPrice,
          headerCurNum, headerCurNumImg, headerCurNumLayout, headerLastDay, headerLastDayLayout,
          headerLastDayPrice, headerLimitNum, headerMemberImg1, headerMemberImg2, headerMoreDay,
          headerMoreDayImg, headerMoreDayLayout, headerMoreDayPrice, headerMovingEmptyLayout,
          headerOriginal, headerPreferential, headerPreferentialLabel, headerProcessText,
          headerPromotionNum, headerPromotionNumLayout, headerPromotionProcess, headerToday,
          headerTodayLayout, headerTodayPrice, headerTomorrow, headerTomorrowLayout,
          headerTomorrowPrice, headerUnit, otherCampaign, ratingBar, shareBtn);
    }
    // Turns the numeric ID left in id by the failed lookup into its resource name, in the form
    // package:id/name, so the message names the view; getResourceName throws its own exception if
    // id matches no resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the failure as a NullPointerException carrying the resource name; no partial binding
    // is ever returned, so callers see either a fully populated object or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
