/*
 * Shows one campaign's report for one month: a header of totals and, below it, a list of per-day
 * rows. onCreate reads the campaign id and month from the intent, formats the title, and issues a
 * single report request; there is no pull-to-refresh or retry. The month arrives as yyyy-MM;
 * month[0] keeps that form for the request and month[1] holds the yyyy年MM月 form for the title.
 * Tapping a row opens the schedule detail for this campaign and that row's date.
 */
package com.mirozo.app.referee.me.campaign.manage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mirozo.app.R;
import com.mirozo.app.base.ActivityCollector;
import com.mirozo.app.base.BaseActivity;
import com.mirozo.app.http.RetrofitHttpTask;
import com.mirozo.app.referee.me.campaign.manage.adapter.CampaignMonthReportAdapter;
import com.mirozo.app.referee.me.campaign.manage.bean.CampaignReport;
import com.mirozo.app.referee.me.campaign.manage.bean.CampaignReportS;
import com.mirozo.app.utils.ActivityStartUtil;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.sharepreference.SharePreferenceUtil;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.loadMoreView.CustomLoadMoreView;
import com.mirozo.app.widget.recycleviewTool.deciration.VerticalItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 裁判端活动月报表Activity
 */

public class CampaignMonthReportActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {

    private ImageView actionbarBack;
    private TextView actionbarTitle;

    private CampaignMonthReportAdapter monthAdapter;
    private RecyclerView monthRecyclerView;
    /**
     * Backing list for monthAdapter; onSuccess clears and refills it.
     */
    private List<CampaignReportS> dataMonthList = new ArrayList<>();

    private View monthHeaderView;
    /**
     * Header fields are looked up once in getMonthHeaderView and filled in when the report
     * arrives.
     */
    private TextView monthName, monthReal, monthOrderNum, monthMemberNum, monthRefundNum, monthRefundMemberNum, monthAll, monthPreferential, monthPlatform, monthRefund;

    private SharePreferenceUtil sharePreferenceUtil;
    private String selectMonth;
    private int campaignId;
    /**
     * Index 0 is the raw yyyy-MM month sent to the server; index 1 is the same month reformatted
     * for display.
     */
    private String[] month = new String[2];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Defaults to 0 when the intent carries no campaign id.
        campaignId = intent.getIntExtra("campaign_id", 0);
        selectMonth = intent.getStringExtra("campaign_select_day");
        setContentView(R.layout.fragment_no_refresh);
        sharePreferenceUtil = SharePreferenceUtil.getInstance(this);
        initView();
        initMonthRecyclerView();
        month[0] = selectMonth;
        // Converts the yyyy-MM text to yyyy年MM月, which becomes the action bar title.
        month[1] = MyUtil.changeDateFormat(selectMonth, "yyyy-MM", "yyyy年MM月");
        actionbarTitle.setText(month[1]);
        // Must run after month[0] is set, because the request reads the month from that slot.
        refreshMonthData(campaignId);
    }

    private void initMonthRecyclerView() {
        monthRecyclerView = findViewById(R.id.recycler_view);
        monthRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        monthRecyclerView.addItemDecoration(new VerticalItemDecoration(MyUtil.dip2px(this, 10), resource.getColor(R.color.transparent), 0, false));
        monthAdapter = new CampaignMonthReportAdapter(dataMonthList);
        monthAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Builds the header now so its text views exist before the report callback writes to them.
        monthAdapter.setHeaderView(getMonthHeaderView());
        // Keeps the totals header visible even when the empty view replaces the list rows.
        monthAdapter.setHeaderAndEmpty(true);
        monthAdapter.setOnItemClickListener(this);
        monthRecyclerView.setAdapter(monthAdapter);
    }

    private View getMonthHeaderView() {
        // Inflated with no parent; the adapter attaches it as the list header.
        monthHeaderView = getLayoutInflater().inflate(R.layout.view_campaign_month_report_header, null);
        monthName = monthHeaderView.findViewById(R.id.month_name);
        monthReal = monthHeaderView.findViewById(R.id.month_real);
        monthOrderNum = monthHeaderView.findViewById(R.id.month_order_num);
        monthMemberNum = monthHeaderView.findViewById(R.id.month_member_num);
        monthRefundNum = monthHeaderView.findViewById(R.id.month_refund_num);
        monthRefundMemberNum = monthHeaderView.findViewById(R.id.month_refund_member_num);
        monthAll = monthHeaderView.findViewById(R.id.month_all);
        monthPreferential = monthHeaderView.findViewById(R.id.month_preferential);
        monthPlatform = monthHeaderView.findViewById(R.id.month_platform);
        monthRefund = monthHeaderView.findViewById(R.id.month_refund);
        return monthHeaderView;
    }

    private void initView() {
        actionbarBack = findViewById(R.id.actionbar_back);
        actionbarTitle = findViewById(R.id.actionbar_title);
        actionbarBack.setOnClickListener(this);
        actionbarBack.setVisibility(View.VISIBLE);
    }

    private void refreshMonthData(int campaignId) {
        RetrofitHttpTask.getCampaignMonthReport(sharePreferenceUtil.getUserId(), sharePreferenceUtil.getToken(), campaignId, month[0], new RetrofitHttpTask.OnResponseListener<CampaignReport<CampaignReportS>>() {
            @Override
            public void onSuccess(CampaignReport<CampaignReportS> result) {
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                // The list is made visible only after a successful reply.
                monthRecyclerView.setVisibility(View.VISIBLE);
                // Income and the gross finishPrice get a ￥ prefix, while rebate, platform fee and
                // refund get a -￥ prefix as deductions; the values are shown as received, with no
                // arithmetic here.
                monthReal.setText("￥" + result.income);
                monthOrderNum.setText(result.finishOrderNum + "");
                monthMemberNum.setText(result.finishNum + "");
                monthRefundNum.setText(result.refundOrderNum + "");
                monthRefundMemberNum.setText(result.refundNum + "");
                monthAll.setText("￥" + result.finishPrice);
                monthPreferential.setText("-￥" + result.rebate);
                monthPlatform.setText("-￥" + result.platformFee);
                monthRefund.setText("-￥" + result.refund);
                // Clearing first keeps the rows from being appended to earlier data; with a null
                // or empty list the empty view is shown under the header.
                if (dataMonthList.size() > 0) {
                    dataMonthList.clear();
                }
                if (result.list != null && result.list.size() > 0) {
                    dataMonthList.addAll(result.list);
                } else {
                    monthAdapter.setEmptyView(MyUtil.getEmptyView(CampaignMonthReportActivity.this, R.string.empty_campaign_month, R.mipmap.empty_img, R.color.transparent));
                }
                monthAdapter.setNewData(dataMonthList);

            }

            @Override
            public void onError(Throwable e, String msg) {
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                // On failure only a toast appears; the header keeps its layout defaults and the
                // list stays as it was.
                MyToast.showText(CampaignMonthReportActivity.this, msg);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                MyToast.showText(CampaignMonthReportActivity.this, msg);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_back:
                CampaignMonthReportActivity.this.finish();
                break;
            default:
                break;
        }
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only clicks from monthAdapter open the detail, which receives the campaign id and the
        // tapped row's date.
        if (adapter == monthAdapter) {
            ActivityStartUtil.startRCampaignScheduleDetailActivity(this, campaignId, dataMonthList.get(position).date);
        }
    }
}
