/*
 * Event that carries one network state code, stored unchecked; the static fields name the codes
 * for Wi-Fi, mobile and disconnected.
 */
package com.mirozo.app.eventbus;

/**
 * 网络状态改变
 */

public class OnNetWorkChange {

    /**
     * 状态
     */
    public int state;


    public static int WIFI_CONNECT = 1;
    public static int MOBILE_CONNECT = 0;
    public static int NETWORK_DISCONNECT = 2;

    public OnNetWorkChange(int state) {

        this.state = state;
    }

}
