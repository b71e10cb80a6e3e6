/*
 * WeChat Pay request parameters; packageValue defaults to Sign=WXPay, the constant the WeChat SDK
 * uses.
 */
package com.mirozo.app.http.HttpResultData;

public class WXBean {
    public String appid;
    public String noncestr;
    public String partnerid;
    public String prepayid;
    public String sign;
    public String timestamp;

    public String packageValue = "Sign=WXPay";
}
