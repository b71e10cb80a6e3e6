/*
 * Holds one order as public fields: payment data, coupon, star and comment time, refund, cancel
 * and finish times, club, prices, and its goods lines.
 */
package com.mirozo.app.event.goods.bean;

import com.mirozo.app.http.HttpResultData.WXBean;

import java.util.List;

public class GetOrderBean {

    public int orderId;
    public String outTradeNo;
    public WXBean wxPay;
    public String payTime;
    public int couponId;
    public String aliPay;
    public int star;
    public String level;
    public String commentTime;
    public String createTime;
    public int userId;
    public String userName;
    public String userPhoto;
    public int payment;
    public int refundId;
    public String refundTime;
    public String requestRefundTime;
    public int clubId;
    public String clubName;
    public String clubPhoto;
    /**
     * Both prices are boxed Double, so unlike the int fields they can be null when never set, and
     * unboxing a null one throws NullPointerException.
     */
    public Double originalPrice;
    public Double paidPrice;
    public String cancelTime;
    public String finishTime;
    public boolean timeOut;
    public String code;
    public String tel;
    public String couponTitle;
    public String refundReason;

    /**
     * Holds one GetOrderGoodsBean per goods line and starts null, not as an empty list.
     */
    public List<GetOrderGoodsBean> goods;

}
