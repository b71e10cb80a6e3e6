/*
 * Plain data holder carrying a VIP expiry time, a package title and a number of days.
 */
package com.mirozo.app.vip.bean;

public class VipCodeBackBean {

    /**
     * 失效时间
     */
    public String vipExpireTime;
    /**
     * 配置包的名称
     */
    public String title;
    /**
     * 充值天数
     */
    public int days;


}
