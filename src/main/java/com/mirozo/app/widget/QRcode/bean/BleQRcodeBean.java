/*
 * Holds the club number and referee-desk name read from a connect scan.
 */
package com.mirozo.app.widget.QRcode.bean;

/**
 * 扫码连接裁判台
 */
public class BleQRcodeBean {
    public int clubId;//俱乐部编号；
    public String bleName;//裁判台编号；
}
