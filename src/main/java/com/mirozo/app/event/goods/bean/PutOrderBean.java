/*
 * Holds an order request: one coupon id and the list of item lines to buy.
 */
package com.mirozo.app.event.goods.bean;

import java.util.List;

public class PutOrderBean {
    public int coupon;
    public List<PutOrderGoodsBean> items;
}
