/*
 * Wraps an MDBaseParseImgKnnImpl and runs its image parsing loop, together with a per-shot clock
 * and a repeating image correction timer. Frames arrive through setParseImg, which stores the
 * latest YUV data and orientation and raises isUpdate. Each result from the impl reaches
 * onParseCallBack, which queues AnalyzeRunnable on a single background thread. That task waits for
 * the next isUpdate and then posts parseImg to the main looper, so parsing runs one frame at a
 * time, paced by incoming frames. The first parseImg comes from setParseImg once
 * setStartCorrect(true) has been set, and closeService stops all of it.
 */
package com.mirozo.app.artargetMore.device.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mirozo.app.artarget.newTarget.bean.KnnMatResult;
import com.mirozo.cvtarget.utils.ArucoCode;
import com.mirozo.cvtarget.utils.CodeBean;
import com.mirozo.cvtarget.utils.MatUtils;

import java.math.BigDecimal;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.opencv.core.Mat;

public class MDBaseParseImgKnnService implements MDBaseParseImgKnnImpl.ParseCallBack {

    /**
     * 矫正时传入的类型标志
     */
    protected boolean correctWithType = false;
    /**
     * 预处理宽度值
     */
    protected int prepareWidth = 300;

    /**
     * 是否进行靶纸识别
     */
    protected volatile boolean isAnalyze = false;
    /**
     * 是否再次进行解析
     */
    private boolean isAgainAnalyze = false;
    /**
     * 是否倒计时
     */
    protected volatile boolean isCounting = false;
    /**
     * 是否启动矫正图片，启动后会定时重复矫正
     */
    private boolean isStartCorrect = false;
    /**
     * 是否更新
     */
    private volatile boolean isUpdate = false;

    /**
     * 每一发开始时间
     */
    private long everyStartTime;
    /**
     * 私有计时器时间距离
     */
    private long timeDistance;
    /**
     * 一发计时器
     */
    private Timer timer;
    /**
     * 最大允许时间
     */
    private long maxTime;
    /**
     * 图片矫正计时器
     */
    private Timer correctTimer;
    /**
     * 训练时间
     */
    protected long trainStartTime;
    protected BigDecimal trainTime;

    /**
     * Latest frame from setParseImg; parseImg on the main thread and the correction timer thread
     * each read whatever frame was stored last.
     */
    protected MatUtils.YuvByte nowData;
    protected int orientation;
    /**
     * 解析图片线程
     */
    private ExecutorService analyzeThreadExecutor = Executors.newSingleThreadExecutor();
    /**
     * One instance is reused for every callback; the single-thread executor queues submissions, so
     * only one runs its wait loop at a time.
     */
    private AnalyzeRunnable analyzeRunnable = new AnalyzeRunnable();
    private PostUpdateRunnable postUpdateRunnable= new PostUpdateRunnable();

    /**
     * Bound to the main looper, so every posted parseImg and the countdown reset run on the main
     * thread.
     */
    protected Handler handler = new Handler(Looper.getMainLooper());

    /**
     * 图片核心解析功能
     */
    protected MDBaseParseImgKnnImpl impl;

    /**
     * 更新图片回复消息
     */
    private class PostUpdateRunnable implements Runnable{
        @Override
        public void run() {
            parseImg();
        }
    }

    /**
     * 等待新图片到达后，在主线程提交解析
     */
    private class AnalyzeRunnable implements Runnable {
        @Override
        public void run() {
            // Spins without sleeping until setParseImg or closeService sets the flag.
            while (!isUpdate) {
            }
            // Cleared before posting so a frame is consumed once; the next cycle has to wait for a
            // newer frame.
            isUpdate = false;
            handler.post(postUpdateRunnable);
        }
    }

    /**
     * impl has no initializer, so the null check always passes here and every service gets its own
     * impl with itself as callback; context stays null with this constructor.
     */
    public MDBaseParseImgKnnService(){
        if(impl==null){
            impl = new MDBaseParseImgKnnImpl();
            impl.setParseCallBack(this);
        }
    }

