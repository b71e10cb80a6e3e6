/*
 * Runs the three-gangster round on a 550 by 386 image, checking the order in which targets are
 * hit. The first scored shot must land on the middle gangster; after that, left and right gangster
 * hits are accepted only when they follow a fitting previous hit, and accepted hits are kept in
 * effectiveList. The round succeeds when three hits have been accepted. It fails on a wrong first
 * shot, a hostage hit or a timeout, and each outcome reaches the single ScoreCallBack with a
 * success flag. prepare() resets both lists and is triggered from the prepare strip while analysis
 * is off.
 */
package com.mirozo.app.artarget.newTarget.type9;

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

public class ParseImgServiceKnnThreeGangster extends BaseParseImgKnnService {

    public static final BigDecimal INVALID = BigDecimal.valueOf(0);
    public static final BigDecimal CAR_TYRE = BigDecimal.valueOf(1);
    public static final BigDecimal CAR_PLATE = BigDecimal.valueOf(2);
    public static final BigDecimal CAR_GLASS = BigDecimal.valueOf(3);
    public static final BigDecimal MIDDLE_GANGSTER = BigDecimal.valueOf(8);
    public static final BigDecimal LEFT_GANGSTER = BigDecimal.valueOf(9);
    public static final BigDecimal RIGHT_GANGSTER = BigDecimal.valueOf(5);
    public static final BigDecimal RIGHT_GANGSTER_GLASS = BigDecimal.valueOf(4);
    public static final BigDecimal HOSTAGE = BigDecimal.valueOf(7);
    public static final BigDecimal HOSTAGE_GLASS = BigDecimal.valueOf(6);


    /**
     * Every scored frame of the round, accepted or not. Its size tells whether the current shot is
     * the first.
     */
    private List<KnnMatResult> matResultList = new ArrayList<>();

    /**
     * Ordered record of accepted gangster hits. Its last element decides which target may come
     * next, and reaching size 3 completes the round.
     */
    private List<BigDecimal> effectiveList = new ArrayList<>();


