/*
 * Event that carries one QR code bean; the constructor stores the reference without checking it.
 */
package com.mirozo.app.eventbus.fight;

import com.mirozo.app.widget.QRcode.bean.BaseQRcodeBean;

/**
 * 作战二维码
 */

public class FightQRcode {

    public BaseQRcodeBean baseQRcodeBean;

    public FightQRcode(BaseQRcodeBean baseQRcodeBean) {
        this.baseQRcodeBean = baseQRcodeBean;
    }
}
