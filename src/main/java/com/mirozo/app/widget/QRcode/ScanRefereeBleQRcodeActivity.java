/*
 * Runs the scanner for connecting a referee's armor over Bluetooth. A code that passes
 * MyUtil.isHttpScan and parses to ble_name has its bleName passed to
 * ActivityStartUtil.startGetRefereeBleResultActivity, and then the scanner closes. Other parsed
 * types show an unrecognized toast and resume scanning. Two side buttons lead away: the ble button
 * just closes, and the NFC button switches to NfcRefereeBleActivity.
 */
package com.mirozo.app.widget.QRcode;

import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.mirozo.app.utils.ActivityStartUtil;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.widget.CustomDialog.waitDialog.WaitDialogUtil;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.QRcode.bean.BaseQRcodeBean;
import com.mirozo.app.widget.QRcode.bean.BleQRcodeBean;
import com.mirozo.app.widget.nfc.NfcRefereeBleActivity;

//扫描蓝牙二维码
public class ScanRefereeBleQRcodeActivity extends BaseCaptureActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        waitDialogUtil = new WaitDialogUtil(ScanRefereeBleQRcodeActivity.this);

        setBleView(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Same checks as the home scanner: no adapter gives a not-supported toast, and a disabled
        // adapter asks the user to enable NFC in settings. Only after both checks pass is
        // NfcRefereeBleActivity opened and this scanner closed.
        setNfcView(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(ScanRefereeBleQRcodeActivity.this);
                //首先判断该设备是否支持NFC
                if (nfcAdapter == null) {
                    MyToast.showText(ScanRefereeBleQRcodeActivity.this, "设备不支持NFC！");
                    return;
                }
                if (nfcAdapter != null && !nfcAdapter.isEnabled()) {
                    MyToast.showText(ScanRefereeBleQRcodeActivity.this, "请在系统设置中先启用NFC功能！");
                    return;
                }
                ActivityStartUtil.startActivity(ScanRefereeBleQRcodeActivity.this, NfcRefereeBleActivity.class);
                finish();
            }
        }, "切换成NFC连接");

        setTitle("扫码连接战甲");
        getViewfinderView().setLabelText("对准战甲二维码，扫码连接");
        // Usability follows only whether an adapter exists, so with NFC off the button still works
        // and a click reaches the enable-in-settings toast.
        if (NfcAdapter.getDefaultAdapter(this) == null) {
            setNfcUsable(false);
        } else {
            setNfcUsable(true);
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
        MyUtil.DLog("ScanBleQRcodeActivity", resultString);
        if (MyUtil.isHttpScan(resultString)) {
            BaseQRcodeBean baseQRcodeBean = MyUtil.analyzeScanMsg(resultString);
            if (TextUtils.equals(baseQRcodeBean.scanType, "ble_name")) {
                // The cast expects a BleQRcodeBean in data for ble_name; a different type throws
                // ClassCastException.
                BleQRcodeBean bleQRcodeBean = (BleQRcodeBean) baseQRcodeBean.data;
                ActivityStartUtil.startGetRefereeBleResultActivity(ScanRefereeBleQRcodeActivity.this, bleQRcodeBean.bleName);
                finish();
            } else {
                MyToast.showText(ScanRefereeBleQRcodeActivity.this, "暂无法识别该二维码");
                restartPreviewAndDecodeDelay();
            }
        } else {
            restartPreviewAndDecodeDelay();
        }
    }
}
