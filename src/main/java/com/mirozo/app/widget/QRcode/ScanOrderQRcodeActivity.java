/*
 * Runs a scanner used only to verify goods orders. Decoded text that passes MyUtil.isHttpScan and
 * parses to scanType goods_code is sent to RetrofitHttpTask.verifyUserGoodsOrder, and a successful
 * check opens that order's detail screen and closes the scanner. Any other parsed type shows an
 * unrecognized toast and scanning resumes. Unlike the home scanner, no token or club id is checked
 * before the request.
 */
package com.mirozo.app.widget.QRcode;

import android.os.Bundle;
import android.text.TextUtils;

import com.mirozo.app.http.HttpResultData.BaseResultBean;
import com.mirozo.app.http.RetrofitHttpTask;
import com.mirozo.app.utils.ActivityStartUtil;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.sharepreference.SharePreferenceUtil;
import com.mirozo.app.widget.CustomDialog.waitDialog.WaitDialogUtil;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.QRcode.bean.BaseQRcodeBean;
import com.mirozo.app.widget.QRcode.bean.OrderQRcodeBean;

public class ScanOrderQRcodeActivity extends BaseCaptureActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        waitDialogUtil = new WaitDialogUtil(ScanOrderQRcodeActivity.this);
        setTitle("扫码验证");
    }

    @Override
    public boolean onResultCallback(String string) {
        // Null or empty text goes straight back to scanning, and true is returned either way.
        if (TextUtils.isEmpty(string)) {
            restartPreviewAndDecodeDelay();
        } else {
            analyzeResult(string);
        }
        return true;
    }

    private void analyzeResult(String resultString) {
        MyUtil.DLog("ScanOrderQRcodeActivity", resultString);
        if (MyUtil.isHttpScan(resultString)) {
            BaseQRcodeBean baseQRcodeBean = MyUtil.analyzeScanMsg(resultString);
            if (TextUtils.equals(baseQRcodeBean.scanType, "goods_code")) {
                // The cast expects an OrderQRcodeBean in data for goods_code; another type throws
                // ClassCastException. The local is captured by the callback for the detail screen.
                OrderQRcodeBean orderQRcodeBean = (OrderQRcodeBean) baseQRcodeBean.data;
                // Every callback cancels this dialog first. Error and failure then show the
                // listener's message and resume scanning so the user can retry.
                waitDialogUtil.showProgressDialog("");
                RetrofitHttpTask.verifyUserGoodsOrder(SharePreferenceUtil.getInstance(this).getUserId(), SharePreferenceUtil.getInstance(this).getToken(), orderQRcodeBean.goodsOrder, orderQRcodeBean.code, new RetrofitHttpTask.OnResponseListener<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean jsonRootBean) {
                        waitDialogUtil.cancelDialog();
                        ActivityStartUtil.startRGoodsOrderDetailActivity(ScanOrderQRcodeActivity.this, orderQRcodeBean.goodsOrder);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e, String errorMsg) {
                        waitDialogUtil.cancelDialog();
                        MyToast.showText(ScanOrderQRcodeActivity.this, errorMsg);
                        restartPreviewAndDecodeDelay();
                    }

                    @Override
                    public void onFailure(int status, String errorMsg) {
                        waitDialogUtil.cancelDialog();
                        MyToast.showText(ScanOrderQRcodeActivity.this, errorMsg);
                        restartPreviewAndDecodeDelay();
                    }
                });
            } else {
                MyToast.showText(ScanOrderQRcodeActivity.this, "暂无法识别该二维码");
                restartPreviewAndDecodeDelay();
            }
        } else {
            MyToast.showText(ScanOrderQRcodeActivity.this, "暂无法识别该二维码");
            restartPreviewAndDecodeDelay();
        }
    }
}
