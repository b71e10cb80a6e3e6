package com.mirozo.app.base.jpush;

/**
 * Same fields as ArticleCommentCensorBean except that articleId is a long; holds the content, the
 * users, a censor value and timestamps as strings.
 */
public class CourseQuestionCensorBean {

    public long id;
    public int notifyUserId;
    public int userId;
    public String userName;
    public int parentId;
    public long articleId;
    public String articleTitle;
    public String content;
    public int censor;
    public String createTime;
    public String updateTime;
    public String remark;
}
