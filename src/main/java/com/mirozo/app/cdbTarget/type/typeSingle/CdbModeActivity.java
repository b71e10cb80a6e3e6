/*
 * Shows the single-player mode picker: six fixed modes in a two-column grid, a row to replay the
 * last cached mode, and a host connection row. The activity registers with the shared
 * CdbBleService under its class name in onCreate and unregisters in onDestroy, so BLE callbacks
 * keep the connection row current and request the host version after each connect. Each onResume
 * reloads the last mode and target list from IsFirstUseUtil JSON. With the host connected, a
 * choice fills the singleton CdbPresenter and opens CdbActivity; without it, a dialog offers
 * CdbConnectActivity.
 */
package com.mirozo.app.cdbTarget.type.typeSingle;

import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mirozo.app.R;
import com.mirozo.app.base.MMBase.MMBaseImmersiveActivity;
import com.mirozo.app.cdbTarget.bean.CdbBleMsg;
import com.mirozo.app.cdbTarget.bean.CdbCacheModeBean;
import com.mirozo.app.cdbTarget.bean.CdbCacheTargetBean;
import com.mirozo.app.cdbTarget.bean.CdbDataBean;
import com.mirozo.app.cdbTarget.bean.CdbModeBean;
import com.mirozo.app.cdbTarget.bean.CdbScanResultBean;
import com.mirozo.app.cdbTarget.ble.CdbBleService;
import com.mirozo.app.cdbTarget.ble.ICdbBleService;
import com.mirozo.app.cdbTarget.connect.CdbConnectActivity;
import com.mirozo.app.cdbTarget.result.CdbResultListActivity;
import com.mirozo.app.cdbTarget.sound.SoundCdbImpl;
import com.mirozo.app.databinding.ActivityCdbModeBinding;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.sharepreference.IsFirstUseUtil;
import com.mirozo.app.widget.CustomDialog.CustomDialog;
import com.mirozo.app.widget.MyToast;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择模式
 */
public class CdbModeActivity extends MMBaseImmersiveActivity implements ICdbBleService, BaseQuickAdapter.OnItemClickListener, View.OnClickListener {
    private ActivityCdbModeBinding binding;
    private CdbBleService bleService;
    private Gson gson;
    /**
     * Set only when the cached JSON parses; initLocalData never sets it back to null, so a value
     * from an earlier resume stays.
     */
    private CdbCacheModeBean cacheModeBean;
    private IsFirstUseUtil isFirstUseUtil;
    private RecyclerAdapter adapter;
    /**
     * Replaced wholesale by the Gson result on resume and handed to the presenter when the last
     * mode is replayed.
     */
    private List<CdbCacheTargetBean> cacheTargetBeanList = new ArrayList<>();
    /**
     * Filled once in onCreate; it backs the adapter, and click positions index straight into it.
     */
    private List<CdbModeBean> modeList = new ArrayList<>();
    private SoundCdbImpl sound;
    /**
     * True only between onResume and onPause, so onGetBleMsg answers the host only while this
     * screen is in front.
     */
    private boolean isResume = false;

    public static void startActivity(Context context) {
        Intent i = new Intent(context, CdbModeActivity.class);
        context.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarDarkTheme(true);
        sound = SoundCdbImpl.getInstance(this);
        binding = ActivityCdbModeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        gson = new Gson();
        isFirstUseUtil = IsFirstUseUtil.getInstance(this);
        bleService = CdbBleService.getInstance(this);
        // The listener key is the class name, and onDestroy removes by the same key, so the two
        // calls must keep using the same string.
        bleService.addICdbBleService(getClass().getName(), CdbModeActivity.this);
        // modeList must be filled before initRecyclerView, because the adapter wraps this same
        // list.
        initModeList();
        initView();
        initRecyclerView();
        refreshBleState();
        // When there is no link yet, the connect screen opens at once, with 0 as its second
        // argument.
        if (!bleService.isBleConnect()) {
            CdbConnectActivity.startActivity(this, CdbConnectActivity.CONNECT_TO_PLAY);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResume = true;
        // Reloading on every resume lets the last-mode row show whatever a session in CdbActivity
        // cached before returning.
        initLocalData();
    }


    @Override
    protected void onPause() {
        super.onPause();
        isResume = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bleService != null) {
            bleService.removeICdbBleService(getClass().getName());
        }
    }

    private void playSound(int soundID) {
        if (this.sound != null) {
            this.sound.playSound(soundID);
        }
    }

