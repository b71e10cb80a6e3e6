/*
 * Carries a single string holding a web address from a scan.
 */
package com.mirozo.app.widget.QRcode.bean;

/**
 * 扫码获取网址
 */
public class WebQRcodeBean {
    public String key;//网址
}
