/*
 * Turns camera frames into OpenCV Mats, builds a score table from one reference frame, and scores
 * the bullet hole found in each later frame against that table. setCompareMat has to run first. On
 * an io thread it converts and rotates the frame, replaces the table and caches its left, top,
 * right and bottom split points. It then reports the point count and the table bitmap on the main
 * thread. parseImg queues frames on one background thread, where ParseRunnable grays the frame,
 * finds a point inside the cached bounds, scores it and posts a MatResult to a main-looper handler
 * that forwards it to the ParseCallBack.
 */
package com.mirozo.app.artarget.newTarget.type6;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.mirozo.app.artarget.newTarget.bean.MatResult;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.cvtarget.BulletHold;
import com.mirozo.cvtarget.KnnBulletHole;
import com.mirozo.cvtarget.RandomScoreTable;
import com.mirozo.cvtarget.utils.MatUtils;
import com.mirozo.cvtarget.utils.ScorePoint;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.opencv.core.Mat;

/**
 * desc   : 随机色组件
 */
public class ParseImgImplRandom {

    /**
     * Message code for a parse result; handleMessage ignores any other what value.
     */
    private final static int PARSE_RESULT = 0xd;
    private RandomScoreTable table;     //评分表
    private Mat compareMat;             //基准图

    private ParseCallBack parseCallBack;    //结果回调

    private ExecutorService fixedThreadPool;  //线程池

    /**
     * Bounds passed to BulletHold.getPoints; they stay all zeros until setCompareMat has built a
     * table.
     */
    private int[] ltrb = {0, 0, 0, 0};    //评分表的左、上、右、下分割点

    private int identifyMode = 0;   //识别模式
    /**
     * Bound to the main looper, so parseCallBack always runs on the UI thread, whichever worker
     * sent the message.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == PARSE_RESULT) {
                MatResult matResult = (MatResult) msg.obj;
                if (parseCallBack != null)
                    parseCallBack.onCallBack(matResult);
            }
        }
    };

    /**
     * Returns 0 before setCompareMat has built a table and again after releaseTable.
     */
    public int getCount() {
        if (table != null)
            return table.getCount();
        return 0;
    }

    //换算评分
    public int getScore(int x, int y) {
        // Delegates to the table at the given coordinates; 0 is also what an unset table yields.
        if (table != null) {
            return table.get(x, y);
        }
        return 0;
    }

    //获取无法识别的评分
    public int[] getUnidentifiableScore() {
        // Gives null rather than an empty array when no table exists, so callers must check for
        // it.
        if (table != null) {
            return table.getUnidentifiableScore();
        }
        return null;
    }


    //设置基准图
    public void setCompareMat(final MatUtils.YuvByte data, final int orientation, final CompareMatCallBack callBack) {
        // With no frame yet, the callback gets 0 points and no bitmap at once, on the caller's
        // thread.
        if (data == null) {
            callBack.onCallBack(0, null);
            return;
        }
        // map runs on an io thread (subscribeOn) and the observer on the main thread (observeOn),
        // which keeps Mat conversion and table building off the UI.
        Observable.just(data).map(new Function<MatUtils.YuvByte, Integer>() {
            @Override
            public Integer apply(MatUtils.YuvByte data) throws Exception {
                Mat mat = KnnBulletHole.byteToMat(data.b, data.w, data.h);
                MatUtils.rotate(mat, orientation);
                // compareMat is replaced before the table is rebuilt, so getCompareMat already
                // returns the new frame while the table is still null.
                compareMat = mat;
                if (table != null) {
                    table = null;
                }
                if (compareMat != null) {
                    table = RandomScoreTable.createRandom(compareMat);
                    // Split points are cached here so each ParseRunnable reads them without asking
                    // the table.
                    ltrb = table.ltrbSplitPoints();
                    if (table != null)
                        return table.getCount();
                    // RxJava 2 rejects a null returned from map as an error, so these branches end
                    // in onError rather than onNext.
                    return null;
                } else {
                    return null;
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Integer integer) {
                        // table is read again on the main thread, so the bitmap comes from
                        // whichever table is current when the result arrives.
                        callBack.onCallBack(integer, table != null ? table.toBitmap() : null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("fgknlsgdknl" , e.getMessage());
                        // Any failure in conversion or table building ends with 0 points and no
                        // bitmap, the same as a missing frame.
                        callBack.onCallBack(0, null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    //异步解析
    public void parseImg(MatUtils.YuvByte data, int orientation, boolean isAnalyze) {
        // The single-thread executor is created lazily, so frames are parsed one at a time in
        // submission order; after closeImpl, the next call creates a fresh one.
        if (fixedThreadPool == null)
            fixedThreadPool = Executors.newSingleThreadExecutor();
        fixedThreadPool.execute(new ParseRunnable(data, orientation, isAnalyze));
    }


    public void closeImpl() {
        if (fixedThreadPool != null) {
            // shutdown lets already queued runnables finish, and clearing the handler drops
            // results that were posted but not yet delivered.
            fixedThreadPool.shutdown();
            fixedThreadPool = null;
        }
        if (handler != null)
            handler.removeCallbacksAndMessages(null);

        // With the table gone, getCount and getScore return 0 until setCompareMat runs again.
        releaseTable();
    }


    public class ParseRunnable implements Runnable {

        private MatUtils.YuvByte data;
        private boolean isAnalyze;
        private int orientation;

        /**
         * Holds one frame with its rotation and detection flag, so later frames do not change a
         * queued job.
         */
        public ParseRunnable(MatUtils.YuvByte data, int orientation, boolean isAnalyze) {
            this.data = data;
            this.isAnalyze = isAnalyze;
            this.orientation = orientation;
        }


        @Override
        public void run() {
            // A null frame does nothing, and no callback is sent for it.
            if (data != null) {
                Mat mat = KnnBulletHole.byteToMat(data.b, data.w, data.h);
                MatUtils.rotate(mat, orientation);

                Mat gray = MatUtils.rgb2gray(mat);

                Bitmap bitmap = null;
                ScorePoint point = null;

                // Without a table, point stays null but the result is still posted, so the
                // callback fires for every non-null frame.
                RandomScoreTable scoreTable = table;
                if (scoreTable != null && ltrb != null) {
                    point = BulletHold.getPoints(gray, ltrb[0], ltrb[1], ltrb[2], ltrb[3], isAnalyze, identifyMode);
                    //评分
                    if (point != null) {
                        // The score is looked up at the detected x and y, in the same rotated
                        // orientation the reference frame was built in.
                        point.score = BigDecimal.valueOf(scoreTable.get(point.x, point.y));
                    }
                }
                gray.release();
                mat.release();
                // The bitmap is always null here; only the point and a timestamp carry data.
                MatResult matResult = new MatResult(null, point, System.currentTimeMillis());
                Message message = Message.obtain();
                message.what = PARSE_RESULT;
                message.obj = matResult;
                handler.sendMessage(message);
            }
        }

    }

    public Mat getCompareMat() {
        return compareMat;
    }

    public void releaseTable() {
        if (table != null) {
            table = null;
        }
    }

    //设置识别模式
    public void setIdentifyMode(int identifyMode) {
        this.identifyMode = identifyMode;
    }

    public void setParseCallBack(ParseCallBack parseCallBack) {
        this.parseCallBack = parseCallBack;
    }

    /**
     * maxPoints is the table count on success and 0 when there is no frame or the build fails.
     */
    public interface CompareMatCallBack {
        void onCallBack(int maxPoints, Bitmap bitmap);
    }

    public interface ParseCallBack {
        void onCallBack(MatResult matResult);
    }
}
