/*
 * Holds one campaign order: the order's own state (count, payment amounts, lifecycle times,
 * timeout flag), a copy of the chosen schedule's and campaign's fields, and payment data for two
 * pay channels.
 */
package com.mirozo.app.event.campaign.bean;

import com.mirozo.app.http.HttpResultData.Media;
import com.mirozo.app.http.HttpResultData.WXBean;

import java.util.ArrayList;

public class CampaignOrderBean {

    public int orderId;
    public String outTradeNo;
    public int num;
    public int userId;
    public String clubPhoto;
    public String userPhoto;
    public String userName;

    public String tel;
    public String addr;
    public String longitude;
    public String latitude;
    public String level;

    public int star;
    public String commentTime;

    public int payment;
    public String lockTime;
    /**
     * This is the only collection here that starts non-null, so a freshly built order has an empty
     * media list rather than null.
     */
    public ArrayList<Media> media = new ArrayList<>();
    /**
     * Money amounts for the order are doubles, while the copied schedule prices below are ints.
     */
    public double paidPrice;
    public double rebate;
    public double platformFee;
    public String payTime;
    public boolean timeOut;
    public String createTime;
    public String curTime;
    public String refundTime;
    public String finishTime;

    public String scheduleDate;//套餐
    public int unitPrice;
    public int originalPrice;
    public int lowestPrice;
    public int promotionNum;
    public String startTime;
    public String stopTime;
    public int limitNum;
    public String campaignName;
    public int clubId;
    public int campaignId;
    public String description;
    public int scheduleId;
    public String clubName;
    public String deadline;
    public int curNum;

    /**
     * aliPay is kept as a single string, while wxPay is a structured WXBean.
     */
    public String aliPay;
    public WXBean wxPay;
}
