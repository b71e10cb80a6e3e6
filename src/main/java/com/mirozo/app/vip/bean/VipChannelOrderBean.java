/*
 * Plain data holder for a VIP order made through a channel, filled from server data; it mirrors
 * VipOrderBean's order fields but adds channelFee and has no pay time or wxPay and aliPay fields.
 */
package com.mirozo.app.vip.bean;

import java.math.BigDecimal;

public class VipChannelOrderBean {

    public int orderId;
    /**
     * 用户的ID
     */
    public int userId;
    /**
     * 套餐名称
     */
    public String title;
    public int packageId;
    /**
     * 渠道id
     */
    public int channelId;
    /**
     * 充值天数
     */
    public int days;
    /**
     * 实际价格
     */
    public BigDecimal paidPrice;
    /**
     * 支付凭证
     */
    public String outTradeNo;
    /**
     * 创建时间
     */
    public String createTime;
    /**
     * 支付方式
     */
    public int payment;
    public BigDecimal channelFee;


}
