/*
 * Sectioned coupon row: one constructor builds a header from a title, the other wraps a
 * CouponBean.
 */
package com.mirozo.app.me.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class CouponSection extends SectionEntity<CouponBean> {
    public CouponSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public CouponSection(CouponBean t) {
        super(t);
    }
}
