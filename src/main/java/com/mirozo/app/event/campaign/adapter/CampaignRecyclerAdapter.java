/*
 * Binds one list row per campaign: cover image, club and campaign names, time range, sales and
 * comment counts, rating, and a pricing block. Prices come from the campaign's cheapestSchedule
 * when it is present, and otherwise from the campaign's own fields. Both paths show the discounted
 * price, the struck-through original price, the amount refunded once the group fills, and the
 * refund for each extra member.
 */
package com.mirozo.app.event.campaign.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirozo.app.R;
import com.mirozo.app.base.MainApplication;
import com.mirozo.app.event.campaign.bean.CampaignBean;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.widget.RatingBar;

import java.util.List;

public class CampaignRecyclerAdapter extends BaseQuickAdapter<CampaignBean, BaseViewHolder> {

    public CampaignRecyclerAdapter(List<CampaignBean> items) {
        super(R.layout.item_campaign, items);
    }

    @Override
    protected void convert(BaseViewHolder helper, CampaignBean item) {
        // The placeholder appears when either the app-wide coordinates in MainApplication or the
        // venue's latitude or longitude strings are empty; otherwise the label is cleared.
        if (TextUtils.isEmpty(MainApplication.lat) || TextUtils.isEmpty(MainApplication.lng)
                || TextUtils.isEmpty(item.latitude) || TextUtils.isEmpty(item.longitude)) {
            helper.setText(R.id.distance_text, "场馆暂无定位");
        } else {
            helper.setText(R.id.distance_text, "");
        }
        // Only the first media entry is used as the cover, with separate images for loading and
        // for errors.
        if (item.media != null && item.media.size() > 0) {
            ImageView iconImage = helper.getView(R.id.campaign_img);
            MyUtil.setImageWithErrorEmpty(mContext.getApplicationContext(), item.media.get(0).path, iconImage, R.mipmap.load_default_s, R.mipmap.load_empty_s);
        } else {
            helper.setImageResource(R.id.campaign_img, R.mipmap.load_empty_s);
        }
        helper.setText(R.id.club_name, item.clubName);
        helper.setText(R.id.campaign_name, item.campaignName);
        helper.setText(R.id.campaign_time, item.startTime + "-" + item.stopTime);
        helper.setText(R.id.campaign_sell_count, "已售: " + MyUtil.formatNumber(item.soldCount));
        helper.setText(R.id.campaign_comment_count, MyUtil.formatNumber(item.commentCount) + "人评论");
        RatingBar ratingBar = helper.getView(R.id.rating_bar);
        // As in the comment list, the score is halved for the stars: a score of 8 shows four stars
        // beside 8分.
        ratingBar.setStar(Float.valueOf(item.star) / 2);
        helper.setText(R.id.campaign_point, item.star + "分");
        // When a cheapest schedule exists, its numbers are shown in place of the campaign-level
        // ones.
        if (item.cheapestSchedule != null) {
            //优惠单价
            helper.setText(R.id.unit_price, item.cheapestSchedule.unitPrice + "");
            //原价
            TextView price = helper.getView(R.id.original_price);
            // The strike-through flag is added to the paint flags, so the original price is
            // crossed out.
            price.getPaint().setFlags(price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            price.setText("￥" + item.cheapestSchedule.originalPrice);
            //满员退回到
            helper.setText(R.id.lowest_price, (item.cheapestSchedule.unitPrice - item.cheapestSchedule.lowestPrice) + "");
            //每增加一人返你多少元
            double div1 = MyUtil.div(item.cheapestSchedule.unitPrice - item.cheapestSchedule.lowestPrice, item.cheapestSchedule.limitNum - item.cheapestSchedule.promotionNum, 2);
            helper.setText(R.id.preferential, "成团后每增加一人返你" + div1 + "元");
        } else {
            //优惠单价
            helper.setText(R.id.unit_price, item.unitPrice + "");
            //原价
            TextView price = helper.getView(R.id.original_price);
            price.getPaint().setFlags(price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            price.setText("￥" + item.originalPrice);
            //满员退回到
            helper.setText(R.id.lowest_price, (item.unitPrice - item.lowestPrice) + "");
            //每增加一人返你多少元
            double div2 = MyUtil.div(item.unitPrice - item.lowestPrice, item.limitNum - item.promotionNum, 2);
            helper.setText(R.id.preferential, "成团后每增加一人返你" + div2 + "元");
        }
    }

}
