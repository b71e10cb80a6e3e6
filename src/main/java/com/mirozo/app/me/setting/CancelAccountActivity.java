/*
 * Runs a two-step account cancellation screen. The first step shows an agreement line whose
 * bracketed title opens a web page, plus a Next button that loads the user's profile. Next only
 * moves on to the second step when the profile has a mobile number. The second step asks for an
 * account, sends a verification code to it and starts a 60-second countdown. Confirming sends the
 * stored user id, token and typed code; on success the local session is cleared and the login
 * screen is opened. Callbacks for the code and cancel requests first check that this activity
 * still exists before touching views.
 */
package com.mirozo.app.me.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mirozo.app.R;
import com.mirozo.app.base.ActivityCollector;
import com.mirozo.app.base.MMBase.MMBaseImmersiveActivity;
import com.mirozo.app.base.MainApplication;
import com.mirozo.app.eventbus.LoginLgout.Logout;
import com.mirozo.app.http.HttpResultData.ResultUserBean;
import com.mirozo.app.http.newHttp.HttpTask;
import com.mirozo.app.http.newHttp.bean.BaseResultNewBean;
import com.mirozo.app.login.LoginAllActivity;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.widget.CustomDialog.waitDialog.WaitDialogUtil;
import com.mirozo.app.widget.CustomTextView.TextViewFixTouchConsume;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.roundView.RoundTextView;
import com.mirozo.app.widget.web.WebActivity;

import org.greenrobot.eventbus.EventBus;

public class CancelAccountActivity extends MMBaseImmersiveActivity implements View.OnClickListener {


    private FrameLayout actionbarLayout;
    /**
     * layout1 holds the agreement and Next button, layout2 holds the account and code form; at
     * most one is made visible by the Next flow.
     */
    private LinearLayout layout1, layout2;
    private ImageView actionbarBack;
    private RoundTextView nextBtn, sureBtn;
    private TextViewFixTouchConsume ruleText;
    private TextView getCode, codeText;
    private EditText accountEdit, codeEdit;

    /**
     * Blocks input while the Next profile lookup and the final cancel request are running, and is
     * cancelled in every callback path that reaches the UI.
     */
    private WaitDialogUtil waitDialogUtil;

