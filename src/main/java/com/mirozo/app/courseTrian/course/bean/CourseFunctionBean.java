/*
 * Data for the function row under a course: share and VIP visibility flags, question count and
 * publish time.
 */
package com.mirozo.app.courseTrian.course.bean;

/**
 * 学习总结功能列表数据
 */
public class CourseFunctionBean {

    public boolean showShare;
    public boolean showVip;

    /**
     * 提问数量
     */
    public int questionNum;

    /**
     * 课文发布时间
     */
    public String createTime;

}
