/*
 * Keeps one shared BLE session: it owns the scanner and the connector, acts as the callback for
 * both, and forwards each event to every registered IBlePresenter. Screens register by name, and
 * initBle must run before scanBle. Scanning fills dataList, a successful connection saves the
 * device address, and reConnectBle later looks that address up in dataList. Outgoing frames go to
 * the connector directly, or through a single-thread executor that spaces them out.
 */
package com.mirozo.app.fight.serviceNew;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.text.TextUtils;

import com.mirozo.app.ble.BleConnector;
import com.mirozo.app.ble.BleScanCompat;
import com.mirozo.app.fight.bleData.BleStateBean;
import com.mirozo.app.utils.MyUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BleService implements BleScanCompat.ScanCallback, BleConnector.BleStateCallBack {

    private final String TAG = "BleService";

    private Context context; //上下文
    private BleScanCompat bleScanCompat; //扫描器
    private BleConnector bleConnector; //连接器

    /**
     * Keyed by activity name, so registering again under the same name replaces the earlier
     * presenter. HashMap iteration gives callbacks no fixed order.
     */
    private Map<String, IBlePresenter> presenterMap = new HashMap<>();
    /**
     * Filled by onLeScan with one device per distinct name and emptied only by clearDataList.
     */
    private List<BluetoothDevice> dataList = new ArrayList<>(); //可用设备列表

    private BluetoothDevice bluetoothDevice; //当前连接蓝牙设备
    private String bleAddressBySave; //上次连接的地址
    private byte[] bleVersion; //蓝牙版本信息

    /**
     * Defaults to true and is only stored and returned here.
     */
    private boolean voiceCheck = true; //是否开启语音

    private ExecutorService exec;

    private static BleService bleService = null;

    /**
     * Only the first call's context is kept; later arguments are ignored until clearInstance
     * resets the field.
     */
    public static BleService getInstance(Context context) {
        if (bleService == null) {
            bleService = new BleService(context);
        }
        return bleService;
    }

    private BleService(Context context) {
        // The field is always null at construction, so the argument is always stored.
        if (this.context == null) {
            this.context = context;
        }
    }

    /**
     * 添加界面
     *
     * @param activityName
     * @param iBlePresenter
     */
    public void addIUBlePresenter(String activityName, IBlePresenter iBlePresenter) {
        MyUtil.DLog(TAG, "addIUBlePresenter:" + activityName);
        presenterMap.put(activityName, iBlePresenter);
    }

    /**
     * 删除界面
     *
     * @param activityName
     */
    public void removeIUBlePresenter(String activityName) {
        MyUtil.DLog(TAG, "removeIUBlePresenter:" + activityName);
        presenterMap.remove(activityName);
    }

    /**
     * 连接蓝牙
     *
     * @param device
     */
    public void connectBle(BluetoothDevice device) {
        if (bleConnector == null) {
            bleConnector = new BleConnector(this);
        }
        bleConnector.connect(context, device);
    }

    /**
     * 断开蓝牙连接
     */
    public void disConnectBle() {
        // A connector is created if missing, but disconnect runs only while bluetoothDevice is
        // set, that is, between bleConnectResult and bleDisConnect.
        if (bleConnector == null) {
            bleConnector = new BleConnector(this);
        }
        if (bluetoothDevice != null) {
            bleConnector.disconnect();
        }
    }

    /**
     * 释放连接
     */
    public void releaseBle() {
        if (bleConnector != null) {
            bleConnector.release();
        }
    }

    /**
     * 重新连接蓝牙
     */
    public boolean reConnectBle() {
        // Returns false unless connectBle has already created a connector, devices were scanned,
        // and an address was saved. Presenters hear bleReconnectStart before the attempt, and true
        // only means a matching device was found, not that it connected.
        if (bleConnector == null) {
            return false;
        }
        if (dataList == null || dataList.size() == 0) {
            return false;
        }
        if (TextUtils.isEmpty(bleAddressBySave)) {
            return false;
        }
        if (dataList != null && dataList.size() != 0) {
            for (int i = 0; i < dataList.size(); i++) {
                if (TextUtils.equals(dataList.get(i).getAddress(), bleAddressBySave)) {
                    /** 开始连接 */
                    for (String name : presenterMap.keySet()) {
                        IBlePresenter item = presenterMap.get(name);
                        item.bleReconnectStart();
                    }
                    /** 尝试连接蓝牙 */
                    connectBle(dataList.get(i));
                    return true;
                }
            }
        }
        return false;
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
     * 判断蓝牙是否打开
     *
     * @return
     */
    public boolean isBleEnabled() {
        if (bleScanCompat != null) {
            return bleScanCompat.isBleEnabled();
        }
        return false;
    }

    /**
     * 初始化蓝牙
     */
    public void initBle() {
        if (bleScanCompat == null) {
            bleScanCompat = new BleScanCompat();
        }
        // The result goes only to presenters registered at this moment; presenters added later
        // never receive it.
        int code = bleScanCompat.init(context);
        for (String name : presenterMap.keySet()) {
            IBlePresenter item = presenterMap.get(name);
            item.bleInitResult(code);
        }
    }

    /**
     * 查询蓝牙
     */
    public void scanBle() {
        // Requires a prior initBle, because bleScanCompat is created only there and is not
        // null-checked here.
        bleScanCompat.startLeScan(this);
    }

    /**
     * 停止扫描
     */
    public void stopScanBle() {
        if (bleScanCompat != null) {
            bleScanCompat.stopLeScan();
        }
    }

    @Override
    public void onLeScan(BluetoothDevice device, ScanResult result) {
        // Devices are deduplicated by name, not address: a device whose name matches a listed one
        // is dropped, and listed entries with empty names are skipped. Only newly added devices
        // reach the presenters.
        if (device == null) {
            return;
        }
        if (!TextUtils.isEmpty(device.getName())) {
            MyUtil.DLog(TAG, device.getName());
        }
        if (MyUtil.isLegalBle(device.getName())) {
            if(dataList.size() != 0){
                for(int i = 0; i < dataList.size(); i++){
                    if (TextUtils.isEmpty(dataList.get(i).getName())) {
                        continue;
                    }
                    if(TextUtils.equals(dataList.get(i).getName(), device.getName())){
                        return; //重叠,跳出循环
                    }
                }
            }
            dataList.add(device);
            for (String name : presenterMap.keySet()) {
                IBlePresenter item = presenterMap.get(name);
                item.bleScanResult(device);
            }
        }
    }

    @Override
    public void bleConnectResult(BluetoothDevice bleDevice) {
        // The saved address lets reConnectBle find this device in dataList after a disconnect.
        // bluetoothDevice also gates disConnectBle and isBleConnect.
        bluetoothDevice = bleDevice;
        bleAddressBySave = bleDevice.getAddress();
        /** 回调连接结果 */
        for (String name : presenterMap.keySet()) {
            IBlePresenter item = presenterMap.get(name);
            item.bleConnectResult(bleDevice);
        }
    }

    @Override
    public void onGetBleMsg(byte[] msg) {
        // A reply equal to a version array is stored and not forwarded; every other message goes
        // to all presenters.
        if(Arrays.equals(msg, BleStateBean.DEVICE_VERSION1)){ //版本信息
            bleVersion = msg;
        }else if(Arrays.equals(msg, BleStateBean.DEVICE_VERSION2)){ //版本信息
            bleVersion = msg;
        }else if(Arrays.equals(msg, BleStateBean.DEVICE_VERSION3)){ //版本信息
            bleVersion = msg;
        }else{
            for (String name : presenterMap.keySet()) {
                IBlePresenter item = presenterMap.get(name);
                item.onGetBleMsg(msg);
            }
        }
    }

    @Override
    public void bleDisConnect() {
        // bleAddressBySave is kept, so reConnectBle can still use it.
        bluetoothDevice = null;
        for (String name : presenterMap.keySet()) {
            IBlePresenter item = presenterMap.get(name);
            item.bleDisConnect();
        }
    }

    /** 发送指令 */
    public void sendMsg(long msg){
        // All three overloads silently drop the message when no connector has been created yet.
        if (bleConnector != null) {
            bleConnector.sendMsg(msg);
        }
    }

    /** 发送消息 */
    public void sendMsg(byte[] bytes) {
        if (bleConnector != null) {
            bleConnector.sendMsg(bytes);
        }
    }

    /** 发送字符串 */
    public void sendMsg(String msg) {
        if (bleConnector != null) {
            bleConnector.sendMsg(msg);
        }
    }

    /**
     * Sends its frame, then sleeps, so on the single-thread executor the next queued frame waits
     * out the sleep. The default gap is 500 ms.
     */
    public class sendRunnable implements Runnable {

        byte[] msg;
        int time;

        public sendRunnable(byte[] msg) {
            this.msg = msg;
            this.time = 500;
        }

        public sendRunnable(byte[] msg, int time) {
            this.msg = msg;
            this.time = time;
        }

        @Override
        public void run() {
            try {
                sendMsg(msg);
                Thread.sleep(time);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /** 延迟发送指令 */
    public void sendMsgDelay(byte[] bytes) {
        // One worker runs frames in submission order, so three default calls send at about 0, 500
        // and 1000 ms.
        if(exec == null){
            exec = Executors.newSingleThreadExecutor();
        }
        exec.execute(new sendRunnable(bytes));
    }

    /** 延迟发送指令 */
    public void sendMsgDelay(byte[] bytes, int time) {
        if(exec == null){
            exec = Executors.newSingleThreadExecutor();
        }
        exec.execute(new sendRunnable(bytes, time));
    }

    /** 返回蓝牙连接状态 */
    public boolean isBleConnect() {
        // Reports connected only when a device was reported, a connector exists and the connector
        // confirms the link.
        if(bluetoothDevice == null){
            return false;
        }
        if(bleConnector == null){
            return false;
        }
        if(bleConnector.isConnect(context, bluetoothDevice)){
            return true;
        }
        return false;
    }

    public static void clearInstance() {
        // Afterwards getInstance builds a fresh service with empty lists, no saved address and
        // voice on.
        if (bleService != null) {
            if (bleService.exec != null) {
                bleService.exec.shutdownNow();
            }
            bleService.stopScanBle();
            bleService.releaseBle();
            bleService = null;
        }
    }

    /** 清空设备列表 */
    public void clearDataList() {
        if(dataList != null){
            dataList.clear();
        }
    }

    /** 获取上次连接的蓝牙地址 */
    public String getBleAddressBySave() {
        return bleAddressBySave;
    }

    /** 设置上次连接的蓝牙地址 */
    public void setBleAddressBySave(String bleAddressBySave) {
        this.bleAddressBySave = bleAddressBySave;
    }

    /** 获取蓝牙版本 */
    public byte[] getBleVersion() {
        return bleVersion;
    }

    /** 获取当前连接的设备 */
    public BluetoothDevice getBluetoothDevice() {
        return bluetoothDevice;
    }

    /** 获取设备列表 */
    public List<BluetoothDevice> getDataList() {
        // Returns the live list, so changes made by callers affect onLeScan deduplication and
        // reConnectBle.
        return dataList;
    }

    /** 获取语音状态 */
    public boolean getVoiceCheck() {
        return voiceCheck;
    }

    /** 设置语音状态 */
    public void setVoiceCheck(boolean status) {
        this.voiceCheck = status;
    }

}
