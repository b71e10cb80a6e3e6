/*
 * Lets the user pick a nearby Bluetooth device, connect to it, and then either stay in play mode
 * or open the OTA, reset, set-number or cancel-match screen, depending on the mode passed in the
 * intent. onCreate registers the activity as a listener on the shared CdbBleService, sets the
 * device-type filter for the mode, and checks permissions before starting Bluetooth. The service
 * reports back through bleInitResult, bleScanResult, bleConnectResult and bleDisConnect. The list
 * adapter wraps the service's own result list, so refreshing the adapter is enough to show what
 * the service has found.
 */
package com.mirozo.app.cdbTarget.connect;

import android.Manifest;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirozo.app.R;
import com.mirozo.app.base.MMBase.MMBaseImmersiveActivity;
import com.mirozo.app.ble.BleScanCompat;
import com.mirozo.app.cdbTarget.bean.CdbBleMsg;
import com.mirozo.app.cdbTarget.bean.CdbScanResultBean;
import com.mirozo.app.cdbTarget.ble.CdbBleService;
import com.mirozo.app.cdbTarget.ble.ICdbBleService;
import com.mirozo.app.cdbTarget.cancelMatch.CdbGateWayCancelMatchActivity;
import com.mirozo.app.cdbTarget.ota.CdbOtaActivity;
import com.mirozo.app.cdbTarget.reset.CdbResetActivity;
import com.mirozo.app.cdbTarget.setnumber.CdbSetNumberActivity;
import com.mirozo.app.databinding.ActivityCdbConnectBinding;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.PermissionsUtil;
import com.mirozo.app.utils.sharepreference.IsFirstUseUtil;
import com.mirozo.app.widget.CustomDialog.CustomDialog;
import com.mirozo.app.widget.CustomDialog.waitDialog.WaitDialogUtil;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.QRcode.ScanBleGatewayQRcodeActivity;
import com.mirozo.app.widget.recycleviewTool.deciration.VerticalItemDecoration;

import java.util.List;

public class CdbConnectActivity extends MMBaseImmersiveActivity implements ICdbBleService, BaseQuickAdapter.OnItemClickListener, View.OnClickListener {

    /**
     * Intent extra key for the mode. onCreate falls back to CONNECT_TO_PLAY when the extra is
     * missing, and CONNECT_TO_CANCEL_MATCH gets the same filter as play mode because it lands in
     * onCreate's final else.
     */
    public static final String CONNECT_TYPE = "CONNECT_TYPE";
    public static final int CONNECT_TO_PLAY = 0;   //  连接主机进行游戏
    public static final int CONNECT_TO_OTA = 2;
    public static final int CONNECT_TO_RESET = 3;
    public static final int CONNECT_TO_SET_NUMBER = 4;
    public static final int CONNECT_TO_CANCEL_MATCH = 1;
    private ActivityCdbConnectBinding binding;
    private PermissionsUtil permissionsUtil;
    private CdbBleService bleService;
    private RecyclerAdapter adapter;
    private WaitDialogUtil waitDialogUtil;
    private IsFirstUseUtil isFirstUseUtil;
    private int connectType;
    /**
     * Read once in onCreate and compared with each scanned address. It is written back only after
     * a successful connection in play mode.
     */
    private String lastBleMac;
    /**
     * Set only by bleScanResult when the saved address is seen in a scan. Until then it is null,
     * and tapping the last-device card does nothing.
     */
    private BluetoothDevice lastBluetoothDevice;

