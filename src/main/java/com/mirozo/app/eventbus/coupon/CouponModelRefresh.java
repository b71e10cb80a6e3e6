/*
 * Marker event without data; only its type tells receivers anything.
 */
package com.mirozo.app.eventbus.coupon;

/**
 * 优惠券list刷新
 */

public class CouponModelRefresh {

    public CouponModelRefresh() {
    }
}
