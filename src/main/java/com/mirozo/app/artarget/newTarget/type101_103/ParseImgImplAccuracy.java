/*
 * Turns camera YUV frames into scored shot points on a calibrated target. setCompareMat must run
 * first: on an io thread it builds a ScoreTable from one grayscale frame and keeps its split
 * points in ltrb, then reports them with the table bitmap on the main thread. parseImg then queues
 * each frame on a single background thread, where BulletHold finds a point within those split
 * points and the table scores it. Each result is posted through a main-looper Handler to the
 * ParseCallBack. closeImpl stops the worker, drops pending results and forgets the table.
 */
package com.mirozo.app.artarget.newTarget.type101_103;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.mirozo.app.artarget.newTarget.bean.MatResult;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.cvtarget.BulletHold;
import com.mirozo.cvtarget.KnnBulletHole;
import com.mirozo.cvtarget.ScoreTable;
import com.mirozo.cvtarget.utils.MatUtils;
import com.mirozo.cvtarget.utils.ScorePoint;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.opencv.core.Mat;

public class ParseImgImplAccuracy {

    private static final int PARSE_RESULT = 13;
    private ExecutorService fixedThreadPool;
    private ParseCallBack parseCallBack;

    /**
     * Split points of the last successful calibration, passed as four values to
     * BulletHold.getPoints; a failed calibration leaves them unchanged.
     */
    private int[] ltrb = {0, 0, 0, 0};

    private volatile ScoreTable table;
    /**
     * Set to the rotated frame of every calibration attempt, even one from which no table is
     * built.
     */
    private Mat compareMat;

    private int identifyMode = 0;

    public void setCompareMat(final MatUtils.YuvByte buff, final int orientation, final CompareMatCallBack compareMatCallBack) {
        // A null frame is answered at once on the caller's thread.
        if (buff == null) {
            compareMatCallBack.onCallBack(null, null);
            return;
        }
        Observable.just(buff).map(new Function<MatUtils.YuvByte, int[]>() {

            @Override
            public int[] apply(MatUtils.YuvByte yuvByte) throws Exception {
                Mat mat = KnnBulletHole.byteToMat(buff.b, buff.w, buff.h);

                MatUtils.rotate(mat, orientation);

                compareMat = mat;

                if (mat != null) {
                    Mat gray = MatUtils.rgb2gray(mat);

                    MyUtil.DLog("fbfsdgfsadf", gray.width() + "  " + gray.height());

                    // A failed build also sets table to null, so parsing yields no points until a
                    // later calibration succeeds.
                    table = ScoreTable.create(gray);
                    if (table == null) {
                        MyUtil.DLog("fbfsdgfsadf", "null");
                        // RxJava 2 rejects a null from map, so a failed table reaches the caller
                        // as (null, null) through onError.
                        return null;
                    }
                    ltrb = table.ltrbSplitPoints();

                    MyUtil.DLog("hrebhjfdag", Arrays.toString(ltrb));

                    return ltrb;
                }
                return null;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<int[]>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(int[] ints) {
                if (ints == null) {
                    compareMatCallBack.onCallBack(null, null);
                } else {
                    // The bitmap is taken from the table field on the main thread, after the io
                    // work has finished.
                    compareMatCallBack.onCallBack(ints
                            , table.toBitmap());
                }
            }

            @Override
            public void onError(Throwable e) {
                compareMatCallBack.onCallBack(null, null);
            }

            @Override
            public void onComplete() {

            }
        });
    }


    public void parseImg(final MatUtils.YuvByte buff, final int orientation, final boolean isAnalyze) {
        if (fixedThreadPool == null) {
            // One worker thread handles frames in the order they were submitted, and it is
            // recreated after closeImpl.
            fixedThreadPool = Executors.newSingleThreadExecutor();
        }
        fixedThreadPool.execute(new ParseRunnable(buff, orientation, isAnalyze));

    }

    public void closeImpl() {
        if (fixedThreadPool != null) {
            fixedThreadPool.shutdown();
            fixedThreadPool = null;
        }
        if (handler != null) {
            // Drops results already queued for the main thread, so none of them reach the callback
            // after close.
            handler.removeCallbacksAndMessages(null);
        }
        releaseTable();
    }


    //参数：创建一个主线程的Handler
    private Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case PARSE_RESULT:
                    // Runs on the main thread; when parseCallBack is null the result is dropped.
                    MatResult result = (MatResult) msg.obj;
                    if (parseCallBack != null) {
                        parseCallBack.onCallBack(result);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    public Mat getCompareMat() {
        return compareMat;
    }

    public void releaseTable() {
        if (table != null) {
            table = null;
        }
    }

    public void setIdentifyMode(int identifyMode) {
        this.identifyMode = identifyMode;
    }

    public void setParseCallBack(ParseCallBack parseCallBack) {
        this.parseCallBack = parseCallBack;
    }

    public interface ParseCallBack {
        void onCallBack(MatResult matResult);
    }

    public interface CompareMatCallBack {
        void onCallBack(int[] ltrbPoint, Bitmap bitmap);
    }

    public class ParseRunnable implements Runnable {
        private MatUtils.YuvByte data;

        private int orientation;

        private boolean isAnalyze;

        public ParseRunnable(final MatUtils.YuvByte buff, final int orientation, final boolean isAnalyze) {
            this.data = buff;
            this.isAnalyze = isAnalyze;
            this.orientation = orientation;
        }

        @Override
        public void run() {
            // A null frame posts nothing, so no callback follows it.
            if (data != null) {

                Mat mat = KnnBulletHole.byteToMat(data.b, data.w, data.h);

                MatUtils.rotate(mat, orientation);

                Mat gray = MatUtils.rgb2gray(mat);

                ScorePoint point = null;
                final ScoreTable scoreTable = table;
                // Without a table no point is searched for, yet a result with a null point is
                // still posted.
                if (scoreTable != null && ltrb != null) {
                    point = BulletHold.getPoints(gray, ltrb[0], ltrb[1], ltrb[2], ltrb[3], isAnalyze, identifyMode);
                    if (point != null) {
                        // The score is the table value at point.x, point.y.
                        point.score = BigDecimal.valueOf(scoreTable.get(point.x, point.y));
                    }
                }
                gray.release();
                mat.release();
                if (point != null) {
                    point.time = System.currentTimeMillis();
                }

                MatResult result = new MatResult(null, point, System.currentTimeMillis());

                Message message = Message.obtain();
                message.what = PARSE_RESULT;
                message.obj = result;
                handler.sendMessage(message);
            }

        }
    }
}
