package com.mirozo.app.base.jpush;

/**
 * Data holder with public fields for an article comment, its author, the user to notify, a censor
 * value and timestamps.
 */
public class ArticleCommentCensorBean {

    public long id;
    public int notifyUserId;
    public int userId;
    public String userName;
    public int parentId;
    public int articleId;
    public String articleTitle;
    public String content;
    public int censor;
    public String createTime;
    public String updateTime;
    public String remark;
}
