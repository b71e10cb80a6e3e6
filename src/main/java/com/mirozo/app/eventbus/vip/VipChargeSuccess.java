/*
 * Marker event without fields; its type alone is the message.
 */
package com.mirozo.app.eventbus.vip;

/**
 * 成功付款
 */

public class VipChargeSuccess {

    public VipChargeSuccess() {
    }
}
