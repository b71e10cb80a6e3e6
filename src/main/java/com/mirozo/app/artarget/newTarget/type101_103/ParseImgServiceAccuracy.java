/*
 * Runs the accuracy shooting round on top of ParseImgImplAccuracy while keeping only one frame in
 * flight. setParseImg stores the newest camera frame and starts the first parse. Each result comes
 * back to onCallBack on the main thread, which queues UpdateRunnable to wait for a newer frame and
 * then post PostUpdateRunnable to parse it, so frames arriving in between are overwritten.
 * onCallBack also applies the round rules: a point in the prepare strip starts preparation, each
 * point during analysis is recorded and reported, and reaching maxCount or the timer limit ends
 * the round. A 120 ms countdown after each accepted point makes the results in between be ignored.
 */
package com.mirozo.app.artarget.newTarget.type101_103;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;

import com.mirozo.app.artarget.newTarget.bean.MatResult;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.cvtarget.utils.MatUtils;
import com.mirozo.cvtarget.utils.ScorePoint;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.opencv.core.Mat;

/**
 * 逻辑处理类
 */
public class ParseImgServiceAccuracy implements ParseImgImplAccuracy.ParseCallBack {

    /**
     * Set when a round ends, and blocks the prepare trigger until the caller calls
     * setAgainAnalyze(false).
     */
    private volatile boolean isAgainAnalyze = false;

    private int orientation;
    //计时器
    private Timer timer;

    /**
     * Milliseconds since everyStartTime, refreshed by the timer every 10 ms and capped at maxTime
     * on timeout.
     */
    private volatile long timeDistance;
    /**
     * Time limit in milliseconds; if left at 0, the first timer tick ends the round.
     */
    private long maxTime;
    private long everyStartTime;

    //训练总耗时
    private BigDecimal trainTime;
    //训练启动时间
    private long trainStartTime;
    //最大发数
    public int maxCount;

    /**
     * Cleared by prepare; its size is compared with maxCount.
     */
    private List<MatResult> matResultList = new ArrayList<>();
    private int prepareWidth = 300;

    private ScoreCallBack scoreCallBack;

    /**
     * While this is false, results still drive the frame loop but are neither timed nor scored.
     */
    private boolean isHandleMsg = false;
    /**
     * 解析数据实现类
     */
    private ParseImgImplAccuracy impl;
    /**
     * 用于传递不同的标志位
     **/
    private volatile boolean isAnalyze = false;
    private boolean isCounting = false;

    /**
     * Only the first frame starts a parse directly; later frames are pulled in by the callback
     * loop.
     */
    private boolean isStartParse = false;
    /**
     * 缓冲混存的数据
     */
    private MatUtils.YuvByte nowData;
    /**
     * 是否可以请求数据
     */
    private volatile boolean isUpdate = false;

    /**
     * UpdateRunnable busy-waits on this thread, which keeps the wait off the main thread.
     */
    private ExecutorService updateThreadExecutor = Executors.newSingleThreadExecutor();
    /**
     * 请求数据线程
     */
    private UpdateRunnable updateRunnable = new UpdateRunnable();
    /**
     * 处理数据线程
     */
    private PostUpdateRunnable postUpdateRunnable = new PostUpdateRunnable();

    /**
     * 处理向主线程交互的句柄
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Created once and reused; onFinish clears isCounting.
     */
    private CountDownTimer countDownTimer;

    public ParseImgServiceAccuracy() {
        if (impl == null) {
            impl = new ParseImgImplAccuracy();
            impl.setParseCallBack(this);
        }
    }

