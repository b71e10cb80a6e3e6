/*
 * Loads a comma-separated target table from a raw resource chosen by a type code, sets the image
 * size, then runs a shooting round on top of the base KNN service. Points arrive in
 * onParseCallBack and are kept in matResultList while analysis is on, until maxCount hits are
 * stored or the timer stops. While analysis is off, a point with pointX between 0 and prepareWidth
 * can start prepare(). All results go to one ScoreCallBack. Points are ignored until startPlay
 * turns analysis on, and prepare clears the previous round's hits.
 */
package com.mirozo.app.artarget.newTarget.type10001_10006;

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

public class ParseImgServiceKnnBd extends BaseParseImgKnnService {
    /**
     * Types 10001 to 10006 pick a table; any other code falls back to the 10001 table. Width and
     * height are swapped for the upright targets, and 10005 and 10006 load the same table.
     */
    public ParseImgServiceKnnBd(Context context, int type) {
        InputStream inputStream; //资源文件（标靶表）
        if (type == 10001) {
            //单移动靶-头部
            inputStream = context.getResources().openRawResource(R.raw.bd_head_table);
            setImgSize(550, 386);
        } else if (type == 10002) {
            //单移动靶-彩色
            inputStream = context.getResources().openRawResource(R.raw.bd_head_color_table);
            setImgSize(550, 386);
        } else if (type == 10003) {
            //移动靶-彩色-胸部
            inputStream = context.getResources().openRawResource(R.raw.bd_base_color_thorax_table);
            setImgSize(386, 550);
        } else if (type == 10004) {
            //移动靶-彩色-身体
            inputStream = context.getResources().openRawResource(R.raw.bd_base_color_body_table);
            setImgSize(386, 550);
        } else if (type == 10005) {
            //速射靶
            inputStream = context.getResources().openRawResource(R.raw.spd_table);
            setImgSize(386, 550);
        } else if (type == 10006) {
            //速射靶
            inputStream = context.getResources().openRawResource(R.raw.spd_table);
            setImgSize(386, 550);
        } else {
            inputStream = context.getResources().openRawResource(R.raw.bd_head_table);
            setImgSize(550, 386);
        }

        // The whole resource is read as one string and split on commas; Arrays.asList gives a
        // fixed-size list.
        List<String> tableList = Arrays.asList(MyUtil.getInputStreamString(inputStream).split(","));
        setTableList(tableList);
    }

    /**
     * Cleared only in prepare(), so a new round started without prepare still holds the old hits
     * and ends at once.
     */
    private List<KnnMatResult> matResultList = new ArrayList<>();
    /**
     * With zero, every scored point turns analysis off and nothing is stored.
     */
    public int maxCount;

    public void startPlay() {
        setAnalyze(true);
        startShootTime(); //开启射击时间计时器
        // Set only while zero; after a finished round it keeps the end time written there, so the
        // next trainTime is measured from that point.
        if (trainStartTime == 0) trainStartTime = System.currentTimeMillis();
    }

    @Override
    public void closeService() {
        // The listener is cleared first, so base callbacks during shutdown reach nobody.
        setScoreCallBack(null);
        super.closeService();
    }

    public void prepare() {
        startCountDown();
        cancelCorrectTime();
        matResultList.clear();
        if (null != scoreCallBack) scoreCallBack.onBtnCallBack();
    }

    public void stopPrepare() {
        startCorrect();
    }

    @Override
    public void onParseCallBack(KnnMatResult knnMatResult) {
        super.onParseCallBack(knnMatResult);
        if (null != knnMatResult.point && !isCounting()) {

            if (!isAnalyze()) {
                if (knnMatResult.point.pointX > 0 && knnMatResult.point.pointX < prepareWidth) {
                    if (isUsePrepareAnalyze()) {
                        prepare();
                    }
                }
                return;
            }

            // Also stops a round that was already full before this point arrived.
            if (maxCount == 0 || matResultList.size() >= maxCount) {
                setAnalyze(false);
                return;
            }

            MyUtil.DLog("matResultList", knnMatResult.point.toString());

            // A scoreX or scoreY of -1 means the point is logged but not counted.
            if (isAnalyze() &&
                    knnMatResult.point.scoreX != -1 &&
                    knnMatResult.point.scoreY != -1) {

                MyUtil.DLog("getPointsTest", knnMatResult.point.toString());
                matResultList.add(knnMatResult);

                // Each stored hit restarts the countdown, which makes the isCounting check skip
                // points for a while.
                startCountDown();

                // With maxCount 5, the fifth stored hit ends the round and sends both the score
                // and the finish callbacks.
                if (matResultList.size() == maxCount) {

                    setAnalyze(false);
                    setUsePrepareAnalyze(false);

                    cancelShootTime(); //射击完毕 停止计时

                    startCorrect();

                    //计算训练时间差
                    trainTime = MyUtil.divBigDecimal(
                            knnMatResult.point.time - trainStartTime,
                            1000d, 2, BigDecimal.ROUND_DOWN);
                    trainStartTime = knnMatResult.point.time;

                    if (scoreCallBack != null) {
                        scoreCallBack.onScoreCallBack(knnMatResult.point);
                        scoreCallBack.onScoreFinishCallBack();
                    }
                } else {
                    if (scoreCallBack != null) {
                        scoreCallBack.onScoreCallBack(knnMatResult.point);
                    }
                }
            }
        }
    }

    @Override
    public void onCorrectCallBack(ArucoCode code) {
        super.onCorrectCallBack(code);
        if (scoreCallBack != null) scoreCallBack.onCorrectCallBack(code);
    }

    public void setMaxSecond(BigDecimal sec) {
        // Seconds to milliseconds, for example 1.5 gives 1500; longValue drops any part below one
        // millisecond.
        setMaxTime(sec.multiply(BigDecimal.valueOf(1000L)).longValue());
    }

    @Override
    protected void onTimerCountCallBack(long time) {
        super.onTimerCountCallBack(time);
        // Reports getMaxTime() minus the passed value, for example 10000 and 3000 give 7000.
        if (null != scoreCallBack) scoreCallBack.onTimerCountCallBack(getMaxTime() - time);
    }

    @Override
    protected void onTimerStopCallBack() {
        super.onTimerStopCallBack();
        // A timeout ends the round like a full count but sends only onTimerStopCallBack, not
        // onScoreFinishCallBack.
        setAnalyze(false);
        setUsePrepareAnalyze(false);

        startCorrect();

        //计算训练时间差
        trainTime = MyUtil.divBigDecimal(
                System.currentTimeMillis() - trainStartTime,
                1000d, 2, BigDecimal.ROUND_DOWN);
        trainStartTime = System.currentTimeMillis();

        if (null != scoreCallBack) scoreCallBack.onTimerStopCallBack();
    }

    /**
     * Only one listener; every use checks for null.
     */
    private ScoreCallBack scoreCallBack;

    public void setMaxCount(int count) {
        this.maxCount = count;
    }

    public void setScoreCallBack(ScoreCallBack scoreCallBack) {
        this.scoreCallBack = scoreCallBack;
    }

    public interface ScoreCallBack {
        void onBtnCallBack();
        void onCorrectCallBack(ArucoCode code);
        void onTimerCountCallBack(long time);
        void onTimerStopCallBack();
        void onScoreCallBack(KnnScorePoint point);
        void onScoreFinishCallBack();
    }
}
