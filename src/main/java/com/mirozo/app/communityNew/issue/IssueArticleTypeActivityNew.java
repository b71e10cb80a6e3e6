/*
 * Bottom-sheet style chooser that sends the user to one of two post editors: the long button opens
 * IssueRichActivityNew and the short button opens IssueActivityNew, and either path finishes this
 * screen. Before the long editor opens, a stored draft is looked up through ArticleDraftSqlUtil.
 * If one exists, the user chooses between resuming it and deleting it. Custom transitions are
 * applied on entry in onCreate and on every exit through the overridden finish.
 */
package com.mirozo.app.communityNew.issue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.mirozo.app.R;
import com.mirozo.app.base.MMBase.MMBaseImmersiveActivity;
import com.mirozo.app.databinding.ActivityIssueArticleTypeBinding;
import com.mirozo.app.utils.sql.ArticleDraftSqlBean;
import com.mirozo.app.utils.sql.ArticleDraftSqlUtil;
import com.mirozo.app.widget.CustomDialog.CustomDialog;

@Deprecated
public class IssueArticleTypeActivityNew extends MMBaseImmersiveActivity implements View.OnClickListener {
    public static void startActivity(Context context){
        context.startActivity(new Intent(context, IssueArticleTypeActivityNew.class));
    }

    private ActivityIssueArticleTypeBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Replaces the default opening transition with the bottom enter animation.
        overridePendingTransition(R.anim.bottom_enter_anim, R.anim.bottom_exitnull_anim);
        super.onCreate(savedInstanceState);
        setStatusBarDarkTheme(true);
        binding = ActivityIssueArticleTypeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.issueLongBtn.setOnClickListener(this);
        binding.issueShortBtn.setOnClickListener(this);
        binding.closeBtn.setOnClickListener(this);
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish, so every exit route, including the close button and both editor
        // launches, leaves with the bottom exit animation.
        overridePendingTransition(0, R.anim.bottom_exit_anim);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.issue_long_btn:
                // A non-null result means a saved draft exists.
                ArticleDraftSqlBean draftSqlBean = ArticleDraftSqlUtil.getArticleDraft(this);
                if(draftSqlBean != null){
                    CustomDialog customDialog = new CustomDialog(this, R.style.dialog);
                    customDialog.setTitle("提示")
                            .setContent("有未完成编辑")
                            .setPositiveButton("继续编辑", new CustomDialog.OnPositiveListener() {
                                @Override
                                public void onPositiveClick(Dialog dialog) {
                                    // Leaves the stored draft untouched and opens the rich editor.
                                    IssueRichActivityNew.startActivity(IssueArticleTypeActivityNew.this);
                                    finish();
                                }
                            })
                            .setNegativeButton("重新编辑", new CustomDialog.OnNegativeListener() {
                                @Override
                                public void onNegativeClick(Dialog dialog) {
                                    // Deletes the draft by id before opening the editor, so it is
                                    // gone by the time the editor starts.
                                    ArticleDraftSqlUtil.deleteArticleDraft(IssueArticleTypeActivityNew.this,draftSqlBean.id);
                                    dialog.cancel();
                                    IssueRichActivityNew.startActivity(IssueArticleTypeActivityNew.this);
                                    finish();
                                }
                            }).show();
                    customDialog.setCancelOutside(true);
                }else {
                    IssueRichActivityNew.startActivity(this);
                    finish();
                }
                break;
            case R.id.issue_short_btn:
                // Short posts skip the draft check entirely.
                IssueActivityNew.startActivity(this);
                finish();
                break;
            case R.id.close_btn:
                finish();
                break;
        }
    }
}
