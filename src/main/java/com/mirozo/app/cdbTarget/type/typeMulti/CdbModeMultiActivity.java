/*
 * Shows the two-player mode picker: a two-column grid of six fixed modes, a shortcut to the last
 * cached mode, and the Bluetooth host's connection state. Picking a mode or the shortcut requires
 * a live connection. It then configures the shared CdbMultiPresenter singleton and starts
 * CdbMultiActivity, or CdbMulti51101Activity for type 51101. The activity registers with the
 * CdbBleService singleton for connect, disconnect and message callbacks. Cached mode and target
 * data are reread from preferences on every resume, so values saved by the play screens show up on
 * return.
 */
package com.mirozo.app.cdbTarget.type.typeMulti;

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
import com.mirozo.app.cdbTarget.base.BaseCdbMultiPresenter;
import com.mirozo.app.cdbTarget.bean.CdbBleMsg;
import com.mirozo.app.cdbTarget.bean.CdbCacheModeBean;
import com.mirozo.app.cdbTarget.bean.CdbCacheTargetBean;
import com.mirozo.app.cdbTarget.bean.CdbDataBean;
import com.mirozo.app.cdbTarget.bean.CdbModeBean;
import com.mirozo.app.cdbTarget.bean.CdbScanResultBean;
import com.mirozo.app.cdbTarget.ble.CdbBleService;
import com.mirozo.app.cdbTarget.ble.ICdbBleService;
import com.mirozo.app.cdbTarget.connect.CdbConnectActivity;
import com.mirozo.app.cdbTarget.sound.SoundCdbImpl;
import com.mirozo.app.databinding.ActivityCdbModeBinding;
import com.mirozo.app.utils.sharepreference.IsFirstUseUtil;
import com.mirozo.app.widget.CustomDialog.CustomDialog;
import com.mirozo.app.widget.MyToast;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CdbModeMultiActivity extends MMBaseImmersiveActivity implements ICdbBleService, BaseQuickAdapter.OnItemClickListener, View.OnClickListener {
    private ActivityCdbModeBinding binding;
    private CdbBleService bleService;
    /**
     * Holds a full two-sided cache only when its size is 2: index 0 goes to the left side and
     * index 1 to the right. Any other size is ignored when restoring.
     */
    private List<List<CdbCacheTargetBean>> cacheTargetBeanList = new ArrayList<>();
    private Gson gson;
    private IsFirstUseUtil isFirstUseUtil;
    private List<CdbModeBean> modeList = new ArrayList();
    /**
     * Stays null until a cached mode parses. While it is null, the last-mode row is hidden and
     * tapping it starts nothing.
     */
    private CdbCacheModeBean cacheModeBean;
    private RecyclerAdapter adapter;
    /**
     * True only between onResume and onPause. onGetBleMsg drops every message while it is false,
     * so a screen that is not in front never answers the host.
     */
    private boolean isResume = false;
    private SoundCdbImpl sound;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarDarkTheme(true);
        sound = SoundCdbImpl.getInstance(this);
        this.binding = ActivityCdbModeBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        this.gson = new Gson();
        this.isFirstUseUtil = IsFirstUseUtil.getInstance(this);
        CdbBleService cdbBleService = CdbBleService.getInstance(this);
        this.bleService = cdbBleService;
        // The registration key is the class name; onDestroy removes the listener with the same
        // key.
        cdbBleService.addICdbBleService(getClass().getName(), this);
        // initModeList must run before initRecyclerView, because the adapter is built on modeList
        // and onItemClick indexes that same list.
        initModeList();
        initView();
        initRecyclerView();
        refreshBleState();
        // Opens the connect screen at once when no host is connected. Request code 0 is used by
        // every connect entry on this screen.
        if (!this.bleService.isBleConnect()) {
            CdbConnectActivity.startActivity(this, CdbConnectActivity.CONNECT_TO_PLAY);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResume = true;
        // Reloading here rather than once in onCreate picks up cache values written while this
        // screen was paused.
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
        CdbBleService cdbBleService = this.bleService;
        if (cdbBleService != null) {
            cdbBleService.removeICdbBleService(getClass().getName());
        }
    }

    private void playSound(int resId) {
        if (sound != null) sound.playSound(resId);
    }

    private void initLocalData() {
        String bCMultiMode = this.isFirstUseUtil.getBCMultiMode();
        if (!TextUtils.isEmpty(bCMultiMode)) {
            // If parsing fails, the stored value is cleared and cacheModeBean keeps its previous
            // value.
            try {
                this.cacheModeBean = this.gson.fromJson(bCMultiMode, CdbCacheModeBean.class);
            } catch (Exception e) {
                this.isFirstUseUtil.putBCMultiMode("");
            }
        }
        String bCMultiTargetList = this.isFirstUseUtil.getBCMultiTargetList();
        if (!TextUtils.isEmpty(bCMultiTargetList)) {
            try {
                // The TypeToken keeps the nested generic type, which a class literal would lose to
                // erasure, so Gson builds lists of CdbCacheTargetBean instead of untyped maps.
                Type type = new TypeToken<List<List<CdbCacheTargetBean>>>() {
                }.getType();
                this.cacheTargetBeanList = (List) this.gson.fromJson(bCMultiTargetList, type);
            } catch (Exception e) {
                this.isFirstUseUtil.putBCMultiTargetList("");
            }
        }
        // With no cached mode, the last-mode row is hidden and the method returns before setting
        // its label.
        if (this.cacheModeBean == null) {
            this.binding.lastModeLayout.setVisibility(View.GONE);
            return;
        }
        this.binding.lastModeLayout.setVisibility(View.VISIBLE);
        this.binding.lastMode.setText("上次选择：" + this.cacheModeBean.targetTypeName);
    }

    /**
     * The insertion order here is both the grid order and the index onItemClick uses. Type 51101
     * sits fifth, between 51004 and 51005.
     */
    private void initModeList() {
        CdbModeBean cdbModeBean = new CdbModeBean();
        cdbModeBean.targetTypeName = "自由射击";
        cdbModeBean.targetType = 51001;
        this.modeList.add(cdbModeBean);
        CdbModeBean cdbModeBean2 = new CdbModeBean();
        cdbModeBean2.targetTypeName = "循环隐显";
        cdbModeBean2.targetType = 51002;
        this.modeList.add(cdbModeBean2);
        CdbModeBean cdbModeBean3 = new CdbModeBean();
        cdbModeBean3.targetTypeName = "随机隐显";
        cdbModeBean3.targetType = 51003;
        this.modeList.add(cdbModeBean3);
        CdbModeBean cdbModeBean4 = new CdbModeBean();
        cdbModeBean4.targetTypeName = "夜间射击";
        cdbModeBean4.targetType = 51004;
        this.modeList.add(cdbModeBean4);
        CdbModeBean cdbModeBean5 = new CdbModeBean();
        cdbModeBean5.targetTypeName = "敌明我暗";
        cdbModeBean5.targetType = 51101;
        this.modeList.add(cdbModeBean5);
        CdbModeBean cdbModeBean6 = new CdbModeBean();
        cdbModeBean6.targetTypeName = "手雷训练";
        cdbModeBean6.targetType = 51005;
        this.modeList.add(cdbModeBean6);
    }

    private void initView() {
        setImmersiveBar(this.binding.actionbarLayout);
        this.binding.actionbarBack.setOnClickListener(this);
        this.binding.lastModeLayout.setOnClickListener(this);
        this.binding.bleGatewayLayout.setOnClickListener(this);
        this.binding.actionbarTitle.setText("双人模式");
    }

    private void initRecyclerView() {
        // Lays the modes out two per row, so the six entries fill three rows.
        this.binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        this.adapter = new RecyclerAdapter(this.modeList);
        this.binding.recyclerView.setAdapter(this.adapter);
        this.adapter.setOnItemClickListener(this);
    }

    private void refreshBleState() {
        // getBluetoothDevice is only read when connected. The colour ints -16777216 and -65536 are
        // the ARGB values for opaque black and opaque red.
        this.binding.gatewayName.setText(this.bleService.isBleConnect() ? this.bleService.getBluetoothDevice().getName() : "点击连接主机");
        this.binding.bleState.setText(this.bleService.isBleConnect() ? "已连接" : "未连接");
        this.binding.bleState.setTextColor(this.bleService.isBleConnect() ? -16777216 : -65536);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.actionbar_back) {
            finish();
        } else if (id == R.id.last_mode_layout) {
            playSound(R.raw.sound_click);
            if (!this.bleService.isBleConnect()) {
                // This dialog cannot be dismissed by tapping outside it, so the user must pick
                // connect or cancel.
                CustomDialog customDialog = new CustomDialog(this, R.style.dialog);
                customDialog.setTitle("主机未连接").setContent("需连接主机后才能选择模式").setPositiveButton("去连接", new CustomDialog.OnPositiveListener() {
                    @Override
                    public void onPositiveClick(Dialog dialog) {
                        CdbConnectActivity.startActivity(CdbModeMultiActivity.this, CdbConnectActivity.CONNECT_TO_PLAY);
                        dialog.cancel();
                    }
                }).setNegativeButton("取消", new CustomDialog.OnNegativeListener() {
                    @Override
                    public void onNegativeClick(Dialog dialog) {
                        dialog.cancel();
                    }
                }).show();
                customDialog.setCancelOutside(false);
            } else if (this.cacheModeBean != null) {
                CdbMultiPresenter cdbMultiPresenter = CdbMultiPresenter.getInstance(this);
                cdbMultiPresenter.setTargetType(this.cacheModeBean.targetType);
                cdbMultiPresenter.setTargetTypeName(this.cacheModeBean.targetTypeName);
                cdbMultiPresenter.setMaxDefaultCount(CdbDataBean.getDefaultMaxCount(this.cacheModeBean.targetType));
                cdbMultiPresenter.setMaxDefaultTime(CdbDataBean.getDefaultMaxTime(this.cacheModeBean.targetType));
                cdbMultiPresenter.setMaxTime(this.cacheModeBean.maxTime);
                cdbMultiPresenter.setMaxCount(this.cacheModeBean.targetTimes);
                cdbMultiPresenter.setTrain(this.cacheModeBean.isTrain);
                List<List<CdbCacheTargetBean>> list = this.cacheTargetBeanList;
                // Target lists are restored only when both sides are cached. Otherwise the
                // presenter keeps whatever lists it already held.
                if (list.size() == 2) {
                    cdbMultiPresenter.setDataListByCache(list.get(0), BaseCdbMultiPresenter.DATA_LEFT);
                    cdbMultiPresenter.setDataListByCache(list.get(1), BaseCdbMultiPresenter.DATA_RIGHT);
                }
                cdbMultiPresenter.setPhoneShootVoiceType(this.isFirstUseUtil.getBCShootVoiceType());
                // Type 51101 always forces training on, overriding the cached isTrain set a few
                // lines above.
                if (this.cacheModeBean.targetType == 51101) {
                    cdbMultiPresenter.setTrain(true);
                    CdbMulti51101Activity.startActivity(this);
                } else {
                CdbMultiActivity.startActivity(this);
                }
            }
        } else if (id == R.id.ble_gateway_layout) {
            playSound(R.raw.sound_click);
            if (this.bleService.isBleConnect()) {
                // When already connected, the user is asked to confirm a reconnect, and tapping
                // outside dismisses the dialog. The return stops the direct connect launch below.
                CustomDialog customDialog = new CustomDialog(this, R.style.dialog);
                customDialog.setTitle("提示").setContent("是否重新连接主机？").setPositiveButton("确定", new CustomDialog.OnPositiveListener() {
                    @Override
                    public void onPositiveClick(Dialog dialog) {
                        CdbConnectActivity.startActivity(CdbModeMultiActivity.this, CdbConnectActivity.CONNECT_TO_PLAY);
                        dialog.cancel();
                    }
                }).setNegativeButton("取消", new CustomDialog.OnNegativeListener() {
                    @Override
                    public void onNegativeClick(Dialog dialog) {
                    }
                }).show();
                customDialog.setCancelOutside(true);
                return;
            }
            CdbConnectActivity.startActivity(this, CdbConnectActivity.CONNECT_TO_PLAY);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        playSound(R.raw.sound_click);
        if (!this.bleService.isBleConnect()) {
            CustomDialog customDialog = new CustomDialog(this, R.style.dialog);
            customDialog.setTitle("主机未连接").setContent("需连接主机后才能选择模式").setPositiveButton("去连接", new CustomDialog.OnPositiveListener() {
                @Override
                public void onPositiveClick(Dialog dialog) {
                    CdbConnectActivity.startActivity(CdbModeMultiActivity.this, CdbConnectActivity.CONNECT_TO_PLAY);
                    dialog.cancel();
                }
            }).setNegativeButton("取消", new CustomDialog.OnNegativeListener() {
                @Override
                public void onNegativeClick(Dialog dialog) {
                    dialog.cancel();
                }
            }).show();
            customDialog.setCancelOutside(false);
            return;
        }
        // The position maps straight into modeList because the adapter was built on that list.
        CdbModeBean cdbModeBean = this.modeList.get(position);
        CdbMultiPresenter cdbMultiPresenter = CdbMultiPresenter.getInstance(this);
        cdbMultiPresenter.setPhoneShootVoiceType(this.isFirstUseUtil.getBCShootVoiceType());
        cdbMultiPresenter.setTargetType(cdbModeBean.targetType);
        cdbMultiPresenter.setTargetTypeName(cdbModeBean.targetTypeName);
        cdbMultiPresenter.setMaxDefaultCount(cdbModeBean.getDefaultMaxCount());
        cdbMultiPresenter.setMaxDefaultTime(cdbModeBean.getDefaultMaxTime());
        cdbMultiPresenter.setMaxTime(cdbModeBean.getDefaultMaxTime());
        cdbMultiPresenter.setMaxCount(cdbModeBean.getDefaultMaxCount());
        if (cdbModeBean.targetType == 51101) {
            cdbMultiPresenter.setTrain(true);
            CdbMulti51101Activity.startActivity(this);
        } else {
            // Type 51005 needs the host version. The three parts are combined as a*10000+b*100+c
            // and must reach 10100. For example, 1,0,9 gives 10009 and is refused with a toast,
            // while 1,1,0 gives 10100 and continues. A null array means no version has been read; each
            // connect requests one.
            if (cdbModeBean.targetType == 51005) {
                int[] versionCode = this.bleService.getVersionCode();
                if (versionCode == null) {
                    MyToast.showLongText(this, "未读取到主机版本号，请重连主机再尝试");
                    return;
                } else if ((versionCode[0] * 10000) + (versionCode[1] * 100) + versionCode[2] < 10100) {
                    MyToast.showLongText(this, "主机版本过低，请更新至最新版本再使用");
                    return;
                }
            }
        CdbMultiActivity.startActivity(this);
        }
    }

    @Override
    public void bleInitResult(int result) {
    }

    @Override
    public void bleConnectResult(BluetoothDevice bluetoothDevice) {
        refreshBleState();
        // Requests the version that the 51005 check in onItemClick later reads through
        // getVersionCode.
        this.bleService.obtainVersionCode();
    }

    @Override
    public void bleDisConnect() {
        refreshBleState();
    }

    @Override
    public void bleReconnectStart() {
    }

    @Override
    public void bleScanResult(CdbScanResultBean cdbScanResultBean) {
    }

    @Override
    public void onGetBleMsg(byte[] result) {
        if (this.isResume) {
            int[] byte2intArray = this.bleService.byte2int(result);
            // Requiring more than four elements guarantees that index 4 exists before it is read
            // below.
            if (byte2intArray == null || byte2intArray.length <= 4) {
                return;
            }
            // Only a message whose element 1 is 1, element 3 is 14 and element 4 is 2 gets a
            // reply: gateway voice 8. All other messages are ignored here.
            if (byte2intArray[1] == 1 && byte2intArray[3] == 14) {
                if (byte2intArray[4] == 2) {
                    this.bleService.sendMsg(CdbBleMsg.playGatewayVoice(8));
                }
            }
        }
    }

    /**
     * Binds each CdbModeBean to the item_cdb_mode layout, setting a background image chosen by
     * type and the state of two signal views.
     */
    private class RecyclerAdapter extends BaseQuickAdapter<CdbModeBean, BaseViewHolder> {
        public RecyclerAdapter(List<CdbModeBean> list) {
            super(R.layout.item_cdb_mode, list);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, CdbModeBean cdbModeBean) {
            baseViewHolder.setImageResource(R.id.img, getBgImg(cdbModeBean.targetType));
            // Types 51001 and 51005 pass true for both signal views. The other four types pass
            // true for the gun view and false for the grenade view. An unknown type makes no
            // setGone call, so a recycled row keeps its old state.
            if (cdbModeBean.targetType == 51001) {
                baseViewHolder.setGone(R.id.signal_gun, true);
                baseViewHolder.setGone(R.id.signal_hand_grenade, true);
            } else if (cdbModeBean.targetType == 51002) {
                baseViewHolder.setGone(R.id.signal_gun, true);
                baseViewHolder.setGone(R.id.signal_hand_grenade, false);
            } else if (cdbModeBean.targetType == 51003) {
                baseViewHolder.setGone(R.id.signal_gun, true);
                baseViewHolder.setGone(R.id.signal_hand_grenade, false);
            } else if (cdbModeBean.targetType == 51004) {
                baseViewHolder.setGone(R.id.signal_gun, true);
                baseViewHolder.setGone(R.id.signal_hand_grenade, false);
            } else if (cdbModeBean.targetType == 51101) {
                baseViewHolder.setGone(R.id.signal_gun, true);
                baseViewHolder.setGone(R.id.signal_hand_grenade, false);
            } else if (cdbModeBean.targetType == 51005) {
                baseViewHolder.setGone(R.id.signal_gun, true);
                baseViewHolder.setGone(R.id.signal_hand_grenade, true);
            }
        }

        private int getBgImg(int targetType) {
            if (targetType == 51001) {
                return R.mipmap.cdb_mode_bg_1;
            }
            if (targetType == 51002) {
                return R.mipmap.cdb_mode_bg_2;
            }
            if (targetType == 51003) {
                return R.mipmap.cdb_mode_bg_3;
            }
            if (targetType == 51004) {
                return R.mipmap.cdb_mode_bg_4;
            }
            if (targetType == 51101) {
                return R.mipmap.cdb_mode_bg_51101;
            }
            if (targetType == 51005) {
                return R.mipmap.cdb_mode_bg_5;
            }
            // Any unlisted type falls back to the first mode's background.
            return R.mipmap.cdb_mode_bg_1;
        }
    }

    /**
     * Starts the screen with a plain intent carrying no extras; all state comes from preferences
     * and the BLE singleton.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, CdbModeMultiActivity.class));
    }
}
