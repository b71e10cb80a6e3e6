/*
 * Runs a color-order shooting round on top of ParseImgImplRandom. setParseImg stores the latest
 * frame and sets isUpdate. Each parse result comes back through onCallBack, which queues
 * AnalyzeRunnable to wait for a newer frame and reparse it on the main thread, so parsing runs as
 * a self-feeding loop, one frame at a time. getRandomColorList shuffles five color keys; while
 * analysis is on, a scored hit counts only if it matches the head of that list. A 120 ms cooldown
 * follows each accepted result, and the round ends when the list empties or a 10 ms Timer reaches
 * maxTime. setMaxSecond must be called before startCountDownPlay, or maxTime is 0 and the timer
 * stops on its first tick.
 */
package com.mirozo.app.artarget.newTarget.type6;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.mirozo.app.R;
import com.mirozo.app.artarget.newTarget.bean.ColorBean;
import com.mirozo.app.artarget.newTarget.bean.MatResult;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.cvtarget.utils.MatUtils;
import com.mirozo.cvtarget.utils.ScorePoint;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.opencv.core.Mat;

/**
 * desc   : 服务类
 */
public class ParseImgServiceRandom implements ParseImgImplRandom.ParseCallBack {

    private ParseImgImplRandom impl;

    private ScoreCallBack scoreCallBack;
    /**
     * Color keys; their intValue must equal the score the table returns for that color's area,
     * because onCallBack compares the two directly.
     */
    public static final BigDecimal GREEN = BigDecimal.valueOf(3);   //绿色
    public static final BigDecimal RED = BigDecimal.valueOf(4);     //红
    public static final BigDecimal BLUE = BigDecimal.valueOf(5);       //蓝
    public static final BigDecimal PURPLE = BigDecimal.valueOf(6);       //紫
    public static final BigDecimal YELLOW = BigDecimal.valueOf(7);       //黄

    /**
     * Latest frame, overwritten by every setParseImg and read by both setCompareMat and
     * PostUpdateRunnable.
     */
    private MatUtils.YuvByte nowData;
    private int orientation;

    private long trainStartTime;    //每次训练开始的时间   主要是用于计算前一个到后一个的时间
    private BigDecimal trainTime;  //每次训练所用的时间

    private long everyStartTime;    //每次靶子刷出来的开始时间    主要用于计算单个成绩，用时间算起点
    /**
     * Set when a round ends; while true, a hit left of prepareWidth no longer triggers prepare.
     */
    private volatile boolean isAgainAnalyze = false; //是否继续重算
    private List<MatResult> matResultList = new ArrayList<>();

    private CountDownTimer countDownTimer;
    /**
     * X coordinate below which a hit, outside analysis, starts preparation.
     */
    private int prepareWidth = 300;
    private boolean isHandleMsg = false;    //处理

    /**
     * volatile because the Timer thread writes these flags while the main thread reads them.
     */
    private volatile boolean isAnalyze = false;          //是否计算点位
    private volatile boolean isCounting = false;        //冷却中，暂不处理结果
    private List<ColorBean> colorList = new ArrayList<>();
    private List<Integer> colorKeyList = new ArrayList<>();

    private Timer timer;                //计时器的
    private volatile long timeDistance;          //单个靶子射击的总时间
    private long maxTime;            //最大时间

    /**
     * 解析线程调度
     */
    private boolean isStartParse = false;
    /**
     * Set by every new frame and cleared by AnalyzeRunnable, so each reparse waits for a frame
     * that arrived after the last one.
     */
    private volatile boolean isUpdate = false;
    private ExecutorService analyzeThreadExecutor;
    private AnalyzeRunnable analyzeRunnable;
    private PostUpdateRunnable postUpdateRunnable;
    private Handler handler;


    /**
     * impl is always null at this point, so the check always creates it and registers this service
     * as its callback.
     */
    public ParseImgServiceRandom() {
        analyzeThreadExecutor = Executors.newSingleThreadExecutor();
        analyzeRunnable = new AnalyzeRunnable();
        postUpdateRunnable = new PostUpdateRunnable();
        handler = new Handler(Looper.getMainLooper());
        if (impl == null) {
            impl = new ParseImgImplRandom();
            impl.setParseCallBack(this);
        }
    }

