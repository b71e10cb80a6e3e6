/*
 * Pairs Bluetooth LE targets with a gateway. The launching screen passes the gateway's network
 * reply (netData: tag in bytes 2..5, key in 7..22) and its target table (addressData, the 0x1b
 * reply: one slot per byte from byte 5 to the one before last, slot i is address i + 2 and holds 2
 * when a target uses it). The bound targets are listed on top. Below, unpaired targets are scanned
 * (scan record bytes 9..11 = 0x51 0x5A 0x51, byte 12 = 2, byte 13 not 1); tapping one connects it
 * and sends it the network with the first free address, and a successful 0xA1 reply adds that
 * address to the bound list.
 */
package com.mirozo.app.cdbTarget.match;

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

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirozo.app.R;
import com.mirozo.app.base.MMBase.MMBaseImmersiveActivity;
import com.mirozo.app.ble.BaseBleConnector;
import com.mirozo.app.ble.BleConnectorCDB;
import com.mirozo.app.ble.BleScanCompat;
import com.mirozo.app.cdbTarget.bean.CdbBleMsg;
import com.mirozo.app.cdbTarget.bean.CdbScanResultBean;
import com.mirozo.app.databinding.ActivityCdbTargetMatchBinding;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.PermissionsUtil;
import com.mirozo.app.widget.CustomDialog.CustomDialog;
import com.mirozo.app.widget.CustomDialog.waitDialog.WaitDialogUtil;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.recycleviewTool.deciration.VerticalItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Serves as its own scan callback, connection callback and click listener, so the scanner, the
 * connector and both lists all report back to this one object.
 */
