/*
 * Builds a score table from a reference camera frame and a template, then finds a hit point in
 * later frames and scores it against that table. `setCompareMat` must run first. It builds the
 * table and its `ltrb` split points on an RxJava io thread and reports the count and a bitmap on
 * the main thread. `parseImg` queues frames on a single background thread, and each
 * `ParseRunnable` locates a point inside the `ltrb` bounds. The runnable posts a `MatResult` to a
 * main-looper handler, which forwards it to `parseCallBack`.
 */
package com.mirozo.app.artarget.newTarget.type4_5;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.mirozo.app.artarget.newTarget.bean.MatResult;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.cvtarget.BulletHold;
import com.mirozo.cvtarget.KnnBulletHole;
import com.mirozo.cvtarget.MultiScoreTable;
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

public class ParseImgImplMulti {
    /**
     * Set by `setCompareMat`; only `LOLLIPOP` or `NORMAL` builds a table, and any other non-zero
     * type leaves `table` null.
     */
    private int compareType;
    @SuppressWarnings("unused")
    public static final int LOLLIPOP = 1;
    public static final int NORMAL = 2;
    private MultiScoreTable table;
    /**
     * Left, top, right and bottom bounds passed in that order to `BulletHold.getPoints`; they stay
     * zero until a table has been built.
     */
    private int[] ltrb = {0, 0, 0, 0};
    /**
     * Passed unchanged to `BulletHold.getPoints` for every frame.
     */
    private int identifyMode = 0;

    public int getCount() {
        if (table != null) {
            return table.getCount();
        } else {
            return 0;
        }
    }

    public int getScore(int x, int y) {
        if (table != null) {
            return table.get(x, y);
        } else {
            return 0;
        }
    }

    /**
     * Created lazily by `parseImg` as a single-thread executor, so frames are processed one at a
     * time in the order they were submitted.
     */
    private ExecutorService fixedThreadPool;
    // 声明 处理 ParseCallBack的方法
    private ParseCallBack parseCallBack;

    public interface CompareMatCallBack {
        void onCallBack(int count, Bitmap bitmap);
    }

    // 回调接口
    public interface ParseCallBack {
        void onCallBack(MatResult result);
    }


    public ParseImgImplMulti(Mat templateMat) {
        this.templateMat = templateMat;
    }

    /**
     * A zero type or null frame calls back at once on the caller's thread with 0 and null.
     * Otherwise conversion and table building run on an io thread, and the callback runs on the
     * main thread.
     */
    public void setCompareMat(final int type, final MatUtils.YuvByte nowData, final int orientation, final CompareMatCallBack callBack) {
        if (type != 0 && nowData != null) {
            this.compareType = type;
            Observable.just(nowData)
                    .map(new Function<MatUtils.YuvByte, MultiScoreTable>() {
                        @Override
                        public MultiScoreTable apply(MatUtils.YuvByte originData) throws Exception {
                            Mat origin = KnnBulletHole.byteToMat(originData.b, originData.w, originData.h);
                            MatUtils.rotate(origin, orientation);

                            // Stored before the table is built, so `getCompareMat` returns the new
                            // frame even if building the table fails.
                            compareMat = origin;

                            // Dropping the old table keeps an unrecognised type from leaving a
                            // stale table in use.
                            if (table != null) {
                                table = null;
                            }
                            if (compareMat != null) {
                                MultiScoreTable newTable = null;
                                if (compareType == LOLLIPOP) {
                                    newTable = MultiScoreTable.createLollipop(compareMat, templateMat);
                                } else if (compareType == NORMAL) {
                                    newTable = MultiScoreTable.createNormal(compareMat, templateMat);
                                }
                                int[] newLtrb = newTable.ltrbSplitPoints();
                                synchronized (ParseImgImplMulti.this) {
                                    table = newTable;
                                    ltrb = newLtrb;
                                }

                                if (newTable == null) {
                                    // RxJava 2 does not accept null from `map`, so this return
                                    // ends in `onError` and the callback gets 0 and null.
                                    return null;
                                }
                                return newTable;
                            }
                            return null;
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<MultiScoreTable>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(MultiScoreTable result) {
                            // The bitmap is drawn on the main thread from the table built by
                            // this call.
                            callBack.onCallBack(result.getCount(), result.toBitmap());
                        }


                        @Override
                        public void onError(Throwable e) {
                            MyUtil.DLog("fgknlsgdknl", e.getMessage());
                            // Any failure in conversion or table building is reported as a zero
                            // count with no bitmap.
                            callBack.onCallBack(0, null);
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        } else {
            callBack.onCallBack(0, null);
        }
    }


    /**
     * `isAnalyze` is captured when the frame is submitted, not when it is processed.
     */
    public void parseImg(MatUtils.YuvByte yuvData, int orientation, boolean isAnalyze) {
        if (fixedThreadPool == null) {
            fixedThreadPool = Executors.newSingleThreadExecutor();
        }
        fixedThreadPool.execute(new ParseRunnable(yuvData, orientation, isAnalyze));
    }


    /**
     * `shutdown` lets an already queued runnable finish, but removing messages drops any result
     * not yet delivered. A later `parseImg` creates a fresh executor.
     */
    public void closeImpl() {

        if (fixedThreadPool != null) {
            fixedThreadPool.shutdown();
            fixedThreadPool = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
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
            // A null frame posts nothing, so no callback follows for that submission.
            if (data != null) {
                Mat mat = KnnBulletHole.byteToMat(data.b, data.w, data.h);
                MatUtils.rotate(mat, orientation);

                Mat grayMat = MatUtils.rgb2gray(mat);
                // Without a table the point stays null, but a result is still posted so the caller
                // gets one callback per frame.
                ScorePoint point = null;
                MultiScoreTable curTable;
                int[] curLtrb;
                synchronized (ParseImgImplMulti.this) {
                    curTable = table;
                    curLtrb = ltrb;
                }
                if (curTable != null && curLtrb != null) {
                    point = BulletHold.getPoints(grayMat, curLtrb[0], curLtrb[1], curLtrb[2], curLtrb[3], isAnalyze, identifyMode);
                    if (curTable != null && point != null) {
                        // The score from `getPoints` is replaced by the table value at the hit's
                        // coordinates.
                        point.score = BigDecimal.valueOf(curTable.get(point.x, point.y));
                    }
                }
                grayMat.release();
                mat.release();


                MatResult result = new MatResult(null, point, System.currentTimeMillis());

                Message msg = Message.obtain();
                msg.what = PARSE_RESULT;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        }
    }


    private static final int PARSE_RESULT = 13;
    /**
     * Bound to the main looper so `parseCallBack` always runs on the main thread, whatever thread
     * produced the result.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == PARSE_RESULT) {
                MatResult result = (MatResult) msg.obj;
                // A detached callback simply drops the result.
                if (parseCallBack != null) {
                    parseCallBack.onCallBack(result);
                }
            }
        }
    };
    private Mat compareMat;
    private Mat templateMat;

    public Mat getCompareMat() {
        return compareMat;
    }

    public void setIdentifyMode(int identifyMode) {
        this.identifyMode = identifyMode;
    }

    public void setParseCallBack(ParseCallBack parseCallBack) {
        this.parseCallBack = parseCallBack;
    }
}
