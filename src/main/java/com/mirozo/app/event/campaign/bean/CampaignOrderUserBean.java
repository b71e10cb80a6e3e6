/*
 * Holds the user who placed one order on a schedule, with the order's pay and creation times.
 */
package com.mirozo.app.event.campaign.bean;

public class CampaignOrderUserBean {
    public int orderId;
    public int userId;
    public String userPhoto;
    public String userName;
    public String level;
    public String payTime;
    public String createTime;
}
