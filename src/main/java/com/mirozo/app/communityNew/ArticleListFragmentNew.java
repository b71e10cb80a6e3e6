/*
 * Shows a paged article list for the type or category passed in the "article_type" argument, with
 * pull-to-refresh and load-more. When that type is 0, it also adds a header holding three short
 * preview lists of up to two items each: hot, video and followed. refreshData fills the shared
 * dataMap and requests page 1, and it keeps the returned PageListBean. onLoadMoreRequested then
 * uses that bean's nextPage and hasNextPage to append later pages. Item and child clicks open the
 * detail, profile or video screens, or a reusable bottom dialog that blocks or reports the row
 * whose position is stored in the dialog's tag. Every network callback returns early once the
 * fragment has no activity.
 */
package com.mirozo.app.communityNew;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirozo.app.R;
import com.mirozo.app.base.BaseFragment;
import com.mirozo.app.communityNew.adapter.ArticleAdapterNew;
import com.mirozo.app.communityNew.bean.ArticleItemBean;
import com.mirozo.app.communityNew.detail.ArticleDetailActivity;
import com.mirozo.app.databinding.RecyclerListRefreshBinding;
import com.mirozo.app.databinding.ViewArticleListHeaderBinding;
import com.mirozo.app.eventbus.article.ArticleListRefresh;
import com.mirozo.app.http.HttpResultData.Media;
import com.mirozo.app.http.newHttp.HttpTask;
import com.mirozo.app.http.newHttp.bean.BaseResultNewBean;
import com.mirozo.app.http.newHttp.bean.PageListBean;
import com.mirozo.app.me.homepage.MeHomePageActivity;
import com.mirozo.app.utils.ActivityStartUtil;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.ValueBean;
import com.mirozo.app.widget.CustomDialog.bottomDialog.BottomDialog;
import com.mirozo.app.widget.CustomDialog.bottomDialog.BottomDialogBean;
import com.mirozo.app.widget.CustomDialog.waitDialog.WaitDialogUtil;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.edit.EditActivity;
import com.mirozo.app.widget.edit.EditActivityNew;
import com.mirozo.app.widget.loadMoreView.CustomLoadMoreView;
import com.mirozo.app.widget.recycleviewTool.deciration.VerticalItemDecoration;
import com.mirozo.app.widget.recycleviewTool.deciration.VerticalOnlyFirstItemDecoration;
import com.mirozo.app.widget.roundView.ShapeImageView;
import com.mirozo.app.widget.videoDetail.VideoNewActivity;
import com.mirozo.app.widget.widgetUtils.MMLoadingViewUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ArticleListFragmentNew extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener {

    private RecyclerListRefreshBinding binding;
    private ArticleAdapterNew articleAdapter;
    /**
     * Rows of the main list. The list is handed to articleAdapter, and click, dialog and video
     * code index it with adapter positions, so it must stay in the same order as the adapter's
     * data.
     */
    private List<ArticleItemBean> dataList = new ArrayList<>();

    /**
     * Request parameters shared by refreshData and onLoadMoreRequested. Keys are only added or
     * overwritten and never removed, so a key put by an earlier call stays in later requests.
     */
    private Map<String, Object> dataMap = new HashMap<>();
    private int articleType;                //区分不同信息的标识
    /**
     * Paging state from the most recent successful response. It is null until the first refresh
     * succeeds, and while it is null load-more completes without making a request.
     */
    private PageListBean pageListBean;      //页信息

    private MMLoadingViewUtil loadingViewUtil;
    private WaitDialogUtil waitDialogUtil;
    private BottomDialog bottomDialog;

    private ViewArticleListHeaderBinding headerBinding;
    /**
     * These adapters are only created by getHeaderView, which runs only when articleType is 0. For
     * other types they stay null, so their branches in onItemClick never match.
     */
    private HeaderAdapter hotHeaderAdapter, videoHeaderAdapter, attentHeaderAdapter;
    /**
     * Each preview list is cleared and refilled by its fetcher and holds at most two articles.
     */
    private List<ArticleItemBean> hotArticleList = new ArrayList<>();   //热门文章
    private List<ArticleItemBean> videoArticleList = new ArrayList<>(); //精彩视频
    private List<ArticleItemBean> attentArticleList = new ArrayList<>();//关注的人

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so a published article reaches
        // onArticleListRefresh for the whole life of the fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = RecyclerListRefreshBinding.inflate(inflater, container, false);
        // The fragment must be created with an arguments Bundle. If the key is absent, getInt
        // returns 0, which is the mode that builds the header.
        articleType = getArguments().getInt("article_type");
        waitDialogUtil = new WaitDialogUtil(getActivity());
        // The loading overlay sits on contentView, and its retry action reruns refreshData.
        loadingViewUtil = new MMLoadingViewUtil(getContext(), binding.contentView, () -> refreshData());
        loadingViewUtil.setLoadingViewColor(Color.TRANSPARENT);
        // articleType must be read before initRecyclerView, because that method decides from it
        // whether to add the header.
        initRecyclerView();
        initBottomDialog();
        return binding.getRoot();
    }

    private void initBottomDialog() {
        // The dialog is built once and reused for every row. The row it acts on is not passed in;
        // it comes from the tag set just before showing.
        bottomDialog = new BottomDialog(getActivity(), new BottomDialog.OnBottomItemClick() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BottomDialogBean dialogBean = (BottomDialogBean) adapter.getData().get(position);
                // The tag is the row position boxed by onItemChildClick. Any caller that shows
                // this dialog must set it first, or this cast has nothing to read.
                final int which = (int) bottomDialog.getTag();
                // Dispatch is by the display name of the chosen entry, which must match the names
                // built in onItemChildClick.
                if (TextUtils.equals(dialogBean.name, "屏蔽")) {
                    //屏蔽
                    if(ActivityStartUtil.isLogin(getActivity())){
                        waitDialogUtil.showProgressDialog("");
                        // The article id is read from dataList at the captured position. On
                        // success, only that row is removed from the adapter, and the page is not
                        // reloaded.
                        HttpTask.shieldArticles(getSharePreferenceUtil().getUserId(), dataList.get(which).articleId, new HttpTask.OnResponseListener<BaseResultNewBean>() {
                            @Override
                            public void onSuccess(BaseResultNewBean objects) {
                                waitDialogUtil.cancelDialog();
                                articleAdapter.remove(which);
                                MyToast.showText(getContext(), "屏蔽成功");
                            }

                            @Override
                            public void onError(Throwable e, String msg) {
                                waitDialogUtil.cancelDialog();
                                MyToast.showText(getContext(), msg);
                            }

                            @Override
                            public void onFailure(int code, String msg) {
                                waitDialogUtil.cancelDialog();
                                MyToast.showText(getContext(), msg);
                            }
                        });
                    }
                } else if (TextUtils.equals(dialogBean.name, "举报")) {
                    //举报
                    if(ActivityStartUtil.isLogin(getActivity())){
                        // Reporting opens the edit screen in report mode, carrying the article id
                        // under "report_article".
                        Bundle bundle = new Bundle();
                        bundle.putInt("editType", EditActivity.EDIT_REPORT);
                        bundle.putInt("report_article", dataList.get(which).articleId);
                        EditActivityNew.startActivity(getActivity(), bundle);
                    }
                }
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // The first data load runs here rather than in onCreateView.
        super.lazyLoad();
        refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onArticleListRefresh(ArticleListRefresh event) {
        // Posted by the issue screens once an article is published; reloads page 1.
        refreshData();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // The null check covers the case where onCreateView never ran, so the loading helper was
        // never created.
        if (null != loadingViewUtil) {
            loadingViewUtil.onDestroy();
        }
        super.onDestroy();
    }

    private void initRecyclerView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Spacing is 27 mm-units converted to pixels through MyUtil.mm2px, drawn in a transparent
        // colour.
        binding.recyclerView.addItemDecoration(new VerticalOnlyFirstItemDecoration((int) MyUtil.mm2px(getResources(), 27.0f), resource.getColor(R.color.transparent)));
        binding.swipeRefreshLayout.setColorSchemeResources(ValueBean.SWIPE_COLOR);
        binding.swipeRefreshLayout.setOnRefreshListener(this);

        // The adapter is given dataList itself, and screenWidth comes from BaseFragment.
        articleAdapter = new ArticleAdapterNew(dataList,screenWidth);
        articleAdapter.setShowFeature(true);
        articleAdapter.setOnLoadMoreListener(this, binding.recyclerView);
        articleAdapter.setLoadMoreView(new CustomLoadMoreView());
        if (articleType == 0) {
            // Header views are removed before the header is added, so it cannot appear twice.
            articleAdapter.removeAllHeaderView();
            articleAdapter.addHeaderView(getHeaderView());
        }
        // Lets the header stay visible while the empty view is shown, so the previews remain even
        // when the main list is empty.
        articleAdapter.setHeaderAndEmpty(true);
        articleAdapter.setOnItemClickListener(this);
        articleAdapter.setOnItemChildClickListener(this);
        // Load-more is switched off when the first page does not fill the screen.
        articleAdapter.disableLoadMoreIfNotFullPage();
        binding.recyclerView.setAdapter(articleAdapter);
    }

    /**
     * 首页头部
     */
    public View getHeaderView(){
        // Each call inflates a fresh header and replaces headerBinding and all three header
        // adapters. Only initRecyclerView calls it, and only once.
        headerBinding = ViewArticleListHeaderBinding.inflate(getActivity().getLayoutInflater());

        //热门文章
        headerBinding.hotReadAll.setOnClickListener(this);
        headerBinding.hotRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        headerBinding.hotRecycler.addItemDecoration(new VerticalItemDecoration((int) MyUtil.mm2px(resource, 2.0f),
                resource.getColor(R.color.si_Background_2), 0,false));
        // Each header adapter wraps its own list field. The fetchers refill that same list and
        // then pass it back with setNewData.
        hotHeaderAdapter = new HeaderAdapter(hotArticleList);
        hotHeaderAdapter.setOnItemClickListener(this);
        headerBinding.hotRecycler.setAdapter(hotHeaderAdapter);

        //精彩视频
        headerBinding.videoReadAll.setOnClickListener(this);
        headerBinding.videoRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        headerBinding.videoRecycler.addItemDecoration(new VerticalItemDecoration((int) MyUtil.mm2px(resource, 2.0f),
                resource.getColor(R.color.si_Background_2), 0,false));
        videoHeaderAdapter = new HeaderAdapter(videoArticleList);
        videoHeaderAdapter.setOnItemClickListener(this);
        headerBinding.videoRecycler.setAdapter(videoHeaderAdapter);

        //关注的人
        headerBinding.attentReadAll.setOnClickListener(this);
        headerBinding.attentRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        headerBinding.attentRecycler.addItemDecoration(new VerticalItemDecoration((int) MyUtil.mm2px(resource, 2.0f),
                resource.getColor(R.color.si_Background_2), 0,false));
        attentHeaderAdapter = new HeaderAdapter(attentArticleList);
        attentHeaderAdapter.setOnItemClickListener(this);
        headerBinding.attentRecycler.setAdapter(attentHeaderAdapter);

        return headerBinding.getRoot();
    }

    @Override
    public void receiveRefresh() {
        // The spinner is turned on by code here, because there is no swipe gesture in this path.
        // The onRefresh path gets it from the gesture.
        binding.swipeRefreshLayout.setRefreshing(true);
        refreshData();
    }

    private void refreshData() {
        // There are three parameter shapes. The followed type sends type plus the current user id
        // as both userId and viewer. The video, feature and hot types send their own value as
        // type. Any other value is sent as category together with viewer.
        if (articleType == ValueBean.ATTENT_ARTICLE) {
            dataMap.put("type", ValueBean.ATTENT_ARTICLE);
            dataMap.put("userId", getSharePreferenceUtil().getUserId());
            dataMap.put("viewer", getSharePreferenceUtil().getUserId());
        }else if(articleType == ValueBean.VIDEO_ARTICLE||articleType==
                ValueBean.FEATURE_ARTICLE||articleType==ValueBean.HOT_ARTICLE){
            dataMap.put("type", articleType);
            dataMap.put("viewer", getSharePreferenceUtil().getUserId());
        } else {
            dataMap.put("category", articleType);
            dataMap.put("viewer", getSharePreferenceUtil().getUserId());
        }

        // A refresh always asks for page 1, whatever page was loaded before.
        HttpTask.getArticlesList(articleType, dataMap, 1, new HttpTask.OnResponseListener<PageListBean<ArticleItemBean>>() {
            @Override
            public void onSuccess(PageListBean<ArticleItemBean> pageBean) {
                // The fragment may have been detached while the request ran, and touching views or
                // the context then would fail.
                if (getActivity() == null) return;

                // The list is cleared first, so a refresh replaces rows instead of appending to
                // them.
                if (dataList.size() > 0) dataList.clear();
                if (null != pageBean) {
                    pageListBean = pageBean;
                    if (pageBean.list != null && pageBean.list.size() > 0) {
                        dataList.addAll(pageBean.list);
                    } else {
                        // The empty placeholder is used both for an empty list and for a null
                        // response body.
                        articleAdapter.setEmptyView(MyUtil.getMMDefaultEmptyView(getActivity(), "暂无内容"));
                    }
                } else {
                    //这里设置默认的EmptyView
                    articleAdapter.setEmptyView(MyUtil.getMMDefaultEmptyView(getActivity(), "暂无内容"));
                }
                // Even when dataList is empty, it is pushed to the adapter so stale rows
                // disappear.
                articleAdapter.setNewData(dataList);
                binding.swipeRefreshLayout.setRefreshing(false);
                // Re-enables load-more, which onRefresh disabled. Both error branches do the same
                // so that paging is never left switched off.
                articleAdapter.setEnableLoadMore(true);
                loadingViewUtil.cancelLoading();
            }

            @Override
            public void onError(Throwable e, String msg) {
                if (getActivity() == null) return;
                binding.swipeRefreshLayout.setRefreshing(false);
                articleAdapter.setEnableLoadMore(true);
                MyToast.showText(getContext(), msg);
                loadingViewUtil.loadErrorDelay();
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getActivity() == null) return;
                binding.swipeRefreshLayout.setRefreshing(false);
                articleAdapter.setEnableLoadMore(true);
                MyToast.showText(getContext(), msg);
                loadingViewUtil.loadErrorDelay();
            }
        });

        //请求头部的三个数据
        if(articleType==0){
            getHotArticle();
            getVideoArticle();
            getAttentArticle();
        }
    }

    //获取热门文章
    private void getHotArticle(){
        // The header requests use their own maps, so they never change the dataMap used by the
        // main list.
        Map<String, Object> hotMap = new HashMap<>();
        hotMap.put("type", ValueBean.HOT_ARTICLE);
        hotMap.put("viewer", getSharePreferenceUtil().getUserId());
        HttpTask.getArticlesList(ValueBean.HOT_ARTICLE, hotMap, 1, new HttpTask.OnResponseListener<PageListBean<ArticleItemBean>>() {
            @Override
            public void onSuccess(PageListBean<ArticleItemBean> pageBean) {
                if (getActivity() == null) return;

                if (hotArticleList.size() > 0) hotArticleList.clear();
                if (null != pageBean) {
                    if (pageBean.list != null && pageBean.list.size() > 0) {
                        // This keeps at most the first two entries. With 5 entries, indices 0 and
                        // 1 are added and the break fires at i == 1. With 1 entry, only index 0 is
                        // added.
                        for(int i=0;i<pageBean.list.size();i++){
                            hotArticleList.add(pageBean.list.get(i));
                            if(i==1){
                                //只取前两条
                                break;
                            }
                        }
                    } else {
                        hotHeaderAdapter.setEmptyView(getHeaderEmptyView());
                    }
                } else {
                    //这里设置默认的EmptyView
                    hotHeaderAdapter.setEmptyView(getHeaderEmptyView());
                }
                hotHeaderAdapter.setNewData(hotArticleList);
            }

            // Errors are ignored here, so the hot section keeps whatever it showed before.
            @Override
            public void onError(Throwable e, String msg) {
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    //获取精彩视频
    private void getVideoArticle(){
        Map<String, Object> videMap = new HashMap<>();
        videMap.put("type", ValueBean.VIDEO_ARTICLE);
        videMap.put("viewer", getSharePreferenceUtil().getUserId());
        // The video preview is requested the same way as the hot one, with the video type and the
        // current viewer id.
        HttpTask.getArticlesList(ValueBean.VIDEO_ARTICLE, videMap, 1, new HttpTask.OnResponseListener<PageListBean<ArticleItemBean>>() {
            @Override
            public void onSuccess(PageListBean<ArticleItemBean> pageBean) {
                if (getActivity() == null) return;

                if (videoArticleList.size() > 0) videoArticleList.clear();
                if (null != pageBean) {
                    if (pageBean.list != null && pageBean.list.size() > 0) {
                        for(int i=0;i<pageBean.list.size();i++){
                            videoArticleList.add(pageBean.list.get(i));
                            if(i==1){
                                //只取前两条
                                break;
                            }
                        }
                    } else {
                        videoHeaderAdapter.setEmptyView(getHeaderEmptyView());
                    }
                } else {
                    //这里设置默认的EmptyView
                    videoHeaderAdapter.setEmptyView(getHeaderEmptyView());
                }
                videoHeaderAdapter.setNewData(videoArticleList);
            }

            // The video preview ignores failures and keeps its old contents.
            @Override
            public void onError(Throwable e, String msg) {
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    //获取关注的
    private void getAttentArticle(){
        Map<String, Object> attentMap = new HashMap<>();
        attentMap.put("type", ValueBean.ATTENT_ARTICLE);
        attentMap.put("userId", getSharePreferenceUtil().getUserId());
        attentMap.put("viewer", getSharePreferenceUtil().getUserId());
        // The followed preview sends the current user id as both userId and viewer, matching the
        // followed branch of refreshData.
        HttpTask.getArticlesList(ValueBean.ATTENT_ARTICLE, attentMap, 1, new HttpTask.OnResponseListener<PageListBean<ArticleItemBean>>() {
            @Override
            public void onSuccess(PageListBean<ArticleItemBean> pageBean) {
                if (getActivity() == null) return;

                if (attentArticleList.size() > 0) attentArticleList.clear();
                if (null != pageBean) {
                    if (pageBean.list != null && pageBean.list.size() > 0) {
                        for(int i=0;i<pageBean.list.size();i++){
                            attentArticleList.add(pageBean.list.get(i));
                            if(i==1){
                                //只取前两条
                                break;
                            }
                        }
                    } else {
                        attentHeaderAdapter.setEmptyView(getHeaderEmptyView());
                    }
                } else {
                    //这里设置默认的EmptyView
                    attentHeaderAdapter.setEmptyView(getHeaderEmptyView());
                }
                attentHeaderAdapter.setNewData(attentArticleList);
            }

            // The followed preview ignores failures and keeps its old contents.
            @Override
            public void onError(Throwable e, String msg) {
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    /**
     * 文章列表头部的空布局
     */
    private View getHeaderEmptyView(){
        // Builds a transparent placeholder with an image and the text "暂无内容", sized for a header
        // section rather than the whole list.
        return MyUtil.getMMEmptyView(getActivity(), R.color.transparent, 0, 0, R.mipmap.empty_new_img, 171, 119, 50, "暂无内容", R.color.si_TextColor5, 35);
    }

    @Override
    public void onRefresh() {
        // Load-more is turned off while a pull-to-refresh runs, so a page-1 reload and an append
        // are never in flight together. The refresh callbacks turn it back on.
        articleAdapter.setEnableLoadMore(false);
        refreshData();
    }

    @Override
    public void onLoadMoreRequested() {
        // No page info exists yet because no refresh has succeeded, so load-more is simply marked
        // complete and can be triggered again.
        if (pageListBean == null) {
            articleAdapter.loadMoreComplete();
            return;
        }
        // The server reported no further page, so the adapter shows its end state and stops
        // asking.
        if (!pageListBean.hasNextPage) {
            articleAdapter.loadMoreEnd();
            return;
        }
        // In the followed branch, the user id is put under the key "user". The "userId" and
        // "viewer" values left in dataMap by refreshData stay in place and are sent as well.
        if (articleType == ValueBean.ATTENT_ARTICLE) {
            dataMap.put("type", ValueBean.ATTENT_ARTICLE);
            dataMap.put("user", getSharePreferenceUtil().getUserId());
        }else if(articleType == ValueBean.VIDEO_ARTICLE||articleType==
                ValueBean.FEATURE_ARTICLE||articleType==ValueBean.HOT_ARTICLE){
            dataMap.put("type", articleType);
            dataMap.put("viewer", getSharePreferenceUtil().getUserId());
        } else {
            dataMap.put("category", articleType);
            dataMap.put("viewer", getSharePreferenceUtil().getUserId());
        }
        //加载更多时禁止下拉刷新
        binding.swipeRefreshLayout.setEnabled(false);
        // The page number comes from the previous response's nextPage, not from a counter kept
        // here.
        HttpTask.getArticlesList(articleType, dataMap, pageListBean.nextPage, new HttpTask.OnResponseListener<PageListBean<ArticleItemBean>>() {
            @Override
            public void onSuccess(PageListBean<ArticleItemBean> pageBean) {
                if (getActivity() == null) return;

                if (null != pageBean) {
                    // The bean is replaced so the next load-more reads this page's nextPage and
                    // hasNextPage.
                    pageListBean = pageBean;
                    if (pageBean.list != null && pageBean.list.size() > 0) {
                        // New rows are appended through the adapter, which grows the same rows
                        // that dataList indexing relies on.
                        articleAdapter.addData(pageBean.list);
                        articleAdapter.loadMoreComplete();
                    } else {
                        // A response with no rows is treated as the end of the list, even if
                        // hasNextPage was true.
                        articleAdapter.loadMoreEnd();
                    }
                } else {
                    articleAdapter.loadMoreEnd();
                }
                binding.swipeRefreshLayout.setEnabled(true);
            }

            @Override
            public void onError(Throwable e, String msg) {
                if (getActivity() == null) return;
                binding.swipeRefreshLayout.setRefreshing(false);
                binding.swipeRefreshLayout.setEnabled(true);
                // Marks this load as failed, so the adapter's load-more view can trigger the same
                // request again.
                articleAdapter.loadMoreFail();
                MyToast.showText(getContext(), msg);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getActivity() == null) return;
                binding.swipeRefreshLayout.setRefreshing(false);
                binding.swipeRefreshLayout.setEnabled(true);
                articleAdapter.loadMoreFail();
                MyToast.showText(getContext(), msg);
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The source list is chosen by comparing adapter references. Each position then indexes
        // the list backing the adapter that fired the click.
        if(adapter==articleAdapter){
            ArticleDetailActivity.startActivity(getActivity(), dataList.get(position).articleId);
        }else if(adapter==hotHeaderAdapter){
            ArticleDetailActivity.startActivity(getActivity(), hotArticleList.get(position).articleId);
        }else if(adapter==videoHeaderAdapter){
            ArticleDetailActivity.startActivity(getActivity(), videoArticleList.get(position).articleId);
        }else if(adapter==attentHeaderAdapter){
            ArticleDetailActivity.startActivity(getActivity(), attentArticleList.get(position).articleId);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Each "read all" button opens the full list screen with the matching type and title. The
        // followed list opens only when isLogin returns true.
        if (id == R.id.hot_read_all) {
            //阅读全部热门文章
            ArticleListNewActivity.startActivity(getActivity(), ValueBean.HOT_ARTICLE,"热门文章");

        }else if(id == R.id.video_read_all){
            //阅读全部视频
            ArticleListNewActivity.startActivity(getActivity(), ValueBean.VIDEO_ARTICLE,"精彩视频");

        }else if(id == R.id.attent_read_all){
            //阅读全部关注的人
            if(ActivityStartUtil.isLogin(getActivity())){
                ArticleListNewActivity.startActivity(getActivity(), ValueBean.ATTENT_ARTICLE,"关注的人");
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        if (id == R.id.article_feature) {
            //特色按键
            List<BottomDialogBean> list = new ArrayList<>();
            // The block option is left out for the followed type, so that dialog offers only
            // reporting.
            if (articleType != ValueBean.ATTENT_ARTICLE) {
                BottomDialogBean bean = new BottomDialogBean("屏蔽", "屏蔽这篇文章");
                list.add(bean);
            }
            BottomDialogBean bean2 = new BottomDialogBean("举报", "举报不良的文章");
            list.add(bean2);
            // The position is stored on the dialog because its item callback receives only the
            // dialog's own adapter and position.
            bottomDialog.setTag(position);
            bottomDialog.notifyData(list);
            bottomDialog.showDialog();

        } else if (id == R.id.article_avatar) {
            //点击头像
            MeHomePageActivity.startActivity(getContext(),dataList.get(position).userId);

        } else if (id == R.id.play_video) {
            //播放视频
            String mediaPath="";
            // The path of the first media entry whose mime is "video/mp4" is used. If none
            // matches, mediaPath keeps its initial value.
            for(int i=0;i<dataList.get(position).media.size();i++){
                if(TextUtils.equals(dataList.get(position).media.get(i).mime, "video/mp4")){
                    mediaPath=dataList.get(position).media.get(i).getMediaPath();
                    break;
                }
            }
            VideoNewActivity.startActivity(getActivity(),mediaPath, true);
        }
    }

    /**
     * Binds one preview row: title, formatted read count, and a thumbnail with a play icon when
     * the article has a video.
     */
    private class HeaderAdapter extends BaseQuickAdapter<ArticleItemBean, BaseViewHolder> {
        public HeaderAdapter(List<ArticleItemBean> data) {
            super(R.layout.item_article_list_header, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ArticleItemBean itemBean) {
            helper.setText(R.id.article_title, itemBean.title);
            helper.setText(R.id.article_browse, MyUtil.formatNumber(itemBean.readCount)+"");
            FrameLayout imgLayout = helper.getView(R.id.article_img_layout);
            ShapeImageView imgOrVideo = helper.getView(R.id.article_img);
            ImageView playImg = helper.getView(R.id.play_img);
            // media must be non-null here. An empty media list hides the whole image area.
            if (itemBean.media.size() > 0) {
                imgLayout.setVisibility(View.VISIBLE);
                Media media=null;
                // The loop has no break, so the last "video/mp4" entry wins. For [image, video],
                // the video is used and the play icon shows. For [image, image], media stays null
                // and the first image is used with the icon hidden.
                for(int i=0;i<itemBean.media.size();i++){
                    if(TextUtils.equals(itemBean.media.get(i).mime, "video/mp4")){
                        media=itemBean.media.get(i);
                    }
                }
                if(media==null){
                    playImg.setVisibility(View.GONE);
                    media=itemBean.media.get(0);
                }else{
                    playImg.setVisibility(View.VISIBLE);
                }

                String urls = media.getMediaThumb();
                // The thumbnail is loaded with the application context, using the same default
                // image while loading and on error.
                MyUtil.setImageWithErrorEmpty(mContext.getApplicationContext(), urls, imgOrVideo, R.mipmap.load_default_s, R.mipmap.load_default_s);
            } else {
                imgLayout.setVisibility(View.GONE);
            }
        }
    }
}
