/*
 * Turns target-recognition and shot-detection results from the base KNN image service into calls
 * on one listener, and sets up scoring for the recognized target type. A session is driven by
 * startPlay and stopPlay, which flip the analyze flag that onParseCallBack checks before reporting
 * a shot. onCorrectCallBack maps the detected ArucoCode type to either a built-in score table or a
 * comma-separated raw resource, plus an image size, then reports success or an error text. Two
 * static lookups map the same type codes to a picture resource and a display name.
 */
package com.mirozo.app.artargetMore.device;

import android.content.Context;
import android.util.Log;

import com.mirozo.app.artarget.newTarget.bean.KnnMatResult;
import com.mirozo.app.artargetMore.device.base.MDBaseParseImgKnnService;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.cvtarget.R;
import com.mirozo.cvtarget.utils.ArucoCode;
import com.mirozo.cvtarget.utils.KnnScorePoint;

import java.io.InputStream;
import java.util.Arrays;
import java.util.List;

/**
 * Keeps no state of its own beyond the listener; the analyze flag, count-down and correction timer
 * all live in the base class and are read and changed here through its methods.
 */
public class ParseImgServiceKnnDevice extends MDBaseParseImgKnnService {

    /**
     * Optional listener; may be null at any time, so every use below is null-checked, and
     * closeService sets it to null.
     */
    private ScoreCallBack scoreCallBack;

    public ParseImgServiceKnnDevice(Context context) {
        super(context);

        // Set once at construction, before any play session can start.
        setCorrectWithType(true);
    }

    /**
     * Order matters: the count-down is started before setAnalyze(true). Since onParseCallBack
     * ignores results while isCounting() is true, results that arrive right after start are
     * dropped until the count-down stops reporting as running.
     */
    public void startPlay() {
        startCountDown();

        // The correction timer is cancelled before analysis is switched on and parsing begins.
        cancelCorrectTime();
        setAnalyze(true);

        parseImg();
    }

    public void stopPlay() {
        // Guarded so that calling stopPlay twice, or without a prior startPlay, does not restart
        // correction.
        if (isAnalyze()) {
            setAnalyze(false);
            startCorrect();
        }
    }

    @Override
    public void closeService() {
        // The listener is cleared before the base shutdown runs, so any callback fired during that
        // shutdown finds it null and reaches no one.
        setScoreCallBack(null);
        super.closeService();
    }

