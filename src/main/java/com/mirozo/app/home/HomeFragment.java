/*
 * Builds the home tab: a pull-to-refresh article list whose single header view holds a banner, a
 * marquee of ranking strings, training totals, an ability chart, a notice and shortcut buttons.
 * onCreateView inflates the layout and builds the header inside initRecyclerView. It then
 * registers with MainApplication for message-count and city updates and calls receiveRefresh,
 * which starts the article request and the header requests together. Paging is shared: refreshData
 * always fetches page 1 and replaces dataList, while onLoadMoreRequested follows the nextPage kept
 * in pageListBean. Every network callback first checks getActivity(), so a response arriving after
 * the fragment has detached does nothing.
 */
package com.mirozo.app.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.imageview.ShapeableImageView;
import com.mirozo.app.R;
import com.mirozo.app.artargetAnalyze.ATAnalyzeActivity;
import com.mirozo.app.artargetAnalyze.bean.ATAbilityBean;
import com.mirozo.app.artargetAnalyze.bean.ATTrainDataBean;
import com.mirozo.app.base.BaseFragment;
import com.mirozo.app.base.MainApplication;
import com.mirozo.app.base.test.TestActivity;
import com.mirozo.app.cdbTarget.CdbMainActivity;
import com.mirozo.app.communityNew.adapter.ArticleAdapterNew;
import com.mirozo.app.communityNew.bean.ArticleItemBean;
import com.mirozo.app.communityNew.detail.ArticleDetailActivity;
import com.mirozo.app.courseTrian.CourseTrainActivity;
import com.mirozo.app.databinding.FragmentHomeBinding;
import com.mirozo.app.databinding.ViewFragmentHomeHeaderBinding;
import com.mirozo.app.eventbus.MainChange.MainChangePage;
import com.mirozo.app.home.bean.RotationBean;
import com.mirozo.app.http.HttpResultData.MsgCountBean;
import com.mirozo.app.http.newHttp.HttpTask;
import com.mirozo.app.http.newHttp.bean.BaseResultNewBean;
import com.mirozo.app.http.newHttp.bean.PageListBean;
import com.mirozo.app.me.homepage.MeHomePageActivity;
import com.mirozo.app.message.MsgActivity;
import com.mirozo.app.search.SearchActivity;
import com.mirozo.app.utils.ActivityStartUtil;
import com.mirozo.app.utils.ImageVideoUtils;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.ValueBean;
import com.mirozo.app.utils.sharepreference.SharePreferenceUtil;
import com.mirozo.app.widget.CustomDialog.waitDialog.WaitDialogUtil;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.QRcode.ScanHomeQRcodeActivity;
import com.mirozo.app.widget.loadMoreView.CustomLoadMoreView;
import com.mirozo.app.widget.recycleviewTool.deciration.VerticalItemDecoration;
import com.mirozo.app.widget.recycleviewTool.manager.OffsetLinearLayoutManager;
import com.mirozo.app.widget.videoDetail.VideoNewActivity;
import com.mirozo.app.widget.web.WebActivity;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as its own listener for refresh, clicks, list item clicks, load-more and the two
 * MainApplication callbacks, so all of those events arrive at the methods below.
 */
public class HomeFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        View.OnClickListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.RequestLoadMoreListener, MainApplication.CityChangeListener, MainApplication.MsgCountListener {

    /**
     * Root layout binding, set in onCreateView; receiveRefresh and receiveSelect use its null
     * state to tell whether the view exists yet.
     */
    private FragmentHomeBinding binding;
    /**
     * Created once by getHeaderView and reused afterwards; onResume, onPause and the header
     * requests all dereference it, so they rely on onCreateView having already run.
     */
    private ViewFragmentHomeHeaderBinding headerBinding;

    private WaitDialogUtil waitDialogUtil;
    /**
     * Holds the latest page result from either refreshData or a load-more response. Its
     * hasNextPage and nextPage drive the next load-more request, and it stays null until the first
     * successful refresh.
     */
    private PageListBean pageListBean;

