package com.mirozo.app.base.jpush;

/**
 * Data holder with public fields for a comment: the commenting user and the notified user, the
 * article and club it belongs to, the parent comment it replies to, and a count.
 */
public class CommentCountBean {
    public int userId;
    public String userPhoto;
    public int notifyUserId;
    public String notifyUserName;
    public int articleUserId;
    public String level;
    public int commentId;
    public int clubId;
    public int articleId;
    public String articleTitle;
    public String articleContent;
    public String content;
    public String createTime;
    public String parentContent;
    public int parentId;
    public int parentUserId;
    public String parentUserName;
    public int count;
    public String notifyPhoto;
}
