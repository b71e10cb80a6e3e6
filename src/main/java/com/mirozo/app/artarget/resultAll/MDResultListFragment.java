/*
 * Shows a paged list of MDGameBean results fetched with HttpTask.getMDResultList, with each row
 * showing the item's createTime and a tap opening MDResultActivity for its gameId. refreshData
 * always loads page 1 and replaces the list contents. onLoadMoreRequested appends the page named
 * by the last response's nextPage. The two paths share dataList, which backs the adapter, and
 * pageListBean, which holds the latest paging state. initRecyclerView and the loading view must be
 * set up before the first refreshData, because its callbacks use the adapter and loadingViewUtil.
 */
package com.mirozo.app.artarget.resultAll;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirozo.app.R;
import com.mirozo.app.artargetMore.bean.MDGameBean;
import com.mirozo.app.artargetMore.result.MDResultActivity;
import com.mirozo.app.base.BaseFragment;
import com.mirozo.app.databinding.RecyclerListRefreshBinding;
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

public class MDResultListFragment extends BaseFragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Set in onCreateView and read by the network callbacks, which return early once the fragment
     * has no activity.
     */
    private RecyclerListRefreshBinding binding;

    private MMLoadingViewUtil loadingViewUtil;
    private GameAdapter adapter;
    /**
     * This same list is handed to the adapter, and onItemClick indexes it by adapter position, so
     * refresh clears and refills it in place rather than replacing it.
     */
    private List<MDGameBean> dataList = new ArrayList<>();
    /**
     * Stays null until a refresh or load-more returns non-null data. Each later non-null response
     * overwrites it, so hasNextPage and nextPage always describe the most recent page received.
     */
    private PageListBean pageListBean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = RecyclerListRefreshBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRecyclerView();
        // The retry action reruns refreshData. It is created before the first request because
        // every refresh callback calls into it.
        loadingViewUtil = new MMLoadingViewUtil(getActivity(), binding.contentView, () -> refreshData());
        refreshData();
    }

    @Override
    public void onDestroyView() {
        // Guarded because onViewCreated may not have run before the view is torn down.
        if (loadingViewUtil != null) {
            loadingViewUtil.onDestroy();
        }
        super.onDestroyView();
    }

    private void initRecyclerView() {
        // The same 27 mm converted by MyUtil.mm2px sets both side paddings and the gap above the
        // first item.
        binding.recyclerView.setPadding((int) MyUtil.mm2px(getResources(), 27), 0, (int) MyUtil.mm2px(getResources(), 27), 0);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.addItemDecoration(new VerticalOnlyFirstItemDecoration((int) MyUtil.mm2px(getResources(), 27), resource.getColor(R.color.transparent)));

        binding.swipeRefreshLayout.setColorSchemeResources(ValueBean.SWIPE_COLOR);
        binding.swipeRefreshLayout.setOnRefreshListener(this);

        adapter = new GameAdapter(dataList);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // Passing the RecyclerView lets the adapter call onLoadMoreRequested when the list is
        // scrolled near its end.
        adapter.setOnLoadMoreListener(this, binding.recyclerView);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

    }

    private void refreshData() {
        // Always requests page 1, so a pull-to-refresh and the first load both reset paging.
        adapter.setEnableLoadMore(false);
        HttpTask.getMDResultList(getSharePreferenceUtil().getToken(), getSharePreferenceUtil().getUserId(), 1, new HttpTask.OnResponseListener<PageListBean<MDGameBean>>() {
            @Override
            public void onSuccess(PageListBean<MDGameBean> data) {
                // A late response after the fragment has detached does nothing, so no view is
                // touched.
                if (getActivity() == null) return;
                // Clearing first makes a refresh replace the rows instead of appending to them.
                // Both null data and an empty list fall through to the empty view.
                if (dataList.size() > 0) {
                    dataList.clear();
                }
                if (data != null) {
                    pageListBean = data;
                    if (data.list != null && data.list.size() > 0) {
                        dataList.addAll(data.list);
                    } else {
                        adapter.setEmptyView(MyUtil.getMMDefaultEmptyView(getActivity(), "暂无内容"));
                    }
                } else {
                    adapter.setEmptyView(MyUtil.getMMDefaultEmptyView(getActivity(), "暂无内容"));
                }

                adapter.setNewData(dataList);
                binding.swipeRefreshLayout.setRefreshing(false);
                // Load-more is re-enabled after every refresh outcome, so a failed refresh does
                // not leave paging stuck.
                adapter.setEnableLoadMore(true);
                loadingViewUtil.cancelLoadingDelay();
            }

            @Override
            public void onError(Throwable error, String msg) {
                if (getActivity() == null) return;
                binding.swipeRefreshLayout.setRefreshing(false);
                MyToast.showText(getContext(), msg);
                adapter.setEnableLoadMore(true);
                // Puts the loading view into its error state, whose retry calls refreshData again.
                loadingViewUtil.loadErrorDelay();
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getActivity() == null) return;
                binding.swipeRefreshLayout.setRefreshing(false);
                MyToast.showText(getContext(), msg);
                adapter.setEnableLoadMore(true);
                loadingViewUtil.loadErrorDelay();
            }
        });
    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position comes from the adapter, which is valid only while dataList stays the adapter's
        // backing list.
        MDResultActivity.startActivity(getContext(), dataList.get(position).gameId);
    }

    @Override
    public void onLoadMoreRequested() {
        // Before any page has arrived there is nothing to continue from, so the footer is settled
        // without making a request.
        if (pageListBean == null) {
            adapter.loadMoreComplete();
            return;
        }
        if (!pageListBean.hasNextPage) {
            adapter.loadMoreEnd();
            return;
        }
        // For example, if page 1 reported nextPage 2, this requests page 2. That response then
        // replaces pageListBean, so the next scroll asks for its own nextPage.
        binding.swipeRefreshLayout.setEnabled(false);
        HttpTask.getMDResultList(getSharePreferenceUtil().getToken(), getSharePreferenceUtil().getUserId(), pageListBean.nextPage, new HttpTask.OnResponseListener<PageListBean<MDGameBean>>() {
            @Override
            public void onSuccess(PageListBean<MDGameBean> data) {
                if (getActivity() == null) return;

                if (data != null) {
                    pageListBean = data;

                    if (data.list != null && data.list.size() > 0) {
                        adapter.addData(data.list);
                        adapter.loadMoreComplete();
                    } else {
                        // An empty or null page ends paging even if the previous page claimed
                        // more.
                        adapter.loadMoreEnd();
                    }
                } else {
                    adapter.loadMoreEnd();
                }

                binding.swipeRefreshLayout.setEnabled(true);
            }

            @Override
            public void onError(Throwable error, String msg) {
                if (getActivity() == null) return;
                binding.swipeRefreshLayout.setRefreshing(false);
                binding.swipeRefreshLayout.setEnabled(true);
                // pageListBean is left unchanged on failure, so tapping the failed footer retries
                // the same page.
                adapter.loadMoreFail();
                MyToast.showText(getContext(), msg);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getActivity() == null) return;
                binding.swipeRefreshLayout.setRefreshing(false);
                binding.swipeRefreshLayout.setEnabled(true);
                adapter.loadMoreFail();
                MyToast.showText(getContext(), msg);
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Binds only the createTime text into R.id.time of each item_md_result row.
     */
    public class GameAdapter extends BaseQuickAdapter<MDGameBean, com.chad.library.adapter.base.BaseViewHolder> {

        public GameAdapter(List<MDGameBean> data) {
            super(R.layout.item_md_result, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MDGameBean item) {
            helper.setText(R.id.time, item.createTime);
        }
    }
}
