/*
 * Holds one comment together with its user, schedule and goods details as plain public fields,
 * with no logic or checks.
 */
package com.mirozo.app.event.goods.bean;

public class ClubGoodsCommentBean {
    public int commentId;
    public String comment;
    public String commentTime;
    public String level;
    public int userId;
    public String userName;
    public String userPhoto;
    public int scheduleId;
    public String scheduleName;
    public int goodsId;
    public String goodsName;
    public String goodsTagName;
}
