/*
 * Plain data holder for one comment on an article: the author, the user being replied to, the text
 * and time, and a nested list of child comments.
 */
package com.mirozo.app.communityNew.bean;

import java.util.List;

public class ArticleCommentBean {

    public int commentId;
    public int userId;
    public String userName;
    public String userPhoto;
    public int notifyUserId;
    public String notifyUserName;
    public int childCount;
    public String content;
    public String createTime;
    public int articleId;
    public int parentId;

    public List<ChildCommentBean> child;
}
