/*
 * Wraps a Bluetooth printer service as a process-wide singleton. The constructor creates the
 * BtService with two main-thread handlers and registers a receiver for discovery and bonding
 * broadcasts. Service messages on mhandler become OpenDevicesCallback calls, and discovered
 * devices are collected into deviceList, deduplicated by address. The usual order is getInstance,
 * setCallback, openBle, scan, connectDevice and then printing, with destroyInstance tearing it all
 * down. Static helpers turn a Bitmap into grayscale and then into a byte stream of 24-row bands of
 * packed dots.
 */
package com.mirozo.app.utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.helper.printer.BtService;
import com.helper.printer.PrintService;
import com.helper.printer.PrinterClass;

import java.util.ArrayList;
import java.util.List;

public class PrintUtil {

    public static final int DEVICE_OPEN = 101;
    public static final int DEVICE_CLOSE = 102;
    /*
     * BLE Printer
     * */
    private PrinterClass printer;
    /**
     * Static so other code can read it. It is reset to false on every read message and set to true
     * only when the third byte of the reply is 12.
     */
    public static boolean no_paper;

    /**
     * Message types sent from the printer service handler
     */
    public static final int MESSAGE_STATE_CHANGE = 1;
    public static final int MESSAGE_READ = 2;
    public static final int MESSAGE_WRITE = 3;

    private Context mContext;
    private List<BluetoothDevice> deviceList = new ArrayList<>();
    private BluetoothDevice device;
    private OpenDevicesCallback callback;

