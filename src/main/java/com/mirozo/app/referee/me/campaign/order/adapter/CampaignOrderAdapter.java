/*
 * Binds each campaign order to one list row: photo, campaign name, session, quantity, total price,
 * order number and the buyer's avatar and name. It then picks a status label and an optional
 * refund or rebate line from the state number that MyUtil.getCampaignOrderState returns for the
 * item. The row's action button is hidden in every state. Only the name view is registered for
 * child clicks, so the hosting screen handles taps on it through the adapter's item-child click
 * callback.
 */
package com.mirozo.app.referee.me.campaign.order.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirozo.app.R;
import com.mirozo.app.event.campaign.bean.CampaignOrderBean;
import com.mirozo.app.utils.MyUtil;

import java.util.List;

public class CampaignOrderAdapter extends BaseQuickAdapter<CampaignOrderBean,BaseViewHolder> {

    /**
     * Every item uses the same row layout, set once here.
     */
    public CampaignOrderAdapter(List<CampaignOrderBean> data) {
        //定义布局
        super(R.layout.item_referee_campaign_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CampaignOrderBean item) {
        //图片
        ImageView imageView = helper.getView(R.id.campaign_photo);
        // media must not be null. Only the first entry is shown, and an empty list falls back to
        // the default image.
        if (item.media.size()>0){
            MyUtil.setImageWithErrorEmpty(mContext.getApplicationContext(),item.media.get(0).path,
                    imageView, R.mipmap.load_default_s,R.mipmap.load_empty_s);
        }else {
            // Set explicitly because a recycled row may still hold the previous item's picture.
            imageView.setImageResource(R.mipmap.load_default_s);
        }
        //活动名称
        helper.setText(R.id.campaign_name,item.campaignName);
        //场次
        helper.setText(R.id.campaign_time,"场次："+item.scheduleDate);
        //数量
        helper.setText(R.id.campaign_num,"数量："+item.num);
        //价格
        helper.setText(R.id.campaign_price,"总价：￥"+item.paidPrice);
        //订单号
        helper.setText(R.id.order_number, item.outTradeNo);
        MyUtil.setAvatar(mContext.getApplicationContext(),item.userPhoto,
                (ImageView) helper.getView(R.id.club_photo));
        // The name view is the only tappable part of the row; its click is registered at the end
        // of convert.
        helper.setText(R.id.club_name, item.userName+">");
        //活动订单状态
        final int orderState = MyUtil.getCampaignOrderState(item);
        // A state outside 1 to 6 matches no case, so order_type and campaign_price_other keep
        // whatever the recycled row last showed.
        switch (orderState){
            case 1:{
                //待支付
                if (item.timeOut){
                    helper.setText(R.id.order_type,mContext.getResources().getString(R.string.already_invalid));
                }else {
                    helper.setText(R.id.order_type,mContext.getResources().getString(R.string.wait_pay));
                }
                // setGone with false hides the extra price line; only states 4 to 6 show it.
                helper.setGone(R.id.campaign_price_other,false);
                break;
            }
            case 2:{
                //待成团
                if (item.num<item.limitNum){
                    if (item.num<item.promotionNum){
                        helper.setText(R.id.order_type,mContext.getResources().getString(R.string.campaign_state_wait_group));
                    }else {
                        helper.setText(R.id.order_type,mContext.getResources().getString(R.string.campaign_state_already_group));
                    }
                }else{
                    helper.setText(R.id.order_type,mContext.getResources().getString(R.string.campaign_state_complete_group));
                }
                helper.setGone(R.id.campaign_price_other,false);
                break;
            }
            case 3:{
                //待退款
                helper.setText(R.id.order_type,mContext.getResources().getString(R.string.refunding));
                helper.setGone(R.id.campaign_price_other,false);
                break;
            }
            case 4:{
                //已退款
                helper.setText(R.id.order_type,mContext.getResources().getString(R.string.already_refund));
                // The paid amount is shown as the refund; for example, paidPrice 50 gives 退款：-￥50.
                helper.setGone(R.id.campaign_price_other,true);
                helper.setText(R.id.campaign_price_other,"退款：-￥"+item.paidPrice);
                break;
            }
            case 5:{
                //待评价
                helper.setText(R.id.order_type,mContext.getResources().getString(R.string.wait_evaluate));
                helper.setGone(R.id.campaign_price_other,true);
                // States 5 and 6 share this text, showing the rebate and the platform fee as
                // deductions.
                helper.setText(R.id.campaign_price_other,"返现：-￥"+item.rebate+"    平台服务费：-￥"+item.platformFee);
                break;
            }
            case 6:{
                //已完成
                helper.setText(R.id.order_type,mContext.getResources().getString(R.string.already_complete));
                helper.setGone(R.id.campaign_price_other,true);
                helper.setText(R.id.campaign_price_other,"返现：-￥"+item.rebate+"    平台服务费：-￥"+item.platformFee);
                break;
            }
        }
        // Hidden after the switch, so it stays hidden whatever the state.
        helper.setGone(R.id.order_btn, false);

        helper.addOnClickListener(R.id.club_name);
    }
}
