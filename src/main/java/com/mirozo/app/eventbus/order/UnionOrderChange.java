/*
 * Event that carries an order type; the no-argument constructor leaves orderType at its default of
 * 0.
 */
package com.mirozo.app.eventbus.order;

/**
 * 赛事订单改变，通知进行相应的订单刷新
 */

public class UnionOrderChange {

    public int orderType;

    public UnionOrderChange() {
    }

    public UnionOrderChange(int orderType) {
        this.orderType = orderType;
    }

}