    /**
     * The delay is in seconds: 3 calibrates 3000 ms later with whatever frame is newest then, and
     * 0 or less calibrates now.
     */
    public void setCompareMat(int second, final ParseImgImplAccuracy.CompareMatCallBack callBack) {
        if (second > 0) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    impl.setCompareMat(nowData, orientation, callBack);
                }
            }, second * 1000);
        } else {
            impl.setCompareMat(nowData, orientation, callBack);
        }
    }


    public Mat getCompareMat() {
        return impl == null ? null : impl.getCompareMat();
    }

    public void setIdentifyMode(int mode) {
        if (impl != null) {
            impl.setIdentifyMode(mode);
        }
    }

    public void setParseImg(MatUtils.YuvByte buff, int orientation) {
        this.orientation = orientation;
        nowData = buff;

        if (!isStartParse) {
            isStartParse = true;
            impl.parseImg(buff, orientation, isAnalyze);
        }
        isUpdate = true;
    }

    /**
     * isUpdate is set so that an UpdateRunnable spinning in its wait loop can return.
     */
    public void closeService() {

        if (impl != null) {
            impl.setParseCallBack(null);
            impl.closeImpl();
        }
        if (updateThreadExecutor != null) {
            updateThreadExecutor.shutdown();
        }

        isUpdate = true;

        cancelShootTime();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        setScoreCallBack(null);
    }

    public void prepare() {

        startCountDown();
        matResultList.clear();
        if (scoreCallBack != null) {
            scoreCallBack.onBtnCallBack();
        }
    }

    @Override
    public void onCallBack(MatResult matResult) {

        // Every result, with or without a point, schedules the next parse, which keeps the loop
        // running.
        updateThreadExecutor.execute(updateRunnable);

        if (isHandleMsg && matResult.point != null) {

            // Replaces the capture time with the shooting clock, so a point that arrives after
            // timeout carries the capped time; a round without the shooting timer uses the
            // current time.
            matResult.point.time = timer != null || !isAnalyze() ? everyStartTime + timeDistance : System.currentTimeMillis();

            if (!isCounting()) {
                if (!isAnalyze()) {
                    // Outside analysis, an x below prepareWidth (300 by default) starts
                    // preparation.
                    if (matResult.point.x < prepareWidth && !isAgainAnalyze) {
                        prepare();
                    }
                } else {
                    startCountDown();
                    MyUtil.DLog("getPointsTest", matResult.point.toString());
                    matResultList.add(matResult);
                    // A maxCount of 0 or less means no shot limit, so only the timer ends the
                    // round.
                    if (maxCount > 0) {
                        if (matResultList.size() == maxCount) {
                            //射击结束
                            setAnalyze(false);
                            setAgainAnalyze(true);
                            cancelShootTime();
                            // Two decimals, rounded down: 15678 ms after trainStartTime gives
                            // 15.67, and the next round is measured from this shot.
                            trainTime = MyUtil.divBigDecimal(matResult.point.time - trainStartTime, 1000.0, 2, BigDecimal.ROUND_DOWN);
                            trainStartTime = matResult.point.time;
                            if (scoreCallBack != null) {
                                scoreCallBack.onScoreCallBack(matResult.point);
                                scoreCallBack.onScoreFinishCallBack();
                            }
                        } else {
                            //正常回调
                            if (scoreCallBack != null) {
                                scoreCallBack.onScoreCallBack(matResult.point);
                            }
                        }
                    } else {
                        //正常回调
                        if (scoreCallBack != null) {
                            scoreCallBack.onScoreCallBack(matResult.point);
                        }
                    }
                }
            }
        }
    }

    public void startCountDownPlay(){
        setAnalyze(true);
        startShootTime();
        if (trainStartTime == 0) {
            trainStartTime = System.currentTimeMillis();
        }
    }

    /**
     * Unlike startCountDownPlay, this starts no shooting timer, so timeDistance and the limit stay
     * idle.
     */
    public void startPlay() {
        setAnalyze(true);

        if (trainStartTime == 0) {
            trainStartTime = System.currentTimeMillis();
        }
    }

    /**
     * Restarting the one 120 ms timer keeps isCounting true until 120 ms after the latest accepted
     * point.
     */
    private void startCountDown() {

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        setCounting(true);
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(120, 120) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    setCounting(false);
                }
            };
        }
        countDownTimer.start();

    }

    public void setMaxSecond(BigDecimal maxSecond) {
        maxTime = maxSecond.multiply(BigDecimal.valueOf(1000)).longValue();
    }



    private void startShootTime() {
        timeDistance = 0;

        // A cancelled java.util.Timer cannot schedule again, so cancelShootTime clears the field
        // and a new Timer is made here.
        if (timer == null) {
            timer = new Timer();
        }

        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {

                // This runs on the Timer's thread, so the listener's timer callbacks and the
                // round-ending state changes arrive off the main thread.
                timeDistance = System.currentTimeMillis() - everyStartTime;

                if (timeDistance >= maxTime) {
                    cancelShootTime();
                    // Capping makes the final report show 0 remaining; for example, with maxTime
                    // 30000 and 30007 ms elapsed it reports 0.
                    timeDistance = maxTime;
                    setAnalyze(false);
                    setAgainAnalyze(true);
                    trainTime = MyUtil.divBigDecimal(System.currentTimeMillis() - trainStartTime, 1000.0, 2, BigDecimal.ROUND_DOWN);
                    trainStartTime = System.currentTimeMillis();
                    if (scoreCallBack != null) {
                        scoreCallBack.onTimerCountCallBack(maxTime - timeDistance);
                    }
                    if (scoreCallBack != null) {
                        scoreCallBack.onTimerStopCallBack();
                    }
                } else {
                    if (scoreCallBack != null) {
                        scoreCallBack.onTimerCountCallBack(maxTime - timeDistance);
                    }
                }
            }
        };

        timer.scheduleAtFixedRate(timerTask, 10, 10);
        everyStartTime = System.currentTimeMillis();
    }

    private void cancelShootTime() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private boolean isCounting() {
        return isCounting;
    }

    /**
     * 分析标志位
     **/
    private void setAnalyze(boolean analyze) {
        isAnalyze = analyze;
    }

    private void setCounting(boolean counting) {
        isCounting = counting;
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

    public boolean isAgainAnalyze() {
        return isAgainAnalyze;
    }

    public boolean isAnalyze() {
        return isAnalyze;
    }


    public boolean isHandleMsg() {
        return isHandleMsg;
    }

    public void setAgainAnalyze(boolean againAnalyze) {
        isAgainAnalyze = againAnalyze;
    }

    public void setHandleMsg(boolean handleMsg) {
        isHandleMsg = handleMsg;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setPrepareWidth(int prepareWidth) {
        this.prepareWidth = prepareWidth;
    }

    public void setScoreCallBack(ScoreCallBack scoreCallBack) {
        this.scoreCallBack = scoreCallBack;
    }

    public interface ScoreCallBack {

        void onBtnCallBack();

        void onScoreCallBack(ScorePoint point);

        void onTimerCountCallBack(long timeDistance);

        void onTimerStopCallBack();

        void onScoreFinishCallBack();

    }

    /**
     * 处理线程内容
     */
    private class PostUpdateRunnable implements Runnable {

        @Override
        public void run() {
            if (impl != null && !updateThreadExecutor.isShutdown()) {
                // Uses the newest stored frame and the analysis flag as they are when this runs.
                impl.parseImg(nowData, orientation, isAnalyze);
            }
        }
    }

    /**
     * 更新数据线程。用于控制进入处理线程
     */
    private class UpdateRunnable implements Runnable {
        @Override
        public void run() {
            while (!isUpdate) ;
            // Reached once setParseImg or closeService has set isUpdate; clearing it means the
            // next wait needs another frame.
            isUpdate = false;
            handler.post(postUpdateRunnable);

        }
    }
}
