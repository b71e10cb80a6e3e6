/*
 * Shows the order screen for signing up to one campaign on one chosen day. Each load fetches the
 * campaign detail, builds a 30-day schedule starting from the server's current date, and picks the
 * entry whose date matches the day passed in the intent. That entry's head count, thresholds and
 * times choose one of three states (below the group threshold, grouped but under the limit, full),
 * each refined by a time check, and the state decides which buttons are enabled and what status
 * text shows. Quantity taps re-run the state logic locally. Pressing pay fetches the detail again,
 * re-checks the same states against fresh counts, and only then submits the order. scheduleBean,
 * campaignBean and selectNum are shared by all these paths and are only filled in by a successful
 * load.
 */
package com.mirozo.app.event.campaign;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mirozo.app.R;
import com.mirozo.app.base.ActivityCollector;
import com.mirozo.app.base.BaseActivity;
import com.mirozo.app.event.campaign.bean.CampaignBean;
import com.mirozo.app.event.campaign.bean.CampaignOrderBean;
import com.mirozo.app.event.campaign.bean.CampaignScheduleBean;
import com.mirozo.app.eventbus.order.UnionOrderChange;
import com.mirozo.app.http.HttpResultData.BaseResultBean;
import com.mirozo.app.http.RetrofitHttpTask;
import com.mirozo.app.utils.ActivityStartUtil;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.sharepreference.SharePreferenceUtil;
import com.mirozo.app.widget.CustomDialog.waitDialog.WaitDialogUtil;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.roundView.RoundTextView;
import com.mirozo.app.widget.widgetUtils.LoadingViewUtil;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 活动报名下单页面
 */

public class CampaignPutOrderActivity extends BaseActivity implements View.OnClickListener {

    private ImageView actionbarBack;

    /**
     * Supplies the user id and token that putOrder sends with the order request.
     */
    private SharePreferenceUtil sharePreferenceUtil;

    //系统资源
    private int priceSize;  //金额字体大小
    /**
     * Both sizes are read once in onCreate from dimension resources and cast to whole pixels.
     * memberSize enlarges the counts in the status messages, and priceSize enlarges the amounts in
     * the rebate line built by setPreferential.
     */
    private int memberSize; //字体大小

    //加载动画
    private WaitDialogUtil waitDialogUtil;
    //错误页面
    private LoadingViewUtil loadingViewUtil;

    private ImageView campaignImg;              //活动图片
    private TextView campaignName;              //活动标题
    private TextView campaignTime;              //活动时间
    private TextView lastNumView;               //剩余名额

    private TextView originalPrice;             //原价
    private TextView unitPrice;                 //实际价格
    private TextView preferential;              //优惠

    private ImageView reduceBtn;                    //选择数量（减）
    private ImageView addBtn;                    //选择数量（加）
    private TextView selectNumView;             //选择数量

    private TextView campaignState;             //活动进度文字状态
    private TextView campaignStateMsg;          //活动进度文字信息
    private TextView payNum;                    //支付总人数
    private TextView payPrice;                  //支付总金额
    private RoundTextView payBtn;               //去支付

    /**
     * The +/- handlers keep this between 1 and the remaining places (limitNum - curNum). Every
     * state that closes sign-up resets it to 1.
     */
    private int selectNum = 1;              //用户选择数量
    /**
     * Cleared and refilled by getScheduleList on every load, so it always holds exactly 30
     * consecutive days starting from the server's current date.
     */
    private List<CampaignScheduleBean> scheduleList = new ArrayList<>();    //30天内日期集合
    /**
     * Assigned only in the load callbacks, when an entry's scheduleDate equals selectDay.
     * setNumPriceView, the state methods and the +/- handlers all read its counts and prices.
     */
    private CampaignScheduleBean scheduleBean;  //对应日期营业时间、限制人数、当前的人数、已报名人数
    private CampaignBean campaignBean;          //活动信息
    /**
     * Falls back to 0 when the intent carries no "campaign_id" extra; it is sent both to the
     * detail request and to the order request.
     */
    private int campaign;                    //活动id
    /**
     * Matched by exact text against scheduleDate, which getScheduleList formats as yyyy-MM-dd, so
     * the caller must pass the date in that same form or no entry will match.
     */
    private String selectDay;                   //选中日期

