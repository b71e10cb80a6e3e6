/*
 * Shows a user's profile page: header details, follow and block controls, and two tabbed fragments
 * (results and articles) inside a collapsing app bar with pull-to-refresh. onCreate reads the
 * target user id, builds the views and fragments, then calls refreshData, which loads the profile
 * and, when the page belongs to someone else, chains a block check and a follow check that decide
 * which buttons show. The shared fields userId, isUserBlack, attentBean and resultUserBean carry
 * state between the network callbacks and the click handlers. A MeRefresh event from EventBus, or
 * a pull-to-refresh, repeats the same load. Scrolling the app bar fades the toolbar colour, swaps
 * the icon set, and enables or disables pull-to-refresh.
 */
package com.mirozo.app.me.homepage;

import android.animation.ArgbEvaluator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.mirozo.app.R;
import com.mirozo.app.base.ActivityCollector;
import com.mirozo.app.base.BaseFragment;
import com.mirozo.app.base.MMBase.MMBaseImmersiveActivity;
import com.mirozo.app.courseTrian.train.userCert.UserCertAllActivity;
import com.mirozo.app.courseTrian.train.userCert.UserStudentCertListActivity;
import com.mirozo.app.databinding.ActivityUserHomepageBinding;
import com.mirozo.app.eventbus.me.MeRefresh;
import com.mirozo.app.http.HttpResultData.ResultUserBean;
import com.mirozo.app.http.newHttp.HttpTask;
import com.mirozo.app.http.newHttp.bean.BaseResultNewBean;
import com.mirozo.app.me.bean.AttentBean;
import com.mirozo.app.me.information.ModifyMeInformationActivity;
import com.mirozo.app.utils.ActivityStartUtil;
import com.mirozo.app.utils.ImageVideoUtils;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.ValueBean;
import com.mirozo.app.widget.CustomDialog.CustomDialog;
import com.mirozo.app.widget.CustomDialog.bottomDialog.BottomDialog;
import com.mirozo.app.widget.CustomDialog.bottomDialog.BottomDialogBean;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.edit.EditActivity;
import com.mirozo.app.widget.edit.EditActivityNew;
import com.mirozo.app.widget.imageDetail.ImageDetailActivity;
import com.mirozo.app.widget.widgetUtils.MyFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own refresh listener and its own click listener, so onRefresh and onClick below
 * serve the SwipeRefreshLayout and every button that initView wires up.
 */
