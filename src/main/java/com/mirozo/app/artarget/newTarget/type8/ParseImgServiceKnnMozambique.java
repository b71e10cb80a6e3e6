/*
 * Runs a multi-hit round on the Mozambique target, collecting up to maxCount scored hits before
 * the round closes. Frames reach onParseCallBack, where each accepted hit is reported at once and
 * the last one also stops analysis, sets trainTime and sends the finish event. prepare() clears
 * the collected hits and is triggered by a hit in the prepare strip while analysis is off. The
 * base class timer hooks forward remaining time and timeouts to the single ScoreCallBack.
 */
package com.mirozo.app.artarget.newTarget.type8;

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

public class ParseImgServiceKnnMozambique extends BaseParseImgKnnService {


    public static final BigDecimal INVALID = BigDecimal.valueOf(0);
    public static final BigDecimal HEADER_CENTER = BigDecimal.valueOf(9);
    public static final BigDecimal HEADER_EDGE = BigDecimal.valueOf(8);
    public static final BigDecimal TORSO_CENTER = BigDecimal.valueOf(7);
    public static final BigDecimal TORSO_EDGE = BigDecimal.valueOf(6);
    public static final BigDecimal TORSO_OUTSIDE = BigDecimal.valueOf(5);
    /**
     * Number of hits in a round. The default 0 means no hit is ever accepted, and the first
     * analysed frame simply switches analysis off.
     */
    public int maxCount;

    private List<KnnMatResult> matResultList = new ArrayList<>();


    public ParseImgServiceKnnMozambique(Context context) {
        super();

        setTableList(Arrays.asList(MyUtil.getInputStreamString(context.getResources().openRawResource(R.raw.mozambique_target_table)).split(",")));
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
        setScoreCallBack(null);
        super.closeService();
    }

    public void prepare() {
        startCountDown();
        cancelCorrectTime();
        // matResultList is emptied only here, not in startPlay. Hits from an earlier round
        // therefore still count toward maxCount unless prepare() ran in between.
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

            // 正在计时，短时间内不再进行分析
            if (isCounting()) {
                return;
            }

            // 需要回到原位
            if (!isAnalyze()) {
                // A point in the prepare strip (0 < pointX < prepareWidth) runs prepare() when
                // re-arm is enabled, and processing of that frame stops there.
                if (matResult.point.pointX > 0 && matResult.point.pointX < prepareWidth) {
                    // 提前打击回到原位
                    if (isUsePrepareAnalyze()) {
                        prepare();
                        return;
                    }
                }
            }
            // 计算分
            else {
                // The size test comes before the -1 check, so a full list or a zero maxCount stops
                // analysis even on an unscored frame.
                if (maxCount != 0 && matResultList.size() < maxCount) {
                    if (matResult.point.scoreX == -1 || matResult.point.scoreY == -1) {
                        return;
                    }
                    MyUtil.DLog("getPointsTest", matResult.point.toString());
                    matResultList.add(matResult);
                    startCountDown();
                    // Example with maxCount 3: the first two hits only send onScoreCallBack. The
                    // third also stops analysis and re-arm, cancels the shoot timer and sends
                    // onScoreFinishCallBack.
                    if (matResultList.size() == maxCount) {
                        setAnalyze(false);
                        setUsePrepareAnalyze(false);
                        startCorrect();
                        cancelShootTime();

                        MyUtil.DLog("QQWQEWQ", System.currentTimeMillis() - getEveryStartTime() + "  " + (matResult.point.time - getEveryStartTime()) + "   " + getTimeDistance());

                        // trainTime runs from trainStartTime to the last hit of the round, not the
                        // first, and that hit's time becomes the next start.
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

                } else {
                    // Analysis is switched off here without any listener call, and
                    // usePrepareAnalyze keeps its value.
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

    @Override
    protected void onTimerCountCallBack(long timeDistance) {
        super.onTimerCountCallBack(timeDistance);
        // The listener gets time left: a 5000 ms limit with 1200 ms elapsed reports 3800.
        if (scoreCallBack != null)
            scoreCallBack.onTimerCountCallBack(getMaxTime() - timeDistance);
    }

    @Override
    protected void onTimerStopCallBack() {
        super.onTimerStopCallBack();
        setAnalyze(false);
        setUsePrepareAnalyze(false);
        startCorrect();

        // A timeout has no hit time, so trainTime is measured up to the current clock.
        trainTime = MyUtil.divBigDecimal(System.currentTimeMillis() - trainStartTime, 1000.0, 2, BigDecimal.ROUND_DOWN);
        trainStartTime = System.currentTimeMillis();

        if (scoreCallBack != null) {
            scoreCallBack.onTimerStopCallBack();
        }
    }

    private ScoreCallBack scoreCallBack;

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setMaxSecond(BigDecimal max) {
        // Seconds become milliseconds, and longValue drops sub-millisecond fractions: 2.5 gives
        // 2500.
        setMaxTime(max.multiply(BigDecimal.valueOf(1000)).longValue());
    }

    public void setScoreCallBack(ScoreCallBack scoreCallBack) {
        this.scoreCallBack = scoreCallBack;
    }


    /**
     * Single listener. onScoreCallBack fires for every accepted hit, but onScoreFinishCallBack
     * fires only once the maxCount-th hit arrives.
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
