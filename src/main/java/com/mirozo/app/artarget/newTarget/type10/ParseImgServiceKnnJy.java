/*
 * Scores shots for a target drill built on the KNN image-parsing base service, using four
 * comma-separated tables read from raw resources. Calibration reports how many ArUco codes were
 * found, and onCorrectCallBack turns that count into a time limit, a best time and a maximum
 * number of shots. startPlay turns analysis on. onParseCallBack then records each scored point,
 * treats a repeat hit on an already-hit number as a miss, and ends the round on an invalid shot,
 * when all targets are hit, or when shots run out. The round also ends when the timer expires.
 * Every ending stops analysis, records trainTime, goes back to correction, and reports through
 * ScoreCallBack.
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

public class ParseImgServiceKnnJy extends BaseParseImgMultiKnnService {
    /**
     * Shot results are compared with compareTo rather than equals, because BigDecimal.equals also
     * compares scale and would treat 1 and 1.0 as different.
     */
    public static final BigDecimal SHOT_OUT = BigDecimal.valueOf(0);//没有命中
    public static final BigDecimal SHOT_IN = BigDecimal.valueOf(1);//命中
    public static final BigDecimal SHOT_INVALID = BigDecimal.valueOf(2);//无效弹

    public static final int TARGET_NUM_1 = 1;
    public static final int TARGET_NUM_2 = 2;
    public static final int TARGET_NUM_3 = 3;
    public static final int TARGET_NUM_4 = 4;

    private ScoreCallBack scoreCallBack;
    /**
     * Shots recorded in the current round. prepare clears it, and it is scanned for repeat hits
     * and for the hit count.
     */
    private List<KnnMatResult> matResultList = new ArrayList<>();
    public int targetNum;//定标靶个数:1，2，3，4
    public int maxCount;//最大射击次数
    /**
     * Set along with maxCount in onCorrectCallBack. It is only read through getBestTime.
     */
    private long bestTime;//最佳完场时间


    public ParseImgServiceKnnJy(Context context) {
        super();
        // Each raw table is read whole and split on commas. They are added to tableList in order 1
        // to 4.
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
        // trainStartTime is only seeded when it is still zero. After a round ends it holds that
        // round's end time, so the next round is timed from there.
        if (trainStartTime == 0) {
            trainStartTime = System.currentTimeMillis();
        }
    }

    @Override
    public void closeService() {
        // The callback is cleared before the base service shuts down, so no later event reaches
        // the listener.
        setScoreCallBack(null);
        super.closeService();
    }

    /**
     * 返回准备
     */
    public void prepare() {
        // Restarts the countdown, cancels the correction timer and empties the shot list before
        // telling the listener.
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
        // Every parse result reaches the base class first. Results without a point, or that arrive
        // while the countdown runs, are then dropped.
        if (matResult.point == null) return;
        if (isCounting()) return;
        // With analysis paused, a point whose x lies strictly between 0 and prepareWidth starts
        // prepare, but only while prepare mode is on.
        if (!isAnalyze()) {//分析暂停了
            //是否使用提前准备模式
            if (matResult.point.pointX > 0 && matResult.point.pointX < prepareWidth
                    && isUsePrepareAnalyze()) {
                prepare();
            }
            return;
        }
        // A maxCount of 0 means calibration found no usable code count, so analysis is switched
        // off instead of recording anything.
        if (maxCount == 0 || matResultList.size() >= maxCount) {
            setAnalyze(false);
            return;
        }

        // A scoreX or scoreY of -1 means the point was not scored, and it is ignored.
        if (isAnalyze() && matResult.point.scoreX != -1 && matResult.point.scoreY != -1) {
            MyUtil.DLog("getPointsTest", matResult.point.toString());
            //判断本次是否命中重合了
            for (int i = 0; i < matResultList.size(); i++) {
                if (matResult.point.num == matResultList.get(i).point.num) {//和某个点环重合了,不记分
                    if (matResultList.get(i).point.score.compareTo(SHOT_IN) == 0) {
                        matResult.point.score = SHOT_OUT;
                        break;
                    }
                }
            }

            // The shot is stored even when it was just downgraded to a miss, so it still uses up
            // one of maxCount.
            matResultList.add(matResult);
            startCountDown();

            if (matResult.point.score.compareTo(SHOT_INVALID) == 0) {//无效弹-直接结束
                setAnalyze(false);
                setUsePrepareAnalyze(false);
                cancelShootTime();
                startCorrect();
                // Elapsed milliseconds are divided by 1000 to two places, rounding down: 3456 ms
                // becomes 3.45.
                trainTime = MyUtil.divBigDecimal(matResult.point.time - trainStartTime, 1000, 2, BigDecimal.ROUND_DOWN);
                trainStartTime = matResult.point.time;

                if (scoreCallBack != null) {
                    scoreCallBack.onScoreCallBack(matResult.point);
                    scoreCallBack.onScoreFailureCallBack();
                }
            } else {
                // Counts hits among all recorded shots. Example with three codes (targetNum 3,
                // maxCount 4): three hits end the round early, otherwise it ends on the fourth
                // shot.
                int realCount = 0;
                for (int i = 0; i < matResultList.size(); i++) {
                    if (matResultList.get(i).point.score.compareTo(SHOT_IN) == 0) {
                        realCount++;
                    }
                }
                // The round goes on only while there are fewer hits than targets and shots remain.
                // The point is reported and the method returns without finishing.
                if (realCount != targetNum) {
                    if (matResultList.size() != maxCount) {
                        if (scoreCallBack != null) scoreCallBack.onScoreCallBack(matResult.point);
                        return;
                    }
                }

                setAnalyze(false);
                setUsePrepareAnalyze(false);
                cancelShootTime();
                startCorrect();
                trainTime = MyUtil.divBigDecimal(matResult.point.time - trainStartTime, 1000, 2, BigDecimal.ROUND_DOWN);
                trainStartTime = matResult.point.time;

                if (scoreCallBack != null) {
                    scoreCallBack.onScoreCallBack(matResult.point);
                    scoreCallBack.onScoreFinishCallBack();
                }
            }
        }
    }

    @Override
    public void onCorrectCallBack(List<ArucoCode> codeList) {
        super.onCorrectCallBack(codeList);
        // Limits depend on the number of codes found: 1 gives 2000 ms and 1 shot, 2 gives 3000 ms
        // and 2 shots, 3 gives 4500 ms and 4 shots, 4 gives 5000 ms and 5 shots. Any other count
        // zeroes all three.
        if (codeList != null) {
            if (codeList.size() == 1) {//1个码
                setMaxTime(2000);
                bestTime = 1000;
                maxCount = 1;
            } else if (codeList.size() == 2) {//2个码
                setMaxTime(3000);
                bestTime = 2000;
                maxCount = 2;
            } else if (codeList.size() == 3) {//3个码
                setMaxTime(4500);
                bestTime = 2500;
                maxCount = 4;
            } else if (codeList.size() == 4) {//4个码
                setMaxTime(5000);
                bestTime = 3000;
                maxCount = 5;
            } else {//其他数量
                setMaxTime(0);
                bestTime = 0;
                maxCount = 0;
            }
            // targetNum is the raw code count even when it is outside 1 to 4, and it is then
            // compared against the hit count.
            targetNum = codeList.size();
        } else {
            // A null list zeroes the time limit and maxCount but leaves bestTime and targetNum
            // unchanged.
            setMaxTime(0);
            maxCount = 0;
        }
        if (scoreCallBack != null) scoreCallBack.onCorrectCallBack(codeList);
    }

    @Override
    protected void onTimerCountCallBack(long timeDistance) {
        super.onTimerCountCallBack(timeDistance);
        // The listener gets the time left, not the time elapsed: a 3000 ms limit with 1200 ms gone
        // reports 1800.
        if (scoreCallBack != null) scoreCallBack.onTimerCountCallBack(getMaxTime() - timeDistance);
    }

    @Override
    protected void onTimerStopCallBack() {
        super.onTimerStopCallBack();
        setAnalyze(false);
        setUsePrepareAnalyze(false);
        startCorrect();
        // No shot ends this round, so it is timed from the current clock instead of a shot
        // timestamp.
        trainTime = MyUtil.divBigDecimal(System.currentTimeMillis() - trainStartTime, 1000, 2, BigDecimal.ROUND_DOWN);
        trainStartTime = System.currentTimeMillis();
        if (scoreCallBack != null) scoreCallBack.onTimerStopCallBack();
    }

    public long getBestTime() {
        return bestTime;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public int getTargetNum() {
        return targetNum;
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

        void onScoreFailureCallBack();
    }
}
