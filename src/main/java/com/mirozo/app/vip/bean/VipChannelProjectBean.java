/*
 * Plain data holder for a VIP package offered through a channel. It carries prices as BigDecimal,
 * a duration, a daily limit and a channel rate held as a double, plus flags for cycle and first
 * purchase.
 */
package com.mirozo.app.vip.bean;

import java.math.BigDecimal;

public class VipChannelProjectBean {

    /**
     * 配置项 1：周期 2：次数
     */
    public int type;

    /**
     * 配置包的名称
     */
    public String title;

    /**
     * 配置包的标签
     */
    public String tag;

    /**
     * 原价
     */
    public BigDecimal price;

    /**
     * 优惠价
     */
    public BigDecimal decorativePrice;

    /**
     * Package identifier; VipPackageBean and the order beans carry the same packageId field.
     */
    public int packageId;

    /**
     * 配置时长
     */
    public int days;

    /**
     * 配置描述
     */
    public String description;

    /**
     * 每日可获取用户手机号次数
     */
    public int limitNum;

    /**
     * 渠道id
     */
    public int channelId;
    /**
     * 渠道费率
     */
    public double channelRate;
    /**
     * 判断是否开通周期性vip
     */
    public boolean cycle;
    /**
     * 配置失效时间
     */
    public String stopTime;
    /**
     * 判断是否是首次开通
     */
    public boolean firstTime;
    /**
     * 已销售数量
     */
    public int soldNum;


}
