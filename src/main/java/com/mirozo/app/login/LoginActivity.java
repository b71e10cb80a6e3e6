/*
 * Presents a password login screen for a phone number supplied by the caller, with an agreement
 * checkbox whose text holds two tappable links that open web pages. The login button checks phone,
 * agreement and password in that order, then shows a wait dialog and calls HttpTask.login. On
 * success, loginSuccess replaces the stored session in SharePreferenceUtil, starts push and
 * message-count work, creates local tables and posts a Login event before the screen closes.
 * onCreate and finish set bottom slide animations for entering and leaving.
 */
package com.mirozo.app.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import com.mirozo.app.databinding.ActivityLoginBinding;
import com.mirozo.app.eventbus.LoginLgout.Login;
import com.mirozo.app.http.HttpResultData.ResultUserBean;
import com.mirozo.app.http.newHttp.HttpTask;
import com.mirozo.app.utils.ActivityStartUtil;
import com.mirozo.app.utils.ImageVideoUtils;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.sharepreference.SharePreferenceUtil;
import com.mirozo.app.utils.sql.ArticleDraftSqlUtil;
import com.mirozo.app.utils.sql.NoticeJsonSqlUtil;
import com.mirozo.app.widget.CustomDialog.waitDialog.WaitDialogUtil;
import com.mirozo.app.widget.CustomTextView.TextViewFixTouchConsume;
import com.mirozo.app.widget.MyToast;

import org.greenrobot.eventbus.EventBus;

@Deprecated
public class LoginActivity extends MMBaseImmersiveActivity implements View.OnClickListener {
    /**
     * View binding inflated in onCreate; every view access goes through it, so it must be set
     * before initView runs.
     */
    private ActivityLoginBinding binding;
    /**
     * One wait dialog per screen: the login click shows it and every login callback cancels it.
     */
    private WaitDialogUtil waitDialogUtil;
    /**
     * Phone number read from the "user_phone" extra; the login request sends this value, not
     * whatever the phone field later shows.
     */
    private String  phone;

    /**
     * The extra key written here must match the key onCreate reads back into phone.
     */
    public static void startActivity(Activity context, String phone) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("user_phone", phone);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //自定义进场退出动画
        overridePendingTransition(R.anim.bottom_enter_anim, R.anim.bottom_exitnull_anim);
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // May be null if the caller gave no extra; the login click then stops at the account
        // warning.
        phone = getIntent().getStringExtra("user_phone");
        waitDialogUtil = new WaitDialogUtil(this);

