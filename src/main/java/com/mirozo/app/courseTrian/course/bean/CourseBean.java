/*
 * Mutable data holder for one course article as returned by the server, carrying its rich-text
 * content, title, category id, counters, favorite status and a list of attached Media; it has no
 * logic of its own.
 */
package com.mirozo.app.courseTrian.course.bean;

import com.mirozo.app.http.HttpResultData.Media;

import java.util.List;

/**
 * 课文实体
 */
public class CourseBean {

    public int questions;
    public int favorites;
    /**
     * 文章ID
     */
    public long articleId;
    /**
     * 富文本
     */
    public String content;
    /**
     * 课文创建时间
     */
    public String createTime;

    /**
     * 是否收藏
     */
    public boolean userFavoriteStatus;

    public int readCount;

    /**
     * 阅读次数
     */
    public int realReadCount;

    /**
     * 标题
     */
    public String title;
    /**
     * 分类Id
     */
    public int subjectId;

    public int shareCount;

    public int upVoteCount;

    public int openStatus;

    public String lastQuestionTime;

    public List<Media> media;
}
