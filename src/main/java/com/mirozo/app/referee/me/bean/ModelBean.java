/*
 * Plain data holder for one coupon model record tied to a club.
 */
package com.mirozo.app.referee.me.bean;

public class ModelBean {
    public int clubId, discount, couponModelId, dates, type;
    public String rules, title, remark, cost, name;
}
