/*
 * Shows the signed-in user's articles in three tabs: published, under review, and visible only to
 * self. Each tab is a MeArticleFragment, told through its arguments which list to show. A floating
 * button starts a new article through a chain of steps: show a wait dialog, confirm the login
 * remotely, require a bound phone, then offer to resume or discard a saved draft before opening
 * the editor. Every response callback first checks that the activity still exists, then dismisses
 * the wait dialog, and only then acts.
 */
package com.mirozo.app.me.article;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mirozo.app.R;
import com.mirozo.app.base.ActivityCollector;
import com.mirozo.app.base.BaseFragment;
import com.mirozo.app.base.MMBase.MMBaseImmersiveActivity;
import com.mirozo.app.communityNew.issue.IssueRichActivityNew;
import com.mirozo.app.http.HttpResultData.ResultUserBean;
import com.mirozo.app.http.newHttp.HttpTask;
import com.mirozo.app.login.LoginAllActivity;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.ValueBean;
import com.mirozo.app.utils.sql.ArticleDraftSqlBean;
import com.mirozo.app.utils.sql.ArticleDraftSqlUtil;
import com.mirozo.app.widget.CustomDialog.CustomDialog;
import com.mirozo.app.widget.CustomDialog.waitDialog.WaitDialogUtil;
import com.mirozo.app.widget.CustomTabLayout.TabLayout;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.widgetUtils.MyFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class MeArticleActivity extends MMBaseImmersiveActivity implements View.OnClickListener {

    private List<BaseFragment> fragmentList = new ArrayList<>();
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Titles are set by index after the pager is attached, so this order must match the order in
     * which fragments are added to fragmentList.
     */
    private String[] tab_name = {"已发布", "审核中", "仅自己可见"};
    private FloatingActionButton issueBtn;
    private TextView actionbarTitle;
    private FrameLayout actionbarLayout;
    private ImageView actionbarBack, actionbarRight;
    private WaitDialogUtil waitDialogUtil;

    /**
     * Starts the screen with a plain intent and no extras; the user id is read from shared
     * preferences in initView.
     */
    public static void startActivity(Context mContext) {
        mContext.startActivity(new Intent(mContext, MeArticleActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarDarkTheme(true);
        setContentView(R.layout.activity_me_collect);
        waitDialogUtil = new WaitDialogUtil(this);
        initView();
    }


    private void initView() {
        actionbarLayout = findViewById(R.id.actionbar_layout);
        setImmersiveBar(actionbarLayout);
        actionbarBack = findViewById(R.id.actionbar_back);
        actionbarTitle = findViewById(R.id.actionbar_title);
        actionbarRight = findViewById(R.id.actionbar_right);
        // The right action-bar icon is hidden and the issue button is made visible, so this screen
        // shows only back, title and the floating issue button.
        actionbarRight.setVisibility(View.GONE);
        actionbarBack.setVisibility(View.VISIBLE);
        actionbarBack.setOnClickListener(this);
        actionbarTitle.setText(resource.getString(R.string.my_article));


        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
        issueBtn = findViewById(R.id.issue_btn);
        issueBtn.setVisibility(View.VISIBLE);
        issueBtn.setOnClickListener(this);

        // Each fragment gets an article_type that selects its list, plus the user id read from
        // shared preferences when the screen is built.
        MeArticleFragment userArticleFragment = new MeArticleFragment();
        Bundle userArticleBundle = new Bundle();
        userArticleBundle.putInt("article_type", ValueBean.USER_ARTICLE);
        userArticleBundle.putInt("user_id", getSharePreferenceUtil().getUserId());
        userArticleFragment.setArguments(userArticleBundle);
        fragmentList.add(userArticleFragment);

        MeArticleFragment reviewArticleFragment = new MeArticleFragment();
        Bundle reviewArticleBundle = new Bundle();
        reviewArticleBundle.putInt("article_type", ValueBean.REVIEW_ARTICLE);
        reviewArticleBundle.putInt("user_id", getSharePreferenceUtil().getUserId());
        reviewArticleFragment.setArguments(reviewArticleBundle);
        fragmentList.add(reviewArticleFragment);

        MeArticleFragment ownSeeArticleFragment = new MeArticleFragment();
        Bundle ownSeeArticleBundle = new Bundle();
        ownSeeArticleBundle.putInt("article_type", ValueBean.OWN_SEE_ARTICLE);
        ownSeeArticleBundle.putInt("user_id", getSharePreferenceUtil().getUserId());
        ownSeeArticleFragment.setArguments(ownSeeArticleBundle);
        fragmentList.add(ownSeeArticleFragment);

        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        viewPager.setAdapter(new MyFragmentAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragmentList));
        // The limit equals the page count (3), so the ViewPager keeps all three fragments attached
        // once they are created, and switching tabs never destroys one.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        //开启切换动画
        tabLayout.setNeedSwitchAnimation(true);
        tabLayout.setIndicatorWidthWrapContent(true);
        tabLayout.setupWithViewPager(viewPager);
        // Assumes setupWithViewPager made one tab per adapter page; tab_name and fragmentList both
        // have three entries.
        for (int i = 0; i < tab_name.length; i++)
            tabLayout.getTabAt(i).setText(tab_name[i]);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.actionbar_back) {
            finish();
        } else if (id == R.id.issue_btn) {
            // Shown before the login check; every callback branch cancels it, except when the
            // activity is already gone.
            waitDialogUtil.showProgressDialog("");
            MyUtil.judgeLogin(this, new HttpTask.OnResponseListener<ResultUserBean>() {
                @Override
                public void onSuccess(ResultUserBean result) {

                    if (!ActivityCollector.isActivityExist(nowClass))
                        return;
                    waitDialogUtil.cancelDialog();

                    // Publishing needs a bound phone. With an empty stored phone, the user is sent
                    // to binding and the editor is not opened.
                    if (TextUtils.isEmpty(getSharePreferenceUtil().getUserPhone())) {
                        MyUtil.bindPhone(MeArticleActivity.this, "根据国家相关规定，发布文章需绑定手机号");
                        return;
                    }
                    //是否有未完成编辑的内容
                    ArticleDraftSqlBean sqlBean = ArticleDraftSqlUtil.getArticleDraft(MeArticleActivity.this);
                    // When a draft exists, "continue" opens the editor and keeps the draft.
                    // "Restart" deletes the draft by id, closes the dialog, then opens the editor.
                    // Without a draft, the editor opens directly.
                    if (sqlBean != null) {
                        CustomDialog customDialog = new CustomDialog(MeArticleActivity.this, R.style.dialog);
                        customDialog.setTitle("提示").setContent("有未完成编辑")
                                .setPositiveButton("继续编辑", new CustomDialog.OnPositiveListener() {
                                    @Override
                                    public void onPositiveClick(Dialog dialog) {
                                        IssueRichActivityNew.startActivity(MeArticleActivity.this);
                                    }
                                }).setNegativeButton("重新编辑", new CustomDialog.OnNegativeListener() {
                            @Override
                            public void onNegativeClick(Dialog dialog) {
                                ArticleDraftSqlUtil.deleteArticleDraft(MeArticleActivity.this, sqlBean.id);
                                dialog.cancel();
                                IssueRichActivityNew.startActivity(MeArticleActivity.this);
                            }
                        }).show();
                        // Set after show; tapping outside closes the dialog without a choice,
                        // which keeps the draft and does not open the editor.
                        customDialog.setCancelOutside(true);
                    } else
                        IssueRichActivityNew.startActivity(MeArticleActivity.this);
                }

                @Override
                public void onError(Throwable e, String s) {
                    if (!ActivityCollector.isActivityExist(nowClass))
                        return;
                    waitDialogUtil.cancelDialog();
                    // onError shows the message from the login check. onFailure treats the user as
                    // not logged in and opens the login screen instead.
                    MyToast.showText(MeArticleActivity.this, s);
                }

                @Override
                public void onFailure(int error_code, String msg) {
                    if (!ActivityCollector.isActivityExist(nowClass))
                        return;
                    waitDialogUtil.cancelDialog();
                    LoginAllActivity.startActivity(MeArticleActivity.this);
                }
            });
        }

    }

}
