/*
 * Marker event without fields, so receivers learn everything from its type alone.
 */
package com.mirozo.app.eventbus.LoginLgout;

/**
 * 退出登陆
 */

public class Logout {

    public Logout() {
    }
}
