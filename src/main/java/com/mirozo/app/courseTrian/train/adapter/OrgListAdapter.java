/*
 * Binds OrganizationBean rows to item_org: a logo image plus name, phone, address and bio text.
 */
package com.mirozo.app.courseTrian.train.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirozo.app.R;
import com.mirozo.app.courseTrian.train.bean.OrganizationBean;
import com.mirozo.app.utils.MyUtil;

import java.util.List;

/**
 * @describe 机构列表显示适配器
 */

public class OrgListAdapter extends BaseQuickAdapter<OrganizationBean, BaseViewHolder> {

    public OrgListAdapter(List<OrganizationBean> data) {
        super(R.layout.item_org, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrganizationBean item) {
        // The same load_default_r drawable is passed for both fallback arguments, so one default
        // picture stands in whenever the logo is not shown.
        MyUtil.setImageWithErrorEmpty(mContext, item.logoUrl, (ImageView) helper.getView(R.id.image)
                , R.mipmap.load_default_r, R.mipmap.load_default_r);
        // Text fields are set as received, with no empty check, unlike the certificate list.
        helper.setText(R.id.name, item.name);
        helper.setText(R.id.mobile, item.mobile);
        helper.setText(R.id.address, item.address);
        helper.setText(R.id.bio, item.bio);
    }
}