    public MDBaseParseImgKnnService(Context context) {
        this.context = context;
        if(impl==null){
            impl = new MDBaseParseImgKnnImpl();
            impl.setParseCallBack(this);
        }
    }

    protected Context context;

    /**
     * 获取有效的图片Mat
     * @return
     */
    public Mat getEffectiveMat(){
        if(impl ==null)
            return null;
        return impl.getEffectiveMat();
    }

    /**
     * 获取CodeBean<ArucoCode>
     * @return
     */
    public CodeBean<ArucoCode> getEffectiveCodeBean(){
        if(impl ==null)
            return null;
        return impl.getEffectiveCodeBean();
    }

    /**
     * 获取全局ArucoCode
     * @return
     */
    public ArucoCode getArucoCode(){
        if(impl ==null)
            return null;
        return impl.getArucoCode();
    }

    /**
     * Empty here; subclasses override it to receive correction results.
     */
    @Override
    public void onCorrectCallBack(ArucoCode arucoCode) {
    }

    /**
     * 设置靶纸数据
     * @param tableList
     */
    public void setTableList(List<String> tableList){
        if(impl!=null)
            impl.setTableList(tableList);
    }

    /**
     * 设置环靶数据
     * @param tableList
     */
    public void setLiveTableList(List<String> tableList){
        if(impl!=null)
            impl.setLiveTableList(tableList);
    }

    /**
     * 初始化十环手枪比分表
     */
    public void initTenAnnulusPistolScoreTable(){
        if(impl!=null)
            impl.initTenAnnulusPistolScoreTable();
    }

    /**
     * 初始化十环步枪比分表
     */
    public void initTenAnnulusRifleScoreTable(){
        if(impl!=null)
            impl.initTenAnnulusRifleScoreTable();
    }

    /**
     * 设置预览宽高
     * @param width
     * @param height
     */
    public void setImgSize(int width,int height){
        if(impl!=null)
            impl.setImgSize(width,height);
    }

    /**
     * 获取宽度
     * @return
     */
    public int getImgWidth() {
        if(impl==null)
            return 0;
        return impl.getImgWidth();
    }

    /**
     * 获取高度
     * @return
     */
    public int getImgHeight() {
        if(impl==null)
            return 0;
        return impl.getImgHeight();
    }

    public void setSensitivity(int sensitivity){
        if(impl!=null)
            impl.setSensitivity(sensitivity);
    }

    public void setWindLev(int windLev) {
        if(impl!=null)
            impl.setWindLev
                    (windLev);
    }

    public void setOutDoors(int isOutDoors) {
        if(impl!=null)
            impl.setOutDoors(isOutDoors);
    }

    public void setIdentifyMode(int identifyMode) {
        if(impl!=null)
            impl.setIdentifyMode(identifyMode);
    }

    /**
     * 设置需要识别的图片
     *
     * @param data
     * @param orientation
     */
    public void setParseImg(MatUtils.YuvByte data, int orientation) {
        this.orientation = orientation;
        nowData = data;
        // Runs once per setStartCorrect(true): corrects this frame right away, starts the
        // repeating correction and issues the first parseImg that starts the callback cycle; later
        // frames only raise isUpdate.
        if (isStartCorrect) {
            isStartCorrect = false;
            impl.correctImg(data, orientation, correctWithType);
            startCorrect();
            parseImg();
        }
        // Set last, after nowData, so the waiting AnalyzeRunnable never posts parseImg ahead of
        // the new frame.
        isUpdate = true;
    }

    /**
     * 提交图片数据
     */
    protected void parseImg() {
        // isAnalyze is passed through as the target recognition flag, so toggling it changes how
        // the next frame is parsed.
        if(impl!=null)
            impl.parseImg(nowData,orientation,isAnalyze);
    }

    @Override
    public void onParseCallBack(KnnMatResult matResult) {
        if (analyzeThreadExecutor != null) {
            analyzeThreadExecutor.execute(analyzeRunnable);
        }
        if(matResult.point!=null)
            matResult.point.time=everyStartTime+timeDistance;
    }

