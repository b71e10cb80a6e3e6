/*
 * Scores shots on a two-laser ring target from 1100×386 frames, using a comma-separated table
 * loaded from a raw resource. Each parsed frame gives one point per laser, indexed 0 or 1. While
 * idle, a point inside the prepare strip starts per-laser countdowns and notifies the listener.
 * While analysing, each scored point is added to that laser's list and reported. The round ends
 * when every laser holds exactly maxCount hits, or when the shoot timer expires. Both ends record
 * trainTime and move trainStartTime forward.
 */
package com.mirozo.app.artarget.newTarget.type151;

import android.content.Context;

import com.mirozo.app.artarget.base.BaseParseImgMoreLaserKnnService;
import com.mirozo.app.artarget.newTarget.bean.KnnMatResult;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.cvtarget.R;
import com.mirozo.cvtarget.utils.ArucoCode;
import com.mirozo.cvtarget.utils.KnnScorePoint;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 双靶识别算法
 */

public class ParseImgServiceKnnTwoAccuracy extends BaseParseImgMoreLaserKnnService {

    /**
     * Listener for correction, score, timer and prepare events; it may be null, so every call is
     * guarded, and closeService clears it.
     */
    private ScoreCallBack scoreCallBack;
    /**
     * Hits allowed per laser in one round; above zero, extra hits on a laser are dropped and the
     * round ends once every laser has exactly this many.
     */
    public int maxCount;

    public ParseImgServiceKnnTwoAccuracy(Context context) {
        super();
        // The raw resource is read as one text and split on commas into table entries.
        this.setMoreLaserTableList(Arrays.asList(MyUtil.getInputStreamString(context
                .getResources().openRawResource(R.raw.annulus_two_target_table)).split(",")));

        // Countdowns and the hit map are both sized for two lasers, matching the index i used in
        // onParseCallBack.
        initCountDownBeanList(2);

        initMatResultMap(2);

        setImgSize(1100, 386);
    }


    private List<KnnMatResult> matResultList = new ArrayList<>();

    /**
     * Hits per laser index, keys 0 and 1, filled during analysis.
     */
    private Map<Integer, List<KnnMatResult>> matResultMap = new HashMap<>();

    private void initMatResultMap(int laserCount) {
        for (int i = 0; i < laserCount; i++) {
            List<KnnMatResult> matResults = new ArrayList<>();
            matResultMap.put(i, matResults);
        }
    }

    private void clearMatResultMap() {
        for (Map.Entry<Integer, List<KnnMatResult>> entry : matResultMap.entrySet()) {
            entry.getValue().clear();
        }
    }

    /**
     * Unlike startPlay, this also starts the shoot timer so onTimerStopCallBack can end the round;
     * trainStartTime is only set when still zero, so an earlier start is kept.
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
        // The listener is dropped before the base shutdown so nothing is delivered to it while
        // closing.
        setScoreCallBack(null);
        super.closeService();
    }

    /**
     * Runs when a point enters the prepare strip while idle: starts all lasers' countdowns,
     * cancels correction and tells the listener via onBtnCallBack.
     */
    public void prepare() {
        //开始倒计时
        startCountDownAll();
        cancelCorrectTime();
        matResultList.clear();
        clearMatResultMap();
        if (scoreCallBack != null)
            scoreCallBack.onBtnCallBack();
    }

    public void stopPrepare() {
        startCorrect();
    }

    @Override
    public void onParseCallBack(KnnMatResult matResult) {
        super.onParseCallBack(matResult);
        if (matResult.pointList != null) {
            // The position in pointList is taken as the laser index, selecting both the countdown
            // and the hit list.
            for (int i = 0; i < matResult.pointList.size(); i++) {
                KnnScorePoint point = matResult.pointList.get(i);
                if (point != null) {
                    MyUtil.DLog("getPointsTest", point.toString() + "   " + prepareWidth);
                    // Points for a laser are ignored while its countdown runs; each accepted hit
                    // restarts it.
                    if (!isCounting(i)) {
                        if (!isAnalyze()) {//没有开始识别，可以点击接枪
                            // Idle case: x strictly between 0 and prepareWidth, e.g. x=50 with
                            // prepareWidth 100, calls prepare when prepare detection is enabled.
                            if (point.pointX > 0 && point.pointX < prepareWidth) {//区域点
                                if (isUsePrepareAnalyze())
                                    prepare();//刚过界进入准备区，可以接枪
                            }
                        } else {
                            if (isAnalyze()) {//开始识别
                                // A scoreX or scoreY of -1 marks an unscored point, which is
                                // neither stored nor reported.
                                if (point.scoreX != -1 && point.scoreY != -1) {
                                    // With a cap such as maxCount 3, a laser's fourth hit is
                                    // dropped and gets no callback.
                                    if (maxCount > 0) {
                                        if (matResultMap.get(i).size() < maxCount) {
                                            matResultMap.get(i).add(matResult);
                                            startCountDown(i);
                                            if (scoreCallBack != null)
                                                scoreCallBack.onScoreCallBack(i, point);
                                        }
                                    } else {
                                        matResultMap.get(i).add(matResult);
                                        startCountDown(i);
                                        if (scoreCallBack != null)
                                            scoreCallBack.onScoreCallBack(i, point);
                                    }
                                    // Counts lasers whose list holds exactly maxCount hits; with
                                    // maxCount 3 and sizes 3 and 2, all is 1 and the round goes on
                                    // until the second laser's third hit makes it 2.
                                    int all = 0;
                                    for (Map.Entry<Integer, List<KnnMatResult>> entry : matResultMap.entrySet()) {
                                        if (entry.getValue().size() == maxCount) {
                                            all++;
                                        }
                                    }
                                    if (all == matResultMap.size()) {
                                        setAnalyze(false);
                                        setUsePrepareAnalyze(false);
                                        //关闭计时
                                        cancelShootTime();
                                        // Elapsed milliseconds from trainStartTime to this point's
                                        // timestamp are divided by 1000.0; the start then moves to
                                        // that timestamp for the next round.
                                        trainTime = MyUtil.divBigDecimal(point.time - trainStartTime,
                                                1000.0, 2, BigDecimal.ROUND_DOWN);
                                        trainStartTime = point.time;
                                        if (scoreCallBack != null)
                                            scoreCallBack.onScoreFinishCallBack();
                                    }
                                }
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
        // Seconds become milliseconds and longValue drops any fraction, e.g. 1.5 gives 1500 and
        // 0.0015 gives 1.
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
        // Timer expiry ends the round whatever the hit counts, returns to correction and measures
        // elapsed time against the wall clock, as no point timestamp is at hand.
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
     * onScoreCallBack carries laser index 0 or 1; a round ends with onScoreFinishCallBack when
     * every laser reached maxCount, or with onTimerStopCallBack when time runs out.
     */
    public interface ScoreCallBack {
        void onCorrectCallBack(ArucoCode arucoCode);

        void onScoreCallBack(int laserIndex, KnnScorePoint point);

        void onScoreFinishCallBack();

        void onTimerCountCallBack(long mills);

        void onTimerStopCallBack();

        void onBtnCallBack();
    }
}
