/*
 * Turns Bluetooth frames from a target gateway into game state for one shooting or grenade drill,
 * and drives the targets' lights, voice prompts and timer as the drill moves through end, prepare
 * and start. onGetBleMsg is the only way in for device data: it updates the shared dataList of
 * CdbTargetBean, the gateway bean and scoreList, and may call prepare or end. prepare must run
 * before start, and end is the only way back to STATE_END. After a drill ends, getShootScore and
 * getDataRequestMap read the recorded scores and the target snapshot to build an upload.
 */
package com.mirozo.app.cdbTarget.type.typeSingle;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.mirozo.app.cdbTarget.base.BaseCdbPresenter;
import com.mirozo.app.cdbTarget.bean.CdbBleMsg;
import com.mirozo.app.cdbTarget.bean.CdbGateWayBean;
import com.mirozo.app.cdbTarget.bean.CdbTargetBean;
import com.mirozo.app.cdbTarget.bean.CdbTargetDataBean;
import com.mirozo.app.cdbTarget.bean.CdbTargetScoreBean;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.widget.widgetUtils.MultiClickLimit;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import okhttp3.RequestBody;

/**
 * Process-wide single presenter. It inherits dataList, scoreList, targetDataList, the timer fields
 * and the BLE send helpers from BaseCdbPresenter, and reports every change to one attached
 * ICdbPresenter view.
 */
public class CdbPresenter extends BaseCdbPresenter {
    public static int STATE_END = 0;
    public static int STATE_PREPARE = 1;
    public static int STATE_START = 2;
    /**
     * Holds one of the three states above. prepare only acts in STATE_END, start only in
     * STATE_PREPARE, and end only when the state is not already STATE_END.
     */
    public int playState = STATE_END;   //流程状态 0:结束 1:准备 2:开始

    public static int END_BY_TIME_OUT = 1;    //超时结束
    public static int END_BY_SHOOT = 2;   //射击目标达到最大射击数后结束
    public static int END_BY_SHOOT_END_ROLE = 3;   //射击结束机后结束
    public static int END_BY_HAND_GRENADE = 4;   //手雷投掷目标达到最大射击数结束
    public static int END_BY_HAND_GRENADE_END_ROLE = 5;   //手雷结束机结束
    public static int END_BY_BTN_CLICK = 0;   //按键结束
    /**
     * Set by every call to end, even when the drill has already ended. It therefore holds the most
     * recent reason passed to end, not necessarily the one that stopped the drill.
     */
    public int endType;
    /**
     * Cleared by clearInstance so that the next getInstance builds a new presenter.
     */
    private static CdbPresenter presenter;
    /**
     * View callback target. Every call below that is wrapped in a null check is skipped while no
     * view is attached.
     */
    private ICdbPresenter iPresenter;

    /**
     * Filled on first use by getOrderColor with the fixed colour cycle used by target type 50001.
     */
    private List<Integer> colorOrderList = new ArrayList<>();

    /**
     * Throttles onBombSuccess: the view is told of a throw only when enableClick(500) returns
     * true.
     */
    protected MultiClickLimit bombLimit = new MultiClickLimit();

    /**
     * Lazily creates the singleton. The context is used only on the first call, and later calls
     * ignore their argument.
     */
    public static CdbPresenter getInstance(Context context) {
        if (presenter == null) {
            presenter = new CdbPresenter(context);
        }
        return presenter;
    }

    private CdbPresenter(Context context) {
        super(context);
    }

    @Override
    public void bleConnectResult(BluetoothDevice device) {
        if (iPresenter != null) {
            iPresenter.bleConnectResult(device);
        }
    }

    @Override
    public void bleDisConnect() {
        if (iPresenter != null) {
            iPresenter.bleDisConnect();
        }
        //自动重连
        boolean result = bleService.reConnectBle();
        if (!result) {
            if (iPresenter != null) {
                iPresenter.bleReconnectFailure();
            }
        }
    }