    //生成随机顺序的颜色列表
    public List<ColorBean> getRandomColorList() {
        // colorList is cleared and refilled in place, so a list obtained earlier from getColorList
        // sees the new order.
        colorList.clear();
        List<ColorBean> colorBeanList = new ArrayList<>();
        ColorBean colorGreen = new ColorBean(GREEN.intValue(), Color.GREEN, R.mipmap.ar_target_img_green, R.raw.sound_green, "绿");  //绿
        ColorBean colorRed = new ColorBean(RED.intValue(), Color.RED, R.mipmap.ar_target_img_red, R.raw.sound_red, "红");      //红
        ColorBean colorBlue = new ColorBean(BLUE.intValue(), Color.BLUE, R.mipmap.ar_target_img_blue, R.raw.sound_blue, "蓝");     //蓝
        ColorBean colorPurple = new ColorBean(PURPLE.intValue(), Color.parseColor("#800080"), R.mipmap.ar_target_img_purple, R.raw.sound_purple, "紫");     //紫
        ColorBean colorYellow = new ColorBean(YELLOW.intValue(), Color.parseColor("#FFBA00"), R.mipmap.ar_target_img_yellow, R.raw.sound_yellow, "黄");     //黄

        colorBeanList.add(colorGreen);
        colorBeanList.add(colorRed);
        colorBeanList.add(colorBlue);
        colorBeanList.add(colorPurple);
        colorBeanList.add(colorYellow);
        // For example, if the shuffle gives blue, green, yellow, red, purple, then colorKeyList
        // becomes 5, 3, 7, 4, 6.
        Collections.shuffle(colorBeanList);
        colorList.addAll(colorBeanList);
        colorKeyList.clear();
        for (ColorBean bean : colorList) {
            colorKeyList.add(bean.key);
        }
        return colorList;
    }


