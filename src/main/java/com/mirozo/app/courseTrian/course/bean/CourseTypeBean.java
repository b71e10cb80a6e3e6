/*
 * Course category record from the server; subjectId is a boxed Integer, so it can be null when the
 * value is absent.
 */
package com.mirozo.app.courseTrian.course.bean;

/**
 * 课程分类实体
 */
public class CourseTypeBean {

    public String creator;
    public String updateTime;
    public String createTime;
    public String preamble;
    public String name;
    public String cover;
    public Integer subjectId;
}
