/*
 * Drives the electronic-target home tab: a swipe-to-refresh list whose header holds a rotating
 * banner, training totals, an ability view and entry buttons, followed by the user's recent
 * results. refreshData starts four independent requests (banner, results, training totals,
 * ability), and each callback fills only its own part of the header or the shared resultList. Only
 * the results request turns the refresh spinner off. A reload is triggered by lazyLoad,
 * pull-to-refresh, receiveRefresh or a VipChargeSuccess event. Buttons that need membership first
 * fetch the user profile and route on the membership state, while the others only check login.
 */
package com.mirozo.app.artarget;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirozo.app.R;
import com.mirozo.app.artarget.newTarget.bean.ATResultBean;
import com.mirozo.app.artarget.newTarget.paper.ATPaperListActivity;
import com.mirozo.app.artarget.newTarget.result.ATResultListActivity;
import com.mirozo.app.artarget.newTarget.setting.ATTypeActivity;
import com.mirozo.app.artarget.resultAll.ResultAllActivity;
import com.mirozo.app.artargetAnalyze.ATAnalyzeActivity;
import com.mirozo.app.artargetAnalyze.bean.ATAbilityBean;
import com.mirozo.app.artargetAnalyze.bean.ATTrainDataBean;
import com.mirozo.app.artargetMore.MDSelectFunActivity;
import com.mirozo.app.base.BaseFragment;
import com.mirozo.app.base.MainApplication;
import com.mirozo.app.communityNew.detail.ArticleDetailActivity;
import com.mirozo.app.databinding.FragmentArtargetBinding;
import com.mirozo.app.databinding.ViewArTargetFragmentHeaderBinding;
import com.mirozo.app.eventbus.LoginLgout.Logout;
import com.mirozo.app.eventbus.vip.VipChargeSuccess;
import com.mirozo.app.home.bean.RotationBean;
import com.mirozo.app.http.HttpResultData.BaseEmptyBean;
import com.mirozo.app.http.HttpResultData.MsgCountBean;
import com.mirozo.app.http.HttpResultData.ResultUserBean;
import com.mirozo.app.http.newHttp.HttpTask;
import com.mirozo.app.http.newHttp.bean.PageListBean;
import com.mirozo.app.login.LoginAllActivity;
import com.mirozo.app.message.MsgActivity;
import com.mirozo.app.utils.ActivityStartUtil;
import com.mirozo.app.utils.ImageVideoUtils;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.ValueBean;
import com.mirozo.app.vip.VipPayActivity;
import com.mirozo.app.widget.CustomDialog.waitDialog.WaitDialogUtil;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.QRcode.ScanHomeQRcodeActivity;
import com.mirozo.app.widget.recycleviewTool.deciration.VerticalItemDecoration;
import com.mirozo.app.widget.web.WebActivity;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One instance acts as the click listener, the refresh listener and the message-count listener for
 * every view it wires up, so all of those callbacks arrive here.
 */
public class ArTargetFragment extends BaseFragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, MainApplication.MsgCountListener {

    private FragmentArtargetBinding binding;
    /**
     * Created once, lazily, by getHeaderView during initRecyclerView; refreshData, onResume and
     * onPause all reach the banner and stats through it, so they rely on onCreateView having run
     * first.
     */
    private ViewArTargetFragmentHeaderBinding headerBinding;
    /**
     * Progress dialog shown while the profile check behind the join and download-paper buttons is
     * in flight; every callback path of that check cancels it.
     */
    private WaitDialogUtil waitDialogUtil;

