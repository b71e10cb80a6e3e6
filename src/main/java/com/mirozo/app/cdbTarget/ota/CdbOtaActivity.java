/*
 * Drives a firmware update for one device over BLE. On creation it reads the device type and bus
 * address from the intent, registers with the shared BLE service and asks for the installed
 * version. The version reply triggers two things: a request for the device's flash layout and an
 * online check for a newer package. A newer package reveals the download button, and a finished
 * download starts the flash. The flash runs on a worker thread whose callbacks post screen changes
 * back to the UI thread; the fields filled from received packets must be set before that flash
 * uses them.
 */
package com.mirozo.app.cdbTarget.ota;

import android.app.AlertDialog;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.mirozo.app.R;
import com.mirozo.app.base.ActivityCollector;
import com.mirozo.app.base.MMBase.MMBaseImmersiveActivity;
import com.mirozo.app.ble.BaseBleConnector;
import com.mirozo.app.cdbTarget.bean.CdbBleMsg;
import com.mirozo.app.cdbTarget.bean.CdbScanResultBean;
import com.mirozo.app.cdbTarget.ble.CdbBleService;
import com.mirozo.app.cdbTarget.ble.ICdbBleService;
import com.mirozo.app.cdbTarget.ble.IOTAUpdateProgress;
import com.mirozo.app.databinding.ActivityCdbOtaBinding;
import com.mirozo.app.http.HttpResultData.CdbUpdateBean;
import com.mirozo.app.http.download.DownloadListener;
import com.mirozo.app.http.newHttp.HttpTask;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.download.DownloadUtils;

import java.io.File;
import java.util.Arrays;

/**
 * Implements the BLE listener interface so the service can hand packets to onGetBleMsg; apart from
 * that method and the click handler, the listener methods are empty.
 */
public class CdbOtaActivity extends MMBaseImmersiveActivity implements ICdbBleService, View.OnClickListener {

    private ActivityCdbOtaBinding binding;
    private CdbBleService bleService;
    /**
     * Selects the title, the warning text, the local package file and which package the server
     * check asks for; the values are the CdbBleMsg constants.
     */
    private int otaType = CdbBleMsg.GATEWAY;//主机:1   靶机:2    手雷:3
    /**
     * Bus address of the device being updated, sent with the flash-info request and the update
     * itself; onCreate replaces it with the intent extra, or 65535 when the extra is missing.
     */
    private int address = 1;
    /**
     * Parsed from values 3 to 6 of the 0xA9 reply and passed to startOTAUpdate; it stays 0 until
     * an accepting reply has arrived.
     */
    private int flashSize;
    /**
     * Parsed from values 7 and 8 of the same 0xA9 reply; in this class it is only written to the
     * log.
     */
    private int flashBlockSize;
    /**
     * Major, minor and revision parts of the installed firmware, taken from values 3, 4 and 5 of
     * the 0xB3 reply.
     */
    private int versionCode;
    private int subVersionCode;
    private int reVersionCode;
    /**
     * Result of the last successful server check; its url is what the download button fetches, and
     * that button is made visible only after such a result reports a newer version.
     */
    private CdbUpdateBean updateBean;

