/*
 * Binds one club's campaigns into the nested list rows of ClubAdapter. Each row shows the campaign
 * name, its sold and comment counts, the unit price, and the original price drawn struck through.
 */
package com.mirozo.app.event.club.adapter;

import android.graphics.Paint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirozo.app.R;
import com.mirozo.app.event.campaign.bean.CampaignBean;

import java.util.List;

public class ClubCampaignAdapter extends BaseQuickAdapter<CampaignBean, BaseViewHolder> {
    public ClubCampaignAdapter(List<CampaignBean> data) {
        super(R.layout.item_club_campaign, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CampaignBean item) {
        helper.setText(R.id.campaign_name,item.campaignName);
        // Sold and comment counts share one label, separated by spaces.
        helper.setText(R.id.campaign_msg,"已售: "+item.soldCount+"   评论: "+item.commentCount);
        helper.setText(R.id.unit_price,"￥"+item.unitPrice);
        TextView originalPrice = helper.getView(R.id.original_price);
        // The strike-through flag marks the original price as the old price, shown next to
        // unit_price.
        originalPrice.getPaint().setFlags(originalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        originalPrice.setText("￥"+item.originalPrice);
    }


}
