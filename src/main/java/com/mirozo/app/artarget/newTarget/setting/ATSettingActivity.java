/*
 * Lets the user review and adjust the options for one AR target session, then starts the activity
 * for that target type. The ATParamBean arrives in the launch intent, and onCreate shows or hides
 * controls depending on its target type. Tapping time, gun, distance or size opens one shared
 * blurred picker. showDialog records selectType and loads that option list into the adapter, and
 * onItemClick then marks the chosen entry in the matching list and updates its summary image. The
 * next-target button copies the selected entries into the bean, picks the launch activity from
 * target type and identify type, and finishes this screen.
 */
package com.mirozo.app.artarget.newTarget.setting;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirozo.app.R;
import com.mirozo.app.artarget.newTarget.bean.ATParamBean;
import com.mirozo.app.artarget.newTarget.paper.ATPaperListActivity;
import com.mirozo.app.artarget.newTarget.type10.ATJyActivity;
import com.mirozo.app.artarget.newTarget.type101_103.ATAccuracyActivity;
import com.mirozo.app.artarget.newTarget.type101_103knn.ATKnnAccuracyActivity;
import com.mirozo.app.artarget.newTarget.type11_12.ATRhombusActivity;
import com.mirozo.app.artarget.newTarget.type122_125.ATTenAnnulusActivity;
import com.mirozo.app.artarget.newTarget.type13.ATBottleActivity;
import com.mirozo.app.artarget.newTarget.type131_133.ATHalfActivity;
import com.mirozo.app.artarget.newTarget.type14.ATJieChiActivity;
import com.mirozo.app.artarget.newTarget.type141.ATCsAnnulusActivity;
import com.mirozo.app.artarget.newTarget.type15.ATZhanWoNuActivity;
import com.mirozo.app.artarget.newTarget.type4_5.ATMultiActivity;
import com.mirozo.app.artarget.newTarget.type6.ATRandomActivity;
import com.mirozo.app.artarget.newTarget.type7.ATHostageActivity;
import com.mirozo.app.artarget.newTarget.type8.ATMozambiqueActivity;
import com.mirozo.app.artarget.newTarget.type9.ATThreeGangsterActivity;
import com.mirozo.app.base.MMBase.MMBaseActivity;
import com.mirozo.app.databinding.ActivityArTargetSettingBinding;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.sharepreference.IsFirstUseUtil;
import com.mirozo.app.utils.sound.SoundImpl;
import com.mirozo.app.widget.recycleviewTool.deciration.HorizontalItemDecoration;
import com.mirozo.app.widget.switchButton.SwitchButton;
import com.mirozo.app.widget.videoDetail.VideoNewActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Every option list here is a list of inner ArTargetSettingItemBean objects. Exactly one entry per
 * list is flagged isSelect, and that entry is the current choice read when the session starts.
 */
@Deprecated
public class ATSettingActivity extends MMBaseActivity implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {

    private SoundImpl sound;
    private ActivityArTargetSettingBinding binding;

    /**
     * Picker kinds passed to showDialog and stored in selectType. onItemClick compares selectType
     * against these to decide which list the tapped position belongs to.
     */
    private int TYPE_TIME = 1;
    private int TYPE_DISTANCE = 2;
    private int TYPE_GUN = 3;
    private int TYPE_SIZE = 4;

    //当前点击的哪个按钮 时间 枪型 距离 尺寸
    private int selectType = 1;
    /**
     * Each list is built once per instance with its first entry preselected, so
     * getArTargetSettingItemBean finds a selection even if the user never opens a picker. These
     * initializers run before adapter and dataList further down, and they do not touch either.
     */
    private List<ArTargetSettingItemBean> timeList = getArTargetTimeList();
    private List<ArTargetSettingItemBean> gunTypeList = getArTargetGunTypeList();
    private List<ArTargetSettingItemBean> distanceList = getArTargetDistanceList();
    private List<ArTargetSettingItemBean> targetSizeList = getArTargetSizeList();

    //选择的参数传入下一页
    private ATParamBean matchBean;

