/*
 * Runs a scanner that returns its result by finishing or by an EventBus post rather than by
 * opening screens. An http-style code is parsed with MyUtil.analyzeScanMsg, and a ble_name code
 * closes the scanner only when scan_type is 1. A non-http string is read as JSON with Gson:
 * fight_hp posts a FightQRcode event, and ble_name is again accepted only in mode 1. Everything
 * else, including JSON that fails to parse, resumes scanning.
 */
package com.mirozo.app.widget.QRcode;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.mirozo.app.eventbus.fight.FightQRcode;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.widget.CustomDialog.waitDialog.WaitDialogUtil;
import com.mirozo.app.widget.QRcode.bean.BaseQRcodeBean;
import com.mirozo.app.widget.QRcode.bean.BleQRcodeBean;
import com.mirozo.app.widget.QRcode.bean.HpQRcodeBean;

import org.greenrobot.eventbus.EventBus;

//扫描二维码
public class ScanQRcodeActivity extends BaseCaptureActivity {

    private int scanType;// 扫描类型 0:默认。1:显示蓝牙按钮并接受蓝牙二维码

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        waitDialogUtil = new WaitDialogUtil(ScanQRcodeActivity.this);

        // Defaults to 0 when the intent has no scan_type extra. Only the value 1 adds the ble
        // button, whose click simply closes the scanner.
        scanType = getIntent().getIntExtra("scan_type", 0);
        if (scanType == 1) {
            setBleView(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    @Override
    public boolean onResultCallback(String string) {
        if (TextUtils.isEmpty(string)) {
            restartPreviewAndDecodeDelay();
        } else {
            analyzeResult(string);
        }
        return true;
    }

    private void analyzeResult(String resultString) {
        MyUtil.DLog("ScanQRcodeActivity", resultString);
        if (MyUtil.isHttpScan(resultString)) {
            BaseQRcodeBean baseQRcodeBean = MyUtil.analyzeScanMsg(resultString);
            // In mode 0 every http-style code is ignored, whatever its type.
            if (scanType == 1) {
                if (TextUtils.equals(baseQRcodeBean.scanType, "ble_name")) {
                    BleQRcodeBean bleQRcodeBean = (BleQRcodeBean) baseQRcodeBean.data;
                    finish();
                } else {
                    restartPreviewAndDecodeDelay();
                }
            } else {
                restartPreviewAndDecodeDelay();
            }
        } else {
            Gson gson = new Gson();
            try {
                // This first pass into the raw type only reads scanType. With a raw class Gson
                // cannot know the type of data, so fight_hp is parsed a second time with a
                // TypeToken to get an HpQRcodeBean payload.
                BaseQRcodeBean baseQRcodeBean = gson.fromJson(resultString, BaseQRcodeBean.class);
                if (TextUtils.equals(baseQRcodeBean.scanType, "fight_hp")) {
                    BaseQRcodeBean<HpQRcodeBean> typedQRcodeBean = gson.fromJson(resultString, new TypeToken<BaseQRcodeBean<HpQRcodeBean>>() {
                    }.getType());
                    // The typed bean is wrapped in a FightQRcode and posted on the default
                    // EventBus before the scanner closes.
                    EventBus.getDefault().post(new FightQRcode(typedQRcodeBean));
                    finish();
                } else if (TextUtils.equals(baseQRcodeBean.scanType, "ble_name")) {
                    if (scanType == 1) {
                        BaseQRcodeBean<BleQRcodeBean> typedQRcodeBean = gson.fromJson(resultString, new TypeToken<BaseQRcodeBean<BleQRcodeBean>>() {
                        }.getType());
                        finish();
                    } else {
                        restartPreviewAndDecodeDelay();
                    }
                } else {
                    restartPreviewAndDecodeDelay();
                }
            } catch (JsonSyntaxException e) {
                restartPreviewAndDecodeDelay();
            }
        }
    }
}