    /**
     * Builds the launch intent with the mode extra. Use this entry point so that connectType is
     * set.
     */
    public static void startActivity(Context context, int connectType) {
        Intent intent = new Intent(context, CdbConnectActivity.class);
        intent.putExtra(CONNECT_TYPE, connectType);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarDarkTheme(true);
        connectType = getIntent().getIntExtra(CONNECT_TYPE, CONNECT_TO_PLAY);
        binding = ActivityCdbConnectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        waitDialogUtil = new WaitDialogUtil(this);
        isFirstUseUtil = new IsFirstUseUtil(this);
        lastBleMac = isFirstUseUtil.getBCLastBleMac();
        permissionsUtil = new PermissionsUtil();
        bleService = CdbBleService.getInstance(this);
        // The listener key is the class name, so the same key must be passed to
        // removeICdbBleService in onDestroy.
        bleService.addICdbBleService(this.getClass().getName(), this);
        // 设备类型：1 主机，2 靶机，3 手雷
        if (connectType == CONNECT_TO_OTA) {
            // OTA and reset accept device types 1, 2 and 3. Set-number and every other mode only
            // list type 1. Every mode uses the NO_LIMIT match state.
            binding.actionbarTitle.setText("连接要升级的设备");
            binding.nearDevice.setText("附近的设备");
            bleService.setDeviceType(CdbBleMsg.GATEWAY, CdbBleMsg.TARGET, CdbBleMsg.GRENADE);
            bleService.setMatchState(CdbBleMsg.NO_LIMIT);
        } else if (connectType == CONNECT_TO_RESET) {
            binding.actionbarTitle.setText("连接要复位的设备");
            binding.nearDevice.setText("附近的设备");
            bleService.setDeviceType(CdbBleMsg.GATEWAY, CdbBleMsg.TARGET, CdbBleMsg.GRENADE);
            bleService.setMatchState(CdbBleMsg.NO_LIMIT);
        } else if (connectType == CONNECT_TO_SET_NUMBER) {
            binding.actionbarTitle.setText("连接主机");
            binding.nearDevice.setText("附近的主机");
            bleService.setDeviceType(CdbBleMsg.GATEWAY);
            bleService.setMatchState(CdbBleMsg.NO_LIMIT);
        } else {
            binding.actionbarTitle.setText("连接主机");
            binding.nearDevice.setText("附近的主机");
            bleService.setDeviceType(CdbBleMsg.GATEWAY);
            bleService.setMatchState(CdbBleMsg.NO_LIMIT);
        }
        // The adapter must exist before requestPermissions, because initBle ends in bleInitResult,
        // which calls adapter.setEmptyView.
        initView();
        initRecyclerView();
        requestPermissions();
    }


    @Override
    protected void onDestroy() {
        // Clears the shared list, stops scanning and unregisters this listener. The service is a
        // singleton, so without this it would keep calling back into a destroyed activity.
        if (bleService != null) {
            bleService.clearDataList();
            bleService.stopScanBle();
            bleService.removeICdbBleService(this.getClass().getName());
        }
        super.onDestroy();
    }

    private void initView() {
        binding.actionbarLayout.setBackgroundColor(resource.getColor(R.color.white));
        setImmersiveBar(binding.actionbarLayout);
        binding.actionbarBack.setOnClickListener(this);
        binding.actionbarRight.setOnClickListener(this);
        binding.refreshBtn.setOnClickListener(this);
        binding.lastLayout.setOnClickListener(this);
    }

    private void initRecyclerView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The item spacing is 50 converted by MyUtil.mm2px, drawn in transparent colour.
        VerticalItemDecoration verticalItemDecoration = new VerticalItemDecoration((int) MyUtil.mm2px(getResources(), 50), resource.getColor(R.color.transparent), 0, false);
        binding.recyclerView.addItemDecoration(verticalItemDecoration);
        // The adapter holds the service's list object itself, so clears and additions made by the
        // service show up after notifyDataSetChanged.
        adapter = new RecyclerAdapter(bleService.getDataList());
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    /**
     * 申请蓝牙权限
     */
    private void requestPermissions() {
        String[] permissions;
        // From API 31 the runtime Bluetooth scan, advertise and connect permissions are requested.
        // Older versions use the legacy BLUETOOTH permission. Location is requested in both cases.
        if (Build.VERSION.SDK_INT >= 31) {
            permissions = new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        } else {
            permissions = new String[]{Manifest.permission.BLUETOOTH, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,};
        }
        if (permissionsUtil.checkPermissions(this, permissions)) {
            // Before a fresh init, clears the saved address, empties the list and drops any
            // existing connection, so the scan starts from nothing. The outcome arrives in
            // bleInitResult.
            bleService.setBleAddressBySave(null);
            bleService.clearDataList();
            bleService.disConnectBle();
            bleService.initBle();
        } else {
            showNeedPermissionDialog();
        }
    }

