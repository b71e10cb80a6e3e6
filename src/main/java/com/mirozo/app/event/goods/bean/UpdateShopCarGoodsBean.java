/*
 * Holds one cart update line: cart row, schedule, goods, quantity and selection flag, and unlike
 * ModifyShopCarBean it also names the goods.
 */
package com.mirozo.app.event.goods.bean;

public class UpdateShopCarGoodsBean {
    public int goodsCart;      // 商品购物车表Id
    public int scheduleId;     // 场次
    public int goods;          // 商品
    public int num;            // 数量
    public boolean selected;   // 是否选择
}
