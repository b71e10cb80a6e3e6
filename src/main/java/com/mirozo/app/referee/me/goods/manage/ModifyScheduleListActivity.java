/*
 * Lists the schedules of one goods item (extra "goods_id"), read from the goods detail. A row can
 * be modified (its number limit) or deleted; the action bar's add button issues a new schedule.
 * The list reloads on every resume so changes made on the schedule screen show up.
 */
package com.mirozo.app.referee.me.goods.manage;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirozo.app.R;
import com.mirozo.app.base.ActivityCollector;
import com.mirozo.app.base.MMBase.MMBaseImmersiveActivity;
import com.mirozo.app.databinding.ActivityListRefreshBinding;
import com.mirozo.app.event.goods.bean.GoodsRightBean;
import com.mirozo.app.event.goods.bean.SchedulesBean;
import com.mirozo.app.http.HttpResultData.BaseResultBean;
import com.mirozo.app.http.RetrofitHttpTask;
import com.mirozo.app.utils.ActivityStartUtil;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.ValueBean;
import com.mirozo.app.widget.CustomDialog.CustomDialog;
import com.mirozo.app.widget.CustomDialog.waitDialog.WaitDialogUtil;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.recycleviewTool.deciration.VerticalItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * One activity handles the action-bar clicks, swipe refresh and the modify and delete buttons of
 * each row.
 */
public class ModifyScheduleListActivity extends MMBaseImmersiveActivity implements View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener {

    private ActivityListRefreshBinding binding;
    private int goodsId;
    /**
     * The adapter is built on this same list, so an adapter position indexes it directly and
     * removing through the adapter shrinks it too.
     */
    private List<SchedulesBean> dataList = new ArrayList<>();
    private RecyclerAdapter adapter;
    private WaitDialogUtil waitDialogUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarDarkTheme(true);
        binding = ActivityListRefreshBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // 0 when the extra is missing, and that id is then used for both the detail request and
        // new schedules.
        goodsId = getIntent().getIntExtra(ValueBean.GOODS_ID, 0);
        waitDialogUtil = new WaitDialogUtil(this);

        binding.actionbarLayout.setBackgroundColor(resource.getColor(R.color.white));
        setImmersiveBar(binding.actionbarLayout);
        binding.actionbarTitle.setText("修改场次");
        binding.actionbarBack.setOnClickListener(this);
        // The right side of the action bar becomes the add button, and its clicks are handled in
        // onClick.
        binding.actionbarRight.setVisibility(View.VISIBLE);
        binding.actionbarRightImg.setImageResource(R.mipmap.add_schedule);
        binding.actionbarRightText.setText("添加场次");
        binding.actionbarRight.setOnClickListener(this);

