/*
 * Callbacks RBleService sends to the ammunition box screen: connection state, the box settings
 * read back (command 59) and the settings echoed after a write (command 58).
 */
package com.mirozo.app.referee.me.tool.ammunition;

import android.bluetooth.BluetoothDevice;

public interface IModifyAmmunitionBoxActivity {

    void bleConnectResult(BluetoothDevice device);

    void bleDisConnect();

    void getAmmunitionBox(int isEnable, int gunType, int gunCount, int gunVoice, int launchVoice,
                          int autoAmmunitionSet, int laserPowerSet, int provideBoxSet, int boxBulletSet,
                          int lockBulletSet, int ammunitionBoxBulletCount, int gunBulletCount);

    void setAmmunitionBoxSuccess(int isEnable, int gunType, int gunCount, int gunVoice, int launchVoice,
                                 int autoAmmunitionSet, int laserPowerSet, int provideBoxSet, int boxBulletSet,
                                 int lockBulletSet, int ammunitionBoxBulletCount, int gunBulletCount);
}
