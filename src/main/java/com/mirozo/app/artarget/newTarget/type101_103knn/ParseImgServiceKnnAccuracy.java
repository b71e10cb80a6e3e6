/*
 * Turns the base image-analysis service's parsed hit results into a timed shooting round on a ring
 * target, scored through a comma-separated table read from a raw resource. While analysis is off,
 * a hit whose x lies between 0 and prepareWidth calls prepare(), which clears earlier results and
 * notifies the listener. startPlay or startCountDownPlay then switch analysis on. Each scored hit
 * is stored and forwarded to the ScoreCallBack. The round ends when the stored count reaches
 * maxCount or the timer stops, and trainTime is then set to the elapsed seconds. closeService
 * drops the listener before the base service shuts down.
 */
package com.mirozo.app.artarget.newTarget.type101_103knn;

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

public class ParseImgServiceKnnAccuracy extends BaseParseImgKnnService {
    private ScoreCallBack scoreCallBack;
    /**
     * Hits of the current round, cleared by prepare(); only its size is read, to detect the end of
     * the round.
     */
    private List<KnnMatResult> matResultList = new ArrayList<>();
    /**
     * Shot limit per round; zero or a negative value means only the timer ends the round.
     */
    public int maxCount;


    public interface ScoreCallBack {
        void onBtnCallBack();

        void onScoreCallBack(KnnScorePoint point);

        void onCorrectCallBack(ArucoCode code);

        void onTimerCountCallBack(long time);

        void onTimerStopCallBack();

        void onScoreFinishCallBack();
    }

    public ParseImgServiceKnnAccuracy(Context context) {
        super();
        // The table is fixed for this target, so it is loaded once here rather than on marker
        // recognition.
        setTableList(Arrays.asList(MyUtil.getInputStreamString(context.getResources().openRawResource(R.raw.annulus_target_table)).split(",")));
        setImgSize(500, 550);
    }


    public void startCountDownPlay() {
        setAnalyze(true);
        startShootTime();
        // Only the first start stamps the time. A finished round moves trainStartTime to its end
        // time instead of zero, so a later round is timed from the previous finish.
        if (trainStartTime == 0) {
            trainStartTime = System.currentTimeMillis();
        }
    }

    public void startPlay() {
        setAnalyze(true);
        if (trainStartTime == 0) {
            trainStartTime = System.currentTimeMillis();
        }
    }

    @Override
    public void closeService() {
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
            MyUtil.DLog("getPointsTest", matResult.point.toString() + "   " + prepareWidth);
            // Results are ignored while isCounting() is true.
            if (!isCounting())
                if (!isAnalyze()) {
                    if (matResult.point.pointX > 0 && matResult.point.pointX < prepareWidth && isUsePrepareAnalyze()) {
                        prepare();
                    }
                } else if (isAnalyze() && matResult.point.scoreX != -1 && matResult.point.scoreY != -1) {
                    matResultList.add(matResult);
                    startCountDown();
                    // The size is checked right after each add, so equality is reached once, on
                    // the last allowed shot.
                    if (maxCount > 0 && matResultList.size() == maxCount) {
                        setAnalyze(false);
                        setUsePrepareAnalyze(false);
                        cancelShootTime();
                        // Elapsed milliseconds from the round start to this hit, divided by
                        // 1000.0, give trainTime in seconds.
                        trainTime = MyUtil.divBigDecimal(matResult.point.time - trainStartTime, 1000.0, 2, BigDecimal.ROUND_DOWN);
                        trainStartTime = matResult.point.time;
                        if (scoreCallBack != null) {
                            scoreCallBack.onScoreCallBack(matResult.point);
                            scoreCallBack.onScoreFinishCallBack();
                        }
                    } else if (scoreCallBack != null) {
                        scoreCallBack.onScoreCallBack(matResult.point);
                    }

                }
        }
    }


    @Override
    public void onCorrectCallBack(ArucoCode code) {
        super.onCorrectCallBack(code);
        if (scoreCallBack != null)
            scoreCallBack.onCorrectCallBack(code);
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }


    public void setMaxSecond(BigDecimal second) {
        // Seconds become milliseconds, e.g. 1.5 gives 1500; longValue drops any fraction of a
        // millisecond.
        setMaxTime(second.multiply(BigDecimal.valueOf(1000)).longValue());
    }

    @Override
    protected void onTimerCountCallBack(long time) {
        super.onTimerCountCallBack(time);
        if (scoreCallBack != null) {
            // The listener gets the remainder rather than the raw value, e.g. a max of 30000 and a
            // time of 12000 give 18000.
            scoreCallBack.onTimerCountCallBack(getMaxTime() - time);
        }
    }

    @Override
    protected void onTimerStopCallBack() {
        super.onTimerStopCallBack();
        setAnalyze(false);
        setUsePrepareAnalyze(false);
        startCorrect();
        // The round ends on time without a final hit, so the current clock stands in for the hit
        // time.
        trainTime = MyUtil.divBigDecimal(System.currentTimeMillis() - trainStartTime, 1000.0, 2, BigDecimal.ROUND_DOWN);
        trainStartTime = System.currentTimeMillis();
        if (scoreCallBack != null) {
            scoreCallBack.onTimerStopCallBack();
        }
    }


    public void setScoreCallBack(ScoreCallBack scoreCallBack) {
        this.scoreCallBack = scoreCallBack;
    }
}
