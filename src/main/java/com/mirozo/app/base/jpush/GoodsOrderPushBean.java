package com.mirozo.app.base.jpush;

/**
 * Data holder with public fields for an order with its user, its club and the paid price.
 */
public class GoodsOrderPushBean {

    public int orderId;

    public int userId;

    public int clubId;

    public String userName;

    public String clubName;

    public double paidPrice;

}