        binding.swipeRefreshLayout.setColorSchemeResources(ValueBean.SWIPE_COLOR);
        binding.swipeRefreshLayout.setOnRefreshListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Adds 10dp transparent gaps between rows.
        binding.recyclerView.addItemDecoration(new VerticalItemDecoration(MyUtil.dip2px(this, 10),
                resource.getColor(R.color.transparent), 0, true));
        adapter = new RecyclerAdapter(dataList);
        adapter.setOnItemChildClickListener(this);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first start as well as on return from ModifyIssueScheduleActivity, which is
        // why onCreate loads nothing itself.
        refreshData();
    }

    private void refreshData() {
        // The spinner is turned on in code, so it shows for onResume loads as well as swipes, and
        // every callback turns it off.
        binding.swipeRefreshLayout.setRefreshing(true);
        RetrofitHttpTask.getGoodsDetail(goodsId, new RetrofitHttpTask.OnResponseListener<GoodsRightBean>() {
            @Override
            public void onSuccess(GoodsRightBean bean) {
                if (!ActivityCollector.isActivityExist(nowClass)) return;
                binding.swipeRefreshLayout.setRefreshing(false);
                // Cleared and refilled. A null detail or null schedules leave the list empty.
                dataList.clear();
                if (bean != null && bean.schedules != null) {
                    dataList.addAll(bean.schedules);
                }
                if (dataList.size() == 0) {
                    // The empty view is set only when there are no schedules.
                    adapter.setEmptyView(MyUtil.getMMDefaultEmptyView(ModifyScheduleListActivity.this, "暂无场次"));
                }
                // setNewData gets the same list instance the adapter already holds, so it mainly
                // redraws the rows.
                adapter.setNewData(dataList);
            }

            @Override
            public void onFailure(int code, String error) {
                if (!ActivityCollector.isActivityExist(nowClass)) return;
                binding.swipeRefreshLayout.setRefreshing(false);
                MyToast.showText(ModifyScheduleListActivity.this, error);
            }

            @Override
            public void onError(Throwable typeError, String error) {
                if (!ActivityCollector.isActivityExist(nowClass)) return;
                binding.swipeRefreshLayout.setRefreshing(false);
                MyToast.showText(ModifyScheduleListActivity.this, error);
            }
        });
    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.actionbar_back) {
            finish();
        } else if (id == R.id.actionbar_right) {
            // Schedule id 0 is passed because issue mode doesn't use it.
            ActivityStartUtil.startModifyIssueScheduleActivity(this, ValueBean.ISSUE_SCHEDULE, goodsId, 0);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position can index dataList because the adapter shares that list.
        final SchedulesBean bean = dataList.get(position);
        int id = view.getId();
        if (id == R.id.modify) {
            ActivityStartUtil.startModifyIssueScheduleActivity(this, ValueBean.MODIFY_SCHEDULE, goodsId, bean.scheduleId);
        } else if (id == R.id.delete) {
            // Only the positive button deletes. The negative one does nothing, and
            // setCancelOutside(true), called after show(), lets a tap outside dismiss the dialog.
            CustomDialog customDialog = new CustomDialog(this, R.style.dialog);
            customDialog.setTitle("提示")
                    .setContent("是否删除该场次？")
                    .setPositiveButton("确定", new CustomDialog.OnPositiveListener() {
                        @Override
                        public void onPositiveClick(Dialog dialog) {
                            // The dialog is closed before the request starts. bean was captured at
                            // tap time, so that schedule is the one deleted.
                            dialog.cancel();
                            deleteSchedule(bean);
                        }
                    }).setNegativeButton("取消", new CustomDialog.OnNegativeListener() {
                @Override
                public void onNegativeClick(Dialog dialog) {
                }
            }).show();
            customDialog.setCancelOutside(true);
        }
    }

    /**
     * On success the row is removed locally instead of reloading. The index is looked up again
     * when the reply arrives, because the list may have changed since the tap. indexOf compares
     * with equals, and if the bean is no longer there it gets -1 and removes nothing.
     */
    private void deleteSchedule(final SchedulesBean bean) {
        waitDialogUtil.showProgressDialog("");
        RetrofitHttpTask.deleteGoodsSchedule(getSharePreferenceUtil().getUserId(), getSharePreferenceUtil().getToken(),
                bean.scheduleId, new RetrofitHttpTask.OnResponseListener<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean result) {
                        if (!ActivityCollector.isActivityExist(nowClass)) return;
                        waitDialogUtil.cancelDialog();
                        MyToast.showText(ModifyScheduleListActivity.this, "删除成功");
                        int index = dataList.indexOf(bean);
                        if (index >= 0) {
                            // BaseQuickAdapter.remove takes the item out of its data, which is
                            // dataList, and animates the row away.
                            adapter.remove(index);
                        }
                    }

                    @Override
                    public void onFailure(int code, String error) {
                        if (!ActivityCollector.isActivityExist(nowClass)) return;
                        waitDialogUtil.cancelDialog();
                        MyToast.showText(ModifyScheduleListActivity.this, error);
                    }

                    @Override
                    public void onError(Throwable typeError, String error) {
                        if (!ActivityCollector.isActivityExist(nowClass)) return;
                        waitDialogUtil.cancelDialog();
                        MyToast.showText(ModifyScheduleListActivity.this, error);
                    }
                });
    }

    /**
     * Rows use the item_fight_schedule_list layout.
     */
    private class RecyclerAdapter extends BaseQuickAdapter<SchedulesBean, BaseViewHolder> {

        public RecyclerAdapter(List<SchedulesBean> data) {
            super(R.layout.item_fight_schedule_list, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SchedulesBean item) {
            helper.setText(R.id.start_time, item.scheduleTime);
            // For example, numLimit 20 and soldNum 5 show "人数上限：20（已售5）".
            helper.setText(R.id.num_limit, "人数上限：" + item.numLimit + "（已售" + item.soldNum + "）");
            // Registering both buttons sends their taps to onItemChildClick with the row position.
            helper.addOnClickListener(R.id.modify);
            helper.addOnClickListener(R.id.delete);
        }
    }
}
