/*
 * Carries a redemption number string plus the fields vx, vs and vp.
 */
package com.mirozo.app.widget.QRcode.bean;

/**
 * 扫码核销
 */
public class VipQRcodeBean {
    public String vc;//核销编号；
    public String vx;
    public int vs;
    public int vp;
}
