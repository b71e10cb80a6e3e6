/*
 * Shows a campaign's income report by month or by year, with a summary header over a list of
 * detail rows, and lets the user switch between the two modes and pick another period. onCreate
 * reads the campaign id and the current time from the intent, builds both RecyclerViews, derives
 * the default month and year from the current time, and loads the month report. The month and year
 * selections live in separate two-element arrays, so each mode keeps its own period when the user
 * toggles between them. Each successful response fills that mode's header, replaces its list and
 * makes its RecyclerView the only visible one. Tapping a row opens a finer-grained screen for that
 * row's date or month.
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
import com.codbking.widget.DatePickDialog;
import com.codbking.widget.OnSureLisener;
import com.codbking.widget.bean.DateType;
import com.mirozo.app.R;
import com.mirozo.app.base.ActivityCollector;
import com.mirozo.app.base.BaseActivity;
import com.mirozo.app.http.RetrofitHttpTask;
import com.mirozo.app.referee.me.campaign.manage.adapter.CampaignMonthReportAdapter;
import com.mirozo.app.referee.me.campaign.manage.adapter.CampaignYearReportAdapter;
import com.mirozo.app.referee.me.campaign.manage.bean.CampaignReport;
import com.mirozo.app.referee.me.campaign.manage.bean.CampaignReportS;
import com.mirozo.app.referee.me.campaign.manage.bean.CampaignReportY;
import com.mirozo.app.utils.ActivityStartUtil;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.sharepreference.SharePreferenceUtil;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.loadMoreView.CustomLoadMoreView;
import com.mirozo.app.widget.recycleviewTool.deciration.VerticalItemDecoration;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CampaignReportActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {

    private int campaignId;//赛事id
    private String curTime;//当前时间

    private TextView dateText;
    private TextView typeBtn;
    private ImageView actionbarBack;

    private RecyclerView monthRecyclerView;
    private RecyclerView yearRecyclerView;

    private SharePreferenceUtil sharePreferenceUtil;
    private List<CampaignReportS> dataMonthList = new ArrayList<>();
    private List<CampaignReportY> dataYearList = new ArrayList<>();
    private CampaignMonthReportAdapter monthAdapter;
    private CampaignYearReportAdapter yearAdapter;

    private View monthHeaderView;
    private View yearHeaderView;

    private TextView monthName;
    private TextView monthReal;
    private TextView monthOrderNum;
    private TextView monthMemberNum;
    private TextView monthRefundNum;
    private TextView monthRefundMemberNum;
    private TextView monthAll;
    private TextView monthPreferential;
    private TextView monthPlatform;
    private TextView monthRefund;

    private TextView yearName;
    private TextView yearReal;
    private TextView yearOrderNum;
    private TextView yearMemberNum;
    private TextView yearRefundNum;
    private TextView yearRefundMemberNum;
    private TextView yearAll;
    private TextView yearPreferential;
    private TextView yearPlatform;
    private TextView yearRefund;

    private final int TYPE_MONTH = 0;
    private final int TYPE_YEAR = 1;
    /**
     * Index 0 holds the query form ("yyyy-MM" or "yyyy"), which is sent to the server and parsed
     * back to seed the picker. Index 1 holds the label shown in dateText. Both indices are always
     * written together so they stay in step.
     */
    private String[] month = new String[2];
    private String[] year = new String[2];

    /**
     * Controls which picker dateText opens and which refresh the type button calls next. It starts
     * in month mode, matching the month load that onCreate issues.
     */
    private int selectType = TYPE_MONTH;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // A missing "campaign_id" extra falls back to 0, and that 0 is then sent with every report
        // request.
        campaignId = intent.getIntExtra("campaign_id", 0);
        curTime = intent.getStringExtra("cur_time");
        setContentView(R.layout.activity_campaign_report);
        sharePreferenceUtil = SharePreferenceUtil.getInstance(this);
        initView();
        initMonthRecyclerView();
        initYearRecyclerView();

        // Both the default month and the default year come from this one derived value: cur_time
        // with an offset of -1 passed to getAddMonth. The year mode therefore starts on the year
        // of that month, not necessarily the year of cur_time.
        String time = MyUtil.getAddMonth(curTime, "yyyy-MM-dd HH:mm:ss", -1);

        month[0] = MyUtil.changeDateFormat(time, "yyyy-MM");
        month[1] = MyUtil.changeDateFormat(time, "yyyy年MM月");

        year[0] = MyUtil.changeDateFormat(time, "yyyy");
        year[1] = MyUtil.changeDateFormat(time, "yyyy年");

        // Only the month label is shown at first, because selectType starts as TYPE_MONTH and
        // onCreate loads only month data.
        dateText.setText(month[1]);

        refreshMonthData(campaignId);
    }

    private void initMonthRecyclerView() {
        monthRecyclerView = findViewById(R.id.month_recycler);
        monthRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Adds a transparent 10dp vertical gap between rows. The same decoration is used on the
        // year list.
        monthRecyclerView.addItemDecoration(new VerticalItemDecoration(MyUtil.dip2px(this, 10), resource.getColor(R.color.transparent), 0, false));
        monthAdapter = new CampaignMonthReportAdapter(dataMonthList);
        monthAdapter.setLoadMoreView(new CustomLoadMoreView());
        // The header must be attached here, before any data arrives, because the month fields are
        // assigned only when getMonthHeaderView inflates it. refreshMonthData writes into those
        // fields later.
        monthAdapter.setHeaderView(getMonthHeaderView());
        // Keeps the summary header visible even when the adapter is showing its empty view, so
        // totals still appear for a period with no detail rows.
        monthAdapter.setHeaderAndEmpty(true);

        monthAdapter.setOnItemClickListener(this);
        monthRecyclerView.setAdapter(monthAdapter);
    }

    private View getMonthHeaderView() {
        // The view is inflated with no parent, and the adapter takes ownership of it as its
        // header.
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

    private void initYearRecyclerView() {
        yearRecyclerView = findViewById(R.id.year_recycler);
        yearRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        yearRecyclerView.addItemDecoration(new VerticalItemDecoration(MyUtil.dip2px(this, 10), resource.getColor(R.color.transparent), 0, false));
        yearAdapter = new CampaignYearReportAdapter(dataYearList);
        yearAdapter.setLoadMoreView(new CustomLoadMoreView());
        yearAdapter.setHeaderView(getYearHeaderView());
        yearAdapter.setHeaderAndEmpty(true);

        yearAdapter.setOnItemClickListener(this);
        yearRecyclerView.setAdapter(yearAdapter);
    }

    private View getYearHeaderView() {
        yearHeaderView = getLayoutInflater().inflate(R.layout.view_campaign_year_report_header, null);
        yearName = yearHeaderView.findViewById(R.id.year_name);
        yearReal = yearHeaderView.findViewById(R.id.year_real);
        yearOrderNum = yearHeaderView.findViewById(R.id.year_order_num);
        yearMemberNum = yearHeaderView.findViewById(R.id.year_member_num);
        yearRefundNum = yearHeaderView.findViewById(R.id.year_refund_num);
        yearRefundMemberNum = yearHeaderView.findViewById(R.id.year_refund_member_num);
        yearAll = yearHeaderView.findViewById(R.id.year_all);
        yearPreferential = yearHeaderView.findViewById(R.id.year_preferential);
        yearPlatform = yearHeaderView.findViewById(R.id.year_platform);
        yearRefund = yearHeaderView.findViewById(R.id.year_refund);
        return yearHeaderView;
    }

    private void initView() {
        dateText = findViewById(R.id.date_text);
        typeBtn = findViewById(R.id.type_btn);
        actionbarBack = findViewById(R.id.actionbar_back);

        dateText.setOnClickListener(this);
        actionbarBack.setOnClickListener(this);
        typeBtn.setOnClickListener(this);
    }


    /**
     * Requests the report for the period in month[0], using the stored user id and token. On
     * success it fills the ten header fields and swaps the list contents. Errors and failures only
     * show a toast, so the previously shown list and header stay as they were.
     */
    private void refreshMonthData(int campaignId) {
        RetrofitHttpTask.getCampaignMonthReport(sharePreferenceUtil.getUserId(), sharePreferenceUtil.getToken(), campaignId, month[0], new RetrofitHttpTask.OnResponseListener<CampaignReport<CampaignReportS>>() {
            @Override
            public void onSuccess(CampaignReport<CampaignReportS> response) {
                // Drops the response if this activity is no longer registered, for example after
                // finish(), so views of a closed screen are never touched.
                if (!ActivityCollector.isActivityExist(nowClass)) return;
                // The visible list switches only when a response succeeds. If the request fails
                // after a mode toggle, the other mode's list can stay on screen.
                monthRecyclerView.setVisibility(View.VISIBLE);
                yearRecyclerView.setVisibility(View.GONE);
                monthReal.setText("￥" + response.income);
                monthOrderNum.setText(response.finishOrderNum + "");
                monthMemberNum.setText(response.finishNum + "");
                monthRefundNum.setText(response.refundOrderNum + "");
                monthRefundMemberNum.setText(response.refundNum + "");
                monthAll.setText("￥" + response.finishPrice);
                // Deductions are shown with a leading "-￥". The raw value is appended as is, so a
                // rebate of 12.5 displays as "-￥12.5".
                monthPreferential.setText("-￥" + response.rebate);
                monthPlatform.setText("-￥" + response.platformFee);
                monthRefund.setText("-￥" + response.refund);
                // dataMonthList is the same list the adapter was built with. Clearing and
                // refilling it in place keeps the adapter and the activity on one shared list.
                if (dataMonthList.size() > 0) {
                    dataMonthList.clear();
                }
                if (response.list != null && response.list.size() > 0) {
                    dataMonthList.addAll(response.list);
                } else {
                    // This branch covers both a null list and an empty list. The empty view is
                    // installed with a transparent background and the month-specific message.
                    monthAdapter.setEmptyView(MyUtil.getEmptyView(CampaignReportActivity.this,
                            R.string.empty_campaign_month,
                            R.mipmap.empty_img, R.color.transparent));
                }
                monthAdapter.setNewData(dataMonthList);
            }

            @Override
            public void onError(Throwable e, String errorInfo) {
                if (!ActivityCollector.isActivityExist(nowClass)) return;
                MyToast.showText(CampaignReportActivity.this, errorInfo);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!ActivityCollector.isActivityExist(nowClass)) return;
                MyToast.showText(CampaignReportActivity.this, msg);
            }
        });
    }

    /**
     * Opens a year-month picker starting at the given date. A confirmed choice replaces both month
     * strings and reloads the month report.
     */
    public void startMonthPickDialog(Date start) {
        final DatePickDialog dialog = new DatePickDialog(this);
        dialog.setStartDate(start);
        dialog.setYearLimit(117, 0);
        dialog.setTitle("选择查看月份");
        dialog.setType(DateType.TYPE_YM);
        dialog.setMessageFormat("yyyy-MM");
        dialog.setOnSureLisener(new OnSureLisener() {
            @Override
            public void onSure(Date date) {
                // Both forms are updated before the refresh so that the request reads the new
                // month[0]. The label changes right away, even if the request later fails.
                month[0] = MyUtil.getDate(date, "yyyy-MM");
                month[1] = MyUtil.getDate(date, "yyyy年MM月");
                refreshMonthData(campaignId);
                dateText.setText(month[1]);
            }
        });
        dialog.show();
    }

    /**
     * Mirrors refreshMonthData for the period in year[0], filling the year header and list. On
     * success it shows the year list and hides the month list.
     */
    private void refreshYearData(int campaignId) {
        RetrofitHttpTask.getCampaignYearReport(sharePreferenceUtil.getUserId(), sharePreferenceUtil.getToken(), campaignId, year[0], new RetrofitHttpTask.OnResponseListener<CampaignReport<CampaignReportY>>() {
            @Override
            public void onSuccess(CampaignReport<CampaignReportY> response) {
                if (!ActivityCollector.isActivityExist(nowClass)) return;
                yearReal.setText("￥" + response.income);
                yearOrderNum.setText(response.finishOrderNum + "");
                yearMemberNum.setText(response.finishNum + "");
                yearRefundNum.setText(response.refundOrderNum + "");
                yearRefundMemberNum.setText(response.refundNum + "");
                yearAll.setText("￥" + response.finishPrice);
                yearPreferential.setText("-￥" + response.rebate);
                yearPlatform.setText("-￥" + response.platformFee);
                yearRefund.setText("-￥" + response.refund);

                yearRecyclerView.setVisibility(View.VISIBLE);
                monthRecyclerView.setVisibility(View.GONE);
                if (dataYearList.size() > 0) {
                    dataYearList.clear();
                }
                if (response.list != null && response.list.size() > 0) {
                    dataYearList.addAll(response.list);
                } else {
                    yearAdapter.setEmptyView(MyUtil.getEmptyView(CampaignReportActivity.this,
                            R.string.empty_campaign_year,
                            R.mipmap.empty_img, R.color.transparent));
                }
                yearAdapter.setNewData(dataYearList);
            }

            @Override
            public void onError(Throwable e, String errorInfo) {
                if (!ActivityCollector.isActivityExist(nowClass)) return;
                MyToast.showText(CampaignReportActivity.this, errorInfo);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!ActivityCollector.isActivityExist(nowClass)) return;
                MyToast.showText(CampaignReportActivity.this, msg);
            }
        });
    }

    /**
     * Opens a year-only picker. A confirmed year replaces both year strings and reloads the year
     * report.
     */
    public void startYearPickDialog(Date start) {
        final DatePickDialog dialog = new DatePickDialog(this);
        dialog.setStartDate(start);
        dialog.setYearLimit(117, 0);
        dialog.setTitle("选择查看年份");
        dialog.setType(DateType.TYPE_Y);
        dialog.setMessageFormat("yyyy");
        dialog.setOnSureLisener(new OnSureLisener() {
            @Override
            public void onSure(Date date) {
                year[0] = MyUtil.getDate(date, "yyyy");
                year[1] = MyUtil.getDate(date, "yyyy年");

                refreshYearData(campaignId);
                dateText.setText(year[1]);
            }
        });
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.actionbar_back) {
            finish();
        } else if (id == R.id.type_btn) {
            // Each press flips the mode and reloads the data for the newly chosen mode, using that
            // mode's last selected period. For example, after picking 2023 in year mode and
            // switching back, month mode still queries its own month[0].
            if (selectType == TYPE_MONTH) {
                selectType = TYPE_YEAR;
                typeBtn.setText("按年选择");
                refreshYearData(campaignId);
                dateText.setText(year[1]);
            } else {
                selectType = TYPE_MONTH;
                typeBtn.setText("按月选择");
                refreshMonthData(campaignId);
                dateText.setText(month[1]);
            }
        } else if (id == R.id.date_text) {
            if (selectType == TYPE_MONTH) {
                // The picker is seeded by parsing the stored query string back into a Date, so it
                // opens on the period currently shown.
                startMonthPickDialog(MyUtil.getDate(month[0], "yyyy-MM"));
            } else {
                startYearPickDialog(MyUtil.getDate(year[0], "yyyy"));
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Both adapters share this listener, so the adapter instance tells which list was tapped.
        // The position is used directly as an index into the backing list, which depends on the
        // adapter reporting data positions that exclude the header.
        if (adapter == monthAdapter) {
            CampaignReportS bean = dataMonthList.get(position);
            // A month row opens the schedule detail for that row's date. A year row below opens
            // the month report for that row's month.
            ActivityStartUtil.startRCampaignScheduleDetailActivity(this, campaignId, bean.date);
        } else if (adapter == yearAdapter) {
            CampaignReportY bean = dataYearList.get(position);
            ActivityStartUtil.startCampaignMonthReportActivity(this, campaignId, bean.month);
        }
    }

}
