/*
 * Shows the user's result history as a pull-to-refresh list that loads more pages as the user
 * scrolls, and opens a result's detail screen when a row is tapped. refreshData fetches page 1
 * with the stored token and user id and replaces the rows. onLoadMoreRequested then requests the
 * nextPage of the last response kept in pageListBean and appends those rows. dataList backs the
 * adapter. MMLoadingViewUtil shows the loading or error state, and its retry calls refreshData.
 * Every response callback first checks ActivityCollector.isActivityExist(nowClass) and skips all
 * view work when that is false.
 */
package com.mirozo.app.artargetMore.result;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirozo.app.R;
import com.mirozo.app.artargetMore.bean.MDGameBean;
import com.mirozo.app.base.ActivityCollector;
import com.mirozo.app.base.MMBase.MMBaseImmersiveActivity;
import com.mirozo.app.databinding.ActivityListRefreshBinding;
import com.mirozo.app.http.newHttp.HttpTask;
import com.mirozo.app.http.newHttp.bean.PageListBean;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.ValueBean;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.loadMoreView.CustomLoadMoreView;
import com.mirozo.app.widget.recycleviewTool.deciration.VerticalOnlyFirstItemDecoration;
import com.mirozo.app.widget.widgetUtils.MMLoadingViewUtil;

import java.util.ArrayList;
import java.util.List;

public class MDResultListActivity extends MMBaseImmersiveActivity implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener, View.OnClickListener {


  private ActivityListRefreshBinding binding;
  private GameAdapter adapter;
  /**
   * Backing list passed to GameAdapter; refreshData clears and refills it, and row clicks read
   * from it by position.
   */
  private List<MDGameBean> dataList = new ArrayList<>();
  /**
   * Shows the loading and error states over contentView; its retry action reloads page 1.
   */
  private MMLoadingViewUtil loadingViewUtil;

