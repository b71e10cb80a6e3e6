/*
 * Collects free text for one of six actions, chosen by an integer type read from the "editBundle"
 * extra: feedback, an article comment, or a report on an article, campaign, user or course.
 * onCreate reads the type and the target id into fields. initView then sets the character limit,
 * title and hint for that type and wires a live counter. onClick checks the length and sends the
 * request that matches the type. Each request has its own listener that closes the wait dialog and
 * then either shows the server message or confirms and finishes; the bundle is kept because
 * comment ids are read from it only at send time.
 */
package com.mirozo.app.widget.edit;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirozo.app.R;
import com.mirozo.app.base.ActivityCollector;
import com.mirozo.app.base.BaseActivity;
import com.mirozo.app.eventbus.article.CommentRefresh;
import com.mirozo.app.http.HttpResultData.BaseResultBean;
import com.mirozo.app.http.RetrofitHttpTask;
import com.mirozo.app.http.newHttp.HttpTask;
import com.mirozo.app.http.newHttp.bean.BaseResultNewBean;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.sharepreference.SharePreferenceUtil;
import com.mirozo.app.widget.CustomDialog.waitDialog.WaitDialogUtil;
import com.mirozo.app.widget.MyToast;

import org.greenrobot.eventbus.EventBus;

/**
 * 编辑界面
 */

public class EditActivity extends BaseActivity implements View.OnClickListener {
    private ImageView actionbarBack;
    private TextView actionbarTitle;
    private Button actionbarSure;
    private EditText editText;
    private TextView editNumLimit;
    /**
     * Upper bound on text length for the current type, set in initView: 200 for feedback and
     * comments, 500 for every report kind. It stays 0 when editType matches none of the constants.
     */
    private int numLimit = 0;

    /**
     * Values for the EDIT_TYPE bundle entry; each one selects the limit, labels, endpoint and
     * listener. editType is an int, so comparing it to these Integer constants with == unboxes
     * them and compares numbers.
     */
    public static final Integer FEED_BACK = 100;
    public static final Integer EDIT_COMMENT = 101;
    public static final Integer EDIT_REPORT = 104;
    public static final Integer EDIT_CAMPAIGN_REPORT = 105;
    public static final Integer EDIT_USER_REPORT = 106;
    public static final Integer EDIT_COURSE_REPORT = 107;
    private int editType;
    private String editContent;
    /**
     * Bundle keys for target ids. The three COMMENT_ keys are read only when a comment is sent;
     * the REPORT_ keys are read once in onCreate. REPORT_COURSE holds a long, the others ints.
     */
    public static final String COMMENT_ARTICLE = "comment_article";
    public static final String COMMENT_PARENT = "comment_parent";
    public static final String COMMENT_NOTIFYUSER = "comment_notifyuser";
    public static final String REPORT_USER = "report_user";
    public static final String REPORT_CAMPAIGN = "report_campaign";
    public static final String REPORT_COURSE = "report_course";
    public static final String REPORT_ARTICLE = "report_article";
    /**
     * Key of the type code inside the "editBundle" extra.
     */
    public static final String EDIT_TYPE = "editType";
    public static final String EDIT_CONTENT = "editContent";

    /**
     * Report target ids; only the one that matches editType is filled in onCreate, and the rest
     * keep their default 0.
     */
    private int targetUserId;
    private int articleId;
    private int campaignId;
    private long courseId;
    /**
     * Progress dialog shown before every request and cancelled in every listener callback, whether
     * the call succeeds or not.
     */
    private WaitDialogUtil waitDialogUtil;

