/*
 * Scans for BLE modules, lists them, connects to one the user taps, and sends it configuration
 * commands. scanBle sets up BleScanCompat and starts scanning only when init returns 0. onLeScan
 * filters devices by name prefix and removes duplicates by name before adding them to dataList,
 * which the adapter shows. A tap connects through BleConnector, whose callbacks stop the scan and
 * record or clear bluetoothDevice. That field gates disconnect and rename. A name scanned from a
 * QR code arrives by EventBus and fills the edit box.
 */
package com.mirozo.app.referee.me.tool;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanResult;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirozo.app.R;
import com.mirozo.app.base.BaseActivity;
import com.mirozo.app.ble.BleConnector;
import com.mirozo.app.ble.BleScanCompat;
import com.mirozo.app.eventbus.fight.FightQRcode;
import com.mirozo.app.utils.ActivityStartUtil;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.QRcode.bean.BleQRcodeBean;
import com.mirozo.app.widget.recycleviewTool.deciration.VerticalItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 蓝牙模块配置界面
 */

public class ModifyBleActivity extends BaseActivity implements BleConnector.BleStateCallBack, BleScanCompat.ScanCallback, BaseQuickAdapter.OnItemClickListener, View.OnClickListener {
    //获取蓝牙版本命令
    public static final byte[] AAA = {0x02, 0x51, 0x00, 0x00, 0x18, 0x1a, 0x00, 0x00, 0x00, 0x03};

    private ImageView actionbarBack;
    private ImageView actionbarRight;
    private TextView bleName;
    private TextView bleMac;
    private Button disconnectBtn;
    private Button versionBtn;
    private EditText passwordEdit;
    private TextView surePassword;
    private TextView send;//配置蓝牙名称
    private RecyclerView recyclerView;

    /**
     * The same list object backs the adapter, so each change here must be followed by
     * notifyDataSetChanged.
     */
    private List<BluetoothDevice> dataList = new ArrayList<>();
    private RecyclerAdapter recyclerAdapter;

    private BleScanCompat bleScanCompat;//蓝牙扫描
    private BleConnector bleConnector;//蓝牙连接
    /**
     * Set on a connect callback or handler message 0, and cleared on disconnect or message 2. It
     * must be non-null before disconnect or rename.
     */
    private BluetoothDevice bluetoothDevice;

    /**
     * Runs on the main thread. what 0 expects a BluetoothDevice in obj and does what
     * bleConnectResult does, what 2 does what bleDisConnect does, and other codes are ignored.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    bluetoothDevice = (BluetoothDevice) msg.obj;
                    stopScanBle();
                    bleName.setText("蓝牙名：" + ((BluetoothDevice) msg.obj).getName());
                    bleMac.setText("MAC地址：" + ((BluetoothDevice) msg.obj).getAddress());
                    break;
                case 2:
                    bluetoothDevice = null;
                    bleName.setText("蓝牙名：已断开");
                    bleMac.setText("蓝牙地址：已断开");
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy. Events reach onGetEquipment on the main thread.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_modify_ble);
        initView();
        initRecyclerView();
        // scanBle sets the adapter's empty view, so initRecyclerView must run before it.
        scanBle();
    }

    private void initView() {
        actionbarBack = findViewById(R.id.actionbar_back);
        actionbarRight = findViewById(R.id.actionbar_right);
        bleName = findViewById(R.id.ble_name);
        bleMac = findViewById(R.id.ble_mac);
        disconnectBtn = findViewById(R.id.disconnect_btn);
        versionBtn = findViewById(R.id.version_btn);
        passwordEdit = findViewById(R.id.password_edit);
        surePassword = findViewById(R.id.sure_password);//修改蓝牙名称
        send = findViewById(R.id.send);//获取蓝牙名称
        recyclerView = findViewById(R.id.recycler_view);

        actionbarBack.setOnClickListener(this);
        actionbarRight.setOnClickListener(this);
        disconnectBtn.setOnClickListener(this);
        surePassword.setOnClickListener(this);
        versionBtn.setOnClickListener(this);
        send.setOnClickListener(this);
    }

    private void initRecyclerView() {
        //初始化列表
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // 1 dp transparent gap between rows.
        recyclerView.addItemDecoration(new VerticalItemDecoration(MyUtil.dip2px(this, 1.0F), resource.getColor(R.color.transparent), 0, false));
        recyclerAdapter = new RecyclerAdapter(dataList);
        recyclerAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(recyclerAdapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetEquipment(FightQRcode msg) {
        // Only QR results whose scanType is "ble_name" are used. Their data is cast to
        // BleQRcodeBean and the name is put in the edit box. Other results are ignored.
        if ("ble_name".equals(msg.baseQRcodeBean.scanType)) {
            BleQRcodeBean data = (BleQRcodeBean) msg.baseQRcodeBean.data;
            passwordEdit.setText(data.bleName);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        stopScanBle();
        if (bleConnector != null) {
            bleConnector.disconnect();
        }
    }

    @Override
    public void bleConnectResult(BluetoothDevice device) {
        // Once connected, discovery is no longer needed, so scanning stops.
        bluetoothDevice = device;
        stopScanBle();
        bleName.setText("蓝牙名：" + device.getName());
        bleMac.setText("MAC地址：" + device.getAddress());
    }

    @Override
    public void bleDisConnect() {
        bluetoothDevice = null;
        bleName.setText("蓝牙名：已断开");
        bleMac.setText("蓝牙地址：已断开");
    }

    @Override
    public void onGetBleMsg(byte[] data) {

    }

    /**
     * 扫描蓝牙
     */
    public void scanBle() {
        if (bleScanCompat == null) {
            bleScanCompat = new BleScanCompat();
        }
        // The init code decides everything. 0 starts scanning with one empty-view text, -3 shows
        // another text and does not scan, and any other code shows getError's text and does not
        // scan. The toast appears for every code, 0 included.
        int i = bleScanCompat.init(getApplicationContext());
        MyToast.showLongText(this, BleScanCompat.getError(i));
        if (i == 0) {
            recyclerAdapter.setEmptyView(MyUtil.getEmptyView(this, R.string.search_ble_warn, R.mipmap.empty_img));
        } else if (i == -3) {
            recyclerAdapter.setEmptyView(MyUtil.getEmptyView(this, R.string.search_ble_warn1, R.mipmap.empty_img));
        } else {
            recyclerAdapter.setEmptyView(MyUtil.getEmptyView(this, BleScanCompat.getError(i), R.mipmap.empty_img, R.color.white));
        }
        // Together these checks come down to i == 0.
        if (i != -3) {
            if (i == 0) {
                bleScanCompat.startLeScan(this);
            }
        }
    }

