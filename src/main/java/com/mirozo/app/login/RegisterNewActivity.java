/*
 * Registration screen that collects an account, phone, password and SMS code, checks them locally,
 * then registers through HttpTask. On success it saves the returned session to shared preferences,
 * sets up push and local tables, posts a Login event and closes. One click handler dispatches on
 * view id to handle back, the account-availability check, the password visibility toggle,
 * registration and the code request. The code button is disabled while its request runs; after the
 * server accepts, a 60-second CountDownTimer keeps it disabled and shows the remaining seconds.
 * Network callbacks may arrive after the screen is gone, so each one first checks
 * ActivityCollector before touching views or the wait dialog.
 */
package com.mirozo.app.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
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
import com.mirozo.app.databinding.ActivityRegisterNewBinding;
import com.mirozo.app.eventbus.LoginLgout.Login;
import com.mirozo.app.http.HttpResultData.ResultUserBean;
import com.mirozo.app.http.newHttp.HttpTask;
import com.mirozo.app.http.newHttp.bean.BaseResultNewBean;
import com.mirozo.app.utils.ActivityStartUtil;
import com.mirozo.app.utils.ImageVideoUtils;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.sql.ArticleDraftSqlUtil;
import com.mirozo.app.utils.sql.NoticeJsonSqlUtil;
import com.mirozo.app.widget.CustomDialog.waitDialog.WaitDialogUtil;
import com.mirozo.app.widget.CustomTextView.TextViewFixTouchConsume;
import com.mirozo.app.widget.MyToast;

import org.greenrobot.eventbus.EventBus;

public class RegisterNewActivity extends MMBaseImmersiveActivity implements View.OnClickListener {

    private ActivityRegisterNewBinding binding;

    /**
     * Progress dialog shown while the registration request is pending; every registration callback
     * that passes the existence check cancels it.
     */
    private WaitDialogUtil waitDialogUtil;

