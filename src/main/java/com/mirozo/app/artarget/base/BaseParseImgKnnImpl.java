/*
 * Turns camera YUV frames into scored hit points on a target that is located by an ArUco marker.
 * correctImg runs on the caller's thread: it finds the marker in one frame and posts it to a
 * main-looper Handler, which reports it and stores it as the effective marker. parseImg then
 * queues later frames on a single background thread. There each frame is rotated, searched for
 * hits relative to the stored marker corners and scored from whichever score source is set.
 * Results reach ParseCallBack on the main thread. setImgSize and a score source must be set, and
 * correctImg must have found a marker, before a frame can yield a scored point.
 */
package com.mirozo.app.artarget.base;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.mirozo.app.artarget.newTarget.bean.KnnMatResult;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.cvtarget.KnnBulletHole;
import com.mirozo.cvtarget.TenAnnulusPistolScoreTable;
import com.mirozo.cvtarget.TenAnnulusRifleScoreTable;
import com.mirozo.cvtarget.utils.ArucoCode;
import com.mirozo.cvtarget.utils.CodeBean;
import com.mirozo.cvtarget.utils.KnnScorePoint;
import com.mirozo.cvtarget.utils.MatUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.opencv.core.Mat;

public class BaseParseImgKnnImpl {

    /**
     * Written only on the main thread by the CORRECT_RESULT handler and read by the worker thread
     * in ParseRunnable; volatile makes the latest marker visible to the worker. Holds both the
     * marker corners and the rotated frame Mat they were found in.
     */
    private volatile CodeBean<ArucoCode> effectiveCodeBean; // 有效二维码 volatile
    /**
     * Passed to the native detection calls, and the width is also the row stride for table
     * lookups. Both stay 0 until setImgSize is called.
     */
    private int imgWidth = 0;
    private int imgHeight = 0;
    /**
     * Passed through to getPoints only; the live-table path never receives it.
     */
    private int identifyMode = 0;

    /**
     * Returns the marker of the last correction, or null if none has run yet or the last one found
     * no marker, because a failed correction stores a null bean.
     */
    public ArucoCode getArucoCode() {
        if (effectiveCodeBean != null) {
            if (effectiveCodeBean.data != null) {
                return effectiveCodeBean.data;
            }
        }

        return null;
    }

    /**
     * Crops the marker region out of the frame the marker was detected in, using its four corners
     * and the configured image size. Checking mat is enough before reading data, because
     * correctImg only builds a bean when it has a marker and sets data and mat together.
     */
    public Mat getEffectiveMat() {
        if (effectiveCodeBean != null) {
            if (effectiveCodeBean.mat != null) {
                return KnnBulletHole.getCodeMat(effectiveCodeBean.mat,
                        effectiveCodeBean.data.luX,
                        effectiveCodeBean.data.luY,
                        effectiveCodeBean.data.ldX,
                        effectiveCodeBean.data.ldY,
                        effectiveCodeBean.data.ruX,
                        effectiveCodeBean.data.ruY,
                        effectiveCodeBean.data.rdX,
                        effectiveCodeBean.data.rdY,
                        imgWidth,
                        imgHeight
                );
            }
        }
        return null;
    }

    /**
     * Message codes that tell the handler which payload type msg.obj carries: a KnnMatResult or a
     * CodeBean.
     */
    private static final int PARSE_RESULT = 13;
    private static final int CORRECT_RESULT = 14;

    /**
     * An inner class, so it reads the outer instance's marker, tables, size and mode when it runs,
     * not when it is queued; changes made after queuing therefore apply to frames still waiting.
     */
    public class ParseRunnable implements Runnable {
        private MatUtils.YuvByte data;
        private boolean isAnalyze;
        private int orientation;

        public ParseRunnable(MatUtils.YuvByte data, int orientation, boolean isAnalyze) {
            this.data = data;
            this.isAnalyze = isAnalyze;
            this.orientation = orientation;
        }

