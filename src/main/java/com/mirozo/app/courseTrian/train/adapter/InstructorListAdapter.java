/*
 * Binds InstructorBean rows to item_instructor: avatar, name, an optional level label and one line
 * joining the names of the instructor's organizations.
 */
package com.mirozo.app.courseTrian.train.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirozo.app.R;
import com.mirozo.app.courseTrian.train.bean.InstructorBean;
import com.mirozo.app.utils.MyUtil;

import java.util.List;

/**
 * @describe 教练列表显示适配器
 */

public class InstructorListAdapter extends BaseQuickAdapter<InstructorBean, BaseViewHolder> {

    public InstructorListAdapter(List<InstructorBean> data) {
        super(R.layout.item_instructor, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InstructorBean item) {
        MyUtil.setAvatarNew(mContext, item.userPhoto, (ImageView) helper.getView(R.id.image));
        MyUtil.DLog("QWEQW",item.userName);
        helper.setText(R.id.name, item.userName);
        // setGone(id, true) shows the view and false hides it, so the label is visible only when
        // levelName has text and is hidden again on reused rows.
        if(!TextUtils.isEmpty(item.levelName)){
            helper.setText(R.id.subject, item.levelName);
            helper.setGone(R.id.subject, true);
        }else {
            helper.setGone(R.id.subject, false);
        }
        // Names are joined after the 所属机构： prefix with 、 between them, skipped after the last
        // index; for orgs A and B the text is 所属机构：A、B. A null or empty list shows 暂无所属机构 instead.
        if (item.techOrganizationList != null && item.techOrganizationList.size() > 0) {
            StringBuilder chars = new StringBuilder("所属机构：");
            for (int i = 0; i < item.techOrganizationList.size(); i++) {
                chars.append(item.techOrganizationList.get(i).name);
                if (i < item.techOrganizationList.size() - 1) {
                    chars.append("、");
                }
            }
            helper.setText(R.id.organization, chars);
        } else {
            helper.setText(R.id.organization, "暂无所属机构");
        }
    }
}
