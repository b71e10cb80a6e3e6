/*
 * Shows the stored terms of one campaign and derives the per-member and maximum refund text from
 * them. onCreate sets up helpers and then calls initView, which binds the views and calls
 * refreshData. refreshData fetches the campaign, fills the fields, stores the result in
 * campaignBean and calls countCampaignLowest to build the summary. The confirm button stays inert
 * until campaignBean is set. It then sends deleteCampaignListSchedule for the campaign's current
 * date, posts RefereeCampaignRefresh so other screens reload, and closes.
 */
package com.mirozo.app.referee.me.campaign.manage;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirozo.app.R;
import com.mirozo.app.base.ActivityCollector;
import com.mirozo.app.base.BaseActivity;
import com.mirozo.app.event.campaign.bean.CampaignBean;
import com.mirozo.app.eventbus.campaign.RefereeCampaignRefresh;
import com.mirozo.app.http.HttpResultData.BaseResultBean;
import com.mirozo.app.http.RetrofitHttpTask;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.sharepreference.SharePreferenceUtil;
import com.mirozo.app.widget.CustomDialog.waitDialog.WaitDialogUtil;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.widgetUtils.LoadingViewUtil;

import org.greenrobot.eventbus.EventBus;

public class ResetCampaignActivity extends BaseActivity implements View.OnClickListener{

    private ImageView actionbarBack;

    private TextView actionbarSure;

    private EditText campaignOff,campaignLimit,campaignNum,campaignOriginal,campaignUnit,campaignLowest;

    private TextView reducePrice;

    /**
     * Read from the "campaign_id" intent extra; 0 when the extra is absent. Used for both the
     * detail fetch and the schedule request.
     */
    private int campaignId;

    private SharePreferenceUtil sharePreferenceUtil;
    private LoadingViewUtil loadingViewUtil;

    private WaitDialogUtil waitDialogUtil;