    /**
     * 停止扫描蓝牙
     */
    public void stopScanBle() {
        if (bleScanCompat != null) {
            bleScanCompat.stopLeScan();
        }
    }

    /**
     * 连接蓝牙
     */
    public void connectBle(BluetoothDevice bluetoothDevice) {
        // Created lazily on first use and reused for later connects, disconnects and sends.
        if (bleConnector == null) {
            bleConnector = new BleConnector(this);
        }
        bleConnector.connect(this, bluetoothDevice);
    }

    /**
     * 断开设备
     */
    public void disConnectBle() {
        if (bleConnector == null) {
            bleConnector = new BleConnector(this);
        }
        bleConnector.disconnect();
    }

    @Override
    public void onLeScan(BluetoothDevice device, ScanResult result) {
        // Devices are removed as duplicates by name, not address. If "R-01" is reported twice, the
        // second report finds the match, refreshes and returns. Devices with names that fail the
        // filter are skipped, but the list is still refreshed.
        if (isLegalBle(device.getName())) {
            if (dataList.size() != 0) {
                for (int i = 0; i < dataList.size(); i++) {
                    if (!TextUtils.isEmpty(dataList.get(i).getName())) {
                        if (dataList.get(i).getName().equals(device.getName())) {
                            recyclerAdapter.notifyDataSetChanged();
                            return;
                        }
                    }
                }
            }
            dataList.add(device);
        }
        recyclerAdapter.notifyDataSetChanged();
    }


    /**
     * A name is accepted only if it starts with "R-", "B-", "A-" or "T-". For example, "T-9"
     * passes, while "A" and "X-1" fail, and null or empty names fail first.
     */
    public static boolean isLegalBle(String bleName) {
        if (TextUtils.isEmpty(bleName)) {
            return false;
        }
        if (bleName.length() < 2) {
            return false;
        }
        if (bleName.startsWith("R-") || bleName.startsWith("B-") || bleName.startsWith("A-") || bleName.startsWith("T-")) {
            return true;
        }
        return false;
    }

    private class RecyclerAdapter extends BaseQuickAdapter<BluetoothDevice, BaseViewHolder> {

        public RecyclerAdapter(List<BluetoothDevice> data) {
            super(R.layout.item_bluetooth, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, BluetoothDevice item) {
            helper.setText(R.id.ble_name, item.getName());
            helper.setText(R.id.mac_address, item.getAddress());
            helper.setGone(R.id.ble_img, false);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only starts the connection. The outcome comes back through bleConnectResult or
        // bleDisConnect.
        connectBle(dataList.get(position));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_back:
                finish();
                break;
            case R.id.actionbar_right:
                // Clears old results, then runs init and scanning again through scanBle.
                dataList.clear();
                recyclerAdapter.notifyDataSetChanged();
                scanBle();
                break;
            case R.id.disconnect_btn:
                // Skipped when nothing is connected.
                if (bluetoothDevice != null) {
                    disConnectBle();
                }
                break;
            case R.id.sure_password:
                //修改蓝牙名称
                if (bluetoothDevice != null) {
                    if (!TextUtils.isEmpty(passwordEdit.getText().toString())) {
                        // Sends the prefix plus the typed name, so "R-05" is sent as "BTMC:R-05".
                        // It uses the connector that connectBle created.
                        bleConnector.sendMsg("BTMC:" + passwordEdit.getText().toString());
                    } else {
                        MyToast.showText(this, "蓝牙名不可修改为空");
                    }
                } else {
                    MyToast.showText(this, "蓝牙未连接");
                }
                break;
            case R.id.version_btn:
                //获取蓝牙版本
                if (bleConnector != null) {
                    // Checks only that a connector exists, not that a device is connected.
                    bleConnector.sendMsg(AAA);
                }
                break;
            case R.id.send:
                // Opens the QR scanner. Its result comes back as a FightQRcode event handled by
                // onGetEquipment.
                ActivityStartUtil.startScanQRcodeActivity(this, 0);
                break;
        }
    }
}
