/*
 * Runs a group of shots on the target whose scoring table is gaoshizaomiao_table. Parse results
 * come into onParseCallBack: while analysis is off, a point inside prepareWidth triggers the ready
 * phase, and while it is on, each scored hit is stored and passed to ScoreCallBack. startPlay
 * turns analysis on and starts the shoot timer. The group closes when maxCount hits are stored or
 * when the timer stops; either way analysis stops, calibration starts and the elapsed time goes
 * into trainTime. prepare clears the hit list, so it must come before each new group.
 */
package com.mirozo.app.artarget.newTarget.type15;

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

public class ParseImgServiceKnnZhanWoNu extends BaseParseImgKnnService {
    /**
     * Hits stored since the last prepare; its size decides when the group is full.
     */
    private List<KnnMatResult> matResultList = new ArrayList<>();
    /**
     * Region codes 0 to 4; only INVALID is labelled, as the invalid ring.
     */
    public static final BigDecimal INVALID = BigDecimal.valueOf(0);//无效环
    public static final BigDecimal REGION_A = BigDecimal.valueOf(1);
    public static final BigDecimal REGION_B = BigDecimal.valueOf(2);
    public static final BigDecimal REGION_C = BigDecimal.valueOf(3);
    public static final BigDecimal REGION_BODY = BigDecimal.valueOf(4);
    public int maxCount;//最大箭数
    private ScoreCallBack scoreCallBack;

    public ParseImgServiceKnnZhanWoNu(Context context) {
        // Splits the raw table resource on commas into the base class's lookup list, then sets the
        // image size to 386 by 550.
        setTableList(Arrays.asList(MyUtil.getInputStreamString(context.getResources().openRawResource(R.raw.gaoshizaomiao_table)).split(",")));//加载靶纸表格数据
        setImgSize(386, 550);
    }

    /**
     * 开始射击
     */
    public void startPlay() {
        setAnalyze(true);
        startShootTime();//开始射击倒计时
        // An existing start time is kept, so a repeated start does not reset the span measured
        // into trainTime.
        if (trainStartTime == 0) trainStartTime = System.currentTimeMillis();
    }

    @Override
    public void closeService() {
        // The listener is cleared before base shutdown, so nothing raised there reaches a caller,
        // because every callback here checks for null.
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
        // Null points are skipped, as are frames that arrive while isCounting is true.
        if (matResult.point != null && !isCounting()) {
            if (!isAnalyze()) {//预备姿势判断
                // The ready phase needs x strictly between 0 and prepareWidth, plus
                // isUsePrepareAnalyze, which a completed group or a timer stop turns off.
                if (matResult.point.pointX > 0 && matResult.point.pointX < prepareWidth) {//满足条件才开始预备姿势
                    if (isUsePrepareAnalyze()) prepare();
                }
            } else {//射箭判断
                // A maxCount of 0, or a list that is already full, sends control to the else
                // branch, which halts analysis instead of counting more hits.
                if (maxCount != 0 && matResultList.size() < maxCount) {//这组还没结束
                    // A scoreX or scoreY of -1 means no score, and such frames are dropped without
                    // a callback.
                    if (isAnalyze() && matResult.point.scoreX != -1 && matResult.point.scoreY != -1) {//算分且命中
                        MyUtil.DLog("getPointsTest", matResult.point.toString());
                        matResultList.add(matResult);//添加成绩bean
                        startCountDown();//开始预备期（在射箭期间时）
                        if (matResultList.size() == maxCount) {//本组结束，满足最大箭数
                            setAnalyze(false);
                            setUsePrepareAnalyze(false);
                            startCorrect();//开始校准期
                            cancelShootTime();
                            // Debug log of the gap from getEveryStartTime to now and to the hit,
                            // together with getTimeDistance.
                            MyUtil.DLog("QQWQEWQ", (System.currentTimeMillis() - getEveryStartTime()) + "  " + (matResult.point.time - getEveryStartTime()) + "   " + getTimeDistance());
                            // Span from trainStartTime to the final hit's timestamp, in seconds;
                            // trainStartTime then moves to that hit so the next group measures
                            // from there.
                            trainTime = MyUtil.divBigDecimal(matResult.point.time - trainStartTime, 1000.0, 2, BigDecimal.ROUND_DOWN);
                            trainStartTime = matResult.point.time;
                            if (scoreCallBack != null) {
                                scoreCallBack.onScoreCallBack(matResult.point);//回调出成绩bean
                                scoreCallBack.onScoreFinishCallBack();//本组射击完
                            }
                        } else {
                            if (scoreCallBack != null) scoreCallBack.onScoreCallBack(matResult.point);//回调出成绩bean
                        }
                    }
                } else {
                    // Unlike a completed group, this path leaves isUsePrepareAnalyze unchanged and
                    // neither computes trainTime nor calls the listener.
                    setAnalyze(false);
                    startCorrect();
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
        // Converts seconds to milliseconds with the fraction truncated: 30 gives 30000 and 0.0005
        // gives 0.
        setMaxTime(second.multiply(BigDecimal.valueOf(1000)).longValue());
    }

    @Override
    protected void onTimerCountCallBack(long doneTime) {
        super.onTimerCountCallBack(doneTime);
        // Passes the remaining time: a maxTime of 30000 and a doneTime of 12000 give 18000.
        if (scoreCallBack != null) scoreCallBack.onTimerCountCallBack(getMaxTime() - doneTime);//射箭倒计时期间，并回调时间
    }

    @Override
    protected void onTimerStopCallBack() {
        super.onTimerStopCallBack();
        setAnalyze(false);
        setUsePrepareAnalyze(false);
        startCorrect();
        // With no final hit to mark it, the span ends at the current clock.
        trainTime = MyUtil.divBigDecimal(System.currentTimeMillis() - trainStartTime, 1000.0, 2, BigDecimal.ROUND_DOWN);
        trainStartTime = System.currentTimeMillis();
        if (scoreCallBack != null) {
            scoreCallBack.onTimerStopCallBack();
        }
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