    /**
     * Null until the first successful detail fetch, so it also serves as the "loaded" flag checked
     * in onClick.
     */
    private CampaignBean campaignBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_campaign);

        // Helpers must be assigned before initView, because initView calls refreshData, whose
        // callbacks use loadingViewUtil.
        campaignId = getIntent().getIntExtra("campaign_id",0);
        loadingViewUtil = new LoadingViewUtil(this, new LoadingViewUtil.OnLoadErrorClickListener() {
            @Override
            public void OnLoadErrorClick() {refreshData();}
        });
        sharePreferenceUtil = SharePreferenceUtil.getInstance(this);
        waitDialogUtil = new WaitDialogUtil(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the loading helper; the null check covers an onCreate that stopped before
        // assigning it.
        if(loadingViewUtil != null)loadingViewUtil.onDestroy();
    }

    private void initView(){
        actionbarBack = findViewById(R.id.actionbar_back);
        actionbarBack.setOnClickListener(this);
        actionbarSure = findViewById(R.id.actionbar_sure);
        actionbarSure.setOnClickListener(this);

        campaignOff = findViewById(R.id.campaign_off);
        campaignLimit = findViewById(R.id.campaign_limit);
        campaignNum = findViewById(R.id.campaign_num);
        campaignOriginal = findViewById(R.id.campaign_original);
        campaignUnit = findViewById(R.id.campaign_unit);
        campaignLowest = findViewById(R.id.campaign_lowest);

        reducePrice = findViewById(R.id.reduce_price);
        // Loading starts as soon as the views are bound, since every field is filled from the
        // fetched campaign.
        refreshData();
    }

    private void refreshData(){
        RetrofitHttpTask.getCampaignDetail(campaignId,false,false, new RetrofitHttpTask.OnResponseListener<CampaignBean>() {
            @Override
            public void onSuccess(CampaignBean result) {
                // Drops the result once ActivityCollector no longer lists nowClass, so views of a
                // closed screen are not touched.
                if(!ActivityCollector.isActivityExist(nowClass))return;
                loadingViewUtil.cancelLoadingDelay();
                campaignBean = result;
                campaignOff.setText(MyUtil.getScheduleRule(campaignBean.scheduleRule));
                // Numeric fields are turned into text by concatenating with an empty string;
                // countCampaignLowest parses them back from these fields.
                campaignLimit.setText(campaignBean.limitNum+"");
                campaignNum.setText(campaignBean.promotionNum+"");
                campaignOriginal.setText(campaignBean.originalPrice+"");
                campaignUnit.setText(campaignBean.unitPrice+"");
                campaignLowest.setText(campaignBean.lowestPrice+"");

                // Runs after the fields are filled, so the summary reflects the loaded values and
                // not empty inputs.
                countCampaignLowest();
            }

            @Override
            public void onError(Throwable e, String errorMessage) {
                if(!ActivityCollector.isActivityExist(nowClass))return;
                // Switches the loading view to its error state, whose click handler calls
                // refreshData again.
                loadingViewUtil.loadError();
                MyToast.showText(ResetCampaignActivity.this,errorMessage);
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                if(!ActivityCollector.isActivityExist(nowClass))return;
                loadingViewUtil.loadError();
                MyToast.showText(ResetCampaignActivity.this,strMsg);
            }
        });
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_back:
                finish();
                break;
            case R.id.actionbar_sure:
                // campaign details not loaded yet
                if (campaignBean == null) break;

                waitDialogUtil.showProgressDialog("");
                RetrofitHttpTask.deleteCampaignListSchedule(sharePreferenceUtil.getUserId(), sharePreferenceUtil.getToken(),
                        campaignId, MyUtil.changeDateFormat(campaignBean.curTime,"yyyy-MM-dd HH:mm:ss","yyyy-MM-dd"), new RetrofitHttpTask.OnResponseListener<BaseResultBean>() {
                            @Override
                            public void onSuccess(BaseResultBean result) {
                                waitDialogUtil.cancelDialog();
                                MyToast.showText(ResetCampaignActivity.this, "成功");
                                // Listeners of RefereeCampaignRefresh reload their campaign data
                                // before this screen finishes.
                                EventBus.getDefault().post(new RefereeCampaignRefresh());
                                finish();
                            }

                            @Override
                            public void onError(Throwable e, String errorMessage) {
                                waitDialogUtil.cancelDialog();
                                MyToast.showText(ResetCampaignActivity.this, errorMessage);
                            }

                            @Override
                            public void onFailure(int errorNo, String strMsg) {
                                waitDialogUtil.cancelDialog();
                                MyToast.showText(ResetCampaignActivity.this, strMsg);
                            }
                        });
                break;
        }
    }


    // Shows the refund per extra member and the maximum refund, with the amounts highlighted
    public void countCampaignLowest(){
            // If any of the five inputs is empty, both amounts are shown as "?" with the same
            // highlighting, and nothing is parsed. campaignOriginal is checked here but never used
            // in the calculation.
            if(TextUtils.isEmpty(campaignLimit.getText().toString())
                ||TextUtils.isEmpty(campaignNum.getText().toString())
                ||TextUtils.isEmpty(campaignOriginal.getText().toString())
                ||TextUtils.isEmpty(campaignUnit.getText().toString())
                ||TextUtils.isEmpty(campaignLowest.getText().toString())){
                SpannableStringBuilder infoText = new SpannableStringBuilder();
                infoText.append("成团后每增加一个人皆可返 ");
                infoText.append("?");
                infoText.append(" 元,每人最高可返 ");
                infoText.append("?");
                infoText.append(" 元(自动计算)");

                // Span offsets are string lengths of the appended pieces. The prefix is 12
                // characters plus a space, so the first "?" spans [13, 14). Any change to the
                // wording must be mirrored in these literals.
                infoText.setSpan(new ForegroundColorSpan(resource.getColor(R.color.colorPriceText)), "成团后每增加一个人皆可返 ".length(), ("成团后每增加一个人皆可返 ?").length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The true flag makes 20 a dp size, so the highlighted amounts scale with screen
                // density.
                infoText.setSpan(new AbsoluteSizeSpan(20,true), "成团后每增加一个人皆可返 ".length(), ("成团后每增加一个人皆可返 ?").length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                infoText.setSpan(new ForegroundColorSpan(resource.getColor(R.color.colorPriceText)), ("成团后每增加一个人皆可返 ? 元,每人最高可返 ").length(), ("成团后每增加一个人皆可返 ? 元,每人最高可返 ?").length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                infoText.setSpan(new AbsoluteSizeSpan(20,true), ("成团后每增加一个人皆可返 ? 元,每人最高可返 ").length(), ("成团后每增加一个人皆可返 ? 元,每人最高可返 ?").length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                reducePrice.setText(infoText);
                return;
            }
            int limitNum = Integer.valueOf(campaignLimit.getText().toString());
            int promotionNum = Integer.valueOf(campaignNum.getText().toString());
            // The locals shadow the EditText fields of the same names, so the fields are reached
            // through ResetCampaignActivity.this.
            int campaignUnit = Integer.valueOf(ResetCampaignActivity.this.campaignUnit.getText().toString());
            int campaignLowest = Integer.valueOf(ResetCampaignActivity.this.campaignLowest.getText().toString());
            // Equal unit and lowest prices mean there is nothing to refund, so a fixed message
            // replaces the breakdown.
            if(campaignUnit == campaignLowest){
                reducePrice.setText("该设置没有优惠");
                return;
            }
            // This check also keeps the divisor limitNum - promotionNum below from being zero.
            if(limitNum == promotionNum){
                reducePrice.setText("成团人数等于限定人数时无法达到最低价");
                return;
            }
            // The maximum refund per member is the gap between unit and lowest price. For example,
            // unit 100 and lowest 60 give 40.
            int subPrice = campaignUnit - campaignLowest;

            // The gap is spread over the members between the promotion count and the limit. With
            // limit 10 and promotion 6 this is MyUtil.div(40, 4, 2).
            String subSingle = String.valueOf(MyUtil.div(subPrice,limitNum - promotionNum,2));

            String total = String.valueOf(subPrice);

            SpannableStringBuilder infoText = new SpannableStringBuilder();
            infoText.append("成团后每增加一个人皆可返 ");
            infoText.append(subSingle);
            infoText.append(" 元,每人最高可返 ");
            infoText.append(total);
            infoText.append(" 元(自动计算)");

            // The same offset scheme as the placeholder branch, but the end index now depends on
            // the length of subSingle, so the highlight covers the whole computed amount.
            infoText.setSpan(new ForegroundColorSpan(resource.getColor(R.color.colorPriceText)), "成团后每增加一个人皆可返 ".length(), ("成团后每增加一个人皆可返 " + subSingle).length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            infoText.setSpan(new AbsoluteSizeSpan(20,true), "成团后每增加一个人皆可返 ".length(), ("成团后每增加一个人皆可返 " + subSingle).length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


            // The second highlight starts after the first amount and the middle text, and ends
            // after total. Both offsets are rebuilt from the same pieces that were appended.
            infoText.setSpan(new ForegroundColorSpan(resource.getColor(R.color.colorPriceText)), ("成团后每增加一个人皆可返 " + subSingle + " 元,每人最高可返 ").length(), ("成团后每增加一个人皆可返 " + subSingle + " 元,每人最高可返 " + total).length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            infoText.setSpan(new AbsoluteSizeSpan(20,true), ("成团后每增加一个人皆可返 " + subSingle + " 元,每人最高可返 ").length(), ("成团后每增加一个人皆可返 " + subSingle + " 元,每人最高可返 " + total).length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            reducePrice.setText(infoText);

    }
}
