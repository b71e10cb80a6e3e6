/*
 * Shows one user's articles of a given type as a paged list with pull-to-refresh, loaded from the
 * server through HttpTask, and lets the user open an article or delete it. onCreateView reads the
 * user id and article type from the arguments and builds the list. lazyLoad, a pull-down or
 * receiveRefresh then calls refreshData, which fetches page 1, replaces dataList and stores the
 * page info in pageListBean. onLoadMoreRequested reads that stored page info to fetch and append
 * the next page. A tap opens the detail screen; a long press or the feature button asks for
 * confirmation, deletes the article on the server and removes its row.
 */
package com.mirozo.app.me.article;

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

public class MeArticleFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.OnItemLongClickListener {

    /**
     * Root of the inflated layout; initRecyclerView looks its views up here, so it must be
     * inflated first.
     */
    private View fragmentView;

    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ArticleAdapterNew articleAdapter;
    /**
     * Backing list given to the adapter; refreshData clears and refills it, and onItemClick and
     * cancelCollect read articles from it by adapter position.
     */
    private List<ArticleItemBean> dataList = new ArrayList<>();//文章集合
    /**
     * Page info from the most recent successful response. It stays null until a request succeeds,
     * and load-more reads hasNextPage and nextPage from it.
     */
    private PageListBean pageListBean;//文章列表实体
    /**
     * Request parameters shared by the refresh and load-more requests; only "userId" is ever put,
     * so each put overwrites the same entry.
     */
    private Map<String, Object> dataMap = new HashMap<>();

    private WaitDialogUtil waitDialogUtil;

    private int userId;//用户id
    private int articleType;//文章类型

