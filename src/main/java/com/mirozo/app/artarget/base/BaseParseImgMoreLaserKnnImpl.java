/*
 * Finds and scores laser points in camera frames, relative to a calibrated ArUco marker region.
 * correctImg turns a YUV frame into a rotated Mat and extracts the marker corners. It posts the
 * result to a main-thread handler, which stores it in effectiveCodeBean and reports it through
 * onCorrectCallBack. parseImg queues a ParseRunnable on one worker thread. The runnable gets
 * points inside the calibrated corners, scores each one from moreLaserTableList by pixel index,
 * and posts a KnnMatResult back for onParseCallBack. effectiveCodeBean is the state shared between
 * the main thread that writes it and the worker that reads it. No points come back until a
 * calibration has succeeded and a table has been set.
 */
package com.mirozo.app.artarget.base;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.mirozo.app.artarget.newTarget.bean.KnnMatResult;
import com.mirozo.cvtarget.KnnBulletHole;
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

public class BaseParseImgMoreLaserKnnImpl {
    /**
     * Message codes that tell parse results and calibration results apart in the shared handler.
     */
    private static final int PARSE_RESULT = 13;
    private static final int CORRECT_RESULT = 14;
    private Handler handler;
    private ExecutorService fixedThreadPool;
    /**
     * Written only on the main thread in handleMessage and read by the parse worker, hence
     * volatile.
     */
    private volatile CodeBean<ArucoCode> effectiveCodeBean;
    private int imgWidth = 0, imgHeight = 0, identifyMode = 0;
    private ParseCallBack parseCallBack;
    /**
     * A flat row-major table holding one score string per pixel, indexed as scoreY * imgWidth +
     * scoreX.
     */
    private List<String> moreLaserTableList;

    public ArucoCode getArucoCode() {
        if (effectiveCodeBean != null && effectiveCodeBean.data != null) {
            return effectiveCodeBean.data;
        }
        return null;
    }

    /**
     * Returns null until a calibration has succeeded. A stored mat always has non-null data,
     * because correctImg builds a CodeBean only when extraction returned a code.
     */
    public Mat getEffectiveMat() {
        if (effectiveCodeBean != null && effectiveCodeBean.mat != null) {
            return KnnBulletHole.getCodeMat(effectiveCodeBean.mat,
                    effectiveCodeBean.data.luX, effectiveCodeBean.data.luY,
                    effectiveCodeBean.data.ldX, effectiveCodeBean.data.ldY,
                    effectiveCodeBean.data.ruX, effectiveCodeBean.data.ruY,
                    effectiveCodeBean.data.rdX, effectiveCodeBean.data.rdY,
                    imgWidth, imgHeight);
        }
        return null;
    }

    /**
     * Extraction runs on the calling thread. Only delivery of the result is moved to the main
     * thread.
     */
    public void correctImg(MatUtils.YuvByte data, int orientation, boolean typeExtract) {
        // A null frame sends nothing, so the previous calibration stays in effect.
        if (data == null) {
            return;
        }
        Mat mat = KnnBulletHole.byteToMat(data.b, data.w, data.h);
        MatUtils.rotate(mat, orientation);

        ArucoCode arucoCode = null;
        // typeExtract chooses between the two KnnBulletHole extraction routines.
        if (typeExtract) {
            arucoCode = KnnBulletHole.typeExtractArucoCode(mat);
        } else {
            arucoCode = KnnBulletHole.extractArucoCode(mat);
        }

        CodeBean<ArucoCode> codeBean = null;
        if (arucoCode != null) {
            codeBean = new CodeBean<>();
            codeBean.data = arucoCode;
            codeBean.mat = mat;
        } else {
            mat.release();
        }
        // A failed extraction still sends a message with a null obj, which clears
        // effectiveCodeBean and stops point detection until a later calibration succeeds.
        Message message = Message.obtain();
        message.what = CORRECT_RESULT;
        message.obj = codeBean;
        handler.sendMessage(message);
    }

