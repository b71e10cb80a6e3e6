/*
 * Binds one report row per CampaignReportS into item_campaign_date_report for a RecyclerView list.
 * The date is reformatted and the member count, order count and paid total are shown, then the row
 * switches between a settled layout and a refund layout depending on whether finishTime is
 * present.
 */
package com.mirozo.app.referee.me.campaign.manage.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirozo.app.R;
import com.mirozo.app.referee.me.campaign.manage.bean.CampaignReportS;
import com.mirozo.app.utils.MyUtil;

import java.util.List;

public class CampaignMonthReportAdapter extends BaseQuickAdapter<CampaignReportS, BaseViewHolder> {
    public CampaignMonthReportAdapter(List<CampaignReportS> data) {
        super(R.layout.item_campaign_date_report, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CampaignReportS item) {

        // Reformats the yyyy-MM-dd date into month and day with Chinese unit characters.
        helper.setText(R.id.date, MyUtil.changeDateFormat(item.date,"yyyy-MM-dd","MM月dd日"));
        helper.setText(R.id.income_member_num, item.num + "");
        helper.setText(R.id.income_order_num, item.orderNum + "");
        helper.setText(R.id.income_all, "￥" + item.paidPrice);
        // A non-empty finishTime marks the row as settled; setGone(id, true) makes a view visible,
        // so here the rebate and platform-fee lines show and the refund line hides.
        if (!TextUtils.isEmpty(item.finishTime)) {
            helper.setText(R.id.state, "结算");
            helper.setTextColor(R.id.state,mContext.getResources().getColor(R.color.colorOrderState2));
            helper.setGone(R.id.income_preferential_layout, true);
            helper.setGone(R.id.income_platform_layout, true);
            helper.setGone(R.id.income_refund_layout, false);
            helper.setText(R.id.income_real, "￥" + item.income);
            helper.setText(R.id.income_preferential, "-￥" + item.rebate);
            helper.setText(R.id.income_platform, "-￥" + item.platformFee);
        } else {
            helper.setGone(R.id.income_preferential_layout, false);
            helper.setGone(R.id.income_platform_layout, false);
            helper.setGone(R.id.income_refund_layout, true);
            helper.setText(R.id.state, "退款");
            helper.setTextColor(R.id.state,mContext.getResources().getColor(R.color.colorOrderState3));
            helper.setText(R.id.income_real, "￥" + item.income);
            helper.setText(R.id.income_refund, "-￥" + item.paidPrice);
        }
    }
}
