/*
 * Shows a pull-to-refresh, load-more list of VIP packages for the channel id passed in the intent.
 * refreshData fetches the first page with cursor 0 and replaces the list's contents.
 * onLoadMoreRequested asks for the page after lastPackageId and appends it. Both fill the same
 * dataList the adapter was built with. Every network callback first checks that the activity still
 * exists and does nothing otherwise.
 */
package com.mirozo.app.me.vipFactory;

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
import com.mirozo.app.http.RetrofitHttpTask;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.ValueBean;
import com.mirozo.app.vip.bean.VipChannelProjectBean;
import com.mirozo.app.widget.CustomDialog.waitDialog.WaitDialogUtil;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.loadMoreView.CustomLoadMoreView;
import com.mirozo.app.widget.recycleviewTool.deciration.VerticalItemDecoration;
import com.mirozo.app.widget.widgetUtils.LoadingViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * VIP套餐列表
 */

public class VipPackageListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener
        ,BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Read from the "vip_channel_id" extra, 0 if absent, and sent with every page request.
     */
    private int channelId;
    private ImageView actionbarBack;
    private TextView actionbarTitle;
    private RecyclerView recyclerView;
    /**
     * The backing list given to the adapter when it is built. A refresh clears and refills this
     * same instance.
     */
    private List<VipChannelProjectBean> dataList=new ArrayList<>();
    private TeamMsgRecyclerAdapter adapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private WaitDialogUtil waitDialogUtil;
    private LoadingViewUtil loadingViewUtil;
    /**
     * Paging cursor: the packageId of the last row received, sent as the start point of the next
     * load-more request.
     */
    private int lastPackageId=0;                //上次请求的数据最后一条数据Id
    /**
     * Counts calls to refreshData, so a load-more response started before a refresh can be dropped.
     */
    private int refreshGeneration=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_refresh);
        waitDialogUtil=new WaitDialogUtil(VipPackageListActivity.this);
        channelId=getIntent().getIntExtra("vip_channel_id",0);

        // Views and the adapter must exist before refreshData runs, because its callbacks use
        // adapter, loadingViewUtil and swipeRefreshLayout.
        initView();
        initRecyclerView();
        refreshData();
    }


    @Override
    protected void onDestroy() {
        if(loadingViewUtil!=null)
            loadingViewUtil.onDestroy();
        super.onDestroy();
    }


    private void initView() {
        actionbarBack= findViewById(R.id.actionbar_back);
        actionbarTitle=findViewById(R.id.actionbar_title);
        actionbarTitle.setText("");
        actionbarBack.setVisibility(View.VISIBLE);
        actionbarBack.setOnClickListener(this);

        // Tapping the loading view's error state reloads from the first page.
        loadingViewUtil=new LoadingViewUtil(this, new LoadingViewUtil.OnLoadErrorClickListener() {
            @Override
            public void OnLoadErrorClick() {
                refreshData();
            }
        });
    }


    private void initRecyclerView() {
        recyclerView = findViewById(R.id.recycler_view);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Adds 10dp transparent gaps between rows and 10dp padding on each side of the list.
        recyclerView.addItemDecoration(new VerticalItemDecoration(MyUtil.dip2px(this,10f)
                ,resource.getColor(R.color.transparent),0, true));
        recyclerView.setPadding(MyUtil.dip2px(this,10f),0,MyUtil.dip2px(this,10f),0);

        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeResources(ValueBean.SWIPE_COLOR);
        swipeRefreshLayout.setOnRefreshListener(this);

        adapter=new TeamMsgRecyclerAdapter(dataList);
        // Load-more is tied to this RecyclerView and calls onLoadMoreRequested when the user
        // scrolls to the end.
        adapter.setOnLoadMoreListener(this,recyclerView);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnItemChildClickListener(this);
        recyclerView.setAdapter(adapter);
    }


    private class TeamMsgRecyclerAdapter extends BaseQuickAdapter<VipChannelProjectBean, BaseViewHolder> {

        public TeamMsgRecyclerAdapter(List<VipChannelProjectBean> dataList) {
            super(R.layout.item_vip_package, dataList);
        }

        @Override
        protected void convert(BaseViewHolder helper, final VipChannelProjectBean item) {
        }
    }


    private void refreshData(){
        refreshGeneration++;
        RetrofitHttpTask.getVipChannelProjectList(channelId, 0, new RetrofitHttpTask.OnResponseListener<List<VipChannelProjectBean>>() {
            @Override
            public void onSuccess(List<VipChannelProjectBean> dataList) {
                // A response that arrives after the activity is gone is dropped, so destroyed
                // views are never touched.
                if(!ActivityCollector.isActivityExist(nowClass)){
                    return;
                }
                if(VipPackageListActivity.this.dataList.size()>0){
                    VipPackageListActivity.this.dataList.clear();
                }
                // A non-empty page moves the cursor to its last packageId: ids 4, 9, 15 leave
                // lastPackageId at 15. An empty or null page shows the empty view instead.
                if(dataList!=null&&dataList.size()>0){
                    VipPackageListActivity.this.dataList.addAll(dataList);
                    lastPackageId=dataList.get(dataList.size()-1).packageId;
                }else {
                    //空图
                    adapter.setEmptyView(MyUtil.getEmptyView(VipPackageListActivity.this, R.string.empty_team_msg
                            , R.mipmap.empty_img,R.color.white));
                }
                // Passes the same list back so the adapter redraws from the refilled contents. It
                // then turns back on the load-more that onRefresh turned off, and hides the
                // loading view.
                adapter.setNewData(VipPackageListActivity.this.dataList);
                adapter.setEnableLoadMore(true);
                loadingViewUtil.cancelLoadingDelay();
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onError(Throwable ex, String errorMsg) {
                if(!ActivityCollector.isActivityExist(nowClass)){
                    return;
                }
                // On either kind of failure, the spinner stops, load-more is turned back on, the
                // message is shown as a toast and the loading view switches to its error state.
                swipeRefreshLayout.setRefreshing(false);
                adapter.setEnableLoadMore(true);
                MyToast.showText(VipPackageListActivity.this,errorMsg);
                loadingViewUtil.loadError();
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                if(!ActivityCollector.isActivityExist(nowClass)){
                    return;
                }
                swipeRefreshLayout.setRefreshing(false);
                adapter.setEnableLoadMore(true);
                MyToast.showText(VipPackageListActivity.this,errorMsg);
                loadingViewUtil.loadError();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow is handled; it closes the screen.
        switch (v.getId()){
            case R.id.actionbar_back:
                //返回
                finish();
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Continues after the last row received: with lastPackageId 15, the request starts after
        // package 15.
        final int generation=refreshGeneration;
        RetrofitHttpTask.getVipChannelProjectList(channelId, lastPackageId, new RetrofitHttpTask.OnResponseListener<List<VipChannelProjectBean>>() {
            @Override
            public void onSuccess(List<VipChannelProjectBean> dataList) {
                if(!ActivityCollector.isActivityExist(nowClass)){
                    return;
                }
                if(generation!=refreshGeneration){
                    return;
                }
                // A non-empty page moves the cursor and is appended. An empty or null page calls
                // loadMoreEnd, which marks the end of the list instead of asking for more.
                if(dataList!=null&&dataList.size()>0){
                    lastPackageId=dataList.get(dataList.size()-1).packageId;
                    adapter.addData(dataList);
                    adapter.loadMoreComplete();
                }else {
                    adapter.loadMoreEnd();
                }
            }

            @Override
            public void onError(Throwable ex, String errorMsg) {
                if(!ActivityCollector.isActivityExist(nowClass)){
                    return;
                }
                // The load-more footer goes into its failed state. The cursor is unchanged, so a
                // retry asks for the same page again.
                adapter.loadMoreFail();
                MyToast.showText(VipPackageListActivity.this,errorMsg);
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                if(!ActivityCollector.isActivityExist(nowClass)){
                    return;
                }
                adapter.loadMoreFail();
                MyToast.showText(VipPackageListActivity.this,errorMsg);
            }
        });
    }

    @Override
    public void onRefresh() {
        // Load-more is turned off while a refresh is running, so no page request that uses the old
        // cursor starts; one already sent is dropped when it returns. refreshData turns it back on.
        adapter.setEnableLoadMore(false);
        refreshData();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
