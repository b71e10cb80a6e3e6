/*
 * Binds OrgInstructorBean rows to item_org_instructor, showing only the avatar and user name; the
 * bean's other fields, including techOrganizationList, are not displayed here.
 */
package com.mirozo.app.courseTrian.train.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirozo.app.R;
import com.mirozo.app.courseTrian.train.bean.OrgInstructorBean;
import com.mirozo.app.utils.MyUtil;

import java.util.List;

/**
 * @describe 培训机构的教练
 */

public class OrgInstructorListAdapter extends BaseQuickAdapter<OrgInstructorBean, BaseViewHolder> {

    public OrgInstructorListAdapter(List<OrgInstructorBean> data) {
        super(R.layout.item_org_instructor, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrgInstructorBean item) {
        // Avatar loading goes through MyUtil.setAvatarNew with the adapter's context, as in the
        // instructor list.
        MyUtil.setAvatarNew(mContext, item.userPhoto, (ImageView) helper.getView(R.id.image));
        helper.setText(R.id.name, item.userName);
    }
}
