/*
 * Hosts a single text-entry screen that serves as a feedback form, an article comment box, or a
 * report form for an article, user or course, depending on an int type passed in the launch
 * bundle. onCreate reads that type and the matching target id, and initView then sets the
 * character limit, title, hint and button text for that type. A TextWatcher keeps a live character
 * count. The confirm button first checks the length and then sends the text through the HttpTask
 * call that matches the type. Every response callback closes the wait dialog and shows a toast,
 * and a success also closes the screen.
 */
package com.mirozo.app.widget.edit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirozo.app.R;
import com.mirozo.app.base.ActivityCollector;
import com.mirozo.app.base.MMBase.MMBaseImmersiveActivity;
import com.mirozo.app.eventbus.article.CommentRefresh;
import com.mirozo.app.http.newHttp.HttpTask;
import com.mirozo.app.http.newHttp.bean.BaseResultNewBean;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.sharepreference.SharePreferenceUtil;
import com.mirozo.app.widget.CustomDialog.waitDialog.WaitDialogUtil;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.roundView.RoundTextView;

import org.greenrobot.eventbus.EventBus;

public class EditActivityNew extends MMBaseImmersiveActivity implements
        View.OnClickListener {

    private ImageView actionbarBack;
    private TextView actionbarTitle;
    private RoundTextView actionbarSure;
    private EditText editText;
    private TextView editNumLimit;

    /**
     * Filled from the launch bundle in onCreate; only the id field that belongs to the current
     * editType is read, so the others stay at 0.
     */
    private int editType, articleId, targetUserId;
    private long courseId;
    /**
     * Set per type in initView (200 for feedback, 500 for comment and reports); both the live
     * counter colour and the submit check compare against it. A type that matches no branch leaves
     * it at 0, so any non-empty text counts as over the limit.
     */
    private int numLimit = 0;
    /**
     * Key under which startActivity wraps the caller's bundle; onCreate reads it back with
     * getBundleExtra under the same key.
     */
    public final static String EDIT_BUNDLE = "editBundle";
    public final static String EDIT_TYPE = "editType";
    public final static String REPORT_ARTICLE = "report_article";
    public final static String REPORT_CAMPAIGN = "report_campaign";
    /**
     * Boxed Integer constants; comparisons with the int editType unbox them, so == and != compare
     * values rather than references.
     */
    public final static Integer FEED_BACK = 100, EDIT_COMMENT = 101, EDIT_REPORT = 104, EDIT_USER_REPORT = 106, EDIT_COURSE_REPORT = 107;
    private WaitDialogUtil waitDialogUtil;
    private FrameLayout actionbarLayout;

    /**
     * Keys the caller sets in the bundle: the comment keys are read at send time in onClick, while
     * REPORT_USER and REPORT_COURSE are read in onCreate.
     */
    public final static String COMMENT_ARTICLE = "comment_article", COMMENT_PARENT = "comment_parent",
            COMMENT_NOTIFYUSER = "comment_notifyuser", REPORT_USER = "report_user", REPORT_COURSE = "report_course";
    /**
     * Kept as a field because the comment branch of onClick reads the article, parent and
     * notify-user ids from it at submit time, not in onCreate.
     */
    private Bundle bundle;
    /**
     * 启动编辑页；
     *
     * @param context
     * @param bundle  参数数据；
     */
    public static void startActivity(Context context, Bundle bundle) {
        // The caller's bundle is nested as a single extra rather than merged into the intent, so
        // all keys travel together under EDIT_BUNDLE.
        Intent intent = new Intent(context, EditActivityNew.class);
        intent.putExtra(EDIT_BUNDLE, bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarDarkTheme(true);
        setContentView(R.layout.activity_edit_new);
        Intent intent = getIntent();
        try {
            bundle = intent.getBundleExtra(EDIT_BUNDLE);
            // Defaults to 1 when no type is given; 1 matches none of the type constants.
            editType = bundle.getInt(EDIT_TYPE, 1);
            // Feedback needs no target id, so it skips the id lookups; an article comment reads
            // its ids later from the stored bundle.
            if (editType != FEED_BACK) {
                if (editType == EDIT_REPORT) {
                    articleId = bundle.getInt(REPORT_ARTICLE);//这里读文章的举报解析；
                } else if (editType == EDIT_USER_REPORT) {
                    targetUserId = bundle.getInt(REPORT_USER);//这里读取用户的userid
                }else if(editType == EDIT_COURSE_REPORT){
                    // Course ids are read as long, unlike the int article and user ids, so the
                    // caller must store them with putLong under REPORT_COURSE.
                    courseId = bundle.getLong(REPORT_COURSE);
                }
            }
        } catch (Exception e) {
            // Reached if the intent carries no EDIT_BUNDLE, since bundle is then null and getInt
            // throws; the user sees a retry toast and the screen is asked to finish.
            MyToast.showText(EditActivityNew.this, "请重试");
            finish();
        }
        // Created before initView so the wait dialog is ready for any onClick that sends a
        // request.
        waitDialogUtil = new WaitDialogUtil(this);
        initView();
    }

    private void initView() {
        actionbarLayout = findViewById(R.id.actionbar_layout);
        // Passes the action bar container to the base class's immersive handling so the bar sits
        // correctly under the status bar.
        setImmersiveBar(actionbarLayout);
        actionbarBack = findViewById(R.id.actionbar_back);
        actionbarTitle = findViewById(R.id.actionbar_title);
        actionbarSure = findViewById(R.id.actionbar_sure);
        editText = findViewById(R.id.edit_text);
        editNumLimit = findViewById(R.id.edit_num_limit);

        actionbarBack.setVisibility(View.VISIBLE);
        actionbarBack.setOnClickListener(this);
        actionbarSure.setOnClickListener(this);
        // Chooses limit and labels from editType. The report types only change the title and hint,
        // so the confirm button keeps the label from the layout.
        if (editType == FEED_BACK) {
            numLimit = 200;
            actionbarTitle.setText(resource.getString(R.string.feed_back));
            editText.setHint(resource.getString(R.string.feedback_hint));
            actionbarSure.setText(resource.getString(R.string.send));
        } else if (editType == EDIT_COMMENT) {
            numLimit = 500;
            actionbarTitle.setText(resource.getString(R.string.comment));
            editText.setHint(resource.getString(R.string.comment_hint));
            actionbarSure.setText(resource.getString(R.string.issue));
        } else if (editType == EDIT_REPORT) {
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
                // s is the full text after the change, so the count shows the new length. For
                // feedback with limit 200, typing the 201st character turns the count to the
                // si_Background_5 colour, and deleting back to 200 restores dark.
                if (s.length() > numLimit) {
                    editNumLimit.setTextColor(resource.getColor(R.color.si_Background_5));
                } else {
                    editNumLimit.setTextColor(resource.getColor(R.color.dark));
                }
                // Concatenating with "" turns the int into a String; passing a bare int to setText
                // would be read as a string resource id.
                editNumLimit.setText("" + s.length());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The back arrow and the confirm button share this listener and are told apart by view id.
        int id = v.getId();
        if (id == R.id.actionbar_back) {
            finish();
        } else if (id == R.id.actionbar_sure) {
            // Length is checked before anything is sent: over the limit shows overflow_words, and
            // an empty field shows no_content_empty, so no request is ever sent with empty or
            // too-long text.
            if (editText.getText().length() > numLimit) {
                MyToast.showText(EditActivityNew.this, resource.getString(R.string.overflow_words));
            } else if (editText.getText().length() == 0) {
                MyToast.showText(EditActivityNew.this, resource.getString(R.string.no_content_empty));
            } else {
                // Dispatches on editType. Each network branch shows the wait dialog first, and
                // every callback path cancels it again.
                if (editType == FEED_BACK) {
                    //意见反馈；
                    waitDialogUtil.showProgressDialog("");
                    // Feedback sends only the stored user id and the text, with no token.
                    HttpTask.feedBack(getSharePreferenceUtil().getUserId(), editText.getText().toString(), new HttpTask.OnResponseListener<BaseResultNewBean>() {
                        @Override
                        public void onSuccess(BaseResultNewBean response) {
                            // Each callback returns early unless ActivityCollector reports
                            // nowClass as present, so no dialog, toast or finish runs once that
                            // check fails.
                            if (!ActivityCollector.isActivityExist(nowClass)) {
                                return;
                            }
                            waitDialogUtil.cancelDialog();
                            MyToast.showText(EditActivityNew.this, resource.getString(R.string.feed_back_toast));
                            // Only success closes the screen; onError and onFailure keep it open
                            // with the text intact so the user can resend.
                            finish();
                        }

                        @Override
                        public void onError(Throwable ex, String errorMsg) {
                            if (!ActivityCollector.isActivityExist(nowClass)) {
                                return;
                            }
                            waitDialogUtil.cancelDialog();
                            MyToast.showText(EditActivityNew.this, errorMsg);
                        }

                        @Override
                        public void onFailure(int responseCode, String errorMsg) {
                            if (!ActivityCollector.isActivityExist(nowClass)) {
                                return;
                            }
                            waitDialogUtil.cancelDialog();
                            MyToast.showText(EditActivityNew.this, errorMsg);
                        }
                    });
                } else if (editType == EDIT_REPORT) {
                    //这里加入举报详情的逻辑
                    waitDialogUtil.showProgressDialog("");
                    // Argument order here is user id, token, article id, text; articleId was read
                    // from REPORT_ARTICLE in onCreate.
                    HttpTask.reportArticle(getSharePreferenceUtil().getUserId(), getSharePreferenceUtil().getToken(), articleId, editText.getText().toString(), new HttpTask.OnResponseListener<BaseResultNewBean>() {
                        @Override
                        public void onSuccess(BaseResultNewBean response) {
                            if (!ActivityCollector.isActivityExist(nowClass)) {
                                return;
                            }
                            waitDialogUtil.cancelDialog();
                            MyToast.showText(EditActivityNew.this,
                                    resource.getString(R.string.report) + resource.getString(R.string.success));
                            finish();
                        }

                        @Override
                        public void onError(Throwable ex, String errorMsg) {
                            if (!ActivityCollector.isActivityExist(nowClass)) {
                                return;
                            }
                            waitDialogUtil.cancelDialog();
                            // onError carries a Throwable and onFailure a response code, but both
                            // branches show only errorMsg.
                            MyToast.showText(EditActivityNew.this, errorMsg);
                        }

                        @Override
                        public void onFailure(int responseCode, String errorMsg) {
                            if (!ActivityCollector.isActivityExist(nowClass)) {
                                return;
                            }
                            waitDialogUtil.cancelDialog();
                            MyToast.showText(EditActivityNew.this, errorMsg);
                        }
                    });
                } else if (editType == EDIT_USER_REPORT) {
                    //举报用户
                    waitDialogUtil.showProgressDialog("");
                    // Reporting a user sends the current user id and the targetUserId read from
                    // REPORT_USER, without a token.
                    HttpTask.reportUser(getSharePreferenceUtil().getUserId(), targetUserId, editText.getText().toString(), new HttpTask.OnResponseListener<BaseResultNewBean>() {
                        @Override
                        public void onSuccess(BaseResultNewBean response) {
                            if (!ActivityCollector.isActivityExist(nowClass)) {
                                return;
                            }
                            waitDialogUtil.cancelDialog();
                            MyToast.showText(EditActivityNew.this,
                                    resource.getString(R.string.report) + resource.getString(R.string.success));
                            finish();
                        }

                        @Override
                        public void onError(Throwable ex, String errorMsg) {
                            if (!ActivityCollector.isActivityExist(nowClass)) {
                                return;
                            }
                            waitDialogUtil.cancelDialog();
                            MyToast.showText(EditActivityNew.this, errorMsg);
                        }

                        @Override
                        public void onFailure(int responseCode, String errorMsg) {
                            if (!ActivityCollector.isActivityExist(nowClass)) {
                                return;
                            }
                            waitDialogUtil.cancelDialog();
                            MyToast.showText(EditActivityNew.this, errorMsg);
                        }
                    });
                } else if (editType == EDIT_COURSE_REPORT) {
                    waitDialogUtil.showProgressDialog("");
                    // Unlike the article report, this call takes the token before the user id;
                    // swapping them would send each value in the other's place.
                    HttpTask.reportCourse(getSharePreferenceUtil().getToken(), getSharePreferenceUtil().getUserId(), courseId, editText.getText().toString(), new HttpTask.OnResponseListener<BaseResultNewBean>() {
                        @Override
                        public void onSuccess(BaseResultNewBean response) {
                            if (!ActivityCollector.isActivityExist(nowClass)) {
                                return;
                            }
                            waitDialogUtil.cancelDialog();
                            MyToast.showText(EditActivityNew.this,
                                    resource.getString(R.string.report) + resource.getString(R.string.success));
                            finish();
                        }

                        @Override
                        public void onError(Throwable ex, String errorMsg) {
                            if (!ActivityCollector.isActivityExist(nowClass)) {
                                return;
                            }
                            waitDialogUtil.cancelDialog();
                            MyToast.showText(EditActivityNew.this, errorMsg);
                        }

                        @Override
                        public void onFailure(int responseCode, String errorMsg) {
                            if (!ActivityCollector.isActivityExist(nowClass)) {
                                return;
                            }
                            waitDialogUtil.cancelDialog();
                            MyToast.showText(EditActivityNew.this, errorMsg);
                        }
                    });
                } else if (editType == EDIT_COMMENT) {
                    // Repeats the empty and limit checks for the comment path and then also
                    // requires a bound phone number before posting.
                    if (editText.getText().length() == 0) {
                        MyToast.showText(this, resource.getString(R.string.no_content_empty));
                    } else if (editText.getText().length() > numLimit) {
                        MyToast.showText(this, resource.getString(R.string.overflow_words));
                    } else if (TextUtils.isEmpty(SharePreferenceUtil.getInstance(this).getUserPhone())) { //没绑定手机号码
                        MyUtil.bindPhone(this, "根据国家相关规定，评论文章需绑定手机号");
                    } else { // 已经绑定手机号码
                        //评论；
                        waitDialogUtil.showProgressDialog("");
                        // Article, parent comment and notify-user ids come from the stored bundle
                        // at this moment; a key that is missing reads as 0.
                        HttpTask.issueArticleComment(getSharePreferenceUtil().getUserId(), getSharePreferenceUtil().getToken(),
                                bundle.getInt(COMMENT_ARTICLE), editText.getText().toString(), bundle.getInt(COMMENT_PARENT),
                                bundle.getInt(COMMENT_NOTIFYUSER), new HttpTask.OnResponseListener<BaseResultNewBean>() {
                            @Override
                            public void onSuccess(BaseResultNewBean response) {
                                if (!ActivityCollector.isActivityExist(nowClass)) {
                                    return;
                                }
                                waitDialogUtil.cancelDialog();
                                MyToast.showText(EditActivityNew.this, resource.getString(R.string.send) +
                                        resource.getString(R.string.success));
                                // The screen is finished before CommentRefresh is posted, and
                                // subscribers to that event react to a comment that has been
                                // posted successfully.
                                finish();
                                // Posted only on success, so listeners are never told to refresh
                                // after a comment failed.
                                EventBus.getDefault().post(new CommentRefresh());
                            }

                            @Override
                            public void onError(Throwable ex, String errorMsg) {
                                if (!ActivityCollector.isActivityExist(nowClass)) {
                                    return;
                                }
                                waitDialogUtil.cancelDialog();
                                // On failure the dialog closes and the entered comment stays, so
                                // resending repeats the same phone-bound check and request.
                                MyToast.showText(EditActivityNew.this, errorMsg);
                            }

                            @Override
                            public void onFailure(int responseCode, String errorMsg) {
                                if (!ActivityCollector.isActivityExist(nowClass)) {
                                    return;
                                }
                                waitDialogUtil.cancelDialog();
                                MyToast.showText(EditActivityNew.this, errorMsg);
                            }
                        });

                    }
                }
            }
        }
    }
}
