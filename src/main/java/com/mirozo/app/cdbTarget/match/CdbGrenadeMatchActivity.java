/*
 * Lists nearby Bluetooth LE devices that advertise a fixed data pattern and device type 3, and
 * writes network settings to the one the user picks. The launching screen passes two byte arrays.
 * onCreate splits netData into tag, key and address fields and takes a starting address from
 * addressData. After the permission and adapter checks, onLeScan fills dataList; tapping a row
 * stops the scan and connects. bleConnectResult then sends a 25-byte packet, and onGetBleMsg reads
 * the 25-element reply, disconnects, rescans and advances configAddress so the next device gets a
 * later address.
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
import com.mirozo.app.cdbTarget.type.typeSingle.CdbModeActivity;
import com.mirozo.app.databinding.ActivityCdbGrenadeMatchBinding;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.PermissionsUtil;
import com.mirozo.app.widget.CustomDialog.CustomDialog;
import com.mirozo.app.widget.CustomDialog.waitDialog.WaitDialogUtil;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.recycleviewTool.deciration.VerticalItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CdbGrenadeMatchActivity extends MMBaseImmersiveActivity implements BleScanCompat.ScanCallback, BaseBleConnector.BleStateCallBack,
        BaseQuickAdapter.OnItemClickListener, View.OnClickListener {
    /**
     * Intent extra keys written by startActivity and read back in onCreate.
     */
    public static String NET_DATA = "netData";
    public static String ADDRESS_DATA = "addressData";
    /**
     * Network record from the caller; onCreate cuts it into the tag, refresh, key and address
     * fields below.
     */
    private byte[] netData;
    private byte[] networkTag;
    private byte[] networkKey;
    private byte[] networkAddress;
    private byte networkRefresh;
    private byte[] addressData;
    /**
     * Base for the address written into the next device: bleConnectResult sends configAddress + 1,
     * and a successful reply replaces it with the reply's address plus one. It stays 0 when
     * addressData is too short, so the first packet then carries address 1.
     */
    private int configAddress;
    /**
     * Callers must pass non-null arrays, because onCreate reads the length of both extras without
     * a null check.
     */
    public static void startActivity(Context context, byte[] netData, byte[] addressData) {
        Intent intent = new Intent(context, CdbGrenadeMatchActivity.class);
        intent.putExtra(NET_DATA, netData);
        intent.putExtra(ADDRESS_DATA, addressData);
        context.startActivity(intent);
    }
    private ActivityCdbGrenadeMatchBinding binding;
    private BleScanCompat bleScanCompat;
    private BleConnectorCDB bleConnector;
    private BluetoothDevice bluetoothDevice;
    /**
     * Rows shown in the list. The adapter holds this same instance, so code changes it here and
     * then calls notifyDataSetChanged.
     */
    private List<CdbScanResultBean> dataList = new ArrayList<>();
    private RecyclerAdapter adapter;
    private PermissionsUtil permissionsUtil;
    private WaitDialogUtil waitDialogUtil;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarDarkTheme(true);
        binding = ActivityCdbGrenadeMatchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        netData = getIntent().getByteArrayExtra(NET_DATA);
        addressData = getIntent().getByteArrayExtra(ADDRESS_DATA);
        // Requires at least 25 bytes so that index 24 exists: tag is bytes 2..5, refresh is byte
        // 6, key is bytes 7..22 (16 bytes), address is bytes 23..24. Shorter input leaves all four
        // fields unset.
        if(netData.length > 24) {
            networkTag = Arrays.copyOfRange(netData, 2, 6);
            networkRefresh = netData[6];
            networkKey = Arrays.copyOfRange(netData, 7, 23);
            networkAddress = Arrays.copyOfRange(netData, 23, 25);
            MyUtil.DLog("esghrth", "netData:" + BaseBleConnector.byte2HexStr(netData));
            MyUtil.DLog("esghrth", "networkTag:" + BaseBleConnector.byte2HexStr(networkTag));
            MyUtil.DLog("esghrth", "networkRefresh:" + BaseBleConnector.byte2HexStr(networkRefresh));
            MyUtil.DLog("esghrth", "networkKey:" + BaseBleConnector.byte2HexStr(networkKey));
            MyUtil.DLog("esghrth", "networkAddress:" + BaseBleConnector.byte2HexStr(networkAddress));
        }
        // Element 4 of the int form of addressData becomes the starting address; the check demands
        // at least 6 bytes, though only index 4 is read.
        if(addressData.length > 5) {
            configAddress = BaseBleConnector.byte2int(addressData)[4];
        }
        waitDialogUtil = new WaitDialogUtil(this);
        permissionsUtil = new PermissionsUtil();
        initView();
        initRecyclerView();
        // Runs last because initBle, reached from here, sets the adapter's empty view and so needs
        // the adapter built by initRecyclerView.
        requestPermissions();
    }

    @Override
    protected void onDestroy() {
        // Stops scanning before teardown so the scanner stops calling onLeScan on this activity.
        stopScanBle();
        waitDialogUtil.cancelTimer();
        disConnectBleDevice();
        releaseBleDevice();
        super.onDestroy();
    }

    private void initView() {
        //状态栏设置
        binding.actionbarLayout.setBackgroundColor(resource.getColor(R.color.white));
        setImmersiveBar(binding.actionbarLayout);
        binding.actionbarBack.setOnClickListener(this);
        binding.actionbarRight.setOnClickListener(this);
        binding.refreshBtn.setOnClickListener(this);
    }

    private void initRecyclerView(){
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new VerticalItemDecoration((int)MyUtil.mm2px(getResources(),50), resource.getColor(R.color.transparent),0,false));
        adapter = new RecyclerAdapter(dataList);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    /**
     * Picks the Android 12+ Bluetooth runtime permissions or the older set, based on the SDK
     * level. If all are already held it goes straight to initBle; otherwise it explains why they
     * are needed before asking.
     */
    private void requestPermissions(){
        String[] needPermissions;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
            needPermissions = new String[]{"android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_ADVERTISE",
                    "android.permission.BLUETOOTH_CONNECT", "android.permission.ACCESS_COARSE_LOCATION",
                    "android.permission.ACCESS_FINE_LOCATION"};
        }else {
            needPermissions = new String[]{"android.permission.BLUETOOTH", "android.permission.ACCESS_COARSE_LOCATION",
                    "android.permission.ACCESS_FINE_LOCATION"};
        }
        boolean result = permissionsUtil.checkPermissions(this,needPermissions);
        if(result){
            initBle();
        }else {
            showNeedPermissionDialog();
        }
    }

    /**
     * 申请权限弹框
     */
    private void showNeedPermissionDialog(){
        MyUtil.showPermissionDialog(this, "当前页面申请获取“获取位置信息权限”，用于扫描获取蓝牙设备，" +
                "若不授权，可能会导致无法扫描到蓝牙设备，是否授权？", "授权", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                //请求权限
                String[] needPermissions;
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
                    needPermissions = new String[]{"android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_ADVERTISE",
                            "android.permission.BLUETOOTH_CONNECT", "android.permission.ACCESS_COARSE_LOCATION",
                            "android.permission.ACCESS_FINE_LOCATION"};
                }else {
                    needPermissions = new String[]{"android.permission.BLUETOOTH", "android.permission.ACCESS_COARSE_LOCATION",
                            "android.permission.ACCESS_FINE_LOCATION"};
                }
                // Request code 1002 is what onRequestPermissionsResult matches to handle this
                // answer.
                permissionsUtil.requestAllPermission(CdbGrenadeMatchActivity.this,
                        1002, needPermissions);
            }
        }, "我不需要,不再提醒", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Declining closes the screen, since no scan is started without the permissions.
                finish();
            }
        });
    }

    /**
     * 授权结果回调
     * @param requestCode   请求码
     * @param permissions   请求权限
     * @param grantResults  授权结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            if(requestCode == 1002){
                // A single denial fails the whole set. If grantResults is empty, as with an
                // interrupted request, isAllGranted stays true and initBle still runs.
                boolean isAllGranted = true;
                for (int grantResult : grantResults) {
                    if(grantResult == PackageManager.PERMISSION_DENIED){
                        isAllGranted = false;
                    }
                }
                if(isAllGranted){
                    // Clears old rows and drops any connection so the restarted scan begins from
                    // an empty list.
                    dataList.clear();
                    disConnectBleDevice();
                    initBle();
                }else {
                    showGetPermissionDialog();
                }
            }
        }
    }

    /**
     * 获取权限结果弹框
     */
    private void showGetPermissionDialog(){
        MyUtil.showPermissionDialog(this, "您已拒绝了该功能所需权限的授权，如需" +
                "继续使用该功能可前往应用权限设置页面重新授权再使用该功能。", "前往授权", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                MyUtil.openAppSetting(CdbGrenadeMatchActivity.this);
            }
        }, "退出", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Leaving here closes the screen rather than scanning without permissions.
                finish();
            }
        });
    }

    /**
     * 初始化蓝牙
     */
    public void initBle(){
        if (bleScanCompat == null) {
            bleScanCompat = new BleScanCompat();
        }
        // The return code of init decides the path: 0 starts a scan, -3 asks the user to turn
        // Bluetooth on, and any other code puts getError(code) in the empty-list text. The toast
        // shows getError(code) for every code, 0 included.
        int code = bleScanCompat.init(this);
        MyToast.showText(CdbGrenadeMatchActivity.this, BleScanCompat.getError(code));
        if (code == 0) {
            //标题提示
            scanBle();
            adapter.setEmptyView(MyUtil.getMMDefaultEmptyView(this,resource.getString(R.string.search_ble_gateway_warn)));
        } else if (code == -3) {
            //请求打开蓝牙
            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            // Code 2002 is matched in onActivityResult, which calls initBle again only on
            // RESULT_OK.
            startActivityForResult(intent, 2002);
            //标题提示
            adapter.setEmptyView(MyUtil.getMMDefaultEmptyView(this,"请打开蓝牙再刷新..."));
        } else {
            //其他失败
            adapter.setEmptyView(MyUtil.getMMDefaultEmptyView(this,BleScanCompat.getError(code)));
        }
    }

    /**
     * 关闭蓝牙
     */
    public void closeBle() {
        if (bleScanCompat != null) {
            bleScanCompat.closeBle();
        }
    }

    /**
     * 蓝牙是否打开
     * @return 打开true 关闭false
     */
    public boolean isBleEnabled() {
        if (bleScanCompat != null) {
            return bleScanCompat.isBleEnabled();
        }
        return false;
    }

    /**
     * 扫描蓝牙
     */
    public void scanBle() {
        if (bleScanCompat != null) {
            bleScanCompat.startLeScan(CdbGrenadeMatchActivity.this);
        }
    }

    /**
     * 停止扫描蓝牙
     */
    public void stopScanBle() {
        if (bleScanCompat != null) {
            bleScanCompat.stopLeScan();
        }
    }

    /**
     * 连接蓝牙设备
     * @param device
     */
    public void connectBleDevice(BluetoothDevice device) {
        // Created once and reused for later connections; it is given this activity, which receives
        // bleConnectResult, onGetBleMsg and bleDisConnect.
        if (bleConnector == null) {
            bleConnector = new BleConnectorCDB(CdbGrenadeMatchActivity.this);
        }
        bleConnector.connect(CdbGrenadeMatchActivity.this, device);
    }

    /**
     * 断开蓝牙连接
     */
    public void disConnectBleDevice() {
        if (bleConnector != null) {
            bleConnector.disconnect();
        }
    }

    /**
     * 释放蓝牙设备
     */
    public void releaseBleDevice() {
        if (bleConnector != null) {
            bleConnector.release();
        }
    }

    /**
     * True only when bleConnectResult has stored a device, bleDisConnect has not cleared it since,
     * and the connector also reports that device as connected.
     */
    public boolean isBleConnect(){
        if(bluetoothDevice == null){
            return false;
        }
        if(bleConnector == null){
            return false;
        }
        if(bleConnector.isConnect(CdbGrenadeMatchActivity.this,bluetoothDevice)){
            return true;
        }
        return false;
    }

    /**
     * 发送消息
     * @param msg 消息
     */
    public void sendMsg(byte[] msg) {
        if (bleConnector != null) {
            bleConnector.sendMsg(msg);
        }
    }

    /**
     * 延迟发送消息
     * @param bytes
     */
    public  void sendMsgDelay(byte[] bytes){
        // The Handler uses the calling thread's looper; the packet goes out 100 ms later instead
        // of inside the connect callback.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                sendMsg(bytes);
            }
        }, 100);
    }

    /**
     * 蓝牙连接状态
     * @param device 设备
     */
    @Override
    public void bleConnectResult(BluetoothDevice device) {
        // Replaces the longer timer started at item click; if no reply arrives before this one
        // ends, the link is dropped and a timeout toast is shown.
        waitDialogUtil.cancelTimer();
        waitDialogUtil.showDialogWithTime("配网中...", 2, () -> {
            disConnectBleDevice();
            MyToast.showText(CdbGrenadeMatchActivity.this,"配网超时，请重试");
        });
        bluetoothDevice = device;
        // Packet layout follows netData: 0xA0 and 1 in bytes 0 and 1, the stored tag in 2..5, 0 in
        // byte 6, the 16-byte key in 7..22 and the new address in 23..24. Example: configAddress 4
        // gives address 5, split into the values MyUtil.getBitByHexInt returns for indices 0 and
        // 1.
        byte[] result = new byte[25];
        result[0] = (byte) 0xA0;
        result[1] = 1;
        // These copies fit bytes 2..5 and 7..22 only because onCreate cut the tag to 4 bytes and
        // the key to 16.
        System.arraycopy(networkTag,0, result, 2, networkTag.length);
        result[6] = 0;
        System.arraycopy(networkKey,0, result, 7, networkKey.length);
        int address = configAddress + 1;
        int byte0 = MyUtil.getBitByHexInt(address, 0);
        int byte1 = MyUtil.getBitByHexInt(address, 1);
        result[23] = (byte)byte0;
        result[24] = (byte)byte1;
        MyUtil.DLog("esghrth", "result:" + BaseBleConnector.byte2HexStr(result));
        sendMsgDelay(result);
    }

    /**
     * 接收消息回调
     * @param result 返回结果
     */
    @Override
    public void onGetBleMsg(byte[] result) {
        // Only 25-element replies whose first element is 0xA1 are handled; anything else is
        // ignored and the running timer goes on.
        int[] msg = BaseBleConnector.byte2int(result);
        if(msg == null || msg.length != 25){
            return;
        }
        if(msg[0] == 0xA1){
            // Whatever the status, the link is dropped, the list is cleared and scanned again for
            // the next device, and the timer is stopped.
            disConnectBleDevice();
            refreshScan();
            waitDialogUtil.cancelTimer();
            // Element 1 equal to 0 means success. MyUtil.getIntByHexInts combines elements 23..24
            // into the reported address, and configAddress becomes that plus one. bleConnectResult
            // then adds one more, so a reply of 5 makes configAddress 6 and the next packet
            // carries 7.
            if(msg[1] == 0) {
                int configAddress = MyUtil.getIntByHexInts(Arrays.copyOfRange(msg, 23, 25));
                this.configAddress = configAddress + 1;
                MyUtil.DLog("SGAGAG", msg[24] + "   " + msg[23] + "   " + configAddress);
                show("配网成功");
            }else {
                show("配网失败，请重试");
            }
        }
    }

    private void show(String msg){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(msg);
        builder.setTitle("提示");
        // Not cancelable, so the result stays on screen until its button is pressed.
        builder.setCancelable(false);
        builder.setPositiveButton("确定",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        }).show();
    }

    /**
     * 扫描回调
     *
     * @param device
     * @param result
     */
    @Override
    public void onLeScan(BluetoothDevice device, ScanResult result) {
        // Unnamed devices are dropped, then any MAC address already in dataList, so each device
        // appears once until the list is cleared.
        if(device == null || TextUtils.isEmpty(device.getName()) || result == null){
            return;
        }
        if(dataList.size() != 0) {
            for (int i = 0; i < dataList.size(); i++) {
                if (TextUtils.equals(dataList.get(i).device.getAddress(), device.getAddress())) {
                    return;
                }
            }
        }
        byte[] bytes = result.getScanRecord().getBytes();
        int[] msg = BaseBleConnector.byte2int(bytes);
        // At least 14 elements are needed because indices 9..13 are read next.
        if(msg.length < 14){
            return;
        }
        // A device is kept only when elements 9..11 match the fixed three-value pattern, element
        // 12 is 3 (the type the adapter labels 手雷) and element 13 is not 1. Element 12 is stored
        // as the row's deviceType.
        boolean manufacturerData = Arrays.equals(Arrays.copyOfRange(msg, 9, 12), new int[]{0x51, 0x5A, 0x51});
        boolean grenadeData = msg[12] == CdbBleMsg.GRENADE;
        boolean isNetConfiged = msg[13] == 0x01;
        if(manufacturerData && grenadeData && !isNetConfiged) {
            MyUtil.DLog("qwetgrh", BaseBleConnector.byte2HexStr(Arrays.copyOfRange(bytes, 9, 12)));
            MyUtil.DLog("qwetgrh", device.getName() + "   " + BaseBleConnector.byte2HexStr(bytes) + "    " + msg[12]);
            dataList.add(new CdbScanResultBean(device, msg[12]));
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 蓝牙断开回调
     */
    @Override
    public void bleDisConnect() {
        // Clearing the device makes isBleConnect return false after any disconnect.
        bluetoothDevice = null;
    }

    //请求打开蓝牙开关回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //若打开成功
        if (requestCode == 2002 && resultCode == RESULT_OK) {
            initBle();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.actionbar_back){
            finish();
        }else if(id == R.id.state){
            // Opens the mode screen only while isBleConnect holds.
            if(isBleConnect()) {
                CdbModeActivity.startActivity(this);
            }
        }else if(id == R.id.actionbar_right){
            CustomDialog customDialog = new CustomDialog(this, R.style.dialog);
            customDialog.setTitle("重启蓝牙")
                    .setContent("是否重启？")
                    .setPositiveButton("确定", new CustomDialog.OnPositiveListener() {
                        @Override
                        public void onPositiveClick(Dialog dialog) {
                            // Restart: closeBle runs at once. After 2000 ms on the main looper the
                            // wait dialog is closed, the list emptied and initBle called, which
                            // scans again or asks for Bluetooth to be turned on.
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
        }else if(id == R.id.refresh_btn){
            refreshScan();
        }
    }

    /**
     * Shared by the refresh button and a pairing reply. The list is emptied first; then it scans
     * directly if the adapter is on, or goes through initBle so a turned-off adapter leads to the
     * enable prompt.
     */
    private void refreshScan(){
        dataList.clear();
        adapter.notifyDataSetChanged();
        if(isBleEnabled()){
            scanBle();
        }else {
            initBle();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CustomDialog customDialog = new CustomDialog(this, R.style.dialog);
        customDialog.setTitle("手雷配网")
                .setContent("是否为" + dataList.get(position).device.getName() + "配网？")
                .setPositiveButton("确定", new CustomDialog.OnPositiveListener() {
                    @Override
                    public void onPositiveClick(Dialog dialog) {
                        // Scanning stops before connecting. The 8-unit timer covers the connect
                        // phase until bleConnectResult replaces it with its own.
                        stopScanBle();
                        waitDialogUtil.showDialogWithTime("正在为手雷配网...", 8, new WaitDialogUtil.TimerFinishCallBack() {
                            @Override
                            public void onFinish() {
                                MyToast.showText(CdbGrenadeMatchActivity.this, "配网超时，请重试");
                            }
                        });
                        // position was taken when the row was tapped; by the time the user
                        // confirms, a refresh or a reply may have emptied dataList. The
                        // IndexOutOfBoundsException is caught to stop the timer and ask for a
                        // retry.
                        try {
                            connectBleDevice(dataList.get(position).device);
                        }catch (IndexOutOfBoundsException e){
                            MyToast.showText(CdbGrenadeMatchActivity.this, "请重试");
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

    /**
     * Each row uses item_cdb_gateway. deviceType 1, 2 or 3 picks an image and a name suffix (主机,
     * 靶机, 手雷); any other value shows the bare name. The MAC address is always shown.
     */
    private class RecyclerAdapter extends BaseQuickAdapter<CdbScanResultBean, BaseViewHolder> {
        public RecyclerAdapter(List<CdbScanResultBean> data) {
            super(R.layout.item_cdb_gateway, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CdbScanResultBean item) {
            if(item.deviceType == CdbBleMsg.GATEWAY) {
                helper.setImageResource(R.id.ble_img, R.mipmap.ble_gateway_img);
                helper.setText(R.id.ble_name,item.device.getName() + "（主机）");
            }else if(item.deviceType == CdbBleMsg.TARGET){
                helper.setImageResource(R.id.ble_img, R.mipmap.ble_target_img);
                helper.setText(R.id.ble_name,item.device.getName() + "（靶机）");
            }else if(item.deviceType == CdbBleMsg.GRENADE){
                helper.setImageResource(R.id.ble_img, R.mipmap.ble_grenade_img);
                helper.setText(R.id.ble_name,item.device.getName() + "（手雷）");
            }else {
                helper.setText(R.id.ble_name,item.device.getName());
            }
            helper.setText(R.id.mac_address, item.device.getAddress());
        }
    }
}
