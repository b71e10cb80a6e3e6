/*
 * A camera shooting-target scoring screen. Session parameters arrive as an ATParamBean and preview
 * sizes through the Intent. Camera frames go from onImageGetData to a ParseImgServiceKnnAccuracy,
 * which reports back through callbacks: marker correction, hits, timer ticks and round end.
 * Tapping the shot region calls parseImgService.prepare(). onBtnCallBack then runs prepareShot,
 * which clears the round, counts down three seconds and starts scoring. Each hit goes into
 * scoreList and the scoreMsgBean tallies. The round ends through onScoreFinishCallBack or
 * onTimerStopCallBack, both of which write the results into matchBean and open the end panel. The
 * isPrepare flag and the shared prepareTimer keep a countdown from being started twice.
 */
package com.mirozo.app.artarget.testTarget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mirozo.app.R;
import com.mirozo.app.artarget.newTarget.bean.ATParamBean;
import com.mirozo.app.artarget.newTarget.bean.ATScoreBean;
import com.mirozo.app.artarget.newTarget.bean.ATScoreMsgBean;
import com.mirozo.app.artarget.newTarget.bean.BulletPointBean;
import com.mirozo.app.artarget.newTarget.type101_103knn.ParseImgServiceKnnAccuracy;
import com.mirozo.app.artarget.view.BulletLayout;
import com.mirozo.app.artarget.view.KnnAdjustView;
import com.mirozo.app.artarget.view.ResultBulletLayout;
import com.mirozo.app.base.ActivityCollector;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.sharepreference.IsFirstUseUtil;
import com.mirozo.app.widget.roundView.RoundLinearLayout;
import com.mirozo.app.widget.roundView.RoundTextView;
import com.mirozo.app.widget.roundView.ShapeImageView;
import com.mirozo.app.widget.tapeView.TapeVerticalView;
import com.mirozo.cvtarget.utils.ArucoCode;
import com.mirozo.cvtarget.utils.KnnScorePoint;
import com.mirozo.cvtarget.utils.MatUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.opencv.core.Mat;

/**
 * Acts as its own click listener, as the score callback of ParseImgServiceKnnAccuracy and as the
 * value listener of the exposure tape, so every event from those sources lands in this instance.
 */
public class TestATKnnAccuracyActivity extends TestBaseArTargetActivity implements View.OnClickListener, ParseImgServiceKnnAccuracy.ScoreCallBack, TapeVerticalView.OnValueChangeListener {
    /**
     * Extra keys shared by startActivity and onCreate; the bean itself travels under the literal
     * key "ATParamBean".
     */
    public static final String PREVIEW_W="PREVIEW_W";
    public static final String PREVIEW_H="PREVIEW_H";
    public static final String TEXTURE_ADAPTER="TEXTURE_ADAPTER";

    /**
     * Loaded from IsFirstUseUtil in onCreate; in onScoreCallBack it picks the target_gun_shoot_*
     * sounds when true and the target_shoot_* sounds when false.
     */
    private boolean isUseGunSound = true;

    private TextView targetNowShoot;  //当前击发数

    private TextView targetType;  //打靶模式

    private TextView gunType;  //枪支类型

    /**
     * Live tally labels for rings 10 down to 5, hit count and ring total, all rewritten together
     * by setScoreMsgView.
     */
    private TextView targetScore10, targetScore9, targetScore8, targetScore7, targetScore6, targetScore5, targetCountAll, targetScoreAll;
    private TextView shootDistance, targetPaperType, countDownTime;

    /**
     * Holds the session parameters read in onCreate; showEndView later writes the round's results
     * back into the same object.
     */
    private ATParamBean matchBean;
    /**
     * Per-round ring counters; prepareShot resets them with clearRing(), and onScoreCallBack
     * increments one counter per scored hit.
     */
    private ATScoreMsgBean scoreMsgBean = new ATScoreMsgBean();
    /**
     * Every recorded shot of the current round, in arrival order; showEndView relies on this order
     * for first-shot and average-interval times.
     */
    private List<ATScoreBean> scoreList = new ArrayList<>();
    private ParseImgServiceKnnAccuracy parseImgService;

    private View line1, line2;
    private FrameLayout paramLayout;

    private ImageView outBtn;
    private RelativeLayout outsideLayout;

