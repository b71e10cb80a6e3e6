/*
 * Binds each goods entry of an order to one row of item_goods_order_out, showing its name and its
 * quantity prefixed with "x". UnionOrderAdapter uses it for the nested goods list of a goods
 * order.
 */
package com.mirozo.app.me.unionOrder.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirozo.app.R;
import com.mirozo.app.event.goods.bean.GetOrderGoodsBean;

import java.util.List;

/**
 * 自主开发团
 * 商品专属adapter
 */
public class GoodsItemAdapter extends BaseQuickAdapter<GetOrderGoodsBean,BaseViewHolder> {

    public GoodsItemAdapter(List<GetOrderGoodsBean> dataList) {
        super(R.layout.item_goods_order_out, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetOrderGoodsBean getOrderGoodsBean) {
        helper.setText(R.id.goods_name,getOrderGoodsBean.goodsName);
        // A num of 3 is shown as "x3".
        helper.setText(R.id.goods_num,"x"+getOrderGoodsBean.num);
    }
}