    /**
     * Mirror the stored gun-sound and identify-mode preferences. They are loaded in onCreate and
     * onResume and written back by the switch listeners in initSetting.
     */
    private boolean isUseGunSound = true;
    private boolean isUseOutdoor = false;

    /**
     * Created in initSetting, which is why onResume and onClick null-check it before use.
     */
    private ATSettingMoreUtil settingMoreUtil;

    /**
     * Puts the bean under the key ATParamBean, which onCreate reads back. getExtras() returns null
     * for an intent without extras, so onCreate depends on callers launching through this helper.
     */
    public static void startActivity(Context context, ATParamBean target) {
        Intent intent = new Intent(context, ATSettingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("ATParamBean", target);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to run before any content is set, so the window setup comes
        // before super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);

        // The preferences are read before initSetting so the switches it builds start with the
        // stored values.
        isUseGunSound = IsFirstUseUtil.getInstance(this).getUseGunSound();
        isUseOutdoor = IsFirstUseUtil.getInstance(this).getIdentifyMode() == ATParamBean.IDENTIFY_MODE_OUTDOOR;
        // This one bean is mutated by the identify switch, by time picks and by next-target, and
        // it is then handed to the target activity.
        matchBean = getIntent().getExtras().getParcelable("ATParamBean");

        binding = ActivityArTargetSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        sound = SoundImpl.getInstance(this);

        // Order matters: initRecyclerView creates the adapter that showDialog uses, and
        // initSetting needs the flags read above and binding.outLayout from the inflated layout.
        initView();
        initRecyclerView();
        initSetting();


        // The types listed here get no time choice, so the time chooser is hidden for them. Only
        // 101-103 and 131-133 keep it, and those are the types whose next-target branches read
        // timeList and whose type onItemClick remaps by the chosen time.
        if (matchBean.getTargetType() == 0
                || matchBean.getTargetType() == 4
                || matchBean.getTargetType() == 5
                || matchBean.getTargetType() == 6
                || matchBean.getTargetType() == 8
                || matchBean.getTargetType() == 7
                || matchBean.getTargetType() == 9
                || matchBean.getTargetType() == 121
                || matchBean.getTargetType() == 141
                || matchBean.getTargetType() == 191
                || matchBean.getTargetType() == 10
                || matchBean.getTargetType() == 11
                || matchBean.getTargetType() == 12
                || matchBean.getTargetType() == 13
                || matchBean.getTargetType() == 14
                || matchBean.getTargetType() == 15) {
            binding.timeLayoutOut.setVisibility(View.GONE);
        }

        // The recognition switch appears only for types 101-103. Checked means identify type 2,
        // which selects ATKnnAccuracyActivity at launch and the knn note in the start dialog. Type
        // 0 routes the same way but shows no switch, so it keeps whatever identify type it arrived
        // with.
        if (matchBean.getTargetType() == 101
                || matchBean.getTargetType() == 102
                || matchBean.getTargetType() == 103) {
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
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reading on every resume keeps the fields and the settings switches in step with
        // stored preferences that may have changed while this activity was not in front.
        isUseGunSound = IsFirstUseUtil.getInstance(this).getUseGunSound();
        isUseOutdoor = IsFirstUseUtil.getInstance(this).getIdentifyMode() == ATParamBean.IDENTIFY_MODE_OUTDOOR;
        if (settingMoreUtil != null) {
            settingMoreUtil.setVoiceSwitchValue(isUseGunSound);
            settingMoreUtil.setOutdoorSwitchValue(isUseOutdoor);
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the start dialog first and only leaves the screen when that dialog is
        // hidden. The option picker is not checked here, so back while the picker is open leaves
        // the activity.
        if (binding.startDialogLayout != null && binding.startDialogLayout.getVisibility() == View.VISIBLE) {
            binding.startDialogLayout.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }


    private void initSetting() {
        settingMoreUtil = new ATSettingMoreUtil(this, binding.outLayout);
        settingMoreUtil.useVoiceSwitch(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // The choice is persisted at once rather than at launch, so it sticks even if the
                // user backs out of this screen.
                isUseGunSound = isChecked;
                IsFirstUseUtil.getInstance(ATSettingActivity.this).putUseGunSound(isChecked);
            }
        }, isUseGunSound);

        settingMoreUtil.useOutdoorSwitch(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Outdoor is stored as identify mode 1 and anything else as 0, the same encoding
                // that onCreate and onResume compare against.
                isUseOutdoor = isChecked;
                if (isUseOutdoor) {
                    IsFirstUseUtil.getInstance(ATSettingActivity.this).putIdentifyMode(ATParamBean.IDENTIFY_MODE_OUTDOOR);
                } else {
                    IsFirstUseUtil.getInstance(ATSettingActivity.this).putIdentifyMode(ATParamBean.IDENTIFY_MODE_INDOOR);
                }
            }
        }, isUseOutdoor);
    }

