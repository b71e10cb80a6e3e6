/*
 * Looks up sixteen views of the activity_put_goods_order layout once and holds them as typed,
 * final fields so callers need not search by ID again. Either inflate overload inflates the layout
 * and hands the resulting root to bind, and bind is also the entry point for a view tree that
 * already exists. bind checks every required ID in a fixed order and calls the private constructor
 * only after all lookups succeed, so every field of a returned instance is non-null. If any ID is
 * absent, no instance is produced and a NullPointerException names the first missing ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;
import com.mirozo.app.widget.roundView.RoundTextView;
import com.mirozo.app.widget.roundView.ShapeImageView;

public final class ActivityPutGoodsOrderBinding implements ViewBinding {
  /**
   * The same view object passed to bind, cast to LinearLayout, and returned unchanged by getRoot,
   * so the root is never looked up again after construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionbarBack;

  @NonNull
  public final LinearLayout actionbarLayout;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final TextView allCount;

  @NonNull
  public final TextView allPrice;

  @NonNull
  public final LinearLayout cardCouponLayout;

  @NonNull
  public final TextView cardCouponName;

  @NonNull
  public final ShapeImageView clubImg;

  @NonNull
  public final TextView clubName;

  @NonNull
  public final LinearLayout couponLayout;

  @NonNull
  public final TextView couponName;

  @NonNull
  public final RoundTextView goodsMore;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView settleBtn;

  @NonNull
  public final LinearLayout ticketLayout;

  @NonNull
  public final TextView ticketName;

  /**
   * Private, so instances come only from bind, which has already proven that each argument is a
   * non-null view of the expected type.
   */
  private ActivityPutGoodsOrderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionbarBack, @NonNull LinearLayout actionbarLayout,
      @NonNull TextView actionbarTitle, @NonNull TextView allCount, @NonNull TextView allPrice,
      @NonNull LinearLayout cardCouponLayout, @NonNull TextView cardCouponName,
      @NonNull ShapeImageView clubImg, @NonNull TextView clubName,
      @NonNull LinearLayout couponLayout, @NonNull TextView couponName,
      @NonNull RoundTextView goodsMore, @NonNull RecyclerView recyclerView,
      @NonNull TextView settleBtn, @NonNull LinearLayout ticketLayout, @NonNull TextView ticketName) {
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.actionbarLayout = actionbarLayout;
    this.actionbarTitle = actionbarTitle;
    this.allCount = allCount;
    this.allPrice = allPrice;
    this.cardCouponLayout = cardCouponLayout;
    this.cardCouponName = cardCouponName;
    this.clubImg = clubImg;
    this.clubName = clubName;
    this.couponLayout = couponLayout;
    this.couponName = couponName;
    this.goodsMore = goodsMore;
    this.recyclerView = recyclerView;
    this.settleBtn = settleBtn;
    this.ticketLayout = ticketLayout;
    this.ticketName = ticketName;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, letting callers use the root without a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent and no attaching, so the root gets no layout params from a
   * container until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityPutGoodsOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPutGoodsOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so a non-null parent only supplies layout params
    // and the attach step below is done explicitly, leaving the inflated layout root rather than
    // the parent as the value bound.
    View root = inflater.inflate(R.layout.activity_put_goods_order, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view tree inflated elsewhere as well as one from inflate; rootView must be a
   * LinearLayout, or the cast in the return statement throws ClassCastException after every lookup
   * has passed.
   */
  @NonNull
  public static ActivityPutGoodsOrderBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the error path with id still holding the ID just tried.
    missingId: {
      // id is reassigned before each lookup so that it always names the view currently being
      // searched; for example, if actionbar_back is found but actionbar_layout is not, id holds
      // R.id.actionbar_layout at the break and the message names that ID.
      id = R.id.actionbar_back;
      ImageView actionbarBack = ViewBindings.findChildViewById(rootView, id);
      if (actionbarBack == null) {
        break missingId;
      }

      id = R.id.actionbar_layout;
      LinearLayout actionbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionbarLayout == null) {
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

      id = R.id.all_price;
      TextView allPrice = ViewBindings.findChildViewById(rootView, id);
      if (allPrice == null) {
        break missingId;
      }

      id = R.id.card_coupon_layout;
      LinearLayout cardCouponLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardCouponLayout == null) {
        break missingId;
      }

      id = R.id.card_coupon_name;
      TextView cardCouponName = ViewBindings.findChildViewById(rootView, id);
      if (cardCouponName == null) {
        break missingId;
      }

      id = R.id.club_img;
      ShapeImageView clubImg = ViewBindings.findChildViewById(rootView, id);
      if (clubImg == null) {
        break missingId;
      }

      id = R.id.club_name;
      TextView clubName = ViewBindings.findChildViewById(rootView, id);
      if (clubName == null) {
        break missingId;
      }

      id = R.id.coupon_layout;
      LinearLayout couponLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponLayout == null) {
        break missingId;
      }

      id = R.id.coupon_name;
      TextView couponName = ViewBindings.findChildViewById(rootView, id);
      if (couponName == null) {
        break missingId;
      }

      id = R.id.goods_more;
      RoundTextView goodsMore = ViewBindings.findChildViewById(rootView, id);
      if (goodsMore == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.settle_btn;
      TextView settleBtn = ViewBindings.findChildViewById(rootView, id);
      if (settleBtn == null) {
        break missingId;
      }

      id = R.id.ticket_layout;
      LinearLayout ticketLayout = ViewBindings.findChildViewById(rootView, id);
      if (ticketLayout == null) {
        break missingId;
      }

      id = R.id.ticket_name;
      TextView ticketName = ViewBindings.findChildViewById(rootView, id);
      if (ticketName == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null views.
      return new ActivityPutGoodsOrderBinding((LinearLayout) rootView, actionbarBack,
          actionbarLayout, actionbarTitle, allCount, allPrice, cardCouponLayout, cardCouponName,
          clubImg, clubName, couponLayout, couponName, goodsMore, recyclerView, settleBtn,
          ticketLayout, ticketName);
    }
    // getResourceName turns the numeric ID into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID is reported, because lookups stop at the first null and later IDs
    // are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