        @Override
        public void run() {
            if (data != null) {
                // Conversion and rotation happen here on the worker thread, unlike correctImg,
                // which does the same work on the caller's thread.
                Mat mat = KnnBulletHole.byteToMat(this.data.b, this.data.w, this.data.h);

                MatUtils.rotate(mat, orientation);

                KnnScorePoint knnScorePoint = null;
                // Read once so the whole frame uses the same marker.
                CodeBean<ArucoCode> effectiveCodeBean = BaseParseImgKnnImpl.this.effectiveCodeBean;
                // Without a stored marker no detection runs, but a result with a null point is
                // still posted below, so the caller hears back for every non-null frame.
                if (effectiveCodeBean != null) {

                    MyUtil.DLog("nmtryh", identifyMode + "");
                    // Score sources are tried in fixed priority: tableList, liveTableList,
                    // pistolTable, rifleTable. Only the first non-null one is used, so a list that
                    // has been set overrides an initialised table.
                    if (tableList != null) {

                        long t1 = System.currentTimeMillis();
                        knnScorePoint = KnnBulletHole.getPoints(mat,
                                effectiveCodeBean.data.luX,
                                effectiveCodeBean.data.luY,
                                effectiveCodeBean.data.ldX,
                                effectiveCodeBean.data.ldY,
                                effectiveCodeBean.data.ruX,
                                effectiveCodeBean.data.ruY,
                                effectiveCodeBean.data.rdX,
                                effectiveCodeBean.data.rdY,
                                isAnalyze,
                                imgWidth,
                                imgHeight,
                                identifyMode
                        );

                        // Negative coordinates count as no hit and leave score unset. The list is
                        // read as a row-major grid with imgWidth columns: with imgWidth 640,
                        // scoreX 10 and scoreY 2 the index is 2*640+10 = 1290.
                        if (knnScorePoint != null && knnScorePoint.scoreX >= 0 && knnScorePoint.scoreY >= 0) {
                            try {
                                String score = tableList.get(knnScorePoint.scoreY * imgWidth + knnScorePoint.scoreX);
                                knnScorePoint.score = new BigDecimal(score);
                            } catch (Exception e) {
                                knnScorePoint.score = BigDecimal.ZERO;
                            }
                        }
                        // Only the tableList branch is timed and logged.
                        long t2 = System.currentTimeMillis();
                        MyUtil.DLog("kkkkwqdwqd", (t2 - t1) + "");
                    } else if (liveTableList != null) {

                        // The live lookup calls getLivePoints without identifyMode, but scores the
                        // result with the same row-major index.
                        knnScorePoint = KnnBulletHole.getLivePoints(mat,
                                effectiveCodeBean.data.luX,
                                effectiveCodeBean.data.luY,
                                effectiveCodeBean.data.ldX,
                                effectiveCodeBean.data.ldY,
                                effectiveCodeBean.data.ruX,
                                effectiveCodeBean.data.ruY,
                                effectiveCodeBean.data.rdX,
                                effectiveCodeBean.data.rdY,
                                isAnalyze,
                                imgWidth,
                                imgHeight
                        );

                        if (knnScorePoint != null && knnScorePoint.scoreX >= 0 && knnScorePoint.scoreY >= 0) {
                            try {
                                String score = liveTableList.get(knnScorePoint.scoreY * imgWidth + knnScorePoint.scoreX);
                                knnScorePoint.score = new BigDecimal(score);
                            } catch (Exception e) {
                                knnScorePoint.score = BigDecimal.ZERO;
                            }
                        }
                    } else if (pistolTable != null) {

                        knnScorePoint = KnnBulletHole.getPoints(mat,
                                effectiveCodeBean.data.luX,
                                effectiveCodeBean.data.luY,
                                effectiveCodeBean.data.ldX,
                                effectiveCodeBean.data.ldY,
                                effectiveCodeBean.data.ruX,
                                effectiveCodeBean.data.ruY,
                                effectiveCodeBean.data.rdX,
                                effectiveCodeBean.data.rdY,
                                isAnalyze,
                                imgWidth,
                                imgHeight,
                                identifyMode
                        );

                        if (knnScorePoint != null && knnScorePoint.scoreX >= 0 && knnScorePoint.scoreY >= 0) {
                            try {
                                // The table value is turned into text and then into a BigDecimal,
                                // then cut to one decimal place with ROUND_DOWN, which truncates
                                // toward zero: 9.87 becomes 9.8, never 9.9.
                                knnScorePoint.score = new BigDecimal(String.valueOf(pistolTable.getPistol10mScore(knnScorePoint.scoreX, knnScorePoint.scoreY))).setScale(1, BigDecimal.ROUND_DOWN);
                            } catch (Exception e) {
                                knnScorePoint.score = BigDecimal.ZERO;
                            }
                        }
                    } else if (rifleTable != null) {

                        knnScorePoint = KnnBulletHole.getPoints(mat,
                                effectiveCodeBean.data.luX,
                                effectiveCodeBean.data.luY,
                                effectiveCodeBean.data.ldX,
                                effectiveCodeBean.data.ldY,
                                effectiveCodeBean.data.ruX,
                                effectiveCodeBean.data.ruY,
                                effectiveCodeBean.data.rdX,
                                effectiveCodeBean.data.rdY,
                                isAnalyze,
                                imgWidth,
                                imgHeight,
                                identifyMode
                        );

                        if (knnScorePoint != null && knnScorePoint.scoreX >= 0 && knnScorePoint.scoreY >= 0) {
                            try {
                                // Uses the same one-decimal truncation as the pistol branch, but
                                // with the rifle table.
                                knnScorePoint.score = new BigDecimal(String.valueOf(rifleTable.getRifle10mScore(knnScorePoint.scoreX, knnScorePoint.scoreY))).setScale(1, BigDecimal.ROUND_DOWN);
                            } catch (Exception e) {
                                knnScorePoint.score = BigDecimal.ZERO;
                            }
                        }
                    }
                }

                mat.release();

                // The first constructor argument is always null here, and the timestamp marks when
                // scoring finished rather than when the frame was captured.
                KnnMatResult knnMatResult = new KnnMatResult(null, knnScorePoint, System.currentTimeMillis());

                // Message.obtain takes a pooled message; sending it to the main-looper handler
                // hands the result to the UI thread.
                Message msg = Message.obtain();
                msg.what = PARSE_RESULT;
                msg.obj = knnMatResult;
                handler.sendMessage(msg);
            }
        }
    }

