/*
 * Screen that waits for an NFC tag and accepts it when the tag's first NDEF record resolves to a
 * scan link of type ble_name, whose Bluetooth name it posts as OnBleGet. onCreate sets the prompt,
 * wires the click handlers and stores the adapter in the inherited mNfcAdapter. Tags arrive through
 * onNewIntent, and readNfcTag turns them into a Uri that goes on to analyzeResult. Only a
 * successful result closes the screen; failures show a toast and leave it open.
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
import com.mirozo.app.eventbus.ble.OnBleGet;
import com.mirozo.app.utils.ActivityStartUtil;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.QRcode.ScanBleQRcodeActivity;
import com.mirozo.app.widget.QRcode.bean.BaseQRcodeBean;
import com.mirozo.app.widget.QRcode.bean.BleQRcodeBean;
import com.mirozo.app.widget.nfc.tool.AnalyzeNfcUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 连接蓝牙NFC
 */
public class NfcBleActivity extends BaseNfcActivity implements View.OnClickListener {

    private final String TAG = "NfcBleActivity";
    private ActivityReadNfcBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityReadNfcBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.actionbarTitle.setText("连接战甲");
        binding.nfcText.setText("请将手机贴近背心身份吊牌");
        binding.chooseList.setVisibility(View.VISIBLE);
        binding.chooseList.setOnClickListener(this);
        binding.functionBtn.setOnClickListener(this);
        // This must run before ifNFCUse, which reads mNfcAdapter; the value is null on hardware
        // without NFC.
        mNfcAdapter = NfcAdapter.getDefaultAdapter(this);
        binding.actionbarBack.setOnClickListener(this);

        // The returned flag is ignored here; the only effect is the replaced prompt text.
        ifNFCUse();
    }

    public Boolean ifNFCUse() {
        if (mNfcAdapter == null) {
            binding.nfcText.setText("设备不支持NFC！");
            return false;
        } else if (mNfcAdapter != null && !mNfcAdapter.isEnabled()) {
            //NFC未开启时提示用户到系统设置中启用
            binding.nfcText.setText("请在系统设置中先启用NFC功能！");
            return false;
        }
        return true;
    }

    /* *
     * 扫描NFC时，此方法执行
     * */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only intents with ACTION_NDEF_DISCOVERED are handled; any other action passes through
        // readNfcTag without feedback.
        readNfcTag(intent);
    }

    /**
     * 解析Nfc 数据
     *
     * @param intent
     */
    private void readNfcTag(Intent intent) {
        if (NfcAdapter.ACTION_NDEF_DISCOVERED.equals(intent.getAction())) {
            Parcelable[] parcelables = intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES);
            NdefMessage msgs = null;
            // When the messages extra is absent, msgs stays null, so the record lookup in the try
            // block throws and ends in the parse-error toast.
            if (parcelables != null) {
                if (parcelables.length <= 0) {
                    MyToast.showText(this, "解析失败");
                    return;
                } else {
                    // Only the first message is read; later messages in the array are ignored.
                    msgs = (NdefMessage) parcelables[0];
                    int size = msgs.toByteArray().length;
                }
            }
            try {
                // Only the first record is used; an empty record array, a failed parse or a null
                // Uri all throw here and share one toast.
                NdefRecord ndefRecord = msgs.getRecords()[0];
                Log.i(TAG, ndefRecord.toString());
                Uri uri = AnalyzeNfcUtil.parse(ndefRecord);
                Log.i(TAG, "uri:" + uri.toString());
                analyzeResult(uri.toString());
            } catch (Exception e) {
                MyToast.showText(this, "解析出错");
            }
        }
    }

    /**
     * 解析NFC中读取的扫描结果
     *
     * @param result
     */
    private void analyzeResult(String result) {
        // Success needs both a link that isHttpScan accepts and a scanType equal to ble_name. For
        // example, a ble_name link posts its Bluetooth name as OnBleGet, shows the success toast
        // and finishes, while any other type shows an error and keeps the screen open for another
        // tap.
        if (MyUtil.isHttpScan(result)) {
            BaseQRcodeBean baseQRcodeBean = MyUtil.analyzeScanMsg(result);
            if (TextUtils.equals(baseQRcodeBean.scanType, "ble_name")) {
                BleQRcodeBean bleQRcodeBean = (BleQRcodeBean) baseQRcodeBean.data;
                //发送蓝牙name
                EventBus.getDefault().post(new OnBleGet(bleQRcodeBean.bleName));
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
            this.finish();
        } else if (id == R.id.function_btn) {
            //开始扫描
            ActivityStartUtil.startActivity(this, ScanBleQRcodeActivity.class);
            // Finishing after opening the scanner means pressing back there does not return to
            // this screen.
            this.finish();
        } else if (id == R.id.choose_list) {
            this.finish();
        }
    }
}
