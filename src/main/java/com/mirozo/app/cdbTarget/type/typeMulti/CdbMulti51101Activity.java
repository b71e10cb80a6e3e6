/*
 * Runs a two-team shooting session screen, with left (red) and right (blue) target lists in two
 * draggable RecyclerViews backed by the lists of a shared CdbMultiPresenter singleton. The
 * presenter runs the session and calls back through the ICdbMultiPresenter methods (onPlayPrepare,
 * onShoot, onPlayEnd, notifyTarget and others) to update views and play sounds. In the other
 * direction, button taps and dialog choices become presenter state changes and CdbBleMsg messages.
 * The color, brightness and receive-mode selectors are shared by all setting dialogs: an index of
 * -1 means a whole team, and a data type of -1 means both teams. Most settings are accepted only
 * while playState is STATE_END. The end dialog computes each team's figures and the winner each
 * time it is shown.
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
import android.view.WindowManager;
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
import com.mirozo.app.cdbTarget.dialog.SeekBarDialog;
import com.mirozo.app.cdbTarget.type.typeSingle.CdbPresenter;
import com.mirozo.app.databinding.ActivityCdbMulti51101Binding;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.widget.CustomDialog.CustomDialog;
import com.mirozo.app.widget.CustomDialog.cusListDialog.CustomListSelectDialog;
import com.mirozo.app.widget.CustomDialog.cusListDialog.SelectBean;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.roundView.RoundTextView;
import com.mirozo.colorpicker.ColorPickerDialog;
import com.mirozo.colorpicker.ColorPickerDialogListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CdbMulti51101Activity extends BaseCdbActivity implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, ColorPickerDialogListener, ICdbMultiPresenter {
    private ActivityCdbMulti51101Binding binding;
    private CdbMultiPresenter presenter;
    private CdbRuleDialog cdbRuleDialog;
    private BottomSettingDialog deviceSettingDialog;
    private BottomSettingAllDialog deviceSettingAllDialog;
    private BottomSettingAllDialog leftDeviceSettingAllDialog;
    private BottomSettingAllDialog rightDeviceSettingAllDialog;
    private CdbVoiceDialog cdbVoiceDialog;
    private EndMultiDialog endDialog;
    private Handler handler;
    /**
     * Built on the first prepare and reused for every later round; cancelled when a running round
     * is ended from the start button.
     */
    private CountDownTimer prepareTimer;
    /**
     * Time of the last start-button tap, read by isStartBtnUseful to drop taps under 500 ms apart;
     * the initial 0 always lets the first tap through.
     */
    private long lastStartClickTime = 0;
    /**
     * Digit shown on the pre-start countdown overlay: decremented on every tick and set back to 3
     * when the countdown finishes.
     */
    private int countDownNum = 3;
    private RecyclerAdapter leftAdapter;
    private RecyclerAdapter rightAdapter;
    /**
     * Created the first time the gateway reports a nonzero work mode, then shown again or
     * cancelled on later gateway reports rather than rebuilt.
     */
    private AlertDialog modeErrorDialog;

    /**
     * Launches this screen with a plain explicit intent and no extras; everything it shows comes
     * from the presenter singleton.
     */
    public static void startActivity(Context mContext) {
        Intent intent = new Intent(mContext, CdbMulti51101Activity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarDarkTheme(true);
        binding = ActivityCdbMulti51101Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Bound to the main looper so the delayed prepare countdown and the delayed end dialog run
        // on the UI thread.
        handler = new Handler(getMainLooper());

        // The presenter must exist before initView and initRecyclerView, because both read its
        // state and its two target lists.
        presenter = CdbMultiPresenter.getInstance(this);
        initView();
        initRecyclerView();
        initDeviceSettingDialog();
        initDeviceSettingAllDialog();
        initLeftDeviceSettingAllDialog();
        initRightDeviceSettingAllDialog();
        initCdbVoiceDialog();
        initEndDialog();
        initRuleDialog();

        // The activity registers as the callback target only after every dialog is built, so
        // callbacks triggered by refreshData find them ready.
        presenter.setIPresenter(this);
        presenter.refreshData();

        postUserBehavior("开始使用", presenter.getTargetTypeName());
    }

    @Override
    protected void onResume() {
        super.onResume();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//屏幕常亮
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        cancelPrepareTimer();
        // The type name is read before clearInstance releases the presenter singleton.
        postUserBehavior("结束使用", presenter.getTargetTypeName());
        presenter.clearInstance();
    }

    @Override
    public void onBackPressed() {
        // Back does not close the screen directly; a confirmation dialog asks first. Only the
        // positive button saves the session locally and finishes, and the negative button only
        // lets the dialog close.
        final CustomDialog dialog = new CustomDialog(this, R.style.dialog);
        dialog.setTitle("提示")
                .setContent("是否结束射击？")
                .setPositiveButton("确定", new CustomDialog.OnPositiveListener() {
                    @Override
                    public void onPositiveClick(Dialog dialog) {
                        presenter.saveLocalData();
                        finish();
                        dialog.cancel();
                    }
                })
                .setNegativeButton("取消", new CustomDialog.OnNegativeListener() {
                    @Override
                    public void onNegativeClick(Dialog dialog) {

                    }
                })
                .show();
        dialog.setCancelOutside(true);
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
    }

    /**
     * Covers three cases. Connected with a known gateway bean shows the battery label and that
     * gateway's charge icon. Connected without a bean shows a plain connected label. Disconnected
     * hides the icon and turns the text red.
     */
    private void refreshBleStateView() {
        if (presenter.isBleConnect()) {
            CdbGateWayBean bean = presenter.getBcGateWayBean();
            if (bean != null) {
                binding.bleState.setText("电量：");
                binding.charge.setVisibility(View.VISIBLE);
                binding.charge.setImageResource(getChargeImg(bean.charge));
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
        // The title gains a training suffix when the presenter is in training mode; the same text
        // is the tap target that opens the rule dialog.
        String title = presenter.getTargetTypeName();
        if (presenter.isTrain()) {
            title += "-训练";
        }
        binding.playType.setText(title);

        // maxTime is in milliseconds and is shown in seconds, rounded down to two decimals with
        // trailing zeros dropped: 30000 gives "30" and 12345 gives "12.34". A value of 0 shows the
        // unlimited label.
        String time = presenter.getMaxTime() == 0 ? "不限" : MyUtil.divBigDecimal(presenter.getMaxTime(), 1000.0, 2, BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString() + "秒";
        binding.modeTime.setText("时间：" + time);

        // A max count of 0 also means unlimited; any other value is shown with the round-count
        // suffix.
        String count = presenter.getMaxCount() == 0 ? "不限" : presenter.getMaxCount() + "发";
        binding.modeCount.setText("弹量：" + count);
    }

    private void initCdbVoiceDialog() {
        cdbVoiceDialog = new CdbVoiceDialog(this, R.style.dialog);
        cdbVoiceDialog.setCancel(true)
                .setCancelOutside(true);
        // Gateway volume and shoot-voice choices are written into the cached gateway bean before
        // being sent. onClick reads both fields back from that bean when reopening the dialog, so
        // the dialog then shows the new values. Click callbacks only preview a sound; select
        // callbacks store the choice.
        cdbVoiceDialog.setListener(new CdbVoiceDialog.Listener() {
            @Override
            public void onGatewayVolume(int volume) {
                CdbGateWayBean bean = presenter.getBcGateWayBean();
                bean.volume = volume;
                presenter.sendMsgDelayAfter(CdbBleMsg.setGatewayVolume(bean.volume));
            }

            @Override
            public void onPhoneVoiceClick(int type) {
                playSound(CdbVoiceDialog.getPhoneShootVoiceRes(type));
            }

            @Override
            public void onPhoneVoiceSelect(int type) {
                // The phone voice is stored locally through the presenter, and onShoot later reads
                // it back to choose the hit sound.
                presenter.setPhoneShootVoiceType(type);
                presenter.saveShootVoice();
            }

            @Override
            public void onGatewayVoiceClick(int type) {
                presenter.sendMsgDelayAfter(CdbBleMsg.playGatewayVoice(type));
            }

            @Override
            public void onGatewayVoiceSelect(int type) {
                CdbGateWayBean bean = presenter.getBcGateWayBean();
                bean.shootVoiceType = type;
                presenter.sendMsgDelayAfter(CdbBleMsg.setGatewayShootVoiceType(bean.shootVoiceType));
            }
        });
    }

    private void initEndDialog() {
        endDialog = new EndMultiDialog(this, R.style.dialog);
        endDialog.setCancel(true)
                .setCancelOutside(false);
        // Figures are recomputed on every show, so the dialog always reflects the data at the time
        // it opens. For each side, getShootScore is called before that side's score list and
        // averages are read. The average interval is the time distance in milliseconds divided by
        // 1000, rounded down to two decimals: 12345 gives 12.34.
        endDialog.setOnShowListener(dialog -> {
            presenter.getShootScore(CdbMultiPresenter.DATA_LEFT);
            int shootCount = presenter.getScoreList(CdbMultiPresenter.DATA_LEFT).size();
            BigDecimal shootSpeed = presenter.getAvgShootSpeed(CdbMultiPresenter.DATA_LEFT);
            BigDecimal avgScoreSpeed = MyUtil.divBigDecimal(presenter.getTimeDistance(CdbMultiPresenter.DATA_LEFT), 1000.0, 2, BigDecimal.ROUND_DOWN);
            endDialog.refreshLeftTrainData(shootCount, shootSpeed, avgScoreSpeed);

            presenter.getShootScore(CdbMultiPresenter.DATA_RIGHT);
            int rightShootCount = presenter.getScoreList(CdbMultiPresenter.DATA_RIGHT).size();
            BigDecimal rightShootSpeed = presenter.getAvgShootSpeed(CdbMultiPresenter.DATA_RIGHT);
            BigDecimal rightAvgScoreSpeed = MyUtil.divBigDecimal(presenter.getTimeDistance(CdbMultiPresenter.DATA_RIGHT), 1000.0, 2, BigDecimal.ROUND_DOWN);
            endDialog.refreshRightTrainData(rightShootCount, rightShootSpeed, rightAvgScoreSpeed);

            // For type 51101, each side counts its online targets whose param states 0, 1 and 2
            // are all set. The left team wins when the right side has more such targets, the right
            // team wins in the opposite case, and equal counts are a draw. For example, left 2 and
            // right 3 gives LEFT_WIN.
            if (presenter.getTargetType() == 51101) {
                int leftOnlineCount = 0;

                for (CdbTargetBean bean : presenter.getDataList(BaseCdbMultiPresenter.DATA_LEFT)) {
                    if (bean.online) {
                        if (bean.getParamState(0) && bean.getParamState(1) && bean.getParamState(2)) {
                            leftOnlineCount++;
                        }
                    }
                }

                int rightOnlineCount = 0;
                for (CdbTargetBean bean : presenter.getDataList(BaseCdbMultiPresenter.DATA_RIGHT)) {
                    if (bean.online) {
                        if (bean.getParamState(0) && bean.getParamState(1) && bean.getParamState(2)) {
                            rightOnlineCount++;
                        }
                    }
                }

                if (rightOnlineCount > leftOnlineCount) {
                    endDialog.refreshWin(EndMultiDialog.LEFT_WIN);
                } else if (rightOnlineCount < leftOnlineCount) {
                    endDialog.refreshWin(EndMultiDialog.RIGHT_WIN);
                } else {
                    endDialog.refreshWin(EndMultiDialog.DRAW);
                }

            } else {
                // For other types, the side with more recorded scores wins: left 7 against right 5
                // gives LEFT_WIN, and 5 against 5 is a draw.
                if (shootCount > rightShootCount) {
                    endDialog.refreshWin(EndMultiDialog.LEFT_WIN);
                } else if (rightShootCount > shootCount) {
                    endDialog.refreshWin(EndMultiDialog.RIGHT_WIN);
                } else {
                    endDialog.refreshWin(EndMultiDialog.DRAW);
                }
            }
        });

    }

    private void initRuleDialog() {
        cdbRuleDialog = new CdbRuleDialog(this, R.style.dialog);
        cdbRuleDialog.setCancel(true)
                .setCancelOutside(true);
    }


    private void initDeviceSettingDialog() {
        // Callbacks for the single-target dialog receive the team data type and the row index that
        // were passed to showDialog from onItemClick. DATA_INVALID means no valid row, so each
        // action returns early for it.
        deviceSettingDialog = new BottomSettingDialog(this, new BottomSettingDialog.OnDialogListener() {
            @Override
            public void onFlashClick(int dataType, int index) {
                if (dataType == CdbMultiPresenter.DATA_INVALID) {
                    return;
                }
                // The row index is used against the presenter's list, which relies on the adapters
                // having been built over those same lists in initRecyclerView.
                CdbTargetBean bean = presenter.getDataList(dataType).get(index);
                // Sends a flash command to this one target only, addressed by its address.
                presenter.sendMsg(CdbBleMsg.setTargetFlashMsg(bean.address, 2, 50, 600));
            }

            @Override
            public void onChangeTeamClick(int dataType, int index) {
                changeTeam(dataType, index);
                // The dialog is closed after the move because its row index no longer points at
                // this target once the row has changed lists.
                deviceSettingDialog.cancelDialog();
            }

            @Override
            public void onReceiveModeClick(int dataType, int index) {
                if (dataType == CdbMultiPresenter.DATA_INVALID) {
                    return;
                }
                CdbTargetBean bean = presenter.getDataList(dataType).get(index);

                // Passes the target's current mode so the selector can preselect it; a
                // non-negative index enables that preselection.
                openReceiveModeSelector(dataType, index, bean.receiveMode);
            }


            @Override
            public void onRoleClick(int dataType, int index) {

            }

            @Override
            public void onRoleStartEndClick(int dataType, int index) {

            }

            @Override
            public void onColorClick(int dataType, int index) {
                if (dataType == CdbMultiPresenter.DATA_INVALID) {
                    return;
                }
                CdbTargetBean bean = presenter.getDataList(dataType).get(index);

                openColorSelector(dataType, index, bean.getColor());
            }

            @Override
            public void onBrightnessClick(int dataType, int index) {
                if (dataType == CdbMultiPresenter.DATA_INVALID) {
                    return;
                }
                CdbTargetBean bean = presenter.getDataList(dataType).get(index);

                openBrightnessSelector(dataType, index, bean.brightness);
            }
        });
        // Only these four actions are enabled in the single-target dialog.
        deviceSettingDialog.useFun(BottomSettingDialog.FUN_FLASH,
                BottomSettingDialog.FUN_CHANGE_TEAM,
                BottomSettingDialog.FUN_RECEIVE_MODE,
                BottomSettingDialog.FUN_BRIGHTNESS);
    }

    private void initDeviceSettingAllDialog() {
        // Passes -1 as the index so each selector applies the choice to every target of the given
        // data type, or to both teams when the data type is -1.
        deviceSettingAllDialog = new BottomSettingAllDialog(this, new BottomSettingAllDialog.OnDialogListener() {
            @Override
            public void onReceiveModeClick(int dataType, int receiveMode) {
                openReceiveModeSelector(dataType, -1, receiveMode);
            }

            @Override
            public void onColorClick(int dataType, int color) {
                openColorSelector(dataType, -1, color);
            }

            @Override
            public void onBrightnessClick(int dataType, int brightness) {
                openBrightnessSelector(dataType, -1, brightness);
            }
        });
        deviceSettingAllDialog.setTitle("设置全部靶机");
        deviceSettingAllDialog.useFun(BottomSettingAllDialog.FUN_RECEIVE_MODE,
                BottomSettingAllDialog.FUN_BRIGHTNESS);
    }

    private void initLeftDeviceSettingAllDialog() {
        leftDeviceSettingAllDialog = new BottomSettingAllDialog(this, new BottomSettingAllDialog.OnDialogListener() {
            @Override
            public void onReceiveModeClick(int dataType, int receiveMode) {
                openReceiveModeSelector(dataType, -1, receiveMode);
            }

            @Override
            public void onColorClick(int dataType, int color) {
                openColorSelector(dataType, -1, color);
            }

            @Override
            public void onBrightnessClick(int dataType, int brightness) {
                openBrightnessSelector(dataType, -1, brightness);
            }
        });
        // Same callbacks as the general dialog; showDialog is later given DATA_LEFT, the team that
        // changeTeam colors red.
        leftDeviceSettingAllDialog.setTitle("设置红方全部靶机");
        leftDeviceSettingAllDialog.useFun(BottomSettingAllDialog.FUN_RECEIVE_MODE,
                BottomSettingAllDialog.FUN_BRIGHTNESS);
    }

    private void initRightDeviceSettingAllDialog() {
        rightDeviceSettingAllDialog = new BottomSettingAllDialog(this, new BottomSettingAllDialog.OnDialogListener() {
            @Override
            public void onReceiveModeClick(int dataType, int receiveMode) {
                openReceiveModeSelector(dataType, -1, receiveMode);
            }

            @Override
            public void onColorClick(int dataType, int color) {
                openColorSelector(dataType, -1, color);
            }

            @Override
            public void onBrightnessClick(int dataType, int brightness) {
                openBrightnessSelector(dataType, -1, brightness);
            }
        });
        // Counterpart for the right team, which changeTeam colors blue; opened with DATA_RIGHT.
        rightDeviceSettingAllDialog.setTitle("设置蓝方全部靶机");
        rightDeviceSettingAllDialog.useFun(BottomSettingAllDialog.FUN_RECEIVE_MODE,
                BottomSettingAllDialog.FUN_BRIGHTNESS);
    }

    private void changeTeam(int dataType, int position) {
        // Moving targets between teams is allowed only while no round is running; otherwise a
        // toast refuses the action.
        if (presenter.playState == CdbPresenter.STATE_END) {
            if (dataType != CdbMultiPresenter.DATA_INVALID) {
                // The bean is fetched before the row is removed, so it still refers to the moved
                // target when its color message is sent afterwards.
                CdbTargetBean bean = presenter.getDataList(dataType).get(position);
                // A left target becomes blue and is appended to the right list; a right target
                // becomes red and is appended to the left list. The old row is then removed by its
                // position.
                if (dataType == CdbMultiPresenter.DATA_LEFT) {
                    bean.setColor(Color.BLUE);
                    rightAdapter.addData(bean);
                    leftAdapter.remove(position);
                } else if (dataType == CdbMultiPresenter.DATA_RIGHT) {
                    bean.setColor(Color.RED);
                    leftAdapter.addData(bean);
                    rightAdapter.remove(position);
                }

                // Sends the bean's r, g, b fields to that single target so its light matches the
                // new team.
                presenter.sendMsg(CdbBleMsg.setTargetColorMsg(bean.address, bean.r, bean.g, bean.b));
            }

            // The online counts are recomputed even for DATA_INVALID, because team sizes change
            // whenever a target moves.
            onRefreshOnline();
        } else {
            showToast("打靶中，不可操作");
        }
    }

    private void openColorSelector(int dataType, int index, int color) {
        // The data type travels as the picker tag and the row index as the dialog id; both come
        // back unchanged in onColorSelected to select the case there.
        ColorPickerDialog.newBuilder()
                .setDialogType(ColorPickerDialog.TYPE_PRESETS)
                .setAllowPresets(true)
                .setTag(dataType)
                .setDialogId(index)
                .setColor(color)
                .setShowAlphaSlider(false)
                .setShowColorShades(false)
                .show(this);
    }

    @Override
    public void onColorSelected(int dataType, int dialogId, int color) {
        if (dialogId == -1) {
            if (dataType == -1) {
                for (CdbTargetBean bean : presenter.getDataLeftList()) {
                    bean.setColor(color);
                }
                for (CdbTargetBean bean : presenter.getDataRightList()) {
                    bean.setColor(color);
                }
                notifyTargetList(CdbMultiPresenter.DATA_LEFT);
                notifyTargetList(CdbMultiPresenter.DATA_RIGHT);
                presenter.sendMsg(CdbBleMsg.setALLTargetColor(color));
            } else {
                for (CdbTargetBean bean : presenter.getDataList(dataType)) {
                    bean.setColor(color);
                    presenter.sendMsgDelayAfter(CdbBleMsg.setTargetColorMsg(bean.address, color));
                }
                notifyTargetList(dataType);
            }
        } else {
            // Only the single-target path shows a wait dialog. Unless onSetColorSuccess cancels
            // its timer within the given time, a failure toast appears.
            waitDialogUtil.showDialogWithTime("设置中", 2, () -> {
                showToast("设置失败，请重试");
            });
            CdbTargetBean bean = presenter.getDataList(dataType).get(dialogId);
            bean.setColor(color);
            notifyTarget(dataType, dialogId);
            // Keeps an open single-target dialog in step with the new color.
            if (deviceSettingDialog.isShowing()) {
                deviceSettingDialog.setColor(color);
            }
            presenter.sendMsg(CdbBleMsg.setTargetColorMsg(bean.address, color));
        }
    }

    private void openBrightnessSelector(int dataType, int index, int brightness) {
        // The row index is stored as the dialog tag and read back on confirm; dataType is captured
        // from the enclosing call. The three cases mirror onColorSelected: -1/-1 for both teams,
        // -1 with a team, or a single row.
        SeekBarDialog dialog = new SeekBarDialog(this, R.style.dialog);
        dialog.setProgress(brightness)
                .setTitle("选择亮度")
                .setTag(index)
                .setCancelOutside(true)
                .setPositiveButton("确定", new SeekBarDialog.OnPositiveListener() {
                    @Override
                    public void onPositiveClick(Dialog dialog, Object tag, int progress) {
                        int index = (int) tag;
                        if (index == -1) {
                            if (dataType == -1) {
                                for (CdbTargetBean bean : presenter.getDataLeftList()) {
                                    bean.brightness = progress;
                                }
                                for (CdbTargetBean bean : presenter.getDataRightList()) {
                                    bean.brightness = progress;
                                }
                                notifyTargetList(CdbMultiPresenter.DATA_LEFT);
                                notifyTargetList(CdbMultiPresenter.DATA_RIGHT);
                                // Both teams at once go out as a single broadcast message, whereas
                                // a single team sends one message per target.
                                presenter.sendMsg(CdbBleMsg.setALLTargetBrightness(progress));
                            } else {
                                for (CdbTargetBean bean : presenter.getDataList(dataType)) {
                                    bean.brightness = progress;
                                    presenter.sendMsgDelayAfter(CdbBleMsg.setTargetBrightnessMsg(bean.address, progress));
                                }
                                notifyTargetList(dataType);
                            }
                        } else {
                            // A single-row change waits for onSetBrightnessSuccess to cancel the
                            // timer; otherwise the failure toast shows.
                            waitDialogUtil.showDialogWithTime("设置中", 2, () -> {
                                showToast("设置失败，请重试");
                            });
                            CdbTargetBean bean = presenter.getDataList(dataType).get(index);
                            bean.brightness = progress;
                            notifyTarget(dataType, index);
                            if (deviceSettingDialog.isShowing()) {
                                deviceSettingDialog.setBrightness(bean.brightness);
                            }
                            presenter.sendMsg(CdbBleMsg.setTargetBrightnessMsg(bean.address, progress));
                        }
                        // Closes the slider explicitly after applying the value; cancel leaves all
                        // values unchanged.
                        dialog.cancel();
                    }
                }).setNegativeButton("取消", new SeekBarDialog.OnNegativeListener() {
            @Override
            public void onNegativeClick(Dialog dialog) {

            }
        });
        dialog.show();

    }

    private void openReceiveModeSelector(int dataType, int index, int receiveMode) {
        // The three receive modes offered are 0, 1 and 240.
        List<SelectBean> list = new ArrayList<SelectBean>();
        list.add(new SelectBean(CdbTargetBean.LASER_QZQ_1, CdbTargetBean.getReceiveModeName(CdbTargetBean.LASER_QZQ_1)));
        list.add(new SelectBean(CdbTargetBean.LASER_4K, CdbTargetBean.getReceiveModeName(CdbTargetBean.LASER_4K)));
        list.add(new SelectBean(CdbTargetBean.LASER_ALL, CdbTargetBean.getReceiveModeName(CdbTargetBean.LASER_ALL)));

        // Preselection applies only to a single target; whole-team changes start with nothing
        // selected.
        if(index >= 0){
            for (SelectBean bean: list){
                bean.select = (int)bean.data == receiveMode;
            }
        }

        CustomListSelectDialog dialog = new CustomListSelectDialog(this, R.style.dialog, list);
        dialog.setTag(index);
        if (index >= 0) {
            dialog.setUseSelect(true);
        }
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setTitle("选择接收模式");
        dialog.setTip("设置后会保存至靶机");
        dialog.setOnItemClickListener(new CustomListSelectDialog.OnItemClickListener<Integer>() {
            @Override
            public void onItemClick(CustomListSelectDialog dialog, SelectBean<Integer> content, Object tag) {
                // 0xf0 equals 240, the third option. It needs a gateway version code of at least
                // 10102, built as major*10000 + minor*100 + patch: [1,1,2] gives 10102 and passes,
                // while [1,0,9] gives 10009 and is refused. With no version known, the check is
                // skipped.
                if (content.data == CdbTargetBean.LASER_ALL) {
                    int[] version = presenter.getVersionCode();
                    if (version != null) {
                        int code = version[0] * 10000 + version[1] * 100 + version[2] * 1;
                        if (code < 10102) {
                            MyToast.showLongText(CdbMulti51101Activity.this, "主机版本过低，请更新至最新版本再使用");
                            dialog.cancel();
                            return;
                        }
                    }
                }
                // The row index is read back from the dialog tag; -1 selects the team or
                // both-teams paths, as in the color and brightness selectors.
                int index = (int) tag;
                if (index == -1) {
                    if (dataType == -1) {
                        for (CdbTargetBean bean : presenter.getDataLeftList()) {
                            bean.receiveMode = content.data;
                        }
                        for (CdbTargetBean bean : presenter.getDataRightList()) {
                            bean.receiveMode = content.data;
                        }
                        notifyTargetList(CdbMultiPresenter.DATA_LEFT);
                        notifyTargetList(CdbMultiPresenter.DATA_RIGHT);
                        presenter.sendMsg(CdbBleMsg.setALLTargetReceiveMode(content.data));
                    } else {
                        for (CdbTargetBean tempBean : presenter.getDataList(dataType)) {
                            tempBean.receiveMode = content.data;
                            presenter.sendMsgDelayAfter(CdbBleMsg.setTargetReceiveMode(tempBean.address, tempBean.receiveMode));
                        }
                        notifyTargetList(dataType);
                    }
                } else {
                    // The single-target path shows no wait dialog, but onSetReceiveModeSuccess
                    // still cancels the wait timer and toasts when the target answers.
                    CdbTargetBean bean = presenter.getDataList(dataType).get(index);
                    bean.receiveMode = content.data;
                    if (deviceSettingDialog.isShowing()) {
                        deviceSettingDialog.setReceiveMode(bean.receiveMode);
                    }
                    presenter.sendMsg(CdbBleMsg.setTargetReceiveMode(bean.address, bean.receiveMode));
                    notifyTarget(dataType, index);
                }
                dialog.cancel();
            }
        });
        dialog.show();


    }

    private void initRecyclerView() {
        // Change animations are turned off so that frequent notifyItemChanged calls redraw rows in
        // place without the default crossfade.
        binding.recyclerLeft.setLayoutManager(new LinearLayoutManager(this));
        ((DefaultItemAnimator) (binding.recyclerLeft.getItemAnimator())).setSupportsChangeAnimations(false);
        // The adapter is given the presenter's left list, so indexes from presenter callbacks
        // match adapter positions.
        leftAdapter = new RecyclerAdapter(presenter.getDataLeftList());
        binding.recyclerLeft.setAdapter(leftAdapter);
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(leftAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(binding.recyclerLeft);
        // Rows can be reordered by dragging from item_layout, started by a long press.
        leftAdapter.enableDragItem(itemTouchHelper, R.id.item_layout, true);
        leftAdapter.setOnItemClickListener(this);
        leftAdapter.setOnItemChildClickListener(this);

        binding.recyclerRight.setLayoutManager(new LinearLayoutManager(this));
        ((DefaultItemAnimator) (binding.recyclerRight.getItemAnimator())).setSupportsChangeAnimations(false);
        rightAdapter = new RecyclerAdapter(presenter.getDataRightList());
        binding.recyclerRight.setAdapter(rightAdapter);
        ItemDragAndSwipeCallback rightItemDragAndSwipeCallback = new ItemDragAndSwipeCallback(rightAdapter);
        ItemTouchHelper rightItemTouchHelper = new ItemTouchHelper(rightItemDragAndSwipeCallback);
        rightItemTouchHelper.attachToRecyclerView(binding.recyclerRight);
        rightAdapter.enableDragItem(rightItemTouchHelper, R.id.item_layout, true);
        rightAdapter.setOnItemClickListener(this);
        rightAdapter.setOnItemChildClickListener(this);

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        playSound(R.raw.sound_click);
        if (presenter.playState == CdbPresenter.STATE_END) {
            CdbTargetBean bean = (CdbTargetBean) adapter.getData().get(position);
            if (bean.online) {
                if (adapter == leftAdapter) {
                    deviceSettingDialog.showDialog(CdbMultiPresenter.DATA_LEFT, position, bean);
                } else if (adapter == rightAdapter) {
                    deviceSettingDialog.showDialog(CdbMultiPresenter.DATA_RIGHT, position, bean);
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
        if (id == R.id.actionbar_back) {//返回
            onBackPressed();
        } else if (id == R.id.actionbar_refresh) {//刷新
            playSound(R.raw.sound_click);
            // Shows a one-second wait dialog with an empty timeout action while the presenter
            // reloads its data.
            waitDialogUtil.showDialogWithTime("刷新中...", 1, () -> {
            });
            presenter.refreshData();
        } else if (id == R.id.actionbar_setting) {//音量设置
            playSound(R.raw.sound_click);
            // Voice settings open only when idle and are filled from the gateway bean and the
            // stored phone voice.
            if (cdbVoiceDialog != null && presenter.playState == CdbPresenter.STATE_END) {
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
        } else if (id == R.id.actionbar_setting_all) {//设置全部靶机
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
        } else if (id == R.id.actionbar_question) {//问题
            playSound(R.raw.sound_click);
            if (cdbRuleDialog != null) {
                cdbRuleDialog.show(presenter.getTargetType());
            }
        } else if (id == R.id.start_btn) {//开始、结束射击
            playSound(R.raw.sound_click);
            // Taps are ignored while preparing and when under 500 ms after the previous tap. A
            // running round is ended with the button reason and its countdown cancelled; any other
            // state starts preparation.
            if (isStartBtnUseful() && presenter.playState != CdbPresenter.STATE_PREPARE) {
                if (presenter.playState == CdbPresenter.STATE_START) {
                    presenter.end(CdbPresenter.END_BY_BTN_CLICK);
                    cancelPrepareTimer();
                } else {
                    presenter.prepare();
                }
            }
        } else if (id == R.id.left_setting) {
            playSound(R.raw.sound_click);
            if (leftDeviceSettingAllDialog != null && presenter.playState == CdbPresenter.STATE_END) {
                leftDeviceSettingAllDialog.showDialog(CdbMultiPresenter.DATA_LEFT);
            } else {
                showToast("打靶中，不可操作");
            }
        } else if (id == R.id.right_setting) {
            playSound(R.raw.sound_click);
            if (rightDeviceSettingAllDialog != null && presenter.playState == CdbPresenter.STATE_END) {
                rightDeviceSettingAllDialog.showDialog(CdbMultiPresenter.DATA_RIGHT);
            } else {
                showToast("打靶中，不可操作");
            }
        }
    }

    /**
     * Always stores the current time, even for rejected taps, so steady tapping keeps the button
     * blocked: taps at 0, 300 and 600 ms pass only the first, since each gap from the previous tap
     * is 300 ms.
     */
    private boolean isStartBtnUseful() {
        boolean useful = System.currentTimeMillis() - lastStartClickTime > 500;
        lastStartClickTime = System.currentTimeMillis();
        return useful;
    }

    /**
     * Safe to call before any round was prepared, since the timer is created lazily.
     */
    private void cancelPrepareTimer() {
        if (prepareTimer != null) {
            prepareTimer.cancel();
        }
    }

    @Override
    public void onRefreshOnline() {
        //更新在线靶机数量
        List<CdbTargetBean> listLeft = presenter.getDataLeftList();
        int onlineLeftCount = 0;
        for (CdbTargetBean bean : listLeft) {
            if (bean.online) {
                onlineLeftCount++;
            }
        }
        binding.leftOnlineState.setText("在线：" + onlineLeftCount + "/" + listLeft.size());

        List<CdbTargetBean> listRight = presenter.getDataRightList();
        int onlineRightCount = 0;
        for (CdbTargetBean bean : listRight) {
            if (bean.online) {
                onlineRightCount++;
            }
        }
        binding.rightOnlineState.setText("在线：" + onlineRightCount + "/" + listRight.size());

        binding.onlineState.setText("在线：" + (onlineLeftCount + onlineRightCount) + "/" + (listLeft.size() + listRight.size()));
    }

    @Override
    public void onTimerStopCallBack() {

    }

    @Override
    public void onPlayPrepare() {
        endDialog.cancel();
        playSoundOrder(R.raw.target_standby);
        binding.startBtn.setImageResource(R.mipmap.cdb_end);
        binding.countTime.setText("00:00.00");
        binding.leftShootCount.setText("击中：0");
        binding.rightShootCount.setText("击中：0");
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (prepareTimer == null) {
                    prepareTimer = new CountDownTimer(3000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Both timer callbacks return without touching views once the activity
                            // no longer exists, because the timer can outlive it.
                            if (!ActivityCollector.isActivityExist(nowClass)) return;
                            binding.countDownTextLayout.setVisibility(View.VISIBLE);
                            binding.countDownText.setText(countDownNum + "");
                            countDownNum--;
                        }

                        @Override
                        public void onFinish() {
                            if (!ActivityCollector.isActivityExist(nowClass)) return;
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
        playSoundOrder(R.raw.start_shot_target);
        binding.startBtn.setImageResource(R.mipmap.cdb_start);
        if (endType == CdbPresenter.END_BY_HAND_GRENADE || endType == CdbPresenter.END_BY_HAND_GRENADE_END_ROLE) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (endDialog != null) {
                        endDialog.show();
                    }
                }
            }, 1000);
        } else {
            if (endDialog != null) {
                endDialog.show();
            }
        }
    }

    @Override
    public void onShoot(int dataType, int position) {
        playSound(CdbVoiceDialog.getPhoneShootVoiceRes(presenter.getPhoneShootVoiceType()));
        if (dataType == CdbMultiPresenter.DATA_LEFT) {
            binding.leftShootCount.setText("击中：" + presenter.getShootAllCount(CdbMultiPresenter.DATA_LEFT));
        } else if (dataType == CdbMultiPresenter.DATA_RIGHT) {
            binding.rightShootCount.setText("击中：" + presenter.getShootAllCount(CdbMultiPresenter.DATA_RIGHT));
        }
    }

    @Override
    public void onSetParamSuccess(int dataType, int position) {

    }

    @Override
    public void onSetColorSuccess(int dataType, int position) {
        if (waitDialogUtil.isShowing()) {
            waitDialogUtil.cancelTimer();
            showToast("设置靶灯颜色成功");
        }
    }

    @Override
    public void onSetReceiveModeSuccess(int dataType, int position) {
        // Cancels the wait timer and toasts on every success report, whether or not a wait dialog
        // was shown.
        waitDialogUtil.cancelTimer();
        showToast("设置接收模式成功");
    }

    @Override
    public void onSetBrightnessSuccess(int dataType, int position) {
        waitDialogUtil.cancelTimer();
        showToast("设置靶灯亮度成功");
    }

    @Override
    public void onGateWayChargeChange(CdbGateWayBean bean) {
        refreshBleStateView();

        if (bean.workMode != 0) {
            if (modeErrorDialog == null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("当前主机未处于联网模式,请切换为联网模式。");
                builder.setTitle("提示");
                builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_SEARCH) {
                            return true;
                        } else {
                            return false;
                        }
                    }
                });
                builder.setCancelable(false);
                builder.setPositiveButton("切换联网模式", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Asks the gateway to switch to work mode 0; the next gateway report
                        // decides whether the dialog is shown again.
                        presenter.sendMsg(CdbBleMsg.setGatewayWorkMode(0));
                    }
                });
                builder.setNegativeButton("退出", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Exiting saves the session and detaches this activity from the presenter
                        // before finishing, so no further callbacks reach it.
                        presenter.saveLocalData();
                        presenter.setIPresenter(null);
                        finish();
                    }
                });
                modeErrorDialog = builder.show();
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
    public void onBomb(int dataType, int position, int deviceType) {

    }

    @Override
    public void onBombSuccess(int deviceType) {

    }

    @Override
    public void notifyTarget(int dataType, int position) {
        Log.d("fawqe", dataType + "___" + position);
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
    public void onTimerCountCallBack(long distance, long leftDistance, long rightDistance) {
        binding.countTime.setText(MyUtil.getDistanceWatch(distance));
    }

    @Override
    public void bleConnectResult(BluetoothDevice bluetoothDevice) {
        refreshBleStateView();
    }

    @Override
    public void bleDisConnect() {
        refreshBleStateView();
    }


    @Override
    public void bleReconnectFailure() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("主机已断开且重连失败，点击确定退出界面，重连主机后再进入");
        builder.setTitle("提示");
        builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_SEARCH) {
                    return true;
                } else {
                    return false;
                }
            }
        });
        builder.setCancelable(false);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        }).show();
    }

    @Override
    public void showToast(String msg) {
        MyToast.showText(this, msg);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    /**
     * Binds one target row per CdbTargetBean. Online state decides the ring image, the text
     * colors, the charge icon and whether the color dot is lit.
     */
    public class RecyclerAdapter extends BaseItemDraggableAdapter<CdbTargetBean, BaseViewHolder> {

        public RecyclerAdapter(List<CdbTargetBean> data) {
            super(R.layout.item_cdb_target_device, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CdbTargetBean item) {
            ImageView targetImgOut = helper.getView(R.id.target_img_out);
            RoundTextView targetImgColor = helper.getView(R.id.target_img);
            if (item.online) {
                targetImgOut.setImageResource(R.mipmap.ble_target_img_out);

                // The color dot stays transparent when none of param states 0 to 2 is set.
                // Otherwise it takes the bean's color, reapplied only when it differs from the
                // current background to avoid needless redraws.
                if (!(item.getParamState(0) || item.getParamState(1) || item.getParamState(2))) {
                    targetImgColor.setBgWithDownColor(Color.TRANSPARENT);
                } else {
                    int color = item.getColor();
                    if (targetImgColor.getBgColor() != color) {
                        targetImgColor.setBgWithDownColor(color);
                    }
                }

            } else {
                targetImgOut.setImageResource(R.mipmap.ble_target_img_out_d);

                targetImgColor.setBgWithDownColor(Color.TRANSPARENT);
            }
            // All row text and divider lines are dark for online targets and the secondary grey
            // for offline ones.
            helper.setTextColor(R.id.online, item.online ? resource.getColor(R.color.dark) : resource.getColor(R.color.si_TextColor7));
            helper.setTextColor(R.id.address, item.online ? resource.getColor(R.color.dark) : resource.getColor(R.color.si_TextColor7));
            helper.setTextColor(R.id.shoot_count_title, item.online ? resource.getColor(R.color.dark) : resource.getColor(R.color.si_TextColor7));
            helper.setTextColor(R.id.shoot_count, item.online ? resource.getColor(R.color.dark) : resource.getColor(R.color.si_TextColor7));
            helper.setTextColor(R.id.role_start_end, item.online ? resource.getColor(R.color.dark) : resource.getColor(R.color.si_TextColor7));
            helper.setBackgroundColor(R.id.line1, item.online ? resource.getColor(R.color.dark) : resource.getColor(R.color.si_TextColor7));
            helper.setTextColor(R.id.brightness, item.online ? resource.getColor(R.color.dark) : resource.getColor(R.color.si_TextColor7));
            helper.setBackgroundColor(R.id.line2, item.online ? resource.getColor(R.color.dark) : resource.getColor(R.color.si_TextColor7));
            helper.setText(R.id.online, item.online ? "在线" : "离线");
            helper.setImageResource(R.id.online_img, item.online ? R.mipmap.ble_target_online : R.mipmap.ble_target_online_d);
            int address = item.address - 1;//设备图标上标的是虚拟地址，也就是真实地址减1
            helper.setText(R.id.address, address + "号");

            if (item.online) {
                // With BaseViewHolder.setGone, true shows the view, so the receive icon appears
                // only for online targets whose param state 3 is false.
                helper.setGone(R.id.receive, !item.getParamState(3));
            } else {
                helper.setGone(R.id.receive, false);
            }

            helper.setText(R.id.role_start_end, CdbTargetBean.getRoleStartEndName(item.roleStartEnd));
            helper.setText(R.id.brightness, "亮度：" + item.brightness + "%");
            // Offline targets always get the greyed empty charge icon, whatever charge they last
            // reported.
            helper.setImageResource(R.id.charge, item.online ? getChargeImg(item.charge) : R.mipmap.charge0_d);
            helper.setText(R.id.shoot_count, item.shoot + "");
            // Registers the setting button as a child click, which is routed to onItemChildClick.
            helper.addOnClickListener(R.id.setting_btn);
        }
    }

    /**
     * Levels 1 to 5 map to their icons; any other value, including 0, negatives and values above
     * 5, shows the empty icon.
     */
    private int getChargeImg(int value) {
        if (value == 1) {
            return R.mipmap.charge1;
        } else if (value == 2) {
            return R.mipmap.charge2;
        } else if (value == 3) {
            return R.mipmap.charge3;
        } else if (value == 4) {
            return R.mipmap.charge4;
        } else if (value == 5) {
            return R.mipmap.charge5;
        } else {
            return R.mipmap.charge0;
        }
    }

    /**
     * Returns null for any data type other than left or right, which is why the notify methods
     * check before using the result.
     */
    private RecyclerAdapter getAdapterByDataType(int dataType) {
        if (dataType == CdbMultiPresenter.DATA_LEFT) {
            return leftAdapter;
        } else if (dataType == CdbMultiPresenter.DATA_RIGHT) {
            return rightAdapter;
        }
        return null;
    }

    private RecyclerView getRecyclerViewByDataType(int dataType) {
        if (dataType == CdbMultiPresenter.DATA_LEFT) {
            return binding.recyclerLeft;
        } else if (dataType == CdbMultiPresenter.DATA_RIGHT) {
            return binding.recyclerRight;
        }
        return null;
    }

    @Override
    public void onDialogDismissed(int tag, int dialogId) {

    }

}
