/*
 * Drives one group of shots on the race annulus target. Camera parse results arrive in
 * onParseCallBack. While analysis is off, a point inside prepareWidth starts the ready phase; once
 * analysis is on, each scored hit is collected and forwarded to ScoreCallBack. The group ends
 * either when the hit count reaches maxCount or when the shoot timer stops, and both paths turn
 * analysis off, start calibration and store the group's duration in trainTime. matResultList and
 * trainStartTime carry state across calls, so prepare must run before a group to reset the list.
 */
package com.mirozo.app.artarget.newTarget.type141;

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
 * 竞速环形标识环
 */
public class ParseImgServiceKnnCsAnnulus extends BaseParseImgKnnService {

    /**
     * Hits of the current group; its size is compared with maxCount, and only prepare empties it.
     */
    private List<KnnMatResult> matResultList = new ArrayList<>();
    public int maxCount;//最大箭数
    private BigDecimal trainTime;//本组射击时间
    /**
     * Zero means unset; the start methods fill it only then, and each group end moves it forward,
     * so trainTime measures from the previous group's end.
     */
    private long trainStartTime;//本组计时起点的时间戳
    private ScoreCallBack scoreCallBack;

    public ParseImgServiceKnnCsAnnulus(Context context) {
        // Splits the raw table resource on commas into the base class's lookup list, then sets the
        // image size to 386 by 550.
        setTableList(Arrays.asList(MyUtil.getInputStreamString(context.getResources().openRawResource(R.raw.cs_annulus_table)).split(",")));
        setImgSize(386, 550);
    }

    public void startCountDownPlay() {
        setAnalyze(true);
        startShootTime();//开始射击倒计时
        if (trainStartTime == 0) trainStartTime = System.currentTimeMillis();
    }

    /**
     * 开始射击
     */
    public void startPlay() {
        setAnalyze(true);
        if (trainStartTime == 0) trainStartTime = System.currentTimeMillis();
    }

    @Override
    public void closeService() {
        // The listener is cleared first, so anything raised during base shutdown reaches no
        // caller, since every callback here checks for null.
        setScoreCallBack(null);
        super.closeService();
    }

    /**
     * 预备姿势开始
     */
    public void prepare() {
        startCountDown();//开始预备倒计时
        cancelCorrectTime();//取消校准倒计时
        matResultList.clear();//每次进入预备姿势时清空列表
        if (scoreCallBack != null) scoreCallBack.onBtnCallBack();
    }

    /**
     * 取消预备姿势
     */
    public void stopPrepare() {
        startCorrect();//开始校准倒计时
    }

    /**
     * 正在进行主要的逻辑
     */
    @Override
    public void onParseCallBack(KnnMatResult matResult) {
        super.onParseCallBack(matResult);
        // Null points are ignored, as are frames that arrive while isCounting is true.
        if (matResult.point != null && !isCounting()) {
            if (!isAnalyze()) {//预备姿势判断
                // Entering the ready phase needs a point with x strictly between 0 and
                // prepareWidth, and isUsePrepareAnalyze must be set, which each group end turns
                // off.
                if (matResult.point.pointX > 0 && matResult.point.pointX < prepareWidth) {//满足条件才开始预备姿势
                    if (isUsePrepareAnalyze()) prepare();
                }
            } else if (isAnalyze() && matResult.point.scoreX != -1 && matResult.point.scoreY != -1) {//射箭判断
                MyUtil.DLog("getPointsTest", matResult.point.toString());
                matResultList.add(matResult);//添加成绩bean
                startCountDown();//开始预备期（在射箭期间时）
                // With maxCount 0 the group never ends by count and only ends through
                // onTimerStopCallBack; with maxCount 6 it ends on the sixth scored hit.
                if (maxCount > 0 && matResultList.size() == maxCount) {//本组结束，满足最大箭数
                    setAnalyze(false);
                    setUsePrepareAnalyze(false);
                    cancelShootTime();
                    startCorrect();//开始校准期
                    // Milliseconds from trainStartTime to the last hit's timestamp, converted to
                    // seconds; trainStartTime then moves to that hit so the next group measures
                    // from here.
                    trainTime = MyUtil.divBigDecimal(matResult.point.time - trainStartTime, 1000.0, 2, BigDecimal.ROUND_DOWN);
                    trainStartTime = matResult.point.time;
                    if (scoreCallBack != null) {
                        scoreCallBack.onScoreCallBack(matResult.point);//并回调最后一箭成绩
                        scoreCallBack.onScoreFinishCallBack();//本组射击完
                    }
                } else {
                    if (scoreCallBack != null) scoreCallBack.onScoreCallBack(matResult.point);//回调出成绩bean
                }
            }
        }
    }

    /**
     * 校准期间的操作
     */
    @Override
    public void onCorrectCallBack(ArucoCode aruco) {
        super.onCorrectCallBack(aruco);
        if (scoreCallBack != null) scoreCallBack.onCorrectCallBack(aruco);
    }

    /**
     * 设置此项目的最长射击时间
     */
    public void setMaxSecond(BigDecimal second) {
        // Converts seconds to milliseconds and truncates any fraction: 90 becomes 90000 and 1.2345
        // becomes 1234.
        setMaxTime(second.multiply(BigDecimal.valueOf(1000)).longValue());
    }

    @Override
    protected void onTimerCountCallBack(long doneTime) {
        super.onTimerCountCallBack(doneTime);
        // Reports the time remaining rather than the time elapsed: after setMaxSecond(60) and with
        // doneTime 15000, the listener gets 45000.
        if (scoreCallBack != null) scoreCallBack.onTimerCountCallBack(getMaxTime() - doneTime);//射箭倒计时期间，并回调时间
    }

    @Override
    protected void onTimerStopCallBack() {
        super.onTimerStopCallBack();
        setAnalyze(false);
        setUsePrepareAnalyze(false);
        startCorrect();
        // Here the span ends at the current clock, since no final hit marks it.
        trainTime = MyUtil.divBigDecimal(System.currentTimeMillis() - trainStartTime, 1000.0, 2, BigDecimal.ROUND_DOWN);
        trainStartTime = System.currentTimeMillis();
        if (scoreCallBack != null) {
            scoreCallBack.onTimerStopCallBack();
        }
    }


    @Override
    public BigDecimal getTrainTime() {
        return trainTime;
    }


    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }


    public void setScoreCallBack(ScoreCallBack scoreCallBack) {
        this.scoreCallBack = scoreCallBack;
    }

    public interface ScoreCallBack {
        void onBtnCallBack();

        void onScoreCallBack(KnnScorePoint scorePoint);

        void onScoreFinishCallBack();

        void onTimerCountCallBack(long second);

        void onTimerStopCallBack();

        void onCorrectCallBack(ArucoCode aruco);
    }


}
