/*
 * Shows a paged list of praise notifications on the user's articles, with pull-to-refresh and
 * load-more. refreshData requests page 1 and replaces the contents of dataList, while
 * onLoadMoreRequested requests pageListBean.nextPage and appends through the adapter. The adapter
 * was built on dataList and is re-fed the same list, so the positions handed to onItemChildClick
 * index straight into dataList. Pull-to-refresh is switched off while a page is being appended and
 * switched back on in every callback path. Each row routes taps on its article, avatar or media
 * thumbnail to the article detail, profile, video or image screens.
 */
package com.mirozo.app.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirozo.app.MainActivity;
import com.mirozo.app.R;
import com.mirozo.app.base.ActivityCollector;
import com.mirozo.app.base.MMBase.MMBaseImmersiveActivity;
import com.mirozo.app.base.MainApplication;
import com.mirozo.app.communityNew.detail.ArticleDetailActivity;
import com.mirozo.app.databinding.ActivityListRefreshBinding;
import com.mirozo.app.http.HttpResultData.Media;
import com.mirozo.app.http.newHttp.HttpTask;
import com.mirozo.app.http.newHttp.bean.PageListBean;
import com.mirozo.app.me.homepage.MeHomePageActivity;
import com.mirozo.app.message.bean.MePraiseBean;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.ValueBean;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.imageDetail.ImageDetailActivity;
import com.mirozo.app.widget.loadMoreView.CustomLoadMoreView;
import com.mirozo.app.widget.recycleviewTool.deciration.VerticalItemDecoration;
import com.mirozo.app.widget.videoDetail.VideoNewActivity;
import com.mirozo.app.widget.widgetUtils.MMLoadingViewUtil;

import java.util.ArrayList;
import java.util.List;

public class ArticlePraiseActivity extends MMBaseImmersiveActivity implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemLongClickListener, View.OnClickListener {

    private ActivityListRefreshBinding binding;

    /**
     * Backing list shared with the adapter. It is cleared and refilled on refresh and grown by
     * adapter.addData on load-more.
     */
    private List<MePraiseBean> dataList = new ArrayList<>();

    /**
     * Last non-null page response. Its nextPage field is the page number the next load-more
     * request asks for; a null response leaves the previous value in place.
     */
    private PageListBean pageListBean;