    //启动活动
    public static void startActivity(Context context) {
        // No extras are passed; everything the screen needs comes from the stored preferences and
        // user input.
        Intent intent = new Intent(context, CancelAccountActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarDarkTheme(true);
        setContentView(R.layout.activity_cancel_account);

        // Created before initView so the dialog is ready before any click listener can fire.
        waitDialogUtil = new WaitDialogUtil(this);
        initView();
    }

    private void initView() {

        //头部区域处理
        actionbarLayout = findViewById(R.id.actionbar_layout);
        setImmersiveBar(actionbarLayout);
        actionbarBack = findViewById(R.id.actionbar_back);

        layout1 = findViewById(R.id.layout1);
        nextBtn = findViewById(R.id.next_btn);
        ruleText = findViewById(R.id.rule_text);

        layout2 = findViewById(R.id.layout2);
        accountEdit = findViewById(R.id.account_edit);
        codeEdit = findViewById(R.id.code_edit);
        codeText = findViewById(R.id.code_text);
        getCode = findViewById(R.id.get_code);
        sureBtn = findViewById(R.id.sure_btn);

        actionbarBack.setOnClickListener(this);
        getCode.setOnClickListener(this);
        nextBtn.setOnClickListener(this);
        sureBtn.setOnClickListener(this);

        // Without this movement method the ClickableSpan below would render but never receive
        // taps.
        ruleText.setMovementMethod(TextViewFixTouchConsume.LocalLinkMovementMethod.getInstance());
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String str = "点击【下一步】即代表你已同意《用户注销协议》";
        builder.append(str);
        // The span runs from index 14 to 22 of the 22-character string, i.e. the bracketed
        // agreement title 《用户注销协议》 including both brackets. Editing the text means updating these
        // indices, or setSpan throws when 22 exceeds the new length.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebActivity.startActivity(CancelAccountActivity.this, HttpTask.getCancelAccountRule(), "用户注销协议");
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Removes the default link underline and recolours the link so it matches the
                // app's jump colour.
                ds.setUnderlineText(false);
                ds.setColor(getResources().getColor(R.color.colorJump));
            }
        }, 14, 22, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ruleText.setText(builder, TextView.BufferType.SPANNABLE);
    }


    //点击事件
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_back:
                finish();
                break;
            case R.id.next_btn:
                // Step one: the profile is fetched only to check whether a phone number is bound.
                waitDialogUtil.showProgressDialog("");
                HttpTask.getDetailMeData(getSharePreferenceUtil().getUserId(), getSharePreferenceUtil().getToken(),
                        new HttpTask.OnResponseListener<ResultUserBean>() {
                            @Override
                            public void onSuccess(ResultUserBean mResultUserBean) {
                                waitDialogUtil.cancelDialog();
                                // An empty or missing mobile stops the flow here and offers to
                                // bind a phone, leaving layout1 shown.
                                if (TextUtils.isEmpty(mResultUserBean.mobile)) {
                                    MyUtil.bindPhone(CancelAccountActivity.this, "需要绑定手机号码才能使用此功能,是否前往绑定？");
                                } else {
                                    // Swaps to the code form; there is no path back to layout1
                                    // except leaving the screen.
                                    layout1.setVisibility(View.GONE);
                                    layout2.setVisibility(View.VISIBLE);
                                }
                            }

                            @Override
                            public void onError(Throwable e, String errorMsg) {
                                waitDialogUtil.cancelDialog();
                                MyToast.showText(CancelAccountActivity.this, errorMsg);
                            }

                            @Override
                            public void onFailure(int code, String errorMsg) {
                                waitDialogUtil.cancelDialog();
                                MyToast.showText(CancelAccountActivity.this, errorMsg);
                            }
                        });
                break;
            case R.id.get_code:
                // The typed account is the destination of the code, sent with the cancel-account
                // code type, so an empty field is rejected before any request.
                if (TextUtils.isEmpty(accountEdit.getText().toString())) {
                    MyToast.showText(CancelAccountActivity.this, resource.getString(R.string.account_warn));
                    return;
                }
                HttpTask.getVerificationCode(accountEdit.getText().toString(), HttpTask.VCODE_CANCEL_ACCOUNT, new HttpTask.OnResponseListener<BaseResultNewBean>() {
                    @Override
                    public void onSuccess(BaseResultNewBean mBaseResultNewBean) {
                        // The request can outlive the screen; if the activity is gone, the
                        // countdown is not started and no toast is shown.
                        if (!ActivityCollector.isActivityExist(nowClass)) {
                            return;
                        }
                        // Starting the timer hides the get-code link until it finishes, which
                        // keeps a second request from being sent during the 60 seconds.
                        cdt.start();
                    }

                    @Override
                    public void onError(Throwable e, String errorMsg) {
                        if (!ActivityCollector.isActivityExist(nowClass)) {
                            return;
                        }
                        MyToast.showText(CancelAccountActivity.this, resource.getString(R.string.code_warn1));
                    }

                    @Override
                    public void onFailure(int code, String errorMsg) {
                        if (!ActivityCollector.isActivityExist(nowClass)) {
                            return;
                        }
                        MyToast.showText(CancelAccountActivity.this, resource.getString(R.string.code_warn1));
                    }
                });
                break;
            case R.id.sure_btn:
                // The account field is checked here but not sent; the cancel request carries only
                // the stored user id, token and the typed code.
                if (TextUtils.isEmpty(accountEdit.getText().toString())) {
                    MyToast.showText(CancelAccountActivity.this, resource.getString(R.string.account_warn));
                    return;
                }
                if (TextUtils.isEmpty(codeEdit.getText().toString())) {
                    MyToast.showText(CancelAccountActivity.this, resource.getString(R.string.set_code));
                    return;
                }
                waitDialogUtil.showProgressDialog("");
                HttpTask.cancelAccount(getSharePreferenceUtil().getUserId(), getSharePreferenceUtil().getToken(),
                        codeEdit.getText().toString(), new HttpTask.OnResponseListener<BaseResultNewBean>() {
                            @Override
                            public void onSuccess(BaseResultNewBean mBaseResultNewBean) {
                                if (!ActivityCollector.isActivityExist(nowClass)) {
                                    return;
                                }
                                // Clears the saved session, unregisters push, tells subscribers
                                // the user logged out, then opens login before this screen
                                // finishes.
                                getSharePreferenceUtil().deleteSharePreference();
                                MainApplication.getInstance().jpushLogout(getApplicationContext());
                                EventBus.getDefault().post(new Logout());
                                LoginAllActivity.startActivity(CancelAccountActivity.this);

                                // The server's own message is shown as the success toast.
                                MyToast.showText(CancelAccountActivity.this, mBaseResultNewBean.message);
                                finish();
                                waitDialogUtil.cancelDialog();
                            }

                            @Override
                            public void onError(Throwable e, String errorMsg) {
                                if (!ActivityCollector.isActivityExist(nowClass)) {
                                    return;
                                }
                                // Errors and failures both show the message from the request layer
                                // and release the wait dialog.
                                MyToast.showText(CancelAccountActivity.this, errorMsg);
                                waitDialogUtil.cancelDialog();
                            }

                            @Override
                            public void onFailure(int code, String errorMsg) {
                                if (!ActivityCollector.isActivityExist(nowClass)) {
                                    return;
                                }
                                MyToast.showText(CancelAccountActivity.this, errorMsg);
                                waitDialogUtil.cancelDialog();
                            }
                        });
                break;
        }
    }

    //倒计时
    CountDownTimer cdt = new CountDownTimer(60000, 1000) {
        // Counter for the label, kept separately from millisUntilFinished and reset in onFinish.
        int second = 60;

        @Override
        public void onTick(long millisUntilFinished) {
            getCode.setVisibility(View.GONE);
            codeText.setVisibility(View.VISIBLE);
            // Pre-decrement, so the first tick shows 59S, the next 58S, and so on.
            codeText.setText((--second + "S" + resource.getString(R.string.send_again_count)));
        }

        @Override
        public void onFinish() {
            getCode.setVisibility(View.VISIBLE);
            codeText.setVisibility(View.GONE);
            // Resetting to 60 lets the next start() count down from 59 again.
            second = 60;
        }
    };

    @Override
    protected void onDestroy() {
        cdt.cancel();
        super.onDestroy();
    }

}
