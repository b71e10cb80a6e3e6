/*
 * Turns a stream of camera frames into repeated scoring requests for the impl, and keeps a
 * millisecond shot clock that stamps each result. The first frame triggers one correction, starts
 * a correction timer that repeats every 3 s on the newest frame, and sends the first parse. After
 * that, each parse result queues AnalyzeRunnable on a single background thread. It waits for a
 * newer frame, then posts the next parse to the main thread, so only one parse request is issued
 * per new frame. Separately, a 10 ms timer measures elapsed shooting time up to maxTime, and
 * CountDownBean keeps short 120 ms "busy" flags per index.
 */
package com.mirozo.app.artarget.base;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;

import com.mirozo.app.artarget.newTarget.bean.KnnMatResult;
import com.mirozo.cvtarget.utils.ArucoCode;
import com.mirozo.cvtarget.utils.CodeBean;
import com.mirozo.cvtarget.utils.MatUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.opencv.core.Mat;

public class BaseParseImgMoreLaserKnnService implements BaseParseImgMoreLaserKnnImpl.ParseCallBack {
    protected Context context;
    protected BaseParseImgMoreLaserKnnImpl impl;

    private Timer timer;
    private Timer correctTimer;//定时矫正计时器
    protected BigDecimal trainTime;//训练耗时
    protected long trainStartTime;//训练起始时间
    private volatile long maxTime;
    /**
     * Elapsed milliseconds since everyStartTime. The shot timer rewrites it every 10 ms and caps
     * it at maxTime, and onParseCallBack reads it to timestamp results.
     */
    private volatile long timeDistance;//距本次开始计时的时间间隔
    protected int orientation;
    protected MatUtils.YuvByte nowData;//当前图片数据
    protected boolean correctWithType = false;//矫正模式
    protected int prepareWidth = 300;//预拍摄的固定宽度
    private volatile long everyStartTime;//每次开始计时时间戳
    /**
     * Passed unchanged to every impl.parseImg call, so changing it affects only parses issued
     * afterwards.
     */
    protected volatile boolean isAnalyze = false;//是否进行真正的分析

    private boolean isUsePrepareAnalyze = false;//是否进行预览流的处理

    /**
     * Guards the one-time first-frame setup in setParseImg; setStartCorrect(false) re-arms it.
     */
    private boolean isStartCorrect = false;
    /**
     * Hand-off flag between the frame producer and AnalyzeRunnable: setParseImg raises it for each
     * new frame, and AnalyzeRunnable lowers it when it consumes one.
     */
    private volatile boolean isUpdate = false;//更新值 开关

    private ExecutorService analyzeThreadExecutor;
    private AnalyzeRunnable analyzeRunnable;
    private PostUpdateRunnable postUpdateRunnable;

    protected Handler handler;

    public BaseParseImgMoreLaserKnnService() {
        this.analyzeThreadExecutor = Executors.newSingleThreadExecutor();
        this.analyzeRunnable = new AnalyzeRunnable();
        this.postUpdateRunnable = new PostUpdateRunnable();
        this.handler = new Handler(Looper.getMainLooper());
        this.countDownBeanList = new ArrayList<>();
        // impl has no initializer, so this branch always runs; registering this object as the
        // callback is what routes parse and correction results back into onParseCallBack.
        if (impl == null) {
            impl = new BaseParseImgMoreLaserKnnImpl();
            impl.setParseCallBack(this);
        }
    }

    public BaseParseImgMoreLaserKnnService(Context context) {
        this.context = context;
        this.analyzeThreadExecutor = Executors.newSingleThreadExecutor();
        this.analyzeRunnable = new AnalyzeRunnable();
        this.postUpdateRunnable = new PostUpdateRunnable();
        this.handler = new Handler(Looper.getMainLooper());
        this.countDownBeanList = new ArrayList<>();
        if (impl == null) {
            impl = new BaseParseImgMoreLaserKnnImpl();
            impl.setParseCallBack(this);
        }
    }

    public void setMoreLaserTableList(List<String> laserTableList) {
        if (impl != null) {
            impl.setMoreLaserTableList(laserTableList);
        }
    }

    public void setCorrectWithType(boolean correctWithType) {
        this.correctWithType = correctWithType;
    }

