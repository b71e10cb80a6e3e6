/*
 * Builds the community tab: a pager of article lists, one page per category fetched from the
 * server, with a scrolling title strip above it. The action bar also offers search, messages and
 * an issue button. onCreateView inflates and wires the views, registers for unread-message counts
 * and calls refreshData. A successful fetch fills dataList, builds one fragment per entry and
 * attaches the pager adapter, and only then builds the title strip from the same dataList.
 * dataList and fragmentList share indexes, so title i, page i and fragment i belong together.
 */
package com.mirozo.app.communityNew;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.FragmentPagerAdapter;

import com.mirozo.app.R;
import com.mirozo.app.base.BaseFragment;
import com.mirozo.app.base.MainApplication;
import com.mirozo.app.communityNew.bean.ArticleCategoryBean;
import com.mirozo.app.communityNew.bean.ArticleCategoryMsgBean;
import com.mirozo.app.communityNew.issue.IssueRichActivityNew;
import com.mirozo.app.databinding.FragmentCommunityNewBinding;
import com.mirozo.app.http.HttpResultData.MsgCountBean;
import com.mirozo.app.http.HttpResultData.ResultUserBean;
import com.mirozo.app.http.newHttp.HttpTask;
import com.mirozo.app.login.LoginAllActivity;
import com.mirozo.app.message.MsgActivity;
import com.mirozo.app.search.SearchActivity;
import com.mirozo.app.utils.ActivityStartUtil;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.ValueBean;
import com.mirozo.app.utils.sharepreference.SharePreferenceUtil;
import com.mirozo.app.utils.sql.ArticleDraftSqlBean;
import com.mirozo.app.utils.sql.ArticleDraftSqlUtil;
import com.mirozo.app.widget.CustomDialog.CustomDialog;
import com.mirozo.app.widget.CustomDialog.WatchFightDialog;
import com.mirozo.app.widget.CustomDialog.waitDialog.WaitDialogUtil;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.magicIndicator.ViewPagerHelper;
import com.mirozo.app.widget.magicIndicator.buildins.commonnavigator.CommonNavigator;
import com.mirozo.app.widget.magicIndicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.mirozo.app.widget.magicIndicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.mirozo.app.widget.magicIndicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.mirozo.app.widget.magicIndicator.buildins.commonnavigator.indicators.WrapPagerIndicator;
import com.mirozo.app.widget.magicIndicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import com.mirozo.app.widget.widgetUtils.MMLoadingViewUtil;
import com.mirozo.app.widget.widgetUtils.MyFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class CommunityFragmentNew extends BaseFragment implements
        View.OnClickListener, MainApplication.MsgCountListener {
    private FragmentCommunityNewBinding binding;

    private MMLoadingViewUtil loadingViewUtil;
    private WaitDialogUtil waitDialogUtil;

    /**
     * Pages in the same order as dataList; receiveRefresh indexes into it with the pager's current
     * item.
     */
    private List<BaseFragment> fragmentList = new ArrayList<>();

    /**
     * Flattened category entries with the id-0 entry first; the title strip adapter reads this
     * list live.
     */
    private List<ArticleCategoryMsgBean> dataList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates first, because initView and setAllMsgCount below write into the bound views.
        binding = FragmentCommunityNewBinding.inflate(inflater, container, false);
        initView();
        waitDialogUtil = new WaitDialogUtil(getActivity());
        // Registers under this class's name so onDestroy can remove it with the same key, then
        // shows the current total at once rather than waiting for the next update.
        MainApplication.addMsgCountListener(getClass().getName(), this);
        setAllMsgCount(MainApplication.getMsgCountBean().getAllMsgCount());

        // Clicking the error view calls refreshData again, so a failed fetch can be retried
        // without leaving the tab.
        loadingViewUtil = new MMLoadingViewUtil(getActivity(), binding.contentLayout, new MMLoadingViewUtil.OnLoadErrorClickListener() {
            @Override
            public void OnLoadErrorClick() {
                refreshData();
            }
        });
        loadingViewUtil.setLoadingViewColor(0);
        refreshData();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Drops the count listener and the loading view helper before the fragment is torn down.
        MainApplication.removeMsgCountListener(getClass().getName());
        if (loadingViewUtil != null) loadingViewUtil.onDestroy();
        super.onDestroy();
    }

    @Override
    public void receiveRefresh() {
        // Does nothing until refreshData has built the pages, then forwards the refresh only to
        // the page on screen; for example, current item 2 refreshes fragmentList.get(2).
        if (binding != null && fragmentList != null && fragmentList.size() > 0) {
            fragmentList.get(binding.viewPager.getCurrentItem()).receiveRefresh();
        }
    }

    private void initView() {
        binding.actionbarSearch.setOnClickListener(this);
        setImmersiveBar(binding.actionbarLayout);
        binding.actionbarTitle.setOnClickListener(this);
        binding.actionbarNotice.setOnClickListener(this);
        binding.articleCategory.setOnClickListener(this);
        binding.issueBtn.setOnClickListener(this);

        // Keeps up to four pages on each side of the current one alive while the user swipes.
        binding.viewPager.setOffscreenPageLimit(4);
    }

    private void initMagicIndicator() {
        binding.magicIndicator.setBackgroundColor(Color.TRANSPARENT);
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setLeftPadding((int) MyUtil.mm2px(resource, 15));
        commonNavigator.setRightPadding((int) MyUtil.mm2px(resource, 15));
        commonNavigator.setScrollPivotX(0.35f);
        commonNavigator.setEnablePivotScroll(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 for a null list; an empty dataList yields no titles.
                return dataList == null ? 0 : dataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_MM, 40);
                simplePagerTitleView.setPadding((int) MyUtil.mm2px(resource, 35), 0, (int) MyUtil.mm2px(resource, 35), 0);
                // Title i shows the name of dataList entry i, and tapping it moves the pager to
                // page i.
                simplePagerTitleView.setText(dataList.get(index).name);
                simplePagerTitleView.setNormalColor(Color.WHITE);
                simplePagerTitleView.setSelectedColor(resource.getColor(R.color.si_TextColor5));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        binding.viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                WrapPagerIndicator wrapPagerIndicator = new WrapPagerIndicator(context);
                wrapPagerIndicator.setHorizontalPadding((int) MyUtil.mm2px(resource, 50));
                wrapPagerIndicator.setVerticalPadding((int) MyUtil.mm2px(resource, 18));
                wrapPagerIndicator.setFillColor(Color.WHITE);
                return wrapPagerIndicator;
            }
        });
        binding.magicIndicator.setNavigator(commonNavigator);
        // Links the strip to the pager so swiping moves the highlight; refreshData calls this only
        // after the pager adapter is set.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
    }

    public void refreshData() {
        // Fetches the category groups; every callback returns early once the fragment has no
        // activity, so a late reply touches no views.
        HttpTask.getArticleCategory(new HttpTask.OnResponseListener<List<ArticleCategoryBean>>() {
            @Override
            public void onSuccess(List<ArticleCategoryBean> list) {
                if (getActivity() == null) return;
                // Copies the fetched groups into MainApplication.articleCategoryList.
                MyUtil.copyArticleCategoryList(MainApplication.articleCategoryList, list);
                // Flattens each group's category list into dataList, and a null or empty response
                // leaves only the id-0 entry added below. For example, groups [a, b] and [c] give
                // dataList [id 0, a, b, c] and four pages.
                dataList.clear();
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        dataList.addAll(list.get(i).category);
                    }
                }
                ArticleCategoryMsgBean categoryMsgBean = new ArticleCategoryMsgBean();
                categoryMsgBean.id = 0;
                categoryMsgBean.name = "全部";
                dataList.add(0,categoryMsgBean);
                // Creates one ArticleListFragmentNew per entry, with the category id as
                // article_type; the ATTENT_ARTICLE id also carries the stored user id.
                for (int i = 0; i < dataList.size(); i++) {
                    ArticleListFragmentNew articleListFragment = new ArticleListFragmentNew();
                    Bundle bundle = new Bundle();
                    bundle.putInt("article_type", dataList.get(i).id);
                    if (dataList.get(i).id == ValueBean.ATTENT_ARTICLE) {
                        bundle.putInt("user_id", SharePreferenceUtil.getInstance(getContext()).getUserId());
                    }
                    articleListFragment.setArguments(bundle);
                    fragmentList.add(articleListFragment);
                }
                // With this behavior only the page on screen is resumed; the other kept pages stay
                // started but not resumed.
                binding.viewPager.setAdapter(new MyFragmentAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragmentList));
                initMagicIndicator();
                // The issue button appears only after a successful load, and the loading view is
                // dismissed here.
                binding.issueBtn.setVisibility(View.VISIBLE);
                loadingViewUtil.cancelLoadingDelay();
            }

            @Override
            public void onError(Throwable e, String msg) {
                if (getActivity() == null) return;
                MyToast.showText(getContext(), msg);
                loadingViewUtil.loadErrorDelay();
            }

            @Override
            public void onFailure(int status, String msg) {
                if (getActivity() == null) return;
                MyToast.showText(getContext(), msg);
                loadingViewUtil.loadErrorDelay();
            }
        });
    }

    @Override
    public void receiveMsgCount(MsgCountBean msgCountBean) {
        // MainApplication calls this with each new count, which is passed on to the badge.
        setAllMsgCount(msgCountBean.getAllMsgCount());
    }

    private void setAllMsgCount(int msgCount) {
        // Badge rule: 0 hides it, any other value below 100 shows the number, and 100 or more
        // shows an ellipsis; for example, 5 shows 5 and 120 shows ....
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

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.actionbar_search) {
            SearchActivity.startActivity(getActivity(), 1);
        } else if (id == R.id.issue_btn) {
            // Same publish flow as the single-list screen: a progress dialog, a login check, a
            // phone check, then a choice to resume or discard a stored draft before the editor
            // opens.
            waitDialogUtil.showProgressDialog("");
            MyUtil.judgeLogin(getContext(), new HttpTask.OnResponseListener<ResultUserBean>() {
                @Override
                public void onSuccess(ResultUserBean objects) {
                    // Stops here if the fragment was detached while waiting for the reply.
                    if (getActivity() == null) return;
                    waitDialogUtil.cancelDialog();
                    if (TextUtils.isEmpty(SharePreferenceUtil.getInstance(getActivity()).getUserPhone())) {
                        MyUtil.bindPhone(getActivity(), "根据国家相关规定，发布文章需绑定手机号");
                    } else {
                        // A stored draft brings up the choice dialog: resuming keeps the draft,
                        // while restarting deletes it by id first.
                        final ArticleDraftSqlBean sqlBean = ArticleDraftSqlUtil.getArticleDraft(getContext());
                        if (sqlBean != null) {
                            CustomDialog dialog = new CustomDialog(getContext(), R.style.dialog);
                            dialog.setTitle("提示").setContent("有未完成编辑").setPositiveButton("继续编辑",
                                    new CustomDialog.OnPositiveListener() {
                                @Override
                                public void onPositiveClick(Dialog dialog) {
                                    IssueRichActivityNew.startActivity(getContext());
                                }
                            }).setNegativeButton("重新编辑", new CustomDialog.OnNegativeListener() {
                                @Override
                                public void onNegativeClick(Dialog dialog) {
                                    ArticleDraftSqlUtil.deleteArticleDraft(getContext(), sqlBean.id);
                                    dialog.cancel();
                                    IssueRichActivityNew.startActivity(getContext());
                                }
                            }).show();
                            dialog.setCancelOutside(true);
                        } else {
                            IssueRichActivityNew.startActivity(getContext());
                        }
                    }
                }

                @Override
                public void onError(Throwable e, String msg) {
                    if (getActivity() == null) return;
                    waitDialogUtil.cancelDialog();
                    MyToast.showText(getActivity(), msg);
                }

                @Override
                public void onFailure(int status, String msg) {
                    if (getActivity() == null) return;
                    waitDialogUtil.cancelDialog();
                    LoginAllActivity.startActivity(getContext());
                }
            });
        } else if (id == R.id.actionbar_notice) {
            // Opens messages only when ActivityStartUtil reports a logged-in user.
            if (ActivityStartUtil.isLogin(getActivity())) MsgActivity.startActivity(getActivity());
        } else if (id == R.id.actionbar_title) {

        } else if (id == R.id.article_category) {

        }
    }

    /**
     * Created lazily the first time the tap sequence completes, then reused.
     */
    private WatchFightDialog watchFightDialog;
    /**
     * Tap times for onDisplaySettingButton; the array is null until the first tap and reset to
     * null after each trigger.
     */
    long[] mHits = null;

    /**
     * Triggers after five calls within one second. Each call shifts the stored times left, stores
     * the newest at the end and compares it with the oldest of the five. For example, taps at 0,
     * 200, 400, 600 and 800 ms leave mHits[0] at 0, and 800 minus 0 is within 1000, so the dialog
     * opens.
     */
    public void onDisplaySettingButton() {
        if (mHits == null) {
            mHits = new long[5];
        }
        System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
        mHits[mHits.length - 1] = SystemClock.uptimeMillis();
        if (SystemClock.uptimeMillis() - mHits[0] <= 1000) {
            // Reset so the next trigger needs five fresh taps.
            mHits = null;
            initFightMissionDialog();
            watchFightDialog.show(658);
        }
    }

    private void initFightMissionDialog() {
        if (watchFightDialog == null) {
            // Built once with the base class's screenWidth and set to be cancelable, including by
            // a touch outside the dialog.
            watchFightDialog = new WatchFightDialog(getActivity(), R.style.dialog, screenWidth, getLayoutInflater());
            watchFightDialog.setCancel(true).setCancelOutside(true);
            // Clears FLAG_ALT_FOCUSABLE_IM so the dialog window can interact with the soft
            // keyboard.
            watchFightDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        }
    }
}
