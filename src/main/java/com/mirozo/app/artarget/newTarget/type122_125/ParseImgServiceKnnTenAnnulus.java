/*
 * Scores shots on an 800x800 target image, loading the pistol score table for type 122 or the
 * rifle table for type 124 and neither for any other type. startPlay turns analysis on and starts
 * the shot timer. Each parsed frame then goes through onParseCallBack, which keeps valid hits
 * until maxCount is reached. A full round or an expired timer both stop analysis, start
 * correction, record trainTime and notify the ScoreCallBack. While analysis is off, a point inside
 * the prepare strip calls prepare, which clears the round and starts the countdown.
 */
package com.mirozo.app.artarget.newTarget.type122_125;

import com.mirozo.app.artarget.base.BaseParseImgKnnService;
import com.mirozo.app.artarget.newTarget.bean.KnnMatResult;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.cvtarget.utils.ArucoCode;
import com.mirozo.cvtarget.utils.KnnScorePoint;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ParseImgServiceKnnTenAnnulus extends BaseParseImgKnnService {
    /**
     * Accepted hits of the current round; prepare empties it, and its size is compared to maxCount
     * to end the round.
     */
    private List<KnnMatResult> matResultList = new ArrayList<>();
    /**
     * With zero, no hit is ever accepted: the first analysed point just turns analysis off.
     */
    public int maxCount;

    private ScoreCallBack scoreCallBack;
    
    public ParseImgServiceKnnTenAnnulus(int type) {
        if (type == 122) {
            initTenAnnlusPistolScoreTable();
        } else if (type == 124) {
            initTenAnnulusRifleScoreTable();
        }
        setImgSize(800, 800);
    }

    public void startPlay() {
        setAnalyze(true);
        startShootTime();
        // Only set when zero, so calling startPlay again keeps the earlier start time.
        if (trainStartTime == 0) {
            trainStartTime = System.currentTimeMillis();
        }
    }

    @Override
    public void closeService() {
        cancelShootTime();
        // Cleared before the base shutdown, so timer or parse events that still arrive reach no
        // listener.
        setScoreCallBack(null);
        super.closeService();

    }

    ///////////////////////// prepare start/////////////////////////////////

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
    ///////////////////////// prepare end/////////////////////////////////

    @Override
    public void onParseCallBack(KnnMatResult matResult) {
        super.onParseCallBack(matResult);
        if (matResult.point == null) {
            return;
        }

        if (isCounting()) {
            return;
        }

        if (!isAnalyze()) {
            // The point counts as a prepare tap only when pointX lies strictly between 0 and
            // prepareWidth.
            if (matResult.point.pointX > 0 && matResult.point.pointX < prepareWidth && isUsePrepareAnalyze()) {//是否打开了打点的开关
                prepare();
            }
            return;
        }

        //判断总次数够不够，不够才可以继续添加
        if (maxCount != 0 && matResultList.size() < maxCount) {
            MyUtil.DLog("matResultList", matResult.point.toString());
            // A scoreX or scoreY of -1 marks a point that was not scored, and it is skipped.
            if (isAnalyze() && matResult.point.scoreX != -1 && matResult.point.scoreY != -1) {//如果ｘ坐标不是-1标示接到正确的点了
                MyUtil.DLog("getPointsTest", matResult.point.toString());
                matResultList.add(matResult);

                // Restarted after every accepted hit; frames that arrive while it counts are
                // dropped by the isCounting check above.
                startCountDown();

                if (matResultList.size() == maxCount) {
                    setAnalyze(false);
                    setUsePrepareAnalyze(false);
                    cancelShootTime();
                    startCorrect();

                    // Elapsed milliseconds since trainStartTime are turned into seconds, so 12340
                    // ms gives about 12.34.
                    trainTime = MyUtil.divBigDecimal(matResult.point.time - trainStartTime, 1000.0, 2, BigDecimal.ROUND_DOWN);
                    // Moves the start to this shot's time, so the next round is timed from here.
                    trainStartTime = matResult.point.time;

                    if (scoreCallBack != null) {
                        scoreCallBack.onScoreCallBack(matResult.point);
                        scoreCallBack.onScoreFinishCallBack();
                    }
                } else if (scoreCallBack != null) {
                    scoreCallBack.onScoreCallBack(matResult.point);
                }
            }
        } else {
            // Reached when maxCount is zero or the list is already full.
            setAnalyze(false);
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
        // Seconds become milliseconds, so 1.5 gives 1500; longValue drops any fraction of a
        // millisecond.
        setMaxTime(maxSecond.multiply(BigDecimal.valueOf(1000)).longValue());
    }

    @Override
    protected void onTimerCountCallBack(long time) {
        super.onTimerCountCallBack(time);
        if (scoreCallBack != null) {
            // The listener gets the remaining time, not the elapsed time.
            scoreCallBack.onTimerCountCallBack(getMaxTime() - time);
        }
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

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setScoreCallBack(ScoreCallBack scoreCallBack) {
        this.scoreCallBack = scoreCallBack;
    }

    public interface ScoreCallBack {
        void onScoreCallBack(KnnScorePoint point);

        void onCorrectCallBack(ArucoCode arucoCode);

        void onBtnCallBack();

        void onScoreFinishCallBack();

        void onTimerCountCallBack(long time);

        void onTimerStopCallBack();
    }

}
