/*
 * Binds each CertificateBean to the item_cert layout, writing its fields into text views from
 * BaseQuickAdapter's convert callback, which the library calls for each row it shows.
 */
package com.mirozo.app.courseTrian.train.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirozo.app.R;
import com.mirozo.app.courseTrian.train.bean.CertificateBean;

import java.util.List;

/**
 * @describe 证书列表显示适配器
 */

public class CertListAdapter extends BaseQuickAdapter<CertificateBean, BaseViewHolder> {

    public CertListAdapter(List<CertificateBean> data) {
        // The list is handed to the base adapter, which renders every entry with item_cert.
        super(R.layout.item_cert, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CertificateBean item) {
        // Each field is always written, with null or empty strings turned into empty text, so a
        // reused row never keeps the previous certificate's value.
        helper.setText(R.id.real_name, TextUtils.isEmpty(item.realName) ? "" : item.realName);
        helper.setText(R.id.cert_name, TextUtils.isEmpty(item.certificateName) ? "" : item.certificateName);
        // Only 0 maps to 女; any other code, including unexpected ones, shows 男.
        helper.setText(R.id.sex, item.sex == 0 ? "女" : "男");
        helper.setText(R.id.user_id, TextUtils.isEmpty(item.userId) ? "" : item.userId);
        helper.setText(R.id.cert_num, TextUtils.isEmpty(item.certificateNo) ? "" : item.certificateNo);
        helper.setText(R.id.test_address, TextUtils.isEmpty(item.testAddress) ? "" : item.testAddress);
        helper.setText(R.id.teacher_name, TextUtils.isEmpty(item.teacherName) ? "" : item.teacherName);
        helper.setText(R.id.sponsor, TextUtils.isEmpty(item.sponsor) ? "" : item.sponsor);
        helper.setText(R.id.publish_time, TextUtils.isEmpty(item.publishTime) ? "" : item.publishTime);
    }
}
