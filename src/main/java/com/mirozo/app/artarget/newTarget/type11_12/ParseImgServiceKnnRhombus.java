/*
 * Scores shots on rhombus and resist targets, whose scoring table and image size are picked only
 * after a marker is recognised, in onCorrectCallBack, according to targetType and the marker's
 * type. Parsed hits pass through onParseCallBack. Outside analysis, a hit within prepareWidth
 * calls prepare(). During analysis, each scored hit is checked against a per-region cap: scores
 * 1–3, 4–6 and 7–9 form three regions, and a third or later hit in one region is rescored to zero.
 * Hits collect in matResultList until maxCount is reached or the timer stops. Either way, analysis
 * and prepare detection are switched off, correction restarts, trainTime is recorded, and the
 * ScoreCallBack listener is told.
 */
package com.mirozo.app.artarget.newTarget.type11_12;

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

public class ParseImgServiceKnnRhombus extends BaseParseImgKnnService {
    private ScoreCallBack scoreCallBack;
    /**
     * Holds every counted hit of the round, including those rescored to zero. It is the input to
     * calculateScore and the count compared with maxCount.
     */
    private List<KnnMatResult> matResultList = new ArrayList<>();

    /**
     * In this class INVALID, REGION_D_1, REGION_D_2 and REGION_D_3 serve as the bounds 0, 3, 6 and
     * 9 that split scores into regions (0,3], (3,6] and (6,9].
     */
    public static final BigDecimal INVALID = BigDecimal.valueOf(0);              //      无效区域
    public static final BigDecimal REGION_A_1 = BigDecimal.valueOf(1);           //  区域1  (1环)
    public static final BigDecimal REGION_C_1 = BigDecimal.valueOf(2);           //         (2环)
    public static final BigDecimal REGION_D_1 = BigDecimal.valueOf(3);           //         (3环)
    public static final BigDecimal REGION_A_2 = BigDecimal.valueOf(4);           //  区域2  (4环)
    public static final BigDecimal REGION_C_2 = BigDecimal.valueOf(5);           //        （5环）
    public static final BigDecimal REGION_D_2 = BigDecimal.valueOf(6);           //         (6环)
    public static final BigDecimal REGION_A_3 = BigDecimal.valueOf(7);           //  区域3  (7环)
    public static final BigDecimal REGION_C_3 = BigDecimal.valueOf(8);           //         (8环)
    public static final BigDecimal REGION_D_3 = BigDecimal.valueOf(9);           //         (9环)


    public static final BigDecimal RESIST_A_1 = BigDecimal.valueOf(1);           //  区域1 外圈分
    public static final BigDecimal RESIST_C_1 = BigDecimal.valueOf(2);           //         (2环)
    public static final BigDecimal RESIST_D_1 = BigDecimal.valueOf(3);           //         (3环)

    public static final BigDecimal RESIST_HOSTAGE = BigDecimal.valueOf(7);       //  区域2  (7环)
    public static final BigDecimal RESIST_WALL = BigDecimal.valueOf(8);           //        （8环）

    public static final BigDecimal RESIST_A_2 = BigDecimal.valueOf(4);           //  区域3 外圈分  (4环)
    public static final BigDecimal RESIST_C_2 = BigDecimal.valueOf(5);           //         (5环)
    public static final BigDecimal RESIST_D_2 = BigDecimal.valueOf(6);           //         (6环)

