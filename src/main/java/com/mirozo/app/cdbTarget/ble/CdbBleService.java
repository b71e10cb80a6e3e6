/*
 * Manages one shared BLE session with CDB target devices. It scans and filters advertisements into
 * a device list, connects, and passes every connection event and incoming message to the
 * registered ICdbBleService listeners. Commands go out either directly or through a single-thread
 * delayed queue. It also runs a blocking firmware upgrade: it parses a bin or hex image, sends it
 * in MTU-aligned chunks and checks each chunk's reply, then re-sends every chunk for verification
 * and finishes with an end command. Replies reach the upgrade through shared state: writeAndRead
 * raises waitFlag and polls, while onGetBleMsg stores the reply in receiveBuffer and clears the
 * flag.
 */
package com.mirozo.app.cdbTarget.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.text.TextUtils;

import com.mirozo.app.ble.BaseBleConnector;
import com.mirozo.app.ble.BleConnectorCDB;
import com.mirozo.app.ble.BleScanCompat;
import com.mirozo.app.cdbTarget.bean.CdbBleMsg;
import com.mirozo.app.cdbTarget.bean.CdbScanResultBean;
import com.mirozo.app.cdbTarget.ble.utils.CalculateUtil;
import com.mirozo.app.cdbTarget.ble.utils.CommandGenerateUtil;
import com.mirozo.app.cdbTarget.ble.utils.FileParseUtil;
import com.mirozo.app.utils.MyUtil;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CdbBleService implements BleScanCompat.ScanCallback, BaseBleConnector.BleStateCallBack {

    /**
     * 发送命令延时类型 before和after都是对命令发送成功而言的，before是发送前延时，after是发送后延时
     */
    public static int DELAY_BEFORE = 0;
    public static int DELAY_AFTER = 1;
    private final String TAG = "TargetBleService";

    private static CdbBleService bleService;
    /**
     * Listeners keyed by caller-chosen strings; adding a key again replaces the earlier listener,
     * and every event goes to all entries.
     */
    private Map<String, ICdbBleService> iServiceMap = new HashMap<>();

    private Context context;
    private BleScanCompat bleScanCompat;
    private BleConnectorCDB bleConnector;
    private List<CdbScanResultBean> dataList = new ArrayList<>();
    private BluetoothDevice bluetoothDevice;
    /**
     * Last reply whose first value is 0xAB or 0xAD, set by onGetBleMsg and copied out by
     * writeAndRead.
     */
    private byte[] receiveBuffer;
    /**
     * Three values from the latest 0xB3 message; null until one arrives, and reset to null on
     * disconnect.
     */
    private int[] versionCode;

    /**
     * Address of the last connected device, kept across disconnects so that reConnectBle can look
     * it up again in the scan list.
     */
    private String bleAddressBySave;
    /**
     * Accepted values of advertisement byte 12; onLeScan keeps a device when any entry matches.
     */
    private int[] deviceType = {CdbBleMsg.GATEWAY};
    private int matchState = CdbBleMsg.NO_LIMIT;

    /**
     * Set by cancelOTAUpdate and checked before each chunk of the update and verify loops, so a
     * cancel takes effect at the next chunk boundary.
     */
    private boolean stopFlag = false;
    /**
     * True while writeAndRead waits for a reply; onGetBleMsg clears it, and volatile makes that
     * change visible to the polling thread.
     */
    private volatile boolean waitFlag = false;
    /**
     * Bytes of frame overhead; subtracting it from the aligned frame length gives the firmware
     * bytes carried per chunk.
     */
    private static final int FRAME_HEAD = 5;
    /**
     * Byte offsets are divided by this to build the address sent with each chunk; chunk sizes are
     * multiples of 8 except possibly the last, so every chunk offset divides exactly.
     */
    private static final int ADDRESS_BASE = 8;

    public void clearDataList() {
        if (dataList != null)
            dataList.clear();
    }

    /**
     * Queues a version request behind the default 100 ms delay; the reply arrives later through
     * onGetBleMsg, so getVersionCode stays null until then.
     */
    public void obtainVersionCode() {
        sendMsgDelayBefore(CdbBleMsg.getVersion(0xFFFF));
    }

    private CdbBleService(Context context) {
        if (this.context == null)
            this.context = context;
    }

    /**
     * Lazily creates the singleton; the context from the first call is kept, and later contexts
     * are ignored until clearInstance drops the instance.
     */
    public static CdbBleService getInstance(Context context) {
        if (bleService == null) {
            bleService = new CdbBleService(context);
        }
        return bleService;
    }

    /**
     * 添加ICdbBleService
     *
     * @param key      服务标识，key值需保证唯一
     * @param iService ICdbBleService
     */
    public void addICdbBleService(String key, ICdbBleService iService) {
        MyUtil.DLog(TAG, "addIUBlePresenter:" + key);
        if (iServiceMap != null)
            iServiceMap.put(key, iService);
    }

    /**
     * 移除ICdbBleService
     *
     * @param key 服务标识
     */
    public void removeICdbBleService(String key) {
        MyUtil.DLog(TAG, "removeIUBlePresenter:" + key);
        if (iServiceMap != null)
            iServiceMap.remove(key);
    }


    /**
     * Returns 0 until connectBle has created the connector.
     */
    public int getMax_packet() {
        return bleConnector == null ? 0 : bleConnector.getMax_packet();
    }

    public int getMtu() {
        return bleConnector == null ? 0 : bleConnector.getMtu();
    }

    /**
     * Reports a connection only when bleConnectResult has stored a device and the connector
     * confirms it; bleDisConnect clears the device, so this turns false after a disconnect.
     */
    public boolean isBleConnect() {
        if (bluetoothDevice == null)
            return false;
        if (bleConnector == null)
            return false;
        if (bleConnector.isConnect(context, bluetoothDevice))
            return true;
        return false;
    }

    /**
     * 连接蓝牙设备
     *
     * @param device BluetoothDevice
     */
    public void connectBle(BluetoothDevice device) {
        // The connector is created once and reused for later connections, with this service as its
        // state callback.
        if (bleConnector == null)
            bleConnector = new BleConnectorCDB(this);
        bleConnector.connect(context, device);
    }

    /**
     * 断开连接蓝牙设备
     */
    public void disConnectBle() {
        if (bleConnector != null) {
            bleConnector.disconnect();
        }
    }

    /**
     * 释放蓝牙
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
        // A reconnect needs the saved address to still be in the current scan list; after
        // clearDataList it fails until a new scan finds the device again.
        if (bleConnector == null)
            return false;
        if (dataList == null || dataList.size() == 0)
            return false;
        if (TextUtils.isEmpty(bleAddressBySave))
            return false;

        for (int y = 0; y < dataList.size(); y++) {
            if (TextUtils.equals(dataList.get(y).device.getAddress(), bleAddressBySave)) {
                // Listeners are told about the reconnect before the connect call is made.
                for (String service : iServiceMap.keySet()) {
                    iServiceMap.get(service).bleReconnectStart();
                }
                connectBle(dataList.get(y).device);//连接蓝牙
                return true;
            }
        }
        return false;
    }

    /**
     * 关闭蓝牙
     */
    public void closeBle() {
        if (bleScanCompat != null)
            bleScanCompat.closeBle();
    }

    /**
     * 蓝牙是否打开
     *
     * @return true:enabled  false:disenabled
     */
    public boolean isBleEnabled() {
        if (bleScanCompat != null)
            return bleScanCompat.isBleEnabled();
        else return false;
    }

    /**
     * 初始化蓝牙模块
     */
    public void initBle() {
        MyUtil.DLog(TAG, "initBle");
        if (bleScanCompat == null) {
            bleScanCompat = new BleScanCompat();
        }
        // Every listener gets the result code from BleScanCompat.init, whatever its value;
        // scanBle, stopScanBle and isBleEnabled do nothing useful until this has run.
        int result = bleScanCompat.init(context);
        for (String service : iServiceMap.keySet()) {
            iServiceMap.get(service).bleInitResult(result);
        }
    }

    /**
     * 扫描蓝牙设备
     */
    public void scanBle() {
        MyUtil.DLog(TAG, "scanBle");
        if (bleScanCompat != null)
            bleScanCompat.startLeScan(this);
    }

    /**
     * 停止扫描
     */
    public void stopScanBle() {
        if (bleScanCompat != null)
            bleScanCompat.stopLeScan();
    }

    /**
     * 蓝牙扫描结果
     *
     * @param device     BluetoothDevice
     * @param scanResult ScanResult
     */
    @Override
    public void onLeScan(BluetoothDevice device, ScanResult scanResult) {
        // Unnamed devices and addresses already in dataList are dropped, so each device is
        // reported once for as long as it stays in the list.
        if (device == null || TextUtils.isEmpty(device.getName()) || scanResult == null)
            return;
        if (dataList.size() != 0) {
            for (int i = 0; i < dataList.size(); i++) {
                if (TextUtils.equals(dataList.get(i).device.getAddress(), device.getAddress())) {
                    return;
                }
            }
        }

        // The raw scan record is turned into unsigned ints; values 9 to 11 must equal the
        // three-value marker below, and value 12 is the device type.
        byte[] bytes = scanResult.getScanRecord().getBytes();

        int[] bytes2int = BaseBleConnector.byte2int(bytes);
        if (bytes2int.length < 13)
            return;
        int[] temp = Arrays.copyOfRange(bytes2int, 9, 12);
        int[] head = new int[]{0x51, 0x5A, 0x51};
        boolean isHead = Arrays.equals(temp, head);
        boolean equals = false;
        for (int type : deviceType) {
            if (bytes2int[12] == type) {
                equals = true;
                break;
            }
        }

        if (isHead && equals) {
            // Byte 13 is compared with 0x01 according to matchState: MATCH keeps only records with
            // 0x01, UN_MATCH drops them, and any other state keeps both.
            if (matchState == CdbBleMsg.MATCH) {
                if (bytes2int.length < 14 || bytes2int[13] != 0x01)
                    return;
            } else if (matchState == CdbBleMsg.UN_MATCH) {
                if (bytes2int.length > 13 && bytes2int[13] == 0x01)
                    return;
            }

            MyUtil.DLog(TAG, BaseBleConnector.byte2HexStr(bytes));

            // The bean stores the device with its type byte; for example, a record whose byte 12
            // is 1 passes under the default deviceType {1}.
            CdbScanResultBean cdbScanResultBean = new CdbScanResultBean(device, bytes2int[12]);
            dataList.add(cdbScanResultBean);

            for (String service : iServiceMap.keySet()) {
                iServiceMap.get(service).bleScanResult(cdbScanResultBean);
            }
        }
    }

    /**
     * 连接蓝牙设备结果
     *
     * @param bluetoothDevice BluetoothDevice
     */
    @Override
    public void bleConnectResult(BluetoothDevice bluetoothDevice) {
        // Saving the address here is what lets reConnectBle find the device after a later
        // disconnect.
        this.bluetoothDevice = bluetoothDevice;
        bleAddressBySave = bluetoothDevice.getAddress();
        for (String service : iServiceMap.keySet()) {
            iServiceMap.get(service).bleConnectResult(bluetoothDevice);
        }
    }

    /**
     * 串口数据返回
     *
     * @param value byte[]
     */
    @Override
    public void onGetBleMsg(byte[] value) {
        // Messages longer than four values are inspected by their first value; every message,
        // recognized or not, is still passed to all listeners afterwards.
        int[] bytes2int = BleConnectorCDB.byte2int(value);
        if (bytes2int.length > 4) {
            switch (bytes2int[0]) {
                case 0xAB:
                case 0xAD:
                    // The reply is stored before waitFlag is cleared, so once writeAndRead's loop
                    // ends it never reads an older buffer.
                    receiveBuffer = value;
                    waitFlag = false;
                    break;
                case 0xB3:
                    if (versionCode == null)
                        versionCode = new int[3];
                    // Values 3, 4 and 5 of the 0xB3 message become the three version fields.
                    versionCode[0] = bytes2int[3];
                    versionCode[1] = bytes2int[4];
                    versionCode[2] = bytes2int[5];
                    break;
            }
        }
        for (String service : iServiceMap.keySet()) {
            iServiceMap.get(service).onGetBleMsg(value);
        }
    }

    /**
     * 蓝牙断开连接
     */
    @Override
    public void bleDisConnect() {
        // The saved address is kept, so a later reConnectBle can still target this device.
        bluetoothDevice = null;
        versionCode = null;
        for (String service : iServiceMap.keySet()) {
            iServiceMap.get(service).bleDisConnect();
        }
    }

    /**
     * 发送命令
     *
     * @param cmd long型命令
     * @return true:命令发送成功  false 命令发送失败
     */
    public boolean sendMsg(long cmd) {
        // All three overloads send at once and return false when no connector exists yet;
        // otherwise the result is the connector's send result.
        if (bleConnector != null)
            return bleConnector.sendMsg(cmd);
        return false;
    }

    /**
     * 发送命令
     *
     * @param cmd byte[]命令
     * @return true:命令发送成功  false 命令发送失败
     */
    public boolean sendMsg(byte[] cmd) {
        if (bleConnector != null)
            return bleConnector.sendMsg(cmd);
        return false;
    }

    /**
     * 发送命令
     *
     * @param cmd 字符串命令
     * @return true:命令发送成功  false 命令发送失败
     */
    public boolean sendMsg(String cmd) {
        if (bleConnector != null)
            return bleConnector.sendMsg(cmd);
        return false;
    }

    /**
     * 命令发送前延时
     *
     * @param cmd byte[]命令
     */
    public void sendMsgDelayBefore(byte[] cmd) {
        // The executor is created on first use and is single-threaded, so queued commands run
        // strictly in the order they were submitted, and each delay also holds back the commands
        // behind it.
        if (exec == null) {
            exec = Executors.newSingleThreadExecutor();
        }
        exec.execute(new sendRunnable(cmd, DELAY_BEFORE));
    }

    /**
     * 命令发送前延时
     *
     * @param cmd     byte[]命令
     * @param sleepMs 延时毫秒
     */
    public void sendMsgDelayBefore(byte[] cmd, int sleepMs) {
        if (exec == null) {
            exec = Executors.newSingleThreadExecutor();
        }
        exec.execute(new sendRunnable(cmd, sleepMs, DELAY_BEFORE));
    }

    /**
     * 命令发送后延时
     *
     * @param cmd byte[]命令
     */
    public void sendMsgDelayAfter(byte[] cmd) {
        if (exec == null) {
            exec = Executors.newSingleThreadExecutor();
        }
        // The sleep after the send keeps the queue thread busy, which spaces this command from the
        // next one in the queue.
        exec.execute(new sendRunnable(cmd, DELAY_AFTER));
    }

    /**
     * 命令发送后延时
     *
     * @param cmd     byte[]命令
     * @param sleepMs 延时毫秒
     */
    public void sendMsgDelayAfter(byte[] cmd, int sleepMs) {
        if (exec == null) {
            exec = Executors.newSingleThreadExecutor();
        }
        exec.execute(new sendRunnable(cmd, sleepMs, DELAY_AFTER));
    }

    private ExecutorService exec;

    /**
     * 命令发送Runnable
     */
    public class sendRunnable implements Runnable {

        /**
         * Command bytes, the delay in ms (100 when not given) and the delay type; any type other
         * than DELAY_BEFORE behaves as an after-delay.
         */
        byte[] msg;
        int time;
        int sendType;

        public sendRunnable(byte[] msg, int sendType) {
            this.msg = msg;
            this.time = 100;
            this.sendType = sendType;
        }

        public sendRunnable(byte[] msg, int time, int sendType) {
            this.msg = msg;
            this.time = time;
            this.sendType = sendType;
        }

        @Override
        public void run() {
            try {
                if (sendType == DELAY_BEFORE) {
                    // If this sleep is interrupted the command is never sent; in the after case an
                    // interruption only cuts the pause short.
                    Thread.sleep(time);
                    CdbBleService.this.sendMsg(msg);
                } else {
                    CdbBleService.this.sendMsg(msg);
                    Thread.sleep(time);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 转化byte2int
     *
     * @param b byte[]
     * @return int[]
     */
    public int[] byte2int(byte[] b) {
        return BaseBleConnector.byte2int(b);
    }

    /**
     * 开始进行ota升级
     *
     * @param device_vid 设备节点地址
     * @param imageSize  image size
     * @param otaFile    升级文件（hex或者bin格式）
     * @param progress   升级进度回调
     * @throws Exception unknown
     */
    public void startOTAUpdate(int device_vid, long imageSize, File otaFile, IOTAUpdateProgress progress) throws Exception {

        // Runs the whole upgrade on the calling thread and blocks until it ends; if onGetBleMsg
        // were delivered on that same thread, no reply could arrive while it waits. Clearing
        // stopFlag here means a cancel issued before this call has no effect.
        receiveBuffer = null;
        stopFlag = false;
        if (otaFile == null) {
            receiveBuffer = null;
            if (progress != null) {
                progress.onError("\u627e\u4e0d\u5230\u5347\u7ea7\u6587\u4ef6");
            }
            return;
        }

        // The base address is 0x1000 for bin files and is read from the file for hex files; added
        // to each chunk offset, it forms that chunk's address.
        int minAddr = 0;
        if (FileParseUtil.isBinFile(otaFile)) {
            minAddr = 0x1000;
        } else if (FileParseUtil.isHexFile(otaFile)) {
            minAddr = FileParseUtil.getHexFileEraseAddr(otaFile);
        }

        MyUtil.DLog("OTA_LOG", String.format(Locale.getDefault(), "start address 0x%x", minAddr));
        if (progress != null) {
            progress.onInformation("start address " + String.format(Locale.getDefault(), "0x%X", minAddr));
        }


        ByteBuffer filebuf;
        //bin file
        if (otaFile.getName().endsWith(".bin")
                || otaFile.getName().endsWith(".BIN")) {
            // Only the file extension chooses the parser; any other extension ends with an error
            // before anything is sent.
            filebuf = FileParseUtil.parseBinFile2(otaFile, minAddr);
        }
        //hex file
        else if (otaFile.getName().endsWith(".hex")
                || otaFile.getName().endsWith(".HEX")) {
            filebuf = FileParseUtil.parseHexFile(otaFile);
        } else {
            if (progress != null) {
                progress.onError("\u4ec5\u652f\u6301hex\u548cbin\u7c7b\u578b\u7684\u5347\u7ea7\u5305");
            }
            return;
        }
        if (filebuf == null) {

            if (progress != null) {
                progress.onError("\u5347\u7ea7\u5305\u89e3\u6790\u5931\u8d25");
            }
            return;
        }
        int totalsize = filebuf.capacity();
        MyUtil.DLog("OTA_LOG", "total size: " + totalsize);
        MyUtil.DLog("OTA_LOG", "image size: " + imageSize);

        //文件合法性校验
        if (imageSize < totalsize) {
            if (progress != null) {
                progress.onError("\u5347\u7ea7\u5305\u8fc7\u5927");
            }
            return;
        }


        // getMtu returns 0 without a connector, and the alignment step then throws.
        int mtu = bleService.getMtu();
        //对齐mtu
        int frameMaxLen = getSpecificMaxPacketForOTAAlign(mtu);
        // With an MTU of 247 the frame is 221 bytes, so each chunk carries 216 data bytes.
        int dataMaxLen = frameMaxLen - FRAME_HEAD;

        MyUtil.DLog("OTA_LOG", "mtu: " + mtu + " frameMaxLen:" + frameMaxLen + " dataMaxLen:" + dataMaxLen);

        byte[] byteFileBuf = filebuf.array();


        //升级环节
        if (progress != null) {
            progress.onUpdateStart();
        }
        int offset = 0;
        // Each chunk waits for its reply before the next one is sent; a missing reply or a
        // non-zero status aborts the whole upgrade with no retry.
        while (offset < byteFileBuf.length) {
            if (stopFlag) {
                if (progress != null) {
                    progress.onCancel();
                }
                return;
            }

            //准备发送的命令中实际的升级固件长度
            int dataLen = getRealDataLen(dataMaxLen, byteFileBuf, offset);
            MyUtil.DLog("OTA_LOG", "ready send data length:" + dataLen);

            MyUtil.DLog("OTA_LOG", "dataLen:" + dataLen + "  offset:" + offset);
            // Address example: a base of 0x1000 and an offset of 432 give 512 + 54 = 566.
            boolean result = otaUpdate(device_vid, minAddr / ADDRESS_BASE + offset / ADDRESS_BASE, byteFileBuf, offset, dataLen);
            if (!result) {
                receiveBuffer = null;

                if (progress != null) {
                    progress.onError("\u66f4\u65b0\u5931\u8d25\uff01");
                }
                return;
            }
            offset = offset + dataLen;

            MyUtil.DLog("OTA_LOG", "update progress: " + offset + "/" + byteFileBuf.length);
            if (progress != null) {
                progress.onUpdateProgress(offset, byteFileBuf.length);
            }
        }
        if (progress != null) {
            progress.onUpdateFinish();
        }


        //verify环节
        if (progress != null) {
            progress.onVerifyStart();
        }

        // Verification re-sends the same chunks with the same addresses through otaVerify, and
        // starts only after every update chunk has succeeded.
        offset = 0;
        while (offset < byteFileBuf.length) {
            if (stopFlag) {
                if (progress != null) {
                    progress.onCancel();
                }
                return;
            }
            //准备发送的命令中实际的升级固件长度
            int dataLen = getRealDataLen(dataMaxLen, byteFileBuf, offset);


            boolean result = otaVerify(device_vid, minAddr / ADDRESS_BASE + offset / ADDRESS_BASE, byteFileBuf, offset, dataLen);
            if (!result) {
                receiveBuffer = null;

                if (progress != null) {
                    progress.onError("\u9a8c\u8bc1\u5931\u8d25\uff01");
                }
                return;
            }
            offset = offset + dataLen;

            MyUtil.DLog("OTA_LOG", "verify progress: " + offset + "/" + byteFileBuf.length);
            if (progress != null) {
                progress.onVerifyProgress(offset, byteFileBuf.length);
            }
        }
        if (progress != null) {
            progress.onVerifyFinish();
        }

        //end环节
        try {
            // A fixed one-second pause separates the last verify reply from the end command.
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // otaEnd only checks that the send succeeded, because no reply is awaited; on failure an
        // error is reported without a retry.
        boolean result = otaEnd(device_vid);
        if (result) {
            MyUtil.DLog("OTA_LOG", "#otaEnd");
            if (progress != null) {
                progress.onEnd();
            }
        } else {
            receiveBuffer = null;
            if (progress != null) {
                progress.onError("end fail!");
            }
        }
    }

    /**
     * 升级固件
     *
     * @param device_vid 设备节点地址
     * @param offset     flash地址
     * @param dataBuffer 内容
     * @param dataOffset dataOffset
     * @param dataLen    dataLen
     * @return 升级结果
     */
    private boolean otaUpdate(int device_vid, int offset, byte[] dataBuffer, int dataOffset, int dataLen) throws Exception {
        MyUtil.DLog("OTA_LOG", "flashAddress:" + offset);

        // The device id is packed as two little-endian bytes; success means a reply arrived and
        // its byte 5 is 0.
        byte[] command = CommandGenerateUtil.getOTAUpdateCommand(CalculateUtil.int2ByteArrayLittleEndian(device_vid, 2),
                offset, dataBuffer, dataOffset, dataLen);

        byte[] result = writeAndRead(command, command.length);
        return result != null && result[5] == (byte) 0x00;
    }

    /**
     * 校验固件
     *
     * @param device_vid 设备节点地址
     * @param offset     flash地址
     * @param dataBuffer 内容
     * @param dataOffset dataOffset
     * @param dataLen    dataLen
     * @return true or false
     * @throws Exception unknown
     */
    private boolean otaVerify(int device_vid, int offset, byte[] dataBuffer, int dataOffset, int dataLen) throws Exception {
        byte[] command = CommandGenerateUtil.getOTAVerifyCommand(CalculateUtil.int2ByteArrayLittleEndian(device_vid, 2),
                offset, dataBuffer, dataOffset, dataLen);

        // Uses the same success rule as otaUpdate: a reply must arrive and its byte 5 must be 0.
        byte[] result = writeAndRead(command, command.length);
        return result != null && result[5] == (byte) 0x00;
    }

    /**
     * 结束ota升级
     *
     * @param device_vid 设备节点地址
     * @return true or false
     */
    private boolean otaEnd(int device_vid) {
        byte[] command = CommandGenerateUtil.getOTAEndCommand(CalculateUtil.int2ByteArrayLittleEndian(device_vid, 2));
        // Goes straight to sendMsg rather than writeAndRead, so no reply is awaited.
        return sendMsg(command); //不需要响应
    }


    /**
     * 获取数据包大小
     *
     * @param mtu 通讯mtu
     * @return 数据包大小
     * @throws Exception mtu过小时抛出
     */
    private int getSpecificMaxPacketForOTAAlign(int mtu) throws Exception {
        // Finds the largest frame of the form 8*i + 5 that is not above 221, starting from i =
        // (mtu - 8) / 8. For an MTU of 247, i starts at 29: 237 and 229 are too large, and 27
        // gives 221. For an MTU of 23, i = 1 gives 13. Any MTU below 16 leaves i at 0 or less, so
        // the loop never runs and the exception is thrown.
        int additionFrameHeadSize = 5;//除去payload长度固定增加的头大小
        int additionFrameDataSize = 8;//8字节对齐增加的大小
        int frameMaxLen = 221;//最大的frame的长度(不是payload的长度)

        int payloadActualMaxLen = 0;
        for (int i = (mtu - additionFrameDataSize) / additionFrameDataSize; i > 0; i--) {
            payloadActualMaxLen = i * additionFrameDataSize + additionFrameHeadSize;
            if (payloadActualMaxLen <= frameMaxLen) {
                return payloadActualMaxLen;
            }
        }
        throw new Exception("Unexpected MTU!");
    }


    /**
     * 获取实际数据的长度
     *
     * @param maxLen 最大长度
     * @param buffer byte[]
     * @param offset offset
     * @return 实际数据的长度
     */
    private int getRealDataLen(int maxLen, byte[] buffer, int offset) {
        // The last chunk takes whatever remains; for example, 500 bytes with a 216 maximum gives
        // chunks of 216, 216 and 68.
        return Math.min(maxLen, buffer.length - offset);
    }

    /**
     * 写入数据并且等待返回数据
     *
     * @param buffer byte[]
     * @param count  count
     * @return 返回数据
     */
    private byte[] writeAndRead(byte[] buffer, int count) {
        // The flag is raised before writing so that a reply arriving during the write is not lost.
        // Polling every 10 ms, the wait ends as soon as onGetBleMsg clears the flag, or returns
        // null after 501 polls, about five seconds.
        waitFlag = true;
        // A partial write returns null without waiting.
        if (write(buffer, count) != buffer.length) {
            return null;
        }
        int waitCount = 0;
        while (waitFlag) {
            waitCount++;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            if (waitCount > 500) {
                return null;
            }
        }
        // The reply is copied, so a later message that replaces receiveBuffer cannot change what
        // the caller checks.
        byte[] result = new byte[receiveBuffer.length];
        System.arraycopy(receiveBuffer, 0, result, 0, receiveBuffer.length);
        return result;
    }

    /**
     * 按max_packet分包发送数据
     *
     * @param buffer byte[]
     * @param count  count
     * @return 已发送的字节数
     */
    public int write(byte[] buffer, int count) {
        // Splits the first min(count, buffer.length) bytes into max-packet pieces and sends them
        // in order, stopping at the first failed send and returning the bytes sent so far.
        // Example: 221 bytes with a max packet of 20 go out as eleven 20-byte pieces and one
        // 1-byte piece.
        int writeCount = 0;

        if (buffer.length == 0 || count == 0) {
            return 0;
        }
        int times = bleService.getMax_packet();

        //循环写
        int nCount = Math.min(count, buffer.length) / times;


        for (int l = 0; l < nCount; l++) {
            byte[] mTempBuf = new byte[times];
            System.arraycopy(buffer, l * times, mTempBuf, 0, times);
            boolean result = sendMsg(mTempBuf);
            if (result) {
                writeCount += mTempBuf.length;
            } else {
                return writeCount;
            }
            if (l == nCount - 1 && buffer.length % times == 0) {
                break;
            }
        }


        //不足的写一次
        int remainByte = Math.min(count, buffer.length) % times;
        if (remainByte != 0) {
            byte[] mTempBuf = new byte[remainByte];
            System.arraycopy(buffer, nCount * times, mTempBuf, 0, remainByte);
            boolean result = sendMsg(mTempBuf);
            if (result) {
                writeCount += mTempBuf.length;
            } else {
                return writeCount;
            }
        }
        return writeCount;
    }

    public static void clearInstance() {
        // Stops scanning and releases the connector before dropping the singleton; the next
        // getInstance builds a fresh service with no listeners and an empty scan list.
        if (bleService != null) {
            bleService.stopScanBle();
            bleService.releaseBle();
            if (bleService.exec != null)
                bleService.exec.shutdown();
            bleService = null;
        }
    }

    public void cancelOTAUpdate() {
        // Only requests cancellation; startOTAUpdate notices it before the next chunk and reports
        // onCancel.
        stopFlag = true;
    }

    public String getBleAddressBySave() {
        return bleAddressBySave;
    }

    public BluetoothDevice getBluetoothDevice() {
        return bluetoothDevice;
    }

    public List<CdbScanResultBean> getDataList() {
        // Returns the live list, so changes made by callers affect the duplicate check in onLeScan
        // and the lookup in reConnectBle.
        return dataList;
    }

    public int[] getDeviceType() {
        return deviceType;
    }

    public int getMatchState() {
        return matchState;
    }

    public int[] getVersionCode() {
        return versionCode;
    }

    /**
     * 手动设置蓝牙地址
     *
     * @param bleAddressBySave 蓝牙MAC地址
     */
    public void setBleAddressBySave(String bleAddressBySave) {
        // Lets reConnectBle target an address without an earlier connection, as long as that
        // address is in the scan list.
        this.bleAddressBySave = bleAddressBySave;
    }

    /**
     * 设置扫描设备的类型
     *
     * @param deviceType 设备类型
     */
    public void setDeviceType(int... deviceType) {
        // Replaces the set of accepted types used by onLeScan for later advertisements; devices
        // already in the list stay there.
        this.deviceType = deviceType;
    }

    /**
     * 配置筛选条件
     *
     * @param matchState 配置筛选条件为：CdbBleMsg.NO_LIMIT：无限制  CdbBleMsg.MATCH：已配对  CdbBleMsg.UN_MATCH：未配对
     */
    public void setMatchState(int matchState) {
        // Applies only to later scan results; dataList keeps the entries it already has.
        this.matchState = matchState;
    }
}
