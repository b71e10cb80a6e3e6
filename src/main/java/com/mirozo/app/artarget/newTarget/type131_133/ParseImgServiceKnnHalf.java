/*
 * Reports every valid hit on a half target straight to the listener, with no count limit and no
 * finish check. The constructor loads a comma-separated score table and sets a 386 by 550 image
 * size. onParseCallBack appends each hit whose scoreX and scoreY are not -1 and reports it. While
 * analysis is off, a hit with 0 < pointX < prepareWidth calls prepare(), which clears the list and
 * calls onBtnCallBack. Within this class, analysis is turned off only in onTimerStopCallBack.
 */
package com.mirozo.app.artarget.newTarget.type131_133;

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

public class ParseImgServiceKnnHalf extends BaseParseImgKnnService{

    private ScoreCallBack scoreCallBack;

    private List<KnnMatResult> matResultList = new ArrayList<>();

    public ParseImgServiceKnnHalf(Context context) {
        setTableList(Arrays.asList(MyUtil.getInputStreamString(context.getResources().openRawResource(R.raw.half_target_table)).split(",")));
        setImgSize(386,550);
    }

    /**
     * Differs from startPlay only by also calling startShootTime().
     */
    public void startCountDownPlay() {
        setAnalyze(true);
        startShootTime();
        if (trainStartTime == 0) {//只记录第一次开始
            trainStartTime = System.currentTimeMillis();
        }
    }

    //进入识别模式，不启动计时
    public void startPlay() {
        setAnalyze(true);
        // onTimerStopCallBack overwrites trainStartTime with a nonzero time, so later rounds are
        // timed from the previous timeout rather than from this call.
        if (trainStartTime == 0) {//只记录第一次开始
            trainStartTime = System.currentTimeMillis();
        }
    }

    /**
     * 关闭识别服务，并清除回调
     */
    @Override
    public void closeService() {
        setScoreCallBack(null);
        super.closeService();
    }

    /**
     * 准备阶段代码块
     */
    public void prepare() {
        startCountDown();
        cancelCorrectTime();//取消校正
        matResultList.clear();//重新识别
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
            // This log runs before the isCounting() check, so results dropped during counting
            // still appear in the log.
            MyUtil.DLog("getPointsTest", matResult.point.toString() + "   " + prepareWidth);
            if (!isCounting()) {
                if (!isAnalyze()) {//不识别时，边上区域的命中触发准备
                    if (matResult.point.pointX > 0 && matResult.point.pointX < prepareWidth) {
                        if (isUsePrepareAnalyze()) {
                            prepare();
                        }
                    }
                } else {
                    if (isAnalyze() && matResult.point.scoreX != -1 && matResult.point.scoreY != -1) {
                        // No duplicate or count checks apply here: the list grows by one for each
                        // valid hit until prepare() clears it.
                        matResultList.add(matResult);
                        startCountDown();
                        if (scoreCallBack != null) {
                            scoreCallBack.onScoreCallBack(matResult.point);
                        }
                    }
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
        setMaxTime(maxSecond.multiply(BigDecimal.valueOf(1000)).longValue());
    }

    @Override
    protected void onTimerCountCallBack(long timeDistance) {
        super.onTimerCountCallBack(timeDistance);
        if (scoreCallBack != null) {
            // Example: a 30000 ms limit with timeDistance 12000 reports 18000 ms left.
            scoreCallBack.onTimerCountCallBack(getMaxTime() - timeDistance);
        }
    }

    @Override
    protected void onTimerStopCallBack() {
        super.onTimerStopCallBack();
        setAnalyze(false);
        setUsePrepareAnalyze(false);
        startCorrect();
        // No final hit exists on timeout, so the elapsed milliseconds are measured up to the
        // current clock and then divided by 1000.0.
        trainTime = MyUtil.divBigDecimal(System.currentTimeMillis() - trainStartTime, 1000.0, 2, BigDecimal.ROUND_DOWN);
        trainStartTime = System.currentTimeMillis();
        if (scoreCallBack != null) {
            scoreCallBack.onTimerStopCallBack();
        }
    }

    public void setScoreCallBack(ScoreCallBack scoreCallBack) {
        this.scoreCallBack = scoreCallBack;
    }

    public interface ScoreCallBack{
        void onScoreCallBack(KnnScorePoint point);

        void onCorrectCallBack(ArucoCode code);

        void onTimerCountCallBack(long timeDistance);

        void onTimerStopCallBack();

        void onBtnCallBack();
    }
}
