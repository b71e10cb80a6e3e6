/*
 * Follow record: user fields from ResultUserBean plus follow id, type and time.
 */
package com.mirozo.app.me.bean;

import com.mirozo.app.http.HttpResultData.ResultUserBean;

/**
 * 用户关注表
 */

public class AttentBean extends ResultUserBean {

    public int followId;
    public int followType;//关注类型
    public String followTime;
}
