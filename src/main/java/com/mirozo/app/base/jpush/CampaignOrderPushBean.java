package com.mirozo.app.base.jpush;

/**
 * Data holder with public fields for the order, user, club and schedule ids plus names and a date.
 */
public class CampaignOrderPushBean {

    public int orderId;

    public int userId;

    public int clubId;

    public String campaignName;

    public int scheduleId;

    public String scheduleDate;

    public String userName;
}
