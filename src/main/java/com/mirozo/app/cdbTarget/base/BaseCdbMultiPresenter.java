/*
 * Holds the target setup, hit data and scores for a two-sided (left/right) shooting session, sends
 * commands through the shared Bluetooth service and times each side with a 10 ms timer. The
 * constructor registers this object with the service under its runtime class name, so the empty
 * ICdbBleService callbacks and the two timer hooks are meant to be overridden by subclasses. A
 * session starts with startShootTime, which fills the per-side elapsed times that the summary
 * getters read later. saveLocalData stores both target lists and the mode settings as JSON, and
 * setDataListByCache rebuilds a side's list from that cached form. clearInstance must be called to
 * unregister from the service and stop the timer.
 */
package com.mirozo.app.cdbTarget.base;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.mirozo.app.cdbTarget.bean.CdbCacheModeBean;
import com.mirozo.app.cdbTarget.bean.CdbCacheTargetBean;
import com.mirozo.app.cdbTarget.bean.CdbGateWayBean;
import com.mirozo.app.cdbTarget.bean.CdbScanResultBean;
import com.mirozo.app.cdbTarget.bean.CdbTargetBean;
import com.mirozo.app.cdbTarget.bean.CdbTargetDataBean;
import com.mirozo.app.cdbTarget.bean.CdbTargetScoreBean;
import com.mirozo.app.cdbTarget.ble.CdbBleService;
import com.mirozo.app.cdbTarget.ble.ICdbBleService;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.sharepreference.IsFirstUseUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class BaseCdbMultiPresenter implements ICdbBleService {

    protected CdbGateWayBean cdbGateWayBean;
    /**
     * Default type code and name, saved by saveLocalData and readable through the getters.
     */
    protected int targetType = 50001;
    protected String targetTypeName = "自由射击";

    /**
     * Side codes passed as the type argument throughout; any other value makes the side getters
     * return null, 0 or DATA_INVALID.
     */
    public static int DATA_INVALID = 0;
    public static int DATA_LEFT = 1;
    public static int DATA_RIGHT = 2;

    public static int STATE_END = 0;//结束状态
    public static int END_BY_BTN_CLICK = 0;
    public static int END_BY_HAND_GRENADE = 4;
    public static int END_BY_HAND_GRENADE_END_ROLE = 5;

    /**
     * The default limits are only stored and returned here; maxTime and maxCount are the ones
     * saved, and the timer uses maxTime only when it is above zero.
     */
    protected long maxDefaultTime;//单次默认最大训练时长
    protected long maxTime;//单次最大训练时长，单位毫秒
    protected int maxDefaultCount;//单次默认最大训练次数
    protected int maxCount;//单次最大训练次数

    /**
     * Each list exists once per side, and getTargetDataList, getScoreList and getDataList pick the
     * list by side code.
     */
    protected List<CdbTargetDataBean> targetDataLeftList = new ArrayList<>();
    protected List<CdbTargetDataBean> targetDataRightList = new ArrayList<>();
    protected List<CdbTargetScoreBean> scoreLeftList = new ArrayList<>();
    protected List<CdbTargetScoreBean> scoreRightList = new ArrayList<>();
    protected List<CdbTargetBean> dataLeftList = new ArrayList<>();
    protected List<CdbTargetBean> dataRightList = new ArrayList<>();
    protected int phoneShootVoiceType = 2;
    /**
     * Both handlers are bound to the main looper, one through the context and one directly.
     */
    protected Handler mainHandler, handler;
    protected IsFirstUseUtil isFirstUseUtil;
    protected CdbBleService bleService;
    protected Gson gson;
    protected Timer timer;
    /**
     * everyStartTime is reset by every startShootTime call, and timeDistance keeps advancing while
     * at least one side is still running.
     */
    protected long everyStartTime, timeDistance;//点位开始时间，经过时间
    protected long leftTimeDistance, rightTimeDistance;//left,right点位经过时间
    /**
     * Only startShootTime clears these flags; once a flag is true the timer stops moving that
     * side's elapsed time.
     */
    protected boolean leftTimeStop, rightTimeStop;//left,right是否结束计时
    protected boolean isTrain;
    protected BigDecimal trainTime;
    /**
     * Zero means no training start has been recorded yet; the subclass's end sets it again to the
     * end moment.
     */
    protected long trainStartTime;//存训练开始时间

    /**
     * Registration uses getClass().getName(), the same key that clearInstance removes.
     */
    protected BaseCdbMultiPresenter(Context context) {
        mainHandler = new Handler(context.getMainLooper());
        gson = new Gson();
        isFirstUseUtil = IsFirstUseUtil.getInstance(context);
        bleService = CdbBleService.getInstance(context);
        bleService.addICdbBleService(getClass().getName(), this);
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Searches the left list before the right one, so an address that appears on both sides is
     * reported as DATA_LEFT. An address found on neither side gives DATA_INVALID.
     */
    public int getDataTypeByAddress(int addressDec) {
        for (int i = 0; i < dataLeftList.size(); i++) {
            if (dataLeftList.get(i).address == addressDec) {
                return DATA_LEFT;
            }
        }
        for (int i = 0; i < dataRightList.size(); i++) {
            if (dataRightList.get(i).address == addressDec) {
                return DATA_RIGHT;
            }
        }
        return DATA_INVALID;
    }

    /**
     * Clears the side's list before refilling it, and copies only the setup fields (address,
     * param, colour, brightness, receive mode, start/end role). The type must be DATA_LEFT or
     * DATA_RIGHT, because getDataList returns null for any other value.
     */
    public void setDataListByCache(List<CdbCacheTargetBean> data, int type) {
        getDataList(type).clear();
        for (CdbCacheTargetBean bean : data) {
            CdbTargetBean cdbTargetBean = new CdbTargetBean();
            cdbTargetBean.address = bean.address;
            cdbTargetBean.param = bean.param;
            cdbTargetBean.setColor(bean.r, bean.g, bean.b);
            cdbTargetBean.brightness = bean.brightness;
            cdbTargetBean.receiveMode = bean.receiveMode;
            cdbTargetBean.roleStartEnd = bean.roleStartEnd;
            getDataList(type).add(cdbTargetBean);
        }
    }

    /**
     * Returns the index of the first target with this address, or -1 when none matches.
     */
    protected int getPositionByAddress(List<CdbTargetBean> list, int addressDec) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).address == addressDec) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Same search as getPositionByAddress, but returns the target itself or null.
     */
    protected CdbTargetBean getDataByAddress(List<CdbTargetBean> list, int addressDec) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).address == addressDec) {
                return list.get(i);
            }
        }
        return null;
    }

    //保存到本地
    public void saveLocalData() {
        // getCacheTargetList returns null for an empty list, so the target lists are written only
        // when both sides have at least one target. The mode bean below is always written.
        List<CdbCacheTargetBean> listLeft = getCacheTargetList(getDataList(DATA_LEFT));
        List<CdbCacheTargetBean> listRight = getCacheTargetList(getDataList(DATA_RIGHT));
        if (listLeft != null && listRight != null) {
            // Stored as a two-element array, left list first and right list second.
            List<List<CdbCacheTargetBean>> listAll = new ArrayList<>();
            listAll.add(listLeft);
            listAll.add(listRight);
            MyUtil.DLog("fwqerqw", gson.toJson(listAll));
            isFirstUseUtil.putBCMultiTargetList(gson.toJson(listAll));
        }
        CdbCacheModeBean cdbCacheModeBean = new CdbCacheModeBean();
        cdbCacheModeBean.targetType = targetType;
        cdbCacheModeBean.targetTypeName = targetTypeName;
        cdbCacheModeBean.maxTime = maxTime;
        cdbCacheModeBean.targetTimes = maxCount;
        cdbCacheModeBean.isTrain = isTrain;
        MyUtil.DLog("fwqerqw", gson.toJson(cdbCacheModeBean));
        isFirstUseUtil.putBCMultiMode(gson.toJson(cdbCacheModeBean));
    }

    /**
     * Copies only the fields that setDataListByCache reads back, so runtime counts such as shoot
     * and grenade are not cached.
     */
    private List<CdbCacheTargetBean> getCacheTargetList(List<CdbTargetBean> list) {
        if (list != null && list.size() > 0) {
            List<CdbCacheTargetBean> cdbCacheTargetBeansAll = new ArrayList<>();
            for (CdbTargetBean bean : list) {
                CdbCacheTargetBean cdbCacheTargetBean = new CdbCacheTargetBean();
                cdbCacheTargetBean.address = bean.address;
                cdbCacheTargetBean.param = bean.param;
                cdbCacheTargetBean.r = bean.r;
                cdbCacheTargetBean.g = bean.g;
                cdbCacheTargetBean.b = bean.b;
                cdbCacheTargetBean.brightness = bean.brightness;
                cdbCacheTargetBean.receiveMode = bean.receiveMode;
                cdbCacheTargetBean.roleStartEnd = bean.roleStartEnd;
                cdbCacheTargetBeansAll.add(cdbCacheTargetBean);
            }
            return cdbCacheTargetBeansAll;
        }
        return null;
    }

    //保存到本地
    public void saveShootVoice() {
        isFirstUseUtil.putBCShootVoiceType(phoneShootVoiceType);
    }

    public BluetoothDevice getBluetoothDevice() {
        if (bleService != null) {
            return bleService.getBluetoothDevice();
        }
        return null;
    }

    public boolean isBleConnect() {
        if (bleService != null) {
            return bleService.isBleConnect();
        }
        return false;
    }

    public void sendMsg(byte[] msg) {
        if (bleService != null) {
            bleService.sendMsg(msg);
        }
    }

    public void sendMsgDelayBefore(byte[] msg) {
        if (bleService != null) {
            bleService.sendMsgDelayBefore(msg);
        }
    }

    public void sendMsgDelayBefore(byte[] msg, int delayMillisTime) {
        if (bleService != null) {
            bleService.sendMsgDelayBefore(msg, delayMillisTime);
        }
    }

    public void sendMsgDelayAfter(byte[] msg) {
        if (bleService != null) {
            bleService.sendMsgDelayAfter(msg);
        }
    }

    public void sendMsgDelayAfter(byte[] msg, int delayMillisTime) {
        if (bleService != null) {
            bleService.sendMsgDelayAfter(msg, delayMillisTime);
        }
    }

    public void disConnectBle() {
        if (bleService != null) {
            bleService.disConnectBle();
            bleService.releaseBle();
        }
    }

    /**
     * Returns null when there is no service.
     */
    public int[] getVersionCode() {
        if (bleService != null) {
            return bleService.getVersionCode();
        }
        return null;
    }

    /**
     * Masks the sign extension so a byte holding -1 becomes 255, giving a value from 0 to 255.
     */
    protected int getInt(Byte aByte) {
        return aByte & 0xFF;
    }

    //获取枪平均射速
    public BigDecimal getAvgShootSpeed(int type) {
        List<CdbTargetScoreBean> scoreList = null;
        if (type == DATA_LEFT) {
            scoreList = scoreLeftList;
        } else if (type == DATA_RIGHT) {
            scoreList = scoreRightList;
        } else {
            return null;
        }
        if (scoreList.size() > 1) {
            return MyUtil.divBigDecimal(scoreList.get(scoreList.size() - 1).time - scoreList.get(0).time, (scoreList.size() - 1) * 1000, 2, BigDecimal.ROUND_DOWN);
        }
        return null;
    }

    //获取枪首枪时间
    public BigDecimal getFirstGunTime(int type) {
        List<CdbTargetScoreBean> scoreList = null;
        if (type == DATA_LEFT) {
            scoreList = scoreLeftList;
        } else if (type == DATA_RIGHT) {
            scoreList = scoreRightList;
        } else {
            return null;
        }
        if (scoreList.size() > 0) {
            return MyUtil.divBigDecimal(scoreList.get(0).time, 1000.0, 3, BigDecimal.ROUND_DOWN);
        }
        return null;
    }

    //获取枪射击总时间
    public BigDecimal getShootAllTime(int type) {
        long time = 0;
        if (type == DATA_LEFT) {
            time = leftTimeDistance;
        } else if (type == DATA_RIGHT) {
            time = rightTimeDistance;
        } else {
            return null;
        }
        return MyUtil.divBigDecimal(time, 1000.0, 2, BigDecimal.ROUND_DOWN);
    }

    //获取枪射击总数
    public int getShootAllCount(int type) {
        int count = 0;
        for (CdbTargetBean bean : getDataList(type)) {
            count += bean.shoot;
        }
        return count;
    }

    //获取手榴弹投弹总数
    public int getGrenadeAllCount(int type) {
        int count = 0;
        for (CdbTargetBean bean : getDataList(type)) {
            count += bean.grenade;
        }
        return count;
    }

    /**
     * Keeps an existing trainStartTime, so repeated starts within one training measure from the
     * first start. Any running Timer is cancelled and a new one is created, and both sides restart
     * from zero at a shared everyStartTime.
     */
    protected synchronized void startShootTime() {
        if (trainStartTime == 0) {
            trainStartTime = System.currentTimeMillis();
        }
        cancelShootTime();
        timer = new Timer();
        final Timer currentTimer = timer;
        leftTimeDistance = 0;
        rightTimeDistance = 0;
        leftTimeStop = false;
        rightTimeStop = false;
        everyStartTime = System.currentTimeMillis();
        // Runs every 10 ms on the Timer's own thread after a 10 ms delay, so both callbacks are
        // called off the main thread.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                long currentTime = System.currentTimeMillis();
                if (!leftTimeStop) {
                    leftTimeDistance = currentTime - everyStartTime;
                }
                if (!rightTimeStop) {
                    rightTimeDistance = currentTime - everyStartTime;
                }
                if (!leftTimeStop || !rightTimeStop) {
                    timeDistance = currentTime - everyStartTime;
                }
                //到达射击最大时间，自动结束射击
                if (maxTime > 0 && (leftTimeDistance >= maxTime || rightTimeDistance >= maxTime)) {
                    //自动结束射击
                    synchronized (BaseCdbMultiPresenter.this) {
                        if (timer != currentTimer) {
                            return;
                        }
                        cancelShootTime();
                    }
                    if (leftTimeDistance > maxTime) {
                        leftTimeDistance = maxTime;
                    }
                    if (rightTimeDistance > maxTime) {
                        rightTimeDistance = maxTime;
                    }
                    if (timeDistance > maxTime) {
                        timeDistance = maxTime;
                    }
                    onTimerCountCallBack(timeDistance, leftTimeDistance, rightTimeDistance);
                    onTimerStopCallBack();
                } else {
                    onTimerCountCallBack(timeDistance, leftTimeDistance, rightTimeDistance);
                }
            }
        }, 10, 10);
    }

    /**
     * Hook for each tick; it is empty here.
     */
    protected void onTimerCountCallBack(long timeDistance, long leftTime, long rightTime) {

    }

    /**
     * Training length in seconds, cut to 2 decimals, so 65432 ms gives 65.43. The training clock
     * keeps running; the subclass's end closes the round.
     */
    protected void onTimerStopCallBack() {
        trainTime = MyUtil.divBigDecimal(System.currentTimeMillis() - trainStartTime, 1000.0, 2, BigDecimal.ROUND_DOWN);
    }

    /**
     * The field is set to null because a cancelled java.util.Timer cannot schedule again;
     * startShootTime then builds a new one.
     */
    protected synchronized void cancelShootTime() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Unregisters from the service and stops the timer; the service connection itself stays open.
     */
    public void clearInstance() {
        if (bleService != null) {
            bleService.removeICdbBleService(getClass().getName());
        }
        cancelShootTime();
    }

    /**
     * Bluetooth events are ignored here, and subclasses override the ones they need.
     */
    @Override
    public void bleScanResult(CdbScanResultBean cdbScanResultBean) {

    }

    @Override
    public void bleConnectResult(BluetoothDevice bluetoothDevice) {

    }

    @Override
    public void bleInitResult(int result) {

    }

    @Override
    public void bleDisConnect() {

    }

    @Override
    public void bleReconnectStart() {

    }

    @Override
    public void onGetBleMsg(byte[] bytes) {

    }

    public CdbGateWayBean getBcGateWayBean() {
        return cdbGateWayBean;
    }

    public List<CdbTargetBean> getDataLeftList() {
        return dataLeftList;
    }

    /**
     * Returns null for any value other than DATA_LEFT or DATA_RIGHT.
     */
    public List<CdbTargetBean> getDataList(int type) {
        if (type == DATA_LEFT) {
            return dataLeftList;
        } else if (type == DATA_RIGHT) {
            return dataRightList;
        }
        return null;
    }

    public List<CdbTargetBean> getDataRightList() {
        return dataRightList;
    }

    public long getEveryStartTime() {
        return everyStartTime;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public int getMaxDefaultCount() {
        return maxDefaultCount;
    }

    public long getMaxDefaultTime() {
        return maxDefaultTime;
    }

    public long getMaxTime() {
        return maxTime;
    }

    public int getPhoneShootVoiceType() {
        return phoneShootVoiceType;
    }

    public List<CdbTargetScoreBean> getScoreList(int type) {
        if (type == DATA_LEFT) {
            return scoreLeftList;
        } else if (type == DATA_RIGHT) {
            return scoreRightList;
        }
        return null;
    }

    public List<CdbTargetDataBean> getTargetDataList(int type) {
        if (type == DATA_LEFT) {
            return targetDataLeftList;
        } else if (type == DATA_RIGHT) {
            return targetDataRightList;
        }
        return null;
    }

    public int getTargetType() {
        return targetType;
    }

    public String getTargetTypeName() {
        return targetTypeName;
    }

    /**
     * Returns 0 for an unknown side instead of null.
     */
    public long getTimeDistance(int type) {
        if (type == DATA_LEFT) {
            return leftTimeDistance;
        } else if (type == DATA_RIGHT) {
            return rightTimeDistance;
        }
        return 0;
    }

    public BigDecimal getTrainTime() {
        return trainTime;
    }

    public boolean isTrain() {
        return isTrain;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setMaxDefaultCount(int maxDefaultCount) {
        this.maxDefaultCount = maxDefaultCount;
    }

    public void setMaxDefaultTime(long maxDefaultTime) {
        this.maxDefaultTime = maxDefaultTime;
    }

    public void setMaxTime(long maxTime) {
        this.maxTime = maxTime;
    }

    public void setPhoneShootVoiceType(int phoneShootVoiceType) {
        this.phoneShootVoiceType = phoneShootVoiceType;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public void setTargetTypeName(String targetTypeName) {
        this.targetTypeName = targetTypeName;
    }

    /**
     * Saved with the mode settings by saveLocalData.
     */
    public void setTrain(boolean train) {
        isTrain = train;
    }
}
