/*
 * Lists nearby Bluetooth devices found by the shared RBleService, asks before connecting to one,
 * and opens ModifyAmmunitionBoxActivity once the connection is reported. It registers itself as
 * the service's connect listener and gets init, scan, connect and disconnect events through
 * IBleConnectActivity. The recycler shows the service's own device list, so service changes appear
 * after a notify. Bluetooth setup starts only once location permission is held. Buttons refresh
 * the scan, restart Bluetooth, or hand off to a QR-code or NFC screen.
 */
package com.mirozo.app.referee.me.tool;

import android.Manifest;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirozo.app.R;
import com.mirozo.app.base.BaseActivity;
import com.mirozo.app.ble.BleScanCompat;
import com.mirozo.app.referee.me.tool.ammunition.ModifyAmmunitionBoxActivity;
import com.mirozo.app.utils.ActivityStartUtil;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.PermissionsUtil;
import com.mirozo.app.utils.ValueBean;
import com.mirozo.app.widget.CustomDialog.CustomDialog;
import com.mirozo.app.widget.CustomDialog.waitDialog.WaitDialogUtil;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.QRcode.ScanRefereeBleQRcodeActivity;
import com.mirozo.app.widget.nfc.NfcRefereeBleActivity;
import com.mirozo.app.widget.recycleviewTool.deciration.VerticalItemDecoration;

import java.util.List;

public class RefereeBleConnectActivity extends BaseActivity implements IBleConnectActivity, BaseQuickAdapter.OnItemClickListener, View.OnClickListener {

    private ImageView actionbarBack;
    private TextView actionbarTitle;
    private ImageView actionbarRight;
    private RecyclerView recyclerView;
    private RecyclerAdapter recyclerAdapter;
    private Button scanBtn;
    private PermissionsUtil permissionsUtil;
    private WaitDialogUtil waitDialogUtil;
    private Button rebootBle;