    private BulletLayout bulletLayout;
    private KnnAdjustView codeAdjustView;
    private TextView moveText;
    private LinearLayout countDownTimeLayout;

    private FrameLayout shotRegion;

    private ImageView flashBtn;

    private FrameLayout countDownTextLayout;
    private TextView countDownText;
    private TextView rePrepare;

    private ImageView shootAnimaImg;

    /**
     * Set when a countdown starts and cleared only after play has begun or on re-prepare, so
     * prepareShot ignores repeated triggers in between.
     */
    private boolean isPrepare = false;
    private CountDownTimer prepareTimer;
    /**
     * Number shown on the countdown overlay: onTick shows it and then decrements it; onFinish and
     * re-prepare set it back to 3.
     */
    private int countDownNum = 3;

    private TapeVerticalView tapeView;
    private LinearLayout tapeLayout;

    private FrameLayout confirmBg;
    private RoundTextView confirmBtn;

    //结算界面
    private LinearLayout endLayout;
    private View endLayoutBg;
    private ImageView endOut, endClose;
    private ShapeImageView endScoreImg;
    private FrameLayout endTopBg;
    private TextView endTitle;
    private LinearLayout endCenterLayout, endCenterLayout3;
    private ResultBulletLayout endBulletLayout;
    private RoundLinearLayout endBottomLayout;
    private TextView endScoreAll, endAverageAll;
    private TextView endScoreTime;
    private TextView endScore5, endScore6, endScore7, endScore8, endScore9, endScore10, endCountAll;
    private TextView endScoreTips, endScoreAllTitle, endCountAllTitle;

    /**
     * Path returned by saveBitmap for the service's effective Mat, taken as each countdown starts;
     * showEndView loads it as the end-screen picture.
     */
    private String scoreImgPath;

