/*
 * Same NFC reading flow as NfcBleActivity, but for a gateway device. The first NDEF record of a
 * discovered tag becomes a Uri, and a ble_name result is posted on the default EventBus as an
 * OnBleGet carrying the Bluetooth name before the screen closes. The screen is opened through the
 * static startActivity helper and receives tags through onNewIntent. A missing or disabled adapter
 * is only reported in the prompt text.
 */
package com.mirozo.app.widget.nfc;

import android.content.Context;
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
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.QRcode.bean.BaseQRcodeBean;
import com.mirozo.app.widget.QRcode.bean.BleQRcodeBean;
import com.mirozo.app.widget.nfc.tool.AnalyzeNfcUtil;

import org.greenrobot.eventbus.EventBus;

//扫描网关蓝牙

public class NfcBleGatewayActivity extends BaseNfcActivity implements View.OnClickListener {

    /**
     * This screen shares its log tag with NfcBleActivity, so log lines from both screens look
     * alike.
     */
    private final String TAG = "NfcBleActivity";
    private ActivityReadNfcBinding binding;

    /**
     * Launches with a plain Intent carrying no extras; everything the screen needs comes from the
     * scanned tag.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, NfcBleGatewayActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityReadNfcBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.actionbarTitle.setText("连接设备");
        binding.nfcText.setText("请将手机贴近设备NFC区域");
        binding.chooseList.setVisibility(View.VISIBLE);
        binding.chooseList.setOnClickListener(this);
        binding.functionBtn.setOnClickListener(this);
        // Assigned before ifNFCUse reads it; null when the device has no NFC hardware.
        mNfcAdapter = NfcAdapter.getDefaultAdapter(this);
        binding.actionbarBack.setOnClickListener(this);

        ifNFCUse();
    }

    /**
     * Returns false and replaces the prompt when the adapter is missing or switched off; the
     * disabled check is only reached with a non-null adapter.
     */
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
            // A missing extra leaves msgs null, so the lookup in the try block throws and the user
            // sees the parse-error toast; an empty array gets its own toast and returns early.
            if (parcelables != null) {
                if (parcelables.length <= 0) {
                    MyToast.showText(this, "解析失败");
                    return;
                } else {
                    msgs = (NdefMessage) parcelables[0];
                    int size = msgs.toByteArray().length;
                }
            }
            try {
                // Only the first record of the first message is used; any exception from indexing,
                // parsing or a null Uri ends in one toast.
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
        // Only an accepted scan link whose scanType is ble_name is acted on; other results show an
        // error toast and leave the screen open.
        if (MyUtil.isHttpScan(result)) {
            BaseQRcodeBean baseQRcodeBean = MyUtil.analyzeScanMsg(result);
            if (TextUtils.equals(baseQRcodeBean.scanType, "ble_name")) {
                BleQRcodeBean bleQRcodeBean = (BleQRcodeBean) baseQRcodeBean.data;
                //发送蓝牙name
                EventBus.getDefault().post(new OnBleGet(bleQRcodeBean.bleName));
                // The name is posted before finish is called, so the event goes out even though
                // the screen closes right after.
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
        } else if (id == R.id.choose_list) {
            this.finish();
        }
    }
}
