/*
 * Turns camera YUV frames into bullet-hole scores on a target sheet that is located by ArUco
 * markers. correctImg converts and rotates one frame, extracts marker corners, and posts the
 * result to a main-looper Handler; the Handler stores it as effectiveCodeBean and reports it
 * through onCorrectCallBack. parseImg queues frames on a single-thread executor. Each
 * ParseRunnable uses the stored corner coordinates to find a hit point and scores it with the
 * first configured source: the full string table, then the live table, then the pistol table, then
 * the rifle table. It posts a KnnMatResult back to the main thread for onParseCallBack. A
 * successful correction, setImgSize and one score source must all be in place before parsing
 * yields a scored point, and closeImpl stops the worker and drops pending messages.
 */
package com.mirozo.app.artargetMore.device.base;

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
import java.math.RoundingMode;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.opencv.core.Mat;

public class MDBaseParseImgKnnImpl {
    /**
     * Created lazily by parseImg as a single-thread executor, so frames are scored one at a time
     * in submission order. closeImpl shuts it down and nulls it, so the next parseImg builds a
     * fresh one.
     */
    private ExecutorService fixedThreadPool;
    /**
     * Volatile because the main-thread Handler writes it and worker threads read it. It is null
     * until a correction finds a marker, and it is set back to null whenever a later correction
     * finds none.
     */
    private volatile CodeBean<ArucoCode> effectiveCodeBean;
    /**
     * Used as the row stride for the table lookups and passed to every KnnBulletHole call. It
     * stays zero until setImgSize runs.
     */
    private int imgWidth = 0;
    private int imgHeight = 0;
    /**
     * Flat row-major score table: the entry at scoreY * imgWidth + scoreX holds a decimal string.
     * For example, with imgWidth 800 the point (10, 2) reads index 2 * 800 + 10 = 1610. When
     * non-null it takes priority over every other score source.
     */
    private List<String> tableList;
    /**
     * Same layout as tableList, but its points come from getLivePoints. It is consulted only while
     * tableList is null.
     */
    private List<String> liveTableList;
    /**
     * Both score tables exist only after their init method has run. They are checked after the two
     * string lists, pistol before rifle.
     */
    private TenAnnulusRifleScoreTable rifleTable;
    private TenAnnulusPistolScoreTable pistolTable;
    private int sensitivity = 3;
    private int windLev = 3;
    private int identifyMode = 0;
    private int isOutDoors = 2;
    /**
     * Message codes that let the single Handler tell scoring results apart from correction
     * results.
     */
    private static final int PARSE_RESULT = 13;
    private static final int CORRECT_RESULT = 14;
    /**
     * Advanced by closeImpl; parse results tagged with an older value are dropped.
     */
    private volatile int parseGeneration = 0;
    /**
     * Invoked only on the main thread. While it is null, results are still computed but dropped.
     */
    private ParseCallBack parseCallBack;

    public ArucoCode getArucoCode() {
        // Returns null before any successful correction and after a failed one, so callers must
        // check.
        if (effectiveCodeBean != null && effectiveCodeBean.data != null) {
            return effectiveCodeBean.data;
        }
        return null;
    }


    public Mat getEffectiveMat() {
        if (effectiveCodeBean != null && effectiveCodeBean.mat != null) {
            // Hands the frame kept from the last correction, its eight corner coordinates and the
            // configured image size to getCodeMat. Returns null when no correction is stored.
            return KnnBulletHole.getCodeMat(effectiveCodeBean.mat,
                    effectiveCodeBean.data.luX,
                    effectiveCodeBean.data.luY,
                    effectiveCodeBean.data.ldX,
                    effectiveCodeBean.data.ldY,
                    effectiveCodeBean.data.ruX,
                    effectiveCodeBean.data.ruY,
                    effectiveCodeBean.data.rdX,
                    effectiveCodeBean.data.rdY, imgWidth, imgHeight);
        }
        return null;
    }

    /**
     * 初始化10环手枪比赛规则靶纸
     */
    public void initTenAnnulusPistolScoreTable() {
        // Takes effect on the next parsed frame only if tableList and liveTableList are both null,
        // because those are checked first.
        pistolTable = new TenAnnulusPistolScoreTable();
    }

