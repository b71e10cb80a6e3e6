/*
 * Holds a single shared Bluetooth LE session. The scanner collects devices that pass a name filter
 * into a shared list, and the connector links to one of them. Every scan, init, connect and
 * disconnect event is passed on to up to three registered listeners. Callers must run initBle
 * before scanBle, and connectBle before any send or reConnectBle, because the scanner and
 * connector are only created there. The list returned by getDataList is the same object the
 * screens display, so adding or clearing here changes what they show. Incoming packets are parsed
 * into ammunition-box values and handed only to the ammunition-box listener.
 */
package com.mirozo.app.referee.me.tool;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.text.TextUtils;

import com.mirozo.app.ble.BleConnector;
import com.mirozo.app.ble.BleScanCompat;
import com.mirozo.app.referee.me.tool.ammunition.IModifyAmmunitionBoxActivity;
import com.mirozo.app.utils.MyUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RBleService implements BleScanCompat.ScanCallback, BleConnector.BleStateCallBack {

    private final String TAG = "RBleService";
    private Context context;
    /**
     * Set by bleConnectResult and set back to null by bleDisConnect; isBleConnect and
     * disConnectBle treat null as not connected.
     */
    private BluetoothDevice bluetoothDevice;
    private BleScanCompat bleScanCompat;
    private BleConnector bleConnector;
    private List<BluetoothDevice> dataList;
    private IBleConnectActivity iBleConnectActivity;
    /**
     * A second slot of the same listener type; it receives the same init, scan, connect and
     * disconnect events as iBleConnectActivity.
     */
    private IBleConnectActivity iBleScanResultActivity;
    private IModifyAmmunitionBoxActivity iModifyAmmunitionBoxActivity;
    /**
     * Address of the last connected device. It is kept after a disconnect, so reConnectBle can
     * find that device again in a later scan list.
     */
    private String bleAddressBySave;
    /**
     * Created by the first sendMsgDelay call; it has one thread, so delayed sends run one at a
     * time in the order they were queued.
     */
    private ExecutorService exec;

    private static RBleService instance;

    private RBleService(Context context) {
        dataList = new ArrayList<>();
        if (this.context == null) {
            this.context = context;
        }
    }

    /**
     * Creates the instance lazily. Only the first call's context is kept and later contexts are
     * ignored, which is why the connect screen passes getApplicationContext().
     */
    public static RBleService getInstance(Context context) {
        if (instance == null) {
            instance = new RBleService(context);
        }
        return instance;
    }

    @Override
    public void bleConnectResult(BluetoothDevice device) {
        bluetoothDevice = device;
        bleAddressBySave = device.getAddress();
        if (iBleConnectActivity != null) {
            iBleConnectActivity.bleConnectResult(device);
        }
        if (iBleScanResultActivity != null) {
            iBleScanResultActivity.bleConnectResult(device);
        }
        if (iModifyAmmunitionBoxActivity != null) {
            iModifyAmmunitionBoxActivity.bleConnectResult(device);
        }
    }

    @Override
    public void onGetBleMsg(byte[] value) {
        analyzeValueV2(value);
    }

    @Override
    public void bleDisConnect() {
        bluetoothDevice = null;
        if (iBleConnectActivity != null) {
            iBleConnectActivity.bleDisConnect();
        }
        if (iBleScanResultActivity != null) {
            iBleScanResultActivity.bleDisConnect();
        }
        if (iModifyAmmunitionBoxActivity != null) {
            iModifyAmmunitionBoxActivity.bleDisConnect();
        }
    }

    /**
     * One connector is reused for every connection; because this object is its callback, the
     * outcome comes back through bleConnectResult or bleDisConnect.
     */
    public void connectBle(BluetoothDevice device) {
        if (bleConnector == null) {
            bleConnector = new BleConnector(this);
        }
        bleConnector.connect(context, device);
    }

    /**
     * Creates the connector if needed, but only calls disconnect while a connected device is
     * recorded, so before any connection it does nothing visible.
     */
    public void disConnectBle() {
        if (bleConnector == null) {
            bleConnector = new BleConnector(this);
        }
        if (bluetoothDevice != null) {
            bleConnector.disconnect();
        }
    }

    public void releaseBle() {
        if (bleConnector != null) {
            bleConnector.release();
        }
    }

    /**
     * Returns true only when a connector exists, a saved address is set and the current scan list
     * holds a device with that address. True means a connect was started, not that it succeeded.
     * Example: saved address A and list [B, A] connects the second entry.
     */
    public boolean reConnectBle() {
        if (bleConnector == null) {
            return false;
        }

        if (dataList == null || dataList.size() == 0) {
            return false;
        } else if (TextUtils.isEmpty(bleAddressBySave)) {
            return false;
        } else {
            for (int i = 0; i < dataList.size(); i++) {
                if (TextUtils.equals(dataList.get(i).getAddress(), bleAddressBySave)) {
                    connectBle(dataList.get(i));
                    return true;
                }
            }
            return false;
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

    /**
     * Creates the scanner on first use and passes init's error number straight to both connect
     * listeners before returning, so they must already be able to handle it; the ammunition-box
     * listener is not told.
     */
    public void initBle() {
        if (bleScanCompat == null) {
            bleScanCompat = new BleScanCompat();
        }
        int errorNo = bleScanCompat.init(context);

        if (this.iBleConnectActivity != null) {
            iBleConnectActivity.bleInitResult(errorNo);
        }
        if (this.iBleScanResultActivity != null) {
            iBleScanResultActivity.bleInitResult(errorNo);
        }
    }

    /**
     * Precondition: initBle has run, because bleScanCompat is null until then; found devices
     * arrive through onLeScan.
     */
    public void scanBle() {
        bleScanCompat.startLeScan(this);
    }

    public void stopScanBle() {
        if (bleScanCompat != null) {
            bleScanCompat.stopLeScan();
        }
    }

    @Override
    public void onLeScan(BluetoothDevice device, ScanResult result) {
        if (device == null) {
            return;
        } else {
            if (!TextUtils.isEmpty(device.getName()))
                MyUtil.DLog(TAG, device.getName());
        }
        // Only names accepted by isLegalAmmunitionBle are kept. Duplicates are matched by name,
        // not address, so a second device with an already listed name is dropped, and a listed
        // entry with an empty name never matches.
        if (MyUtil.isLegalAmmunitionBle(device.getName())) {
            if (dataList.size() != 0) {
                for (int i = 0; i < dataList.size(); i++) {
                    if (!TextUtils.isEmpty(dataList.get(i).getName())
                            && TextUtils.equals(dataList.get(i).getName(), device.getName())) {
                        return;
                    }
                }
            }

            dataList.add(device);
            if (iBleConnectActivity != null) {
                iBleConnectActivity.bleScanResult(device);
            }
            if (iBleScanResultActivity != null) {
                iBleScanResultActivity.bleScanResult(device);
            }
        }
    }

    public void sendMsg(long msg) {
        if (bleConnector != null) {
            bleConnector.sendMsg(msg);
        }
    }

    public void sendMsg(byte[] msg) {
        if (bleConnector != null) {
            bleConnector.sendMsg(msg);
        }
    }

    public void sendMsg(String msg) {
        if (bleConnector != null) {
            bleConnector.sendMsg(msg);
        }
    }

    /**
     * 在单独的后台线程中依次发送，每条消息发送后等待500毫秒
     */
    public void sendMsgDelay(byte[] msg) {
        // Each call queues one task that sends and then sleeps 500 ms on the only thread. Three
        // calls in a row therefore send at about 0, 500 and 1000 ms.
        if (exec == null) {
            exec = Executors.newSingleThreadExecutor();
        }
        exec.execute(new sendRunnable(msg));
    }

    public boolean isBleConnect() {
        if (bluetoothDevice == null) {
            return false;
        } else if (bleConnector == null) {
            return false;
        } else if (bleConnector.isConnect(context, bluetoothDevice)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Packets shorter than 15 bytes are ignored. Byte 1, read unsigned, picks the callback: 59
     * goes to getAmmunitionBox, 58 goes to setAmmunitionBoxSuccess, and anything else is dropped.
     * Both callbacks get bytes 2 to 11 through getBoxPara and bytes 13 and 14 through
     * getBoxBulletPara; bytes 0 and 12 are not read.
     */
    private void analyzeValueV2(byte[] value) {
        if (value == null || value.length < 15) {
            return;
        }
        if (getByte(value[1]) == 59) {
            if (iModifyAmmunitionBoxActivity != null) {
                iModifyAmmunitionBoxActivity.getAmmunitionBox(getBoxPara(value[2]),
                        getBoxPara(value[3]), getBoxPara(value[4]),
                        getBoxPara(value[5]), getBoxPara(value[6]),
                        getBoxPara(value[7]), getBoxPara(value[8]),
                        getBoxPara(value[9]), getBoxPara(value[10]),
                        getBoxPara(value[11]), getBoxBulletPara(value[13]), getBoxBulletPara(value[14]));
            }
        } else if (getByte(value[1]) == 58) {
            if (iModifyAmmunitionBoxActivity != null) {
                iModifyAmmunitionBoxActivity.setAmmunitionBoxSuccess(getBoxPara(value[2]),
                        getBoxPara(value[3]), getBoxPara(value[4]),
                        getBoxPara(value[5]), getBoxPara(value[6]),
                        getBoxPara(value[7]), getBoxPara(value[8]),
                        getBoxPara(value[9]), getBoxPara(value[10]),
                        getBoxPara(value[11]), getBoxBulletPara(value[13]), getBoxBulletPara(value[14]));


            }
        }
    }

    /**
     * Masks the byte to its unsigned value from 0 to 255, so 0xC5 compares as 197 rather than -59.
     */
    private int getByte(Byte o) {
        return o & 0xFF;
    }

    /**
     * Stops scanning and releases the connector before dropping the instance, so the next
     * getInstance starts with an empty list and no listeners.
     */
    public static void clearInstance(){
        if(null != instance){
            instance.stopScanBle();
            instance.releaseBle();
            if (instance.exec != null) {
                instance.exec.shutdown();
            }
            instance = null;
        }
    }

    public void clearDataList(){
        if(null != dataList){
            dataList.clear();
        }
    }

    /**
     * Values of 0x10 and above lose 0x10, and lower ones become -1: 0x13 gives 3 and 0x0F gives
     * -1. The byte arrives sign-extended, so bytes 0x80 to 0xFF are negative here and also give
     * -1.
     */
    private int getBoxBulletPara(int bulletInfo){
        if(bulletInfo >= 0X10){
            return bulletInfo-0X10;
        }else{
            return -1;
        }
    }
    /**
     * 获取弹药盒中的参数
     */
    private int getBoxPara(int info) {
        // Values from 0x30 lose 0x30 and all others pass through unchanged: 0x35 gives 5, 0x30
        // gives 0 and 7 stays 7. Bytes 0x80 to 0xFF arrive sign-extended as negatives and are
        // returned as they are.
        if (info >= 0x30) {
            return info - 0x30;
        } else
            return info;
    }

    public String getBleAddressBySave() {
        return bleAddressBySave;
    }

    public BluetoothDevice getBluetoothDevice() {
        return bluetoothDevice;
    }

    public List<BluetoothDevice> getDataList() {
        return dataList;
    }

    public void setBleAddressBySave(String bleAddressBySave) {
        this.bleAddressBySave = bleAddressBySave;
    }

    public void setIBleConnectActivity(IBleConnectActivity activity) {
        this.iBleConnectActivity = activity;
    }

    public void setIBleScanResultActivity(IBleConnectActivity activity) {
        this.iBleScanResultActivity = activity;
    }

    public void setIModifyAmmunitionBoxActivity(IModifyAmmunitionBoxActivity activity) {
        this.iModifyAmmunitionBoxActivity = activity;
    }

    /**
     * The task queued by sendMsgDelay. Its sleep after sending holds the executor's only thread,
     * and that is what spaces the queued messages 500 ms apart.
     */
    public class sendRunnable implements Runnable {

        byte[] msg;

        public sendRunnable(byte[] msg) {
            this.msg = msg;
        }

        @Override
        public void run() {
            try {
                sendMsg(msg);
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
