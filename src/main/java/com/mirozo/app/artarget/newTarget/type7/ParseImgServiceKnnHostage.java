/*
 * Runs a one-hit round on the hostage target. The constructor loads a comma-separated score table
 * and the image size, and startPlay turns analysis on. Each parsed frame then goes through
 * onParseCallBack, where the first scored hit ends the round, sets trainTime and notifies the
 * single ScoreCallBack. With analysis off, a hit in the prepare strip calls prepare() to begin the
 * next round.
 */
package com.mirozo.app.artarget.newTarget.type7;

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

public class ParseImgServiceKnnHostage extends BaseParseImgKnnService {
    public static BigDecimal INVALID = BigDecimal.valueOf(0);
    public static BigDecimal GANGSTER_BODY = BigDecimal.valueOf(3);
    public static BigDecimal HOSTAGE = BigDecimal.valueOf(5);
    public static BigDecimal ARREST = BigDecimal.valueOf(6);
    public static BigDecimal KILL = BigDecimal.valueOf(9);

    private List<KnnMatResult> matResultList = new ArrayList<>();


    public ParseImgServiceKnnHostage(Context context) {
        super();

        setTableList(Arrays.asList(MyUtil.getInputStreamString(context.getResources().openRawResource(R.raw.hostage_target_table)).split(",")));
        setImgSize(386, 550);
    }

    public void startPlay() {
        setAnalyze(true);
        startShootTime();
        // 第一次计时
        if (trainStartTime == 0) {
            trainStartTime = System.currentTimeMillis();
        }
    }

    @Override
    public void closeService() {
        // The listener is cleared before the base class closes, so any hook fired during shutdown
        // finds it null and reports nothing.
        setScoreCallBack(null);
        super.closeService();
    }

    public void prepare() {
        startCountDown();
        cancelCorrectTime();
        matResultList.clear();
        if (scoreCallBack != null) {
            scoreCallBack.onBtnCallBack();
        }
    }

    public void stopPrepare() {
        startCorrect();
    }

    @Override
    public void onParseCallBack(KnnMatResult matResult) {
        super.onParseCallBack(matResult);
        if (matResult.point != null) {
            MyUtil.DLog("getPointsTest", matResult.point.toString());


            // 正在计时，短时间内不再进行分析
            if (isCounting()) {
                return;
            }

            // 需要回到原位
            if (!isAnalyze()) {

                // With analysis off, a point with 0 < pointX < prepareWidth resets the round, but
                // only while usePrepareAnalyze is set.
                if (matResult.point.pointX > 0 && matResult.point.pointX < prepareWidth) {

                    if (isUsePrepareAnalyze()) {
                        prepare();
                    }
                }
                // 提前打击回到原位
            }
            // 计算分
            else if (isAnalyze()) {
                // A -1 in scoreX or scoreY counts as no score: the frame is skipped and analysis
                // stays on for the next one.
                if (matResult.point.scoreX == -1 || matResult.point.scoreY == -1) {
                    return;
                }
                matResultList.add(matResult);
                startCountDown();
                startCorrect();
                setAnalyze(false);
                setUsePrepareAnalyze(false);
                cancelShootTime();

                // Example: a hit at time 12450 with trainStartTime 9000 gives 3450 ms, which
                // divBigDecimal turns into about 3.45 s. The hit time then starts the next
                // interval.
                trainTime = MyUtil.divBigDecimal(matResult.point.time - trainStartTime, 1000.0, 2, BigDecimal.ROUND_DOWN);
                trainStartTime = matResult.point.time;

                if (scoreCallBack != null) {
                    scoreCallBack.onScoreCallBack(matResult.point);
                    scoreCallBack.onScoreFinishCallBack();
                }
            }
        }
    }

    @Override
    public void onCorrectCallBack(ArucoCode code) {
        super.onCorrectCallBack(code);
        if (scoreCallBack != null) {
            scoreCallBack.onCorrectCallBack(code);
        }
    }

    public void setMaxSecond(BigDecimal max) {
        // Seconds become milliseconds, and longValue drops any part below a millisecond: 2.5 gives
        // 2500, while 1.0005 gives 1000.
        setMaxTime(max.multiply(BigDecimal.valueOf(1000)).longValue());
    }

    @Override
    protected void onTimerCountCallBack(long timeDistance) {
        super.onTimerCountCallBack(timeDistance);
        // The listener gets time left, not time elapsed: with a 5000 ms limit and 1200 ms elapsed
        // it receives 3800.
        if (scoreCallBack != null)
            scoreCallBack.onTimerCountCallBack(getMaxTime() - timeDistance);
    }

    @Override
    protected void onTimerStopCallBack() {
        super.onTimerStopCallBack();
        setAnalyze(false);
        setUsePrepareAnalyze(false);
        startCorrect();

        trainTime = MyUtil.divBigDecimal(System.currentTimeMillis() - trainStartTime, 1000.0, 2, BigDecimal.ROUND_DOWN);
        trainStartTime = System.currentTimeMillis();

        if (scoreCallBack != null) {
            scoreCallBack.onTimerStopCallBack();
        }
    }

    private ScoreCallBack scoreCallBack;

    public void setScoreCallBack(ScoreCallBack scoreCallBack) {
        this.scoreCallBack = scoreCallBack;
    }


    /**
     * Single listener for round events. A round runs onBtnCallBack from prepare(), then either
     * onScoreCallBack plus onScoreFinishCallBack on a hit, or onTimerStopCallBack on timeout.
     */
    public interface ScoreCallBack {
        //开始射击
        void onBtnCallBack();

        // 射击结束 失败
        void onTimerStopCallBack();

        // 射击成功
        void onScoreFinishCallBack();

        // 当前分数
        void onScoreCallBack(KnnScorePoint point);

        // 目标矫正，各个点的位置
        void onCorrectCallBack(ArucoCode code);

        // 限定时长回调
        void onTimerCountCallBack(long timeMillis);

    }

}
