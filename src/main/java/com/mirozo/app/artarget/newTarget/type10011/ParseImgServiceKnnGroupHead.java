/*
 * Runs one group-shooting round over the frames the base KNN service parses. onParseCallBack
 * either starts preparation when a point lands in the prepare strip or records shots until
 * maxCount is reached. The last shot and a timer stop both end the round the same way: they leave
 * analysis, re-enable the prepare trigger, restart correction and store trainTime. The usual order
 * is prepare, startPlay, the shots, then the finish callbacks.
 */
package com.mirozo.app.artarget.newTarget.type10011;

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

public class ParseImgServiceKnnGroupHead extends BaseParseImgKnnService {
    public int maxCount;

    private List<KnnMatResult> matResultList = new ArrayList<>();

    private ScoreCallBack scoreCallBack;

    public ParseImgServiceKnnGroupHead(Context context) {
        super();
        // The raw resource is read as one string and split on commas, giving one table entry per
        // token.
        setTableList(Arrays.asList(MyUtil.getInputStreamString(context.getResources().openRawResource(R.raw.group_head_target_table)).split(",")));
        setImgSize(1100, 386);
    }

    public void startPlay() {
        setAnalyze(true);
        startShootTime();
        // Only the first start seeds trainStartTime; each finished round moves it to the finish
        // time, so the next trainTime counts from there.
        if (trainStartTime == 0) {
            trainStartTime = System.currentTimeMillis();
        }
    }

    @Override
    public void closeService() {
        // Clearing the listener first keeps the overrides here silent during the base teardown.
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
        // Points are dropped while isCounting() is true; startCountDown runs after every recorded
        // shot.
        if (matResult.point != null && !isCounting()) {
            if (!isAnalyze()) {
                // Outside analysis, a pointX strictly between 0 and prepareWidth starts
                // preparation, but only while the prepare trigger is enabled.
                if (matResult.point.pointX > 0 && matResult.point.pointX < prepareWidth && isUsePrepareAnalyze()) {
                    prepare();
                }
            } else {

                if (maxCount != 0 && matResultList.size() < maxCount) {
                    if (isAnalyze()) {
                        // A point with -1 as scoreX or scoreY is neither recorded nor reported.
                        if (matResult.point.scoreX != -1 && matResult.point.scoreY != -1) {
                            for (int i = 0; i < matResultList.size(); i++) {
                                // A shot whose score equals any earlier score in this round is
                                // stored as 0, so scores of 9 then 9 record 9 and 0.
                                if (matResult.point.score.compareTo(matResultList.get(i).point.score) == 0) {
                                    matResult.point.score = BigDecimal.valueOf(0);
                                    break;
                                }
                            }
                            matResultList.add(matResult);
                            startCountDown();

                            if (matResultList.size() == maxCount) {
                                setAnalyze(false);
                                setUsePrepareAnalyze(true);
                                startCorrect();
                                cancelShootTime();
                                // Seconds with two decimals, rounded down: a shot 12345 ms after
                                // trainStartTime gives 12.34.
                                trainTime = MyUtil.divBigDecimal(matResult.point.time - trainStartTime, 1000.0, 2, BigDecimal.ROUND_DOWN);
                                trainStartTime = matResult.point.time;
                                if (scoreCallBack != null) {
                                    scoreCallBack.onScoreCallBack(matResult.point);
                                    scoreCallBack.onScoreFinishCallBack();
                                }
                            } else {
                                if (scoreCallBack != null) {
                                    scoreCallBack.onScoreCallBack(matResult.point);
                                }
                            }
                        }
                    }
                } else {
                    // With maxCount 0 or a full list, analysis stops and correction restarts
                    // without recording the point.
                    setAnalyze(false);
                    startCorrect();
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

    public void setMaxSecond(BigDecimal maxSecond) {
        // Converts seconds to milliseconds, so 1.5 gives 1500; longValue drops any fraction.
        setMaxTime(maxSecond.multiply(BigDecimal.valueOf(1000)).longValue());
    }

    @Override
    protected void onTimerCountCallBack(long timeDistance) {
        super.onTimerCountCallBack(timeDistance);
        if (scoreCallBack != null) {
            // The listener gets the remaining time: a 30000 ms limit with 12000 ms elapsed reports
            // 18000.
            scoreCallBack.onTimerCountCallBack(getMaxTime() - timeDistance);
        }
    }

    @Override
    protected void onTimerStopCallBack() {
        super.onTimerStopCallBack();
        setAnalyze(false);
        setUsePrepareAnalyze(true);
        startCorrect();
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

        void onCorrectCallBack(ArucoCode arucoCode);

        void onBtnCallBack();

        void onScoreCallBack(KnnScorePoint point);

        void onTimerCountCallBack(long timeDistance);

        void onTimerStopCallBack();

        void onScoreFinishCallBack();

    }
}