    /**
     * Score strings per position, indexed as scoreY * imgWidth + scoreX; they are used before
     * every other source when non-null.
     */
    private List<String> tableList;
    private List<String> liveTableList;

    /**
     * Bound to the main looper, so callbacks and the update of effectiveCodeBean all happen on the
     * UI thread, in the order the messages were posted.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case PARSE_RESULT:
                    KnnMatResult knnMatResult = (KnnMatResult) msg.obj;
                    if (parseCallBack != null) {
                        parseCallBack.onParseCallBack(knnMatResult);
                    }
                    break;
                case CORRECT_RESULT:
                    // This cast is unchecked, but correctImg is the only sender of this code and
                    // posts either a bean or null.
                    CodeBean<ArucoCode> codeBean = (CodeBean<ArucoCode>) msg.obj;
                    if (parseCallBack != null) {
                        if (codeBean != null) {
                            parseCallBack.onCorrectCallBack(codeBean.data);
                        } else {
                            parseCallBack.onCorrectCallBack(null);
                        }
                    }
                    // Stored after the callback, and stored even when null. A failed correction
                    // therefore clears the previous marker, and later frames skip detection until
                    // a new marker is found.
                    if (effectiveCodeBean != null && effectiveCodeBean.mat != null) {
                        effectiveCodeBean.mat.release();
                    }
                    effectiveCodeBean = codeBean;
                    break;
            }
        }
    };

    private ParseCallBack parseCallBack;
    private TenAnnulusRifleScoreTable rifleTable;
    private TenAnnulusPistolScoreTable pistolTable;

    /**
     * Both methods are invoked from the main-looper handler; onCorrectCallBack receives null when
     * no marker was found.
     */
    public interface ParseCallBack {
        void onParseCallBack(KnnMatResult knnMatResult);

        void onCorrectCallBack(ArucoCode arucoCode);
    }

    /**
     * The pistol table is only used when both lists are null, and it takes precedence over the
     * rifle table if both are initialised.
     */
    public void initTenAnnulusPistolScoreTable() {
        pistolTable = new TenAnnulusPistolScoreTable();
    }

