/*
 * Runs a timed shooting round on top of `ParseImgImplMulti`. Each parse result schedules
 * `AnalyzeRunnable`, which waits for a new camera frame and then posts the next parse. This forms
 * a loop in which only one frame is in flight at a time. Results pass through three gates:
 * `isHandleMsg`, the 120 ms `isCounting` cooldown after each hit, and `isAnalyze`. When not
 * analysing, a hit left of `prepareWidth` calls `prepare`; when analysing, hits are recorded until
 * `maxCount`. A `Timer` measures each shot window in 10 ms steps and ends the round at `maxTime`.
 */
package com.mirozo.app.artarget.newTarget.type4_5;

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

public class ParseImgServiceMulti implements ParseImgImplMulti.ParseCallBack {
    /**
     * Round duration in seconds, computed by `MyUtil.divBigDecimal` from elapsed milliseconds with
     * divisor 1000, scale 2 and `ROUND_DOWN`.
     */
    private BigDecimal trainTime;//训练耗时
    /**
     * Written by the `Timer` thread and read on the main thread when a hit is stamped.
     */
    private volatile long timeDistance;//射击时间
    private long everyStartTime;//每发子弹射击记时开始时间

    private CountDownTimer countDownTimer;
    private Timer timer;
    private long maxTime;//单发子弹射击最大用时(ms)
    private long trainStartTime;//训练开始时间
    private volatile boolean isAgainAnalyze = false;//需要开始再次分析
    /**
     * Horizontal threshold compared with `point.x` from the rotated frame; a hit below it counts
     * as the ready signal.
     */
    private int prepareWidth = 300;//准备时的x坐标


    public interface ScoreCallBack {
        void onTimerCountCallBack(long timeDistance);//定时回调

        void onTimerStopCallBack();//计时结束回调

        void onBtnCallBack();//准备回调

        void onScoreCallBack(ScorePoint result, int scoreCount);//成绩回调

        void onScoreFinishCallBack();//射击完成回调
    }

    private ScoreCallBack scoreCallBack;