public class CdbTargetMatchActivity extends MMBaseImmersiveActivity implements BleScanCompat.ScanCallback, BaseBleConnector.BleStateCallBack,
        BaseQuickAdapter.OnItemClickListener, View.OnClickListener {

    /**
     * Intent extra keys, used by startActivity and read in onCreate.
     */
    public static String NET_DATA = "netData";
    public static String ADDRESS_DATA = "addressData";

    /**
     * Set once in onCreate: 4 tag bytes and 16 key bytes, copied into every network message.
     */
    private byte[] networkTag;
    private byte[] networkKey;
    /**
     * Slot table of the gateway (value 2 = target); grows when a target gets an address past its
     * end.
     */
    private byte[] slots = new byte[0];
    /**
     * Address sent to the device being paired, -1 while none is.
     */
    private int configAddress = -1;

    private ActivityCdbTargetMatchBinding binding;
    private BleScanCompat bleScanCompat;
    private BleConnectorCDB bleConnector;
    private BluetoothDevice bluetoothDevice;
    /**
     * Unpaired targets from the current scan, at most one per MAC. Cleared on every rescan.
     */
    private List<CdbScanResultBean> dataList = new ArrayList<>();
    /**
     * Bound addresses, each one a slot index plus 2. The list is shared by reference with
     * connectAdapter, so refreshConnectNum only has to notify.
     */
    private List<Integer> connectList = new ArrayList<>();
    private RecyclerAdapter adapter;
    private ConnectAdapter connectAdapter;
    private PermissionsUtil permissionsUtil;
    private WaitDialogUtil waitDialogUtil;

    public static void startActivity(Context context, byte[] netData, byte[] addressData) {
        Intent intent = new Intent(context, CdbTargetMatchActivity.class);
        intent.putExtra(NET_DATA, netData);
        intent.putExtra(ADDRESS_DATA, addressData);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarDarkTheme(true);
        binding = ActivityCdbTargetMatchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        byte[] netData = getIntent().getByteArrayExtra(NET_DATA);
        byte[] addressData = getIntent().getByteArrayExtra(ADDRESS_DATA);
        // Arrays shorter than 25 bytes are rejected before the fixed-range copies below.
        if (netData == null || netData.length < 25) {
            MyToast.showText(this, "主机参数错误，请重试");
            finish();
            return;
        }
        networkTag = Arrays.copyOfRange(netData, 2, 6);
        networkKey = Arrays.copyOfRange(netData, 7, 23);
        // More than 6 bytes are needed to leave at least one slot after dropping the first 5 bytes
        // and the last byte. Example: a 10-byte reply gives slots from bytes 5..8, which are
        // addresses 2..5.
        if (addressData != null && addressData.length > 6) {
            slots = Arrays.copyOfRange(addressData, 5, addressData.length - 1);
        }
        // Example: slots {2, 0, 2} give bound addresses [2, 4].
        for (int i = 0; i < slots.length; i++) {
            if (slots[i] == 0x02) {
                connectList.add(i + 2);
            }
        }
        waitDialogUtil = new WaitDialogUtil(this);
        permissionsUtil = new PermissionsUtil();
        initView();
        // Runs after initView, because initBle sets the adapter's empty view.
        requestPermissions();
    }

    @Override
    protected void onDestroy() {
        // The scan is stopped and the timer cancelled before the disconnect, so neither can fire
        // on a closing screen.
        stopScanBle();
        // Null when onCreate finished early on bad host parameters.
        if (waitDialogUtil != null) {
            waitDialogUtil.cancelTimer();
        }
        disConnectBleDevice();
        if (bleConnector != null) {
            bleConnector.release();
        }
        super.onDestroy();
    }

    private void initView() {
        binding.actionbarLayout.setBackgroundColor(resource.getColor(R.color.white));
        setImmersiveBar(binding.actionbarLayout);
        binding.actionbarTitle.setText("靶机配网");
        binding.actionbarBack.setOnClickListener(this);
        binding.actionbarRight.setOnClickListener(this);
        binding.refreshBtn.setOnClickListener(this);

        // Bound targets are shown four per row.
        binding.connectRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        connectAdapter = new ConnectAdapter(connectList);
        binding.connectRecyclerView.setAdapter(connectAdapter);
        refreshConnectNum();

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new VerticalItemDecoration((int) MyUtil.mm2px(getResources(), 50), resource.getColor(R.color.transparent), 0, false));
        adapter = new RecyclerAdapter(dataList);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    private void refreshConnectNum() {
        binding.connectNum.setText("已配网靶机：" + connectList.size());
        connectAdapter.notifyDataSetChanged();
    }

    /**
     * First slot no target uses, as an address; past the table when all are used.
     */
    private int getFreeAddress() {
        // Example: slots {2, 2, 0, 2} give address 4. A full table {2, 2} gives slots.length + 2 =
        // 4.
        for (int i = 0; i < slots.length; i++) {
            if (slots[i] != 0x02) {
                return i + 2;
            }
        }
        return slots.length + 2;
    }

    private void requestPermissions() {
        // If the permissions are already granted, Bluetooth starts at once. Otherwise an
        // explanation comes first, and the request uses code 1002, which is handled in
        // onRequestPermissionsResult.
        if (permissionsUtil.checkPermissions(this, getBlePermissions())) {
            initBle();
        } else {
            MyUtil.showPermissionDialog(this, "当前页面申请获取“获取位置信息权限”，用于扫描获取蓝牙设备，" +
                    "若不授权，可能会导致无法扫描到蓝牙设备，是否授权？", "授权", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    permissionsUtil.requestAllPermission(CdbTargetMatchActivity.this, 1002, getBlePermissions());
                }
            }, "退出", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    finish();
                }
            });
        }
    }

    private String[] getBlePermissions() {
        // From Android 12, scanning and connecting need the runtime Bluetooth permissions in place
        // of BLUETOOTH.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return new String[]{"android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_ADVERTISE",
                    "android.permission.BLUETOOTH_CONNECT", "android.permission.ACCESS_COARSE_LOCATION",
                    "android.permission.ACCESS_FINE_LOCATION"};
        }
        return new String[]{"android.permission.BLUETOOTH", "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION"};
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != 1002) return;
        // A single denial shows the settings dialog and stops. Only a full grant clears the list
        // and restarts Bluetooth.
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                MyUtil.showPermissionDialog(this, "您已拒绝了该功能所需权限的授权，如需" +
                        "继续使用该功能可前往应用权限设置页面重新授权再使用该功能。", "前往授权", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        MyUtil.openAppSetting(CdbTargetMatchActivity.this);
                    }
                }, "退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        finish();
                    }
                });
                return;
            }
        }
        dataList.clear();
        disConnectBleDevice();
        initBle();
    }

    public void initBle() {
        if (bleScanCompat == null) {
            bleScanCompat = new BleScanCompat();
        }
        // The toast shows getError's text for every code. 0 starts scanning, and -3 asks to enable
        // Bluetooth with code 2002, which onActivityResult retries on success.
        int code = bleScanCompat.init(this);
        MyToast.showText(this, BleScanCompat.getError(code));
        if (code == 0) {
            scanBle();
            adapter.setEmptyView(MyUtil.getMMDefaultEmptyView(this, "正在搜索未配网的靶机..."));
        } else if (code == -3) {
            startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 2002);
            adapter.setEmptyView(MyUtil.getMMDefaultEmptyView(this, "请打开蓝牙再刷新..."));
        } else {
            adapter.setEmptyView(MyUtil.getMMDefaultEmptyView(this, BleScanCompat.getError(code)));
        }
    }

    public void closeBle() {
        if (bleScanCompat != null) {
            bleScanCompat.closeBle();
        }
    }

    public boolean isBleEnabled() {
        return bleScanCompat != null && bleScanCompat.isBleEnabled();
    }

    public void scanBle() {
        if (bleScanCompat != null) {
            bleScanCompat.startLeScan(this);
        }
    }

    public void stopScanBle() {
        if (bleScanCompat != null) {
            bleScanCompat.stopLeScan();
        }
    }

    public void connectBleDevice(BluetoothDevice device) {
        if (bleConnector == null) {
            bleConnector = new BleConnectorCDB(this);
        }
        bleConnector.connect(this, device);
    }

    public void disConnectBleDevice() {
        if (bleConnector != null) {
            bleConnector.disconnect();
        }
    }

    public void sendMsgDelay(final byte[] bytes) {
        // Sent 100 ms later on the main looper, and only if a connector exists when the delay
        // ends.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (bleConnector != null) {
                    bleConnector.sendMsg(bytes);
                }
            }
        }, 100);
    }

    /**
     * Sends the network: 0xA0, 1, tag (2..5), 0, key (7..22) and the new address (23..24).
     */
    @Override
    public void bleConnectResult(BluetoothDevice device) {
        // Replaces the 8-second connect timer with a 2-second reply timer. On timeout it
        // disconnects, and a late reply can no longer arrive.
        waitDialogUtil.cancelTimer();
        waitDialogUtil.showDialogWithTime("配网中...", 2, () -> {
            disConnectBleDevice();
            MyToast.showText(CdbTargetMatchActivity.this, "配网超时，请重试");
        });
        bluetoothDevice = device;
        // Kept in configAddress so onGetBleMsg can fall back to it if the reply carries no usable
        // address.
        configAddress = getFreeAddress();
        byte[] result = new byte[25];
        result[0] = (byte) 0xA0;
        result[1] = 1;
        System.arraycopy(networkTag, 0, result, 2, networkTag.length);
        result[6] = 0;
        System.arraycopy(networkKey, 0, result, 7, networkKey.length);
        // Bytes 23 and 24 take parts 0 and 1 of the address, as produced by MyUtil.getBitByHexInt.
        result[23] = (byte) MyUtil.getBitByHexInt(configAddress, 0);
        result[24] = (byte) MyUtil.getBitByHexInt(configAddress, 1);
        MyUtil.DLog("CdbTargetMatch", "result:" + BaseBleConnector.byte2HexStr(result));
        sendMsgDelay(result);
    }

    @Override
    public void onGetBleMsg(byte[] result) {
        int[] msg = BaseBleConnector.byte2int(result);
        // Anything other than a 25-value 0xA1 reply is ignored, and the timeout stays armed.
        if (msg == null || msg.length != 25 || msg[0] != 0xA1) {
            return;
        }
        disConnectBleDevice();
        waitDialogUtil.cancelTimer();
        // A second byte of 0 means the device accepted the network; any other value counts as a
        // failure.
        if (msg[1] == 0) {
            int address = MyUtil.getIntByHexInts(Arrays.copyOfRange(msg, 23, 25));
            // An address below 2 is not a slot address, so the one that was sent is used.
            if (address < 2) {
                address = configAddress;
            }
            if (address >= 2) {
                // Example: address 6 with 3 slots grows the table to length 5. The new slots are
                // 0, and index 4 is then marked.
                if (address - 2 >= slots.length) {
                    slots = Arrays.copyOf(slots, address - 1);
                }
                slots[address - 2] = 0x02;
                // The contains check stops a repeated reply from listing one address twice.
                if (!connectList.contains(address)) {
                    connectList.add(address);
                }
                refreshConnectNum();
            }
            show("配网成功，靶机编号：" + (address - 1) + "号");
        } else {
            show("配网失败，请重试");
        }
        // Cleared so no pairing is pending, then the scan restarts so the list shows only targets
        // that are still unpaired.
        configAddress = -1;
        refreshScan();
    }

    private void show(String msg) {
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                }).show();
    }

    @Override
    public void onLeScan(BluetoothDevice device, ScanResult result) {
        // Devices without a name or scan record are skipped before any parsing.
        if (device == null || TextUtils.isEmpty(device.getName()) || result == null || result.getScanRecord() == null) {
            return;
        }
        // Devices already listed are matched by MAC, so repeated advertisements add no rows.
        for (CdbScanResultBean bean : dataList) {
            if (TextUtils.equals(bean.device.getAddress(), device.getAddress())) {
                return;
            }
        }
        byte[] bytes = result.getScanRecord().getBytes();
        int[] msg = BaseBleConnector.byte2int(bytes);
        // At least 14 values are needed, because index 13 is read below.
        if (msg == null || msg.length < 14) {
            return;
        }
        boolean manufacturerData = Arrays.equals(Arrays.copyOfRange(msg, 9, 12), new int[]{0x51, 0x5A, 0x51});
        // Only targets whose byte 13 is not 1 are listed.
        if (manufacturerData && msg[12] == CdbBleMsg.TARGET && msg[13] != 0x01) {
            dataList.add(new CdbScanResultBean(device, msg[12]));
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void bleDisConnect() {
        // Only the reference is cleared here; the connector stays and is reused on the next
        // connect.
        bluetoothDevice = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2002 && resultCode == RESULT_OK) {
            initBle();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.actionbar_back) {
            finish();
        } else if (id == R.id.actionbar_right) {
            CustomDialog customDialog = new CustomDialog(this, R.style.dialog);
            customDialog.setTitle("重启蓝牙")
                    .setContent("是否重启？")
                    .setPositiveButton("确定", new CustomDialog.OnPositiveListener() {
                        @Override
                        public void onPositiveClick(Dialog dialog) {
                            // Closes Bluetooth, waits 2 seconds on the main looper, then clears
                            // the list and runs initBle again.
                            waitDialogUtil.showProgressDialog("重启蓝牙中...");
                            closeBle();
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    waitDialogUtil.cancelDialog();
                                    dataList.clear();
                                    adapter.notifyDataSetChanged();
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
        } else if (id == R.id.refresh_btn) {
            refreshScan();
        }
    }

    private void refreshScan() {
        dataList.clear();
        adapter.notifyDataSetChanged();
        // When Bluetooth is off, initBle runs again, which asks to enable it and sets the matching
        // empty view.
        if (isBleEnabled()) {
            scanBle();
        } else {
            initBle();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
        CustomDialog customDialog = new CustomDialog(this, R.style.dialog);
        customDialog.setTitle("靶机配网")
                .setContent("是否为" + dataList.get(position).device.getName() + "配网？")
                .setPositiveButton("确定", new CustomDialog.OnPositiveListener() {
                    @Override
                    public void onPositiveClick(Dialog dialog) {
                        // The scan stops before connecting. The 8-second timer covers the connect
                        // itself, and bleConnectResult replaces it on success.
                        stopScanBle();
                        waitDialogUtil.showDialogWithTime("正在为靶机配网...", 8, new WaitDialogUtil.TimerFinishCallBack() {
                            @Override
                            public void onFinish() {
                                MyToast.showText(CdbTargetMatchActivity.this, "配网超时，请重试");
                            }
                        });
                        // A refresh can clear the list between the tap and the confirm, so a stale
                        // position is caught and its timer cancelled.
                        try {
                            connectBleDevice(dataList.get(position).device);
                        } catch (IndexOutOfBoundsException e) {
                            MyToast.showText(CdbTargetMatchActivity.this, "请重试");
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

    private class RecyclerAdapter extends BaseQuickAdapter<CdbScanResultBean, BaseViewHolder> {
        public RecyclerAdapter(List<CdbScanResultBean> data) {
            super(R.layout.item_cdb_gateway, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CdbScanResultBean item) {
            helper.setImageResource(R.id.ble_img, R.mipmap.ble_target_img);
            // Every row is labelled as a target, since onLeScan lists only that device type.
            helper.setText(R.id.ble_name, item.device.getName() + "（靶机）");
            helper.setText(R.id.mac_address, item.device.getAddress());
        }
    }

    /**
     * Bound targets, shown by number (address - 1) as on the other gateway screens.
     */
    private class ConnectAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
        public ConnectAdapter(List<Integer> data) {
            super(R.layout.item_cdb_connected_target, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Integer item) {
            helper.setImageResource(R.id.ble_img, R.mipmap.ble_target_img);
            helper.setText(R.id.address, (item - 1) + "号");
        }
    }
}
