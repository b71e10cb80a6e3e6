/*
 * Issues a new schedule for a goods item or changes the number limit of an existing one. The
 * extra "modify_issue_schedule" picks the mode (ValueBean.MODIFY_SCHEDULE or ISSUE_SCHEDULE);
 * "goods_id" and "schedule_id" name the goods and, when modifying, the schedule. A modified
 * schedule keeps its time, which is shown but not editable.
 */
package com.mirozo.app.referee.me.goods.manage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.codbking.widget.DatePickDialog;
import com.codbking.widget.OnSureLisener;
import com.codbking.widget.bean.DateType;
import com.mirozo.app.R;
import com.mirozo.app.base.ActivityCollector;
import com.mirozo.app.base.MMBase.MMBaseImmersiveActivity;
import com.mirozo.app.databinding.ActivityModifyIssueScheduleBinding;
import com.mirozo.app.event.goods.bean.GoodsRightBean;
import com.mirozo.app.event.goods.bean.SchedulesBean;
import com.mirozo.app.http.HttpResultData.BaseResultBean;
import com.mirozo.app.http.RetrofitHttpTask;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.ValueBean;
import com.mirozo.app.widget.CustomDialog.waitDialog.WaitDialogUtil;
import com.mirozo.app.widget.MyToast;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The mode, goods id and schedule id are read once in onCreate. They decide the title, whether the
 * time can be edited, and which request submit sends.
 */
public class ModifyIssueScheduleActivity extends MMBaseImmersiveActivity implements View.OnClickListener {

    private ActivityModifyIssueScheduleBinding binding;
    /**
     * Defaults to ISSUE_SCHEDULE, so an intent without the mode extra opens the add screen.
     */
    private int modifyType;
    private int goodsId;
    /**
     * 0 when not given. It is used only in modify mode, where loadSchedule matches it against the
     * goods detail and the modify request sends it.
     */
    private int scheduleId;
    /**
     * The schedule being modified, found in the goods detail; null while issuing.
     */
    private SchedulesBean schedulesBean;
    /**
     * One wait dialog is shown around each request and cancelled in every callback of that
     * request.
     */
    private WaitDialogUtil waitDialogUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarDarkTheme(true);
        binding = ActivityModifyIssueScheduleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        modifyType = getIntent().getIntExtra(ValueBean.MODIFY_ISSUE_SCHEDULE, ValueBean.ISSUE_SCHEDULE);
        goodsId = getIntent().getIntExtra(ValueBean.GOODS_ID, 0);
        scheduleId = getIntent().getIntExtra(ValueBean.SCHEDULE_ID, 0);
        waitDialogUtil = new WaitDialogUtil(this);

