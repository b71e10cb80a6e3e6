/*
 * Plain data holder for one balance history entry linked to an order.
 */
package com.mirozo.app.referee.me.bean;

public class IncomeBean {
    public double balance, balanceChange, platformFee, unSettle, unSettleChange;
    public int historyId, orderId, orderTypeId;
    public String createTime, type;
}
