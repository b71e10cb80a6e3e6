/*
 * Scores frames against several lookup tables, using codes found in the image. correctImg converts
 * and rotates a frame, extracts ArucoCode markers, and posts the result to the main thread, where
 * it becomes effectiveCodeBean. parseImg queues each frame on one background thread, which finds a
 * scored point and looks its value up in the table chosen by the point's num. Scoring runs only
 * after a correction result and tables exist. Every result reaches ParseCallBack through the
 * main-thread handler.
 */
package com.mirozo.app.artarget.base;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.mirozo.app.artarget.newTarget.bean.KnnMatResult;
import com.mirozo.cvtarget.KnnBulletHole;
import com.mirozo.cvtarget.MultiKnnBulletHold;
import com.mirozo.cvtarget.utils.ArucoCode;
import com.mirozo.cvtarget.utils.CodeBean;
import com.mirozo.cvtarget.utils.KnnScorePoint;
import com.mirozo.cvtarget.utils.MatUtils;

import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.opencv.core.Mat;

public class BaseParseImgMultiKnnImpl {
    private ParseCallBack parseCallBack;
    private List<List<String>> multiTableList;//多表集合
    /**
     * Latest correction result. It is written on the main thread and read by the parse worker;
     * null disables scoring.
     */
    private volatile CodeBean<List<ArucoCode>> effectiveCodeBean;
    private int imgWidth = 0;
    private int imgHeight = 0;
    private int identifyMode = 0;

    private static final int PARSE_RESULT = 13;
    private static final int CORRECT_RESULT = 14;
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case PARSE_RESULT:
                    KnnMatResult matResult = (KnnMatResult) msg.obj;
                    if (parseCallBack != null) {
                        parseCallBack.onParseCallBack(matResult);//传递结果
                    }
                    break;
                case CORRECT_RESULT:
                    CodeBean<List<ArucoCode>> codeBean = (CodeBean<List<ArucoCode>>) msg.obj;
                    if (parseCallBack != null) {
                        if (codeBean != null) {
                            parseCallBack.onCorrectCallBack(codeBean.data);//传递结果
                        } else {
                            parseCallBack.onCorrectCallBack(null);//传递结果
                        }
                    }
                    // Stored even when null, so a failed extraction stops scoring until a later
                    // correction succeeds.
                    if (effectiveCodeBean != null && effectiveCodeBean.mat != null) {
                        effectiveCodeBean.mat.release();
                    }
                    effectiveCodeBean = codeBean;
                    break;
            }
        }
    };

    private ExecutorService fixedThreadPool;

    /**
     * Runs on the caller's thread; only delivery of the result is moved to the main thread.
     */
    public void correctImg(MatUtils.YuvByte data, int orientation, int type) {
        Mat tempMat1 = KnnBulletHole.byteToMat(data.b, data.w, data.h);
        MatUtils.rotate(tempMat1, orientation);
        List<ArucoCode> codeList = MultiKnnBulletHold.extractArucoCode(tempMat1, type);
        CodeBean<List<ArucoCode>> mCode = null;
        // A null code list leaves mCode null, so the callback receives null.
        if (codeList != null) {
            mCode = new CodeBean<>();
            mCode.data = codeList;
            mCode.mat = tempMat1;
        } else {
            tempMat1.release();
        }
        //发送给主线程
        Message message = Message.obtain();
        message.what = CORRECT_RESULT;
        message.obj = mCode;
        handler.sendMessage(message);
    }

    public void parseImg(MatUtils.YuvByte data, int orientation, boolean isAnalyze) {
        if (fixedThreadPool == null) {
            fixedThreadPool = Executors.newSingleThreadExecutor();
        }
        // A single thread processes frames strictly in submission order; after closeImpl the next
        // call creates a new executor.
        fixedThreadPool.execute(new ParseRunnable(data, orientation, isAnalyze));
    }

    public class ParseRunnable implements Runnable {

        private MatUtils.YuvByte data;
        private int orientation;
        private boolean isAnalyze;

        public ParseRunnable(MatUtils.YuvByte data, int orientation, boolean isAnalyze) {
            this.data = data;
            this.isAnalyze = isAnalyze;
            this.orientation = orientation;
        }

        @Override
        public void run() {
            // A null frame sends nothing, so no callback follows it.
            if (data != null) {
                Mat tempMat = KnnBulletHole.byteToMat(data.b, data.w, data.h);
                MatUtils.rotate(tempMat, orientation);
                KnnScorePoint point = null;
                if (effectiveCodeBean != null && multiTableList != null) {
                    point = MultiKnnBulletHold.getPoints(tempMat, isAnalyze, imgWidth, imgHeight, identifyMode);
                    // num is 1-based and must lie in 1..size; negative coordinates skip the lookup
                    // and leave the point unscored.
                    if (point != null && point.scoreX >= 0 && point.scoreY >= 0 && point.num > 0 && point.num <= multiTableList.size()) {
                        try {
                            // Tables are read row-major: with imgWidth 300, scoreX 10 and scoreY
                            // 2, the index is 2*300+10 = 610 in table num-1.
                            String scoreStr = multiTableList.get(point.num - 1).get(point.scoreY * imgWidth + point.scoreX);
                            point.score = new BigDecimal(scoreStr);
                        } catch (Exception e) {
                            // An out-of-range index or a non-numeric cell scores zero instead of
                            // failing the frame.
                            point.score = BigDecimal.ZERO;
                        }
                    }
                }
                tempMat.release();
                // Sent even when point is null, so the callback fires once per processed frame.
                KnnMatResult matResult = new KnnMatResult(null, point, System.currentTimeMillis());
                //发送给主线程
                Message message = Message.obtain();
                message.what = PARSE_RESULT;
                message.obj = matResult;
                handler.sendMessage(message);
            }
        }
    }

    public void closeImpl() {
        if (fixedThreadPool != null) {
            fixedThreadPool.shutdown();
            fixedThreadPool = null;
        }
        if (handler != null) {
            // Drops results that have not been delivered yet, so no callback runs for them.
            handler.removeCallbacksAndMessages(null);
        }
    }

    public CodeBean<List<ArucoCode>> getEffectiveCodeBean() {
        return effectiveCodeBean;
    }

    public List<ArucoCode> getArucoCodeList() {
        return effectiveCodeBean == null || effectiveCodeBean.data == null ? null : effectiveCodeBean.data;
    }

    public int getImgHeight() {
        return imgHeight;
    }

    public int getImgWidth() {
        return imgWidth;
    }

    public void setIdentifyMode(int identifyMode) {
        this.identifyMode = identifyMode;
    }

    public void setImgSize(int imgWidth, int imgHeight) {
        this.imgWidth = imgWidth;
        this.imgHeight = imgHeight;
    }

    public void setMultiTableList(List<List<String>> multiTableList) {
        this.multiTableList = multiTableList;
    }

    public void setParseCallBack(ParseCallBack parseCallBack) {
        this.parseCallBack = parseCallBack;
    }

    public interface ParseCallBack {
        void onParseCallBack(KnnMatResult matResult);

        void onCorrectCallBack(List<ArucoCode> bean);
    }
}