    private void initView() {
        binding.back.setOnClickListener(this);
        binding.title.setTypeface(MyUtil.getTypeface(this));
        binding.settingBtn.setOnClickListener(this);
        binding.timeLayout.setOnClickListener(this);
        binding.gunTypeLayout.setOnClickListener(this);
        binding.distanceLayout.setOnClickListener(this);
        binding.targetSizeLayout.setOnClickListener(this);
        binding.downloadPaper.setOnClickListener(this);
        binding.joinTarget.setOnClickListener(this);
        binding.targetTeach.setOnClickListener(this);

        binding.dialogLayout.setOnClickListener(this);
        binding.nextTarget.setOnClickListener(this);
    }

    private void initRecyclerView() {
        // Options are laid out in one horizontal row with 10dp gaps. The decoration and the
        // adapter are both built over dataList.
        binding.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        binding.recyclerView.addItemDecoration(new HorizontalItemDecoration(MyUtil.dip2px(this, 10), dataList));
        adapter = new RecyclerAdapter(dataList);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }


    public void showDialog(int type, List<ArTargetSettingItemBean> list, View viewoutLayout) {
        // selectType stays set until the next showDialog, and onItemClick relies on it to know
        // which list a tapped position indexes.
        selectType = type;
        // Snapshots the given view and shrinks it to a quarter of each side before blurring it
        // into the picker background. For example, a 1080x1920 snapshot becomes 270x480.
        Bitmap bitmap = MyUtil.createBitmap(viewoutLayout);
        MyUtil.setImageBlur(this, MyUtil.changeBitmapSize(bitmap, bitmap.getWidth() / 4, bitmap.getHeight() / 4), binding.dialogLayout);
        if (type == TYPE_TIME) {
            binding.dialogTitle.setImageResource(R.mipmap.ar_target_time_title);
        } else if (type == TYPE_GUN) {
            binding.dialogTitle.setImageResource(R.mipmap.ar_target_gun_type_title);
        } else if (type == TYPE_DISTANCE) {
            binding.dialogTitle.setImageResource(R.mipmap.ar_target_distacne_title);
        } else if (type == TYPE_SIZE) {
            binding.dialogTitle.setImageResource(R.mipmap.ar_target_size_title);
        }

        // The adapter now draws entries from the chosen option list, so each entry's isSelect flag
        // decides its highlighted background in convert.
        adapter.setNewData(list);
        adapter.notifyDataSetChanged();

        binding.dialogLayout.setVisibility(View.VISIBLE);
    }