        binding.actionbarLayout.setBackgroundColor(resource.getColor(R.color.white));
        setImmersiveBar(binding.actionbarLayout);
        binding.actionbarBack.setOnClickListener(this);
        binding.issueBtn.setOnClickListener(this);
        // The time is only picked from the dialog, never typed.
        binding.startTime.setFocusable(false);
        // In modify mode the time field is disabled and gets no click listener, so it only
        // displays the loaded time. In issue mode a tap opens the date picker.
        if (modifyType == ValueBean.MODIFY_SCHEDULE) {
            binding.actionbarTitle.setText("修改场次");
            binding.issueBtn.setText("确认修改");
            binding.startTime.setEnabled(false);
            loadSchedule();
        } else {
            binding.actionbarTitle.setText("添加场次");
            binding.issueBtn.setText("发布");
            binding.startTime.setOnClickListener(this);
        }
    }

    /**
     * Fetches the whole goods detail and scans its schedules for scheduleId. The first match fills
     * the time and limit fields and is kept for the sold-count check in submit. A failed request
     * only shows a toast: the screen stays open, schedulesBean stays null, and submit then does
     * nothing in modify mode.
     */
    private void loadSchedule() {
        waitDialogUtil.showProgressDialog("");
        RetrofitHttpTask.getGoodsDetail(goodsId, new RetrofitHttpTask.OnResponseListener<GoodsRightBean>() {
            @Override
            public void onSuccess(GoodsRightBean bean) {
                // Every callback stops here when ActivityCollector.isActivityExist(nowClass) is
                // false, before it touches the dialog or any view.
                if (!ActivityCollector.isActivityExist(nowClass)) return;
                waitDialogUtil.cancelDialog();
                if (bean != null && bean.schedules != null) {
                    for (SchedulesBean item : bean.schedules) {
                        if (item.scheduleId == scheduleId) {
                            schedulesBean = item;
                            binding.startTime.setText(item.scheduleTime);
                            // The int is turned into a String first, because TextView.setText(int)
                            // would treat the number as a resource id.
                            binding.numLimit.setText(item.numLimit + "");
                            break;
                        }
                    }
                }
                // This also covers a null detail or null schedules: with no match found, the
                // screen closes with a toast.
                if (schedulesBean == null) {
                    MyToast.showText(ModifyIssueScheduleActivity.this, "场次不存在");
                    finish();
                }
            }

            @Override
            public void onFailure(int code, String error) {
                if (!ActivityCollector.isActivityExist(nowClass)) return;
                waitDialogUtil.cancelDialog();
                MyToast.showText(ModifyIssueScheduleActivity.this, error);
            }

            @Override
            public void onError(Throwable typeError, String error) {
                if (!ActivityCollector.isActivityExist(nowClass)) return;
                waitDialogUtil.cancelDialog();
                MyToast.showText(ModifyIssueScheduleActivity.this, error);
            }
        });
    }

    /**
     * Opens a picker for year, month, day, hour and minute. The chosen date is written as
     * "yyyy-MM-dd HH:mm", the same pattern as the dialog's message format, and that text is what
     * submit later sends.
     */
    private void setStartTime() {
        DatePickDialog dialog = new DatePickDialog(this);
        dialog.setYearLimit(117, 117);
        dialog.setTitle("选择开始时间");
        dialog.setType(DateType.TYPE_YMDHM);
        dialog.setMessageFormat("yyyy-MM-dd HH:mm");
        dialog.setOnSureLisener(new OnSureLisener() {
            @Override
            public void onSure(Date date) {
                binding.startTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date));
            }
        });
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.actionbar_back) {
            finish();
        } else if (id == R.id.start_time) {
            // The soft keyboard may still be open from the limit field, so it is closed before the
            // picker is shown.
            MyUtil.closeKeyboard(this);
            setStartTime();
        } else if (id == R.id.issue_btn) {
            submit();
        }
    }

    /**
     * The time is checked first, then the limit, and in modify mode the sold count comes last.
     */
    private void submit() {
        String time = binding.startTime.getText().toString();
        String num = binding.numLimit.getText().toString().trim();
        int numLimit;
        try {
            // Empty text, letters or a number beyond the int range all throw and become 0, which
            // then fails the > 0 check. For example, "abc" gives 0 and a toast, while " 12 " is
            // trimmed to 12 and passes.
            numLimit = Integer.parseInt(num);
        } catch (NumberFormatException e) {
            numLimit = 0;
        }
        if (TextUtils.isEmpty(time)) {
            MyToast.showText(this, "请选择开始时间");
            return;
        }
        if (numLimit <= 0) {
            MyToast.showText(this, "请输入正确的人数上限");
            return;
        }
        // The same listener serves both requests. The success toast is chosen by modifyType, and
        // finish() returns to the schedule list, which reloads in onResume.
        RetrofitHttpTask.OnResponseListener<BaseResultBean> listener = new RetrofitHttpTask.OnResponseListener<BaseResultBean>() {
            @Override
            public void onSuccess(BaseResultBean result) {
                if (!ActivityCollector.isActivityExist(nowClass)) return;
                waitDialogUtil.cancelDialog();
                MyToast.showText(ModifyIssueScheduleActivity.this, modifyType == ValueBean.MODIFY_SCHEDULE ? "修改成功" : "发布成功");
                finish();
            }

            @Override
            public void onFailure(int code, String error) {
                if (!ActivityCollector.isActivityExist(nowClass)) return;
                waitDialogUtil.cancelDialog();
                MyToast.showText(ModifyIssueScheduleActivity.this, error);
            }

            @Override
            public void onError(Throwable typeError, String error) {
                if (!ActivityCollector.isActivityExist(nowClass)) return;
                waitDialogUtil.cancelDialog();
                MyToast.showText(ModifyIssueScheduleActivity.this, error);
            }
        };
        // The user id and token are read from shared preferences on each submit.
        int userId = getSharePreferenceUtil().getUserId();
        String token = getSharePreferenceUtil().getToken();
        if (modifyType == ValueBean.MODIFY_SCHEDULE) {
            // Needs the schedule found by loadSchedule. If it hasn't arrived or wasn't found, the
            // tap does nothing.
            if (schedulesBean == null) return;
            // The limit can't drop below what is already sold. With soldNum 5, a limit of 4 is
            // refused and 5 is accepted.
            if (numLimit < schedulesBean.soldNum) {
                MyToast.showText(this, "人数上限不能少于已售数量" + schedulesBean.soldNum);
                return;
            }
            waitDialogUtil.showProgressDialog("");
            // Only the schedule id and the new limit are sent, so the time stays as it was.
            RetrofitHttpTask.modifyGoodsSchedule(userId, token, scheduleId, numLimit, listener);
        } else {
            waitDialogUtil.showProgressDialog("");
            // The schedule name is the time text plus the "场次" suffix, and the time is also passed
            // on its own.
            RetrofitHttpTask.addGoodsSchedule(userId, token, goodsId, numLimit, time + "场次", time, listener);
        }
    }
}
