/*
 * Starts a WeChat authorization login through the open SDK. The caller's callback is kept in a
 * static field, so whatever later receives the SDK response can fetch it with getOnLoginCallback.
 */
package com.mirozo.app.utils;

import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxLoginUtils {

    public static OnLoginCallback mOnLoginCallback;

    public static IWXAPI getIWXAPI(Context context) {
        final IWXAPI api = WXAPIFactory.createWXAPI(context, WxBean.APPID);
        api.registerApp(WxBean.APPID);
        return api;
    }

    /**
     * The callback is stored first, so the not-installed error is also reported through it. A true
     * return only means the request was sent; the code arrives later.
     */
    public static boolean wxLogin(Context context, OnLoginCallback onLoginCallback) {
        mOnLoginCallback = onLoginCallback;
        IWXAPI api = getIWXAPI(context);
        if (!api.isWXAppInstalled()) {
            mOnLoginCallback.onError(WxBean.ERROR_NO_WX);
            return false;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The SDK returns this state string with the login response, so a handler can match the
        // response to this request.
        req.state = "diandi_wx_login";
        api.sendReq(req);
        return true;
    }

    public static OnLoginCallback getOnLoginCallback() {
        return mOnLoginCallback;
    }


    public interface OnLoginCallback {
        void onSuccess(String code);

        void onCancel();

        void onRefuse();

        void onError(int code);
    }
}