    public void showStartDialog(View viewoutLayout) {
        binding.startDialogLayout.setVisibility(View.VISIBLE);

        // Identify type 1 gets the standard note, and any other value gets the knn note.
        String note = matchBean.getIdentifyType() == 1 ? resource.getString(R.string.ai_target_note) : resource.getString(R.string.ai_target_note_knn);
        binding.noteText.setText(note);

        // The accurate rule is the default, so types not matched by the switch below, such as 191,
        // keep it. Types 15 and 141 share the same rule string.
        String ruleText = resource.getString(R.string.ai_target_rule_accurate);
        switch (matchBean.getTargetType()) {
            case 101:
            case 102:
            case 103:
            case 0:
                ruleText = resource.getString(R.string.ai_target_rule_accurate);
                break;
            case 4:
            case 5:
                ruleText = resource.getString(R.string.ai_target_rule_multi);
                break;
            case 6:
                ruleText = resource.getString(R.string.ai_target_rule_random);
                break;
            case 7:
                ruleText = resource.getString(R.string.ai_target_rule_hostage);
                break;
            case 8:
                ruleText = resource.getString(R.string.ai_target_rule_mozambique);
                break;

            case 9:
                ruleText = resource.getString(R.string.ai_target_rule_threeGangster);
                break;
            case 121:
                ruleText = resource.getString(R.string.ai_target_rule_tenAnnlus);
                break;
            case 141:
                ruleText = resource.getString(R.string.ai_target_rule_zhanwonu);
                break;
            case 10:
                ruleText = resource.getString(R.string.ai_target_rule_jy);
                break;
            case 11:
                ruleText = resource.getString(R.string.ai_target_rule_rhombus);
                break;
            case 12:
                ruleText = resource.getString(R.string.ai_target_rule_resist);
                break;
            case 13:
                ruleText = resource.getString(R.string.ai_target_rule_bottle);
                break;
            case 14:
                ruleText = resource.getString(R.string.ai_target_rule_jiechi);
                break;
            case 15:
                ruleText = resource.getString(R.string.ai_target_rule_zhanwonu);
                break;

            case 131:
            case 132:
            case 133:
                ruleText = resource.getString(R.string.ai_target_rule_half);
                break;
        }
        binding.ruleText.setText(ruleText);
    }

