/*
 * Scores hits on a bottle target. The constructor loads a comma-separated score table from a raw
 * resource, and onParseCallBack routes each KnnMatResult according to the current state. While
 * analysis is off, a hit in the strip 0 < pointX < prepareWidth calls prepare(), which clears the
 * round and notifies the listener. While analysis is on, valid hits are stored in matResultList
 * with repeated bottles zeroed, and handleFinish ends the round at maxCount hits or at five
 * distinct bottle hits. All results are ignored while isCounting() is true.
 */
package com.mirozo.app.artarget.newTarget.type13;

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

public class ParseImgServiceKnnBottle extends BaseParseImgKnnService {

    /**
     * A score counts as a bottle hit only when it is strictly between 0 and this value, both for
     * the repeat check and for the five-bottle finish.
     */
    public static final BigDecimal BOTTLE_TABLE = BigDecimal.valueOf(6);

    private ScoreCallBack scoreCallBack;
    //设置每次摄像头开启的最大识别次数。
    public int maxCount;

    private List<KnnMatResult> matResultList = new ArrayList<>();

    public ParseImgServiceKnnBottle(Context context) {
        setTableList(Arrays.asList(MyUtil.getInputStreamString(context.getResources().openRawResource(R.raw.bottle_target_table)).split(",")));
        setImgSize(550, 386);
    }

    //开始计时，进入识别模式
    public void startPlay() {
        setAnalyze(true);
        startShootTime();
        // handleFinish and onTimerStopCallBack overwrite trainStartTime with a nonzero finish
        // time, so later rounds are timed from the previous finish rather than from this call.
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
        if (matResult.point != null && !isCounting()) {
            if (!isAnalyze()) {//不识别时，边上区域的命中触发准备
                if (matResult.point.pointX > 0 && matResult.point.pointX < prepareWidth) {
                    if (isUsePrepareAnalyze()) {
                        prepare();
                    }
                }
            } else {
                // A hit is accepted only while the round has room. With maxCount 0 or below there is
                // no count limit; with a list already full because analysis resumed without
                // prepare(), the else branch stops analysis instead.
                if (maxCount <= 0 || matResultList.size() < maxCount) {
                    if (isAnalyze() && matResult.point.scoreX != -1 && matResult.point.scoreY != -1) {
                        MyUtil.DLog("getPointsTest",matResult.point.toString());
                        MyUtil.DLog("QQWQEWQ",matResult.point.score.toString());
                        startCountDown();

                        //同一个瓶子重复命中不计分
                        if (matResult.point.score.compareTo(BigDecimal.ZERO) > 0 && matResult.point.score.compareTo(BOTTLE_TABLE) < 0) {
                            // Example: with earlier scores 2 and 4 stored, a new score of 4 is set
                            // to 0 here. It is still stored and still counts toward maxCount, and
                            // the listener receives the zeroed point.
                            for (int i = 0; i < matResultList.size(); i++) {
                                if (matResult.point.score.compareTo(matResultList.get(i).point.score) == 0) {
                                    matResult.point.score = BigDecimal.ZERO;
                                    break;
                                }
                            }
                        }

                        matResultList.add(matResult);
                        int successNum=0;
                        for (int i = 0; i < matResultList.size(); i++) {
                            if (matResultList.get(i).point.score.compareTo(BigDecimal.ZERO) > 0 && matResultList.get(i).point.score.compareTo(BOTTLE_TABLE) < 0) {
                                successNum++;
                            }
                        }

                        MyUtil.DLog("QQWQEWQ", matResultList.size() + "   maxCount:" + maxCount);
                        if (maxCount > 0) {
                            // Example with maxCount 8: scores 1, 2, 3, 4, 5 finish the round on
                            // the fifth hit, while 1, 1, 2, 3, 4, 5 finish it on the sixth,
                            // because the second 1 was zeroed.
                            if (matResultList.size() == maxCount||successNum==5) {
                                handleFinish(matResult);
                            } else {
                                if (scoreCallBack != null) {
                                    scoreCallBack.onScoreCallBack(matResult.point);
                                }
                            }
                        }else{
                            if(successNum==5) {
                                //所有瓶子命中，结束训练
                                handleFinish(matResult);
                            }else{
                                if (scoreCallBack!= null) {
                                    scoreCallBack.onScoreCallBack(matResult.point);
                                }
                            }
                        }

                    }
                } else {
                    setAnalyze(false);
                    startCorrect();
                }
            }
        }

    }

    /**
     * Stops analysis and edge-triggered prepare, and restarts correction. It then sets trainTime
     * from the final hit's own timestamp, as elapsed milliseconds divided by 1000.0. The final
     * point goes to onScoreCallBack before onScoreFinishCallBack.
     */
    private void handleFinish(KnnMatResult matResult) {
        setAnalyze(false);
        setUsePrepareAnalyze(false);
        startCorrect();
        cancelShootTime();
        trainTime = MyUtil.divBigDecimal(matResult.point.time - trainStartTime, 1000.0, 2, BigDecimal.ROUND_DOWN);
        trainStartTime = matResult.point.time;
        if (scoreCallBack != null) {
            scoreCallBack.onScoreCallBack(matResult.point);
            scoreCallBack.onScoreFinishCallBack();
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
            // Reports the time remaining: a 30000 ms limit with timeDistance 12000 passes 18000.
            scoreCallBack.onTimerCountCallBack(getMaxTime() - timeDistance);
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

    //设置每次摄像头开启的最大识别次数。
    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setScoreCallBack(ScoreCallBack scoreCallBack) {
        this.scoreCallBack = scoreCallBack;
    }

    public interface ScoreCallBack{
        void onScoreCallBack(KnnScorePoint point);

        void onScoreFinishCallBack();

        void onCorrectCallBack(ArucoCode code);

        void onTimerCountCallBack(long timeDistance);

        void onTimerStopCallBack();

        void onBtnCallBack();
    }
}
