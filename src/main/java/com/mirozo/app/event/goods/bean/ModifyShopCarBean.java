/*
 * Carries one change to a shopping cart row: the row id, schedule, quantity and selection flag.
 */
package com.mirozo.app.event.goods.bean;

public class ModifyShopCarBean {
    public int goodsCart;      // 商品购物车表Id
    public int scheduleId;     // 场次
    public int num;            // 数量
    public boolean selected;   // 是否选择
}
