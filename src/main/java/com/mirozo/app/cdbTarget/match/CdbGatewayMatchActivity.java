/*
 * Lets the user pick a Bluetooth LE gateway host, connect to it briefly, read its network
 * parameters and the list of devices bound to it, then pass both raw replies to a target or
 * grenade pairing screen. onCreate checks permissions and initBle starts scanning. onLeScan
 * filters advertisements into dataList, which RecyclerAdapter shows, and a tapped item is
 * connected through BleConnectorCDB. bleConnectResult sends the first query, and onGetBleMsg sends
 * the second query and launches the next activity. netData and addressData hold state between the
 * two replies, so the network reply must arrive before the address reply. matchDeviceType, read
 * from the intent, decides which second query is sent and which screen opens.
 */
package com.mirozo.app.cdbTarget.match;

import android.Manifest;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.DialogInterface;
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
import com.mirozo.app.ble.BaseBleConnector;
import com.mirozo.app.ble.BleConnectorCDB;
import com.mirozo.app.ble.BleScanCompat;
import com.mirozo.app.cdbTarget.bean.CdbBleMsg;
import com.mirozo.app.databinding.ActivityCdbGatewayMatchBinding;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.PermissionsUtil;
import com.mirozo.app.widget.CustomDialog.CustomDialog;
import com.mirozo.app.widget.CustomDialog.waitDialog.WaitDialogUtil;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.recycleviewTool.deciration.VerticalItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CdbGatewayMatchActivity extends MMBaseImmersiveActivity implements BleScanCompat.ScanCallback, BaseBleConnector.BleStateCallBack, BaseQuickAdapter.OnItemClickListener, View.OnClickListener {
    /**
     * Intent extra key for the device type; startActivity writes it and onCreate reads it back.
     */
    public static final String MATCH_DEVICE_TYPE = "MATCH_DEVICE_TYPE";
    private ActivityCdbGatewayMatchBinding binding;
    private WaitDialogUtil waitDialogUtil;
    private PermissionsUtil permissionsUtil;


    private RecyclerAdapter adapter;
    /**
     * Backing list given to the adapter by reference, so changes here appear in the list after the
     * next notify; onLeScan keeps each MAC address at most once.
     */
    private List<BluetoothDevice> dataList = new ArrayList<>();
    private BleScanCompat bleScanCompat;
    private BleConnectorCDB bleConnector;
    /**
     * Device reported by the connector on a successful connection and set back to null in
     * bleDisConnect; isBleConnect returns false while it is null.
     */
    private BluetoothDevice bluetoothDevice;

    /**
     * Raw reply listing the devices bound to the gateway, taken from the 0x1b or 0x24 reply and
     * forwarded unchanged.
     */
    private byte[] addressData;
    /**
     * Raw 25-byte network-parameter reply; it must already be set when the address reply arrives,
     * because both are handed to the next screen together.
     */
    private byte[] netData;


    /**
     * 2 leads to the target flow and 3 to the grenade flow; any other value sends no second query
     * after the network reply.
     */
    private int matchDeviceType;

    public static void startActivity(Context context, int matchDeviceType) {
        Intent intent = new Intent(context, CdbGatewayMatchActivity.class);
        intent.putExtra(MATCH_DEVICE_TYPE, matchDeviceType);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarDarkTheme(true);
        // Falls back to 2, the target flow, when the caller supplied no extra.
        matchDeviceType = getIntent().getIntExtra(MATCH_DEVICE_TYPE, CdbBleMsg.TARGET);
        binding = ActivityCdbGatewayMatchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        waitDialogUtil = new WaitDialogUtil(this);
        permissionsUtil = new PermissionsUtil();

        initView();
        initRecyclerView();
        // Runs last because initBle sets the adapter's empty view, so the adapter must already
        // exist.
        requestPermissions();
    }

    @Override
    protected void onDestroy() {
        stopScanBle();
        waitDialogUtil.cancelTimer();
        disConnectBleDevice();
        releaseBleDevice();
        super.onDestroy();
    }

    private void initView() {
        binding.actionbarLayout.setBackgroundColor(resource.getColor(R.color.white));
        setImmersiveBar(binding.actionbarLayout);

        binding.actionbarBack.setOnClickListener(this);
        binding.actionbarRight.setOnClickListener(this);
        binding.refreshBtn.setOnClickListener(this);

    }


    private void initRecyclerView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new VerticalItemDecoration(((int) MyUtil.mm2px(getResources(), 50f)), resource.getColor(R.color.transparent), 0, false));
        adapter = new RecyclerAdapter(dataList);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    /**
     * Builds the permission set for the running API level: Android 12 (S) and later needs the
     * split scan, advertise and connect permissions plus location, and older versions use the
     * legacy BLUETOOTH permission plus location. If the check passes, BLE starts at once.
     * Otherwise an explanation dialog comes first, and the real request is made from its positive
     * button.
     */
    private void requestPermissions() {
        String[] PERMISSIONS_STORAGE = {
                Manifest.permission.BLUETOOTH,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
        };
        // Android 12及以上 蓝牙权限更新了
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            PERMISSIONS_STORAGE = new String[]{
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_ADVERTISE,
                    Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
            };
        }
        if (permissionsUtil.checkPermissions(CdbGatewayMatchActivity.this, PERMISSIONS_STORAGE)) {
            initBle();
        } else {
            showNeedPermissionDialog();
        }
    }

    private void showNeedPermissionDialog() {
        MyUtil.showPermissionDialog(CdbGatewayMatchActivity.this, "当前页面申请获取“" + "获取位置信息权限" + "”，用于扫描获取蓝牙设备，若不授权，可能会导致无法扫描到蓝牙设备，是否授权？",
                "授权",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String[] PERMISSIONS_STORAGE = {
                                Manifest.permission.BLUETOOTH,
                                Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION
                        };
                        // Android 12及以上 蓝牙权限更新了
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                            PERMISSIONS_STORAGE = new String[]{
                                    Manifest.permission.BLUETOOTH_SCAN,
                                    Manifest.permission.BLUETOOTH_ADVERTISE,
                                    Manifest.permission.BLUETOOTH_CONNECT,
                                    Manifest.permission.ACCESS_COARSE_LOCATION,
                                    Manifest.permission.ACCESS_FINE_LOCATION
                            };
                        }
                        // Request code 1002 must match the check in onRequestPermissionsResult,
                        // which is the only place that resumes the flow after the system prompt.
                        permissionsUtil.requestAllPermission(CdbGatewayMatchActivity.this, 1002, PERMISSIONS_STORAGE);
                    }
                },
                "退出",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // A single denied entry marks the whole request as failed. On a full grant the list is
            // cleared, any open link is dropped and BLE is initialised again from scratch.
            if (requestCode == 1002 ) {
                // Check for permission being denied
                boolean haveAllPermission = true;
                for (int result : grantResults) {
                    if (result == PackageManager.PERMISSION_DENIED) {
                        haveAllPermission = false;
                    }
                }
                if (haveAllPermission) {
                    dataList.clear();
                    disConnectBleDevice();
                    initBle();
                } else {
                    showGetPermissionDialog();
                }
            }
        }

    }


    private void showGetPermissionDialog() {
        MyUtil.showPermissionDialog(CdbGatewayMatchActivity.this, "您已拒绝了该功能所需权限的授权，如需继续使用该功能可前往应用权限设置页面重新授权再使用该功能。",
                "前往授权",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        MyUtil.openAppSetting(CdbGatewayMatchActivity.this);
                    }
                },
                "退出",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });

    }


