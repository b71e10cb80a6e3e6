/*
 * Carries one praise notification as public fields: who praised, when, and the article praised
 * with its media.
 */
package com.mirozo.app.message.bean;

import com.mirozo.app.http.HttpResultData.Media;

import java.util.List;

public class MePraiseBean {
    public int userId;
    public int articleFormat;
    public int articleId;
    /**
     * Distinct from articleFormat above, since Java treats the two names as separate fields.
     */
    public int articleformat;
    public String articleTitle;
    public String articleContent;
    public List<Media> articleMediaDTOList;
    public Media media;
    public int voteId;
    public String userName;
    public String userPhoto;
    public String createTime;
}