    @Override
    public void onGetBleMsg(byte[] msg) {
        int[] data = bleService.byte2int(msg);
        if (data == null || data.length <= 4) {
            return;
        }
        int command;
        int address;
        CdbTargetBean bean;
        command = data[1];
        switch (command) {
            case 1: //网关
                address = data[2];
                int sub = data[3];

                // data[4] is the target address and data[5] its online flag. Addresses missing
                // from dataList are ignored, because getPositionByAddress gives a negative
                // position for them.
                if (sub == 1) { //获取在线状态（网关无详细信息）
                    int targetAddress = data[4];
                    int targetOnline = data[5];
                    int position = getPositionByAddress(targetAddress);
                    bean = null;
                    if (position >= 0) {
                        bean = dataList.get(position);
                    }
                    if (bean != null) {
                        bean.setOnline(targetOnline);
                        if (iPresenter != null) {
                            iPresenter.notifyTarget(position);
                            iPresenter.onRefreshOnline();
                        }
                        // When a target comes online, every stored setting is pushed back to it
                        // and its charge is requested. Its receive mode is queried only while it
                        // still holds the 255 placeholder given when the list was built.
                        if (bean.online) {  //上线后同步靶子参数
                            sendMsgDelayBefore(CdbBleMsg.setTargetAll(targetAddress, bean.param, bean.brightness, bean.r, bean.g, bean.b, bean.receiveMode));
                            sendMsgDelayBefore(CdbBleMsg.getTargetCharge(targetAddress));
                            if (bean.receiveMode == 255) {
                                sendMsgDelayBefore(CdbBleMsg.getTargetReceiveMode(targetAddress));
                            }
                        }
                    }
                } else if (sub == 6) { //网关电量返回
                    int charge = data[4];
                    if (cdbGateWayBean != null) {
                        cdbGateWayBean.charge = charge;
                    }
                    if (iPresenter != null) {
                        iPresenter.onGateWayChargeChange(cdbGateWayBean);
                    }
                } else if (sub == 14) { //获取按键值
                    int btnValue = data[4];
                    if (btnValue == 2) {
                        if (playState != STATE_PREPARE) {
                            if (playState == STATE_START) {
                                end(END_BY_BTN_CLICK);
                            } else {
                                prepare();
                            }
                        }

                    }
                } else if (sub == 22) { //获取网关主动返回工作状态
                    int workMode = data[4];
                    if (cdbGateWayBean != null) {
                        cdbGateWayBean.workMode = workMode;
                    }
                    if (iPresenter != null) {
                        iPresenter.onGateWayChargeChange(cdbGateWayBean);
                    }
                } else if (sub == 27) {   //获取网关下面的信息
                    if (data.length > 5) {
                        int total = data[4];
                        if (total > 0 && dataList.size() != total) {
                            dataList.clear();
                            MyUtil.DLog("SGAGAG", (data.length - 6) + "");
                            // Slot i maps to address i + 2. For example, a 10-int frame has slots
                            // at data[5..8], which give addresses 2 to 5. Only slots of type 2
                            // become beans, so addresses can have gaps.
                            for (int i = 0; i < data.length - 6; i++) {
                                int type = data[i + 5];  //从第5位后全是类型
                                if (type == 2) { //2为靶子
                                    CdbTargetBean targetBean = new CdbTargetBean();
                                    targetBean.addressType = type;
                                    targetBean.address = i + 2;
                                    // Type 50006 targets start red and every other type starts
                                    // green. prepare later sets 50001 targets to green again.
                                    if (getTargetType() == 50006) {
                                        targetBean.setColor(Color.RED);
                                    } else {
                                        targetBean.setColor(Color.GREEN);
                                    }
                                    targetBean.param = 7;
                                    targetBean.brightness = 40;
                                    targetBean.roleStartEnd = CdbTargetBean.NORMAL_ROLE;
                                    // 255 acts as the "receive mode unknown" marker. It triggers
                                    // getTargetReceiveMode queries here and in refreshOnline until
                                    // a sub-command 17 reply overwrites it.
                                    targetBean.receiveMode = 255;
                                    dataList.add(targetBean);
                                }
                            }
                            if (iPresenter != null) {
                                iPresenter.notifyTargetList();
                            }
                        }
                        // Sent after every list reply, including when the list was kept as it was,
                        // so online states are always refreshed.
                        sendMsgDelayBefore(CdbBleMsg.GATEWAY_GET_TARGET_ONLINE);
                    }
                } else if (sub == 30) {     //获取网关在线靶子地址
                    // copyOfRange drops the last int as well as the four header ints. A frame of
                    // exactly five ints gives an empty array, which marks nothing online but still
                    // triggers the charge queries.
                    if (data.length >= 5) {
                        int[] addressArr = Arrays.copyOfRange(data, 4, data.length - 1);
                        refreshOnline(addressArr);
                    } else {
                        refreshOnline(null);
                    }
                } else if (sub == 113) {
                    if (data.length > 5) {
                        int voiceIndex = data[4];
                        int voiceLoop = data[5];
                    }

                } else if (sub == 116) {
                    int len = data.length;
                } else if (sub == 252) {    //获取网关所有参数
                    // Reads through data[12], so this frame must carry at least 13 ints. The
                    // gateway bean is created on the first such reply.
                    if (cdbGateWayBean == null) {
                        cdbGateWayBean = new CdbGateWayBean();
                    }
                    cdbGateWayBean.param = data[4];
                    cdbGateWayBean.brightness = data[5];
                    cdbGateWayBean.setColor(data[6], data[7], data[8]);
                    cdbGateWayBean.volume = data[9];
                    cdbGateWayBean.charge = data[10];
                    cdbGateWayBean.workMode = data[11];
                    cdbGateWayBean.shootVoiceType = data[12];
                    // The on/off flag for value 16 is set locally and then sent back, so the
                    // gateway param for types 50001 and 50005 differs from the other types.
                    if (targetType == 50001 || targetType == 50005) {
                        cdbGateWayBean.setParamOnOff(true, 16);
                    } else {
                        cdbGateWayBean.setParamOnOff(false, 16);
                    }
                    //设置网关参数
                    sendMsgDelayBefore(CdbBleMsg.setGatewayParam(cdbGateWayBean.param));
                    if (iPresenter != null) {
                        iPresenter.onGateWayChargeChange(cdbGateWayBean);
                    }
                }
                break;
            case 2: //靶子
                address = data[2];
                int subCommand = data[3];
                // Hits count only in STATE_START. In STATE_END a hit on a target whose
                // roleStartEnd is 1 starts a new prepare, and in STATE_PREPARE hits are ignored.
                if (subCommand == 1) {  //被击中
                    int position = getPositionByAddress(address);
                    bean = null;
                    if (position >= 0) {
                        bean = dataList.get(position);
                    }
                    if (bean != null) {
                        if (playState == STATE_START) {
                            bean.addShoot();
                            // The score record copies the target's colour before the 50001 branch
                            // changes it, so each record keeps the colour the target showed when
                            // it was hit. scoreType 0 marks a shot.
                            CdbTargetScoreBean targetScoreBean = new CdbTargetScoreBean();
                            targetScoreBean.time = timeDistance;
                            targetScoreBean.address = address;
                            targetScoreBean.scoreType = 0;
                            targetScoreBean.r = bean.r;
                            targetScoreBean.g = bean.g;
                            targetScoreBean.b = bean.b;
                            scoreList.add(targetScoreBean);
                            // The target moves to the next colour in the cycle. The drill ends
                            // when the number of score entries equals maxCount, which only applies
                            // when maxCount is positive, or when the hit target's roleStartEnd is
                            // 2.
                            if (targetType == 50001) {
                                bean.setColor(getOrderColor(bean.getColor()));
                                sendMsgDelayAfter(CdbBleMsg.setTargetColorMsg(bean.address, bean.r, bean.g, bean.b));
                                // scoreList also holds grenade records, so grenade hits count
                                // toward maxCount as well.
                                if (maxCount > 0 && scoreList.size() == maxCount) {
                                    end(END_BY_SHOOT);
                                } else if (bean.roleStartEnd == CdbTargetBean.END_ROLE) {
                                    end(END_BY_SHOOT_END_ROLE);
                                }
                            } else if (targetType == 50002) {
                                // The hit target is switched off locally and on the device before
                                // the next one is chosen. handle50002 then lights the next target
                                // in list order.
                                bean.setParamOnOff(false, 15);
                                sendMsgDelayAfter(CdbBleMsg.setTargetParam(bean.address, bean.param));
                                //判断是否达到最大射击数
                                if (maxCount > 0 && scoreList.size() == maxCount) {
                                    end(END_BY_SHOOT);
                                } else if (bean.roleStartEnd == CdbTargetBean.END_ROLE) {
                                    end(END_BY_SHOOT_END_ROLE);
                                } else {
                                    handle50002(bean);
                                }
                            } else if (targetType == 50003) {
                                // Same as 50002, except that handle50003 picks the next target at
                                // random.
                                bean.setParamOnOff(false, 15);
                                sendMsgDelayAfter(CdbBleMsg.setTargetParam(bean.address, bean.param));
                                //判断是否达到最大射击数
                                if (maxCount > 0 && scoreList.size() == maxCount) {
                                    end(END_BY_SHOOT);
                                } else if (bean.roleStartEnd == CdbTargetBean.END_ROLE) {
                                    end(END_BY_SHOOT_END_ROLE);
                                } else {
                                    handle50003(bean);
                                }
                            } else if (targetType == 50004) { //轻武器不检测目标数量，由计时器和固定的射击次数来结束本次训练
                                //判断是否达到最大射击数
                                if (maxCount > 0 && scoreList.size() == maxCount) {
                                    end(END_BY_SHOOT);
                                } else if (bean.roleStartEnd == CdbTargetBean.END_ROLE) {
                                    end(END_BY_SHOOT_END_ROLE);
                                }
                            } else if (targetType == 50005) {
                                bean.setParamOnOff(false, 31);
                                sendMsgDelayAfter(CdbBleMsg.setTargetParam(bean.address, bean.param));
                                boolean grenadeAll = true;
                                for (CdbTargetBean bean1 : dataList) {
                                    if (bean1.online && bean1.shoot == 0 && bean1.grenade == 0) {
                                        grenadeAll = false;
                                        break;
                                    }
                                }
                                if (grenadeAll) {
                                    end(END_BY_SHOOT);
                                } else {
                                    if (bean.roleStartEnd == CdbTargetBean.END_ROLE) {
                                        end(END_BY_SHOOT_END_ROLE);
                                    }
                                }
                            }

                            // Runs even when a branch above has just called end, so the view can
                            // get onShoot after onPlayEnd for the final hit.
                            if (iPresenter != null) {
                                iPresenter.onShoot(position);
                                iPresenter.notifyTarget(position);
                            }
                        } else if (playState == STATE_END) {
                            if (bean.roleStartEnd == CdbTargetBean.START_ROLE) {
                                prepare();
                            }
                        }
                    }
                } else if (subCommand == 3) {   //单桩时获取参数
                    // Sub-commands 3, 6, 8, 12 and 17 copy values from data[4] onward into the
                    // matching bean and refresh its row. Sub-commands 4, 9, 13 and 18 only confirm
                    // a write to the view. All of them ignore addresses that are not in dataList.
                    int position = getPositionByAddress(address);
                    bean = null;
                    if (position >= 0) {
                        bean = dataList.get(position);
                    }
                    if (bean != null) {
                        bean.param = data[4];
                        if (iPresenter != null) {
                            iPresenter.notifyTarget(position);
                        }
                    }
                } else if (subCommand == 4) {   //单桩参数发送成功
                    int position = getPositionByAddress(address);
                    bean = null;
                    if (position >= 0) {
                        bean = dataList.get(position);
                    }
                    if (bean != null) {
                        if (iPresenter != null) {
                            iPresenter.onSetParamSuccess(position);
                        }
                    }
                } else if (subCommand == 6) {   //获取电量
                    int position = getPositionByAddress(address);
                    bean = null;
                    if (position >= 0) {
                        bean = dataList.get(position);
                    }
                    if (bean != null) {
                        bean.charge = data[4];
                        if (iPresenter != null) {
                            iPresenter.notifyTarget(position);
                        }
                    }
                } else if (subCommand == 8) {   //RGB颜色返回
                    int position = getPositionByAddress(address);
                    bean = null;
                    if (position >= 0) {
                        bean = dataList.get(position);
                    }
                    if (bean != null) {
                        // The three colour channels come from data[4..6], which the length guard
                        // at the top does not cover.
                        bean.setColor(data[4], data[5], data[6]);
                        if (iPresenter != null) {
                            iPresenter.notifyTarget(position);
                        }
                    }
                } else if (subCommand == 9) {  //设置颜色成功
                    int position = getPositionByAddress(address);
                    bean = null;
                    if (position >= 0) {
                        bean = dataList.get(position);
                    }
                    if (bean != null) {
                        if (iPresenter != null) {
                            iPresenter.onSetColorSuccess(position);
                        }
                    }
                } else if (subCommand == 12) {  //设置亮度返回
                    int position = getPositionByAddress(address);
                    bean = null;
                    if (position >= 0) {
                        bean = dataList.get(position);
                    }
                    if (bean != null) {
                        bean.brightness = data[4];
                        if (iPresenter != null) {
                            iPresenter.notifyTarget(position);
                        }
                    }
                } else if (subCommand == 13) {  //设置亮度成功
                    int position = getPositionByAddress(address);
                    bean = null;
                    if (position >= 0) {
                        bean = dataList.get(position);
                    }
                    if (bean != null) {
                        if (iPresenter != null) {
                            iPresenter.onSetBrightnessSuccess(position);
                        }
                    }
                } else if (subCommand == 17) {  //获取接收手雷类型
                    int position = getPositionByAddress(address);
                    bean = null;
                    if (position >= 0) {
                        bean = dataList.get(position);
                    }
                    if (bean != null) {
                        bean.receiveMode = data[4];
                        if (iPresenter != null) {
                            iPresenter.notifyTarget(position);
                        }
                    }
                } else if (subCommand == 18) {  //设置接收手雷类型成功
                    int position = getPositionByAddress(address);
                    bean = null;
                    if (position >= 0) {
                        bean = dataList.get(position);
                    }
                    if (bean != null) {
                        if (iPresenter != null) {
                            iPresenter.onSetReceiveModeSuccess(position);
                        }
                    }
                } else if (subCommand == 19) {  //手雷投掷
                    // A grenade type of 0 is treated as 3. Only type 3 is acted on, and only for
                    // target types 50001 and 50005; every other combination is dropped silently.
                    int grenadeType = data[4];
                    if (grenadeType == 0) {
                        grenadeType = 3;
                    }
                    if (grenadeType == 3 && (targetType == 50001 || targetType == 50005)) {
                        // The view's bomb feedback is throttled but fires before data[5] is
                        // checked, so a throw is shown even when it is not credited to a target.
                        if (bombLimit.enableClick(500)) {
                            if (iPresenter != null) {
                                iPresenter.onBombSuccess(grenadeType);
                            }
                        }
                        // Only when data[5] is 1 is the throw credited to the target at this
                        // address, and only while the drill is running.
                        if (data[5] == 1) {
                            int position = getPositionByAddress(address);
                            bean = null;
                            if (position >= 0) {
                                bean = dataList.get(position);
                            }
                            if (bean != null) {
                                if (playState == STATE_START) {
                                    // Under 50001 a credited grenade is scored exactly like a shot
                                    // (addShoot, scoreType 0, colour advance). It uses the grenade
                                    // end reasons, which delay the closing voice to 1500 ms.
                                    if (targetType == 50001) {
                                        bean.addShoot();
                                        CdbTargetScoreBean targetScoreBean = new CdbTargetScoreBean();
                                        targetScoreBean.time = timeDistance;
                                        targetScoreBean.address = address;
                                        targetScoreBean.scoreType = 0;
                                        targetScoreBean.r = bean.r;
                                        targetScoreBean.g = bean.g;
                                        targetScoreBean.b = bean.b;
                                        scoreList.add(targetScoreBean);

                                        bean.setColor(getOrderColor(bean.getColor()));
                                        sendMsgDelayAfter(CdbBleMsg.setTargetColorMsg(bean.address, bean.r, bean.g, bean.b));
                                        if (iPresenter != null) {
                                            iPresenter.onBomb(position, grenadeType);
                                            iPresenter.notifyTarget(position);
                                        }
                                        //判断是否达到最大射击数
                                        if (maxCount > 0 && scoreList.size() == maxCount) {
                                            end(END_BY_HAND_GRENADE);
                                        } else if (bean.roleStartEnd == CdbTargetBean.END_ROLE) {
                                            end(END_BY_HAND_GRENADE_END_ROLE);
                                        }
                                    } else if (targetType == 50005) {
                                        // Under 50005 the throw is counted with addGrenade and
                                        // scoreType 1. It switches the target off and ends once
                                        // every online target has a shot or a grenade.
                                        bean.addGrenade();
                                        CdbTargetScoreBean targetScoreBean = new CdbTargetScoreBean();
                                        targetScoreBean.time = timeDistance;
                                        targetScoreBean.address = address;
                                        targetScoreBean.scoreType = 1;
                                        targetScoreBean.r = bean.r;
                                        targetScoreBean.g = bean.g;
                                        targetScoreBean.b = bean.b;
                                        scoreList.add(targetScoreBean);

                                        bean.setParamOnOff(false, 31);
                                        sendMsgDelayAfter(CdbBleMsg.setTargetParam(bean.address, bean.param));
                                        if (iPresenter != null) {
                                            iPresenter.onBomb(position, grenadeType);
                                            iPresenter.notifyTarget(position);
                                        }
                                        boolean grenadeAll = true;
                                        for (CdbTargetBean bean1 : dataList) {
                                            if (bean1.online && bean1.shoot == 0 && bean1.grenade == 0) {
                                                grenadeAll = false;
                                                break;
                                            }
                                        }
                                        if (grenadeAll) {
                                            end(END_BY_HAND_GRENADE);
                                        } else {
                                            if (bean.roleStartEnd == CdbTargetBean.END_ROLE) {
                                                end(END_BY_HAND_GRENADE_END_ROLE);
                                            }
                                        }
                                    }
                                } else if (playState == STATE_END) {
                                    if (bean.roleStartEnd == CdbTargetBean.START_ROLE) {
                                        prepare();
                                    }
                                }
                            }
                        }
                    }
                } else if (subCommand == 20) { //被击中
                    // Follows the sub-command 1 hit path step by step, and adds a 50006 branch
                    // that sub-command 1 does not have.
                    int position = getPositionByAddress(address);
                    bean = null;
                    if (position >= 0) {
                        bean = dataList.get(position);
                    }
                    if (bean != null) {
                        if (playState == STATE_START) {
                            bean.addShoot();
                            CdbTargetScoreBean targetScoreBean = new CdbTargetScoreBean();
                            targetScoreBean.time = timeDistance;
                            targetScoreBean.address = address;
                            targetScoreBean.scoreType = 0;
                            targetScoreBean.r = bean.r;
                            targetScoreBean.g = bean.g;
                            targetScoreBean.b = bean.b;
                            scoreList.add(targetScoreBean);
                            if (targetType == 50001) {
                                bean.setColor(getOrderColor(bean.getColor()));
                                sendMsgDelayAfter(CdbBleMsg.setTargetColorMsg(bean.address, bean.r, bean.g, bean.b));
                                if (maxCount > 0 && scoreList.size() == maxCount) {
                                    end(END_BY_SHOOT);
                                } else if (bean.roleStartEnd == CdbTargetBean.END_ROLE) {
                                    end(END_BY_SHOOT_END_ROLE);
                                }
                            } else if (targetType == 50002) {
                                bean.setParamOnOff(false, 15);
                                sendMsgDelayAfter(CdbBleMsg.setTargetParam(bean.address, bean.param));
                                //判断是否达到最大射击数
                                if (maxCount > 0 && scoreList.size() == maxCount) {
                                    end(END_BY_SHOOT);
                                } else if (bean.roleStartEnd == CdbTargetBean.END_ROLE) {
                                    end(END_BY_SHOOT_END_ROLE);
                                } else {
                                    handle50002(bean);
                                }
                            } else if (targetType == 50003) {
                                bean.setParamOnOff(false, 15);
                                sendMsgDelayAfter(CdbBleMsg.setTargetParam(bean.address, bean.param));
                                //判断是否达到最大射击数
                                if (maxCount > 0 && scoreList.size() == maxCount) {
                                    end(END_BY_SHOOT);
                                } else if (bean.roleStartEnd == CdbTargetBean.END_ROLE) {
                                    end(END_BY_SHOOT_END_ROLE);
                                } else {
                                    handle50003(bean);
                                }
                            } else if (targetType == 50004) { //轻武器不检测目标数量，由计时器和固定的射击次数来结束本次训练
                                //判断是否达到最大射击数
                                if (maxCount > 0 && scoreList.size() == maxCount) {
                                    end(END_BY_SHOOT);
                                } else if (bean.roleStartEnd == CdbTargetBean.END_ROLE) {
                                    end(END_BY_SHOOT_END_ROLE);
                                }
                            } else if (targetType == 50005) {
                                bean.setParamOnOff(false, 31);
                                sendMsgDelayAfter(CdbBleMsg.setTargetParam(bean.address, bean.param));
                                boolean grenadeAll = true;
                                for (CdbTargetBean bean1 : dataList) {
                                    if (bean1.online && bean1.shoot == 0 && bean1.grenade == 0) {
                                        grenadeAll = false;
                                        break;
                                    }
                                }
                                if (grenadeAll) {
                                    end(END_BY_SHOOT);
                                } else {
                                    if (bean.roleStartEnd == CdbTargetBean.END_ROLE) {
                                        end(END_BY_SHOOT_END_ROLE);
                                    }
                                }
                            } else if (targetType == 50006) {
                                // Type 50006 switches the hit target off. isBandit becomes true
                                // when any online target with role 1 has been shot.
                                bean.setParamOnOff(false, 15);
                                sendMsgDelayAfter(CdbBleMsg.setTargetParam(bean.address, bean.param));
                                boolean isBandit = false;
                                for (CdbTargetBean bean1 : dataList) {
                                    if (bean1.online && bean1.role == CdbTargetBean.HOSTAGE_ROLE && bean1.shoot > 0) {
                                        isBandit = true;
                                        break;
                                    }
                                }
                                //没有在线的role为0的靶子未被击中
                                boolean noRoleZeroLeft = false;
                                // When no role-1 target has been shot, the drill can still end
                                // once every online role-0 target has a shot or a grenade. For
                                // example, with two role-0 targets and one of them hit, the drill
                                // continues.
                                if (!isBandit) {
                                    noRoleZeroLeft = true;
                                    for (CdbTargetBean bean1 : dataList) {
                                        if (bean1.online && bean1.role == CdbTargetBean.BANDIT_ROLE && bean1.shoot == 0 && bean1.grenade == 0) {
                                            noRoleZeroLeft = false;
                                            break;
                                        }
                                    }
                                }
                                if (isBandit || noRoleZeroLeft) {
                                    end(END_BY_SHOOT);
                                } else {
                                    if (bean.roleStartEnd == CdbTargetBean.END_ROLE) {
                                        end(END_BY_SHOOT_END_ROLE);
                                    }
                                }
                            }

                            if (iPresenter != null) {
                                iPresenter.onShoot(position);
                                iPresenter.notifyTarget(position);
                            }
                        } else if (playState == STATE_END) {
                            if (bean.roleStartEnd == CdbTargetBean.START_ROLE) {
                                prepare();
                            }
                        }
                    }
                }
                break;
            case 3: //手雷
                // Grenade-device frames only give throttled view feedback. They never add to
                // scoreList or change targets. The command local is reused for the sub-command.
                address = data[2];
                command = data[3];
                if (command == 1) { //投掷
                    int grenadeType = data[4];
                    if (grenadeType == 0) {
                        grenadeType = 3;
                    }
                    if (grenadeType == 3 && (targetType == 50001 || targetType == 50005)) {
                        if (bombLimit.enableClick(500)) {
                            if (iPresenter != null) {
                                iPresenter.onBombSuccess(grenadeType);
                            }
                        }
                    }
                }
                break;
        }


    }