    /**
     * Adds no extras, so the screen always opens with empty fields.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, RegisterNewActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so the bottom-enter animation applies to this opening;
        // finish() pairs it with the bottom exit animation.
        overridePendingTransition(R.anim.bottom_enter_anim, R.anim.bottom_exitnull_anim);
        super.onCreate(savedInstanceState);

        // binding must be set before initView and before any timer tick, since both read it.
        binding = ActivityRegisterNewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        waitDialogUtil = new WaitDialogUtil(this);

        initView();

    }

    @Override
    protected void onDestroy() {
        cdt.cancel();
        super.onDestroy();
    }

    private void initView() {

        setImmersiveBar(binding.actionbarLayout);

        binding.actionbarBack.setOnClickListener(this);
        binding.checkAccount.setOnClickListener(this);
        binding.registerBtn.setOnClickListener(this);
        binding.passwordSee.setOnClickListener(this);
        binding.getCode.setOnClickListener(this);

        // This movement method is what lets the clickable spans in the check box label receive
        // taps.
        binding.checkBox.setMovementMethod(TextViewFixTouchConsume.LocalLinkMovementMethod.getInstance());
        //创建一个 SpannableStringBuilder 对象，链接两段文字
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append("我已阅读并同意");
        spannableString.append("使用规则");
        spannableString.append("和");
        spannableString.append("隐私政策");
        // Span bounds come from string lengths. The prefix is 7 characters, so this link covers
        // characters 7 to 11, the four-character rules text. The second link covers 12 to 16,
        // after the one-character joiner. Changing any appended text means changing these literal
        // strings too.
        spannableString.setSpan(new ClickableSpan() {
                                    @Override
                                    public void onClick(View widget) {
                                        ActivityStartUtil.startWebViewActivity(RegisterNewActivity.this, HttpTask.getUserRule(), "使用规则");
                                    }

                                    @Override
                                    public void updateDrawState(TextPaint ds) {
                                        super.updateDrawState(ds);
                                        // Drops the default link underline and uses the app's link
                                        // colour instead.
                                        ds.setUnderlineText(false);
                                        ds.setColor(getResources().getColor(R.color.colorJump));
                                    }
                                },
                7,
                "我已阅读并同意使用规则".length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
                                    @Override
                                    public void onClick(View widget) {
                                        ActivityStartUtil.startWebViewActivity(RegisterNewActivity.this, HttpTask.getPrivacyRule(), "隐私政策");
                                    }

                                    @Override
                                    public void updateDrawState(TextPaint ds) {
                                        super.updateDrawState(ds);
                                        ds.setUnderlineText(false);
                                        ds.setColor(getResources().getColor(R.color.colorJump));
                                    }
                                },
                "我已阅读并同意使用规则和".length(),
                "我已阅读并同意使用规则和隐私政策".length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The SPANNABLE buffer type keeps the spans attached to the text.
        binding.checkBox.setText(spannableString, TextView.BufferType.SPANNABLE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.actionbar_back) {
            finish();
        } else if (id == R.id.check_account) {
            // The availability check uses the same length and character rules as registration, but
            // here an empty account is rejected. Only an account that passes reaches the server.
            // For example, "abc12345" is 8 characters with digits and lowercase letters, so it is
            // sent.
            String accountStr = binding.accountEdit.getText().toString();
            if (TextUtils.isEmpty(accountStr.toString())) {
                MyToast.showText(this, "未填写账号");
                return;
            }
            if (accountStr.length() < 8) {
                MyToast.showText(this, "账号小于8个字符");
                return;
            }
            if (accountStr.length() > 14) {
                MyToast.showText(this, "账号大于14个字符");
                return;
            }
            if (!MyUtil.containsDigitAndLowercase(accountStr)) {
                MyToast.showText(this, "账号需包含数字和小写英文字母");
                return;
            }
            HttpTask.checkAccountExist(accountStr, new HttpTask.OnResponseListener<Boolean>() {
                @Override
                public void onSuccess(Boolean result) {
                    // true means the account is already taken.
                    if (result) {
                        MyToast.showLongText(RegisterNewActivity.this, "该账号已存在");
                    } else {
                        MyToast.showLongText(RegisterNewActivity.this, "账号可使用");
                    }
                }

                @Override
                public void onError(Throwable e, String msg) {
                    MyToast.showLongText(RegisterNewActivity.this, msg);
                }

                @Override
                public void onFailure(int status, String msg) {
                    MyToast.showLongText(RegisterNewActivity.this, msg);
                }
            });
        } else if (id == R.id.password_see) {
            // Input types are bit fields added together: the text class (1) plus the password
            // variation (128) gives 129, and the visible variation gives 145. Any other value,
            // including one with extra flags, falls to the else branch and masks the password.
            if (binding.passwordEdit.getInputType() == InputType.TYPE_TEXT_VARIATION_PASSWORD
                    + InputType.TYPE_CLASS_TEXT) {
                binding.passwordSee.setImageResource(R.drawable.si_visible);
                binding.passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT
                        + InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            } else {
                binding.passwordSee.setImageResource(R.drawable.si_invisible);
                binding.passwordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD
                        + InputType.TYPE_CLASS_TEXT);
            }
        } else if (id == R.id.register_btn) {
            String accountStr = binding.accountEdit.getText().toString();
            // The account is optional at registration. The length and character checks run only
            // when something was typed, and an empty account is still sent.
            if (!TextUtils.isEmpty(accountStr.toString())) {
                if (accountStr.length() < 8) {
                    MyToast.showText(this, "账号小于8个字符");
                    return;
                }
                if (accountStr.length() > 14) {
                    MyToast.showText(this, "账号大于14个字符");
                    return;
                }
                if (!MyUtil.containsDigitAndLowercase(accountStr)) {
                    MyToast.showText(this, "账号需包含数字和小写英文字母");
                    return;
                }
            }

            // The phone needs at least 6 characters here, while getCode only requires it to be
            // non-empty.
            String phone = binding.phoneEdit.getText().toString();
            if (phone.length() < 6) {
                MyToast.showText(this, resource.getString(R.string.account_warn));
                return;
            }

            // The password must be 6 to 20 characters and then also pass MyUtil.ispsd.
            if (binding.passwordEdit.getText().length() < 6 || binding.passwordEdit.getText().length() > 20) {
                MyToast.showText(this, resource.getString(R.string.password_warn2));
                return;
            }

            if (!MyUtil.ispsd(binding.passwordEdit.getText().toString())) {
                MyToast.showText(this, resource.getString(R.string.password_warn3));
                return;
            }

            if (TextUtils.isEmpty(binding.codeEdit.getText())) {
                MyToast.showText(this, resource.getString(R.string.code_warn));
                return;
            }

            // The request is sent only after every check above has passed and the agreement box is
            // ticked.
            if (!binding.checkBox.isChecked()) {
                MyToast.showText(this, "请勾选“我已阅读使用规则和隐私政策”");
                return;
            }

            waitDialogUtil.showProgressDialog("注册中");
            // The nickname sent is the localized user string followed by
            // MyUtil.cutNickName(phone). The account field is read again here, so an empty account
            // goes out as an empty string.
            HttpTask.registeredNew(binding.accountEdit.getText().toString(), phone, binding.passwordEdit.getText().toString(), resource.getString(R.string.user) + MyUtil.cutNickName(phone), binding.codeEdit.getText().toString(), new HttpTask.OnResponseListener<ResultUserBean>() {
                @Override
                public void onSuccess(ResultUserBean result) {
                    // nowClass comes from the base class. If ActivityCollector no longer lists it,
                    // the callback does nothing at all, not even closing the dialog.
                    if (!ActivityCollector.isActivityExist(nowClass)) {
                        return;
                    }
                    waitDialogUtil.cancelDialog();

                    // Stored preferences are wiped before the new session is written, so no values
                    // from an earlier user remain.
                    getSharePreferenceUtil().deleteSharePreference();
                    getSharePreferenceUtil().setRcToken(result.rcToken);
                    getSharePreferenceUtil().setToken(result.token);
                    getSharePreferenceUtil().setUserId(result.userId);
                    getSharePreferenceUtil().setUserNickname(result.userName);
                    getSharePreferenceUtil().setUserPhone(result.mobile);
                    getSharePreferenceUtil().setWxId(result.wxUnionId);
                    getSharePreferenceUtil().setWxName(result.wxName);
                    getSharePreferenceUtil().setUserPhoto(ImageVideoUtils.getMediaPath(result.userPhoto));
                    // The push connection is keyed by the user id converted to a string.
                    MainApplication.getInstance().jpushConnect(getApplicationContext(), result.userId + "");

                    NoticeJsonSqlUtil.createNoticeTable(RegisterNewActivity.this);
                    ArticleDraftSqlUtil.createArticleDraft(RegisterNewActivity.this);

                    // Posted after the preferences are written, so subscribers that read the
                    // session see the new user.
                    EventBus.getDefault().post(new Login());

                    // The check-in is fire-and-forget: all its callbacks are empty, and finish()
                    // runs without waiting for it.
                    if (!TextUtils.isEmpty(getSharePreferenceUtil().getToken())) {
                        HttpTask.checkIn(getSharePreferenceUtil().getUserId(), new HttpTask.OnResponseListener<BaseResultNewBean>() {
                            @Override
                            public void onSuccess(BaseResultNewBean result) {

                            }

                            @Override
                            public void onError(Throwable e, String msg) {

                            }

                            @Override
                            public void onFailure(int status, String msg) {

                            }
                        });
                    }

                    finish();
                }

                @Override
                public void onError(Throwable e, String msg) {
                    if (!ActivityCollector.isActivityExist(nowClass)) {
                        return;
                    }
                    waitDialogUtil.cancelDialog();

                    MyToast.showText(RegisterNewActivity.this, msg);
                }

                @Override
                public void onFailure(int status, String msg) {
                    if (!ActivityCollector.isActivityExist(nowClass)) {
                        return;
                    }
                    waitDialogUtil.cancelDialog();
                    MyToast.showText(RegisterNewActivity.this, msg);
                }
            });
        } else if (id == R.id.get_code) {
            getCode();
        }
    }

    /**
     * This field initialiser runs at construction. binding and resource are only read inside the
     * callbacks, which run after start() is called from getCode's success path.
     */
    CountDownTimer cdt = new CountDownTimer(60000, 1000) {

        // second counts down on its own and ignores millisUntilFinished, so the first tick shows
        // 59.
        int second = 60;

        @Override
        public void onTick(long millisUntilFinished) {
            binding.getCode.setClickable(false);
            // Each tick disables the button again, so it stays unclickable for the whole
            // countdown.
            binding.getCode.setText(--second + "S" + resource.getString(R.string.send_again_count));
        }

        @Override
        public void onFinish() {
            binding.getCode.setClickable(true);
            // Resets the count so the next start() begins from 59 again.
            second = 60;
            binding.getCode.setText("获取验证码");
        }
    };