    /**
     * Kept after onCreate so the comment branch of onClick can read the article, parent and
     * notify-user ids when the user presses send.
     */
    private Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);
        Intent intent = getIntent();
        try {
            // A missing extra leaves bundle null, so the next line throws and the catch below
            // shows a retry toast and calls finish().
            bundle = intent.getBundleExtra("editBundle");
            // The default 1 matches no constant. A bundle without a type therefore gets no limit,
            // no type-specific labels, and a send button whose branch chain sends nothing.
            editType = bundle.getInt(EDIT_TYPE, 1);
            editContent = bundle.getString(EDIT_CONTENT);
            // Comments and feedback need no id at this point; comment ids come from the bundle in
            // onClick.
            if (editType == EDIT_COMMENT || editType == FEED_BACK) {

            } else if (editType == EDIT_REPORT) {
                articleId = bundle.getInt(REPORT_ARTICLE);
            } else if (editType == EDIT_CAMPAIGN_REPORT) {
                campaignId = bundle.getInt(REPORT_CAMPAIGN);
            } else if (editType == EDIT_USER_REPORT) {
                targetUserId = bundle.getInt(REPORT_USER);
            } else if (editType == EDIT_COURSE_REPORT) {
                courseId = bundle.getLong(REPORT_COURSE);
            }
        } catch (Exception e) {
            MyToast.showText(EditActivity.this, "请重试");
            finish();
        }
        initView();
    }

    /**
     * Binds the views, applies the per-type limit and labels, and attaches the length counter. It
     * relies on editType having been set by onCreate first.
     */
    private void initView() {
        waitDialogUtil = new WaitDialogUtil(this);
        actionbarBack = findViewById(R.id.actionbar_back);
        actionbarTitle = findViewById(R.id.actionbar_title);
        actionbarSure = findViewById(R.id.actionbar_sure);
        editText = findViewById(R.id.edit_text);
        editNumLimit = findViewById(R.id.edit_num_limit);

        // Prefills the field only when editContent holds text; when it is null or empty the field
        // starts blank and shows the hint.
        if (!TextUtils.isEmpty(editContent)) {
            editText.setText(editContent);
        }

        // The back arrow is hidden by default in the shared action bar layout handling, so it is
        // shown here; both buttons route to onClick.
        actionbarBack.setVisibility(View.VISIBLE);
        actionbarBack.setOnClickListener(this);
        actionbarSure.setOnClickListener(this);
        if (editType == FEED_BACK) {
            numLimit = 200;
            actionbarTitle.setText(resource.getString(R.string.feed_back));
            editText.setHint(resource.getString(R.string.feedback_hint));
            actionbarSure.setText(resource.getString(R.string.send));
        } else if (editType == EDIT_COMMENT) {
            numLimit = 200;
            actionbarTitle.setText(resource.getString(R.string.comment));
            editText.setHint(resource.getString(R.string.comment_hint));
            actionbarSure.setText(resource.getString(R.string.issue));
        } else if (editType == EDIT_REPORT) {
            numLimit = 500;
            actionbarTitle.setText(resource.getString(R.string.report));
            editText.setHint(resource.getString(R.string.report_reason));
        } else if (editType == EDIT_CAMPAIGN_REPORT) {
            numLimit = 500;
            actionbarTitle.setText(resource.getString(R.string.report));
            editText.setHint(resource.getString(R.string.report_reason));
        } else if (editType == EDIT_USER_REPORT) {
            numLimit = 500;
            actionbarTitle.setText(resource.getString(R.string.report));
            editText.setHint(resource.getString(R.string.report_reason));
        } else if (editType == EDIT_COURSE_REPORT) {
            numLimit = 500;
            actionbarTitle.setText(resource.getString(R.string.report));
            editText.setHint(resource.getString(R.string.report_reason));
        }

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length and switches to the theme colour once the length passes
                // the limit. For example, with limit 200, 200 characters stay in the tips colour
                // and the 201st turns the counter. Input is not cut off, so the limit is enforced
                // only when sending.
                if (s.length() > numLimit) {
                    editNumLimit.setTextColor(resource.getColor(R.color.colorTheme));
                } else {
                    editNumLimit.setTextColor(resource.getColor(R.color.colorTextTips));
                }
                editNumLimit.setText(s.length() + "");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Back closes the screen. Sure checks the text for the current type and, if it passes,
        // shows the wait dialog and starts that type's request with the stored user id.
        switch (v.getId()) {
            case R.id.actionbar_back:
                finish();
                break;
            case R.id.actionbar_sure:
                String action = editText.getText().toString();
                if (editType == FEED_BACK) {
                    // Overflow is tested before emptiness here, the reverse of the other branches.
                    // Both cases show a toast and send nothing, and overflow implies non-empty
                    // text, so the outcome is the same either way.
                    if (editText.getText().length() > numLimit) {
                        MyToast.showText(EditActivity.this, resource.getString(R.string.overflow_words));
                    } else if (editText.getText().length() == 0) {
                        MyToast.showText(EditActivity.this, resource.getString(R.string.no_content_empty));
                    } else {
                        waitDialogUtil.showProgressDialog("");
                        RetrofitHttpTask.feedBack(SharePreferenceUtil.getInstance(EditActivity.this).getUserId(), editText.getText().toString(), feedBackListener);
                    }
                } else if (editType == EDIT_COMMENT) {
                    if (editText.getText().length() == 0) {
                        MyToast.showText(EditActivity.this, resource.getString(R.string.no_content_empty));
                    } else if (editText.getText().length() > numLimit) {
                        MyToast.showText(EditActivity.this, resource.getString(R.string.overflow_words));
                    } else {
                        // Sending a comment needs a stored phone number. Without one,
                        // MyUtil.bindPhone is called with a notice that national rules require
                        // binding a phone to comment, and nothing is sent.
                        if(TextUtils.isEmpty(SharePreferenceUtil.getInstance(EditActivity.this).getUserPhone())){
                            MyUtil.bindPhone(EditActivity.this, "根据国家相关规定，评论文章需绑定手机号");
                        }else{
                            waitDialogUtil.showProgressDialog("");
                            // Article, parent and notify-user ids are read from the bundle at this
                            // moment; a missing key yields 0 from getInt.
                            RetrofitHttpTask.issueComment(bundle.getInt(COMMENT_ARTICLE), bundle.getInt(COMMENT_PARENT), SharePreferenceUtil.getInstance(EditActivity.this).getUserId(), bundle.getInt(COMMENT_NOTIFYUSER), editText.getText().toString(), commentListener);
                        }
                    }
                } else if (editType == EDIT_REPORT) {
                    if (editText.getText().length() == 0) {
                        MyToast.showText(EditActivity.this, resource.getString(R.string.no_content_empty));
                    } else if (editText.getText().length() > numLimit) {
                        MyToast.showText(EditActivity.this, resource.getString(R.string.overflow_words));
                    } else {
                        waitDialogUtil.showProgressDialog("");
                        // The article id was captured in onCreate; the typed text is sent as the
                        // report reason.
                        RetrofitHttpTask.reportArticle(SharePreferenceUtil.getInstance(EditActivity.this).getUserId(), articleId, editText.getText().toString(), reportListener);
                    }
                } else if (editType == EDIT_CAMPAIGN_REPORT) {
                    if (editText.getText().length() == 0) {
                        MyToast.showText(EditActivity.this, resource.getString(R.string.no_content_empty));
                    } else if (editText.getText().length() > numLimit) {
                        MyToast.showText(EditActivity.this, resource.getString(R.string.overflow_words));
                    } else {
                        waitDialogUtil.showProgressDialog("");
                        // Same as the article report, but with the campaign id and its own
                        // listener.
                        RetrofitHttpTask.reportCampaign(SharePreferenceUtil.getInstance(EditActivity.this).getUserId(), campaignId, editText.getText().toString(), campaignReportListener);
                    }
                } else if (editType == EDIT_USER_REPORT) {
                    if (editText.getText().length() == 0) {
                        MyToast.showText(EditActivity.this, resource.getString(R.string.no_content_empty));
                    } else if (editText.getText().length() > numLimit) {
                        MyToast.showText(EditActivity.this, resource.getString(R.string.overflow_words));
                    } else {
                        waitDialogUtil.showProgressDialog("");
                        // Reports a user by targetUserId, with its own listener.
                        RetrofitHttpTask.reportUser(SharePreferenceUtil.getInstance(EditActivity.this).getUserId(), targetUserId, editText.getText().toString(), userReportListener);
                    }
                } else if (editType == EDIT_COURSE_REPORT) {
                    if (editText.getText().length() == 0) {
                        MyToast.showText(EditActivity.this, resource.getString(R.string.no_content_empty));
                    } else if (editText.getText().length() > numLimit) {
                        MyToast.showText(EditActivity.this, resource.getString(R.string.overflow_words));
                    } else {
                        waitDialogUtil.showProgressDialog("");
                        // Course reports go through HttpTask rather than RetrofitHttpTask. They
                        // also pass the stored token and use the long course id.
                        HttpTask.reportCourse(SharePreferenceUtil.getInstance(EditActivity.this).getToken(), SharePreferenceUtil.getInstance(EditActivity.this).getUserId(), courseId, editText.getText().toString(), courseReportListener);
                    }
                }
                break;
        }
    }

    /**
     * Every callback first skips all UI work when ActivityCollector says no live instance of
     * nowClass exists, so a reply that arrives after the screen is gone touches no views or
     * dialog. On success this listener thanks the user and closes. On error or failure it cancels
     * the dialog and shows the message, leaving the text in place for another try.
     */
    private RetrofitHttpTask.OnResponseListener<BaseResultBean> feedBackListener = new RetrofitHttpTask.OnResponseListener<BaseResultBean>() {
        @Override
        public void onSuccess(BaseResultBean baseResultBeanData) {
            if (!ActivityCollector.isActivityExist(nowClass))
                return;
            waitDialogUtil.cancelDialog();
            MyToast.showText(EditActivity.this, resource.getString(R.string.feed_back_toast));
            finish();
        }

        @Override
        public void onError(Throwable throwable, String message) {
            if (!ActivityCollector.isActivityExist(nowClass))
                return;
            waitDialogUtil.cancelDialog();
            MyToast.showText(EditActivity.this, message);
        }

        @Override
        public void onFailure(int errorCode, String message) {
            if (!ActivityCollector.isActivityExist(nowClass))
                return;
            waitDialogUtil.cancelDialog();
            MyToast.showText(EditActivity.this, message);
        }
    };

    /**
     * Handles the comment request with the same guard and error handling as the others; only the
     * success path differs.
     */
    private RetrofitHttpTask.OnResponseListener<BaseResultBean> commentListener = new RetrofitHttpTask.OnResponseListener<BaseResultBean>() {
        @Override
        public void onSuccess(BaseResultBean baseResultBeanData) {
            if (!ActivityCollector.isActivityExist(nowClass))
                return;
            waitDialogUtil.cancelDialog();
            MyToast.showText(EditActivity.this, resource.getString(R.string.send) + resource.getString(R.string.success));
            finish();
            // Posted after finish() so subscribers such as a comment list can reload. finish only
            // requests closing, so this line still runs.
            EventBus.getDefault().post(new CommentRefresh());
        }

        @Override
        public void onError(Throwable throwable, String message) {
            if (!ActivityCollector.isActivityExist(nowClass))
                return;
            waitDialogUtil.cancelDialog();
            MyToast.showText(EditActivity.this, message);
        }

        @Override
        public void onFailure(int errorCode, String message) {
            if (!ActivityCollector.isActivityExist(nowClass))
                return;
            waitDialogUtil.cancelDialog();
            MyToast.showText(EditActivity.this, message);
        }
    };

    /**
     * Handles the article report: on success it shows a report-plus-success toast and closes; on
     * error or failure it shows the message and stays open.
     */
    private RetrofitHttpTask.OnResponseListener<BaseResultBean> reportListener = new RetrofitHttpTask.OnResponseListener<BaseResultBean>() {
        @Override
        public void onSuccess(BaseResultBean baseResultBeanData) {
            if (!ActivityCollector.isActivityExist(nowClass))
                return;
            waitDialogUtil.cancelDialog();
            MyToast.showText(EditActivity.this, resource.getString(R.string.report) + resource.getString(R.string.success));
            finish();
        }

        @Override
        public void onError(Throwable throwable, String message) {
            if (!ActivityCollector.isActivityExist(nowClass))
                return;
            waitDialogUtil.cancelDialog();
            MyToast.showText(EditActivity.this, message);
        }

        @Override
        public void onFailure(int errorCode, String message) {
            if (!ActivityCollector.isActivityExist(nowClass))
                return;
            waitDialogUtil.cancelDialog();
            MyToast.showText(EditActivity.this, message);
        }
    };

    /**
     * Handles the campaign report with the same toasts and closing as the article report listener.
     */
    private RetrofitHttpTask.OnResponseListener<BaseResultBean> campaignReportListener = new RetrofitHttpTask.OnResponseListener<BaseResultBean>() {
        @Override
        public void onSuccess(BaseResultBean baseResultBeanData) {
            if (!ActivityCollector.isActivityExist(nowClass))
                return;
            waitDialogUtil.cancelDialog();
            MyToast.showText(EditActivity.this, resource.getString(R.string.report) + resource.getString(R.string.success));
            finish();
        }

        @Override
        public void onError(Throwable throwable, String message) {
            if (!ActivityCollector.isActivityExist(nowClass))
                return;
            waitDialogUtil.cancelDialog();
            MyToast.showText(EditActivity.this, message);
        }

        @Override
        public void onFailure(int errorCode, String message) {
            if (!ActivityCollector.isActivityExist(nowClass))
                return;
            waitDialogUtil.cancelDialog();
            MyToast.showText(EditActivity.this, message);
        }
    };

    /**
     * Handles the user report with the same toasts and closing as the article report listener.
     */
    private RetrofitHttpTask.OnResponseListener<BaseResultBean> userReportListener = new RetrofitHttpTask.OnResponseListener<BaseResultBean>() {
        @Override
        public void onSuccess(BaseResultBean baseResultBeanData) {
            if (!ActivityCollector.isActivityExist(nowClass))
                return;
            waitDialogUtil.cancelDialog();
            MyToast.showText(EditActivity.this, resource.getString(R.string.report) + resource.getString(R.string.success));
            finish();
        }

        @Override
        public void onError(Throwable throwable, String message) {
            if (!ActivityCollector.isActivityExist(nowClass))
                return;
            waitDialogUtil.cancelDialog();
            MyToast.showText(EditActivity.this, message);
        }

        @Override
        public void onFailure(int errorCode, String message) {
            if (!ActivityCollector.isActivityExist(nowClass))
                return;
            waitDialogUtil.cancelDialog();
            MyToast.showText(EditActivity.this, message);
        }
    };

    /**
     * Typed to HttpTask's listener and BaseResultNewBean because the course report uses that
     * client. Its behaviour matches the other report listeners.
     */
    private HttpTask.OnResponseListener<BaseResultNewBean> courseReportListener = new HttpTask.OnResponseListener<BaseResultNewBean>() {
        @Override
        public void onSuccess(BaseResultNewBean baseResultNewBean) {
            if (!ActivityCollector.isActivityExist(nowClass))
                return;
            waitDialogUtil.cancelDialog();
            MyToast.showText(EditActivity.this, resource.getString(R.string.report) + resource.getString(R.string.success));
            finish();
        }

        @Override
        public void onError(Throwable throwable, String message) {
            if (!ActivityCollector.isActivityExist(nowClass))
                return;
            waitDialogUtil.cancelDialog();
            MyToast.showText(EditActivity.this, message);
        }

        @Override
        public void onFailure(int errorCode, String message) {
            if (!ActivityCollector.isActivityExist(nowClass))
                return;
            waitDialogUtil.cancelDialog();
            MyToast.showText(EditActivity.this, message);
        }
    };
}