    /**
     * 初始化10环步枪靶纸
     */
    public void initTenAnnulusRifleScoreTable() {
        rifleTable = new TenAnnulusRifleScoreTable();
    }


    /**
     * Bound to the main looper, so callbacks and the effectiveCodeBean write happen on the UI
     * thread no matter which thread posted the message.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case PARSE_RESULT:
                    KnnMatResult matResult = (KnnMatResult) msg.obj;
                    if (parseCallBack != null && msg.arg1 == parseGeneration) {
                        parseCallBack.onParseCallBack(matResult);
                    }
                    break;
                case CORRECT_RESULT:
                    // A null obj means no marker was found. Storing it clears the previous
                    // correction, so later parses return no point until a new correction succeeds.
                    CodeBean codeImgMatBean = (CodeBean) msg.obj;
                    effectiveCodeBean = codeImgMatBean;
                    if (parseCallBack != null) {
                        if (effectiveCodeBean != null) {
                            parseCallBack.onCorrectCallBack(effectiveCodeBean.data);
                        } else {
                            parseCallBack.onCorrectCallBack(null);
                        }
                    }

                    break;

            }
        }
    };

    /**
     * Runs synchronously on the calling thread rather than on the executor. The w x h YUV bytes
     * become a Mat that is rotated by orientation, and then either the typed or the untyped marker
     * extraction is applied. When a marker is found, the rotated Mat is kept in the bean.
     */
    public void correctImg(MatUtils.YuvByte data, int orientation, boolean correctWithType) {
        if (data == null) return;
        Mat frameMat = KnnBulletHole.byteToMat(data.b, data.w, data.h);
        // Rotation happens before extraction so that the stored corner coordinates refer to the
        // same orientation that ParseRunnable later rotates each frame into.
        MatUtils.rotate(frameMat, orientation);

        ArucoCode code;
        if (correctWithType) {
            code = KnnBulletHole.typeExtractArucoCode(frameMat);
        } else {
            code = KnnBulletHole.extractArucoCode(frameMat);
        }

        CodeBean codeImgMatBean = null;
        if (code != null) {
            codeImgMatBean = new CodeBean();
            codeImgMatBean.data = code;
            codeImgMatBean.mat = frameMat;
        } else {
            frameMat.release();
        }
        // A message is posted even when code is null, so the listener always hears the outcome of
        // a correction, including failure.
        Message message = Message.obtain();
        message.what = CORRECT_RESULT;
        message.obj = codeImgMatBean;
        handler.sendMessage(message);
    }


    public void parseImg(MatUtils.YuvByte data, int orientation, boolean isAiAnalysing) {
        // When analysis is off, the frame is dropped before any executor is created or used.
        if (!isAiAnalysing) return;
        if (fixedThreadPool == null) {
            fixedThreadPool = Executors.newSingleThreadExecutor();
        }
        // Tasks queue without limit in the single-thread executor, so frames that arrive faster
        // than they can be scored wait their turn.
        fixedThreadPool.execute(new ParseRunnable(data, orientation));
    }