    //设置基准图
    public void setCompareMat(final int secondTime, final ParseImgImplRandom.CompareMatCallBack callBack) {
        // The delay runs on the main handler, so nowData is whatever frame is newest after
        // secondTime seconds; for example, 3 gives a 3000 ms wait.
        if (secondTime > 0) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    impl.setCompareMat(nowData, orientation, callBack);
                }
            }, secondTime * 1000);
        } else {
            impl.setCompareMat(nowData, orientation, callBack);
        }
    }

    public Mat getCompareMat() {
        return impl == null ? null : impl.getCompareMat();
    }


    public int getCount() {
        return impl == null ? 0 : impl.getCount();
    }

    public int[] getUnidentifiableScore() {
        return impl == null ? null : impl.getUnidentifiableScore();
    }

    //识别模式
    public void setIdentifyMode(int identifyMode) {
        if (impl != null)
            impl.setIdentifyMode(identifyMode);
    }


    public void setParseImg(MatUtils.YuvByte data, int orientation) {
        this.orientation = orientation;
        nowData = data;
        // Only the first frame starts parsing directly; later frames just refresh nowData and set
        // isUpdate, and the onCallBack loop picks them up.
        if (!isStartParse) {
            isStartParse = true;
            impl.parseImg(data, orientation, isAnalyze);
        }
        isUpdate = true;
    }


    public void closeService() {
        if (impl != null) {
            // The callback is detached first so that results still in flight do not reach
            // onCallBack and queue more work while shutting down.
            impl.setParseCallBack(null);
            impl.closeImpl();
        }

        if (analyzeThreadExecutor != null) {
            analyzeThreadExecutor.shutdown();
        }
        // Setting isUpdate lets an AnalyzeRunnable that is still waiting leave its loop, so the
        // analyze thread can end.
        isUpdate = true;
        //取消计时
        cancelShootTime();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Starts the cooldown so results right after this are ignored, clears the previous round's
     * hits and notifies the listener.
     */
    public void prepare() {
        startCountDown();
        matResultList.clear();
        if (scoreCallBack != null) {
            scoreCallBack.onBtnCallBack();
        }
    }


    // 结果计算完成 回调，注意线程调度
    @Override
    public void onCallBack(MatResult matResult) {

        // Queued for every result, including ones ignored below, so the parse loop keeps running
        // whether or not messages are handled.
        analyzeThreadExecutor.execute(analyzeRunnable);

        if (isHandleMsg && matResult.point != null) {
            // Stamps the hit with the shot clock at arrival; for example, a start of 10000 plus
            // 2350 ms elapsed gives 12350.
            matResult.point.time = everyStartTime + timeDistance;
            if (!isCounting())   //解耦异步时间
                if (!isAnalyze()) {     //不计算点

                    // Outside analysis, a hit with x under prepareWidth (300 by default) starts
                    // preparation, unless a round has just ended.
                    if (matResult.point.x < prepareWidth && !isAgainAnalyze) { //左侧准备
                        prepare();
                    }

                } else {    //可以计算弹孔

                    // A score equal to any earlier hit in this round is zeroed, so hitting the
                    // same color twice scores nothing.
                    for (int i = 0; i < matResultList.size(); i++) {  //重复得分不计
                        if (0 == matResult.point.score.compareTo(matResultList.get(i).point.score)) {
                            matResult.point.score = BigDecimal.valueOf(0);
                        }
                    }
                    if (colorList.size() > 0) {
                        // Only the head color counts. With keys 5, 3 and so on, a score of 5
                        // removes blue and makes green next; a 3 instead is zeroed and the list
                        // stays unchanged.
                        if (colorList.get(0).key == matResult.point.score.intValue()) {
                            colorList.remove(0);
                        } else {
                            matResult.point.score = BigDecimal.valueOf(0);  //错误按钮
                        }

                        // Both right and wrong hits are stored, so the count passed to
                        // onScoreCallBack includes zeroed hits.
                        matResultList.add(matResult);
                        // Each handled hit restarts the cooldown, so results arriving within the
                        // next 120 ms are skipped.
                        startCountDown();
                        if (colorList.size() == 0 && endShootTime()) {
                            setAnalyze(false);
                            setAgainAnalyze(true);
                            //停止计时
                            cancelShootTime();
                            MyUtil.DLog("QQWQEWQ" , (System.currentTimeMillis() - getEveryStartTime()) + "  " + (matResult.point.time - getEveryStartTime()) + "   " + getTimeDistance());
                            // Round time in seconds: the gap since trainStartTime in milliseconds,
                            // divided by 1000.0. For example, 4560 ms gives about 4.56.
                            trainTime = MyUtil.divBigDecimal(matResult.point.time - trainStartTime, 1000.0, 2, BigDecimal.ROUND_DOWN);
                            trainStartTime = matResult.point.time;

                            if (scoreCallBack != null) {
                                scoreCallBack.onScoreCallBack(matResult.point, matResultList.size());
                                scoreCallBack.onScoreFinishCallBack();
                            }
                        } else {
                            if (scoreCallBack != null)
                                scoreCallBack.onScoreCallBack(matResult.point, matResultList.size());
                        }
                    } else {
                        // If analysis is on but the color list is empty, analysis just switches
                        // off, with no callback.
                        setAnalyze(false);

                    }
                }
        }
    }

    public void startCountDownPlay() {
        setAnalyze(true);
        // trainStartTime is set only on the first play; later rounds measure from the end time of
        // the previous round.
        startShootTime();
        if (trainStartTime == 0)
            trainStartTime = System.currentTimeMillis();
    }


    /**
     * One CountDownTimer is reused; cancel then start restarts the full 120 ms window instead of
     * stacking timers.
     */
    private void startCountDown() {
        if (countDownTimer != null)
            countDownTimer.cancel();
        setCounting(true);

        if (countDownTimer == null)
            countDownTimer = new CountDownTimer(120, 120) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    setCounting(false);
                }
            };
        countDownTimer.start();
    }


    public void setMaxSecond(BigDecimal maxSecond) {
        // Converts seconds to milliseconds; for example, 1.5 gives 1500, and longValue drops any
        // fraction of a millisecond.
        this.maxTime = maxSecond.multiply(BigDecimal.valueOf(1000)).longValue();
    }

    //开始计时
    private void startShootTime() {
        // The Timer ticks every 10 ms on its own thread, so the ScoreCallBack timer methods are
        // called off the main thread.
        if (timer == null)
            timer = new Timer();
        timeDistance = 0;
        everyStartTime = System.currentTimeMillis();
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                timeDistance = System.currentTimeMillis() - everyStartTime;
                // A timeout ends the round like finishing the colors but clamps timeDistance; with
                // maxTime 5000, a tick at 5007 still reports 5000.
                if (timeDistance >= maxTime) {
                    if (!endShootTime()) {
                        return;
                    }
                    timeDistance = maxTime;
                    setAnalyze(false);
                    setAgainAnalyze(true);

                    trainTime = MyUtil.divBigDecimal(System.currentTimeMillis() - trainStartTime, 1000.0, 2, BigDecimal.ROUND_DOWN);
                    trainStartTime = System.currentTimeMillis();

                    if (scoreCallBack != null) {
                        scoreCallBack.onTimerCountCallBack(timeDistance);
                        scoreCallBack.onTimerStopCallBack();
                    }
                } else {
                    if (scoreCallBack != null)
                        scoreCallBack.onTimerCountCallBack(timeDistance);
                }
            }
        }, 10, 10);
    }

    private synchronized boolean endShootTime() {
        if (timer == null) {
            return false;
        }
        cancelShootTime();
        return true;
    }

    //关闭计时
    public synchronized void cancelShootTime() {
        // A cancelled Timer cannot be scheduled again, so it is dropped and startShootTime builds
        // a new one.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }


    private boolean isAnalyze() {
        return isAnalyze;
    }

    private boolean isCounting() {
        return isCounting;
    }


    private void setCounting(boolean isCounting) {
        this.isCounting = isCounting;
    }


    private class AnalyzeRunnable implements Runnable {

        @Override
        public void run() {
            Log.d("rwerasdf", "ThreadPoolExecutor");
            // Spins until setParseImg or closeService sets isUpdate, and holds the single analyze
            // thread for that time.
            while (!isUpdate) {

            }
            isUpdate = false;
            // The reparse is posted to the main thread, where PostUpdateRunnable reads nowData and
            // isAnalyze at the moment it runs.
            handler.post(postUpdateRunnable);
        }
    }

    private class PostUpdateRunnable implements Runnable {

        @Override
        public void run() {
            if (impl != null && !analyzeThreadExecutor.isShutdown()) {
                // Passes the current isAnalyze, so the detection flag follows the round state.
                impl.parseImg(nowData, orientation, isAnalyze);
            }
        }
    }


    public List<Integer> getColorKeyList() {
        return colorKeyList;
    }

    public List<ColorBean> getColorList() {
        return colorList;
    }

    public long getEveryStartTime() {
        return everyStartTime;
    }

    /**
     * timeDistance is stored as a long in milliseconds and returned widened to double.
     */
    public double getTimeDistance() {
        return timeDistance;
    }

    public BigDecimal getTrainTime() {
        return trainTime;
    }

    public boolean isAgainAnalyze() {
        return isAgainAnalyze;
    }


    public boolean isHandleMsg() {
        return isHandleMsg;
    }

    public void resetTimeDistance() {
        timeDistance = 0;
    }

    public void setAgainAnalyze(boolean againAnalyze) {
        isAgainAnalyze = againAnalyze;
    }

    public void setAnalyze(boolean analyze) {
        isAnalyze = analyze;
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

    public interface ScoreCallBack {
        //按钮回调
        void onBtnCallBack();
        //评分回调，point.score == 0 不计算在内
        void onScoreCallBack(ScorePoint point, int count);
        //评分完成回调
        void onScoreFinishCallBack();
        //时间改变回调
        void onTimerCountCallBack(long timeDistance);
        //时间到了回调
        void onTimerStopCallBack();
    }

}