    /**
     * Read in onCorrectCallBack: 11 selects the rhombus tables, any other value the resist tables,
     * so it must be set before a marker is recognised.
     */
    public int targetType;
    /**
     * Must be non-zero for any hit to be scored; with zero, the first hit during analysis only
     * stops analysis.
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

    public ParseImgServiceKnnRhombus(Context context) {
        super(context);
        // No table is loaded here, so scoring depends on a marker first passing through
        // onCorrectCallBack.
        setCorrectWithType(true);
    }


    /**
     * Unlike a plain start, this also starts the shot timer; trainStartTime is stamped only while
     * still zero.
     */
    public void startPlay() {
        setAnalyze(true);
        startShootTime();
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
        // Clearing here resets both the region counts and the shot count for the new round.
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
        if (matResult.point != null)
            if (!isCounting()) {
                if (!isAnalyze()) {
                    if (matResult.point.pointX > 0 && matResult.point.pointX < prepareWidth && isUsePrepareAnalyze()) {
                        prepare();
                    }
                } else if (maxCount != 0 && matResultList.size() < maxCount) {

                    if (isAnalyze() && matResult.point.scoreX != -1 && matResult.point.scoreY != -1) {
                        MyUtil.DLog("getPointsTest", matResult.point.toString());
                        // 同一区域已有两次及以上命中时，本次记 0 分
                        if (matResult.point.score.compareTo(INVALID) > 0 && matResult.point.score.compareTo(REGION_D_1) <= 0) {      //  区域1  (1,2,3环)
                            // calculateScore counts earlier hits only, since this hit is added
                            // after the check. E.g. earlier scores 2 and 3 give a count of 2, so a
                            // new 1 becomes 0. Zeroed hits fall outside (0,3] and never raise the
                            // count, so every later hit in the region is also zeroed. Scores above
                            // 9 match no branch and keep their value.
                            if (calculateScore(INVALID, REGION_D_1) >= 2) {
                                matResult.point.score = BigDecimal.ZERO;
                            }
                        } else if (matResult.point.score.compareTo(REGION_D_1) > 0 && matResult.point.score.compareTo(REGION_D_2) <= 0) {    //  区域2  (4,5,6环)
                            if (calculateScore(REGION_D_1, REGION_D_2) >= 2) {
                                matResult.point.score = BigDecimal.ZERO;
                            }
                        } else if (matResult.point.score.compareTo(REGION_D_2) > 0 && matResult.point.score.compareTo(REGION_D_3) <= 0) {  //  区域3  (7,8,9环)
                            if (calculateScore(REGION_D_2, REGION_D_3) >= 2) {
                                matResult.point.score = BigDecimal.ZERO;
                            }
                        }

                        // Rescored hits still count toward maxCount.
                        matResultList.add(matResult);
                        startCountDown();
                        if (matResultList.size() == maxCount) {
                            setAnalyze(false);
                            setUsePrepareAnalyze(false);
                            // Correction restarts at once when the last shot lands, so a new
                            // marker can be picked up for the next round.
                            startCorrect();
                            cancelShootTime();
                            // Debug output only; it changes no state.
                            MyUtil.DLog("QQWQEWQ", (System.currentTimeMillis() - getEveryStartTime()) + "  " + (matResult.point.time - getEveryStartTime()) + "   " + getTimeDistance());
                            // Seconds from the round start to the final hit; trainStartTime then
                            // moves to that hit, so a later start keeps it rather than restamping.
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

                } else {
                    // Reached when maxCount is zero, or when the list is already full because
                    // maxCount was lowered mid-round. Analysis stops and correction restarts, but
                    // trainTime is left unchanged and the listener is not told.
                    setAnalyze(false);
                    startCorrect();
                }
            }
    }


    /**
     * Counts stored hits whose score lies in the half-open range (min, max]. Passing the lower
     * region's top bound as min keeps regions from overlapping, e.g. (3,6] includes 6 but not 3.
     */
    private int calculateScore(BigDecimal minBigDecimal, BigDecimal maxBigDecimal) {
        int count = 0;
        for (int i = 0; i < matResultList.size(); i++) {
            if (matResultList.get(i).point.score.compareTo(minBigDecimal) > 0 && matResultList.get(i).point.score.compareTo(maxBigDecimal) <= 0) {
                count++;
            }
        }
        return count;
    }


    @Override
    public void onCorrectCallBack(ArucoCode code) {
        super.onCorrectCallBack(code);
        // A null code skips table selection and goes straight to the listener as null.
        if (code != null) {
            int type = code.type;
            MyUtil.DLog("getPointsTest", "" + type);
            // Each recognised type loads its own table and sets a portrait (386x550) or landscape
            // (550x386) image size.
            if (targetType == 11) {
                InputStream inputStream = null;
                if (type == 12317) {
                    inputStream = context.getResources().openRawResource(R.raw.rhombus_table);
                    setImgSize(386, 550);
                } else if (type == 12318) {
                    inputStream = context.getResources().openRawResource(R.raw.rhombus_table2);
                    setImgSize(550, 386);
                } else if (type == 12319) {
                    inputStream = context.getResources().openRawResource(R.raw.rhombus_table3);
                    setImgSize(550, 386);
                }
                // For an unrecognised type, the listener receives null and the previously loaded
                // table stays active; the base class has already received the original code.
                if (inputStream != null)
                    setTableList(Arrays.asList(MyUtil.getInputStreamString(inputStream).split(",")));
                else
                    code = null;
            } else {
                InputStream inputStream = null;
                if (type == 12322) {
                    inputStream = context.getResources().openRawResource(R.raw.resist_table1);
                    setImgSize(386, 550);
                } else if (type == 12323) {
                    inputStream = context.getResources().openRawResource(R.raw.resist_table2);
                    setImgSize(386, 550);
                } else if (type == 12324) {
                    inputStream = context.getResources().openRawResource(R.raw.resist_table3);
                    setImgSize(386, 550);
                } else if (type == 12325) {
                    inputStream = context.getResources().openRawResource(R.raw.resist_table4);
                    setImgSize(386, 550);
                } else if (type == 12326) {
                    inputStream = context.getResources().openRawResource(R.raw.resist_table5);
                    setImgSize(550, 386);
                }
                // Same fallback as the rhombus branch: an unknown resist type gives the listener
                // null and leaves the table unchanged.
                if (inputStream != null)
                    setTableList(Arrays.asList(MyUtil.getInputStreamString(inputStream).split(",")));
                else
                    code = null;
            }
        }
        if (scoreCallBack != null)
            scoreCallBack.onCorrectCallBack(code);
    }


    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }


    public void setMaxSecond(BigDecimal second) {
        // Seconds become milliseconds, e.g. 2.5 gives 2500, truncated to a whole millisecond.
        setMaxTime(second.multiply(BigDecimal.valueOf(1000)).longValue());
    }

    @Override
    protected void onTimerCountCallBack(long time) {
        super.onTimerCountCallBack(time);
        if (scoreCallBack != null) {
            // Forwards getMaxTime() minus time, e.g. 60000 and 45000 give 15000.
            scoreCallBack.onTimerCountCallBack(getMaxTime() - time);
        }
    }

    @Override
    protected void onTimerStopCallBack() {
        super.onTimerStopCallBack();
        // The timer ends the round whatever the number of hits; there is no final hit time, so the
        // current clock is used for trainTime and the next start point.
        setAnalyze(false);
        setUsePrepareAnalyze(false);
        startCorrect();
        trainTime = MyUtil.divBigDecimal(System.currentTimeMillis() - trainStartTime, 1000.0, 2, BigDecimal.ROUND_DOWN);
        trainStartTime = System.currentTimeMillis();
        if (scoreCallBack != null) {
            scoreCallBack.onTimerStopCallBack();
        }
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public void setScoreCallBack(ScoreCallBack scoreCallBack) {
        this.scoreCallBack = scoreCallBack;
    }
}
