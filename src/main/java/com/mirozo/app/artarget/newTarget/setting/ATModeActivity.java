/*
 * Shows a horizontally scrolling list of target modes for one mode group and opens the setup
 * screen for the chosen mode. startActivity stores the group in the MODE_TYPE intent extra.
 * onCreate reads it, and initRecyclerView fills dataList through initData before handing that same
 * list to the adapter, so onItemClick can index it by adapter position. Each ModeBean is an
 * ATParamBean preset plus display fields, and the preset itself is what gets passed on. A settings
 * dialog from ATSettingMoreUtil reads and writes three switches stored through IsFirstUseUtil.
 * Choosing target type 191 first asks the server for the user's details and opens
 * ATKnnRealActivity only when access is allowed.
 */
package com.mirozo.app.artarget.newTarget.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirozo.app.R;
import com.mirozo.app.artarget.newTarget.bean.ATParamBean;
import com.mirozo.app.artarget.newTarget.type191.ATKnnRealActivity;
import com.mirozo.app.base.ActivityCollector;
import com.mirozo.app.base.MMBase.MMBaseActivity;
import com.mirozo.app.databinding.ActivityArTargetModeBinding;
import com.mirozo.app.http.HttpResultData.ResultUserBean;
import com.mirozo.app.http.newHttp.HttpTask;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.sharepreference.IsFirstUseUtil;
import com.mirozo.app.utils.sharepreference.SharePreferenceUtil;
import com.mirozo.app.utils.sound.SoundImpl;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.recycleviewTool.deciration.HorizontalItemDecoration;
import com.mirozo.app.widget.switchButton.SwitchButton;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ATModeActivity extends MMBaseActivity implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Mode group ids carried in the MODE_TYPE extra. initData builds a list only for these four
     * values and leaves it empty for any other value.
     */
    public static final int MODE_ACCURACY = 1;
    public static final int MODE_REACTION = 2;
    public static final int MODE_SCENE = 3;
    public static final int MODE_BD = 4;
    /**
     * Intent extra key. Its int value picks which group initData loads.
     */
    public static final String MODE_TYPE = "mode_type";
    /**
     * 控件绑定
     */
    private ActivityArTargetModeBinding binding;
    /**
     * 数据
     */
    private List<ModeBean> dataList = new ArrayList<>();
    /**
     * Built on dataList itself, so a position from a click callback indexes both the same way.
     */
    private RecyclerAdapter adapter;
    /**
     * Created once in initSetting. onClick reuses it each time the dialog is opened.
     */
    private ATSettingMoreUtil settingMoreUtil;
    private IsFirstUseUtil isFirstUseUtil;
    private SoundImpl sound;
    /**
     * Always replaced in onCreate by the intent extra. When the extra is missing, the fallback
     * there is MODE_ACCURACY, not this initial value.
     */
    private int modeType = MODE_REACTION;

    /**
     * Packs the group id into the MODE_TYPE extra that onCreate reads back.
     */
    public static void startActivity(Context context, int modeType) {
        Intent intent = new Intent(context, ATModeActivity.class);
        intent.putExtra(MODE_TYPE, modeType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title and fullscreen window features are requested before super.onCreate and
        // setContentView, because the framework rejects requestWindowFeature once content has been
        // added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        isFirstUseUtil = IsFirstUseUtil.getInstance(this);
        Intent intent = getIntent();
        // A missing extra gives MODE_ACCURACY, so the accuracy list is shown.
        modeType = intent.getIntExtra(MODE_TYPE, MODE_ACCURACY);
        binding = ActivityArTargetModeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        sound = SoundImpl.getInstance(this);
        // initRecyclerView and initSetting both use views from binding, so they must run after
        // setContentView.
        initView();
        initRecyclerView();
        initSetting();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Each switch starts at its stored value and writes straight back to IsFirstUseUtil on every
     * toggle, so nothing needs saving when the dialog closes.
     */
    private void initSetting() {
        settingMoreUtil = new ATSettingMoreUtil(this, binding.outLayout);
        settingMoreUtil.useVoiceSwitch(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                isFirstUseUtil.putUseGunSound(isChecked);
            }
        }, isFirstUseUtil.getUseGunSound());
        settingMoreUtil.useOutdoorSwitch(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // The outdoor switch stores identify mode 1 when on and 0 when off. Reading it
                // back compares with 1, so any other stored value shows the switch off.
                if (isChecked) {
                    isFirstUseUtil.putIdentifyMode(ATParamBean.IDENTIFY_MODE_OUTDOOR);
                } else {
                    isFirstUseUtil.putIdentifyMode(ATParamBean.IDENTIFY_MODE_INDOOR);
                }
            }
        }, isFirstUseUtil.getIdentifyMode() == ATParamBean.IDENTIFY_MODE_OUTDOOR);
        settingMoreUtil.useGunFireSwitch(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                isFirstUseUtil.putUseGunFire(isChecked);
            }
        }, isFirstUseUtil.getUseGunFire());
    }

    /**
     * 控件绑定
     */
    private void initView() {
        binding.back.setOnClickListener(this);
        binding.title.setTypeface(MyUtil.getTypeface(this));
        binding.settingBtn.setOnClickListener(this);
    }

    private void initRecyclerView() {
        // One span with horizontal orientation lays the cards out as a single row that scrolls
        // sideways.
        binding.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        // Spacings scale from a 1080 reference height, multiplying before the integer division.
        // With screenHeight 720, 83 gives 59760 / 1080 = 55 and 104 gives 74880 / 1080 = 69. The
        // decoration receives dataList before initData fills it, so it sees the same list the
        // adapter later shows.
        binding.recyclerView.addItemDecoration(new HorizontalItemDecoration(screenHeight * 83 / 1080, screenHeight * 104 / 1080, screenHeight * 104 / 1080, dataList));
        // Must run before the adapter is created, so the list is already full when the adapter
        // first binds.
        initData();
        adapter = new RecyclerAdapter(dataList);
        adapter.setOnItemClickListener(this);
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * 数据
     */
    private void initData() {


        // Each branch appends presets in display order. Fields a preset does not set keep
        // ATParamBean's defaults. An unknown modeType matches no branch and leaves the list empty,
        // so the screen shows no cards.
        if (modeType == MODE_ACCURACY) {
            ModeBean bean;
            bean = new ModeBean();
            bean.imgRes = R.mipmap.ar_target_select_mode_101;
            // title is only what the card shows, while TargetTypeName and TargetPaperName travel
            // with the bean. They can differ from title, as with the type 9 and type 12 cards.
            bean.title = "精度胸环靶";
            bean.setTargetType(101);
            bean.setTargetTypeName("精度胸环靶");
            bean.setTargetSecond(BigDecimal.valueOf(5));
            bean.setTargetPaperName("胸环靶");
            bean.setIdentifyType(2);
            dataList.add(bean);

            bean = new ModeBean();
            bean.imgRes = R.mipmap.ar_target_select_mode_122;
            bean.title = "10米气手枪靶";
            bean.setTargetType(122);
            bean.setTargetTypeName("10米气手枪靶");
            bean.setTargetSecond(BigDecimal.valueOf(300));
            bean.setTargetTimes(10);
            bean.setGunType("手枪");
            bean.setShootDistance("10米");
            bean.setTargetPaperName("10米气手枪靶");
            bean.setIdentifyType(2);
            dataList.add(bean);

            bean = new ModeBean();
            bean.imgRes = R.mipmap.ar_target_select_mode_124;
            bean.title = "10米气步枪靶";
            bean.setTargetType(124);
            bean.setTargetTypeName("10米气步枪靶");
            bean.setTargetSecond(BigDecimal.valueOf(300));
            bean.setTargetTimes(10);
            bean.setGunType("步枪");
            bean.setShootDistance("10米");
            bean.setTargetPaperName("10米气步枪靶");
            bean.setIdentifyType(2);
            dataList.add(bean);

            bean = new ModeBean();
            bean.imgRes = R.mipmap.ar_target_select_mode_131;
            bean.title = "半身环靶";
            bean.setTargetType(131);
            bean.setTargetTypeName("半身环靶");
            bean.setTargetSecond(BigDecimal.valueOf(5));
            bean.setTargetPaperName("半身环靶");
            bean.setIdentifyType(2);
            dataList.add(bean);

            bean = new ModeBean();
            bean.imgRes = R.mipmap.ar_target_select_mode_141;
            bean.title = "侧身靶";
            bean.setTargetType(141);
            bean.setTargetTypeName("侧身靶");
            bean.setTargetSecond(BigDecimal.valueOf(3));
            bean.setTargetTimes(5);
            bean.setTargetPaperName("侧身靶");
            bean.setIdentifyType(2);
            dataList.add(bean);
        } else if (modeType == MODE_REACTION) {
            ModeBean bean;
            bean = new ModeBean();
            bean.imgRes = R.mipmap.ar_target_select_mode_4;
            bean.title = "快反钢靶";
            bean.setTargetType(4);
            bean.setTargetTypeName("快反钢靶");
            bean.setTargetSecond(BigDecimal.valueOf(99));
            bean.setTargetTimes(5);
            bean.setTargetPaperName("钢靶");
            bean.setIdentifyType(1);
            dataList.add(bean);

            bean = new ModeBean();
            bean.imgRes = R.mipmap.ar_target_select_mode_5;
            bean.title = "快反胸靶";
            bean.setTargetType(5);
            bean.setTargetTypeName("快反胸靶");
            bean.setTargetSecond(BigDecimal.valueOf(99));
            bean.setTargetTimes(5);
            bean.setTargetPaperName("胸靶");
            bean.setIdentifyType(1);
            dataList.add(bean);

            bean = new ModeBean();
            bean.imgRes = R.mipmap.ar_target_select_mode_6;
            bean.title = "几何随机靶";
            bean.setTargetType(6);
            bean.setTargetTypeName("几何随机靶");
            bean.setTargetSecond(BigDecimal.valueOf(20));
            bean.setTargetTimes(10);
            bean.setTargetPaperName("随机靶");
            bean.setIdentifyType(1);
            dataList.add(bean);

            bean = new ModeBean();
            bean.imgRes = R.mipmap.ar_target_select_mode_8;
            bean.title = "莫桑比克靶";
            bean.setTargetType(8);
            bean.setTargetTypeName("莫桑比克靶");
            // BigDecimal.valueOf(double) goes through the double's string form, so 2.5 becomes
            // exactly 2.5 rather than its binary expansion.
            bean.setTargetSecond(BigDecimal.valueOf(2.5));
            bean.setTargetTimes(3);
            bean.setTargetPaperName("莫桑比克靶");
            bean.setIdentifyType(2);
            dataList.add(bean);

            bean = new ModeBean();
            bean.imgRes = R.mipmap.ar_target_select_mode_11;
            bean.title = "菱形靶";
            bean.setTargetType(11);
            bean.setTargetTypeName("菱形靶");
            bean.setTargetPaperName("未识别");
            bean.setIdentifyType(2);
            dataList.add(bean);

            bean = new ModeBean();
            bean.imgRes = R.mipmap.ar_target_select_mode_12;
            bean.title = "菱形靶限制靶";
            bean.setTargetType(12);
            bean.setTargetTypeName("菱形限制靶");
            bean.setTargetPaperName("未识别");
            bean.setIdentifyType(2);
            dataList.add(bean);
        } else if (modeType == MODE_SCENE) {
            ModeBean bean;
            bean = new ModeBean();
            bean.imgRes = R.mipmap.ar_target_select_mode_7;
            bean.title = "人质靶";
            bean.setTargetType(7);
            bean.setTargetTypeName("人质靶");
            bean.setTargetSecond(BigDecimal.valueOf(1.5));
            bean.setTargetTimes(1);
            bean.setSightNum(1);
            bean.setTargetPaperName("人质靶");
            bean.setIdentifyType(2);
            dataList.add(bean);

            bean = new ModeBean();
            bean.imgRes = R.mipmap.ar_target_select_mode_9;
            bean.title = "路面反劫持";
            bean.setTargetType(9);
            bean.setTargetTypeName("路面反劫持靶");
            bean.setTargetSecond(BigDecimal.valueOf(3));
            bean.setTargetPaperName("路面反劫持靶");
            bean.setIdentifyType(2);
            dataList.add(bean);

            bean = new ModeBean();
            bean.imgRes = R.mipmap.ar_target_select_mode_10;
            bean.title = "监墙靶";
            bean.setTargetType(10);
            bean.setTargetSecond(BigDecimal.valueOf(0));
            bean.setTargetTypeName("监墙靶");
            bean.setTargetPaperName("监墙靶");
            bean.setIdentifyType(2);
            dataList.add(bean);

            bean = new ModeBean();
            bean.imgRes = R.mipmap.ar_target_select_mode_191;
            bean.title = "实弹胸环靶";
            // The only preset with a subtitle. Every other item leaves little_title null.
            bean.little_title = "（仅限专业单位开通）";
            bean.setTargetType(191);
            bean.setTargetTypeName("实弹胸环靶");
            bean.setTargetSecond(BigDecimal.valueOf(6000));
            bean.setTargetPaperName("实弹胸环靶");
            bean.setShootDistance("5米");
            bean.setGunType("手枪");
            bean.setIdentifyType(2);
            dataList.add(bean);

            bean = new ModeBean();
            bean.imgRes = R.mipmap.ar_target_select_mode_13;
            bean.title = "动态展示靶";
            bean.setTargetType(13);
            bean.setTargetTypeName("动态展示靶");
            bean.setTargetSecond(BigDecimal.valueOf(10));
            bean.setTargetTimes(5);
            bean.setTargetPaperName("爆瓶靶");
            bean.setIdentifyType(2);
            dataList.add(bean);

            bean = new ModeBean();
            bean.imgRes = R.mipmap.ar_target_select_mode_14;
            bean.title = "劫持套靶";
            bean.setTargetType(14);
            bean.setTargetTypeName("劫持套靶");
            bean.setTargetSecond(BigDecimal.valueOf(5));
            bean.setTargetTimes(1);
            bean.setTargetPaperName("未识别");
            bean.setIdentifyType(2);
            dataList.add(bean);

            bean = new ModeBean();
            bean.imgRes = R.mipmap.ar_target_select_mode_15;
            bean.title = "斩倭奴靶";
            bean.setTargetType(15);
            bean.setTargetTypeName("斩倭奴靶");
            bean.setTargetSecond(BigDecimal.valueOf(5));
            bean.setTargetTimes(3);
            bean.setTargetPaperName("斩倭奴靶");
            bean.setIdentifyType(2);
            dataList.add(bean);

        } else if (modeType == MODE_BD) {
            // In this group only the type 101 entry calls setIdentifyType. It uses 1, where the
            // accuracy group's type 101 entry uses 2, so the same target type carries a different
            // identify type depending on the group.
            ModeBean bean;
            bean = new ModeBean();
            bean.imgRes = R.mipmap.ar_target_select_mode_10001;
            bean.title = "头靶";
            bean.setTargetType(10001);
            bean.setTargetTypeName("头靶");
            bean.setTargetSecond(BigDecimal.valueOf(300));
            bean.setTargetTimes(50);
            bean.setTargetPaperName("头靶");
            dataList.add(bean);

            bean = new ModeBean();
            bean.imgRes = R.mipmap.ar_target_select_mode_10002;
            bean.title = "迷彩色头靶";
            bean.setTargetType(10002);
            bean.setTargetTypeName("迷彩色头靶");
            bean.setTargetSecond(BigDecimal.valueOf(300));
            bean.setTargetTimes(50);
            bean.setTargetPaperName("迷彩色头靶");
            dataList.add(bean);

            bean = new ModeBean();
            bean.imgRes = R.mipmap.ar_target_select_mode_10003;
            bean.title = "基本色胸靶";
            bean.setTargetType(10003);
            bean.setTargetTypeName("基本色胸靶");
            bean.setTargetSecond(BigDecimal.valueOf(300));
            bean.setTargetTimes(50);
            bean.setTargetPaperName("基本色胸靶");
            dataList.add(bean);

            bean = new ModeBean();
            bean.imgRes = R.mipmap.ar_target_select_mode_10004;
            bean.title = "基本色身靶";
            bean.setTargetType(10004);
            bean.setTargetTypeName("基本色身靶");
            bean.setTargetSecond(BigDecimal.valueOf(300));
            bean.setTargetTimes(50);
            bean.setTargetPaperName("基本色身靶");
            dataList.add(bean);

            bean = new ModeBean();
            bean.imgRes = R.mipmap.ar_target_select_mode_101;
            bean.title = "胸环靶50*50";
            bean.setTargetType(101);
            bean.setTargetTypeName("精度胸环靶");
            bean.setTargetSecond(BigDecimal.valueOf(5));
            bean.setTargetPaperName("胸环靶");
            bean.setIdentifyType(1);
            dataList.add(bean);

            bean = new ModeBean();
            bean.imgRes = R.mipmap.ar_target_select_mode_10011;
            bean.title = "组合头靶";
            bean.setTargetType(10011);
            bean.setTargetTypeName("组合头靶");
            bean.setTargetSecond(BigDecimal.valueOf(10));
            bean.setTargetTimes(4);
            bean.setTargetPaperName("组合头靶");
            dataList.add(bean);

            bean = new ModeBean();
            bean.imgRes = R.mipmap.ar_target_select_mode_10005;
            bean.title = "SPD靶";
            bean.setTargetType(10005);
            bean.setTargetTypeName("SPD靶");
            bean.setTargetSecond(BigDecimal.valueOf(300));
            bean.setTargetTimes(50);
            bean.setTargetPaperName("SPD靶");
            dataList.add(bean);
            bean = new ModeBean();
            bean.imgRes = R.mipmap.ar_target_select_mode_10006;
            bean.title = "IPSC人型靶";
            bean.setTargetType(10006);
            bean.setTargetTypeName("IPSC人型靶");
            bean.setTargetSecond(BigDecimal.valueOf(300));
            bean.setTargetTimes(50);
            bean.setTargetPaperName("IPSC人型靶");
            dataList.add(bean);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            sound.playSound(R.raw.sound_click);
            finish();
        } else if (id == R.id.setting_btn) {
            sound.playSound(R.raw.sound_click);
            // Switches are reset from the stored values before every show, so the dialog matches
            // whatever IsFirstUseUtil holds at that moment rather than what it held in
            // initSetting.
            if (settingMoreUtil != null) {
                settingMoreUtil.setVoiceSwitchValue(isFirstUseUtil.getUseGunSound());
                settingMoreUtil.setGunFireSwitchValue(isFirstUseUtil.getUseGunFire());
                settingMoreUtil.setOutdoorSwitchValue(isFirstUseUtil.getIdentifyMode() == ATParamBean.IDENTIFY_MODE_OUTDOOR);
                settingMoreUtil.showDialog();
            }
        }
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        sound.playSound(R.raw.sound_click);
        // The position is used on dataList directly, which holds because the adapter was built on
        // this same list. The bean is final so the network callback below can capture it.
        final ATParamBean matchBean = dataList.get(position);
        // Only type 191 needs a server check. Every other preset goes straight to
        // ATSettingNewActivity with no account lookup.
        if (dataList.get(position).getTargetType() == 191) {
            // Fetches the user's details with the stored user id and token. The reply decides
            // whether the type 191 screen may open.
            HttpTask.getDetailMeData(SharePreferenceUtil.getInstance(this).getUserId(),
                    SharePreferenceUtil.getInstance(this).getToken(),
                    new HttpTask.OnResponseListener<ResultUserBean>() {
                        @Override
                        public void onSuccess(ResultUserBean result) {
                            // The reply can arrive after the activity has closed. In that case the
                            // callback returns without starting a screen or showing a toast.
                            if (!ActivityCollector.isActivityExist(nowClass)) {
                                return;
                            }
                            // 专业单位账号或指定用户才可进入实弹靶
                            if (result.shiDang || SharePreferenceUtil.getInstance(ATModeActivity.this).getUserId() == 1361
                                    || SharePreferenceUtil.getInstance(ATModeActivity.this).getUserId() == 20
                                    || SharePreferenceUtil.getInstance(ATModeActivity.this).getUserId() == 41853
                                    || SharePreferenceUtil.getInstance(ATModeActivity.this).getUserId() == 46589
                            ) {
                                // Reached when result.shiDang is true or the stored user id equals
                                // one of the four fixed ids. The preset bean is passed on as it
                                // is.
                                ATKnnRealActivity.startActivity(ATModeActivity.this, matchBean);
                            } else {
                                // Any other account gets a toast and stays on this screen.
                                MyToast.showText(ATModeActivity.this, "仅限专业单位开通");
                            }
                        }

                        @Override
                        public void onError(Throwable e, String errorMessage) {
                            // onError and onFailure both run the same closed-activity check and
                            // then only toast the message. Neither retries the request or opens a
                            // screen.
                            if (!ActivityCollector.isActivityExist(nowClass)) {
                                return;
                            }
                            MyToast.showText(ATModeActivity.this, errorMessage);
                        }

                        @Override
                        public void onFailure(int code, String errorMessage) {
                            if (!ActivityCollector.isActivityExist(nowClass)) {
                                return;
                            }
                            MyToast.showText(ATModeActivity.this, errorMessage);
                        }
                    });
        } else {
            ATSettingNewActivity.startActivity(this, matchBean);
        }


    }

    /**
     * Adds display-only fields to ATParamBean. The whole object, these fields included, is what
     * the next screen receives as its ATParamBean.
     */
    class ModeBean extends ATParamBean {
        public int imgRes;// 模式大图
        public String title;
        public String little_title;
    }

    private class RecyclerAdapter extends BaseQuickAdapter<ModeBean, BaseViewHolder> {

        public RecyclerAdapter(List<ModeBean> data) {
            super(R.layout.item_ar_target_select_mode, data);
        }

        /**
         * Runs for each item as it is bound. Image, title and subtitle are all set every time,
         * because a recycled view would otherwise keep the values of the previous item.
         */
        @Override
        protected void convert(BaseViewHolder helper, ModeBean item) {
            helper.<ImageView>getView(R.id.mode_img).setImageResource(item.imgRes);
            helper.setText(R.id.mode_title, item.title);
            // A null little_title is passed through unchanged. TextView shows null text as empty,
            // so items without a subtitle show nothing there.
            helper.setText(R.id.little_mode_title, item.little_title);
        }
    }

}
