/*
 * Base presenter for a group of Bluetooth-linked shooting targets: it holds the live target list,
 * the training-mode settings and the shot records, passes outgoing messages to the CdbBleService
 * from getInstance, and derives summary numbers from those lists. The constructor registers this
 * object as a BLE listener keyed by its runtime class name, and clearInstance removes that key and
 * stops the timer, so every instance should end with clearInstance. startShootTime runs a 10 ms
 * timer that updates timeDistance and calls onTimerCountCallBack, which subclasses override along
 * with the empty BLE callbacks. saveLocalData and setDataListByCache convert between live target
 * beans and cache beans stored as JSON.
 */
package com.mirozo.app.cdbTarget.base;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.mirozo.app.cdbTarget.bean.CdbCacheModeBean;
import com.mirozo.app.cdbTarget.bean.CdbCacheTargetBean;
import com.mirozo.app.cdbTarget.bean.CdbDataBean;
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

public class BaseCdbPresenter implements ICdbBleService {

    //网关信息
    protected CdbGateWayBean cdbGateWayBean;

    //训练模式
    protected int targetType = 50001;
    /**
     * Saved with targetType by saveLocalData; the setters do not keep the two in step.
     */
    protected String targetTypeName = "自由射击";
    /**
     * Elapsed milliseconds of the current timed round, written by the timer thread and clamped to
     * maxTime when the limit is hit.
     */
    protected long timeDistance;
    /**
     * Wall-clock milliseconds at which the current round's timer was started.
     */
    protected long everyStartTime;
    /**
     * Start of the whole training span; 0 means unset, and startShootTime sets it only then, while
     * the subclass's end restarts it.
     */
    protected long trainStartTime;
    protected BigDecimal trainTime;//训练所用总时间(秒)
    protected boolean isTrain = false;//判断是否打开训练模式,默认为false
    protected List<CdbTargetDataBean> targetDataList = new ArrayList<>();
    /**
     * Shots in arrival order; getAvgShootSpeed and getFirstGunTime read the time of the first and
     * last entries as milliseconds.
     */
    protected List<CdbTargetScoreBean> scoreList = new ArrayList<>();
    //监听实例
    protected Handler mainHandler;
    protected CdbBleService bleService;
    //手机射击报点声音类型
    protected int phoneShootVoiceType = 2;
    /**
     * These defaults are computed once from the initial targetType; a later setTargetType does not
     * recompute them or maxCount and maxTime.
     */
    protected int maxDefaultCount = CdbDataBean.getDefaultMaxCount(targetType);
    protected long maxDefaultTime = CdbDataBean.getDefaultMaxTime(targetType);
    //目标个数上限
    protected int maxCount = CdbDataBean.getDefaultMaxCount(targetType);
    //目标数据
    protected List<CdbTargetBean> dataList = new ArrayList<>();
    /**
     * Round limit in milliseconds; a value of 0 or less disables the automatic stop in
     * startShootTime.
     */
    protected long maxTime = CdbDataBean.getDefaultMaxTime(targetType);
    protected Gson gson;
    protected IsFirstUseUtil isFirstUseUtil;
    //计时器
    protected Timer timer;

    /**
     * The listener key is the runtime class name, so two live instances of the same subclass
     * register under the same key.
     */
    protected BaseCdbPresenter(Context mContext) {
        this.mainHandler = new Handler(mContext.getMainLooper());
        gson = new Gson();
        isFirstUseUtil = IsFirstUseUtil.getInstance(mContext);//信息存储的sp工具类
        //蓝牙相关服务
        bleService = CdbBleService.getInstance(mContext);
        bleService.addICdbBleService(this.getClass().getName(), this);
    }

    /**
     * Appends to dataList without clearing it, so calling this twice with the same cache yields
     * duplicate addresses.
     */
    public void setDataListByCache(List<CdbCacheTargetBean> cacheDataList) {
        for (CdbCacheTargetBean cacheTargetBean : cacheDataList) {
            CdbTargetBean targetBean = new CdbTargetBean();
            targetBean.address = cacheTargetBean.address;
            targetBean.param = cacheTargetBean.param;
            targetBean.setColor(cacheTargetBean.r, cacheTargetBean.g, cacheTargetBean.b);
            targetBean.brightness = cacheTargetBean.brightness;
            targetBean.receiveMode = cacheTargetBean.receiveMode;
            targetBean.roleStartEnd = cacheTargetBean.roleStartEnd;
            targetBean.role = cacheTargetBean.role;
            dataList.add(targetBean);
        }

    }

