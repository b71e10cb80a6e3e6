/*
 * Drives a repeating frame-analysis loop around a BaseParseImgMultiKnnImpl and times each shooting
 * round. setParseImg stores the latest camera frame; its first call also runs a correction, starts
 * a periodic correction timer and triggers the first parse. Each parse result comes back through
 * onParseCallBack, which queues a wait on one background thread until a newer frame has been set,
 * then posts the next parse to the main thread, so parses never overlap and each uses the freshest
 * frame. A separate 10 ms timer measures the elapsed round time that is stamped on each scored
 * point, and closeService stops all of it.
 */
package com.mirozo.app.artarget.base;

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

/**
 * Subclasses hook in through onCorrectCallBack, onTimerCountCallBack and onTimerStopCallBack,
 * which do nothing here.
 */
public class BaseParseImgMultiKnnService implements BaseParseImgMultiKnnImpl.ParseCallBack {

    protected BaseParseImgMultiKnnImpl impl;
    protected int prepareWidth = 300;//一开始的准备画面大小
    /**
     * Passed as the last argument of every parseImg call, and read on the main thread when each
     * parse is posted.
     */
    protected volatile boolean isAnalyze = false;//是否正式分析
    private boolean isUsePrepareAnalyze = false;//刚开始是否分析
    protected volatile boolean isCounting = false;//是否正在倒数

    /**
     * Guards the first-frame branch in setParseImg; clearing it through setStartCorrect makes the
     * next frame run that branch again.
     */
    private boolean isStartCorrect = false;//是否已经调过矫正
    private Timer correctTimer;//矫正定时器

    protected long trainStartTime;//开始训练的时间
    protected BigDecimal trainTime;//训练时间

    /**
     * Milliseconds since everyStartTime, written by the shoot timer thread and capped at maxTime.
     */
    private volatile long timeDistance;//时间差
    private volatile long everyStartTime;//每一轮的开始时间
    /**
     * Round length in ms; with the default 0 the first timer tick ends the round.
     */
    private volatile long maxTime;//最大时间
    private Timer timer;//计时器

    protected MatUtils.YuvByte nowData;
    protected int orientation;
    protected int type;

    /**
     * Raised by every new frame and by closeService; AnalyzeRunnable waits for it and clears it,
     * so each parse after the first needs a fresh setParseImg call.
     */
    private volatile boolean isUpdate = false;//是否更新
    /**
     * A single worker thread, so the waits queued by successive parse callbacks run strictly one
     * after another.
     */
    private ExecutorService analyzeThreadExecutor = Executors.newSingleThreadExecutor();
    private AnalyzeRunnable analyzeRunnable = new AnalyzeRunnable();
    private PostUpdateRunnable postUpdateRunnable = new PostUpdateRunnable();
    /**
     * Main-thread handler: follow-up parses and the countdown reset run on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public List<ArucoCode> getArucoCodeList() {
        return impl == null ? null : impl.getArucoCodeList();
    }

    /**
     * Returns null when impl has no effective bean or the bean holds no Mat; impl itself must be
     * non-null.
     */
    public Mat getEffectiveMat() {
        CodeBean<List<ArucoCode>> effectiveCodeBean = impl.getEffectiveCodeBean();
        if (effectiveCodeBean == null || effectiveCodeBean.mat == null) {
            return null;
        } else {
            return effectiveCodeBean.mat;
        }
    }

    public CodeBean<List<ArucoCode>> getEffectiveCodeBean() {
        return impl.getEffectiveCodeBean();
    }

    /**
     * impl has no initializer, so it is always null here and every instance creates its own impl
     * and registers itself for both parse and correction callbacks.
     */
    public BaseParseImgMultiKnnService() {
        if (impl == null) {
            impl = new BaseParseImgMultiKnnImpl();
            impl.setParseCallBack(this);
        }
    }

    public void setTableList(List<List<String>> data) {
        if (impl != null) {
            impl.setMultiTableList(data);
        }
    }

    public void setImgSize(int imgW, int imgH) {
        if (impl != null) {
            impl.setImgSize(imgW, imgH);
        }
    }

    public int getImgWidth() {
        return impl == null ? 0 : impl.getImgWidth();
    }

    public int getImgHeight() {
        return impl == null ? 0 : impl.getImgHeight();
    }