    /**
     * Reports a shot only when all gates pass: a point exists, no count-down is reported running,
     * analysis is on, and neither coordinate is the -1 value. Results that fail any gate are
     * dropped silently, after the base class has already seen them.
     */
    @Override
    public void onParseCallBack(KnnMatResult matResult) {
        super.onParseCallBack(matResult);


        if (matResult.point != null) {
            if (!isCounting() && isAnalyze()) {
                if (isAnalyze()) {
                    // Both coordinates must differ from -1; a point with scoreX 12 and scoreY -1
                    // is not reported.
                    if (matResult.point.scoreX != -1 && matResult.point.scoreY != -1) {
                        Log.d("getPointsTest", matResult.point.toString());
                        // Restarting the count-down before notifying makes later results fail the
                        // isCounting() gate, so a run of frames showing the same hit produces one
                        // callback rather than many.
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
    public void onCorrectCallBack(ArucoCode arucoCode) {
        // The base class handles the correction result first; the type-specific table and size are
        // set afterwards.
        super.onCorrectCallBack(arucoCode);

        // Stays empty on success; the listener can tell the outcome apart by a null code plus a
        // non-empty message.
        String errorStr = "";
        if (arucoCode != null) {
            // Select the score table and image size matching the detected target type code
            if (arucoCode.type == 1238) {
                // These two types use score tables built in code and an 800 by 800 size, so they
                // skip the raw-resource loading below and always succeed.
                initTenAnnulusPistolScoreTable();
                setImgSize(800, 800);
            } else if (arucoCode.type == 12329) {
                initTenAnnulusRifleScoreTable();
                setImgSize(800, 800);
            } else {
                Log.d("getPointsTest", "" + arucoCode.type);
                // Stays null for any type not in the chain below, which the check after the chain
                // turns into the unsupported-target error.
                InputStream inputStream = null;
                if (arucoCode.type == 1234) {
                    inputStream = context.getResources().openRawResource(R.raw.half_target_table);
                    setImgSize(386, 550);
                } else if (arucoCode.type == 1235) {
                    inputStream = context.getResources().openRawResource(R.raw.hostage_target_table);
                    setImgSize(386, 550);
                } else if (arucoCode.type == 1236) {
                    inputStream = context.getResources().openRawResource(R.raw.mozambique_target_table);
                    setImgSize(386, 550);
                } else if (arucoCode.type == 1237) {
                    inputStream = context.getResources().openRawResource(R.raw.three_gangster_table);
                    // Some types pass the width and height the other way round, 550 by 386 instead
                    // of 386 by 550, so each branch keeps its own order.
                    setImgSize(550, 386);
                } else if (arucoCode.type == 2345) {
                    inputStream = context.getResources().openRawResource(R.raw.jy_target_table1);
                    setImgSize(386, 550);
                } else if (arucoCode.type == 6789) {
                    inputStream = context.getResources().openRawResource(R.raw.jy_target_table2);
                    setImgSize(386, 550);
                } else if (arucoCode.type == 10111213) {
                    inputStream = context.getResources().openRawResource(R.raw.jy_target_table3);
                    setImgSize(386, 550);
                } else if (arucoCode.type == 14151617) {
                    inputStream = context.getResources().openRawResource(R.raw.jy_target_table4);
                    setImgSize(386, 550);
                } else if (arucoCode.type == 1239) {
                    inputStream = context.getResources().openRawResource(R.raw.annulus_target_table);
                    setImgSize(500, 550);
                } else if (arucoCode.type == 12410) {
                    inputStream = context.getResources().openRawResource(R.raw.cs_annulus_table);
                    setImgSize(386, 550);
                } else if (arucoCode.type == 12311) {
                    inputStream = context.getResources().openRawResource(R.raw.bd_head_color_table);
                    setImgSize(550, 386);
                } else if (arucoCode.type == 12312) {
                    inputStream = context.getResources().openRawResource(R.raw.bd_head_table);
                    setImgSize(550, 386);
                } else if (arucoCode.type == 12313) {
                    inputStream = context.getResources().openRawResource(R.raw.bd_base_color_thorax_table);
                    setImgSize(386, 550);
                } else if (arucoCode.type == 12314) {
                    inputStream = context.getResources().openRawResource(R.raw.bd_base_color_body_table);
                    setImgSize(386, 550);
                } else if (arucoCode.type == 12315) {
                    inputStream = context.getResources().openRawResource(R.raw.bd_head_color_table);
                    setImgSize(550, 386);
                } else if (arucoCode.type == 12317) {
                    inputStream = context.getResources().openRawResource(R.raw.rhombus_table);
                    setImgSize(386, 550);
                } else if (arucoCode.type == 12318) {
                    inputStream = context.getResources().openRawResource(R.raw.rhombus_table2);
                    setImgSize(550, 386);
                } else if (arucoCode.type == 12319) {
                    inputStream = context.getResources().openRawResource(R.raw.rhombus_table3);
                    setImgSize(550, 386);
                } else if (arucoCode.type == 12320) {
                    inputStream = context.getResources().openRawResource(R.raw.spd_table);
                    setImgSize(386, 550);
                } else if (arucoCode.type == 12322) {
                    inputStream = context.getResources().openRawResource(R.raw.resist_table1);
                    setImgSize(386, 550);
                } else if (arucoCode.type == 12323) {
                    inputStream = context.getResources().openRawResource(R.raw.resist_table2);
                    setImgSize(386, 550);
                } else if (arucoCode.type == 12324) {
                    inputStream = context.getResources().openRawResource(R.raw.resist_table3);
                    setImgSize(386, 550);
                } else if (arucoCode.type == 12325) {
                    inputStream = context.getResources().openRawResource(R.raw.resist_table4);
                    setImgSize(386, 550);
                } else if (arucoCode.type == 12326) {
                    inputStream = context.getResources().openRawResource(R.raw.resist_table5);
                    setImgSize(550, 386);
                } else if (arucoCode.type == 12327) {
                    inputStream = context.getResources().openRawResource(R.raw.bottle_target_table);
                    setImgSize(550, 386);
                } else if (arucoCode.type == 12328) {
                    inputStream = context.getResources().openRawResource(R.raw.spd_table);
                    setImgSize(386, 550);
                } else if (arucoCode.type == 12330) {
                    inputStream = context.getResources().openRawResource(R.raw.jiechi_lefthead_table);
                    setImgSize(386, 550);
                } else if (arucoCode.type == 12331) {
                    inputStream = context.getResources().openRawResource(R.raw.jiechi_tophead_table);
                    setImgSize(386, 550);
                } else if (arucoCode.type == 12332) {
                    inputStream = context.getResources().openRawResource(R.raw.jiechi_righthead_table);
                    setImgSize(386, 550);
                } else if (arucoCode.type == 12333) {
                    inputStream = context.getResources().openRawResource(R.raw.jiechi_hostage_table);
                    setImgSize(386, 550);
                } else if (arucoCode.type == 12334) {
                    inputStream = context.getResources().openRawResource(R.raw.jiechi_twohostage_table);
                    setImgSize(550, 386);
                } else if (arucoCode.type == 12339) {
                    inputStream = context.getResources().openRawResource(R.raw.jiechi_twohostage_table);
                    setImgSize(386, 550);
                }


                if (inputStream != null) {
                    // Reads the whole resource as one string and splits it on commas. For contents
                    // "0,5,10" the table becomes the three strings "0", "5" and "10", in file
                    // order. Arrays.asList gives a fixed-size list backed by the split array.
                    List<String> list = Arrays.asList(MyUtil.getInputStreamString(inputStream).split(","));
                    setTableList(list);
                } else {
                    // Type recognized as a code but absent from the chain: for example type 9999
                    // opens no resource, so the listener gets a null code and this message.
                    errorStr = "暂不支持该靶形";
                    // Nulling the code here means the listener never receives a code whose table
                    // was not loaded.
                    arucoCode = null;
                }
            }
        } else {
            // No code was detected at all; the listener gets null with this different message.
            errorStr = "二维码识别缺失";
        }

        // Called for every outcome: a built-in table, a loaded table, an unsupported type, or no
        // code.
        if (scoreCallBack != null) {
            scoreCallBack.onCorrectCallBack(arucoCode, errorStr);
        }
    }


    /**
     * Maps a type code to a picture resource. It uses the app module's R by full name because the
     * imported R belongs to the cvtarget module. It covers the same codes as onCorrectCallBack,
     * including 1238 and 12329, which use built-in tables.
     */
    public static int getTargetPaperImgRes(int type) {
        if (type == 1234) {
            return com.mirozo.app.R.mipmap.at_model_type_131;
        } else if (type == 1235) {
            return com.mirozo.app.R.mipmap.at_model_type_7;
        } else if (type == 1236) {
            return com.mirozo.app.R.mipmap.at_model_type_8;
        } else if (type == 1237) {
            return com.mirozo.app.R.mipmap.at_model_type_9;
        } else if (type == 1238) {
            return com.mirozo.app.R.mipmap.at_model_type_122;
        } else if (type == 12329) {
            return com.mirozo.app.R.mipmap.at_model_type_124;
        } else if (type == 1239) {
            return com.mirozo.app.R.mipmap.at_model_type_101;
        } else if (type == 12410) {
            return com.mirozo.app.R.mipmap.at_model_type_141;
        } else if (type == 2345) {
            return com.mirozo.app.R.mipmap.at_model_type_10_1;
        } else if (type == 6789) {
            return com.mirozo.app.R.mipmap.at_model_type_10_2;
        } else if (type == 10111213) {
            return com.mirozo.app.R.mipmap.at_model_type_10_3;
        } else if (type == 14151617) {
            return com.mirozo.app.R.mipmap.at_model_type_10_4;
        } else if (type == 12311) {
            return com.mirozo.app.R.mipmap.at_model_type_10002;
        } else if (type == 12312) {
            return com.mirozo.app.R.mipmap.at_model_type_10001;
        } else if (type == 12313) {
            return com.mirozo.app.R.mipmap.at_model_type_10003;
        } else if (type == 12314) {
            return com.mirozo.app.R.mipmap.at_model_type_10004;
        } else if (type == 12315) {
            return com.mirozo.app.R.mipmap.at_model_type_10007;
        } else if (type == 12317) {
            return com.mirozo.app.R.mipmap.at_model_type_11_1;
        } else if (type == 12318) {
            return com.mirozo.app.R.mipmap.at_model_type_11_2;
        } else if (type == 12319) {
            return com.mirozo.app.R.mipmap.at_model_type_11_3;
        } else if (type == 12320) {
            return com.mirozo.app.R.mipmap.at_model_type_10005;
        } else if (type == 12322) {
            return com.mirozo.app.R.mipmap.at_model_type_12_1;
        } else if (type == 12323) {
            return com.mirozo.app.R.mipmap.at_model_type_12_2;
        } else if (type == 12324) {
            return com.mirozo.app.R.mipmap.at_model_type_12_3;
        } else if (type == 12325) {
            return com.mirozo.app.R.mipmap.at_model_type_12_4;
        } else if (type == 12326) {
            return com.mirozo.app.R.mipmap.at_model_type_12_5;
        } else if (type == 12327) {
            return com.mirozo.app.R.mipmap.at_model_type_13;
        } else if (type == 12328) {
            return com.mirozo.app.R.mipmap.at_model_type_10006;
        } else if (type == 12330) {
            return com.mirozo.app.R.mipmap.at_model_type_14_1;
        } else if (type == 12331) {
            return com.mirozo.app.R.mipmap.at_model_type_14_2;
        } else if (type == 12332) {
            return com.mirozo.app.R.mipmap.at_model_type_14_3;
        } else if (type == 12333) {
            return com.mirozo.app.R.mipmap.at_model_type_14_4;
        } else if (type == 12334) {
            return com.mirozo.app.R.mipmap.at_model_type_14_5;
        } else if (type == 12339) {
            return com.mirozo.app.R.mipmap.at_model_type_15;
        }

        // Zero is returned for any unlisted code, so callers must check for it before using the
        // result as a resource id.
        return 0;
    }

    /**
     * Returns a display name for the same set of type codes, so a code that gets a picture also
     * gets a name.
     */
    public static String getTargetPaperName(int type) {
        if (type == 1234) {
            return "半身环靶";
        } else if (type == 1235) {
            return "人质靶";
        } else if (type == 1236) {
            return "莫桑比克靶";
        } else if (type == 1237) {
            return "路面反劫持靶";
        } else if (type == 1238) {
            return "10米气手枪靶";
        } else if (type == 12329) {
            return "10米气步枪靶";
        } else if (type == 1239) {
            return "胸环靶";
        } else if (type == 12410) {
            return "侧身靶";
        } else if (type == 2345) {
            return "背面爬墙靶";
        } else if (type == 6789) {
            return "侧面爬墙靶";
        } else if (type == 10111213) {
            return "侧面跑步靶";
        } else if (type == 14151617) {
            return "翻墙靶";
        } else if (type == 12311) {
            return "迷彩色头靶";
        } else if (type == 12312) {
            return "头靶";
        } else if (type == 12313) {
            return "基本色胸靶";
        } else if (type == 12314) {
            return "基本色身靶";
        } else if (type == 12315) {
            return "基本色头靶";
        } else if (type == 12317) {
            return "单菱形靶";
        } else if (type == 12318) {
            return "双菱形靶";
        } else if (type == 12319) {
            return "三菱形靶";
        } else if (type == 12320) {
            return "SPD靶";
        } else if (type == 12322) {
            return "菱形掩体靶（一）";
        } else if (type == 12323) {
            return "菱形掩体靶（二）";
        } else if (type == 12324) {
            return "菱形反劫持靶（一）";
        } else if (type == 12325) {
            return "菱形反劫持靶（二）";
        } else if (type == 12326) {
            return "菱形反劫持靶（三）";
        } else if (type == 12327) {
            return "爆瓶靶";
        } else if (type == 12328) {
            return "IPSC人型靶";
        } else if (type == 12330) {
            return "左头靶";
        } else if (type == 12331) {
            return "上头靶";
        } else if (type == 12332) {
            return "右头靶";
        } else if (type == 12333) {
            return "劫持人质靶";
        } else if (type == 12334) {
            return "劫持人质双头靶";
        } else if (type == 12339) {
            return "斩倭奴靶";
        }

        // Null for any unlisted code, matching the zero returned by getTargetPaperImgRes for the
        // same input.
        return null;
    }

    /**
     * Passing null turns off all notifications, since both callbacks check for a listener first.
     */
    public void setScoreCallBack(ScoreCallBack scoreCallBack) {
        this.scoreCallBack = scoreCallBack;
    }

    public interface ScoreCallBack {
        /**
         * Receives only points that passed every gate in onParseCallBack, so both coordinates
         * differ from -1.
         */
        void onScoreCallBack(KnnScorePoint point);

        /**
         * On success the code is non-null and the error string is empty; on failure the code is
         * null and the string holds one of the two messages set in onCorrectCallBack.
         */
        void onCorrectCallBack(ArucoCode arucoCode, String errorStr);



    }


}
