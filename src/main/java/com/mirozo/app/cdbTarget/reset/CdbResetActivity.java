/*
 * Screen that sends a reset command over Bluetooth to one device address and waits for the device
 * to confirm it. startActivity packs the address and a reset type into the intent. onCreate reads
 * them back, sets the title from the type and registers this screen with the shared CdbBleService
 * as a message listener. Pressing reset sends the command and shows a blocking dialog whose button
 * closes the screen, while onGetBleMsg marks the button done when a 0xB0 reply arrives. onDestroy
 * unregisters the listener and drops any live connection.
 */
package com.mirozo.app.cdbTarget.reset;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.mirozo.app.R;
import com.mirozo.app.base.MMBase.MMBaseImmersiveActivity;
import com.mirozo.app.ble.BaseBleConnector;
import com.mirozo.app.cdbTarget.bean.CdbBleMsg;
import com.mirozo.app.cdbTarget.bean.CdbScanResultBean;
import com.mirozo.app.cdbTarget.ble.CdbBleService;
import com.mirozo.app.cdbTarget.ble.ICdbBleService;
import com.mirozo.app.databinding.ActivityCdbResetBinding;
import com.mirozo.app.widget.MyToast;

public class CdbResetActivity extends MMBaseImmersiveActivity implements ICdbBleService, View.OnClickListener {
    private ActivityCdbResetBinding binding;

    private CdbBleService bleService;

    /**
     * Chooses the title in initView: 1, 2 and 3 each map to their own title, and any other value
     * leaves the layout's own title in place.
     */
    private int resetType = CdbBleMsg.GATEWAY;
    /**
     * Device address passed to CdbBleMsg.reset; 0xffff is the fallback when the intent carries no
     * address.
     */
    private int address = 0xffff;

    public static void startActivity(Context context,int address, int resetType) {
        Intent intent = new Intent(context, CdbResetActivity.class);
        intent.putExtra("ADDRESS",address);
        intent.putExtra("RESET_TYPE",resetType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarDarkTheme(true);
        binding = ActivityCdbResetBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The defaults here match the field defaults, so an intent built without startActivity
        // behaves the same as before the read.
        resetType = getIntent().getIntExtra("RESET_TYPE", CdbBleMsg.GATEWAY);
        address = getIntent().getIntExtra("ADDRESS", 0xffff);

        initView();

        bleService = CdbBleService.getInstance(this);
        // The listener key is the class name, so removeICdbBleService in onDestroy must pass the
        // same key to unregister.
        bleService.addICdbBleService(this.getClass().getName(), this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bleService != null) {
            bleService.removeICdbBleService(this.getClass().getName());

            // Leaving this screen also ends the Bluetooth link, not just the listener
            // registration.
            if (bleService.isBleConnect()) {
                bleService.disConnectBle();
            }
        }
    }

    private void initView() {
        setImmersiveBar(binding.actionbarLayout);
        binding.actionbarBack.setOnClickListener(this);
        binding.reset.setOnClickListener(this);


        if (resetType == CdbBleMsg.GATEWAY) {
            binding.actionbarTitle.setText("主机复位");
        } else if (resetType == CdbBleMsg.TARGET) {
            binding.actionbarTitle.setText("靶机复位");
        } else if (resetType == CdbBleMsg.GRENADE) {
            binding.actionbarTitle.setText("手雷复位");
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.actionbar_back) {
            finish();
        } else if (id == R.id.reset) {
            //发送复位命令
            bleService.sendMsgDelayBefore(CdbBleMsg.reset(address));

            // The dialog appears right after sending, without waiting for the 0xB0 reply. Because
            // it is not cancelable, its button is the only way out, and that button always
            // finishes the screen.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("设备已复位，可重新配网使用。");

            builder.setTitle("提示");
            // Consumes the search key so it cannot act on the dialog; all other keys go on to
            // default handling.
            builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_SEARCH) {
                        return true;
                    } else {
                        return false;
                    }
                }
            });
            builder.setCancelable(false);
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            }).show();
        }
    }

    @Override
    public void bleInitResult(int i) {

    }

    @Override
    public void bleScanResult(CdbScanResultBean cdbScanResultBean) {

    }

    @Override
    public void bleReconnectStart() {

    }

    @Override
    public void bleConnectResult(BluetoothDevice bluetoothDevice) {

    }

    @Override
    public void bleDisConnect() {

    }

    @Override
    public void onGetBleMsg(byte[] bytes) {
        // Replies are converted with BaseBleConnector.byte2int and only the first value is
        // checked; an empty array is ignored.
        int[] data = BaseBleConnector.byte2int(bytes);

        if (data.length > 0) {
            int cmd = data[0];
            // A 0xB0 command means the reset succeeded. The button is made unclickable and
            // relabelled so it cannot resend, and a long toast confirms the result.
            if (cmd == 0xB0) {
                //复位成功
                binding.reset.setClickable(false);
                binding.reset.setText("复位成功");
                MyToast.showLongText(this, "复位成功");
            }
        }
    }
}
