/*
 * Runs a firmware update over Bluetooth from a file already stored in the app's external files
 * folder. The update type chosen by the caller selects both the title and which file-name ending
 * is taken. Opening the screen starts a request chain. The version request's reply shows the
 * current version and triggers an OTA-info request. That reply supplies the flash size later
 * passed to the update. Pressing update runs the transfer on a worker thread, and its progress
 * callbacks post text and percentages back to the UI thread.
 */
package com.mirozo.app.cdbTarget.ota;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.mirozo.app.R;
import com.mirozo.app.base.MMBase.MMBaseImmersiveActivity;
import com.mirozo.app.ble.BaseBleConnector;
import com.mirozo.app.cdbTarget.bean.CdbBleMsg;
import com.mirozo.app.cdbTarget.bean.CdbScanResultBean;
import com.mirozo.app.cdbTarget.ble.CdbBleService;
import com.mirozo.app.cdbTarget.ble.ICdbBleService;
import com.mirozo.app.cdbTarget.ble.IOTAUpdateProgress;
import com.mirozo.app.databinding.ActivityCdbOtaBinding;
import com.mirozo.app.http.HttpResultData.CdbUpdateBean;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.widget.MyToast;

import java.io.File;
import java.util.Arrays;

public class CdbOtaLocalActivity extends MMBaseImmersiveActivity implements ICdbBleService, View.OnClickListener {

    private ActivityCdbOtaBinding binding;
    private CdbBleService bleService;
    /**
     * Overwritten in onCreate with the intent extra, or 0xFFFF when the extra is absent. It
     * addresses every version, info and OTA message.
     */
    private int address = 1;
    /**
     * 1, 2 or 3. Any other value leaves the default title and never selects a file.
     */
    private int otaType = CdbBleMsg.GATEWAY;
    private CdbUpdateBean updateBean;
    private int versionCode;
    private int subVersionCode;
    private int reVersionCode;
    /**
     * Stays 0 until a successful 0xa9 reply is parsed in onGetBleMsg, and is passed as-is to
     * startOTAUpdate.
     */
    private int flashSize;
    private int flashBlockSize;
    /**
     * Null when no file with the expected ending exists; onCreate then relabels the update button.
     */
    private File localFile;

