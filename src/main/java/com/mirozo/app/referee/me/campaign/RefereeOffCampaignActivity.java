/*
 * Shows a referee's club campaigns that are off sale in a pull-to-refresh list and lets each one
 * be put back on sale. onCreate builds the views, binds the adapter to dataList, shows the spinner
 * and calls refreshData; pull-to-refresh and the loading view's error retry call refreshData
 * again. dataList is the adapter's backing list, so refreshData refills it and a confirmed on-sale
 * request removes one row from it. Each list callback returns early unless
 * ActivityCollector.isActivityExist(nowClass) holds, so it only touches views while that check
 * passes.
 */
package com.mirozo.app.referee.me.campaign;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirozo.app.R;
import com.mirozo.app.base.ActivityCollector;
import com.mirozo.app.base.BaseActivity;
import com.mirozo.app.event.campaign.bean.CampaignBean;
import com.mirozo.app.http.HttpResultData.BaseResultBean;
import com.mirozo.app.http.RetrofitHttpTask;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.ValueBean;
import com.mirozo.app.utils.sharepreference.SharePreferenceUtil;
import com.mirozo.app.widget.CustomDialog.CustomDialog;
import com.mirozo.app.widget.CustomDialog.waitDialog.WaitDialogUtil;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.RatingBar;
import com.mirozo.app.widget.recycleviewTool.deciration.VerticalItemDecoration;
import com.mirozo.app.widget.widgetUtils.LoadingViewUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 裁判端下架活动列表
 */

