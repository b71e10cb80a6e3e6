/*
 * Shared constants for the WeChat helpers: app id, pay-result broadcast action and error codes.
 */
package com.mirozo.app.utils;

public class WxBean {
    public static final String APPID = "";
    public static final String ACTION = "com.mirozo.app.WXPaySuccess";
    public static final int ERROR_NO_WX = 101;
    public static final int ERROR_TOO_OLD = 102;

}