    /**
     * Sets up the helpers and reads the campaign id and day from the intent. It then binds the
     * views and starts the first load; initView must come before refreshData because the load
     * callbacks write straight into those views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_put_campaign_order);
        // Registration lets onOrderStateChange receive events; onDestroy unregisters so the
        // finished activity is not kept as a subscriber.
        EventBus.getDefault().register(this);

        priceSize = (int) resource.getDimension(R.dimen.campaign_price_size);
        memberSize = (int) resource.getDimension(R.dimen.campaign_member_size);

        waitDialogUtil = new WaitDialogUtil(this);
        sharePreferenceUtil = SharePreferenceUtil.getInstance(this);

        Intent intent = getIntent();
        campaign = intent.getIntExtra("campaign_id", 0);
        selectDay = intent.getStringExtra("campaign_select_day");

        // Tapping the error view's retry calls refreshData again, which repeats the whole detail
        // request and re-renders from scratch.
        loadingViewUtil = new LoadingViewUtil(this, new LoadingViewUtil.OnLoadErrorClickListener() {
            @Override
            public void OnLoadErrorClick() {
                refreshData();
            }
        });

        initView();
        refreshData();
    }


    /**
     * Runs on the main thread because it finishes the activity. It closes this screen only when a
     * posted UnionOrderChange has orderType 2; any other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderStateChange(UnionOrderChange event){
        if(event.orderType == 2)
            finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate; loadingViewUtil is released afterwards when it
        // was created.
        EventBus.getDefault().unregister(this);

        if(loadingViewUtil != null)
            loadingViewUtil.onDestroy();
    }

    private void initView() {
        actionbarBack = findViewById(R.id.actionbar_back);

        campaignImg = findViewById(R.id.campaign_img);
        campaignName = findViewById(R.id.campaign_name);
        campaignTime = findViewById(R.id.campaign_time);
        lastNumView = findViewById(R.id.last_num_view);
        selectNumView = findViewById(R.id.select_num_view);

        originalPrice = findViewById(R.id.original_price);
        // Strikes through the original price so it reads as crossed out next to the real unit
        // price.
        originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //加删除线
        unitPrice = findViewById(R.id.unit_price);
        reduceBtn = findViewById(R.id.reduce_btn);
        addBtn = findViewById(R.id.add_btn);
        payNum = findViewById(R.id.pay_num);
        payBtn = findViewById(R.id.pay_btn);
        payPrice = findViewById(R.id.pay_price);

        campaignState = findViewById(R.id.campaign_state);
        campaignStateMsg = findViewById(R.id.campaign_state_msg);
        preferential = findViewById(R.id.preferential);

        actionbarBack.setOnClickListener(this);
        payBtn.setOnClickListener(this);
        reduceBtn.setOnClickListener(this);
        addBtn.setOnClickListener(this);
    }

    /**
     * Loads the campaign, selects the entry for selectDay and renders title, time, prices,
     * remaining places, quantity, rebate line and state. It runs on start, on error-view retry and
     * after a failed order submit.
     */
    private void refreshData() {

        //加载活动数据
        RetrofitHttpTask.getCampaignDetail(campaign, true, true,new RetrofitHttpTask.OnResponseListener<CampaignBean>() {

            @Override
            public void onSuccess(CampaignBean data) {
                // Network callbacks can arrive after the screen has closed. Returning when
                // ActivityCollector no longer lists nowClass keeps the code from touching views of
                // a finished activity.
                if(!ActivityCollector.isActivityExist(nowClass))
                    return;

                // The fresh data replaces the previous campaignBean; getScheduleList and every
                // state check below read it.
                campaignBean = data;
                //设置30天内日期详情
                getScheduleList(campaignBean);

                // Only the first entry whose date equals selectDay is used. If none matches, for
                // example when selectDay lies outside the 30-day window, nothing is rendered and
                // the loading view is not cancelled.
                for (int i = 0;i < scheduleList.size();i++){
                    if(TextUtils.equals(selectDay, scheduleList.get(i).scheduleDate)){
                        scheduleBean = scheduleList.get(i);

                        //设置图片
                        if(campaignBean.media != null && campaignBean.media.size() != 0) {
                            // Only the first media item is shown, and only when the list is
                            // non-empty, so a campaign without media keeps the layout's default
                            // image.
                            MyUtil.setImageWithErrorEmpty(getApplicationContext(), campaignBean.media.get(0).path
                                    , campaignImg, R.mipmap.load_default_s, R.mipmap.load_empty_s);
                        }

                        //设置标题
                        campaignName.setText(campaignBean.campaignName);

                        //设置时间
                        campaignTime.setText(scheduleBean.month + "月" +
                                scheduleBean.date + "日   " +
                                campaignBean.startTime + "-" + campaignBean.stopTime);

                        //设置价格
                        originalPrice.setText("￥" + scheduleBean.originalPrice);
                        // Both prices come from the chosen day's entry, which for a day without
                        // its own schedule entry holds the campaign-wide defaults.
                        unitPrice.setText("￥" + scheduleBean.unitPrice);

                        //设置剩余名额
                        lastNumView.setText("" + String.valueOf(scheduleBean.limitNum - scheduleBean.curNum));

                        //设置选择数量与价格
                        setNumPriceView();

                        //设置活动优惠详情
                        setPreferential(scheduleBean, preferential);

                        // This picks one of three states by comparing the day's count with its
                        // thresholds. Example with promotionNum 5 and limitNum 10: curNum 3 takes
                        // this first branch (still gathering), curNum 7 takes the grouped branch,
                        // and curNum 10 takes the full branch.
                        if(scheduleBean.curNum < scheduleBean.promotionNum){        //活动正在进行中...
                            // A non-empty lockTime marks the day as locked early. The day then
                            // closes even though curNum is below promotionNum.
                            if(!TextUtils.isEmpty(scheduleBean.lockTime)) {           //判断是否提前成团
                                payBtn.setEnabled(false);
                                payBtn.setBgColors(MyUtil.getCampaignBtnColor(CampaignPutOrderActivity.this, false)
                                        , GradientDrawable.Orientation.TOP_BOTTOM);
                                addBtn.setEnabled(false);
                                reduceBtn.setEnabled(false);
                                // Resetting to 1 and calling setNumPriceView again makes the
                                // disabled screen show one person and one unit price, not a stale
                                // larger total.
                                selectNum = 1;
                                setNumPriceView();
                                campaignState.setTextColor(resource.getColor(R.color.colorOrderState2));
                                campaignState.setText(resource.getString(R.string.campaign_state_settle_advance));
                                campaignStateMsg.setText("已提前满团，不可报名，成员享最高返现");
                            }
                            else{
                                //判断是否超过晚上9点
                                if (MyUtil.isCampaignTimeOut(scheduleBean.scheduleDate + " 21:00:00", campaignBean.curTime)) {
                                    // The day has not grouped yet. Sign-up closes once the
                                    // server's curTime is past 21:00:00 on the scheduled date;
                                    // MyUtil.isCampaignTimeOut compares the string built from
                                    // scheduleDate with curTime.
                                    payBtn.setEnabled(false);
                                    payBtn.setBgColors(MyUtil.getCampaignBtnColor(CampaignPutOrderActivity.this, false)
                                            , GradientDrawable.Orientation.TOP_BOTTOM);
                                    addBtn.setEnabled(false);
                                    reduceBtn.setEnabled(false);
                                    selectNum = 1;
                                    setNumPriceView();
                                    campaignState.setTextColor(resource.getColor(R.color.colorOrderState3));
                                    campaignState.setText(resource.getString(R.string.campaign_state_failure));
                                    campaignStateMsg.setText("拼团时间已过！");
                                }else{
                                    // Still open, so quantity can change and the status text is
                                    // chosen by setCampaignStateText from curNum + selectNum.
                                    payBtn.setEnabled(true);
                                    payBtn.setBgColors(MyUtil.getCampaignBtnColor(CampaignPutOrderActivity.this, true)
                                            , GradientDrawable.Orientation.TOP_BOTTOM);
                                    addBtn.setEnabled(true);
                                    reduceBtn.setEnabled(true);
                                    campaignState.setTextColor(resource.getColor(R.color.colorOrderState1));
                                    campaignState.setText(resource.getString(R.string.campaign_state_wait_group));
                                    setCampaignStateText();
                                }
                            }
                        }
                        else if(scheduleBean.curNum < scheduleBean.limitNum){   //已经成团
                            //判断是否已经到达结束时间
                            if(MyUtil.isTimeOut(scheduleBean.scheduleDate + " " + campaignBean.stopTime,
                                    "yyyy-MM-dd HH:mm", campaignBean.curTime, "yyyy-MM-dd HH:mm:ss")){   //已经结束报名
                                // isTimeOut parses scheduleDate plus the campaign's stopTime as
                                // yyyy-MM-dd HH:mm and curTime as yyyy-MM-dd HH:mm:ss. Once
                                // curTime is past the stop time of a grouped day, sign-up ends
                                // with a fixed message.
                                campaignState.setTextColor(resource.getColor(R.color.colorOrderState3));
                                campaignState.setText(resource.getString(R.string.campaign_state_end));
                                campaignStateMsg.setText("已结束，不可报名，成员享返现！");
                                payBtn.setEnabled(false);
                                payBtn.setBgColors(MyUtil.getCampaignBtnColor(CampaignPutOrderActivity.this, false)
                                        , GradientDrawable.Orientation.TOP_BOTTOM);
                                addBtn.setEnabled(false);
                                reduceBtn.setEnabled(false);
                                selectNum = 1;
                                setNumPriceView();
                            }
                            else {
                                // The day has grouped and is before its stop time, so sign-up
                                // stays open and the message again depends on the selected
                                // quantity.
                                campaignState.setTextColor(resource.getColor(R.color.colorOrderState2));
                                campaignState.setText(resource.getString(R.string.campaign_state_already_group));
                                setCampaignStateText();
                                payBtn.setEnabled(true);
                                payBtn.setBgColors(MyUtil.getCampaignBtnColor(CampaignPutOrderActivity.this, true)
                                        , GradientDrawable.Orientation.TOP_BOTTOM);
                                addBtn.setEnabled(true);
                                reduceBtn.setEnabled(true);
                            }
                        }
                        else{      //已经超过最大限制人数
                            //判断是否已经到达结束时间
                            if(MyUtil.isTimeOut(scheduleBean.scheduleDate + " " + campaignBean.stopTime,
                                    "yyyy-MM-dd HH:mm", campaignBean.curTime, "yyyy-MM-dd HH:mm:ss")){   //已经结束报名
                                // The day is full (curNum has reached limitNum). The time check
                                // only changes the message; the buttons are disabled in both cases
                                // below.
                                campaignState.setTextColor(resource.getColor(R.color.colorOrderState3));
                                campaignState.setText(resource.getString(R.string.campaign_state_complete_group));
                                campaignStateMsg.setText("已结束，不可报名，成员享最高返现！");
                            }
                            else {
                                campaignState.setTextColor(resource.getColor(R.color.colorOrderState2));
                                campaignState.setText(resource.getString(R.string.campaign_state_complete_group));
                                // Before the stop time, setStateMsg3 shows the current head count
                                // with a "places full" note.
                                setStateMsg3();
                            }
                            // Always runs in the full state, whichever time branch was taken,
                            // because no places remain.
                            payBtn.setEnabled(false);
                            payBtn.setBgColors(MyUtil.getCampaignBtnColor(CampaignPutOrderActivity.this, false)
                                    , GradientDrawable.Orientation.TOP_BOTTOM);
                            addBtn.setEnabled(false);
                            reduceBtn.setEnabled(false);
                            selectNum = 1;
                            setNumPriceView();
                        }

                        // The loading view is dismissed only after a matching day has been
                        // rendered. The break stops the loop so later entries cannot overwrite
                        // scheduleBean.
                        loadingViewUtil.cancelLoadingDelay();
                        break;
                    }
                }

            }

            // Transport errors show the message and switch to the error view, whose retry calls
            // refreshData.
            @Override
            public void onError(Throwable e, String errorMsg) {
                // Same closed-activity guard as onSuccess, so no toast or error view is shown for
                // a screen that is gone.
                if(!ActivityCollector.isActivityExist(nowClass))
                    return;

                MyToast.showText(CampaignPutOrderActivity.this, errorMsg);
                loadingViewUtil.loadError();
            }

            // Server-side failures are handled like onError: a toast with the server message, then
            // the retryable error view.
            @Override
            public void onFailure(int errorNo, String strMsg) {
                if(!ActivityCollector.isActivityExist(nowClass))
                    return;

                MyToast.showText(CampaignPutOrderActivity.this, strMsg);
                loadingViewUtil.loadError();
            }
        });
    }

