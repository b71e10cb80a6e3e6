/*
 * Finds out which targets the host reports as online, and lets the user continue to the update
 * screen only when exactly one is online. On start it asks for the target table. The reply builds
 * dataList, then triggers an online-list request, and online replies or single-target status
 * messages set flags on those entries. After every change refreshState rebuilds onLineList from
 * the flags, and the next button and onClick both rely on that list.
 */
package com.mirozo.app.cdbTarget.ota;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.mirozo.app.R;
import com.mirozo.app.base.MMBase.MMBaseImmersiveActivity;
import com.mirozo.app.ble.BaseBleConnector;
import com.mirozo.app.cdbTarget.bean.CdbBleMsg;
import com.mirozo.app.cdbTarget.bean.CdbScanResultBean;
import com.mirozo.app.cdbTarget.bean.CdbTargetBean;
import com.mirozo.app.cdbTarget.ble.CdbBleService;
import com.mirozo.app.cdbTarget.ble.ICdbBleService;
import com.mirozo.app.databinding.ActivityCdbTargetOtaCheckBinding;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.widget.CustomDialog.waitDialog.WaitDialogUtil;
import com.mirozo.app.widget.MyToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Deprecated
public class CdbTargetOtaCheckActivity extends MMBaseImmersiveActivity implements ICdbBleService, View.OnClickListener {

