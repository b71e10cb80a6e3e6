/*
 * Runs the settings screen shown before an AR target session. It reads an ATParamBean from the
 * launching Intent and lets the user choose between default and custom time and bullet limits,
 * then passes the bean to the session activity chosen by its target type. onCreate inflates the
 * binding first, then runs initView, initSetting and initParamView, then takes a snapshot of the
 * bean's default time and count. The join_target click checks the custom inputs into cusSecond and
 * cusBulletNum and fills in the start dialog. The next_target click writes either the custom or
 * the default values back into matchBean and starts the matching activity, while gun preferences
 * are saved through IsFirstUseUtil.
 */
package com.mirozo.app.artarget.newTarget.setting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.mirozo.app.R;
import com.mirozo.app.artarget.newTarget.bean.ATParamBean;
import com.mirozo.app.artarget.newTarget.type10.ATJyActivity;
import com.mirozo.app.artarget.newTarget.type10.ATJyCusActivity;
import com.mirozo.app.artarget.newTarget.type10001_10006.ATBdActivity;
import com.mirozo.app.artarget.newTarget.type10011.ATGroupHeadActivity;
import com.mirozo.app.artarget.newTarget.type101_103.ATAccuracyActivity;
import com.mirozo.app.artarget.newTarget.type101_103knn.ATKnnAccuracyActivity;
import com.mirozo.app.artarget.newTarget.type11_12.ATRhombusActivity;
import com.mirozo.app.artarget.newTarget.type122_125.ATTenAnnulusActivity;
import com.mirozo.app.artarget.newTarget.type13.ATBottleActivity;
import com.mirozo.app.artarget.newTarget.type131_133.ATHalfActivity;
import com.mirozo.app.artarget.newTarget.type14.ATJieChiActivity;
import com.mirozo.app.artarget.newTarget.type141.ATCsAnnulusActivity;
import com.mirozo.app.artarget.newTarget.type15.ATZhanWoNuActivity;
import com.mirozo.app.artarget.newTarget.type151.ATKnnTwoAccuracyActivity;
import com.mirozo.app.artarget.newTarget.type4_5.ATMultiActivity;
import com.mirozo.app.artarget.newTarget.type6.ATRandomActivity;
import com.mirozo.app.artarget.newTarget.type7.ATHostageActivity;
import com.mirozo.app.artarget.newTarget.type8.ATMozambiqueActivity;
import com.mirozo.app.artarget.newTarget.type9.ATThreeGangsterActivity;
import com.mirozo.app.base.MMBase.MMBaseActivity;
import com.mirozo.app.databinding.ActivityArTargetSettingNewBinding;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.sharepreference.IsFirstUseUtil;
import com.mirozo.app.utils.sound.SoundImpl;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.switchButton.SwitchButton;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ATSettingNewActivity extends MMBaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Saved preference store that the more-settings dialog reads and writes: gun sound, gun fire,
     * identify mode, gun type and shoot distance.
     */
    private IsFirstUseUtil isFirstUseUtil;
    private ActivityArTargetSettingNewBinding binding;
    /**
     * Bean received from the Intent; it is changed in place (identify type, gun type, distance,
     * target type, seconds, times) and then passed on unchanged to the next activity.
     */
    private ATParamBean matchBean;
    private SoundImpl sound;
    /**
     * Puts the bean under the key "ATParamBean", which onCreate reads back, so the two keys must
     * stay the same; onCreate uses the bean without null checks, so launching by another route
     * must supply this extra.
     */
    public static void startActivity(Context context, ATParamBean matchBean){
        Intent intent = new Intent(context,ATSettingNewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("ATParamBean",matchBean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set, so this runs ahead of
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        isFirstUseUtil = IsFirstUseUtil.getInstance(this);
        Bundle bundle = getIntent().getExtras();
        matchBean = bundle.getParcelable("ATParamBean");
        binding = ActivityArTargetSettingNewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        sound = SoundImpl.getInstance(this);
        initView();
        initSetting();
        initParamView();
        // Only types 101 to 103 show the identify switch: checked stores identify type 2 and
        // unchecked stores 1, and next_target uses this to pick ATKnnAccuracyActivity or
        // ATAccuracyActivity. Picking a different second tile keeps the type within 101 to 103, so
        // the switch stays valid.
        if (matchBean.getTargetType() == 101
                || matchBean.getTargetType() == 102
                || matchBean.getTargetType() == 103){
            binding.iSwitchLayout.setVisibility(View.VISIBLE);
            binding.iSwitchBtn.setChecked(matchBean.getIdentifyType() == 2);
            binding.iSwitchBtn.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(SwitchButton button, boolean isChecked) {
                    if (isChecked){
                        matchBean.setIdentifyType(2);
                    }else {
                        matchBean.setIdentifyType(1);
                    }
                }
            });
        }
        // Takes a snapshot of the incoming values, because next_target overwrites the bean's time
        // and count with the custom ones in custom mode. Example: a bean of 10 s and 5 shots, run
        // once with custom 30 and 0, becomes 30 and 0, and a later default run restores 10 and 5
        // from these fields.
        defaultSecond = matchBean.getTargetSecond();
        defaultBulletNum = matchBean.getTargetTimes();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // For the fixed-rule types, initParamView opens the start dialog directly and builds no
        // parameter form, so back closes the screen at once. For the other types, the first back
        // press only hides an open start dialog and the second one finishes.
        if (matchBean.getTargetType() == 4
                || matchBean.getTargetType() == 5
                || matchBean.getTargetType() == 6
                || matchBean.getTargetType() == 7
                || matchBean.getTargetType() == 8
                || matchBean.getTargetType() == 9
                || matchBean.getTargetType() == 11
                || matchBean.getTargetType() == 12
                || matchBean.getTargetType() == 14
                || matchBean.getTargetType() == 15){
            super.onBackPressed();
        }else{
            if (binding.startDialogLayout!=null
                    && binding.startDialogLayout.getVisibility()==View.VISIBLE){
                binding.startDialogLayout.setVisibility(View.GONE);
            }else{
                super.onBackPressed();
            }
        }
    }

    /**
     * Connects the more-settings dialog switches to saved preferences, starting each one at its
     * stored value. The outdoor switch is stored as identify mode 1 when on and 0 when off.
     */
    private void initSetting() {
        settingMoreUtil = new ATSettingMoreUtil(this,binding.outLayout);
        settingMoreUtil.useVoiceSwitch(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton button, boolean isChecked) {
                isFirstUseUtil.putUseGunSound(isChecked);
            }
        }, isFirstUseUtil.getUseGunSound());
        settingMoreUtil.useOutdoorSwitch(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton button, boolean isChecked) {
                if (isChecked){
                    isFirstUseUtil.putIdentifyMode(ATParamBean.IDENTIFY_MODE_OUTDOOR);
                }else {
                    isFirstUseUtil.putIdentifyMode(ATParamBean.IDENTIFY_MODE_INDOOR);
                }
            }
        }, isFirstUseUtil.getIdentifyMode()==ATParamBean.IDENTIFY_MODE_OUTDOOR);
        settingMoreUtil.useGunFireSwitch(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton button, boolean isChecked) {
                isFirstUseUtil.putUseGunFire(isChecked);
            }
        }, isFirstUseUtil.getUseGunFire());
        // Types 122 and 124 keep the gun type and distance they arrived with, and their radio
        // groups are not connected. Every other type takes both values from preferences, and each
        // radio change writes the new value to the bean and to preferences together.
        if (matchBean.getTargetType() != 122 && matchBean.getTargetType() != 124 ){
            matchBean.setGunType(isFirstUseUtil.getGunType());
            matchBean.setShootDistance(isFirstUseUtil.getShootDistance());
            settingMoreUtil.useGunTypeSwitch(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkId) {
                    String gunType = settingMoreUtil.getGunTypeByCheckId(checkId);
                    matchBean.setGunType(gunType);
                    isFirstUseUtil.putGunType(gunType);
                }
            }, isFirstUseUtil.getGunType());
            settingMoreUtil.useShootDistanceSwitch(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkId) {
                    String shootDistance = settingMoreUtil.getShootDistanceByCheckId(checkId);
                    matchBean.setShootDistance(shootDistance);
                    isFirstUseUtil.putShootDistance(shootDistance);
                }
            }, isFirstUseUtil.getShootDistance());
        }
    }

    /**
     * The back and back_1 buttons, and likewise the two setting buttons, do the same thing in
     * onClick. The radio group reports to this activity's onCheckedChanged, which switches between
     * the default and custom panels.
     */
    private void initView() {
        binding.back.setOnClickListener(this);
        binding.back1.setOnClickListener(this);
        binding.title.setTypeface(MyUtil.getTypeface(this));
        binding.settingBtn.setOnClickListener(this);
        binding.settingBtn1.setOnClickListener(this);
        binding.radioGroup.setOnCheckedChangeListener(this);
        setRadioDrawable(binding.defaultRadio,60);
        setRadioDrawable(binding.customRadio,60);
        binding.joinTarget.setOnClickListener(this);
        binding.nextTarget.setOnClickListener(this);
    }

    /**
     * Loads the check selector and gives it square bounds of mm2px(size) on each side.
     * setCompoundDrawables draws using the drawable's own bounds, so the bounds have to be set
     * first.
     */
    private void setRadioDrawable(RadioButton radioButton,int size) {
        Drawable drawable= getResources().getDrawable(R.drawable.ar_target_check_selector);
        drawable.setBounds(0, 0, (int) MyUtil.mm2px(getResources(),size), (int) MyUtil.mm2px(getResources(),size));
        radioButton.setCompoundDrawables(drawable, null, null, null);
    }
    //自定义参数的限制，0为不限制
    private int minSecond = 0;
    private int maxSecond = 0;
    private int minBulletNum = 0;
    private int maxBulletNum = 0;
    /**
     * The two panels that the radio group switches between. Both stay null for fixed-rule types
     * because initParamView returns early, which is why onCheckedChanged checks them for null.
     */
    private View defaultParamView;
    private View cusParamView;
    /**
     * Tag stored on each accuracy second tile, pairing the target type the tile selects with its
     * time. selectAccuracySecond reads it to change matchBean's type and defaultSecond.
     */
    public class ArTargetSettingItemBean{
        public int targetType;
        public BigDecimal targetSecond;
        public ArTargetSettingItemBean(int targetType,BigDecimal targetSecond){
            this.targetType = targetType;
            this.targetSecond = targetSecond;
        }
    }
    /**
     * Chooses the default panel, the input limits and the tips text for each target type.
     * Fixed-rule types go straight to the start dialog. Accuracy and half types get three time
     * tiles with no limits. Type 10 and all other types get limits of 1 to 3600 seconds and 1 to
     * 1000 bullets, and the other types also get their default values filled in.
     */
    @SuppressLint("SetTextI18n")
    private void initParamView() {
        if (matchBean.getTargetType()==4
                || matchBean.getTargetType() == 5
                || matchBean.getTargetType() == 6
                || matchBean.getTargetType() == 7
                || matchBean.getTargetType() == 8
                || matchBean.getTargetType() == 9
                || matchBean.getTargetType() == 11
                ||  matchBean.getTargetType() == 12
                ||  matchBean.getTargetType() == 15
                ||  matchBean.getTargetType() == 14){
            showStartDialog();
            return;
        }
        if (matchBean.getTargetType()==101
                ||  matchBean.getTargetType() == 102
                ||  matchBean.getTargetType() == 103
                ||  matchBean.getTargetType() == 131
                ||  matchBean.getTargetType() == 132
                ||  matchBean.getTargetType() == 133){
            defaultParamView = binding.accuracyDefaultLayout;
            secondViewList.add(binding.fiveSecond);
            secondViewList.add(binding.tenSecond);
            secondViewList.add(binding.fifteenSecond);
            binding.fiveSecond.setOnClickListener(this);
            binding.tenSecond.setOnClickListener(this);
            binding.fifteenSecond.setOnClickListener(this);
            // Each tile is tagged with its own family (101 to 103 or 131 to 133), so changing the
            // time never moves the bean from one family to the other. This keeps next_target's
            // choice of activity the same.
            if (matchBean.getTargetType()>=101 && matchBean.getTargetType()<=103){
                binding.fiveSecond.setTag(new ArTargetSettingItemBean(101,new BigDecimal("5")));
                binding.tenSecond.setTag(new ArTargetSettingItemBean(102,new BigDecimal("10")));
                binding.fifteenSecond.setTag(new ArTargetSettingItemBean(103,new BigDecimal("15")));
            }else {
                binding.fiveSecond.setTag(new ArTargetSettingItemBean(131,new BigDecimal("5")));
                binding.tenSecond.setTag(new ArTargetSettingItemBean(132,new BigDecimal("10")));
                binding.fifteenSecond.setTag(new ArTargetSettingItemBean(133,new BigDecimal("15")));
            }
            // Highlights the tile whose tag matches the incoming type; for example, type 132
            // highlights the ten second tile and dims the other two.
            initAccuracySecond(matchBean.getTargetType());
            defaultParamView.setVisibility(View.VISIBLE);
            cusParamView = binding.cusLayout;
            binding.tips.setText("默认时间可选5、10、15秒；自定义模式不记录成绩");
        }else if (matchBean.getTargetType()==10){
            defaultParamView = binding.jyDefaultLayout;
            cusParamView = binding.cusLayout;
            defaultParamView.setVisibility(View.VISIBLE);
            minSecond = 1;
            maxSecond = 3600;
            minBulletNum = 1;
            maxBulletNum = 1000;
            binding.tips.setText("默认时间和弹量由规则确定；自定义模式不记录成绩");
        }else {
            defaultParamView = binding.defaultLayout;
            cusParamView = binding.cusLayout;
            defaultParamView.setVisibility(View.VISIBLE);
            // stripTrailingZeros alone would turn 10.00 into 1E+1; toPlainString then prints it as
            // "10".
            binding.defaultTimeEdit.setText(matchBean.getTargetSecond().stripTrailingZeros().toPlainString());
            binding.defaultBulletNumEdit.setText(String.valueOf(matchBean.getTargetTimes()));
            minSecond = 1;
            maxSecond = 3600;
            minBulletNum = 1;
            maxBulletNum = 1000;
            if (matchBean.getTargetType()==10001
                    || matchBean.getTargetType() == 10002
                    || matchBean.getTargetType() == 10003
                    || matchBean.getTargetType() == 10004
                    || matchBean.getTargetType() == 10005
                    || matchBean.getTargetType() == 10006
                    || matchBean.getTargetType() == 10011){
                // Types 10001 to 10006 and 10011 use a different tips template, but both receive
                // the bean's unstripped second text and its count.
                binding.tips.setText(getResources().getString(R.string.ai_target_custom_rule_tips_1, matchBean.getTargetSecond().toString(),matchBean.getTargetTimes()));
            }else {
                binding.tips.setText(getResources().getString(R.string.ai_target_custom_rule_tips, matchBean.getTargetSecond().toString(), matchBean.getTargetTimes()));

            }
        }
        // A zero minimum means the hint shows no range; otherwise it shows "min~max", such as
        // "1~3600".
        if (minSecond == 0){
            binding.timeEdit.setHint("默认不限");
        }else {
            binding.timeEdit.setHint(minSecond+"~"+maxSecond);
        }
        if (minBulletNum == 0){
            binding.bulletNumEdit.setHint("默认不限");
        }else {
            binding.bulletNumEdit.setHint(minBulletNum+"~"+maxBulletNum);

        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch down, closes the keyboard if MyUtil decides so for the focused view and
        // the event. The event is always passed on to super, so normal touch handling still runs.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View
            View view = getCurrentFocus();
            if (MyUtil.isShouldHideKeyBord(view, ev)) {
                MyUtil.closeKeyboard(view);
            }
        }
        return super.dispatchTouchEvent(ev);
    }
    /**
     * Filled in by join_target; 0 means the field was left empty, which is accepted only when the
     * matching minimum is 0. They are read by showStartDialog and next_target and keep their
     * earlier values while default mode is selected.
     */
    private int cusSecond;
    private int cusBulletNum;
    private int defaultBulletNum;
    private BigDecimal defaultSecond;

    /**
     * Shows the dialog, then picks the note text by identify type and the rule text by target type
     * and mode. Custom rule texts use cusSecond and cusBulletNum, so join_target must parse them
     * before calling this. A type matched by no branch gets an empty rule text.
     */
    public void showStartDialog(){
        binding.startDialogLayout.setVisibility(View.VISIBLE);
        String notice;
        if (matchBean.getIdentifyType() == 1){
            notice = resource.getString(R.string.ai_target_note);
        }else {
            notice = resource.getString(R.string.ai_target_note_knn);
        }
        binding.noteText.setText(notice);
        String rule = "";
        if (matchBean.getTargetType()==10001
                || matchBean.getTargetType() == 10002
                || matchBean.getTargetType() == 10003
                || matchBean.getTargetType() == 10004
                || matchBean.getTargetType() == 10005
                || matchBean.getTargetType() == 10006
                ||  matchBean.getTargetType() == 10011
                ||  matchBean.getTargetType() == 151){
            if (isTrain()){
                rule = resource.getString(R.string.ai_target_rule_bd, cusSecond + "",cusBulletNum);
            }else {
                rule = resource.getString(R.string.ai_target_rule_bd, defaultSecond.toString(), defaultBulletNum);
            }
        }else if (matchBean.getTargetType()==101
                || matchBean.getTargetType() == 102
                || matchBean.getTargetType() == 103
                ){
            if (isTrain()) {
                // Custom mode chooses among four texts: 30 s with 0 bullets gives the time-only
                // text, 0 s with 20 bullets the count-only text, both non-zero the combined text,
                // and both 0 the plain practice text.
                if (cusSecond!=0 && cusBulletNum==0) {
                    rule = resource.getString(R.string.ai_target_cs_annulus_practice_custom_1, cusSecond + "");
                } else if (cusSecond==0 && cusBulletNum!=0) {
                    rule = resource.getString(R.string.ai_target_cs_annulus_practice_custom_2, cusBulletNum);
                } else if (cusSecond!=0 && cusBulletNum!=0) {
                    rule = resource.getString(R.string.ai_target_cs_annulus_practice_custom, cusSecond + "",cusBulletNum);
                } else {
                    rule = resource.getString(R.string.ai_target_cs_annulus_practice);
                }
            }else {
                rule = resource.getString(R.string.ai_target_rule_accurate);
            }
        }else if (matchBean.getTargetType()==4){
            rule = resource.getString(R.string.ai_target_rule_multi);
        }else if (matchBean.getTargetType()==5){
            rule = resource.getString(R.string.ai_target_rule_multi);
        }else if (matchBean.getTargetType()==6){
            rule = resource.getString(R.string.ai_target_rule_random);
        }else if (matchBean.getTargetType()==7){
            rule = resource.getString(R.string.ai_target_rule_hostage);
        }else if (matchBean.getTargetType()==8){
            rule = resource.getString(R.string.ai_target_rule_mozambique);
        }else if (matchBean.getTargetType()==9){
            rule = resource.getString(R.string.ai_target_rule_threeGangster);
        }else if (matchBean.getTargetType()==10){
            rule = resource.getString(R.string.ai_target_rule_jy);
        }else if (matchBean.getTargetType()==11){
            rule = resource.getString(R.string.ai_target_rule_rhombus);
        }else if (matchBean.getTargetType()==12){
            rule = resource.getString(R.string.ai_target_rule_resist);
        }else if (matchBean.getTargetType()==13){
            if (isTrain()){
                rule = String.format(getResources().getString(R.string.ai_target_rule_bottle_custom),cusSecond+"",cusBulletNum);
            }else {
                rule = getResources().getString(R.string.ai_target_rule_bottle);
            }
        }else if (matchBean.getTargetType()==14){
            rule = resource.getString(R.string.ai_target_rule_jiechi);
        }else if (matchBean.getTargetType()==15){
            rule = resource.getString(R.string.ai_target_rule_zhanwonu);
        }else if (matchBean.getTargetType()==122){
             if (isTrain()){
                 // The pistol and rifle templates take the bullet count first and the seconds
                 // second. In default mode they use the snapshot fields, not the bean, which may
                 // still hold earlier custom values.
                 rule = String.format(getResources().getString(R.string.ai_target_ten_annulus_pistol),cusBulletNum,"" + cusSecond);
             }else {
                 rule = String.format(getResources().getString(R.string.ai_target_ten_annulus_pistol),defaultBulletNum,defaultSecond.toString());

             }
        }else if (matchBean.getTargetType()==124){
            if (isTrain()){
                 rule = String.format(resource.getString(R.string.ai_target_ten_annulus_rifle),cusBulletNum,"" + cusSecond);
             }else {
                 rule = String.format(resource.getString(R.string.ai_target_ten_annulus_rifle),defaultBulletNum,defaultSecond.toString());

             }
        }else if (matchBean.getTargetType()==131
                || matchBean.getTargetType() == 132
                || matchBean.getTargetType() == 133
                ){
            if (isTrain()) {
                if (cusSecond!=0 && cusBulletNum==0) {
                    rule = resource.getString(R.string.ai_target_cs_annulus_practice_custom_1, cusSecond + "");
                } else if (cusSecond==0 && cusBulletNum!=0) {
                    rule = resource.getString(R.string.ai_target_cs_annulus_practice_custom_2, cusBulletNum);
                } else if (cusSecond!=0 && cusBulletNum!=0) {
                    rule = resource.getString(R.string.ai_target_cs_annulus_practice_custom, cusSecond + "",cusBulletNum);
                } else {
                    rule = resource.getString(R.string.ai_target_cs_annulus_practice);
                }
            }else {
                rule = resource.getString(R.string.ai_target_rule_half);
            }
        }else if (matchBean.getTargetType()==141){
            if (isTrain()) {
                rule = resource.getString(R.string.ai_target_cs_annulus_practice_custom, cusSecond + "",cusBulletNum);
            }else {
                rule = resource.getString(R.string.ai_target_rule_zhanwonu);
            }
        }
        binding.ruleText.setText(rule);
    }

    /**
     * Created in initSetting; onClick fills the dialog from preferences again each time before
     * showing it.
     */
    private ATSettingMoreUtil settingMoreUtil;
    @Override
    public void onClick(View v) {
        int i = v.getId();
        // This check is a separate if, not part of the else-if chain below. A back click therefore
        // still goes through the chain, which matches nothing.
        if (i == R.id.back) {
            sound.playSound(R.raw.sound_click);
            onBackPressed();

        }
        if (i == R.id.back_1) {
            sound.playSound(R.raw.sound_click);
            onBackPressed();

        } else if (i == R.id.setting_btn) {
            sound.playSound(R.raw.sound_click);
            if (settingMoreUtil != null) {
                // Sets the dialog's controls from the stored preferences before showing it, so it
                // always opens showing the saved values.
                settingMoreUtil.setVoiceSwitchValue(isFirstUseUtil.getUseGunSound());
                settingMoreUtil.setGunFireSwitchValue(isFirstUseUtil.getUseGunFire());
                settingMoreUtil.setOutdoorSwitchValue(isFirstUseUtil.getIdentifyMode() == ATParamBean.IDENTIFY_MODE_OUTDOOR);
                settingMoreUtil.setGunTypeSwitchValue(isFirstUseUtil.getGunType());
                settingMoreUtil.setShootDistanceSwitchValue(isFirstUseUtil.getShootDistance());
                settingMoreUtil.showDialog();
            }
        } else if (i == R.id.setting_btn_1) {
            sound.playSound(R.raw.sound_click);
            if (settingMoreUtil != null) {
                settingMoreUtil.setVoiceSwitchValue(isFirstUseUtil.getUseGunSound());
                settingMoreUtil.setGunFireSwitchValue(isFirstUseUtil.getUseGunFire());
                settingMoreUtil.setOutdoorSwitchValue(isFirstUseUtil.getIdentifyMode() == ATParamBean.IDENTIFY_MODE_OUTDOOR);
                settingMoreUtil.setGunTypeSwitchValue(isFirstUseUtil.getGunType());
                settingMoreUtil.setShootDistanceSwitchValue(isFirstUseUtil.getShootDistance());
                settingMoreUtil.showDialog();
            }
        } else if (i == R.id.five_second) {
            sound.playSound(R.raw.sound_click);
            selectAccuracySecond(R.id.five_second);

        } else if (i == R.id.ten_second) {
            sound.playSound(R.raw.sound_click);
            selectAccuracySecond(R.id.ten_second);

        } else if (i == R.id.fifteen_second) {
            sound.playSound(R.raw.sound_click);
            selectAccuracySecond(R.id.fifteen_second);

        } else if (i == R.id.join_target) {
            sound.playSound(R.raw.sound_click);
            // Checks only in custom mode. An empty time is stored as 0 and is accepted only when
            // minSecond is 0. Text that is not a number, including values too large for an int
            // such as 99999999999, raises NumberFormatException and stops with a toast. With
            // limits of 1 to 3600, an input of 4000 also stops.
            if (isTrain()){
                if (TextUtils.isEmpty(binding.timeEdit.getText().toString())){
                    cusSecond = 0;
                    if (minSecond != 0){
                        MyToast.showText(this,"时间不能为空");
                        return;
                    }
                }else {
                    try {
                        cusSecond = Integer.valueOf(binding.timeEdit.getText().toString());
                        if (minSecond != 0 && (cusSecond<minSecond || cusSecond>maxSecond)){
                            MyToast.showLongText(this,"最小只能设置"+minSecond+"秒，最大只能设置"+maxSecond+"秒");
                            return;
                        }
                    }catch (NumberFormatException e){
                        MyToast.showText(this,"时间数字格式错误");
                        return;
                    }
                }
                // The bullet count follows the same rules against minBulletNum and maxBulletNum;
                // for example, 0 with a minimum of 1 is rejected.
                if (TextUtils.isEmpty(binding.bulletNumEdit.getText().toString())){
                    cusBulletNum = 0;
                    if (minBulletNum != 0){
                        MyToast.showText(this,"弹量不能为空");
                        return;
                    }
                }else {
                    try {
                        cusBulletNum = Integer.valueOf(binding.bulletNumEdit.getText().toString());
                        if (minBulletNum != 0 && (cusBulletNum<minBulletNum || cusBulletNum>maxBulletNum)){
                            MyToast.showText(this,"最小只能设置"+minBulletNum+"发最大只能设置"+maxBulletNum+"发");
                            return;
                        }
                    }catch (NumberFormatException e){
                        MyToast.showText(this,"弹量数字格式错误");
                        return;
                    }
                }
            }
            // Only reached once both values have been accepted, so the rule text shows the parsed
            // custom values.
            showStartDialog();

        } else if (i == R.id.next_target) {
            sound.playSound(R.raw.sound_click);
            // Writes the values the session will use into the bean; in custom mode an empty field
            // arrives as 0 seconds or 0 times.
            if (isTrain()){
                matchBean.setTargetSecond(BigDecimal.valueOf(cusSecond));
                matchBean.setTargetTimes(cusBulletNum);
            }else {
                matchBean.setTargetSecond(defaultSecond);
                matchBean.setTargetTimes(defaultBulletNum);
            }
            // Sends the bean to the activity for its type; some activities also receive the mode
            // flag. An unknown type shows a toast and returns, leaving the dialog open and the
            // bean already changed.
            if (matchBean.getTargetType() == 101
                    || matchBean.getTargetType() == 102
                    || matchBean.getTargetType() == 103
                    ) {
                if (matchBean.getIdentifyType() == 2){
                    ATKnnAccuracyActivity.startActivity(this, matchBean,isTrain());
                }else {
                    ATAccuracyActivity.startActivity(this, matchBean,isTrain());
                }
            } else if (matchBean.getTargetType() == 4) {
                ATMultiActivity.startActivity(this, matchBean);
            } else if (matchBean.getTargetType() == 5) {
                ATMultiActivity.startActivity(this, matchBean);
            } else if (matchBean.getTargetType() == 6) {
                ATRandomActivity.startActivity(this, matchBean);
            } else if (matchBean.getTargetType() == 7) {
                ATHostageActivity.startActivity(this, matchBean);
            } else if (matchBean.getTargetType() == 8) {
                ATMozambiqueActivity.startActivity(this, matchBean);
            } else if (matchBean.getTargetType() == 9) {
                ATThreeGangsterActivity.startActivity(this, matchBean);
            } else if (matchBean.getTargetType() == 10) {
                if (isTrain()){
                    ATJyCusActivity.startActivity(this, matchBean);
                }else {
                    ATJyActivity.startActivity(this, matchBean);
                }
            } else if (matchBean.getTargetType() == 11) {
                ATRhombusActivity.startActivity(this, matchBean);
            } else if (matchBean.getTargetType() == 12) {
                ATRhombusActivity.startActivity(this, matchBean);
            } else if (matchBean.getTargetType() == 13) {
                ATBottleActivity.startActivity(this, matchBean,isTrain());
            } else if (matchBean.getTargetType() == 14) {
                ATJieChiActivity.startActivity(this, matchBean);
            } else if (matchBean.getTargetType() == 15) {
                ATZhanWoNuActivity.startActivity(this, matchBean);
            } else if (matchBean.getTargetType() == 122) {
                ATTenAnnulusActivity.startActivity(this, matchBean,isTrain());
            } else if (matchBean.getTargetType() == 124) {
                ATTenAnnulusActivity.startActivity(this, matchBean,isTrain());
            } else if (matchBean.getTargetType() == 131
                    || matchBean.getTargetType() == 132
                    || matchBean.getTargetType() == 133) {
                ATHalfActivity.startActivity(this, matchBean,isTrain());
            } else if (matchBean.getTargetType() == 141) {
                ATCsAnnulusActivity.startActivity(this, matchBean,isTrain());
            } else if (matchBean.getTargetType() == 10001
                    || matchBean.getTargetType() == 10002
                    || matchBean.getTargetType() == 10003
                    || matchBean.getTargetType() == 10004
                    || matchBean.getTargetType() == 10005
                    || matchBean.getTargetType() == 10006) {
                ATBdActivity.startActivity(this, matchBean);
            } else if (matchBean.getTargetType() == 10011) {
                ATGroupHeadActivity.startActivity(this, matchBean);
            } else if (matchBean.getTargetType() == 151) {
                ATKnnTwoAccuracyActivity.startActivity(this, matchBean);
            }else {
                MyToast.showText(this,"该模式暂时无法开启");
                return;
            }
            // After a launch, non-fixed types hide the start dialog so the parameter form shows on
            // return. Fixed-rule types keep it open because it is their only content.
            if (matchBean.getTargetType()!=4
                    && matchBean.getTargetType() != 5
                    && matchBean.getTargetType() != 6
                    && matchBean.getTargetType() != 7
                    && matchBean.getTargetType() != 8
                    && matchBean.getTargetType() != 9
                    && matchBean.getTargetType() != 11
                    &&  matchBean.getTargetType() != 12
                    &&  matchBean.getTargetType() != 15
                    &&  matchBean.getTargetType() != 14){
                binding.startDialogLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
        // INVISIBLE rather than GONE keeps the hidden panel's layout space, so the visible panel
        // stays where it is.
        if (checkId == R.id.default_radio) {
            if (defaultParamView != null) {
                defaultParamView.setVisibility(View.VISIBLE);
            }
            if (cusParamView != null) {
                cusParamView.setVisibility(View.INVISIBLE);
            }
        } else if (checkId == R.id.custom_radio) {
            if (defaultParamView != null) {
                defaultParamView.setVisibility(View.INVISIBLE);
            }
            if (cusParamView != null) {
                cusParamView.setVisibility(View.VISIBLE);
            }
        }
    }
    /**
     * Returns false only when the default radio is checked; the custom radio, or no checked radio
     * (id -1), counts as custom mode.
     */
    private boolean isTrain(){
        if (binding.radioGroup.getCheckedRadioButtonId() == R.id.default_radio) {
            return false;
        } else if (binding.radioGroup.getCheckedRadioButtonId() == R.id.custom_radio) {
            return true;
        }
        return true;
    }
    /**
     * Filled only for accuracy and half types, so for all other types the loops below do nothing.
     */
    private List<ImageView> secondViewList = new ArrayList<>();
    private void initAccuracySecond(int targetType) {
        for (ImageView accuracySecond :
                secondViewList) {
            // Assumes initParamView tagged every tile in the list; an untagged tile would make
            // this cast fail.
            ArTargetSettingItemBean tag = (ArTargetSettingItemBean) accuracySecond.getTag();
            if (tag.targetType == targetType) {
                setAccuracySecondImg(true, accuracySecond);
            } else {
                setAccuracySecondImg(false, accuracySecond);
            }
        }
    }

    /**
     * Besides changing the highlight, this changes matchBean's target type and defaultSecond. For
     * example, tapping fifteen in the half family sets type 133 and 15 s, which next_target then
     * uses.
     */
    private void selectAccuracySecond(int selectId) {
        for (ImageView accuracySecond :
                secondViewList) {
            if (accuracySecond.getId() == selectId) {
                setAccuracySecondImg(true, accuracySecond);
                ArTargetSettingItemBean arTargetSettingItemBean = (ArTargetSettingItemBean) accuracySecond.getTag();
                matchBean.setTargetType(arTargetSettingItemBean.targetType);
                defaultSecond = arTargetSettingItemBean.targetSecond;
            } else {
                setAccuracySecondImg(false, accuracySecond);
            }
        }
    }
    /**
     * Sets the "_d" image for the selected tile and the "_u" image for the others, chosen by view
     * id; views with any other id are left as they are.
     */
    private void setAccuracySecondImg(boolean isSelect, ImageView itemView) {
        if (itemView.getId() == R.id.five_second) {
            if (isSelect) {
                itemView.setImageResource(R.mipmap.ar_target_time_5_d);
            } else {
                itemView.setImageResource(R.mipmap.ar_target_time_5_u);
            }
        } else if (itemView.getId() == R.id.ten_second) {
            if (isSelect) {
                itemView.setImageResource(R.mipmap.ar_target_time_10_d);
            } else {
                itemView.setImageResource(R.mipmap.ar_target_time_10_u);
            }
        } else if (itemView.getId() == R.id.fifteen_second) {
            if (isSelect) {
                itemView.setImageResource(R.mipmap.ar_target_time_15_d);
            } else {
                itemView.setImageResource(R.mipmap.ar_target_time_15_u);
            }
        }
    }

}
