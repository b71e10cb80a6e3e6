/*
 * Carries club and referee numbers for a match scan; the no-argument constructor leaves both at
 * zero.
 */
package com.mirozo.app.widget.QRcode.bean;

/**
 * 扫码约赛
 */
public class FastFightQRcodeBean {
    public FastFightQRcodeBean() {

    }

    public FastFightQRcodeBean(int clubId, int refereeId) {
        this.clubId = clubId;
        this.refereeId = refereeId;
    }

    public int clubId;//俱乐部编号
    public int refereeId;//裁判编号
}