public class MeHomePageActivity extends MMBaseImmersiveActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    private ActivityUserHomepageBinding binding;

    /**
     * Puts the profile owner's id under the "user_id" extra, which is the key onCreate reads back.
     */
    public static void startActivity(Context context, int userId) {
        Intent intent = new Intent(context, MeHomePageActivity.class);
        intent.putExtra("user_id", userId);
        context.startActivity(intent);
    }

    /**
     * Profile owner's id, from the intent (0 when the extra is absent). It is compared with the
     * logged-in id from getSharePreferenceUtil to tell one's own page from someone else's, and it
     * is passed to every request and fragment.
     */
    private int userId;
    /**
     * Set only by the block check in refreshAttentBlack. It decides whether the block button or
     * the follow buttons show, whether the scroll listener may re-show the action-bar follow
     * button, and which request setBlack sends.
     */
    private boolean isUserBlack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarDarkTheme(true);
        // View binding is inflated before any view access; initView, refreshData and every
        // callback read views through this field.
        binding = ActivityUserHomepageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // A missing extra gives 0, and the page then loads and compares against user id 0.
        userId = getIntent().getIntExtra("user_id", 0);

        // Registration is undone in onDestroy; while registered, onMeRefresh reloads the page
        // whenever a MeRefresh event is posted.
        EventBus.getDefault().register(this);
        // initView must run before refreshData because it creates homeATCdbResultFragment and
        // articleFragment, which the success callback and onRefresh use.
        initView();
        initBottomView();
        // The spinner is started by hand because the first load is not triggered by a pull; the
        // profile callbacks are what turn it off.
        binding.swipeRefreshLayout.setRefreshing(true);
        refreshData();
    }

    /**
     * Delivered on the main thread, so the view updates in refreshData are made on the UI thread
     * even when the event is posted from elsewhere.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMeRefresh(MeRefresh meRefresh) {
        refreshData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sets the button mix for own versus other pages, then loads the profile. For another user the
     * block and follow buttons are filled in later by refreshAttentBlack. For one's own page they
     * are hidden at once and only the edit button shows.
     */
    private void refreshData() {
        // Example: logged-in id 12 viewing userId 40 takes the first branch; viewing userId 12
        // takes the own-page branch.
        if (userId != getSharePreferenceUtil().getUserId()) {
            refreshAttentBlack();
            binding.modifyBtn.setVisibility(View.GONE);
        } else {
            binding.blackBtn.setVisibility(View.GONE);
            binding.attentBtn.setVisibility(View.GONE);
            binding.actionbarAttentBtn.setVisibility(View.GONE);

            binding.modifyBtn.setVisibility(View.VISIBLE);
        }

        // All three callbacks return early once ActivityCollector no longer lists this activity,
        // so a late response does not touch views of a closed page.
        HttpTask.getBaseMeData(userId, new HttpTask.OnResponseListener<ResultUserBean>() {
            @Override
            public void onSuccess(final ResultUserBean result) {
                if (!ActivityCollector.isActivityExist(nowClass)) return;
                // The profile is stored before reHomeATResultFragment runs, because that method
                // reads showTargetScore from this field and does nothing while it is null.
                resultUserBean = result;
                reHomeATResultFragment();

                MyUtil.setAvatarNew(getApplicationContext(), result.userPhoto, binding.avator);
                MyUtil.setAvatarNew(getApplicationContext(), result.userPhoto, binding.actionbarAvator);
                binding.nickName.setText(result.userName);
                binding.userIdText.setText("ID: " + userId);
                binding.actionbarTitle.setText(result.userName);

                // Only sex 0 selects the female icon and label; every other value, including
                // unknown codes, shows the male one.
                if (result.sex == 0) {
                    binding.sexImg.setImageResource(R.mipmap.ic_female_all);
                    binding.sex.setText("女");
                } else {
                    binding.sexImg.setImageResource(R.mipmap.ic_male_all);
                    binding.sex.setText("男");
                }

                binding.sexLayout.setVisibility(View.VISIBLE);

                // Age is computed by MyUtil.getAge from the birthday string and hidden when the
                // birthday is empty or null.
                if (!TextUtils.isEmpty(result.birthday)) {
                    binding.age.setText(MyUtil.getAge(result.birthday) + "岁");
                    binding.age.setVisibility(View.VISIBLE);
                } else {
                    binding.age.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(result.city)) {
                    binding.city.setText(result.city);
                    binding.city.setVisibility(View.VISIBLE);
                } else {
                    binding.city.setVisibility(View.GONE);
                }

                // certType 2 also shows the instructor badge. For any positive type, the cert
                // row's visibility is left to getUserCertNum. Zero or negative hides both the
                // badge and the cert row.
                if (result.certType > 0) {
                    if (result.certType == 2) {
                        binding.instructor.setVisibility(View.VISIBLE);
                    } else {
                        binding.instructor.setVisibility(View.GONE);
                    }
                    getUserCertNum();
                } else {
                    binding.instructor.setVisibility(View.GONE);
                    binding.certLayout.setVisibility(View.GONE);
                }

                // The counts pass through MyUtil.formatNumber and are concatenated with an empty
                // string to get text.
                binding.attent.setText("" + MyUtil.formatNumber(result.followsCount));
                binding.fans.setText("" + MyUtil.formatNumber(result.fansCount));
                binding.exp.setText("" + MyUtil.formatNumber(result.score));

                // judgeVip compares the expiry with the server time: 0 hides the VIP row, 1 shows
                // the expired badge, 2 shows the active badge. Any other value leaves the row as
                // it was.
                switch (MyUtil.judgeVip(result.vipExpTime, result.serverTime)) {
                    case 0:
                        binding.vipLayout.setVisibility(View.GONE);
                        break;
                    case 1:
                        binding.vipLayout.setVisibility(View.VISIBLE);
                        binding.vipImg.setImageResource(R.mipmap.ic_ar_vip_u);
                        binding.vipImgName.setText("会员已过期");
                        break;
                    case 2:
                        binding.vipLayout.setVisibility(View.VISIBLE);
                        binding.vipImg.setImageResource(R.mipmap.ic_ar_vip_d);
                        binding.vipImgName.setText("VIP会员");
                        break;

                }

                // The level icon is only looked up for a non-empty level. The text is set in every
                // case, so an empty level clears the label but keeps the previous icon.
                if (!TextUtils.isEmpty(result.level)) {
                    binding.levelImg.setImageResource(MyUtil.getLevelImg(result.level));
                }

                binding.levelName.setText(result.level);

                // An empty or null bio shows a fixed placeholder sentence instead of a blank line.
                if (TextUtils.isEmpty(result.bio)) {
                    binding.signature.setText("他很懒，没有留下个性签名");
                } else {
                    binding.signature.setText(result.bio);
                }

                // Stopping the spinner is the last step on success. The error and failure paths
                // stop it too, after showing the message as a toast.
                binding.swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onError(Throwable e, String errorMsg) {
                if (!ActivityCollector.isActivityExist(nowClass)) return;
                MyToast.showText(MeHomePageActivity.this, errorMsg);
                binding.swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!ActivityCollector.isActivityExist(nowClass)) return;
                MyToast.showText(MeHomePageActivity.this, msg);
                binding.swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Fetches how many certificates the user holds and writes it into the cert row. On error or
     * failure the row is still made visible, with whatever text it already had.
     */
    private void getUserCertNum() {
        HttpTask.getUserCertNum(userId, new HttpTask.OnResponseListener<Integer>() {
            @Override
            public void onSuccess(Integer result) {
                binding.certText.setText("证书x" + (result));
                binding.certLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(Throwable e, String errorMsg) {
                binding.certLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(int code, String msg) {
                binding.certLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Nested so that isUserBlack is known before the follow-relation callback decides between the
     * block button and the follow buttons. If the block check errors or fails, only a message is
     * shown and the buttons keep their current visibility.
     */
    private void refreshAttentBlack() {
        HttpTask.checkUserBlack(getSharePreferenceUtil().getUserId(), userId, new HttpTask.OnResponseListener<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                isUserBlack = result;
                HttpTask.isAttent(getSharePreferenceUtil().getUserId(), userId, new HttpTask.OnResponseListener<AttentBean>() {
                    @Override
                    public void onSuccess(AttentBean resutlt) {
                        if (!ActivityCollector.isActivityExist(nowClass)) return;

                        // Kept for getAttentType and attentClick, which read followType when the
                        // follow button is tapped.
                        attentBean = resutlt;

                        if (isUserBlack) {
                            binding.blackBtn.setVisibility(View.VISIBLE);
                            binding.attentBtn.setVisibility(View.GONE);
                            binding.actionbarAttentBtn.setVisibility(View.GONE);
                        } else {
                            binding.attentBtn.setVisibility(View.VISIBLE);
                            binding.actionbarAttentBtn.setVisibility(View.VISIBLE);
                            binding.blackBtn.setVisibility(View.GONE);
                            // The header and action-bar follow buttons are styled together from
                            // the same followType.
                            setAttentBtnState(resutlt.followType);
                        }
                    }

                    // An error leaves the buttons and attentBean as they were.
                    @Override
                    public void onError(Throwable e, String errorMsg) {

                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // 404 means there is no follow relation yet
                        if (code == 404) {
                            if (isUserBlack) {
                                binding.blackBtn.setVisibility(View.VISIBLE);
                                binding.attentBtn.setVisibility(View.GONE);
                                binding.actionbarAttentBtn.setVisibility(View.GONE);
                            } else {
                                binding.attentBtn.setVisibility(View.VISIBLE);
                                binding.actionbarAttentBtn.setVisibility(View.VISIBLE);
                                binding.blackBtn.setVisibility(View.GONE);
                                attentBean = new AttentBean();
                                attentBean.followType = ActivityStartUtil.NO_RELATION;
                                setAttentBtnState(attentBean.followType);
                            }
                        }
                    }
                });
            }

            @Override
            public void onError(Throwable e, String errorMsg) {
                if (!ActivityCollector.isActivityExist(nowClass)) return;
                MyToast.showText(MeHomePageActivity.this, errorMsg);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!ActivityCollector.isActivityExist(nowClass)) return;
                MyToast.showText(MeHomePageActivity.this, msg);
            }
        });
    }

    /**
     * Endpoints and current value of the toolbar colour fade: transparentEvaluate while the app
     * bar is fully expanded, primaryEvaluate once collapsed past two thirds, and changeEvaluate as
     * the blend in between.
     */
    private int primaryEvaluate;
    private int transparentEvaluate;
    private int changeEvaluate;

    /**
     * The order of fragments must match tab_name and the page indices used in onRefresh: index 0
     * is the results fragment, index 1 is the article fragment.
     */
    private List<BaseFragment> fragmentList = new ArrayList<>();
    private String[] tab_name = {"成绩", "文章"};

    private void initView() {

        // Both colours are read from resources here, before the offset listener below can use
        // them.
        transparentEvaluate = resource.getColor(R.color.whiteTran);
        primaryEvaluate = resource.getColor(R.color.white);
        setImmersiveBar(binding.toolbar);
        binding.toolbar.setTitle("");
        binding.actionbarBack.setOnClickListener(this);
        // Top padding is status bar height plus action bar size plus mm2px(60), raised to at least
        // mm2px(262). For example, if the sum converts to 200 px and mm2px(262) is 300 px, the
        // padding is 300 px.
        int homepageTopLayoutHeight = MyUtil.getStatusBarHeight(this) + resource.getDimensionPixelSize(R.dimen.mm_actionbarSize) + (int) MyUtil.mm2px(resource, 60f);
        if (homepageTopLayoutHeight < (int) MyUtil.mm2px(resource, 262f)) {
            homepageTopLayoutHeight = (int) MyUtil.mm2px(resource, 262f);
        }
        int bottomHeight = (int) MyUtil.mm2px(resource, 60f);
        // The bottom padding is the same mm2px(60) that appears in the top sum.
        binding.homepageTopLayout.setPadding(0, homepageTopLayoutHeight, 0, bottomHeight);

        binding.certLayout.setOnClickListener(this);
        binding.actionbarAttentBtn.setOnClickListener(this);
        binding.avator.setOnClickListener(this);
        binding.attent.setOnClickListener(this);
        binding.fans.setOnClickListener(this);
        binding.actionbarMore.setOnClickListener(this);
        binding.attentBtn.setOnClickListener(this);
        binding.modifyBtn.setOnClickListener(this);
        binding.blackBtn.setOnClickListener(this);

        binding.swipeRefreshLayout.setColorSchemeResources(ValueBean.SWIPE_COLOR);
        binding.swipeRefreshLayout.setProgressViewOffset(false, 100, 200);
        binding.swipeRefreshLayout.setOnRefreshListener(this);

        // AppBarLayout reports 0 when fully expanded and a negative offset as it collapses.
        // Pull-to-refresh is enabled only at 0, and it is not disabled while a refresh is still
        // running, so a running spinner is never cut off.
        binding.appbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                MyUtil.DLog("adascvasfasda", verticalOffset + "  " + appBarLayout.getTotalScrollRange());
                if (verticalOffset >= 0) {
                    isCanRefresh = true;
                    binding.swipeRefreshLayout.setEnabled(true);
                } else {
                    if (!binding.swipeRefreshLayout.isRefreshing()) {
                        isCanRefresh = false;
                        binding.swipeRefreshLayout.setEnabled(false);
                    }
                }
                int offset = Math.abs(verticalOffset);
                // Example with a total scroll range of 600: evaluateOffset is 400 and
                // changeBackOffset is 300. At offset 200 the blend fraction is 0.5, halfway
                // between the two colours. From 300 the dark icon set is used, and from 400 the
                // toolbar is solid and the user strip is shown.
                int evaluateOffset = appBarLayout.getTotalScrollRange() * 2 / 3;
                int changeBackOffset = appBarLayout.getTotalScrollRange() / 2;
                // With a scroll range of 0, evaluateOffset is 0 and this test is never true, so
                // the division below is only reached with a positive divisor.
                if (offset < evaluateOffset) {
                    ArgbEvaluator evaluator = new ArgbEvaluator();
                    float fraction = (float) offset / evaluateOffset;
                    changeEvaluate = (int) evaluator.evaluate(fraction, transparentEvaluate, primaryEvaluate);
                    binding.toolbar.setBackgroundColor(changeEvaluate);
                    // Below the threshold the action-bar user strip is hidden at once, without the
                    // close animation.
                    if (binding.actionbarUserLayout.getVisibility() == View.VISIBLE) {
                        binding.actionbarUserLayout.setVisibility(View.GONE);
                    }
                } else {
                    // The GONE check makes showBottom, and its slide-in animation, run only once
                    // per crossing of the threshold rather than on every offset callback.
                    if (binding.actionbarUserLayout.getVisibility() == View.GONE) {
                        showBottom();
                    }
                    // The action-bar follow button is re-shown only on another user's page when
                    // that user is not blocked, matching what refreshAttentBlack allows.
                    if (userId != getSharePreferenceUtil().getUserId() && !isUserBlack)
                        binding.actionbarAttentBtn.setVisibility(View.VISIBLE);
                    binding.toolbar.setBackgroundColor(primaryEvaluate);
                }

                if (offset < changeBackOffset) {
                    binding.actionbarBack.setImageResource(R.drawable.si_action_back);
                    binding.actionbarMore.setImageResource(R.drawable.si_action_more);
                } else {
                    binding.actionbarBack.setImageResource(R.drawable.si_action_back_b);
                    binding.actionbarMore.setImageResource(R.drawable.si_action_more_b);
                }
            }
        });

        // A limit of 3 is more than the two pages, so neither fragment is torn down when the user
        // switches tabs.
        binding.viewPager.setOffscreenPageLimit(3);

        // Each fragment gets the profile owner's id through its arguments; the article fragment
        // also gets ValueBean.USER_ARTICLE as its type.
        homeATCdbResultFragment = new HomeATCdbResultFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("user_id", userId);
        homeATCdbResultFragment.setArguments(bundle);
        fragmentList.add(homeATCdbResultFragment);
        articleFragment = new HomeArticleFragment();
        Bundle articleBundle = new Bundle();
        articleBundle.putInt("article_type", ValueBean.USER_ARTICLE);
        articleBundle.putInt("user_id", userId);
        articleFragment.setArguments(articleBundle);
        fragmentList.add(articleFragment);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is moved to the
        // resumed state; the other page stays created but not resumed.
        binding.viewPager.setAdapter(new MyFragmentAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragmentList));
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // Tabs exist only after setupWithViewPager, and there are as many as fragments (two), so
        // this index loop matches tab_name's length.
        for (int i = 0; i < tab_name.length; i++) {
            binding.tabLayout.getTabAt(i).setText(tab_name[i]);
        }
        binding.tabLayout.setNeedSwitchAnimation(true);
        binding.tabLayout.setIndicatorWidthWrapContent(true);

        // Disable pull-to-refresh while paging horizontally
        binding.viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        if (binding.swipeRefreshLayout.isRefreshing()) {
                            break;
                        } else {
                            binding.swipeRefreshLayout.setEnabled(false);
                            break;
                        }
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        if (isCanRefresh) {
                            binding.swipeRefreshLayout.setEnabled(true);
                        }
                        break;
                }

                return false;
            }
        });
    }


    private HomeATCdbResultFragment homeATCdbResultFragment;
    private HomeArticleFragment articleFragment;

    private BottomDialog bottomDialog;

    /**
     * Created once. Its items are supplied in onClick just before the dialog is shown, and the
     * click handler dispatches on the label text of the tapped item.
     */
    private void initBottomView() {
        bottomDialog = new BottomDialog(this, new BottomDialog.OnBottomItemClick() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BottomDialogBean bean = (BottomDialogBean) adapter.getData().get(position);
                // Both toggle labels call setBlack, which picks block or unblock from isUserBlack
                // and not from the label.
                if (TextUtils.equals(bean.name, "拉入黑名单")) {
                    setBlack();
                } else if (TextUtils.equals(bean.name, "解除拉黑")) {
                    setBlack();
                } else if (TextUtils.equals(bean.name, "举报用户")) {
                    // Opens the edit screen in report mode, carrying the reported user's id under
                    // "report_user".
                    Bundle bundle = new Bundle();
                    bundle.putInt("editType", EditActivity.EDIT_USER_REPORT);
                    bundle.putInt("report_user", userId);
                    EditActivityNew.startActivity(MeHomePageActivity.this, bundle);
                }
            }
        });
    }


    /**
     * Built lazily and reused. It slides the view up from one own-height below its place to its
     * resting position over 500 ms.
     */
    private TranslateAnimation showBottomAnim;

    private void initShowBottomAnim() {
        if (showBottomAnim == null) {
            showBottomAnim = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 1.0f,
                    Animation.RELATIVE_TO_SELF, 0);
            showBottomAnim.setDuration(500);
            showBottomAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

    /**
     * Visibility is set right after starting the animation, so the view is shown while it slides
     * in.
     */
    private void showBottom() {
        initShowBottomAnim();
        binding.actionbarUserLayout.startAnimation(showBottomAnim);
        binding.actionbarUserLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Built lazily and reused. It slides the view down by one own-height over 500 ms, and its end
     * callback sets the view to GONE.
     */
    private TranslateAnimation closeBottomAnim;

    private void initCloseBottomAnim() {
        if (closeBottomAnim == null) {
            closeBottomAnim = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 1.0f);
            closeBottomAnim.setDuration(500);
            closeBottomAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    binding.actionbarUserLayout.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

    /**
     * Unlike showBottom, visibility is not changed here; the view stays visible until the close
     * animation ends.
     */
    private void closeBottom() {
        initCloseBottomAnim();
        binding.actionbarUserLayout.startAnimation(closeBottomAnim);
    }

    /**
     * True only while the app bar is fully expanded. It is set by the offset listener and read by
     * the ViewPager touch listener when a touch ends.
     */
    private boolean isCanRefresh;

    /**
     * Refreshes whichever page is showing, then the profile. Because refreshData's success path
     * also calls reHomeATResultFragment, the results page can be asked to refresh twice on one
     * pull.
     */
    @Override
    public void onRefresh() {
        if (binding.viewPager.getCurrentItem() == 0) {
            reHomeATResultFragment();
        } else if (binding.viewPager.getCurrentItem() == 1) {
            articleFragment.refreshData();
        }
        refreshData();
    }

    /**
     * Last profile loaded. It stays null until the first success, so the avatar click checks for
     * null before use.
     */
    private ResultUserBean resultUserBean;

    /**
     * Polls every 500 ms until the results fragment reports its view is created, then refreshes
     * it. It uses refreshData when showTargetScore is set and refreshNoShow otherwise. If no
     * profile has loaded yet, it stops without doing anything.
     */
    private void reHomeATResultFragment() {
        if (homeATCdbResultFragment.isCreateView()) {
            if (resultUserBean != null) {
                if (resultUserBean.showTargetScore) {
                    homeATCdbResultFragment.refreshData();
                } else {
                    homeATCdbResultFragment.refreshNoShow();
                }
            }
        } else {
            // Fragment view not ready yet, retry later
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    reHomeATResultFragment();
                }
            }, 500);
        }
    }

    @Override
    public void onClick(View v) {
        // Each action that changes data or opens one's own settings first passes
        // ActivityStartUtil.isLogin. Viewing the avatar, opening certificates and opening the menu
        // do not check login.
        switch (v.getId()) {
            case R.id.actionbar_back:
                finish();
                break;
            case R.id.actionbar_more:
                List<BottomDialogBean> bottomDialogBeans = new ArrayList<>();
                // The report entry is offered only when a token is stored and the page is someone
                // else's. With an empty list the dialog is not shown at all.
                if (!TextUtils.isEmpty(getSharePreferenceUtil().getToken()) && getSharePreferenceUtil().getUserId() != userId) {
                    bottomDialogBeans.add(new BottomDialogBean("举报用户", ""));
                }
                if (bottomDialogBeans.size() > 0) {
                    bottomDialog.notifyData(bottomDialogBeans);
                    bottomDialog.showDialog();
                }
                break;
            case R.id.actionbar_attent_btn:
                if (ActivityStartUtil.isLogin(this)) {
                    attentClickType();
                }
                break;
            case R.id.black_btn:
                if (ActivityStartUtil.isLogin(this)) {
                    setBlack();
                }
                break;
            case R.id.modify_btn:
                if (ActivityStartUtil.isLogin(this)) {
                    ModifyMeInformationActivity.startActivity(this);
                }
                break;
            case R.id.attent_btn:
                if (ActivityStartUtil.isLogin(this)) {
                    attentClickType();
                }
                break;
            // Taps on the follow and fan counts are received but do nothing.
            case R.id.attent:
            case R.id.fans:
                break;
            case R.id.avator:
                // The avatar opens full-screen only after the profile has loaded a non-empty photo
                // path, which ImageVideoUtils.getMediaPath resolves first.
                if (resultUserBean != null) {
                    if (!TextUtils.isEmpty(resultUserBean.userPhoto)) {
                        List<String> dataList = new ArrayList<>();
                        dataList.add(ImageVideoUtils.getMediaPath(resultUserBean.userPhoto));
                        ImageDetailActivity.startActivity(this, 0, dataList, false);
                    }
                }
                break;
            case R.id.cert_layout:
                // certType 0 shows a not-trained toast, 1 opens the student certificate list, 2
                // opens the full certificate list, and any other type shows an unsupported-version
                // toast.
                if (resultUserBean.certType == 0) {
                    MyToast.showText(this, "他还未参加培训");
                } else if (resultUserBean.certType == 1) {
                    UserStudentCertListActivity.startActivity(this, userId);
                } else if (resultUserBean.certType == 2) {
                    UserCertAllActivity.startActivity(this, userId);
                } else {
                    MyToast.showText(this, "该版本暂不支持");
                }
                break;
        }
    }

    /**
     * Sends unblock when isUserBlack is true and block otherwise. On success it reruns
     * refreshAttentBlack so the flag and buttons come from the server instead of being flipped
     * locally. Errors and failures change nothing.
     */
    public void setBlack() {
        if (isUserBlack) {
            HttpTask.deleteUserBlack(getSharePreferenceUtil().getUserId(), userId, new HttpTask.OnResponseListener<BaseResultNewBean>() {
                @Override
                public void onSuccess(BaseResultNewBean result) {
                    refreshAttentBlack();
                }

                @Override
                public void onError(Throwable e, String errorMsg) {

                }

                @Override
                public void onFailure(int code, String msg) {

                }
            });
        } else {
            HttpTask.setUserBlack(getSharePreferenceUtil().getUserId(), userId, new HttpTask.OnResponseListener<BaseResultNewBean>() {
                @Override
                public void onSuccess(BaseResultNewBean result) {
                    refreshAttentBlack();
                }

                @Override
                public void onError(Throwable e, String errorMsg) {

                }

                @Override
                public void onFailure(int code, String msg) {

                }
            });
        }
    }


    /**
     * Null until refreshAttentBlack or attentClick fills it. getAttentType reads its followType.
     */
    private AttentBean attentBean;

    /**
     * NO_RELATION and START_MY_FANS get the same filled gradient style with the follow label.
     * START_MY_ATTENT and START_MY_FRIENDS get a transparent, bordered style with their own
     * labels, where the header button and the action-bar button use different border and text
     * colour values. Any other value leaves both buttons unchanged.
     */
    private void setAttentBtnState(int followType) {
        if (followType == ActivityStartUtil.NO_RELATION) {
            binding.attentBtn.setText(resource.getString(R.string.attent));
            binding.attentBtn.setBorder(0, 0);
            binding.attentBtn.setBgColors(new int[]{Color.parseColor("#FFDCAE"), Color.parseColor("#FFC77D")}, GradientDrawable.Orientation.LEFT_RIGHT);
            binding.attentBtn.setTextColor(resource.getColor(R.color.dark));

            binding.actionbarAttentBtn.setText(resource.getString(R.string.attent));
            binding.actionbarAttentBtn.setBorder(0, 0);
            binding.actionbarAttentBtn.setBgColors(new int[]{Color.parseColor("#FFDCAE"), Color.parseColor("#FFC77D")}, GradientDrawable.Orientation.LEFT_RIGHT);
            binding.actionbarAttentBtn.setTextColor(resource.getColor(R.color.dark));
        } else if (followType == ActivityStartUtil.START_MY_FANS) {
            binding.attentBtn.setText(resource.getString(R.string.attent));
            binding.attentBtn.setBorder(0, 0);
            binding.attentBtn.setBgColors(new int[]{Color.parseColor("#FFDCAE"), Color.parseColor("#FFC77D")}, GradientDrawable.Orientation.LEFT_RIGHT);
            binding.attentBtn.setTextColor(resource.getColor(R.color.dark));

            binding.actionbarAttentBtn.setText(resource.getString(R.string.attent));
            binding.actionbarAttentBtn.setBorder(0, 0);
            binding.actionbarAttentBtn.setBgColors(new int[]{Color.parseColor("#FFDCAE"), Color.parseColor("#FFC77D")}, GradientDrawable.Orientation.LEFT_RIGHT);
            binding.actionbarAttentBtn.setTextColor(resource.getColor(R.color.dark));
        } else if (followType == ActivityStartUtil.START_MY_ATTENT) {
            binding.attentBtn.setText(resource.getString(R.string.already_attent));
            binding.attentBtn.setBorder((int) MyUtil.mm2px(resource, 3f), Color.parseColor("#ffffff"));
            binding.attentBtn.setBgWithDownColor(resource.getColor(R.color.transparent));
            binding.attentBtn.setTextColor(Color.parseColor("#ffffff"));

            binding.actionbarAttentBtn.setText(resource.getString(R.string.already_attent));
            binding.actionbarAttentBtn.setBorder((int) MyUtil.mm2px(resource, 3f), Color.parseColor("#707070"));
            binding.actionbarAttentBtn.setBgWithDownColor(resource.getColor(R.color.transparent));
            binding.actionbarAttentBtn.setTextColor(Color.parseColor("#707070"));
        } else if (followType == ActivityStartUtil.START_MY_FRIENDS) {
            binding.attentBtn.setText(resource.getString(R.string.each_attent));
            binding.attentBtn.setBorder((int) MyUtil.mm2px(resource, 3f), Color.parseColor("#ffffff"));
            binding.attentBtn.setBgWithDownColor(resource.getColor(R.color.transparent));
            binding.attentBtn.setTextColor(Color.parseColor("#ffffff"));

            binding.actionbarAttentBtn.setText(resource.getString(R.string.each_attent));
            binding.actionbarAttentBtn.setBorder((int) MyUtil.mm2px(resource, 3f), Color.parseColor("#707070"));
            binding.actionbarAttentBtn.setBgWithDownColor(resource.getColor(R.color.transparent));
            binding.actionbarAttentBtn.setTextColor(Color.parseColor("#707070"));
        }
    }


    /**
     * When getAttentType says the user already follows, a confirmation dialog is shown and
     * unfollowing happens only on the positive button. Otherwise the follow request is sent at
     * once.
     */
    private void attentClickType() {
        if (attentBean == null) return;
        if (getAttentType()) {
            CustomDialog customDialog = new CustomDialog(this, R.style.dialog);
            customDialog.setTitle("提示").setContent("确定取消关注？")
                    .setPositiveButton("确定", new CustomDialog.OnPositiveListener() {
                        @Override
                        public void onPositiveClick(Dialog dialog) {
                            attentClick();
                            // attentClick only starts an asynchronous request, so the dialog is
                            // closed straight away, without waiting for the response.
                            dialog.cancel();
                        }
                    })
                    .setNegativeButton("取消", new CustomDialog.OnNegativeListener() {
                        @Override
                        public void onNegativeClick(Dialog dialog) {

                        }
                    })
                    .show();
            customDialog.setCancelOutside(true);
        } else {
            attentClick();
        }
    }

    // True when the current user already follows this user
    private boolean getAttentType() {
        if (attentBean.followType == ActivityStartUtil.NO_RELATION) {
            return false;
        } else if (attentBean.followType == ActivityStartUtil.START_MY_FANS) {
            return false;
        } else if (attentBean.followType == ActivityStartUtil.START_MY_ATTENT) {
            return true;
        } else if (attentBean.followType == ActivityStartUtil.START_MY_FRIENDS) {
            return true;
        }
        return false;
    }

    private void attentClick() {
        // The fourth argument is the current following state from getAttentType, read before the
        // request is sent.
        HttpTask.attent(getSharePreferenceUtil().getToken(), getSharePreferenceUtil().getUserId(), userId, getAttentType(), new HttpTask.OnResponseListener<AttentBean>() {
            @Override
            public void onSuccess(AttentBean result) {
                if (!ActivityCollector.isActivityExist(nowClass)) return;

                // A null result resets the existing bean to NO_RELATION, and a non-null result
                // replaces it. Either way, both buttons are restyled from the stored followType.
                if (result == null) {
                    attentBean.followType = ActivityStartUtil.NO_RELATION;
                } else {
                    attentBean = result;
                }
                setAttentBtnState(attentBean.followType);
            }

            @Override
            public void onError(Throwable e, String errorMsg) {
                if (!ActivityCollector.isActivityExist(nowClass)) return;
                MyToast.showText(MeHomePageActivity.this, errorMsg);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!ActivityCollector.isActivityExist(nowClass)) return;
                MyToast.showText(MeHomePageActivity.this, msg);
            }
        });

    }

}