    public void setIdentifyMode(int identifyType) {
        if (impl != null) {
            impl.setIdentifyMode(identifyType);
        }
    }

    /**
     * Only the first call, or the first after setStartCorrect(false), corrects synchronously,
     * starts the correction timer and runs the parse that starts the callback loop; later calls
     * just replace nowData and raise isUpdate.
     */
    public void setParseImg(MatUtils.YuvByte src, int ori, int type) {
        orientation = ori;
        nowData = src;
        this.type = type;
        if (!isStartCorrect) {
            isStartCorrect = true;
            impl.correctImg(src, ori, type);
            startCorrect();
            impl.parseImg(nowData, orientation, isAnalyze);
        }
        isUpdate = true;
    }

    @Override
    public void onParseCallBack(KnnMatResult matResult) {
        if (analyzeThreadExecutor != null) {
            analyzeThreadExecutor.execute(analyzeRunnable);
        }

        if (matResult.point != null) {
            matResult.point.time = everyStartTime + timeDistance;
        }
    }

    @Override
    public void onCorrectCallBack(List<ArucoCode> codeList) {
    }

    /**
     * Reruns correction on the latest stored frame 1 s after starting and then every 3 s on the
     * Timer thread; a call while the timer exists does nothing.
     */
    protected void startCorrect() {
        if (correctTimer == null) {
            correctTimer = new Timer();
            correctTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    impl.correctImg(nowData, orientation, type);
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


//************************************************************
//*********************    timer    *************************
//**********************************************************

    protected void startCountDown() {
        // Holds isCounting true for 120 ms; the reset is posted to the main thread.
        setCounting(true);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setCounting(false);
            }
        }, 120);
    }

    /**
     * Resets the round clock, replacing any running timer, then every 10 ms on the Timer thread
     * recomputes elapsed time and reports it until it reaches maxTime.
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
                // The final tick is clamped, so with maxTime 5000 an elapsed 5007 is reported as
                // 5000; the timer is cancelled before the stop callback fires once.
                if (timeDistance >= maxTime) {
                    timeDistance = maxTime;
                    cancelShootTime();
                    onTimerCountCallBack(timeDistance);
                    onTimerStopCallBack();
                } else {
                    onTimerCountCallBack(timeDistance);
                }
            }
        }, 10, 10);
    }

    protected void onTimerCountCallBack(long time) {
    }

    protected void onTimerStopCallBack() {
    }

    /**
     * A cancelled Timer cannot be scheduled again, so it is dropped and startShootTime builds a
     * new one.
     */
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
        // Raising isUpdate last releases an AnalyzeRunnable still waiting for a frame so the
        // executor thread can finish.
        isUpdate = true;
    }

    private class AnalyzeRunnable implements Runnable {
        @Override
        public void run() {
            // 等待新的一帧数据
            while (!isUpdate) {
            }
            // Clearing the flag before posting means the next wait needs yet another new frame.
            isUpdate = false;
            handler.post(postUpdateRunnable);
        }
    }

    /**
     * Parses whatever frame is stored when it runs on the main thread, which may be newer than the
     * one that raised isUpdate.
     */
    private class PostUpdateRunnable implements Runnable {
        @Override
        public void run() {
            if (impl != null && !analyzeThreadExecutor.isShutdown()) {
                impl.parseImg(nowData, orientation, isAnalyze);
            }
        }
    }

    public long getMaxTime() {
        return maxTime;
    }

    public void setMaxTime(long maxTime) {
        this.maxTime = maxTime;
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

    public boolean isAnalyze() {
        return isAnalyze;
    }

    public void setAnalyze(boolean analyze) {
        isAnalyze = analyze;
    }

    protected boolean isCounting() {
        return isCounting;
    }

    protected void setCounting(boolean counting) {
        isCounting = counting;
    }

    public void setPrepareWidth(int prepareWidth) {
        this.prepareWidth = prepareWidth;
    }

    public void setStartCorrect(boolean startCorrect) {
        isStartCorrect = startCorrect;
    }

    public boolean isUsePrepareAnalyze() {
        return isUsePrepareAnalyze;
    }

    public void setUsePrepareAnalyze(boolean againAnalyze) {
        isUsePrepareAnalyze = againAnalyze;
    }
}