    /**
     * Wraps contentView with loading and error states; its retry callback runs refreshData again.
     */
    private MMLoadingViewUtil loadingViewUtil;
    private RelativeLayout contentView;
    private RoundFrameLayout contentTopBg;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.recycler_list_refresh, null);

        // getArguments() must not be null here; if a key is missing, Bundle.getInt returns 0.
        articleType = getArguments().getInt("article_type");
        userId = getArguments().getInt("user_id");

        waitDialogUtil = new WaitDialogUtil(getActivity());

        contentView = fragmentView.findViewById(R.id.content_view);
        loadingViewUtil = new MMLoadingViewUtil(getContext(), contentView, new MMLoadingViewUtil.RefreshLoadingData() {
            @Override
            public void onRefreshLoadData() {
                refreshData();
            }
        });

        contentTopBg = fragmentView.findViewById(R.id.content_top_bg);
        contentTopBg.setVisibility(View.VISIBLE);
        // Only builds the list and starts the spinner; the first request is sent later from
        // lazyLoad.
        initRecyclerView();

        return fragmentView;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The first page is requested here, so the spinner started in initRecyclerView stays up
        // until this request answers.
        refreshData();
    }

    @Override
    public void onDestroy() {
        // loadingViewUtil is only created in onCreateView, so it is null if the view was never
        // built.
        if (loadingViewUtil != null) {
            loadingViewUtil.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        recyclerView = fragmentView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Adds a spacing of 27, converted by MyUtil.mm2px, drawn in the transparent color.
        recyclerView.addItemDecoration(new VerticalOnlyFirstItemDecoration((int) MyUtil.mm2px(getResources(),27),  resource.getColor(R.color.transparent)));//设置间距和颜色
        swipeRefreshLayout = fragmentView.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeResources(ValueBean.SWIPE_COLOR);
        swipeRefreshLayout.setOnRefreshListener(this);//设置刷新

        articleAdapter = new ArticleAdapterNew(dataList, screenWidth);
        articleAdapter.setShowFeature(true);
        articleAdapter.setOnLoadMoreListener(this, recyclerView);
        articleAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Lets a header and the empty view be shown together.
        articleAdapter.setHeaderAndEmpty(true);
        articleAdapter.setOnItemClickListener(this);
        articleAdapter.setOnItemLongClickListener(this);
        articleAdapter.setOnItemChildClickListener(this);
        // Stops load-more from firing at once when the first page does not fill the screen.
        articleAdapter.disableLoadMoreIfNotFullPage();
        recyclerView.setAdapter(articleAdapter);

        // Shows the spinner before any data arrives; every refreshData callback clears it.
        swipeRefreshLayout.setRefreshing(true);//设置刷新动画
    }

    /**
     * 重新刷新数据
     */
    @Override
    public void receiveRefresh() {
        // setRefreshing(true) does not call onRefresh, so the request must be started explicitly.
        swipeRefreshLayout.setRefreshing(true);
        refreshData();
    }

    /**
     * 刷新文章列表
     */
    private void refreshData() {
        // Always asks for page 1, so a refresh rebuilds the list from the start.
        dataMap.put("userId", userId);
        HttpTask.getArticlesList(articleType, dataMap, 1, new HttpTask.OnResponseListener<PageListBean<ArticleItemBean>>() {
            @Override
            public void onSuccess(PageListBean<ArticleItemBean> data) {
                // The response can arrive after the fragment has left its activity; touching views
                // then would fail.
                if (getActivity() == null) {
                    return;
                }
                // Clearing first makes a refresh replace the old rows instead of adding to them.
                if (dataList.size() > 0) {
                    dataList.clear();
                }

                if (data != null) {
                    pageListBean = data;
                    if (data.list != null && data.list.size() > 0) {
                        dataList.addAll(data.list);
                    } else {
                        // An empty page and a null response both show the same empty view.
                        // setNewData below still runs, so old rows disappear.
                        articleAdapter.setEmptyView(MyUtil.getMMDefaultEmptyView(getActivity(), "暂无内容"));
                    }
                } else {
                    articleAdapter.setEmptyView(MyUtil.getMMDefaultEmptyView(getActivity(), "暂无内容"));
                }
                articleAdapter.setNewData(dataList);
                swipeRefreshLayout.setRefreshing(false);
                // Load-more is turned back on here because onRefresh turns it off while the
                // refresh runs.
                articleAdapter.setEnableLoadMore(true);
                loadingViewUtil.cancelLoadingDelay();
            }

            @Override
            public void onError(Throwable throwable, String error) {
                if (getActivity() == null) {
                    return;
                }
                // On failure the old rows and pageListBean are kept; only the spinner stops and
                // the error is shown.
                swipeRefreshLayout.setRefreshing(false);
                articleAdapter.setEnableLoadMore(true);
                MyToast.showText(getContext(), error);
                loadingViewUtil.loadErrorDelay();
            }

            @Override
            public void onFailure(int errorno, String strMsg) {
                if (getActivity() == null) {
                    return;
                }
                swipeRefreshLayout.setRefreshing(false);
                articleAdapter.setEnableLoadMore(true);
                MyToast.showText(getContext(), strMsg);
                loadingViewUtil.loadErrorDelay();
            }
        });
    }

    /**
     * 下拉刷新动作
     */
    @Override
    public void onRefresh() {
        // Keeps load-more from starting while the pull-down refresh is running.
        articleAdapter.setEnableLoadMore(false);
        refreshData();
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        // If no refresh has succeeded yet, there is no page number to ask for; completing quietly
        // lets a later scroll try again.
        if (pageListBean == null) {
            articleAdapter.loadMoreComplete();
            return;
        }

        // loadMoreEnd shows the end footer and stops further load-more calls.
        if (!pageListBean.hasNextPage) {
            articleAdapter.loadMoreEnd();
        } else {
            dataMap.put("userId", userId);
            // Pull-down is locked during load-more so a refresh cannot clear the list mid-append;
            // the callbacks that reach their UI updates unlock it.
            swipeRefreshLayout.setEnabled(false);
            // Example: after page 1 returns nextPage 2, this asks for page 2. Its response
            // replaces pageListBean, so the next call uses page 2's nextPage.
            HttpTask.getArticlesList(articleType, dataMap, pageListBean.nextPage, new HttpTask.OnResponseListener<PageListBean<ArticleItemBean>>() {
                @Override
                public void onSuccess(PageListBean<ArticleItemBean> data) {
                    if (getActivity() == null) {
                        return;
                    }
                    if (data != null) {
                        pageListBean = data;
                        if (data.list != null && data.list.size() > 0) {
                            articleAdapter.addData(data.list);
                            articleAdapter.loadMoreComplete();
                        } else {
                            // A non-null response with no items also ends loading, whatever its
                            // hasNextPage says.
                            articleAdapter.loadMoreEnd();
                        }
                    } else {
                        articleAdapter.loadMoreEnd();
                    }
                    swipeRefreshLayout.setEnabled(true);
                }

                @Override
                public void onError(Throwable throwable, String error) {
                    if (getActivity() == null) {
                        return;
                    }
                    swipeRefreshLayout.setRefreshing(false);
                    swipeRefreshLayout.setEnabled(true);
                    // Shows the retry footer. pageListBean is unchanged, so a retry asks for the
                    // same page.
                    articleAdapter.loadMoreFail();
                    MyToast.showText(getContext(), error);
                }

                @Override
                public void onFailure(int errorno, String strMsg) {
                    if (getActivity() == null) {
                        return;
                    }
                    swipeRefreshLayout.setRefreshing(false);
                    swipeRefreshLayout.setEnabled(true);
                    articleAdapter.loadMoreFail();
                    MyToast.showText(getContext(), strMsg);
                }
            });
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only this fragment's adapter is handled; position indexes dataList.
        if (adapter == articleAdapter) {
            //跳转到文章详情页
            ArticleDetailActivity.startActivity(getActivity(), dataList.get(position).articleId);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the article_feature child view leads to the delete prompt.
        if (view.getId() == R.id.article_feature) {//删除文章
            cancelCollect(position);
        }
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        cancelCollect(position);
        // Returns true, so the long press is consumed and no item click follows.
        return true;
    }

    /**
     * 删除文章
     *
     * @param articlePor 文章位置
     */
    private void cancelCollect(final int articlePor) {
        // Confirmation dialog; the delete request is sent only from its positive button.
        final ArticleItemBean article = dataList.get(articlePor);
        final CustomDialog customDialog = new CustomDialog(getActivity(), R.style.dialog);
        customDialog.setTitle("提示").setContent("确定删除文章？")
                .setPositiveButton("确定", new CustomDialog.OnPositiveListener() {
                    @Override
                    public void onPositiveClick(Dialog dialog) {
                        // Uses the article captured when the dialog opened, plus the stored user id
                        // and token.
                        HttpTask.deleteArticle(getSharePreferenceUtil().getUserId(), getSharePreferenceUtil().getToken(), article.articleId, new HttpTask.OnResponseListener<BaseResultNewBean>() {
                            @Override
                            public void onSuccess(BaseResultNewBean baseResultBean) {
                                if (getActivity() == null) {
                                    return;
                                }
                                // The row is removed only after the server reports success; errors
                                // and failures just show a toast.
                                int index = dataList.indexOf(article);
                                if (index >= 0) {
                                    articleAdapter.remove(index);
                                }
                                MyToast.showText(getActivity(), resource.getString(R.string.delete_success));
                            }

                            @Override
                            public void onError(Throwable throwable, String error) {
                                if (getActivity() == null) {
                                    return;
                                }
                                MyToast.showText(getActivity(), error);
                            }

                            @Override
                            public void onFailure(int errorno, String strMsg) {
                                if (getActivity() == null) {
                                    return;
                                }
                                MyToast.showText(getActivity(), strMsg);
                            }
                        });
                        // The dialog closes as soon as the request is sent, without waiting for
                        // the result.
                        dialog.cancel();
                        dialog.cancel();
                    }
                })
                .setNegativeButton("取消", new CustomDialog.OnNegativeListener() {
                    @Override
                    public void onNegativeClick(Dialog dialog) {
                    }
                }).show();
        // Set after show(); tapping outside dismisses the dialog like the cancel button, which
        // does nothing else.
        customDialog.setCancelOutside(true);
    }

}