    public void setImgSize(int width, int height) {
        if (impl != null) {
            impl.setImgSize(width, height);
        }
    }

    public int getImgWidth() {
        return impl == null ? 0 : impl.getImgWidth();
    }

    public int getImgHeight() {
        return impl == null ? 0 : impl.getImgHeight();
    }

    public void setMaxTime(long maxTime) {
        this.maxTime = maxTime;
    }

    public void setPrepareWidth(int prepareWidth) {
        this.prepareWidth = prepareWidth;
    }

    /**
     * Stores the newest frame for the correction timer and for PostUpdateRunnable. Only the first
     * call after construction, or after setStartCorrect(false), corrects and parses directly;
     * later parses are driven by the result loop.
     */
    public void setParseImg(MatUtils.YuvByte data, int orientation) {
        this.orientation = orientation;
        this.nowData = data;
        if (!isStartCorrect) {
            isStartCorrect = true;//只执行一次
            impl.correctImg(data, orientation, correctWithType);
            // startCorrect creates a timer only when none exists, so re-arming isStartCorrect does
            // not add a second periodic correction.
            startCorrect();
            impl.parseImg(nowData, orientation, isAnalyze);
        }
        // Raised after nowData is assigned, so the volatile write makes the new frame visible to
        // the thread that sees the flag.
        isUpdate = true;
    }

    public Mat getEffectiveMat() {
        return impl == null ? null : impl.getEffectiveMat();
    }

    public CodeBean<ArucoCode> getEffectiveCodeBean() {
        return impl == null ? null : impl.getEffectiveCodeBean();
    }

    public ArucoCode getArucoCode() {
        return impl == null ? null : impl.getArucoCode();
    }

    @Override
    public void onParseCallBack(KnnMatResult matResult) {
        //执行对应的分析结果回调接口 调用分析器分析
        if (analyzeThreadExecutor != null) {
            // The executor has one thread, so queued AnalyzeRunnables run one after another, each
            // waiting for its own fresh frame.
            analyzeThreadExecutor.execute(analyzeRunnable);
        }
        if (matResult.point != null) {
            // Stamps the point with the shot-clock moment rather than the wall-clock result time:
            // start 1000 and distance 250 give 1250; before startShootTime both are 0, so the time
            // is 0.
            matResult.point.time = everyStartTime + timeDistance;
        }
    }

    @Override
    public void onCorrectCallBack(ArucoCode bean) {

    }

