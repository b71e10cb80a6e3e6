/*
 * Holds one user's comment on a campaign order: the rating, text, time and commenting user, with
 * attached media given both as Media objects and as plain strings.
 */
package com.mirozo.app.event.campaign.bean;

import com.mirozo.app.http.HttpResultData.Media;

import java.util.List;

public class CampaignCommentBean {
    public int commentId;
    public int orderId;
    public int userId;
    public String scheduleDate;//套餐名称
    public String userName;
    public String userPhoto;
    public int star;
    public String comment;
    public String commentTime;
    public List<Media> media;
    public String level;
    public List<String> mediaString;
}
