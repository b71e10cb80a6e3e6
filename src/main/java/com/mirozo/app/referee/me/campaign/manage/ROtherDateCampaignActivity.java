/*
 * Lets the user choose a start and end date, in "yyyy-MM-dd" form, and returns them to the caller
 * as a result. Missing start or end extras fall back to cur_time. Each picker rejects a choice
 * that would put the end before the start. The end date is also capped at a limit derived from
 * cur_time and the "max_limit" extra. Confirming returns both dates, and resetting returns two
 * empty strings, both with RESULT_OK.
 */
package com.mirozo.app.referee.me.campaign.manage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.codbking.widget.DatePickDialog;
import com.codbking.widget.OnSureLisener;
import com.codbking.widget.bean.DateType;
import com.mirozo.app.R;
import com.mirozo.app.base.BaseActivity;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.roundView.RoundTextView;

import java.util.Date;

public class ROtherDateCampaignActivity extends BaseActivity implements View.OnClickListener {
    private ImageView actionbarBack;
    private EditText startTime;
    private EditText endTime;
    private RoundTextView sureBtn;
    private TextView resetBtn;

    private String start;
    private String end;
    private String cur;

    /**
     * The latest allowed end date, computed once in onCreate. It is also shown to the user in the
     * rejection toast.
     */
    private String limit;

    /**
     * Offset passed to getAddDate to derive limit from cur. It defaults to 0 when the extra is
     * absent.
     */
    private int max;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_r_other_date_campaign);
        Intent intent = getIntent();
        start = intent.getStringExtra("start_time");
        end = intent.getStringExtra("end_time");
        cur = intent.getStringExtra("cur_time");
        max = intent.getIntExtra("max_limit", 0);
        limit = MyUtil.getAddDate(cur, "yyyy-MM-dd", max);
        initView();
    }

    private void initView() {
        actionbarBack = findViewById(R.id.actionbar_back);
        startTime = findViewById(R.id.start_time);
        endTime = findViewById(R.id.end_time);
        sureBtn = findViewById(R.id.sure_btn);
        resetBtn = findViewById(R.id.reset_btn);

        actionbarBack.setOnClickListener(this);
        startTime.setOnClickListener(this);
        endTime.setOnClickListener(this);
        sureBtn.setOnClickListener(this);
        resetBtn.setOnClickListener(this);

        // An empty or missing extra shows cur, so both fields start filled and the pickers always
        // have a date to parse.
        if (TextUtils.isEmpty(start)) {
            startTime.setText(cur);
        } else {
            startTime.setText(start);
        }
        if (TextUtils.isEmpty(end)) {
            endTime.setText(cur);
        } else {
            endTime.setText(end);
        }
    }

    public void startDatePickDialog(Date start) {
        final DatePickDialog dialog = new DatePickDialog(this);
        dialog.setStartDate(start);
        dialog.setYearLimit(117, 117);
        dialog.setTitle("选择起始时间");
        dialog.setType(DateType.TYPE_YMD);
        dialog.setMessageFormat("yyyy-MM-dd");
        dialog.setOnSureLisener(new OnSureLisener() {
            @Override
            public void onSure(Date date) {
                // The distance is computed from the newly picked start to the current end text. A
                // negative value means the end would fall before the start, so the pick is
                // discarded. Equal dates give 0 and are accepted.
                if (!TextUtils.isEmpty(endTime.getText().toString())) {
                    long s = MyUtil.getTimeDistance(MyUtil.getDate(date, "yyyy-MM-dd"), "yyyy-MM-dd", endTime.getText().toString(), "yyyy-MM-dd");
                    if (s < 0) {
                        MyToast.showText(ROtherDateCampaignActivity.this, "截止时间需大于起始时间");
                        return;
                    }
                }
                startTime.setText(MyUtil.getDate(date, "yyyy-MM-dd"));
            }
        });
        dialog.show();
    }

    public void stopDatePickDialog(Date stop) {
        final DatePickDialog dialog = new DatePickDialog(this);
        dialog.setStartDate(stop);
        dialog.setYearLimit(117, 117);
        dialog.setTitle("选择截止时间");
        dialog.setType(DateType.TYPE_YMD);
        dialog.setMessageFormat("yyyy-MM-dd");
        dialog.setOnSureLisener(new OnSureLisener() {
            @Override
            public void onSure(Date date) {
                if (!TextUtils.isEmpty(startTime.getText().toString())) {
                    // Here the order is reversed: from the picked end to the current start. A
                    // positive value means the end precedes the start and is rejected, while the
                    // same day is allowed.
                    long s = MyUtil.getTimeDistance(MyUtil.getDate(date, "yyyy-MM-dd"), "yyyy-MM-dd", startTime.getText().toString(), "yyyy-MM-dd");
                    if (s > 0) {
                        MyToast.showText(ROtherDateCampaignActivity.this, "截止时间需大于起始时间");
                        return;
                    }
                }
                // This is checked only after the ordering test. Any end date later than limit is
                // refused, and the field keeps its old value.
                if (MyUtil.getDate(limit, "yyyy-MM-dd").getTime() < date.getTime()) {
                    MyToast.showText(ROtherDateCampaignActivity.this, "截止时间不能大于" + limit);
                    return;
                }
                endTime.setText(MyUtil.getDate(date, "yyyy-MM-dd"));
            }
        });
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.actionbar_back) {
            this.finish();
        } else if (id == R.id.start_time) {
            startDatePickDialog(MyUtil.getDate(startTime.getText().toString(), "yyyy-MM-dd"));
        } else if (id == R.id.end_time) {
            stopDatePickDialog(MyUtil.getDate(endTime.getText().toString(), "yyyy-MM-dd"));
        } else if (id == R.id.sure_btn) {
            if (TextUtils.isEmpty(startTime.getText().toString())) {
                MyToast.showText(this, "起始时间不能为空");
                return;
            }
            if (TextUtils.isEmpty(endTime.getText().toString())) {
                MyToast.showText(this, "截止时间不能为空");
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("start_time", startTime.getText().toString());
            intent.putExtra("end_time", endTime.getText().toString());
            setResult(RESULT_OK, intent);
            this.finish();
        } else if (id == R.id.reset_btn) {
            // Reset still reports RESULT_OK, with both dates as empty strings rather than omitted,
            // so the caller receives a cleared range instead of a cancellation.
            Intent intent = new Intent();
            intent.putExtra("start_time", "");
            intent.putExtra("end_time", "");
            setResult(RESULT_OK, intent);
            this.finish();
        }
    }
}
