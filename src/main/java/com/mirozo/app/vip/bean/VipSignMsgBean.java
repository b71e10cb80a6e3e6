/*
 * Plain data holder for a VIP signing record: its IDs, agreement number and the creation, sign,
 * expiry and last-payment times, all kept as strings.
 */
package com.mirozo.app.vip.bean;

public class VipSignMsgBean {

    /**
     * 签约id
     */
    public int signId;
    /**
     * 用户id
     */
    public int userId;
    /**
     * 创建时间
     */
    public String createTime;
    /**
     * 签约失效时间
     */
    public String invalidTime;
    /**
     * 签约协议号
     */
    public String agreementNo;
    /**
     * 签约时间
     */
    public String signTime;
    /**
     * 最后付款时间
     */
    public String lastPayTime;

}
