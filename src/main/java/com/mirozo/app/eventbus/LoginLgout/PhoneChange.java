/*
 * Marker event with no data; its type is the entire message.
 */
package com.mirozo.app.eventbus.LoginLgout;

/**
 * 手机号改变
 */

public class PhoneChange {

    public PhoneChange() {
    }
}
