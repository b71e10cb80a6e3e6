/*
 * Runs an Alipay payment on a new thread and brings the outcome back through a Handler. pay stores
 * the callback statically and starts a thread that calls payV2, which posts the result map. The
 * handler wraps the map in PayResult and passes its status to the stored callback. isSuccess and
 * transCode interpret that status.
 */
package com.mirozo.app.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

public class AlipayUtils {


    private static final int SDK_PAY_FLAG = 1;
    private static AlipayCallback callback;

    public static void pay(final Activity activity, final String orderInfo, final AlipayCallback callback) {
        // Stored statically because the handler reads it later. Each pay call replaces the
        // previous one.
        AlipayUtils.callback = callback;

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // Hands the result map to mHandler, so the callback runs on the handler's thread
                // rather than the worker thread.
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private static Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // Read at delivery time, so the most recently stored callback receives the
                    // status. When it is null, the result is dropped.
                    AlipayCallback callback = AlipayUtils.callback;
                    if (callback != null) {
                        callback.onAliPayResult(resultStatus);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    public static boolean isSuccess(String status) {
        // Only the exact string 9000 counts as success. For example, 8000 returns false, even
        // though transCode reports it as still processing.
        return "9000".equals(status);
    }

    public static String transCode(String status) {
        // A switch on a String calls hashCode first, so a null status throws NullPointerException
        // instead of reaching default.
        switch (status) {
            case "9000":
                return "支付成功";
            case "8000":
            case "6004":
                return "正在处理中，请稍后查询";
            case "4000":
                return "支付失败";
            case "5000":
                return "重复请求";
            case "6001":
                return "支付被取消";
            case "6002":
                return "网络连接出错";
            default:
                return "其它支付错误";
        }
    }
}
