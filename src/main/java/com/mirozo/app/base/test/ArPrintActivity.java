/*
 * Drives a Bluetooth printer test screen: once coarse location permission is granted it has the
 * shared PrintUtil instance open Bluetooth, scan for devices, connect to the row the user taps and
 * print text. PrintUtil owns both the device list and the connected device, and the adapter here
 * displays that same list. Progress comes back through the OpenDevicesCallback methods, which
 * update the device label and list visibility. The activity registers itself as that callback in
 * onCreate and removes itself in onDestroy.
 */
package com.mirozo.app.base.test;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirozo.app.R;
import com.mirozo.app.base.BaseActivity;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.PermissionsUtil;
import com.mirozo.app.utils.PrintUtil;
import com.mirozo.app.utils.ValueBean;
import com.mirozo.app.widget.recycleviewTool.deciration.VerticalItemDecoration;

import java.util.List;

public class ArPrintActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener,
        PrintUtil.OpenDevicesCallback {

    private ImageView actionbarBack;
    private TextView actionbarTitle;
    private LinearLayout deviceListLayout;
    private Button deviceListClose;
    private TextView deviceState;
    private TextView deviceName;
    private Button scan;
    private Button print;
    private PermissionsUtil permissionsUtil;
    private PrintUtil printUtil;
    private RecyclerView recyclerView;
    private RecyclerAdapter recyclerAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print);
        permissionsUtil = new PermissionsUtil();
        printUtil = PrintUtil.getInstance(getApplicationContext());
        printUtil.setCallback(this);
        // Order matters: printUtil must exist before initRecyclerView reads its device list, and
        // the views must be bound before requestPermissions may open Bluetooth, because callbacks
        // such as LOSE_CONNECT and SUCCESS_CONNECT write to deviceName and deviceListLayout.
        initView();
        initRecyclerView();
        requestPermissions();
    }

    @Override
    protected void onDestroy() {
        // The callback is cleared before destroyInstance so PrintUtil holds no reference to this
        // finishing activity.
        printUtil.setCallback(null);
        printUtil.destroyInstance();
        super.onDestroy();
    }

    private void initView() {
        actionbarBack = findViewById(R.id.actionbar_back);
        actionbarTitle = findViewById(R.id.actionbar_title);
        deviceListLayout = findViewById(R.id.device_list_layout);
        deviceListClose = findViewById(R.id.device_list_close);
        deviceListClose.setOnClickListener(this);
        deviceState = findViewById(R.id.device_state);
        deviceName = findViewById(R.id.device_name);
        scan = findViewById(R.id.scan);
        scan.setOnClickListener(this);
        print = findViewById(R.id.print);
        print.setOnClickListener(this);
    }


    public void initRecyclerView() {
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new VerticalItemDecoration(MyUtil.dip2px(this,1),
                resource.getColor(R.color.transparent), 0, false));
        // onItemClick indexes getDeviceList() with the adapter position, so the adapter must be
        // built from that same list for positions to match.
        recyclerAdapter = new RecyclerAdapter(printUtil.getDeviceList());
        recyclerAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(recyclerAdapter);
    }

    private void requestPermissions() {
        // With permission already held, any earlier device list and chosen device are cleared
        // before openBle. Otherwise the rationale dialog is shown and openBle waits for
        // onRequestPermissionsResult.
        if (permissionsUtil.checkPermissions(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            printUtil.clearDeviceList();
            printUtil.clearDevice();
            printUtil.openBle();
        } else {
            showNeedPermissionDialog();
        }
    }

    private void showNeedPermissionDialog() {
        // The positive button requests the permission with code 1002, the value
        // onRequestPermissionsResult checks. The negative button closes the screen.
        MyUtil.showPermissionDialog(this,
                "当前页面申请获取“获取位置信息权限”，用于扫描获取蓝牙设备，若不授权，可能会导致无法扫描到蓝牙设备，是否授权？",
                "授权",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        permissionsUtil.requestAllPermission(ArPrintActivity.this, ValueBean.GET_BLUETOOTH_PERMISSION_REQUEST,
                                Manifest.permission.ACCESS_COARSE_LOCATION);
                    }
                },
                "我不需要,退出使用",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // This branch runs only on API 23 and up. hasAllGranted starts true and only a
        // PERMISSION_DENIED entry clears it, so an empty grantResults array also opens Bluetooth.
        // Unlike requestPermissions, this path does not clear the device list first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (requestCode == ValueBean.GET_BLUETOOTH_PERMISSION_REQUEST) {
                boolean hasAllGranted = true;
                for (int grantResult : grantResults) {
                    if (grantResult == PackageManager.PERMISSION_DENIED) {
                        hasAllGranted = false;
                    }
                }
                if (hasAllGranted) {
                    printUtil.openBle();
                }
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The connect request is issued before scanning stops, using the tapped position as an
        // index into the shared list.
        printUtil.connectDevice(printUtil.getDeviceList().get(position));
        printUtil.stopScan();
    }

    @Override
    public void onClick(View v) {
        // Close hides the list, stops scanning and redraws it. Scan shows the list before
        // starting, so devices reported through onDeviceGet appear as they arrive. Print does
        // nothing until PrintUtil holds a device.
        switch (v.getId()) {
            case R.id.device_list_close:
                deviceListLayout.setVisibility(View.GONE);
                printUtil.stopScan();
                recyclerAdapter.notifyDataSetChanged();
                break;
            case R.id.scan:
                deviceListLayout.setVisibility(View.VISIBLE);
                printUtil.scan();
                break;
            case R.id.print:
                if (printUtil.getDevice() != null) {
                    printUtil.printText();
                }
                break;
        }
    }

    @Override
    public void DEVICE_OPEN() {

    }

    @Override
    public void DEVICE_CLOSE() {
        // A closed adapter is answered with the system prompt to turn Bluetooth on, sent with
        // request code 2002.
        startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), ValueBean.BLUETOOTH_RESULT);
    }

    @Override
    public void STATE_CONNECTING() {

    }

    @Override
    public void STATE_CONNECTED() {

    }

    @Override
    public void LOSE_CONNECT() {
        // Lost and failed connections both reset the label to the not-connected text.
        deviceName.setText("未连接");
    }

    @Override
    public void FAILED_CONNECT() {
        deviceName.setText("未连接");
    }

    @Override
    public void SUCCESS_CONNECT() {
        // The list is hidden and the label shows the name of the device PrintUtil now holds.
        deviceListLayout.setVisibility(View.GONE);
        deviceName.setText(printUtil.getDevice().getName());
    }

    @Override
    public void onDeviceGet(BluetoothDevice device) {
        // The device argument is not used here; the redraw re-reads the shared list.
        recyclerAdapter.notifyDataSetChanged();
    }

    /**
     * Binds one BluetoothDevice per item_bluetooth row: its name goes in ble_name and its hardware
     * address in mac_address.
     */
    private class RecyclerAdapter extends BaseQuickAdapter<BluetoothDevice, BaseViewHolder> {
        public RecyclerAdapter(List<BluetoothDevice> data) {
            super(R.layout.item_bluetooth, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, BluetoothDevice item) {
            helper.setText(R.id.ble_name, item.getName());
            helper.setText(R.id.mac_address, item.getAddress());
        }
    }
}
