/*
 * Carries a club number and a hidden password; the no-argument constructor leaves them zero and
 * null.
 */
package com.mirozo.app.widget.QRcode.bean;

/**
 * 扫码设置密码
 */
public class HpQRcodeBean {

    public HpQRcodeBean() {
    }

    public HpQRcodeBean(int clubId, String password) {
        this.clubId = clubId;
        this.password = password;
    }

    public int clubId;//俱乐部编号；
    public String password;//暗码；
}
