/*
 * Shows one user's articles of one category as an endless list: it reads the user id and category
 * from the fragment arguments, loads page 1 on creation and then appends later pages as the list
 * is scrolled. The `pageListBean` from the last successful response holds the paging state, so
 * `refreshData` must succeed once before scrolling can load anything more. `dataList` is shared by
 * the adapter, the item-click handler and the delete flow. When the viewed user is the signed-in
 * user, long-pressing an article of the `ValueBean.USER_ARTICLE` category asks for confirmation
 * and then deletes it on the server and in the list.
 */
package com.mirozo.app.me.homepage;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mirozo.app.R;
import com.mirozo.app.base.BaseFragment;
import com.mirozo.app.communityNew.adapter.ArticleAdapterNew;
import com.mirozo.app.communityNew.bean.ArticleItemBean;
import com.mirozo.app.communityNew.detail.ArticleDetailActivity;
import com.mirozo.app.databinding.RecyclerListNoRefreshBinding;
import com.mirozo.app.http.newHttp.HttpTask;
import com.mirozo.app.http.newHttp.bean.BaseResultNewBean;
import com.mirozo.app.http.newHttp.bean.PageListBean;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.ValueBean;
import com.mirozo.app.utils.sharepreference.SharePreferenceUtil;
import com.mirozo.app.widget.CustomDialog.CustomDialog;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.loadMoreView.CustomLoadMoreView;
import com.mirozo.app.widget.recycleviewTool.deciration.VerticalOnlyFirstItemDecoration;
import com.mirozo.app.widget.widgetUtils.MMLoadingViewUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeArticleFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener {
    private RecyclerListNoRefreshBinding binding;
    /**
     * This list is handed to the adapter's constructor and again to `setNewData`, so it is the
     * adapter's backing list, and clicks and deletes read articles from it by position.
     */
    private List<ArticleItemBean> dataList = new ArrayList<>();
    private ArticleAdapterNew articleAdapter;

    /**
     * Reused for every request, and `userId` is written into it each time before the call, so the
     * map only ever carries that one key.
     */
    private Map<String, Object> dataMap = new HashMap<>();

    private int userId;//用户id
    private int articleType;//文章分类id

    //分页数据
    private PageListBean pageListBean;
    /**
     * Incremented each time refreshData replaces the list, so a page requested for an earlier
     * list is not appended to the new one.
     */
    private int listGeneration;

    private MMLoadingViewUtil loadingViewUtil;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = RecyclerListNoRefreshBinding.inflate(inflater, container, false);

        // The caller must supply these arguments; `Bundle.getInt` gives 0 for a missing key, so a
        // missing category or user silently becomes 0.
        articleType = getArguments().getInt("article_type");
        userId = getArguments().getInt("user_id");

        // `refreshData` is passed as the callback, so retrying from the loading or error view
        // reloads from page 1.
        loadingViewUtil = new MMLoadingViewUtil(getContext(), binding.contentView, this::refreshData);

        initRecyclerView();

        //加载数据
        refreshData();
        return binding.getRoot();
    }

    /**
     * 初始化recyclerView
     */
    private void initRecyclerView() {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.recyclerView.getLayoutParams();
        // Forces wrap-content height so the list sizes to its items instead of filling the
        // layout's set height.
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        binding.recyclerView.setLayoutParams(layoutParams);
        binding.recyclerView.addItemDecoration(new VerticalOnlyFirstItemDecoration((int) MyUtil.mm2px(getResources(), 27), resource.getColor(R.color.transparent)));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        articleAdapter = new ArticleAdapterNew(dataList, screenWidth);
        articleAdapter.setOnLoadMoreListener(this, binding.recyclerView);
        articleAdapter.setLoadMoreView(new CustomLoadMoreView());
        articleAdapter.setOnItemClickListener(this);

        // Long-press is wired only when the profile belongs to the signed-in user, so visitors
        // never reach the delete dialog.
        if (userId == SharePreferenceUtil.getInstance(getActivity()).getUserId()) {
            //长按删除

            articleAdapter.setOnItemLongClickListener(this);
        }

        binding.recyclerView.setAdapter(articleAdapter);
    }

    @Override
    public void onLoadMoreRequested() {
        // Before the first successful refresh there is no paging state, so the request is closed
        // as complete without fetching; the next scroll will try again.
        if (pageListBean == null) {
            articleAdapter.loadMoreComplete();
            return;
        }

        // An end of list reported by the server stops further load-more calls.
        if (!pageListBean.hasNextPage) {
            articleAdapter.loadMoreEnd();
            return;
        }

        dataMap.put("userId", userId);
        final int generation = listGeneration;
        // Asks for `nextPage` of the last response, so the pages come in order as long as each
        // success replaces `pageListBean`.
        HttpTask.getArticlesList(articleType, dataMap, pageListBean.nextPage, new HttpTask.OnResponseListener<PageListBean<ArticleItemBean>>() {
            @Override
            public void onSuccess(PageListBean<ArticleItemBean> result) {
                // A null activity means the fragment is no longer attached, so late responses are
                // dropped before they touch views; so is a page of a list a refresh replaced.
                if (getActivity() == null || generation != listGeneration) return;

                if (result != null) {
                    // Saving the new page moves the cursor forward; for example, after page 2
                    // returns with `nextPage` 3 and `hasNextPage` true, the next scroll asks for
                    // page 3.
                    pageListBean = result;

                    // A null or empty page ends paging even if the previous page said more pages
                    // existed.
                    if (result.list != null && result.list.size() > 0) {
                        articleAdapter.addData(result.list);

                        articleAdapter.loadMoreComplete();
                    } else {
                        articleAdapter.loadMoreEnd();
                    }
                } else {
                    articleAdapter.loadMoreEnd();
                }
            }

            @Override
            public void onError(Throwable e, String msg) {
                if (getActivity() == null) return;

                articleAdapter.loadMoreFail();

                MyToast.showText(getContext(), msg);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getActivity() == null) return;

                articleAdapter.loadMoreFail();

                MyToast.showText(getContext(), msg);
            }
        });
    }

    /**
     * 刷新数据
     */
    public void refreshData() {
        dataMap.put("userId", userId);
        // Always page 1, so a refresh throws away the old paging state and starts over.
        HttpTask.getArticlesList(articleType, dataMap, 1, new HttpTask.OnResponseListener<PageListBean<ArticleItemBean>>() {
            @Override
            public void onSuccess(PageListBean<ArticleItemBean> result) {
                if (getActivity() == null) return;

                // The list is cleared only in the success path, so a failed refresh leaves the
                // current articles on screen.
                listGeneration++;
                if (dataList.size() > 0) {
                    dataList.clear();
                }

                if (result != null) {
                    pageListBean = result;

                    if (result.list != null && result.list.size() > 0) {
                        dataList.addAll(result.list);
                    } else {
                        //设置空数据
                        articleAdapter.setEmptyView(getEmptyView(getActivity(), "他还没有发过文章"));
                    }
                } else {
                    //设置空数据
                    articleAdapter.setEmptyView(getEmptyView(getActivity(), "他还没有发过文章"));
                }

                // Rebinds the same cleared-and-refilled list; if the list is empty the empty view
                // set above is shown.
                articleAdapter.setNewData(dataList);
                // Load-more is turned back on after every refresh result, whether it succeeded or
                // failed.
                articleAdapter.setEnableLoadMore(true);

                loadingViewUtil.cancelLoadingDelay();
            }

            @Override
            public void onError(Throwable e, String msg) {
                if (getActivity() == null) return;

                articleAdapter.setEnableLoadMore(true);

                MyToast.showText(getContext(), msg);

                // `pageListBean` stays as it was, so scrolling still continues from the last good
                // page.
                loadingViewUtil.loadErrorDelay();
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getActivity() == null) return;

                articleAdapter.setEnableLoadMore(true);

                MyToast.showText(getContext(), msg);

                loadingViewUtil.loadErrorDelay();
            }
        });
    }

    /**
     * Builds the empty-list view from fixed layout values and the given message, which refresh
     * uses when there are no articles.
     */
    public static View getEmptyView(Activity activity, String message) {
        return MyUtil.getMMEmptyView(activity,
                R.color.transparent,
                150,
                150,
                R.mipmap.empty_new_img,
                856,
                572,
                155,
                message,
                R.color.si_TextColor5,
                45);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes `dataList`, which stays in step with the adapter because it is the
        // adapter's own list.
        ArticleDetailActivity.startActivity(getActivity(), dataList.get(position).articleId);
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        //删除文章
        if (articleType == ValueBean.USER_ARTICLE) {
            // Deleting is offered only for the `ValueBean.USER_ARTICLE` category; for any other
            // category a long-press does nothing.
            final ArticleItemBean article = dataList.get(position);
            CustomDialog customDialog = new CustomDialog(getActivity(), R.style.dialog);
            customDialog.setTitle("提示").setContent("确定删除文章？").setPositiveButton("确定", new CustomDialog.OnPositiveListener() {
                @Override
                public void onPositiveClick(Dialog dialog) {
                    // Uses the signed-in user's id and token, not the profile's `userId`, and
                    // the article captured when it was long-pressed.
                    HttpTask.deleteArticle(getSharePreferenceUtil().getUserId(), getSharePreferenceUtil().getToken(), article.articleId, new HttpTask.OnResponseListener<BaseResultNewBean>() {
                        @Override
                        public void onSuccess(BaseResultNewBean result) {
                            if (getActivity() == null) return;

                            // Removes the article's current row from the adapter's list and
                            // updates the view.
                            int index = dataList.indexOf(article);
                            if (index >= 0) {
                                articleAdapter.remove(index);//从集合中删除该数据
                            }

                            MyToast.showText(getActivity(), resource.getString(R.string.delete_success));
                        }

                        @Override
                        public void onError(Throwable e, String msg) {
                            if (getActivity() == null) return;

                            MyToast.showText(getActivity(), msg);
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            if (getActivity() == null) return;

                            MyToast.showText(getActivity(), msg);
                        }
                    });
                    // The dialog closes as soon as the request is sent, without waiting for the
                    // answer.
                    dialog.cancel();
                }
            }).setNegativeButton("取消", new CustomDialog.OnNegativeListener() {
                @Override
                public void onNegativeClick(Dialog dialog) {

                }
            }).show();
            customDialog.setCancelOutside(true);
            // Consumed, so no item click follows the long press.
            return true;
        }

        // Returns false when no dialog was shown.
        return false;
    }
}
