/*
 * Starts a WeChat payment through the open SDK and turns the app's own pay-result broadcast back
 * into a BaseResp. pay keeps the callback in a static field for whatever later receives the
 * result, via getOnPayCallback, and reports setup failures through it at once.
 */
package com.mirozo.app.utils;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxpayUtils {

    private static OnPayCallback mOnPayCallback;

    /**
     * Returns null for any intent whose action is not WxBean.ACTION. Otherwise the errCode,
     * errStr, transaction and openId extras are copied into an anonymous BaseResp, with errCode 0
     * when that extra is missing.
     */
    public static BaseResp onCallback(Intent intent) {
        BaseResp resp = null;
        if (WxBean.ACTION.equals(intent.getAction())) {
            resp = new BaseResp() {
                @Override
                public boolean checkArgs() {
                    return false;
                }

                // pay command type
                @Override
                public int getType() {
                    return 5;
                }
            };
            resp.errCode = intent.getIntExtra("errCode", 0);
            resp.errStr = intent.getStringExtra("errStr");
            resp.transaction = intent.getStringExtra("transaction");
            resp.openId = intent.getStringExtra("openId");
        }
        return resp;
    }

    /**
     * 微信支付
     *
     * @param context
     * @param req
     * @param onPayCallback
     * @return
     */
    public static boolean pay(Context context, PayReq req, OnPayCallback onPayCallback) {
        // The callback is stored before the checks, so both early errors go to it; a true return
        // only means the request was sent.
        mOnPayCallback = onPayCallback;
        IWXAPI api = WXAPIFactory.createWXAPI(context, WxBean.APPID);
        // minimum WeChat API level that supports payment
        if (api.getWXAppSupportAPI() < 570425345) {
            mOnPayCallback.onError(WxBean.ERROR_TOO_OLD);
            return false;
        }
        if (!api.isWXAppInstalled()) {
            mOnPayCallback.onError(WxBean.ERROR_NO_WX);
            return false;
        }
        // The app is registered only after both checks pass, just before the request goes out.
        api.registerApp(WxBean.APPID);
        api.sendReq(req);
        return true;
    }

    public static OnPayCallback getOnPayCallback() {
        return mOnPayCallback;
    }

    public interface OnPayCallback {
        void onSuccess();

        void onCancel();

        void onError(int code);
    }
}
