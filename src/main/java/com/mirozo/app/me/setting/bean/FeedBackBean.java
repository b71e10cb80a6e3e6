/*
 * Plain data holder for one feedback entry and its reply, filled field by field.
 */
package com.mirozo.app.me.setting.bean;

public class FeedBackBean {

    public String reply;
    public int feedbackId;
    public String content;
    public int userId;
    public String createTime;
    public String replyTime;
}
