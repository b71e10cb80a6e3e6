/*
 * Waits for one named BLE device through the shared RBleService and starts a connection to it,
 * showing progress in a status text. onCreate reads the target name and connect mode from the
 * intent, registers itself as the service's listener, starts a 20-second timer, then checks
 * devices the service has already found. Devices found later arrive through bleScanResult. Either
 * path stops the scan, asks the service to connect and cancels the timer, and any connect callback
 * closes the screen. If the timer runs out first, the text asks the user to retry, and retry
 * reopens the QR or NFC screen that matches the mode.
 */
package com.mirozo.app.referee.me.tool;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirozo.app.R;
import com.mirozo.app.base.BaseActivity;
import com.mirozo.app.utils.ActivityStartUtil;
import com.mirozo.app.widget.QRcode.ScanRefereeBleQRcodeActivity;
import com.mirozo.app.widget.loadAnimaView.AVLoadingIndicatorView;
import com.mirozo.app.widget.nfc.NfcRefereeBleActivity;

public class GetRefereeBleResultActivity extends BaseActivity implements IBleConnectActivity, View.OnClickListener {
    /**
     * Intent extra key for the connect mode. The device name is read under the literal key
     * "ble_name".
     */
    public final String CONNECT_TYPE = "connect_type";
    public final int CONNECT_TYPE_SCAN = 1;
    public final int CONNECT_TYPE_NFC = 2;

    private RBleService rBleService;//扫描结果的服务

    private ImageView actionbarBack;
    private TextView scanText;
    private TextView scanAgain;
    private TextView chooseList;
    private AVLoadingIndicatorView avi;

    private String bleName;
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_ble_result);

        Intent intent = getIntent();
        bleName = intent.getStringExtra("ble_name");
        // A missing extra gives 0, which matches neither mode, so scan_again then just closes the
        // screen.
        type = intent.getIntExtra(CONNECT_TYPE, 0);

        rBleService = RBleService.getInstance(getApplicationContext());
        // Registered before the list check, so devices discovered from now on reach bleScanResult.
        // onDestroy sets it back to null.
        rBleService.setIBleScanResultActivity(this);
        initView();

        // Started before the existing list is checked, so a match found there cancels it at once.
        countDownTimer.start();

        // The loop has no break, so with a non-empty bleName every listed device whose name equals
        // it gets stopScanBle and connectBle.
        for (int i = 0; i < rBleService.getDataList().size(); i++) {
            if (!TextUtils.isEmpty(bleName) && TextUtils.equals(((BluetoothDevice) rBleService.getDataList().get(i)).getName(), bleName)) {
                rBleService.stopScanBle();
                rBleService.connectBle((BluetoothDevice) rBleService.getDataList().get(i));
                scanText.setText("连接中...");
                countDownTimer.cancel();
            }
        }
    }

    private void initView() {
        actionbarBack = findViewById(R.id.actionbar_back);
        scanText = findViewById(R.id.scan_text);
        scanAgain = findViewById(R.id.scan_again);
        chooseList = findViewById(R.id.choose_list);
        avi = findViewById(R.id.avi);

        actionbarBack.setOnClickListener(this);
        scanAgain.setOnClickListener(this);
        chooseList.setOnClickListener(this);

        avi.show();
    }

    /**
     * Runs 20000 ms with 1000 ms ticks. Only onFinish does anything, and only if no match
     * cancelled it first.
     */
    CountDownTimer countDownTimer = new CountDownTimer(20000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            scanText.setText(" 长时间未搜索到战甲，请点击重新连接或切换成手动选择战甲");
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        countDownTimer.cancel();
        rBleService.setIBleScanResultActivity(null);
    }

    @Override
    public void bleInitResult(int msg) {

    }

    @Override
    public void bleScanResult(BluetoothDevice device) {
        // With a null or empty target name, scan results never start a connection.
        if (!TextUtils.isEmpty(bleName)) {
            if (TextUtils.equals(bleName, device.getName())) {
                rBleService.stopScanBle();
                rBleService.connectBle(device);
                scanText.setText("连接中...");
                countDownTimer.cancel();
            }
        }
    }

    @Override
    public void bleConnectResult(BluetoothDevice device) {
        // Any connect callback closes the screen, whichever device it reports.
        finish();
    }

    @Override
    public void bleDisConnect() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_back:
                finish();
                break;
            case R.id.scan_again:
                // The mode chooses which entry screen reopens. For example, CONNECT_TYPE_NFC (2)
                // reopens NfcRefereeBleActivity.
                if (type == CONNECT_TYPE_SCAN) {
                    ActivityStartUtil.startActivity(GetRefereeBleResultActivity.this, ScanRefereeBleQRcodeActivity.class);
                    finish();
                } else if (type == CONNECT_TYPE_NFC) {
                    ActivityStartUtil.startActivity(GetRefereeBleResultActivity.this, NfcRefereeBleActivity.class);
                    finish();
                } else {
                    finish();
                }
                break;
            case R.id.choose_list:
                finish();
                break;
        }
    }
}
