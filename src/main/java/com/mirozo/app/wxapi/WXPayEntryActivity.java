/*
 * Receives WeChat payment results. onCreate and onNewIntent give the incoming intent to the SDK,
 * which calls onReq or onResp on this activity. onResp sends pay responses to the callback held by
 * WxpayUtils and always finishes, so the activity only passes results on.
 */
package com.mirozo.app.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.WxpayUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private final String TAG = "WXPayEntryActivity";

    private IWXAPI api;

    private WxpayUtils.OnPayCallback onPayCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent current for a reused instance before the new intent is handled.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        MyUtil.DLog(TAG, "error_code:---->" + resp.errCode);

        // Read per response; when it is null, only logging and the success screen happen.
        onPayCallback = WxpayUtils.getOnPayCallback();

        // Responses of other types skip all callbacks but still reach finish.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    //支付成功
                    showSuccess(this, resp);

                    if (onPayCallback != null) {
                        onPayCallback.onSuccess();
                    }

                    MyUtil.DLog(TAG, "支付成功");
                    break;

                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    //支付取消
                    if (onPayCallback != null) {
                        onPayCallback.onCancel();
                    }
                    MyUtil.DLog(TAG, "支付取消");
                    break;

                // Every code other than OK and user cancel goes to onError with its raw value.
                default:
                    if (onPayCallback != null) {
                        onPayCallback.onError(resp.errCode);
                    }
                    MyUtil.DLog(TAG, "支付失败");
                    break;
            }
        }

        finish();
    }

    public static void showSuccess(Context context, BaseResp resp) {
        // The intent is resolved by action alone; the result fields travel as extras for whichever
        // activity handles it.
        Intent it = new Intent("com.mirozo.app.WXPaySuccess");
        it.setFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
        it.putExtra("errCode", resp.errCode);
        it.putExtra("errStr", resp.errStr);
        it.putExtra("transaction", resp.transaction);
        it.putExtra("openId", resp.openId);
        // A failed start, such as when no activity handles the action, is printed and not
        // rethrown, so the result handling still finishes.
        try {
            context.startActivity(it);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
