// Stand-in for the printer SDK's PrinterClass: the Bluetooth receipt printer as the app drives it.
package com.helper.printer;

import android.content.Context;

public interface PrinterClass {
    boolean open(Context context);

    boolean IsOpen();

    boolean scan();

    void stopScan();

    boolean connect(String address);

    void disconnect();

    int getState();

    boolean printText(String text);

    boolean write(byte[] data);
}