  /**
   * Launches the screen with no extras; the request uses the token and user id read when it is
   * sent.
   */
  public static void startActivity(Context context) {
    Intent intent = new Intent(context, MDResultListActivity.class);
    context.startActivity(intent);
  }
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStatusBarDarkTheme(true);
    binding = ActivityListRefreshBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    // The views and the adapter must exist before the first request, because every callback uses
    // binding and adapter.
    initView();
    initRecyclerView();
    // Built before the first refreshData because every response callback calls cancelLoadingDelay
    // or loadErrorDelay on it.
    loadingViewUtil = new MMLoadingViewUtil(this, binding.contentView, () -> refreshData());
    refreshData();
  }

  @Override
  protected void onDestroy() {
    // The null check covers a destroy that happens before onCreate created the helper.
    if (loadingViewUtil != null) {
      loadingViewUtil.onDestroy();
    }
    super.onDestroy();
  }

  private void initView() {
    setImmersiveBar(binding.actionbarLayout);
    binding.actionbarBack.setOnClickListener(this);
    binding.actionbarTitle.setText("历史成绩");
    binding.actionbarTitle.setOnClickListener(this);
    binding.actionbarRight.setVisibility(View.GONE);
  }

  private void initRecyclerView() {
    // Side padding of MyUtil.mm2px(27) on both sides; the same spacing is given to the first-item
    // decoration below.
    binding.recyclerView.setPadding((int) MyUtil.mm2px(getResources(), 27), 0,
        (int) MyUtil.mm2px(getResources(), 27), 0);
    binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
    binding.recyclerView.addItemDecoration(new VerticalOnlyFirstItemDecoration((int) MyUtil.mm2px(getResources(), 27),
        getResources().getColor(R.color.transparent)));
    binding.swipeRefreshLayout.setColorSchemeResources(ValueBean.SWIPE_COLOR);
    binding.swipeRefreshLayout.setOnRefreshListener(this);
    adapter = new GameAdapter(dataList);
    adapter.setLoadMoreView(new CustomLoadMoreView());
    // Registers onLoadMoreRequested, which runs when recyclerView is scrolled to the load-more
    // footer.
    adapter.setOnLoadMoreListener(this, binding.recyclerView);
    binding.recyclerView.setAdapter(adapter);
    adapter.setOnItemClickListener(this);
  }
  /**
   * Last page response, whether from a refresh or a load-more; it stays null until the first
   * successful load, and its hasNextPage and nextPage drive paging.
   */
  private PageListBean pageListBean;
  /**
   * Counts page-1 loads that replaced the rows; a load-more response from an earlier count is
   * dropped.
   */
  private int loadGeneration;

  /**
   * Always requests page 1, so pull-to-refresh and error retry both start the list over.
   */
  private void refreshData() {
    HttpTask.getMDResultList(getSharePreferenceUtil().getToken(),
        getSharePreferenceUtil().getUserId(), 1, new HttpTask.OnResponseListener<PageListBean<MDGameBean>>() {
          @Override
          public void onSuccess(PageListBean<MDGameBean> pageListBean) {
            if (!ActivityCollector.isActivityExist(nowClass)) {
              return;
            }
            loadGeneration++;
            // The rows are cleared even when the response is null, so an empty refresh shows the
            // empty view and not stale rows.
            if (dataList.size() > 0) {
              dataList.clear();
            }
            if (pageListBean != null) {
              // The callback parameter shadows the field, so the outer instance is named
              // explicitly to store the new page state.
              MDResultListActivity.this.pageListBean = pageListBean;
              if (pageListBean.list != null && pageListBean.list.size() > 0) {
                dataList.addAll(pageListBean.list);
              } else {
                adapter.setEmptyView(MyUtil.getMMDefaultEmptyView(MDResultListActivity.this, "暂无内容"));
              }
            } else {
              adapter.setEmptyView(MyUtil.getMMDefaultEmptyView(MDResultListActivity.this, "暂无内容"));
            }
            // dataList is passed again so that the adapter's rows and the list that row clicks
            // index stay the same list.
            adapter.setNewData(dataList);
            binding.swipeRefreshLayout.setRefreshing(false);
            // Load-more is re-enabled after every outcome, so the next scroll to the end can page
            // again.
            adapter.setEnableLoadMore(true);
            loadingViewUtil.cancelLoadingDelay();
          }

          @Override
          public void onError(Throwable e, String msg) {
            if (!ActivityCollector.isActivityExist(nowClass)) {
              return;
            }
            // Errors keep the rows already shown, stop the spinner, toast the message and show the
            // error state whose retry calls refreshData.
            binding.swipeRefreshLayout.setRefreshing(false);
            MyToast.showText(MDResultListActivity.this, msg);
            adapter.setEnableLoadMore(true);
            loadingViewUtil.loadErrorDelay();
          }

          @Override
          public void onFailure(int code, String msg) {
            if (!ActivityCollector.isActivityExist(nowClass)) {
              return;
            }
            // A failure code is handled the same way as a thrown error.
            binding.swipeRefreshLayout.setRefreshing(false);
            MyToast.showText(MDResultListActivity.this, msg);
            adapter.setEnableLoadMore(true);
            loadingViewUtil.loadErrorDelay();          }
        });
  }
  @Override
  public void onClick(View v) {
    // Only the back button has a case; any other clicked id does nothing.
    switch (v.getId()) {
      case R.id.actionbar_back:
        finish();
        break;
    }
  }

  @Override
  public void onRefresh() {
    // Pull-to-refresh reloads page 1 and drops the pages added by load-more.
    refreshData();
  }

  /**
   * Binds each MDGameBean to item_md_result and shows only its createTime in the time view.
   */
  public class GameAdapter extends BaseQuickAdapter<MDGameBean, BaseViewHolder> {

    public GameAdapter(List<MDGameBean> data) {
      super(R.layout.item_md_result, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MDGameBean item) {
      helper.setText(R.id.time, item.createTime);
    }
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    // Position indexes dataList, so this depends on the adapter's rows and dataList being the same
    // list, including pages added by addData.
    MDResultActivity.startActivity(this,dataList.get(position).gameId);
  }

  @Override
  public void onLoadMoreRequested() {
    // No page has loaded yet, so there is no nextPage to request; the footer is closed without a
    // request.
    if (pageListBean == null) {
      adapter.loadMoreComplete();
      return;
    }
    // The last response reported no further page, so the footer switches to its end state.
    if (!pageListBean.hasNextPage) {
      adapter.loadMoreEnd();
      return;
    }
    final int generation = loadGeneration;
    // Requests the nextPage of the most recent response, so each successful load moves one page
    // forward.
    HttpTask.getMDResultList(getSharePreferenceUtil().getToken(),
        getSharePreferenceUtil().getUserId(), pageListBean.nextPage, new HttpTask.OnResponseListener<PageListBean<MDGameBean>>() {
          @Override
          public void onSuccess(PageListBean<MDGameBean> pageListBean) {
            if (!ActivityCollector.isActivityExist(nowClass)) {
              return;
            }
            if (generation != loadGeneration) {
              return;
            }
            if (pageListBean != null) {
              // The new page replaces the stored state, so the next request and the hasNextPage
              // check use this response.
              MDResultListActivity.this.pageListBean = pageListBean;
              if (pageListBean.list != null && pageListBean.list.size() > 0) {
                adapter.addData(pageListBean.list);
                adapter.loadMoreComplete();
              } else {
                // An empty or null page ends paging even when the previous response reported a
                // next page.
                adapter.loadMoreEnd();
              }
            } else {
              adapter.loadMoreEnd();
            }
            binding.swipeRefreshLayout.setEnabled(true);
          }

          @Override
          public void onError(Throwable e, String msg) {
            if (!ActivityCollector.isActivityExist(nowClass)) {
              return;
            }
            binding.swipeRefreshLayout.setRefreshing(false);
            binding.swipeRefreshLayout.setEnabled(true);
            // pageListBean is unchanged on failure, so retrying from the footer requests the same
            // nextPage again.
            adapter.loadMoreFail();
            MyToast.showText(MDResultListActivity.this, msg);
          }

          @Override
          public void onFailure(int code, String msg) {
            if (!ActivityCollector.isActivityExist(nowClass)) {
              return;
            }
            binding.swipeRefreshLayout.setRefreshing(false);
            binding.swipeRefreshLayout.setEnabled(true);
            adapter.loadMoreFail();
            MyToast.showText(MDResultListActivity.this, msg);
          }
        });
  }
}
