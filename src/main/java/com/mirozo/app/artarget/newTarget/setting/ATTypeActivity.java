/*
 * Shows the shooting-mode picker: a one-row horizontal list of four modes, a back button and a
 * settings button. onCreate makes the window full screen, then inflates the binding and builds the
 * views, list and settings dialog in that order. A tapped list item opens ATModeActivity with mode
 * 1 to 4, chosen by the item's image resource. The three settings switches write straight to
 * IsFirstUseUtil when toggled, and are reloaded from it each time the dialog opens. The shared
 * SoundImpl plays the click sound and is destroyed in onDestroy.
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
import com.mirozo.app.base.MMBase.MMBaseActivity;
import com.mirozo.app.databinding.ActivityArTargetTypeBinding;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.sharepreference.IsFirstUseUtil;
import com.mirozo.app.utils.sound.SoundImpl;
import com.mirozo.app.widget.recycleviewTool.deciration.HorizontalItemDecoration;
import com.mirozo.app.widget.switchButton.SwitchButton;

import java.util.ArrayList;
import java.util.List;

public class ATTypeActivity extends MMBaseActivity implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {

    private ActivityArTargetTypeBinding binding;
    /**
     * Holds the four mode entries. The same list is given to the item decoration and the adapter,
     * so the position passed to onItemClick indexes it directly.
     */
    private List<ModeBean> dataList = new ArrayList<>();
    private RecyclerAdapter adapter;
    /**
     * Created in initSetting, which runs last in onCreate; onClick checks it for null before use.
     */
    private ATSettingMoreUtil settingMoreUtil;
    private IsFirstUseUtil isFirstUseUtil;
    private SoundImpl sound;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, ATTypeActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features have to be requested before any content is added, so this must stay
        // ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        // Must be set before initSetting, which reads the stored switch values through it.
        isFirstUseUtil = IsFirstUseUtil.getInstance(this);
        binding = ActivityArTargetTypeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        this.sound = SoundImpl.getInstance(this);
        // initSetting runs after setContentView because ATSettingMoreUtil is built on
        // binding.outLayout.
        initView();
        initRecyclerView();
        initSetting();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initSetting() {
        settingMoreUtil = new ATSettingMoreUtil(this, binding.outLayout);
        // Each listener saves the new value as soon as the switch is toggled. The second argument
        // gives the switch its starting state from the stored value.
        settingMoreUtil.useVoiceSwitch(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                isFirstUseUtil.putUseGunSound(isChecked);
            }
        }, isFirstUseUtil.getUseGunSound());

        settingMoreUtil.useOutdoorSwitch(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // The outdoor switch maps to identify mode 1 when on and 0 when off. It starts
                // checked only when the stored mode is exactly 1, so any other stored value shows
                // as off.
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

    private void initView() {
        binding.back.setOnClickListener(this);
        binding.title.setTypeface(MyUtil.getTypeface(this));
        binding.settingBtn.setOnClickListener(this);
    }

    private void initRecyclerView() {
        binding.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        // Spacing values are scaled from a 1080-pixel-high reference by integer arithmetic,
        // multiplying before dividing. For a screenHeight of 720, 83 gives 55 and 104 gives 69.
        binding.recyclerView.addItemDecoration(new HorizontalItemDecoration(83 * screenHeight / 1080, 104 * screenHeight / 1080, 104 * screenHeight / 1080, dataList));
        // Fills dataList before the adapter is built, so the adapter starts with all four entries.
        initData();
        adapter = new RecyclerAdapter(dataList);
        adapter.setOnItemClickListener(this);
        binding.recyclerView.setAdapter(adapter);
    }

    private void initData() {
        ModeBean modeBean1 = new ModeBean();
        modeBean1.imgRes = R.mipmap.ar_target_select_type_1;
        modeBean1.title = "精度射击";

        ModeBean modeBean2 = new ModeBean();
        modeBean2.imgRes = R.mipmap.ar_target_select_type_2;
        modeBean2.title = "快反射击";

        ModeBean modeBean3 = new ModeBean();
        modeBean3.imgRes = R.mipmap.ar_target_select_type_3;
        modeBean3.title = "场景射击";

        ModeBean modeBean4 = new ModeBean();
        modeBean4.imgRes = R.mipmap.ar_target_select_type_4;
        modeBean4.title = "来稿测试";

        dataList.add(modeBean1);
        dataList.add(modeBean2);
        dataList.add(modeBean3);
        dataList.add(modeBean4);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (sound != null) sound.destroy();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            sound.playSound(R.raw.sound_click);
            finish();
        } else if (id == R.id.setting_btn) {
            sound.playSound(R.raw.sound_click);
            // The switches are reset from storage before the dialog is shown, so they always match
            // the saved values.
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
        // The mode is chosen by image resource, not by position, so reordering initData keeps each
        // title mapped to the same mode number. A resource that matches none of the four does
        // nothing and plays no sound.
        int imgRes = dataList.get(position).imgRes;
        if (imgRes == R.mipmap.ar_target_select_type_1) {//精度射击
            sound.playSound(R.raw.sound_click);
            ATModeActivity.startActivity(this, ATModeActivity.MODE_ACCURACY);
        } else if (imgRes == R.mipmap.ar_target_select_type_2) {//快反射击
            sound.playSound(R.raw.sound_click);
            ATModeActivity.startActivity(this, ATModeActivity.MODE_REACTION);
        } else if (imgRes == R.mipmap.ar_target_select_type_3) {//场景射击
            sound.playSound(R.raw.sound_click);
            ATModeActivity.startActivity(this, ATModeActivity.MODE_SCENE);
        } else if (imgRes == R.mipmap.ar_target_select_type_4) {//来稿测试
            sound.playSound(R.raw.sound_click);
            ATModeActivity.startActivity(this, ATModeActivity.MODE_BD);
        }
    }


    /**
     * Plain holder for one list entry. imgRes also serves as the key that onItemClick uses to pick
     * the mode.
     */
    class ModeBean {
        public int imgRes;
        public String title;
    }

    private class RecyclerAdapter extends BaseQuickAdapter<ModeBean, BaseViewHolder> {
        public RecyclerAdapter(List<ModeBean> data) {
            super(R.layout.item_ar_target_select_type, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ModeBean item) {
            ((ImageView) helper.getView(R.id.mode_img)).setImageResource(item.imgRes);
            // Binds one entry: the image resource goes to mode_img and the title to mode_title in
            // item_ar_target_select_type.
            helper.setText(R.id.mode_title, item.title);
        }
    }
}