    /**
     * 设置优惠
     */
    private void setPreferential(CampaignScheduleBean selectScheduleBean, TextView view){
        // Per-person rebate = (unitPrice - lowestPrice) / (limitNum - promotionNum), rounded by
        // MyUtil.div to 2 decimals. The total is the plain price gap. Example: unitPrice 100,
        // lowestPrice 60, limitNum 10, promotionNum 5 gives 40 / 5 = 8 per added person and at
        // most 40 in all.
        String preferentialNum = String.valueOf(MyUtil.div(selectScheduleBean.unitPrice - selectScheduleBean.lowestPrice, selectScheduleBean.limitNum - selectScheduleBean.promotionNum, 2));
        String priceTotal = String.valueOf(selectScheduleBean.unitPrice - selectScheduleBean.lowestPrice);

        SpannableStringBuilder style = new SpannableStringBuilder();
        style.append("成团后每加一人皆可返 ");
        style.append(preferentialNum);
        style.append(" 元，人均最高返 ");
        style.append(priceTotal);
        style.append(" 元");

        // Span offsets are the lengths of the literal prefixes concatenated with the inserted
        // values. If the appended text above changes, these expressions must change with it, or
        // the colour and size will land on the wrong characters.
        style.setSpan(new ForegroundColorSpan(resource.getColor(R.color.colorPriceText)), "成团后每加一人皆可返 ".length(),
                ("成团后每加一人皆可返 " + preferentialNum).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new AbsoluteSizeSpan(priceSize), "成团后每加一人皆可返 ".length(),
                ("成团后每加一人皆可返 " + preferentialNum).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The second pair of spans covers only the total amount; it starts after the prefix up to
        // "人均最高返 " and ends after priceTotal.
        style.setSpan(new ForegroundColorSpan(resource.getColor(R.color.colorPriceText)), ("成团后每加一人皆可返 " + preferentialNum + " 元，人均最高返 ").length(),
                ("成团后每加一人皆可返 " + preferentialNum + " 元，人均最高返 " + priceTotal).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new AbsoluteSizeSpan(priceSize), ("成团后每加一人皆可返 " + preferentialNum + " 元，人均最高返 ").length(),
                ("成团后每加一人皆可返 " + preferentialNum + " 元，人均最高返 " + priceTotal).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        view.setText(style);
    }

    /**
     * 设置当前活动状态
     */
    private void setCampaignState(){
        // Repeats the state decision from the load callbacks using the data already held, with no
        // network call. It runs after each +/- tap so that button states, selectNum resets and the
        // status text follow the new quantity. This copy and the two in the load callbacks must
        // stay in step.
        if(scheduleBean.curNum < scheduleBean.promotionNum){        //活动正在进行中...
            if(!TextUtils.isEmpty(scheduleBean.lockTime)) {           //判断是否提前成团
                payBtn.setEnabled(false);
                payBtn.setBgColors(MyUtil.getCampaignBtnColor(this, false)
                        , GradientDrawable.Orientation.TOP_BOTTOM);
                addBtn.setEnabled(false);
                reduceBtn.setEnabled(false);
                selectNum = 1;
                setNumPriceView();
                campaignState.setTextColor(resource.getColor(R.color.colorOrderState2));
                campaignState.setText(resource.getString(R.string.campaign_state_settle_advance));
                campaignStateMsg.setText("已提前满团，不可报名，成员享最高返现");
            }
            else{
                //判断是否超过晚上9点
                if (MyUtil.isCampaignTimeOut(scheduleBean.scheduleDate + " 21:00:00", campaignBean.curTime)) {
                    payBtn.setEnabled(false);
                    payBtn.setBgColors(MyUtil.getCampaignBtnColor(this, false)
                            , GradientDrawable.Orientation.TOP_BOTTOM);
                    addBtn.setEnabled(false);
                    reduceBtn.setEnabled(false);
                    selectNum = 1;
                    setNumPriceView();
                    campaignState.setTextColor(resource.getColor(R.color.colorOrderState3));
                    campaignState.setText(resource.getString(R.string.campaign_state_failure));
                    campaignStateMsg.setText("拼团时间已过！");
                }else{
                    payBtn.setEnabled(true);
                    payBtn.setBgColors(MyUtil.getCampaignBtnColor(this, true)
                            , GradientDrawable.Orientation.TOP_BOTTOM);
                    addBtn.setEnabled(true);
                    reduceBtn.setEnabled(true);
                    campaignState.setTextColor(resource.getColor(R.color.colorOrderState1));
                    campaignState.setText(resource.getString(R.string.campaign_state_wait_group));
                    setCampaignStateText();
                }
            }
        }
        else if(scheduleBean.curNum < scheduleBean.limitNum){   //已经成团
            //判断是否已经到达结束时间
            if(MyUtil.isTimeOut(scheduleBean.scheduleDate + " " + campaignBean.stopTime,
                    "yyyy-MM-dd HH:mm", campaignBean.curTime, "yyyy-MM-dd HH:mm:ss")){   //已经结束报名
                campaignState.setTextColor(resource.getColor(R.color.colorOrderState3));
                campaignState.setText(resource.getString(R.string.campaign_state_end));
                campaignStateMsg.setText("已结束，不可报名，成员享返现！");
                payBtn.setEnabled(false);
                payBtn.setBgColors(MyUtil.getCampaignBtnColor(this, false)
                        , GradientDrawable.Orientation.TOP_BOTTOM);
                addBtn.setEnabled(false);
                reduceBtn.setEnabled(false);
                selectNum = 1;
                setNumPriceView();
            }
            else {
                campaignState.setTextColor(resource.getColor(R.color.colorOrderState2));
                campaignState.setText(resource.getString(R.string.campaign_state_already_group));
                setCampaignStateText();
                payBtn.setEnabled(true);
                payBtn.setBgColors(MyUtil.getCampaignBtnColor(this, true)
                        , GradientDrawable.Orientation.TOP_BOTTOM);
                addBtn.setEnabled(true);
                reduceBtn.setEnabled(true);
            }
        }
        else{      //已经超过最大限制人数
            //判断是否已经到达结束时间
            if(MyUtil.isTimeOut(scheduleBean.scheduleDate + " " + campaignBean.stopTime,
                    "yyyy-MM-dd HH:mm", campaignBean.curTime, "yyyy-MM-dd HH:mm:ss")){   //已经结束报名
                campaignState.setTextColor(resource.getColor(R.color.colorOrderState3));
                campaignState.setText(resource.getString(R.string.campaign_state_complete_group));
                campaignStateMsg.setText("已结束，不可报名，成员享最高返现！");
            }
            else {
                campaignState.setTextColor(resource.getColor(R.color.colorOrderState2));
                campaignState.setText(resource.getString(R.string.campaign_state_complete_group));
                setStateMsg3();
            }

            payBtn.setEnabled(false);
            payBtn.setBgColors(MyUtil.getCampaignBtnColor(this, false)
                    , GradientDrawable.Orientation.TOP_BOTTOM);
            addBtn.setEnabled(false);
            reduceBtn.setEnabled(false);
            selectNum = 1;
            setNumPriceView();
        }
    }

    /**
     * 设置状态文字
     */
    private void setStateMsg1(){
        // Builds "signed up X, Y more to group" from the day's counts alone. Example: curNum 3
        // with promotionNum 5 shows 3 and 2; both numbers get colour and memberSize.
        campaignStateMsg.setTextColor(resource.getColor(R.color.colorNewText1));

        String curNum = String.valueOf(scheduleBean.curNum);
        String lackNum = String.valueOf(scheduleBean.promotionNum - scheduleBean.curNum);
        SpannableStringBuilder style = new SpannableStringBuilder();
        style.append("当前已经报名 ");
        style.append(curNum);
        style.append(" 人，还差 ");
        style.append(lackNum);
        style.append(" 人成团");

        style.setSpan(new ForegroundColorSpan(resource.getColor(R.color.colorOtherText1)), "当前已经报名 ".length(),
                ("当前已经报名 " + curNum).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new AbsoluteSizeSpan(memberSize), "当前已经报名 ".length(),
                ("当前已经报名 " + curNum).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        style.setSpan(new ForegroundColorSpan(resource.getColor(R.color.colorOtherText1)), ("当前已经报名 " + curNum + " 人，还差 ").length(),
                ("当前已经报名 " + curNum + " 人，还差 " + lackNum).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new AbsoluteSizeSpan(memberSize), ("当前已经报名 " + curNum + " 人，还差 ").length(),
                ("当前已经报名 " + curNum + " 人，还差 " + lackNum).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        campaignStateMsg.setText(style);
    }

    private void setStateMsg2(){
        // Example: unitPrice 100, lowestPrice 60, limitNum 10 and promotionNum 5 give a per-person
        // rebate of 8. With curNum 6 and selectNum 1, the total shown is (6 - 5 + 1) * 8 = 16,
        // rounded to 2 decimals by setDoubleScale.
        double preferentialNum = MyUtil.div(scheduleBean.unitPrice - scheduleBean.lowestPrice, scheduleBean.limitNum - scheduleBean.promotionNum, 2);

        campaignStateMsg.setTextColor(resource.getColor(R.color.colorNewText1));

        String curNum = String.valueOf(scheduleBean.curNum);
        String preferentialNumTotal = String.valueOf(MyUtil.setDoubleScale((scheduleBean.curNum - scheduleBean.promotionNum + selectNum) * preferentialNum, 2));
        SpannableStringBuilder style = new SpannableStringBuilder();
        style.append("当前已经报名 ");
        style.append(curNum);
        style.append(" 人，报名可返 ");
        style.append(preferentialNumTotal);
        style.append(" 元");

        style.setSpan(new ForegroundColorSpan(resource.getColor(R.color.colorOtherText1)), "当前已经报名 ".length(),
                ("当前已经报名 " + curNum).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new AbsoluteSizeSpan(memberSize), "当前已经报名 ".length(),
                ("当前已经报名 " + curNum).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        style.setSpan(new ForegroundColorSpan(resource.getColor(R.color.colorPriceText)), ("当前已经报名 " + curNum + " 人，报名可返 ").length(),
                ("当前已经报名 " + curNum + " 人，报名可返 " + preferentialNumTotal).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new AbsoluteSizeSpan(memberSize), ("当前已经报名 " + curNum + " 人，报名可返 ").length(),
                ("当前已经报名 " + curNum + " 人，报名可返 " + preferentialNumTotal).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        campaignStateMsg.setText(style);
    }

    private void setStateMsg3(){
        // Used in the full state before the stop time. The status text shows only the current head
        // count, enlarged and coloured, followed by a fixed "places full" note.
        campaignStateMsg.setTextColor(resource.getColor(R.color.colorNewText1));

        String curNum = String.valueOf(scheduleBean.curNum);
        SpannableStringBuilder style = new SpannableStringBuilder();
        style.append("当前已经报名 ");
        style.append(curNum);
        style.append("人，名额已满，请重新选择");

        style.setSpan(new ForegroundColorSpan(resource.getColor(R.color.colorOtherText1)), "当前已经报名 ".length(),
                ("当前已经报名 " + curNum).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new AbsoluteSizeSpan(memberSize), "当前已经报名 ".length(),
                ("当前已经报名 " + curNum).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        campaignStateMsg.setText(style);
    }

    /**
     * 设置从当前日期起30天的日期
     */
    private void getScheduleList(CampaignBean bean){
        // Clearing first keeps repeated loads from appending a second set of 30 days. The start
        // date is the date part of the server's curTime, so the device clock does not shift the
        // window.
        scheduleList.clear();
        Date date = MyUtil.getDate(bean.curTime, "yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        for (int i = 0;i < 30;i++){
            CampaignScheduleBean campaignScheduleBean = new CampaignScheduleBean();

            // Calendar.DAY_OF_WEEK runs 1 (Sunday) to 7, so week becomes 0 to 6. MONTH is
            // zero-based, hence the +1 that gives 1 to 12 for the "月" text.
            campaignScheduleBean.date = calendar.get(Calendar.DATE);
            campaignScheduleBean.week = calendar.get(Calendar.DAY_OF_WEEK) - 1;
            campaignScheduleBean.month = calendar.get(Calendar.MONTH) + 1;
            campaignScheduleBean.year = calendar.get(Calendar.YEAR);
            // This yyyy-MM-dd text is the key matched against the server's schedule entries and
            // against selectDay.
            campaignScheduleBean.scheduleDate = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());

            // Both callers assign campaignBean = data before calling, so campaignBean.schedule and
            // bean.schedule refer to the same list here.
            for (int j = 0;j < campaignBean.schedule.size();j++){
                if(TextUtils.equals(campaignScheduleBean.scheduleDate, bean.schedule.get(j).scheduleDate)){
                    // Copies the server's per-day counts, prices and times into the generated day.
                    // The break means the first server entry with that date wins.
                    campaignScheduleBean.scheduleId = bean.schedule.get(j).scheduleId;
                    campaignScheduleBean.limitNum = bean.schedule.get(j).limitNum;
                    campaignScheduleBean.promotionNum = bean.schedule.get(j).promotionNum;
                    campaignScheduleBean.curNum = bean.schedule.get(j).curNum;
                    campaignScheduleBean.lowestPrice = bean.schedule.get(j).lowestPrice;
                    campaignScheduleBean.originalPrice = bean.schedule.get(j).originalPrice;
                    campaignScheduleBean.unitPrice = bean.schedule.get(j).unitPrice;
                    campaignScheduleBean.offTime = bean.schedule.get(j).offTime;
                    campaignScheduleBean.createTime = bean.schedule.get(j).createTime;
                    campaignScheduleBean.lockTime = campaignBean.schedule.get(j).lockTime;
                    break;
                }
            }

            // If no server entry was copied, or the copied id was 0, the day takes the
            // campaign-wide limit, promotion and price values with curNum 0. lockTime and offTime
            // are left unset, so such a day never counts as locked early.
            if(campaignScheduleBean.scheduleId == 0){
                campaignScheduleBean.limitNum = bean.limitNum;
                campaignScheduleBean.promotionNum = bean.promotionNum;
                campaignScheduleBean.curNum = 0;
                campaignScheduleBean.lowestPrice = bean.lowestPrice;
                campaignScheduleBean.originalPrice = bean.originalPrice;
                campaignScheduleBean.unitPrice = bean.unitPrice;
                campaignScheduleBean.createTime = bean.createTime;
            }

            scheduleList.add(campaignScheduleBean);

            // Calendar.add rolls over month and year ends, so the 30 days stay consecutive across
            // those boundaries.
            calendar.add(Calendar.DATE, 1);
        }
    }

    /**
     * 根据选择人数，设置提前名额描述
     */
    private void setCampaignStateText(){
        // Chooses a message by where curNum + selectNum falls against promotionNum. Example with
        // promotionNum 5 and curNum 3: selectNum 1 gives 4 (short of grouping), 2 gives exactly 5
        // (this order completes the group), 3 gives 6 (past grouping, rebate shown).
        if(scheduleBean.curNum + selectNum < scheduleBean.promotionNum){
            setCampaignStateMsg1();
        }
        else if(scheduleBean.curNum + selectNum == scheduleBean.promotionNum){
            setCampaignStateMsg2();
        }
        else if(scheduleBean.curNum + selectNum > scheduleBean.promotionNum){
            setCampaignStateMsg3();
        }
    }

    /**
     * 设置距离成团所差人数详情
     */
    private void setCampaignStateMsg1(){
        // The people still missing are promotionNum - curNum - selectNum, which counts the user's
        // own selection. Example: promotionNum 5, curNum 2, selectNum 1 shows "已选 1" and "还差 2".
        campaignStateMsg.setTextColor(resource.getColor(R.color.colorNewText1));

        String selectCount = String.valueOf(selectNum);
        String lackNum = String.valueOf(scheduleBean.promotionNum - scheduleBean.curNum - selectNum);
        SpannableStringBuilder style = new SpannableStringBuilder();
        style.append("已选 ");
        style.append(selectCount);
        style.append(" 人，还差 ");
        style.append(lackNum);
        style.append(" 人成团");

        style.setSpan(new ForegroundColorSpan(resource.getColor(R.color.colorOtherText1)), "已选 ".length(),
                ("已选 " + selectCount).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new AbsoluteSizeSpan(memberSize), "已选 ".length(),
                ("已选 " + selectCount).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        style.setSpan(new ForegroundColorSpan(resource.getColor(R.color.colorOtherText1)), ("已选 " + selectCount + " 人，还差 ").length(),
                ("已选 " + selectCount + " 人，还差 " + lackNum).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new AbsoluteSizeSpan(memberSize), ("已选 " + selectCount + " 人，还差 ").length(),
                ("已选 " + selectCount + " 人，还差 " + lackNum).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        campaignStateMsg.setText(style);
    }

    /**
     * 设置报名详情
     */
    private void setCampaignStateMsg2(){
        // Shown when this order exactly reaches promotionNum. Only the selected count is styled;
        // the rest is fixed text.
        campaignStateMsg.setTextColor(resource.getColor(R.color.colorNewText1));

        String selectCount = String.valueOf(selectNum);
        SpannableStringBuilder style = new SpannableStringBuilder();
        style.append("已选 ");
        style.append(selectCount);
        style.append(" 人，报名即可成团，继续加人，全体享返现");

        style.setSpan(new ForegroundColorSpan(resource.getColor(R.color.colorOtherText1)), "已选 ".length(),
                ("已选 " + selectCount).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new AbsoluteSizeSpan(memberSize), "已选 ".length(),
                ("已选 " + selectCount).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        campaignStateMsg.setText(style);
    }

    /**
     * 设置报名详情
     */
    private void setCampaignStateMsg3(){
        // The per-person rebate is computed as in setPreferential. The shown amount is (curNum -
        // promotionNum + selectNum) * rebate * selectNum, rounded to 2 decimals. Example: curNum
        // 4, promotionNum 5, selectNum 3, rebate 8 gives (4 - 5 + 3) * 8 * 3 = 48.
        double preferentialNum = MyUtil.div(scheduleBean.unitPrice - scheduleBean.lowestPrice, scheduleBean.limitNum - scheduleBean.promotionNum, 2);

        campaignStateMsg.setTextColor(resource.getColor(R.color.colorNewText1));

        String selectCount = String.valueOf(selectNum);
        String preferentialNumTotal = String.valueOf(MyUtil.setDoubleScale((scheduleBean.curNum - scheduleBean.promotionNum + selectNum) * preferentialNum * selectNum, 2));
        SpannableStringBuilder style = new SpannableStringBuilder();
        style.append("已选 ");
        style.append(selectCount);
        style.append(" 人，报名可享返现 ");
        style.append(preferentialNumTotal);
        style.append(" 元");

        style.setSpan(new ForegroundColorSpan(resource.getColor(R.color.colorOtherText1)), "已选 ".length(),
                ("已选 " + selectCount).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new AbsoluteSizeSpan(memberSize), "已选 ".length(),
                ("已选 " + selectCount).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        style.setSpan(new ForegroundColorSpan(resource.getColor(R.color.colorPriceText)), ("已选 " + selectCount + " 人，报名可享返现 ").length(),
                ("已选 " + selectCount + " 人，报名可享返现 " + preferentialNumTotal).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new AbsoluteSizeSpan(memberSize), ("已选 " + selectCount + " 人，报名可享返现 ").length(),
                ("已选 " + selectCount + " 人，报名可享返现 " + preferentialNumTotal).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        campaignStateMsg.setText(style);
    }

    private void setNumPriceView(){
        // The total is selectNum * the chosen day's unitPrice. scheduleBean must already be set,
        // so this only runs after a day has matched.
        selectNumView.setText(String.valueOf(selectNum));
        payNum.setText("共" + selectNum + "人，总计 ");
        payPrice.setText(String.valueOf(selectNum * scheduleBean.unitPrice));
    }

    @Override
    public void onClick(View view) {
        // Back closes the screen, pay goes through judgeCanPut, and the +/- buttons change
        // selectNum within the allowed range.
        int id = view.getId();
        if (id == R.id.actionbar_back) {
            finish();
        }
        else if (id == R.id.pay_btn) {
            judgeCanPut();
        }
        else if (id == R.id.add_btn) {
            // The upper bound is the remaining places. Example: limitNum 10 and curNum 7 allow up
            // to 3, so a tap at 3 shows the "cannot exceed 3" toast instead.
            if(selectNum < scheduleBean.limitNum - scheduleBean.curNum) {
                selectNum++;
                setNumPriceView();
                // After the count changes, the state is re-evaluated so the status text moves
                // between the "still missing", "completes the group" and "rebate" wordings.
                setCampaignState();
            }
            else {
                MyToast.showText(CampaignPutOrderActivity.this, "数量不能超过" + (scheduleBean.limitNum - scheduleBean.curNum));
            }
        }
        else if (id == R.id.reduce_btn) {
            // The lower bound is 1; a tap at 1 only shows a toast.
            if(selectNum > 1) {
                selectNum--;
                setNumPriceView();
                setCampaignState();
            }
            else {
                MyToast.showText(CampaignPutOrderActivity.this, "数量最少是1");
            }
        }
    }

    /**
     * 再次判断等是否可以报名
     */
    private void judgeCanPut(){
        // Pressing pay always re-fetches the campaign first, so the quantity is checked against
        // fresh counts and times rather than those shown when the screen loaded.
        waitDialogUtil.showProgressDialog("查询中...");

        //重新从服务器获取活动数据
        RetrofitHttpTask.getCampaignDetail(campaign, true, true, new RetrofitHttpTask.OnResponseListener<CampaignBean>() {

            @Override
            public void onSuccess(CampaignBean data) {
                if(!ActivityCollector.isActivityExist(nowClass))
                    return;

                // The progress dialog is dismissed before any branch, including the "date passed"
                // case at the end.
                waitDialogUtil.cancelDialog();

                // Replaces the held data so that any later +/- taps and state checks use the
                // re-fetched counts.
                campaignBean = data;

                getScheduleList(campaignBean);

                for (int i = 0;i < scheduleList.size();i++) {
                    if (TextUtils.equals(selectDay, scheduleList.get(i).scheduleDate)) {
                        scheduleBean = scheduleList.get(i);

                        //设置标题
                        campaignName.setText(campaignBean.campaignName);

                        //设置时间
                        campaignTime.setText(scheduleBean.month + "月" +
                                scheduleBean.date + "日   " +
                                campaignBean.startTime + "-" + campaignBean.stopTime);

                        //设置价格
                        originalPrice.setText("￥" + scheduleBean.originalPrice);
                        unitPrice.setText("￥" + scheduleBean.unitPrice);

                        //设置剩余名额
                        lastNumView.setText("" + String.valueOf(scheduleBean.limitNum - scheduleBean.curNum));

                        // Same three-way state choice as in refreshData, except that the two open
                        // branches place the order when the chosen quantity still fits.
                        if (scheduleBean.curNum < scheduleBean.promotionNum) {        //活动正在进行中...
                            if (!TextUtils.isEmpty(scheduleBean.lockTime)) {          //判断是否提前满团
                                payBtn.setEnabled(false);
                                payBtn.setBgColors(MyUtil.getCampaignBtnColor(CampaignPutOrderActivity.this, false)
                                        , GradientDrawable.Orientation.TOP_BOTTOM);
                                addBtn.setEnabled(false);
                                reduceBtn.setEnabled(false);
                                selectNum = 1;
                                setNumPriceView();
                                campaignState.setTextColor(resource.getColor(R.color.colorOrderState2));
                                campaignState.setText(resource.getString(R.string.campaign_state_settle_advance));
                                campaignStateMsg.setText("已提前满团，不可报名，成员享最高返现");
                            } else {
                                //判断是否超过晚上9点
                                if (MyUtil.isCampaignTimeOut(scheduleBean.scheduleDate + " 21:00:00", campaignBean.curTime)) {
                                    payBtn.setEnabled(false);
                                    payBtn.setBgColors(MyUtil.getCampaignBtnColor(CampaignPutOrderActivity.this, false)
                                            , GradientDrawable.Orientation.TOP_BOTTOM);
                                    addBtn.setEnabled(false);
                                    reduceBtn.setEnabled(false);
                                    selectNum = 1;
                                    setNumPriceView();
                                    campaignState.setTextColor(resource.getColor(R.color.colorOrderState3));
                                    campaignState.setText(resource.getString(R.string.campaign_state_failure));
                                    campaignStateMsg.setText("拼团时间已过！");
                                } else {         //正常报名
                                    // The fresh count may leave fewer places than were chosen.
                                    // Example: 3 chosen, now limitNum 10 and curNum 8 leave 2, so
                                    // a toast shows, selectNum drops to 1 and no order is sent.
                                    if (selectNum > scheduleBean.limitNum - scheduleBean.curNum) {
                                        MyToast.showText(CampaignPutOrderActivity.this, "数量不能超过" + (scheduleBean.limitNum - scheduleBean.curNum));
                                        selectNum = 1;
                                        setNumPriceView();
                                    } else {
                                        // putOrder is asynchronous. The button and status updates
                                        // below run right away, while the request is still in
                                        // flight.
                                        putOrder();
                                    }

                                    // The open state is re-applied after the check, so the screen
                                    // stays usable if the order was refused or the quantity was
                                    // reset.
                                    payBtn.setEnabled(true);
                                    payBtn.setBgColors(MyUtil.getCampaignBtnColor(CampaignPutOrderActivity.this, true)
                                            , GradientDrawable.Orientation.TOP_BOTTOM);
                                    addBtn.setEnabled(true);
                                    reduceBtn.setEnabled(true);
                                    campaignState.setTextColor(resource.getColor(R.color.colorOrderState1));
                                    campaignState.setText(resource.getString(R.string.campaign_state_wait_group));
                                    setCampaignStateText();
                                }
                            }
                        } else if (scheduleBean.curNum < scheduleBean.limitNum) {   //已经成团
                            //判断是否已经到达结束时间
                            if (MyUtil.isTimeOut(scheduleBean.scheduleDate + " " + campaignBean.stopTime,
                                    "yyyy-MM-dd HH:mm", campaignBean.curTime, "yyyy-MM-dd HH:mm:ss")) {   //已经结束报名
                                // The day grouped but has passed its stop time during the wait, so
                                // the pay attempt is refused and sign-up is shown as ended.
                                campaignState.setTextColor(resource.getColor(R.color.colorOrderState3));
                                campaignState.setText(resource.getString(R.string.campaign_state_end));
                                campaignStateMsg.setText("已结束，不可报名，成员享返现！");
                                payBtn.setEnabled(false);
                                payBtn.setBgColors(MyUtil.getCampaignBtnColor(CampaignPutOrderActivity.this, false)
                                        , GradientDrawable.Orientation.TOP_BOTTOM);
                                addBtn.setEnabled(false);
                                reduceBtn.setEnabled(false);
                                selectNum = 1;
                                setNumPriceView();
                            } else {
                                // Same remaining-places check as in the gathering branch before an
                                // order is placed on a grouped day.
                                if (selectNum > scheduleBean.limitNum - scheduleBean.curNum) {
                                    MyToast.showText(CampaignPutOrderActivity.this, "数量不能超过" + (scheduleBean.limitNum - scheduleBean.curNum));
                                    selectNum = 1;
                                    setNumPriceView();
                                } else {
                                    putOrder();
                                }
                                campaignState.setTextColor(resource.getColor(R.color.colorOrderState2));
                                campaignState.setText(resource.getString(R.string.campaign_state_already_group));
                                setCampaignStateText();
                                payBtn.setEnabled(true);
                                payBtn.setBgColors(MyUtil.getCampaignBtnColor(CampaignPutOrderActivity.this, true)
                                        , GradientDrawable.Orientation.TOP_BOTTOM);
                                addBtn.setEnabled(true);
                                reduceBtn.setEnabled(true);
                            }
                        } else {      //已经超过最大限制人数
                            //判断是否已经到达结束时间
                            if (MyUtil.isTimeOut(scheduleBean.scheduleDate + " " + campaignBean.stopTime,
                                    "yyyy-MM-dd HH:mm", campaignBean.curTime, "yyyy-MM-dd HH:mm:ss")) {   //已经结束报名
                                // A full day is never ordered. It only shows the ended or full
                                // message and disables the controls below.
                                campaignState.setTextColor(resource.getColor(R.color.colorOrderState3));
                                campaignState.setText(resource.getString(R.string.campaign_state_complete_group));
                                campaignStateMsg.setText("已结束，不可报名，成员享最高返现！");
                            } else {
                                campaignState.setTextColor(resource.getColor(R.color.colorOrderState2));
                                campaignState.setText(resource.getString(R.string.campaign_state_complete_group));
                                setStateMsg3();
                            }

                            payBtn.setEnabled(false);
                            payBtn.setBgColors(MyUtil.getCampaignBtnColor(CampaignPutOrderActivity.this, false)
                                    , GradientDrawable.Orientation.TOP_BOTTOM);
                            addBtn.setEnabled(false);
                            reduceBtn.setEnabled(false);
                            selectNum = 1;
                            setNumPriceView();
                        }
                        // Returning here keeps the toast below for the case where no day in the
                        // fresh 30-day window matched selectDay.
                        return;
                    }
                }
                // Reached when selectDay is no longer in the window, for example because the
                // server's date has moved past it.
                MyToast.showText(CampaignPutOrderActivity.this, "所选日期已过");
            }

            @Override
            public void onError(Throwable e, String errorMsg) {
                if(!ActivityCollector.isActivityExist(nowClass))
                    return;

                // The dialog is closed and the message shown, but unlike refreshData no error view
                // appears, so the current screen stays as it was.
                waitDialogUtil.cancelDialog();
                MyToast.showText(CampaignPutOrderActivity.this, errorMsg);
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                if(!ActivityCollector.isActivityExist(nowClass))
                    return;

                waitDialogUtil.cancelDialog();
                MyToast.showText(CampaignPutOrderActivity.this, strMsg);
            }
        });
    }

    /**
     * 提交订单
     */
    private void putOrder() {
        // Sends user id, token, campaign id, selectNum and the chosen day's date. The raw response
        // string is parsed with Gson below instead of arriving as a typed object.
        waitDialogUtil.showProgressDialog("提交订单中...");
        RetrofitHttpTask.putCampaignOrder(
                sharePreferenceUtil.getUserId(), sharePreferenceUtil.getToken(), campaign, selectNum, scheduleBean.scheduleDate,
                new RetrofitHttpTask.OnResponseListener<String>() {
                    @Override
                    public void onSuccess(String data) {
                        if(!ActivityCollector.isActivityExist(nowClass))
                            return;

                        waitDialogUtil.cancelDialog();
                        // The first parse reads only status and message so the result can be
                        // checked before the typed payload is pulled out.
                        BaseResultBean bean = new Gson().fromJson(data, BaseResultBean.class);
                        // A status of 400 shows the server's message and stops there.
                        if (bean.status == 400) {
                            MyToast.showText(CampaignPutOrderActivity.this, bean.message);
                        }else {
                            // For any other status, BaseResultBean.getStatusValue decides whether
                            // the order succeeded.
                            if (BaseResultBean.getStatusValue(bean.status)) {
                                // The TypeToken keeps the generic argument CampaignOrderBean,
                                // which a plain class literal would lose to erasure, so data is
                                // parsed as that type.
                                Type type = new TypeToken<BaseResultBean<CampaignOrderBean>>() {}.getType();
                                BaseResultBean<CampaignOrderBean> putMenuOrderBean = new Gson().fromJson(data, type);
                                CampaignOrderBean orderBean = putMenuOrderBean.data;

                                // Opens the payment screen with the new order's id and the value
                                // 1.
                                ActivityStartUtil.startCampaignOrderPayActivity(CampaignPutOrderActivity.this, orderBean.orderId, 1);
                            }
                            else {
                                MyToast.showText(CampaignPutOrderActivity.this, bean.message);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e, String errorMsg) {
                        if(!ActivityCollector.isActivityExist(nowClass))
                            return;

                        waitDialogUtil.cancelDialog();
                        MyToast.showText(CampaignPutOrderActivity.this, errorMsg);

                        // After a transport error the screen reloads so the displayed counts,
                        // state and buttons reflect the server again.
                        refreshData();
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        if(!ActivityCollector.isActivityExist(nowClass))
                            return;

                        waitDialogUtil.cancelDialog();
                        MyToast.showText(CampaignPutOrderActivity.this, strMsg);

                        // A server-side failure triggers the same reload as onError, after the
                        // message toast.
                        refreshData();
                    }
                });
    }
}
