/*
 * Holds one comment on a goods item, with the commenting user's id, name and photo.
 */
package com.mirozo.app.event.goods.bean;

public class GoodsCommentBean {
    public int commentId;
    public int goodsId;
    public String comment;
    public String commentTime;
    public String level;
    public int userId;
    public String userName;
    public String userPhoto;

}
