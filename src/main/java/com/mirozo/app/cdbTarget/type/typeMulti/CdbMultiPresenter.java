/*
 * Runs a two-sided target game over Bluetooth. Incoming frames from the gateway, the targets and
 * the grenade handle all pass through onGetBleMsg. That method keeps the left and right
 * CdbTargetBean lists, their score lists and the shared cdbGateWayBean in sync with the hardware,
 * and answers with commands queued through sendMsgDelayBefore or sendMsgDelayAfter. A round moves
 * through playState from END to PREPARE (prepare), then to START (start), and back to END (end,
 * endByDataType, or the timer stop callback). targetType picks which branch lights targets,
 * decides when a side is finished and scores it. Results reach the view only through the
 * ICdbMultiPresenter given to setIPresenter.
 */
package com.mirozo.app.cdbTarget.type.typeMulti;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.graphics.Color;

import com.mirozo.app.cdbTarget.base.BaseCdbMultiPresenter;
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
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * One shared presenter for the whole process. It is created by getInstance and dropped by
 * clearInstance, so the lists, flags and playState it holds live across screens until that reset.
 */
public class CdbMultiPresenter extends BaseCdbMultiPresenter {

    /**
     * Round phases. prepare only acts from STATE_END, start only from STATE_PREPARE, and handleEnd
     * only acts when playState is not already STATE_END.
     */
    public static int STATE_PREPARE = 1;//准备状态
    public static int STATE_START = 2;//开始状态
    /**
     * Starts at STATE_END, so the first round must go through prepare before start has any effect.
     */
    public  int playState = CdbMultiPresenter.STATE_END;

    /**
     * End reasons passed to end, endByDataType and handleEnd, and forwarded unchanged to
     * onPlayEnd. The two grenade reasons also lengthen the delay before the closing gateway voice
     * to 1500 ms.
     */
    public static int END_BY_TIME_OUT = 1;
    public static int END_BY_SHOOT = 2;
    public static int END_BY_SHOOT_END_ROLE = 3;
    public int endType;

    private static CdbMultiPresenter presenter;

    /**
     * Creates the instance lazily on the first call. Later calls return that same object and
     * ignore the context passed in, until clearInstance sets the static field back to null.
     */
    public static CdbMultiPresenter getInstance(Context context) {
        if (presenter == null) {
            presenter = new CdbMultiPresenter(context);
        }
        return presenter;
    }

    private CdbMultiPresenter(Context context) {
        super(context);
    }

    /**
     * One limiter shared by grenade frames from targets and from the handle. Each onBombSuccess is
     * only fired when enableClick(500) allows it, so a burst of grenade frames does not trigger
     * the success callback repeatedly.
     */
    protected MultiClickLimit bombLimit = new MultiClickLimit();

    @Override
    public void bleConnectResult(BluetoothDevice bluetoothDevice) {
        if (iPresenter != null) {
            iPresenter.bleConnectResult(bluetoothDevice);
        }
    }

    /**
     * 蓝牙断开
     */
    @Override
    public void bleDisConnect() {
        if (iPresenter != null) {
            iPresenter.bleDisConnect();
        }
        if (!bleService.reConnectBle()) {
            if (iPresenter != null) {
                iPresenter.bleReconnectFailure();
            }
        }
    }

