package com.mirozo.app.base.jpush;

/**
 * Data holder with public fields for a campaign id, its name and a schedule date.
 */
public class CampaignPushBean {

    public int campaignId;

    public String campaignName;

    public String scheduleDate;

}
