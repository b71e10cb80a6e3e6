/*
 * Plain data holder for one campaign's report: its id and name, period strings, money totals,
 * finished and refunded order and person counts, and a list of detail rows whose type the caller
 * chooses.
 */
package com.mirozo.app.referee.me.campaign.manage.bean;

import java.util.List;

public class CampaignReport<T> {
    public int campaignId;
    public String campaignName;
    public String month;
    public String date;
    public String startTime;
    public String stopTime;
    public double income;//收入
    public double platformFee;//平台服务费
    public double refund;//已退款
    public double rebate;//返佣
    public int finishOrderNum;//	已完成订单数
    public int refundOrderNum;//	退款订单数
    public int finishNum;//已完成人数
    public int refundNum;//退款人数
    public double finishPrice;//已完成总价格
    public List<T> list;
}