    //列表
    private List<ArticleItemBean> dataList = new ArrayList<>();
    /**
     * Built over dataList, so refreshData mutates that list and then hands it back to the adapter
     * with setNewData.
     */
    private ArticleAdapterNew recyclerAdapter;

    /**
     * Holds the latest ranking strings received; each successful response replaces it wholesale.
     */
    private List<String> arTargetRankList = new ArrayList<>();
    private List<RotationBean> rotationList = new ArrayList<>();

    public HomeFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHomeBinding.inflate(inflater, container, false);

        waitDialogUtil = new WaitDialogUtil(getActivity());
        // Order matters: the views must be inflated before initView and initRecyclerView touch
        // them, and the header must exist before receiveRefresh's header requests try to fill it.
        initView();
        initRecyclerView();
        // Both registrations are keyed by the class name, and onDestroy removes them with the same
        // key.
        MainApplication.addMsgCountListener(getClass().getName(), this);
        MainApplication.addCityChangeListener(getClass().getName(), this);
        // Shows the cached count right away instead of waiting for the next receiveMsgCount
        // callback.
        setAllMsgCount(MainApplication.getMsgCountBean().getAllMsgCount());
        receiveRefresh();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Unregistering here keeps MainApplication from calling into a destroyed fragment.
        MainApplication.removeCityChangeListener(getClass().getName());
        MainApplication.removeMsgCountListener(getClass().getName());
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // Banner auto-play and the marquee roll run only while the fragment is resumed; onPause
        // stops both so they don't keep animating off-screen.
        if (headerBinding.banner != null) {
            headerBinding.banner.startAutoPlay();
        }
        if (headerBinding.marText != null) {
            headerBinding.marText.continueRoll();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (headerBinding.banner != null) {
            headerBinding.banner.stopAutoPlay();
        }
        if (headerBinding.marText != null) {
            headerBinding.marText.stopRoll();
        }
        super.onPause();
    }


    private void initRecyclerView() {
        binding.recyclerView.setLayoutManager(new OffsetLinearLayoutManager(getActivity()));
        binding.swipeRefreshLayout.setColorSchemeResources(ValueBean.SWIPE_COLOR);
        binding.swipeRefreshLayout.setOnRefreshListener(this);
        recyclerAdapter = new ArticleAdapterNew(dataList, screenWidth);
        // With this flag the header stays visible when the empty view is shown, so the banner and
        // shortcuts remain on screen when there are no articles.
        recyclerAdapter.setHeaderAndEmpty(true);
        recyclerAdapter.addHeaderView(getHeaderView());
        binding.recyclerView.setAdapter(recyclerAdapter);

        // The header count is read after addHeaderView, so the decoration receives 1 rather than
        // 0; moving this call above addHeaderView would change that value.
        binding.recyclerView.addItemDecoration(new VerticalItemDecoration(
                MyUtil.dip2px(getActivity(), 1),
                resource.getColor(R.color.colorStroke),
                recyclerAdapter.getHeaderLayoutCount(),
                false, MyUtil.dip2px(getActivity(), 10), MyUtil.dip2px(getActivity(), 10)));

        recyclerAdapter.setOnItemClickListener(this);
        recyclerAdapter.setOnItemChildClickListener(this);
        // Binding load-more to the RecyclerView makes scrolling to the end call
        // onLoadMoreRequested.
        recyclerAdapter.setOnLoadMoreListener(this, binding.recyclerView);
        recyclerAdapter.setLoadMoreView(new CustomLoadMoreView());
    }

