package com.mirozo.app.courseTrian.course.bean;

import java.util.List;

/**
 * 课文详情问题实体
 */
public class CourseQuestionBean {

    /**
     * 追问列表
     */
    public List<CourseQuestionBean> askList;

    /**
     * 子问题个数
     */
    public int childCount;

    /**
     * 文章ID
     */
    public long articleId;

    /**
     * 等级
     */
    public String level;

    /**
     * 父问题id
     */
    public long parentId;

    /**
     * 问题id
     */
    public long questionId;

    /**
     * 评星
     */
    public int score;

    /**
     * 被追问人ID
     */
    public int notifyUserId;

    /**
     * 被追问人昵称
     */
    public String notifyUserName;

    /**
     * 发表人ID
     */
    public int userId;

    /**
     * 提问的用户昵称
     */
    public String userName;

    /**
     * 发表人头像
     */
    public String userPhoto;

    /**
     * 富文本问题
     */
    public String content;

    /**
     * 发表时间
     */
    public String createTime;
}
