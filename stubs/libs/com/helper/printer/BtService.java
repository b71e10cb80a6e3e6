// Device stand-in for the printer SDK's BtService: a Bluetooth printer that accepts the bytes written to it (kept in memory)
// and reports its state to the handler as MESSAGE_STATE_CHANGE (what 1, arg1: 2 connecting, 3 connected, 6 connected ok,
// 5 connect failed, 4 connection lost, 0 none) and each accepted write as what 3 (arg1 = length, obj = bytes).
package com.helper.printer;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Handler;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;

public class BtService implements PrinterClass {
    private static final int MESSAGE_STATE_CHANGE = 1, MESSAGE_WRITE = 3;
    private static final int STATE_NONE = 0, STATE_CONNECTING = 2, STATE_CONNECTED = 3, STATE_LOST = 4,
            STATE_FAILED = 5, STATE_SUCCESS = 6;
    private static final ByteArrayOutputStream paper = new ByteArrayOutputStream();

    private final Handler stateHandler;
    private final BluetoothAdapter adapter;
    private int state = STATE_NONE;

    public BtService(Context context, Handler stateHandler, Handler readHandler) {
        this.stateHandler = stateHandler;
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        adapter = manager == null ? null : manager.getAdapter();
    }

    /** Everything the printer has accepted so far. */
    public static synchronized byte[] printed() {
        return paper.toByteArray();
    }

    private void setState(int newState) {
        state = newState;
        stateHandler.obtainMessage(MESSAGE_STATE_CHANGE, newState, -1).sendToTarget();
    }

    @Override
    public boolean open(Context context) {
        return adapter != null && (adapter.isEnabled() || adapter.enable());
    }

    @Override
    public boolean IsOpen() {
        return adapter != null && adapter.isEnabled();
    }

    @Override
    public boolean scan() {
        return adapter != null && adapter.startDiscovery();
    }

    @Override
    public void stopScan() {
        if (adapter != null) adapter.cancelDiscovery();
    }

    @Override
    public boolean connect(String address) {
        // connect never opens a Bluetooth socket. It succeeds whenever the adapter is on and the
        // address is well formed, and it posts the connecting, connected and connected-ok states
        // one after another. A real printer link fails for a device it cannot reach.
        setState(STATE_CONNECTING);
        if (!IsOpen() || !BluetoothAdapter.checkBluetoothAddress(address)) {
            setState(STATE_FAILED);
            return false;
        }
        setState(STATE_CONNECTED);
        setState(STATE_SUCCESS);
        return true;
    }

    @Override
    public void disconnect() {
        if (state == STATE_CONNECTED || state == STATE_SUCCESS) setState(STATE_NONE);
        else state = STATE_NONE;
    }

    @Override
    public int getState() {
        return state;
    }

    @Override
    public boolean printText(String text) {
        return write(text.getBytes(Charset.forName("GBK")));
    }

    @Override
    public boolean write(byte[] data) {
        if (state != STATE_CONNECTED && state != STATE_SUCCESS) return false;
        synchronized (BtService.class) {
            paper.write(data, 0, data.length);
        }
        stateHandler.obtainMessage(MESSAGE_WRITE, data.length, -1, data).sendToTarget();
        return true;
    }
}
