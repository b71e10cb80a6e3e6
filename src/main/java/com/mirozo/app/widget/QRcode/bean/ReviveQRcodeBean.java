/*
 * Carries a passphrase string and a club number for a revive scan.
 */
package com.mirozo.app.widget.QRcode.bean;

/**
 * 扫码复活
 */
public class ReviveQRcodeBean {
    public String team;//暗语
    public int club;// 俱乐部编号
}
