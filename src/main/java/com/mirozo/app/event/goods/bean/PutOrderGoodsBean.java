/*
 * Holds one item line of an order request: club, goods, schedule and quantity.
 */
package com.mirozo.app.event.goods.bean;

public class PutOrderGoodsBean {
    public int clubId;
    public int goods;
    public int scheduleId;
    public int num;
}
