/*
 * Custom-drill version of the KNN shot parser, loading the same four raw tables and image size.
 * The caller sets the shot limit with setMaxCount and the time limit with setMaxSecond;
 * calibration is only forwarded. onParseCallBack records every scored point, with no repeat-hit or
 * hit-count check. The round finishes when the number of recorded shots equals maxCount, or when
 * the timer expires. Results go to a ScoreCallBack that has no failure event.
 */
package com.mirozo.app.artarget.newTarget.type10;

import android.content.Context;

import com.mirozo.app.artarget.base.BaseParseImgMultiKnnService;
import com.mirozo.app.artarget.newTarget.bean.KnnMatResult;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.cvtarget.R;
import com.mirozo.cvtarget.utils.ArucoCode;
import com.mirozo.cvtarget.utils.KnnScorePoint;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ParseImgServiceKnnJyCus extends BaseParseImgMultiKnnService {
    public static final BigDecimal SHOT_OUT = BigDecimal.valueOf(0);//没有命中
    public static final BigDecimal SHOT_IN = BigDecimal.valueOf(1);//命中
    public static final BigDecimal SHOT_INVALID = BigDecimal.valueOf(2);//无效弹

    public static final int TARGET_NUM_1 = 1;
    public static final int TARGET_NUM_2 = 2;
    public static final int TARGET_NUM_3 = 3;
    public static final int TARGET_NUM_4 = 4;

    private ScoreCallBack scoreCallBack;
    /**
     * Shots of the current round, cleared by prepare. Its size alone decides when the round ends.
     */
    private List<KnnMatResult> matResultList = new ArrayList<>();
    public int targetNum;//定标靶个数:1，2，3，4
    /**
     * Only set from outside through setMaxCount. Zero or a negative value means the shot count
     * never ends the round.
     */
    public int maxCount;//最大射击次数


    public ParseImgServiceKnnJyCus(Context context) {
        super();
        List<String> tableData_1 = Arrays.asList(MyUtil.getInputStreamString(context.getResources().openRawResource(R.raw.jy_target_table1)).split(","));
        List<String> tableData_2 = Arrays.asList(MyUtil.getInputStreamString(context.getResources().openRawResource(R.raw.jy_target_table2)).split(","));
        List<String> tableData_3 = Arrays.asList(MyUtil.getInputStreamString(context.getResources().openRawResource(R.raw.jy_target_table3)).split(","));
        List<String> tableData_4 = Arrays.asList(MyUtil.getInputStreamString(context.getResources().openRawResource(R.raw.jy_target_table4)).split(","));

        List<List<String>> tableList = new ArrayList<>();
        tableList.add(tableData_1);
        tableList.add(tableData_2);
        tableList.add(tableData_3);
        tableList.add(tableData_4);

        setTableList(tableList);
        setImgSize(386, 550);
    }

    public void startPlay() {
        setAnalyze(true);
        startShootTime();
        // As in the other parser, only a zero start time is replaced. Later rounds are timed from
        // the previous round's end.
        if (trainStartTime == 0) {
            trainStartTime = System.currentTimeMillis();
        }
    }

    @Override
    public void closeService() {
        setScoreCallBack(null);
        super.closeService();
    }

    /**
     * 返回准备
     */
    public void prepare() {
        startCountDown();
        cancelCorrectTime();
        matResultList.clear();
        if (scoreCallBack != null) scoreCallBack.onBtnCallBack();
    }

    //结束准备
    public void stopPrepare() {
        startCorrect();
    }

    @Override
    public void onParseCallBack(KnnMatResult matResult) {
        super.onParseCallBack(matResult);
        // The base class sees every result. Null points and results that come in during the
        // countdown stop here.
        if (matResult.point == null) return;
        if (isCounting()) return;
        if (!isAnalyze()) {//分析暂停了
            //是否使用提前准备模式
            if (matResult.point.pointX > 0 && matResult.point.pointX < prepareWidth
                    && isUsePrepareAnalyze()) {
                prepare();
            }
            return;
        }
        // Every point with a real score is kept, whatever its score or num.
        if (isAnalyze() && matResult.point.scoreX != -1 && matResult.point.scoreY != -1) {
            matResultList.add(matResult);
            startCountDown();
            // The round goes on until the count matches exactly: with maxCount 5, shots 1 to 4 are
            // only reported and the fifth finishes the round. Because the test is != and not <, a
            // list that is already past maxCount keeps going.
            if (maxCount <= 0 || matResultList.size() != maxCount) {
                if (scoreCallBack != null) scoreCallBack.onScoreCallBack(matResult.point);
                return;
            }
            // Ending by shot count stops analysis and prepare mode and cancels the shot timer. It
            // then times the round from trainStartTime to this shot.
            setAnalyze(false);
            setUsePrepareAnalyze(false);
            cancelShootTime();
            trainTime = MyUtil.divBigDecimal(matResult.point.time - trainStartTime, 1000, 2, BigDecimal.ROUND_DOWN);
            trainStartTime = matResult.point.time;
            if (scoreCallBack != null) {
                scoreCallBack.onScoreCallBack(matResult.point);
                scoreCallBack.onScoreFinishCallBack();
            }
        }
    }

    @Override
    public void onCorrectCallBack(List<ArucoCode> codeList) {
        // Calibration does not change any limits here. The code list is just passed on to the
        // listener.
        super.onCorrectCallBack(codeList);
        if (scoreCallBack != null) scoreCallBack.onCorrectCallBack(codeList);
    }

    public void setMaxSecond(BigDecimal maxSecond) {
        // Seconds become milliseconds and are truncated to a long: 2.5 gives 2500, and 1.0005
        // gives 1000.
        setMaxTime(maxSecond.multiply(BigDecimal.valueOf(1000)).longValue());
    }

    @Override
    protected void onTimerCountCallBack(long timeDistance) {
        super.onTimerCountCallBack(timeDistance);
        // Reports the time left: the limit minus the elapsed time passed in by the base timer.
        if (scoreCallBack != null) scoreCallBack.onTimerCountCallBack(getMaxTime() - timeDistance);
    }

    @Override
    protected void onTimerStopCallBack() {
        super.onTimerStopCallBack();
        // Expiry ends the round however many shots were taken, then goes back to correction. The
        // round is timed from the current clock.
        setAnalyze(false);
        setUsePrepareAnalyze(false);
        startCorrect();
        trainTime = MyUtil.divBigDecimal(System.currentTimeMillis() - trainStartTime, 1000, 2, BigDecimal.ROUND_DOWN);
        trainStartTime = System.currentTimeMillis();
        if (scoreCallBack != null) scoreCallBack.onTimerStopCallBack();
    }

    public int getMaxCount() {
        return maxCount;
    }

    public int getTargetNum() {
        return targetNum;
    }

    /**
     * Must be positive before startPlay, or onParseCallBack will never finish the round by count.
     */
    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setScoreCallBack(ScoreCallBack scoreCallBack) {
        this.scoreCallBack = scoreCallBack;
    }

    public interface ScoreCallBack {
        void onBtnCallBack();

        void onCorrectCallBack(List<ArucoCode> codeList);

        void onTimerStopCallBack();

        void onTimerCountCallBack(long leftTime);

        void onScoreCallBack(KnnScorePoint scorePoint);

        void onScoreFinishCallBack();
    }
}
