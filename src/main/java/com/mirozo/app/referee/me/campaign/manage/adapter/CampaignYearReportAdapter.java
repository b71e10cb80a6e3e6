/*
 * Binds one monthly summary per CampaignReportY into item_campaign_month_report. Each row shows a
 * month heading, net income, finished and refunded order and member counts, and the gross finished
 * price followed by rebate, platform fee and refund as deductions.
 */
package com.mirozo.app.referee.me.campaign.manage.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirozo.app.R;
import com.mirozo.app.referee.me.campaign.manage.bean.CampaignReportY;
import com.mirozo.app.utils.MyUtil;

import java.util.List;

public class CampaignYearReportAdapter extends BaseQuickAdapter<CampaignReportY, BaseViewHolder> {
    public CampaignYearReportAdapter(List<CampaignReportY> data) {
        super(R.layout.item_campaign_month_report, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CampaignReportY item) {

        // Turns a yyyy-MM month into year and month with Chinese units and appends the
        // total-income label.
        helper.setText(R.id.month_name, MyUtil.changeDateFormat(item.month,"yyyy-MM","yyyy年MM月")+"总收入");
        helper.setText(R.id.month_real, "￥" + item.income);
        helper.setText(R.id.month_order_num, item.finishOrderNum + "");
        helper.setText(R.id.month_member_num, item.finishNum + "");
        helper.setText(R.id.month_refund_num, item.refundOrderNum + "");
        helper.setText(R.id.month_refund_member_num, item.refundNum + "");

        // Gross uses finishPrice while net uses income; the three following amounts get a minus
        // sign for display only and are not negated themselves.
        helper.setText(R.id.month_all, "￥" + item.finishPrice);
        helper.setText(R.id.month_preferential, "-￥" + item.rebate);
        helper.setText(R.id.month_platform, "-￥" + item.platformFee);
        helper.setText(R.id.month_refund, "-￥" + item.refund);
    }
}