    /**
     * 开始图片矫正
     */
    protected void startCorrect() {
        // Guarded so repeated calls never stack timers; the first correction runs after 1 s, then
        // every 3 s on the Timer thread.
        if (correctTimer == null) {
            correctTimer = new Timer();
            correctTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    impl.correctImg(nowData, orientation, correctWithType);
                }
            }, 1000, 3000);
        }
    }

    /**
     * 取消图片矫正
     */
    public void cancelCorrectTime() {
        if (correctTimer != null) {
            correctTimer.cancel();
            correctTimer = null;
        }
    }

    /**
     * 启动倒计时
     */
    protected void startCountDown() {
        // Holds the counting flag true for 120 ms, then clears it on the main thread.
        setCounting(true);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setCounting(false);
            }
        }, 120);
    }

    /**
     * 启动计时器
     */
    protected void startShootTime() {
        if (timer == null) {
            timer = new Timer();
        }
        // Both values are reset before scheduling so the first tick measures from this call.
        timeDistance = 0L;
        everyStartTime = System.currentTimeMillis();
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // Ticks every 10 ms on the Timer thread, so the callbacks run off the main thread.
                // maxTime must be set first, because with the default 0 the first tick already
                // stops the clock. E.g. maxTime 5000 and a tick at 5007 cancels, clamps to 5000,
                // reports 5000 one last time, then calls the stop callback.
                timeDistance = System.currentTimeMillis() - everyStartTime;
                if (timeDistance >= maxTime) {
                    cancelShootTime();
                    timeDistance = maxTime;
                    onTimerCountCallBack(timeDistance);
                    onTimerStopCallBack();
                } else {
                    onTimerCountCallBack(timeDistance);
                }
            }
        }, 10, 10);
    }

    /**
     * 取消计时
     */
    protected void cancelShootTime() {
        if (timer != null) {
            timer.cancel();
            // Nulled because a cancelled java.util.Timer cannot schedule again, so the next
            // startShootTime creates a fresh one.
            timer = null;
        }
    }

    /**
     * 实时计时回调
     *
     * @param timeDistance
     */
    protected void onTimerCountCallBack(long timeDistance) {
    }

    public void closeService() {
        cancelShootTime();
        cancelCorrectTime();
        if (analyzeThreadExecutor != null)
            analyzeThreadExecutor.shutdown();
        // Detaching the callback first keeps a late result from queuing more work on the shut-down
        // executor.
        if(impl!=null) {
            impl.setParseCallBack(null);
            impl.closeImpl();
        }
        // Releases an AnalyzeRunnable still spinning in its wait loop so the background thread can
        // finish.
        isUpdate = true;
    }

    /**
     * 计时结束回调
     */
    protected void onTimerStopCallBack() {
    }

    public long getEveryStartTime() {
        return everyStartTime;
    }

    public long getMaxTime() {
        return maxTime;
    }

    public long getTimeDistance() {
        return timeDistance;
    }

    /**
     * In milliseconds, compared with the elapsed time measured by System.currentTimeMillis.
     */
    public void setMaxTime(long maxTime) {
        this.maxTime = maxTime;
    }

    public BigDecimal getTrainTime() {
        return trainTime;
    }

    protected boolean isAgainAnalyze() {
        return isAgainAnalyze;
    }

    public void setAgainAnalyze(boolean againAnalyze) {
        isAgainAnalyze = againAnalyze;
    }

    public boolean isAnalyze() {
        return isAnalyze;
    }

    protected void setAnalyze(boolean analyze) {
        isAnalyze = analyze;
    }

    public void setCorrectWithType(boolean correctWithType) {
        this.correctWithType = correctWithType;
    }

    protected boolean isCounting() {
        return isCounting;
    }

    protected void setCounting(boolean counting) {
        isCounting = counting;
    }

    public void setPrepareWidth(int prepareWidth) {
        this.prepareWidth = prepareWidth;
    }

    /**
     * Read and reset by the next setParseImg, so each call arms one correction start.
     */
    public void setStartCorrect(boolean startCorrect){
        isStartCorrect=startCorrect;
    }
}
