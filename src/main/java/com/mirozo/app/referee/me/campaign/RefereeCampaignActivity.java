/*
 * Lists a club's campaigns for a referee and lets the referee take one off sale. onCreate builds
 * the views, then refreshData fetches the list using the club id stored in preferences.
 * Pull-to-refresh and the retry on the loading-error view call the same method. The result
 * replaces the contents of dataList, which the adapter was built on. Row taps and the off-sale
 * flow both look items up in that list by position. Taking a campaign off sale asks for
 * confirmation and sends the request behind a wait dialog. The row is removed only when the
 * request succeeds. Toolbar buttons open the issue, order and removed-campaign screens.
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
import com.mirozo.app.referee.me.campaign.issueCampaign.IssueCampaignActivity;
import com.mirozo.app.referee.me.campaign.order.RefereeCampaignOrderActivity;
import com.mirozo.app.utils.ActivityStartUtil;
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

//裁判员所属组织的活动
public class RefereeCampaignActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener{

    /**
     * Shown while the off-sale request is running and dismissed in each of its three callbacks.
     */
    private WaitDialogUtil waitDialogUtil;
    private SharePreferenceUtil sharePreferenceUtil;
    private TextView issueBtn,orderBtn,alreadyRemoveBtn;
    private TextView actionbarTitle;
    private ImageView actionbarBack;
    private RecyclerView recyclerView;
    private CampaignAdapter campaignAdapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Request parameters are reused across refreshes; each call overwrites the same two keys
     * rather than adding new ones.
     */
    private Map<String,Object> dataMap = new HashMap<>();
    /**
     * The single backing list shared with campaignAdapter. It is cleared and refilled in place and
     * never replaced, so positions from adapter callbacks index straight into it.
     */
    private List<CampaignBean> dataList = new ArrayList<>();

    private LoadingViewUtil loadingViewUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_referee_campaign);
        sharePreferenceUtil = SharePreferenceUtil.getInstance(this);
        waitDialogUtil = new WaitDialogUtil(this);
        initView();
        initRecyclerView();
        // Calling setRefreshing directly does not fire onRefresh, so the spinner is shown by hand
        // before the first load starts.
        swipeRefreshLayout.setRefreshing(true);
        refreshData();
    }

    @Override
    protected void onDestroy() {
        // The loading helper is released before the base class tears the activity down.
        if(loadingViewUtil != null){
            loadingViewUtil.onDestroy();
        }
        super.onDestroy();
    }

    private void initView(){
        actionbarBack = findViewById(R.id.actionbar_back);
        actionbarTitle = findViewById(R.id.actionbar_title);
        actionbarTitle.setText(resource.getString(R.string.referee_campaign));
        actionbarBack.setVisibility(View.VISIBLE);
        actionbarBack.setOnClickListener(this);
        issueBtn = findViewById(R.id.issue_btn);
        orderBtn = findViewById(R.id.order_btn);
        alreadyRemoveBtn = findViewById(R.id.already_remove_btn);
        issueBtn.setOnClickListener(this);
        orderBtn.setOnClickListener(this);
        alreadyRemoveBtn.setOnClickListener(this);

        // Tapping the error state retries through refreshData, which is the same path used at
        // startup and on pull-to-refresh.
        loadingViewUtil = new LoadingViewUtil(this, new LoadingViewUtil.OnLoadErrorClickListener() {
            @Override
            public void OnLoadErrorClick() {
                refreshData();
            }
        });
    }


    private void initRecyclerView(){
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Puts a 10dp transparent gap between campaign cards.
        recyclerView.addItemDecoration(new VerticalItemDecoration(MyUtil.dip2px(this,10),resource.getColor(R.color.transparent),0,true));
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeResources(ValueBean.SWIPE_COLOR);
        swipeRefreshLayout.setOnRefreshListener(this);
        // The adapter wraps dataList itself, so later changes to that list are what the adapter
        // displays.
        campaignAdapter = new CampaignAdapter(dataList);
        campaignAdapter.setOnItemClickListener(this);
        campaignAdapter.setOnItemChildClickListener(this);
        recyclerView.setAdapter(campaignAdapter);
    }

    private void refreshData(){
        // The club id is read from preferences on every refresh, so a changed club is picked up on
        // the next pull.
        dataMap.put("club", SharePreferenceUtil.getInstance(this).getClubId());
        dataMap.put("onSale", 1);
        RetrofitHttpTask.getCampaignList(ValueBean.CLUB_CAMPAIGN, dataMap, new RetrofitHttpTask.OnResponseListener<List<CampaignBean>>() {
            @Override
            public void onSuccess(List<CampaignBean> result) {
                // Drops the response if ActivityCollector no longer lists this screen, so views
                // are not touched after it has closed.
                if(!ActivityCollector.isActivityExist(nowClass))return;
                // Old rows are cleared before the new ones are added, so a refresh never leaves
                // duplicates. An empty or null result leaves the list empty.
                if(dataList.size() > 0){
                    dataList.clear();
                }
                if(result != null && result.size() > 0){
                    dataList.addAll(result);
                }else {
                    // When the result is empty, the empty view is set and shown because the
                    // adapter has no data.
                    campaignAdapter.setEmptyView(MyUtil.getEmptyView(RefereeCampaignActivity.this, R.string.empty_club_campaign, R.mipmap.empty_img, R.color.transparent));
                }
                // Passes the same dataList instance, so the adapter and the click handlers keep
                // working on one shared list.
                campaignAdapter.setNewData(dataList);
                swipeRefreshLayout.setRefreshing(false);
                // On success the loading overlay is removed. Both failure paths below instead
                // switch it to the error state, which offers the retry.
                loadingViewUtil.cancelLoadingDelay();
            }

            @Override
            public void onError(Throwable e, String errorMsg) {
                if(!ActivityCollector.isActivityExist(nowClass))return;
                swipeRefreshLayout.setRefreshing(false);
                loadingViewUtil.loadError();
                MyToast.showText(RefereeCampaignActivity.this,errorMsg);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                if(!ActivityCollector.isActivityExist(nowClass))return;
                swipeRefreshLayout.setRefreshing(false);
                loadingViewUtil.loadError();
                MyToast.showText(RefereeCampaignActivity.this,msg);
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.actionbar_back) {
            finish();
        } else if (id == R.id.issue_btn) {
            ActivityStartUtil.startActivity(RefereeCampaignActivity.this, IssueCampaignActivity.class);
        } else if (id == R.id.order_btn) {
            ActivityStartUtil.startActivity(RefereeCampaignActivity.this, RefereeCampaignOrderActivity.class);
        } else if (id == R.id.already_remove_btn) {
            ActivityStartUtil.startActivity(RefereeCampaignActivity.this, RefereeOffCampaignActivity.class);
        }
    }

    @Override
    public void onRefresh() {
        // Load-more is turned off while a pull refresh is running.
        campaignAdapter.setEnableLoadMore(false);
        refreshData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the detail screen for the tapped row's campaignId.
        ActivityStartUtil.startRDateCampaignActivity(RefereeCampaignActivity.this,dataList.get(position).campaignId);
    }

    @Override
    public void onItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {
        // Only the delete child view is registered in convert, so it is the only child click
        // handled here.
        if (view.getId() == R.id.delete) {
            final CampaignBean campaign = dataList.get(position);
            CustomDialog customDialog = new CustomDialog(RefereeCampaignActivity.this, R.style.dialog);
            customDialog.setTitle("提示")
                    .setContent("是否下架该活动？")
                    .setPositiveButton("确定", new CustomDialog.OnPositiveListener() {
                        @Override
                        public void onPositiveClick(Dialog dialog) {
                            waitDialogUtil.showProgressDialog("");
                            // The user id and token come from preferences and the campaign id from
                            // the row as it was when tapped.
                            RetrofitHttpTask.deleteCampaign(sharePreferenceUtil.getUserId(), sharePreferenceUtil.getToken(), campaign.campaignId, 0, new RetrofitHttpTask.OnResponseListener<BaseResultBean>() {
                                @Override
                                public void onSuccess(BaseResultBean result) {
                                    waitDialogUtil.cancelDialog();
                                    MyToast.showText(RefereeCampaignActivity.this,"下架成功");
                                    // adapter.remove works on the shared dataList, so the size
                                    // check that follows sees the list after the row is gone.
                                    for (int i = 0; i < dataList.size(); i++) {
                                        if (dataList.get(i).campaignId == campaign.campaignId) {
                                            adapter.remove(i);
                                            break;
                                        }
                                    }
                                    // When the last row is removed, an empty view is attached so
                                    // the screen does not go blank.
                                    if(dataList.size() == 0){
                                        adapter.setEmptyView(MyUtil.getEmptyView(RefereeCampaignActivity.this, R.string.empty_club_campaign, R.mipmap.empty_img, R.color.transparent));
                                    }
                                }

                                @Override
                                public void onError(Throwable e, String errorMsg) {
                                    waitDialogUtil.cancelDialog();
                                    MyToast.showText(RefereeCampaignActivity.this,errorMsg);
                                }

                                @Override
                                public void onFailure(int errorCode, String msg) {
                                    waitDialogUtil.cancelDialog();
                                    MyToast.showText(RefereeCampaignActivity.this,msg);
                                }
                            });
                            // Closes the confirmation as soon as the request is sent, without
                            // waiting for a reply. The wait dialog covers the request while it
                            // runs.
                            dialog.cancel();
                        }
                    })
                    .setNegativeButton("取消", new CustomDialog.OnNegativeListener() {
                        @Override
                        public void onNegativeClick(Dialog dialog) {
                        }
                    })
                    .show();
            // Lets a tap outside the confirmation dismiss it. This is applied after show.
            customDialog.setCancelOutside(true);
        }
    }

    private class CampaignAdapter extends BaseQuickAdapter<CampaignBean, BaseViewHolder> {

        public CampaignAdapter(List<CampaignBean> data) {
            super(R.layout.item_modify_campaign, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CampaignBean item) {
            // The first media path is used as the thumbnail, with two placeholder drawables passed
            // for loading and error. If there is no media, the empty image is set.
            if(item.media != null && item.media.size() > 0){
                MyUtil.setImageWithErrorEmpty(mContext.getApplicationContext(),item.media.get(0).path,(ImageView)helper.getView(R.id.campaign_img),R.mipmap.load_default_s,R.mipmap.load_empty_s);
            }else {
                helper.setImageResource(R.id.campaign_img,R.mipmap.load_empty_s);
            }
            helper.setText(R.id.campaign_name,item.campaignName);
            // Sends taps on the off-sale button to onItemChildClick.
            helper.addOnClickListener(R.id.delete);
            helper.setText(R.id.delete,mContext.getResources().getString(R.string.off_sale));
            helper.setText(R.id.campaign_sell_count,"已售: " + MyUtil.formatNumber(item.soldCount));
            helper.setText(R.id.campaign_comment_count,MyUtil.formatNumber(item.commentCount) + "人评论");
            ((RatingBar)helper.getView(R.id.rating_bar)).setStar(Float.valueOf(item.star)/2);
            helper.setText(R.id.campaign_point,item.star + "分");
            helper.setText(R.id.create_time,"创建于" + item.createTime);
            // The campaign time is shown as the start and stop times joined by a hyphen.
            helper.setText(R.id.campaign_time,item.startTime + "-" + item.stopTime);
        }
    }
}
