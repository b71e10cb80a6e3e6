/*
 * Scores shots on a single live-fire ring target from 500×550 frames, using a comma-separated
 * table loaded from a raw resource. Each parsed frame gives one point. While idle, a point in the
 * prepare strip starts the countdown and notifies the listener. While analysing, scored points are
 * collected and reported one by one. The round ends at maxCount hits or when the shoot timer
 * expires, and either end records trainTime.
 */
package com.mirozo.app.artarget.newTarget.type191;

import android.content.Context;

import com.mirozo.app.artarget.base.BaseParseImgKnnService;
import com.mirozo.app.artarget.newTarget.bean.KnnMatResult;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.cvtarget.R;
import com.mirozo.cvtarget.utils.ArucoCode;
import com.mirozo.cvtarget.utils.KnnScorePoint;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 实弹靶算法
 */

public class ParseImgServiceKnnReal extends BaseParseImgKnnService {
    private ScoreCallBack scoreCallBack;
    /**
     * Hits per round; zero or less means no count limit, so only the shoot timer ends the round.
     */
    public int maxCount;

    public ParseImgServiceKnnReal(Context context) {
        super();
        // The raw resource is read as one text and split on commas into table entries.
        this.setLiveTableList(Arrays.asList(MyUtil.getInputStreamString(context
                .getResources().openRawResource(R.raw.annulus_target_table)).split(",")));

        setImgSize(500, 550);
    }


    private List<KnnMatResult> matResultList = new ArrayList<>();

    /**
     * Also starts the shoot timer, which startPlay does not; trainStartTime is kept if already
     * set.
     */
    public void startCountDownPlay() {
        setAnalyze(true);
        startShootTime();
        if (trainStartTime == 0)
            trainStartTime = System.currentTimeMillis();
    }

    public void startPlay() {
        setAnalyze(true);
        if (trainStartTime == 0)
            trainStartTime = System.currentTimeMillis();
    }

    @Override
    public void closeService() {
        // The listener is cleared first so the base shutdown cannot reach it.
        setScoreCallBack(null);
        super.closeService();
    }

    /**
     * Runs when a point enters the prepare strip while idle: starts the countdown, cancels
     * correction, clears collected hits and fires onBtnCallBack.
     */
    public void prepare() {
        //开始倒计时
        startCountDown();
        cancelCorrectTime();
        matResultList.clear();
        if (scoreCallBack != null)
            scoreCallBack.onBtnCallBack();
    }

    public void stopPrepare() {
        startCorrect();
    }

    @Override
    public void onParseCallBack(KnnMatResult matResult) {
        super.onParseCallBack(matResult);
        if (matResult.point != null) {
            MyUtil.DLog("getPointsTest", matResult.point.toString() + "   " + prepareWidth);
            // Points are ignored while the countdown runs; each accepted hit restarts it, so one
            // shot is not counted twice.
            if (!isCounting()) {
                if (!isAnalyze()) {//没有开始识别，可以点击接枪
                    // Idle case: x strictly between 0 and prepareWidth, e.g. 50 with width 100,
                    // calls prepare when prepare detection is enabled.
                    if (matResult.point.pointX > 0 && matResult.point.pointX < prepareWidth) {//区域点
                        if (isUsePrepareAnalyze())
                            prepare();//刚过界进入准备区，可以接枪
                    }
                } else {
                    if (isAnalyze()) {//开始识别
                        // A scoreX or scoreY of -1 marks an unscored point, which is skipped.
                        if (matResult.point.scoreX != -1 && matResult.point.scoreY != -1) {
                            matResultList.add(matResult);
                            startCountDown();
                            // With maxCount 10 the tenth hit ends the round: analysis and prepare
                            // detection stop, the timer is cancelled, and the listener gets that
                            // hit before onScoreFinishCallBack.
                            if (maxCount > 0 && matResultList.size() == maxCount) {
                                setAnalyze(false);
                                setUsePrepareAnalyze(false);
                                //关闭计时
                                cancelShootTime();
                                // Elapsed milliseconds from trainStartTime to the final hit's
                                // timestamp are divided by 1000.0; the start then moves to that
                                // timestamp.
                                trainTime = MyUtil.divBigDecimal(matResult.point.time - trainStartTime,
                                        1000.0, 2, BigDecimal.ROUND_DOWN);
                                trainStartTime = matResult.point.time;
                                if (scoreCallBack != null) {
                                    scoreCallBack.onScoreCallBack(matResult.point);
                                    scoreCallBack.onScoreFinishCallBack();
                                }
                            } else {
                                if (scoreCallBack != null)
                                    scoreCallBack.onScoreCallBack(matResult.point);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onCorrectCallBack(ArucoCode arucoCode) {
        super.onCorrectCallBack(arucoCode);
        if (scoreCallBack != null)
            scoreCallBack.onCorrectCallBack(arucoCode);
    }

    public void setMaxSecond(BigDecimal maxSecond) {
        // Seconds become milliseconds and longValue drops any fraction, e.g. 2.5 gives 2500.
        setMaxTime(maxSecond.multiply(BigDecimal.valueOf(1000)).longValue());
    }

    @Override
    protected void onTimerCountCallBack(long mills) {
        super.onTimerCountCallBack(mills);
        //倒计时播报
        if (scoreCallBack != null)
            scoreCallBack.onTimerCountCallBack(getMaxTime() - mills);
    }

    @Override
    protected void onTimerStopCallBack() {
        super.onTimerStopCallBack();
        // Timer expiry ends the round regardless of hits, returns to correction and measures
        // elapsed time against the wall clock.
        setAnalyze(false);
        setUsePrepareAnalyze(false);
        startCorrect();
        trainTime = MyUtil.divBigDecimal(System.currentTimeMillis() - trainStartTime,
                1000.0, 2, BigDecimal.ROUND_DOWN);
        trainStartTime = System.currentTimeMillis();
        if (scoreCallBack != null)
            scoreCallBack.onTimerStopCallBack();
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setScoreCallBack(ScoreCallBack scoreCallBack) {
        this.scoreCallBack = scoreCallBack;
    }

    /**
     * onScoreCallBack fires for every accepted hit, including the last one, before
     * onScoreFinishCallBack.
     */
    public interface ScoreCallBack {
        void onCorrectCallBack(ArucoCode arucoCode);

        void onScoreCallBack(KnnScorePoint point);

        void onScoreFinishCallBack();

        void onTimerCountCallBack(long mills);

        void onTimerStopCallBack();

        void onBtnCallBack();
    }
}
