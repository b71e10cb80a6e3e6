/*
 * Recharge entry with amounts kept as strings, plus an isCheck selection flag.
 */
package com.mirozo.app.me.bean;

public class RechargeBean {
    public int id;
    public String title;//标题
    public String createTime;//时间
    public String rmb;//充值金额
    public String coin;//得到的金币
    public boolean isCheck;

}
