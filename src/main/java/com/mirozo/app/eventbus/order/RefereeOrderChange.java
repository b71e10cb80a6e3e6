/*
 * Event that carries an order type; the no-argument constructor leaves orderType at its default of
 * 0.
 */
package com.mirozo.app.eventbus.order;

/**
 * 裁判订单改变，通知进行相应的订单刷新
 */

public class RefereeOrderChange {

    public int orderType;

    public RefereeOrderChange() {
    }

    public RefereeOrderChange(int orderType) {
        this.orderType = orderType;
    }
}
