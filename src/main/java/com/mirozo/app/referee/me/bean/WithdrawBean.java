/*
 * Plain data holder for one club withdrawal record with its times and rmb text.
 */
package com.mirozo.app.referee.me.bean;

public class WithdrawBean {
    public String createTime,payTime,rmb;
    public int clubId,withdrawId;
}
