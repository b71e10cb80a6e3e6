package com.mirozo.app.base.jpush;

/**
 * Data holder with public fields for a user, an article, a creation time, a count and a voteId.
 */
public class PraiseCountBean {

    public int userId;
    public String userName;
    public String userPhoto;
    public int articleId;
    public String articleTitle;
    public String createTime;
    public int count;
    public int voteId;
}
