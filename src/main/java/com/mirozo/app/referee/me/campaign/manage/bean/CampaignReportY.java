/*
 * Plain data holder for one month's report totals: income, platform fee, refund and rebate
 * amounts, plus finished and refunded order and person counts.
 */
package com.mirozo.app.referee.me.campaign.manage.bean;

public class CampaignReportY {
    public String month;
    public double income;//收入
    public double platformFee;//平台服务费
    public double refund;//已退款
    public double rebate;//返佣
    public int finishOrderNum;//	已完成订单数
    public int refundOrderNum;//	退款订单数
    public int finishNum;//已完成人数
    public int refundNum;//退款人数
    public double finishPrice;//已完成总价格
}