    /**
     * Linear scan returning the first match, so with duplicate addresses later entries are never
     * found.
     */
    protected int getPositionByAddress(int address) {
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).address == address) {
                //如果找到了，就返回当前目标所在位置
                return i;
            }
        }
        //找不到时返回-1
        return -1;
    }

    //根据目标地址查单例
    protected CdbTargetBean getDataByAddress(int address) {
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).address == address) {
                //如果找到了，就返回当前目标
                return dataList.get(i);
            }
        }
        //找不到时返回null
        return null;
    }

    //把设备数据保存到本地缓存
    public void saveLocalData() {
        // With an empty target list nothing is written, neither targets nor mode, so the previous
        // cache stays.
        if (dataList != null && dataList.size() > 0) {
            List<CdbCacheTargetBean> cacheTargetBeanList = new ArrayList<>();
            for (CdbTargetBean value : dataList) {
                CdbCacheTargetBean targetBean = new CdbCacheTargetBean();
                targetBean.address = value.address;
                targetBean.param = value.param;
                targetBean.r = value.r;
                targetBean.g = value.g;
                targetBean.b = value.b;
                targetBean.brightness = value.brightness;
                targetBean.receiveMode = value.receiveMode;
                targetBean.roleStartEnd = value.roleStartEnd;
                targetBean.role = value.role;
                cacheTargetBeanList.add(targetBean);
            }
            //把当前的设备数据存入当前的缓存中
            String targetDataJson = gson.toJson(cacheTargetBeanList);
            isFirstUseUtil.putBCTargetList(targetDataJson);
            //训练模式数据也一并保存起来
            CdbCacheModeBean cacheModeBean = new CdbCacheModeBean();
            cacheModeBean.targetType = targetType;
            cacheModeBean.targetTypeName = targetTypeName;
            cacheModeBean.maxTime = maxTime;
            // The target count limit is stored in the cache field targetTimes.
            cacheModeBean.targetTimes = maxCount;
            cacheModeBean.isTrain = isTrain;
            String cacheModeJson = gson.toJson(cacheModeBean);
            isFirstUseUtil.putBCMode(cacheModeJson);
        }
    }

    //保存手机射击报点的类型
    public void saveShootVoice() {
        isFirstUseUtil.putBCShootVoiceType(phoneShootVoiceType);
    }

    //获取当前蓝牙设备
    public BluetoothDevice getBluetoothDevice() {
        return bleService != null ? bleService.getBluetoothDevice() : null;
    }

    //获取蓝牙连接状态
    public boolean isBleConnect() {
        return bleService != null && bleService.isBleConnect();
    }

    //监听接口的实现

    @Override
    public void onGetBleMsg(byte[] msgArr) {
    }

    /**
     * These BLE callbacks are deliberately empty defaults; subclasses override the ones they react
     * to.
     */
    @Override
    public void bleReconnectStart() {

    }

    @Override
    public void bleScanResult(CdbScanResultBean result) {

    }

    @Override
    public void bleConnectResult(BluetoothDevice bluetoothDevice) {

    }

    @Override
    public void bleDisConnect() {

    }

    @Override
    public void bleInitResult(int code) {

    }

    /**
     * All send variants silently drop the message when bleService is null.
     */
    public void sendMsg(byte[] msgArr) {
        if (bleService != null) {
            bleService.sendMsg(msgArr);
        }
    }

    public void sendMsgDelayBefore(byte[] msgArr) {
        if (bleService != null) {
            bleService.sendMsgDelayBefore(msgArr);
        }
    }

    public void sendMsgDelayBefore(byte[] msgArr, int delayMillis) {
        if (bleService != null) {
            bleService.sendMsgDelayBefore(msgArr, delayMillis);
        }
    }

    public void sendMsgDelayAfter(byte[] msgArr) {
        if (bleService != null) {
            bleService.sendMsgDelayAfter(msgArr);
        }
    }

    public void sendMsgDelayAfter(byte[] msgArr, int delayMillis) {
        if (bleService != null) {
            bleService.sendMsgDelayAfter(msgArr, delayMillis);
        }
    }

    /**
     * Disconnects first, then releases the BLE resources.
     */
    public void disConnectBle() {
        if (bleService != null) {
            bleService.disConnectBle();
            bleService.releaseBle();
        }
    }

    //获取网关的版本码
    public int[] getVersionCode() {
        return bleService != null ? bleService.getVersionCode() : null;
    }

    /**
     * Masks the byte to its unsigned value 0..255, e.g. a byte of -1 gives 255; a null argument
     * throws on unboxing.
     */
    protected int getInt(Byte b) {
        return b & 0xFF;
    }

    //获取平均射击时间
    public BigDecimal getAvgShootSpeed() {
        BigDecimal avgShootSpeed = null;
        // Needs at least two shots to have an interval; otherwise the method returns null.
        if (scoreList.size() > 1) {
            long timeSum = scoreList.get(scoreList.size() - 1).time - scoreList.get(0).time;
            // Multiplying by 1000 turns milliseconds into seconds in one division, e.g. times 500,
            // 1700, 3100 give 2600 / 2000 = 1.3 seconds per shot.
            int intervalCount = (scoreList.size() - 1) * 1000;
            avgShootSpeed = MyUtil.divBigDecimal(timeSum, intervalCount, 2, 1);//转化为秒
        }
        return avgShootSpeed;
    }

    //获取第一枪射击时间
    public BigDecimal getFirstGunTime() {
        BigDecimal firstGunTime = null;
        // Returns null when no shot has been recorded.
        if (scoreList.size() > 0) {
            firstGunTime = MyUtil.divBigDecimal(scoreList.get(0).time, 1000.0, 3, 1);//转化为秒
        }
        return firstGunTime;
    }

    //获取射击用时(秒),这里只展示小数后两位
    public BigDecimal getShootAllTime() {
        // Uses the last value written by the timer, so it reflects the current or last finished
        // round.
        return MyUtil.divBigDecimal(timeDistance, 1000.0, 2, 1);//转化为秒
    }

    //获取射击总枪数
    public int getShootAllCount() {
        int shootAllCount = 0;
        // Sums shots over every target, online or not.
        for (CdbTargetBean cdbTargetBean : dataList) {
            shootAllCount += cdbTargetBean.shoot;
        }
        return shootAllCount;
    }

    //获取扔雷总枪数
    public int getGrenadeAllCount() {
        int grenadeAllCount = 0;
        for (CdbTargetBean cdbTargetBean : dataList) {
            grenadeAllCount += cdbTargetBean.grenade;
        }
        return grenadeAllCount;
    }

    //获取射击人质个数
    public int getShootHostageCount() {
        int shootHostageCount = 0;
        for (CdbTargetBean cdbTargetBean : dataList) {
            // Counts targets, not shots: an online target with role 1 hit three times adds 1.
            if (cdbTargetBean.online && cdbTargetBean.role == CdbTargetBean.HOSTAGE_ROLE && cdbTargetBean.shoot > 0) {
                shootHostageCount++;
            }
        }
        return shootHostageCount;
    }

    //获取射击人贼个数
    public int getShootBanditCount() {
        int shootBanditCount = 0;
        for (CdbTargetBean cdbTargetBean : dataList) {
            if (cdbTargetBean.online && cdbTargetBean.role == CdbTargetBean.BANDIT_ROLE && cdbTargetBean.shoot > 0) {
                shootBanditCount++;
            }
        }
        return shootBanditCount;
    }

    //获取存活人贼个数
    public int getLiveBanditCount() {
        int liveBanditCount = 0;
        for (CdbTargetBean cdbTargetBean : dataList) {
            // A role 0 target counts as alive only while online with no shots at all.
            if (cdbTargetBean.online && cdbTargetBean.role == CdbTargetBean.BANDIT_ROLE && cdbTargetBean.shoot == 0) {
                liveBanditCount++;
            }
        }
        return liveBanditCount;
    }

    protected synchronized void startShootTime() {
        // Only the first round of a training span sets trainStartTime, so trainTime covers
        // everything since then.
        if (trainStartTime == 0) {
            trainStartTime = System.currentTimeMillis();
        }
        // A new Timer is needed after cancelShootTime, since a cancelled Timer accepts no new
        // tasks; calling this twice without cancelling puts two tasks on the same Timer.
        if (timer == null) {
            timer = new Timer();
        }
        // Each call restarts the round clock from zero.
        timeDistance = 0;
        everyStartTime = System.currentTimeMillis();
        // The task runs every 10 ms after a 10 ms delay on the Timer's own background thread, so
        // both callbacks run off the main thread.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                timeDistance = System.currentTimeMillis() - everyStartTime;
                // With maxTime 30000, a tick at 30008 ms cancels the timer, reports exactly 30000
                // and then fires the stop callback.
                if (maxTime > 0 && timeDistance >= maxTime) {
                    // Cancelled before the callbacks so no further tick can follow the final
                    // report.
                    cancelShootTime();
                    timeDistance = maxTime;
                    onTimerCountCallBack(timeDistance);
                    onTimerStopCallBack();
                } else {
                    onTimerCountCallBack(timeDistance);
                }
            }
        }, 10, 10);
    }


    //定时停止后的回调
    protected void onTimerStopCallBack() {
        // Seconds since trainStartTime; the span is left running for the subclass's end to close.
        trainTime = MyUtil.divBigDecimal(System.currentTimeMillis() - trainStartTime, 1000.0, 2, 1);//转化为秒;
    }

    //计时回调
    protected void onTimerCountCallBack(long time) {

    }

    protected synchronized void cancelShootTime() {
        if (timer != null) {
            timer.cancel();
            // Cleared so startShootTime builds a fresh Timer next time.
            timer = null;
        }
    }

    public void clearInstance() {
        if (bleService != null) {
            // Undoes the registration made in the constructor; the timer is stopped too so no
            // callbacks follow.
            bleService.removeICdbBleService(this.getClass().getName());
        }
        cancelShootTime();
    }

    public long getMaxDefaultTime() {
        return maxDefaultTime;
    }

    public void setMaxDefaultTime(long maxDefaultTime) {
        this.maxDefaultTime = maxDefaultTime;
    }

    /**
     * Returns the live list, not a copy; callers' changes affect the statistics.
     */
    public List<CdbTargetScoreBean> getScoreList() {
        return scoreList;
    }

    public List<CdbTargetBean> getDataList() {
        return dataList;
    }

    public int getTargetType() {
        return targetType;
    }

    /**
     * Changing the mode does not refresh the default or current count and time limits.
     */
    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public String getTargetTypeName() {
        return targetTypeName;
    }

    public void setTargetTypeName(String targetTypeName) {
        this.targetTypeName = targetTypeName;
    }

    public long getTimeDistance() {
        return timeDistance;
    }

    public long getEveryStartTime() {
        return everyStartTime;
    }

    public BigDecimal getTrainTime() {
        return trainTime;
    }

    public boolean isTrain() {
        return isTrain;
    }

    public void setTrain(boolean train) {
        isTrain = train;
    }

    public List<CdbTargetDataBean> getTargetDataList() {
        return targetDataList;
    }

    public int getMaxDefaultCount() {
        return maxDefaultCount;
    }

    public void setMaxDefaultCount(int maxDefaultCount) {
        this.maxDefaultCount = maxDefaultCount;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public long getMaxTime() {
        return maxTime;
    }

    /**
     * The timer task reads this field on every tick, so a change applies to a running round.
     */
    public void setMaxTime(long maxTime) {
        this.maxTime = maxTime;
    }

    /**
     * cdbGateWayBean is never assigned in this class, so this returns null unless a subclass sets
     * it.
     */
    public CdbGateWayBean getBcGateWayBean() {
        return cdbGateWayBean;
    }

    public int getPhoneShootVoiceType() {
        return phoneShootVoiceType;
    }

    public void setPhoneShootVoiceType(int phoneShootVoiceType) {
        this.phoneShootVoiceType = phoneShootVoiceType;
    }

}
