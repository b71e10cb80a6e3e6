/*
 * Holds one campaign as plain public fields: location, club, pricing, timing, counts and rating,
 * plus its schedules and media. It has no behaviour, so every field keeps its default value until
 * whoever builds the object fills it in.
 */
package com.mirozo.app.event.campaign.bean;

import com.mirozo.app.http.HttpResultData.Media;

import java.util.List;

public class CampaignBean {
    public int campaignId;
    public String campaignName;
    public String city;
    public String addr;
    public String latitude;
    public String longitude;
    public String tel;
    public int clubId;
    public String clubName;
    public String clubPhoto;
    public int clubStar;
    public String description;
    public String scheduleRule;
    public int unitPrice;
    public int originalPrice;
    public int soldCount;
    public int promotionNum;
    public int limitNum;
    public int lowestPrice;
    public String startTime;
    public String stopTime;
    public String deadline;
    public String createTime;
    public int deviceType;
    public String offTime;
    public String curTime;
    public int commentCount;
    public int favoritesId;

    public CampaignScheduleBean cheapestSchedule;//最低价格的套餐的schedule
    /**
     * This list and cheapestSchedule both use CampaignScheduleBean, and neither is initialised
     * here, so either may be null until set.
     */
    public List<CampaignScheduleBean> schedule;
    public List<Media> media;

    public String star;//  average_star
    public int starCount;
}
