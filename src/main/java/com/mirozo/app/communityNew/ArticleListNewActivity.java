/*
 * Shows one article list for a single category under a titled action bar, and lets the user start
 * writing a new article. startActivity packs the category id and title into the intent, and
 * onCreate reads them back. initView then hosts one ArticleListFragmentNew that carries the same
 * id. The issue button runs a login check, then a phone-binding check, then offers to resume or
 * discard a stored draft before it opens the editor.
 */
package com.mirozo.app.communityNew;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.mirozo.app.R;
import com.mirozo.app.base.ActivityCollector;
import com.mirozo.app.base.MMBase.MMBaseImmersiveActivity;
import com.mirozo.app.communityNew.issue.IssueRichActivityNew;
import com.mirozo.app.databinding.ActivityFragmentBinding;
import com.mirozo.app.http.HttpResultData.ResultUserBean;
import com.mirozo.app.http.newHttp.HttpTask;
import com.mirozo.app.login.LoginAllActivity;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.ValueBean;
import com.mirozo.app.utils.sql.ArticleDraftSqlBean;
import com.mirozo.app.utils.sql.ArticleDraftSqlUtil;
import com.mirozo.app.widget.CustomDialog.CustomDialog;
import com.mirozo.app.widget.CustomDialog.waitDialog.WaitDialogUtil;
import com.mirozo.app.widget.MyToast;

public class ArticleListNewActivity extends MMBaseImmersiveActivity implements View.OnClickListener {
    private ActivityFragmentBinding binding;

    /**
     * Progress dialog shown while the issue button's login check is running; every judgeLogin
     * callback dismisses it.
     */
    private WaitDialogUtil waitDialogUtil;

    /**
     * Category id from the article_type extra, 0 when the extra is absent; passed unchanged to the
     * hosted fragment.
     */
    private int articleType;
    /**
     * Action bar title from the article_type_name extra; it is null if the caller passed no name.
     */
    private String articleTypeName;

    /**
     * The two extra keys written here must stay identical to the keys onCreate reads.
     */
    public static void startActivity(Context context, int articleType,String articleTypeName) {
        Intent intent = new Intent(context, ArticleListNewActivity.class);
        intent.putExtra("article_type", articleType);
        intent.putExtra("article_type_name",articleTypeName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarDarkTheme(true);
        Intent intent = getIntent();
        articleType = intent.getIntExtra("article_type", 0);
        articleTypeName = intent.getStringExtra("article_type_name");

        waitDialogUtil = new WaitDialogUtil(this);

        // The binding must exist before initView, which configures its views.
        binding = ActivityFragmentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initView() {
        binding.actionbarLayout.setBackgroundColor(resource.getColor(R.color.white));
        setImmersiveBar(binding.actionbarLayout);
        binding.contentTopBg.setVisibility(View.VISIBLE);
        binding.actionbarBack.setVisibility(View.VISIBLE);
        binding.actionbarBack.setOnClickListener(this);
        binding.actionbarTitle.setText(articleTypeName);
        binding.issueBtn.setVisibility(View.VISIBLE);
        binding.issueBtn.setOnClickListener(this);

        // Attaches the Bundle before commit so the fragment can read its category when it is
        // created.
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        ArticleListFragmentNew articleListFragment = new ArticleListFragmentNew();
        Bundle bundle = new Bundle();
        bundle.putInt("article_type", articleType);
        // Only the ATTENT_ARTICLE category also gets the stored user id; every other category
        // passes article_type alone.
        if (articleType == ValueBean.ATTENT_ARTICLE) {
            bundle.putInt("user_id", getSharePreferenceUtil().getUserId());
        }
        articleListFragment.setArguments(bundle);
        if (fragmentManager.findFragmentById(R.id.fragment_layout) == null) {
            transaction.add(R.id.fragment_layout, articleListFragment);
        }
        transaction.commit();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.actionbar_back) {
            finish();
        } else if (id == R.id.issue_btn) {
            waitDialogUtil.showProgressDialog("");
            MyUtil.judgeLogin(ArticleListNewActivity.this, new HttpTask.OnResponseListener<ResultUserBean>() {
                @Override
                public void onSuccess(ResultUserBean objects) {
                    // Ignores the reply unless ActivityCollector still reports nowClass, so a
                    // response that arrives after the screen closed touches no views.
                    if (!ActivityCollector.isActivityExist(nowClass)) return;
                    waitDialogUtil.cancelDialog();
                    // The user is logged in but has no stored phone number, so phone binding opens
                    // instead of the editor.
                    if (TextUtils.isEmpty(getSharePreferenceUtil().getUserPhone())) {
                        MyUtil.bindPhone(ArticleListNewActivity.this, "根据国家相关规定，发布文章需绑定手机号");
                    } else {
                        // A non-null draft means an unfinished article is stored; the dialog lets
                        // the user resume it or delete it and start over.
                        final ArticleDraftSqlBean sqlBean = ArticleDraftSqlUtil.getArticleDraft(ArticleListNewActivity.this);
                        if (sqlBean != null) {
                            CustomDialog dialog = new CustomDialog(ArticleListNewActivity.this, R.style.dialog);
                            dialog.setTitle("提示").setContent("有未完成编辑").setPositiveButton("继续编辑",
                                    new CustomDialog.OnPositiveListener() {
                                @Override
                                public void onPositiveClick(Dialog dialog) {
                                    IssueRichActivityNew.startActivity(ArticleListNewActivity.this);
                                }
                            }).setNegativeButton("重新编辑", new CustomDialog.OnNegativeListener() {
                                @Override
                                public void onNegativeClick(Dialog dialog) {
                                    // Deletes the draft by its id and closes the dialog before
                                    // opening the editor, so the draft is gone by the time the
                                    // editor starts.
                                    ArticleDraftSqlUtil.deleteArticleDraft(ArticleListNewActivity.this, sqlBean.id);
                                    dialog.cancel();
                                    IssueRichActivityNew.startActivity(ArticleListNewActivity.this);
                                }
                            }).show();
                            dialog.setCancelOutside(true);
                        } else {
                            IssueRichActivityNew.startActivity(ArticleListNewActivity.this);
                        }
                    }
                }

                @Override
                public void onError(Throwable e, String msg) {
                    if (!ActivityCollector.isActivityExist(nowClass)) return;
                    waitDialogUtil.cancelDialog();
                    MyToast.showText(ArticleListNewActivity.this, msg);
                }

                @Override
                public void onFailure(int status, String msg) {
                    if (!ActivityCollector.isActivityExist(nowClass)) return;
                    waitDialogUtil.cancelDialog();
                    LoginAllActivity.startActivity(ArticleListNewActivity.this);
                }
            });
        }
    }
}
