/*
 * Runs a two-team target shooting screen over a Bluetooth gateway. It shows a left (red) and a
 * right (blue) list of targets, a start/end button with a countdown, and hit, grenade and timer
 * readouts for each side. The activity is the view for a shared CdbMultiPresenter obtained with
 * getInstance(this). The presenter owns the target lists, the play state and all outgoing
 * CdbBleMsg traffic, and it calls back through ICdbMultiPresenter methods such as onShoot,
 * onPlayEnd and notifyTarget. Settings dialogs edit one target, one side or every target: they
 * change the beans locally, refresh the RecyclerViews, then send the matching message. Nearly
 * every edit is refused unless playState is STATE_END.
 */
package com.mirozo.app.cdbTarget.type.typeMulti;

import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.mirozo.app.R;
import com.mirozo.app.base.ActivityCollector;
import com.mirozo.app.cdbTarget.base.BaseCdbActivity;
import com.mirozo.app.cdbTarget.base.BaseCdbMultiPresenter;
import com.mirozo.app.cdbTarget.bean.CdbBleMsg;
import com.mirozo.app.cdbTarget.bean.CdbGateWayBean;
import com.mirozo.app.cdbTarget.bean.CdbTargetBean;
import com.mirozo.app.cdbTarget.dialog.BottomSettingAllDialog;
import com.mirozo.app.cdbTarget.dialog.BottomSettingDialog;
import com.mirozo.app.cdbTarget.dialog.CdbRuleDialog;
import com.mirozo.app.cdbTarget.dialog.CdbVoiceDialog;
import com.mirozo.app.cdbTarget.dialog.EndMultiDialog;
import com.mirozo.app.cdbTarget.dialog.ModeSettingDialog;
import com.mirozo.app.cdbTarget.dialog.SeekBarDialog;
import com.mirozo.app.databinding.ActivityCdbMultiBinding;
import com.mirozo.app.utils.MyUtil;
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

