/*
 * Scores hits on a target whose layout is chosen by the ArUco code. The constructor only enables
 * correct-with-type, and onCorrectCallBack loads the score table and image size that match
 * code.type, so this class sets no table until a correction succeeds. After prepare() clears
 * matResultList, onParseCallBack stores each valid hit while analysis is on. When the list reaches
 * maxCount, it stops analysis, times the round from the final hit and sends onScoreFinishCallBack.
 * A timer expiry instead ends the round through onTimerStopCallBack.
 */
package com.mirozo.app.artarget.newTarget.type14;

import android.content.Context;

import com.mirozo.app.artarget.base.BaseParseImgKnnService;
import com.mirozo.app.artarget.newTarget.bean.KnnMatResult;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.cvtarget.R;
import com.mirozo.cvtarget.utils.ArucoCode;
import com.mirozo.cvtarget.utils.KnnScorePoint;

import java.io.InputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ParseImgServiceKnnJieChi extends BaseParseImgKnnService {

    public static final BigDecimal INVALID = BigDecimal.valueOf(0);
    public static final BigDecimal REGION_BOOM = BigDecimal.valueOf(1);
    public static final BigDecimal REGION_HOSTAGE = BigDecimal.valueOf(2);

    private ScoreCallBack scoreCallBack;
    //设置每次摄像头开启的最大识别次数。
    public int maxCount;

    private List<KnnMatResult> matResultList = new ArrayList<>();

    public ParseImgServiceKnnJieChi(Context context) {
        super(context);
        setCorrectWithType(true);
    }

    //开始计时，进入识别模式
    public void startPlay() {
        setAnalyze(true);
        startShootTime();
        // The finish paths overwrite trainStartTime with a nonzero time, so later rounds are timed
        // from the previous finish.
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
                // With maxCount 0, or with a list already full from a round that resumed without
                // prepare(), analysis is stopped instead of the hit being stored.
                if (maxCount != 0 && matResultList.size() < maxCount) {
                    if (isAnalyze() && matResult.point.scoreX != -1 && matResult.point.scoreY != -1) {
                        matResultList.add(matResult);
                        startCountDown();

                        // Example with maxCount 3: the first two valid hits only reach
                        // onScoreCallBack, and the third reaches onScoreCallBack and then
                        // onScoreFinishCallBack.
                        if (matResultList.size() == maxCount) {

                            setAnalyze(false);
                            setUsePrepareAnalyze(false);
                            startCorrect();
                            cancelShootTime();
                            MyUtil.DLog("QQWQEWQ", (System.currentTimeMillis() - getEveryStartTime()) + "  " + (matResult.point.time - getEveryStartTime()) + "   " + getTimeDistance());
                            // The round time runs to the final hit's timestamp, as milliseconds
                            // divided by 1000.0, and that timestamp becomes the start of the next
                            // round.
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
                } else {
                    setAnalyze(false);
                    startCorrect();
                }
            }
        }

    }

    @Override
    public void onCorrectCallBack(ArucoCode code) {
        super.onCorrectCallBack(code);
        // A null code skips table loading and reaches the listener as null.
        if (code != null) {
            InputStream in = null;
            int type = code.type;
            MyUtil.DLog("getPointsTest", "" + type);
            //按靶纸类型加载对应的分数表，未知类型视为校正失败
            if (type == 12330) {
                in = context.getResources().openRawResource(R.raw.jiechi_lefthead_table);
                setImgSize(386, 550);
            } else if (type == 12331) {
                in = context.getResources().openRawResource(R.raw.jiechi_tophead_table);
                setImgSize(386, 550);
            } else if (type == 12332) {
                in = context.getResources().openRawResource(R.raw.jiechi_righthead_table);
                setImgSize(386, 550);
            } else if (type == 12333) {
                in = context.getResources().openRawResource(R.raw.jiechi_hostage_table);
                setImgSize(386, 550);
            } else if (type == 12334) {
                in = context.getResources().openRawResource(R.raw.jiechi_twohostage_table);
                // Only this type uses a 550 by 386 image; the other four use 386 by 550.
                setImgSize(550, 386);
            }
            // For an unrecognized type, setTableList is not called, so the previously loaded table
            // stays in place while the listener receives null.
            if (in != null) {
                setTableList(Arrays.asList(MyUtil.getInputStreamString(in).split(",")));
            } else {
                code = null;
            }
        }
        if (scoreCallBack != null) {
            scoreCallBack.onCorrectCallBack(code);
        }
    }

    public void setMaxSecond(BigDecimal maxSecond) {
        // Converts seconds to milliseconds, so 2.5 becomes 2500, and any fraction of a millisecond
        // is dropped.
        setMaxTime(maxSecond.multiply(BigDecimal.valueOf(1000)).longValue());
    }

    @Override
    protected void onTimerCountCallBack(long timeDistance) {
        super.onTimerCountCallBack(timeDistance);
        if (scoreCallBack != null) {
            scoreCallBack.onTimerCountCallBack(getMaxTime() - timeDistance);
        }
    }

    @Override
    protected void onTimerStopCallBack() {
        super.onTimerStopCallBack();
        setAnalyze(false);
        setUsePrepareAnalyze(false);
        startCorrect();
        // With no final hit on timeout, trainTime is measured up to the current clock instead of a
        // point timestamp.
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

    public interface ScoreCallBack {
        void onScoreCallBack(KnnScorePoint point);

        void onScoreFinishCallBack();

        void onCorrectCallBack(ArucoCode code);

        void onTimerCountCallBack(long timeDistance);

        void onTimerStopCallBack();

        void onBtnCallBack();
    }
}