    public ParseImgServiceKnnThreeGangster(Context context) {
        super();

        setTableList(Arrays.asList(MyUtil.getInputStreamString(context.getResources().openRawResource(R.raw.three_gangster_table)).split(",")));
        setImgSize(550, 386);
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
        matResultList.clear();
        // effectiveList must start empty, so the three-hit count and the first-shot rule begin
        // fresh each round.
        effectiveList.clear();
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
            // 正在计时
            if (isCounting()) return;

            if (!isAnalyze()) {
                // With analysis off, a point with 0 < pointX < prepareWidth runs prepare() only
                // while re-arm is enabled.
                if (matResult.point.pointX > 0 && matResult.point.pointX < prepareWidth) {

                    // 提前打击回到原位
                    if (isUsePrepareAnalyze()) {
                        prepare();
                    }
                }
            }
            // 正常换好靶，射击
            else if (isAnalyze()) {
                // A -1 in either score coordinate means no score. The frame is dropped before it
                // can count as the first shot.
                if (matResult.point.scoreX == -1 || matResult.point.scoreY == -1) {
                    return;
                }
                MyUtil.DLog("getPointsTest", matResult.point.toString());
                matResultList.add(matResult);
                startCountDown();
                // The first scored shot is judged on its own. compareTo ignores scale, so a score
                // of 8.00 still matches MIDDLE_GANGSTER.
                if (matResultList.size() == 1) {
                    // 第一枪未击中中间歹徒则失败
                    if (matResult.point.score.compareTo(MIDDLE_GANGSTER) != 0) {
                        // A wrong first shot fails at once. Analysis and prepare re-arm go off,
                        // success is reported as false, and onScoreFailureCallBack follows.
                        setAnalyze(false);
                        setUsePrepareAnalyze(false);
                        cancelShootTime();
                        startCorrect();

                        trainTime = MyUtil.divBigDecimal(matResult.point.time - trainStartTime, 1000.0, 2, BigDecimal.ROUND_DOWN);
                        trainStartTime = matResult.point.time;
                        if (scoreCallBack != null) {
                            scoreCallBack.onScoreCallBack(matResult.point, false);
                            scoreCallBack.onScoreFailureCallBack();
                        }
                    } else {
                        // Adding the middle hit makes effectiveList non-empty. Every later branch
                        // relies on this because it reads the list's last element.
                        effectiveList.add(matResult.point.score);
                        if (scoreCallBack != null) {
                            scoreCallBack.onScoreCallBack(matResult.point, true);
                        }
                    }

                } else {
                    // suc stays false unless the shot extends the sequence. Hits that do not fit
                    // are still reported, but they neither add to effectiveList nor end the round.
                    boolean suc = false;
                    MyUtil.DLog("getPointsTest", effectiveList.size() + "  " + matResult.point.score.intValue());
                    // LEFT_GANGSTER is accepted after the middle gangster or after either
                    // right-gangster value, but not after another left hit. Example: shots 8, 9, 9
                    // leave effectiveList at [8, 9], and the third shot is reported false.
                    if (matResult.point.score.compareTo(LEFT_GANGSTER) == 0) {
                        if (effectiveList.get(effectiveList.size() - 1).compareTo(MIDDLE_GANGSTER) == 0) {
                            effectiveList.add(matResult.point.score);
                            suc = true;
                        } else if (effectiveList.get(effectiveList.size() - 1).compareTo(RIGHT_GANGSTER) == 0) {
                            effectiveList.add(matResult.point.score);
                            suc = true;
                        } else if (effectiveList.get(effectiveList.size() - 1).compareTo(RIGHT_GANGSTER_GLASS) == 0) {
                            effectiveList.add(matResult.point.score);
                            suc = true;
                        }

                        // This size test also runs when the shot was rejected, but then the size
                        // is unchanged, so the round ends only when an accepted hit brings it to
                        // 3.
                        if (effectiveList.size() == 3) {
                            setAnalyze(false);
                            setUsePrepareAnalyze(false);
                            cancelShootTime();
                            startCorrect();

                            MyUtil.DLog("QQWQEWQ", matResultList.get(0).t - getEveryStartTime() + "  " + (matResult.point.time - getEveryStartTime()) + "   " + getTimeDistance());

                            trainTime = MyUtil.divBigDecimal(matResult.point.time - trainStartTime, 1000.0, 2, BigDecimal.ROUND_DOWN);
                            trainStartTime = matResult.point.time;

                            if (scoreCallBack != null) {
                                scoreCallBack.onScoreCallBack(matResult.point, suc);
                                scoreCallBack.onScoreFinishCallBack();
                            }
                        } else {
                            if (scoreCallBack != null) {
                                scoreCallBack.onScoreCallBack(matResult.point, suc);
                            }
                        }
                    } else {
                        // RIGHT_GANGSTER and RIGHT_GANGSTER_GLASS count as one target, accepted
                        // after the middle or left gangster. Example: 8, 5, 9 fills [8, 5, 9] and
                        // completes, while 8, 5, 4 rejects the 4 because the last entry is 5.
                        if (matResult.point.score.compareTo(RIGHT_GANGSTER) == 0 || matResult.point.score.compareTo(RIGHT_GANGSTER_GLASS) == 0) {
                            if (effectiveList.get(effectiveList.size() - 1).compareTo(MIDDLE_GANGSTER) == 0) {
                                effectiveList.add(matResult.point.score);
                                suc = true;
                            } else if (effectiveList.get(effectiveList.size() - 1).compareTo(LEFT_GANGSTER) == 0) {
                                effectiveList.add(matResult.point.score);
                                suc = true;
                            }

                            if (effectiveList.size() == 3) {
                                setAnalyze(false);
                                // This finish leaves prepare re-arm enabled, unlike the
                                // left-gangster finish, so a later frame in the prepare strip can
                                // run prepare() again.
                                setUsePrepareAnalyze(true);
                                cancelShootTime();
                                startCorrect();

                                MyUtil.DLog("QQWQEWQ", matResultList.get(0).t - getEveryStartTime() + "  " + (matResult.point.time - getEveryStartTime()) + "   " + getTimeDistance());

                                trainTime = MyUtil.divBigDecimal(matResult.point.time - trainStartTime, 1000.0, 2, BigDecimal.ROUND_DOWN);
                                trainStartTime = matResult.point.time;

                                if (scoreCallBack != null) {
                                    scoreCallBack.onScoreCallBack(matResult.point, suc);
                                    scoreCallBack.onScoreFinishCallBack();
                                }
                            } else {
                                if (scoreCallBack != null) {
                                    scoreCallBack.onScoreCallBack(matResult.point, suc);
                                }
                            }
                        } else if (matResult.point.score.compareTo(HOSTAGE) == 0 || matResult.point.score.compareTo(HOSTAGE_GLASS) == 0) {
                            // 击中人质
                            setAnalyze(false);
                            // Any hostage hit after the first shot fails the round, with success
                            // false because suc is never set on this path. Prepare re-arm stays
                            // enabled.
                            setUsePrepareAnalyze(true);
                            cancelShootTime();
                            startCorrect();

                            trainTime = MyUtil.divBigDecimal(matResult.point.time - trainStartTime, 1000.0, 2, BigDecimal.ROUND_DOWN);
                            trainStartTime = matResult.point.time;

                            if (scoreCallBack != null) {
                                scoreCallBack.onScoreCallBack(matResult.point, suc);
                                scoreCallBack.onScoreFailureCallBack();
                            }
                        } else {
                            // Tyre, plate, glass, invalid or any other value neither advances nor
                            // ends the round. The shot is only reported with success false.
                            if (scoreCallBack != null) {
                                scoreCallBack.onScoreCallBack(matResult.point, suc);
                            }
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

    public void setMaxSecond(BigDecimal max) {
        // Seconds become milliseconds, and longValue drops any sub-millisecond part: 2.5 gives
        // 2500.
        setMaxTime(max.multiply(BigDecimal.valueOf(1000)).longValue());
    }

    @Override
    protected void onTimerCountCallBack(long timeDistance) {
        super.onTimerCountCallBack(timeDistance);
        if (scoreCallBack != null)
            scoreCallBack.onTimerCountCallBack(getMaxTime() - timeDistance);
    }

    @Override
    protected void onTimerStopCallBack() {
        super.onTimerStopCallBack();
        setAnalyze(false);
        // A timeout fails the round and leaves prepare re-arm on. trainTime is measured up to the
        // current clock because there is no hit time.
        setUsePrepareAnalyze(true);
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
     * Single listener, and every shot reaches onScoreCallBack with its success flag. A round ends
     * in one of three ways: onScoreFinishCallBack after three accepted hits,
     * onScoreFailureCallBack after a wrong first shot or a hostage hit, or onTimerStopCallBack on
     * timeout.
     */
    public interface ScoreCallBack {
        //开始射击
        void onBtnCallBack();

        // 射击结束 失败
        void onTimerStopCallBack();

        // 射击失败
        void onScoreFailureCallBack();

        // 射击成功
        void onScoreFinishCallBack();

        // 当前分数
        void onScoreCallBack(KnnScorePoint point, boolean success);

        // 目标矫正，各个点的位置
        void onCorrectCallBack(ArucoCode code);

        // 限定时长回调
        void onTimerCountCallBack(long timeMillis);

    }

}