    @Override
    public void onClick(View v) {
        // Handles every view registered in initView. All branches except the picker-background tap
        // play the click sound first.
        int id = v.getId();
        if (id == R.id.back) {
            sound.playSound(R.raw.sound_click);
            finish();
        } else if (id == R.id.dialog_layout) {
            // Tapping the blurred picker background closes the picker without changing any
            // selection.
            binding.dialogLayout.setVisibility(View.GONE);
        } else if (id == R.id.setting_btn) {
            sound.playSound(R.raw.sound_click);

            if (settingMoreUtil != null) {
                settingMoreUtil.showDialog();
            }
        } else if (id == R.id.time_layout) {
            sound.playSound(R.raw.sound_click);
            showDialog(TYPE_TIME, timeList, binding.outLayout);
        } else if (id == R.id.gun_type_layout) {
            sound.playSound(R.raw.sound_click);
            showDialog(TYPE_GUN, gunTypeList, binding.outLayout);
        } else if (id == R.id.distance_layout) {
            sound.playSound(R.raw.sound_click);
            showDialog(TYPE_DISTANCE, distanceList, binding.outLayout);
        } else if (id == R.id.target_size_layout) {
            sound.playSound(R.raw.sound_click);
            showDialog(TYPE_SIZE, targetSizeList, binding.outLayout);
        } else if (id == R.id.download_paper) {
            sound.playSound(R.raw.sound_click);
            ATPaperListActivity.startActivity(this, matchBean.getTargetType());
        } else if (id == R.id.about_qzq) {
        } else if (id == R.id.next_target) {
            //点击去靶场
            sound.playSound(R.raw.sound_click);
            // Selections are copied by display name. With the defaults this gives "5米" and "手枪".
            // The lookup finds an entry because each list starts with one selected entry and a
            // pick selects exactly one.
            matchBean.setShootDistance(getArTargetSettingItemBean(distanceList).name);
            matchBean.setGunType(getArTargetSettingItemBean(gunTypeList).name);

            // Type 0 and types 101-103 go to the knn accuracy screen when identify type is 2, and
            // to the standard accuracy screen otherwise.
            if (matchBean.getTargetType() == 0) {
                if (matchBean.getIdentifyType() == 2) {
                    ATKnnAccuracyActivity.startActivity(this, this.matchBean);
                } else {
                    ATAccuracyActivity.startActivity(this, this.matchBean);
                }
            } else if (matchBean.getTargetType() == 101) {
                // The time limit comes from the selected entry's nameInt. For example, the
                // 10-second entry gives BigDecimal 10, and onItemClick has already remapped the
                // type to 102, so type and time agree.
                matchBean.setTargetSecond(new BigDecimal(getArTargetSettingItemBean(timeList).nameInt));
                if (matchBean.getIdentifyType() == 2) {
                    ATKnnAccuracyActivity.startActivity(this, this.matchBean);
                } else {
                    ATAccuracyActivity.startActivity(this, this.matchBean);
                }
            } else if (matchBean.getTargetType() == 102) {
                matchBean.setTargetSecond(new BigDecimal(getArTargetSettingItemBean(timeList).nameInt));
                if (matchBean.getIdentifyType() == 2) {
                    ATKnnAccuracyActivity.startActivity(this, this.matchBean);
                } else {
                    ATAccuracyActivity.startActivity(this, this.matchBean);
                }
            } else if (matchBean.getTargetType() == 103) {
                matchBean.setTargetSecond(new BigDecimal(getArTargetSettingItemBean(timeList).nameInt));
                if (matchBean.getIdentifyType() == 2) {
                    ATKnnAccuracyActivity.startActivity(this, this.matchBean);
                } else {
                    ATAccuracyActivity.startActivity(this, this.matchBean);
                }
            } else if (matchBean.getTargetType() == 121) {
                // From here on, branches other than 131-133 hand the bean on without a time limit.
                // Ten-annulus and bottle also pass false as their third argument.
                ATTenAnnulusActivity.startActivity(this, matchBean, false);
            } else if (matchBean.getTargetType() == 8) {
                ATMozambiqueActivity.startActivity(this, matchBean);
            } else if (matchBean.getTargetType() == 4) {
                ATMultiActivity.startActivity(this, this.matchBean);
            } else if (matchBean.getTargetType() == 5) {
                ATMultiActivity.startActivity(this, this.matchBean);
            } else if (matchBean.getTargetType() == 6) {
                ATRandomActivity.startActivity(this, this.matchBean);
            } else if (matchBean.getTargetType() == 7) {
                ATHostageActivity.startActivity(this, this.matchBean);
            } else if (matchBean.getTargetType() == 9) {
                ATThreeGangsterActivity.startActivity(this, this.matchBean);
            } else if (matchBean.getTargetType() == 10) {
                ATJyActivity.startActivity(this, this.matchBean);
            } else if (matchBean.getTargetType() == 11) {
                ATRhombusActivity.startActivity(this, this.matchBean);
            } else if (matchBean.getTargetType() == 12) {
                ATRhombusActivity.startActivity(this, this.matchBean);
            } else if (matchBean.getTargetType() == 13) {
                ATBottleActivity.startActivity(this, this.matchBean, false);
            } else if (matchBean.getTargetType() == 14) {
                ATJieChiActivity.startActivity(this, this.matchBean);
            } else if (matchBean.getTargetType() == 15) {
                ATZhanWoNuActivity.startActivity(this, this.matchBean);
            } else if (matchBean.getTargetType() == 131) {
                // The 131-133 half types take their time limit the same way as 101-103, but always
                // start ATHalfActivity whatever the identify type.
                matchBean.setTargetSecond(new BigDecimal(getArTargetSettingItemBean(timeList).nameInt));
                ATHalfActivity.startActivity(this, this.matchBean);
            } else if (matchBean.getTargetType() == 132) {
                matchBean.setTargetSecond(new BigDecimal(getArTargetSettingItemBean(timeList).nameInt));
                ATHalfActivity.startActivity(this, this.matchBean);
            } else if (matchBean.getTargetType() == 133) {
                matchBean.setTargetSecond(new BigDecimal(getArTargetSettingItemBean(timeList).nameInt));
                ATHalfActivity.startActivity(this, this.matchBean);
            } else if (matchBean.getTargetType() == 141) {
                ATCsAnnulusActivity.startActivity(this, this.matchBean);
            }
            // finish runs after the launch, so leaving the target activity does not return to this
            // settings screen.
            finish();
        } else if (id == R.id.join_target) {
            sound.playSound(R.raw.sound_click);
            // Join target only opens the start dialog with its note and rules. The actual launch
            // happens from next_target inside that dialog.
            showStartDialog(binding.outLayout);
        } else if (id == R.id.target_teach) {
            sound.playSound(R.raw.sound_click);
            VideoNewActivity.startActivity(this, "https://media.target-app.example/media/cvtarget_paper/diy_target_course.mp4", true);
        }
    }