    /**
     * The extras are read back under the same keys in onCreate.
     */
    public static void startActivity(Context context, int address, int otaType) {
        Intent intent = new Intent(context, CdbOtaLocalActivity.class);
        intent.putExtra("ADDRESS", address);
        intent.putExtra("OTA_TYPE", otaType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarDarkTheme(true);
        binding = ActivityCdbOtaBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        this.otaType = getIntent().getIntExtra("OTA_TYPE", CdbBleMsg.GATEWAY);
        // The fallback differs from the field's initial value of 1, so a missing extra gives
        // 0xFFFF.
        this.address = getIntent().getIntExtra("ADDRESS", 0xFFFF);
        initView();
        bleService = CdbBleService.getInstance(this);
        // Registered under the class name so onDestroy can remove exactly this listener.
        bleService.addICdbBleService(getClass().getName(), this);
        File externalDir = getExternalFilesDir(null);
        File[] files = externalDir.listFiles();
        // pick the first firmware file whose name matches the OTA target
        for (File file:files) {
            // The outer test also admits .hex files, but every inner test needs a .bin or .BIN
            // ending, so a .hex file is never selected.
            if (file.getName().endsWith(".bin") || file.getName().endsWith(".BIN") || file.getName().endsWith(".hex") || file.getName().endsWith(".HEX")) {
                MyUtil.DLog("BaseBleConnector", file.getAbsolutePath());
                if (otaType == CdbBleMsg.GATEWAY) {
                    if (file.getName().endsWith("ZJ.bin") || file.getName().endsWith("ZJ.BIN")) {
                        localFile = file;
                        break;
                    }
                } else if (otaType == CdbBleMsg.TARGET) {
                    if (file.getName().endsWith("CDB.bin") || file.getName().endsWith("CDB.BIN")) {
                        localFile = file;
                        break;
                    }
                } else if (otaType == CdbBleMsg.GRENADE) {
                    if (file.getName().endsWith("SL.bin") || file.getName().endsWith("SL.BIN")) {
                        localFile = file;
                        break;
                    }
                }
            }
        }
        // The first step of the request chain; the 0xb3 reply handled in onGetBleMsg asks for OTA
        // info next.
        bleService.sendMsgDelayBefore(CdbBleMsg.getVersion(address));

        binding.otaLayout.setVisibility(View.VISIBLE);
        binding.download.setVisibility(View.GONE);
        binding.update.setVisibility(View.VISIBLE);
        // The button keeps its click listener from initView; only its clickable flag is turned off
        // here.
        if (localFile == null) {
            binding.update.setText("没有可用文件");
            binding.update.setClickable(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any scan, unregisters this listener and drops the connection, so leaving this
        // screen always ends the Bluetooth session.
        if(bleService!=null){
            bleService.stopScanBle();
            bleService.removeICdbBleService(getClass().getName());
            if (bleService.isBleConnect()) {
                bleService.disConnectBle();
            }
        }
    }

    private void initView() {
        setImmersiveBar(binding.actionbarLayout);
        binding.actionbarBack.setOnClickListener(this);
        binding.download.setOnClickListener(this);
        binding.update.setOnClickListener(this);
        if (otaType == CdbBleMsg.GATEWAY) {
            binding.actionbarTitle.setText("升级主机");
        } else if (otaType == CdbBleMsg.TARGET) {
            binding.actionbarTitle.setText("升级靶机");
        } else if (otaType == CdbBleMsg.GRENADE) {
            binding.actionbarTitle.setText("升级手雷");
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.actionbar_back) {
            finish();
        } else if (id == R.id.update) {
            // Hiding the button blocks a second start while a transfer runs; only onError or an
            // exception shows it again.
            binding.update.setVisibility(View.GONE);

            update(getOtaFile());
        }
    }

    /**
     * A file that no longer exists makes this return without any message, and the button stays
     * hidden.
     */
    private void update(File file) {
        if (!file.exists()) {
            return;
        }
        // startOTAUpdate runs on this new thread, so the UI thread is not blocked. Every callback
        // therefore posts its view changes through runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Uses whatever flashSize holds at click time, which is 0 if the 0xa9 reply
                    // has not arrived yet.
                    bleService.startOTAUpdate(address, flashSize, file, new IOTAUpdateProgress() {
                        @Override
                        public void onUpdateStart() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    binding.progressText.setText("正在更新");
                                }
                            });
                            MyUtil.DLog("BaseBleConnector", "onUpdateStart");
                        }

                        @Override
                        public void onUpdateProgress(int index, int sum) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Integer percentage, truncated; for example, index 25 of sum
                                    // 200 gives 2500 / 200 = 12.
                                    int progress = index * 100 / sum;
                                    binding.progress.setProgress(progress);
                                    binding.progressText.setText("更新中" + progress + "%");
                                }
                            });
                            MyUtil.DLog("BaseBleConnector", "onUpdateProgress:" + index + "    " + sum);
                        }

                        @Override
                        public void onUpdateFinish() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    binding.progressText.setText("更新结束");
                                }
                            });
                            MyUtil.DLog("BaseBleConnector", "onUpdateFinish");
                        }

                        @Override
                        public void onVerifyStart() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    binding.progressText.setText("正在验证");
                                }
                            });
                            MyUtil.DLog("BaseBleConnector", "onVerifyStart");
                        }

                        @Override
                        public void onVerifyProgress(int index, int sum) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    int progress = index * 100 / sum;
                                    binding.progress.setProgress(progress);
                                    binding.progressText.setText("验证中" + progress + "%");
                                }
                            });
                            MyUtil.DLog("BaseBleConnector", "onVerifyProgress:" + index + "    " + sum);
                        }

                        @Override
                        public void onVerifyFinish() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    binding.progressText.setText("验证结束");
                                }
                            });
                            MyUtil.DLog("BaseBleConnector", "onVerifyFinish");
                        }

                        @Override
                        public void onEnd() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    binding.progressText.setText("更新完成");
                                }
                            });
                            MyUtil.DLog("BaseBleConnector", "onEnd");
                        }

                        @Override
                        public void onCancel() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    binding.progressText.setText("取消更新");
                                }
                            });
                            MyUtil.DLog("BaseBleConnector", "onCancel");
                        }

                        @Override
                        public void onError(String message) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The error text replaces the status line, and the button
                                    // comes back as a retry that runs update with the same file.
                                    binding.progressText.setText(message);
                                    binding.update.setVisibility(View.VISIBLE);
                                    binding.update.setText("更新失败，请重试");
                                }
                            });
                            MyUtil.DLog("BaseBleConnector", "onError:" + message);
                        }

                        @Override
                        public void onInformation(String message) {
                            MyUtil.DLog("BaseBleConnector", "onInformation:" + message);
                        }
                    });
                } catch (Exception e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            binding.progressText.setText(String.valueOf(e.getMessage()));
                            binding.update.setVisibility(View.VISIBLE);
                            binding.update.setText("更新失败，请重试");
                        }
                    });
                    MyUtil.DLog("BaseBleConnector", "Exception:" + e);
                }
            }
        }).start();
    }

    @Override
    public void bleScanResult(CdbScanResultBean resultBean) {
    }

    @Override
    public void bleReconnectStart() {

    }

    @Override
    public void bleConnectResult(BluetoothDevice device) {

    }

    @Override
    public void bleInitResult(int result) {

    }

    @Override
    public void bleDisConnect() {

    }

    @Override
    public void onGetBleMsg(byte[] msg) {
        // Replies are told apart by their first value: 0xa9 carries OTA info, 0xb3 carries the
        // version.
        int[] tempData = BaseBleConnector.byte2int(msg);
        if (tempData.length > 0) {
            if (tempData[0] == 0xa9) {
                // A last value of 0 marks success. Any other value only shows a toast and leaves
                // flashSize and flashBlockSize unchanged.
                if (tempData[tempData.length - 1] == 0) {
                    // Indices 3 to 6 (four values) form the flash size and indices 7 to 8 (two
                    // values) the block size, each combined by MyUtil.getIntByHexInts.
                    int[] flashSizeBytes = Arrays.copyOfRange(tempData, 3, 7);
                    int[] flashBlockSizeBytes = Arrays.copyOfRange(tempData, 7, 9);
                    flashSize = MyUtil.getIntByHexInts(flashSizeBytes);
                    MyUtil.DLog("BaseBleConnector", "flashSize:" + flashSize);
                    flashBlockSize = MyUtil.getIntByHexInts(flashBlockSizeBytes);
                    MyUtil.DLog("BaseBleConnector", "flashBlockSize:" + flashBlockSize);
                } else {
                    MyToast.showText(this, "获取主机信息失败");
                }

            } else if (tempData[0] == 0xb3) {
                // The OTA-info request is sent before the version is displayed. The version comes
                // from indices 3, 4 and 5; for example, 3, 1, 0 is shown as Ver3.1.0.
                bleService.sendMsgDelayBefore(CdbBleMsg.getOtaInfo(address));
                versionCode = tempData[3];
                subVersionCode = tempData[4];
                reVersionCode = tempData[5];
                binding.version.setText("当前版本：Ver" + versionCode + "." + subVersionCode + "." + reVersionCode);
            }
        }
    }

    private File getOtaFile(){
        return localFile;
    }
}
