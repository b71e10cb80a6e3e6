/*
 * Holds one schedule of a campaign: its pricing, limits, current count and the orders already
 * placed on it, plus calendar fields and a selection flag.
 */
package com.mirozo.app.event.campaign.bean;

import java.util.List;

public class CampaignScheduleBean {
    //    extends
    public int week;
    /**
     * date, month and year are separate ints, kept apart from the scheduleDate string.
     */
    public int date;
    public int month;
    public int year;
    /**
     * isSelect starts as false, like every boolean field.
     */
    public boolean isSelect;


    //    shadow
    public int scheduleId;

    public int campaignId;
    public int clubId;
    public String scheduleDate;
    public int originalPrice;
    public int unitPrice;
    public int lowestPrice;
    public int promotionNum;
    public int limitNum;
    public int curNum;
    public String offTime;
    public String lockTime;
    public String createTime;

    public List<CampaignOrderUserBean> orders;

    /**
     * Prints every field except lockTime and orders, so the order list never appears in the
     * output; string fields are quoted and a null one prints as null.
     */
    @Override
    public String toString() {
        return "CampaignScheduleBean{" +
                "week=" + week +
                ", date=" + date +
                ", month=" + month +
                ", year=" + year +
                ", isSelect=" + isSelect +
                ", scheduleId=" + scheduleId +
                ", campaignId=" + campaignId +
                ", clubId=" + clubId +
                ", scheduleDate='" + scheduleDate + '\'' +
                ", originalPrice=" + originalPrice +
                ", unitPrice=" + unitPrice +
                ", lowestPrice=" + lowestPrice +
                ", promotionNum=" + promotionNum +
                ", limitNum=" + limitNum +
                ", curNum=" + curNum +
                ", offTime='" + offTime + '\'' +
                ", createTime='" + createTime + '\'' +
                '}';
    }
}