    /**
     * Passed to BtService as its second handler; it does nothing beyond the default handling.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };
    /**
     * Runs on the main thread, so every callback it triggers may touch the UI. State changes
     * arrive as MESSAGE_STATE_CHANGE with the code in arg1, while DEVICE_OPEN and DEVICE_CLOSE are
     * queued by openBle itself.
     */
    private Handler mhandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case MESSAGE_STATE_CHANGE:
                    // Codes 2, 3 and 6 only notify. Codes 5 and 4 also drop the remembered device,
                    // so getDevice returns null afterwards.
                    switch (msg.arg1) {
                        case 2: {
                            if (callback != null) {
                                callback.STATE_CONNECTING();
                            }
                            MyUtil.DLog("", " STATE_CONNECTING");
                        }
                        break;
                        case 3: {
                            if (callback != null) {
                                callback.STATE_CONNECTED();
                            }
                            MyUtil.DLog("", " STATE_CONNECTED");
                        }
                        break;
                        case 6: {
                            if (callback != null) {
                                callback.SUCCESS_CONNECT();
                            }
                            MyUtil.DLog("", " SUCCESS_CONNECT");
                        }
                        break;
                        case 5: {
                            if (callback != null) {
                                callback.FAILED_CONNECT();
                            }
                            MyUtil.DLog("", " FAILED_CONNECT");
                            clearDevice();
                        }
                        break;
                        case 4: {
                            if (callback != null) {
                                callback.LOSE_CONNECT();
                            }
                            MyUtil.DLog("", " LOSE_CONNECT");
                            clearDevice();
                        }
                        break;
                    }
                    break;
                case MESSAGE_READ: {
                    // Checks run in order and the first match wins. A first byte of 0x13 or 0x11
                    // sets or clears PrintService.isFUll; otherwise a third byte of 12 marks no
                    // paper; otherwise any first byte other than 1, 2 or 4 is read as text of arg1
                    // bytes.
                    byte[] readBuf = (byte[]) msg.obj;
                    no_paper = false;
                    if (readBuf[0] == 0x13) {
                        PrintService.isFUll = true;
                    } else if (readBuf[0] == 0x11) {
                        PrintService.isFUll = false;
                    } else if (readBuf[2] == 12) {
                        no_paper = true;
                    } else if (readBuf[0] != 1 && readBuf[0] != 4 && readBuf[0] != 2) {
                        String tip = new String(readBuf, 0, msg.arg1);
                        Log.e("", "readMessage" + tip);
                        // The text picks the width in PrintService: a reply containing "800" sets
                        // 72, one containing "580" sets 48, and anything else leaves the width as
                        // it was.
                        if (tip.contains("800")) {
                            PrintService.imageWidth = 72;
                            Log.e("", "");
                        } else if (tip.contains("580")) {
                            PrintService.imageWidth = 48;
                            Log.e("", "");
                        }
                    }
                }
                break;
                case DEVICE_OPEN: {
                    if (callback != null) {
                        callback.DEVICE_OPEN();
                    }
                    MyUtil.DLog("", printer.getState() + "  DEVICE_OPEN");
                }
                break;
                case DEVICE_CLOSE: {
                    if (callback != null) {
                        callback.DEVICE_CLOSE();
                    }
                }
                break;
                default:
                    break;
            }
        }
    };

    /**
     * Single shared instance. destroyInstance resets it to null, so the next getInstance builds a
     * fresh one.
     */
    private static PrintUtil printUtil;

    private PrintUtil() {
    }

    /**
     * Only reached from getInstance. The same context is kept for opening the printer and for
     * unregistering the receiver later.
     */
    private PrintUtil(Context context) {
        mContext = context;
        printer = new BtService(context, mhandler, handler);
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        filter.addAction(BluetoothDevice.ACTION_PAIRING_REQUEST);
        filter.addAction(BluetoothAdapter.ACTION_SCAN_MODE_CHANGED);
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        context.registerReceiver(searchDevices, filter);
    }

    public void clearDeviceList() {
        if (deviceList != null) {
            deviceList.clear();
        }
    }

    /**
     * Only the first call's context is used; later contexts are ignored until destroyInstance
     * clears the instance.
     */
    public static PrintUtil getInstance(Context context) {
        if (printUtil == null) {
            printUtil = new PrintUtil(context);
        }
        return printUtil;
    }

    /**
     * The callback is cleared first, so state messages caused by the disconnect reach no listener.
     * Pending handler work, including the delayed open check, is then dropped. After this the
     * instance has no printer, so only a new getInstance result should be used.
     */
    public void destroyInstance() {
        callback = null;
        printer.stopScan();
        clearDeviceList();
        printer.disconnect();
        clearDevice();
        unregisterReceiver();
        mhandler.removeCallbacksAndMessages(null);
        printer = null;
        printUtil = null;
    }

    /**
     * Android throws if the same receiver is unregistered twice, so this should run once per
     * registration. destroyInstance already calls it.
     */
    public void unregisterReceiver() {
        if (searchDevices != null) {
            mContext.unregisterReceiver(searchDevices);
        }
    }

    public boolean isBleOpen() {
        return printer.IsOpen();
    }

    /**
     * Either way the result comes back through the callback. When the printer is already open,
     * DEVICE_OPEN is queued at once; otherwise the state is checked 2000 ms after open and
     * DEVICE_OPEN or DEVICE_CLOSE is queued.
     */
    public void openBle() {
        if (!printer.IsOpen()) {
            printer.open(mContext);
            mhandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (printer.IsOpen()) {
                        mhandler.sendEmptyMessage(DEVICE_OPEN);
                    } else {
                        mhandler.sendEmptyMessage(DEVICE_CLOSE);
                    }
                }
            }, 2000);
        } else {
            mhandler.sendEmptyMessage(DEVICE_OPEN);
        }
    }

    public void scan() {
        printer.scan();
    }

    public void stopScan() {
        printer.stopScan();
    }

    /**
     * The device is remembered before connecting, so getDevice works during the attempt. The
     * outcome arrives later as state messages, and failure or loss clears the device again.
     */
    public void connectDevice(BluetoothDevice device) {
        this.device = device;
        printer.connect(device.getAddress());
    }

    public void disConnectDevice() {
        printer.disconnect();
    }

    /**
     * Writes a fixed test line, with an empty write before and after it.
     */
    public void printText() {
        send(new byte[]{});
        printer.printText("123456789\n");
        send(new byte[]{});
    }

    private void send(byte[] bytes) {
        printer.write(bytes);
    }

    /**
     * Draws the source at full size through a zero-saturation color matrix into a new RGB_565
     * bitmap of the same size; the source is left unchanged.
     */
    public static Bitmap toGrayscale(Bitmap bmpOriginal) {
        int width, height;
        height = bmpOriginal.getHeight();
        width = bmpOriginal.getWidth();
        Bitmap grayScale = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas c = new Canvas(grayScale);
        Paint paint = new Paint();
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0);
        ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
        paint.setColorFilter(f);
        c.drawBitmap(bmpOriginal, 0, 0, paint);
        return grayScale;
    }

    /**
     * Output starts with the three bytes 0x1B 0x33 0x00. Then comes one block per band of 24 rows:
     * five header bytes ending with the width as low and high byte, three bytes per column, and
     * 0x0A.
     */
    public static byte[] draw2PxPoint(Bitmap bmp) {
        int tmp = 0;
        int width = bmp.getWidth();
        // Each band needs width*3+6 bytes, and (height+23)/24 rounds the band count up; the extra
        // 1000 bytes cover the three leading bytes. For a 384x50 bitmap that is 3*(1152+6)+1000 =
        // 4474 bytes. The returned array is the whole buffer, so bytes past the last band stay
        // zero.
        byte[] data = new byte[(bmp.getHeight() + 23) / 24 * (width * 3 + 6) + 1000];
        data[tmp++] = 0x1B;
        data[tmp++] = 0x33;
        data[tmp++] = 0x00;
        // Float division makes the loop also run a partial last band: height 50 gives 2.08, so f
        // takes 0, 1 and 2.
        float height = bmp.getHeight() / 24f;
        for (int f = 0; f < height; f++) {
            data[tmp++] = 0x1B;
            data[tmp++] = 0x2A;
            data[tmp++] = 33;
            // A width of 384 is sent as 128 and then 1.
            data[tmp++] = (byte) (width % 256);
            data[tmp++] = (byte) (width / 256);
            for (int x = 0; x < width; x++) {
                // Each column of a band is three bytes of eight rows each, top row first.
                for (int k = 0; k < 3; k++) {
                    for (int y = 0; y < 8; y++) {
                        // This computes data = 2*data + bit, shifting earlier rows left, so after
                        // eight steps the top row sits in the highest bit. Rows 1, 0, 1 followed
                        // by five 0s give 0b10100000 = 160, stored as -96 in the byte.
                        data[tmp] += (px2Byte(x, f * 24 + k * 8 + y, bmp) + data[tmp]);
                    }
                    tmp++;
                }
            }
            data[tmp++] = 0x0A;
        }
        return data;
    }

    /**
     * Returns 1 for a dark pixel and 0 for a light one. Coordinates past the bitmap, which occur
     * in the last band, count as light. Alpha is masked off, so a fully transparent black pixel
     * counts as dark.
     */
    public static byte px2Byte(int x, int y, Bitmap bit) {
        int pixel, b;
        if (x < bit.getWidth() && y < bit.getHeight()) {
            int col = bit.getPixel(x, y);
            b = RGB2Gray((col & 0x00ff0000) >> 16, (col & 0x0000ff00) >> 8,
                    (col & 0x000000ff));
            // The threshold is 0x80: for r=200, g=100 and b=0 the gray is 118, which is below 128,
            // so the dot is printed.
            if (b < 0x80)
                pixel = 1;
            else
                pixel = 0;
        } else {
            pixel = 0;
        }
        return (byte) pixel;
    }

    /**
     * Weighted sum of 0 to 255 channel values, truncated to int.
     */
    private static int RGB2Gray(int r, int g, int b) {
        return (int) (0.29900 * r + 0.58700 * g + 0.11400 * b);
    }

    public void clearDevice() {
        device = null;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public List<BluetoothDevice> getDeviceList() {
        return deviceList;
    }

    /**
     * Listener for printer and discovery events. All calls arrive on the main thread: onDeviceGet
     * from the broadcast receiver, and the others from mhandler.
     */
    public interface OpenDevicesCallback {

        void STATE_CONNECTING();

        void STATE_CONNECTED();

        void SUCCESS_CONNECT();

        void FAILED_CONNECT();

        void LOSE_CONNECT();

        void DEVICE_OPEN();

        void DEVICE_CLOSE();

        /**
         * 扫描到设备返回的结果
         * @param device
         */
        void onDeviceGet(BluetoothDevice device);
    }

    public void setCallback(OpenDevicesCallback callback) {
        this.callback = callback;
    }

    /**
     * Registered in the constructor for five actions, but only device found and bond state change
     * are acted on.
     */
    private BroadcastReceiver searchDevices = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Bundle b = intent.getExtras();
            Object[] lstName = b.keySet().toArray();
            // 显示所有收到的消息及其细节
            for (int i = 0; i < lstName.length; i++) {
                String keyName = lstName[i].toString();
                Log.e(keyName, String.valueOf(b.get(keyName)));
            }
            BluetoothDevice device;
            // 搜索发现设备时，取得设备的信息；注意，这里有可能重复搜索同一设备
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                device.getName();
                device.getAddress();
                // A device already in the list by address ends handling here, without a second
                // onDeviceGet.
                if (deviceList.size() != 0) {
                    for (int num = 0; num < deviceList.size(); num++) {
                        if (!TextUtils.isEmpty(deviceList.get(num).getAddress())) {
                            if (TextUtils.equals(deviceList.get(num).getAddress(), device.getAddress())) {
                                return;
                            }
                        }
                    }
                }
                // Bonded devices go to the front and unbonded ones to the end. A device that is
                // still bonding is not added, but it is still passed to onDeviceGet.
                if (device.getBondState() == BluetoothDevice.BOND_NONE) {
                    deviceList.add(device);
                } else if (device.getBondState() == BluetoothDevice.BOND_BONDED) {
                    deviceList.add(0, device);
                }
                if (callback != null) {
                    callback.onDeviceGet(device);
                }
            } else if (BluetoothDevice.ACTION_BOND_STATE_CHANGED
                    .equals(action)) {// 状态改变的广播
                BluetoothDevice device1 = intent
                        .getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                int bondState = device1.getBondState();
                // Bond changes are only logged; deviceList is not updated.
                switch (bondState) {
                    case BluetoothDevice.BOND_NONE:
                        Log.e("BlueToothTestActivity", "");
                        break;
                    case BluetoothDevice.BOND_BONDING:
                        // 正在配对
                        Log.e("BlueToothTestActivity", "");

                        break;
                    case BluetoothDevice.BOND_BONDED:
                        // 配对结束
                        Log.e("BlueToothTestActivity", "");
                        break;
                }

            }
        }
    };
}