    private RecyclerAdapter adapter;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, ArticlePraiseActivity.class);
        context.startActivity(intent);
    }

    /**
     * Overlay on contentView whose error-retry tap calls refreshData again.
     */
    private MMLoadingViewUtil loadingViewUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarDarkTheme(true);
        binding = ActivityListRefreshBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        initRecyclerView();
        // The spinner is shown before the first request; every refreshData callback turns it off
        // again.
        binding.swipeRefreshLayout.setRefreshing(true);
        // Built before the first refreshData call because the success callback calls
        // cancelLoadingDelay on it.
        loadingViewUtil = new MMLoadingViewUtil(this, binding.contentView, new MMLoadingViewUtil.OnLoadErrorClickListener() {
            @Override
            public void OnLoadErrorClick() {

                refreshData();

            }
        });
        refreshData();
    }

    @Override
    protected void onDestroy() {
        if (loadingViewUtil != null) {
            loadingViewUtil.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        //判断 主界面是否存在
        if (!ActivityCollector.isActivityExist(MainActivity.class)) {
            // If the main screen is not alive, the package's launch intent is started before
            // finishing. Backing out then lands on the app's entry screen instead of leaving the
            // app.
            Intent launchIntent = getPackageManager().getLaunchIntentForPackage("com.mirozo.app");
            startActivity(launchIntent);
        }
        super.onBackPressed();
    }

    private void initView() {
        setImmersiveBar(binding.actionbarLayout);
        binding.actionbarBack.setVisibility(View.VISIBLE);
        binding.actionbarTitle.setText(resource.getString(R.string.received_praise));
        binding.actionbarBack.setOnClickListener(this);
    }

    /**
     * Always asks for page 1. On success it clears the unread counter stored under the key
     * "articleVote" and swaps in the new rows. On error or failure it only stops the spinner and
     * toasts the message, so the old rows stay on screen.
     */
    private void refreshData() {
        HttpTask.getPraiseBackList(getSharePreferenceUtil().getUserId(),
                getSharePreferenceUtil().getToken(), 1, new HttpTask.OnResponseListener<PageListBean<MePraiseBean>>() {
                    @Override
                    public void onSuccess(PageListBean<MePraiseBean> pagePraiseVo) {

                        MainApplication.deleteMsgCount("articleVote");
                        if (dataList.size() > 0) {
                            dataList.clear();
                        }
                        if (dataList.size() > 0) {
                            dataList.clear();
                        }
                        // A null response or an empty list leaves dataList empty and installs the
                        // default empty view in its place.
                        if (pagePraiseVo != null) {
                            pageListBean = pagePraiseVo;
                            if (pagePraiseVo.list != null && pagePraiseVo.list.size() > 0) {
                                dataList.addAll(pagePraiseVo.list);
                            } else {
                                adapter.setEmptyView(MyUtil.getMMDefaultEmptyView(ArticlePraiseActivity.this, "暂无内容"));
                            }
                        } else {
                            adapter.setEmptyView(MyUtil.getMMDefaultEmptyView(ArticlePraiseActivity.this, "暂无内容"));
                        }

                        // setNewData resets the adapter's load-more state. setEnableLoadMore then
                        // lets the next scroll to the bottom trigger onLoadMoreRequested, even
                        // after an earlier loadMoreEnd.
                        adapter.setNewData(dataList);
                        binding.swipeRefreshLayout.setRefreshing(false);
                        adapter.setEnableLoadMore(true);
                        // The loading overlay is dismissed only on success; error paths leave it
                        // as it was.
                        loadingViewUtil.cancelLoadingDelay();


                    }

                    @Override
                    public void onError(Throwable error, String msg) {
                        binding.swipeRefreshLayout.setRefreshing(false);
                        MyToast.showText(ArticlePraiseActivity.this, msg);
                    }

                    @Override
                    public void onFailure(int paramInt, String paramString) {
                        binding.swipeRefreshLayout.setRefreshing(false);
                        MyToast.showText(ArticlePraiseActivity.this, paramString);
                    }

                });
    }

    private void initRecyclerView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Divider sizes are given in mm and converted to pixels with MyUtil.mm2px before being
        // passed to the decoration.
        binding.recyclerView.addItemDecoration(new VerticalItemDecoration(
                (int) MyUtil.mm2px(resource, 2f),
                resource.getColor(R.color.si_stroke),
                (int) MyUtil.mm2px(resource, 45f),
                (int) MyUtil.mm2px(resource, 45f)));
        binding.swipeRefreshLayout.setColorSchemeResources(ValueBean.SWIPE_COLOR);
        binding.swipeRefreshLayout.setOnRefreshListener(this);
        adapter = new RecyclerAdapter(dataList);
        // Passing the RecyclerView lets the adapter detect when the last row scrolls into view and
        // call onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, binding.recyclerView);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemLongClickListener(this);
    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    @Override
    public void onLoadMoreRequested() {
        // Disabled so a pull-to-refresh cannot replace dataList while a page is being appended.
        // Every callback below re-enables it unless the screen is already gone.
        binding.swipeRefreshLayout.setEnabled(false);

        HttpTask.getPraiseBackList(getSharePreferenceUtil().getUserId(),
                getSharePreferenceUtil().getToken(), pageListBean.nextPage, new HttpTask.OnResponseListener<PageListBean<MePraiseBean>>() {
                    @Override
                    public void onSuccess(PageListBean<MePraiseBean> pagePraiseVo) {

                        // A response that arrives after this screen has been destroyed is dropped,
                        // so no views or adapter state are touched.
                        if (!ActivityCollector.isActivityExist(nowClass)) {
                            return;
                        }

                        if (pagePraiseVo != null) {
                            pageListBean = pagePraiseVo;
                            // A non-empty page is appended and loadMoreComplete allows the next
                            // request. A null or empty page calls loadMoreEnd, which shows the end
                            // footer and stops further requests until the next refresh.
                            if (pagePraiseVo.list != null && pagePraiseVo.list.size() > 0) {
                                adapter.addData(pagePraiseVo.list);
                                adapter.loadMoreComplete();
                            } else {
                                adapter.loadMoreEnd();
                            }
                        } else {
                            adapter.loadMoreEnd();
                        }
                        binding.swipeRefreshLayout.setEnabled(true);
                    }

                    @Override
                    public void onError(Throwable error, String msg) {
                        if (!ActivityCollector.isActivityExist(nowClass)) {
                            return;
                        }
                        binding.swipeRefreshLayout.setRefreshing(false);
                        binding.swipeRefreshLayout.setEnabled(true);
                        // Shows the retry footer. pageListBean is unchanged, so a retry asks for
                        // the same page again.
                        adapter.loadMoreFail();
                        MyToast.showText(ArticlePraiseActivity.this, msg);
                    }

                    @Override
                    public void onFailure(int paramInt, String paramString) {
                        if (!ActivityCollector.isActivityExist(nowClass)) {
                            return;
                        }
                        binding.swipeRefreshLayout.setRefreshing(false);
                        binding.swipeRefreshLayout.setEnabled(true);
                        adapter.loadMoreFail();
                        MyToast.showText(ArticlePraiseActivity.this, paramString);
                    }

                });
    }

    /**
     * Whole-row taps do nothing. Navigation comes only from the child views registered with
     * addOnClickListener in convert.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public boolean onItemLongClick(final BaseQuickAdapter adapter, View view, final int position) {
        return false;
    }

    @Override
    public void onItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {
        // The ids handled here are exactly the child views registered in convert. article_img is
        // registered only on rows that have media.
        int residLayout = view.getId();
        if (residLayout == R.id.article_layout) {
            ArticleDetailActivity.startActivity(this, dataList.get(position).articleId);
        } else if (residLayout == R.id.praise_avatar) {
            MeHomePageActivity.startActivity(this, dataList.get(position).userId);
        } else if (residLayout == R.id.article_img) {
            // Only the first media entry is opened. A mime of "video/mp4" opens the video player;
            // anything else opens the image viewer on a one-item list at index 0.
            if (dataList.get(position).articleMediaDTOList != null && dataList.get(position).articleMediaDTOList.size() > 0) {
                Media media = dataList.get(position).articleMediaDTOList.get(0);
                if (TextUtils.equals(media.mime, "video/mp4")) {
                    VideoNewActivity.startActivity(this, media.getMediaPath(), true);
                } else {
                    List<String> bigImgList = new ArrayList<>();
                    bigImgList.add(media.getMediaPath());
                    ImageDetailActivity.startActivity(this, 0, bigImgList, false);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        int resId = view.getId();
        if (resId == R.id.actionbar_back) {
            finish();
        }
    }

    /**
     * Binds one MePraiseBean to a view_praise_history_new row: avatar, name, time line, optional
     * media thumbnail, title and a text excerpt.
     */
    private class RecyclerAdapter extends BaseQuickAdapter<MePraiseBean, BaseViewHolder> {

        public RecyclerAdapter(List<MePraiseBean> dataList) {
            super(R.layout.view_praise_history_new, dataList);
        }

        @Override
        protected void convert(BaseViewHolder helper, MePraiseBean item) {
            ImageView imageView = helper.getView(R.id.praise_avatar);
            MyUtil.setAvatarNew(ArticlePraiseActivity.this, item.userPhoto, imageView);
            helper.setText(R.id.praise_user, item.userName);
            // The time line is a fixed text prefix followed by MyUtil.formatTime of createTime.
            helper.setText(R.id.praise_time, "赞了你的文章  " + MyUtil.formatTime(item.createTime));
            helper.addOnClickListener(R.id.article_layout);
            helper.addOnClickListener(R.id.praise_avatar);
            // In BaseViewHolder, setGone(id, true) makes the view visible and false hides it. Both
            // branches set the thumbnail block explicitly, so a recycled row never keeps the
            // previous item's media.
            if (item.articleMediaDTOList != null && item.articleMediaDTOList.size() > 0) {
                Media media = item.articleMediaDTOList.get(0);
                helper.setGone(R.id.article_img_layout, true);
                ImageView mediaImg = helper.getView(R.id.article_img);
                RequestOptions options = new RequestOptions()
                        .placeholder(R.mipmap.load_default_s)
                        .error(R.mipmap.load_default_s);

                // The thumbnail URL is loaded into the row image. load_default_s is shown while it
                // loads and again if loading fails.
                Glide.with(ArticlePraiseActivity.this)
                        .load(media.getMediaThumb())
                        .apply(options)
                        .into(mediaImg);

                // The play icon appears only over "video/mp4" media, matching the check in
                // onItemChildClick.
                if (TextUtils.equals(media.mime, "video/mp4")) {
                    helper.setGone(R.id.play_video, true);
                } else {
                    helper.setGone(R.id.play_video, false);
                }
                helper.addOnClickListener(R.id.article_img);
            } else {
                helper.setGone(R.id.article_img_layout, false);
            }
            helper.setText(R.id.article_title, item.articleTitle);
            TextView contentView = helper.getView(R.id.article_content);
            // Splitting on "</p>" leaves each paragraph still starting with "<p>", which
            // substring(3) removes before rendering. For example, "<p><img src=a></p><p>Hi
            // <b>x</b></p>" gives "<p><img src=a>" (skipped) and "<p>Hi <b>x</b>", which is shown
            // as "Hi x" with x in bold.
            if (item.articleFormat == ValueBean.ARTICLE_FORMAT_HTML.intValue() && !TextUtils.isEmpty(item.articleContent)) {
                // show the first paragraph that is not an image or a video
                contentView.setText("");
                String paragraphs[] = item.articleContent.split("</p>");
                for (int i = 0; i < paragraphs.length; i++) {
                    if (paragraphs[i].startsWith("<p><img src=") || paragraphs[i].startsWith("<p><video src=")) {
                        continue;
                    } else {
                        contentView.setText(Html.fromHtml(paragraphs[i].startsWith("<p>") ? paragraphs[i].substring(3, paragraphs[i].length()) : paragraphs[i]));
                        break;
                    }
                }
            } else {
                // Non-HTML formats, and HTML with empty content, are shown as plain text.
                contentView.setText(item.articleContent);
            }
        }
    }
}