    private RBleService rBleService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_no_refresh);
        // Uses the application context because the service is a singleton that keeps the first
        // context it receives and outlives this screen.
        rBleService = RBleService.getInstance(getApplicationContext());
        rBleService.setIBleConnectActivity(this);
        waitDialogUtil=new WaitDialogUtil(this);
        // Views and the adapter must exist before initBle below, because initBle calls
        // bleInitResult straight back and that uses recyclerAdapter.
        initView();
        initRecyclerView();
        permissionsUtil = new PermissionsUtil();
        // If permission is already held, the saved address, old list and any connection are
        // cleared before setup, so reConnectBle has no earlier address to use. Otherwise setup
        // continues in onRequestPermissionsResult.
        if (permissionsUtil.requestAllPermission(this, ValueBean.GET_BLUETOOTH_PERMISSION_REQUEST, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            rBleService.setBleAddressBySave(null);
            rBleService.clearDataList();
            rBleService.disConnectBle();
            rBleService.initBle();
        }
    }

    private void showNeedPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("需开启相应权限");
        builder.setTitle("提示");
        // Consumes the search key so it cannot get past this non-cancelable dialog; the only way
        // out is OK, which requests the permission again.
        builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return keyCode == KeyEvent.KEYCODE_SEARCH;
            }
        });
        builder.setCancelable(false);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                permissionsUtil.requestPermission(RefereeBleConnectActivity.this, ValueBean.GET_BLUETOOTH_PERMISSION_REQUEST, Manifest.permission.ACCESS_COARSE_LOCATION);
            }
        }).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Nothing runs below Android M. Only grantResults[0] is checked, which fits the single
        // permission requested with code 1002. A grant re-initialises Bluetooth; a denial shows
        // the dialog, which asks again, so this repeats until the permission is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            switch (requestCode) {
                case ValueBean.GET_BLUETOOTH_PERMISSION_REQUEST:
                    for (String permission : permissions) {
                        if (TextUtils.equals(permission, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                                rBleService.clearDataList();
                                rBleService.disConnectBle();
                                rBleService.initBle();
                            } else {
                                showNeedPermissionDialog();
                            }
                        }
                    }
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Stops scanning and unregisters before destruction, so the singleton no longer calls back
        // into a dead activity.
        rBleService.stopScanBle();
        rBleService.setIBleConnectActivity(null);
        super.onDestroy();
    }

    private void initView() {
        actionbarBack = findViewById(R.id.actionbar_back);
        actionbarTitle = findViewById(R.id.actionbar_title);
        actionbarRight = findViewById(R.id.actionbar_right);
        scanBtn = findViewById(R.id.scan_btn);
        rebootBle = findViewById(R.id.reboot_ble);

        actionbarRight.setImageDrawable(getResources().getDrawable(R.mipmap.ic_action_refresh));

        actionbarBack.setVisibility(View.VISIBLE);
        actionbarRight.setVisibility(View.VISIBLE);
        scanBtn.setVisibility(View.VISIBLE);
        rebootBle.setVisibility(View.VISIBLE);

        actionbarBack.setOnClickListener(this);
        actionbarRight.setOnClickListener(this);
        rebootBle.setOnClickListener(this);
        scanBtn.setOnClickListener(this);

        actionbarTitle.setText("搜索蓝牙");
    }

    public void initRecyclerView() {
        recyclerView = findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new VerticalItemDecoration(MyUtil.dip2px(this, 1.0f), resource.getColor(R.color.transparent), 0, false));
        // The adapter wraps the service's live list rather than a copy, so devices the service
        // adds show up after notifyDataSetChanged.
        recyclerAdapter = new RecyclerAdapter(rBleService.getDataList());
        recyclerAdapter.setOnItemClickListener(this);

        recyclerView.setAdapter(recyclerAdapter);
    }

    @Override
    public void bleInitResult(int resultNo) {
        // Every code is shown as a toast. Code 0 starts scanning. Code -3 opens the system
        // enable-Bluetooth request with code 2002, which onActivityResult handles. Any other code
        // shows its error text as the empty view.
        MyToast.showLongText(this, BleScanCompat.getError(resultNo));
        if (resultNo == 0) {
            rBleService.scanBle();
            recyclerAdapter.setEmptyView(MyUtil.getEmptyView(this, R.string.search_ble_warn, R.mipmap.empty_img));
        } else if (resultNo == -3) {
            startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), ValueBean.BLUETOOTH_RESULT);
            recyclerAdapter.setEmptyView(MyUtil.getEmptyView(this, R.string.search_ble_warn1, R.mipmap.empty_img));
        } else {
            recyclerAdapter.setEmptyView(MyUtil.getEmptyView(this, BleScanCompat.getError(resultNo), R.mipmap.empty_img, R.color.white));
        }
    }

    @Override
    public void bleConnectResult(BluetoothDevice device) {
        // Stops the connect-timeout dialog before leaving; finish then leads to onDestroy, which
        // unregisters this listener.
        waitDialogUtil.cancelTimer();
        connectV2Success();
    }

    private void connectV2Success(){
        ActivityStartUtil.startActivity(this, ModifyAmmunitionBoxActivity.class);
        finish();
    }

    @Override
    public void bleDisConnect() {
        // Clears the shared list in place and scans again, so the screen refills from fresh
        // results instead of showing devices from before the drop.
        rBleService.getDataList().clear();
        recyclerAdapter.setNewData(rBleService.getDataList());
        rBleService.scanBle();
        waitDialogUtil.cancelTimer();
        MyToast.showText(this, "连接已断开");
    }

    @Override
    public void bleScanResult(BluetoothDevice device) {
        // The service has already added the device to the shared list, so only a redraw is needed.
        recyclerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
        CustomDialog dialog = new CustomDialog(this, R.style.dialog);
        dialog.setTitle("连接战甲")
                .setContent("是否连接" + rBleService.getDataList().get(position).getName())
                .setPositiveButton("确定", new CustomDialog.OnPositiveListener() {
                    @Override
                    public void onPositiveClick(Dialog dlg) {
                        // Scanning stops before the connect. The wait dialog ends after 8 in
                        // WaitDialogUtil's units with a retry toast, and bleConnectResult cancels
                        // it on success.
                        rBleService.stopScanBle();
                        waitDialogUtil.showDialogWithTime("正在连接蓝牙...", 8, new WaitDialogUtil.TimerFinishCallBack() {
                            @Override public void onFinish() {
                                MyToast.showText(RefereeBleConnectActivity.this, "蓝牙连接超时，请重试");
                            }
                        });
                        // position was captured at tap time. A refresh, Bluetooth restart or
                        // disconnect can clear the shared list while this dialog is open, so a
                        // stale index is caught here and the timer cancelled.
                        try {
                            rBleService.connectBle(rBleService.getDataList().get(position));
                        }catch (IndexOutOfBoundsException e){
                            MyToast.showText(RefereeBleConnectActivity.this, "请重试");
                            waitDialogUtil.cancelTimer();
                        }
                        dlg.cancel();
                    }
                }).setNegativeButton("取消", new CustomDialog.OnNegativeListener() {
            public void onNegativeClick(Dialog dlg) {

            }
        }).show();
        dialog.setCancelOutside(true);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.actionbar_back) {
            finish();
        } else if (id == R.id.reboot_ble) {
            CustomDialog dialog = new CustomDialog(this, R.style.dialog);
            dialog.setTitle("重启蓝牙")
                    .setContent("是否重启？")
                    .setPositiveButton("确定", new CustomDialog.OnPositiveListener() {
                        @Override
                        public void onPositiveClick(Dialog dlg) {
                            waitDialogUtil.showProgressDialog("重启蓝牙中...");
                            // Closes the scanner, then after 2000 ms on the main thread empties
                            // the list and re-initialises, which reports back through
                            // bleInitResult again.
                            rBleService.closeBle();
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    waitDialogUtil.cancelDialog();
                                    rBleService.clearDataList();
                                    recyclerAdapter.notifyDataSetChanged();
                                    rBleService.initBle();
                                }
                            }, 2000);
                            dlg.cancel();
                        }
                    }).setNegativeButton("取消", new CustomDialog.OnNegativeListener() {
                public void onNegativeClick(Dialog dlg) {

                }
            }).show();
            dialog.setCancelOutside(true);
        } else if (id == R.id.actionbar_right) {
            // isBleEnabled is false both when the scanner was never created and when Bluetooth is
            // off, so either case goes through initBle and its result handling instead of
            // scanning.
            rBleService.clearDataList();
            recyclerAdapter.notifyDataSetChanged();
            if (rBleService.isBleEnabled()) {
                rBleService.scanBle();
            } else {
                rBleService.initBle();
            }
        } else if (id == R.id.scan_btn) {
            // With no NFC hardware, or NFC switched off, the QR-code screen opens; otherwise the
            // NFC screen opens.
            NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(this);
            if (null == nfcAdapter || !nfcAdapter.isEnabled()) {
                ActivityStartUtil.startActivity(this, ScanRefereeBleQRcodeActivity.class);
            } else {
                ActivityStartUtil.startActivity(this, NfcRefereeBleActivity.class);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the reply to the enable request started in bleInitResult. Only RESULT_OK
        // re-initialises; a refusal leaves the list empty with its warning view.
        if (requestCode == ValueBean.BLUETOOTH_RESULT) {
            if (resultCode == RESULT_OK) {
                rBleService.clearDataList();
                recyclerAdapter.notifyDataSetChanged();
                rBleService.initBle();
            }
        }
    }

    /**
     * Draws each device's name and address with a fixed icon; its items are the service's live
     * list, changed only by the service and the refresh handlers.
     */
    private class RecyclerAdapter extends BaseQuickAdapter<BluetoothDevice, BaseViewHolder> {
        public RecyclerAdapter(List<BluetoothDevice> data) {
            super(R.layout.item_bluetooth, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, BluetoothDevice item) {
            helper.setText(R.id.ble_name, item.getName());
            helper.setText(R.id.mac_address, item.getAddress());
            helper.setImageResource(R.id.ble_img, R.mipmap.ble_ammunition);
        }
    }
}
