/*
 * Wraps the inflated referee-and-order-detail screen so callers reach its 28 required child views
 * through typed final fields instead of repeated id lookups. Both inflate overloads funnel into
 * bind, which looks up every child by id under the root and only when all are present passes them,
 * with the root cast to LinearLayout, to the private constructor. An instance therefore never
 * exists with an unset field, so callers can use any field without a null check. The binding holds
 * no other state, and getRoot hands back the same view that was inflated or passed to bind.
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

/**
 * A view binding for layout {@code activity_user_order_detail}.
 */
public final class ActivityUserOrderDetailBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; typed as LinearLayout because bind casts the root to that type
   * before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The actionbar_back of {@code layout/activity_user_order_detail.xml}.
   */
  @NonNull
  public final ImageView actionbarBack;

  /**
   * The actionbar_layout of {@code layout/activity_user_order_detail.xml}.
   */
  @NonNull
  public final LinearLayout actionbarLayout;

  /**
   * The actionbar_title of {@code layout/activity_user_order_detail.xml}.
   */
  @NonNull
  public final TextView actionbarTitle;

  /**
   * The call_club of {@code layout/activity_user_order_detail.xml}.
   */
  @NonNull
  public final LinearLayout callClub;

  /**
   * The cancel_refund_btn of {@code layout/activity_user_order_detail.xml}.
   */
  @NonNull
  public final TextView cancelRefundBtn;

  /**
   * The club_img of {@code layout/activity_user_order_detail.xml}.
   */
  @NonNull
  public final ShapeImageView clubImg;

  /**
   * The club_name of {@code layout/activity_user_order_detail.xml}.
   */
  @NonNull
  public final TextView clubName;

  /**
   * The code_state of {@code layout/activity_user_order_detail.xml}.
   */
  @NonNull
  public final TextView codeState;

  /**
   * The count_time of {@code layout/activity_user_order_detail.xml}.
   */
  @NonNull
  public final TextView countTime;

  /**
   * The goods_more of {@code layout/activity_user_order_detail.xml}.
   */
  @NonNull
  public final RoundTextView goodsMore;

  /**
   * The order_num of {@code layout/activity_user_order_detail.xml}.
   */
  @NonNull
  public final TextView orderNum;

  /**
   * The order_num_text of {@code layout/activity_user_order_detail.xml}.
   */
  @NonNull
  public final TextView orderNumText;

  /**
   * The order_state of {@code layout/activity_user_order_detail.xml}.
   */
  @NonNull
  public final TextView orderState;

  /**
   * The order_time of {@code layout/activity_user_order_detail.xml}.
   */
  @NonNull
  public final TextView orderTime;

  /**
   * The order_time_text of {@code layout/activity_user_order_detail.xml}.
   */
  @NonNull
  public final TextView orderTimeText;

  /**
   * The original_price of {@code layout/activity_user_order_detail.xml}.
   */
  @NonNull
  public final TextView originalPrice;

  /**
   * The paid_price of {@code layout/activity_user_order_detail.xml}.
   */
  @NonNull
  public final TextView paidPrice;

  /**
   * The password of {@code layout/activity_user_order_detail.xml}.
   */
  @NonNull
  public final TextView password;

  /**
   * The password_layout of {@code layout/activity_user_order_detail.xml}.
   */
  @NonNull
  public final LinearLayout passwordLayout;

  /**
   * The pay_time of {@code layout/activity_user_order_detail.xml}.
   */
  @NonNull
  public final TextView payTime;

  /**
   * The pay_time_text of {@code layout/activity_user_order_detail.xml}.
   */
  @NonNull
  public final TextView payTimeText;

  /**
   * The pay_way of {@code layout/activity_user_order_detail.xml}.
   */
  @NonNull
  public final TextView payWay;

  /**
   * The pay_way_text of {@code layout/activity_user_order_detail.xml}.
   */
  @NonNull
  public final TextView payWayText;

  /**
   * The qr_code of {@code layout/activity_user_order_detail.xml}.
   */
  @NonNull
  public final ImageView qrCode;

  /**
   * The recycler_view of {@code layout/activity_user_order_detail.xml}.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The refund_layout of {@code layout/activity_user_order_detail.xml}.
   */
  @NonNull
  public final LinearLayout refundLayout;

  /**
   * The refund_reason of {@code layout/activity_user_order_detail.xml}.
   */
  @NonNull
  public final TextView refundReason;

  /**
   * The settle_btn of {@code layout/activity_user_order_detail.xml}.
   */
  @NonNull
  public final TextView settleBtn;

  /**
   * Private so that bind is the only way to build an instance, which means every argument has
   * already passed a successful non-null lookup. Parameters follow the same alphabetical-by-id
   * order as the fields and as the argument list in bind, so adding a view means editing all three
   * places in step.
   */
  private ActivityUserOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionbarBack, @NonNull LinearLayout actionbarLayout,
      @NonNull TextView actionbarTitle, @NonNull LinearLayout callClub,
      @NonNull TextView cancelRefundBtn, @NonNull ShapeImageView clubImg,
      @NonNull TextView clubName, @NonNull TextView codeState, @NonNull TextView countTime,
      @NonNull RoundTextView goodsMore, @NonNull TextView orderNum, @NonNull TextView orderNumText,
      @NonNull TextView orderState, @NonNull TextView orderTime, @NonNull TextView orderTimeText,
      @NonNull TextView originalPrice, @NonNull TextView paidPrice, @NonNull TextView password,
      @NonNull LinearLayout passwordLayout, @NonNull TextView payTime,
      @NonNull TextView payTimeText, @NonNull TextView payWay, @NonNull TextView payWayText,
      @NonNull ImageView qrCode, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout refundLayout, @NonNull TextView refundReason,
      @NonNull TextView settleBtn) {
    // One-to-one stores into final fields, so a binding keeps pointing at these exact view objects
    // for its whole life.
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.actionbarLayout = actionbarLayout;
    this.actionbarTitle = actionbarTitle;
    this.callClub = callClub;
    this.cancelRefundBtn = cancelRefundBtn;
    this.clubImg = clubImg;
    this.clubName = clubName;
    this.codeState = codeState;
    this.countTime = countTime;
    this.goodsMore = goodsMore;
    this.orderNum = orderNum;
    this.orderNumText = orderNumText;
    this.orderState = orderState;
    this.orderTime = orderTime;
    this.orderTimeText = orderTimeText;
    this.originalPrice = originalPrice;
    this.paidPrice = paidPrice;
    this.password = password;
    this.passwordLayout = passwordLayout;
    this.payTime = payTime;
    this.payTimeText = payTimeText;
    this.payWay = payWay;
    this.payWayText = payWayText;
    this.qrCode = qrCode;
    this.recyclerView = recyclerView;
    this.refundLayout = refundLayout;
    this.refundReason = refundReason;
    this.settleBtn = settleBtn;
  }

  /**
   * Fulfils ViewBinding with a narrower LinearLayout return type, letting callers use
   * layout-specific methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Overload for when there is no container: with parent null, LayoutInflater cannot resolve the
   * root's layout_ attributes against a parent, so they are dropped until the view is added
   * somewhere.
   */
  @NonNull
  public static ActivityUserOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one step. When attachToParent is true, parent must be non-null, because
   * it is dereferenced to add the view.
   */
  @NonNull
  public static ActivityUserOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here even when a parent is given: the parent still shapes the
    // root's layout params, but inflate then returns the layout's own root instead of the parent,
    // which is what bind must search and cast.
    View root = inflater.inflate(R.layout.activity_user_order_detail, parent, false);
    // Adding by hand afterwards keeps the returned root the inflated view whether or not it was
    // attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws when any required child is absent, so this call either returns a complete
    // binding or fails.
    return bind(root);
  }

  /**
   * Binds a view that is already inflated from this layout. rootView must be a LinearLayout and
   * must contain every required id below it, or this throws.
   */
  @NonNull
  public static ActivityUserOrderDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Labeled block as a single exit for every failure: a null lookup breaks out, skips the
    // constructor and falls through to the throw. Because id is reassigned before each lookup, on
    // exit it still holds the id that was not found.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss; if both club_img and qr_code were
      // absent, only club_img would be reported, since it is checked sixth and qr_code
      // twenty-fourth.
      id = R.id.actionbar_back;
      // findChildViewById searches the views under rootView and the result is cast to the declared
      // local type, so a view with this id but an unrelated class fails with ClassCastException
      // rather than the missing-view error.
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

      id = R.id.call_club;
      LinearLayout callClub = ViewBindings.findChildViewById(rootView, id);
      if (callClub == null) {
        break missingId;
      }

      id = R.id.cancel_refund_btn;
      TextView cancelRefundBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelRefundBtn == null) {
        break missingId;
      }

      id = R.id.club_img;
      // The match must be a ShapeImageView or a subclass of it for the typed assignment to
      // succeed.
      ShapeImageView clubImg = ViewBindings.findChildViewById(rootView, id);
      if (clubImg == null) {
        break missingId;
      }

      id = R.id.club_name;
      TextView clubName = ViewBindings.findChildViewById(rootView, id);
      if (clubName == null) {
        break missingId;
      }

      id = R.id.code_state;
      TextView codeState = ViewBindings.findChildViewById(rootView, id);
      if (codeState == null) {
        break missingId;
      }

      id = R.id.count_time;
      TextView countTime = ViewBindings.findChildViewById(rootView, id);
      if (countTime == null) {
        break missingId;
      }

      id = R.id.goods_more;
      // Same typed lookup, here requiring a RoundTextView.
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

      id = R.id.password;
      TextView password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.password_layout;
      LinearLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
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

      id = R.id.qr_code;
      ImageView qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // Only located here; the binding sets no adapter or layout manager, so the caller must
      // attach them before any rows appear.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      id = R.id.settle_btn;
      TextView settleBtn = ViewBindings.findChildViewById(rootView, id);
      if (settleBtn == null) {
        break missingId;
      }

      // Reached only when all 28 lookups succeeded. The cast of rootView to LinearLayout is not
      // checked beforehand, so a root of another type throws ClassCastException even though every
      // child was found.
      return new ActivityUserOrderDetailBinding((LinearLayout) rootView, actionbarBack,
          actionbarLayout, actionbarTitle, callClub, cancelRefundBtn, clubImg, clubName, codeState,
          countTime, goodsMore, orderNum, orderNumText, orderState, orderTime, orderTimeText,
          originalPrice, paidPrice, password, passwordLayout, payTime, payTimeText, payWay,
          payWayText, qrCode, recyclerView, refundLayout, refundReason, settleBtn);
    }
    // Converts the numeric id still held in id into its resource name, of the form
    // package:id/entry, so the message names the view; if only the last lookup failed it would end
    // in id/settle_btn.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never get a partly filled binding; the
    // exception is unchecked, so nothing forces callers to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
