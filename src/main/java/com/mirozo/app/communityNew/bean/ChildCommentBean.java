/*
 * Data holder for one nested reply, with the same fields as ArticleCommentBean except the child
 * list; its count field is named ChildCount, and JSON mapped by field name has to use that exact
 * key.
 */
package com.mirozo.app.communityNew.bean;

public class ChildCommentBean {

    public int articleId;
    public int commentId;
    public int userId;
    public String userName;
    public String userPhoto;
    public int notifyUserId;
    public String notifyUserName;
    public int ChildCount;
    public String content;
    public String createTime;
    public int parentId;
}