    /**
     * 无相关权限显示需要获取权限弹窗
     */
    private void showNeedPermissionDialog() {
        MyUtil.showPermissionDialog(this, "当前页面申请获取“获取位置信息权限”，用于扫描获取蓝牙设备，若不授权，可能会导致无法扫描到蓝牙设备，是否授权？", "授权", (dialog, which) -> {
            String[] permissions;
            if (Build.VERSION.SDK_INT >= 31) {
                permissions = new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
            } else {
                permissions = new String[]{Manifest.permission.BLUETOOTH, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,};
            }
            // Request code 1002 is the only one onRequestPermissionsResult acts on.
            permissionsUtil.requestAllPermission(CdbConnectActivity.this, 1002, permissions);
        }, "退出", (dialog, which) -> finish());
    }

    /**
     * 回调返回授权结果
     *
     * @param requestCode  请求码
     * @param permissions  权限
     * @param grantResults 允许结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A single PERMISSION_DENIED entry fails the whole request. An empty grantResults array
        // leaves isAllGranted true, so initialisation goes ahead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (requestCode == 1002) {
                boolean isAllGranted = true;
                // 判断是否所有的权限都已经授予了
                for (int grant : grantResults) {
                    if (grant == PackageManager.PERMISSION_DENIED) {
                        isAllGranted = false;
                    }
                }
                if (isAllGranted) {
                    // 如果所有的权限都授予了
                    bleService.clearDataList();
                    bleService.disConnectBle();
                    bleService.initBle();
                } else {
                    showGetPermissionDialog();
                }
            }
        }
    }

    /**
     * 拒绝后获取相关权限显示弹窗
     */
    private void showGetPermissionDialog() {
        // After a denial the user can only open app settings or leave. Nothing here re-checks
        // permissions when the user returns.
        MyUtil.showPermissionDialog(this, "您已拒绝了该功能所需权限的授权，如需继续使用该功能可前往应用权限设置页面重新授权再使用该功能。", "前往授权", (dialog, which) -> MyUtil.openAppSetting(CdbConnectActivity.this), "退出", (dialog, which) -> finish());
    }


    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.actionbar_back) {    //  返回
            finish();
        } else if (viewId == R.id.scan_btn) {   //  扫描二维码
            ScanBleGatewayQRcodeActivity.startActivity(this);
        } else if (viewId == R.id.last_layout) {  //  上次使用的设备点击
            // connectBle ignores a null device, so this does nothing until the last-used device
            // has appeared in a scan.
            connectBle(lastBluetoothDevice);
        } else if (viewId == R.id.actionbar_right) {   //  蓝牙重启
            CustomDialog customDialog = new CustomDialog(this, R.style.dialog);
            customDialog.setTitle("重启蓝牙")
                    .setContent("是否重启？")
                    .setPositiveButton("确定", new CustomDialog.OnPositiveListener() {
                        @Override
                        public void onPositiveClick(Dialog dialog) {
                            waitDialogUtil.showProgressDialog("重启蓝牙中...");
                            // Closes Bluetooth and waits 2000 ms on the main thread before calling
                            // initBle again. The list is cleared inside the delayed task so that
                            // entries from before the restart vanish. The confirm dialog closes at
                            // once while the wait dialog stays up for the delay.
                            bleService.closeBle();
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    waitDialogUtil.cancelDialog();
                                    bleService.clearDataList();
                                    adapter.notifyDataSetChanged();
                                    bleService.initBle();
                                }
                            }, 2000);
                            dialog.cancel();
                        }
                    })
                    .setNegativeButton("取消", new CustomDialog.OnNegativeListener() {
                        @Override
                        public void onNegativeClick(Dialog dialog) {
                        }
                    })
                    .show();
            customDialog.setCancelOutside(true);
        } else if (viewId == R.id.refresh_btn) {
            // Empties the list and rescans if Bluetooth is on. Otherwise it calls initBle, which
            // reports a disabled adapter through bleInitResult.
            bleService.clearDataList();
            adapter.notifyDataSetChanged();
            if (bleService.isBleEnabled()) {
                bleService.scanBle();
            } else {
                bleService.initBle();
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the service's list, which is the same object the adapter displays.
        connectBle(bleService.getDataList().get(position).device);
    }

    /**
     * 连接设备
     *
     * @param bluetoothDevice 要连接的设备
     */
    private void connectBle(BluetoothDevice bluetoothDevice) {
        if (bluetoothDevice == null) {
            return;
        }
        CustomDialog customDialog = new CustomDialog(this, R.style.dialog);
        customDialog.setTitle("连接设备")
                .setContent("是否连接" + bluetoothDevice.getName())
                .setPositiveButton("确定", new CustomDialog.OnPositiveListener() {
                    @Override
                    public void onPositiveClick(Dialog dialog) {
                        // Scanning stops before connecting. The timed wait dialog (time argument
                        // 8) shows the timeout toast unless bleConnectResult or bleDisConnect
                        // cancels its timer first.
                        bleService.stopScanBle();
                        waitDialogUtil.showDialogWithTime("正在连接设备...", 8, new WaitDialogUtil.TimerFinishCallBack() {
                            @Override
                            public void onFinish() {
                                MyToast.showText(CdbConnectActivity.this, "设备连接超时，请重试");
                            }
                        });
                        try {
                            bleService.connectBle(bluetoothDevice);
                        } catch (IndexOutOfBoundsException e) {
                            MyToast.showText(CdbConnectActivity.this, "请重试");
                            waitDialogUtil.cancelTimer();
                        }
                        dialog.cancel();
                    }
                })
                .setNegativeButton("取消", new CustomDialog.OnNegativeListener() {
                    @Override
                    public void onNegativeClick(Dialog dialog) {
                    }
                })
                .show();
        customDialog.setCancelOutside(true);
    }


    @Override
    public void bleScanResult(CdbScanResultBean scanResultBean) {
        // Only play mode with a saved address shows the last-device card, and only when this
        // result's address matches it. For example, saved "AA:BB:…" and scanned "AA:BB:…" fills
        // the card. Any other address just refreshes the list.
        if (connectType == CONNECT_TO_PLAY
                && !TextUtils.isEmpty(lastBleMac)
                && TextUtils.equals(scanResultBean.device.getAddress(), lastBleMac)) {
            lastBluetoothDevice = scanResultBean.device;
            binding.lastLayout.setVisibility(View.VISIBLE);
            binding.lastLayoutTitle.setVisibility(View.VISIBLE);
            binding.lastBleName.setText(scanResultBean.device.getName() + "（主机）");
            binding.lastBleMac.setText(scanResultBean.device.getAddress());
        }
        // The service has already added the result to the shared list, so this refresh alone makes
        // it appear.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void bleInitResult(int state) {
        // The toast is shown for every state, including success. The empty-view text depends on
        // the state branch below.
        MyToast.showText(this, BleScanCompat.getError(state));
        if (state == 0) {
            // 初始化成功，开始扫描
            bleService.scanBle();
            adapter.setEmptyView(MyUtil.getMMDefaultEmptyView(this, resource.getString(R.string.search_ble_gateway_warn)));
        } else if (state == -3) {
            // 蓝牙未打开，请求打开蓝牙
            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            // Request code 2002 is matched in onActivityResult, which retries initBle if the user
            // enabled Bluetooth.
            startActivityForResult(intent, 2002);
            adapter.setEmptyView(MyUtil.getMMDefaultEmptyView(this, "请打开蓝牙再刷新..."));
        } else {
            adapter.setEmptyView(MyUtil.getMMDefaultEmptyView(this, BleScanCompat.getError(state)));
        }
    }


    @Override
    public void bleReconnectStart() {
    }

    @Override
    public void bleConnectResult(BluetoothDevice device) {
        // Cancelling the timer stops the pending timeout toast from connectBle.
        waitDialogUtil.cancelTimer();
        if (connectType == CONNECT_TO_PLAY) {
            // Play mode only stores the address for the next visit's last-device card and then
            // closes.
            isFirstUseUtil.putBCLastBleMac(device.getAddress());
        } else if (connectType == CONNECT_TO_CANCEL_MATCH) {
            CdbGateWayCancelMatchActivity.startActivity(this);
        } else {
            CdbScanResultBean resultBean = null;
            // Finds the connected device's scan entry by address so its deviceType can choose the
            // next screen. The first match wins.
            for (CdbScanResultBean scanResultBean : bleService.getDataList()) {
                if (TextUtils.equals(scanResultBean.device.getAddress(), device.getAddress())) {
                    resultBean = scanResultBean;
                    break;
                }
            }
            // With no matching entry, the activity stays open and shows an error instead of
            // finishing.
            if (resultBean == null) {
                MyToast.showText(this, "未知设备");
                return;
            }
            // 设备类型：1 主机，2 靶机，3 手雷
            if (connectType == CONNECT_TO_OTA) {
                if (resultBean.deviceType == CdbBleMsg.GATEWAY) {
                    // Each device type is passed through as the last argument. A deviceType other
                    // than 1, 2 or 3 starts nothing, but the activity still finishes below.
                    CdbOtaActivity.startActivity(this, 65535, CdbBleMsg.GATEWAY);
                } else if (resultBean.deviceType == CdbBleMsg.TARGET) {
                    CdbOtaActivity.startActivity(this, 65535, CdbBleMsg.TARGET);
                } else if (resultBean.deviceType == CdbBleMsg.GRENADE) {
                    CdbOtaActivity.startActivity(this, 65535, CdbBleMsg.GRENADE);
                }
            } else if (connectType == CONNECT_TO_RESET) {
                if (resultBean.deviceType == CdbBleMsg.GATEWAY) {
                    CdbResetActivity.startActivity(this, 65535, CdbBleMsg.GATEWAY);
                } else if (resultBean.deviceType == CdbBleMsg.TARGET) {
                    CdbResetActivity.startActivity(this, 65535, CdbBleMsg.TARGET);
                } else if (resultBean.deviceType == CdbBleMsg.GRENADE) {
                    CdbResetActivity.startActivity(this, 65535, CdbBleMsg.GRENADE);
                }
            } else if (connectType == CONNECT_TO_SET_NUMBER) {
                if (resultBean.deviceType == CdbBleMsg.GATEWAY) {
                    CdbSetNumberActivity.startActivity(this, CdbBleMsg.GATEWAY);
                } else if (resultBean.deviceType == CdbBleMsg.TARGET) {
                    CdbSetNumberActivity.startActivity(this, CdbBleMsg.TARGET);
                } else if (resultBean.deviceType == CdbBleMsg.GRENADE) {
                    CdbSetNumberActivity.startActivity(this, CdbBleMsg.GRENADE);
                }
            }
        }
        // Reached by every branch except an unknown device, so the connect screen always closes
        // once a next screen has been chosen.
        finish();
    }

    @Override
    public void bleDisConnect() {
        // Empties the shared list, rebinds it and restarts scanning. Cancelling the timer keeps
        // the timeout toast from following the disconnect message.
        bleService.getDataList().clear();
        adapter.setNewData(bleService.getDataList());
        bleService.scanBle();
        waitDialogUtil.cancelTimer();
        MyToast.showText(this, "连接已断开");
    }

    @Override
    public void onGetBleMsg(byte[] value) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for request 2002 triggers a new initBle. Declining leaves the "please
        // enable Bluetooth" empty view in place.
        if (requestCode == 2002) {
            if (resultCode == RESULT_OK) {
                bleService.initBle();
            }
        }
    }

    /**
     * 适配器
     */
    private class RecyclerAdapter extends BaseQuickAdapter<CdbScanResultBean, BaseViewHolder> {

        /**
         * Shows CdbScanResultBean rows using the item_cdb_gateway layout. The list passed in is
         * the service's own list.
         */
        public RecyclerAdapter(@Nullable List<CdbScanResultBean> data) {
            super(R.layout.item_cdb_gateway, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CdbScanResultBean item) {
            // Types 1, 2 and 3 each get their own icon and a bracketed label after the device
            // name. Any other type keeps the layout's default image and shows the bare name.
            if (item.deviceType == CdbBleMsg.GATEWAY) {
                helper.setImageResource(R.id.ble_img, R.mipmap.ble_gateway_img);
                helper.setText(R.id.ble_name, (item.device.getName() + "（主机）"));
            } else if (item.deviceType == CdbBleMsg.TARGET) {
                helper.setImageResource(R.id.ble_img, R.mipmap.ble_target_img);
                helper.setText(R.id.ble_name, (item.device.getName() + "（靶机）"));
            } else if (item.deviceType == CdbBleMsg.GRENADE) {
                helper.setImageResource(R.id.ble_img, R.mipmap.ble_grenade_img);
                helper.setText(R.id.ble_name, (item.device.getName() + "（手雷）"));
            } else {
                helper.setText(R.id.ble_name, item.device.getName());
            }
            helper.setText(R.id.mac_address, item.device.getAddress());
        }
    }
}
