/*
 * Data holder for a full article: author and follow state, title, categories, counters, hotness
 * and review fields. The body is kept in two forms, a plain content string with a media list and a
 * contentList of RichContentBean blocks, while articleType and format stay raw ints.
 */
package com.mirozo.app.communityNew.bean;

import com.mirozo.app.http.HttpResultData.Media;

import java.util.List;

public class ArticleDetailNewBean {
    //文章基础信息

    public int articleType;
    public List<RichContentBean> contentList;

    public int articleId;
    public int userId;
    public String userName;
    public String userPhoto;
    public int followType;
    public String title;
    public List<String> categoryList;
    public String content;
    public List<Media> media;
    public int commentCount;
    public int upvoteCount;
    public int shareCount;
    public String createTime;
    public String level;
    public int readCount;
    public int hot;
    public int clubId;
    public String reviewTime;
    public String reviewMsg;
    public int format;
}