    /**
     * Backing list handed to the adapter; refreshData clears and refills this same object rather
     * than replacing it, so the adapter and this field stay in step.
     */
    private List<ATResultBean> resultList = new ArrayList<>();
    /**
     * Banner items; replaced on every successful rotation response and left untouched when that
     * request errors or fails.
     */
    private List<RotationBean> rotationList = new ArrayList<>();
    private ResultRecyclerAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the root returned below is attached by the
        // fragment framework.
        binding = FragmentArtargetBinding.inflate(inflater, container, false);
        // Paired with the unregister in onDestroy, so the subscription lasts for the whole
        // fragment lifetime rather than just the view's.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);//订阅，注册
        }
        waitDialogUtil = new WaitDialogUtil(getActivity());
        // The action bar is wired first, and the list and header are built next, so every view
        // exists before any data request can answer.
        initView();
        initRecyclerView();
        // Registered under the class name; from then on receiveMsgCount is called whenever the
        // application's unread count changes.
        MainApplication.addMsgCountListener(getClass().getName(), this);
        // Seeds the badge from the count the application already holds, so it is correct before
        // the first change notification arrives.
        setAllMsgCount(MainApplication.getMsgCountBean().getAllMsgCount());
        return binding.getRoot();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The first data load happens here, when BaseFragment calls lazyLoad, rather than in
        // onCreateView.
        refreshData();
    }

    /**
     * Delivered on the main thread, so refreshData can touch views directly; after a membership
     * charge the whole page is reloaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipChargeSuccess(VipChargeSuccess chargeSuccess) {
        refreshData();
    }

    @Override
    public void receiveRefresh() {
        // Shows the spinner itself because this refresh does not come from a swipe gesture; the
        // results callback in refreshData hides it again.
        if (binding.getRoot() != null) {
            binding.swipeRefreshLayout.setRefreshing(true);
            refreshData();
        }
    }

    private void initView() {
        // Adjusts the custom action bar for the immersive status bar handled by BaseFragment.
        setImmersiveBar(binding.actionbarLayout);
        binding.actionbarScan.setOnClickListener(this);
        binding.actionbarNotice.setOnClickListener(this);
    }

    private void initRecyclerView() {
        // Spinner colours come from ValueBean.SWIPE_COLOR, and swipes land in onRefresh below.
        binding.swipeRefreshLayout.setColorSchemeResources(ValueBean.SWIPE_COLOR);
        binding.swipeRefreshLayout.setOnRefreshListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The divider's sizes are passed through MyUtil.mm2px so they are converted to pixels for
        // the current screen.
        binding.recyclerView.addItemDecoration(new VerticalItemDecoration((int) MyUtil.mm2px(getResources(), 3),
                resource.getColor(R.color.si_TextColor3), 1, true, (int) MyUtil.mm2px(getResources(), 35), (int) MyUtil.mm2px(getResources(), 35)));

        // The adapter wraps resultList directly, which is why refreshData can refill that list and
        // then rebind it.
        adapter = new ResultRecyclerAdapter(resultList);
        adapter.addHeaderView(getHeaderView());
        // With BaseQuickAdapter this keeps the header visible even when the adapter shows its
        // empty state, so the banner and buttons never disappear with an empty result list.
        adapter.setHeaderAndEmpty(true);
        binding.recyclerView.setAdapter(adapter);
    }

    private View getHeaderView() {
        // Inflated only on the first call; later calls return the same root, so banner callbacks
        // and click listeners are never attached twice.
        if (headerBinding == null) {
            headerBinding = ViewArTargetFragmentHeaderBinding.inflate(getActivity().getLayoutInflater());

            //图库轮播图
            headerBinding.banner.loadImage(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    // Each banner page loads its image through Glide from the path built by
                    // ImageVideoUtils.getMediaPath, showing a placeholder while loading and a
                    // fallback image on error.
                    ImageView iconIv = view.findViewById(R.id.banner_image);
                    String url = ImageVideoUtils.getMediaPath(((RotationBean) model).getXBannerUrl());
                    RequestOptions options = new RequestOptions().placeholder(R.mipmap.load_default_r).error(R.mipmap.load_empty_r);
                    // Bound to this fragment, so the load follows its lifecycle and is cleared
                    // when it is destroyed.
                    Glide.with(ArTargetFragment.this).load(url).apply(options).into(iconIv);
                }
            });
            headerBinding.banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                @Override
                public void onItemClick(XBanner banner, Object model, View view, int position) {
                    // Three article URL shapes open the in-app article screen with a numeric id,
                    // and any other URL opens in WebActivity. For example, the first prefix
                    // followed by "123.html" is reduced to "123" by stripping the prefix and
                    // ".html", giving id 123; a first or second shape whose rest is no plain
                    // number (a query string or anchor) opens in WebActivity too.
                    String url = ((RotationBean) model).getUrl();
                    if (url.startsWith("https://www.shootingapp.example/share/article/")) {
                        try {
                            int articleId = Integer.valueOf(url.replace("https://www.shootingapp.example/share/article/", "").replace(".html", ""));
                            ArticleDetailActivity.startActivity(getActivity(), articleId);
                        } catch (NumberFormatException e) {
                            WebActivity.startActivity(getActivity(), url, "");
                        }
                    } else if (url.startsWith("http://share.shootingapp.example/article/")) {
                        try {
                            int articleId = Integer.valueOf(url.replace("http://share.shootingapp.example/article/", "").replace(".html", ""));
                            ArticleDetailActivity.startActivity(getActivity(), articleId);
                        } catch (NumberFormatException e) {
                            WebActivity.startActivity(getActivity(), url, "");
                        }
                    } else if (url.startsWith(HttpTask.HTTP_URL + "/share/article.html?articleId=")) {//在app内打开,跳转到文章详情
                        try {
                            // If the remainder is not a plain integer, the exception is swallowed
                            // and the click opens nothing.
                            int articleId = Integer.valueOf(url.replace(HttpTask.HTTP_URL + "/share/article.html?articleId=", ""));
                            ArticleDetailActivity.startActivity(getActivity(), articleId);
                        } catch (Exception e) {

                        }
                    }
                    else {
                        // Any URL that matches none of the article shapes is shown in the in-app
                        // web page with an empty title.
                        WebActivity.startActivity(getActivity(), url, "");
                    }
                }
            });

            // All header buttons share this fragment's onClick, which dispatches on view id.
            headerBinding.joinArtarget.setOnClickListener(this);
            headerBinding.targetResult.setOnClickListener(this);
            headerBinding.downloadPaper.setOnClickListener(this);
            headerBinding.moreDevices.setOnClickListener(this);

            headerBinding.atAbilityBtn.setOnClickListener(this);
            headerBinding.abilityView.setOnClickListener(this);

            headerBinding.recentResult.setOnClickListener(this);
        }
        return headerBinding.getRoot();
    }

    private void refreshData() {
        //拿到网络轮播图
        HttpTask.getRotation(2, 1, new HttpTask.OnResponseListener<PageListBean<RotationBean>>() {
            @Override
            public void onSuccess(PageListBean<RotationBean> data) {
                // The response can arrive after the fragment has left its activity, so it is
                // ignored in that case.
                if (getActivity() == null) {
                    return;
                }
                rotationList.clear();
                if (data != null && data.list != null && data.list.size() > 0) {
                    rotationList.addAll(data.list);
                }
                // Called even when the list is empty, so stale pages from an earlier load are
                // dropped from the banner.
                headerBinding.banner.setBannerData(R.layout.view_banner, rotationList);
            }
            @Override
            public void onError(Throwable throwable, String error) {

            }
            @Override
            public void onFailure(int code, String error) {

            }
        });

        int userId = getSharePreferenceUtil().getUserId();
        // Loads the results shown under the header for the user id stored in shared preferences.
        HttpTask.getATResultList(userId, null,null,null, false, 1, 5, new HttpTask.OnResponseListener<PageListBean<ATResultBean>>() {
            @Override
            public void onSuccess(PageListBean<ATResultBean> arTargetResultBeanPageListBean) {
                if (getActivity() == null) {
                    return;
                }
                // Clears the list before refilling it, so a refresh never appends duplicates of
                // rows already shown.
                if (resultList.size() > 0) {
                    resultList.clear();
                }
                if (arTargetResultBeanPageListBean != null) {
                    if (arTargetResultBeanPageListBean.list != null && arTargetResultBeanPageListBean.list.size() > 0) {
                        resultList.addAll(arTargetResultBeanPageListBean.list);
                        // A non-empty result removes the empty-state footer left by an earlier
                        // empty load.
                        if (adapter.getFooterLayoutCount() > 0) {
                            adapter.removeAllFooterView();
                        }
                    } else {
                        // An empty or missing list adds the empty-state footer only when none
                        // exists yet, so repeated empty refreshes do not stack footers.
                        if (adapter.getFooterLayoutCount() == 0) {
                            adapter.addFooterView(getEmptyView(getActivity(), resource.getString(R.string.empty_ar_target_result)));
                        }
                    }
                } else {
                    if (adapter.getFooterLayoutCount() == 0) {
                        adapter.addFooterView(getEmptyView(getActivity(), resource.getString(R.string.empty_ar_target_result)));
                    }
                }
                // Rebinds the adapter to the same refilled list, so the header is kept and the
                // rows are redrawn.
                adapter.setNewData(resultList);
                // Only the results request ends the refresh spinner, whether the other three
                // requests have finished or not.
                binding.swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onError(Throwable throwable, String error) {
                if (getActivity() == null) {
                    return;
                }
                // On error the previous rows stay on screen; only the spinner is stopped.
                binding.swipeRefreshLayout.setRefreshing(false);
            }
            @Override
            public void onFailure(int code, String error) {
                if (getActivity() == null) {
                    return;
                }
                binding.swipeRefreshLayout.setRefreshing(false);
            }
        });

        HttpTask.getATTrainData(getSharePreferenceUtil().getUserId(), new HttpTask.OnResponseListener<ATTrainDataBean>() {
            @Override
            public void onSuccess(ATTrainDataBean atTrainDataBean) {
                if(atTrainDataBean!=null){
                    // Training totals are shown with unit suffixes: 天 for gun age, and 场 and 发 for
                    // the game and shot counts formatted by MyUtil.formatNumber. A null body
                    // leaves the old text in place.
                    headerBinding.gunAge.setText(atTrainDataBean.gunAge + "天");
                    headerBinding.allGames.setText(MyUtil.formatNumber(atTrainDataBean.allGames) + "场");
                    headerBinding.allShoot.setText(MyUtil.formatNumber(atTrainDataBean.sumBullets) + "发");
                }
            }

            @Override
            public void onError(Throwable throwable, String error) {
            }

            @Override
            public void onFailure(int code, String error) {
            }
        });

        HttpTask.getATAbility(getSharePreferenceUtil().getUserId(), new HttpTask.OnResponseListener<ATAbilityBean>() {
            @Override
            public void onSuccess(ATAbilityBean atAbilityBean) {
                if (atAbilityBean != null) {
                    // Hands the ability values to the header's ability view; errors and failures
                    // leave the previous values in place.
                    headerBinding.abilityView.setData(atAbilityBean.getAbilitys());
                }
            }

            @Override
            public void onError(Throwable throwable, String error) {
            }

            @Override
            public void onFailure(int code, String error) {
            }
        });

    }

    /**
     * Static and independent of instance state; the numeric arguments are passed unchanged to
     * MyUtil.getMMEmptyView, and title is the text shown under the image.
     */
    public static View getEmptyView(Activity activity, String title) {
        View emptyView = MyUtil.getMMEmptyView(activity, R.color.transparent, 150, 150, R.mipmap.empty_new_img, 856, 572, 155, title, R.color.si_TextColor5, 45);
        return emptyView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Banner auto-play runs only while the fragment is resumed and is stopped again in
        // onPause.
        if (headerBinding.banner != null) {
            //开始轮播
            headerBinding.banner.startAutoPlay();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (headerBinding.banner != null) {
            //结束轮播
            headerBinding.banner.stopAutoPlay();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreateView so no further events reach this fragment once
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    private void setAllMsgCount(int msgCount) {
        // Badge rule: 0 hides it, any other value below 100 shows the number (42 shows "42"), and
        // 100 or more shows "...", which keeps the badge to a fixed short width.
        if (msgCount == 0) {
            binding.actionbarMsgCount.setVisibility(View.GONE);
        } else if (msgCount < 100) {
            binding.actionbarMsgCount.setVisibility(View.VISIBLE);
            binding.actionbarMsgCount.setText("" + msgCount);
        } else {
            binding.actionbarMsgCount.setVisibility(View.VISIBLE);
            binding.actionbarMsgCount.setText("...");
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.actionbar_scan) {//扫一扫
            // Scan, notices, results, recent results and the ability screens are all gated only by
            // ActivityStartUtil.isLogin.
            if (ActivityStartUtil.isLogin(getActivity())) {
                ActivityStartUtil.startActivity(getActivity(), ScanHomeQRcodeActivity.class);
            }

        } else if (id == R.id.actionbar_notice) {//通知
            if (ActivityStartUtil.isLogin(getActivity())) {
                MsgActivity.startActivity(getActivity());
            }

        } else if (id == R.id.join_artarget) {//加入电子靶
            // Joining requires membership, so the full profile is fetched with the stored user id
            // and token before anything opens.
            waitDialogUtil.showProgressDialog("");
            HttpTask.getDetailMeData(getSharePreferenceUtil().getUserId(), getSharePreferenceUtil().getToken(), new HttpTask.OnResponseListener<ResultUserBean>() {
                @Override
                public void onSuccess(ResultUserBean resultUserBean) {
                    if (getActivity() == null) {
                        return;
                    }
                    // A null profile is handled as not logged in: the dialog is closed and a toast
                    // is shown, with no navigation.
                    if (resultUserBean == null) {
                        waitDialogUtil.cancelDialog();
                        MyToast.showText(getContext(), "未登录");
                        return;
                    }
                    waitDialogUtil.cancelDialog();
                    // Stores the returned expiry time locally before routing, so later local
                    // checks see the latest value.
                    getSharePreferenceUtil().setVipExpTime(resultUserBean.vipExpTime);
                    // MyUtil.judgeVip compares the expiry with the server time. 0 shows the
                    // open-membership toast and goes to payment, 1 shows the expired toast and
                    // goes to payment, and 2 opens target-type selection. Any other value does
                    // nothing.
                    switch (MyUtil.judgeVip(resultUserBean.vipExpTime, resultUserBean.serverTime)) {
                        case 0:
                            MyToast.showText(getContext(), "开通会员才能使用");
                            VipPayActivity.startActivity(getContext());
                            break;
                        case 1:
                            MyToast.showText(getContext(), "会员已过期，续费后才能使用");
                            VipPayActivity.startActivity(getContext());
                            break;
                        case 2:
                            ATTypeActivity.startActivity(getContext());
                            break;
                    }
                }

                @Override
                public void onError(Throwable throwable, String error) {
                    if (getActivity() == null) {
                        return;
                    }
                    waitDialogUtil.cancelDialog();
                    // An error shows its message but keeps the stored login.
                    MyToast.showText(getActivity(), error);
                }

                @Override
                public void onFailure(int code, String error) {
                    if (getActivity() == null) {
                        return;
                    }
                    waitDialogUtil.cancelDialog();
                    // A failure response ends the session. Stored preferences are cleared, push is
                    // logged out, Logout is posted on EventBus for other subscribers, and the
                    // login screen is opened.
                    getSharePreferenceUtil().deleteSharePreference();
                    MainApplication.getInstance().jpushLogout(getActivity().getApplicationContext());
                    //发送登录状态消息
                    EventBus.getDefault().post(new Logout());
                    LoginAllActivity.startActivity(getContext());
                }
            });

        } else if (id == R.id.target_result) {//成绩查询
            if (ActivityStartUtil.isLogin(getActivity())) {
                // The two strings become the titles handed to the all-results screen.
                ResultAllActivity.startActivity(getContext(), new String[]{"单机位靶", "多机位靶"});
            }

        } else if (id == R.id.download_paper) {//下载靶纸
            // Same profile check and routing as joining, except that membership state 2 opens the
            // target-paper list.
            waitDialogUtil.showProgressDialog("");
            HttpTask.getDetailMeData(getSharePreferenceUtil().getUserId(), getSharePreferenceUtil().getToken(), new HttpTask.OnResponseListener<ResultUserBean>() {
                @Override
                public void onSuccess(ResultUserBean resultUserBean) {
                    if (getActivity() == null) {
                        return;
                    }
                    if (resultUserBean == null) {
                        waitDialogUtil.cancelDialog();
                        MyToast.showText(getContext(), "未登录");
                        return;
                    }
                    waitDialogUtil.cancelDialog();
                    getSharePreferenceUtil().setVipExpTime(resultUserBean.vipExpTime);
                    switch (MyUtil.judgeVip(resultUserBean.vipExpTime, resultUserBean.serverTime)) {
                        case 0:
                            MyToast.showText(getContext(), "开通会员才能使用");
                            VipPayActivity.startActivity(getContext());
                            break;
                        case 1:
                            MyToast.showText(getContext(), "会员已过期，续费后才能使用");
                            VipPayActivity.startActivity(getContext());
                            break;
                        case 2:
                            ATPaperListActivity.startActivity(getContext());
                            break;
                    }
                }

                @Override
                public void onError(Throwable throwable, String error) {
                    if (getActivity() == null) {
                        return;
                    }
                    waitDialogUtil.cancelDialog();
                    MyToast.showText(getActivity(), error);
                }

                @Override
                public void onFailure(int code, String error) {
                    if (getActivity() == null) {
                        return;
                    }
                    waitDialogUtil.cancelDialog();
                    getSharePreferenceUtil().deleteSharePreference();
                    MainApplication.getInstance().jpushLogout(getActivity().getApplicationContext());
                    //发送登录状态消息
                    EventBus.getDefault().post(new Logout());
                    LoginAllActivity.startActivity(getContext());
                }
            });

        } else if (id == R.id.more_devices) {
            // Opens without any login or membership check.
            MDSelectFunActivity.startActivity(getActivity());

        } else if (id == R.id.recent_result) {//近期成绩
            if (ActivityStartUtil.isLogin(getActivity())) {
                ATResultListActivity.startActivity(getContext());
            }

        } else if (id == R.id.at_ability_btn) {//点击能力值按钮，弹出能力值页面
            // The ability button and the ability view itself both open the same analysis screen.
            if (ActivityStartUtil.isLogin(getActivity())) {
                ATAnalyzeActivity.startActivity(getContext());
            }

        } else if (id == R.id.ability_view) {
            if (ActivityStartUtil.isLogin(getActivity())) {
                ATAnalyzeActivity.startActivity(getContext());
            }

        }
    }

    @Override
    public void receiveMsgCount(MsgCountBean msgCountBean) {
        // Called by MainApplication through the listener registered in onCreateView.
        setAllMsgCount(msgCountBean.getAllMsgCount());
    }

    @Override
    public void onRefresh() {
        // A swipe reloads all four sections, not just the list.
        refreshData();
    }

    /**
     * Binds ATResultBean rows to item_ar_target_result_out. The five title and value slots are
     * relabelled according to targetType, so one layout serves every target kind.
     */
    private class ResultRecyclerAdapter extends BaseQuickAdapter<ATResultBean, BaseViewHolder> {

        public ResultRecyclerAdapter(List<ATResultBean> data) {
            super(R.layout.item_ar_target_result_out, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ATResultBean item) {
            // First group of listed types. The fifth slot shows the total rings from shootAllRing,
            // and the fourth shows the hit count.
            if (item.targetType == 101 || item.targetType == 102
                    || item.targetType == 103 || item.targetType == 122 || item.targetType == 124
                    || item.targetType == 131 || item.targetType == 132 || item.targetType == 133) {

                helper.setText(R.id.param_title_1, "打靶模式");
                helper.setText(R.id.param_title_2, "枪支类型");
                helper.setText(R.id.param_title_3, "射击时间");
                helper.setText(R.id.param_title_4, "上靶数");
                helper.setText(R.id.param_title_5, "总环数");

                helper.setText(R.id.param_1, item.targetTypeName);
                helper.setText(R.id.param_2, item.gunType);
                // BigDecimal values are trimmed before display. For example, 12.50 becomes "12.5",
                // and 100.0 becomes "100" because toPlainString avoids the "1E+2" form that
                // stripTrailingZeros alone produces. Null values are skipped.
                if(item.shootAllTime !=null) {
                    helper.setText(R.id.param_3, item.shootAllTime.stripTrailingZeros().toPlainString() + "s");
                }
                // shootAllCount is turned into text by concatenating it with an empty string.
                helper.setText(R.id.param_4, item.shootAllCount + "");
                if(item.shootAllRing !=null){
                    helper.setText(R.id.param_5, item.shootAllRing.stripTrailingZeros().toPlainString());
                }

            } else if (item.targetType == 4 || item.targetType == 5 || item.targetType == 6
                    || item.targetType == 8 || item.targetType == 9 || item.targetType == 10
                    || item.targetType == 11 || item.targetType == 12 || item.targetType == 13
                    || item.targetType == 14 || item.targetType == 15) {
                // Second group: the same layout as the first, except that the fifth slot shows the
                // total score from shootScore instead of rings.
                helper.setText(R.id.param_title_1, "打靶模式");
                helper.setText(R.id.param_title_2, "枪支类型");
                helper.setText(R.id.param_title_3, "射击时间");
                helper.setText(R.id.param_title_4, "上靶数");
                helper.setText(R.id.param_title_5, "总分数");

                helper.setText(R.id.param_1, item.targetTypeName);
                helper.setText(R.id.param_2, item.gunType);
                if(item.shootAllTime !=null) {
                    helper.setText(R.id.param_3, item.shootAllTime.stripTrailingZeros().toPlainString() + "s");
                }
                helper.setText(R.id.param_4, item.shootAllCount + "");
                if(item.shootScore!=null){
                    helper.setText(R.id.param_5, item.shootScore.stripTrailingZeros().toPlainString());
                }
            } else if (item.targetType == 7) {
                // Type 7 replaces the hit count with a task goal. sightNum 2 shows 抓捕, and every
                // other value shows 击毙.
                helper.setText(R.id.param_title_1, "打靶模式");
                helper.setText(R.id.param_title_2, "枪支类型");
                helper.setText(R.id.param_title_3, "射击时间");
                helper.setText(R.id.param_title_4, "任务目标");
                helper.setText(R.id.param_title_5, "总分数");

                helper.setText(R.id.param_1, item.targetTypeName);
                helper.setText(R.id.param_2, item.gunType);
                if(item.shootAllTime !=null) {
                    helper.setText(R.id.param_3, item.shootAllTime.stripTrailingZeros().toPlainString() + "s");
                }
                if(item.sightNum == 2){
                    helper.setText(R.id.param_4, "抓捕");
                }else{
                    helper.setText(R.id.param_4, "击毙");
                }
                if(item.shootScore !=null) {
                    helper.setText(R.id.param_5, item.shootScore.stripTrailingZeros().toPlainString());
                }

            } else if (item.targetType == 141) {
                // Type 141 shows both total rings and total score and has no hit-count slot. Types
                // outside all the listed values get no text set by convert.
                helper.setText(R.id.param_title_1, "打靶模式");
                helper.setText(R.id.param_title_2, "枪支类型");
                helper.setText(R.id.param_title_3, "射击时间");
                helper.setText(R.id.param_title_4, "总环数");
                helper.setText(R.id.param_title_5, "总分数");

                helper.setText(R.id.param_1, item.targetTypeName);
                helper.setText(R.id.param_2, item.gunType);
                if(item.shootAllTime !=null) {
                    helper.setText(R.id.param_3, item.shootAllTime.stripTrailingZeros().toPlainString() + "s");
                }
                if(item.shootAllRing !=null){
                    helper.setText(R.id.param_4, item.shootAllRing.stripTrailingZeros().toPlainString());
                }
                if(item.shootScore!=null){
                    helper.setText(R.id.param_5, item.shootScore.stripTrailingZeros().toPlainString());
                }
            }

        }
    }


    /**
     * Binds BaseEmptyBean rows to item_home_club_recycler; its convert sets no views.
     */
    private class RecyclerAdapter extends BaseQuickAdapter<BaseEmptyBean, BaseViewHolder> {

        public RecyclerAdapter(List<BaseEmptyBean> data) {
            super(R.layout.item_home_club_recycler, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, BaseEmptyBean item) {
        }
    }
}
