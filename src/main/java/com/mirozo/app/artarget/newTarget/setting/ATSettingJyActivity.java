/*
 * Lets the user pick rule-defined or custom time and shot limits, confirm them in an in-layout
 * start dialog, and then hand the shared ATParamBean on to ATJyActivity or ATJyCusActivity.
 * onCreate reads the bean from the intent, seeds the gun type and distance, builds the views,
 * wires the settings overlay from ATSettingMoreUtil, and loads the default limits from the bean.
 * The join button validates custom input and shows the start dialog. The next button writes second
 * and bulletNum into the bean and opens the next screen. The isTrain flag, set by the radio group,
 * decides which validation, rule text and target screen apply.
 */
package com.mirozo.app.artarget.newTarget.setting;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.mirozo.app.R;
import com.mirozo.app.artarget.newTarget.bean.ATParamBean;
import com.mirozo.app.artarget.newTarget.type10.ATJyActivity;
import com.mirozo.app.artarget.newTarget.type10.ATJyCusActivity;
import com.mirozo.app.base.MMBase.MMBaseActivity;
import com.mirozo.app.databinding.ActivityArTargetSettingJyBinding;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.sharepreference.IsFirstUseUtil;
import com.mirozo.app.utils.sound.SoundImpl;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.switchButton.SwitchButton;

import java.math.BigDecimal;

