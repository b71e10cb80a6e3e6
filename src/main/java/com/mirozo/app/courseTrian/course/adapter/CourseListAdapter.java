/*
 * Binds each CourseBean to an item_course_list row showing its title and its favourite, question
 * and read counts. Each count is passed through MyUtil.formatNumber before display. The search
 * screen builds it over its shared dataList.
 */
package com.mirozo.app.courseTrian.course.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirozo.app.R;
import com.mirozo.app.courseTrian.course.bean.CourseBean;
import com.mirozo.app.utils.MyUtil;

import java.util.List;

public class CourseListAdapter extends BaseQuickAdapter<CourseBean, BaseViewHolder> {

    public CourseListAdapter(List<CourseBean> data) {
        super(R.layout.item_course_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseBean item) {
        helper.setText(R.id.title, item.title);
        helper.setText(R.id.collect, MyUtil.formatNumber(item.favorites));
        helper.setText(R.id.comment, MyUtil.formatNumber(item.questions));
        helper.setText(R.id.browse, MyUtil.formatNumber(item.readCount));
    }
}
