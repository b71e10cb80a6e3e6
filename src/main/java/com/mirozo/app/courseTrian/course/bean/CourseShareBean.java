/*
 * Share record for a course article; both check methods pass a stored expiry string to
 * MyUtil.isTimeOut, so their answers depend on how that helper parses and compares the time text.
 */
package com.mirozo.app.courseTrian.course.bean;

import com.mirozo.app.utils.MyUtil;

/**
 * 课文分享信息
 */
public class CourseShareBean {

    public long articleId;
    /**
     * 分享过期时间
     */
    public String expireTime;
    /**
     * 分享ID
     */
    public long shareId;
    /**
     * 会员过期时间
     */
    public String vipExpireTime;

    /**
     * @return 会员是否过期
     */
    public boolean isTimeOutVip() {
        return MyUtil.isTimeOut(vipExpireTime);
    }

    /**
     * @return 分享是否过期
     */
    public boolean isTimeOutShare() {
        return MyUtil.isTimeOut(expireTime);
    }
}
