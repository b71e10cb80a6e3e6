/*
 * Plain data holder for one VIP order. VipPayHistoryActivity's list reads paidPrice, title and
 * payTime from it, and payment data for WeChat or Alipay sits in wxPay or aliPay.
 */
package com.mirozo.app.vip.bean;

import com.mirozo.app.http.HttpResultData.WXBean;

import java.math.BigDecimal;

public class VipOrderBean {
    /**
     * 订单ID
     */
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
     * 支付时间
     */
    public String payTime;
    /**
     * 支付方式
     */
    public int payment;
    //微信支付信息
    public WXBean wxPay;
    //支付宝支付信息
    public String aliPay;


}