    @Override
    public void onGetBleMsg(byte[] bytes) {
        int[] msg = bleService.byte2int(bytes);
        // Frames of five ints or fewer are dropped, which guarantees that msg[4] exists for every
        // branch below. Branches that read further indexes check again or rely on the sender's
        // frame length.
        if (msg == null || msg.length <= 4) {
            return;
        }
        //网关
        if (msg[1] == 1) {
            int address = msg[2];
            int queryType = msg[3];
            // Online report for one target, where msg[4] is its address and msg[5] its state. The
            // bean's online flag is updated before the view is refreshed.
            if (queryType == 1) {
                int targetAddress = msg[4];
                int online = msg[5];
                int dataType = getDataTypeByAddress(targetAddress);
                List<CdbTargetBean> dataList = getDataList(dataType);
                if (dataList == null) {
                    return;
                }
                int index = getPositionByAddress(dataList, targetAddress);
                CdbTargetBean dataBean = null;
                if (index >= 0) {
                    dataBean = dataList.get(index);
                }
                if (dataBean != null) {
                    dataBean.setOnline(online);
                    if (iPresenter != null) {
                        iPresenter.notifyTarget(dataType, index);
                        iPresenter.onRefreshOnline();
                    }
                    // Once a target is back online, its full stored state is pushed to it and its
                    // charge is requested. Without this, a reconnecting target would keep whatever
                    // settings it had before.
                    if (dataBean.online == true) {
                        sendMsgDelayBefore(CdbBleMsg.setTargetAll(targetAddress, dataBean.param, dataBean.brightness,
                                dataBean.r, dataBean.g, dataBean.b, dataBean.receiveMode));
                        sendMsgDelayBefore(CdbBleMsg.getTargetCharge(targetAddress));
                        // Beans are created with receiveMode 255 when the target list is built, so
                        // 255 means the mode was never reported. In that case a receive-mode query
                        // is sent as well.
                        if (dataBean.receiveMode == 255) {
                            sendMsgDelayBefore(CdbBleMsg.getTargetReceiveMode(targetAddress));
                        }
                    }
                }
            } else if (queryType == 6) {
                int charge = msg[4];
                if (cdbGateWayBean != null) {
                    cdbGateWayBean.charge = charge;
                }
                if (iPresenter != null) {
                    iPresenter.onGateWayChargeChange(cdbGateWayBean);
                }
            } else if (queryType == 14) {
                int strategy = msg[4];
                if (strategy == 2) {
                    if (playState == STATE_PREPARE) {

                    } else if (playState == STATE_START) {
                        end(END_BY_BTN_CLICK);
                    } else {
                        prepare();
                    }
                }
            } else if (queryType == 22) {
                int workMode = msg[4];
                if (cdbGateWayBean != null) {
                    cdbGateWayBean.workMode = workMode;
                }
                if (iPresenter != null) {
                    iPresenter.onGateWayChargeChange(cdbGateWayBean);
                }
            } else if (queryType == 27) {
                if (msg.length <= 5) {
                    return;
                }
                int num = msg[4];
                if (num > 0) {
                    // The lists are rebuilt only when the reported count differs from the current
                    // left plus right total. If the count matches, the existing beans and their
                    // colors, settings and online flags are kept even if the addresses differ.
                    if (dataLeftList.size() + dataRightList.size() != num) {
                        dataLeftList.clear();
                        dataRightList.clear();
                        int type;
                        List<CdbTargetBean> dataList = new ArrayList<>();
                        // Reads slots msg[5] through msg[msg.length - 2], so the final int is
                        // never read as a slot. Slot i maps to address i + 2. For example, a
                        // 10-int frame reads msg[5..8], which correspond to addresses 2 to 5.
                        for (int i = 0; i < msg.length - 6; i++) {
                            type = msg[i + 5];
                            if (type == 2) {
                                CdbTargetBean targetBean = new CdbTargetBean();
                                targetBean.addressType = type;
                                // Only slots of type 2 become targets. New beans start with param
                                // 7, brightness 40, roleStartEnd 0 and receiveMode 255, so the
                                // online branch above will query their mode.
                                targetBean.address = i + 2;
                                targetBean.setColor(Color.GREEN);
                                targetBean.param = 7;
                                targetBean.brightness = 40;
                                targetBean.roleStartEnd = CdbTargetBean.NORMAL_ROLE;
                                targetBean.receiveMode = 255;
                                dataList.add(targetBean);

                            }
                        }
                        // Deals the found targets alternately, with even positions going red to
                        // the left list and odd positions going blue to the right list. For
                        // example, addresses 2, 3 and 5 put 2 and 5 on the left and 3 on the
                        // right.
                        for (int i = 0; i < dataList.size(); i++) {
                            CdbTargetBean dataBean = dataList.get(i);
                            if (i % 2 == 0) {
                                dataBean.setColor(Color.RED);
                                dataLeftList.add(dataBean);
                            } else {
                                dataBean.setColor(Color.BLUE);
                                dataRightList.add(dataBean);
                            }
                        }
                        if (iPresenter != null) {
                            iPresenter.notifyTargetList(DATA_LEFT);
                            iPresenter.notifyTargetList(DATA_RIGHT);
                        }
                    }
                }
                // Always asks the gateway which targets are online, whether or not the lists were
                // rebuilt. The answer is handled by the queryType 30 branch through refreshOnline.
                sendMsgDelayBefore(CdbBleMsg.GATEWAY_GET_TARGET_ONLINE);


            } else if (queryType == 30) {
                if (msg.length >= 5) {
                    refreshOnline(Arrays.copyOfRange(msg,4,msg.length-1));

                }else {
                    refreshOnline(null);
                }
            } else if (queryType == 113) {
                if (msg.length <= 5) {
                    return;
                }
                int targetAddress = msg[4];
                int workMode = msg[5];

            } else if (queryType == 116) {
                if (msg.length <= 5) {
                    return;
                }
            } else if (queryType == 252) {
                if (cdbGateWayBean == null) {
                    cdbGateWayBean = new CdbGateWayBean();
                }
                cdbGateWayBean.param = msg[4];
                cdbGateWayBean.brightness = msg[5];
                cdbGateWayBean.setColor(msg[6], msg[7], msg[8]);
                cdbGateWayBean.volume = msg[9];
                cdbGateWayBean.charge = msg[10];
                cdbGateWayBean.workMode = msg[11];
                cdbGateWayBean.shootVoiceType = msg[12];
                // Turns setting 16 on for targetType 51001 and 51005 and off otherwise. It then
                // writes the adjusted param back, so the gateway's setting matches the current
                // game type.
                if (targetType == 51001 || targetType == 51005) {
                    cdbGateWayBean.setParamOnOff(true, 16);
                } else {
                    cdbGateWayBean.setParamOnOff(false, 16);
                }
                sendMsgDelayBefore(CdbBleMsg.setGatewayParam(cdbGateWayBean.param));
                if (iPresenter != null) {
                    iPresenter.onGateWayChargeChange(cdbGateWayBean);
                }

            }
        }
        //子机
        else if (msg[1] == 2) {
            int address = msg[2];
            int queryType = msg[3];
            // Hit report. In START it records a score for the hit, then runs the per-targetType
            // rule that may switch lights or end the hitter's side. In END a hit on a roleStartEnd
            // 1 target prepares a new round. In PREPARE the hit is ignored.
            if (queryType == 1) {
                int dataType = getDataTypeByAddress(address);
                List<CdbTargetBean> dataList = getDataList(dataType);
                List<CdbTargetScoreBean> scoreList = getScoreList(dataType);
                if (dataList == null || scoreList == null) {
                    return;
                }
                int index = getPositionByAddress(dataList, address);
                CdbTargetBean dataBean = null;
                if (index >= 0) {
                    dataBean = dataList.get(index);
                }
                if (dataBean != null) {
                    if (playState == STATE_START) {
                        // A maxCount of 0 means there is no limit. Otherwise, once the side's
                        // score list holds maxCount entries, further hits are dropped before being
                        // counted. For example, with maxCount 10 the tenth hit ends the side and
                        // an eleventh changes nothing.
                        if (maxCount > 0 && scoreList.size() == maxCount) {//已经达到最大子弹数量
                            return;
                        }
                        dataBean.addShoot();
                        CdbTargetScoreBean cdbTargetScoreBean = new CdbTargetScoreBean();
                        // Time is taken from getTimeDistance for the hit target's own side, so
                        // each side's hits are stamped with that side's clock.
                        cdbTargetScoreBean.time = getTimeDistance(dataType);
                        cdbTargetScoreBean.address = address;
                        cdbTargetScoreBean.r = dataBean.r;
                        cdbTargetScoreBean.g = dataBean.g;
                        cdbTargetScoreBean.b = dataBean.b;
                        scoreList.add(cdbTargetScoreBean);
                        if (targetType == 51001) {

                            if (maxCount > 0 && scoreList.size() == maxCount) {//已经达到最大子弹数量
                                endByDataType(dataType, END_BY_SHOOT);
                            }
                        }
                        else if (targetType == 51002) {
                            dataBean.setParamOnOff(false, 15);
                            sendMsgDelayAfter(CdbBleMsg.setTargetParam(dataBean.address, dataBean.param));
                            if (maxCount > 0 && scoreList.size() == maxCount) {//已经达到最大子弹数量
                                endByDataType(dataType, END_BY_SHOOT);
                            } else {
                                handle50002(dataType, dataList, dataBean);
                            }
                        }
                        else if (targetType == 51003) {
                            dataBean.setParamOnOff(false, 15);
                            sendMsgDelayAfter(CdbBleMsg.setTargetParam(dataBean.address, dataBean.param));
                            if (maxCount > 0 && scoreList.size() == maxCount) {//已经达到最大子弹数量
                                endByDataType(dataType, END_BY_SHOOT);
                            } else {
                                handle50003(dataType, dataList, dataBean);
                            }
                        }
                        else if (targetType == 51004) {
                            if (maxCount > 0 && scoreList.size() == maxCount) {//已经达到最大子弹数量
                                endByDataType(dataType, END_BY_SHOOT);
                            }
                        }
                        else if (targetType == 51005) {
                            dataBean.setParamOnOff(false, 31);
                            sendMsgDelayAfter(CdbBleMsg.setTargetParam(dataBean.address, dataBean.param));
                            boolean isAllComplete = true;
                            for (CdbTargetBean bean : dataList) {
                                if (bean.online) {
                                    if (bean.shoot == 0 && bean.grenade == 0) {
                                        isAllComplete = false;
                                        break;
                                    }
                                }
                            }
                            if (isAllComplete) {//所有在线子机都已被击中
                                endByDataType(dataType, END_BY_SHOOT);
                            }
                        }
                        else if (targetType == 51101) {
                            dataBean.setParamOnOff(false, 15);
                            sendMsgDelayAfter(CdbBleMsg.setTargetParam(dataBean.address, dataBean.param));
                            handle51101(dataType, dataList);
                        }
                        // The view is notified after the rule has run, so it sees the count, the
                        // light changes and any end state together.
                        if (iPresenter != null) {
                            iPresenter.onShoot(dataType, index);
                            iPresenter.notifyTarget(dataType, index);
                        }
                    } else if (playState == STATE_END) {
                        // In END, targets whose roleStartEnd is 1 serve as a start trigger.
                        // handleEndTargetList leaves them lit for this purpose.
                        if (dataBean.roleStartEnd == CdbTargetBean.START_ROLE) {
                            prepare();
                        }
                    }
                }
            } else if (queryType == 3) {
                int dataType = getDataTypeByAddress(address);
                List<CdbTargetBean> dataList = getDataList(dataType);
                if (dataList == null) {
                    return;
                }
                int index = getPositionByAddress(dataList, address);
                CdbTargetBean dataBean = null;
                if (index >= 0) {
                    dataBean = dataList.get(index);
                }
                if (dataBean != null) {
                    // Stores the param the target reports, so later setParamOnOff calls work from
                    // the hardware's actual value.
                    dataBean.param = msg[4];
                    if (iPresenter != null) {
                        iPresenter.notifyTarget(dataType, index);
                    }
                }
            } else if (queryType == 4) {
                int dataType = getDataTypeByAddress(address);
                List<CdbTargetBean> dataList = getDataList(dataType);
                if (dataList == null) {
                    return;
                }
                int index = getPositionByAddress(dataList, address);
                CdbTargetBean dataBean = null;
                if (index >= 0) {
                    dataBean = dataList.get(index);
                }
                if (dataBean != null) {
                    if (iPresenter != null) {
                        // Confirmation of an earlier param write. Nothing is stored and only the
                        // view is told.
                        iPresenter.onSetParamSuccess(dataType, index);
                    }
                }
            } else if (queryType == 6) {
                int dataType = getDataTypeByAddress(address);
                List<CdbTargetBean> dataList = getDataList(dataType);
                if (dataList == null) {
                    return;
                }
                int index = getPositionByAddress(dataList, address);
                CdbTargetBean dataBean = null;
                if (index >= 0) {
                    dataBean = dataList.get(index);
                }
                if (dataBean != null) {
                    dataBean.charge = msg[4];
                    if (iPresenter != null) {
                        iPresenter.notifyTarget(dataType, index);
                    }
                }
            } else if (queryType == 8) {
                int dataType = getDataTypeByAddress(address);
                List<CdbTargetBean> dataList = getDataList(dataType);
                if (dataList == null) {
                    return;
                }
                int index = getPositionByAddress(dataList, address);
                CdbTargetBean dataBean = null;
                if (index >= 0) {
                    dataBean = dataList.get(index);
                }
                if (dataBean != null) {
                    // Color arrives as three ints, msg[4], msg[5] and msg[6], in the same order
                    // that setTargetAll sends r, g and b.
                    dataBean.setColor(msg[4], msg[5], msg[6]);
                    if (iPresenter != null) {
                        iPresenter.notifyTarget(dataType, index);
                    }
                }
            } else if (queryType == 9) {
                int dataType = getDataTypeByAddress(address);
                List<CdbTargetBean> dataList = getDataList(dataType);
                if (dataList == null) {
                    return;
                }
                int index = getPositionByAddress(dataList, address);
                CdbTargetBean dataBean = null;
                if (index >= 0) {
                    dataBean = dataList.get(index);
                }
                if (dataBean != null) {
                    if (iPresenter != null) {
                        iPresenter.onSetColorSuccess(dataType, index);
                    }
                }
            } else if (queryType == 12) {
                int dataType = getDataTypeByAddress(address);
                List<CdbTargetBean> dataList = getDataList(dataType);
                if (dataList == null) {
                    return;
                }
                int index = getPositionByAddress(dataList, address);
                CdbTargetBean dataBean = null;
                if (index >= 0) {
                    dataBean = dataList.get(index);
                }
                if (dataBean != null) {
                    dataBean.brightness = msg[4];
                    if (iPresenter != null) {
                        iPresenter.notifyTarget(dataType, index);
                    }
                }
            } else if (queryType == 13) {
                int dataType = getDataTypeByAddress(address);
                List<CdbTargetBean> dataList = getDataList(dataType);
                if (dataList == null) {
                    return;
                }
                int index = getPositionByAddress(dataList, address);
                CdbTargetBean dataBean = null;
                if (index >= 0) {
                    dataBean = dataList.get(index);
                }
                if (dataBean != null) {
                    if (iPresenter != null) {
                        iPresenter.onSetBrightnessSuccess(dataType, index);
                    }
                }
            } else if (queryType == 17) {
                int dataType = getDataTypeByAddress(address);
                List<CdbTargetBean> dataList = getDataList(dataType);
                if (dataList == null) {
                    return;
                }
                int index = getPositionByAddress(dataList, address);
                CdbTargetBean dataBean = null;
                if (index >= 0) {
                    dataBean = dataList.get(index);
                }
                if (dataBean != null) {
                    dataBean.receiveMode = msg[4];
                    if (iPresenter != null) {
                        iPresenter.notifyTarget(dataType, index);
                    }
                }
            } else if (queryType == 18) {
                int dataType = getDataTypeByAddress(address);
                List<CdbTargetBean> dataList = getDataList(dataType);
                if (dataList == null) {
                    return;
                }
                int index = getPositionByAddress(dataList, address);
                CdbTargetBean dataBean = null;
                if (index >= 0) {
                    dataBean = dataList.get(index);
                }
                if (dataBean != null) {
                    if (iPresenter != null) {
                        iPresenter.onSetReceiveModeSuccess(dataType, index);
                    }
                }
            } else if (queryType == 19) {
                int bombType = msg[4];
                if (bombType == 0) {
                    bombType = 3;
                }
                if (bombType == 3) {
                    if (targetType == 51001 || targetType == 51005) {
                        if (bombLimit.enableClick(500)) {
                            if (iPresenter != null) {
                                iPresenter.onBombSuccess(bombType);
                            }
                        }
                    }
                    int dataType = getDataTypeByAddress(address);
                    List<CdbTargetBean> dataList = getDataList(dataType);
                    List<CdbTargetScoreBean> scoreList = getScoreList(dataType);
                    if (dataList == null || scoreList == null) {
                        return;
                    }
                    int index = getPositionByAddress(dataList, address);
                    CdbTargetBean dataBean = null;
                    if (index >= 0) {
                        dataBean = dataList.get(index);
                    }
                    if (dataBean != null) {
                        if (playState == STATE_START) {
                            if (maxCount > 0 && scoreList.size() == maxCount) {//已经达到最大子弹数量
                                return;
                            }
                            // For 51001 a grenade counts as an ordinary hit, with addShoot and
                            // scoreType 0. The time stamp is the shared timeDistance rather than
                            // the side's own getTimeDistance value.
                            if (targetType == 51001) {
                                dataBean.addShoot();
                                CdbTargetScoreBean cdbTargetScoreBean = new CdbTargetScoreBean();
                                cdbTargetScoreBean.time = timeDistance;
                                cdbTargetScoreBean.address = address;
                                cdbTargetScoreBean.scoreType = 0;
                                cdbTargetScoreBean.r = dataBean.r;
                                cdbTargetScoreBean.g = dataBean.g;
                                cdbTargetScoreBean.b = dataBean.b;
                                scoreList.add(cdbTargetScoreBean);
                                if (iPresenter != null) {
                                    iPresenter.onBomb(dataType, index, bombType);
                                    iPresenter.notifyTarget(dataType, index);
                                }
                                if (maxCount > 0 && scoreList.size() == maxCount) {//已经达到最大子弹数量
                                    endByDataType(dataType, END_BY_HAND_GRENADE);
                                }
                            } else if (targetType == 51005) {

                                dataBean.addGrenade();
                                CdbTargetScoreBean cdbTargetScoreBean = new CdbTargetScoreBean();
                                cdbTargetScoreBean.time = timeDistance;
                                cdbTargetScoreBean.address = address;
                                cdbTargetScoreBean.scoreType = 1;
                                cdbTargetScoreBean.r = dataBean.r;
                                cdbTargetScoreBean.g = dataBean.g;
                                cdbTargetScoreBean.b = dataBean.b;
                                scoreList.add(cdbTargetScoreBean);
                                dataBean.setParamOnOff(false, 31);
                                sendMsgDelayAfter(CdbBleMsg.setTargetParam(dataBean.address, dataBean.param));
                                if (iPresenter != null) {
                                    iPresenter.onBomb(dataType, index, bombType);
                                    iPresenter.notifyTarget(dataType, index);
                                }
                                boolean isAllComplete = true;
                                for (CdbTargetBean bean : dataList) {
                                    if (bean.online) {
                                        if (bean.shoot == 0 && bean.grenade == 0) {
                                            isAllComplete = false;
                                            break;
                                        }
                                    }
                                }
                                if (isAllComplete) {//所有在线子机都已被击中
                                    endByDataType(dataType, END_BY_HAND_GRENADE);
                                }
                            }
                        } else if (playState == STATE_END) {
                            if (dataBean.roleStartEnd == CdbTargetBean.START_ROLE) {
                                prepare();
                            }
                        }
                    }
                }
            } else if (queryType == 20) {
                int dataType = getDataTypeByAddress(address);
                List<CdbTargetBean> dataList = getDataList(dataType);
                List<CdbTargetScoreBean> scoreList = getScoreList(dataType);
                if (dataList == null || scoreList == null) {
                    return;
                }
                int index = getPositionByAddress(dataList, address);
                CdbTargetBean dataBean = null;
                if (index >= 0) {
                    dataBean = dataList.get(index);
                }
                if (dataBean != null) {
                    if (playState == STATE_START) {
                        if (maxCount > 0 && scoreList.size() == maxCount) {//已经达到最大子弹数量
                            return;
                        }
                        dataBean.addShoot();
                        CdbTargetScoreBean cdbTargetScoreBean = new CdbTargetScoreBean();
                        cdbTargetScoreBean.time = getTimeDistance(dataType);
                        cdbTargetScoreBean.address = address;
                        cdbTargetScoreBean.r = dataBean.r;
                        cdbTargetScoreBean.g = dataBean.g;
                        cdbTargetScoreBean.b = dataBean.b;
                        scoreList.add(cdbTargetScoreBean);
                        if (targetType == 51001) {

                            if (maxCount > 0 && scoreList.size() == maxCount) {//已经达到最大子弹数量
                                endByDataType(dataType, END_BY_SHOOT);
                            }
                        }
                        else if (targetType == 51002) {
                            dataBean.setParamOnOff(false, 15);
                            sendMsgDelayAfter(CdbBleMsg.setTargetParam(dataBean.address, dataBean.param));
                            if (maxCount > 0 && scoreList.size() == maxCount) {//已经达到最大子弹数量
                                endByDataType(dataType, END_BY_SHOOT);
                            } else {
                                handle50002(dataType, dataList, dataBean);
                            }
                        } else if (targetType == 51003) {
                            dataBean.setParamOnOff(false, 15);
                            sendMsgDelayAfter(CdbBleMsg.setTargetParam(dataBean.address, dataBean.param));
                            if (maxCount > 0 && scoreList.size() == maxCount) {//已经达到最大子弹数量
                                endByDataType(dataType, END_BY_SHOOT);
                            } else {
                                handle50003(dataType, dataList, dataBean);
                            }
                        } else if (targetType == 51004) {
                            if (maxCount > 0 && scoreList.size() == maxCount) {//已经达到最大子弹数量
                                endByDataType(dataType, END_BY_SHOOT);
                            }
                        } else if (targetType == 51005) {
                            dataBean.setParamOnOff(false, 31);
                            sendMsgDelayAfter(CdbBleMsg.setTargetParam(dataBean.address, dataBean.param));
                            boolean isAllComplete = true;
                            for (CdbTargetBean bean : dataList) {
                                if (bean.online) {
                                    if (bean.shoot == 0 && bean.grenade == 0) {
                                        isAllComplete = false;
                                        break;
                                    }
                                }
                            }
                            if (isAllComplete) {//所有在线子机都已被击中
                                endByDataType(dataType, END_BY_SHOOT);
                            }
                        } else if (targetType == 51101) {
                            dataBean.setParamOnOff(false, 15);
                            sendMsgDelayAfter(CdbBleMsg.setTargetParam(dataBean.address, dataBean.param));
                            handle51101(dataType, dataList);
                        }
                        if (iPresenter != null) {
                            iPresenter.onShoot(dataType, index);
                            iPresenter.notifyTarget(dataType, index);
                        }
                    } else if (playState == STATE_END) {
                        if (dataBean.roleStartEnd == CdbTargetBean.START_ROLE) {
                            prepare();
                        }
                    }
                }
            }
        }
        //弹柄
        else if (msg[1] == 3) {
            int address = msg[2];
            int queryType = msg[3];
            int bombType = msg[4];
            if (queryType == 1) {//投弹
                if (bombType == 0) {
                    bombType = 3;
                }
                if (bombType == 3) {
                    if (targetType == 51005) {
                        if (bombLimit.enableClick(500)) {
                            if (iPresenter != null) {
                                iPresenter.onBombSuccess(bombType);
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * 结束红方或蓝方，双方都结束时结束游戏
     *
     * @param dataType
     * @param type
     */
    private void endByDataType(int dataType, int type) {
        if (dataType == DATA_LEFT) {
            leftTimeStop = true;
        } else if (dataType == DATA_RIGHT) {
            rightTimeStop = true;
        }
        if (leftTimeStop && rightTimeStop) {
            handleEnd(type);
        }
        handleEndTargetList(dataType, getDataList(dataType));

    }

    /**
     * 点亮被击中子机之后的下一个可用子机
     *
     * @param dataType
     * @param dataList
     * @param dataBean
     */
    private void handle50002(int dataType, List<CdbTargetBean> dataList, CdbTargetBean dataBean) {
        List<CdbTargetBean> strategyDataList = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            CdbTargetBean targetBean = dataList.get(i);
            if (targetBean.online && targetBean.roleStartEnd != CdbTargetBean.END_ROLE) {
                strategyDataList.add(targetBean);
            }
        }
        if (strategyDataList.size() > 0) {
            int selectAddress = 0;
            // With a single candidate it is switched on here, and then switched on and sent again
            // by the selectAddress path below, because its own address is selected. The resend
            // repeats the same param.
            if (strategyDataList.size() == 1) {
                strategyDataList.get(0).setParamOnOff(true, 15);
                sendMsgDelayAfter(CdbBleMsg.setTargetParam(strategyDataList.get(0).address, strategyDataList.get(0).param));
                selectAddress = strategyDataList.get(0).address;
            } else {
                for (int j = 0; j < strategyDataList.size(); j++) {
                    CdbTargetBean candidate = strategyDataList.get(j);
                    // If the hit target is not among the candidates, for example because its
                    // roleStartEnd is 2, selectAddress stays 0 and nothing is lit.
                    if (candidate.address == dataBean.address) {
                        if (j == strategyDataList.size() - 1) {
                            selectAddress = strategyDataList.get(0).address;
                        } else {
                            selectAddress = strategyDataList.get(j + 1).address;
                        }
                        break;
                    }
                }
            }
            // Addresses start at 2 when the list is built, so 0 safely means no selection was
            // made.
            if (selectAddress > 0) {
                int position = getPositionByAddress(dataList, selectAddress);

                CdbTargetBean selectTarget = null;
                if (position >= 0) {
                    selectTarget = dataList.get(position);
                }
                if (selectTarget != null) {
                    selectTarget.setParamOnOff(true, 15);
                    sendMsgDelayAfter(CdbBleMsg.setTargetParam(selectTarget.address, selectTarget.param));
                }


                if (iPresenter != null) {
                    iPresenter.notifyTarget(dataType, position);
                }
            }
        }
    }

    /**
     * 随机点亮另一个可用子机
     */
    private void handle50003(int dataType, List<CdbTargetBean> dataList, CdbTargetBean dataBean) {
        List<CdbTargetBean> strategyDataList = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            CdbTargetBean targetBean = dataList.get(i);
            if (targetBean.online && targetBean.address != dataBean.address && targetBean.roleStartEnd != CdbTargetBean.END_ROLE) {
                strategyDataList.add(targetBean);
            }
        }
        if (strategyDataList.size() > 0) {
            int selectAddress = 0;
            if (strategyDataList.size() == 1) {
                selectAddress = strategyDataList.get(0).address;
            } else {
                // A new Random on each call gives a uniform index in the range 0 to size - 1.
                Random random = new Random();
                selectAddress = strategyDataList.get(random.nextInt(strategyDataList.size())).address;
            }
            int position = getPositionByAddress(dataList, selectAddress);
            CdbTargetBean selectTarget = null;
            if (position >= 0) {
                selectTarget = dataList.get(position);
            }
            if (selectTarget != null) {
                selectTarget.setParamOnOff(true, 15);
                sendMsgDelayAfter(CdbBleMsg.setTargetParam(selectTarget.address, selectTarget.param));
            }
            if (iPresenter != null) {
                iPresenter.notifyTarget(dataType, position);
            }
        }
    }

    /**
     * 点亮对方一个未开启的在线子机，本方在线子机全部关闭时结束
     */
    private void handle51101(int dataType, List<CdbTargetBean> dataList) {
        boolean isAllComplete = true;
        for (CdbTargetBean bean : dataList) {
            if (bean.online) {
                if (bean.getParamState(3)) {
                    isAllComplete = false;
                }
            }
        }
        // DATA_RIGHT and any other dataType go to the else branch and light a target on the left
        // side.
        if (dataType == DATA_LEFT) {
            List<CdbTargetBean> rightTargetList = getDataList(DATA_RIGHT);
            for (int i = 0; i < rightTargetList.size(); i++) {
                CdbTargetBean bean = rightTargetList.get(i);
                if (bean.online && !bean.getParamState(3)) {
                    bean.setParamOnOff(true, 15);
                    sendMsgDelayAfter(CdbBleMsg.setTargetParam(bean.address, bean.param));
                    if (iPresenter != null) {
                        iPresenter.notifyTarget(DATA_RIGHT, i);
                    }
                    break;
                }
            }
        } else {
            List<CdbTargetBean> leftTargetList = getDataList(DATA_LEFT);
            for (int i = 0; i < leftTargetList.size(); i++) {
                CdbTargetBean bean = leftTargetList.get(i);
                if (bean.online && !bean.getParamState(3)) {
                    bean.setParamOnOff(true, 15);
                    sendMsgDelayAfter(CdbBleMsg.setTargetParam(bean.address, bean.param));
                    if (iPresenter != null) {
                        iPresenter.notifyTarget(DATA_LEFT, i);
                    }
                    break;
                }
            }
        }
        // This ends the whole round through end, not endByDataType, so both sides get their end
        // lighting and the clock stops for both.
        if (isAllComplete) {//本方在线子机已全部关闭
            end(END_BY_SHOOT);
        }
    }
/**
 * Asks the gateway for its parameters and its target list. The target-list branch above then
 * requests the online list, so one call re-syncs gateway, lists and online flags.
 */
public void refreshData(){
    sendMsgDelayBefore(CdbBleMsg.GATEWAY_GET_PARAM);
    sendMsgDelayBefore(CdbBleMsg.GATEWAY_GET_TARGET_LIST);
}
    /**
     * 刷新上线子机
     *
     * @param addressList
     */
    private void refreshOnline( int[] addressList) {
        if (addressList != null) {
            for (int i = 0; i < addressList.length; i++) {
                int dataType = getDataTypeByAddress(addressList[i]);
                List<CdbTargetBean> dataList = getDataList(dataType);
                if (dataList == null) {
                    continue;
                }
                int index = getPositionByAddress(dataList, addressList[i]);
                CdbTargetBean dataBean = null;
                if (index >= 0) {
                    dataBean = dataList.get(index);
                }
                if (dataBean == null) {
                   continue;
                }
                // setOnline(1) is the same call the single-target online report uses, so both
                // paths produce the same bean state.
                dataBean.setOnline(1);
                if (iPresenter != null) {
                    iPresenter.notifyTarget(dataType, index);
                }
                sendMsgDelayBefore(CdbBleMsg.setTargetAll(dataBean.address, dataBean.param, dataBean.brightness,
                        dataBean.r, dataBean.g, dataBean.b, dataBean.receiveMode));
            }
            // Queries charge for every target in both lists, including targets not in addressList.
            // Targets whose receiveMode is still 255 also get a receive-mode query.
            for (CdbTargetBean dataBean:  dataLeftList) {
                sendMsgDelayBefore(CdbBleMsg.getTargetCharge(dataBean.address));
                if (dataBean.receiveMode == 255) {
                    sendMsgDelayBefore(CdbBleMsg.getTargetReceiveMode(dataBean.address));
                }
            }
            for (CdbTargetBean dataBean:  dataRightList) {
                sendMsgDelayBefore(CdbBleMsg.getTargetCharge(dataBean.address));
                if (dataBean.receiveMode == 255) {
                    sendMsgDelayBefore(CdbBleMsg.getTargetReceiveMode(dataBean.address));
                }
            }
        }
        // The view is told to refresh even when addressList is null.
        if (iPresenter != null) {
            iPresenter.onRefreshOnline();
        }
    }
    /**
     * 准备事件
     */
    public void prepare() {
        if (playState == STATE_END) {
            boolean isHaveOnlineLeft = false;
            for (CdbTargetBean bean : presenter.getDataLeftList()) {
                if (bean.online) {
                    isHaveOnlineLeft = true;
                }
            }
            boolean isHaveOnlineRight = false;
            for (CdbTargetBean bean : presenter.getDataRightList()) {
                if (bean.online) {
                    isHaveOnlineRight = true;
                }
            }
            if (!isHaveOnlineLeft) {
                if (iPresenter != null) {
                    iPresenter.showToast("红方无可用靶机");
                }
                return;
            }

            if (!isHaveOnlineRight) {
                if (iPresenter != null) {
                    iPresenter.showToast("蓝方无可用靶机");
                }
                return;
            }
            playState = STATE_PREPARE;
            scoreLeftList.clear();
            scoreRightList.clear();
            sendMsgDelayAfter(CdbBleMsg.playGatewayVoice(137));
            sendMsgDelayAfter(CdbBleMsg.SET_ALL_TARGET_SHOOT_ZERO);
            // Types 51001 and 51005 use setting 31 for the all-target switch-off and every other
            // type uses 15. handlePrepare, handleStart and the hit rules use the same split.
            if (targetType == 51001 || targetType == 51005) {
                sendMsgDelayAfter(CdbBleMsg.setALLTargetParam(false, 31));
            } else {
                sendMsgDelayAfter(CdbBleMsg.setALLTargetParam(false, 15));
            }
            // Only 51004 gets an all-target flash command during preparation.
            if (targetType == 51004) {
                sendMsgDelayAfter(CdbBleMsg.setALLTargetFlash(3, 50, 900));
            }
            handlePrepare(DATA_LEFT, getDataList(DATA_LEFT));
            handlePrepare(DATA_RIGHT, getDataList(DATA_RIGHT));
            if (iPresenter != null) {
                iPresenter.onPlayPrepare();
            }
        }
    }

    /**
     * Resets each bean's shot and grenade counts. Targets with roleStartEnd 2 are switched on and
     * sent individually. The rest are only switched off locally, since the broadcast in prepare
     * already switched them off on the hardware.
     */
    private void handlePrepare(int dataType, List<CdbTargetBean> dataList) {
        for (int i = 0; i < dataList.size(); i++) {
            CdbTargetBean dataBean = dataList.get(i);
            dataBean.clearShoot();
            dataBean.clearGrenade();
            if (dataBean.roleStartEnd == CdbTargetBean.END_ROLE) {
                if (targetType == 51001 || targetType == 51005) {
                    dataBean.setParamOnOff(true, 31);
                } else {
                    dataBean.setParamOnOff(true, 15);
                }
                sendMsgDelayAfter(CdbBleMsg.setTargetParam(dataBean.address, dataBean.param));
            } else {
                if (targetType == 51001 || targetType == 51005) {
                    dataBean.setParamOnOff(false, 31);
                } else {
                    dataBean.setParamOnOff(false, 15);
                }
            }
        }
        if (iPresenter != null) {
            iPresenter.notifyTargetList(dataType);
        }
    }

    /**
     * Only acts from PREPARE. The view's onPlayStart runs before startShootTime, so the timer
     * starts after the first targets have been lit.
     */
    public void start() {
        if (playState == STATE_PREPARE) {
            playState = STATE_START;
            sendMsgDelayAfter(CdbBleMsg.playGatewayVoice(127));
            handleStart(DATA_LEFT, getDataList(DATA_LEFT));
            handleStart(DATA_RIGHT, getDataList(DATA_RIGHT));
            if (iPresenter != null) {
                iPresenter.onPlayStart();
            }
            startShootTime();
        }
    }

    /**
     * Lights the side's targets for the chosen type. The broadcast types (51001, 51004, 51005 and
     * 51101) send setALLTargetParam inside this method, and because start calls it once per side,
     * that broadcast goes out twice.
     */
    private void handleStart(int dataType, List<CdbTargetBean> dataList) {
        if (targetType == 51001) {
            sendMsgDelayAfter(CdbBleMsg.setALLTargetParam(true, 31));
            for (int i = 0; i < dataList.size(); i++) {
                CdbTargetBean dataBean = dataList.get(i);
                dataBean.setParamOnOff(true, 31);
            }
            if (iPresenter != null) {
                iPresenter.notifyTargetList(dataType);
            }
        }
        //点亮第一个可用子机
        else if (targetType == 51002) {
            // Lights only the first online target whose roleStartEnd is not 2. handle50002 then
            // moves the light along the list after each hit.
            for (int i = 0; i < dataList.size(); i++) {
                CdbTargetBean dataBean = dataList.get(i);
                if (dataBean.online && dataBean.roleStartEnd != CdbTargetBean.END_ROLE) {
                    dataBean.setParamOnOff(true, 15);
                    sendMsgDelayAfter(CdbBleMsg.setTargetParam(dataBean.address, dataBean.param));
                    if (iPresenter != null) {
                        iPresenter.notifyTarget(dataType, i);
                    }
                    break;
                }
            }
        }
        //随机点亮一个可用子机
        else if (targetType == 51003) {
            // Lights one random candidate from the same set handle50003 uses, except that no
            // target is excluded at start.
            List<CdbTargetBean> strategyDataList = new ArrayList<>();
            for (int i = 0; i < dataList.size(); i++) {
                CdbTargetBean targetBean = dataList.get(i);
                if (targetBean.online && targetBean.roleStartEnd != CdbTargetBean.END_ROLE) {
                    strategyDataList.add(targetBean);
                }
            }
            if (strategyDataList.size() > 0) {
                int selectAddress = 0;
                if (strategyDataList.size() == 1) {
                    selectAddress = strategyDataList.get(0).address;
                } else {
                    Random random = new Random();
                    selectAddress = strategyDataList.get(random.nextInt(strategyDataList.size())).address;
                }
                int position = getPositionByAddress(dataList, selectAddress);
                CdbTargetBean selectTarget = null;
                if (position >= 0) {
                    selectTarget = dataList.get(position);
                }
                if (selectTarget != null) {
                    selectTarget.setParamOnOff(true, 15);
                    sendMsgDelayAfter(CdbBleMsg.setTargetParam(selectTarget.address, selectTarget.param));
                }
                if (iPresenter != null) {
                    iPresenter.notifyTarget(dataType, position);
                }
            }
        }
        else if (targetType == 51004) {
            // 51004 switches setting 8 on for all targets at once, and each hit only counts toward
            // maxCount.
            sendMsgDelayAfter(CdbBleMsg.setALLTargetParam(true, 8));
            for (int i = 0; i < dataList.size(); i++) {
                CdbTargetBean dataBean = dataList.get(i);
                dataBean.setParamOnOff(true, 8);
            }
            if (iPresenter != null) {
                iPresenter.notifyTargetList(dataType);
            }
        } else if (targetType == 51005) {
            sendMsgDelayAfter(CdbBleMsg.setALLTargetParam(true, 31));
            for (int i = 0; i < dataList.size(); i++) {
                CdbTargetBean dataBean = dataList.get(i);
                dataBean.setParamOnOff(true, 31);
            }
            if (iPresenter != null) {
                iPresenter.notifyTargetList(dataType);
            }
        } else if (targetType == 51101) {
            sendMsgDelayAfter(CdbBleMsg.setALLTargetParam(true, 15));
            for (int i = 0; i < dataList.size(); i++) {
                CdbTargetBean dataBean = dataList.get(i);
                dataBean.setParamOnOff(true, 15);
            }
            if (iPresenter != null) {
                iPresenter.notifyTargetList(dataType);
            }
        }
    }

    /**
     * Applies end lighting only to sides not already stopped by endByDataType, so a finished side
     * is not lit twice. It then runs handleEnd, which does nothing if the round has already ended.
     */
    public void end(int type) {
        if (!leftTimeStop) {
            handleEndTargetList(DATA_LEFT, getDataList(DATA_LEFT));
        }
        if (!rightTimeStop) {
            handleEndTargetList(DATA_RIGHT, getDataList(DATA_RIGHT));
        }
        handleEnd(type);
    }

    /**
     * The playState check makes repeated calls harmless. The end voice is posted after 100 ms, or
     * after 1500 ms for grenade endings. The timer is cancelled and the end-of-round snapshots are
     * built before the view hears onPlayEnd.
     */
    private void handleEnd(int type) {
        if (playState != STATE_END) {
            playState = STATE_END;
            long delay = 100;
            if (type == END_BY_HAND_GRENADE || type == END_BY_HAND_GRENADE_END_ROLE) {
                delay = 1500;
            }
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    sendMsgDelayAfter(CdbBleMsg.playGatewayVoice(127));
                }
            }, delay);
            cancelShootTime();
            // Elapsed round time in seconds, rounded down to two decimals. For example, 12345 ms
            // since trainStartTime gives 12.34. trainStartTime is then reset to the current time.
            trainTime = MyUtil.divBigDecimal((System.currentTimeMillis() - trainStartTime), 1000.0, 2, BigDecimal.ROUND_DOWN);
            trainStartTime = System.currentTimeMillis();
            handleTargetDataList(DATA_LEFT);
            handleTargetDataList(DATA_RIGHT);
            if (iPresenter != null) {
                iPresenter.onPlayEnd(type);
            }
        }
    }

    /**
     * Rebuilds the side's result list from targets that are online or were shot at least once. An
     * offline target with only grenades and no shots is left out.
     */
    private void handleTargetDataList(int dataType) {
        List<CdbTargetDataBean> targetDataList = getTargetDataList(dataType);
        targetDataList.clear();
        List<CdbTargetBean> dataList = getDataList(dataType);
        targetDataList.clear();
        for (int i = 0; i < dataList.size(); i++) {
            CdbTargetBean targetBean = dataList.get(i);
            if (targetBean.online || targetBean.shoot > 0) {
                CdbTargetDataBean targetDataBean = new CdbTargetDataBean();
                targetDataBean.address = targetBean.address;
                targetDataBean.roleStartEnd = targetBean.roleStartEnd;
                targetDataBean.shoot = targetBean.shoot;
                targetDataBean.grenade = targetBean.grenade;
                targetDataList.add(targetDataBean);
            }
        }
    }

    /**
     * 结束子机列表
     *
     * @param dataType
     * @param dataList
     */
    private void handleEndTargetList(int dataType, List<CdbTargetBean> dataList) {
        if (targetType == 51001) {
            for (int i = 0; i < dataList.size(); i++) {
                CdbTargetBean targetBean = dataList.get(i);
                if (targetBean.roleStartEnd == CdbTargetBean.START_ROLE) {
                    targetBean.setParamOnOff(true, 31);
                } else {
                    targetBean.setParamOnOff(false, 24);
                }
                sendMsgDelayAfter(CdbBleMsg.setTargetParam(targetBean.address, targetBean.param));
                sendMsgDelayAfter(CdbBleMsg.setTargetFlashMsg(targetBean.address, 3, 50, 900));
            }
        } else if (targetType == 51004) {
            for (int i = 0; i < dataList.size(); i++) {
                CdbTargetBean targetBean = dataList.get(i);
                if (targetBean.roleStartEnd == CdbTargetBean.START_ROLE) {
                    targetBean.setParamOnOff(true, 15);
                    sendMsgDelayAfter(CdbBleMsg.setTargetParam(targetBean.address, targetBean.param));
                } else {
                    targetBean.setParamOnOff(false, 8);
                    // For 51004 the end state depends on whether the target was hit: setting 7 is
                    // on for hit targets and off for the rest, after setting 8 is cleared on all
                    // of them.
                    if (targetBean.shoot > 0) {
                        targetBean.setParamOnOff(true, 7);
                        sendMsgDelayAfter(CdbBleMsg.setTargetParam(targetBean.address, targetBean.param));
                    } else {
                        targetBean.setParamOnOff(false, 7);
                        sendMsgDelayAfter(CdbBleMsg.setTargetParam(targetBean.address, targetBean.param));
                    }
                }
            }
        } else if (targetType == 51002 || targetType == 51003) {
            for (int i = 0; i < dataList.size(); i++) {
                CdbTargetBean targetBean = dataList.get(i);
                if (targetBean.roleStartEnd == CdbTargetBean.START_ROLE) {
                    targetBean.setParamOnOff(true, 15);
                } else {
                    targetBean.setParamOnOff(false, 8);
                    targetBean.setParamOnOff(true, 7);
                }
                sendMsgDelayAfter(CdbBleMsg.setTargetParam(targetBean.address, targetBean.param));
                sendMsgDelayAfter(CdbBleMsg.setTargetFlashMsg(targetBean.address, 3, 50, 900));
            }
        } else if (targetType == 51005) {
            for (int i = 0; i < dataList.size(); i++) {
                CdbTargetBean targetBean = dataList.get(i);
                if (targetBean.roleStartEnd == CdbTargetBean.START_ROLE) {
                    targetBean.setParamOnOff(true, 31);
                } else {
                    targetBean.setParamOnOff(false, 24);
                }
                sendMsgDelayAfter(CdbBleMsg.setTargetParam(targetBean.address, targetBean.param));
            }
        } else if (targetType == 51101) {
            for (int i = 0; i < dataList.size(); i++) {
                CdbTargetBean targetBean = dataList.get(i);
                if (targetBean.roleStartEnd == CdbTargetBean.START_ROLE) {
                    targetBean.setParamOnOff(true, 15);
                } else {
                    targetBean.setParamOnOff(false, 8);
                }
                sendMsgDelayAfter(CdbBleMsg.setTargetParam(targetBean.address, targetBean.param));
                if (iPresenter != null) {
                    iPresenter.notifyTarget(dataType, i);
                }
            }
        }
        // 51005 skips the final list refresh.
        if (iPresenter != null) {
            if (targetType != 51005) {
                iPresenter.notifyTargetList(dataType);
            }
        }
    }


    /**
     * Filled on first use by getOrderColor with eight colors in a fixed cycle.
     */
    private List<Integer> colorOrderList = new ArrayList<>();

    /**
     * 获取顺序颜色
     *
     * @param color
     * @return
     */
    private int getOrderColor(int color) {
        if (colorOrderList == null) {
            colorOrderList = new ArrayList<>();
        }
        if (colorOrderList.size() == 0) {
            int purpleColor = Color.argb(255, 128, 0, 128);//紫
            int cyanColor = Color.argb(255, 0, 255, 255);//青色
            int orangeColor = Color.argb(255, 255, 127, 0);//橙
            int whiteColor = Color.argb(255, 255, 255, 255);//白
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
     * 获取得分
     *
     * @param dataType
     * @return
     */
    public BigDecimal getShootScore(int dataType) {
        BigDecimal score = BigDecimal.valueOf(0);
        // This local trainTime holds the side's elapsed milliseconds and hides the field of the
        // same name.
        long trainTime;
        List<CdbTargetScoreBean> dataList;
        if (dataType == DATA_LEFT) {
            trainTime = leftTimeDistance;
            dataList = scoreLeftList;
        } else if (dataType == DATA_RIGHT) {
            trainTime = rightTimeDistance;
            dataList = scoreRightList;
        } else {
            return null;
        }
        // For 51001 and 51004, 4000 ms or less scores 100 and 8000 ms or more scores 0. In
        // between, 100 × (t − 4000) / (maxTime − 4000), truncated to two decimals, is subtracted
        // from 100. For example, with maxTime 8000 and t = 6000 the score is 100 − 50 = 50.
        if (targetType == 51001 || targetType == 51004) {
            if (dataList.size() < getMaxCount()) {
                score = BigDecimal.valueOf(0);
            } else {
                if (trainTime <= 4 * 1000) {
                    score = BigDecimal.valueOf(100);
                } else if (trainTime >= 2 * 4 * 1000) {
                    score = BigDecimal.ZERO;
                } else {
                    score = BigDecimal.valueOf(100);
                    BigDecimal time = BigDecimal.valueOf(100).multiply(BigDecimal.valueOf(trainTime - 4 * 1000)).divide(BigDecimal.valueOf(maxTime - 4 * 1000), 2, BigDecimal.ROUND_DOWN);
                    score = score.subtract(time);
                }
            }
        } else if (targetType == 51002) {
            if (dataList.size() < getMaxCount()) {
                score = BigDecimal.valueOf(0);
            } else {
                if (trainTime <= 5 * 1000) {
                    score = BigDecimal.valueOf(100);
                } else if (trainTime >= 10 * 1000) {
                    score = BigDecimal.ZERO;
                } else {
                    score = BigDecimal.valueOf(100);
                    BigDecimal time = BigDecimal.valueOf(100).multiply(BigDecimal.valueOf(trainTime - 5 * 1000)).divide(
                            BigDecimal.valueOf(maxTime - 5 * 1000), 2, BigDecimal.ROUND_DOWN);
                    score = score.subtract(time);
                }
            }
        } else if (targetType == 51003) {
            if (dataList.size() < getMaxCount()) {
                score = BigDecimal.valueOf(0);
            } else {
                if (trainTime <= 7 * 1000) {
                    score = BigDecimal.valueOf(100);
                } else if (trainTime >= 15 * 1000) {
                    score = BigDecimal.ZERO;
                } else {
                    score = BigDecimal.valueOf(100);
                    BigDecimal time = BigDecimal.valueOf(100).multiply(BigDecimal.valueOf(trainTime - 7 * 1000)).divide(
                            BigDecimal.valueOf(maxTime - 7 * 1000), 2, BigDecimal.ROUND_DOWN);
                    score = score.subtract(time);
                }
            }
        }
        return score;
    }

    /**
     * Null until setIPresenter is called. The callbacks in this class check for null before
     * calling it.
     */
    private ICdbMultiPresenter iPresenter;

    @Override
    protected void onTimerCountCallBack(long timeDistance, long leftTimeDistance, long rightTimeDistance) {
        super.onTimerCountCallBack(timeDistance, leftTimeDistance, rightTimeDistance);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (iPresenter != null) {
                    iPresenter.onTimerCountCallBack(timeDistance, leftTimeDistance, rightTimeDistance);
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


    /**
     * Passing null detaches the view. The guarded callbacks then become no-ops.
     */
    public void setIPresenter(ICdbMultiPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }
}