    /**
     * Linear scan that returns the first entry flagged isSelect, or null when none is flagged.
     */
    public ArTargetSettingItemBean getArTargetSettingItemBean(List<ArTargetSettingItemBean> list) {
        for (ArTargetSettingItemBean itemBean : list) {
            if (itemBean.isSelect) {
                return itemBean;
            }
        }
        return null;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        sound.playSound(R.raw.sound_click);
        for (int i = 0; i < dataList.size(); i++) {
            if (position == i) {
                dataList.get(position).isSelect = true;
            } else {
                dataList.get(position).isSelect = false;
            }
        }
        adapter.notifyDataSetChanged();


        // The time branch marks the pick, shows its image and also remaps the target type so the
        // type matches the chosen seconds. Types outside 101-103 and 131-133 keep their type.
        if (selectType == TYPE_TIME) {
            for (int i = 0; i < timeList.size(); i++) {
                if (i == position) {
                    timeList.get(i).isSelect = true;
                    binding.timeImg.setImageResource(timeList.get(i).res);

                    //同时修改type
                    if (matchBean.getTargetType() >= 101 && matchBean.getTargetType() <= 103) {
                        // The seconds value picks the variant within the current family. For
                        // example, type 131 with the 15-second entry becomes 133, and type 103
                        // with the 5-second entry becomes 101.
                        if (timeList.get(i).nameInt == 5) {
                            matchBean.setTargetType(101);
                        } else if (timeList.get(i).nameInt == 10) {
                            matchBean.setTargetType(102);
                        } else if (timeList.get(i).nameInt == 15) {
                            matchBean.setTargetType(103);
                        }
                    } else if (matchBean.getTargetType() >= 131 && matchBean.getTargetType() <= 133) {
                        if (timeList.get(i).nameInt == 5) {
                            matchBean.setTargetType(131);
                        } else if (timeList.get(i).nameInt == 10) {
                            matchBean.setTargetType(132);
                        } else if (timeList.get(i).nameInt == 15) {
                            matchBean.setTargetType(133);
                        }
                    }
                } else {
                    timeList.get(i).isSelect = false;
                }
            }
        } else if (selectType == TYPE_GUN) {
            // Gun, distance and size picks only move the selection and update the summary image.
            // Their values reach the bean when next-target reads the lists.
            for (int i = 0; i < gunTypeList.size(); i++) {
                if (i == position) {
                    gunTypeList.get(i).isSelect = true;
                    binding.gunTypeImg.setImageResource(gunTypeList.get(i).res);
                } else {
                    gunTypeList.get(i).isSelect = false;
                }
            }
        } else if (selectType == TYPE_DISTANCE) {
            for (int i = 0; i < distanceList.size(); i++) {
                if (i == position) {
                    distanceList.get(i).isSelect = true;
                    binding.distanceImg.setImageResource(distanceList.get(i).res);
                } else {
                    distanceList.get(i).isSelect = false;
                }
            }
        } else if (selectType == TYPE_SIZE) {
            for (int i = 0; i < targetSizeList.size(); i++) {
                if (i == position) {
                    targetSizeList.get(i).isSelect = true;
                    binding.targetSizeImg.setImageResource(targetSizeList.get(i).res);
                } else {
                    targetSizeList.get(i).isSelect = false;
                }
            }
        }

        // The picker closes after any pick, whichever list it showed.
        binding.dialogLayout.setVisibility(View.GONE);
    }

    /**
     * The adapter is created in initRecyclerView and reused by every picker, and showDialog swaps
     * the list it displays.
     */
    private RecyclerAdapter adapter;
    private List<ArTargetSettingItemBean> dataList = new ArrayList<>();