    public void initTenAnnulusRifleScoreTable() {
        rifleTable = new TenAnnulusRifleScoreTable();
    }

    /**
     * Detection runs synchronously on the calling thread; only delivery of the outcome is deferred
     * to the main thread. isAnalyze picks typeExtractArucoCode over extractArucoCode. A null frame
     * returns without posting and leaves the stored marker unchanged, while a frame with no marker
     * posts null and clears it.
     */
    public void correctImg(MatUtils.YuvByte data, int orientation, boolean isAnalyze) {
        if (data == null) {
            return;
        }

        Mat mat = KnnBulletHole.byteToMat(data.b, data.w, data.h);

        MatUtils.rotate(mat, orientation);

        CodeBean<ArucoCode> arucoCodeObj = null;
        ArucoCode arucoCode;
        if (isAnalyze) {
            arucoCode = KnnBulletHole.typeExtractArucoCode(mat);
        } else {
            arucoCode = KnnBulletHole.extractArucoCode(mat);
        }
        if (arucoCode != null) {
            arucoCodeObj = new CodeBean<>();
            arucoCodeObj.data = arucoCode;
            // The rotated frame is kept together with the corners, so getEffectiveMat crops from
            // the same image the corners were measured in.
            arucoCodeObj.mat = mat;
        } else {
            mat.release();
        }

        Message msg = Message.obtain();
        msg.what = CORRECT_RESULT;
        msg.obj = arucoCodeObj;
        handler.sendMessage(msg);
    }

    private ExecutorService fixedThreadPool;

    /**
     * Creates the single-thread executor on first use, or again after closeImpl, so frames are
     * processed one at a time in submission order.
     */
    public void parseImg(MatUtils.YuvByte data, int orientation, boolean isAnalyze) {
        if (fixedThreadPool == null) {
            fixedThreadPool = Executors.newSingleThreadExecutor();
        }
        fixedThreadPool.execute(new ParseRunnable(data, orientation, isAnalyze));
    }

