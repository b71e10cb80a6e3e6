/*
 * This screen lets the user choose the time limit and shot count for one AR target mode before the
 * round starts. It receives an ATParamBean through the intent, and the user either keeps the
 * mode's stored values or types custom ones. onCreate fills in a missing gun type and distance,
 * builds the views, wires the sound and outdoor switches through ATSettingMoreUtil, and ends with
 * initData. initData picks the per-type limits and tips, then calls resetData to load the bean's
 * values into the edit fields. The join button checks the input and opens the start panel, and the
 * next button writes second and bulletNum back into the bean and launches the activity that
 * matches the target type.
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
import com.mirozo.app.artarget.newTarget.type10001_10006.ATBdActivity;
import com.mirozo.app.artarget.newTarget.type10011.ATGroupHeadActivity;
import com.mirozo.app.artarget.newTarget.type101_103.ATAccuracyActivity;
import com.mirozo.app.artarget.newTarget.type101_103knn.ATKnnAccuracyActivity;
import com.mirozo.app.artarget.newTarget.type122_125.ATTenAnnulusActivity;
import com.mirozo.app.artarget.newTarget.type13.ATBottleActivity;
import com.mirozo.app.artarget.newTarget.type141.ATCsAnnulusActivity;
import com.mirozo.app.artarget.newTarget.type151.ATKnnTwoAccuracyActivity;
import com.mirozo.app.base.MMBase.MMBaseActivity;
import com.mirozo.app.databinding.ActivityArTargetSettingCusBinding;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.sharepreference.IsFirstUseUtil;
import com.mirozo.app.utils.sound.SoundImpl;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.switchButton.SwitchButton;

import java.math.BigDecimal;

/**
 * 弃用
 */
