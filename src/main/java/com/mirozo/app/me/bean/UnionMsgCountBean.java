/*
 * Order counts grouped by state, one int field per state.
 */
package com.mirozo.app.me.bean;

public class UnionMsgCountBean {

    public int unPay;//待付款
    public int paid;//待发货
    public int refund;//已退款
    public int requestRefund;//申请退款
    public int noComment;//待评价
}
