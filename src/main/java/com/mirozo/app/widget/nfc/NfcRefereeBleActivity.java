/*
 * Reads the identity tag of a vest over NFC so that a referee can connect to it by Bluetooth.
 * onCreate sets up the shared read-card layout, this time with the list button visible.
 * onNewIntent feeds each tag intent to readNfcTag, which converts the first record of the first
 * NDEF message to a Uri string for analyzeResult. Only a URL-style ble_name code is accepted: its
 * Bluetooth name is forwarded to the referee result screen and this screen closes. Every other
 * input gives an error toast.
 */
package com.mirozo.app.widget.nfc;

import android.content.Intent;
import android.net.Uri;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.mirozo.app.R;
import com.mirozo.app.databinding.ActivityReadNfcBinding;
import com.mirozo.app.utils.ActivityStartUtil;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.QRcode.ScanRefereeBleQRcodeActivity;
import com.mirozo.app.widget.QRcode.bean.BaseQRcodeBean;
import com.mirozo.app.widget.QRcode.bean.BleQRcodeBean;
import com.mirozo.app.widget.nfc.tool.AnalyzeNfcUtil;

public class NfcRefereeBleActivity extends BaseNfcActivity implements View.OnClickListener{
    private final String TAG = "NfcBleActivity";
    private ActivityReadNfcBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityReadNfcBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.actionbarTitle.setText("连接战甲");
        binding.nfcText.setText("请将手机贴近背心身份吊牌");
        // Unlike the fight and home screens, this one shows chooseList, which gives the user a way
        // out without reading a tag.
        binding.chooseList.setVisibility(View.VISIBLE);
        binding.chooseList.setOnClickListener(this);
        binding.functionBtn.setOnClickListener(this);
        // mNfcAdapter, inherited from BaseNfcActivity, has to be set before ifNFCUse reads it.
        mNfcAdapter = NfcAdapter.getDefaultAdapter(this);
        binding.actionbarBack.setOnClickListener(this);
        // Only replaces the prompt when NFC is absent or disabled; the return value goes unused.
        ifNFCUse();
    }

    public Boolean ifNFCUse() {
        if (mNfcAdapter == null) {
            binding.nfcText.setText("设备不支持NFC！");
            return false;
        }
        if (mNfcAdapter != null && !mNfcAdapter.isEnabled()) {
            binding.nfcText.setText("请在系统设置中先启用NFC功能！");
            return false;
        }
        return true;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        readNfcTag(intent);
    }

    /**
     * An empty message array gives the parse-failed toast and an early return. A missing array
     * leaves msg null, so the getRecords call throws and the catch shows the generic error toast;
     * a message with no records ends the same way.
     */
    private void readNfcTag(Intent intent) {
        if (NfcAdapter.ACTION_NDEF_DISCOVERED.equals(intent.getAction())) {
            Parcelable[] rawMsgs = intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES);
            NdefMessage msg = null;
            int size = 0;
            if (rawMsgs != null) {
                if (rawMsgs.length > 0) {
                    msg = (NdefMessage) rawMsgs[0];
                    size = msg.toByteArray().length;
                } else {
                    MyToast.showText(this, "解析失败");
                    return;
                }
            }
            try {
                NdefRecord record = msg.getRecords()[0];
                Log.i(TAG, record.toString());
                Uri uri = AnalyzeNfcUtil.parse(record);
                Log.i(TAG, "uri:" + uri.toString());
                analyzeResult(uri.toString());
            } catch (Exception e) {
                MyToast.showText(this, "解析出错");
            }
        }
    }

    private void analyzeResult(String msg) {
        if (MyUtil.isHttpScan(msg)) {
            BaseQRcodeBean baseQRcodeBean = MyUtil.analyzeScanMsg(msg);
            if (TextUtils.equals(baseQRcodeBean.scanType, "ble_name")) {
                // Typed view of the raw bean. It relies on analyzeScanMsg having stored a
                // BleQRcodeBean as data for ble_name.
                BaseQRcodeBean<BleQRcodeBean> bleBaseQRcodeBean = baseQRcodeBean;
                // Only the Bluetooth name travels on to the result screen; the rest of the bean is
                // dropped.
                ActivityStartUtil.startGetRefereeBleResultActivity(this, bleBaseQRcodeBean.data.bleName);
                MyToast.showText(this, "获取成功");
                finish();
            } else {
                MyToast.showText(this, "解析出错");
            }
        } else {
            MyToast.showText(this, "解析出错");
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.actionbar_back) {
            finish();
        } else if (id == R.id.function_btn) {
            // The QR scanner replaces this screen, so going back from the scanner skips the NFC
            // page.
            ActivityStartUtil.startActivity(this, ScanRefereeBleQRcodeActivity.class);
            finish();
        } else if (id == R.id.choose_list) {
            finish();
        }
    }
}
