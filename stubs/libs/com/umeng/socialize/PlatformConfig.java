// Stand-in for Umeng share's PlatformConfig: holds the platform credentials the app registers.
package com.umeng.socialize;

public class PlatformConfig {
    private static String weixinId, weixinSecret, qqId, qqKey, sinaKey, sinaSecret, sinaRedirect;

    public static void setWeixin(String id, String secret) {
        weixinId = id;
        weixinSecret = secret;
    }

    public static void setQQZone(String id, String key) {
        qqId = id;
        qqKey = key;
    }

    public static void setSinaWeibo(String key, String secret, String redirectUrl) {
        sinaKey = key;
        sinaSecret = secret;
        sinaRedirect = redirectUrl;
    }

    public static String weixinId() {
        return weixinId;
    }
}