public class RefereeOffCampaignActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;

    private ImageView actionbarBack;
    private TextView actionbarTitle;

    private WaitDialogUtil waitDialogUtil;
    /**
     * Reused on every refresh; the same two keys are overwritten each time, so the map never
     * grows.
     */
    private Map<String, Object> dataMap = new HashMap<>();

    private CampaignAdapter campaignAdapter;
    /**
     * Passed to the adapter at construction and again in setNewData, so clearing or removing
     * entries here changes what the list shows.
     */
    private List<CampaignBean> dataList = new ArrayList<>();

    private LoadingViewUtil loadingViewUtil;
    /**
     * Supplies the user id and token sent with the on-sale request.
     */
    private SharePreferenceUtil sharePreferenceUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_refresh);
        waitDialogUtil = new WaitDialogUtil(this);
        sharePreferenceUtil = SharePreferenceUtil.getInstance(this);
        initView();
        // refreshData uses swipeRefreshLayout, campaignAdapter and loadingViewUtil, so both init
        // calls must run before it.
        initRecyclerView();
        // Setting the spinner from code does not fire onRefresh, so the first load is started by
        // the direct call below.
        swipeRefreshLayout.setRefreshing(true);
        refreshData();
    }

    @Override
    protected void onDestroy() {
        if (loadingViewUtil != null) {
            loadingViewUtil.onDestroy();
        }
        super.onDestroy();
    }

    private void initView() {
        actionbarBack = findViewById(R.id.actionbar_back);
        actionbarTitle = findViewById(R.id.actionbar_title);
        actionbarBack.setVisibility(View.VISIBLE);
        actionbarBack.setOnClickListener(this);
        actionbarTitle.setText(resource.getString(R.string.referee_off_campaign));
        // Retrying after a load error calls refreshData without turning the pull-to-refresh
        // spinner back on.
        loadingViewUtil = new LoadingViewUtil(this, new LoadingViewUtil.OnLoadErrorClickListener() {
            @Override
            public void OnLoadErrorClick() {
                refreshData();
            }
        });
    }

    private void initRecyclerView() {
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Rows are separated by a transparent 10dp gap, converted to pixels for the current screen
        // density.
        recyclerView.addItemDecoration(new VerticalItemDecoration(MyUtil.dip2px(this, 10), resource.getColor(R.color.transparent), 0, true));
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeResources(ValueBean.SWIPE_COLOR);
        swipeRefreshLayout.setOnRefreshListener(this);
        campaignAdapter = new CampaignAdapter(dataList);
        campaignAdapter.setOnItemClickListener(this);
        campaignAdapter.setOnItemChildClickListener(this);
        recyclerView.setAdapter(campaignAdapter);
    }

    private void refreshData() {
        // The club id is read from shared preferences on every refresh, and onSale is always 0 for
        // this list.
        dataMap.put("club", SharePreferenceUtil.getInstance(this).getClubId());
        dataMap.put("onSale", 0);
        RetrofitHttpTask.getCampaignList(ValueBean.CLUB_CAMPAIGN, dataMap, new RetrofitHttpTask.OnResponseListener<List<CampaignBean>>() {
            @Override
            public void onSuccess(List<CampaignBean> data) {
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                // Clearing first makes a refresh replace the rows rather than append to them; on
                // an empty or null result the list stays empty and the empty view is set instead.
                if (dataList.size() > 0) {
                    dataList.clear();
                }
                if (data != null && data.size() > 0) {
                    dataList.addAll(data);
                } else {
                    campaignAdapter.setEmptyView(MyUtil.getEmptyView(RefereeOffCampaignActivity.this, R.string.empty_club_off_campaign, R.mipmap.empty_img, R.color.transparent));
                }
                // Hands the same dataList instance back to the adapter so it redraws with the new
                // contents.
                campaignAdapter.setNewData(dataList);
                swipeRefreshLayout.setRefreshing(false);
                // The loading view is dismissed only on success; both failure callbacks switch it
                // to its error state, whose click retries the load.
                loadingViewUtil.cancelLoadingDelay();
            }

            @Override
            public void onError(Throwable e, String msg) {
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                swipeRefreshLayout.setRefreshing(false);
                loadingViewUtil.loadError();
                MyToast.showText(RefereeOffCampaignActivity.this, msg);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                swipeRefreshLayout.setRefreshing(false);
                loadingViewUtil.loadError();
                MyToast.showText(RefereeOffCampaignActivity.this, msg);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_back:
                RefereeOffCampaignActivity.this.finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Load-more is switched off before reloading; no load-more listener is set in this file,
        // so paging never runs here.
        campaignAdapter.setEnableLoadMore(false);
        refreshData();
    }

    /**
     * Tapping a row body does nothing; only the child buttons react.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {
        switch (view.getId()) {
            // The delete button is relabelled as the on-sale action in convert, so this case
            // confirms and puts the tapped campaign back on sale.
            case R.id.delete:
                //上架
                final CampaignBean campaign = dataList.get(position);
                CustomDialog customDialog = new CustomDialog(this, R.style.dialog);
                customDialog.setTitle("提示").setContent("是否上架该活动？").setPositiveButton("确定", new CustomDialog.OnPositiveListener() {
                    @Override
                    public void onPositiveClick(Dialog dialog) {
                        waitDialogUtil.showProgressDialog("");
                        // The campaign is taken from dataList at the tapped position when the
                        // button is tapped, not when the user confirms; the trailing 1 is passed
                        // through unchanged.
                        RetrofitHttpTask.deleteCampaign(sharePreferenceUtil.getUserId(), sharePreferenceUtil.getToken(), campaign.campaignId, 1, new RetrofitHttpTask.OnResponseListener<BaseResultBean>() {
                            @Override
                            public void onSuccess(BaseResultBean data) {
                                waitDialogUtil.cancelDialog();
                                MyToast.showText(RefereeOffCampaignActivity.this, "上架成功");
                                // The adapter's data is dataList, so after this removal the size
                                // check below sees the shortened list; removing the last row shows
                                // the empty view.
                                int index = indexOfCampaign(campaign);
                                if (index >= 0) {
                                    adapter.remove(index);
                                }
                                if (dataList.size() == 0) {
                                    adapter.setEmptyView(MyUtil.getEmptyView(RefereeOffCampaignActivity.this, R.string.empty_club_off_campaign, R.mipmap.empty_img, R.color.transparent));
                                }
                            }

                            @Override
                            public void onError(Throwable e, String msg) {
                                waitDialogUtil.cancelDialog();
                                MyToast.showText(RefereeOffCampaignActivity.this, msg);
                            }

                            @Override
                            public void onFailure(int code, String msg) {
                                waitDialogUtil.cancelDialog();
                                MyToast.showText(RefereeOffCampaignActivity.this, msg);
                            }
                        });
                        // The confirm dialog closes as soon as the request is sent; the wait
                        // dialog covers the time until a reply arrives.
                        dialog.cancel();
                    }
                }).setNegativeButton("取消", new CustomDialog.OnNegativeListener() {
                    @Override
                    public void onNegativeClick(Dialog dialog) {
                    }
                }).show();
                // Lets a tap outside the dialog dismiss it, which is the same as choosing cancel.
                customDialog.setCancelOutside(true);
                break;
        }
    }


    private int indexOfCampaign(CampaignBean campaign) {
        for (int i = 0; i < dataList.size(); i++) {
            if (String.valueOf(dataList.get(i).campaignId).equals(String.valueOf(campaign.campaignId))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 活动列表适配器
     */
    private class CampaignAdapter extends BaseQuickAdapter<CampaignBean, BaseViewHolder> {

        public CampaignAdapter(List<CampaignBean> data) {
            // Each row uses the item_modify_campaign layout; convert fills it from one
            // CampaignBean.
            super(R.layout.item_modify_campaign, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CampaignBean item) {
            // Only the first media path is loaded, and only when the media list is non-empty.
            if (item.media != null && item.media.size() > 0) {
                MyUtil.setImageWithErrorEmpty(mContext.getApplicationContext(), item.media.get(0).path, (ImageView) helper.getView(R.id.campaign_img), R.mipmap.load_default_s, R.mipmap.load_empty_s);
            } else {
                helper.setImageResource(R.id.campaign_img, R.mipmap.load_empty_s);
            }
            helper.setText(R.id.campaign_name, item.campaignName);
            helper.addOnClickListener(R.id.change);
            // Registers both buttons so taps reach onItemChildClick; only the delete id is handled
            // there.
            helper.addOnClickListener(R.id.delete);
            helper.setText(R.id.delete, mContext.getResources().getString(R.string.on_sale));
            helper.setText(R.id.campaign_sell_count, "已售: " + MyUtil.formatNumber(item.soldCount));
            helper.setText(R.id.campaign_comment_count, MyUtil.formatNumber(item.commentCount) + "人评论");
            ((RatingBar) helper.getView(R.id.rating_bar)).setStar(Float.valueOf(item.star) / 2);
            helper.setText(R.id.campaign_point, "" + item.star + "分");
            helper.setText(R.id.create_time, "创建于" + item.createTime);
            // Shows the campaign period as start time and stop time joined by a hyphen.
            helper.setText(R.id.campaign_time, item.startTime + "-" + item.stopTime);
        }
    }
}