    private View getHeaderView() {
        // The null check keeps the header a single instance even if this method is called again.
        if (headerBinding == null) {
            headerBinding = ViewFragmentHomeHeaderBinding.inflate(getActivity().getLayoutInflater());
            headerBinding.notice.setTypeface(MyUtil.getTypeface1(getContext()));

            headerBinding.shuJu.setOnClickListener(this);
            headerBinding.xunLian.setOnClickListener(this);
            headerBinding.cdbTarget.setOnClickListener(this);
            headerBinding.pk.setOnClickListener(this);
            headerBinding.paiHang.setOnClickListener(this);
            headerBinding.peiXun.setOnClickListener(this);

            // Each banner model is a RotationBean. Its image URL goes through
            // ImageVideoUtils.getMediaPath and loads with the same placeholder while loading and
            // on error.
            headerBinding.banner.loadImage(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    ShapeableImageView imageView = view.findViewById(R.id.banner_image);
                    String url = ImageVideoUtils.getMediaPath(((RotationBean) model).getXBannerUrl());
                    RequestOptions options = new RequestOptions()
                            .placeholder(R.mipmap.load_default_r)
                            .error(R.mipmap.load_default_r);
                    // Glide is given the fragment, so the load follows the fragment's lifecycle
                    // and is cleared when it is destroyed.
                    Glide.with(HomeFragment.this).load(url).apply(options)
                            .into(imageView);
                }
            });
            // Banner taps that point at a shared article open the in-app detail screen; anything
            // else opens in WebActivity.
            headerBinding.banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                @Override
                public void onItemClick(XBanner banner, Object model, View view, int position) {
                    String url = ((RotationBean) model).getUrl();
                    // The article id is what remains after stripping the prefix and the ".html"
                    // suffix; for example, prefix plus "123.html" gives 123.
                    if (url.startsWith("https://www.app-vendor.example/share/article/")) {
                        try {
                            int articleId = Integer.valueOf(url.replace("https://www.app-vendor.example/share/article/", "").replace(".html", ""));
                            ArticleDetailActivity.startActivity(getActivity(), articleId);
                        } catch (NumberFormatException e) {
                            WebActivity.startActivity(getActivity(), url, "");
                        }
                    } else if (url.startsWith("http://share.app-vendor.example/article/")) {
                        try {
                            int articleId = Integer.valueOf(url.replace("http://share.app-vendor.example/article/", "").replace(".html", ""));
                            ArticleDetailActivity.startActivity(getActivity(), articleId);
                        } catch (NumberFormatException e) {
                            WebActivity.startActivity(getActivity(), url, "");
                        }
                    } else if (url.startsWith(HttpTask.HTTP_URL + "/share/article.html?articleId=")) {
                        try {
                            int articleId = Integer.valueOf(url.replace(HttpTask.HTTP_URL + "/share/article.html?articleId=", ""));
                            ArticleDetailActivity.startActivity(getActivity(), articleId);
                        } catch (Exception e) {
                        }
                    } else {
                        WebActivity.startActivity(getActivity(), url, "");
                    }
                }
            });
            headerBinding.articleMore.setOnClickListener(this);
        }
        return headerBinding.getRoot();
    }

    private void initView() {
        setImmersiveBar(binding.actionbarLayout);
        binding.searchBtn.setOnClickListener(this);
        binding.actionbarScan.setOnClickListener(this);
        binding.actionbarNotice.setOnClickListener(this);
    }

    /**
     * Always asks for page 1 and replaces the list contents. On a null or empty result the adapter
     * shows the default empty view instead. The banner's announcements are reloaded with it.
     */
    private void refreshData() {
        //拿到网络轮播图（首页公告）
        HttpTask.getRotation(1, 1, new HttpTask.OnResponseListener<PageListBean<RotationBean>>() {
            @Override
            public void onSuccess(PageListBean<RotationBean> data) {
                if (getActivity() == null) {
                    return;
                }
                rotationList.clear();
                if (data != null && data.list != null && data.list.size() > 0) {
                    rotationList.addAll(data.list);
                }
                headerBinding.banner.setBannerData(R.layout.view_banner_home, rotationList);
            }
            @Override
            public void onError(Throwable throwable, String error) {

            }
            @Override
            public void onFailure(int code, String error) {

            }
        });

        Map<String, Object> param = new HashMap<>();
        param.put("viewer", getSharePreferenceUtil().getUserId());
        HttpTask.getArticlesList(0, param, 1, new HttpTask.OnResponseListener<PageListBean<ArticleItemBean>>() {
            @Override
            public void onSuccess(PageListBean<ArticleItemBean> data) {
                if (getActivity() == null) {
                    return;
                }
                // Clearing happens only on success, so a failed refresh keeps the old articles on
                // screen.
                if (dataList.size() > 0) {
                    dataList.clear();
                }
                if (data != null) {
                    pageListBean = data;
                    if (data.list != null && data.list.size() > 0) {
                        dataList.addAll(data.list);
                    } else {
                        recyclerAdapter.setEmptyView(MyUtil.getMMDefaultEmptyView(getActivity(), "暂无内容"));
                    }
                } else {
                    recyclerAdapter.setEmptyView(MyUtil.getMMDefaultEmptyView(getActivity(), "暂无内容"));
                }
                recyclerAdapter.setNewData(dataList);
                binding.swipeRefreshLayout.setRefreshing(false);
                // Load-more is re-enabled after each successful refresh, so paging restarts from
                // the new pageListBean.
                recyclerAdapter.setEnableLoadMore(true);
            }

            @Override
            public void onError(Throwable ex, String errorMsg) {
                if (getActivity() == null) {
                    return;
                }
                // On error or failure only the spinner stops; the list and pageListBean stay as
                // they were.
                binding.swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                if (getActivity() == null) {
                    return;
                }
                binding.swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    private void getArTargetRankString() {
        // Replaces the marquee strings with the server's list. Errors are ignored, and the marquee
        // keeps its previous text.
        HttpTask.getATRankString(null, new HttpTask.OnResponseListener<List<String>>() {
            @Override
            public void onSuccess(List<String> data) {
                if (getActivity() == null) {
                    return;
                }
                arTargetRankList = data;
                if (headerBinding.marText != null) {
                    headerBinding.marText.setStringList(data);
                }
            }

            @Override
            public void onError(Throwable ex, String errorMsg) {
            }

            @Override
            public void onFailure(int errorCode, String msg) {

            }
        });
    }

    private void getATAnalyze() {
        // A stored user id of 0 takes this path: it clears the notice and training-time text,
        // shows a placeholder message and zeroes all five ability values, with no requests made.
        if (getSharePreferenceUtil().getUserId() == 0) {
            headerBinding.notice.setText("");
            headerBinding.allTime.setText("");
            headerBinding.allShoot.setText("未登录，暂无数据。");
            headerBinding.abilityView.setData(new float[]{0, 0, 0, 0, 0});
            return;
        }
        // The three requests below run independently, and each fills its own header view. If one
        // fails, the others are unaffected and its own view keeps its earlier value.
        HttpTask.getATTrainData(getSharePreferenceUtil().getUserId(), new HttpTask.OnResponseListener<ATTrainDataBean>() {
            @Override
            public void onSuccess(ATTrainDataBean data) {
                if (getActivity() == null) {
                    return;
                }
                if (data != null) {
                    // Formatting is left to getTimeShow and formatNumber; a null response changes
                    // nothing.
                    headerBinding.allTime.setText("训练总时：" + ATTrainDataBean.getTimeShow(data.allTrainTime));
                    headerBinding.allShoot.setText("击发数：" + MyUtil.formatNumber(data.sumBullets));
                }
            }

            @Override
            public void onError(Throwable ex, String errorMsg) {

            }

            @Override
            public void onFailure(int errorCode, String msg) {

            }
        });

        HttpTask.getATAbility(getSharePreferenceUtil().getUserId(), new HttpTask.OnResponseListener<ATAbilityBean>() {
            @Override
            public void onSuccess(ATAbilityBean data) {
                if (getActivity() == null) {
                    return;
                }
                if (data != null) {
                    headerBinding.abilityView.setData(data.getAbilitys());
                }
            }

            @Override
            public void onError(Throwable ex, String errorMsg) {

            }

            @Override
            public void onFailure(int errorCode, String msg) {

            }
        });

        // Unlike the two requests above, the notice request also sends the stored token.
        HttpTask.getATNotice(getSharePreferenceUtil().getUserId(), getSharePreferenceUtil().getToken(),
                new HttpTask.OnResponseListener<String>() {
                    @Override
                    public void onSuccess(String data) {
                        if (getActivity() == null) {
                            return;
                        }
                        headerBinding.notice.setText(data);
                    }

                    @Override
                    public void onError(Throwable ex, String errorMsg) {

                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {

                    }
                });
    }

    public void homeLogInRefresh() {
    }


    private void checkIn() {
        // Check-in is sent only when a token is stored, and its response is not used.
        if (TextUtils.isEmpty(SharePreferenceUtil.getInstance(getActivity()).getToken())) {
            return;
        }
        HttpTask.checkIn(SharePreferenceUtil.getInstance(getActivity()).getUserId(),
                new HttpTask.OnResponseListener<BaseResultNewBean>() {
                    @Override
                    public void onSuccess(BaseResultNewBean data) {
                    }

                    @Override
                    public void onError(Throwable ex, String errorMsg) {
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                    }
                });
    }

    @Override
    public void receiveRefresh() {
        if (binding != null) {
            binding.swipeRefreshLayout.setRefreshing(true);
            refreshData();
            getATAnalyze();
            getArTargetRankString();
        }
    }

    @Override
    public void receiveSelect() {
        if (binding != null) {
            getATAnalyze();
            getArTargetRankString();
            checkIn();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.search_btn) {
            // For one fixed stored user id, this button opens TestActivity instead of search.
            if (SharePreferenceUtil.getInstance(getContext()).getUserId() == 1361) {
                ActivityStartUtil.startActivity(getActivity(), TestActivity.class);
            } else {
                SearchActivity.startActivity(getActivity(), 1);
            }
        } else if (v.getId() == R.id.actionbar_scan) {//扫一扫
            // isLogin gates these screens; when it returns false, nothing is started here.
            if (ActivityStartUtil.isLogin(getActivity())) {
                ActivityStartUtil.startActivity(getActivity(), ScanHomeQRcodeActivity.class);
            }
        } else if (v.getId() == R.id.actionbar_notice) {//消息
            if (ActivityStartUtil.isLogin(getActivity())) {
                MsgActivity.startActivity(getActivity());
            }
        } else if (v.getId() == R.id.shu_ju) {//数据
            if (ActivityStartUtil.isLogin(getActivity())) {
                ATAnalyzeActivity.startActivity(getContext());
            }
        } else if (v.getId() == R.id.xun_lian) {//训练
            // The training and "more" buttons switch main pages by posting MainChangePage on
            // EventBus (with 1 and 2) rather than starting an activity.
            EventBus.getDefault().post(new MainChangePage(1));
        } else if (v.getId() == R.id.cdb_target) {//触电靶
            CdbMainActivity.startActivity(getActivity());
        } else if (v.getId() == R.id.pk) {//PK
        } else if (v.getId() == R.id.pai_hang) {//排行
            RankingActivity.startActivity(getContext());
        } else if (v.getId() == R.id.pei_xun) {//培训
            CourseTrainActivity.startActivity(getContext());
        } else if (v.getId() == R.id.article_more) {//更多
            EventBus.getDefault().post(new MainChangePage(2));
        }
    }

    //下拉刷新监听
    @Override
    public void onRefresh() {
        // Runs the same three loads as receiveRefresh, but the swipe gesture has already shown the
        // spinner, so it is not set here.
        refreshData();
        getATAnalyze();
        getArTargetRankString();
    }

    //列表监听
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the detail screen for the articleId of the tapped entry in dataList.
        ArticleDetailActivity.startActivity(getActivity(), dataList.get(position).articleId);
    }

    @Override
    public void receiveMsgCount(MsgCountBean msgCountBean) {
        setAllMsgCount(msgCountBean.getAllMsgCount());
    }

    //设置消息总数
    private void setAllMsgCount(int msgCount) {
        // A count of 0 hides the badge, 1–99 shows the number (42 shows "42"), and 100 or more
        // shows "..." to keep the badge short.
        if (msgCount == 0) {
            binding.actionbarMsgCount.setVisibility(View.GONE);
        } else if (msgCount < 100) {
            binding.actionbarMsgCount.setVisibility(View.VISIBLE);
            binding.actionbarMsgCount.setText(msgCount + "");
        } else {
            binding.actionbarMsgCount.setVisibility(View.VISIBLE);
            binding.actionbarMsgCount.setText("...");
        }
    }

    //列表子view监听
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Avatar taps open the author's page through userId. Play taps scan the item's media and
        // pass the path of the first entry whose mime is exactly "video/mp4".
        if (view.getId() == R.id.article_avatar) {//头像
            MeHomePageActivity.startActivity(getContext(), dataList.get(position).userId);
        } else if (view.getId() == R.id.play_video) {//播放
            String videoPath = "";
            for (int i = 0; i < dataList.get(position).media.size(); i++) {
                if (TextUtils.equals(dataList.get(position).media.get(i).mime, "video/mp4")) {
                    videoPath = dataList.get(position).media.get(i).getMediaPath();
                    break;
                }
            }
            VideoNewActivity.startActivity(getActivity(), videoPath, true);
        }
    }

    //加载更多
    @Override
    public void onLoadMoreRequested() {
        // With no page loaded yet, this only closes the load-more state. When the last page
        // reported no next page, it marks the end so no further requests fire.
        if (pageListBean == null) {
            recyclerAdapter.loadMoreComplete();
            return;
        }
        if (!pageListBean.hasNextPage) {
            recyclerAdapter.loadMoreEnd();
            return;
        }
        Map<String, Object> param = new HashMap<>();
        param.put("viewer", getSharePreferenceUtil().getUserId());
        // Requests the page number stored from the previous response; replacing pageListBean on
        // success lets the following call advance one page further. Pull-to-refresh is off until
        // the page arrives, so a refresh cannot replace dataList mid-append.
        binding.swipeRefreshLayout.setEnabled(false);
        HttpTask.getArticlesList(0, param, pageListBean.nextPage, new HttpTask.OnResponseListener<PageListBean<ArticleItemBean>>() {
            @Override
            public void onSuccess(PageListBean<ArticleItemBean> data) {
                if (getActivity() == null) {
                    return;
                }
                if (data != null) {
                    pageListBean = data;
                    if (data.list != null && data.list.size() > 0) {
                        // A non-empty page is appended to the adapter's data; a null or empty page
                        // marks the end of the list.
                        recyclerAdapter.addData(data.list);
                        recyclerAdapter.loadMoreComplete();
                    } else {
                        recyclerAdapter.loadMoreEnd();
                    }
                } else {
                    recyclerAdapter.loadMoreEnd();
                }
                // Every outcome re-enables the swipe refresh.
                binding.swipeRefreshLayout.setEnabled(true);
            }

            @Override
            public void onError(Throwable ex, String errorMsg) {
                if (getActivity() == null) {
                    return;
                }
                binding.swipeRefreshLayout.setEnabled(true);
                // Puts the load-more footer into its failed state and shows the server message as
                // a toast.
                recyclerAdapter.loadMoreFail();
                MyToast.showText(getContext(), errorMsg);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                if (getActivity() == null) {
                    return;
                }
                binding.swipeRefreshLayout.setEnabled(true);
                recyclerAdapter.loadMoreFail();
                MyToast.showText(getContext(), msg);
            }
        });
    }

    @Override
    public void onCityChange(String city, String province) {
    }
}
