/*
 * One order as returned by the server: ids, times and amounts held as strings, payer and user
 * names and photos, star rating and comment, refund, coupon and club details, and attached media.
 */
package com.mirozo.app.http.HttpResultData;

import java.util.List;

public class OrderBean {
    public int userId;
    public int orderId;
    public int eventId;
    public int payment;
    public String outTradeNo;
    public String aliPay;
    public String createTime;
    public String startTime;
    public String stopTime;
    public String fStartTime;
    public String fStopTime;
    public String payTime;
    public String rmb;
    public String payRmb;
    public int couponId;

    public int orderNum;
    public String contactNum;

    public String title;
    public String level;
    public String address;
    public String city;
    public String userName;
    public String userPhoto;
    public String payerName;
    public String payerPhoto;
    public int star;
    public String comment;
    public String refundTime;
    public String requestRefundTime;
    public String commentTime;
    public String couponTitle;
    /**
     * WeChat Pay parameters for this order; its packageValue defaults to Sign=WXPay, while aliPay
     * is a plain string.
     */
    public WXBean wxPay;
    public int clubId;
    public String clubName;
    public String clubPhoto;
    public int payerId;
    /**
     * Each Media item resolves its own display and thumbnail paths.
     */
    public List<Media> media;
}