    /**
     * Both methods are always invoked on the main thread, through the handler or the main-thread
     * Rx observer.
     */
    public interface ParseCallBack {
        public void onParseCallBack(KnnMatResult knnMatResult);

        public void onCorrectCallBack(ArucoCode arucoCode);
    }

    public BaseParseImgMoreLaserKnnImpl() {
        // Bound to the main looper, so calibration storage and all callbacks are serialized on the
        // main thread.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                switch (msg.what) {
                    case CORRECT_RESULT:
                        CodeBean<ArucoCode> codeBean = (CodeBean<ArucoCode>) msg.obj;
                        if (effectiveCodeBean != null && effectiveCodeBean != codeBean
                                && effectiveCodeBean.mat != null) {
                            effectiveCodeBean.mat.release();
                        }
                        effectiveCodeBean = codeBean;
                        if (parseCallBack != null) {
                            if (effectiveCodeBean != null) {
                                parseCallBack.onCorrectCallBack(effectiveCodeBean.data);
                            } else {
                                parseCallBack.onCorrectCallBack(null);
                            }
                        }
                        break;
                    case PARSE_RESULT:
                        KnnMatResult knnMatResult = (KnnMatResult) msg.obj;
                        if (parseCallBack != null) {
                            parseCallBack.onParseCallBack(knnMatResult);
                        }
                        break;
                }
            }
        };
    }

    /**
     * The executor is created lazily and has a single thread, so frames are parsed strictly in
     * submission order. A call after closeImpl creates a fresh executor.
     */
    public void parseImg(final MatUtils.YuvByte data, final int orientation, final boolean isAnalyze) {
        if (fixedThreadPool == null) {
            fixedThreadPool = Executors.newSingleThreadExecutor();
        }
        fixedThreadPool.execute(new ParseRunnable(data, orientation, isAnalyze));
    }

    public void closeImpl() {
        if (handler != null) {
            // Drops parse and calibration results already queued but not yet delivered.
            handler.removeCallbacksAndMessages(null);
        }

        if (fixedThreadPool != null) {
            // shutdown still lets queued ParseRunnables finish, and they can post results after
            // the handler was cleared.
            fixedThreadPool.shutdown();
            fixedThreadPool = null;
        }
    }

    /**
     * Captures the frame, orientation and flag at submission, so later changes do not affect a
     * queued parse.
     */
    public class ParseRunnable implements Runnable {

        private MatUtils.YuvByte data;
        private int orientation;
        private boolean isAnalyze;

        public ParseRunnable(final MatUtils.YuvByte data, int orientation, boolean isAnalyze) {
            this.data = data;
            this.isAnalyze = isAnalyze;
            this.orientation = orientation;
        }

        @Override
        public void run() {
            // A null frame produces no message, so no parse callback follows.
            if (data != null) {
                Mat mat = KnnBulletHole.byteToMat(data.b, data.w, data.h);
                MatUtils.rotate(mat, orientation);
                List<KnnScorePoint> list = null;
                // Without a calibration or a table, list stays null, but a result is still posted
                // so the caller's loop continues.
                CodeBean<ArucoCode> codeBean = effectiveCodeBean;
                if (codeBean != null && moreLaserTableList != null) {
                    list = KnnBulletHole.getPointsMoreLaser(mat,
                            codeBean.data.luX, codeBean.data.luY,
                            codeBean.data.ldX, codeBean.data.ldY,
                            codeBean.data.ruX, codeBean.data.ruY,
                            codeBean.data.rdX, codeBean.data.rdY,
                            isAnalyze, imgWidth, imgHeight);
                    if (list != null) {
                        KnnScorePoint knnScorePoint;
                        for (int i = 0; i < list.size(); i++) {
                            knnScorePoint = list.get(i);
                            if (knnScorePoint == null) {
                                continue;
                            }
                            // A point with a negative coordinate keeps its existing score and is
                            // skipped.
                            if (knnScorePoint.scoreX < 0 || knnScorePoint.scoreY < 0) {
                                continue;
                            }
                            try {
                                String score;
                                // For example, imgWidth 300 with scoreX 12 and scoreY 5 reads
                                // index 5 * 300 + 12 = 1512.
                                score = moreLaserTableList.get(knnScorePoint.scoreY * imgWidth + knnScorePoint.scoreX);
                                knnScorePoint.score = new BigDecimal(score);
                            } catch (Exception e) {
                                knnScorePoint.score = BigDecimal.ZERO;
                            }
                        }

                    }
                }
                mat.release();
                // The timestamp records when parsing finished, not when the frame was captured.
                KnnMatResult session = new KnnMatResult(null, list, System.currentTimeMillis());
                Message message = Message.obtain();
                message.what = PARSE_RESULT;
                message.obj = session;
                handler.sendMessage(message);
            }
        }
    }

    /**
     * Runs the same pipeline as ParseRunnable through RxJava, on Schedulers.single(), with the
     * result delivered on the Android main thread. It bypasses the handler, so closeImpl does not
     * cancel it.
     */
    private void sss(final MatUtils.YuvByte data, int orientation, boolean isAnalyze) {
        Observable
                .create(new ObservableOnSubscribe<KnnMatResult>() {
                    @Override
                    public void subscribe(ObservableEmitter<KnnMatResult> e) throws Exception {
                        if (data != null) {
                            Mat mat = KnnBulletHole.byteToMat(data.b, data.w, data.h);
                            MatUtils.rotate(mat, orientation);
                            List<KnnScorePoint> list = null;
                            if (effectiveCodeBean != null && moreLaserTableList != null) {
                                list = KnnBulletHole.getPointsMoreLaser(mat,
                                        effectiveCodeBean.data.luX, effectiveCodeBean.data.luY,
                                        effectiveCodeBean.data.ldX, effectiveCodeBean.data.ldY,
                                        effectiveCodeBean.data.ruX, effectiveCodeBean.data.ruY,
                                        effectiveCodeBean.data.rdX, effectiveCodeBean.data.rdY,
                                        isAnalyze, imgWidth, imgHeight);
                                if (list != null) {
                                    KnnScorePoint knnScorePoint;
                                    for (int i = 0; i < list.size(); i++) {
                                        knnScorePoint = list.get(i);
                                        if (knnScorePoint == null) {
                                            continue;
                                        }
                                        if (knnScorePoint.scoreX < 0 || knnScorePoint.scoreY < 0) {
                                            continue;
                                        }
                                        try {
                                            String score;
                                            score = moreLaserTableList.get(knnScorePoint.scoreY * imgWidth + knnScorePoint.scoreX);
                                            knnScorePoint.score = new BigDecimal(score);
                                        } catch (Exception exception) {
                                            knnScorePoint.score = BigDecimal.ZERO;
                                        }
                                    }

                                }
                            }
                            KnnMatResult session = new KnnMatResult(null, list, System.currentTimeMillis());
                            // Emits at most one result and never calls onComplete. An exception
                            // thrown here goes to the empty onError, so no callback follows.
                            e.onNext(session);
                        }
                    }
                })
                .subscribeOn(Schedulers.single())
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
                })
        ;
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

    public void setIdentifyMode(int identifyMode) {
        this.identifyMode = identifyMode;
    }

    /**
     * Must match the width the score table was built for, or the pixel index lands on the wrong
     * cell.
     */
    public void setImgSize(int imgWidth, int imgHeight) {
        this.imgWidth = imgWidth;
        this.imgHeight = imgHeight;
    }

    public void setMoreLaserTableList(List<String> moreLaserTable) {
        this.moreLaserTableList = moreLaserTable;
    }

    public void setParseCallBack(ParseCallBack parseCallBack) {
        this.parseCallBack = parseCallBack;
    }
}
