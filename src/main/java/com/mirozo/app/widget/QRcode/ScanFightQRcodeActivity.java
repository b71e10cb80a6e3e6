/*
 * Scans QR codes for the fight feature and forwards recognized ones over EventBus as FightQRcode
 * events. Two formats are accepted. For HTTP-style codes parsed by MyUtil, five scan types are
 * passed on; for raw JSON, only fight_hp is. Unrecognized or unparsable text re-arms the scanner
 * after the base delay, so the screen stays open until a valid code arrives or the user switches
 * to NfcFightActivity.
 */
package com.mirozo.app.widget.QRcode;

import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.mirozo.app.eventbus.fight.FightQRcode;
import com.mirozo.app.utils.ActivityStartUtil;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.QRcode.bean.BaseQRcodeBean;
import com.mirozo.app.widget.QRcode.bean.HpQRcodeBean;
import com.mirozo.app.widget.nfc.NfcFightActivity;

import org.greenrobot.eventbus.EventBus;

public class ScanFightQRcodeActivity extends BaseCaptureActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNfcView(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same checks as the other scanners: a missing or disabled NFC adapter keeps the
                // user here with a toast.
                NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(ScanFightQRcodeActivity.this);
                if (nfcAdapter == null) {
                    MyToast.showText(ScanFightQRcodeActivity.this, "设备不支持NFC！");
                    return;
                }
                if (nfcAdapter != null && !nfcAdapter.isEnabled()) {
                    MyToast.showText(ScanFightQRcodeActivity.this, "请在系统设置中先启用NFC功能！");
                    return;
                }
                ActivityStartUtil.startActivity(ScanFightQRcodeActivity.this, NfcFightActivity.class);
                finish();
            }
        }, "切换成NFC获取");
        setTitle("扫码获取");
        getViewfinderView().setLabelText("对准资源卡二维码，扫码获取");
    }

    @Override
    public boolean onResultCallback(String result) {
        // Empty decodes rescan after the base two-second delay.
        if (TextUtils.isEmpty(result)) {
            restartPreviewAndDecodeDelay();
        } else {
            analyzeResult(result);
        }
        return true;
    }

    private void analyzeResult(String resultString) {
        MyUtil.DLog("ScanFightQRcodeActivity", resultString);
        if (MyUtil.isHttpScan(resultString)) {
            BaseQRcodeBean baseQRcodeBean = MyUtil.analyzeScanMsg(resultString);
            // The whole parsed bean is posted, not just its data, so receivers read scanType
            // themselves.
            if (TextUtils.equals(baseQRcodeBean.scanType, "ble_name") ||
                    TextUtils.equals(baseQRcodeBean.scanType, "fight_helmet") ||
                    TextUtils.equals(baseQRcodeBean.scanType, "fight_armor") ||
                    TextUtils.equals(baseQRcodeBean.scanType, "fight_hp") ||
                    TextUtils.equals(baseQRcodeBean.scanType, "fight_revive")) {
                EventBus.getDefault().post(new FightQRcode(baseQRcodeBean));
                finish();
            } else {
                // Unlike the JSON branch below, an unknown HTTP type is reported with a toast
                // before rescanning.
                MyToast.showText(this, "暂无法识别该二维码");
                restartPreviewAndDecodeDelay();
            }
        } else {
            Gson gson = new Gson();
            try {
                // This first parse only serves to read scanType: with the raw class, Gson cannot
                // know data's type and fills it with a generic map.
                BaseQRcodeBean baseQRcodeBean = gson.fromJson(resultString, BaseQRcodeBean.class);
                if (TextUtils.equals(baseQRcodeBean.scanType, "fight_hp")) {
                    // Parsed again with a TypeToken so that data becomes an HpQRcodeBean. For
                    // example, JSON with scanType fight_hp is parsed twice and posted, while JSON
                    // with scanType fight_armor is silently rescanned.
                    baseQRcodeBean = gson.fromJson(resultString, new TypeToken<BaseQRcodeBean<HpQRcodeBean>>() {
                    }.getType());
                    EventBus.getDefault().post(new FightQRcode(baseQRcodeBean));
                    finish();
                } else {
                    restartPreviewAndDecodeDelay();
                }
            } catch (JsonSyntaxException e) {
                // Text that is not valid JSON ends up here and simply triggers a rescan.
                restartPreviewAndDecodeDelay();
            }
        }
    }
}
