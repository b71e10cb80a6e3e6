/*
 * Carries a club number and a target number from a scan.
 */
package com.mirozo.app.widget.QRcode.bean;

/**
 * 扫输出角度二维码
 */
public class ClubTargetBean {
    public int clubId;//俱乐部编号；
    public String target;//靶子编号；
}
