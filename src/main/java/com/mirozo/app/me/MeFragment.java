/*
 * Drives the profile tab: a header with avatar, counters and VIP card, a scroll-linked action bar,
 * and a menu list whose clicks open other screens. refreshData fetches the user record and fills
 * the header, the cached preferences and the menu in one success callback. A failed request logs
 * the user out and posts Logout, which onLogOut handles by resetting the header to its signed-out
 * look. Message badges come from the application-wide count listener, and EventBus events for
 * refresh, VIP charge and logout re-run the same paths on the main thread.
 */
package com.mirozo.app.me;

import android.animation.ArgbEvaluator;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirozo.app.R;
import com.mirozo.app.artargetAnalyze.ATAnalyzeActivity;
import com.mirozo.app.base.BaseFragment;
import com.mirozo.app.base.MainApplication;
import com.mirozo.app.courseTrian.train.userCert.UserCertAllActivity;
import com.mirozo.app.courseTrian.train.userCert.UserStudentCertListActivity;
import com.mirozo.app.databinding.FragmentMeBinding;
import com.mirozo.app.eventbus.LoginLgout.Logout;
import com.mirozo.app.eventbus.me.MeRefresh;
import com.mirozo.app.eventbus.vip.VipChargeSuccess;
import com.mirozo.app.http.HttpResultData.MsgCountBean;
import com.mirozo.app.http.HttpResultData.ResultUserBean;
import com.mirozo.app.http.newHttp.HttpTask;
import com.mirozo.app.me.article.MeArticleActivity;
import com.mirozo.app.me.coin.MeCoinActivity;
import com.mirozo.app.me.collection.MeCollectionActivity;
import com.mirozo.app.me.homepage.MeHomePageActivity;
import com.mirozo.app.me.information.ModifyMeInformationActivity;
import com.mirozo.app.me.relationship.MeAttentActivity;
import com.mirozo.app.me.relationship.MeFansActivity;
import com.mirozo.app.me.score.MeScoreActivity;
import com.mirozo.app.me.setting.AboutActivity;
import com.mirozo.app.me.setting.MeFeedBackActivity;
import com.mirozo.app.me.setting.MeSettingActivity;
import com.mirozo.app.message.MsgActivity;
import com.mirozo.app.utils.ActivityStartUtil;
import com.mirozo.app.utils.ImageVideoUtils;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.ValueBean;
import com.mirozo.app.vip.VipGetByCodeActivity;
import com.mirozo.app.vip.VipPayActivity;
import com.mirozo.app.widget.CustomDialog.waitDialog.WaitDialogUtil;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.QRcode.ScanHomeQRcodeActivity;
import com.mirozo.app.widget.glide.tranform.GlideCircleTransformWithBorder;
import com.mirozo.app.widget.recycleviewTool.deciration.VerticalItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener,
        View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, MainApplication.MsgCountListener {

    /**
     * View binding inflated in onCreateView; every other method reads views through it, so none
     * may run before inflation.
     */
    private FragmentMeBinding binding;
    /**
     * Adapter backed by dataList itself, so clearing and refilling that list and calling
     * setNewData is what changes the menu.
     */
    private RecyclerAdapter adapter;
    /**
     * Menu rows; onItemClick reads the title at the clicked position from here, so this list and
     * the adapter must stay in step.
     */
    private List<ItemBean> dataList = new ArrayList<>();
    private WaitDialogUtil waitDialogUtil;
    /**
     * Action bar colour when the page is at the top; the scroll listener blends from this towards
     * primaryEvaluate.
     */
    private int transparentEvaluate;
    private int primaryEvaluate;
    /**
     * Last blended action bar colour, written on each scroll step below scrollMaxOffset.
     */
    private int changeEvaluate;
    /**
     * scrollY from the previous scroll callback, compared with the new value to detect when a
     * threshold is crossed so icons and colours are only reset on the crossing.
     */
    private int lastOffset;
    /**
     * Status bar height plus action bar height: the scroll distance over which the bar fades to
     * solid, and the spinner's start offset.
     */
    private int scrollMaxOffset;

    /**
     * Profile from the last successful fetch; null until then, and onItemClick does nothing while
     * it is null.
     */
    private ResultUserBean resultUserBean;


    /**
     * The colours and scrollMaxOffset are read before initView because initView passes
     * scrollMaxOffset to the refresh spinner. Badges are first drawn from the cached MsgCountBean
     * so they show before any push arrives, then refreshData starts the network load.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        transparentEvaluate = resource.getColor(com.mirozo.app.R.color.whiteTran);
        primaryEvaluate = resource.getColor(com.mirozo.app.R.color.white);
        scrollMaxOffset = (int) (statusBarHeight + resource.getDimension(com.mirozo.app.R.dimen.mm_actionbarSize));
        binding = FragmentMeBinding.inflate(inflater, container, false);
        waitDialogUtil = new WaitDialogUtil(getActivity());
        initView();
        initRecyclerView();
        EventBus.getDefault().register(this);
        // Registered under the class name; onDestroy removes it with the same key.
        MainApplication.addMsgCountListener(this.getClass().getName(), this);
        setFansCount(MainApplication.getMsgCountBean().getMeMsgCount());
        setAllMsgCount(MainApplication.getMsgCountBean().getAllMsgCount());
        refreshData();
        return binding.getRoot();
    }

    /**
     * Undoes both registrations made in onCreateView; without them EventBus and MainApplication
     * would keep calling into a destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        MainApplication.removeMsgCountListener(this.getClass().getName());
    }

    /**
     * Any posted MeRefresh reloads the profile.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMeRefresh(MeRefresh meRefresh) {
        refreshData();
    }

    /**
     * Reloads after a VIP purchase so the VIP card shows the new expiry.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipChargeSuccess(VipChargeSuccess vipChargeSuccess) {
        refreshData();
    }

    /**
     * Resets the header to the signed-out state: default round avatar, empty ID, zero counters,
     * hidden badges and the "not opened" VIP card. Also reached from this fragment's own
     * onFailure, which posts Logout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogOut(Logout logout) {
        binding.userName.setText(resource.getString(com.mirozo.app.R.string.me_nologin));
        // RESOURCE disk caching and the bordered circle transform match how the avatar is drawn
        // elsewhere; the default image is also the placeholder and the error image.
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .transform(new GlideCircleTransformWithBorder(getContext()))
                .placeholder(com.mirozo.app.R.mipmap.ic_user_default)
                .error(com.mirozo.app.R.mipmap.ic_user_default);
        Glide.with(getContext())
                .load(com.mirozo.app.R.mipmap.ic_user_default)
                .apply(requestOptions)
                .into(binding.userPhoto);
        binding.userPhotoVip.setVisibility(View.GONE);
        binding.userIdText.setText("");
        binding.userScore.setText("0");
        binding.userAttent.setText("0");
        binding.userFans.setText("0");
        binding.vipImg.setImageResource(R.mipmap.ic_ar_vip_u);
        binding.actionbarMsgCount.setVisibility(View.GONE);
        binding.fansMsgCount.setVisibility(View.GONE);
        binding.vipLayout.setBackgroundResource(R.mipmap.fragment_me_vip_bg_u);
        binding.vipTip1.setText("您还未开通会员");
        binding.vipTip2.setText("立即开通>");
        // INVISIBLE rather than GONE keeps the space of the level and counter row while hiding it.
        binding.userOtherMsgLayout.setVisibility(View.INVISIBLE);
        binding.accountLayout.setVisibility(View.GONE);
    }

    /**
     * Wires click listeners, the pull-to-refresh spinner and the scroll listener, and shows the
     * nickname cached in preferences, or the not-logged-in text when no token is stored.
     */
    private void initView() {
        setImmersiveBar(binding.actionbarLayout);
        binding.actionbarScan.setOnClickListener(this);
        binding.actionbarSetting.setOnClickListener(this);
        binding.actionbarNotice.setOnClickListener(this);
        binding.swipeRefreshLayout.setColorSchemeResources(ValueBean.SWIPE_COLOR);
        // The spinner starts below the status bar and action bar and ends 100 pixels further down,
        // so it is not hidden behind the overlaid bar.
        binding.swipeRefreshLayout.setProgressViewOffset(false, scrollMaxOffset, scrollMaxOffset + 100);
        binding.swipeRefreshLayout.setOnRefreshListener(this);
        binding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                Log.d("bafewr",""+scrollY);
                // Icon swap at half of scrollMaxOffset. With scrollMaxOffset 200 the threshold is
                // 100: scrolling from 90 to 110 switches to the dark icons and dark title, and
                // scrolling back from 110 to 90 restores the white ones.
                if (scrollY < scrollMaxOffset / 2) {
                    if (lastOffset >= scrollMaxOffset / 2) {
                        binding.actionbarScan.setImageResource(com.mirozo.app.R.drawable.si_action_scan);
                        binding.actionbarSetting.setImageResource(com.mirozo.app.R.drawable.si_action_setting);
                        binding.actionbarNoticeImg.setImageResource(com.mirozo.app.R.drawable.si_action_notice);
                        binding.actionbarTitle.setTextColor(resource.getColor(com.mirozo.app.R.color.white));
                    }
                } else {
                    if (lastOffset <= scrollMaxOffset / 2) {
                        binding.actionbarScan.setImageResource(com.mirozo.app.R.drawable.si_action_scan_b);
                        binding.actionbarSetting.setImageResource(com.mirozo.app.R.drawable.si_action_setting_b);
                        binding.actionbarNoticeImg.setImageResource(com.mirozo.app.R.drawable.si_action_notice_b);
                        binding.actionbarTitle.setTextColor(resource.getColor(com.mirozo.app.R.color.dark));
                    }
                }
                // Below scrollMaxOffset the bar colour is blended by scroll fraction. With
                // scrollMaxOffset 200 and scrollY 50 the fraction is 0.25, a quarter of the way
                // from whiteTran to white. Past it the solid colour is set once, on the step that
                // crosses.
                if (scrollY < scrollMaxOffset) {
                    ArgbEvaluator argbEvaluator = new ArgbEvaluator();
                    changeEvaluate = (int) argbEvaluator.evaluate(scrollY / (float) scrollMaxOffset, transparentEvaluate, primaryEvaluate);
                    binding.actionbarLayout.setBackgroundColor(changeEvaluate);
                } else {
                    if (lastOffset <= scrollMaxOffset) {
                        binding.actionbarLayout.setBackgroundColor(primaryEvaluate);
                    }
                }
                // Stored last so the checks above compare the new scrollY with the previous one.
                lastOffset = scrollY;
            }
        });
        // Adds the status bar height to the top background's height.
        ViewGroup.LayoutParams layoutParams = binding.topBg.getLayoutParams();
        layoutParams.height += MyUtil.getStatusBarHeight(getContext());
        binding.topBg.setLayoutParams(layoutParams);
        binding.userPhoto.setOnClickListener(this);
        binding.userScoreLayout.setOnClickListener(this);
        binding.userAttentLayout.setOnClickListener(this);
        binding.userFansLayout.setOnClickListener(this);
        binding.userName.setOnClickListener(this);
        binding.accountLayout.setOnClickListener(this);
        binding.editMsg.setOnClickListener(this);
        binding.vipLayout.setOnClickListener(this);
        // Shows the cached name at once; refreshData later overwrites it with the server value.
        if (TextUtils.isEmpty(getSharePreferenceUtil().getToken())) {
            binding.userName.setText(resource.getString(R.string.me_nologin));
        } else {
            binding.userName.setText(getSharePreferenceUtil().getUserNickname());
        }
    }

    /**
     * Fills the menu used when the user has no club, and the fallback menu after a failed load.
     * onItemClick matches rows by their title text, so a title changed here must also be changed
     * there.
     */
    private void setUDataList() {
        dataList.clear();
        dataList.add(new ItemBean(R.mipmap.my_data_analyze, "数据分析"));
        dataList.add(new ItemBean(com.mirozo.app.R.mipmap.my_collection, "我的收藏"));
        dataList.add(new ItemBean(com.mirozo.app.R.mipmap.my_article, "我的文章"));
        dataList.add(new ItemBean(R.mipmap.my_cert, "我的证书"));
        dataList.add(new ItemBean(com.mirozo.app.R.mipmap.my_feedback, "问题反馈"));
        dataList.add(new ItemBean(com.mirozo.app.R.mipmap.my_about, "关于枪战圈"));
        adapter.setNewData(dataList);
    }

    /**
     * Menu used when the fetched user has a non-zero clubId; it has the same six rows as
     * setUDataList.
     */
    private void setRDataList() {
        dataList.clear();
        dataList.add(new ItemBean(R.mipmap.my_data_analyze, "数据分析"));
        dataList.add(new ItemBean(com.mirozo.app.R.mipmap.my_collection, "我的收藏"));
        dataList.add(new ItemBean(com.mirozo.app.R.mipmap.my_article, "我的文章"));
        dataList.add(new ItemBean(R.mipmap.my_cert, "我的证书"));
        dataList.add(new ItemBean(R.mipmap.my_feedback, "问题反馈"));
        dataList.add(new ItemBean(R.mipmap.my_about, "关于枪战圈"));
        adapter.setNewData(dataList);
    }

    private void initRecyclerView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Rows are separated by a 2 mm divider in the stroke colour.
        binding.recyclerView.addItemDecoration(new VerticalItemDecoration((int)
                MyUtil.mm2px(getActivity().getResources(), 2), resource.getColor(com.mirozo.app.R.color.si_stroke), 0, false));
        adapter = new RecyclerAdapter(dataList);
        adapter.setOnItemClickListener(this);
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Refresh requested through BaseFragment: the spinner is shown by hand, because only a user's
     * pull shows it on its own, and the profile is fetched again.
     */
    @Override
    public void receiveRefresh() {
        if (binding.getRoot() != null) {
            binding.swipeRefreshLayout.setRefreshing(true);
            refreshData();
        }
    }

    /**
     * Acts only when logged in and a profile has been loaded. The branches split on clubId but
     * send each title to the same screen; they differ in the "not trained" toast wording and in a
     * balance entry matched only for users without a club.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (ActivityStartUtil.isLogin(getActivity()) && resultUserBean != null) {
            if (resultUserBean.clubId != 0) {
                if (TextUtils.equals(dataList.get(position).title, "数据分析")) {
                    ATAnalyzeActivity.startActivity(getActivity());
                } else if (TextUtils.equals(dataList.get(position).title, "我的收藏")) {
                    MeCollectionActivity.startActivity(getActivity());
                } else if (TextUtils.equals(dataList.get(position).title, "我的文章")) {
                    MeArticleActivity.startActivity(getActivity());
                } else if (TextUtils.equals(dataList.get(position).title, "我的证书")) {
                    // certType picks the certificate screen: 0 shows a "not trained" toast, 1 the
                    // student certificate list, 2 the full certificate screen, any other value an
                    // "unsupported in this version" toast.
                    if (resultUserBean.certType == 0) {
                        MyToast.showText(getContext(), "他还未参加培训");
                    } else if (resultUserBean.certType == 1) {
                        UserStudentCertListActivity.startActivity(getContext(), getSharePreferenceUtil().getUserId());
                    } else if (resultUserBean.certType == 2) {
                        UserCertAllActivity.startActivity(getContext(), getSharePreferenceUtil().getUserId());
                    } else {
                        MyToast.showText(getContext(), "该版本暂不支持");
                    }
                } else if (TextUtils.equals(dataList.get(position).title, "问题反馈")) {
                    ActivityStartUtil.startActivity(getActivity(), MeFeedBackActivity.class);
                } else if (TextUtils.equals(dataList.get(position).title, "关于枪战圈")) {
                    AboutActivity.startActivity(getActivity());
                } else if (TextUtils.equals(dataList.get(position).title, "兑换码获取会员")) {
                    VipGetByCodeActivity.startActivity(getActivity());
                }
            } else {
                if (TextUtils.equals(dataList.get(position).title, "数据分析")) {
                    ATAnalyzeActivity.startActivity(getActivity());
                } else if (TextUtils.equals(dataList.get(position).title, "我的收藏")) {
                    MeCollectionActivity.startActivity(getActivity());
                } else if (TextUtils.equals(dataList.get(position).title, "我的文章")) {
                    MeArticleActivity.startActivity(getActivity());
                } else if (TextUtils.equals(dataList.get(position).title, "我的余额")) {
                    ActivityStartUtil.startActivity(getActivity(), MeCoinActivity.class);
                } else if (TextUtils.equals(dataList.get(position).title, "我的证书")) {
                    // Same certType dispatch as the club branch above.
                    if (resultUserBean.certType == 0) {
                        MyToast.showText(getContext(), "您还未参加培训");
                    } else if (resultUserBean.certType == 1) {
                        UserStudentCertListActivity.startActivity(getContext(), getSharePreferenceUtil().getUserId());
                    } else if (resultUserBean.certType == 2) {
                        UserCertAllActivity.startActivity(getContext(), getSharePreferenceUtil().getUserId());
                    } else {
                        MyToast.showText(getContext(), "该版本暂不支持");
                    }
                } else if (TextUtils.equals(dataList.get(position).title, "问题反馈")) {
                    ActivityStartUtil.startActivity(getActivity(), MeFeedBackActivity.class);
                } else if (TextUtils.equals(dataList.get(position).title, "关于枪战圈")) {
                    AboutActivity.startActivity(getActivity());
                } else if (TextUtils.equals(dataList.get(position).title, "兑换码获取会员")) {
                    VipGetByCodeActivity.startActivity(getActivity());
                }
            }

        }
    }

    /**
     * Dispatches by view id. Settings opens without a login check; the other screens first pass
     * ActivityStartUtil.isLogin.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.actionbar_scan) {
            if (ActivityStartUtil.isLogin(getActivity())) {
                ActivityStartUtil.startActivity(getActivity(), ScanHomeQRcodeActivity.class);
            }
        } else if (id == R.id.actionbar_setting) {
            ActivityStartUtil.startActivity(getActivity(), MeSettingActivity.class);
        } else if (id == R.id.actionbar_notice) {
            if (ActivityStartUtil.isLogin(getActivity())) {
                MsgActivity.startActivity(getActivity());
            }
        } else if (id == R.id.user_photo) {
            if (ActivityStartUtil.isLogin(getActivity())) {
                MeHomePageActivity.startActivity(getActivity(), getSharePreferenceUtil().getUserId());
            }
        } else if (id == R.id.user_name) {
            if (ActivityStartUtil.isLogin(getActivity())) {
                MeHomePageActivity.startActivity(getActivity(), getSharePreferenceUtil().getUserId());
            }
        } else if (id == R.id.account_layout) {
            // accountLayout is only made visible once a fetched profile has a non-empty account,
            // and this copies that account to the clipboard.
            if (!TextUtils.isEmpty(resultUserBean.account)) {
                MyUtil.copyToClipboard(getActivity(), resultUserBean.account);
            }
        } else if (id == R.id.user_score_layout) {
            if (ActivityStartUtil.isLogin(getActivity())) {
                MeScoreActivity.startActivity(getActivity());
            }
        } else if (id == R.id.user_attent_layout) {
            if (ActivityStartUtil.isLogin(getActivity())) {
                MeAttentActivity.startActivity(getActivity(), getSharePreferenceUtil().getUserId());
            }
        } else if (id == R.id.user_fans_layout) {
            if (ActivityStartUtil.isLogin(getActivity())) {
                MeFansActivity.startActivity(getActivity(), getSharePreferenceUtil().getUserId());
            }
        } else if (id == R.id.edit_msg) {
            if (ActivityStartUtil.isLogin(getActivity())) {
                ModifyMeInformationActivity.startActivity(getActivity());
            }
        } else if (id == R.id.vip_layout) {
            if (ActivityStartUtil.isLogin(getActivity())) {
                VipPayActivity.startActivity(getContext());
            }
        }
    }

    /**
     * Called when the user pulls to refresh; the swipe layout has already shown its spinner.
     */
    @Override
    public void onRefresh() {
        refreshData();
    }

    /**
     * Push from MainApplication with new unread counts: one number for the fans badge, one for the
     * action bar bell.
     */
    @Override
    public void receiveMsgCount(MsgCountBean bean) {
        setFansCount(bean.getMeMsgCount());
        setAllMsgCount(bean.getAllMsgCount());
    }

    /**
     * Fetches the profile for the stored user id and token. Each callback returns early when
     * getActivity() is null, since the fragment may have been detached while the request was
     * pending. Every callback path that runs stops the refresh spinner.
     */
    private void refreshData() {
        HttpTask.getDetailMeData(getSharePreferenceUtil().getUserId(),
                getSharePreferenceUtil().getToken(), new HttpTask.OnResponseListener<ResultUserBean>() {
                    @Override
                    public void onSuccess(final ResultUserBean result) {
                        if (getActivity() == null) return;
                        // Kept so onItemClick and onClick can read certType, clubId and account
                        // later.
                        resultUserBean = result;
                        getSharePreferenceUtil().setUserNickname(result.userName);
                        // Team id 0 is stored when the user has no team, replacing any team id
                        // kept from before.
                        if (result.team != null) {
                            getSharePreferenceUtil().setTeamId(result.team.teamId);
                        } else {
                            getSharePreferenceUtil().setTeamId(0);
                        }
                        getSharePreferenceUtil().setUserPhoto(ImageVideoUtils.getMediaPath(result.userPhoto));
                        getSharePreferenceUtil().setVipExpTime(result.vipExpTime);
                        // A non-zero clubId selects the club menu, and zero the plain menu.
                        if (result.clubId != 0) {
                            setRDataList();
                        } else {
                            setUDataList();
                        }
                        MyUtil.setAvatarNew(getContext().getApplicationContext(), result.userPhoto, binding.userPhoto);
                        binding.userName.setText(result.userName);
                        binding.userOtherMsgLayout.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(result.account)) {
                            binding.accountLayout.setVisibility(View.VISIBLE);
                            binding.account.setText("账号：" + result.account);
                        }
                        binding.userLevelName.setText(result.level);
                        // The level image is only replaced when a level name is present; with an
                        // empty level the previous image stays.
                        if (!TextUtils.isEmpty(result.level)) {
                            binding.userLevelImg.setImageResource(MyUtil.getLevelImg(result.level));
                        }
                        binding.userScore.setText(MyUtil.formatNumber(result.score));
                        binding.userAttent.setText(MyUtil.formatNumber(result.followsCount));
                        binding.userFans.setText(MyUtil.formatNumber(result.fansCount));
                        binding.userIdText.setText("（ID:" + result.userId + "）");
                        // judgeVip compares the expiry with the server's time: 0 not opened, 1
                        // expired, 2 active, showing the expiry date. Any other value leaves the
                        // card as it was.
                        int vipType = MyUtil.judgeVip(result.vipExpTime, result.serverTime);
                        switch (vipType) {
                            case 0:
                                binding.vipImg.setImageResource(R.mipmap.ic_ar_vip_u);
                                binding.vipImgName.setText("未开通");
                                binding.vipLayout.setBackgroundResource(R.mipmap.fragment_me_vip_bg_u);
                                binding.vipTip1.setText("您还未开通会员");
                                binding.vipTip2.setText("立即开通>");
                                break;
                            case 1:
                                binding.vipImg.setImageResource(R.mipmap.ic_ar_vip_u);
                                binding.vipImgName.setText("已过期");
                                binding.vipLayout.setBackgroundResource(R.mipmap.fragment_me_vip_bg_u);
                                binding.vipTip1.setText("您的会员已过期");
                                binding.vipTip2.setText("立即续费>");
                                break;
                            case 2:
                                binding.vipImg.setImageResource(R.mipmap.ic_ar_vip_d);
                                binding.vipImgName.setText("VIP会员");
                                binding.vipLayout.setBackgroundResource(R.mipmap.fragment_me_vip_bg_d);
                                binding.vipTip1.setText(result.vipExpTime + "到期");
                                binding.vipTip2.setText("立即续费>");
                                break;
                        }
                        binding.swipeRefreshLayout.setRefreshing(false);
                    }

                    // Error path: shows the message and, when no menu has been built yet, builds
                    // the plain one so the list is not left empty.
                    @Override
                    public void onError(Throwable e, String msg) {
                        if (getActivity() == null) return;
                        binding.swipeRefreshLayout.setRefreshing(false);
                        MyToast.showText(getActivity(), msg);
                        if (dataList.size() == 0) {
                            setUDataList();
                        }
                    }

                    // Failure is treated as not logged in. When a token is stored, preferences are
                    // cleared, the push service is logged out and Logout is posted, which resets
                    // this header through onLogOut. With no token stored only the toast and the
                    // menu fallback run.
                    @Override
                    public void onFailure(int errorCode, String errorInfo) {
                        if (getActivity() == null) return;
                        binding.swipeRefreshLayout.setRefreshing(false);
                        MyToast.showText(getActivity(), "未登录");
                        if (dataList.size() == 0) {
                            setUDataList();
                        }
                        if (!TextUtils.isEmpty(getSharePreferenceUtil().getToken())) {
                            getSharePreferenceUtil().deleteSharePreference();
                            MainApplication.getInstance().jpushLogout(getActivity().getApplicationContext());
                            EventBus.getDefault().post(new Logout());
                        }
                    }
                });
    }


    /**
     * Fans badge: hidden for zero or less, the exact number up to 99, and "99+" from 100 on; 150
     * shows "99+".
     */
    public void setFansCount(int msgCount) {
        if (msgCount > 0) {
            binding.fansMsgCount.setVisibility(View.VISIBLE);
            if (msgCount < 100) {
                binding.fansMsgCount.setText("" + msgCount);
            } else {
                binding.fansMsgCount.setText("99+");
            }
        } else {
            binding.fansMsgCount.setVisibility(View.GONE);
        }
    }

    /**
     * Action bar badge: hidden only at exactly zero, the number for other values below 100, and
     * "99+" from 100 upward.
     */
    private void setAllMsgCount(int msgCount) {
        if (msgCount == 0) {
            binding.actionbarMsgCount.setVisibility(View.GONE);
        } else if (msgCount < 100) {
            binding.actionbarMsgCount.setVisibility(View.VISIBLE);
            binding.actionbarMsgCount.setText("" + msgCount);
        } else {
            binding.actionbarMsgCount.setVisibility(View.VISIBLE);
            binding.actionbarMsgCount.setText("99+");
        }
    }

    /**
     * One menu row: an icon resource and the title that both labels the row and drives
     * onItemClick.
     */
    private class ItemBean {
        public int imgRes;
        public String title;

        public ItemBean(int imgRes, String title) {
            this.imgRes = imgRes;
            this.title = title;
        }
    }

    /**
     * Binds each ItemBean into the item_fragment_me_fun row layout, putting the title in the text
     * view and the icon in the image view.
     */
    private class RecyclerAdapter extends BaseQuickAdapter<ItemBean, BaseViewHolder> {

        public RecyclerAdapter(List<ItemBean> data) {
            super(com.mirozo.app.R.layout.item_fragment_me_fun, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ItemBean item) {
            helper.setText(com.mirozo.app.R.id.text, item.title);
            helper.setImageResource(com.mirozo.app.R.id.img, item.imgRes);
        }
    }
}