    private void getCode() {
        // Only emptiness is checked here; the 6-character phone rule is enforced only when
        // registering.
        if (TextUtils.isEmpty(binding.phoneEdit.getText().toString())) {
            MyToast.showText(this, resource.getString(R.string.account_warn));
        } else {
            // Disabled before the request so repeat taps cannot send duplicates while it is in
            // flight. The error paths enable it again, and on success the timer takes over.
            binding.getCode.setClickable(false);
            HttpTask.getVerificationCode(binding.phoneEdit.getText().toString(), HttpTask.VCODE_REGISTER, new HttpTask.OnResponseListener<BaseResultNewBean>() {
                @Override
                public void onSuccess(BaseResultNewBean result) {
                    if (!ActivityCollector.isActivityExist(nowClass)) {
                        return;
                    }
                    MyToast.showText(RegisterNewActivity.this, "验证码已发送");
                    // The timer keeps the button disabled for roughly a minute and then restores
                    // its label.
                    cdt.start();
                }

                @Override
                public void onError(Throwable e, String msg) {
                    if (!ActivityCollector.isActivityExist(nowClass)) {
                        return;
                    }
                    binding.getCode.setClickable(true);
                    // The server's message is ignored here, and a fixed resource string is shown
                    // instead.
                    MyToast.showText(RegisterNewActivity.this, resource.getString(R.string.code_warn1));
                }

                @Override
                public void onFailure(int status, String msg) {
                    if (!ActivityCollector.isActivityExist(nowClass)) {
                        return;
                    }
                    binding.getCode.setClickable(true);
                    MyToast.showText(RegisterNewActivity.this, resource.getString(R.string.code_warn1));
                }
            });
        }
    }

    @Override
    public void finish() {
        // Overriding finish() applies the bottom exit animation to every close path, including the
        // back button and a successful registration.
        super.finish();
        overridePendingTransition(0, R.anim.bottom_exit_anim);
    }
}