    /**
     * On a parse failure the stored string is replaced with "", so later resumes skip it instead
     * of failing again.
     */
    private void initLocalData() {
        String cacheMode = isFirstUseUtil.getBCMode();
        MyUtil.DLog("QTYHDF", cacheMode);
        if (!TextUtils.isEmpty(cacheMode)) {
            try {
                cacheModeBean = gson.fromJson(cacheMode, CdbCacheModeBean.class);
            } catch (Exception e) {
                isFirstUseUtil.putBCMode("");
            }
        }
        String cacheTarget = isFirstUseUtil.getBCTargetList();
        MyUtil.DLog("QTYHDF", cacheTarget);
        if (!TextUtils.isEmpty(cacheTarget)) {
            try {
                // The anonymous TypeToken subclass keeps the generic type
                // List<CdbCacheTargetBean>, which Gson needs in order to build typed elements.
                Type listType = new TypeToken<List<CdbCacheTargetBean>>() {
                }.getType();
                cacheTargetBeanList = gson.fromJson(cacheTarget, listType);
            } catch (Exception e) {
                isFirstUseUtil.putBCTargetList("");
                MyUtil.DLog("QTYHDF", e.getMessage().toString());
            }
        }
        // The replay row is shown only when a cached mode exists, which is the only case its click
        // handler acts on.
        if (cacheModeBean != null) {
            binding.lastModeLayout.setVisibility(View.VISIBLE);
            binding.lastMode.setText("上次选择：" + cacheModeBean.targetTypeName);
        } else {
            binding.lastModeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Each mode pairs a display name with a type code from 50001 to 50006. The adapter picks the
     * image and icons from these same codes, and 50005 also triggers the host version check in
     * onItemClick.
     */
    private void initModeList() {
        CdbModeBean bean1 = new CdbModeBean();
        bean1.targetTypeName = "自由射击";
        bean1.targetType = 50001;
        modeList.add(bean1);

        CdbModeBean bean2 = new CdbModeBean();
        bean2.targetTypeName = "循环隐显";
        bean2.targetType = 50002;
        modeList.add(bean2);

        CdbModeBean bean3 = new CdbModeBean();
        bean3.targetTypeName = "随机隐显";
        bean3.targetType = 50003;
        modeList.add(bean3);

        CdbModeBean bean4 = new CdbModeBean();
        bean4.targetTypeName = "夜间射击";
        bean4.targetType = 50004;
        modeList.add(bean4);

        CdbModeBean bean5 = new CdbModeBean();
        bean5.targetTypeName = "手雷训练";
        bean5.targetType = 50005;
        modeList.add(bean5);

        CdbModeBean bean6 = new CdbModeBean();
        bean6.targetTypeName = "反劫持";
        bean6.targetType = 50006;
        modeList.add(bean6);
    }

    private void initView() {
        setImmersiveBar(binding.actionbarLayout);
        binding.actionbarBack.setOnClickListener(this);
        binding.lastModeLayout.setOnClickListener(this);
        binding.bleGatewayLayout.setOnClickListener(this);
        binding.actionbarRight.setOnClickListener(this);
        binding.actionbarRight.setVisibility(View.VISIBLE);
        binding.actionbarTitle.setText("单人模式");
    }

    private void initRecyclerView() {
        /**
         * 创建布局管理
         */
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        // With two columns, the six modes fill three rows.
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new RecyclerAdapter(modeList);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(CdbModeActivity.this);
    }

    private void refreshBleState() {
        // getBluetoothDevice is reached only on the connected branch of the ternary.
        binding.gatewayName.setText(bleService.isBleConnect() ? bleService.getBluetoothDevice().getName() : "点击连接主机");
        binding.bleState.setText(bleService.isBleConnect() ? "已连接" : "未连接");
        // ARGB colours: opaque black when connected, opaque red when not.
        binding.bleState.setTextColor(bleService.isBleConnect() ? 0xFF000000 : 0xFFFF0000);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.actionbar_back) {
            finish();
        } else if (id == R.id.actionbar_right) {
            CdbResultListActivity.startActivity(this);
        } else if (id == R.id.last_mode_layout) {
            playSound(R.raw.sound_click);
            // The replay row needs a live link just as a grid pick does, and it shows the same
            // connect dialog.
            if (!bleService.isBleConnect()) {
                CustomDialog dialog = new CustomDialog(this, R.style.dialog);
                dialog.setTitle("主机未连接")
                        .setContent("需连接主机后才能选择模式")
                        .setPositiveButton("去连接", new CustomDialog.OnPositiveListener() {
                            @Override
                            public void onPositiveClick(Dialog dialog) {
                                CdbConnectActivity.startActivity(CdbModeActivity.this, CdbConnectActivity.CONNECT_TO_PLAY);
                                dialog.cancel();
                            }
                        })
                        .setNegativeButton("取消", new CustomDialog.OnNegativeListener() {
                            @Override
                            public void onNegativeClick(Dialog dialog) {
                                dialog.cancel();
                            }
                        })
                        .show();
                // This is set after show(); with false, the dialog can only be closed through its
                // buttons, whereas the reconnect dialog below uses true.
                dialog.setCancelOutside(false);
            } else {
                // The replay takes its default limits from CdbDataBean by the cached type, while
                // the actual time, count and training flag, plus the target list, come from the
                // cache. If nothing is cached, the click does nothing.
                if (cacheModeBean != null) {
                    CdbPresenter cdbPresenter = CdbPresenter.getInstance(this);
                    cdbPresenter.setTargetType(cacheModeBean.targetType);
                    cdbPresenter.setTargetTypeName(cacheModeBean.targetTypeName);
                    cdbPresenter.setMaxDefaultCount(CdbDataBean.getDefaultMaxCount(cacheModeBean.targetType));
                    cdbPresenter.setMaxDefaultTime(CdbDataBean.getDefaultMaxTime(cacheModeBean.targetType));
                    cdbPresenter.setMaxTime(cacheModeBean.maxTime);
                    cdbPresenter.setMaxCount(cacheModeBean.targetTimes);
                    cdbPresenter.setTrain(cacheModeBean.isTrain);
                    cdbPresenter.setDataListByCache(cacheTargetBeanList);
                    cdbPresenter.setPhoneShootVoiceType(isFirstUseUtil.getBCShootVoiceType());
                    CdbActivity.startActivity(this);
                }
            }
        } else if (id == R.id.ble_gateway_layout) {
            playSound(R.raw.sound_click);
            // When already connected, the user must confirm before reconnecting; when not, the
            // connect screen opens directly.
            if (bleService.isBleConnect()) {
                CustomDialog dialog = new CustomDialog(this, R.style.dialog);
                dialog.setTitle("提示")
                        .setContent("是否重新连接主机？")
                        .setPositiveButton("确定", new CustomDialog.OnPositiveListener() {
                            @Override
                            public void onPositiveClick(Dialog dialog) {
                                CdbConnectActivity.startActivity(CdbModeActivity.this, CdbConnectActivity.CONNECT_TO_PLAY);
                                dialog.cancel();
                            }
                        })
                        .setNegativeButton("取消", new CustomDialog.OnNegativeListener() {
                            @Override
                            public void onNegativeClick(Dialog dialog) {

                            }
                        })
                        .show();
                dialog.setCancelOutside(true);
            } else {
                CdbConnectActivity.startActivity(this, CdbConnectActivity.CONNECT_TO_PLAY);
            }
        }
    }

    /**
     * A grid pick needs a live link; position indexes modeList, which holds the adapter's data.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        playSound(R.raw.sound_click);
        if (!bleService.isBleConnect()) {
            CustomDialog dialog = new CustomDialog(this, R.style.dialog);
            dialog.setTitle("主机未连接")
                    .setContent("需连接主机后才能选择模式")
                    .setPositiveButton("去连接", new CustomDialog.OnPositiveListener() {
                        @Override
                        public void onPositiveClick(Dialog dialog) {
                            CdbConnectActivity.startActivity(CdbModeActivity.this, CdbConnectActivity.CONNECT_TO_PLAY);
                            dialog.cancel();
                        }
                    })
                    .setNegativeButton("取消", new CustomDialog.OnNegativeListener() {
                        @Override
                        public void onNegativeClick(Dialog dialog) {
                            dialog.cancel();
                        }
                    })
                    .show();
            dialog.setCancelOutside(false);
        } else {
            CdbModeBean modeBean = modeList.get(position);
            CdbPresenter cdbPresenter = CdbPresenter.getInstance(this);
            // The presenter is a shared singleton, so every field is overwritten here, and the
            // values from any earlier session are replaced.
            cdbPresenter.setPhoneShootVoiceType(isFirstUseUtil.getBCShootVoiceType());
            cdbPresenter.setTargetType(modeBean.targetType);
            cdbPresenter.setTargetTypeName(modeBean.targetTypeName);
            cdbPresenter.setMaxDefaultCount(modeBean.getDefaultMaxCount());
            cdbPresenter.setMaxDefaultTime(modeBean.getDefaultMaxTime());
            // A fresh pick uses the mode defaults for both the default and the actual limits, and
            // training is always false.
            cdbPresenter.setMaxTime(modeBean.getDefaultMaxTime());
            cdbPresenter.setMaxCount(modeBean.getDefaultMaxCount());
            cdbPresenter.setTrain(false);
            // The version array is null until the host has answered the request sent in
            // bleConnectResult, so this mode stays blocked until then.
            if (modeBean.targetType==50005){
                int[] code=bleService.getVersionCode();
                if (code==null){
                    MyToast.showLongText(this,"未读取到主机版本号，请重连主机再尝试");
                    return;
                }
                // The three version parts are weighted by 10000, 100 and 1. For example, {1,0,9}
                // gives 10009 and is refused, while {1,1,0} gives 10100 and is allowed.
                if (code[0]*10000+code[1]*100+code[2]<10100){
                    MyToast.showLongText(this,"主机版本过低，请更新至最新版本再使用");
                    return;
                }
            }
            CdbActivity.startActivity(this);
        }

    }

    @Override
    public void bleConnectResult(BluetoothDevice bluetoothDevice) {
        refreshBleState();
        // The version is requested on every connect so that the 50005 check in onItemClick has
        // data to work with.
        bleService.obtainVersionCode();
    }

    @Override
    public void bleDisConnect() {
        refreshBleState();
    }

    @Override
    public void bleInitResult(int bleType) {
    }

    @Override
    public void bleScanResult(CdbScanResultBean cdbScanResultBean) {

    }

    @Override
    public void bleReconnectStart() {

    }

    @Override
    public void onGetBleMsg(byte[] bytes) {
        if (isResume) {
            // The bytes are converted to ints before their positions are compared.
            int[] data = bleService.byte2int(bytes);
            // 收到主机的特定消息时让主机播放语音
            if (data != null && data.length > 4 && data[1] == 1 && data[3] == 14 && data[4] == 2) {
                bleService.sendMsg(CdbBleMsg.playGatewayVoice(8));
            }
        }
    }

    /**
     * Binds each CdbModeBean to item_cdb_mode, choosing the background and the two signal icons
     * from targetType.
     */
    private class RecyclerAdapter extends BaseQuickAdapter<CdbModeBean, BaseViewHolder> {

        public RecyclerAdapter(List<CdbModeBean> data) {
            super(R.layout.item_cdb_mode, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CdbModeBean cdbModule) {
            helper.setImageResource(R.id.img, getBgImg(cdbModule.targetType));
            // The second argument is passed as given: signal_gun gets true for every mode, and
            // signal_hand_grenade gets true only for 50001 and 50005. A type outside 50001–50006
            // leaves both views as they are.
            if (cdbModule.targetType == 50001) {
                helper.setGone(R.id.signal_gun, true);
                helper.setGone(R.id.signal_hand_grenade, true);
            } else if (cdbModule.targetType == 50002) {
                helper.setGone(R.id.signal_gun, true);
                helper.setGone(R.id.signal_hand_grenade, false);
            } else if (cdbModule.targetType == 50003) {
                helper.setGone(R.id.signal_gun, true);
                helper.setGone(R.id.signal_hand_grenade, false);
            } else if (cdbModule.targetType == 50004) {
                helper.setGone(R.id.signal_gun, true);
                helper.setGone(R.id.signal_hand_grenade, false);
            } else if (cdbModule.targetType == 50005) {
                helper.setGone(R.id.signal_gun, true);
                helper.setGone(R.id.signal_hand_grenade, true);
            } else if (cdbModule.targetType == 50006) {
                helper.setGone(R.id.signal_gun, true);
                helper.setGone(R.id.signal_hand_grenade, false);
            }

        }

        /**
         * Any type outside 50001–50006 falls back to the first mode's image.
         */
        private int getBgImg(int type) {
            if (type == 50001) {
                return R.mipmap.cdb_mode_bg_1;
            } else if (type == 50002) {
                return R.mipmap.cdb_mode_bg_2;
            } else if (type == 50003) {
                return R.mipmap.cdb_mode_bg_3;
            } else if (type == 50004) {
                return R.mipmap.cdb_mode_bg_4;
            } else if (type == 50005) {
                return R.mipmap.cdb_mode_bg_5;
            } else if (type == 50006) {
                return R.mipmap.cdb_mode_bg_6;
            } else {
                return R.mipmap.cdb_mode_bg_1;
            }
        }
    }

}