/****************************************************BLE服务 ***********************************************************************/
    /*****************************************************start     *************************************************************/

    public void initBle() {
        // The scanner is created only once and reused, so the restart and refresh paths call init
        // again on the same instance. A toast with the text for the code is always shown,
        // including for 0.
        if (bleScanCompat == null) {
            bleScanCompat = new BleScanCompat();
        }
        int initErrorCode = bleScanCompat.init(this);
        MyToast.showText(this, BleScanCompat.getError(initErrorCode));
        // Branches on init's result. 0 starts scanning and shows a searching hint while the list
        // is empty. -3 launches the system enable-Bluetooth request with code 2002, which
        // onActivityResult answers by calling initBle again. Any other code shows its error text
        // as the empty view.
        if (initErrorCode == 0) {
            scanBle();
            adapter.setEmptyView(MyUtil.getMMDefaultEmptyView(this, resource.getString(R.string.search_ble_gateway_warn)));
        } else if (initErrorCode == -3) {
            startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 2002);
            adapter.setEmptyView(MyUtil.getMMDefaultEmptyView(this, "请打开蓝牙再刷新..."));
        } else {
            adapter.setEmptyView(MyUtil.getMMDefaultEmptyView(this, BleScanCompat.getError(initErrorCode)));
        }

    }

    public void closeBle() {
        if (bleScanCompat != null) {
            bleScanCompat.closeBle();
        }
    }

    public boolean isBleEnabled() {
        if (bleScanCompat != null) {
            return bleScanCompat.isBleEnabled();
        } else {
            return false;
        }
    }

    public void scanBle() {
        if (bleScanCompat != null) {
            bleScanCompat.startLeScan(CdbGatewayMatchActivity.this);
        }
    }

    public void stopScanBle() {
        if (bleScanCompat != null) {
            bleScanCompat.stopLeScan();
        }
    }


    public void connectBleDevice(BluetoothDevice device) {
        if (bleConnector == null) {
            // The connector is created once and reused for later taps; results come back through
            // this activity's BleStateCallBack methods.
            bleConnector = new BleConnectorCDB(CdbGatewayMatchActivity.this);
        }
        bleConnector.connect(CdbGatewayMatchActivity.this, device);
    }


    public void disConnectBleDevice() {
        if (bleConnector != null) {
            bleConnector.disconnect();
        }
    }

    public void releaseBleDevice() {
        if (bleConnector != null) {
            bleConnector.release();
        }
    }

    public boolean isBleConnect() {
        // Both the stored device and the connector are needed to query the link; if either is
        // missing, the answer is false without asking the connector.
        if (bluetoothDevice == null) return false;
        if (bleConnector == null) return false;

        return bleConnector.isConnect(CdbGatewayMatchActivity.this, bluetoothDevice);
    }


    public void sendMsg(byte[] msg) {
        if (bleConnector != null) {
            bleConnector.sendMsg(msg);
        }
    }

    public void sendMsgDelay(byte[] msg) {
        // Defers the send by 100 ms using a Handler built on the calling thread's Looper, so the
        // caller must run on a thread that has one. Both queries in the exchange go through this
        // delay.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                sendMsg(msg);
            }
        }, 100);
    }


    /*****************************************************end     *************************************************************/

    @Override
    public void bleConnectResult(BluetoothDevice bluetoothDevice) {
        // Stores the connected device and replaces the 8-second connect timer with an 8-second
        // parameter timer that also disconnects when it expires. It then sends a 25-byte query
        // with 0xa0 first and zeros after it; the expected reply starts with 0xa1.
        this.bluetoothDevice = bluetoothDevice;
        waitDialogUtil.cancelTimer();
        waitDialogUtil.showDialogWithTime("获取参数中...", 8, () -> {
            MyToast.showText(CdbGatewayMatchActivity.this, "超时请重试");
            disConnectBleDevice();
        });

        /*连接成功后获取网络信息*/
        byte[] data = {(byte) 0xa0, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
                0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
        sendMsgDelay(data);
    }

    /**
     * @param msgData 发现的设备发来的通信数据
     */
    @Override
    public void onGetBleMsg(byte[] msgData) {

        // Three reply shapes are told apart: a 25-value reply starting with 0xa1 whose status sits
        // at index 1, or any reply longer than 5 values whose index 3 is 0x1b or 0x24. Example: a
        // 25-value reply [0xa1, 0x00, …] with type 2 is stored as netData and queues
        // GATEWAY_GET_TARGET_LIST.
        int[] newBleMsg = BaseBleConnector.byte2int(msgData);
        if (newBleMsg == null) return;

        if (newBleMsg.length == 25 && newBleMsg[0] == 0xa1) {//获取主机信息
            // A nonzero status at index 1 is failure: both stored replies are dropped, the link is
            // closed and the wait timer is cancelled before the failure toast.
            if (newBleMsg[1] == 0x00) {  // 获取成功了
                int[] ssidData = Arrays.copyOfRange(newBleMsg, 1, 5);
                int ssidLength = newBleMsg[5];
                int[] ssidAccountArgs = Arrays.copyOfRange(newBleMsg, 6, 22);
                int[] wifiStateAndIpLength = Arrays.copyOfRange(newBleMsg, 22, 24);

                // The raw bytes are kept instead of the int array, so the next screen receives
                // exactly what the gateway sent.
                netData = msgData;

                // The second query depends on the type and waits 100 ms, like the first; the
                // parameter timer keeps running until its reply arrives.
                if (this.matchDeviceType == CdbBleMsg.TARGET) {
                    sendMsgDelay(CdbBleMsg.GATEWAY_GET_TARGET_LIST);
                } else if (this.matchDeviceType == CdbBleMsg.GRENADE)
                    sendMsgDelay(CdbBleMsg.GATEWAY_GET_SINGLE_FUN_NUM);

            } else {
                addressData = null;
                netData = null;
                disConnectBleDevice();
                waitDialogUtil.cancelTimer();
                MyToast.showLongText(CdbGatewayMatchActivity.this, "获取参数失败，请重试或升级主机");
            }
        } else if (newBleMsg.length > 5 && newBleMsg[3] == 0x1b)  //获取主机关联靶标
        {
            // The address reply ends the session, so the link is closed and the timer stopped
            // whatever the type. The next screen opens only when the reply kind matches
            // matchDeviceType; otherwise this activity stays open with scanning stopped.
            addressData = msgData;

            disConnectBleDevice();
            waitDialogUtil.cancelTimer();

            if (this.matchDeviceType == CdbBleMsg.TARGET)
            {
                //启动  靶标 配网界面
                CdbTargetMatchActivity.startActivity(this, netData, addressData);
                finish();
            }

        } else if (newBleMsg.length > 5 && newBleMsg[3] == 0x24) {  //获取主机关联手雷
            // Same handling as the 0x1b reply, but it opens the grenade screen and only for type
            // 3.
            addressData = msgData;
            disConnectBleDevice();
            waitDialogUtil.cancelTimer();

            if (this.matchDeviceType == CdbBleMsg.GRENADE)
            {
                //启动  手雷配网界面
                CdbGrenadeMatchActivity.startActivity(this, netData, addressData);
                finish();
            }
        }

    }


    /**
     * Accepts an advertisement only when the device has a name and is not yet listed by MAC
     * address. The scan record must also be at least 13 values long, values 9 to 11 must equal the
     * fixed three-value marker, and value 12 must be 0x01. Example: a matching record with 0x02 at
     * index 12 is dropped.
     */
    @Override
    public void onLeScan(BluetoothDevice device, ScanResult result) {
        if (device == null) return;
        if (TextUtils.isEmpty(device.getName())) return;
        if (result == null) return;

        if (dataList.size() != 0) {
            // The duplicate check is a linear scan by address, needed because the scanner reports
            // the same device repeatedly.
            for (int i = 0; i < dataList.size(); i++) {
                if (TextUtils.equals(dataList.get(i).getAddress(), device.getAddress()))
                    return;
            }
        }

        byte[] rawData_bytes = result.getScanRecord().getBytes();
        int[] rawData = BaseBleConnector.byte2int(rawData_bytes);
        // Index 12 is read below, so 13 values is the shortest record that can be checked.
        if (rawData.length < 13) return;

        int[] mcDataBefore   = Arrays.copyOfRange(rawData, 9, 12);
        int[] mcDataAfter    = new int[]{0x51, 0x5A, 0x51};
        boolean isQ5Q        = Arrays.equals(mcDataBefore, mcDataAfter);
        // 筛选主机而过滤靶标
        boolean isGateWay = rawData[12] == CdbBleMsg.GATEWAY;
        if (!isQ5Q || !isGateWay) return;


        MyUtil.DLog("qwetgrh",BaseBleConnector.byte2HexStr(Arrays.copyOfRange(rawData_bytes,9,12)));
        MyUtil.DLog("qwetgrh", (device.getName() + "   " + BaseBleConnector.byte2HexStr(rawData_bytes)) + "    " + rawData[12]);
        // Devices are appended in discovery order; the list only shrinks on refresh, on a
        // Bluetooth restart or after a permission grant.
        dataList.add(device);
        adapter.notifyDataSetChanged();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful enable retries. If the user refuses, the empty view keeps the hint
        // asking to turn Bluetooth on and refresh.
        if (requestCode == 2002 && resultCode == RESULT_OK) {
            initBle();
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.actionbar_back) {
            finish();
        } else if (viewId == R.id.actionbar_right) {
            CustomDialog customDialog = new CustomDialog(this, R.style.dialog);
            customDialog.setTitle("重启蓝牙")
                    .setContent("是否重启？")
                    .setPositiveButton("确定", new CustomDialog.OnPositiveListener() {
                        @Override
                        public void onPositiveClick(Dialog dialog) {
                            waitDialogUtil.showProgressDialog("重启蓝牙中...");
                            closeBle();
                            Handler handler = new Handler(Looper.getMainLooper());
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    waitDialogUtil.cancelDialog();
                                    dataList.clear();
                                    initBle();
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
            refreshScan();
        }
    }

    /**
     * Clears the visible list first; if Bluetooth is already on, only a new scan is started.
     * Otherwise initBle runs, which may ask the system to enable Bluetooth.
     */
    private void refreshScan() {
        dataList.clear();
        adapter.notifyDataSetChanged();
        if (isBleEnabled())
            scanBle();
        else
            initBle();
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // Asks for confirmation, then stops scanning so dataList stops growing, starts an 8-second
        // connect timer that only shows a toast, and connects.
        CustomDialog customDialog = new CustomDialog(this, R.style.dialog);
        customDialog.setTitle("获取配网信息")
                .setContent("连接“" + dataList.get(position).getName() + "”获取配网信息，获取完成后会自动断开连接")
                .setPositiveButton("确定", new CustomDialog.OnPositiveListener() {
                    @Override
                    public void onPositiveClick(Dialog dialog) {
                        stopScanBle();
                        waitDialogUtil.showDialogWithTime("正在连接主机...", 8, new WaitDialogUtil.TimerFinishCallBack() {
                            @Override
                            public void onFinish() {
                                MyToast.showText(CdbGatewayMatchActivity.this, "主机连接超时，请重试");
                            }
                        });
                        // The position is read again inside the callback; if the list was cleared
                        // while the dialog was open, the out-of-range access is caught and the
                        // timer cancelled.
                        try {
                            connectBleDevice(dataList.get(position));
                        } catch (IndexOutOfBoundsException e) {
                            MyToast.showText(CdbGatewayMatchActivity.this, "请重试");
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
    public void bleDisConnect() {
        // Clearing the device makes isBleConnect return false; netData and addressData are left as
        // they are.
        bluetoothDevice = null;
    }

    /**
     * Shows each device with a fixed gateway icon, its name followed by a host suffix, and its MAC
     * address; onLeScan has already ensured the name is not empty.
     */
    private class RecyclerAdapter extends BaseQuickAdapter<BluetoothDevice, BaseViewHolder> {

        public RecyclerAdapter(@Nullable List<BluetoothDevice> data) {
            super(R.layout.item_cdb_gateway, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, BluetoothDevice item) {
            helper.setImageResource(R.id.ble_img, R.mipmap.ble_gateway_img);
            helper.setText(R.id.ble_name, item.getName() + "（主机）");
            helper.setText(R.id.mac_address, item.getAddress());
        }
    }
}
