/*
 * Binds each CampaignOrderBean into item_campaign_schedule_user, listing one signed-up user for a
 * campaign schedule with avatar, name, pay time, level badge, quantity and total price. A state
 * code that MyUtil computes from the whole order then decides whether an extra price line appears,
 * and whether that line lists a refund or the rebate and platform fee.
 */
package com.mirozo.app.referee.me.campaign.manage.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirozo.app.R;
import com.mirozo.app.event.campaign.bean.CampaignOrderBean;
import com.mirozo.app.utils.MyUtil;

import java.util.List;

public class CampaignScheduleUserAdapter extends BaseQuickAdapter<CampaignOrderBean, BaseViewHolder> {
    public CampaignScheduleUserAdapter(List<CampaignOrderBean> data) {
        super(R.layout.item_campaign_schedule_user, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CampaignOrderBean item) {
        MyUtil.setAvatar(mContext.getApplicationContext(), item.userPhoto, (ImageView) helper.getView(R.id.user_photo));
        helper.setText(R.id.user_name, item.userName);
        helper.setText(R.id.time, "报名时间: " + item.payTime);
        // The level badge is set only when the level map has an entry for the cut level; otherwise
        // the badge the recycled row last showed is cleared.
        if (MyUtil.getUserLevelImg().get(MyUtil.cutLevel(item.level)) != null) {
            helper.setImageResource(R.id.user_level, MyUtil.getUserLevelImg().get(MyUtil.cutLevel(item.level)));
        } else {
            ((ImageView) helper.getView(R.id.user_level)).setImageDrawable(null);
        }
        helper.setText(R.id.campaign_num, "数量：" + item.num);
        helper.setText(R.id.campaign_price, "总价: ￥" + item.paidPrice);

        // States 1 to 3 hide the extra line, 4 shows the paid price as a refund, and 5 and 6 show
        // rebate and platform fee. Any other value leaves the line as this recycled holder last
        // had it.
        switch (MyUtil.getCampaignOrderState(item)) {
            case 1:
                helper.setGone(R.id.campaign_price_other, false);
                break;
            case 2:
                helper.setGone(R.id.campaign_price_other, false);
                break;
            case 3:

                helper.setGone(R.id.campaign_price_other, false);
                break;
            case 4:
                helper.setGone(R.id.campaign_price_other, true);
                helper.setText(R.id.campaign_price_other, "退款: -￥" + item.paidPrice);
                break;
            case 5:
                helper.setGone(R.id.campaign_price_other, true);
                helper.setText(R.id.campaign_price_other, "返现: -￥" + item.rebate + "    平台服务费: -￥" + item.platformFee);
                break;
            case 6:
                helper.setGone(R.id.campaign_price_other, true);
                helper.setText(R.id.campaign_price_other, "返现: -￥" + item.rebate + "    平台服务费: -￥" + item.platformFee);
                break;
        }
    }
}
