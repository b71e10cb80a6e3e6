/*
 * Carries one comment notification as plain public fields: the notified and commenting users, the
 * comment and its parent, and the target article with a media list plus a single media item.
 */
package com.mirozo.app.message.bean;

import com.mirozo.app.http.HttpResultData.Media;

import java.util.List;

public class MeCommentBean {
    public int notifyUserId;
    public String notifyUserName;
    public String level;
    public String notifyPhoto;
    public String content;
    public String createTime;
    public int parentId;
    public int commentId;
    public int userId;
    public String userName;
    public String userPhoto;
    public int parentUserId;
    public String parentUserName;
    public String parentContent;
    /**
     * articleFormat and articleformat are separate fields because Java names are case-sensitive,
     * so a value set on one is not seen through the other.
     */
    public int articleFormat;
    public int articleformat;
    public int articleId;
    public String articleTitle;
    public String articleContent;
    public int articleUserId;
    public List<Media> articleMediaDTOList;
    public Media media;
    public int clubId;
}
