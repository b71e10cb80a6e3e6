/*
 * Runs the screen for one shooting round against a set of Bluetooth targets. CdbPresenter is a
 * shared instance that owns the target list, the play state, the gateway data and the round
 * limits. This activity passes user actions to it and implements ICdbPresenter to receive its
 * callbacks. The start button moves the round through prepare (a 600 ms pause plus a three-second
 * countdown), start and end; onPlayEnd then shows the summary, queues spoken results and may
 * upload the round. Settings dialogs change CdbTargetBean objects in the presenter's list, send
 * the matching CdbBleMsg and refresh the grid adapter, which reads that same list, and most of
 * them are refused unless the play state is STATE_END.
 */
package com.mirozo.app.cdbTarget.type.typeSingle;

import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirozo.app.R;
import com.mirozo.app.base.ActivityCollector;
import com.mirozo.app.cdbTarget.base.BaseCdbActivity;
import com.mirozo.app.cdbTarget.bean.CdbBleMsg;
import com.mirozo.app.cdbTarget.bean.CdbGateWayBean;
import com.mirozo.app.cdbTarget.bean.CdbTargetBean;
import com.mirozo.app.cdbTarget.dialog.BottomSettingAllDialog;
import com.mirozo.app.cdbTarget.dialog.BottomSettingDialog;
import com.mirozo.app.cdbTarget.dialog.CdbRuleDialog;
import com.mirozo.app.cdbTarget.dialog.CdbVoiceDialog;
import com.mirozo.app.cdbTarget.dialog.EndDialog;
import com.mirozo.app.cdbTarget.dialog.ModeSettingDialog;
import com.mirozo.app.cdbTarget.dialog.SeekBarDialog;
import com.mirozo.app.databinding.ActivityCdbBinding;
import com.mirozo.app.http.newHttp.HttpTask;
import com.mirozo.app.http.newHttp.bean.BaseResultNewBean;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.sharepreference.SharePreferenceUtil;
import com.mirozo.app.widget.CustomDialog.CustomDialog;
import com.mirozo.app.widget.CustomDialog.cusListDialog.CustomListSelectDialog;
import com.mirozo.app.widget.CustomDialog.cusListDialog.SelectBean;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.roundView.RoundTextView;
import com.mirozo.colorpicker.ColorPickerDialog;
import com.mirozo.colorpicker.ColorPickerDialogListener;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * Handles clicks on the toolbar and the start button, item clicks on the target grid, and
 * ColorPickerDialog results keyed by dialog id, and it is the callback target the presenter
 * reports to.
 */
