/*
 * Renders a mixed list of orders, picking a campaign or a goods layout from each UnionOrderBean's
 * itemType. convert first fills the type-specific body, then the shared header (order number, club
 * photo and name), and last a status label and action button chosen from the state code that
 * MyUtil.getUnionOrderState returns. Goods orders embed a nested RecyclerView driven by
 * GoodsItemAdapter, capped at three rows. The action button and club name are registered as child
 * click targets for the owner's item-child click listener.
 */
package com.mirozo.app.me.unionOrder.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirozo.app.R;
import com.mirozo.app.event.goods.bean.GetOrderGoodsBean;
import com.mirozo.app.me.unionOrder.bean.UnionOrderBean;
import com.mirozo.app.utils.ActivityStartUtil;
import com.mirozo.app.utils.MyUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单适配器
 */

public class UnionOrderAdapter extends BaseMultiItemQuickAdapter<UnionOrderBean,BaseViewHolder> {

    /**
     * These item types must match the values getItemType returns: itemType 1 inflates
     * item_campaign_order and itemType 2 inflates item_goods_order.
     */
    public UnionOrderAdapter(List<UnionOrderBean> unionOrderList) {
        super(unionOrderList);
        addItemType(UnionOrderBean.UNION_TYPE_CAMPAIGN, R.layout.item_campaign_order);
        addItemType(UnionOrderBean.UNION_TYPE_GOOD, R.layout.item_goods_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, final UnionOrderBean item) {
        // Campaign body. paidPrice is a boxed Double and doubleValue is called on it, so it must
        // be non-null for campaign rows.
        if(item.itemType==UnionOrderBean.UNION_TYPE_CAMPAIGN){
            ImageView imageView= helper.getView(R.id.campaign_photo);
            // Only the first media entry is used as the cover. With no media the placeholder is
            // set directly, so a reused view does not keep another row's photo.
            if(item.media.size()>0){
                MyUtil.setImageWithErrorEmpty(mContext.getApplicationContext(),item.media.get(0).path,imageView
                        ,R.mipmap.load_default_s,R.mipmap.load_empty_s);
            }else {
                imageView.setImageResource(R.mipmap.load_default_s);
            }
            helper.setText(R.id.campaign_name,item.campaignName);
            helper.setText(R.id.campaign_time,"场次: "+item.scheduleDate);
            helper.setText(R.id.campaign_num,"数量: "+item.num);
            helper.setText(R.id.campaign_price,"总价: ￥"+MyUtil.getTwoDecimal(item.paidPrice.doubleValue()));
        }else if(item.itemType==UnionOrderBean.UNION_TYPE_GOOD){
            // A null or empty goods list goes to the else branch, which shows error_layout with
            // the order number in place of the nested list.
            if(item.goods!=null&&item.goods.size()!=0){
                helper.setGone(R.id.error_layout,false);

                // The nested list gets a new layout manager and adapter on every bind, so a reused
                // holder never shows the previous row's goods. Turning off change animations stops
                // its rows from cross-fading when their data changes.
                RecyclerView recyclerView = helper.getView(R.id.recycler_view);
                recyclerView.setFocusable(false);
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

                List<GetOrderGoodsBean> dataList=new ArrayList<>();
                //只显示三条
                if(item.goods.size()>3){
                    helper.setVisible(R.id.too_match,true);
                    for(int i=0;i<3;i++){
                        dataList.add(item.goods.get(i));
                    }
                }else {
                    // With three or fewer goods, the bean's own list is given to the inner adapter
                    // rather than a copy, so both hold the same list.
                    dataList=item.goods;
                    helper.setVisible(R.id.too_match,false);
                }
                GoodsItemAdapter itemAdapter=new GoodsItemAdapter(dataList);
                // Tapping any goods row opens the detail of the whole order. The position is not
                // used.
                itemAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        //跳转到商品订单详情
                        ActivityStartUtil.startGoodsOrderDetailActivity(mContext,item.orderId);
                    }
                });
                recyclerView.setAdapter(itemAdapter);

                helper.setText(R.id.goods_num,"共"+item.goods.size()+"件商品，实付");
                helper.setText(R.id.goods_price,"￥"+MyUtil.getTwoDecimal(item.paidPrice.doubleValue()));
            }else {
                //没有数据
                helper.setText(R.id.order_num,item.outTradeNo);
                helper.setGone(R.id.error_layout,true);
            }
        }

        // These header fields are shared by both layouts, so they are set after the body whichever
        // type was bound.
        helper.setText(R.id.order_number,item.outTradeNo);
        MyUtil.setImageWithErrorEmpty(mContext.getApplicationContext(),item.clubPhoto,
                (ImageView) helper.getView(R.id.club_photo),R.mipmap.load_default_s,R.mipmap.load_empty_s);
        helper.setText(R.id.club_name,item.clubName+">");
        // Each state sets the status text and order_btn visibility itself, because holders are
        // reused across rows in different states. A value outside 1 to 6 changes nothing here.
        switch (MyUtil.getUnionOrderState(item)){
            case 1:
                //待付款
                if(item.timeOut){
                    helper.setGone(R.id.order_btn,false);
                    helper.setText(R.id.order_type,mContext.getResources().getString(R.string.already_invalid));
                }else {
                    helper.setGone(R.id.order_btn,true);
                    helper.setText(R.id.order_type,mContext.getResources().getString(R.string.wait_pay));
                    helper.setText(R.id.order_btn,"去付款");
                }
                if(item.itemType==UnionOrderBean.UNION_TYPE_CAMPAIGN)
                    helper.setGone(R.id.refund_price,false);
                break;
            case 2:
                // For campaigns, the break inside this block ends the case, so the goods check
                // below runs only for other types.
                if(item.itemType==UnionOrderBean.UNION_TYPE_CAMPAIGN){
                    helper.setGone(R.id.refund_price,false);
                    helper.setGone(R.id.order_btn,false);
                    // Group progress comes from curNum against promotionNum and limitNum. With
                    // promotionNum 10 and limitNum 20: curNum 6 gives settle-in-advance if
                    // lockTime is set, or wait-group if not; curNum 12 gives already-group; curNum
                    // 20 gives complete-group.
                    if(item.curNum<item.promotionNum){
                        if(!TextUtils.isEmpty(item.lockTime)){
                            //提前结团
                            helper.setText(R.id.order_type,mContext.getResources().getString(R.string.campaign_state_settle_advance));
                        }else {
                            //待成团
                            helper.setText(R.id.order_type,mContext.getResources().getString(R.string.campaign_state_wait_group));
                        }
                    }else if(item.curNum<item.limitNum){
                        helper.setText(R.id.order_type,mContext.getResources().getString(R.string.campaign_state_already_group));
                    }else {
                        helper.setText(R.id.order_type,mContext.getResources().getString(R.string.campaign_state_complete_group));
                    }
                    break;
                }
                if(item.itemType==UnionOrderBean.UNION_TYPE_GOOD){
                    //待使用
                    helper.setGone(R.id.order_btn,true);
                    helper.setText(R.id.order_type,mContext.getResources().getString(R.string.wait_use));
                    helper.setGone(R.id.order_btn,true);
                    helper.setText(R.id.order_btn,"去使用");
                }
                break;
            case 3:
                //退款中
                helper.setText(R.id.order_type,mContext.getResources().getString(R.string.refunding));
                helper.setGone(R.id.order_btn,false);
                if(item.itemType==UnionOrderBean.UNION_TYPE_CAMPAIGN)
                    helper.setGone(R.id.refund_price,false);
                break;
            case 4:
                //已退款
                helper.setText(R.id.order_type,mContext.getResources().getString(R.string.already_refund));
                helper.setGone(R.id.order_btn,false);
                // Refunded campaign orders show the full paid price as the refund amount.
                if(item.itemType==UnionOrderBean.UNION_TYPE_CAMPAIGN){
                    helper.setGone(R.id.refund_price,true);
                    helper.setText(R.id.refund_price,"退款: ￥"+MyUtil.getTwoDecimal(item.paidPrice.doubleValue()));
                }
                break;
            case 5:
                //待评价
                helper.setText(R.id.order_type,mContext.getResources().getString(R.string.wait_evaluate));
                helper.setGone(R.id.order_btn,true);
                helper.setText(R.id.order_btn,"去评价");
                // Campaigns awaiting review, and completed ones below, show the rebate as cash
                // back.
                if(item.itemType==UnionOrderBean.UNION_TYPE_CAMPAIGN){
                    helper.setGone(R.id.refund_price,true);
                    helper.setText(R.id.refund_price,"返现: ￥"+MyUtil.getTwoDecimal(item.rebate));
                }
                break;
            case 6:
                //已完成
                helper.setText(R.id.order_type,mContext.getResources().getString(R.string.already_complete));
                helper.setGone(R.id.order_btn,false);
                if(item.itemType==UnionOrderBean.UNION_TYPE_CAMPAIGN){
                    helper.setGone(R.id.refund_price,true);
                    helper.setText(R.id.refund_price,"返现: ￥"+MyUtil.getTwoDecimal(item.rebate));
                }
                break;
            default:
                break;
        }
        // Taps on the button and the club name go to the adapter's item-child click listener,
        // which tells them apart by view id.
        helper.addOnClickListener(R.id.order_btn);
        helper.addOnClickListener(R.id.club_name);
    }
}
