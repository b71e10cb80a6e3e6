/*
 * Carries an event id and its secret for event authorization scans.
 */
package com.mirozo.app.widget.QRcode.bean;

/**
 * 赛事授权扫码授权
 */
public class EventQRcodeBean {
    public int eventId;//赛事id；
    public String secret;//赛事密钥；
}