public class CdbActivity extends BaseCdbActivity implements View.OnClickListener,
        BaseQuickAdapter.OnItemClickListener, ColorPickerDialogListener, ICdbPresenter {

    /**
     * Starts the screen with no extras; the target type, limits and data shown here all come from
     * CdbPresenter, not from the intent.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, CdbActivity.class);
        context.startActivity(intent);
    }

    private ActivityCdbBinding binding;

    private RecyclerAdapter adapter;

    /**
     * Shared presenter from CdbPresenter.getInstance. onDestroy calls clearInstance, and the exit
     * paths call setIPresenter(null) before finishing so no further callbacks reach this activity.
     */
    private CdbPresenter presenter;

    private BottomSettingDialog deviceSettingDialog;

    private BottomSettingAllDialog deviceSettingAllDialog;

    private ModeSettingDialog modeSettingDialog;

    private CdbVoiceDialog cdbVoiceDialog;

    private CdbRuleDialog cdbRuleDialog;

    /**
     * Built the first time the gateway reports a non-zero workMode and reused after that; it is
     * cancelled once workMode is back at 0.
     */
    private AlertDialog modeErrorDialog;

    /**
     * Round summary dialog, filled in its show listener from the presenter's finished-round values
     * and cancelled again at the next prepare.
     */
    private EndDialog endDialog;

    /**
     * Created lazily on the first prepare and reused for later rounds; ending a round from the
     * start button cancels it, so a countdown in progress never reaches presenter.start.
     */
    private CountDownTimer prepareTimer;

    /**
     * Time of the last start-button tap, used by isStartBtnUseful for a 500 ms debounce.
     */
    private long lastStartClickTime = 0;

    /**
     * Digit shown by the countdown overlay. Each tick shows it and then decrements it, and
     * onFinish puts it back to 3 for the next round.
     */
    private int countDownNum = 3;

    /**
     * Bound to the main looper so delayed work (countdown start, flash animation, result voices,
     * summary dialog) runs on the UI thread.
     */
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarDarkTheme(true);

        binding = ActivityCdbBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must exist before any presenter callback, because onPlayPrepare, onPlayEnd and onShoot
        // post delayed work through it.
        handler = new Handler(getMainLooper());
        // Fetched before initView and the dialog setup, because those read the target type, limits
        // and data list from it.
        presenter = CdbPresenter.getInstance(this);

        // initView and the dialog builders below branch on presenter.getTargetType(), so each
        // screen is shaped for its target type once, at creation.
        initView();

        initRecyclerView();

        initBottomSettingDialog();

        initBottomSettingAllDialog();

        initModeSettingDialog();

        initCdbVoiceDialog();

        initEndDialog();

        initRuleDialog();

        // Draws the Bluetooth and play-type labels from current presenter state before any
        // callback arrives.
        refreshBleStateView();

        refreshPlayTypeView();

        // Registered only after the views, the adapter and the dialogs exist, so callbacks
        // triggered by refreshData find every field ready.
        presenter.setIPresenter(this);
        presenter.refreshData();

        postUserBehavior("开始使用", presenter.getTargetTypeName());
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Keeps the display awake while the screen is in front so the timer and targets stay
        // visible during a round.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Runs before clearInstance because it still reads the target type name from the
        // presenter.
        postUserBehavior("结束使用", presenter.getTargetTypeName());

        handler.removeCallbacksAndMessages(null);
        presenter.clearInstance();
    }

    @Override
    public void onBackPressed() {
        // Leaving is allowed only in STATE_END; during prepare or play the back key and the
        // toolbar back button (which calls this method) only show a toast.
        if (presenter.playState != CdbPresenter.STATE_END) {
            showToast("请结束当前对局再退出");
            return;
        }

        CustomDialog dlg = new CustomDialog(this, R.style.dialog);
        dlg.setTitle("提示")
                .setContent("是否结束射击？")
                .setPositiveButton("确定", new CustomDialog.OnPositiveListener() {
                    @Override
                    public void onPositiveClick(Dialog dialog) {
                        // Saves local data first, then detaches the activity from the presenter so
                        // it gets no callbacks while finishing.
                        presenter.saveLocalData();
                        presenter.setIPresenter(null);

                        CdbActivity.this.finish();
                        dialog.cancel();
                    }
                })
                .setNegativeButton("取消", new CustomDialog.OnNegativeListener() {
                    @Override
                    public void onNegativeClick(Dialog dialog) {

                    }
                })
                .show();

        // Set after show(); a touch outside the dialog dismisses it without leaving the screen.
        dlg.setCancelOutside(true);
    }


    private void initView() {
        setImmersiveLayout(binding.actionbarLayout);

        binding.actionbarBack.setOnClickListener(this);
        binding.actionbarSettingAll.setOnClickListener(this);
        binding.actionbarSetting.setOnClickListener(this);
        binding.actionbarRefresh.setOnClickListener(this);
        binding.startBtn.setOnClickListener(this);
        binding.playType.setOnClickListener(this);
        binding.actionbarQuestion.setOnClickListener(this);
        binding.modeParamChange.setOnClickListener(this);

        // Type 50005 shows the bomb layout (shots plus grenades) in place of the plain shot
        // counter; onShoot and onBomb write to whichever layout matches.
        if (presenter.getTargetType() == 50005) {
            binding.shootNumLayout.setVisibility(View.GONE);
            binding.bombShootNumLayout.setVisibility(View.VISIBLE);
        } else {
            binding.shootNumLayout.setVisibility(View.VISIBLE);
            binding.bombShootNumLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Shows three states: connected with gateway data (battery icon from its charge level),
     * connected without gateway data yet, or disconnected. The label text turns red only when the
     * link is down.
     */
    private void refreshBleStateView() {
        if (presenter.isBleConnect()) {
            CdbGateWayBean bcGateWayBean = presenter.getBcGateWayBean();

            if (bcGateWayBean != null) {
                binding.bleState.setText("电量：");
                binding.charge.setVisibility(View.VISIBLE);
                binding.charge.setImageResource(getChargeImg(bcGateWayBean.charge));
            } else {
                binding.bleState.setText("已连接");
                binding.charge.setVisibility(View.GONE);
            }
        } else {
            binding.bleState.setText("未连接");
            binding.charge.setVisibility(View.GONE);
        }

        binding.bleState.setTextColor(presenter.isBleConnect() ? Color.BLACK : Color.RED);
    }

    private void refreshPlayTypeView() {
        String type = presenter.getTargetTypeName();
        // Training mode is marked by adding "-训练" to the type name on the play-type label.
        binding.playType.setText(presenter.isTrain() ? type + "-训练" : type);

        // A maximum of 0 means no limit and is shown as "不限".
        String timeStr = "不限";
        if (presenter.getMaxTime() != 0) {
            // Max time is held in milliseconds. If the quotient is 12.50 it prints as 12.5
            // seconds. If it is 30.00, stripTrailingZeros gives 3E+1 and toPlainString turns that
            // back into 30.
            BigDecimal time = MyUtil.divBigDecimal(presenter.getMaxTime(), 1000.0, 2, 1).stripTrailingZeros();
            timeStr = time.toPlainString() + "秒";
        }
        binding.modeTime.setText("时间：" + timeStr);

        String countStr = "不限";
        // As with time, a count of 0 means unlimited; otherwise, for example, 20 is shown as
        // "20发".
        if (presenter.getMaxCount() != 0) {
            countStr = presenter.getMaxCount() + "发";
        }
        binding.modeCount.setText("弹量：" + countStr);

        // Type 50006 has no limit-change button. This method only ever hides the button and
        // nothing in this class shows it again.
        if (presenter.getTargetType() == 50006) {
            binding.modeParamChange.setVisibility(View.GONE);
        }
    }

    /**
     * Gives the mode dialog the type's default limits once. onClick later loads the current custom
     * values into it before each show.
     */
    private void initModeSettingDialog() {
        modeSettingDialog = new ModeSettingDialog(this, R.style.dialog);
        modeSettingDialog.setCancel(true).setCancelOutside(true);

        modeSettingDialog.setDefaultMaxTime(presenter.getMaxDefaultTime());
        modeSettingDialog.setDefaultMaxCount(presenter.getMaxDefaultCount());

        // On confirm, writes time, count and training flag to the presenter and then redraws the
        // labels so the new limits show at once.
        modeSettingDialog.setOnBtnClickListener((maxTime, maxCount, train) -> {
            presenter.setMaxTime(maxTime);
            presenter.setMaxCount(maxCount);
            presenter.setTrain(train);
            refreshPlayTypeView();
        });
    }


    private void initCdbVoiceDialog() {
        cdbVoiceDialog = new CdbVoiceDialog(this, R.style.dialog);
        cdbVoiceDialog.setCancel(true).setCancelOutside(true);
        cdbVoiceDialog.setListener(new CdbVoiceDialog.Listener() {
            @Override
            public void onGatewayVolume(int volumeType) {
                // Changes the shared gateway bean in place before sending, so the next time the
                // settings dialog opens it is preloaded with the new volume.
                CdbGateWayBean bcGateWayBean = presenter.getBcGateWayBean();
                bcGateWayBean.volume = volumeType;
                presenter.sendMsgDelayAfter(CdbBleMsg.setGatewayVolume(bcGateWayBean.volume));
            }

            @Override
            public void onPhoneVoiceClick(int voiceType) {
                // Preview only: plays the chosen phone shot sound without storing the choice.
                playSound(CdbVoiceDialog.getPhoneShootVoiceRes(voiceType));
            }

            @Override
            public void onPhoneVoiceSelect(int voiceType) {
                // Stores the choice in the presenter and persists it; onShoot plays this sound for
                // every hit.
                presenter.setPhoneShootVoiceType(voiceType);
                presenter.saveShootVoice();
            }

            @Override
            public void onGatewayVoiceClick(int voiceType) {
                presenter.sendMsgDelayAfter(CdbBleMsg.playGatewayVoice(voiceType));
            }

            @Override
            public void onGatewayVoiceSelect(int voiceType) {
                // As with volume, the gateway bean is updated first so the dialog reflects the
                // choice, then the setting is sent to the gateway.
                CdbGateWayBean bcGateWayBean = presenter.getBcGateWayBean();
                bcGateWayBean.shootVoiceType = voiceType;
                presenter.sendMsgDelayAfter(CdbBleMsg.setGatewayShootVoiceType(bcGateWayBean.shootVoiceType));
            }
        });
    }

    private void initEndDialog() {
        // Cancel is allowed but a touch outside is not, so the summary cannot be dismissed by an
        // accidental tap.
        endDialog = new EndDialog(this, R.style.dialog);
        endDialog.setCancel(true).setCancelOutside(false);
        // The values are read when the dialog is shown, not when it is built, so each show
        // reflects the round that just ended.
        endDialog.setOnShowListener(di -> {
            if (presenter.getTargetType() == 50005) {
                // Elapsed time is held in milliseconds and divided by 1000 for display in seconds.
                BigDecimal costTime = MyUtil.divBigDecimal(presenter.getTimeDistance(), 1000.0, 2, 1);
                endDialog.refreshBomb(presenter.getShootAllCount(),
                        presenter.getGrenadeAllCount(), costTime);
            } else if (presenter.getTargetType() == 50006) {
                // Type 50006 reports hostages hit, bandits hit, bandits left and time instead of a
                // score.
                BigDecimal costTime = MyUtil.divBigDecimal(presenter.getTimeDistance(), 1000.0, 2, 1);
                endDialog.refreshRole(presenter.getShootHostageCount(),
                        presenter.getShootBanditCount(), presenter.getLiveBanditCount(), costTime);
            } else {
                BigDecimal avgShootSpeed = presenter.getAvgShootSpeed();
                BigDecimal costTime = MyUtil.divBigDecimal(presenter.getTimeDistance(), 1000.0, 2, 1);
                int shootAllCount = presenter.getShootAllCount();

                // A round that stopped short of both limits gets the score-free summary. For
                // example, with limits of 30000 ms and 20 shots, stopping at 12000 ms after 8
                // shots lands here. With a time limit of 0 the first test can never be true, so
                // the scored path below is taken unless training is on.
                if (presenter.getTimeDistance() < presenter.getMaxTime() &&
                        shootAllCount < presenter.getMaxCount()) {
                    endDialog.refreshBaseTrain(shootAllCount, avgShootSpeed, costTime);
                } else {
                    // Even when a limit was reached, training rounds show no score; only
                    // non-training rounds show presenter.getShootScore().
                    if (presenter.isTrain()) {
                        endDialog.refreshBaseTrain(shootAllCount, avgShootSpeed, costTime);
                    } else {
                        BigDecimal score = presenter.getShootScore();
                        endDialog.refreshBase(score, shootAllCount, avgShootSpeed, costTime);
                    }
                }
            }
        });
    }

    private void initRuleDialog() {
        cdbRuleDialog = new CdbRuleDialog(this, R.style.dialog);
        cdbRuleDialog.setCancel(true).setCancelOutside(true);
    }

    /**
     * Each callback gets a grid position, reads that bean from the presenter's list and opens the
     * matching selector preloaded with the bean's current value. The flash button sends the flash
     * message straight away.
     */
    private void initBottomSettingDialog() {
        deviceSettingDialog = new BottomSettingDialog(this, new BottomSettingDialog.OnDialogListener() {
            @Override
            public void onFlashClick(int dataType, int position) {
                presenter.sendMsg(CdbBleMsg.setTargetFlashMsg(
                        presenter.getDataList().get(position).address, 2, 50, 600));
            }

            @Override
            public void onRoleClick(int dataType, int position) {
                openRoleSelector(position, presenter.getDataList().get(position).role);
            }

            @Override
            public void onRoleStartEndClick(int dataType, int position) {
                openRoleStartEndSelector(position, presenter.getDataList().get(position).roleStartEnd);
            }

            @Override
            public void onChangeTeamClick(int dataType, int position) {
            }

            @Override
            public void onReceiveModeClick(int dataType, int position) {
                openReceiveModeSelector(position, presenter.getDataList().get(position).receiveMode);
            }

            @Override
            public void onColorClick(int dataType, int position) {
                openColorSelector(position, presenter.getDataList().get(position).getColor());
            }

            @Override
            public void onBrightnessClick(int dataType, int position) {
                openBrightnessSelector(position, presenter.getDataList().get(position).brightness);
            }
        });

        // Sets the base list of functions for the per-target sheet; type 50006 then adjusts it
        // below.
        deviceSettingDialog.useFun(BottomSettingDialog.FUN_FLASH,
                BottomSettingDialog.FUN_RECEIVE_MODE, BottomSettingDialog.FUN_ROLE_START_END,
                BottomSettingDialog.FUN_COLOR, BottomSettingDialog.FUN_BRIGHTNESS);

        // Role targets get a role picker and lose the colour and start/end pickers, because their
        // light colour is set from the chosen role in openRoleSelector.
        if (presenter.getTargetType() == 50006) {
            deviceSettingDialog.useFun(BottomSettingDialog.FUN_ROLE);
            deviceSettingDialog.unUseFun(BottomSettingDialog.FUN_COLOR);
            deviceSettingDialog.unUseFun(BottomSettingDialog.FUN_ROLE_START_END);
        }
    }

    private void initBottomSettingAllDialog() {
        // Every callback passes position -1, which the selectors and onColorSelected take to mean
        // all targets at once.
        deviceSettingAllDialog = new BottomSettingAllDialog(this, new BottomSettingAllDialog.OnDialogListener() {
            @Override
            public void onReceiveModeClick(int dataType, int receiveMode) {
                openReceiveModeSelector(-1, receiveMode);
            }

            @Override
            public void onColorClick(int dataType, int color) {
                openColorSelector(-1, color);
            }

            @Override
            public void onBrightnessClick(int dataType, int brightness) {
                openBrightnessSelector(-1, brightness);
            }
        });
        deviceSettingAllDialog.setTitle("设置全部靶机");

        deviceSettingAllDialog.useFun(BottomSettingDialog.FUN_RECEIVE_MODE,
                BottomSettingDialog.FUN_COLOR, BottomSettingDialog.FUN_BRIGHTNESS);

        // Same rule as the per-target sheet: type 50006 does not offer colour.
        if (presenter.getTargetType() == 50006) {
            deviceSettingAllDialog.unUseFun(BottomSettingDialog.FUN_COLOR);
        }
    }

    /**
     * The grid position travels as the dialog id, so onColorSelected knows which target to change;
     * -1 applies the colour to every target.
     */
    private void openColorSelector(int position, int color) {
        ColorPickerDialog.newBuilder()
                .setDialogType(ColorPickerDialog.TYPE_PRESETS)
                .setAllowPresets(true)
                .setDialogId(position)
                .setColor(color)
                .setShowAlphaSlider(false)
                .setShowColorShades(false)
                .show(this);
    }

    @Override
    public void onColorSelected(int tag, int dialogId, int color) {
        // All targets: changes every bean, redraws the grid and sends one broadcast colour
        // message. No wait dialog is shown, so onSetColorSuccess shows no toast for this path.
        if (dialogId == -1) {
            for (CdbTargetBean targetBean : presenter.getDataList()) {
                targetBean.setColor(color);
            }
            notifyTargetList();
            presenter.sendMsg(CdbBleMsg.setALLTargetColor(color));
        } else {
            // Shows a wait dialog for 2 seconds whose timeout shows the failure toast;
            // onSetColorSuccess cancels its timer when the target confirms, so the toast appears
            // only if no reply comes in time.
            waitDialogUtil.showDialogWithTime("设置中", 2,
                    () -> showToast("设置失败，请重试"));
            CdbTargetBean cdbTargetBean = presenter.getDataList().get(dialogId);
            cdbTargetBean.setColor(color);
            notifyTarget(dialogId);

            // Keeps the per-target sheet in step if it is still open behind the picker.
            if (deviceSettingDialog.isShowing()) {
                deviceSettingDialog.setColor(color);
            }
            presenter.sendMsg(CdbBleMsg.setTargetColorMsg(cdbTargetBean.address, color));
        }
    }

    private void openBrightnessSelector(int position, int progress) {
        SeekBarDialog dialog = new SeekBarDialog(this, R.style.dialog);
        dialog.setProgress(progress).setTitle("选择亮度").setTag(position).setCancelOutside(true)
                .setPositiveButton("确定", new SeekBarDialog.OnPositiveListener() {
                    @Override
                    public void onPositiveClick(Dialog dialog, Object tag, int value) {
                        // The position set by setTag comes back here; -1 means every target.
                        int position = (int) tag;
                        if (position == -1) {
                            for (CdbTargetBean targetBean : presenter.getDataList()) {
                                targetBean.brightness = value;
                            }
                            notifyTargetList();
                            presenter.sendMsg(CdbBleMsg.setALLTargetBrightness(value));
                        } else {
                            // Same wait-and-confirm pattern as colour: onSetBrightnessSuccess
                            // cancels the timer before the failure toast can appear.
                            waitDialogUtil.showDialogWithTime("设置中", 2,
                                    () -> showToast("设置失败，请重试"));
                            CdbTargetBean cdbTargetBean = presenter.getDataList().get(position);
                            cdbTargetBean.brightness = value;
                            notifyTarget(position);

                            if (deviceSettingDialog.isShowing()) {
                                deviceSettingDialog.setBrightness(cdbTargetBean.brightness);
                            }
                            presenter.sendMsg(CdbBleMsg.setTargetBrightnessMsg(cdbTargetBean.address, value));
                        }
                        // Closed only after the change is applied and sent; "取消" leaves the dialog
                        // to close itself.
                        dialog.cancel();
                    }
                })
                .setNegativeButton("取消", new SeekBarDialog.OnNegativeListener() {
                    @Override
                    public void onNegativeClick(Dialog dialog) {
                    }
                });
        dialog.show();
    }

    private void openRoleSelector(int position, int role) {
        // Role codes are 0 and 1, and the list labels come from CdbTargetBean.getRoleName.
        List<SelectBean<Integer>> list = new ArrayList<>();
        list.add(new SelectBean<>(CdbTargetBean.BANDIT_ROLE, CdbTargetBean.getRoleName(CdbTargetBean.BANDIT_ROLE)));
        list.add(new SelectBean<>(CdbTargetBean.HOSTAGE_ROLE, CdbTargetBean.getRoleName(CdbTargetBean.HOSTAGE_ROLE)));

        // Only a single target has a current value to mark as selected; with -1 the list opens
        // with nothing checked.
        if (position >= 0) {//position ＝ －1是 设置全部
            for (SelectBean<Integer> bean : list) {
                bean.select = (bean.data == role);
            }
        }

        CustomListSelectDialog<Integer> dialog = new CustomListSelectDialog<>(this, R.style.dialog, list);
        dialog.setTag(position);
        if (position >= 0) {
            dialog.setUseSelect(true);
        }
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setTitle("选择靶子角色");
        dialog.setOnItemClickListener(new CustomListSelectDialog.OnItemClickListener<Integer>() {
            @Override
            public void onItemClick(CustomListSelectDialog d, SelectBean<Integer> bean, Object tag) {
                // Reads the target from the tag and indexes the list directly; this picker is
                // reached only from the per-target sheet, which passes a real position.
                int position = (int) tag;
                CdbTargetBean cdbTargetBean = presenter.getDataList().get(position);
                cdbTargetBean.role = bean.data;

                if (deviceSettingDialog.isShowing()) {
                    deviceSettingDialog.setRole(cdbTargetBean.role);
                }
                // Role 0 turns the target light red and role 1 turns it yellow. The role itself
                // stays on the bean, and what is sent to the target is the colour derived from it.
                if (bean.data == CdbTargetBean.BANDIT_ROLE) {
                    cdbTargetBean.setColor(Color.RED);
                } else if (bean.data == CdbTargetBean.HOSTAGE_ROLE) {
                    cdbTargetBean.setColor(Color.YELLOW);
                }
                presenter.sendMsg(CdbBleMsg.setTargetColorMsg(cdbTargetBean.address, cdbTargetBean.getColor()));
                notifyTarget(position);

                d.cancel();
            }
        });
        dialog.show();
    }

    private void openRoleStartEndSelector(int position, int roleStartEnd) {
        // Three start/end choices, codes 0 to 2, labelled by CdbTargetBean.getRoleStartEndName.
        List<SelectBean<Integer>> list = new ArrayList<>();
        list.add(new SelectBean<>(CdbTargetBean.NORMAL_ROLE, CdbTargetBean.getRoleStartEndName(CdbTargetBean.NORMAL_ROLE)));
        list.add(new SelectBean<>(CdbTargetBean.START_ROLE, CdbTargetBean.getRoleStartEndName(CdbTargetBean.START_ROLE)));
        list.add(new SelectBean<>(CdbTargetBean.END_ROLE, CdbTargetBean.getRoleStartEndName(CdbTargetBean.END_ROLE)));

        if (position >= 0) {//position ＝ －1是 设置全部
            for (SelectBean<Integer> bean : list) {
                bean.select = (bean.data == roleStartEnd);
            }
        }

        CustomListSelectDialog<Integer> dialog = new CustomListSelectDialog<>(this, R.style.dialog, list);
        dialog.setTag(position);
        if (position >= 0) {
            dialog.setUseSelect(true);
        }
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setTitle("选择靶子类型");
        dialog.setOnItemClickListener(new CustomListSelectDialog.OnItemClickListener<Integer>() {
            @Override
            public void onItemClick(CustomListSelectDialog d, SelectBean<Integer> bean, Object tag) {
                int position = (int) tag;
                CdbTargetBean cdbTargetBean = presenter.getDataList().get(position);
                cdbTargetBean.roleStartEnd = bean.data;

                if (deviceSettingDialog.isShowing()) {
                    deviceSettingDialog.setRoleStartEnd(cdbTargetBean.roleStartEnd);
                }
                // Choices 0 and 2 both call setParamOnOff(false, 24) and choice 1 calls
                // setParamOnOff(true, 31); in each case the bean's whole param value is then sent
                // to that target.
                if (cdbTargetBean.roleStartEnd == CdbTargetBean.NORMAL_ROLE) {
                    cdbTargetBean.setParamOnOff(false, 24);
                    presenter.sendMsg(CdbBleMsg.setTargetParam(cdbTargetBean.address, cdbTargetBean.param));
                } else if (cdbTargetBean.roleStartEnd == CdbTargetBean.START_ROLE) {
                    cdbTargetBean.setParamOnOff(true, 31);
                    presenter.sendMsg(CdbBleMsg.setTargetParam(cdbTargetBean.address, cdbTargetBean.param));
                } else if (cdbTargetBean.roleStartEnd == CdbTargetBean.END_ROLE) {
                    cdbTargetBean.setParamOnOff(false, 24);
                    presenter.sendMsg(CdbBleMsg.setTargetParam(cdbTargetBean.address, cdbTargetBean.param));
                }

                notifyTarget(position);

                d.cancel();
            }
        });
        dialog.show();
    }

    private void openReceiveModeSelector(int position, int receiveMode) {
        List<SelectBean<Integer>> list = new ArrayList<>();

        // Receive-mode codes offered are 0, 1 and 240, labelled by
        // CdbTargetBean.getReceiveModeName.
        list.add(new SelectBean<>(CdbTargetBean.LASER_QZQ_1, CdbTargetBean.getReceiveModeName(CdbTargetBean.LASER_QZQ_1)));
        list.add(new SelectBean<>(CdbTargetBean.LASER_4K, CdbTargetBean.getReceiveModeName(CdbTargetBean.LASER_4K)));
        list.add(new SelectBean<>(CdbTargetBean.LASER_ALL, CdbTargetBean.getReceiveModeName(CdbTargetBean.LASER_ALL)));

        if (position >= 0) {
            for (SelectBean<Integer> bean : list) {
                bean.select = (bean.data == receiveMode);
            }
        }

        CustomListSelectDialog<Integer> dialog = new CustomListSelectDialog<>(this, R.style.dialog, list);
        dialog.setTag(position);//-1 表示全部
        if (position >= 0) {
            dialog.setUseSelect(true);
        }
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setTitle("选择接收模式");
        // The tip tells the user the setting is written to the target device.
        dialog.setTip("设置后会保存至靶机");
        dialog.setOnItemClickListener(new CustomListSelectDialog.OnItemClickListener<Integer>() {
            @Override
            public void onItemClick(CustomListSelectDialog d, SelectBean<Integer> bean, Object tag) {
                // Mode 240 needs a recent enough gateway. The three version parts are weighted
                // 10000, 100 and 1, so 1.1.2 gives 10102 and is accepted, while 1.1.1 gives 10101
                // and is refused with a toast.
                if (bean.data == CdbTargetBean.LASER_ALL) {
                    int[] versionCode = presenter.getVersionCode();
                    // With no version known yet, the check is skipped and the mode is applied.
                    if (versionCode != null) {
                        int result = versionCode[0] * 10000 + versionCode[1] * 100 + versionCode[2];
                        if (result < 10102) {
                            MyToast.showLongText(CdbActivity.this, "主机版本过低，请更新至最新版本再使用");
                            d.cancel();
                            return;
                        }
                    }
                }

                int position = (int) tag;
                // All targets: sets every bean and sends one broadcast message. A single target:
                // updates its bean, keeps the open sheet in step and sends an addressed message.
                if (position == -1) {
                    for (CdbTargetBean targetBean : presenter.getDataList()) {
                        targetBean.receiveMode = bean.data;
                    }
                    notifyTargetList();
                    presenter.sendMsg(CdbBleMsg.setALLTargetReceiveMode(bean.data));
                } else {
                    CdbTargetBean cdbTargetBean = presenter.getDataList().get(position);
                    cdbTargetBean.receiveMode = bean.data;
                    if (deviceSettingDialog.isShowing()) {
                        deviceSettingDialog.setReceiveMode(cdbTargetBean.receiveMode);
                    }
                    presenter.sendMsg(CdbBleMsg.setTargetReceiveMode(cdbTargetBean.address, cdbTargetBean.receiveMode));
                    notifyTarget(position);
                }
                d.cancel();
            }
        });
        dialog.show();
    }

    private void initRecyclerView() {
        // Two-column grid, one cell per target, in the presenter's list order.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        DefaultItemAnimator animator = (DefaultItemAnimator) binding.recyclerView.getItemAnimator();
        // Turns off change animations so the frequent notifyItemChanged calls during a round
        // update cells in place without a cross-fade.
        animator.setSupportsChangeAnimations(false);

        // The adapter wraps the presenter's own list, so changes to beans show up after
        // notifyTarget or notifyTargetList with no copy to keep in sync.
        adapter = new RecyclerAdapter(presenter.getDataList());
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        playSound(R.raw.sound_click);

        // Per-target settings are allowed only between rounds and only for online targets; other
        // taps just show a toast.
        if (presenter.playState == CdbPresenter.STATE_END) {
            CdbTargetBean item = presenter.getDataList().get(position);
            if (item.online) {
                deviceSettingDialog.showDialog(position, item);
            } else {
                showToast("该靶机不在线");
            }
        } else {
            showToast("打靶中，不可操作");
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.actionbar_back) {
            // Goes through onBackPressed so the toolbar back button follows the same play-state
            // check and confirmation.
            onBackPressed();

        } else if (id == R.id.actionbar_refresh) {
            playSound(R.raw.sound_click);

            // A one-second busy dialog whose timeout does nothing; refreshData results come back
            // through the presenter callbacks.
            waitDialogUtil.showDialogWithTime("刷新中...", 1, () -> {
            });

            presenter.refreshData();

        } else if (id == R.id.actionbar_setting) {
            playSound(R.raw.sound_click);

            // Loads the dialog with the gateway's stored volume and shot voice and the phone's
            // stored voice type before showing it, and only between rounds.
            if (cdbVoiceDialog != null && presenter.playState == CdbPresenter.STATE_END) {
                if (presenter.getBcGateWayBean() == null) {
                    showToast("未连接");
                    return;
                }
                cdbVoiceDialog.setGatewayVolume(presenter.getBcGateWayBean().volume);
                cdbVoiceDialog.setGatewayVoice(presenter.getBcGateWayBean().shootVoiceType);
                cdbVoiceDialog.setPhoneVoice(presenter.getPhoneShootVoiceType());
                cdbVoiceDialog.show();
            } else {
                showToast("打靶中，不可操作");
            }
        } else if (id == R.id.actionbar_setting_all) {
            playSound(R.raw.sound_click);

            if (deviceSettingAllDialog != null && presenter.playState == CdbPresenter.STATE_END) {
                deviceSettingAllDialog.showDialog();
            } else {
                showToast("打靶中，不可操作");
            }

        } else if (id == R.id.play_type) {
            playSound(R.raw.sound_click);

            if (cdbRuleDialog != null) {
                cdbRuleDialog.show(presenter.getTargetType());
            }

        } else if (id == R.id.actionbar_question) {
            playSound(R.raw.sound_click);

            if (cdbRuleDialog != null) {
                cdbRuleDialog.show(presenter.getTargetType());
            }

        } else if (id == R.id.start_btn) {
            playSound(R.raw.sound_click);

            // Taps within 500 ms of the previous tap are dropped, and so are taps during
            // STATE_PREPARE. In STATE_START a tap ends the round and cancels the countdown timer;
            // in any other state it asks the presenter to prepare, and the presenter answers
            // through onPlayPrepare.
            if (isStartBtnUseful() && presenter.playState != CdbPresenter.STATE_PREPARE) {
                if (presenter.playState == CdbPresenter.STATE_START) {
                    presenter.end(CdbPresenter.END_BY_BTN_CLICK);
                    cancelPrepareTimer();
                } else {
                    presenter.prepare();
                }
            }

        } else if (id == R.id.mode_param_change) {
            playSound(R.raw.sound_click);

            // The mode dialog gets the current custom limits and the training flag each time, so
            // it opens showing what refreshPlayTypeView displays.
            if (modeSettingDialog != null && presenter.playState == CdbPresenter.STATE_END) {
                modeSettingDialog.setTargetType(presenter.getTargetType());
                modeSettingDialog.setCusMaxTime(presenter.getMaxTime());
                modeSettingDialog.setCusMaxCount(presenter.getMaxCount());
                modeSettingDialog.setTrain(presenter.isTrain());
                modeSettingDialog.show();
            } else {
                showToast("打靶中，不可操作");
            }
        }
    }

    /**
     * Every call records the tap time, even a rejected one, so a burst of taps is held off until a
     * 500 ms gap. With taps at 0, 300 and 700 ms, only the first passes: 300 follows 0 and 700
     * follows 300 by less than 500 ms.
     */
    private boolean isStartBtnUseful() {
        boolean useful = System.currentTimeMillis() - lastStartClickTime > 500;

        lastStartClickTime = System.currentTimeMillis();
        return useful;
    }

    private void cancelPrepareTimer() {
        if (prepareTimer != null) {
            prepareTimer.cancel();
        }
    }

    @Override
    public void onRefreshOnline() {
        // Counts online beans in the shared list; for example 3 of 5 online shows "在线：3/5".
        List<CdbTargetBean> list = presenter.getDataList();

        int onlineCount = 0;
        for (CdbTargetBean targetBean : list) {
            if (targetBean.online) {
                onlineCount++;
            }
        }
        binding.onlineState.setText("在线：" + onlineCount + "/" + list.size());
    }

    @Override
    public void onPlayPrepare() {
        // Closes the previous round's summary and stops any result voice still playing before the
        // prepare sound.
        endDialog.cancel();
        stopMediaList();
        playSoundOrder(R.raw.score_prepare);

        // The start button shows the end icon from now on, so the next tap ends the round;
        // onPlayEnd restores the start icon.
        binding.startBtn.setImageResource(R.mipmap.cdb_end);
        binding.countTime.setText("00:00.00");
        binding.shootAllCount.setText("0");
        // The countdown starts 600 ms after the prepare sound is queued.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (prepareTimer == null) {
                    // A 3000 ms timer ticking every 1000 ms. Each tick shows countDownNum and then
                    // decrements it, so the overlay counts down from 3.
                    prepareTimer = new CountDownTimer(3000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Skips drawing if ActivityCollector no longer lists this screen,
                            // since the timer can still fire after it has gone.
                            if (!ActivityCollector.isActivityExist(CdbActivity.this.nowClass)) {
                                return;
                            }

                            binding.countDownTextLayout.setVisibility(View.VISIBLE);
                            binding.countDownText.setText("" + countDownNum);
                            countDownNum--;
                        }

                        @Override
                        public void onFinish() {
                            if (!ActivityCollector.isActivityExist(CdbActivity.this.nowClass)) {
                                return;
                            }

                            // Hides the overlay, resets the digit for the next round, plays the
                            // start sound and only then starts play in the presenter.
                            binding.countDownTextLayout.setVisibility(View.GONE);
                            countDownNum = 3;
                            playSoundOrder(R.raw.start_shot_target);
                            presenter.start();
                        }
                    };
                }

                prepareTimer.start();
            }
        }, 600);
    }

    @Override
    public void onPlayStart() {

    }

    @Override
    public void onPlayEnd(int endType) {
        // The same start sound is played again to mark the end of the round.
        playSoundOrder(R.raw.start_shot_target);

        binding.startBtn.setImageResource(R.mipmap.cdb_start);

        // Grenade endings wait 1500 ms before showing the summary; every other ending shows it at
        // once.
        if (endType == CdbPresenter.END_BY_HAND_GRENADE ||
                endType == CdbPresenter.END_BY_HAND_GRENADE_END_ROLE) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (endDialog != null) {
                        endDialog.show();
                    }
                }
            }, 1500);
        } else {
            if (endDialog != null) {
                endDialog.show();
            }
        }

        // Type 50005 uploads only if no online target was left with both zero shots and zero
        // grenades; one untouched online target returns early and nothing is uploaded.
        if (presenter.getTargetType() == 50005) {
            for (CdbTargetBean bean : presenter.getDataList()) {
                if (bean.online && bean.shoot == 0 && bean.grenade == 0) {
                    return;
                }
            }

            postResult();

        } else if (presenter.getTargetType() == 50006) {
            // Type 50006 always announces success or failure after 504 ms, but uploads only rounds
            // that did not end from the start button.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    play5006ResultVoice();
                }
            }, 504);

            if (endType != CdbPresenter.END_BY_BTN_CLICK) {
                postResult();
            }
        } else {
            // Other types: a button-ended round gets the short voice and no upload; a finished
            // non-training round gets the full voice with grade and is uploaded; a finished
            // training round gets the short voice only.
            if (endType == CdbPresenter.END_BY_BTN_CLICK) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        playResultVoiceTrain();
                    }
                }, 504);
            } else if (!presenter.isTrain()) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        playResultVoice();
                    }
                }, 504);

                postResult();
            } else {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        playResultVoiceTrain();
                    }
                }, 504);
            }
        }
    }

    private void postResult() {
        // The upload sends the stored token and user id with the presenter's request map for this
        // round.
        String token = SharePreferenceUtil.getInstance(CdbActivity.this).getToken();
        int userId = SharePreferenceUtil.getInstance(CdbActivity.this).getUserId();

        HttpTask.upLoadCdbResult(token, userId, presenter.getDataRequestMap(),
                new HttpTask.OnResponseListener<BaseResultNewBean>() {
                    @Override
                    public void onError(Throwable error, String msg) {
                    }

                    @Override
                    public void onFailure(int errCode, String msg) {
                    }

                    @Override
                    public void onSuccess(BaseResultNewBean baseResultNewBean) {
                    }
                });
    }


    /**
     * 播报用时、命中目标数、总分数和成绩评定
     */
    public void playResultVoice() {
        // Collects clip ids in speaking order: time, hits, total score and grade. playMediaList
        // then plays them in sequence.
        List<Integer> voices = new ArrayList<>();

        voices.add(MyUtil.getVoiceId("用时"));

        // Trailing zeros are removed and plain notation is kept, so 12.50 seconds is spoken as
        // 12.5 rather than with an extra zero or in exponent form.
        MyUtil.addNumberWithDecVoice(voices, presenter.getShootAllTime().stripTrailingZeros().toPlainString());
        voices.add(MyUtil.getVoiceId("秒"));

        voices.add(MyUtil.getVoiceId("命中"));

        // The number of hits spoken is the size of the presenter's score list.
        MyUtil.addNumberVoice(voices, presenter.getScoreList().size());

        voices.add(MyUtil.getVoiceId("个目标"));
        voices.add(MyUtil.getVoiceId("总分数"));

        MyUtil.addNumberWithDecVoice(voices, presenter.getShootScore().stripTrailingZeros().toPlainString());

        voices.add(MyUtil.getVoiceId("分"));

        voices.add(MyUtil.getVoiceId("成绩评定"));
        // compareTo > -1 means greater than or equal, so the checks are score >= 90, 80, 70 and 60
        // in turn. For example 85 gives 良好, 60 gives 及格 and 59.5 gives 不及格.
        if (presenter.getShootScore().compareTo(BigDecimal.valueOf(90)) > -1) {
            voices.add(MyUtil.getVoiceId("优秀"));
        } else if (presenter.getShootScore().compareTo(BigDecimal.valueOf(80)) > -1) {
            voices.add(MyUtil.getVoiceId("良好"));
        } else if (presenter.getShootScore().compareTo(BigDecimal.valueOf(70)) > -1) {
            voices.add(MyUtil.getVoiceId("中等"));
        } else if (presenter.getShootScore().compareTo(BigDecimal.valueOf(60)) > -1) {
            voices.add(MyUtil.getVoiceId("及格"));
        } else {
            voices.add(MyUtil.getVoiceId("不及格"));
        }

        playMediaList(voices);
    }

    public void playResultVoiceTrain() {
        // Same time-and-hits sequence as playResultVoice, without score or grade; used for
        // training rounds and rounds ended from the start button.
        List<Integer> voices = new ArrayList<>();

        voices.add(MyUtil.getVoiceId("用时"));

        MyUtil.addNumberWithDecVoice(voices, presenter.getShootAllTime().stripTrailingZeros().toPlainString());
        voices.add(MyUtil.getVoiceId("秒"));

        voices.add(MyUtil.getVoiceId("命中"));

        MyUtil.addNumberVoice(voices, presenter.getScoreList().size());

        voices.add(MyUtil.getVoiceId("个目标"));

        playMediaList(voices);
    }

    public void play5006ResultVoice() {
        List<Integer> voices = new ArrayList<>();
        // Any positive score plays the success clip; zero or below plays the failure clip.
        if (presenter.getShootScore().compareTo(BigDecimal.ZERO) > 0) {
            voices.add(R.raw.target_new_mission_success);
        } else {
            voices.add(R.raw.target_new_mission_fail);
        }

        playMediaList(voices);
    }


    @Override
    public void onShoot(int position) {
        // Every hit plays the phone shot sound chosen in the voice dialog.
        playSound(CdbVoiceDialog.getPhoneShootVoiceRes(presenter.getPhoneShootVoiceType()));
        // On type 50001 the hit target's cell fades in over 300 ms and repeats once, 50 ms after
        // the hit.
        if (presenter.getTargetType() == 50001) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // getViewByPosition returns null when that cell is not attached, such as when
                    // it is scrolled off screen, and then nothing animates.
                    FrameLayout layout = (FrameLayout) adapter.getViewByPosition(binding.recyclerView, position, R.id.target_img_layout);
                    if (layout != null) {
                        AlphaAnimation alpha = new AlphaAnimation(0.0f, 1.0f);
                        alpha.setDuration(300);
                        alpha.setRepeatMode(Animation.RESTART);
                        alpha.setRepeatCount(1);
                        layout.startAnimation(alpha);
                    }
                }
            }, 50);
        }

        // The running total goes to whichever counter initView made visible for this type.
        int shootAllCount = presenter.getShootAllCount();
        if (presenter.getTargetType() == 50005) {
            binding.bombShootAllCount.setText("" + shootAllCount);
        } else {
            binding.shootAllCount.setText("" + shootAllCount);
        }
    }

    @Override
    public void onSetParamSuccess(int position) {

    }

    @Override
    public void onSetColorSuccess(int position) {
        // Only acts when a wait dialog is open, which happens only for single-target colour
        // changes; a broadcast colour change gets no toast here.
        if (waitDialogUtil.isShowing()) {
            waitDialogUtil.cancelTimer();
            showToast("设置靶灯颜色成功");
        }
    }

    @Override
    public void onSetReceiveModeSuccess(int position) {
        // Cancels the wait timer without checking whether a wait dialog is showing.
        waitDialogUtil.cancelTimer();
        showToast("设置接收模式成功");
    }

    @Override
    public void onSetBrightnessSuccess(int position) {
        waitDialogUtil.cancelTimer();
        showToast("设置靶灯亮度成功");
    }

    @Override
    public void onBombSuccess(int deviceType) {
        // Plays the full-screen bomb effect: a sound plus a one-loop GIF in bombImg.
        playSound(R.raw.target_bomb);

        // The GIF is loaded once and kept on the view; later calls reuse it. If loading fails, the
        // view stays empty and the replay below is skipped.
        if (binding.bombImg.getDrawable() == null) {
            try {
                GifDrawable drawable = new GifDrawable(getResources(), R.drawable.cdb_bomb);
                drawable.setLoopCount(1);
                binding.bombImg.setImageDrawable(drawable);
            } catch (IOException e) {
            }
        }
        GifDrawable drawable = (GifDrawable) binding.bombImg.getDrawable();
        if (drawable != null) {
            // reset() rewinds the one-loop GIF so it plays again from its first frame on every
            // call.
            drawable.reset();
            drawable.start();
        }
    }

    @Override
    public void onBomb(int position, int deviceType) {
        // Each call loads a fresh one-loop GIF into that target's cell, if the cell is currently
        // attached.
        GifImageView gifImageView = (GifImageView) adapter.getViewByPosition(binding.recyclerView, position, R.id.anim_img);
        if (gifImageView != null) {
            try {
                GifDrawable drawable = new GifDrawable(getResources(), R.drawable.cdb_target_bomb);
                drawable.setLoopCount(1);
                gifImageView.setImageDrawable(drawable);
            } catch (IOException e) {
            }
            GifDrawable drawable = (GifDrawable) gifImageView.getDrawable();
            if (drawable != null) {
                drawable.reset();
                drawable.start();
            }
        }

        // Counters come from the presenter's totals, not from the GIF step, so they update even
        // when the cell is off screen.
        int shootCount = presenter.getShootAllCount();
        int grenadeCount = presenter.getGrenadeAllCount();

        if (presenter.getTargetType() == 50001) {
            binding.shootAllCount.setText("" + shootCount);
        } else if (presenter.getTargetType() == 50005) {
            binding.bombShootAllCount.setText("" + shootCount);
            binding.bombAllCount.setText("" + grenadeCount);
        }
    }

    @Override
    public void onGateWayChargeChange(CdbGateWayBean bcGateWayBean) {
        // Every gateway status report redraws the battery label before the work mode is checked.
        refreshBleStateView();

        // Any workMode other than 0 brings up a blocking prompt; a later report of 0 closes it.
        if (bcGateWayBean.workMode != 0) {
            if (modeErrorDialog == null) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(CdbActivity.this);
                dialog.setMessage("当前主机未处于联网模式,请切换为联网模式。");
                dialog.setTitle("提示");
                dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

                    @Override
                    public boolean onKey(DialogInterface dialog,
                                         int keyCode, KeyEvent event) {
                        // Returning true for the search key means it does nothing while the prompt
                        // is up.
                        if (keyCode == KeyEvent.KEYCODE_SEARCH) {
                            return true; //no input
                        } else {
                            return false;
                        }
                    }
                });
                // The prompt cannot be cancelled, so the user must either ask the gateway to
                // switch or leave the screen.
                dialog.setCancelable(false);
                dialog.setPositiveButton("切换联网模式", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Sends the switch to mode 0 and relies on the next status report to close
                        // the prompt.
                        presenter.sendMsg(CdbBleMsg.setGatewayWorkMode(0));
                    }
                });
                dialog.setNegativeButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Same exit as the back confirmation: save, detach from the presenter,
                        // finish.
                        presenter.saveLocalData();
                        presenter.setIPresenter(null);
                        CdbActivity.this.finish();
                    }
                });
                modeErrorDialog = dialog.show();
            } else {
                modeErrorDialog.show();
            }
        } else {
            if (modeErrorDialog != null) {
                modeErrorDialog.cancel();
            }
        }

    }

    @Override
    public void onDialogDismissed(int tag, int dialogId) {

    }

    @Override
    public void onTimerStopCallBack() {

    }

    @Override
    public void notifyTarget(int position) {
        // adapter is null until initRecyclerView runs, so early presenter callbacks redraw
        // nothing.
        if (adapter != null) {
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public void notifyTargetList() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onTimerCountCallBack(long timeDistance) {
        // The timer callback sends elapsed milliseconds, and MyUtil.getDistanceWatch formats them
        // for the label that onPlayPrepare resets to "00:00.00".
        binding.countTime.setText(MyUtil.getDistanceWatch(timeDistance));
    }

    @Override
    public void bleConnectResult(BluetoothDevice device) {
        refreshBleStateView();
    }

    @Override
    public void bleDisConnect() {
        refreshBleStateView();
    }


    /**
     * 蓝牙重连失败 退出
     */
    @Override
    public void bleReconnectFailure() {
        // Cannot be cancelled and ignores the search key, so the only way out is the button, which
        // finishes the screen.
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setMessage("主机已断开且重连失败，点击确定退出界面，重连主机后再进入");
        dialog.setTitle("提示");
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog,
                                 int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_SEARCH) {
                    return true; //no input
                } else {
                    return false;
                }
            }
        });
        dialog.setCancelable(false);
        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                CdbActivity.this.finish();
            }
        }).show();
    }

    @Override
    public void playMediaList(List<Integer> voices) {
        // Made public through ICdbPresenter so the presenter can queue voice clips on the base
        // activity's player.
        super.playMediaList(voices);
    }

    @Override
    public void showToast(String msg) {
        // Public for the same reason, so the presenter can show messages.
        MyToast.showText(this, msg);
    }

    /**
     * Charge levels 1 to 5 map to their own icons; any other value, including 0 or a negative
     * level, shows the empty icon.
     */
    private int getChargeImg(int charge) {
        if (charge == 1) {
            return R.mipmap.charge1;
        } else if (charge == 2) {
            return R.mipmap.charge2;
        } else if (charge == 3) {
            return R.mipmap.charge3;
        } else if (charge == 4) {
            return R.mipmap.charge4;
        } else if (charge == 5) {
            return R.mipmap.charge5;
        }
        return R.mipmap.charge0;
    }

    /**
     * Inner class so convert can read the presenter's target type and the activity's charge-icon
     * helper.
     */
    public class RecyclerAdapter extends BaseQuickAdapter<CdbTargetBean, BaseViewHolder> {

        public RecyclerAdapter(List<CdbTargetBean> data) {
            super(R.layout.item_cdb_target_device, data);

        }

        @Override
        protected void convert(BaseViewHolder helper, CdbTargetBean item) {

            ImageView outView = helper.getView(R.id.target_img_out);
            RoundTextView targetImg = helper.getView(R.id.target_img);
            // An online target's light shows its bean colour only if param state 0, 1 or 2 is set;
            // otherwise, and whenever the target is offline, the colour is cleared to 0.
            if (item.online) {
                outView.setImageResource(R.mipmap.ble_target_img_out);
                if (item.getParamState(0) ||
                        item.getParamState(1) ||
                        item.getParamState(2)) {
                    int color = item.getColor();
                    // Skips the call when the cell already has this colour, so repeated rebinds
                    // during a round leave it untouched.
                    if (targetImg.getBgColor() != color) {
                        targetImg.setBgWithDownColor(color);
                    }
                } else {
                    targetImg.setBgWithDownColor(0);
                }
            } else {
                outView.setImageResource(R.mipmap.ble_target_img_out_d);
                targetImg.setBgWithDownColor(0);
            }

            // Every label and divider uses the dark colour when online and the muted colour when
            // offline.
            helper.setTextColor(R.id.online, item.online ? resource.getColor(R.color.dark) : resource.getColor(R.color.si_TextColor7));
            helper.setTextColor(R.id.address, item.online ? resource.getColor(R.color.dark) : resource.getColor(R.color.si_TextColor7));
            helper.setTextColor(R.id.shoot_count_title, item.online ? resource.getColor(R.color.dark) : resource.getColor(R.color.si_TextColor7));
            helper.setTextColor(R.id.shoot_count, item.online ? resource.getColor(R.color.dark) : resource.getColor(R.color.si_TextColor7));

            helper.setTextColor(R.id.bomb_shoot_count_title, item.online ? resource.getColor(R.color.dark) : resource.getColor(R.color.si_TextColor7));
            helper.setTextColor(R.id.bomb_shoot_count, item.online ? resource.getColor(R.color.dark) : resource.getColor(R.color.si_TextColor7));
            helper.setTextColor(R.id.bomb_count_title, item.online ? resource.getColor(R.color.dark) : resource.getColor(R.color.si_TextColor7));
            helper.setTextColor(R.id.bomb_count, item.online ? resource.getColor(R.color.dark) : resource.getColor(R.color.si_TextColor7));

            helper.setTextColor(R.id.role_state_title, item.online ? resource.getColor(R.color.dark) : resource.getColor(R.color.si_TextColor7));
            helper.setTextColor(R.id.role_start_end, item.online ? resource.getColor(R.color.dark) : resource.getColor(R.color.si_TextColor7));
            helper.setBackgroundColor(R.id.line1,item.online ? resource.getColor(R.color.dark) : resource.getColor(R.color.si_TextColor7));
            helper.setTextColor(R.id.brightness, item.online ? resource.getColor(R.color.dark) : resource.getColor(R.color.si_TextColor7));

            helper.setBackgroundColor(R.id.line2, item.online ? resource.getColor(R.color.dark) : resource.getColor(R.color.si_TextColor7));

            helper.setText(R.id.online, item.online ? "在线" : "离线");
            helper.setImageResource(R.id.online_img, item.online ? R.mipmap.ble_target_online : R.mipmap.ble_target_online_d);
            // The number shown is one less than the bean's address; address 3 is labelled "2号".
            helper.setText(R.id.address, (item.address - 1) + "号");
            if (item.online) {
                // For online targets, setGone shows the receive view while param state 3 is off
                // and hides it when it is on; offline targets always hide it.
                helper.setGone(R.id.receive, !item.getParamState(3));
            } else {
                helper.setGone(R.id.receive, false);
            }

            helper.setText(R.id.role_start_end, CdbTargetBean.getRoleStartEndName(item.roleStartEnd));

            helper.setText(R.id.brightness, "亮度：" + item.brightness + "%");

            // Offline cells show the dimmed empty battery icon whatever charge the bean holds.
            helper.setImageResource(R.id.charge, item.online ? getChargeImg(item.charge) : R.mipmap.charge0_d);

            // Same per-type split as the screen header: type 50005 shows shots and grenades, type
            // 50006 shows the role name (blank when offline) with no counters, and the rest show
            // shots only.
            if (presenter.getTargetType() == 50005) {
                helper.setGone(R.id.bomb_layout, true);
                helper.setGone(R.id.shoot_layout, false);

                helper.setText(R.id.bomb_shoot_count, "" + item.shoot);
                helper.setText(R.id.bomb_count, "" + item.grenade);

            } else if (presenter.getTargetType() == 50006) {
                helper.setGone(R.id.shoot_layout, false);
                helper.setGone(R.id.bomb_layout, false);
                helper.setGone(R.id.role_state_layout, true);
                if (item.online) {
                    helper.setText(R.id.role_state_title, CdbTargetBean.getRoleName(item.role));
                } else {
                    helper.setText(R.id.role_state_title, "");
                }

            } else {
                helper.setGone(R.id.shoot_layout, true);
                helper.setGone(R.id.bomb_layout, false);

                helper.setText(R.id.shoot_count, "" + item.shoot);
            }

            helper.addOnClickListener(R.id.setting_btn);
        }
    }
}
