/*
 * Scans a gateway device's QR code and sends the Bluetooth name it carries back to the caller over
 * EventBus. If the shared parser marks the scan as an HTTP code of type ble_name, the screen posts
 * an OnBleGet event and closes. Any other type shows a toast and re-arms the scanner after the
 * base class's delay.
 */
package com.mirozo.app.widget.QRcode;

import android.content.Context;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.text.TextUtils;

import com.mirozo.app.eventbus.ble.OnBleGet;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.widget.CustomDialog.waitDialog.WaitDialogUtil;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.QRcode.bean.BaseQRcodeBean;
import com.mirozo.app.widget.QRcode.bean.BleQRcodeBean;

import org.greenrobot.eventbus.EventBus;

public class ScanBleGatewayQRcodeActivity extends BaseCaptureActivity {

    private WaitDialogUtil waitDialogUtil;

    /**
     * Launches with no extras; the result comes back through EventBus, not through setResult.
     */
    public static void startActivity(Context context) {
        Intent startIntent = new Intent(context, ScanBleGatewayQRcodeActivity.class);
        context.startActivity(startIntent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        waitDialogUtil = new WaitDialogUtil(this);
        setTitle("扫码连接设备");
        getViewfinderView().setLabelText("对准设备二维码，扫码连接");
        // The NFC button is enabled only when the device has an NFC adapter.
        if (NfcAdapter.getDefaultAdapter(this) == null) {
            setNfcUsable(false);
        } else {
            setNfcUsable(true);
        }
    }

    @Override
    public boolean onResultCallback(String result) {
        // An empty decode, for example from an album image, re-arms scanning after two seconds.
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
                // The cast relies on analyzeScanMsg storing a BleQRcodeBean in data for the
                // ble_name type.
                BleQRcodeBean bleQRcodeBean = (BleQRcodeBean) baseQRcodeBean.data;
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