    public void closeImpl() {
        parseGeneration++;
        if (fixedThreadPool != null) {
            // shutdown stops new submissions. Nulling the field lets a later parseImg create a new
            // executor instead of submitting to a stopped one.
            fixedThreadPool.shutdown();
            fixedThreadPool = null;
        }
        if (handler != null) {
            // A null token removes every pending PARSE_RESULT and CORRECT_RESULT message, so none
            // reach the callback after this point.
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Performs the same scoring as ParseRunnable, except that it checks only tableList,
     * liveTableList and pistolTable, in that order. It runs on Schedulers.single(), and observeOn
     * delivers the result to the main thread instead of going through the Handler.
     */
    private void parseImgWithRx(MatUtils.YuvByte data, int orientation) {
        Observable.create(new ObservableOnSubscribe<KnnMatResult>() {
                    @Override
                    public void subscribe(ObservableEmitter<KnnMatResult> emitter) throws Exception {
                        if (data == null) {
                            // Returning without onNext means a null frame produces no callback at
                            // all.
                            return;
                        }

                        Mat frameMat = KnnBulletHole.byteToMat(data.b, data.w, data.h);
                        MatUtils.rotate(frameMat, orientation);

                        KnnScorePoint knnPoint = null;

                        if (effectiveCodeBean != null) {
                            if (tableList != null) {
                                knnPoint =
                                        KnnBulletHole.getPoints(frameMat,
                                                effectiveCodeBean.data.luX,
                                                effectiveCodeBean.data.luY,
                                                effectiveCodeBean.data.ldX,
                                                effectiveCodeBean.data.ldY,
                                                effectiveCodeBean.data.ruX,
                                                effectiveCodeBean.data.ruY,
                                                effectiveCodeBean.data.rdX,
                                                effectiveCodeBean.data.rdY, true,
                                                imgWidth,
                                                imgHeight,
                                                identifyMode
                                                );
                                // Negative coordinates mean no usable point. In that case the
                                // lookup is skipped and the point is passed on with whatever score
                                // it already carried.
                                if (knnPoint != null && !(knnPoint.scoreX < 0 || knnPoint.scoreY < 0)) {
                                    try {
                                        // Any failure here, such as an index past the end of the
                                        // list or a string that BigDecimal cannot parse, falls
                                        // through to a score of ZERO.
                                        String result = tableList.get(knnPoint.scoreY * imgWidth + knnPoint.scoreX);
                                        knnPoint.score = new BigDecimal(result);
                                    } catch (Exception e) {
                                        knnPoint.score = BigDecimal.ZERO;
                                    }
                                }
                            } else if (liveTableList != null) {
                                knnPoint =
                                        KnnBulletHole.getLivePoints(frameMat,
                                                effectiveCodeBean.data.luX,
                                                effectiveCodeBean.data.luY,
                                                effectiveCodeBean.data.ldX,
                                                effectiveCodeBean.data.ldY,
                                                effectiveCodeBean.data.ruX,
                                                effectiveCodeBean.data.ruY,
                                                effectiveCodeBean.data.rdX,
                                                effectiveCodeBean.data.rdY, true,
                                                imgWidth,
                                                imgHeight
                                        );
                                if (knnPoint != null && !(knnPoint.scoreX < 0 || knnPoint.scoreY < 0)) {
                                    try {
                                        String result = liveTableList.get(knnPoint.scoreY * imgWidth + knnPoint.scoreX);
                                        knnPoint.score = new BigDecimal(result);
                                    } catch (Exception e) {
                                        knnPoint.score = BigDecimal.ZERO;
                                    }
                                }
                            } else if (pistolTable != null) {
                                knnPoint =
                                        KnnBulletHole.getPoints(frameMat,
                                                effectiveCodeBean.data.luX,
                                                effectiveCodeBean.data.luY,
                                                effectiveCodeBean.data.ldX,
                                                effectiveCodeBean.data.ldY,
                                                effectiveCodeBean.data.ruX,
                                                effectiveCodeBean.data.ruY,
                                                effectiveCodeBean.data.rdX,
                                                effectiveCodeBean.data.rdY, true,
                                                imgWidth,
                                                imgHeight,
                                                identifyMode
                                                );
                                if (knnPoint != null && !(knnPoint.scoreX < 0 || knnPoint.scoreY < 0)) {
                                    try {
                                        double score10m = pistolTable.getPistol10mScore(knnPoint.scoreX, knnPoint.scoreY);
                                        // The double goes through String.valueOf so the BigDecimal
                                        // keeps its short decimal form. setScale(1, DOWN) then
                                        // truncates instead of rounding: 9.87 becomes 9.8.
                                        knnPoint.score = new BigDecimal(String.valueOf(score10m)).setScale(1, RoundingMode.DOWN);
                                    } catch (Exception e) {
                                        knnPoint.score = BigDecimal.ZERO;
                                    }
                                }
                            }
                        }

                        // Emitted even when knnPoint is null, for example when no correction is
                        // stored, so every frame yields one result.
                        KnnMatResult knnMatResult = new KnnMatResult(null, knnPoint, System.currentTimeMillis());
                        emitter.onNext(knnMatResult);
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

    /**
     * Both methods are called on the main thread. onCorrectCallBack receives null when the
     * correction finds no marker.
     */
    public interface ParseCallBack {
        void onCorrectCallBack(ArucoCode code);

        void onParseCallBack(KnnMatResult knnMatResult);
    }


    /**
     * Captures the frame and orientation when it is queued. It reads the shared fields
     * (correction, tables, image size, identifyMode) only when it runs, so a setter called while a
     * frame is queued affects that frame.
     */
    public class ParseRunnable implements Runnable {
        private MatUtils.YuvByte data;
        private int orientation;
        private final int generation = parseGeneration;


        public ParseRunnable(MatUtils.YuvByte data, int orientation) {
            this.data = data;
            this.orientation = orientation;
        }


        @Override
        public void run() {
            if (data == null) {
                return;
            }
            Mat frameMat = KnnBulletHole.byteToMat(data.b, data.w, data.h);
            MatUtils.rotate(frameMat, orientation);

            KnnScorePoint knnPoint = null;

            // With no stored correction, knnPoint stays null and a result carrying a null point is
            // still posted.
            CodeBean<ArucoCode> effectiveCodeBean = MDBaseParseImgKnnImpl.this.effectiveCodeBean;
            if (effectiveCodeBean != null) {
                if (tableList != null) {
                    MyUtil.DLog("ertret", identifyMode+"");
                    // Start time for the elapsed-milliseconds log written once a valid point has
                    // been scored.
                    long start = System.currentTimeMillis();
                    knnPoint = KnnBulletHole.getPoints(frameMat,
                            effectiveCodeBean.data.luX,
                            effectiveCodeBean.data.luY,
                            effectiveCodeBean.data.ldX,
                            effectiveCodeBean.data.ldY,
                            effectiveCodeBean.data.ruX,
                            effectiveCodeBean.data.ruY,
                            effectiveCodeBean.data.rdX,
                            effectiveCodeBean.data.rdY, true,
                            imgWidth,
                            imgHeight,
                            identifyMode
                            );
                    if (knnPoint != null && !(knnPoint.scoreX < 0 || knnPoint.scoreY < 0)) {
                        try {
                            // Row-major lookup. For example, with imgWidth 640 the point (5, 3)
                            // reads index 3 * 640 + 5 = 1925.
                            String result = tableList.get(knnPoint.scoreY * imgWidth + knnPoint.scoreX);
                            knnPoint.score = new BigDecimal(result);
                        } catch (Exception e) {
                            knnPoint.score = BigDecimal.ZERO;
                        }
                        MyUtil.DLog("kkkkwqdwqd",(System.currentTimeMillis() - start)+"");
                    }
                } else if (liveTableList != null) {
                    // The live path calls getLivePoints, which takes no identifyMode, unlike the
                    // other three paths.
                    knnPoint = KnnBulletHole.getLivePoints(frameMat,
                            effectiveCodeBean.data.luX,
                            effectiveCodeBean.data.luY,
                            effectiveCodeBean.data.ldX,
                            effectiveCodeBean.data.ldY,
                            effectiveCodeBean.data.ruX,
                            effectiveCodeBean.data.ruY,
                            effectiveCodeBean.data.rdX,
                            effectiveCodeBean.data.rdY, true,
                            imgWidth,
                            imgHeight
                    );
                    if (knnPoint != null && !(knnPoint.scoreX < 0 || knnPoint.scoreY < 0)) {
                        try {
                            String result = liveTableList.get(knnPoint.scoreY * imgWidth + knnPoint.scoreX);
                            knnPoint.score = new BigDecimal(result);
                        } catch (Exception e) {
                            knnPoint.score = BigDecimal.ZERO;
                        }
                    }
                } else if (pistolTable != null) {
                    knnPoint = KnnBulletHole.getPoints(frameMat,
                            effectiveCodeBean.data.luX,
                            effectiveCodeBean.data.luY,
                            effectiveCodeBean.data.ldX,
                            effectiveCodeBean.data.ldY,
                            effectiveCodeBean.data.ruX,
                            effectiveCodeBean.data.ruY,
                            effectiveCodeBean.data.rdX,
                            effectiveCodeBean.data.rdY, true,
                            imgWidth,
                            imgHeight,
                            identifyMode
                            );
                    if (knnPoint != null && !(knnPoint.scoreX < 0 || knnPoint.scoreY < 0)) {
                        try {
                            double score10m = pistolTable.getPistol10mScore(knnPoint.scoreX, knnPoint.scoreY);
                            knnPoint.score = new BigDecimal(String.valueOf(score10m)).setScale(1, RoundingMode.DOWN);
                        } catch (Exception e) {
                            knnPoint.score = BigDecimal.ZERO;
                        }
                    }
                } else if (rifleTable != null) {
                    knnPoint = KnnBulletHole.getPoints(frameMat,
                            effectiveCodeBean.data.luX,
                            effectiveCodeBean.data.luY,
                            effectiveCodeBean.data.ldX,
                            effectiveCodeBean.data.ldY,
                            effectiveCodeBean.data.ruX,
                            effectiveCodeBean.data.ruY,
                            effectiveCodeBean.data.rdX,
                            effectiveCodeBean.data.rdY, true,
                            imgWidth,
                            imgHeight,
                            identifyMode
                            );
                    if (knnPoint != null && !(knnPoint.scoreX < 0 || knnPoint.scoreY < 0)) {
                        try {
                            double score10m = rifleTable.getRifle10mScore(knnPoint.scoreX, knnPoint.scoreY);
                            // Same truncation as the pistol path: 10.46 is stored as 10.4.
                            knnPoint.score = new BigDecimal(String.valueOf(score10m)).setScale(1, RoundingMode.DOWN);
                        } catch (Exception e) {
                            knnPoint.score = BigDecimal.ZERO;
                        }
                    }
                }
            }

            // Posted for every non-null frame, so the listener gets one result per frame scored,
            // whether or not a point was found.
            frameMat.release();
            KnnMatResult knnMatResult = new KnnMatResult(null, knnPoint, System.currentTimeMillis());
            Message message = Message.obtain();
            message.what = PARSE_RESULT;
            message.arg1 = generation;
            message.obj = knnMatResult;
            handler.sendMessage(message);
        }
    }

    public CodeBean<ArucoCode> getEffectiveCodeBean() {
        // Returns the shared instance, including its Mat, rather than a snapshot. A later
        // correction replaces the field but leaves an earlier returned reference unchanged.
        return effectiveCodeBean;
    }

    public int getImgHeight() {
        return imgHeight;
    }

    public int getImgWidth() {
        return imgWidth;
    }

    /**
     * Passed to getPoints on the table, pistol and rifle paths, and read by each task when it
     * runs.
     */
    public void setIdentifyMode(int identifyMode) {
        this.identifyMode = identifyMode;
    }

    /**
     * Must match the layout of the string tables, because the width is the stride in the lookup
     * index. Changing it changes which entry a given point reads.
     */
    public void setImgSize(int width, int height) {
        this.imgWidth = width;
        this.imgHeight = height;
    }

    /**
     * Consulted only while tableList is null. Clear tableList to switch scoring to this list.
     */
    public void setLiveTableList(List<String> liveTableList) {
        this.liveTableList = liveTableList;
    }

    public void setOutDoors(int outDoors) {
        isOutDoors = outDoors;
    }

    public void setParseCallBack(ParseCallBack parseCallBack) {
        this.parseCallBack = parseCallBack;
    }

    public void setSensitivity(int sensitivity) {
        this.sensitivity = sensitivity;
    }

    /**
     * While non-null, this list overrides every other score source. Pass null to fall through to
     * the next one.
     */
    public void setTableList(List<String> tableList) {
        this.tableList = tableList;
    }

    public void setWindLev(int windLev) {
        this.windLev = windLev;
    }


}
