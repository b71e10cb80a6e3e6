/*
 * One row of the course detail list for BaseQuickAdapter's multi-type support: itemType picks the
 * row layout, and the matching one of contentBean, functionBean or questionBean carries the row's
 * data.
 */
package com.mirozo.app.courseTrian.course.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 课文详情Item实体
 */
public class CourseDetailItemBean implements MultiItemEntity {

    /**
     * Item数据显示类型
     */
    public int itemType;
    /**
     * Item数据显示类型
     */
    public static final int ITEM_TYPE_DETAIL_CONTENT = 1;
    /**
     * Item数据显示类型
     */
    public static final int ITEM_TYPE_DETAIL_FUNCTION = 2;
    /**
     * Item数据显示类型
     */
    public static final int ITEM_TYPE_QUESTION = 3;

    public CourseContentBean contentBean;
    public CourseFunctionBean functionBean;
    public CourseQuestionBean questionBean;

    /**
     * Returns the field unchanged; the adapter uses it to choose the view type, so it is expected
     * to hold one of the ITEM_TYPE constants.
     */
    @Override
    public int getItemType() {
        return itemType;
    }
}
