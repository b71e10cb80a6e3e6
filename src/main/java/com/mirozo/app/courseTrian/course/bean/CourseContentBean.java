/*
 * One preview block of a course's rich text, holding its kind, a thumbnail and the raw data for
 * that block.
 */
package com.mirozo.app.courseTrian.course.bean;

/**
 * 课程详情 显示富文本预览图
 */
public class CourseContentBean {
    /**
     * 富文本 类型
     */
    public int richType;
    /**
     * Allowed richType codes: text, image, video and GIF.
     */
    public static final int DETAIL_RICH_TEXT = 0;
    public static final int DETAIL_RICH_IMAGE = 1;
    public static final int DETAIL_RICH_VIDEO = 2;
    public static final int DETAIL_RICH_GIF = 3;

    /**
     * 显示图片 视频第一帧
     */
    public String thumb;

    /**
     * 具体数据
     */
    public String richContent;

    /**
     * 是否剪切了富文本
     */
    public boolean isCut;
}
