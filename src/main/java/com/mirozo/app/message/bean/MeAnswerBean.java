/*
 * Holds one reply notification as public fields with no behaviour: the acting user and text, the
 * parent entry being answered, and the article it belongs to with its media list. The question,
 * parent and article ids are long, while the user ids are int.
 */
package com.mirozo.app.message.bean;

import com.mirozo.app.http.HttpResultData.Media;

import java.util.List;

public class MeAnswerBean {
    public int notifyUserId;
    public String notifyUserName;
    public int userId;
    public String userName;
    public String userPhoto;
    public String content;
    public String createTime;
    public String updateTime;
    public int parentUserId;
    public String parentUserName;
    public String parentContent;
    public int articleUserId;
    public String articleTitle;
    public String articleContent;
    public List<Media> articleMediaDTOList;
    public long questionId;
    public long parentId;
    public long articleId;
    public int childCount;
}
