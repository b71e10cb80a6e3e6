/*
 * Shows the user's collected articles in a paged list with pull-to-refresh, and lets the user
 * remove an article from the collection. Every full reload goes through refreshData, which fetches
 * page 1 and replaces dataList. It is called from lazyLoad, the swipe gesture, receiveRefresh and
 * the loading view's retry. onLoadMoreRequested appends the next page, using the paging state the
 * last response left in pageListBean. A long press or a tap on the article_feature child opens a
 * confirm dialog. The removal request follows, and the row is dropped only when that request
 * succeeds.
 */
package com.mirozo.app.me.collection;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mirozo.app.R;
import com.mirozo.app.base.BaseFragment;
import com.mirozo.app.communityNew.adapter.ArticleAdapterNew;
import com.mirozo.app.communityNew.bean.ArticleItemBean;
import com.mirozo.app.communityNew.detail.ArticleDetailActivity;
import com.mirozo.app.http.newHttp.HttpTask;
import com.mirozo.app.http.newHttp.bean.BaseResultNewBean;
import com.mirozo.app.http.newHttp.bean.PageListBean;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.ValueBean;
import com.mirozo.app.widget.CustomDialog.CustomDialog;
import com.mirozo.app.widget.CustomDialog.waitDialog.WaitDialogUtil;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.loadMoreView.CustomLoadMoreView;
import com.mirozo.app.widget.recycleviewTool.deciration.VerticalOnlyFirstItemDecoration;
import com.mirozo.app.widget.roundView.RoundFrameLayout;
import com.mirozo.app.widget.widgetUtils.MMLoadingViewUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类描述:文章收藏
 */

public class CollectArticleFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemLongClickListener {

    private View fragmentView;
    private RecyclerView recyclerView;
    //文章类型
    private int articleType;
    //下拉刷新
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * The same list instance is handed to the adapter, and onItemClick and cancelCollect read it
     * by adapter position, so it must stay in step with the rows on screen.
     */
    private List<ArticleItemBean> dataList = new ArrayList<>();
    private ArticleAdapterNew articleAdapter;
    /**
     * Reused for every list request; token and userId are written again before each call, so they
     * always carry the current session values.
     */
    private Map<String, Object> dataMap = new HashMap<>();
    /**
     * Paging state from the last non-null response; it stays null until one arrives, and while it
     * is null, load more only resets its footer.
     */
    private PageListBean pageListBean;
    private MMLoadingViewUtil loadingViewUtil;
    private RelativeLayout contentView;
    private RoundFrameLayout contentTopBg;
    private WaitDialogUtil waitDialogUtil;
    // Counts page-1 reloads, so a page response that was requested before the latest reload is ignored.
    private int refreshCount;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root view is attached by the fragment framework when
        // it is returned.
        fragmentView = inflater.inflate(R.layout.recycler_list_refresh, null);
        // Arguments must be set before the view is created; with no arguments getArguments()
        // returns null and this throws, and a missing key yields 0.
        articleType = getArguments().getInt("article_type");
        waitDialogUtil = new WaitDialogUtil(getActivity());
        contentView = fragmentView.findViewById(R.id.content_view);
        // The loading view's retry action runs the same page-1 reload as pull-to-refresh.
        loadingViewUtil = new MMLoadingViewUtil(getContext(), contentView, () -> refreshData());
        contentTopBg = fragmentView.findViewById(R.id.content_top_bg);
        contentTopBg.setVisibility(View.VISIBLE);
        initRecyclerView();
        return fragmentView;
    }

    @Override
    protected void lazyLoad() {
        // The first load happens here rather than in onCreateView; the spinner switched on in
        // initRecyclerView stays visible until that response returns.
        super.lazyLoad();
        refreshData();
    }

    @Override
    public void onDestroy() {
        // Checked because onDestroy can run without onCreateView having set the field.
        if (loadingViewUtil != null) {
            loadingViewUtil.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * 初始化页面列表布局
     */
    private void initRecyclerView() {
        recyclerView = fragmentView.findViewById(R.id.recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        // Spacing of 27 units is converted to pixels through MyUtil.mm2px and drawn in a
        // transparent colour.
        recyclerView.addItemDecoration(new VerticalOnlyFirstItemDecoration((int) MyUtil.mm2px(getResources(), 27), resource.getColor(R.color.transparent)));

        swipeRefreshLayout = fragmentView.findViewById(R.id.swipe_refresh_layout);
        //设置刷新的小圈圈的颜色
        swipeRefreshLayout.setColorSchemeResources(ValueBean.SWIPE_COLOR);
        //设置刷新事件点击监听
        swipeRefreshLayout.setOnRefreshListener(this);
        //初始化articleAdapter
        articleAdapter = new ArticleAdapterNew(dataList, screenWidth);
        articleAdapter.setShowFeature(true);
        //设置加载更多
        articleAdapter.setOnLoadMoreListener(this, recyclerView);
        articleAdapter.setLoadMoreView(new CustomLoadMoreView());
        articleAdapter.setHeaderAndEmpty(true);
        //点击事件
        articleAdapter.setOnItemClickListener(this);
        articleAdapter.setOnItemLongClickListener(this);
        articleAdapter.setOnItemChildClickListener(this);
        // Called before any data exists, so load more stays off until the list fills the screen or
        // is re-enabled after a refresh.
        articleAdapter.disableLoadMoreIfNotFullPage();
        recyclerView.setAdapter(articleAdapter);
        //swipeRefreshLayout设置为正在刷新
        swipeRefreshLayout.setRefreshing(true);
    }

    /**
     * 外部调用刷新的方法
     */
    @Override
    public void receiveRefresh() {
        //swipeRefreshLayout设置为正在刷新
        swipeRefreshLayout.setRefreshing(true);
        //数据请求
        refreshData();

    }

    /**
     * 获取第一页数据，用于当前页面的刷新请求和外部的刷新请求
     */
    private void refreshData() {
        // Token and userId are read fresh on each refresh, so a change of login shows up on the
        // next reload.
        dataMap.put("token", getSharePreferenceUtil().getToken());
        dataMap.put("userId", getSharePreferenceUtil().getUserId());
        refreshCount++;
        articleAdapter.setEnableLoadMore(false);
        // Always requests page 1; paging continues from the nextPage of this response.
        HttpTask.getArticlesList(articleType, dataMap, 1, new HttpTask.OnResponseListener<PageListBean<ArticleItemBean>>() {
            @Override
            public void onSuccess(PageListBean<ArticleItemBean> data) {
                // A null activity means the fragment is detached, so the callback returns before
                // touching any views.
                if (getActivity() == null) {
                    return;
                }
                // Old rows are cleared before new ones are added, so a refresh replaces the list
                // instead of appending to it.
                if (dataList.size() > 0) {
                    dataList.clear();
                }

                if (data != null) {
                    pageListBean = data;
                    // A null response or an empty list both leave dataList empty and install the
                    // default "暂无内容" empty view.
                    if (data.list != null && data.list.size() > 0) {
                        dataList.addAll(data.list);
                    } else {
                        articleAdapter.setEmptyView(MyUtil.getMMDefaultEmptyView(getActivity(),"暂无内容"));
                    }
                } else {
                    articleAdapter.setEmptyView(MyUtil.getMMDefaultEmptyView(getActivity(),"暂无内容"));
                }
                articleAdapter.setNewData(dataList);
                swipeRefreshLayout.setRefreshing(false);
                // Turns load more back on after refreshData switched it off for the duration of the
                // request.
                articleAdapter.setEnableLoadMore(true);
                // Success hides the loading view; the error paths below show its error state
                // instead.
                loadingViewUtil.cancelLoadingDelay();
            }

            @Override
            public void onError(Throwable e, String errorMsg) {
                if (getActivity() == null) {
                    return;
                }
                // On error the rows already shown are kept; the spinner stops, load more is
                // re-enabled, and the error view offers retry through refreshData.
                swipeRefreshLayout.setRefreshing(false);
                articleAdapter.setEnableLoadMore(true);
                MyToast.showText(getContext(), errorMsg);
                loadingViewUtil.loadErrorDelay();
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (getActivity() == null) {
                    return;
                }
                swipeRefreshLayout.setRefreshing(false);
                articleAdapter.setEnableLoadMore(true);
                MyToast.showText(getContext(), errorMsg);
                loadingViewUtil.loadErrorDelay();
            }
        });
    }

    @Override
    public void onRefresh() {
        //不允许加载更多
        articleAdapter.setEnableLoadMore(false);
        // Load more is disabled first, so a page request cannot run while page 1 is being
        // replaced.
        refreshData();
    }

    /**
     * 上拉加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        // No successful first page yet, so there is no nextPage to request; the footer is only
        // reset.
        if (pageListBean == null) {
            articleAdapter.loadMoreComplete();
            return;
        }
        // The server reported no further pages, so the footer switches to its end state and no
        // request is made.
        if (!pageListBean.hasNextPage) {
            //加载完成
            articleAdapter.loadMoreEnd();
            return;
        }

        // The request uses the page number from the last response; for example, after page 1
        // reports nextPage 2, this fetches page 2.
        dataMap.put("token", getSharePreferenceUtil().getToken());
        dataMap.put("userId", getSharePreferenceUtil().getUserId());
        //防止下拉刷新
        swipeRefreshLayout.setEnabled(false);
        final int requestRefreshCount = refreshCount;
        //请求
        HttpTask.getArticlesList(articleType, dataMap, pageListBean.nextPage, new HttpTask.OnResponseListener<PageListBean<ArticleItemBean>>() {
            @Override
            public void onSuccess(PageListBean<ArticleItemBean> data) {
                if (getActivity() == null) {
                    return;
                }
                if (requestRefreshCount != refreshCount) {
                    swipeRefreshLayout.setEnabled(true);
                    return;
                }
                // A null response or an empty page both end paging; a null response also leaves
                // pageListBean unchanged.
                if (data != null) {
                    pageListBean = data;
                    if (data.list != null && data.list.size() > 0) {
                        // New items are appended to the adapter, and the footer is reset so the
                        // next scroll can request another page.
                        articleAdapter.addData(data.list);
                        articleAdapter.loadMoreComplete();
                    } else {
                        articleAdapter.loadMoreEnd();
                    }
                } else {
                    articleAdapter.loadMoreEnd();
                }
                // Re-enables pull-to-refresh, which was disabled before the request so a refresh
                // could not clear the list during an append.
                swipeRefreshLayout.setEnabled(true);
            }

            @Override
            public void onError(Throwable e, String errorMsg) {
                if (getActivity() == null) {
                    return;
                }
                if (requestRefreshCount != refreshCount) {
                    swipeRefreshLayout.setEnabled(true);
                    return;
                }
                swipeRefreshLayout.setRefreshing(false);
                //允许下拉刷新
                swipeRefreshLayout.setEnabled(true);
                // The fail footer is shown and pageListBean is unchanged, so a retry requests the
                // same nextPage again.
                articleAdapter.loadMoreFail();
                MyToast.showText(getContext(), errorMsg);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (getActivity() == null) {
                    return;
                }
                if (requestRefreshCount != refreshCount) {
                    swipeRefreshLayout.setEnabled(true);
                    return;
                }
                swipeRefreshLayout.setRefreshing(false);
                //允许下拉刷新
                swipeRefreshLayout.setEnabled(true);
                articleAdapter.loadMoreFail();
                MyToast.showText(getContext(), errorMsg);
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only clicks from this fragment's adapter open the detail screen, using the articleId of
        // the row at that position in dataList.
        if (adapter == articleAdapter) {
            ArticleDetailActivity.startActivity(getActivity(), dataList.get(position).articleId);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only a click on the article_feature child view starts removal; other child clicks are
        // ignored.
        if (view.getId() == R.id.article_feature) {
            cancelCollect(position);
        }
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        cancelCollect(position);
        // Returning true reports the long press as consumed.
        return true;
    }

    //取消收藏
    private void cancelCollect(final int position) {
        // The item is fixed when the dialog opens; its articleId goes in the request, and its
        // current row is removed on success.
        final ArticleItemBean item = dataList.get(position);
        final CustomDialog customDialog = new CustomDialog(getActivity(), R.style.dialog);
        customDialog.setTitle("提示").setContent("确定取消收藏？")
                .setPositiveButton("确定", new CustomDialog.OnPositiveListener() {
                    @Override
                    public void onPositiveClick(Dialog dialog) {
                        // Sends userId, token, the row's articleId and the flag true to
                        // HttpTask.collectArticle.
                        HttpTask.collectArticle(getSharePreferenceUtil().getUserId(),
                                getSharePreferenceUtil().getToken(), item.articleId, true, new HttpTask.OnResponseListener<BaseResultNewBean>() {
                                    @Override
                                    public void onSuccess(BaseResultNewBean data) {
                                        if (getActivity() == null) {
                                            return;
                                        }
                                        // The row is removed from the adapter only on success; on
                                        // error or failure the list is left as it was and only a
                                        // toast is shown.
                                        int index = dataList.indexOf(item);
                                        if (index >= 0) {
                                            articleAdapter.remove(index);
                                        }
                                        MyToast.showText(getActivity(), resource.getString(R.string.delete_collect_success));
                                    }

                                    @Override
                                    public void onError(Throwable e, String errorMsg) {
                                        if (getActivity() == null) {
                                            return;
                                        }
                                        MyToast.showText(getActivity(), errorMsg);
                                    }

                                    @Override
                                    public void onFailure(int errorCode, String errorMsg) {
                                        if (getActivity() == null) {
                                            return;
                                        }
                                        MyToast.showText(getActivity(), errorMsg);
                                    }
                                });
                        // The dialog closes as soon as the request is sent, without waiting for
                        // the response.
                        dialog.cancel();
                    }
                }).setNegativeButton("取消", new CustomDialog.OnNegativeListener() {
            @Override
            public void onNegativeClick(Dialog dialog) {
            }
        }).show();
        // Set after show, and lets a tap outside the dialog dismiss it without sending any
        // request.
        customDialog.setCancelOutside(true);
    }
}