@Deprecated
public class ATSettingCusActivity extends MMBaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Inflated in onCreate before any other method runs, and every method after that uses it
     * without a null check.
     */
    private ActivityArTargetSettingCusBinding binding;

    /**
     * This is the bean taken from the intent and edited in place by the radio groups and the
     * identify switch. The same instance is passed to the target activity in onClick.
     */
    private ATParamBean matchBean;

    /**
     * The time in seconds and the shot count, where 0 means unlimited. resetData loads them from
     * the bean, onClick overwrites them with parsed input, and they reach the bean only when
     * next_target is pressed.
     */
    private int second;
    private int bulletNum;
    /**
     * Mirrors the stored gun-sound preference. It is read again in onCreate and onResume and saved
     * each time the switch changes.
     */
    private boolean isUseGunSound = true;
    /**
     * True only while the custom radio is checked. It picks the rule text for types 13, 122 and
     * 124 and is passed on to the bottle and ten-ring activities.
     */
    private boolean isTrain = false;

    private SoundImpl sound;

    private ATSettingMoreUtil settingMoreUtil;
    /**
     * True when the stored identify mode equals 1, and the outdoor switch writes 1 or 0 back.
     */
    private boolean isUseOutdoor = false;

    /**
     * Input limits that initData resets for each type and onClick checks against. For example,
     * type 13 sets minBulletNum to 5, so a custom count of 3 is rejected.
     */
    private int minSecond = 1;
    private int maxSecond = 3600;
    private int minBulletNum = 1;
    private int maxBulletNum = 1000;

    public ATSettingCusActivity() {
    }

    /**
     * Stores the bean under the key "ATParamBean", which onCreate reads back, so both places must
     * use the same key.
     */
    public static void startActivity(Context cxt, ATParamBean matchBean) {
        Intent intent = new Intent(cxt, ATSettingCusActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("ATParamBean", matchBean);
        intent.putExtras(bundle);
        cxt.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //设置该Activity 全屏模式
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // requestWindowFeature must come before content is set, which is why the window setup
        // happens ahead of super.onCreate and setContentView.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);

        // The preferences are read before initSetting so each switch starts from its stored value.
        isUseGunSound = IsFirstUseUtil.getInstance(this).getUseGunSound();
        isUseOutdoor = IsFirstUseUtil.getInstance(this).getIdentifyMode() == ATParamBean.IDENTIFY_MODE_OUTDOOR;

        // Reads the bean under the key that startActivity used.
        ATParamBean bean = getIntent().getExtras().getParcelable("ATParamBean");
        matchBean = bean;

        // Defaults an empty gun type to "手枪" and an empty distance to "5米" so the bean always
        // carries both values.
        if (TextUtils.isEmpty(matchBean.getGunType())) {
            matchBean.setGunType("手枪");
        }
        if (TextUtils.isEmpty(matchBean.getShootDistance())) {
            matchBean.setShootDistance("5米");
        }

        binding = ActivityArTargetSettingCusBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        sound = SoundImpl.getInstance(this);

        // initView needs matchBean already set, because it hides the gun and distance sections for
        // types 122 and 124.
        initView();
        initSetting();

        // Only type 0 shows the identify switch. Checked sets identify type 2, which onClick
        // routes to ATKnnAccuracyActivity; unchecked sets 1, which routes to ATAccuracyActivity.
        if (matchBean.getTargetType() == 0) {
            binding.iSwitchLayout.setVisibility(View.VISIBLE);
            binding.iSwitchBtn.setChecked(matchBean.getIdentifyType() == 2);
            binding.iSwitchBtn.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(final SwitchButton view, final boolean isChecked) {
                    if (isChecked) {
                        matchBean.setIdentifyType(2);
                    } else {
                        matchBean.setIdentifyType(1);
                    }
                }
            });
        }


        // Runs last so the hints and field text reflect the limits chosen for this type.
        initData();
    }

    /**
     * Re-syncs both switches with the stored preferences, which another screen may have changed
     * while this one was paused.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isUseGunSound = IsFirstUseUtil.getInstance(this).getUseGunSound();
        isUseOutdoor = IsFirstUseUtil.getInstance(this).getIdentifyMode() == ATParamBean.IDENTIFY_MODE_OUTDOOR;

        if (settingMoreUtil != null) {
            settingMoreUtil.setVoiceSwitchValue(isUseGunSound);

            settingMoreUtil.setOutdoorSwitchValue(isUseOutdoor);
        }
    }

    @Override
    public void onBackPressed() {
        // A back press first closes the start panel if it is showing, and only a second press
        // leaves the screen.
        if (binding.startDialogLayout != null && binding.startDialogLayout.getVisibility() == View.VISIBLE) {
            binding.startDialogLayout.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Each switch listener updates its field and saves the preference at once, so no separate save
     * step is needed.
     */
    private void initSetting() {
        settingMoreUtil = new ATSettingMoreUtil(this, binding.outLayout);

        settingMoreUtil.useVoiceSwitch(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final SwitchButton view, final boolean isChecked) {
                isUseGunSound = isChecked;
                IsFirstUseUtil.getInstance(ATSettingCusActivity.this).putUseGunSound(isChecked);
            }
        }, isUseGunSound);

        settingMoreUtil.useOutdoorSwitch(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final SwitchButton view, final boolean isChecked) {
                isUseOutdoor = isChecked;
                if (isUseOutdoor) {
                    IsFirstUseUtil.getInstance(ATSettingCusActivity.this).putIdentifyMode(ATParamBean.IDENTIFY_MODE_OUTDOOR);
                } else {
                    IsFirstUseUtil.getInstance(ATSettingCusActivity.this).putIdentifyMode(ATParamBean.IDENTIFY_MODE_INDOOR);
                }
            }
        }, isUseOutdoor);

    }

    private void initView() {
        binding.back.setOnClickListener(this);
        binding.title.setTypeface(MyUtil.getTypeface(this));

        // One listener, this activity, serves all three radio groups; onCheckedChanged tells them
        // apart by the checked id.
        binding.settingBtn.setOnClickListener(this);
        binding.radioGroup.setOnCheckedChangeListener(this);
        binding.gunTypeRadio.setOnCheckedChangeListener(this);
        binding.distanceRadio.setOnCheckedChangeListener(this);

        // Sizes are in mm and converted by MyUtil.mm2px, with 60 for the mode radios and 50 for
        // the gun and distance radios.
        setRadioDrawable(binding.defaultRadio, 60);
        setRadioDrawable(binding.customRadio, 60);
        setRadioDrawable(binding.pistolRadio, 50);
        setRadioDrawable(binding.rifleRadio, 50);
        setRadioDrawable(binding.fiveRadio, 50);
        setRadioDrawable(binding.tenRadio, 50);

        binding.joinTarget.setOnClickListener(this);
        binding.nextTarget.setOnClickListener(this);

        /*
         * 若为十环模式(122 124)，隐藏枪支类型与距离选择部分，并调整中间区域的内边距
         */
        if (matchBean.getTargetType() == 122 || matchBean.getTargetType() == 124) {
            binding.gunTypeLayout.setVisibility(View.GONE);
            binding.distanceLayout.setVisibility(View.GONE);
            binding.middleLayout.setPadding((int) MyUtil.mm2px(this.getResources(), 150), (int) MyUtil.mm2px(this.getResources(), 74), 0, 0);
        }
    }

    /**
     * Each call loads its own drawable instance. setBounds is required because
     * setCompoundDrawables draws using the bounds already set on the drawable, unlike the
     * intrinsic-bounds variant.
     */
    private void setRadioDrawable(RadioButton radioBtn, int size) {
        Drawable leftDrawable = this.getResources().getDrawable(R.drawable.ar_target_check_selector);
        leftDrawable.setBounds(0, 0, (int) MyUtil.mm2px(this.getResources(), size), (int) MyUtil.mm2px(this.getResources(), size));
        radioBtn.setCompoundDrawables(leftDrawable, null, null, null);
    }

    /**
     * Types 13, 122, 124, 151 and the 10001–10006 and 10011 group build the tip from the bean's
     * stored seconds and shots. Types 0 and 140, and any other type, show the fixed text. Every
     * branch except the last sets the limits, so an unknown type keeps the field defaults.
     */
    private void initData() {
        //分类型设置提示语
        String tips = "";
        if (matchBean.getTargetType() == 0) {
            minSecond = 1;
            maxSecond = 3600;
            minBulletNum = 1;
            maxBulletNum = 1000;
            tips = "默认无限时间无限弹量；自定义可以自定义时间和弹量";
        } else if (matchBean.getTargetType() == 13) {
            tips = getResources().getString(R.string.ai_target_custom_rule_tips, matchBean.getTargetSecond().toString(), matchBean.getTargetTimes());

            minSecond = 1;
            maxSecond = 3600;
            minBulletNum = 5;
            maxBulletNum = 1000;
        } else if (matchBean.getTargetType() == 122) {
            tips = getResources().getString(R.string.ai_target_custom_rule_tips, matchBean.getTargetSecond().toString(), matchBean.getTargetTimes());

            minSecond = 1;
            maxSecond = 3600;
            minBulletNum = 1;
            maxBulletNum = 1000;
        } else if (matchBean.getTargetType() == 124) {
            tips = getResources().getString(R.string.ai_target_custom_rule_tips, matchBean.getTargetSecond().toString(), matchBean.getTargetTimes());

            minSecond = 1;
            maxSecond = 3600;
            minBulletNum = 1;
            maxBulletNum = 1000;
        } else if (matchBean.getTargetType() == 140) {
            minSecond = 1;
            maxSecond = 3600;
            minBulletNum = 1;
            maxBulletNum = 1000;
            tips = "默认无限时间无限弹量；自定义可以自定义时间和弹量";
        } else if (matchBean.getTargetType() == 10001
                || matchBean.getTargetType() == 10002
                || matchBean.getTargetType() == 10003
                || matchBean.getTargetType() == 10004
                || matchBean.getTargetType() == 10005
                || matchBean.getTargetType() == 10006
                || matchBean.getTargetType() == 10011
                || matchBean.getTargetType() == 151) {
            tips = resource.getString(R.string.ai_target_custom_rule_tips, matchBean.getTargetSecond().toString(), matchBean.getTargetTimes());

            minSecond = 1;
            maxSecond = 3600;
            minBulletNum = 1;
            maxBulletNum = 1000;
        } else {
            tips = "默认无限时间无限弹量；自定义可以自定义时间和弹量";
        }

        binding.tips.setText(tips);
        // Shows the allowed range as a hint, for example "1~3600" for time and "5~1000" shots for
        // type 13.
        binding.timeEdit.setHint(minSecond + "~" + maxSecond);
        binding.bulletNumEdit.setHint(minBulletNum + "~" + maxBulletNum);

        resetData();
    }

    /**
     * Turns the bean's BigDecimal seconds into an int with intValue, which truncates, so 90.5
     * becomes 90. A value of 0 is shown as "无限".
     */
    private void resetData() {
        second = matchBean.getTargetSecond().intValue();
        bulletNum = matchBean.getTargetTimes();
        binding.timeEdit.setText(second == 0 ? "无限" : String.valueOf(second));
        binding.bulletNumEdit.setText(bulletNum == 0 ? "无限" : String.valueOf(bulletNum));
    }

    /**
     * The note depends only on identify type 1 versus any other value. Types 0 and 140 choose the
     * custom rule by the current shot count, types 13, 122 and 124 by isTrain, and an
     * unlisted type leaves the rule text empty.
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

        String rule = "";
        if (matchBean.getTargetType() == 0) {
            rule = bulletNum != 0 ? resource.getString(R.string.ai_target_cs_annulus_practice_custom, "" + second, bulletNum) : resource.getString(R.string.ai_target_cs_annulus_practice);
        } else if (matchBean.getTargetType() == 13) {
            rule = isTrain ? String.format(getResources().getString(R.string.ai_target_rule_bottle_custom), "" + second, bulletNum) : getResources().getString(R.string.ai_target_rule_bottle);
        } else if (matchBean.getTargetType() == 122) {
            // The ten-ring strings take shots first and seconds second, while the bottle and
            // practice strings take seconds first.
            rule = isTrain ? String.format(getResources().getString(R.string.ai_target_ten_annulus_pistol), bulletNum, "" + second) : String.format(getResources().getString(R.string.ai_target_ten_annulus_pistol), matchBean.getTargetTimes(), matchBean.getTargetSecond().toString());
        } else if (matchBean.getTargetType() == 124) {
            rule = isTrain ? String.format(resource.getString(R.string.ai_target_ten_annulus_rifle), bulletNum, "" + second) : String.format(resource.getString(R.string.ai_target_ten_annulus_rifle), matchBean.getTargetTimes(), matchBean.getTargetSecond().toString());
        } else if (matchBean.getTargetType() == 140) {
            rule = bulletNum != 0 ? resource.getString(R.string.ai_target_cs_annulus_practice_custom, "" + second, bulletNum) : resource.getString(R.string.ai_target_cs_annulus_practice);
        } else if (matchBean.getTargetType() == 10001
                || matchBean.getTargetType() == 10002
                || matchBean.getTargetType() == 10003
                || matchBean.getTargetType() == 10004
                || matchBean.getTargetType() == 10005
                || matchBean.getTargetType() == 10006
                || matchBean.getTargetType() == 10011
                || matchBean.getTargetType() == 151
        ) {
            rule = resource.getString(R.string.ai_target_rule_bd, "" + second, bulletNum);
        }

        binding.ruleText.setText(rule);

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            sound.playSound(R.raw.sound_click);
            this.finish();
        } else if (v.getId() == R.id.setting_btn) {
            settingMoreUtil.showDialog();
        } else if (v.getId() == R.id.join_target) {
            sound.playSound(R.raw.sound_click);
            // Validation is skipped when both fields read exactly "无限", or when the default radio
            // is in use and either field reads "无限". In that case second and bulletNum keep the
            // values set by resetData. A mixed custom input such as "无限" with "20" still goes to
            // parsing, where the time field fails.
            if (!(TextUtils.equals(binding.timeEdit.getText().toString(), "无限") && TextUtils.equals(binding.bulletNumEdit.getText().toString(), "无限"))
                    && (isTrain || !(TextUtils.equals(binding.timeEdit.getText().toString(), "无限") || TextUtils.equals(binding.bulletNumEdit.getText().toString(), "无限")))) {
                if (TextUtils.isEmpty(binding.timeEdit.getText().toString())) {
                    MyToast.showText(this, "时间不能为空");
                    return;
                } else if (TextUtils.isEmpty(binding.bulletNumEdit.getText().toString())) {
                    MyToast.showText(this, "弹量不能为空");
                    return;
                }
                // Integer.valueOf throws NumberFormatException for non-digit text or values
                // outside the int range. Each field has its own catch so the toast names the field
                // that failed.
                try {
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
                // Time is checked before the shot count, so only the first violation is reported.
                if (second < minSecond || second > maxSecond) {
                    MyToast.showLongText(this, "最小只能设置" + minSecond + "秒，最大只能设置" + maxSecond + "秒");
                    return;
                } else if (bulletNum < minBulletNum || bulletNum > maxBulletNum) {
                    MyToast.showText(this, "最小只能设置" + minBulletNum + "发最大只能设置" + maxBulletNum + "发");
                    return;
                }
            }

            // Only shows the confirmation panel; the actual launch waits for next_target.
            showStartDialog();
        } else if (v.getId() == R.id.next_target) {
            sound.playSound(R.raw.sound_click);
            // Writes the last validated or reset values into the bean, so whatever is passed on
            // has passed the range check or came from the bean itself.
            matchBean.setTargetSecond(BigDecimal.valueOf(second));
            matchBean.setTargetTimes(bulletNum);

            // Types 122 and 124 share ATTenAnnulusActivity and tell each other apart through the
            // bean's type. Only types 13, 122 and 124 also receive isTrain.
            if (matchBean.getTargetType() == 0) {
                if (matchBean.getIdentifyType() == 2) {
                    ATKnnAccuracyActivity.startActivity(this, matchBean);
                } else {
                    ATAccuracyActivity.startActivity(this, matchBean);
                }
                this.finish();
            } else if (matchBean.getTargetType() == 13) {
                ATBottleActivity.startActivity(this, matchBean, isTrain);
                this.finish();
            } else if (matchBean.getTargetType() == 122) {
                ATTenAnnulusActivity.startActivity(this, matchBean, isTrain);
                this.finish();
            } else if (matchBean.getTargetType() == 124) {
                ATTenAnnulusActivity.startActivity(this, matchBean, isTrain);
                this.finish();
            } else if (matchBean.getTargetType() == 140) {
                ATCsAnnulusActivity.startActivity(this, matchBean);
                this.finish();
            } else if (matchBean.getTargetType() == 10001
                    || matchBean.getTargetType() == 10002
                    || matchBean.getTargetType() == 10003
                    || matchBean.getTargetType() == 10004
                    || matchBean.getTargetType() == 10005
                    || matchBean.getTargetType() == 10006
            ) {
                ATBdActivity.startActivity(this, matchBean);
                this.finish();
            } else if (matchBean.getTargetType() == 10011) {
                ATGroupHeadActivity.startActivity(this, matchBean);
                this.finish();
            } else if (matchBean.getTargetType() == 151) {
                ATKnnTwoAccuracyActivity.startActivity(this, matchBean);
                this.finish();
            } else {
                MyToast.showText(this, "该模式暂时无法开启");
            }

            // This screen closes after every branch, including the unsupported-type toast.
            this.finish();
        }
    }

    @Override
    public void onCheckedChanged(final RadioGroup group, final int checkedId) {
        // Default disables the fields and reloads the bean's values. Custom clears both fields, so
        // the user must enter both or onClick stops at the empty-field toast.
        if (checkedId == R.id.default_radio) {
            binding.timeEdit.setEnabled(false);
            binding.bulletNumEdit.setEnabled(false);
            resetData();
            isTrain = false;
        } else if (checkedId == R.id.custom_radio) {
            binding.timeEdit.setEnabled(true);
            binding.bulletNumEdit.setEnabled(true);
            binding.timeEdit.setText("");
            binding.bulletNumEdit.setText("");
            isTrain = true;
        } else if (checkedId == R.id.pistol_radio) {
            // The gun type and distance are stored as the radio's label text, so the bean's value
            // follows the layout string.
            matchBean.setGunType(binding.pistolRadio.getText().toString());
        } else if (checkedId == R.id.rifle_radio) {
            matchBean.setGunType(binding.rifleRadio.getText().toString());
        } else if (checkedId == R.id.five_radio) {
            matchBean.setShootDistance(binding.fiveRadio.getText().toString());
        } else if (checkedId == R.id.ten_radio) {
            matchBean.setShootDistance(binding.tenRadio.getText().toString());
        }
    }

}