    /**
     * shutdown lets runnables that are already queued finish but refuses new ones. Nulling the
     * field lets a later parseImg start a fresh executor. Removing all handler messages drops
     * results and corrections that were posted but not yet delivered.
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

    /**
     * Does the same scoring as ParseRunnable, but with RxJava: the work runs on Schedulers.single
     * and the result is observed on the Android main thread. Only tableList, liveTableList and
     * pistolTable are checked here, so with just a rifle table the point stays null. onError does
     * nothing, so an exception thrown in subscribe reaches no callback, and the emitter never
     * signals completion.
     */
    private void parseImgRx(MatUtils.YuvByte data, boolean isAnalyze, int orientation) {
        Observable.create(new ObservableOnSubscribe<KnnMatResult>() {
                    @Override
                    public void subscribe(ObservableEmitter<KnnMatResult> emitter) throws Exception {
                        if (data != null) {
                            Mat mat = KnnBulletHole.byteToMat(data.b, data.w, data.h);
                            MatUtils.rotate(mat, orientation);
                            KnnScorePoint knnScorePoint = null;
                            if (effectiveCodeBean != null) {
                                if (tableList != null) {
                                    knnScorePoint = KnnBulletHole.getPoints(mat,
                                            effectiveCodeBean.data.luX,
                                            effectiveCodeBean.data.luY,
                                            effectiveCodeBean.data.ldX,
                                            effectiveCodeBean.data.ldY,
                                            effectiveCodeBean.data.ruX,
                                            effectiveCodeBean.data.ruY,
                                            effectiveCodeBean.data.rdX,
                                            effectiveCodeBean.data.rdY,
                                            isAnalyze,
                                            imgWidth,
                                            imgHeight,
                                            identifyMode
                                    );
                                    if (knnScorePoint != null && knnScorePoint.scoreX >= 0 && knnScorePoint.scoreY >= 0) {
                                        try {
                                            String score = tableList.get(knnScorePoint.scoreY * imgWidth + knnScorePoint.scoreX);
                                            knnScorePoint.score = new BigDecimal(score);
                                        } catch (Exception e) {
                                            knnScorePoint.score = BigDecimal.ZERO;
                                        }
                                    }

                                } else if (liveTableList != null) {
                                    knnScorePoint = KnnBulletHole.getLivePoints(mat,
                                            effectiveCodeBean.data.luX,
                                            effectiveCodeBean.data.luY,
                                            effectiveCodeBean.data.ldX,
                                            effectiveCodeBean.data.ldY,
                                            effectiveCodeBean.data.ruX,
                                            effectiveCodeBean.data.ruY,
                                            effectiveCodeBean.data.rdX,
                                            effectiveCodeBean.data.rdY,
                                            isAnalyze,
                                            imgWidth,
                                            imgHeight
                                    );
                                    if (knnScorePoint != null && knnScorePoint.scoreX >= 0 && knnScorePoint.scoreY >= 0) {
                                        try {
                                            String score = liveTableList.get(knnScorePoint.scoreY * imgWidth + knnScorePoint.scoreX);
                                            knnScorePoint.score = new BigDecimal(score);
                                        } catch (Exception e) {
                                            knnScorePoint.score = BigDecimal.ZERO;
                                        }
                                    }
                                } else if (pistolTable != null) {
                                    knnScorePoint = KnnBulletHole.getPoints(mat,
                                            effectiveCodeBean.data.luX,
                                            effectiveCodeBean.data.luY,
                                            effectiveCodeBean.data.ldX,
                                            effectiveCodeBean.data.ldY,
                                            effectiveCodeBean.data.ruX,
                                            effectiveCodeBean.data.ruY,
                                            effectiveCodeBean.data.rdX,
                                            effectiveCodeBean.data.rdY,
                                            isAnalyze,
                                            imgWidth,
                                            imgHeight,
                                            identifyMode
                                    );

                                    if (knnScorePoint != null && knnScorePoint.scoreX >= 0 && knnScorePoint.scoreY >= 0) {
                                        try {
                                            knnScorePoint.score = new BigDecimal(String.valueOf(pistolTable.getPistol10mScore(knnScorePoint.scoreX, knnScorePoint.scoreY))).setScale(1, BigDecimal.ROUND_DOWN);
                                        } catch (Exception e) {
                                            knnScorePoint.score = BigDecimal.ZERO;
                                        }
                                    }
                                }
                            }

                            // Emitted even when no marker is stored, carrying a null point; a null
                            // frame emits nothing.
                            KnnMatResult knnMatResult = new KnnMatResult(null, knnScorePoint, System.currentTimeMillis());
                            emitter.onNext(knnMatResult);
                        }
                    }
                }).subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<KnnMatResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(KnnMatResult knnMatResult) {
                        if (parseCallBack != null) {
                            parseCallBack.onParseCallBack(knnMatResult);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public CodeBean<ArucoCode> getEffectiveCodeBean() {
        return effectiveCodeBean;
    }

    public int getImgHeight() {
        return imgHeight;
    }

    public int getImgWidth() {
        return imgWidth;
    }

    /**
     * Read by the worker each time a frame is scored through getPoints.
     */
    public void setIdentifyMode(int identifyMode) {
        this.identifyMode = identifyMode;
    }

    /**
     * Must match the frame size used for detection and lookups. With a width of 0 the table index
     * collapses to scoreX alone.
     */
    public void setImgSize(int imgWidth, int imgHeight) {
        this.imgWidth = imgWidth;
        this.imgHeight = imgHeight;
    }

    /**
     * Takes effect only while tableList is null, since tableList is checked first.
     */
    public void setLiveTableList(List<String> liveTableList) {
        this.liveTableList = liveTableList;
    }

    /**
     * The callback is read on the main thread when each message or emission is delivered; while it
     * is null, results are dropped, although a correction still updates the stored marker.
     */
    public void setParseCallBack(ParseCallBack parseCallBack) {
        this.parseCallBack = parseCallBack;
    }

    /**
     * Setting a non-null list makes it the score source from the next scored frame; setting it
     * back to null lets liveTableList or the tables take over.
     */
    public void setTableList(List<String> tableList) {
        this.tableList = tableList;
    }
}
