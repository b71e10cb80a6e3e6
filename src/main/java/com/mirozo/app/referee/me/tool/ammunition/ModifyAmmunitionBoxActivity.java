/*
 * Reads an ammunition-box configuration from a connected Bluetooth device, lets the user pick one
 * option per setting and enter two bullet counts, and writes the whole set back. On creation the
 * screen registers itself as the callback target of the shared RBleService and builds nine option
 * lists, each bound to a grid. If a device is connected it requests the current configuration;
 * otherwise it shows a blocking dialog that only closes the screen. Replies arrive in
 * getAmmunitionBox, which marks the matching option in each list, and taps move the single
 * selection. The send button packs each list's selected type and the two counts into one
 * setAmmunitionBox message, and setAmmunitionBoxSuccess shows a confirmation that disconnects and
 * closes.
 */
package com.mirozo.app.referee.me.tool.ammunition;

import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirozo.app.R;
import com.mirozo.app.base.BaseActivity;
import com.mirozo.app.referee.me.tool.RBleService;
import com.mirozo.app.referee.me.tool.bleState.ModifyBleStateBean;
import com.mirozo.app.widget.CustomDialog.EditDialog;
import com.mirozo.app.widget.MyToast;

import java.util.ArrayList;
import java.util.List;

//弹药箱
public class ModifyAmmunitionBoxActivity extends BaseActivity implements IModifyAmmunitionBoxActivity, View.OnClickListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Shared instance from RBleService.getInstance. onCreate registers this activity as its
     * callback target and onDestroy clears it, so the service stops referencing a finished screen.
     */
    private RBleService rBleService;
    private ImageView actionbarBack;
    /**
     * Connection status line. It is white with the device name when connected, and colorBleStateU
     * with a disconnected message otherwise.
     */
    private TextView bleName;
    /**
     * Send button. Its click builds and sends the full configuration from the current selections.
     */
    private ImageView setAmmunition;

    /**
     * Root container. initView scales its horizontal padding from the screen width.
     */
    private LinearLayout baseLayout;
    //枪支类型
    private RecyclerView gunTypeRecycler;
    /**
     * Every setting pairs a list of AmmunitionBean options with an adapter over that same list
     * object. The bean's select flag is the only record of the current choice: the adapter draws
     * it and getSendData reads it.
     */
    private AmmunitionAdapter gunTypeAdapter;
    private List<AmmunitionBean> gunTypeList = new ArrayList<>();

    //射击模式
    private RecyclerView gunCountRecycler;
    /**
     * Shooting-mode options. They are set by a direct tap and also by setGunBulletByType whenever
     * a gun type is picked.
     */
    private AmmunitionAdapter gunCountAdapter;
    private List<AmmunitionBean> gunCountList = new ArrayList<>();
    //射击音效
    private RecyclerView gunVoiceRecycler;
    private AmmunitionAdapter gunVoiceAdapter;
    private List<AmmunitionBean> gunVoiceList = new ArrayList<>();

    private RecyclerView openVoiceRecycler;
    private AmmunitionAdapter openVoiceAdapter;
    private List<AmmunitionBean> openVoiceList = new ArrayList<>();

    private RecyclerView bulletTypeRecycler;
    private AmmunitionAdapter bulletTypeAdapter;
    private List<AmmunitionBean> bulletTypeList = new ArrayList<>();
   //激光器功率
    private RecyclerView laserPowerRecycler;
    private AmmunitionAdapter laserPowerAdapter;
    private List<AmmunitionBean> laserPowerList = new ArrayList<>();

    //供弹类型
    private RecyclerView bulletProvideTypeRecycler;
    private AmmunitionAdapter bulletProvideTypeAdapter;
    private List<AmmunitionBean> bulletProvideTypeList = new ArrayList<>();
    /**
     * Gun bullet count as text. An empty field means "not set" and is sent as -1 by getEditMsg.
     * Clicking it opens a dialog that accepts only an empty value or 0 to 100.
     */
    private EditText gunBulletCount;

    /**
     * Resupply count for the ammunition box. It works like gunBulletCount and is sent just before
     * it in the message.
     */
    private EditText ammunitionBulletCount;

    /**
     * Box-use setting, with not set, use and don't use as types 0, 1 and 2.
     */
    private RecyclerView boxRestoreRecycler;
    private AmmunitionAdapter boxRestoreAdapter;
    private List<AmmunitionBean> boxRestoreList = new ArrayList<>();

    /**
     * Automatic gun-lock setting. It uses the same 0 to 2 codes as the box-use list.
     */
    private RecyclerView lockGunRecycler;
    private AmmunitionAdapter lockGunAdapter;
    private List<AmmunitionBean> lockGunList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ammunition_box);
        rBleService = RBleService.getInstance(this);
        // Registers before any request is sent, so the reply to GET_AMMUNITION_BOX has a receiver
        // in getAmmunitionBox.
        rBleService.setIModifyAmmunitionBoxActivity(this);
        initView();
        // Fills the option lists before initRecyclerView wraps them in adapters, so the first
        // layout already shows every option.
        getData();
        initRecyclerView();
        // There are three cases. A known and connected device gets a configuration request. A
        // known device that is not connected, or no device at all, gets the disconnected text and
        // the non-cancelable dialog.
        if (rBleService.getBluetoothDevice() != null) {
            if (rBleService.isBleConnect()){
                // Asks the device for its current settings. The reply overwrites every selection
                // and, for non-negative counts, the two count fields.
                rBleService.sendMsg(ModifyBleStateBean.GET_AMMUNITION_BOX);
                bleName.setText("已连接，战甲名：" + rBleService.getBluetoothDevice().getName());
                bleName.setTextColor(resource.getColor(R.color.white));
            }else {
                bleName.setText("蓝牙已断开");
                bleName.setTextColor(resource.getColor(R.color.colorBleStateU));
                reConnectBle();
            }
        } else {
            bleName.setText("蓝牙已断开");
            bleName.setTextColor(resource.getColor(R.color.colorBleStateU));
            reConnectBle();
        }
    }

    /**
     * Binds each list to a three-column grid; the load-behaviour list uses two columns. Nested
     * scrolling is disabled so the grids do not consume scroll gestures of their own. All adapters
     * share this activity as click listener, and onItemClick tells them apart by adapter identity.
     */
    private void initRecyclerView() {
        gunTypeRecycler = findViewById(R.id.gun_type_recycler);
        gunTypeRecycler.setNestedScrollingEnabled(false);
        gunTypeRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        gunTypeAdapter = new AmmunitionAdapter(gunTypeList);
        gunTypeAdapter.setOnItemClickListener(this);
        gunTypeRecycler.setAdapter(gunTypeAdapter);

        gunCountRecycler = findViewById(R.id.gun_count_recycler);
        gunCountRecycler.setNestedScrollingEnabled(false);
        gunCountRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        gunCountAdapter = new AmmunitionAdapter(gunCountList);
        gunCountAdapter.setOnItemClickListener(this);
        gunCountRecycler.setAdapter(gunCountAdapter);

        gunVoiceRecycler = findViewById(R.id.gun_voice_recycler);
        gunVoiceRecycler.setNestedScrollingEnabled(false);
        gunVoiceRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        gunVoiceAdapter = new AmmunitionAdapter(gunVoiceList);
        gunVoiceAdapter.setOnItemClickListener(this);
        gunVoiceRecycler.setAdapter(gunVoiceAdapter);

        openVoiceRecycler = findViewById(R.id.open_voice_recycler);
        openVoiceRecycler.setNestedScrollingEnabled(false);
        openVoiceRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        openVoiceAdapter = new AmmunitionAdapter(openVoiceList);
        openVoiceAdapter.setOnItemClickListener(this);
        openVoiceRecycler.setAdapter(openVoiceAdapter);

        bulletTypeRecycler = findViewById(R.id.bullet_type_recycler);
        bulletTypeRecycler.setNestedScrollingEnabled(false);
        // Two columns for the three load-behaviour options, unlike the three-column grids
        // elsewhere.
        bulletTypeRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        bulletTypeAdapter = new AmmunitionAdapter(bulletTypeList);
        bulletTypeAdapter.setOnItemClickListener(this);
        bulletTypeRecycler.setAdapter(bulletTypeAdapter);

        laserPowerRecycler = findViewById(R.id.laser_power_recycler);
        laserPowerRecycler.setNestedScrollingEnabled(false);
        laserPowerRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        laserPowerAdapter = new AmmunitionAdapter(laserPowerList);
        laserPowerAdapter.setOnItemClickListener(this);
        laserPowerRecycler.setAdapter(laserPowerAdapter);

        bulletProvideTypeRecycler = findViewById(R.id.bullet_provide_type_recycler);
        bulletProvideTypeRecycler.setNestedScrollingEnabled(false);
        bulletProvideTypeRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        bulletProvideTypeAdapter = new AmmunitionAdapter(bulletProvideTypeList);
        bulletProvideTypeAdapter.setOnItemClickListener(this);
        bulletProvideTypeRecycler.setAdapter(bulletProvideTypeAdapter);

        // Clicks on both count fields go to onClick, which opens the range-checked EditDialog
        // rather than relying on direct typing.
        gunBulletCount = findViewById(R.id.gun_bullet_count);
        gunBulletCount.setOnClickListener(this);

        boxRestoreRecycler = findViewById(R.id.box_restore_recycler);
        boxRestoreRecycler.setNestedScrollingEnabled(false);
        boxRestoreRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        boxRestoreAdapter = new AmmunitionAdapter(boxRestoreList);
        boxRestoreAdapter.setOnItemClickListener(this);
        boxRestoreRecycler.setAdapter(boxRestoreAdapter);

        lockGunRecycler = findViewById(R.id.lock_gun_recycler);
        lockGunRecycler.setNestedScrollingEnabled(false);
        lockGunRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        lockGunAdapter = new AmmunitionAdapter(lockGunList);
        lockGunAdapter.setOnItemClickListener(this);
        lockGunRecycler.setAdapter(lockGunAdapter);
        ammunitionBulletCount = findViewById(R.id.ammunition_bullet_count);
        ammunitionBulletCount.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the shared service's reference to this activity, then closes the Bluetooth link.
        // The service outlives the screen, so without the first call it would keep pointing at a
        // finished activity.
        rBleService.setIModifyAmmunitionBoxActivity(null);
        rBleService.disConnectBle();
    }

    /**
     * Builds every option list in code order. Each bean's type equals its position (0, 1, 2, …),
     * and setGunBulletByType and notifyAdapter rely on that because they select by position. For
     * example, the rifle entry sits at index 3 with type 3. Type 0 is always the "not set" entry,
     * which also matches getSendData's fallback.
     */
    public void getData() {
        AmmunitionBean gunTypeBullet0 = new AmmunitionBean("不设置", 0, false);
        AmmunitionBean gunTypeBullet1 = new AmmunitionBean("单发狙", 1, false);
        AmmunitionBean gunTypeBullet2 = new AmmunitionBean("连发狙", 2, false);
        AmmunitionBean gunTypeBullet3 = new AmmunitionBean("步枪", 3, false);
        AmmunitionBean gunTypeBullet4 = new AmmunitionBean("冲锋枪", 4, false);
        AmmunitionBean gunTypeBullet5 = new AmmunitionBean("手枪", 5, false);
        gunTypeList.add(gunTypeBullet0);
        gunTypeList.add(gunTypeBullet1);
        gunTypeList.add(gunTypeBullet2);
        gunTypeList.add(gunTypeBullet3);
        gunTypeList.add(gunTypeBullet4);
        gunTypeList.add(gunTypeBullet5);
        AmmunitionBean gunCount0 = new AmmunitionBean("不设置", 0, false);
        AmmunitionBean gunCount1 = new AmmunitionBean("单发", 1, false);
        AmmunitionBean gunCount2 = new AmmunitionBean("连发", 2, false);
        AmmunitionBean gunCount3 = new AmmunitionBean("四连发", 3, false);
        gunCountList.add(gunCount0);
        gunCountList.add(gunCount1);
        gunCountList.add(gunCount2);
        gunCountList.add(gunCount3);
        AmmunitionBean gunVoice0 = new AmmunitionBean("不设置", 0, false);
        AmmunitionBean gunVoice1 = new AmmunitionBean("声音关闭", 1, false);
        AmmunitionBean gunVoice2 = new AmmunitionBean("60分贝", 2, false);
        AmmunitionBean gunVoice3 = new AmmunitionBean("90分贝", 3, false);
        AmmunitionBean gunVoice4 = new AmmunitionBean("110分贝", 4, false);
        gunVoiceList.add(gunVoice0);
        gunVoiceList.add(gunVoice1);
        gunVoiceList.add(gunVoice2);
        gunVoiceList.add(gunVoice3);
        gunVoiceList.add(gunVoice4);
        AmmunitionBean openVoice0 = new AmmunitionBean("不设置", 0, false);
        AmmunitionBean openVoice1 = new AmmunitionBean("开启", 1, false);
        AmmunitionBean openVoice2 = new AmmunitionBean("关闭", 2, false);
        openVoiceList.add(openVoice0);
        openVoiceList.add(openVoice1);
        openVoiceList.add(openVoice2);
        //上弹后使用方式
        AmmunitionBean autoAmmunition0 = new AmmunitionBean("不设置", 0, false);
        AmmunitionBean autoAmmunition1 = new AmmunitionBean("上弹后直接使用", 1, false);
        AmmunitionBean autoAmmunition2 = new AmmunitionBean("上弹后拉枪栓使用", 2, false);
        bulletTypeList.add(autoAmmunition0);
        bulletTypeList.add(autoAmmunition1);
        bulletTypeList.add(autoAmmunition2);
        //激光功率
        AmmunitionBean laserPower0 = new AmmunitionBean("不设置", 0, false);
        AmmunitionBean laserPower1 = new AmmunitionBean("激光全功率", 1, false);
        AmmunitionBean laserPower2 = new AmmunitionBean("激光限功率", 2, false);
        laserPowerList.add(laserPower0);
        laserPowerList.add(laserPower1);
        laserPowerList.add(laserPower2);
        //供弹类型
        AmmunitionBean bulletProvideType0 = new AmmunitionBean("不设置", 0, false);
        AmmunitionBean bulletProvideType1 = new AmmunitionBean("弹药箱供弹", 1, false);
        AmmunitionBean bulletProvideType2 = new AmmunitionBean("拉枪栓供弹", 2, false);
        bulletProvideTypeList.add(bulletProvideType0);
        bulletProvideTypeList.add(bulletProvideType1);
        bulletProvideTypeList.add(bulletProvideType2);
        //弹药箱使用
        AmmunitionBean boxRestore0 = new AmmunitionBean("不设置", 0, false);
        AmmunitionBean boxRestore1 = new AmmunitionBean("使用", 1, false);
        AmmunitionBean boxRestore2 = new AmmunitionBean("不使用", 2, false);
        boxRestoreList.add(boxRestore0);
        boxRestoreList.add(boxRestore1);
        boxRestoreList.add(boxRestore2);
        //自动锁枪
        AmmunitionBean lockGun0 = new AmmunitionBean("不设置", 0, false);
        AmmunitionBean lockGun1 = new AmmunitionBean("使用", 1, false);
        AmmunitionBean lockGun2 = new AmmunitionBean("不使用", 2, false);
        lockGunList.add(lockGun0);
        lockGunList.add(lockGun1);
        lockGunList.add(lockGun2);

    }

    private void initView() {
        actionbarBack = findViewById(R.id.actionbar_back);
        actionbarBack.setOnClickListener(this);
        bleName = findViewById(R.id.ble_name);
        baseLayout = findViewById(R.id.base_layout);
        // Each side gets 49/1080 of the screen width. Multiplying first avoids integer truncation,
        // since 49 / 1080 alone is 0. For example, a 720-px screen gives 49*720/1080 = 35280/1080
        // = 32 px.
        baseLayout.setPadding(49 * screenWidth / 1080, 0, 49 * screenWidth / 1080, 0);
        setAmmunition = findViewById(R.id.set_ammunition);
        setAmmunition.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id, because one listener serves the back arrow, both count fields and
        // the send button.
        int id = v.getId();
        if (id == R.id.actionbar_back) {
            finish();
        } else if (id == R.id.gun_bullet_count) {
            // Passes the field's current text as the dialog's starting content, with "not set" as
            // the hint shown when it is empty.
            setEditMsg(gunBulletCount, "枪支子弹数量(0-100)", gunBulletCount.getText().toString(), "不设置");
        } else if (id == R.id.ammunition_bullet_count) {
            setEditMsg(ammunitionBulletCount, "弹药箱补给子弹数量(0-100)", ammunitionBulletCount.getText().toString(), "不设置");
        } else if (id == R.id.set_ammunition) {
            // Sends all settings in one message. The first argument is 0, then each list's
            // selected type in a fixed order, then the box count before the gun count. That order
            // must match setAmmunitionBox's parameters, or values land in the wrong slots. Empty
            // counts go as -1.
            rBleService.sendMsg(ModifyBleStateBean.setAmmunitionBox(0,
                    getSendData(gunTypeList),
                    getSendData(gunCountList),
                    getSendData(gunVoiceList),
                    getSendData(openVoiceList),
                    getSendData(bulletTypeList),
                    getSendData(laserPowerList),
                    getSendData(bulletProvideTypeList),
                    getSendData(boxRestoreList),
                    getSendData(lockGunList),
                    getEditMsg(ammunitionBulletCount),
                    getEditMsg(gunBulletCount)));
        }
    }

    /**
     * Shows an EditDialog for one count field. onSure either accepts the value and closes the
     * dialog, or shows a toast and leaves the dialog open, because cancel is not called on the
     * error paths.
     */
    private void setEditMsg(EditText editText, String title, String content, String contentHint) {
        new EditDialog(this, getLayoutInflater())
                .init(title, content, contentHint, 2, 3, new EditDialog.OnEditDialogCallBack() {
                    @Override
                    public void onSure(DialogInterface dialog, String Msg) {
                        // An empty input is accepted as is, which clears the field so getEditMsg
                        // later sends -1.
                        if (TextUtils.isEmpty(Msg)) {
                            editText.setText(Msg);
                            dialog.cancel();
                        } else {
                            try {
                                // For example, "150" gives the over-100 toast, "-5" gives the
                                // below-0 toast, "abc" falls into the NumberFormatException toast,
                                // and "25" is written to the field.
                                int msg = Integer.parseInt(Msg);
                                if (msg < 0) {
                                    MyToast.showText(ModifyAmmunitionBoxActivity.this, "输入数值不能小于0");
                                } else if (msg > 100) {
                                    MyToast.showText(ModifyAmmunitionBoxActivity.this, "输入数值不能大于100");
                                } else {
                                    editText.setText(Msg);
                                    dialog.cancel();
                                }
                            } catch (NumberFormatException e) {
                                MyToast.showText(ModifyAmmunitionBoxActivity.this, "参数设置出错");
                            }
                        }
                    }
                }).show();
    }

    /**
     * Converts a count field to the value sent. An empty string becomes -1, meaning no count; any
     * other text is parsed as an integer, so "30" becomes 30.
     */
    private int getEditMsg(EditText editText) {
        String msg = editText.getText().toString();
        if (TextUtils.isEmpty(msg)) {
            return -1;
        } else {
            return Integer.parseInt(msg);
        }
    }

    /**
     * Returns the type of the first selected bean, or 0 when none is selected, which equals the
     * "not set" code. Lists start with nothing selected until a device reply or a tap. For
     * example, with the continuous-fire entry selected in gunCountList, this returns 2.
     */
    private int getSendData(List<AmmunitionBean> list) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).select) {
                return list.get(i).type;
            }
        }
        return 0;
    }

    @Override
    public void bleConnectResult(BluetoothDevice device) {
        MyToast.showText(this, "战甲已连接");
        bleName.setText("已连接，战甲名：" + device.getName());
        bleName.setTextColor(resource.getColor(R.color.white));
        rBleService.sendMsg(ModifyBleStateBean.GET_AMMUNITION_BOX);
    }

    @Override
    public void bleDisConnect() {
        MyToast.showText(this, "战甲已断开");
        bleName.setText("蓝牙已断开");
        bleName.setTextColor(resource.getColor(R.color.colorBleStateU));
        reConnectBle();
    }

    /**
     * The dialog cannot be cancelled, so back and outside touches do not dismiss it. The search
     * key is swallowed by returning true, and every other key passes through. The only button
     * finishes the activity, which in turn runs onDestroy and its disconnect.
     */
    private void reConnectBle() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);//定义一个弹出框对象
        builder.setMessage("蓝牙已断开");//设置弹出框内容
        builder.setTitle("提示");//设置弹出框的标题
        //屏蔽搜索键
        builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_SEARCH) {
                    return true;
                } else {
                    return false; //默认返回 false
                }
            }
        });
        //设置不能取消
        builder.setCancelable(false);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {         //设置确定按钮
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        }).show();//显示对话框
    }

    /**
     * Confirmation after a successful write. Its button disconnects and finishes; onDestroy then
     * calls disConnectBle a second time.
     */
    private void modifySuccess() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);//定义一个弹出框对象
        builder.setMessage("修改成功");//设置弹出框内容
        builder.setTitle("提示");//设置弹出框的标题
        //屏蔽搜索键
        builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_SEARCH) {
                    return true;
                } else {
                    return false; //默认返回 false
                }
            }
        });
        //设置不能取消
        builder.setCancelable(false);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {         //设置确定按钮
            @Override
            public void onClick(DialogInterface dialog, int which) {
                rBleService.disConnectBle();
                finish();
            }
        }).show();//显示对话框
    }

    /**
     * Device reply. Each int is a type code matched against the beans' type fields, not list
     * positions. The gunBulletCount parameter shadows the field of the same name, hence
     * this.gunBulletCount below.
     */
    @Override
    public void getAmmunitionBox(int isEnable, int gunType, int gunCount, int gunVoice, int launchVoice,
                                 int autoAmmunitionSet, int laserPowerSet, int provideBoxSet, int boxBulletSet,
                                 int lockBulletSet, int ammunitionBoxBulletCount, int gunBulletCount) {
        initData(gunTypeAdapter, gunTypeList, gunType);
        initData(gunCountAdapter, gunCountList, gunCount);
        initData(gunVoiceAdapter, gunVoiceList, gunVoice);
        initData(openVoiceAdapter, openVoiceList, launchVoice);
        initData(bulletTypeAdapter, bulletTypeList, autoAmmunitionSet);
        initData(laserPowerAdapter,laserPowerList,laserPowerSet);
        initData(bulletProvideTypeAdapter,bulletProvideTypeList,provideBoxSet);
        // Negative counts, such as -1, mean the device holds no value, so the field's existing
        // text is kept.
        if (gunBulletCount >= 0){
            this.gunBulletCount.setText(gunBulletCount+"");
        }
        initData(boxRestoreAdapter,boxRestoreList,boxBulletSet);
        initData(lockGunAdapter,lockGunList,lockBulletSet);
        if (ammunitionBoxBulletCount >= 0){
            ammunitionBulletCount.setText(ammunitionBoxBulletCount+"");
        }
    }

    /**
     * Marks the bean whose type equals index and clears all others, then redraws. An unknown code
     * leaves nothing selected, and getSendData then falls back to 0. For example, gunVoice = 3
     * selects the 90-decibel entry.
     */
    private void initData(BaseQuickAdapter adapter, List<AmmunitionBean> list, int index) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).type == index) {
                list.get(i).select = true;
            } else {
                list.get(i).select = false;
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setAmmunitionBoxSuccess(int isEnable, int gunType, int gunCount, int gunVoice, int launchVoice,
                                        int autoAmmunitionSet, int laserPowerSet, int provideBoxSet, int boxBulletSet,
                                        int lockBulletSet, int ammunitionBoxBulletCount, int gunBulletCount) {
        // The echoed values are not applied to the lists; only the success dialog is shown.
        modifySuccess();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter == gunTypeAdapter) {
            // Choosing a gun type also presets the bullet count and shooting mode before the type
            // itself is marked.
            setGunBulletByType(position);
            notifyAdapter(gunTypeAdapter, gunTypeList, position);
        } else if (adapter == gunCountAdapter) {
            notifyAdapter(gunCountAdapter, gunCountList, position);
        } else if (adapter == gunVoiceAdapter) {
            notifyAdapter(gunVoiceAdapter, gunVoiceList, position);
        } else if (adapter == openVoiceAdapter) {
            notifyAdapter(openVoiceAdapter, openVoiceList, position);
        } else if (adapter == bulletTypeAdapter) {
            notifyAdapter(bulletTypeAdapter, bulletTypeList, position);
        } else if (adapter == laserPowerAdapter) {
            notifyAdapter(laserPowerAdapter,laserPowerList,position);
        } else if (adapter == bulletProvideTypeAdapter) {
            notifyAdapter(bulletProvideTypeAdapter, bulletProvideTypeList, position);
        } else if (adapter == boxRestoreAdapter){
            notifyAdapter(boxRestoreAdapter,boxRestoreList,position);
        } else if (adapter == lockGunAdapter){
            notifyAdapter(lockGunAdapter,lockGunList,position);
        }
    }

    /**
     * Position equals the gun type code because of the build order in getData. Each type presets a
     * bullet count and a shooting-mode position, overwriting whatever was entered before. For
     * example, position 3 writes "30" and selects gunCount index 2, continuous fire, while
     * position 0 clears the count and selects "not set".
     */
    private void setGunBulletByType(int position) {
        switch (position){
            //不设置
            case 0:
                gunBulletCount.setText("");
                notifyAdapter(gunCountAdapter, gunCountList, 0);
                break;
            //单发狙击枪
            case 1:
                gunBulletCount.setText("10");
                notifyAdapter(gunCountAdapter, gunCountList, 1);
                break;
                //连发狙击枪
            case 2:
                gunBulletCount.setText("20");
                notifyAdapter(gunCountAdapter, gunCountList, 1);
                break;
                //步枪
            case 3:
                gunBulletCount.setText("30");
                notifyAdapter(gunCountAdapter, gunCountList, 2);
                break;
                //冲锋枪
            case 4:
                gunBulletCount.setText("25");
                notifyAdapter(gunCountAdapter, gunCountList, 2);
                break;
                //手枪
            case 5:
                gunBulletCount.setText("14");
                notifyAdapter(gunCountAdapter, gunCountList, 1);
                break;
        }
    }

    /**
     * Clears every flag and then sets exactly one, so each list holds a single selection
     * afterwards. Position must be a valid index into the list.
     */
    private void notifyAdapter(BaseQuickAdapter adapter, List<AmmunitionBean> list, int position) {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).select = false;
        }
        list.get(position).select = true;
        adapter.notifyDataSetChanged();
    }

    /**
     * Draws each option's name and picks ammunition_btn_d for the selected bean and
     * ammunition_btn_u otherwise. notifyDataSetChanged rebinds every row, so all rows reflect the
     * shared select flags.
     */
    private class AmmunitionAdapter extends BaseQuickAdapter<AmmunitionBean, BaseViewHolder> {

        public AmmunitionAdapter(List<AmmunitionBean> data) {
            super(R.layout.item_ammunition_bean, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, AmmunitionBean item) {
            helper.setText(R.id.name, item.name);
            if (item.select) {
                helper.setImageResource(R.id.select_img, R.mipmap.ammunition_btn_d);
            } else {
                helper.setImageResource(R.id.select_img, R.mipmap.ammunition_btn_u);
            }
        }
    }

}
