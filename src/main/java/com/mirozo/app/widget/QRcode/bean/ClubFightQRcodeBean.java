/*
 * Carries only the club number for a club match-up scan.
 */
package com.mirozo.app.widget.QRcode.bean;

/**
 * 扫码对联
 */
public class ClubFightQRcodeBean {
    public int clubId;//俱乐部编号；
}