        // Runs after phone is read so the phone field can be filled with it.
        initView();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initView() {
        super.setImmersiveBar(binding.actionbarLayout);
        binding.loginBtn.setOnClickListener(this);
        binding.forgetPassword.setOnClickListener(this);
        binding.loginClose.setOnClickListener(this);
        binding.phoneNum.setText(phone);
        //使文字中的链接可点击
        binding.checkBox.setMovementMethod(TextViewFixTouchConsume.LocalLinkMovementMethod.getInstance());
        // The text is built in four pieces so the span offsets below can be computed from their
        // lengths.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("我已阅读并同意");
        builder.append("使用规则");
        builder.append("和");
        builder.append("隐私政策");
        // The prefix has 7 characters, so index is 7.
        int index = "我已阅读并同意".length();
//指定下标设值Clickable
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ActivityStartUtil.startWebViewActivity(LoginActivity.this, HttpTask.getUserRule(), "使用规则");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(getResources().getColor(R.color.colorJump));
            }
        }, index, index + "使用规则".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        // The second link starts after the one-character joining word: 7 + 5 = 12, and ends at 7 +
        // 9 = 16, the end of the text.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ActivityStartUtil.startWebViewActivity(LoginActivity.this, HttpTask.getPrivacyRule(), "隐私政策");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(getResources().getColor(R.color.colorJump));
            }
        }, index + "使用规则和".length(), index + "使用规则和隐私政策".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // SPANNABLE keeps the ClickableSpans attached so that the movement method set above can
        // send taps to them.
        binding.checkBox.setText(builder, TextView.BufferType.SPANNABLE);

    }



    @Override
    public void onClick(View view) {

        // Branches on the id of the tapped view; the close button, login button and
        // forgot-password link share this listener.
        int i = view.getId();
        if (i == R.id.login_close) {
            finish();
        } else if (i == R.id.login_btn) {
            // An empty check covers both null and "", so a missing extra is reported here before
            // any request is made.
            if (TextUtils.isEmpty(phone)) {
                MyToast.showText(this, resource.getString(R.string.account_warn));
            } else if (!binding.checkBox.isChecked()) {
                MyToast.showText(this, "请勾选“我已阅读并同意使用规则和隐私政策”");
            } else if (binding.passwordEdit.getText().length() <= 0) {
                MyToast.showText(this, resource.getString(R.string.password_warn5));
            } else {
                // The keyboard is hidden before the progress dialog appears so it does not stay
                // over the dialog.
                MyUtil.closeKeyboard(this);
                waitDialogUtil.showProgressDialog("登录中...");
                HttpTask.login(phone, binding.passwordEdit.getText().toString(), new HttpTask.OnResponseListener<ResultUserBean>() {

                    @Override
                    public void onSuccess(final ResultUserBean result) {
                        // If ActivityCollector no longer reports nowClass, the response came after
                        // the screen closed, so it is dropped without touching the dialog or
                        // showing a toast.
                        if (!ActivityCollector.isActivityExist(nowClass)) {
                            return;
                        }
                        waitDialogUtil.cancelDialog();
                        // Session data is saved and the Login event is posted before finish, so
                        // listeners see the new state while this screen is still closing.
                        loginSuccess(result);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e, String msg) {
                        if (!ActivityCollector.isActivityExist(nowClass)) {
                            return;
                        }
                        waitDialogUtil.cancelDialog();
                        MyToast.showText(LoginActivity.this, msg);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (!ActivityCollector.isActivityExist(nowClass)) {
                            return;
                        }
                        waitDialogUtil.cancelDialog();
                        MyToast.showText(LoginActivity.this, msg);
                    }
                });
            }
        } else if (i == R.id.forget_password) {
            PasswordActivity.startActivity(this, PasswordActivity.START_FORGET_PASSWORD);

        }
    }

    /**
     * Clears every stored preference first, so values from an earlier account cannot stay behind,
     * then writes each field of the response.
     */
    public void loginSuccess(final ResultUserBean result) {
        SharePreferenceUtil.getInstance(this).deleteSharePreference();
        SharePreferenceUtil.getInstance(this).setRcToken(result.rcToken);
        SharePreferenceUtil.getInstance(this).setToken(result.token);
        SharePreferenceUtil.getInstance(this).setUserId(result.userId);
        SharePreferenceUtil.getInstance(this).setClubId(result.clubId);
        SharePreferenceUtil.getInstance(this).setClubOwner(result.clubOwner);
        SharePreferenceUtil.getInstance(this).setClubContact(result.clubContact);
        SharePreferenceUtil.getInstance(this).setClubFight(result.clubFight);
        SharePreferenceUtil.getInstance(this).setClubFinance(result.clubFinance);
        SharePreferenceUtil.getInstance(this).setClubDeviceType(result.deviceType);
        SharePreferenceUtil.getInstance(this).setUserPhone(result.mobile);
        SharePreferenceUtil.getInstance(this).setWxId(result.wxUnionId);
        SharePreferenceUtil.getInstance(this).setWxName(result.wxName);
        // A user without a team gets team id 0 instead of keeping the value that was cleared.
        if (result.team != null) {
            SharePreferenceUtil.getInstance(this).setTeamId(result.team.teamId);
        } else {
            SharePreferenceUtil.getInstance(this).setTeamId(0);
        }
        SharePreferenceUtil.getInstance(this).setUserNickname(result.userName);
        SharePreferenceUtil.getInstance(this).setUserPhoto(ImageVideoUtils.getMediaPath(result.userPhoto));
        SharePreferenceUtil.getInstance(this).setVipExpTime(result.vipExpTime);
        // The user id is turned into a string with + "" because the push connect call takes a
        // String alias.
        MainApplication.getInstance().jpushConnect(getApplicationContext(), result.userId + "");
        MainApplication.getInstance().getMsgCount(getApplicationContext(), result.token, result.userId);
        NoticeJsonSqlUtil.createNoticeTable(LoginActivity.this);
        ArticleDraftSqlUtil.createArticleDraft(LoginActivity.this);
        // Posted last, after preferences, push setup and tables are ready, so subscribers that
        // react to Login find the new session in place.
        EventBus.getDefault().post(new Login());
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so the bottom exit animation replaces the default close
        // transition.
        overridePendingTransition(0, R.anim.bottom_exit_anim);
    }
}
