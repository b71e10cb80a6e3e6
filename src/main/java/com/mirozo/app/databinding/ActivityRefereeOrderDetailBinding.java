/*
 * Binds the twenty-two child views of the activity_referee_order_detail layout, plus its
 * LinearLayout root, to typed fields. inflate builds the tree from the layout and hands the root
 * to bind. bind looks up each child by id in declaration order. Only when all of them are found
 * does it call the private constructor, which stores the references. A missing id ends the lookups
 * at once and becomes a NullPointerException naming that id. The binding never changes afterwards
 * and shares its views with the tree it was built from.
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

/**
 * No public constructor exists, so bind's checks always run before a caller receives a binding.
 */
public final class ActivityRefereeOrderDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionbarBack;

  @NonNull
  public final LinearLayout actionbarLayout;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final ImageView clubImg;

  @NonNull
  public final TextView clubName;

  @NonNull
  public final TextView countTime;

  /**
   * The view with this id must be a RoundTextView, not a plain TextView. Any other class makes
   * bind throw ClassCastException at its lookup.
   */
  @NonNull
  public final RoundTextView goodsMore;

  @NonNull
  public final TextView orderNum;

  @NonNull
  public final TextView orderNumText;

  @NonNull
  public final TextView orderState;

  @NonNull
  public final TextView orderTime;

  @NonNull
  public final TextView orderTimeText;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final TextView paidPrice;

  @NonNull
  public final TextView payTime;

  @NonNull
  public final TextView payTimeText;

  @NonNull
  public final TextView payWay;

  @NonNull
  public final TextView payWayText;

  /**
   * Holds only the RecyclerView. Any adapter or layout manager is the caller's to set, because
   * bind sets none.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView refundBtn;

  /**
   * Typed as LinearLayout, so bind needs the view with this id to be one. It is required to exist
   * even if calling code later hides it.
   */
  @NonNull
  public final LinearLayout refundLayout;

  @NonNull
  public final TextView refundReason;

  /**
   * Parameters arrive in the same order as bind's lookups and are stored unchanged. No argument is
   * checked here.
   */
  private ActivityRefereeOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionbarBack, @NonNull LinearLayout actionbarLayout,
      @NonNull TextView actionbarTitle, @NonNull ImageView clubImg, @NonNull TextView clubName,
      @NonNull TextView countTime, @NonNull RoundTextView goodsMore, @NonNull TextView orderNum,
      @NonNull TextView orderNumText, @NonNull TextView orderState, @NonNull TextView orderTime,
      @NonNull TextView orderTimeText, @NonNull TextView originalPrice, @NonNull TextView paidPrice,
      @NonNull TextView payTime, @NonNull TextView payTimeText, @NonNull TextView payWay,
      @NonNull TextView payWayText, @NonNull RecyclerView recyclerView,
      @NonNull TextView refundBtn, @NonNull LinearLayout refundLayout,
      @NonNull TextView refundReason) {
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.actionbarLayout = actionbarLayout;
    this.actionbarTitle = actionbarTitle;
    this.clubImg = clubImg;
    this.clubName = clubName;
    this.countTime = countTime;
    this.goodsMore = goodsMore;
    this.orderNum = orderNum;
    this.orderNumText = orderNumText;
    this.orderState = orderState;
    this.orderTime = orderTime;
    this.orderTimeText = orderTimeText;
    this.originalPrice = originalPrice;
    this.paidPrice = paidPrice;
    this.payTime = payTime;
    this.payTimeText = payTimeText;
    this.payWay = payWay;
    this.payWayText = payWayText;
    this.recyclerView = recyclerView;
    this.refundBtn = refundBtn;
    this.refundLayout = refundLayout;
    this.refundReason = refundReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object that bind received, cast to LinearLayout, so attaching or removing
    // it moves the whole bound tree.
    return rootView;
  }

  @NonNull
  public static ActivityRefereeOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back unattached, and its layout params are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRefereeOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching the root. The branch below attaches it only
    // on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_referee_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing required id surfaces from bind as the exception thrown here, before the caller
    // gets a binding.
    return bind(root);
  }

  @NonNull
  public static ActivityRefereeOrderDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With twenty-two lookups, the order matters for diagnosis: only the first absent view is
    // reported. For example, if refund_btn and refund_reason were both missing, id would hold
    // R.id.refund_btn at the break and refund_reason would never be searched. Fixing one missing
    // id can therefore reveal the next on the following run.
    missingId: {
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

      id = R.id.club_img;
      ImageView clubImg = ViewBindings.findChildViewById(rootView, id);
      if (clubImg == null) {
        break missingId;
      }

      id = R.id.club_name;
      TextView clubName = ViewBindings.findChildViewById(rootView, id);
      if (clubName == null) {
        break missingId;
      }

      // A view that calling code hides is still in the tree and is still found. Only removing or
      // renaming the id in the layout makes this check fail.
      id = R.id.count_time;
      TextView countTime = ViewBindings.findChildViewById(rootView, id);
      if (countTime == null) {
        break missingId;
      }

      id = R.id.goods_more;
      RoundTextView goodsMore = ViewBindings.findChildViewById(rootView, id);
      if (goodsMore == null) {
        break missingId;
      }

      id = R.id.order_num;
      TextView orderNum = ViewBindings.findChildViewById(rootView, id);
      if (orderNum == null) {
        break missingId;
      }

      id = R.id.order_num_text;
      TextView orderNumText = ViewBindings.findChildViewById(rootView, id);
      if (orderNumText == null) {
        break missingId;
      }

      id = R.id.order_state;
      TextView orderState = ViewBindings.findChildViewById(rootView, id);
      if (orderState == null) {
        break missingId;
      }

      id = R.id.order_time;
      TextView orderTime = ViewBindings.findChildViewById(rootView, id);
      if (orderTime == null) {
        break missingId;
      }

      id = R.id.order_time_text;
      TextView orderTimeText = ViewBindings.findChildViewById(rootView, id);
      if (orderTimeText == null) {
        break missingId;
      }

      id = R.id.original_price;
      TextView originalPrice = ViewBindings.findChildViewById(rootView, id);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.paid_price;
      TextView paidPrice = ViewBindings.findChildViewById(rootView, id);
      if (paidPrice == null) {
        break missingId;
      }

      id = R.id.pay_time;
      TextView payTime = ViewBindings.findChildViewById(rootView, id);
      if (payTime == null) {
        break missingId;
      }

      id = R.id.pay_time_text;
      TextView payTimeText = ViewBindings.findChildViewById(rootView, id);
      if (payTimeText == null) {
        break missingId;
      }

      id = R.id.pay_way;
      TextView payWay = ViewBindings.findChildViewById(rootView, id);
      if (payWay == null) {
        break missingId;
      }

      id = R.id.pay_way_text;
      TextView payWayText = ViewBindings.findChildViewById(rootView, id);
      if (payWayText == null) {
        break missingId;
      }

      // Every child lookup searches below rootView, so a view outside this layout's tree never
      // satisfies it, even if another layout uses the same id.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refund_btn;
      TextView refundBtn = ViewBindings.findChildViewById(rootView, id);
      if (refundBtn == null) {
        break missingId;
      }

      id = R.id.refund_layout;
      LinearLayout refundLayout = ViewBindings.findChildViewById(rootView, id);
      if (refundLayout == null) {
        break missingId;
      }

      id = R.id.refund_reason;
      TextView refundReason = ViewBindings.findChildViewById(rootView, id);
      if (refundReason == null) {
        break missingId;
      }

      // The root is cast here, after all lookups succeed. A non-LinearLayout root therefore fails
      // with ClassCastException only once every child is present.
      return new ActivityRefereeOrderDetailBinding((LinearLayout) rootView, actionbarBack,
          actionbarLayout, actionbarTitle, clubImg, clubName, countTime, goodsMore, orderNum,
          orderNumText, orderState, orderTime, orderTimeText, originalPrice, paidPrice, payTime,
          payTimeText, payWay, payWayText, recyclerView, refundBtn, refundLayout, refundReason);
    }
    // Converts the failing id into its resource name for the message. The exception type stays
    // NullPointerException whichever view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
