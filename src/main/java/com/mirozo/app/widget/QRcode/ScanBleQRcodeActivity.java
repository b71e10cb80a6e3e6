/*
 * Scans a device QR code to make a Bluetooth connection and offers NFC as another way in. onCreate
 * turns on the base scanner's list and NFC buttons: the list button just closes this screen, and
 * the NFC button opens NfcBleActivity once an adapter is present and enabled. Decoded text goes
 * through analyzeResult, where an HTTP-style code of type ble_name posts its Bluetooth name as
 * OnBleGet and ends the screen. Any other type gets a toast and a delayed rescan.
 */
package com.mirozo.app.widget.QRcode;

import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.mirozo.app.eventbus.ble.OnBleGet;
import com.mirozo.app.utils.ActivityStartUtil;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.widget.CustomDialog.waitDialog.WaitDialogUtil;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.QRcode.bean.BaseQRcodeBean;
import com.mirozo.app.widget.QRcode.bean.BleQRcodeBean;
import com.mirozo.app.widget.nfc.NfcBleActivity;

import org.greenrobot.eventbus.EventBus;

public class ScanBleQRcodeActivity extends BaseCaptureActivity {

    private WaitDialogUtil waitDialogUtil;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        waitDialogUtil = new WaitDialogUtil(this);
        // The list button returns to the previous screen by finishing this one.
        setBleView(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setNfcView(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(ScanBleQRcodeActivity.this);
                // A missing adapter and a disabled adapter each get their own toast and keep the
                // user on the scanner.
                if (nfcAdapter == null) {
                    MyToast.showText(ScanBleQRcodeActivity.this, "设备不支持NFC！");
                    return;
                }
                if (nfcAdapter != null && !nfcAdapter.isEnabled()) {
                    MyToast.showText(ScanBleQRcodeActivity.this, "请在系统设置中先启用NFC功能！");
                    return;
                }
                // The scanner finishes after starting the NFC screen, so pressing back there does
                // not return here.
                ActivityStartUtil.startActivity(ScanBleQRcodeActivity.this, NfcBleActivity.class);
                finish();
            }
        }, "切换成NFC连接");
        setTitle("扫码连接战甲");
        getViewfinderView().setLabelText("对准战甲二维码，扫码连接");
        // Disables the NFC button when the device has no adapter; whether the adapter is enabled
        // is checked only at click time.
        if (NfcAdapter.getDefaultAdapter(this) == null) {
            setNfcUsable(false);
        } else {
            setNfcUsable(true);
        }
    }

    @Override
    public boolean onResultCallback(String result) {
        // Empty text restarts decoding after the base class's two-second delay.
        if (TextUtils.isEmpty(result)) {
            restartPreviewAndDecodeDelay();
        } else {
            analyzeResult(result);
        }
        return true;
    }

    private void analyzeResult(String resultString) {
        MyUtil.DLog("ScanBleQRcodeActivity", resultString);
        if (MyUtil.isHttpScan(resultString)) {
            BaseQRcodeBean baseQRcodeBean = MyUtil.analyzeScanMsg(resultString);
            if (TextUtils.equals(baseQRcodeBean.scanType, "ble_name")) {
                BleQRcodeBean bleQRcodeBean = (BleQRcodeBean) baseQRcodeBean.data;
                // A ble_name code posts its Bluetooth name and closes the screen; any other parsed
                // type shows a toast and rescans.
                EventBus.getDefault().post(new OnBleGet(bleQRcodeBean.bleName));
                finish();
            } else {
                MyToast.showText(this, "暂无法识别该二维码");
                restartPreviewAndDecodeDelay();
            }
        } else {
            MyToast.showText(this, "暂无法识别该二维码");
            restartPreviewAndDecodeDelay();
        }
    }
}
