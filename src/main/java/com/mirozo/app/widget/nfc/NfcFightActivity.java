/*
 * Reads an NFC tag during a fight and turns it into a fight-item event. onCreate builds the shared
 * read-card layout and fetches the adapter. onNewIntent hands each tag intent to readNfcTag, which
 * takes the first record of the first NDEF message, converts it to a Uri string and passes that to
 * analyzeResult. Only ble_name, helmet, armor, hp and revive codes are posted on the EventBus as a
 * FightQRcode, after which the screen closes; anything else shows an error toast and the screen
 * stays open for another tap.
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
import com.mirozo.app.eventbus.fight.FightQRcode;
import com.mirozo.app.utils.ActivityStartUtil;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.QRcode.ScanFightQRcodeActivity;
import com.mirozo.app.widget.QRcode.bean.BaseQRcodeBean;
import com.mirozo.app.widget.nfc.tool.AnalyzeNfcUtil;

import org.greenrobot.eventbus.EventBus;

public class NfcFightActivity extends BaseNfcActivity implements View.OnClickListener{
    private final String TAG = "NfcBleActivity";
    private ActivityReadNfcBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityReadNfcBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.actionbarTitle.setText("读取资源卡");
        binding.nfcText.setText("请将资源卡贴近手机");
        binding.nfcBg.setImageResource(R.mipmap.nfc_function_bg);
        binding.chooseList.setVisibility(View.INVISIBLE);
        binding.functionBtn.setOnClickListener(this);
        // mNfcAdapter is inherited from BaseNfcActivity and must be assigned before ifNFCUse runs,
        // because that check reads it; getDefaultAdapter gives null on devices without NFC.
        mNfcAdapter = NfcAdapter.getDefaultAdapter(this);
        binding.actionbarBack.setOnClickListener(this);
        // The Boolean result is not used here; the call only replaces the prompt text with a
        // warning when NFC is missing or switched off.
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
     * Intents with any other action are ignored without feedback. When the message extra is
     * present but empty, a parse-failed toast appears and the method returns early. When the extra
     * is absent, msg stays null, so the getRecords call throws and the catch shows the generic
     * error toast.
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
                // Only the first record is read; a message with no records throws inside the try
                // and also ends as the error toast.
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
            // This whitelist is the only gate; any other scanType falls through to the error
            // toast.
            if (TextUtils.equals(baseQRcodeBean.scanType, "ble_name") || TextUtils.equals(baseQRcodeBean.scanType, "fight_helmet") || TextUtils.equals(baseQRcodeBean.scanType, "fight_armor") || TextUtils.equals(baseQRcodeBean.scanType, "fight_hp") || TextUtils.equals(baseQRcodeBean.scanType, "fight_revive")) {
                // The receiver gets the whole bean, scanType included, and must be registered
                // elsewhere for the event to arrive; finish then returns to whatever started this
                // screen.
                EventBus.getDefault().post(new FightQRcode(baseQRcodeBean));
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
            // The QR scanner replaces this screen rather than stacking on top of it, so backing
            // out of the scanner skips the NFC page.
            ActivityStartUtil.startActivity(this, ScanFightQRcodeActivity.class);
            finish();
        }
    }
}