    protected void startCorrect() {
        if (correctTimer == null) {
            correctTimer = new Timer();
            correctTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Runs on the Timer thread and reads whatever frame and orientation were
                    // stored last.
                    impl.correctImg(nowData, orientation, correctWithType);
                }
            }, 1000, 3000);
        }
    }

    public void cancelCorrectTime() {
        if (correctTimer != null) {
            correctTimer.cancel();
            correctTimer = null;
        }
    }

    public void setUsePrepareAnalyze(boolean usePrepareAnalyze) {
        isUsePrepareAnalyze = usePrepareAnalyze;
    }

    public void setIdentifyMode(int identifyMode) {
        if (impl != null) {
            impl.setIdentifyMode(identifyMode);
        }
    }

    protected void setAnalyze(boolean analyze) {
        isAnalyze = analyze;
    }

    protected void onTimerCountCallBack(long time) {

    }

    protected void onTimerStopCallBack() {

    }

    private class AnalyzeRunnable implements Runnable {
        @Override
        public void run() {
            // Busy-waits until a new frame arrives; closeService raises isUpdate so a waiting
            // runnable can exit.
            while (!isUpdate) {
            }
            isUpdate = false;//需重置信号
            // Posts the next parse request to the main thread.
            handler.post(postUpdateRunnable);
        }
    }

    private class PostUpdateRunnable implements Runnable {
        @Override
        public void run() {
            if (impl != null && !analyzeThreadExecutor.isShutdown()) {
                // Parses the newest stored frame, which may be later than the frame that released
                // the wait.
                impl.parseImg(nowData, orientation, isAnalyze);
            }
        }
    }

    /**
     * 倒计时bean
     */
    public class CountDownBean {
        private volatile boolean isCounting = false;//是否正在倒计时中
        /**
         * One-shot window: no useful ticks, and onFinish clears the flag about 120 ms after start.
         */
        private CountDownTimer timer = new CountDownTimer(120, 120) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                setCounting(false);
            }
        };

        public void start() {
            setCounting(true);
            if (timer != null) {
                // Cancelling first means a repeated start restarts the full 120 ms window instead
                // of running two timers.
                timer.cancel();
                timer.start();
            }
        }

        public void cancel() {
            if (timer != null) {
                timer.cancel();
            }
            setCounting(false);
        }

        private void setCounting(boolean counting) {
            isCounting = counting;
        }

        public boolean isCounting() {
            return isCounting;
        }
    }

    private List<CountDownBean> countDownBeanList;

    /**
     * Cancels the existing timers before clearing the list so they stop running, then creates
     * count fresh, idle beans; count 0 leaves the list empty.
     */
    protected void initCountDownBeanList(int count) {
        if (countDownBeanList == null) {
            countDownBeanList = new ArrayList<>();
        }
        //重置之前的计时器
        for (CountDownBean bean : countDownBeanList) {
            bean.cancel();
        }
        countDownBeanList.clear();
        //重建计时集合
        for (int i = 0; i < count; i++) {
            CountDownBean countDownBean = new CountDownBean();
            countDownBeanList.add(countDownBean);
        }
    }

    public void startCountDown(int index) {
        // Only the upper bound is checked; an index at or past the size is ignored.
        if (countDownBeanList != null && index < countDownBeanList.size()) {
            countDownBeanList.get(index).start();
        }
    }

    public void startCountDownAll() {
        if (countDownBeanList != null) {
            for (CountDownBean countDownBean : countDownBeanList) {
                countDownBean.start();
            }
        }
    }

    public void cancelCountDown(int index) {
        if (countDownBeanList != null && index < countDownBeanList.size()) {
            countDownBeanList.get(index).cancel();
        }
    }

    public void cancelCountDownAll(int index) {
        if (countDownBeanList != null) {
            for (CountDownBean countDownBean : countDownBeanList) {
                countDownBean.cancel();
            }
        }
    }

    public boolean isCounting(int index) {
        // An index at or past the size reports false rather than throwing.
        return countDownBeanList != null && index < countDownBeanList.size() && countDownBeanList.get(index).isCounting();
    }

    /**
     * 开始射击计时
     */
    protected void startShootTime() {
        // Replaces any running timer; timeDistance and everyStartTime are reset so each start
        // measures from zero.
        cancelShootTime();
        if (timer == null) {
            timer = new Timer();
        }
        timeDistance = 0;
        everyStartTime = System.currentTimeMillis();
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                timeDistance = System.currentTimeMillis() - everyStartTime;
                // Example with maxTime 5000: a tick at 5003 cancels the timer, reports 5000 once,
                // then signals stop.
                if (timeDistance >= maxTime) {
                    //免得数值超标
                    cancelShootTime();
                    timeDistance = maxTime;
                    onTimerCountCallBack(timeDistance);
                    onTimerStopCallBack();
                } else {
                    // Both timer callbacks run on the Timer thread, not the main thread.
                    onTimerCountCallBack(timeDistance);
                }
            }
        }, 10, 10);//每10ms 提供一次
    }

    protected void cancelShootTime() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public void closeService() {
        cancelShootTime();
        cancelCorrectTime();
        if (analyzeThreadExecutor != null) {
            analyzeThreadExecutor.shutdown();
        }
        if (impl != null) {
            impl.setParseCallBack(null);
            impl.closeImpl();
        }
        // Releases an AnalyzeRunnable that is still spinning on isUpdate.
        isUpdate = true;
    }

    public long getEveryStartTime() {
        return everyStartTime;
    }

    public long getMaxTime() {
        return maxTime;
    }

    public long getTimeDistance() {
        return timeDistance;
    }

    public BigDecimal getTrainTime() {
        return trainTime;
    }

    public boolean isAnalyze() {
        return isAnalyze;
    }

    public boolean isUsePrepareAnalyze() {
        return isUsePrepareAnalyze;
    }

    public void setStartCorrect(boolean startCorrect) {
        isStartCorrect = startCorrect;
    }
}