@Deprecated
public class ATSettingJyActivity extends MMBaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    private ActivityArTargetSettingJyBinding binding;
    private SoundImpl sound;
    private ATParamBean matchBean;
    private ATSettingMoreUtil settingMoreUtil;

    /**
     * Mirrors the stored gun-sound preference. It is reloaded in onCreate and onResume and written
     * back by the voice switch.
     */
    private boolean isUseGunSound = true;//是否使用开枪声音

    /**
     * True when the stored identify mode is 1. The outdoor switch stores 1 when checked and 0 when
     * not.
     */
    private boolean isUseOutdoor = false;//是否户外开启

    /**
     * Packs matchBean under the key "ATParamBean", which onCreate reads back. The bean must be
     * non-null, because onCreate calls its setters directly.
     */
    public static void startActivity(Context context, ATParamBean matchBean) {
        Intent intent = new Intent(context, ATSettingJyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("ATParamBean", matchBean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature and the fullscreen flags are set before super.onCreate and
        // setContentView, because window features must be requested before any content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);

        isUseGunSound = IsFirstUseUtil.getInstance(this).getUseGunSound();
        isUseOutdoor = IsFirstUseUtil.getInstance(this).getIdentifyMode() == ATParamBean.IDENTIFY_MODE_OUTDOOR;

        // Gun type and distance are overwritten with fixed defaults whatever the caller passed;
        // the radio groups can change them later.
        matchBean = getIntent().getExtras().getParcelable("ATParamBean");
        matchBean.setGunType("手枪");
        matchBean.setShootDistance("5米");

        binding = ActivityArTargetSettingJyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        sound = SoundImpl.getInstance(this);

        initView();

        initSetting();

        // The identify switch is shown only for target type 0. Checked stores identify type 2 and
        // unchecked stores 1; showStartDialog later uses this value to pick the note text.
        if (matchBean.getTargetType() == 0) {
            binding.iSwitchLayout.setVisibility(View.VISIBLE);
            binding.iSwitchBtn.setChecked(matchBean.getIdentifyType() == 2);
            binding.iSwitchBtn.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                    if (isChecked) {
                        matchBean.setIdentifyType(2);
                    } else {
                        matchBean.setIdentifyType(1);
                    }
                }
            });
        }

        // initData runs after initView, so the radio listeners are already attached when resetData
        // copies the bean's limits.
        initData();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Preferences are re-read on every resume, so the overlay switches match the stored values
        // when the user returns to this screen.
        isUseGunSound = IsFirstUseUtil.getInstance(ATSettingJyActivity.this).getUseGunSound();
        isUseOutdoor = IsFirstUseUtil.getInstance(ATSettingJyActivity.this).getIdentifyMode() == ATParamBean.IDENTIFY_MODE_OUTDOOR;
        if (settingMoreUtil != null) {
            settingMoreUtil.setVoiceSwitchValue(isUseGunSound);
            settingMoreUtil.setOutdoorSwitchValue(isUseOutdoor);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes the start dialog if it is showing. It leaves the screen only when the
        // dialog is hidden.
        if (binding.startDialogLayout != null && binding.startDialogLayout.getVisibility() == View.VISIBLE) {
            binding.startDialogLayout.setVisibility(View.GONE);
            return;
        }
        super.onBackPressed();
    }

    /**
     * Each switch listener updates its field and persists the value at once, so onResume reads
     * back the latest choice.
     */
    private void initSetting() {
        settingMoreUtil = new ATSettingMoreUtil(this, binding.outLayout);
        settingMoreUtil.useVoiceSwitch(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                isUseGunSound = isChecked;
                IsFirstUseUtil.getInstance(ATSettingJyActivity.this).putUseGunSound(isUseGunSound);
            }
        }, isUseGunSound);

        settingMoreUtil.useOutdoorSwitch(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                isUseOutdoor = isChecked;
                if (isUseOutdoor) {
                    IsFirstUseUtil.getInstance(ATSettingJyActivity.this).putIdentifyMode(ATParamBean.IDENTIFY_MODE_OUTDOOR);
                } else {
                    IsFirstUseUtil.getInstance(ATSettingJyActivity.this).putIdentifyMode(ATParamBean.IDENTIFY_MODE_INDOOR);
                }
            }
        }, isUseOutdoor);
    }

    private void initView() {
        binding.back.setOnClickListener(this);
        binding.title.setTypeface(MyUtil.getTypeface(this));
        binding.settingBtn.setOnClickListener(this);

        binding.radioGroup.setOnCheckedChangeListener(this);
        binding.gunTypeRadio.setOnCheckedChangeListener(this);
        binding.distanceRadio.setOnCheckedChangeListener(this);

        // Widths are given in mm and converted by MyUtil.mm2px. The mode radios get larger icons
        // (60) than the gun-type and distance radios (50).
        setRadioDrawable(binding.defaultRadio, 60);
        setRadioDrawable(binding.customRadio, 60);

        setRadioDrawable(binding.pistolRadio, 50);
        setRadioDrawable(binding.rifleRadio, 50);

        setRadioDrawable(binding.fiveRadio, 50);
        setRadioDrawable(binding.tenRadio, 50);

        binding.joinTarget.setOnClickListener(this);
        binding.nextTarget.setOnClickListener(this);
    }

    /**
     * A fresh drawable is loaded for each button and given square bounds. setCompoundDrawables
     * draws nothing unless bounds are set explicitly.
     */
    private void setRadioDrawable(RadioButton radioButton, int width) {
        Drawable drawable = getResources().getDrawable(R.drawable.ar_target_check_selector);
        drawable.setBounds(0, 0, (int) MyUtil.mm2px(getResources(), width), (int) MyUtil.mm2px(getResources(), width));
        radioButton.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * second and bulletNum hold the limits passed to the next screen. They are either the bean's
     * defaults after resetData or the parsed custom values after a join.
     */
    private int second;
    private int bulletNum;

    /**
     * This range feeds both the edit-text hints and the validation of custom input in onClick.
     */
    private int minSecond = 1;//最小时间
    private int maxSecond = 3600;//最大时间
    private int minBulletNum = 1;//最小次数
    private int maxBulletNum = 1000;//最大次数
    /**
     * True while the custom radio is selected. It selects the custom validation, the custom rule
     * text and ATJyCusActivity.
     */
    private boolean isTrain = false;

    private void initData() {
        if (matchBean.getTargetType() == 10) {
            minSecond = 1;//最小时间
            maxSecond = 3600;//最大时间
            minBulletNum = 1;//最小次数
            maxBulletNum = 1000;//最大次数
        }
        binding.tips.setText("默认时间和弹量由规则确定；自定义可以自定义时间和弹量");
        // With the current bounds the hints read "1~3600" and "1~1000".
        binding.timeEdit.setHint(minSecond + "~" + maxSecond);
        binding.bulletNumEdit.setHint(minBulletNum + "~" + maxBulletNum);
        resetData();
    }

    private void resetData() {
        // getTargetSecond is a BigDecimal, and intValue drops any fraction, so 30.5 becomes 30.
        second = matchBean.getTargetSecond().intValue();
        bulletNum = matchBean.getTargetTimes();
    }

    /**
     * The start dialog is an overlay in the same layout rather than a separate dialog. Identify
     * type 1 selects one note, and any other value selects the other.
     */
    public void showStartDialog() {
        binding.startDialogLayout.setVisibility(View.VISIBLE);
        String note = "";
        if (matchBean.getIdentifyType() == 1) {
            note = resource.getString(R.string.ai_target_note);
        } else {
            note = resource.getString(R.string.ai_target_note_knn);
        }
        binding.noteText.setText(note);
        String ruleText = "";
        // Only target type 10 gets rule text; every other type shows an empty string. In custom
        // mode the format string receives the seconds as a string and the shot count as an int,
        // for example "60" and 10.
        if (matchBean.getTargetType() == 10) {
            if (isTrain) {
                ruleText = String.format(resource.getString(R.string.ai_target_rule_accurate_practice_custom), second + "", bulletNum);
            } else {
                ruleText = resource.getString(R.string.ai_target_rule_jy);
            }
        }
        binding.ruleText.setText(ruleText);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            sound.playSound(R.raw.sound_click);
            finish();
        } else if (v.getId() == R.id.setting_btn) {//设置

            settingMoreUtil.showDialog();

        } else if (v.getId() == R.id.join_target) {
            sound.playSound(R.raw.sound_click);
            if (isTrain) {
                // Validation is skipped only when both fields hold the literal unlimited text.
                // Otherwise each field must be non-empty, parse as an int and lie in range. The
                // first failure shows a toast and returns without opening the dialog.
                if (!(TextUtils.equals(binding.timeEdit.getText().toString(), "无限") && TextUtils.equals(binding.bulletNumEdit.getText().toString(), "无限"))) {
                    if (TextUtils.isEmpty(binding.timeEdit.getText().toString())) {
                        MyToast.showText(this, "时间不能为空");
                        return;
                    }
                    if (TextUtils.isEmpty(binding.bulletNumEdit.getText().toString())) {
                        MyToast.showText(this, "弹量不能为空");
                        return;
                    }

                    try {
                        // Integer.valueOf throws for text like "12a" or for numbers beyond int
                        // range, and the catch below handles it. A parsed value is stored straight
                        // into its field, so an input of 5000 parses but then fails the 3600
                        // maximum while staying in second.
                        second = Integer.valueOf(binding.timeEdit.getText().toString());
                    } catch (NumberFormatException e) {
                        MyToast.showText(this, "时间数字格式错误");
                        return;
                    }

                    try {
                        bulletNum = Integer.valueOf(binding.bulletNumEdit.getText().toString());
                    } catch (NumberFormatException e) {
                        MyToast.showText(this, "弹量数字格式错误");
                        return;
                    }

                    if (second < minSecond || second > maxSecond) {
                        MyToast.showLongText(this, "最小只能设置" + minSecond + "秒，最大只能设置" + maxSecond + "秒");
                        return;
                    }
                    if (bulletNum < minBulletNum || bulletNum > maxBulletNum) {
                        MyToast.showText(this, "最小只能设置" + minBulletNum + "发最大只能设置" + maxBulletNum + "发");
                        return;
                    }

                }
            }
            showStartDialog();
        } else if (v.getId() == R.id.next_target) {
            sound.playSound(R.raw.sound_click);
            // The bean is updated only here, just before leaving. In default mode these are the
            // same values resetData took from the bean.
            matchBean.setTargetSecond(BigDecimal.valueOf(second));
            matchBean.setTargetTimes(bulletNum);
            if (matchBean.getTargetType() == 10) {
                if (isTrain) {

                    ATJyCusActivity.startActivity(this, matchBean);

                } else {

                    ATJyActivity.startActivity(this, matchBean);

                }
            }
            // finish runs for every target type, so only type 10 opens a following screen.
            finish();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkId) {
        // All three radio groups share this listener, so ids from any group arrive here. Default
        // mode disables the fields and restores the bean's limits. Custom mode enables and clears
        // both fields, so the user must enter both values.
        if (checkId == R.id.default_radio) {
            binding.timeEdit.setEnabled(false);
            binding.bulletNumEdit.setEnabled(false);
            resetData();
            isTrain = false;

            binding.defaultLayout.setVisibility(View.VISIBLE);
            binding.cusLayout.setVisibility(View.INVISIBLE);
        } else if (checkId == R.id.custom_radio) {
            binding.timeEdit.setEnabled(true);
            binding.bulletNumEdit.setEnabled(true);
            binding.timeEdit.setText("");
            binding.bulletNumEdit.setText("");
            isTrain = true;

            binding.defaultLayout.setVisibility(View.INVISIBLE);
            binding.cusLayout.setVisibility(View.VISIBLE);
        } else if (checkId == R.id.pistol_radio) {//选择枪类型
            // Gun type and distance are taken from the radio button labels, so the stored strings
            // follow the layout text.
            matchBean.setGunType(binding.pistolRadio.getText().toString());
        } else if (checkId == R.id.rifle_radio) {
            matchBean.setGunType(binding.rifleRadio.getText().toString());
        } else if (checkId == R.id.five_radio) {//选择射击距离
            matchBean.setShootDistance(binding.fiveRadio.getText().toString());
        } else if (checkId == R.id.ten_radio) {
            matchBean.setShootDistance(binding.tenRadio.getText().toString());
        }
    }
}
