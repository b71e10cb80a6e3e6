/*
 * Shows the message hub: rows for answers, comments, praise and notices, each with an unread
 * badge. On create it registers itself with MainApplication as a count listener keyed by its class
 * name, then fills the badges from the current MsgCountBean. Later counts arrive through
 * receiveMsgCount, and onDestroy removes the listener under the same key. Each row opens its list
 * screen only after ActivityStartUtil.isLogin passes.
 */
package com.mirozo.app.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.mirozo.app.R;
import com.mirozo.app.base.MMBase.MMBaseImmersiveActivity;
import com.mirozo.app.base.MainApplication;
import com.mirozo.app.databinding.ActivityMsgBinding;
import com.mirozo.app.http.HttpResultData.MsgCountBean;
import com.mirozo.app.utils.ActivityStartUtil;

public class MsgActivity extends MMBaseImmersiveActivity implements MainApplication.MsgCountListener, View.OnClickListener {

    private ActivityMsgBinding binding;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, MsgActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarDarkTheme(true);
        binding = ActivityMsgBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setImmersiveBar(binding.actionbarLayout);
        binding.actionbarBack.setOnClickListener(this);

        binding.answerLayout.setOnClickListener(this);
        binding.commentLayout.setOnClickListener(this);
        binding.praiseLayout.setOnClickListener(this);
        binding.noticeLayout.setOnClickListener(this);
        // The key is the class name, and removeMsgCountListener in onDestroy must use the same
        // key, so only one MsgActivity listener is held at a time.
        MainApplication.addMsgCountListener(getClass().getName(), this);
        setComment(MainApplication.getMsgCountBean().articleCommentCount);
        setPraise(MainApplication.getMsgCountBean().articleVoteCount);
        setTeamMsg(MainApplication.getMsgCountBean().teamMessageCount);
        setNotice(MainApplication.getMsgCountBean().noticeCount);
        setNotice(MainApplication.getMsgCountBean().noticeCount);
        setAnswer(MainApplication.getMsgCountBean().techQuestionMessageCount);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MainApplication.removeMsgCountListener(getClass().getName());
    }

    @Override
    public void onClick(View view) {
        int resId = view.getId();
        if (resId == R.id.actionbar_back) {
            finish();
        } else if (resId == R.id.answer_layout) {
            // Each category screen opens only when isLogin returns true. Otherwise nothing opens
            // from here.
            if (ActivityStartUtil.isLogin(this)) {
                CourseAnswerActivity.startActivity(this);
            }
        } else if (resId == R.id.comment_layout) {
            if (ActivityStartUtil.isLogin(this)) {
                ArticleCommentActivity.startActivity(this);
            }
        } else if (resId == R.id.praise_layout) {
            if (ActivityStartUtil.isLogin(this)) {
                ArticlePraiseActivity.startActivity(this);
            }
        } else if (resId == R.id.notice_layout) {
            if (ActivityStartUtil.isLogin(this)) {
                NoticeMsgActivity.startActivity(this);
            }
        }
    }


    public void setTeamMsg(int msg) {
    }

    /**
     * Badge rule shared with setComment, setNotice and setAnswer: zero or below hides the badge, 1
     * to 98 show the exact number, and 99 or more shows "99+". For example, 5 shows "5", 99 shows
     * "99+", and 0 hides it.
     */
    public void setPraise(int praise) {
        if (praise > 0) {
            binding.praiseCount.setVisibility(View.VISIBLE);
            if (praise < 99) {
                binding.praiseCount.setText("" + praise);
            } else {
                binding.praiseCount.setText("99+");
            }
        } else {
            binding.praiseCount.setVisibility(View.GONE);
        }
    }

    public void setComment(int comment) {
        if (comment > 0) {
            binding.commentCount.setVisibility(View.VISIBLE);
            if (comment < 99) {
                binding.commentCount.setText("" + comment);
            } else {
                binding.commentCount.setText("99+");
            }
        } else {
            binding.commentCount.setVisibility(View.GONE);
        }
    }

    public void setNotice(int notice) {
        if (notice > 0) {
            binding.noticeCount.setVisibility(View.VISIBLE);
            if (notice < 99) {
                binding.noticeCount.setText("" + notice);
            } else {
                binding.noticeCount.setText("99+");
            }
        } else {
            binding.noticeCount.setVisibility(View.GONE);
        }
    }

    /**
     * This drives the answer badge and is fed
     * techQuestionMessageCount.
     */
    public void setAnswer(int answer) {
        if (answer > 0) {
            binding.answerCount.setVisibility(View.VISIBLE);
            if (answer < 99) {
                binding.answerCount.setText("" + answer);
            } else {
                binding.answerCount.setText("99+");
            }
        } else {
            binding.answerCount.setVisibility(View.GONE);
        }
    }

    @Override
    public void receiveMsgCount(MsgCountBean msgCountBean) {
        setComment(msgCountBean.articleCommentCount);
        setPraise(msgCountBean.articleVoteCount);
        setTeamMsg(msgCountBean.teamMessageCount);
        setNotice(msgCountBean.noticeCount);
        setAnswer(msgCountBean.techQuestionMessageCount);
    }
}
