/*
 * Holds the public fields of one club as received, shared by the club adapters. star is a string
 * score that the adapters halve for the rating bar. latitude and longitude are strings whose
 * emptiness ClubAdapter checks. campaign is the list ClubAdapter shows in each row's nested list.
 */
package com.mirozo.app.event.club.bean;

import com.mirozo.app.event.campaign.bean.CampaignBean;

import java.util.List;

public class ClubBean {
    public int clubId;
    public int clubType;
    public String clubTypeName;
    public String clubName;
    public String city;
    public String addr;
    public String clubPhoto;
    public int shop;
    public int deviceType;

    public double rmb;
    public double lockRmb;
    public int totalStar;
    public int starCount;
    public int commentCount;
    public String star;
    public String tel;
    public String description;
    public String latitude;
    public String longitude;
    public int favoritesId;
    public String platformFeeAgreementTime;
    public String withdrawAgreementTime;

    //推荐场馆相关
    public int fansCount;
    /**
     * May be null or empty; ClubAdapter hides the nested campaign list in both cases.
     */
    public List<CampaignBean> campaign;
    public boolean isCollect;//是否已收藏

    public String bankCardNum;
    public String bankAccount;
    public String bankBranch;
    public String license;


}
