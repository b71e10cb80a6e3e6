/*
 * Lets a user whose phone number arrives in the Intent register with a password and SMS code after
 * agreeing to two linked policy texts. initView builds the agreement label with clickable spans
 * and shows the phone. onClick either validates the fields and calls HttpTask.registered, or
 * requests a registration code and starts cdt. A successful registration replaces any stored
 * session with the returned user data, connects push, creates two local tables, posts a Login
 * event and fires a check-in before closing. Every response handler drops its result once
 * ActivityCollector no longer lists the screen.
 */
package com.mirozo.app.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.mirozo.app.R;
import com.mirozo.app.base.ActivityCollector;
import com.mirozo.app.base.MMBase.MMBaseImmersiveActivity;
import com.mirozo.app.base.MainApplication;
import com.mirozo.app.databinding.ActivityRegisterBinding;
import com.mirozo.app.eventbus.LoginLgout.Login;
import com.mirozo.app.http.HttpResultData.ResultUserBean;
import com.mirozo.app.http.newHttp.HttpTask;
import com.mirozo.app.http.newHttp.bean.BaseResultNewBean;
import com.mirozo.app.utils.ActivityStartUtil;
import com.mirozo.app.utils.ImageVideoUtils;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.sharepreference.SharePreferenceUtil;
import com.mirozo.app.utils.sql.ArticleDraftSqlUtil;
import com.mirozo.app.utils.sql.NoticeJsonSqlUtil;
import com.mirozo.app.widget.CustomDialog.waitDialog.WaitDialogUtil;
import com.mirozo.app.widget.MyToast;

import org.greenrobot.eventbus.EventBus;

@Deprecated
public class RegisterActivity extends MMBaseImmersiveActivity implements View.OnClickListener {
    private ActivityRegisterBinding binding;
    /**
     * Phone passed by the caller under the user_phone extra; it is not edited on this screen and
     * is used for both the code request and registration.
     */
    private String phone;
    /**
     * Shown only while the registration request runs, and cancelled in every registration callback
     * that passes the activity guard.
     */
    private WaitDialogUtil waitDialogUtil;
    /**
     * The only way to pass the phone; onCreate reads the same extra key.
     */
    public static void startActivity(Activity context, String phone){
        Intent intent = new Intent(context, RegisterActivity.class);
        intent.putExtra("user_phone", phone);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Enter animation is set before super.onCreate and pairs with the exit animation in
        // finish.
        overridePendingTransition(R.anim.bottom_enter_anim, R.anim.bottom_exitnull_anim);
        super.onCreate(savedInstanceState);
        binding = ActivityRegisterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        phone = getIntent().getStringExtra("user_phone");
        waitDialogUtil = new WaitDialogUtil(this);
        initView();
    }

