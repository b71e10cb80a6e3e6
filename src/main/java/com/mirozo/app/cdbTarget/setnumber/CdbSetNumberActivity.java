/*
 * Lets the user set a number on the connected Bluetooth LE device through the shared CdbBleService
 * instance. onCreate registers this activity as a listener keyed by its class name and shows the
 * device name and the number taken from it. It then asks for the version code, and replies arrive
 * in onGetBleMsg. There, a version below 1.1.2 forces the screen closed, and a confirmation reply
 * shows a success dialog. The button checks that the entered number lies in 1..100 and sends
 * CdbBleMsg.setGatewayNumber. onDestroy unregisters the listener and disconnects, so leaving this
 * screen ends the link.
 */
package com.mirozo.app.cdbTarget.setnumber;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.mirozo.app.R;
import com.mirozo.app.base.MMBase.MMBaseImmersiveActivity;
import com.mirozo.app.cdbTarget.bean.CdbBleMsg;
import com.mirozo.app.cdbTarget.bean.CdbScanResultBean;
import com.mirozo.app.cdbTarget.ble.CdbBleService;
import com.mirozo.app.cdbTarget.ble.ICdbBleService;
import com.mirozo.app.databinding.ActivityCdbSetNumberBinding;
import com.mirozo.app.widget.MyToast;

public class CdbSetNumberActivity extends MMBaseImmersiveActivity implements ICdbBleService, View.OnClickListener {

    private ActivityCdbSetNumberBinding binding;
    private CdbBleService bleService;
    private int setNumberType = CdbBleMsg.GATEWAY;

    /**
     * The type travels under the SET_NUMBER_TYPE extra; onCreate reads it with a default of 1.
     */
    public static void startActivity(Context context, int type) {
        Intent starter = new Intent(context, CdbSetNumberActivity.class);
        starter.putExtra("SET_NUMBER_TYPE", type);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarDarkTheme(true);
        binding = ActivityCdbSetNumberBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // This must run before initView, which picks the title from setNumberType.
        setNumberType = getIntent().getIntExtra("SET_NUMBER_TYPE", CdbBleMsg.GATEWAY);
        initView();
        bleService = CdbBleService.getInstance(this);
        // The same class-name key is used by removeICdbBleService in onDestroy.
        bleService.addICdbBleService(getClass().getName(), this);
        String name = bleService.getBluetoothDevice().getName();

        binding.deviceName.setText("主机名：" + name);
        // The number is the third '-'-separated part of the name: "A-B-7" shows "7". A name with
        // fewer than three parts shows the "not set" text.
        String[] strs = name.split("\\-");
        if(strs.length < 3){
            binding.number.setText("编号：未设置");
        }
        else {
            binding.number.setText("编号："+strs[2]);
        }
        // The reply is handled in onGetBleMsg under the 0xB3 branch.
        bleService.obtainVersionCode();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // bleService is null only if onCreate ended before getInstance.
        if(bleService != null){
            bleService.removeICdbBleService(getClass().getName());
            if(bleService.isBleConnect()){
                bleService.disConnectBle();
            }
        }
    }

    private void initView(){
        setImmersiveBar(binding.actionbarLayout);
        binding.actionbarBack.setOnClickListener(this);
        binding.setNumber.setOnClickListener(this);
        if(setNumberType == CdbBleMsg.GATEWAY){
            binding.actionbarTitle.setText("更改主机编号");
        }
        else if(setNumberType == CdbBleMsg.TARGET){
            binding.actionbarTitle.setText("更改靶机编号");
        }
        else if(setNumberType == CdbBleMsg.GRENADE){
            binding.actionbarTitle.setText("更改手雷编号");
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.actionbar_back){
            finish();
        } else if(id == R.id.set_number){
            String numStr = binding.numberEdit.getText().toString();
            if(TextUtils.isEmpty(numStr)){
                MyToast.showText(this, "编号不能为空");
                return;
            }
            int num = 0;
            try {
                // Non-numeric text, or a value beyond int range, throws here and returns with no
                // toast.
                num = Integer.valueOf(numStr);
            }
            catch (NumberFormatException exception){
                return;
            }

            // Accepted numbers are 1 to 100 inclusive.
            if(num > 100){
                MyToast.showText(this, "编号不能大于100");
                return;
            }
            else if(num < 1){
                MyToast.showText(this, "编号需大于0");
                return;
            }
            // The result is not checked here; success is reported later through onGetBleMsg.
            bleService.sendMsgDelayBefore(CdbBleMsg.setGatewayNumber(num));
        }
    }

    @Override
    public void bleDisConnect() {

    }

    @Override
    public void bleConnectResult(BluetoothDevice bleDevice) {

    }

    @Override
    public void bleScanResult(CdbScanResultBean resultBean) {

    }

    @Override
    public void bleInitResult(int code) {

    }

    @Override
    public void bleReconnectStart() {

    }

    @Override
    public void onGetBleMsg(byte[] bytes) {
        // Messages of four or fewer values are dropped, so indexes 0 to 3 below always exist.
        int protocolByte[] = bleService.byte2int(bytes);
        if(protocolByte == null || protocolByte.length <= 4){
            return;
        }
        if(protocolByte[0] == 0xB3){
            int[] versionCode = bleService.getVersionCode();
            // The three version parts are combined two decimal places apart: 1,1,2 gives 10102 and
            // passes, while 1,1,1 gives 10101 and shows the dialog.
            int code = versionCode[0] * 10000 + versionCode[1] * 100 + versionCode[2];
            if(code < 10102){
                AlertDialog.Builder tipBuilder = new AlertDialog.Builder(this);
                tipBuilder.setMessage("主机版本过低，请更新至最新版本再使用");
                tipBuilder.setTitle("提示");
                // Swallowing the search key together with setCancelable(false) leaves the button
                // as the only way out, and the button finishes the activity.
                tipBuilder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        if(keyCode == KeyEvent.KEYCODE_SEARCH){
                            return true;
                        }
                        return false;
                    }
                });
                tipBuilder.setCancelable(false);
                tipBuilder.setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }).show();
            }
        }
        else if(protocolByte[1] == 0x01 && protocolByte[3] == 250){
            AlertDialog.Builder tipBuilder = new AlertDialog.Builder(this);
            tipBuilder.setMessage("编号已设置成功");
            tipBuilder.setTitle("提示");
            tipBuilder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if(keyCode == KeyEvent.KEYCODE_SEARCH){
                        return true;
                    }
                    return false;
                }
            });
            tipBuilder.setCancelable(false);
            tipBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            }).show();
        }
    }
}