public class CdbMultiActivity extends BaseCdbActivity implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener
        , ICdbMultiPresenter, ColorPickerDialogListener {
    private ActivityCdbMultiBinding binding;
    private CdbMultiPresenter presenter;
    private Handler handler;
    /**
     * Wall-clock time of the previous start-button tap, read and overwritten by isStartBtnUseful
     * on every tap.
     */
    private long lastStartClickTime = 0;
    /**
     * Digit the prepare countdown shows next. Each tick decrements it, and the timer's onFinish
     * puts it back to 3 for the next round.
     */
    private int countDownNum = 3;
    /**
     * Built once on the first prepare and then restarted for every later round, so its callbacks
     * always refer to this activity's binding.
     */
    private CountDownTimer prepareTimer;

    private ModeSettingDialog modeSettingDialog;
    private BottomSettingDialog deviceSettingDialog;
    private BottomSettingAllDialog deviceSettingAllDialog;
    private BottomSettingAllDialog leftDeviceSettingAllDialog;
    private BottomSettingAllDialog rightDeviceSettingAllDialog;

    private EndMultiDialog endDialog;
    private CdbRuleDialog cdbRuleDialog;
    private CdbVoiceDialog cdbVoiceDialog;

    private RecyclerAdapter leftAdapter;
    private RecyclerAdapter rightAdapter;

    /**
     * Kept in a field so that repeated non-zero work-mode reports re-show one dialog instead of
     * stacking a new one each time.
     */
    private AlertDialog modeErrorDialog;

    /**
     * Starts the screen without extras, so everything it displays comes from the presenter
     * singleton.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, CdbMultiActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarDarkTheme(true);
        binding = ActivityCdbMultiBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        handler = new Handler(getMainLooper());
        // The presenter must exist before initView and initRecyclerView, because both read its
        // target type, play settings and target lists.
        presenter = CdbMultiPresenter.getInstance(this);

        initView();
        initRecyclerView();

        initDeviceSettingDialog();
        initDeviceSettingAllDialog();
        initLeftDeviceSettingAllDialog();
        initRightDeviceSettingAllDialog();

        initModeSettingDialog();
        initCdbVoiceDialog();
        initEndDialog();
        initRuleDialog();

        // The view is registered only after the adapters and dialogs are built, because callbacks
        // such as notifyTarget, onPlayPrepare and onPlayEnd use them. refreshData runs last, so
        // its results already have a listener.
        presenter.setIPresenter(this);
        presenter.refreshData();

        postUserBehavior("开始使用", presenter.getTargetTypeName());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Keeps the display awake while this screen is in front, so the phone does not sleep
        // during a round.
        getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        cancelPrepareTimer();
        // The type name is read before clearInstance releases the shared presenter.
        postUserBehavior("结束使用", presenter.getTargetTypeName());
        presenter.clearInstance();
    }

    @Override
    public void onBackPressed() {
        // Both the hardware back key and the action-bar back button end up here. Only the positive
        // button saves local data and closes the screen; the negative button just dismisses the
        // dialog.
        CustomDialog customDialog = new CustomDialog(this, R.style.dialog);
        customDialog.setTitle("提示").setContent("是否结束射击？")
                .setPositiveButton("确定", new CustomDialog.OnPositiveListener() {
                    @Override
                    public void onPositiveClick(Dialog dialog) {
                        presenter.saveLocalData();
                        finish();
                        dialog.cancel();
                    }
                }).setNegativeButton("取消", new CustomDialog.OnNegativeListener() {
            @Override
            public void onNegativeClick(Dialog dialog) {
            }
        }).show();

        customDialog.setCancelOutside(true);
    }

    private void initView() {
        setImmersiveLayout(binding.actionbarLayout);

        binding.actionbarBack.setOnClickListener(this);
        binding.actionbarSettingAll.setOnClickListener(this);
        binding.actionbarSetting.setOnClickListener(this);
        binding.actionbarRefresh.setOnClickListener(this);
        binding.leftSetting.setOnClickListener(this);
        binding.rightSetting.setOnClickListener(this);
        binding.startBtn.setOnClickListener(this);
        binding.playType.setOnClickListener(this);
        binding.actionbarQuestion.setOnClickListener(this);
        binding.modeParamChange.setOnClickListener(this);

        refreshBleStateView();
        refreshPlayTypeView();

        // Target type 51005 shows both a hit counter and a grenade counter for each side, and
        // every other type shows hits only. onBomb, initEndDialog and RecyclerAdapter.convert
        // branch on the same value, so they must be kept in step with this check.
        if (presenter.getTargetType() == 51005) {
            binding.leftShootCount.setVisibility(View.VISIBLE);
            binding.leftBombCount.setVisibility(View.VISIBLE);
            binding.rightShootCount.setVisibility(View.VISIBLE);
            binding.rightBombCount.setVisibility(View.VISIBLE);
        } else {
            binding.leftShootCount.setVisibility(View.VISIBLE);
            binding.leftBombCount.setVisibility(View.GONE);
            binding.rightShootCount.setVisibility(View.VISIBLE);
            binding.rightBombCount.setVisibility(View.GONE);
        }
    }

    /**
     * Three states. Connected with a gateway bean shows the battery icon. Connected without a bean
     * shows connected text and hides the icon. Disconnected shows the not-connected text and hides
     * the icon.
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
        // Text is black when connected and red when not. The connection is checked again here,
        // separately from the branch above.
        binding.bleState.setTextColor(presenter.isBleConnect() ? 0xFF000000 : 0xFFFF0000);
    }

    /**
     * Redraws the mode label and the limit readouts from the presenter. A stored limit of 0 means
     * unlimited for both time and count.
     */
    private void refreshPlayTypeView() {
        binding.playType.setText(presenter.isTrain()
                ? presenter.getTargetTypeName() + "-训练"
                : presenter.getTargetTypeName());

        // maxTime is in milliseconds. It is divided by 1000, truncated to two decimals and
        // stripped of trailing zeros: 1500 gives "1.5", 1239 gives "1.23", 90000 gives "90".
        // toPlainString keeps 90 from printing as "9E+1" after stripTrailingZeros.
        String time = presenter.getMaxTime() == 0
                ? "不限" : MyUtil.divBigDecimal(presenter.getMaxTime(), 1000.0, 2, BigDecimal.ROUND_DOWN)
                .stripTrailingZeros().toPlainString() + "秒";
        binding.modeTime.setText("时间：" + time);

        String count = presenter.getMaxCount() == 0
                ? "不限" : presenter.getMaxCount() + "发";
        binding.modeCount.setText("弹量：" + count);
    }

    private void initModeSettingDialog() {
        modeSettingDialog = new ModeSettingDialog(this, R.style.dialog);
        modeSettingDialog.setCancel(true).setCancelOutside(true);
        // These defaults are set only once, here. The current values are pushed again through
        // setCus* each time onClick opens the dialog.
        modeSettingDialog.setDefaultMaxTime(presenter.getMaxTime());
        modeSettingDialog.setDefaultMaxCount(presenter.getMaxCount());
        modeSettingDialog.setUseTip(false);
        // Confirming stores the time, the count and the train flag in the presenter, then redraws
        // the mode label, which depends on all three.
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
            public void onGatewayVolume(int volume) {
                // The new volume is written into the presenter's gateway bean before it is sent,
                // so the next time the dialog opens, onClick reads the updated value back.
                CdbGateWayBean bcGateWayBean = presenter.getBcGateWayBean();
                bcGateWayBean.volume = volume;
                presenter.sendMsgDelayAfter(CdbBleMsg.setGatewayVolume(bcGateWayBean.volume));
            }

            @Override
            public void onPhoneVoiceClick(int phoneVoice) {
                // This is only a preview on the phone. The choice is kept only through
                // onPhoneVoiceSelect, which stores and saves it.
                playSound(CdbVoiceDialog.getPhoneShootVoiceRes(phoneVoice));
            }

            @Override
            public void onPhoneVoiceSelect(int phoneVoice) {
                presenter.setPhoneShootVoiceType(phoneVoice);
                presenter.saveShootVoice();
            }

            @Override
            public void onGatewayVoiceClick(int gatewayVoice) {
                // Asks the gateway to play the voice without changing the stored voice type, which
                // only onGatewayVoiceSelect changes.
                presenter.sendMsgDelayAfter(CdbBleMsg.playGatewayVoice(gatewayVoice));
            }

            @Override
            public void onGatewayVoiceSelect(int gatewayVoice) {
                CdbGateWayBean bcGateWayBean = presenter.getBcGateWayBean();
                bcGateWayBean.shootVoiceType = gatewayVoice;
                presenter.sendMsgDelayAfter(CdbBleMsg.setGatewayShootVoiceType(bcGateWayBean.shootVoiceType));
            }
        });
    }

    private void initEndDialog() {
        // Can be cancelled but not by tapping outside, so a stray touch does not close the
        // results.
        endDialog = new EndMultiDialog(CdbMultiActivity.this, R.style.dialog);
        endDialog.setCancel(true).setCancelOutside(false);
        // The statistics are read inside onShow, so every showing reflects the round that has just
        // ended rather than values captured at creation.
        endDialog.setOnShowListener(dialog -> {
            BigDecimal leftScore = presenter.getShootScore(CdbMultiPresenter.DATA_LEFT);
            int leftCount = presenter.getShootAllCount(CdbMultiPresenter.DATA_LEFT);
            int leftBombCount = presenter.getGrenadeAllCount(CdbMultiPresenter.DATA_LEFT);
            BigDecimal leftSpeed = presenter.getAvgShootSpeed(CdbMultiPresenter.DATA_LEFT);
            // Elapsed milliseconds are truncated to seconds with two decimals, for example 12349
            // ms gives 12.34. The win check below compares these truncated values.
            BigDecimal leftSecond = MyUtil.divBigDecimal(presenter.getTimeDistance(CdbMultiPresenter.DATA_LEFT), 1000.0, 2, BigDecimal.ROUND_DOWN);

            BigDecimal rightScore = presenter.getShootScore(CdbMultiPresenter.DATA_RIGHT);
            int rightCount = presenter.getShootAllCount(CdbMultiPresenter.DATA_RIGHT);
            int rightBombCount = presenter.getGrenadeAllCount(CdbMultiPresenter.DATA_RIGHT);
            BigDecimal rightSpeed = presenter.getAvgShootSpeed(CdbMultiPresenter.DATA_RIGHT);
            BigDecimal rightSecond = MyUtil.divBigDecimal(presenter.getTimeDistance(CdbMultiPresenter.DATA_RIGHT), 1000.0, 2, BigDecimal.ROUND_DOWN);

            // Type 51005 shows hits and grenades. Training mode shows hits, speed and time with no
            // score. Any other mode also shows the score.
            if (presenter.getTargetType() == 51005) {
                endDialog.refreshLeftBombData(leftCount, leftBombCount, leftSecond);
                endDialog.refreshRightBombData(rightCount, rightBombCount, rightSecond);
            } else if (presenter.isTrain()) {
                endDialog.refreshLeftTrainData(leftCount, leftSpeed, leftSecond);
                endDialog.refreshRightTrainData(rightCount, rightSpeed, rightSecond);
            } else {
                endDialog.refreshLeftData(leftScore, leftCount, leftSpeed, leftSecond);
                endDialog.refreshRightData(rightScore, rightCount, rightSpeed, rightSecond);
            }

            // The shorter time wins. When the truncated times are equal, the higher hit count
            // wins, and equal counts give a draw. Example: left 12341 ms and right 12349 ms both
            // become 12.34; with 20 hits against 18, left wins.
            if (leftSecond.compareTo(rightSecond) < 0) {
                endDialog.refreshWin(EndMultiDialog.LEFT_WIN);
            } else if (leftSecond.compareTo(rightSecond) > 0) {
                endDialog.refreshWin(EndMultiDialog.RIGHT_WIN);
            } else {
                if (leftCount > rightCount) {
                    endDialog.refreshWin(EndMultiDialog.LEFT_WIN);
                } else if (rightCount > leftCount) {
                    endDialog.refreshWin(EndMultiDialog.RIGHT_WIN);
                } else {
                    endDialog.refreshWin(EndMultiDialog.DRAW);
                }
            }
        });
    }

    private void initRuleDialog() {
        cdbRuleDialog = new CdbRuleDialog(this, R.style.dialog);
        cdbRuleDialog.setCancel(true).setCancelOutside(true);
    }

    /**
     * Per-target sheet opened by onItemClick with the side and the adapter position. The role
     * callbacks do nothing, and only the four features passed to useFun are offered.
     */
    private void initDeviceSettingDialog() {
        deviceSettingDialog = new BottomSettingDialog(this, new BottomSettingDialog.OnDialogListener() {
            @Override
            public void onRoleStartEndClick(int roleStartEnd, int targetId) {
            }

            @Override
            public void onBrightnessClick(int dataType, int position) {
                // With DATA_INVALID there is no list to index, so the click is ignored.
                if (dataType == CdbMultiPresenter.DATA_INVALID) return;
                // The position is the adapter position given to showDialog, and it indexes the
                // presenter list directly. This assumes the adapter and the presenter list hold
                // the same order.
                openBrightnessSelector(dataType, position, presenter.getDataList(dataType).get(position).brightness);
            }

            @Override
            public void onColorClick(int dataType, int position) {
                if (dataType == CdbMultiPresenter.DATA_INVALID) return;
                openColorSelector(dataType, position, presenter.getDataList(dataType).get(position).getColor());
            }

            @Override
            public void onReceiveModeClick(int dataType, int position) {
                if (dataType == CdbMultiPresenter.DATA_INVALID) return;
                openReceiveModeSelector(dataType, position, presenter.getDataList(dataType).get(position).receiveMode);
            }

            @Override
            public void onRoleClick(int dataType, int position) {
            }

            @Override
            public void onChangeTeamClick(int dataType, int position) {
                // The sheet is closed after the move because the position it holds now points into
                // the wrong list.
                changeTeam(dataType, position);
                deviceSettingDialog.cancelDialog();
            }

            @Override
            public void onFlashClick(int dataType, int position) {
                if (dataType == CdbMultiPresenter.DATA_INVALID) return;
                // Sent at once with sendMsg rather than queued with sendMsgDelayAfter.
                presenter.sendMsg(CdbBleMsg.setTargetFlashMsg(presenter.getDataList(dataType).get(position).address, 0x02, 50, 600));
            }
        });
        deviceSettingDialog.useFun(
                BottomSettingDialog.FUN_FLASH,
                BottomSettingDialog.FUN_CHANGE_TEAM,
                BottomSettingDialog.FUN_RECEIVE_MODE,
                BottomSettingDialog.FUN_BRIGHTNESS
        );
    }

    /**
     * Sheet for every target on both sides. Its callbacks pass position -1, which the three
     * selectors read as a bulk change. The dataType comes from the sheet, and -1 means both lists.
     */
    private void initDeviceSettingAllDialog() {
        deviceSettingAllDialog = new BottomSettingAllDialog(this, new BottomSettingAllDialog.OnDialogListener() {
            @Override
            public void onBrightnessClick(int dataType, int brightness) {
                openBrightnessSelector(dataType, -1, brightness);
            }

            @Override
            public void onColorClick(int dataType, int color) {
                openColorSelector(dataType, -1, color);
            }

            @Override
            public void onReceiveModeClick(int dataType, int receiveMode) {
                openReceiveModeSelector(dataType, -1, receiveMode);
            }
        });
        deviceSettingAllDialog.setTitle("设置全部靶机");
        deviceSettingAllDialog.useFun(
                BottomSettingAllDialog.FUN_RECEIVE_MODE,
                BottomSettingAllDialog.FUN_BRIGHTNESS
        );
    }

    /**
     * Same sheet for the left side only. onClick opens it with DATA_LEFT, so that side reaches the
     * selectors as dataType.
     */
    private void initLeftDeviceSettingAllDialog() {
        leftDeviceSettingAllDialog = new BottomSettingAllDialog(this, new BottomSettingAllDialog.OnDialogListener() {
            @Override
            public void onBrightnessClick(int dataType, int brightness) {
                openBrightnessSelector(dataType, -1, brightness);
            }

            @Override
            public void onColorClick(int dataType, int color) {
                openColorSelector(dataType, -1, color);
            }

            @Override
            public void onReceiveModeClick(int dataType, int receiveMode) {
                openReceiveModeSelector(dataType, -1, receiveMode);
            }
        });
        leftDeviceSettingAllDialog.setTitle("设置红方全部靶机");
        leftDeviceSettingAllDialog.useFun(
                BottomSettingAllDialog.FUN_RECEIVE_MODE,
                BottomSettingAllDialog.FUN_BRIGHTNESS
        );
    }

    /**
     * Right-side copy of the left sheet. onClick opens it with DATA_RIGHT.
     */
    private void initRightDeviceSettingAllDialog() {
        rightDeviceSettingAllDialog = new BottomSettingAllDialog(this, new BottomSettingAllDialog.OnDialogListener() {
            @Override
            public void onBrightnessClick(int dataType, int brightness) {
                openBrightnessSelector(dataType, -1, brightness);
            }

            @Override
            public void onColorClick(int dataType, int color) {
                openColorSelector(dataType, -1, color);
            }

            @Override
            public void onReceiveModeClick(int dataType, int receiveMode) {
                openReceiveModeSelector(dataType, -1, receiveMode);
            }
        });
        rightDeviceSettingAllDialog.setTitle("设置蓝方全部靶机");
        rightDeviceSettingAllDialog.useFun(
                BottomSettingAllDialog.FUN_RECEIVE_MODE,
                BottomSettingAllDialog.FUN_BRIGHTNESS
        );
    }

    /**
     * A target can change sides only while no round is running. It is recoloured to the colour of
     * the side it joins (Color.BLUE for right, Color.RED for left), its RGB is sent to the device,
     * and it is moved to the other adapter.
     */
    private void changeTeam(int dataType, int position) {
        if (presenter.playState == BaseCdbMultiPresenter.STATE_END) {
            if (dataType != BaseCdbMultiPresenter.DATA_INVALID) {
                CdbTargetBean cdbTargetDevice = presenter.getDataList(dataType).get(position);
                cdbTargetDevice.setColor(dataType == BaseCdbMultiPresenter.DATA_LEFT ? Color.BLUE : Color.RED);
                presenter.sendMsg(CdbBleMsg.setTargetColorMsg(cdbTargetDevice.address, cdbTargetDevice.r, cdbTargetDevice.g, cdbTargetDevice.b));
                if (dataType == BaseCdbMultiPresenter.DATA_LEFT) {
                    // The bean is added to the destination before it is removed by position from
                    // the source. The bean is held locally, so it survives the removal either way.
                    rightAdapter.addData(cdbTargetDevice);
                    leftAdapter.remove(position);
                } else if (dataType == BaseCdbMultiPresenter.DATA_RIGHT) {
                    leftAdapter.addData(cdbTargetDevice);
                    rightAdapter.remove(position);
                }
            }
            // Recounts the per-side online totals, since both list sizes may have changed. This
            // also runs when dataType is invalid.
            onRefreshOnline();
        } else {
            showToast("打靶中，不可操作");
        }
    }

    /**
     * The picker's tag and dialogId carry dataType and position back to onColorSelected. A
     * dialogId of -1 marks a bulk change.
     */
    private void openColorSelector(int tag, int dialogId, int color) {
        ColorPickerDialog.newBuilder()
                .setDialogType(ColorPickerDialog.TYPE_PRESETS)
                .setAllowPresets(true)
                .setTag(tag)
                .setDialogId(dialogId)
                .setColor(color)
                .setShowAlphaSlider(false)
                .setShowColorShades(false)
                .show(this);
    }

    /**
     * Reads back the encoding set in openColorSelector. dialogId -1 with tag -1 means every
     * target, sent as one broadcast. dialogId -1 with a side tag means that side, sent as one
     * queued message per target. Any other dialogId is one target's position, handled with a wait
     * dialog.
     */
    @Override
    public void onColorSelected(int tag, int dialogId, int color) {
        if (dialogId == -1) {
            if (tag == -1) {
                for (CdbTargetBean cdbTargetDevice : presenter.getDataLeftList()) {
                    cdbTargetDevice.setColor(color);
                }
                for (CdbTargetBean cdbTargetDevice : presenter.getDataRightList()) {
                    cdbTargetDevice.setColor(color);
                }
                notifyTargetList(CdbMultiPresenter.DATA_LEFT);
                notifyTargetList(CdbMultiPresenter.DATA_RIGHT);
                presenter.sendMsg(CdbBleMsg.setALLTargetColor(color));
            } else {
                for (CdbTargetBean cdbTargetDevice : presenter.getDataList(tag)) {
                    cdbTargetDevice.setColor(color);
                    presenter.sendMsgDelayAfter(CdbBleMsg.setTargetColorMsg(cdbTargetDevice.address, color));
                }
                notifyTargetList(tag);
            }
        } else {
            // If no reply arrives before the wait dialog expires, its callback shows the failure
            // toast. onSetColorSuccess cancels that timer when the gateway confirms.
            waitDialogUtil.showDialogWithTime("设置中", 2, () -> {
                showToast("设置失败，请重试");
            });
            CdbTargetBean cdbTargetDevice = presenter.getDataList(tag).get(dialogId);
            cdbTargetDevice.setColor(color);
            notifyTarget(tag, dialogId);

            // Keeps the open per-target sheet showing the colour just chosen.
            if (deviceSettingDialog.isShowing()) {
                deviceSettingDialog.setColor(color);
            }
            presenter.sendMsg(CdbBleMsg.setTargetColorMsg(cdbTargetDevice.address, color));
        }
    }

    @Override
    public void onDialogDismissed(int tag, int dialogId) {

    }

    /**
     * The position is stored as the dialog tag and read back in the positive listener. dataType is
     * captured by the closure. The -1 values have the same meaning as in onColorSelected.
     */
    private void openBrightnessSelector(int dataType, int position, int brightness) {
        SeekBarDialog seekBarDialog = new SeekBarDialog(this, R.style.dialog);
        seekBarDialog.setProgress(brightness)
                .setTitle("选择亮度")
                .setTag(position)
                .setCancelOutside(true)
                .setPositiveButton("确定", new SeekBarDialog.OnPositiveListener() {
                    @Override
                    public void onPositiveClick(Dialog dialog, Object tag, int value) {
                        // This shadows the outer parameter with the tag, which holds the same
                        // value.
                        int position = (int) tag;
                        if (position == -1) {
                            if (dataType == -1) {
                                for (CdbTargetBean cdbTargetDevice : presenter.getDataLeftList()) {
                                    cdbTargetDevice.brightness = value;
                                }
                                for (CdbTargetBean cdbTargetDevice : presenter.getDataRightList()) {
                                    cdbTargetDevice.brightness = value;
                                }
                                notifyTargetList(CdbMultiPresenter.DATA_LEFT);
                                notifyTargetList(CdbMultiPresenter.DATA_RIGHT);
                                // All targets on both sides: the beans are updated locally and one
                                // broadcast message is sent instead of one per device.
                                presenter.sendMsg(CdbBleMsg.setALLTargetBrightness(value));
                            } else {
                                for (CdbTargetBean cdbTargetDevice : presenter.getDataList(dataType)) {
                                    cdbTargetDevice.brightness = value;
                                    // One side: each target gets its own queued message through
                                    // sendMsgDelayAfter.
                                    presenter.sendMsgDelayAfter(CdbBleMsg.setTargetBrightnessMsg(cdbTargetDevice.address, value));
                                }
                                notifyTargetList(dataType);
                            }
                        } else {
                            // Single target: the wait dialog's timer is cancelled by
                            // onSetBrightnessSuccess; otherwise its expiry shows the failure
                            // toast.
                            waitDialogUtil.showDialogWithTime("设置中", 2, () -> {
                                showToast("设置失败，请重试");
                            });
                            CdbTargetBean cdbTargetDevice = presenter.getDataList(dataType).get(position);
                            cdbTargetDevice.brightness = value;
                            notifyTarget(dataType, position);
                            if (deviceSettingDialog.isShowing()) {
                                deviceSettingDialog.setBrightness(cdbTargetDevice.brightness);
                            }
                            presenter.sendMsg(CdbBleMsg.setTargetBrightnessMsg(cdbTargetDevice.address, value));
                        }
                        dialog.cancel();
                    }
                })
                .setNegativeButton("取消", new SeekBarDialog.OnNegativeListener() {
                    @Override
                    public void onNegativeClick(Dialog dialog) {

                    }
                });
        seekBarDialog.show();
    }

    /**
     * Offers receive modes 0, 1 and 240. The current mode is pre-ticked only when a single target
     * is being edited (position >= 0); bulk edits start with nothing selected.
     */
    private void openReceiveModeSelector(int dataType, int position, int receiveMode) {
        List<SelectBean<Integer>> selectBeans = new ArrayList<>();
        selectBeans.add(new SelectBean(CdbTargetBean.LASER_QZQ_1, CdbTargetBean.getReceiveModeName(CdbTargetBean.LASER_QZQ_1)));
        selectBeans.add(new SelectBean(CdbTargetBean.LASER_4K, CdbTargetBean.getReceiveModeName(CdbTargetBean.LASER_4K)));
        selectBeans.add(new SelectBean(CdbTargetBean.LASER_ALL, CdbTargetBean.getReceiveModeName(CdbTargetBean.LASER_ALL)));
        if (position >= 0) {
            for (SelectBean selectBean : selectBeans) {
                selectBean.select = ((int) selectBean.data) == receiveMode;
            }
        }
        CustomListSelectDialog<Integer> selectDialog
                = new CustomListSelectDialog<>(CdbMultiActivity.this, R.style.dialog, selectBeans);
        // The position travels as the dialog tag and is read back in onItemClick.
        selectDialog.setTag(position);
        if (position >= 0) {
            selectDialog.setUseSelect(true);
        }
        selectDialog.setCancelable(true);
        selectDialog.setCanceledOnTouchOutside(true);
        selectDialog.setTitle("选择接收模式");
        selectDialog.setTip("设置后会保存至靶机");
        selectDialog.setOnItemClickListener(new CustomListSelectDialog.OnItemClickListener<Integer>() {
            @Override
            public void onItemClick(CustomListSelectDialog dialog, SelectBean<Integer> data, Object tag) {
                if (data.data == CdbTargetBean.LASER_ALL) {
                    // mode 240 needs gateway firmware 1.1.2 or newer
                    int[] versionCode = presenter.getVersionCode();
                    if (versionCode != null) {
                        // The version triplet is combined two decimal places apart: [1,1,1] gives
                        // 10101 and is refused, [1,1,2] gives 10102 and is accepted. When no
                        // version is known, the check is skipped and the mode is allowed.
                        int code = versionCode[0] * 10000 + versionCode[1] * 100 + versionCode[2];
                        if (code < 10102) {
                            MyToast.showLongText(CdbMultiActivity.this, "主机版本过低，请更新至最新版本再使用");
                            dialog.cancel();
                            return;
                        }
                    }
                }
                int position = (int) tag;
                if (position == -1) {
                    if (dataType == -1) {
                        for (CdbTargetBean cdbTargetDevice : presenter.getDataLeftList()) {
                            cdbTargetDevice.receiveMode = data.data;
                        }
                        for (CdbTargetBean cdbTargetDevice : presenter.getDataRightList()) {
                            cdbTargetDevice.receiveMode = data.data;
                        }
                        notifyTargetList(CdbMultiPresenter.DATA_LEFT);
                        notifyTargetList(CdbMultiPresenter.DATA_RIGHT);
                        // Every target on both sides gets the mode through one broadcast message.
                        presenter.sendMsg(CdbBleMsg.setALLTargetReceiveMode(data.data));
                    } else {
                        for (CdbTargetBean cdbTargetDevice : presenter.getDataList(dataType)) {
                            cdbTargetDevice.receiveMode = data.data;
                            // One side: a queued message per target, using the value just stored
                            // on the bean.
                            presenter.sendMsgDelayAfter(CdbBleMsg.setTargetReceiveMode(cdbTargetDevice.address, cdbTargetDevice.receiveMode));
                        }
                        notifyTargetList(dataType);
                    }
                } else {
                    CdbTargetBean cdbTargetDevice = presenter.getDataList(dataType).get(position);
                    cdbTargetDevice.receiveMode = data.data;
                    // Keeps the open per-target sheet in sync with the new mode.
                    if (deviceSettingDialog.isShowing()) {
                        deviceSettingDialog.setReceiveMode(cdbTargetDevice.receiveMode);
                    }
                    presenter.sendMsg(CdbBleMsg.setTargetReceiveMode(cdbTargetDevice.address, cdbTargetDevice.receiveMode));
                    notifyTarget(dataType, position);
                }
                dialog.cancel();
            }
        });
        selectDialog.show();
    }

    /**
     * Both lists are set up the same way. Each has a vertical layout and an adapter over the
     * presenter's list for its side, and long-press dragging on item_layout reorders rows within
     * that list.
     */
    private void initRecyclerView() {
        binding.recyclerLeft.setLayoutManager(new LinearLayoutManager(this));
        ((DefaultItemAnimator) binding.recyclerLeft.getItemAnimator()).setSupportsChangeAnimations(false);
        leftAdapter = new RecyclerAdapter(presenter.getDataLeftList());
        binding.recyclerLeft.setAdapter(leftAdapter);
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(leftAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(binding.recyclerLeft);//配置RecyclerView
        leftAdapter.enableDragItem(itemTouchHelper, R.id.item_layout, true);
        leftAdapter.setOnItemClickListener(this);

        binding.recyclerRight.setLayoutManager(new LinearLayoutManager(this));
        ((DefaultItemAnimator) binding.recyclerRight.getItemAnimator()).setSupportsChangeAnimations(false);
        rightAdapter = new RecyclerAdapter(presenter.getDataRightList());
        binding.recyclerRight.setAdapter(rightAdapter);
        ItemDragAndSwipeCallback rightItemDragAndSwipeCallback = new ItemDragAndSwipeCallback(rightAdapter);
        ItemTouchHelper rightItemTouchHelper = new ItemTouchHelper(rightItemDragAndSwipeCallback);
        rightItemTouchHelper.attachToRecyclerView(binding.recyclerRight);//配置RecyclerView
        rightAdapter.enableDragItem(rightItemTouchHelper, R.id.item_layout, true);
        rightAdapter.setOnItemClickListener(this);
    }

    /**
     * The click sound plays even when the tap is refused. The settings sheet opens only after a
     * round has ended and only for an online target, and the side is chosen by which adapter
     * reported the click.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        playSound(R.raw.sound_click);
        if (presenter.playState == CdbMultiPresenter.STATE_END) {
            CdbTargetBean cdbTargetDevice = (CdbTargetBean) adapter.getData().get(position);
            if (cdbTargetDevice.online) {
                if (adapter == leftAdapter) {
                    deviceSettingDialog.showDialog(CdbMultiPresenter.DATA_LEFT, position, cdbTargetDevice);
                } else if (adapter == rightAdapter) {
                    deviceSettingDialog.showDialog(CdbMultiPresenter.DATA_RIGHT, position, cdbTargetDevice);
                }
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
            onBackPressed();
        } else if (id == R.id.actionbar_refresh) {
            playSound(R.raw.sound_click);
            // The wait dialog's expiry callback is empty, so the refresh shows no result message.
            waitDialogUtil.showDialogWithTime("刷新中...", 1, () -> {
            });
            presenter.refreshData();
        } else if (id == R.id.actionbar_setting) {
            playSound(R.raw.sound_click);
            // The gateway's volume and voice type, plus the phone's voice, are loaded into the
            // dialog before it is shown, so it always opens with the current values.
            if (cdbVoiceDialog != null && presenter.playState == CdbMultiPresenter.STATE_END) {
                CdbGateWayBean bcGateWayBean = presenter.getBcGateWayBean();
                if (bcGateWayBean == null) {
                    showToast("未获取到主机信息");
                    return;
                }
                cdbVoiceDialog.setGatewayVolume(bcGateWayBean.volume);
                cdbVoiceDialog.setGatewayVoice(bcGateWayBean.shootVoiceType);
                cdbVoiceDialog.setPhoneVoice(presenter.getPhoneShootVoiceType());
                cdbVoiceDialog.show();
            } else {
                showToast("打靶中，不可操作");
            }
        } else if (id == R.id.actionbar_setting_all) {
            playSound(R.raw.sound_click);
            if (deviceSettingAllDialog != null && presenter.playState == CdbMultiPresenter.STATE_END) {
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
            // Taps inside the 500 ms debounce window are dropped before any state is checked.
            if (isStartBtnUseful()) {
                if (presenter.playState == CdbMultiPresenter.STATE_PREPARE) {
                    // clicks during the countdown are ignored
                } else if (presenter.playState == CdbMultiPresenter.STATE_START) {
                    // Ends a running round and stops any countdown that is still running.
                    presenter.end(BaseCdbMultiPresenter.END_BY_BTN_CLICK);
                    cancelPrepareTimer();
                } else {
                    // Any state other than prepare or start is treated as ended, and a new round
                    // begins.
                    presenter.prepare();
                }
            }
        } else if (id == R.id.mode_param_change) {
            playSound(R.raw.sound_click);
            if (modeSettingDialog != null && presenter.playState == CdbMultiPresenter.STATE_END) {
                modeSettingDialog.setTargetType(presenter.getTargetType());
                modeSettingDialog.setCusMaxTime(presenter.getMaxTime());
                modeSettingDialog.setCusMaxCount(presenter.getMaxCount());
                modeSettingDialog.setTrain(presenter.isTrain());
                modeSettingDialog.show();
            } else {
                showToast("打靶中，不可操作");
            }
        } else if (id == R.id.left_setting) {
            playSound(R.raw.sound_click);
            if (leftDeviceSettingAllDialog != null && presenter.playState == CdbMultiPresenter.STATE_END) {
                leftDeviceSettingAllDialog.showDialog(CdbMultiPresenter.DATA_LEFT);
            } else {
                showToast("打靶中，不可操作");
            }
        } else if (id == R.id.right_setting) {
            playSound(R.raw.sound_click);
            if (rightDeviceSettingAllDialog != null && presenter.playState == CdbMultiPresenter.STATE_END) {
                rightDeviceSettingAllDialog.showDialog(CdbMultiPresenter.DATA_RIGHT);
            } else {
                showToast("打靶中，不可操作");
            }
        }
    }

    /**
     * Returns true only if more than 500 ms have passed since the previous tap. The timestamp is
     * updated on every call, rejected ones included, so taps 300 ms apart are all refused after
     * the first one.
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

    /**
     * Draggable row adapter over one side's target list. It is an inner class so that convert can
     * read the presenter's target type and use getChargeImg.
     */
    public class RecyclerAdapter extends BaseItemDraggableAdapter<CdbTargetBean, BaseViewHolder> {

        public RecyclerAdapter(List<CdbTargetBean> data) {
            super(R.layout.item_cdb_target_device, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CdbTargetBean item) {
            ImageView imageViewOut = helper.getView(R.id.target_img_out);
            RoundTextView textViewImg = helper.getView(R.id.target_img);

            // An online target gets the normal ring and, when any of param states 0 to 2 is set,
            // its own colour as the fill. Otherwise the fill is transparent. An offline target
            // gets the grey ring and no fill.
            if (item.online) {
                imageViewOut.setImageResource(R.mipmap.ble_target_img_out);
                if (item.getParamState(0)
                        || item.getParamState(1)
                        || item.getParamState(2)) {
                    int c = item.getColor();
                    // The colour is applied only when it differs from the current background, so
                    // rebinding does not keep resetting the same colour.
                    if (textViewImg.getBgColor() != c) {
                        textViewImg.setBgWithDownColor(c);
                    }
                } else {
                    textViewImg.setBgWithDownColor(Color.TRANSPARENT);
                }
            } else {
                imageViewOut.setImageResource(R.mipmap.ble_target_img_out_d);
                textViewImg.setBgWithDownColor(Color.TRANSPARENT);
            }

            // Every label and divider is dark when the target is online and grey when it is
            // offline.
            helper.setTextColor(R.id.online, item.online ? resource.getColor(R.color.dark) : resource.getColor(R.color.si_TextColor7));
            helper.setTextColor(R.id.address, item.online ? resource.getColor(R.color.dark) : resource.getColor(R.color.si_TextColor7));

            helper.setTextColor(R.id.shoot_count_title, item.online ? resource.getColor(R.color.dark) : resource.getColor(R.color.si_TextColor7));
            helper.setTextColor(R.id.shoot_count, item.online ? resource.getColor(R.color.dark) : resource.getColor(R.color.si_TextColor7));

            helper.setTextColor(R.id.bomb_shoot_count_title, item.online ? resource.getColor(R.color.dark) : resource.getColor(R.color.si_TextColor7));
            helper.setTextColor(R.id.bomb_shoot_count, item.online ? resource.getColor(R.color.dark) : resource.getColor(R.color.si_TextColor7));
            helper.setTextColor(R.id.bomb_count_title, item.online ? resource.getColor(R.color.dark) : resource.getColor(R.color.si_TextColor7));
            helper.setTextColor(R.id.bomb_count, item.online ? resource.getColor(R.color.dark) : resource.getColor(R.color.si_TextColor7));

            helper.setTextColor(R.id.role_start_end, item.online ? resource.getColor(R.color.dark) : resource.getColor(R.color.si_TextColor7));
            helper.setBackgroundColor(R.id.line1, item.online ? resource.getColor(R.color.dark) : resource.getColor(R.color.si_TextColor7));
            helper.setTextColor(R.id.brightness, item.online ? resource.getColor(R.color.dark) : resource.getColor(R.color.si_TextColor7));
            helper.setBackgroundColor(R.id.line2, item.online ? resource.getColor(R.color.dark) : resource.getColor(R.color.si_TextColor7));

            helper.setText(R.id.online, item.online ? "在线" : "离线");
            helper.setImageResource(R.id.online_img, item.online ? R.mipmap.ble_target_online : R.mipmap.ble_target_online_d);

            // The number shown is address minus one: address 1 appears as "0号".
            int address = item.address - 1;
            helper.setText(R.id.address, address + "号");

            if (item.online) {
                // For an online target, the receive marker is visible only while param state 3 is
                // false. The second argument of setGone means visible. Offline targets always hide
                // the marker.
                helper.setGone(R.id.receive, !item.getParamState(3));
            } else {
                helper.setGone(R.id.receive, false);
            }
            helper.setText(R.id.role_start_end, CdbTargetBean.getRoleStartEndName(item.roleStartEnd));
            helper.setText(R.id.brightness, "亮度：" + item.brightness + "%");
            // Offline targets always show the grey battery icon, whatever their stored charge.
            helper.setImageResource(R.id.charge, item.online ? getChargeImg(item.charge) : R.mipmap.charge0_d);
            // Type 51005 shows the bomb layout with hit and grenade counts; other types show the
            // hit-only layout. This matches the branch in initView.
            if (presenter.getTargetType() == 51005) {
                helper.setGone(R.id.bomb_layout, true);
                helper.setGone(R.id.shoot_layout, false);
                helper.setText(R.id.bomb_shoot_count, item.shoot + "");
                helper.setText(R.id.bomb_count, item.grenade + "");
            } else {
                helper.setGone(R.id.shoot_layout, true);
                helper.setGone(R.id.bomb_layout, false);
                helper.setText(R.id.shoot_count, item.shoot + "");
            }

            // Sends clicks on setting_btn to the adapter's child-click listener rather than to
            // onItemClick.
            helper.addOnClickListener(R.id.setting_btn);
        }
    }

    /**
     * Counts online targets on each side and overall. Example: 3 of 4 online on the left and 2 of
     * 4 on the right give 3/4, 2/4 and 5/8.
     */
    @Override
    public void onRefreshOnline() {
        List<CdbTargetBean> leftList = presenter.getDataLeftList();
        int leftOnlineCount = 0;
        for (CdbTargetBean cdbTargetDevice : leftList) {
            if (cdbTargetDevice.online) leftOnlineCount++;
        }
        binding.leftOnlineState.setText("在线：" + leftOnlineCount + "/" + leftList.size());

        List<CdbTargetBean> rightList = presenter.getDataRightList();
        int rightOnlineCount = 0;
        for (CdbTargetBean cdbTargetDevice : rightList) {
            if (cdbTargetDevice.online) rightOnlineCount++;
        }
        binding.rightOnlineState.setText("在线：" + rightOnlineCount + "/" + rightList.size());

        binding.onlineState.setText("在线：" + (leftOnlineCount + rightOnlineCount) + "/" + (leftList.size() + rightList.size()));
    }

    @Override
    public void onPlayPrepare() {
        // Closes any result dialog left from the previous round, then resets the timers and hit
        // readouts to zero. The start button switches to its end icon.
        endDialog.cancel();
        playSoundOrder(R.raw.score_prepare);
        binding.startBtn.setImageResource(R.mipmap.cdb_end);
        binding.leftCountTime.setText("00:00.00");
        binding.rightCountTime.setText("00:00.00");
        binding.leftShootCount.setText("击中：0");
        binding.rightShootCount.setText("击中：0");

        // The countdown starts 600 ms after the prepare sound is requested.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (prepareTimer == null) {
                    // Runs 3000 ms with a 1000 ms interval. Each tick shows countDownNum and then
                    // decrements it, so the display counts 3, 2, 1. onFinish hides the overlay,
                    // resets the digit and calls presenter.start. Both callbacks touch views only
                    // while ActivityCollector still reports nowClass.
                    prepareTimer = new CountDownTimer(4000 - 1000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            if (ActivityCollector.isActivityExist(nowClass)) {
                                binding.countDownTextLayout.setVisibility(View.VISIBLE);
                                binding.countDownText.setText(countDownNum + "");
                                countDownNum--;
                            }
                        }

                        @Override
                        public void onFinish() {
                            if (ActivityCollector.isActivityExist(nowClass)) {
                                binding.countDownTextLayout.setVisibility(View.GONE);
                                countDownNum = 3;
                                playSoundOrder(R.raw.start_shot_target);
                                presenter.start();
                            }
                        }
                    };
                }
                // start() is called on the same timer every round, whether it was just built or
                // reused.
                prepareTimer.start();
            }
        }, 600);
    }

    @Override
    public void onPlayStart() {

    }

    @Override
    public void onPlayEnd(int endCode) {
        // Ends with the same sound used when a round starts, then puts the start icon back.
        playSoundOrder(R.raw.start_shot_target);
        binding.startBtn.setImageResource(R.mipmap.cdb_start);
        // The two grenade end codes wait 1500 ms before showing the result dialog; every other end
        // code shows it at once. The null check covers the delayed case.
        if (endCode == BaseCdbMultiPresenter.END_BY_HAND_GRENADE || endCode == BaseCdbMultiPresenter.END_BY_HAND_GRENADE_END_ROLE) {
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
    }

    @Override
    public void onShoot(int dataType, int position) {
        // The hit sound is the phone voice currently chosen in the voice dialog.
        playSound(CdbVoiceDialog.getPhoneShootVoiceRes(presenter.getPhoneShootVoiceType()));
        if (presenter.getTargetType() == 51001) {
            // For type 51001 the hit target's image blinks. After a 50 ms delay, an alpha
            // animation from 0 to 1 lasting 300 ms runs twice, because a repeat count of 1 with
            // RESTART plays it two times.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    FrameLayout frameLayout = (FrameLayout) getAdapterByDataType(dataType)
                            .getViewByPosition(getRecyclerViewByDataType(dataType), position, R.id.target_img_layout);
                    // getViewByPosition returns null when the row is not laid out, for example
                    // when it is scrolled off screen. In that case the blink is skipped.
                    if (frameLayout != null) {
                        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
                        alphaAnimation.setDuration(300);
                        alphaAnimation.setRepeatMode(AlphaAnimation.RESTART);
                        alphaAnimation.setRepeatCount(1);
                        frameLayout.startAnimation(alphaAnimation);
                    }
                }
            }, 50);
        }
        // Any dataType other than DATA_LEFT updates the right side's counter.
        if (dataType == BaseCdbMultiPresenter.DATA_LEFT) {
            binding.leftShootCount.setText("击中：" + presenter.getShootAllCount(BaseCdbMultiPresenter.DATA_LEFT));
        } else {
            binding.rightShootCount.setText("击中：" + presenter.getShootAllCount(BaseCdbMultiPresenter.DATA_RIGHT));
        }
    }

    /**
     * Plays the full-screen bomb animation on bombImg each time a grenade succeeds.
     */
    @Override
    public void onBombSuccess(int deviceType) {
        playSound(R.raw.target_bomb);
        // The GIF is loaded only once and set to play a single loop. If loading throws
        // IOException, the drawable stays null and the null check below skips playback.
        if (binding.bombImg.getDrawable() == null) {
            try {
                GifDrawable gifDrawable = new GifDrawable(getResources(), R.drawable.cdb_bomb);
                gifDrawable.setLoopCount(1);
                binding.bombImg.setImageDrawable(gifDrawable);
            } catch (IOException e) {
            }
        }
        GifDrawable gifDrawable = (GifDrawable) binding.bombImg.getDrawable();
        if (gifDrawable != null) {
            // reset rewinds the GIF, so every success replays it from the first frame.
            gifDrawable.reset();
            gifDrawable.start();
        }
    }

    @Override
    public void onBomb(int dataType, int position, int deviceType) {
        // Debug log of side, position and device type.
        Log.d("gvwerw", dataType + "   " + position + "   " + deviceType);
        // Plays the bomb GIF inside the hit target's row. Rows that are not laid out return null
        // and are skipped. A recycled row keeps its loaded drawable and reuses it.
        GifImageView gifImageView = (GifImageView) getAdapterByDataType(dataType)
                .getViewByPosition(getRecyclerViewByDataType(dataType), position, R.id.anim_img);
        if (gifImageView != null) {
            if (gifImageView.getDrawable() == null) {
                try {
                    GifDrawable gifDrawable = new GifDrawable(getResources(), R.drawable.cdb_target_bomb);
                    gifDrawable.setLoopCount(1);
                    gifImageView.setImageDrawable(gifDrawable);
                } catch (IOException e) {
                }
            }
            GifDrawable gifDrawable = (GifDrawable) gifImageView.getDrawable();
            if (gifDrawable != null) {
                gifDrawable.reset();
                gifDrawable.start();
            }
        }
        // Type 51001 counts a bomb as a hit, and type 51005 updates the grenade counter instead.
        // Other types change no counter here.
        if (presenter.getTargetType() == 51001) {
            if (dataType == BaseCdbMultiPresenter.DATA_LEFT) {
                binding.leftShootCount.setText("击中：" + presenter.getShootAllCount(BaseCdbMultiPresenter.DATA_LEFT));
            } else {
                binding.rightShootCount.setText("击中：" + presenter.getShootAllCount(BaseCdbMultiPresenter.DATA_RIGHT));
            }
        } else if (presenter.getTargetType() == 51005) {
            if (dataType == BaseCdbMultiPresenter.DATA_LEFT) {
                binding.leftBombCount.setText("毁伤：" + presenter.getGrenadeAllCount(BaseCdbMultiPresenter.DATA_LEFT));
            } else {
                binding.rightBombCount.setText("毁伤：" + presenter.getGrenadeAllCount(BaseCdbMultiPresenter.DATA_RIGHT));
            }
        }
    }

    @Override
    public void onSetColorSuccess(int dataType, int position) {
        // The toast appears only if a wait dialog is showing. Bulk colour changes never open one,
        // so they finish silently.
        if (waitDialogUtil.isShowing()) {
            waitDialogUtil.cancelTimer();
            showToast("设置靶灯颜色成功");
        }
    }

    @Override
    public void onSetParamSuccess(int dataType, int position) {

    }

    @Override
    public void onSetReceiveModeSuccess(int dataType, int position) {
        // Cancels the wait timer and shows success whether or not a wait dialog was opened.
        waitDialogUtil.cancelTimer();
        showToast("设置接收模式成功");
    }

    @Override
    public void onSetBrightnessSuccess(int dataType, int position) {
        waitDialogUtil.cancelTimer();
        showToast("设置靶灯亮度成功");
    }

    @Override
    public void onTimerCountCallBack(long timeDistance, long leftTimeDistance, long rightTimeDistance) {
        // Only the per-side elapsed times are displayed, each formatted by getDistanceWatch.
        binding.leftCountTime.setText(MyUtil.getDistanceWatch(leftTimeDistance));
        binding.rightCountTime.setText(MyUtil.getDistanceWatch(rightTimeDistance));
    }

    @Override
    public void onTimerStopCallBack() {

    }

    @Override
    public void onGateWayChargeChange(CdbGateWayBean gateWay) {
        // Every gateway report refreshes the battery readout first. A non-zero workMode then
        // blocks the screen until the mode is changed back or the user leaves.
        refreshBleStateView();
        if (gateWay.workMode != 0) {
            if (modeErrorDialog == null) {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
                dialogBuilder.setMessage("当前主机未处于联网模式,请切换为联网模式。");
                dialogBuilder.setTitle("提示");
                // The search key is consumed and setCancelable(false) blocks back and outside
                // taps, so only the two buttons can close this dialog.
                dialogBuilder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_SEARCH) {
                            return true;
                        }
                        return false;
                    }
                });
                dialogBuilder.setCancelable(false);
                dialogBuilder.setPositiveButton("切换联网模式", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Asks the gateway to switch to work mode 0. If a later report still has a
                        // non-zero mode, the same dialog is shown again.
                        presenter.sendMsg(CdbBleMsg.setGatewayWorkMode(0));
                    }
                });
                dialogBuilder.setNegativeButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Saves local data and detaches this view from the shared presenter before
                        // finishing, so its callbacks no longer reach this activity.
                        presenter.saveLocalData();
                        presenter.setIPresenter(null);
                        finish();
                    }
                });

                modeErrorDialog = dialogBuilder.show();
            } else {
                modeErrorDialog.show();
            }
        } else {
            // Once a report shows work mode 0, any open mode dialog is dismissed.
            if (modeErrorDialog != null) {
                modeErrorDialog.cancel();
            }
        }
    }

    @Override
    public void notifyTarget(int dataType, int position) {
        // Any dataType other than left or right yields no adapter, and the call does nothing.
        RecyclerAdapter adapter = getAdapterByDataType(dataType);
        if (adapter != null) {
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public void notifyTargetList(int dataType) {
        RecyclerAdapter adapter = getAdapterByDataType(dataType);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void bleConnectResult(BluetoothDevice device) {
        refreshBleStateView();
    }

    @Override
    public void bleDisConnect() {
        refreshBleStateView();
    }

    @Override
    public void bleReconnectFailure() {
        // A new dialog is built on every call. It cannot be dismissed by back, search or outside
        // taps, and its only button closes the screen.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setMessage("主机已断开且重连失败，点击确定退出界面，重连主机后再进入");
        dialogBuilder.setTitle("提示");
        dialogBuilder.setOnKeyListener(new DialogInterface.OnKeyListener() {
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_SEARCH) {
                    return true;
                }
                return false;
            }
        });
        dialogBuilder.setCancelable(false);
        dialogBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        }).show();
    }

    @Override
    public void showToast(String msg) {
        MyToast.showText(this, msg);
    }

    /**
     * Charge levels 1 to 5 map to their own icons. Any other value, including 0 and negatives,
     * falls back to charge0.
     */
    private int getChargeImg(int num) {
        if (num == 1) {
            return R.mipmap.charge1;
        } else if (num == 2) {
            return R.mipmap.charge2;
        } else if (num == 3) {
            return R.mipmap.charge3;
        } else if (num == 4) {
            return R.mipmap.charge4;
        } else if (num == 5) {
            return R.mipmap.charge5;
        } else {
            return R.mipmap.charge0;
        }
    }

    /**
     * Returns null for any value other than DATA_LEFT or DATA_RIGHT, including DATA_INVALID and
     * -1.
     */
    private CdbMultiActivity.RecyclerAdapter getAdapterByDataType(int dataType) {
        if (dataType == CdbMultiPresenter.DATA_LEFT) {
            return leftAdapter;
        } else if (dataType == CdbMultiPresenter.DATA_RIGHT) {
            return rightAdapter;
        }
        return null;
    }

    /**
     * Follows the same mapping as getAdapterByDataType, so an adapter and its RecyclerView are
     * always looked up as a pair.
     */
    private RecyclerView getRecyclerViewByDataType(int dataType) {
        if (dataType == CdbMultiPresenter.DATA_LEFT) {
            return binding.recyclerLeft;
        } else if (dataType == CdbMultiPresenter.DATA_RIGHT) {
            return binding.recyclerRight;
        }
        return null;
    }
}
