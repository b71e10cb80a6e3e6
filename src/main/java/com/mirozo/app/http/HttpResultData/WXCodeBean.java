/*
 * WeChat user info fields; errcode and errmsg carry the WeChat error when the request fails.
 */
package com.mirozo.app.http.HttpResultData;

public class WXCodeBean {

    public String openid;
    public String nickname;
    public int sex;
    public String city;
    public String province;
    public String country;
    public String headimgurl;
    public String unionid;
    public int errcode;
    public String errmsg;

}