    /**
     * Time entries carry their seconds in nameInt as 5, 10 and 15, the exact values onItemClick
     * maps to target types. The 5-second entry starts selected.
     */
    public List<ArTargetSettingItemBean> getArTargetTimeList() {
        List<ArTargetSettingItemBean> list = new ArrayList<>();

        ArTargetSettingItemBean item1 = new ArTargetSettingItemBean(5, "5秒", R.mipmap.ar_target_time_1);
        item1.isSelect = true;

        ArTargetSettingItemBean item2 = new ArTargetSettingItemBean(10, "10秒", R.mipmap.ar_target_time_2);
        ArTargetSettingItemBean item3 = new ArTargetSettingItemBean(15, "15秒", R.mipmap.ar_target_time_3);

        list.add(item1);
        list.add(item2);
        list.add(item3);

        return list;
    }

    /**
     * Gun, distance and size entries use the two-argument constructor, so nameInt stays 0. Only
     * name, which next-target copies for gun and distance, and res are used.
     */
    public List<ArTargetSettingItemBean> getArTargetGunTypeList() {
        List<ArTargetSettingItemBean> list = new ArrayList<>();

        ArTargetSettingItemBean item1 = new ArTargetSettingItemBean("手枪", R.mipmap.ar_target_gun_type_1);
        item1.isSelect = true;
        ArTargetSettingItemBean item2 = new ArTargetSettingItemBean("步枪", R.mipmap.ar_target_gun_type_2);

        list.add(item1);
        list.add(item2);
        return list;
    }

    public List<ArTargetSettingItemBean> getArTargetDistanceList() {
        List<ArTargetSettingItemBean> list = new ArrayList<>();

        ArTargetSettingItemBean item1 = new ArTargetSettingItemBean("5米", R.mipmap.ar_target_distacne_1);
        item1.isSelect = true;
        ArTargetSettingItemBean item2 = new ArTargetSettingItemBean("10米", R.mipmap.ar_target_distacne_2);

        list.add(item1);
        list.add(item2);
        return list;
    }

    public List<ArTargetSettingItemBean> getArTargetSizeList() {
        List<ArTargetSettingItemBean> list = new ArrayList<>();

        ArTargetSettingItemBean item1 = new ArTargetSettingItemBean("18*18厘米", R.mipmap.ar_target_size_1);
        ArTargetSettingItemBean item2 = new ArTargetSettingItemBean("10*10厘米", R.mipmap.ar_target_size_2);
        item1.isSelect = true;

        list.add(item1);
        list.add(item2);
        return list;
    }

    /**
     * A non-static inner class, so each instance needs an enclosing activity, which the field
     * initializers above provide. isSelect drives both the highlight in convert and the lookup in
     * getArTargetSettingItemBean, and res is the image shown in the picker and the summary.
     */
    public class ArTargetSettingItemBean {
        public int nameInt;
        public String name;
        public int res;
        public boolean isSelect;

        public ArTargetSettingItemBean() {
        }

        public ArTargetSettingItemBean(String name, int res) {
            this.name = name;
            this.res = res;
        }

        public ArTargetSettingItemBean(int nameInt, String name, int res) {
            this.nameInt = nameInt;
            this.name = name;
            this.res = res;
        }
    }

    /**
     * Binds each option to the item layout item_ar_target_setting_dialog. Redraws after
     * notifyDataSetChanged pick up the changed isSelect flags.
     */
    public class RecyclerAdapter extends BaseQuickAdapter<ArTargetSettingItemBean, BaseViewHolder> {

        public RecyclerAdapter(List<ArTargetSettingItemBean> data) {
            super(R.layout.item_ar_target_setting_dialog, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ArTargetSettingItemBean item) {
            FrameLayout layout = helper.getView(R.id.layout);
            // Selected entries get the ar_target_setting_item_bg_d background and all others get
            // bg_u, so exactly one cell is highlighted per list.
            if (item.isSelect) {
                layout.setBackgroundResource(R.mipmap.ar_target_setting_item_bg_d);
            } else {
                layout.setBackgroundResource(R.mipmap.ar_target_setting_item_bg_u);
            }

            // The option image is the entry's res, the same drawable copied into the summary image
            // when that entry is picked.
            ImageView img = helper.getView(R.id.item_img);
            img.setImageResource(item.res);
        }
    }
}
