/*
 * Binds each ordered goods item to one item_goods_order_out row showing its name and quantity; the
 * list passed to the constructor becomes the adapter's data.
 */
package com.mirozo.app.me.bean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirozo.app.R;
import com.mirozo.app.event.goods.bean.GetOrderGoodsBean;

import java.util.List;

public class GoodsItemRecyclerAdapter extends BaseQuickAdapter<GetOrderGoodsBean, BaseViewHolder> {
    public GoodsItemRecyclerAdapter(List<GetOrderGoodsBean> goodsList) {
        super(R.layout.item_goods_order_out, goodsList);
    }

    @Override
    protected void convert(BaseViewHolder holder, GetOrderGoodsBean goods) {
        holder.setText(R.id.goods_name, goods.goodsName);
        // The quantity is prefixed with x, so a num of 3 shows as x3.
        holder.setText(R.id.goods_num, "x" + goods.num);
    }
}
