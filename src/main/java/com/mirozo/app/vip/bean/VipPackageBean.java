/*
 * Plain data holder for a selectable VIP package; isSelect is set on the client to track the
 * chosen package and is not among the server fields.
 */
package com.mirozo.app.vip.bean;

import java.math.BigDecimal;

public class VipPackageBean {
    public int packageId;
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
     * 周期
     */
    public int days;
    /**
     * 配置描述
     */
    public String description;
    /**
     * 判断是否开通周期性vip
     */
    public boolean cycle;

    /**
     * 选择vip类型用字段（不用设置，默认为false表示没有被选中）
     */
    public boolean isSelect;

}