    //依次亮起下一个在线靶子（除结束机）
    private void handle50002(CdbTargetBean targetBean) {
        // The candidates are the online targets whose roleStartEnd is not 2, in dataList order.
        // The next target is the one after the hit target, wrapping around: for candidate
        // addresses [2, 3, 5], a hit on 5 lights 2.
        List<CdbTargetBean> list = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            CdbTargetBean bean = dataList.get(i);
            if (bean.online && bean.roleStartEnd != CdbTargetBean.END_ROLE) {
                list.add(bean);
            }
        }
        if (list.size() > 0) {
            int nextAddress = 0;
            // With a single candidate it is lit directly. nextAddress is also set, so the shared
            // path below runs for it too.
            if (list.size() == 1) {
                list.get(0).setParamOnOff(true, 15);
                sendMsgDelayAfter(CdbBleMsg.setTargetParam(list.get(0).address, list.get(0).param));
                nextAddress = list.get(0).address;
            } else {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).address == targetBean.address) {
                        if (i == list.size() - 1) {
                            nextAddress = list.get(0).address;
                        } else {
                            nextAddress = list.get(i + 1).address;
                        }
                        break;
                    }
                }
            }
            // nextAddress stays 0 when the hit target is not among the candidates, for example
            // because it has gone offline. In that case no target is lit.
            if (nextAddress > 0) {
                int position = getPositionByAddress(nextAddress);
                CdbTargetBean bean = null;
                if (position >= 0) {
                    bean = dataList.get(position);
                }
                if (bean != null) {
                    bean.setParamOnOff(true, 15);
                    sendMsgDelayAfter(CdbBleMsg.setTargetParam(bean.address, bean.param));
                }
                if (iPresenter != null) {
                    iPresenter.notifyTarget(position);
                }
            }
        }
    }

    //在其他在线靶子中（除结束机）随机亮起一个
    private void handle50003(CdbTargetBean targetBean) {
        // The hit target is excluded, so a different target is always chosen when one exists. If
        // the hit target is the only online candidate, nothing is lit and the drill can only end
        // by count, role or timer.
        List<CdbTargetBean> list = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            CdbTargetBean bean = dataList.get(i);
            if (bean.online && bean.address != targetBean.address && bean.roleStartEnd != CdbTargetBean.END_ROLE) {
                list.add(bean);
            }
        }
        if (list.size() > 0) {
            int nextAddress = 0;
            if (list.size() == 1) {
                nextAddress = list.get(0).address;
            } else {
                Random random = new Random();
                nextAddress = list.get(random.nextInt(list.size())).address;
            }
            int position = getPositionByAddress(nextAddress);
            targetBean = null;
            if (position >= 0) {
                targetBean = dataList.get(position);
            }
            if (targetBean != null) {
                targetBean.setParamOnOff(true, 15);
                sendMsgDelayAfter(CdbBleMsg.setTargetParam(targetBean.address, targetBean.param));
            }
            if (iPresenter != null) {
                iPresenter.notifyTarget(position);
            }
        }
    }

    public void refreshData() {
        // Both requests are answered through onGetBleMsg: the parameter request by sub-command 252
        // and the list request by sub-command 27, which in turn asks for online states.
        sendMsgDelayBefore(CdbBleMsg.GATEWAY_GET_PARAM);   // 获取网关参数
        sendMsgDelayBefore(CdbBleMsg.GATEWAY_GET_TARGET_LIST);   // 获取设备列表
    }

    /**
     * 刷新靶子在线状态
     */
    private void refreshOnline(int[] addressArr) {
        // Marks only the listed addresses online and never marks others offline. With null, only
        // the view is told to refresh.
        if (addressArr != null) {
            for (int i = 0; i < addressArr.length; i++) {
                int position = getPositionByAddress(addressArr[i]);
                CdbTargetBean bean = null;
                if (position >= 0) {
                    bean = dataList.get(position);
                }
                if (bean != null) {
                    bean.setOnline(1);
                    if (iPresenter != null) {
                        iPresenter.notifyTarget(position);
                    }
                    sendMsgDelayBefore(CdbBleMsg.setTargetAll(bean.address, bean.param, bean.brightness, bean.r, bean.g, bean.b, bean.receiveMode));
                }
            }

            // Charge, and receive mode while still 255, are requested for every bean, including
            // those not in the online list.
            for (CdbTargetBean bean : dataList) {
                sendMsgDelayBefore(CdbBleMsg.getTargetCharge(bean.address));
                if (bean.receiveMode == 255) {
                    sendMsgDelayBefore(CdbBleMsg.getTargetReceiveMode(bean.address));
                }
            }
        }
        if (iPresenter != null) {
            iPresenter.onRefreshOnline();
        }

    }

    /**
     * 准备开始
     */
    public void prepare() {
        // Refuses to leave STATE_END without at least one online target. The view gets a toast and
        // the state is left unchanged.
        if (playState == STATE_END) {
            boolean noTarget = true;
            for (CdbTargetBean bean : getDataList()) {
                if (bean.online) {
                    noTarget = false;
                }
            }
            if (noTarget) {
                if (iPresenter != null) {
                    iPresenter.showToast("当前没有已连接的靶机");
                }
                return;
            }
            playState = STATE_PREPARE;
            // Earlier scores are cleared here, not in end, so they stay readable for scoring and
            // upload until the next prepare.
            scoreList.clear();
            sendMsgDelayAfter(CdbBleMsg.playGatewayVoice(137));    //播放准备语音
            // Types 50001 and 50005 use 15 + 16 as the flag value, where other types use 15. The
            // local setParamOnOff calls below use the same values so the beans match what the
            // batch message sends.
            if (targetType == 50001 || targetType == 50005) {
                sendMsgDelayAfter(CdbBleMsg.setALLTargetParam(false, 15 + 16));
            } else {
                sendMsgDelayAfter(CdbBleMsg.setALLTargetParam(false, 15));
            }
            if (targetType == 50001) {
                sendMsgDelayAfter(CdbBleMsg.setALLTargetColor(Color.GREEN));
            } else if (targetType == 50004) {
                sendMsgDelayAfter(CdbBleMsg.setALLTargetFlash(3, 50, 900));
            }
            // Shot and grenade counters are reset on every bean. Only targets with roleStartEnd 2
            // are switched on and sent their own param; all others are switched off locally,
            // covered by the batch message above.
            for (CdbTargetBean bean : dataList) {
                bean.clearShoot();
                bean.clearGrenade();
                if (targetType == 50001) {
                    bean.setColor(Color.GREEN);
                }

                if (bean.roleStartEnd == CdbTargetBean.END_ROLE) {
                    if (targetType == 50001 || targetType == 50005) {
                        bean.setParamOnOff(true, 15 + 16);
                    } else {
                        bean.setParamOnOff(true, 15);
                    }
                    sendMsgDelayAfter(CdbBleMsg.setTargetParam(bean.address, bean.param));
                } else {
                    if (targetType == 50001 || targetType == 50005) {
                        bean.setParamOnOff(false, 15 + 16);
                    } else {
                        bean.setParamOnOff(false, 15);
                    }
                }
            }
            if (iPresenter != null) {
                iPresenter.notifyTargetList();
            }

            if (iPresenter != null) {
                iPresenter.onPlayPrepare();
            }
        }
    }

    /**
     * 开始
     */
    public void start() {
        // Lights targets according to the drill type and only then starts the shoot timer, so
        // timeDistance is measured from this point.
        if (playState == STATE_PREPARE) {
            playState = STATE_START;
            sendMsgDelayAfter(CdbBleMsg.playGatewayVoice(127));
            // Types 50001, 50004, 50005 and 50006 turn every target on with one batch message and
            // mirror the change on each bean, without checking online state.
            if (targetType == 50001) {
                sendMsgDelayAfter(CdbBleMsg.setALLTargetParam(true, 15 + 16));
                for (CdbTargetBean bean : dataList) {
                    bean.setParamOnOff(true, 15 + 16);
                }
                if (iPresenter != null) {
                    iPresenter.notifyTargetList();
                }
            } else if (targetType == 50002) {
                // Type 50002 lights only the first online target, in list order, whose
                // roleStartEnd is not 2. Each hit then passes the light along through handle50002.
                for (int i = 0; i < dataList.size(); i++) {
                    CdbTargetBean bean = dataList.get(i);
                    if (bean.online && bean.roleStartEnd != CdbTargetBean.END_ROLE) {
                        bean.setParamOnOff(true, 15);
                        sendMsgDelayAfter(CdbBleMsg.setTargetParam(bean.address, bean.param));
                        if (iPresenter != null) {
                            iPresenter.notifyTarget(i);
                        }
                        break;
                    }
                }
            } else if (targetType == 50003) {
                // Type 50003 picks its first target at random from the same candidates. Unlike
                // handle50003, nothing is excluded here.
                List<CdbTargetBean> list = new ArrayList<>();
                for (int i = 0; i < dataList.size(); i++) {
                    CdbTargetBean bean = dataList.get(i);
                    if (bean.online && bean.roleStartEnd != CdbTargetBean.END_ROLE) {
                        list.add(bean);
                    }
                }
                if (list.size() > 0) {
                    int nextAddress = 0;
                    if (list.size() == 1) {
                        nextAddress = list.get(0).address;
                    } else {
                        Random random = new Random();
                        nextAddress = list.get(random.nextInt(list.size())).address;
                    }
                    int position = getPositionByAddress(nextAddress);
                    CdbTargetBean bean = null;
                    if (position >= 0) {
                        bean = dataList.get(position);
                    }
                    if (bean != null) {
                        bean.setParamOnOff(true, 15);
                        sendMsgDelayAfter(CdbBleMsg.setTargetParam(bean.address, bean.param));
                    }
                    if (iPresenter != null) {
                        iPresenter.notifyTarget(position);
                    }
                }
            } else if (targetType == 50004) {
                //轻武器
                sendMsgDelayAfter(CdbBleMsg.setALLTargetParam(true, 8));
                for (CdbTargetBean bean : dataList) {
                    bean.setParamOnOff(true, 8);
                }
                if (iPresenter != null) {
                    iPresenter.notifyTargetList();
                }
            } else if (targetType == 50005) {
                //手雷
                sendMsgDelayAfter(CdbBleMsg.setALLTargetParam(true, 15 + 16));
                for (CdbTargetBean bean : dataList) {
                    bean.setParamOnOff(true, 15 + 16);
                }
                if (iPresenter != null) {
                    iPresenter.notifyTargetList();
                }
            } else if (targetType == 50006) {
                sendMsgDelayAfter(CdbBleMsg.setALLTargetParam(true, 15));
                for (CdbTargetBean bean : dataList) {
                    bean.setParamOnOff(true, 15);
                }
                if (iPresenter != null) {
                    iPresenter.notifyTargetList();
                }
            }
            if (iPresenter != null) {
                iPresenter.onPlayStart();
            }
            startShootTime();
        }
    }

    /**
     * 结束-满足条件
     *
     * @param type
     */
    public void end(int type) {
        // endType is written before the state check, so repeated calls, for example a timeout
        // after a count-based end, still overwrite it.
        this.endType = type;
        if (playState != STATE_END) {
            playState = STATE_END;
            // The closing voice is posted 100 ms later, or 1500 ms later for grenade endings,
            // instead of being sent at once.
            long time = 100;
            if (type == END_BY_HAND_GRENADE || type == END_BY_HAND_GRENADE_END_ROLE) {
                time = 1500;
            }
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    sendMsgDelayAfter(CdbBleMsg.playGatewayVoice(127));
                }
            }, time);

            // Type 50001 leaves targets whose roleStartEnd is 1 lit and switches the rest off. A
            // later hit on a lit role-1 target then calls prepare through the STATE_END branch of
            // the hit handler.
            if (targetType == 50001) {
                sendMsgDelayAfter(CdbBleMsg.setALLTargetParam(false, 24));
                for (int i = 0; i < dataList.size(); i++) {
                    CdbTargetBean bean = dataList.get(i);
                    if (bean.roleStartEnd == CdbTargetBean.START_ROLE) {
                        bean.setParamOnOff(true, 15 + 16);
                        sendMsgDelayAfter(CdbBleMsg.setTargetParam(bean.address, bean.param));
                    } else {
                        bean.setParamOnOff(false, 24);
                    }
                }
                sendMsgDelayAfter(CdbBleMsg.setALLTargetFlash(3, 50, 900));
            } else if (targetType == 50002 || targetType == 50003) {
                // When some target has roleStartEnd 1, only those targets stay lit. Otherwise
                // every target gets its flags for 7 set and 8 cleared, both locally and through
                // batch messages.
                boolean isEnd = hasStartRole();
                if (isEnd) {
                    //开始结束机亮灯，其余关闭
                    sendMsgDelayAfter(CdbBleMsg.setALLTargetParam(false, 15));
                    for (int i = 0; i < dataList.size(); i++) {
                        CdbTargetBean bean = dataList.get(i);
                        if (bean.roleStartEnd == CdbTargetBean.START_ROLE) {
                            bean.setParamOnOff(true, 15);
                            sendMsgDelayAfter(CdbBleMsg.setTargetParam(bean.address, bean.param));
                        } else {
                            bean.setParamOnOff(false, 15);
                        }
                    }
                } else {
                    sendMsgDelayAfter(CdbBleMsg.setALLTargetParam(false, 8));
                    sendMsgDelayAfter(CdbBleMsg.setALLTargetParam(true, 7));
                    for (int i = 0; i < dataList.size(); i++) {
                        CdbTargetBean bean = dataList.get(i);
                        bean.setParamOnOff(true, 7);
                        bean.setParamOnOff(false, 8);
                    }
                }
                sendMsgDelayAfter(CdbBleMsg.setALLTargetFlash(3, 50, 900));
            } else if (targetType == 50004) {
                //轻武器：被击中过的靶子亮灯
                for (int i = 0; i < dataList.size(); i++) {
                    CdbTargetBean bean = dataList.get(i);
                    if (bean.roleStartEnd == CdbTargetBean.START_ROLE) {
                        bean.setParamOnOff(true, 15);
                        sendMsgDelayAfter(CdbBleMsg.setTargetParam(bean.address, bean.param));
                    } else {
                        bean.setParamOnOff(false, 8);
                        if (bean.shoot > 0) {
                            bean.setParamOnOff(true, 7);
                            sendMsgDelayAfter(CdbBleMsg.setTargetParam(bean.address, bean.param));
                        } else {
                            bean.setParamOnOff(false, 7);
                            sendMsgDelayAfter(CdbBleMsg.setTargetParam(bean.address, bean.param));
                        }
                    }
                }
            } else if (targetType == 50005) {  //手雷
                sendMsgDelayAfter(CdbBleMsg.setALLTargetParam(false, 24));
                for (int i = 0; i < dataList.size(); i++) {
                    CdbTargetBean bean = dataList.get(i);
                    if (bean.roleStartEnd == CdbTargetBean.START_ROLE) {
                        bean.setParamOnOff(true, 15 + 16);
                        sendMsgDelayAfter(CdbBleMsg.setTargetParam(bean.address, bean.param));
                    } else {
                        bean.setParamOnOff(false, 24);
                    }
                    if (iPresenter != null) {
                        iPresenter.notifyTarget(i);
                    }
                }
            } else if (targetType == 50006) {
                //开始结束机亮灯
                sendMsgDelayAfter(CdbBleMsg.setALLTargetParam(false, 8));
                for (int i = 0; i < dataList.size(); i++) {
                    CdbTargetBean bean = dataList.get(i);
                    if (bean.roleStartEnd == CdbTargetBean.START_ROLE) {
                        bean.setParamOnOff(true, 15);
                        sendMsgDelayAfter(CdbBleMsg.setTargetParam(bean.address, bean.param));
                    } else {
                        bean.setParamOnOff(false, 8);
                    }
                }
            }
            // Type 50005 has already refreshed each row inside its loop, so it skips the list
            // refresh.
            if (targetType != 50005) {
                if (iPresenter != null) {
                    iPresenter.notifyTargetList();
                }
            }
            cancelShootTime();
            // The training time is in seconds with two decimals, rounded down: 12345 ms gives
            // 12.34. trainStartTime is then reset, so the next run is measured from this end.
            trainTime = MyUtil.divBigDecimal(System.currentTimeMillis() - trainStartTime, 1000.0, 2, BigDecimal.ROUND_DOWN);
            trainStartTime = System.currentTimeMillis();
            targetDataList.clear();
            // Snapshots every online target, plus any offline target that was shot. An offline
            // target with only grenades is left out.
            for (CdbTargetBean bean : dataList) {
                if (bean.online) {
                    CdbTargetDataBean targetDataBean = new CdbTargetDataBean();
                    targetDataBean.address = bean.address;
                    targetDataBean.roleStartEnd = bean.roleStartEnd;
                    targetDataBean.role = bean.role;
                    targetDataBean.shoot = bean.shoot;
                    targetDataBean.grenade = bean.grenade;
                    targetDataList.add(targetDataBean);
                } else {
                    if (bean.shoot > 0) {
                        CdbTargetDataBean targetDataBean = new CdbTargetDataBean();
                        targetDataBean.address = bean.address;
                        targetDataBean.roleStartEnd = bean.roleStartEnd;
                        targetDataBean.role = bean.role;
                        targetDataBean.shoot = bean.shoot;
                        targetDataBean.grenade = bean.grenade;
                        targetDataList.add(targetDataBean);
                    }
                }
            }

            if (iPresenter != null) {
                iPresenter.onPlayEnd(type);
            }
        }
    }

    /**
     * True when any target, online or not, has roleStartEnd 1.
     */
    private boolean hasStartRole() {
        boolean isEnd = false;
        for (int i = 0; i < dataList.size(); i++) {
            CdbTargetBean bean = dataList.get(i);
            if (bean.roleStartEnd == CdbTargetBean.START_ROLE) {
                isEnd = true;
                break;
            }
        }
        return isEnd;
    }

    /**
     * 返回随机颜色
     */
    @Deprecated
    private int getRandomColor() {
        // One randomly chosen channel is forced to 0xff and the other two are random values from 0
        // to 255, always at full alpha.
        Random random = new Random();
        int[] rgb = new int[]{0, 0, 0};
        int index = random.nextInt(3);
        for (int i = 0; i < 3; i++) {
            if (i == index) {
                rgb[index] = 0xff;
            } else {
                rgb[i] = random.nextInt(0x100);
            }
        }
        return Color.argb(0xff, rgb[0], rgb[1], rgb[2]);
    }

    /**
     * 返回颜色顺序中的下一个颜色
     */
    private int getOrderColor(int color) {
        // Cycles through eight fixed ARGB colours, starting with green and red, and wraps from
        // white back to green. A colour not in the list, such as one taken from a colour reply,
        // restarts the cycle at green. After prepare sets green, the first hit turns a target red.
        if (colorOrderList == null) {
            colorOrderList = new ArrayList<>();
        }
        if (colorOrderList.size() == 0) {
            int purpleColor = Color.argb(0xff, 0x80, 0x00, 0x80);
            int cyanColor = Color.argb(0xff, 0x00, 0xff, 0xff);
            int orangeColor = Color.argb(0xff, 0xff, 0x7f, 0x00);
            int whiteColor = Color.argb(0xff, 0xff, 0xff, 0xff);
            colorOrderList.add(Color.GREEN);
            colorOrderList.add(Color.RED);
            colorOrderList.add(Color.BLUE);
            colorOrderList.add(Color.YELLOW);
            colorOrderList.add(purpleColor);
            colorOrderList.add(cyanColor);
            colorOrderList.add(orangeColor);
            colorOrderList.add(whiteColor);
        }
        for (int i = 0; i < colorOrderList.size(); i++) {
            if (color == colorOrderList.get(i)) {
                if (i == colorOrderList.size() - 1) {
                    return colorOrderList.get(0);
                } else {
                    return colorOrderList.get(i + 1);
                }
            }
        }
        return colorOrderList.get(0);
    }


    /**
     * 射击训练得分（系统自带公式）
     */
    public BigDecimal getShootScore() {
        // Types 50001 and 50004 score 0 when there are fewer score entries than getMaxCount. They
        // score 100 at 4 s or less and 0 at 8 s or more. In between, the score falls linearly over
        // the span from 4000 ms to maxTime. For example, with maxTime 8000 and timeDistance 6000,
        // the score is 100 - 100*2000/4000 = 50.00.
        if (targetType == 50001 || targetType == 50004) {
            //未达到最大射击数0分
            if (scoreList.size() < getMaxCount()) {
                return BigDecimal.valueOf(0);
            }
            //小于4秒100分
            if (timeDistance <= 4000) {
                return BigDecimal.valueOf(100);
            }
            //大于8秒0分
            if (timeDistance >= 8000) {
                return BigDecimal.ZERO;
            }
            //4秒到8秒线型减分
            BigDecimal decimal = BigDecimal.valueOf(100).multiply(BigDecimal.valueOf(timeDistance - 4000)).divide(BigDecimal.valueOf(maxTime - 4000), 2, BigDecimal.ROUND_DOWN);
            return BigDecimal.valueOf(100).subtract(decimal);
        } else if (targetType == 50002) {
            // Same shape as above, with the full score up to 5 s and a span from 5000 ms to
            // maxTime. For example, with maxTime 10000 and timeDistance 7500, the score is 50.00.
            if (scoreList.size() < getMaxCount()) {
                return BigDecimal.valueOf(0);
            }
            //小于5秒100分
            if (timeDistance <= 5000) {
                return BigDecimal.valueOf(100);
            }
            //大于10秒0分
            if (timeDistance >= 10000) {
                return BigDecimal.ZERO;
            }
            //5秒到10秒线型减分
            BigDecimal decimal = BigDecimal.valueOf(100).multiply(BigDecimal.valueOf(timeDistance - 5000)).divide(BigDecimal.valueOf(maxTime - 5000), 2, BigDecimal.ROUND_DOWN);
            return BigDecimal.valueOf(100).subtract(decimal);
        } else if (targetType == 50003) {
            // Same shape again, with thresholds of 7 s and 15 s and a span from 7000 ms to
            // maxTime.
            if (scoreList.size() < getMaxCount()) {
                return BigDecimal.valueOf(0);
            }
            //小于7秒100分
            if (timeDistance <= 7000) {
                return BigDecimal.valueOf(100);
            }
            //大于15秒0分
            if (timeDistance >= 15000) {
                return BigDecimal.ZERO;
            }
            //7秒到15秒线型减分
            BigDecimal decimal = BigDecimal.valueOf(100).multiply(BigDecimal.valueOf(timeDistance - 7000)).divide(BigDecimal.valueOf(maxTime - 7000), 2, BigDecimal.ROUND_DOWN);
            return BigDecimal.valueOf(100).subtract(decimal);
        } else if (targetType == 50006) {
            // Type 50006 is all or nothing: 100 only when both getLiveBanditCount and
            // getShootHostageCount are zero. Type 50005 and any unknown type fall through to 0.
            if (getLiveBanditCount() > 0 || getShootHostageCount() > 0) {
                return BigDecimal.valueOf(0);
            } else {
                return BigDecimal.valueOf(100);
            }
        }
        return BigDecimal.valueOf(0);
    }

    @Override
    protected void onTimerCountCallBack(final long timeDistance) {
        super.onTimerCountCallBack(timeDistance);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (iPresenter != null) {
                    iPresenter.onTimerCountCallBack(timeDistance);
                }
            }
        });

    }

    @Override
    protected void onTimerStopCallBack() {
        super.onTimerStopCallBack();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                end(END_BY_TIME_OUT);
                if (iPresenter != null) {
                    iPresenter.onTimerStopCallBack();
                }

            }
        });
    }

    @Override
    public void clearInstance() {
        super.clearInstance();
        presenter = null;
    }

    public Map<String, RequestBody> getDataRequestMap() {
        // Builds multipart form fields as text RequestBody parts with no media type. Null
        // statistics are left out instead of being sent empty.
        Map<String, RequestBody> map = new HashMap<>();
        BigDecimal avgShootSpeed = getAvgShootSpeed();
        if (avgShootSpeed != null) {
            map.put("avgShootSpeed", RequestBody.create(null, avgShootSpeed.toPlainString()));
        }
        BigDecimal firstGunTime = getFirstGunTime();
        if (firstGunTime != null) {
            map.put("firstGunTime", RequestBody.create(null, firstGunTime.toPlainString()));
        }
        map.put("shootAllCount", RequestBody.create(null, String.valueOf(getShootAllCount())));
        map.put("grenadeAllCount", RequestBody.create(null, String.valueOf(getGrenadeAllCount())));
        BigDecimal shootAllTime = getShootAllTime();
        if (shootAllTime != null) {
            map.put("shootAllTime", RequestBody.create(null, shootAllTime.toPlainString()));
        }
        BigDecimal shootScore = getShootScore();
        if (shootScore != null) {
            map.put("shootScore", RequestBody.create(null, shootScore.toPlainString()));
        }
        // maxTime in milliseconds becomes seconds with trailing zeros stripped: 30000 gives "30"
        // and 12500 gives "12.5".
        BigDecimal targetSecond = MyUtil.divBigDecimal(maxTime, 1000.0, 2, BigDecimal.ROUND_DOWN);
        map.put("targetSecond", RequestBody.create(null, targetSecond.stripTrailingZeros().toPlainString()));
        map.put("shootMaxCount", RequestBody.create(null, String.valueOf(maxCount)));
        map.put("targetType", RequestBody.create(null, String.valueOf(targetType)));
        if (!TextUtils.isEmpty(targetTypeName)) {
            map.put("targetTypeName", RequestBody.create(null, targetTypeName));
        }
        if (trainTime != null) {
            map.put("trainTime", RequestBody.create(null, trainTime.toPlainString()));
        }
        // shootData is the JSON of scoreList and targetData the JSON of the snapshot made in end.
        // Both are still present after end because they are cleared only by prepare and end.
        String shootDataStr = new Gson().toJson(scoreList);
        if (!TextUtils.isEmpty(shootDataStr)) {
            map.put("shootData", RequestBody.create(null, shootDataStr));
        }
        String targetDataStr = new Gson().toJson(targetDataList);
        if (!TextUtils.isEmpty(targetDataStr)) {
            map.put("targetData", RequestBody.create(null, targetDataStr));
        }
        return map;
    }

    /**
     * Attaches the view that receives all callbacks. Passing null detaches it, and every
     * null-checked callback is then skipped.
     */
    public void setIPresenter(ICdbPresenter presenter) {
        this.iPresenter = presenter;
    }
}
