/*
 * Carries an order number and its redemption code; the empty constructor leaves them zero and
 * null.
 */
package com.mirozo.app.widget.QRcode.bean;

public class OrderQRcodeBean {
    public OrderQRcodeBean() {

    }

    public OrderQRcodeBean(int goodsOrder, String code) {
        this.goodsOrder = goodsOrder;
        this.code = code;
    }

    public int goodsOrder;//订单编号；
    public String code;// 核销码;
}