    /**
     * The extra keys written here must match the ones onCreate reads back.
     */
    public static void startActivity(Context context, int address, int type) {
        Intent intent = new Intent(context, CdbOtaActivity.class);
        intent.putExtra("ADDRESS", address);
        intent.putExtra("OTA_TYPE", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarDarkTheme(true);
        binding = ActivityCdbOtaBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        otaType = getIntent().getIntExtra("OTA_TYPE", CdbBleMsg.GATEWAY);
        // The fallback values apply only when the caller omits an extra.
        address = getIntent().getIntExtra("ADDRESS", 65535);
        initView();
        //连接数据
        bleService = CdbBleService.getInstance(this);
        // Registration happens before the version request so that the reply packet has a listener
        // to reach; the class name is the key that onDestroy removes.
        bleService.addICdbBleService(this.getClass().getName(), this);
        //获取当前版本号
        bleService.obtainVersionCode();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Leaving the screen stops scanning, unregisters this listener and drops any open BLE
        // link.
        super.onDestroy();
        if (bleService != null) {
            bleService.stopScanBle();
            bleService.removeICdbBleService(this.getClass().getName());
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

        // A type outside the three known constants leaves the layout's default title.
        if (otaType == CdbBleMsg.GATEWAY) {
            binding.actionbarTitle.setText("升级主机");
        } else if (otaType == CdbBleMsg.TARGET) {
            binding.actionbarTitle.setText("升级靶机");
        } else if (otaType == CdbBleMsg.GRENADE) {
            binding.actionbarTitle.setText("升级手雷");
        }
    }


    /**
     * 检测后台升级包
     */
    private void checkBinUpdate() {
        // Asks the server for the latest package of this device type; runs after each version
        // reply and again from the retry label.
        HttpTask.checkBinUpdate(otaType, new HttpTask.OnResponseListener<CdbUpdateBean>() {
            @Override
            public void onSuccess(CdbUpdateBean data) {
                // The reply can arrive after the screen has closed; this guard skips all view
                // updates in that case.
                if (!ActivityCollector.isActivityExist(nowClass)) return;
                updateBean = data;
                // Drops any retry listener set by showCheckFailed so the label stops acting as a
                // button.
                binding.onlineVersion.setOnClickListener(null);
                // Compares major, then minor, then revision, and the first differing part decides.
                // Installed 1.2.9 against online 1.3.0: the majors match, and minor 2 < 3 means
                // newer, so the revision is ignored. Installed 1.2.3 against 1.2.3 reaches 3 < 3,
                // which is false, so the device counts as up to date.
                if (versionCode != data.versionCode ? versionCode < data.versionCode
                        : subVersionCode != data.subVersionCode ? subVersionCode < data.subVersionCode
                        : reVersionCode < data.reVersionCode) {
                    binding.onlineVersion.setText("检测到最新版本：Ver " + data.versionCode + "." + data.subVersionCode + "." + data.reVersionCode);
                    binding.onlineVersionMsg.setText("更新内容：" + data.info);
                    binding.onlineVersionMsg.setVisibility(View.VISIBLE);
                    binding.download.setVisibility(View.VISIBLE);
                    binding.otaLayout.setVisibility(View.VISIBLE);
                    // The warning appears only when an update is offered.
                    showTipDialog();
                } else {
                    binding.onlineVersion.setText("当前已是最新版本");
                    binding.onlineVersionMsg.setVisibility(View.GONE);
                    binding.otaLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(int status, String msg) {
                showCheckFailed();
            }

            @Override
            public void onError(Throwable throwable, String msg) {
                showCheckFailed();
            }
        });
    }

    /**
     * Shared by the failure and error callbacks; turns the version label into a retry button that
     * clears itself and runs the check again.
     */
    private void showCheckFailed() {
        // Same guard as in onSuccess, since this also runs from a network callback.
        if (!ActivityCollector.isActivityExist(nowClass)) return;
        binding.onlineVersion.setText("检测更新失败，点击重试");
        binding.onlineVersion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.onlineVersion.setText("");
                checkBinUpdate();
            }
        });
    }

    private void showTipDialog() {
        // The message warns that the other kind of device must be switched off during the flash;
        // an unknown type leaves the message empty. The only button just dismisses the dialog.
        String message = "";
        if (otaType == CdbBleMsg.GATEWAY) {
            message = "请确保所有靶机处于关闭状态，主机升级时不能连接靶机，否则会导致升级失败。";
        } else if (otaType == CdbBleMsg.TARGET) {
            message = "请确保主机处于关闭状态，靶机升级时不能连接主机，否则会导致升级失败。";
        } else if (otaType == CdbBleMsg.GRENADE) {
            message = "请确保主机处于关闭状态，手雷升级时不能连接主机，否则会导致升级失败。";
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        builder.setTitle("提示");
        builder.setCancelable(true);
        builder.setPositiveButton
                ("确定",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.cancel();
                            }
                        }

                ).show();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.actionbar_back) {
            finish();
        } else if (id == R.id.download) {
            // The button is hidden so it cannot start a second download; the download error
            // callback shows it again.
            binding.download.setVisibility(View.GONE);
            binding.progressText.setText("下载中");
            //下载升级包
            HttpTask.downloadApk(updateBean.url, getOtaFile(), new DownloadListener() {
                @Override
                public void onDownloading(long sumSize, long currentSize) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Multiplies by 100 in long arithmetic before dividing, so integer
                            // division keeps whole percent steps; 512000 of 2048000 bytes gives
                            // 25.
                            int progress = (int) ((currentSize * 100) / sumSize);
                            binding.progress.setProgress(progress);
                            binding.progressText.setText("下载中" + progress + "%");
                        }
                    });
                }

                @Override
                public void onError(Throwable throwable) {
                    // Restores the download button with a retry label so the same url can be
                    // fetched again.
                    binding.download.setText("下载出错，请重新下载");
                    binding.download.setVisibility(View.VISIBLE);
                    binding.progressText.setText("下载出错，请重新下载");
                }

                @Override
                public void onComplete(Uri uri) {
                    binding.progressText.setText("下载完成");
                    // Flashing starts immediately from the same path the download wrote to; the
                    // update button stays hidden and appears only after a failed flash.
                    update(getOtaFile());
                }
            });

        } else if (id == R.id.update) {
            // Hidden so the flash cannot be started twice; the error callback and the exception
            // path make it visible again.
            binding.update.setVisibility(View.GONE);
            //开始升级
            update(getOtaFile());
        }
    }


    /**
     * 获取ota升级包
     */
    private File getOtaFile() {
        // The path returned here serves both as the download target and as the flash source, so
        // the two always agree; an unknown type yields null, which update ignores.
        if (otaType == CdbBleMsg.GATEWAY) {
            return DownloadUtils.getZJBinFile(this);
        } else if (otaType == CdbBleMsg.TARGET) {
            return DownloadUtils.getCdbBinFile(this);
        } else if (otaType == CdbBleMsg.GRENADE) {
            return DownloadUtils.getGrenadeBinFile(this);
        } else {
            return null;
        }
    }

    //固件包地址
    private void update(File file) {
        // Returns without any message when there is no package file.
        if (file == null || !file.exists()) return;
        // startOTAUpdate is called from this new thread, so each callback below wraps its view
        // changes in runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Uses address and flashSize as set by earlier packets; flashSize is still 0
                    // if no accepting 0xA9 reply has come in.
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
                        public void onUpdateProgress(int current, int total) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Integer percent of the blocks written; 30 of 120 gives 25.
                                    int progress = current * 100 / total;
                                    binding.progress.setProgress(progress);
                                    binding.progressText.setText("更新中" + progress + "%");
                                }
                            });
                            MyUtil.DLog("BaseBleConnector", "onUpdateProgress:" + current + "    " + total);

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
                        public void onVerifyProgress(int current, int total) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Same integer percent, applied to the verify pass; 60 of 80
                                    // gives 75.
                                    int progress = current * 100 / total;
                                    binding.progress.setProgress(progress);
                                    binding.progressText.setText("验证中" + progress + "%");
                                }
                            });
                            MyUtil.DLog("BaseBleConnector", "onVerifyProgress:" + current + "    " + total);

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
                        public void onError(String errorInfo) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Shows the device's error text and brings back the update
                                    // button, which retries with the already downloaded file.
                                    binding.progressText.setText(errorInfo);
                                    binding.update.setVisibility(View.VISIBLE);
                                    binding.update.setText("更新失败，请重试");
                                }
                            });
                            MyUtil.DLog("BaseBleConnector", "onError:" + errorInfo);

                        }

                        @Override
                        public void onInformation(String information) {
                            // Informational messages are only logged and never change the screen.
                            MyUtil.DLog("BaseBleConnector", "onInformation:" + information);

                        }
                    });
                } catch (Exception e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // String.valueOf turns a null exception message into the text "null"
                            // for display.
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

    //----------------------------------蓝牙相关

    @Override
    public void bleConnectResult(BluetoothDevice bluetoothDevice) {

    }

    /**
     * The connection, init, scan and reconnect callbacks are left empty; the screen reacts only to
     * received packets.
     */
    @Override
    public void bleDisConnect() {

    }

    //收包回调
    @Override
    public void onGetBleMsg(byte[] msg) {
        // Converts the raw bytes to ints; the first value identifies the reply type.
        int[] msgIntBuff = BaseBleConnector.byte2int(msg);
        if (msgIntBuff.length > 0) {
            int msgHead = msgIntBuff[0];
            // 0xA0 + 0x09 = 0xA9 is the reply to getOtaInfo; a last value of 0 means the device
            // accepts an update.
            if (msgHead == (0xA0 + 0x09)) {//获取靶机升级ota信息返回
                if (msgIntBuff[msgIntBuff.length - 1] == 0) {//可以ota
                    // Values 3 to 6 give the flash size and values 7 and 8 the block size, so an
                    // accepting reply must hold at least nine values.
                    int[] flashSizeInts = Arrays.copyOfRange(msgIntBuff, 3, 7);
                    int[] flashBlockSizeInts = Arrays.copyOfRange(msgIntBuff, 7, 9);
                    flashSize = MyUtil.getIntByHexInts(flashSizeInts);
                    MyUtil.DLog("BaseBleConnector", "flashSize:" + flashSize);
                    flashBlockSize = MyUtil.getIntByHexInts(flashBlockSizeInts);
                    MyUtil.DLog("BaseBleConnector", "flashBlockSize:" + flashBlockSize);
                } else {
                    // Any non-zero status only shows a toast and leaves flashSize unchanged.
                    MyToast.showText(this, "获取主机信息失败");
                }
            } else if (msgHead == (0xB0 + 0x03)) {//获取版本号返回
                // Sends the flash-info request in response to the version reply, so the single
                // request from onCreate leads to both queries.
                bleService.sendMsgDelayBefore(CdbBleMsg.getOtaInfo(address));
                versionCode = msgIntBuff[3];
                subVersionCode = msgIntBuff[4];
                reVersionCode = msgIntBuff[5];
                // Shows the installed version before the server check, which compares against
                // these same three fields.
                binding.version.setText("当前版本：Ver" + versionCode + "." + subVersionCode + "." + reVersionCode);
                //判断更新
                checkBinUpdate();

            }
        }
    }

    @Override
    public void bleInitResult(int result) {

    }

    @Override
    public void bleScanResult(CdbScanResultBean cdbScanResultBean) {

    }

    @Override
    public void bleReconnectStart() {

    }
}