    /**
     * The delay is in seconds, so 3 waits 3000 ms. The delayed call uses whatever frame `nowData`
     * holds when it fires, not the frame current at the call. With no frame yet, `impl` reports 0
     * and null.
     */
    public void setCompareMat(final int second, final int type, final ParseImgImplMulti.CompareMatCallBack callBack) {
        if (second > 0) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    impl.setCompareMat(type, nowData, orientation, callBack);
                }
            }, second * 1000);
        } else {
            impl.setCompareMat(type, nowData, orientation, callBack);
        }
    }

    public Mat getCompareMat() {
        if (impl == null) {
            return null;
        }
        return impl.getCompareMat();
    }

    public int getCount() {
        if (impl == null) {
            return 0;
        }
        return impl.getCount();
    }


    /**
     * Zero means an analysed hit only stops analysis and nothing is recorded.
     */
    public int maxCount;//最大射击数

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    private List<MatResult> matResultList = new ArrayList<>();
    private ParseImgImplMulti impl;
    /**
     * While false every result is ignored, but the frame loop still continues because `onCallBack`
     * schedules it first.
     */
    private boolean isHandleMsg = false;
    private volatile boolean isAnalyze = false;//是否解析图像
    private volatile boolean isCounting = false;//是否允许连发
    private boolean isStartParse = false;//是否开始解析图像
    /**
     * Raised by each new frame and consumed by the busy wait in `AnalyzeRunnable`.
     */
    private volatile boolean isUpdate = false;//是否更新图像
    private MatUtils.YuvByte nowData;
    private int orientation;

    /**
     * Single thread, so only one `AnalyzeRunnable` spins at a time and later submissions queue
     * behind it.
     */
    private ExecutorService analyzeThreadExecutor = Executors.newSingleThreadExecutor();
    private AnalyzeRunnable analyzeRunnable = new AnalyzeRunnable();
    private PostUpdateRunnable postUpdateRunnable = new PostUpdateRunnable();
    private Handler handler = new Handler(Looper.getMainLooper());

    public ParseImgServiceMulti(Mat templateMat) {
        if (impl == null) {
            impl = new ParseImgImplMulti(templateMat);
            impl.setParseCallBack(this);
        }
    }


    /**
     * 设置识别模式
     *
     * @param identifyMode 识别模式
     */
    public void setIdentifyMode(int identifyMode) {
        if (impl != null) {
            impl.setIdentifyMode(identifyMode);
        }
    }

    /**
     * 传入图像数据
     *
     * @param yuvData     图像数据
     * @param orientation 角度
     */
    public void setParseImg(MatUtils.YuvByte yuvData, int orientation) {
        // Keeps the latest frame for the loop. Only the first call starts parsing; later calls
        // just raise `isUpdate`.
        this.orientation = orientation;
        this.nowData = yuvData;
        if (!isStartParse) {
            isStartParse = true;
            impl.parseImg(yuvData, orientation, isAnalyze);
        }
        isUpdate = true;
    }

    /**
     * 关闭服务
     */
    public void closeService() {
        // The callback is detached first so results still in flight are not delivered after
        // closing.
        if (impl != null) {
            impl.setParseCallBack(null);
            impl.closeImpl();
        }
        if (analyzeThreadExecutor != null) {
            analyzeThreadExecutor.shutdown();
        }
        // Raising `isUpdate` releases a spinning `AnalyzeRunnable`, so the executor thread can end
        // after `shutdown`.
        isUpdate = true;
        cancelShootTime();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onCallBack(final MatResult result) {
        // Scheduled before any filtering, so every result, even one with a null point, keeps the
        // frame loop going.
        analyzeThreadExecutor.execute(analyzeRunnable);
        if (isHandleMsg && result.point != null) {
            // Stamps the hit with the window start plus elapsed time; a window started at T with
            // 850 ms counted gives T + 850.
            result.point.time = everyStartTime + timeDistance;
            if (!isCounting()) {
                if (!isAnalyze()) {
                    // `isAgainAnalyze` blocks a new `prepare` after a round until it is cleared
                    // with `setAgainAnalyze(false)`.
                    if (result.point.x < prepareWidth && !isAgainAnalyze) {
                        prepare();
                    }
                } else {
                    if (maxCount != 0) {
                        if (matResultList.size() < maxCount) {
                            // A score equal by `compareTo` to any recorded score is stored as
                            // zero. With a 9 already recorded, another 9 (or 9.0) becomes 0.
                            for (int i = 0; i < matResultList.size(); i++) {
                                if (result.point.score.compareTo(matResultList.get(i).point.score) == 0) {//0==  -1<  1>
                                    result.point.score = BigDecimal.valueOf(0);
                                    break;
                                }
                            }
                            matResultList.add(result);
                            // Starts the 120 ms cooldown, so the same hole seen in the next frames
                            // is not recorded again.
                            startCountDown();
                            // The shot that fills the list ends the round: analysis stops,
                            // re-preparing is blocked and the timer is cancelled.
                            if (matResultList.size() == maxCount && endShootTime()) {
                                setAnalyze(false);
                                setAgainAnalyze(true);
                                cancelShootTime();
                                MyUtil.DLog("QQWQEWQ", matResultList.get(0).point.time - getEveryStartTime() + "  " + (result.point.time - getEveryStartTime()) + "   " + getTimeDistance());

                                trainTime = MyUtil.divBigDecimal(result.point.time - trainStartTime, 1000D, 2, BigDecimal.ROUND_DOWN);
                                // The next round's duration is measured from this final hit.
                                trainStartTime = result.point.time;//记录开始训练时间

                                if (scoreCallBack != null) {
                                    scoreCallBack.onScoreCallBack(result.point, matResultList.size());
                                    scoreCallBack.onScoreFinishCallBack();
                                }
                            } else {
                                if (scoreCallBack != null) {
                                    scoreCallBack.onScoreCallBack(result.point, matResultList.size());
                                }
                            }
                        } else {
                            // A list already at or over `maxCount` just stops analysis.
                            setAnalyze(false);
                        }
                    } else {
                        setAnalyze(false);
                    }
                }
            }
        }
    }

    /**
     * Clears earlier hits and starts the cooldown so the ready hit itself is not recorded. It does
     * not enable analysis; `startCountDownPlay` does that.
     */
    public void prepare() {
        startCountDown();//连发计时

        matResultList.clear();
        if (scoreCallBack != null) {
            scoreCallBack.onBtnCallBack();
        }
    }

    /**
     * 开始计时
     */
    public void startCountDownPlay() {
        setAnalyze(true);
        startShootTime();

        // `trainStartTime` is set here only on the first round; later rounds start where the
        // previous one ended.
        if (trainStartTime == 0) {
            trainStartTime = System.currentTimeMillis();
        }
    }

    private void startCountDown() {
        // One timer is reused: cancelling and restarting it resets the 120 ms window, and
        // `isCounting` stays true until `onFinish`.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        setCounting(true);
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(120, 120) {
                @Override
                public void onTick(long l) {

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
        // Seconds to milliseconds, so 1.5 becomes 1500; `longValue` truncates any fraction of a
        // millisecond.
        this.maxTime = (maxSecond.multiply(BigDecimal.valueOf(1000))).longValue();
    }

    /**
     * 开始计时(10ms)
     */
    private void startShootTime() {
        if (this.timer == null) {
            this.timer = new Timer();
        }
        // Each call restarts the window at zero and adds a new 10 ms task to the shared `Timer`.
        timeDistance = 0;
        everyStartTime = System.currentTimeMillis();
        this.timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // Runs on the `Timer` thread, so `scoreCallBack` timer methods are called off the
                // main thread.
                timeDistance = System.currentTimeMillis() - everyStartTime;
                if (timeDistance >= maxTime) {
                    if (!endShootTime()) {
                        return;
                    }
                    // Clamped so the reported time never exceeds the limit; with `maxTime` 5000
                    // and a tick at 5003, 5000 is reported.
                    timeDistance = maxTime;

                    // Running out of time ends the round the same way a final shot does.
                    setAnalyze(false);
                    setAgainAnalyze(true);

                    trainTime = MyUtil.divBigDecimal(System.currentTimeMillis() - trainStartTime, 1000D, 2, BigDecimal.ROUND_DOWN);
                    trainStartTime = System.currentTimeMillis();//记录开始训练时间
                    if (scoreCallBack != null) {
                        scoreCallBack.onTimerCountCallBack(timeDistance);
                        scoreCallBack.onTimerStopCallBack();
                    }
                } else {
                    if (scoreCallBack != null) {
                        scoreCallBack.onTimerCountCallBack(timeDistance);
                    }
                }
            }
        }, 10, 10);
    }

    private synchronized boolean endShootTime() {
        if (this.timer == null) {
            return false;
        }
        cancelShootTime();
        return true;
    }

    public synchronized void cancelShootTime() {
        if (this.timer != null) {
            // A cancelled `Timer` cannot take new tasks, so it is nulled and `startShootTime`
            // builds a new one.
            this.timer.cancel();
            this.timer = null;
        }
    }


    /**
     * 是否允许连发
     */
    private boolean isCounting() {
        return isCounting;
    }

    /**
     * 设置是否解析图像
     */
    private void setAnalyze(boolean isAnalyze) {
        this.isAnalyze = isAnalyze;
    }

    /**
     * 设置是否在进行连发
     */
    private void setCounting(boolean isCounting) {
        this.isCounting = isCounting;
    }


    public long getEveryStartTime() {
        return everyStartTime;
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

    public void resetTimeDistance() {
        this.timeDistance = 0;
    }

    public void setAgainAnalyze(boolean againAnalyze) {
        isAgainAnalyze = againAnalyze;
    }

    public void setHandleMsg(boolean handleMsg) {
        isHandleMsg = handleMsg;
    }


    public void setPrepareWidth(int prepareWidth) {
        this.prepareWidth = prepareWidth;
    }

    public void setScoreCallBack(ScoreCallBack scoreCallBack) {
        this.scoreCallBack = scoreCallBack;
    }

    private class PostUpdateRunnable implements Runnable {
        @Override
        public void run() {
            // Runs on the main thread and parses the latest stored frame with the current
            // `isAnalyze`.
            if (impl != null && !analyzeThreadExecutor.isShutdown()) {
                impl.parseImg(nowData, orientation, isAnalyze);
            }
        }
    }

    private class AnalyzeRunnable implements Runnable {
        @Override
        public void run() {
            // Spins on the executor thread until a new frame arrives, then clears the flag, so
            // each frame drives at most one parse.
            while (true) {
                if (isUpdate) {
                    isUpdate = false;
                    break;
                }
            }
            handler.post(postUpdateRunnable);
        }
    }
}
