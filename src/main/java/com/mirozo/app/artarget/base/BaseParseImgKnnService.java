/*
 * Runs a one-at-a-time frame analysis loop over the latest camera frame. The caller pushes each
 * frame into setParseImg. The first frame starts an immediate calibration, a repeating calibration
 * timer and the first parse. Each parse result comes back through onParseCallBack, which queues
 * AnalyzeRunnable on a single-thread executor. That runnable waits for the next setParseImg and
 * then posts a parse of nowData on the main thread, so only one parse is in flight at a time. A
 * separate 10 ms timer tracks elapsed shot time up to maxTime and stamps each result's point with
 * it. closeService tears all of this down.
 */
package com.mirozo.app.artarget.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mirozo.app.artarget.newTarget.bean.KnnMatResult;
import com.mirozo.cvtarget.utils.ArucoCode;
import com.mirozo.cvtarget.utils.CodeBean;
import com.mirozo.cvtarget.utils.MatUtils;

import java.math.BigDecimal;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.opencv.core.Mat;

public class BaseParseImgKnnService implements BaseParseImgKnnImpl.ParseCallBack {

    /**
     * timer drives the shot clock; correctTimer repeats calibration every 3 s once the first frame
     * has arrived.
     */
    private Timer timer, correctTimer;
    /**
     * maxTime is the cap in ms. timeDistance is the elapsed ms since everyStartTime, which is a
     * wall-clock start in ms.
     */
    private volatile long maxTime, timeDistance, everyStartTime;
    protected BaseParseImgKnnImpl impl;
    protected BigDecimal trainTime;
    protected long trainStartTime;
    protected boolean correctWithType = false;
    protected MatUtils.YuvByte nowData;
    protected int orientation, prepareWidth = 300;
    /**
     * Passed unchanged into every parse request, so toggling it affects the next queued parse.
     */
    protected volatile boolean isAnalyze = false;
    private boolean isUsePrepareAnalyze = false;
    protected volatile boolean isCounting = false;
    /**
     * True only until the first frame reaches setParseImg.
     */
    private boolean isStartCorrect = true;

    public Mat getEffectiveMat() {
        return impl == null ? null : impl.getEffectiveMat();
    }

    public CodeBean<ArucoCode> getEffectiveCodeBean() {
        return impl == null ? null : impl.getEffectiveCodeBean();
    }

    public ArucoCode getArucoCode() {
        return impl == null ? null : impl.getArucoCode();
    }

    /**
     * Set by setParseImg and closeService, and cleared by AnalyzeRunnable, so each new frame
     * releases one pending parse cycle.
     */
    private volatile boolean isUpdate = false;
    private ExecutorService analyzeThreadExecutor = Executors.newSingleThreadExecutor();
    protected Handler handler;
    private AnalyzeRunnable analyzeRunnable = new AnalyzeRunnable();
    private PostUpdateRunnable postUpdateRunnable = new PostUpdateRunnable();
    protected Context context;

    // Waits for a new frame, then hands parsing back to the main thread
    private class AnalyzeRunnable implements Runnable {
        @Override
        public void run() {
            while (!isUpdate);
            // Cleared before posting so the next cycle must wait for a frame that arrives after
            // this point.
            isUpdate = false;
            handler.post(postUpdateRunnable);
        }
    }

    private class PostUpdateRunnable implements Runnable {
        @Override
        public void run() {
            if (impl != null && !analyzeThreadExecutor.isShutdown()) {
                // Reads nowData when the post runs, so it parses the newest frame, not the one
                // that released the wait.
                impl.parseImg(nowData, orientation, isAnalyze);
            }
        }
    }

    public BaseParseImgKnnService() {
        handler = new Handler(Looper.getMainLooper());
        // impl has no initializer, so this branch always runs. Registering this object routes
        // parse and calibration results back here.
        if (impl == null) {
            impl = new BaseParseImgKnnImpl();
            impl.setParseCallBack(this);
        }
    }

    public BaseParseImgKnnService(Context context) {
        this.context = context;
        handler = new Handler(Looper.getMainLooper());
        if (impl == null) {
            impl = new BaseParseImgKnnImpl();
            impl.setParseCallBack(this);
        }
    }

    public void setTableList(List<String> table) {
        if (impl != null) {
            impl.setTableList(table);
        }
    }

    public void setLiveTableList(List<String> table) {
        if (impl != null) {
            impl.setLiveTableList(table);
        }
    }

    public void initTenAnnlusPistolScoreTable() {
        if (impl != null) {
            impl.initTenAnnulusPistolScoreTable();
        }
    }

