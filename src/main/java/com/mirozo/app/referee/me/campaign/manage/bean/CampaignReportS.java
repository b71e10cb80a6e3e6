/*
 * Plain data holder for one campaign's report row for a date, with finish and refund times, money
 * totals and counts; nothing here computes or checks values.
 */
package com.mirozo.app.referee.me.campaign.manage.bean;

public class CampaignReportS {
    public int campaignId;
    public String date;
    public String finishTime;
    public String refundTime;
    public double income;//收入
    public double platformFee;//平台服务费
    public double rebate;//返佣
    public int orderNum;//完成或退款订单数
    public int num;//完成或退款人数
    public double paidPrice;//完成或退款总价格
}