    private void initView() {
        setImmersiveBar(binding.actionbarLayout);
        binding.close.setOnClickListener(this);
        binding.registerBtn.setOnClickListener(this);
        binding.codeText.setOnClickListener(this);
        // The text is built as 我已阅读 + 使用规则 + 和 + 隐私政策, and the span offsets come from the lengths
        // of these same pieces, so editing any piece means editing the offsets too.
        SpannableStringBuilder spBuilder = new SpannableStringBuilder();
        spBuilder.append("我已阅读");
        spBuilder.append("使用规则");
        spBuilder.append("和");
        spBuilder.append("隐私政策");
        // The first span covers 4 to 8, the four characters of 使用规则, and opens the rules page in a
        // web view.
        spBuilder.setSpan(new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                ActivityStartUtil.startWebViewActivity(RegisterActivity.this,HttpTask.getUserRule(),"使用规则");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                // Links drop the underline and use colorJump so they stand out from the plain
                // text.
                ds.setColor(getResources().getColor(R.color.colorJump));
            }
        },4,"我已阅读使用规则".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The second span starts after 和 at 9 and ends at 13, covering 隐私政策.
        spBuilder.setSpan(new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                ActivityStartUtil.startWebViewActivity(RegisterActivity.this,HttpTask.getPrivacyRule(),"隐私政策");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(getResources().getColor(R.color.colorJump));
            }
        },"我已阅读使用规则和".length(),"我已阅读使用规则和隐私政策".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Set as SPANNABLE so the spans stay attached; the CheckBox text also serves as the
        // agreement label.
        binding.checkBox.setText(spBuilder, TextView.BufferType.SPANNABLE);
        binding.phoneNum.setText(phone);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.close) {//点击返回按钮
            finish();

        } else if (id == R.id.register_btn) {//点击注册按钮
            // Checks stop at the first failure: phone at least 6 characters, password 6 to 20,
            // format, code present, agreement ticked.
            if (phone.length() < 6) {//判断手机号码是否填写
                MyToast.showText(this, resource.getString(R.string.account_warn));
            } else if (binding.passwordEdit.getText().length() < 6
                    || binding.passwordEdit.getText().length() > 20) {//判断密码格式
                MyToast.showText(this, resource.getString(R.string.password_warn2));
            } else if (!MyUtil.ispsd(binding.passwordEdit.getText().toString())) {//判断密码是否字母+数字格式
                MyToast.showText(this, resource.getString(R.string.password_warn3));
            } else if (TextUtils.isEmpty(binding.codeEdit.getText())) {//判断验证码是否填写
                MyToast.showText(this, resource.getString(R.string.code_warn));
            } else if(!binding.checkBox.isChecked()){
                MyToast.showText(this, "请勾选“我已阅读使用规则和隐私政策”");
            }else {
                //注册
                waitDialogUtil.showProgressDialog("注册中");
                // The default nickname is the user string resource followed by MyUtil.cutNickName
                // of the phone.
                HttpTask.registered(phone, binding.passwordEdit.getText().toString(),resource.getString(R.string.user)+ MyUtil.cutNickName(phone), binding.codeEdit.getText().toString(), new HttpTask.OnResponseListener<ResultUserBean>() {
                    @Override
                    public void onSuccess(final ResultUserBean signResultData) {
                        if (!ActivityCollector.isActivityExist(nowClass)) {
                            return;
                        }
                        waitDialogUtil.cancelDialog();
                        // Old preferences are wiped first so no value from a previous account
                        // survives; every field then comes from the response, with the photo path
                        // passed through ImageVideoUtils.getMediaPath.
                        SharePreferenceUtil.getInstance(RegisterActivity.this).deleteSharePreference();
                        SharePreferenceUtil.getInstance(RegisterActivity.this).setRcToken(signResultData.rcToken);
                        SharePreferenceUtil.getInstance(RegisterActivity.this).setToken(signResultData.token);
                        SharePreferenceUtil.getInstance(RegisterActivity.this).setUserId(signResultData.userId);
                        SharePreferenceUtil.getInstance(RegisterActivity.this).setUserNickname(signResultData.userName);
                        SharePreferenceUtil.getInstance(RegisterActivity.this).setUserPhone(signResultData.mobile);
                        SharePreferenceUtil.getInstance(RegisterActivity.this).setWxId(signResultData.wxUnionId);
                        SharePreferenceUtil.getInstance(RegisterActivity.this).setWxName(signResultData.wxName);
                        SharePreferenceUtil.getInstance(RegisterActivity.this).setUserPhoto(ImageVideoUtils.getMediaPath(signResultData.userPhoto));
                        //极光连接
                        MainApplication.getInstance().jpushConnect(getApplicationContext(), "" + signResultData.userId);
                        //创建登录消息记录的表
                        NoticeJsonSqlUtil.createNoticeTable(RegisterActivity.this);
                        //创建我的草稿的表
                        ArticleDraftSqlUtil.createArticleDraft(RegisterActivity.this);
                        //登录状态改变
                        EventBus.getDefault().post(new Login());
                        // Check-in runs only when a token was actually stored, and its result is
                        // ignored in all three callbacks.
                        if (!TextUtils.isEmpty(SharePreferenceUtil.getInstance(RegisterActivity.this).getToken())) {
                            //签到
                            HttpTask.checkIn(SharePreferenceUtil.getInstance(RegisterActivity.this).getUserId(), new HttpTask.OnResponseListener<BaseResultNewBean>() {
                                @Override
                                public void onSuccess(BaseResultNewBean responseBean) {

                                }

                                @Override
                                public void onError(Throwable throwable, String s) {

                                }

                                @Override
                                public void onFailure(int i, String s) {

                                }
                            });
                        }
                        // Goes through the overridden finish, so the bottom exit animation plays.
                        finish();
                    }

                    @Override
                    public void onError(Throwable throwable, String s) {
                        if (!ActivityCollector.isActivityExist(nowClass)) {
                            return;
                        }
                        // The dialog is cancelled before the server message is shown.
                        waitDialogUtil.cancelDialog();
                        MyToast.showText(RegisterActivity.this, s);
                    }

                    @Override
                    public void onFailure(int i, String s) {
                        if (!ActivityCollector.isActivityExist(nowClass)) {
                            return;
                        }
                        waitDialogUtil.cancelDialog();
                        MyToast.showText(RegisterActivity.this, s);
                    }
                });

            }
        } else if (id == R.id.code_text) {//点击获取验证码
            //获取验证码
            if (TextUtils.isEmpty(phone)) {
                MyToast.showText(this, resource.getString(R.string.account_warn));
            } else {
                // Requests a registration-type code; on success codeText is disabled and the
                // countdown starts, while any error shows a fixed toast and leaves the text
                // tappable.
                HttpTask.getVerificationCode(phone, HttpTask.VCODE_REGISTER, new HttpTask.OnResponseListener<BaseResultNewBean>() {
                    @Override
                    public void onSuccess(BaseResultNewBean responseBean) {
                        if (!ActivityCollector.isActivityExist(nowClass)) {
                            return;
                        }
                        binding.codeText.setEnabled(false);
                        cdt.start();
                    }

                    @Override
                    public void onError(Throwable throwable, String s) {
                        if (!ActivityCollector.isActivityExist(nowClass)) {
                            return;
                        }
                        MyToast.showText(RegisterActivity.this, resource.getString(R.string.code_warn1));
                    }

                    @Override
                    public void onFailure(int i, String s) {
                        if (!ActivityCollector.isActivityExist(nowClass)) {
                            return;
                        }
                        MyToast.showText(RegisterActivity.this, resource.getString(R.string.code_warn1));
                    }
                });
            }
        }
    }


    /**
     * Same 60 s schedule as in the password screen, but codeText itself shows the remaining
     * seconds while disabled; onFinish restores the resend text, re-enables it and resets second
     * so a new start counts down from 59 again.
     */
    CountDownTimer cdt = new CountDownTimer(60000, 1000) {

        int second = 60;

        @Override
        public void onTick(long millisUntilFinished) {
            second--;
            binding.codeText.setText(second + "S" + resource.getString(R.string.send_again_count));
        }

        @Override
        public void onFinish() {
            //恢复获取验证码按钮
            binding.codeText.setText(resource.getString(R.string.send_again));
            binding.codeText.setEnabled(true);
            second = 60;
        }
    };
    @Override
    public void finish() {
        super.finish();
        // The exit animation is applied after super.finish and covers both the close button and a
        // successful registration.
        overridePendingTransition(0, R.anim.bottom_exit_anim);
    }

    @Override
    protected void onDestroy() {
        cdt.cancel();
        super.onDestroy();
    }
}