    /**
     * Puts the bean in a Bundle as a Parcelable, then adds the three ints with putExtra. Both land
     * in the same extras bundle, so onCreate reads everything back from getExtras().
     */
    public static void startActivity(Context context    ,ATParamBean matchBean
            ,int previewWidth, int previewHeight, int textureViewHeightAdapter){
        Intent intent=new Intent(context, TestATKnnAccuracyActivity.class);
        Bundle bundle=new Bundle();
        bundle.putParcelable("ATParamBean", matchBean);
        intent.putExtras(bundle);
        intent.putExtra(PREVIEW_W,previewWidth);
        intent.putExtra(PREVIEW_H,previewHeight);
        intent.putExtra(TEXTURE_ADAPTER,textureViewHeightAdapter);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before initView and initEndView, which call findViewById.
        setContentView(R.layout.activity_ar_target_knn_accuracy);

        isUseGunSound = IsFirstUseUtil.getInstance(this).getUseGunSound();

        Bundle bundle=getIntent().getExtras();
        // The activity needs this bean: initView and the checks below call its getters without a
        // null check.
        matchBean=bundle.getParcelable("ATParamBean");

        // Preview size and texture-height adjustment go to the base class before initView runs
        // initTextureView.
        initPreviewSize(bundle.getInt(PREVIEW_W),bundle.getInt(PREVIEW_H));
        setTextureHeightAdapter(bundle.getInt(TEXTURE_ADAPTER));

        initView();

        initEndView();

        // The service is created before any camera frame can arrive. It gets this activity as
        // callback, the shot limit from getTargetTimes() and the time limit from
        // getTargetSecond().
        parseImgService=new ParseImgServiceKnnAccuracy(this);
        parseImgService.setScoreCallBack(this);

        parseImgService.setMaxCount(matchBean.getTargetTimes());
        parseImgService.setMaxSecond(matchBean.getTargetSecond());
        // Type 0 shows the countdown label only when targetSecond is non-zero; types 101–103
        // always show it. Other types keep the layout's default. stripTrailingZeros plus
        // toPlainString turns 30.00 into "30" and 12.50 into "12.5".
        if (matchBean.getTargetType()==0){
            if (matchBean.getTargetSecond().compareTo(BigDecimal.valueOf(0))==0){
                countDownTime.setVisibility(View.INVISIBLE);
            }else{
                countDownTime.setVisibility(View.VISIBLE);
                countDownTime.setText("倒计时："+matchBean.getTargetSecond().stripTrailingZeros().toPlainString()+"s");
            }

        }else if (matchBean.getTargetType()==101 || matchBean.getTargetType()==102 || matchBean.getTargetType()==103){
            countDownTime.setVisibility(View.VISIBLE);
            countDownTime.setText("倒计时："+matchBean.getTargetSecond().stripTrailingZeros().toPlainString()+"s");
            //使用了倒计时
        }

        // A targetTimes of 0 shows only the shot count; otherwise the count is shown against the
        // limit, e.g. "3/10".
        if (matchBean.getTargetTimes()==0){
            targetNowShoot.setText("击发数："+scoreList.size());
        }else{
            targetNowShoot.setText("击发数："+scoreList.size()+"/"+matchBean.getTargetTimes());
        }

        // The usage label depends only on whether the type is 0, and onDestroy repeats the same
        // choice for the end event.
        if (matchBean.getTargetType()==0){
            postUserBehavior("开始使用","精度胸环靶训练");
        }else{
            postUserBehavior("开始使用","精度胸环靶");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (matchBean.getTargetType()==0){
            postUserBehavior("结束使用","精度胸环靶训练");
        }else{
            postUserBehavior("结束使用","精度胸环靶");
        }
        // The service is closed here on every exit path. The out buttons close it before finish(),
        // so a normal exit calls closeService twice.
        parseImgService.closeService();

        // Stops any countdown still running, so no further onTick or onFinish calls reach the
        // hidden views.
        cancelPrepareTimer();
    }

    /**
     * Binds the live-screen views and registers this activity for clicks and tape changes. The
     * four parameter labels are filled from matchBean, so the bean must be loaded before this
     * runs.
     */
    private void initView(){
        outsideLayout = findViewById(R.id.outside_layout);

        tapeLayout = findViewById(R.id.tape_layout);
        tapeView = findViewById(R.id.tape_view);
        tapeView.setOnValueChangeListener(this);

        shotRegion = findViewById(R.id.shot_region);
        shotRegion.setOnClickListener(this);

        paramLayout = findViewById(R.id.param_layout);

        outBtn = findViewById(R.id.out_btn);
        outBtn.setOnClickListener(this);



        countDownTimeLayout = findViewById(R.id.count_down_time_layout);
        countDownTime = findViewById(R.id.count_down_time);

        targetNowShoot = findViewById(R.id.target_now_shoot);
        targetType = findViewById(R.id.target_type);
        gunType = findViewById(R.id.gun_type);
        shootDistance = findViewById(R.id.shoot_distance);
        targetPaperType = findViewById(R.id.target_paper_type);
        targetScore10 = findViewById(R.id.target_score_10);
        targetScore9 = findViewById(R.id.target_score_9);
        targetScore8 = findViewById(R.id.target_score_8);
        targetScore7 = findViewById(R.id.target_score_7);
        targetScore6 = findViewById(R.id.target_score_6);
        targetScore5 = findViewById(R.id.target_score_5);
        targetCountAll = findViewById(R.id.target_count_all);
        targetScoreAll = findViewById(R.id.target_score_all);

        line1 = findViewById(R.id.line1);
        line2 = findViewById(R.id.line2);

        // mTextureView is a base-class field; it must be bound before initTextureView is called.
        mTextureView = findViewById(R.id.textureView);
        initTextureView();

        bulletLayout = findViewById(R.id.bulletLayout);
        codeAdjustView = findViewById(R.id.code_adjust_view);
        moveText = findViewById(R.id.move_text);

        targetType.setText("打靶模式："+matchBean.getTargetTypeName());
        gunType.setText("枪支类型："+matchBean.getGunType());
        shootDistance.setText("射击距离："+matchBean.getShootDistance());
        targetPaperType.setText("靶纸类型："+matchBean.getTargetPaperName());

        flashBtn = findViewById(R.id.flash_btn);
        flashBtn.setOnClickListener(this);

        countDownTextLayout = findViewById(R.id.count_down_text_layout);
        countDownText = findViewById(R.id.count_down_text);
        rePrepare = findViewById(R.id.re_prepare);
        rePrepare.setOnClickListener(this);
        shootAnimaImg = findViewById(R.id.shoot_anima_img);

        confirmBg = findViewById(R.id.confirm_bg);
        confirmBtn = findViewById(R.id.confirm_btn);
        confirmBtn.setOnClickListener(this);
    }

    /**
     * Binds the end-screen views once. Only the two title labels are fixed here; every value is
     * written later by showEndView.
     */
    private void initEndView(){
        endLayoutBg = findViewById(R.id.end_layout_bg);

        endLayout = findViewById(R.id.end_layout);

        endOut = findViewById(R.id.end_out);
        endOut.setOnClickListener(this);

        endClose = findViewById(R.id.end_close);
        endClose.setOnClickListener(this);

        endTitle = findViewById(R.id.end_title);
        endTitle.setTypeface(MyUtil.getTypeface(this));

        endTopBg = findViewById(R.id.end_top_bg);
        endCenterLayout = findViewById(R.id.end_center_layout);

        endScoreImg = findViewById(R.id.end_score_img);

        endBulletLayout = findViewById(R.id.end_bulletLayout);

        endScoreTips = findViewById(R.id.end_score_tips);

        endScoreAllTitle = findViewById(R.id.end_score_all_title);
        endScoreAll = findViewById(R.id.end_score_all);
        endScoreTime = findViewById(R.id.end_score_time);

        endCenterLayout3 = findViewById(R.id.end_center_layout3);

        endCountAllTitle = findViewById(R.id.end_count_all_title);
        endCountAll = findViewById(R.id.end_count_all);
        endAverageAll = findViewById(R.id.end_average_all);

        endBottomLayout = findViewById(R.id.end_bottom_layout);

        endScore10 = findViewById(R.id.end_score_10);
        endScore9 = findViewById(R.id.end_score_9);
        endScore8 = findViewById(R.id.end_score_8);
        endScore7 = findViewById(R.id.end_score_7);
        endScore6 = findViewById(R.id.end_score_6);
        endScore5 = findViewById(R.id.end_score_5);

        endScoreAllTitle.setText("总环数");
        endCountAllTitle.setText("上靶数");
    }

    /**
     * The end panel counts as open exactly when endLayout is VISIBLE; endLayoutBg is toggled
     * alongside it but not checked.
     */
    private boolean isEndViewShow(){
        return endLayout.getVisibility()==View.VISIBLE;
    }

    /**
     * Opens the end panel, stores the round's results in matchBean, fills the labels and loads the
     * saved picture. It runs at the end of a round, so scoreList and scoreMsgBean still hold that
     * round's shots.
     */
    private void showEndView(){
        if (!isEndViewShow()){
            endLayout.setVisibility(View.VISIBLE);
            endLayoutBg.setVisibility(View.VISIBLE);
        }

        // The service's image size is saved with the results; the bullet overlay below uses the
        // same size to place scoreX/scoreY.
        matchBean.setTargetPaperWidth(parseImgService.getImgWidth());
        matchBean.setTargetPaperHeight(parseImgService.getImgHeight());
        //总环数
        matchBean.setShootAllRing(BigDecimal.valueOf(scoreMsgBean.getAllRing()));
        //打靶总个数
        matchBean.setShootAllCount(scoreMsgBean.getAllCount());
        //打靶耗时
        BigDecimal allTime = MyUtil.divBigDecimal(parseImgService.getTimeDistance(), 1000, 2, BigDecimal.ROUND_DOWN);
        matchBean.setShootAllTime(allTime);

        //平均射速
        BigDecimal averageTime = null;
        // The average interval needs at least two shots. It is the span from the first to the last
        // shot over the gaps between them, e.g. times 1000, 3000 and 6500 give 5500 over 2000,
        // which is 2.75 s. With fewer shots it stays null and the label shows 0s.
        if (scoreList.size()>1){
            averageTime = MyUtil.divBigDecimal(scoreList.get(scoreList.size()-1).time-scoreList.get(0).time, (scoreList.size()-1)*1000, 2, BigDecimal.ROUND_DOWN);
        }
        BigDecimal averageFirst = null;
        // First-shot time is the first shot's time minus the service's getEveryStartTime(), kept
        // to three decimals; it stays null when no shot was recorded.
        if (scoreList.size()>0){
            averageFirst = MyUtil.divBigDecimal(scoreList.get(0).time-parseImgService.getEveryStartTime(), 1000, 3, BigDecimal.ROUND_DOWN);
        }
        matchBean.setAvgShootSpeed(averageTime);
        //子弹总数
        matchBean.setTotalBullets(scoreList.size());
        //首枪耗时
        matchBean.setFirstGunTime(averageFirst);
        //训练时间
        matchBean.setTrainTime(parseImgService.getTrainTime());
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        matchBean.setShootData(gson.toJson(scoreList));

        endScore10.setText(scoreMsgBean.ringTime10+"");
        endScore9.setText(scoreMsgBean.ringTime9+"");
        endScore8.setText(scoreMsgBean.ringTime8+"");
        endScore7.setText(scoreMsgBean.ringTime7+"");
        endScore6.setText(scoreMsgBean.ringTime6+"");
        endScore5.setText(scoreMsgBean.ringTime5+"");
        endScoreAll.setText(scoreMsgBean.getAllRing()+"");
        endCountAll.setText(scoreMsgBean.getAllCount()+"");
        endScoreTime.setText(allTime.stripTrailingZeros().toPlainString()+"s");
        if (averageTime!=null){
            endAverageAll.setText("平均射速"+averageTime.stripTrailingZeros().toPlainString()+"s");
        }else{
            endAverageAll.setText("平均射速0s");
        }

        // The disk cache is off, so each round's newly saved file at scoreImgPath is read fresh
        // instead of reusing a cached image.
        RequestOptions options = new RequestOptions()
                .dontAnimate()
                .placeholder(R.mipmap.load_default_s)
                .error(R.mipmap.load_empty_s)
                .diskCacheStrategy(DiskCacheStrategy.NONE);

        // Bullet marks are drawn only after the bitmap loads. If the load fails, Glide shows the
        // error drawable and endBulletLayout keeps its old points.
        Glide.with(getApplicationContext())
                .asBitmap()
                .load(scoreImgPath)
                .apply(options)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        MyUtil.DLog("CameraActivity", "照片宽高："+resource.getWidth()+"    "+resource.getHeight());
                        endScoreImg.setImageBitmap(resource);
                        endBulletLayout.setPoints(scoreList,parseImgService.getImgWidth(),parseImgService.getImgHeight());
                    }
                });
    }

    /**
     * Hides the panel and its backdrop; matchBean keeps the results already written into it.
     */
    private void closeEndView(){
        if (isEndViewShow()){
            endLayout.setVisibility(View.GONE);
            endLayoutBg.setVisibility(View.GONE);
        }
    }

    @Override
    public void onChange(float value) {
        // The tape reports a float; it is truncated to an int before being passed to
        // changeExposure.
        changeExposure((int)value);
    }

    /**
     * Rewrites every live tally from scoreMsgBean and scoreList. ring4 is counted by
     * onScoreCallBack but has no label here.
     */
    private void setScoreMsgView(){
        targetScore10.setText(scoreMsgBean.ringTime10+"次");
        targetScore9.setText(scoreMsgBean.ringTime9+"次");
        targetScore8.setText(scoreMsgBean.ringTime8+"次");
        targetScore7.setText(scoreMsgBean.ringTime7+"次");
        targetScore6.setText(scoreMsgBean.ringTime6+"次");
        targetScore5.setText(scoreMsgBean.ringTime5+"次");
        targetCountAll.setText(scoreMsgBean.getAllCount()+"次");
        targetScoreAll.setText(scoreMsgBean.getAllRing()+"环");
        if (matchBean.getTargetTimes()==0){
            targetNowShoot.setText("击发数："+scoreList.size());
        }else{
            targetNowShoot.setText("击发数："+scoreList.size()+"/"+matchBean.getTargetTimes());
        }

    }

    @Override
    protected void initCamera2Success() {
        // The exposure tape appears only when the camera reports an AE range with both bounds
        // non-zero; the tape is then set up from those bounds.
        if(exposureAeRanges!=null && (exposureAeRanges.getLower().intValue()!=0 && exposureAeRanges.getUpper().intValue()!=0)){
            tapeLayout.setVisibility(View.VISIBLE);
            tapeView.setValue(0,exposureAeRanges.getLower().intValue(),exposureAeRanges.getUpper().intValue(),1,exposureAeRanges.getUpper().intValue()/2);
        }
        // The shot region's width is scaled from preview pixels to view pixels. With a view height
        // of 1080, a prepareWidth of 600 and a preview height of 720, it is 900 px. Multiplying
        // before dividing keeps integer precision.
        parseImgService.setPrepareWidth(prepareWidth);
        ViewGroup.MarginLayoutParams shotLayoutParams=(ViewGroup.MarginLayoutParams)shotRegion.getLayoutParams();
        shotLayoutParams.width=mTextureView.getmRatioHeight()*prepareWidth/mSelectSize.getHeight();
        shotLayoutParams.height=ViewGroup.LayoutParams.MATCH_PARENT;
        shotRegion.setLayoutParams(shotLayoutParams);

    }

    @Override
    protected void onImageGetData(MatUtils.YuvByte data) {
        super.onImageGetData(data);
        // The rotation passed on is displayRotation*90 minus the sensor orientation; for example,
        // display rotation 1 with a 90° sensor gives 0.
        parseImgService.setParseImg(data, displayRotation*90-mCameraSensorOrientation);
    }

    @Override
    protected void onCameraOpened() {
        // Width left beside the texture view goes to the parameter panel only when it exceeds
        // MyUtil.mm2px(404); otherwise the panel keeps its layout size.
        int rest=outsideLayout.getWidth()-mTextureView.getmRatioWidth();
        if(rest>(int)MyUtil.mm2px(getResources(),404)){
            ViewGroup.MarginLayoutParams paramsRight=(ViewGroup.MarginLayoutParams)paramLayout.getLayoutParams();
            paramsRight.width=rest;
            paramsRight.height=ViewGroup.LayoutParams.MATCH_PARENT;
            paramLayout.setLayoutParams(paramsRight);
        }
    }

    /**
     * Scores are matched with BigDecimal.compareTo, so 10.0 and 10 both count as 10. A 0 is stored
     * in scoreList without a ring counter and gets the invalid colour. Scores 1–3 or fractions
     * such as 9.5 match no branch and are not recorded, yet the flash animation still plays.
     */
    @Override
    public void onScoreCallBack(KnnScorePoint scorePoint) {
        if(scorePoint.score.compareTo(BigDecimal.valueOf(0))==0){
            playSound(isUseGunSound?R.raw.target_gun_shoot_out: R.raw.target_shoot_out);
            handleScore(scorePoint);
            shootAnimaImg.setBackgroundColor(resource.getColor(R.color.color_gun_invalid));
        }else if(scorePoint.score.compareTo(BigDecimal.valueOf(4))==0){
            playSound(isUseGunSound?R.raw.target_gun_shoot_4: R.raw.target_shoot_4);
            scoreMsgBean.ringTime4++;
            handleScore(scorePoint);
            shootAnimaImg.setBackgroundColor(resource.getColor(R.color.color_gun_fire));
        }else if(scorePoint.score.compareTo(BigDecimal.valueOf(5))==0){
            playSound(isUseGunSound?R.raw.target_gun_shoot_5: R.raw.target_shoot_5);
            scoreMsgBean.ringTime5++;
            handleScore(scorePoint);
            shootAnimaImg.setBackgroundColor(resource.getColor(R.color.color_gun_fire));
        }else if(scorePoint.score.compareTo(BigDecimal.valueOf(6))==0){
            playSound(isUseGunSound?R.raw.target_gun_shoot_6: R.raw.target_shoot_6);
            scoreMsgBean.ringTime6++;
            handleScore(scorePoint);
            shootAnimaImg.setBackgroundColor(resource.getColor(R.color.color_gun_fire));
        }else if(scorePoint.score.compareTo(BigDecimal.valueOf(7))==0){
            playSound(isUseGunSound?R.raw.target_gun_shoot_7: R.raw.target_shoot_7);
            scoreMsgBean.ringTime7++;
            handleScore(scorePoint);
            shootAnimaImg.setBackgroundColor(resource.getColor(R.color.color_gun_fire));
        }else if(scorePoint.score.compareTo(BigDecimal.valueOf(8))==0){
            playSound(isUseGunSound?R.raw.target_gun_shoot_8: R.raw.target_shoot_8);
            scoreMsgBean.ringTime8++;
            handleScore(scorePoint);
            shootAnimaImg.setBackgroundColor(resource.getColor(R.color.color_gun_fire));
        }else if(scorePoint.score.compareTo(BigDecimal.valueOf(9))==0){
            playSound(isUseGunSound?R.raw.target_gun_shoot_9: R.raw.target_shoot_9);
            scoreMsgBean.ringTime9++;
            handleScore(scorePoint);
            shootAnimaImg.setBackgroundColor(resource.getColor(R.color.color_gun_fire));
        }else if(scorePoint.score.compareTo(BigDecimal.valueOf(10))==0){
            playSound(isUseGunSound?R.raw.target_gun_shoot_10: R.raw.target_shoot_10);
            scoreMsgBean.ringTime10++;
            handleScore(scorePoint);
            shootAnimaImg.setBackgroundColor(resource.getColor(R.color.color_gun_fire));
        }
        setAnima(shootAnimaImg);
    }

    /**
     * Two coordinate spaces are used. scoreX/scoreY are stored for the end screen, which scales
     * them by the service image size. pointX/pointY are drawn live against the preview size in
     * mSelectSize.
     */
    private void handleScore(KnnScorePoint scorePoint){
        ATScoreBean bean = new ATScoreBean();
        bean.score=scorePoint.score;
        bean.x=scorePoint.scoreX;
        bean.y=scorePoint.scoreY;
        bean.time = scorePoint.time;
        scoreList.add(bean);

        bulletLayout.setPoint(new BulletPointBean(scorePoint.pointX,scorePoint.pointY,scorePoint.score),mSelectSize.getWidth(),mSelectSize.getHeight());

        setScoreMsgView();
    }

    /**
     * Hiding uses GONE, so the region also stops receiving the taps that lead to prepare().
     */
    private void setShotRegion(boolean isRegionShow){
        if (isRegionShow){
            shotRegion.setVisibility(View.VISIBLE);
        }else{
            shotRegion.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBtnCallBack() {
        // A countdown is started only through this callback; tapping the region just calls
        // parseImgService.prepare().
        prepareShot();
    }

    /**
     * Ends the round directly, whereas onTimerStopCallBack does the same through runOnUiThread.
     * One second later the region and tape come back and prepare analysis is turned off.
     */
    @Override
    public void onScoreFinishCallBack() {

        playSoundOrder(R.raw.start_shot_target);
        showEndView();
        releaseFixedCamera();
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setShotRegion(true);
                tapeView.setVisibility(View.VISIBLE);
                parseImgService.setUsePrepareAnalyze(false);
            }
        },1000);
    }

    /**
     * Resets the round right away and hides the region. After 600 ms it starts the three-second
     * countdown with one-second ticks and saves the current effective Mat. The time label is reset
     * to the full limit so a stale countdown does not remain from the previous round.
     */
    private void prepareShot(){
        if (!isPrepare){
            isPrepare=true;

            setShotRegion(false);

            playSoundOrder(R.raw.score_prepare);
            scoreList.clear();
            bulletLayout.clearPoint();
            scoreMsgBean.clearRing();
            setScoreMsgView();

            closeEndView();

            countDownTime.setText("倒计时："+matchBean.getTargetSecond().stripTrailingZeros().toPlainString()+"s");

            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // cancel() leaves prepareTimer set, so the timer is built once on the first
                    // round and reused by every later round.
                    cancelPrepareTimer();
                    if (prepareTimer==null){
                        prepareTimer = new CountDownTimer(3000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                // Ticks show 3, then 2, then 1. On the tick that shows 2, the
                                // camera is fixed and the exposure tape hidden, so the settings
                                // stay the same while scoring.
                                if(!ActivityCollector.isActivityExist(nowClass)) return;
                                if(countDownNum==2){
                                    fixedCamera();
                                    tapeView.setVisibility(View.INVISIBLE);

                                }
                                countDownTextLayout.setVisibility(View.VISIBLE);
                                countDownText.setText(""+countDownNum);
                                countDownNum--;
                            }

                            @Override
                            public void onFinish() {
                                // 100 ms after the start sound, types 101–103 always start timed
                                // play. Type 0 starts timed play only when targetSecond is above
                                // 0, and untimed play otherwise. Any other type starts neither,
                                // but isPrepare is still cleared.
                                if(!ActivityCollector.isActivityExist(nowClass)) return;
                                countDownTextLayout.setVisibility(View.GONE);
                                countDownNum=3;
                                playSoundOrder(R.raw.start_shot_target);
                                mainHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {


                                        if (matchBean.getTargetType()==101 || matchBean.getTargetType()==102 || matchBean.getTargetType()==103){
                                            //使用了倒计时
                                            parseImgService.startCountDownPlay();
                                        }else if (matchBean.getTargetType()==0){

                                            if (matchBean.getTargetSecond().compareTo(BigDecimal.valueOf(0))>0){
                                                //使用了倒计时
                                                parseImgService.startCountDownPlay();
                                            }else{
                                                //没有使用倒计时
                                                parseImgService.startPlay();

                                            }
                                        }
                                        isPrepare=false;
                                    }
                                },100);

                            }
                        };
                    }

                    prepareTimer.start();

                    // The Mat is saved just after the countdown starts; this file is the picture
                    // showEndView loads at the end of the round.
                    Mat mat = parseImgService.getEffectiveMat();
                    scoreImgPath = saveBitmap(mat);

                }
            },600);

        }
    }

    @Override
    public void onTimerCountCallBack(long timeDistance) {
        // Runs on the UI thread because it touches views. 12345 ms is shown as 12.34s: two
        // decimals, rounded down, trailing zeros removed.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                countDownTime.setText("倒计时："+MyUtil.divBigDecimal(timeDistance, 1000, 2, BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString()+"s");
            }
        });
    }

    @Override
    public void onTimerStopCallBack() {
        // Same closing sequence as onScoreFinishCallBack, posted to the UI thread; the region and
        // tape return after one second.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                playSoundOrder(R.raw.start_shot_target);
                showEndView();
                releaseFixedCamera();
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setShotRegion(true);
                        tapeView.setVisibility(View.VISIBLE);
                        parseImgService.setUsePrepareAnalyze(false);
                    }
                },1000);
            }
        });
    }

    /**
     * Set on the first non-null marker and never cleared, so the adjust sound plays once per
     * activity lifetime.
     */
    private boolean isAdjust = false;
    @Override
    public void onCorrectCallBack(ArucoCode code) {
        // A null code means no marker is found: the move hint is shown and the shot region hidden,
        // so no round can be started until a marker is seen again.
        codeAdjustView.refreshView(code,mSelectSize.getWidth(),mSelectSize.getHeight());
        if (!isAdjust && code!=null){
            playSoundOrder(R.raw.target_new_adjust);
            isAdjust=true;
        }
        if (code==null){
            moveText.setVisibility(View.VISIBLE);
            setShotRegion(false);

        }else{
            moveText.setVisibility(View.GONE);
            setShotRegion(true);
        }
    }

    /**
     * Stops the timer without releasing it, so prepareShot can restart the same instance.
     */
    private void cancelPrepareTimer(){
        if(prepareTimer!=null){
            prepareTimer.cancel();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both out buttons close the service before finish(); onDestroy closes it again.
        if (id == R.id.out_btn) {
            playSound(R.raw.sound_click);
            parseImgService.closeService();
            finish();
        } else if (id == R.id.flash_btn) {
            playSound(R.raw.sound_click);
            // The flash icon follows the boolean setFlash() returns, not any state kept here.
            if(setFlash()){
                flashBtn.setImageResource(R.mipmap.ar_target_flash_d);
            }else{
                flashBtn.setImageResource(R.mipmap.ar_target_flash_u);
            }
        } else if (id == R.id.end_close) {
            playSound(R.raw.sound_click);
            closeEndView();
        } else if (id == R.id.end_out) {
            playSound(R.raw.sound_click);
            parseImgService.closeService();
            finish();
        } else if (id == R.id.shot_region) {
            // Only asks the service to prepare; the countdown starts if the service answers
            // through onBtnCallBack.
            parseImgService.prepare();
        } else if (id == R.id.re_prepare) {
            // Acts only while the countdown overlay is showing. It cancels the timer, resets
            // countDownNum and isPrepare, brings back the region and tape, releases the fixed
            // camera and stops the service's prepare.
            if (countDownTextLayout.getVisibility()==View.VISIBLE){
                cancelPrepareTimer();
                countDownTextLayout.setVisibility(View.GONE);
                countDownNum=3;
                isPrepare=false;
                setShotRegion(true);
                tapeView.setVisibility(View.VISIBLE);
                releaseFixedCamera();
                parseImgService.stopPrepare();
            }
        } else if (id == R.id.confirm_btn) {
            // Turns prepare analysis on and hides the confirm overlay; both round-ending callbacks
            // turn the analysis off again one second after the round ends.
            parseImgService.setUsePrepareAnalyze(true);
            confirmBg.setVisibility(View.GONE);
        }
    }
}
