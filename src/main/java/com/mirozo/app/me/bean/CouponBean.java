/*
 * Plain coupon record with club, type, amounts, code, rules and validity times, all public fields
 * with no checks, plus the isCheck flag that lets a list keep selection state on each coupon
 * object.
 */
package com.mirozo.app.me.bean;

public class CouponBean {

    public int couponId;//优惠券Id
    public String clubPhoto;//俱乐部图片
    public String clubName;//俱乐部名称
    public int clubId;//俱乐部Id
    public int type;//优惠券类型:1全场通用，2俱乐部专用
    public String title;//优惠券标题
    public String deduct;//抵扣金额(金币)
    public String code;//唯一识别码
    public int discount;//折扣金额(金币)
    public String rules;//规则使用范围
    public int invalid;
    public String expiryTime;//使用期限
    public String effectiveTime;//生效时间
    public String usedTime;//使用时间
    public int userId;//用户id
    public String createTime;
    public boolean isCheck;//是否选中

}