    public void initTenAnnulusRifleScoreTable() {
        if (impl != null) {
            impl.initTenAnnulusRifleScoreTable();
        }
    }

    public void setImgSize(int width, int height) {
        if (impl != null) {
            impl.setImgSize(width, height);
        }
    }

    public int getImgWidth() {
        if (impl == null) {
            return 0;
        } else {
            return impl.getImgWidth();
        }
    }

    public int getImgHeight() {
        if (impl == null) {
            return 0;
        } else {
            return impl.getImgHeight();
        }
    }

    public void setIdentifyMode(int mode) {
        if (impl != null) {
            impl.setIdentifyMode(mode);
        }
    }


    public void setParseImg(final MatUtils.YuvByte data, final int orientation) {
        this.orientation = orientation;
        nowData = data;
        // First-frame bootstrap: calibrate synchronously, start periodic calibration, then start
        // the parse chain that onParseCallBack keeps going.
        if (isStartCorrect) {
            isStartCorrect = false;
            impl.correctImg(nowData, orientation, correctWithType);
            startCorrect();
            impl.parseImg(nowData, orientation, isAnalyze);
        }
        // Set last, so the first frame's own parse is not counted as a new frame for the cycle it
        // starts.
        isUpdate = true;
    }

    @Override
    public void onParseCallBack(KnnMatResult knnMatResult) {
        // Every delivered result schedules the next cycle, which keeps the parse loop alive.
        if (analyzeThreadExecutor != null) {
            analyzeThreadExecutor.execute(analyzeRunnable);
        }
        if (knnMatResult.point != null) {
            // Converts elapsed time to an absolute stamp, e.g. start 1,000,000 plus 2,350 elapsed
            // gives 1,002,350.
            knnMatResult.point.time = everyStartTime + timeDistance;
        }
    }

    @Override
    public void onCorrectCallBack(ArucoCode arucoCode) {

    }

    /**
     * Created once. The first run is after 1 s, then every 3 s, using whatever frame and
     * orientation are current at that moment.
     */
    protected void startCorrect() {
        if (correctTimer == null) {
            correctTimer = new Timer();
            correctTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    impl.correctImg(nowData, orientation, correctWithType);
                }
            }, 1000, 3 * 1000);
        }
    }

    public void cancelCorrectTime() {
        if (correctTimer != null) {
            correctTimer.cancel();
            correctTimer = null;
        }
    }

    protected void startCountDown() {
        setCounting(true);
        // 10 * 12 gives a 120 ms window during which isCounting stays true.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setCounting(false);
            }
        }, 10 * 12);
    }

    /**
     * Resets the start and elapsed time on each call. Any running timer is cancelled and a new
     * one gets a single 10 ms task.
     */
    protected void startShootTime() {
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
                // With maxTime 5000, the tick that sees 5003 ms cancels the timer, reports exactly
                // 5000, then fires the stop hook. A maxTime of 0 stops on the first tick.
                if (timeDistance >= maxTime) {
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

    /**
     * Called from the Timer thread, not the main thread, so overrides must post to the main thread
     * before touching UI.
     */
    protected void onTimerCountCallBack(long timeDistance) {

    }

    protected void onTimerStopCallBack() {

    }

    protected void cancelShootTime() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Stops both timers first so no further calibration or clock ticks start during teardown.
     */
    public void closeService() {
        cancelShootTime();
        cancelCorrectTime();

        if (analyzeThreadExecutor != null) {
            analyzeThreadExecutor.shutdown();
        }
        if (impl != null) {
            // Detaching the callback before closing means late results no longer reach this
            // object.
            impl.setParseCallBack(null);
            impl.closeImpl();
        }
        // Releases an AnalyzeRunnable still waiting for a frame so the executor thread can finish.
        isUpdate = true;
    }

    public long getEveryStartTime() {
        return everyStartTime;
    }

    public long getMaxTime() {
        return maxTime;
    }

    public void setMaxTime(long maxTime) {
        this.maxTime = maxTime;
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

    protected void setAnalyze(boolean analyze) {
        isAnalyze = analyze;
    }

    protected boolean isCounting() {
        return isCounting;
    }


    protected void setCounting(boolean counting) {
        isCounting = counting;
    }

    public boolean isUsePrepareAnalyze() {
        return isUsePrepareAnalyze;
    }

    public void setUsePrepareAnalyze(boolean usePrepareAnalyze) {
        isUsePrepareAnalyze = usePrepareAnalyze;
    }

    public void setCorrectWithType(boolean correctWithType) {
        this.correctWithType = correctWithType;
    }

    public void setPrepareWidth(int prepareWidth) {
        this.prepareWidth = prepareWidth;
    }
}