    private ActivityCdbTargetOtaCheckBinding binding;
    private CdbBleService bleService;
    /**
     * Raw bytes of the target table; each position's value is an address type.
     */
    private byte[] addressContainer;
    private List<CdbTargetBean> dataList = new ArrayList<>();
    /**
     * Derived from dataList by refreshState; it must be rebuilt after any flag change, because
     * onClick reads only this list.
     */
    private List<CdbTargetBean> onLineList = new ArrayList<>();
    private WaitDialogUtil waitDialogUtil;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, CdbTargetOtaCheckActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarDarkTheme(true);
        binding = ActivityCdbTargetOtaCheckBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        waitDialogUtil = new WaitDialogUtil(this);
        bleService = CdbBleService.getInstance(this);
        bleService.addICdbBleService(getClass().getName(), this);
        initView();
        // Starts the chain: the 0x1b reply builds the list and then requests online states.
        bleService.sendMsg(CdbBleMsg.GATEWAY_GET_TARGET_LIST);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bleService != null) {
            bleService.stopScanBle();
            bleService.removeICdbBleService(getClass().getName());
            if (bleService.isBleConnect()) {
                bleService.disConnectBle();
            }
        }
    }

    private void initView() {
        setImmersiveBar(binding.actionbarLayout);
        binding.actionbarBack.setOnClickListener(this);

        binding.next.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.actionbar_back) {
            finish();
        } else if (id == R.id.next) {
            // The count is checked again here even though refreshState hides the button unless
            // exactly one target is online.
            if (onLineList.size() == 0) {
                MyToast.showText(this, "未检测到靶机连接");
            } else if (onLineList.size() == 1) {
                // Passes the online entry's raw address, not the number shown in the state text,
                // with update type 2.
                CdbOtaActivity.startActivity(this, onLineList.get(0).address, CdbBleMsg.TARGET);
            } else {
                MyToast.showText(this, "检测到主机连接多个靶机，请打开要升级的靶机并关闭其余靶机");
            }
        }
    }

    @Override
    public void onGetBleMsg(byte[] msg) {
        int[] tempData = BaseBleConnector.byte2int(msg);
        if (tempData.length > 0) {
            // Only messages whose first value is 2 are handled; the status at index 3 picks the
            // kind of reply.
            if (tempData[0] == 2) {
                int status = tempData[3];
                // Single-target status change: address at index 4, online flag at index 5.
                // Addresses not in dataList are ignored, but the state is refreshed anyway.
                if (status == 1) {
                    int address = tempData[4];
                    int inOnline = tempData[5];
                    CdbTargetBean cdbTargetBean = null;
                    int index = getPositionByAddress(address);
                    if (index >= 0) {
                        cdbTargetBean = dataList.get(index);
                    }
                    if (cdbTargetBean != null) {
                        cdbTargetBean.setOnline(inOnline);
                    }
                    refreshState();
                } else if (tempData.length > 5&&status==0x1b) {
                    // Copied from the raw bytes, not from tempData, dropping the first five and
                    // the last byte. The length test uses tempData, which has the same length as
                    // msg only if byte2int keeps one value per byte.
                    addressContainer = Arrays.copyOfRange(msg, 5, msg.length - 1);
                    getListData();
                    bleService.sendMsgDelayBefore(CdbBleMsg.GATEWAY_GET_TARGET_ONLINE);
                } else if (status==0x1e){
                    if (tempData.length > 4) {
                        // The online addresses run from index 4 up to, but not including, the last
                        // value.
                        int[] addressContainer = Arrays.copyOfRange(tempData, 4, tempData.length - 1);
                        refreshOnline(addressContainer);
                        refreshState();
                        // Cancels the wait dialog's timer only after an online list arrives.
                        waitDialogUtil.cancelTimer();
                    }
                }
            }
        }
    }

    private void getListData() {
        if (addressContainer == null || addressContainer.length <= 0) {
            return;
        }
        // Rebuilding clears all online flags, so the online list must be requested again
        // afterwards, which onGetBleMsg does right after.
        dataList.clear();
        // entries of type 2 are targets; their address is the index plus 2
        for (int i = 0; i < addressContainer.length; i++) {
            if (addressContainer[i] == 2) {
                CdbTargetBean targetBean = new CdbTargetBean();
                targetBean.addressType = addressContainer[i];
                // For example, table values 1, 2, 0, 2 give targets with addresses 3 and 5.
                targetBean.address = i + 2;
                dataList.add(targetBean);
            }
        }
        MyUtil.DLog("esghrth", "dataList:" + dataList.size());
    }

    private void refreshOnline(int[] addressContainer) {
        if (addressContainer != null) {
            // Only sets flags to online and never clears them, so targets missing from a later
            // list stay marked online.
            for (int i = 0; i < addressContainer.length; i++) {
                CdbTargetBean cdbTargetBean = null;
                int index = getPositionByAddress(addressContainer[i]);
                if (index >= 0) {
                    cdbTargetBean = dataList.get(index);
                }
                if (cdbTargetBean != null) {
                    cdbTargetBean.setOnline(1);
                }
            }
        }
    }

    /**
     * Linear search returning the first match, or -1 when no entry has that address.
     */
    private int getPositionByAddress(int address) {
        for (int i = 0; i < dataList.size(); i++) {
            CdbTargetBean cdbTargetBean = dataList.get(i);
            if (cdbTargetBean.address == address) {
                return i;
            }
        }
        return -1;
    }


    private void refreshState() {
        onLineList.clear();
        for (CdbTargetBean targetBean : dataList) {
            if (targetBean.online) {
                onLineList.add(targetBean);
            }
        }
        if (onLineList.size() == 0) {
            binding.state.setText("未检测到靶机连接");
            binding.next.setVisibility(View.GONE);
        } else if (onLineList.size() == 1) {
            // The shown number is the address minus 1; for example, address 3 is shown as target
            // 2.
            int address = onLineList.get(0).address - 1;
            binding.state.setText("当前连接" + address + "号靶机");
            binding.next.setVisibility(View.VISIBLE);
        } else {
            binding.state.setText("检测到主机连接多个靶机，请打开要升级的靶机并关闭其余靶机");
            binding.next.setVisibility(View.GONE);
        }
    }

    @Override
    public void bleScanResult(CdbScanResultBean resultBean) {

    }

    @Override
    public void bleReconnectStart() {

    }

    @Override
    public void bleConnectResult(BluetoothDevice device) {

    }

    @Override
    public void bleInitResult(int result) {

    }

    @Override
    public void bleDisConnect() {

    }
}
