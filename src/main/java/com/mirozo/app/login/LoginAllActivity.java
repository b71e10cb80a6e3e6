/*
 * Runs the login screen, where the user signs in with account and password, with phone and SMS
 * code, or through WeChat, and the QQ button starts a third-party authorisation. Each path checks
 * the agreement checkbox, shows a wait dialog and calls HttpTask; every successful login ends in
 * loginSuccess, which rewrites the stored session and posts a Login event. The activity is itself
 * subscribed to Login, so that event finishes it, which is how the WeChat paths close the screen.
 * A WeChat account with no user behind it gets a choice dialog to sign up or to bind an existing
 * account, and the bind result comes back as a LoginBind event. Callbacks from HttpTask check
 * ActivityCollector before touching views, because a response may arrive after the screen is gone.
 */
package com.mirozo.app.login;

import android.content.Context;
import android.content.DialogInterface;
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mirozo.app.R;
import com.mirozo.app.base.ActivityCollector;
import com.mirozo.app.base.MMBase.MMBaseImmersiveActivity;
import com.mirozo.app.base.MainApplication;
import com.mirozo.app.databinding.ActivityLoginAllBinding;
import com.mirozo.app.eventbus.LoginLgout.Login;
import com.mirozo.app.eventbus.LoginLgout.LoginBind;
import com.mirozo.app.http.HttpResultData.ResultUserBean;
import com.mirozo.app.http.HttpResultData.WXCodeBean;
import com.mirozo.app.http.newHttp.HttpTask;
import com.mirozo.app.http.newHttp.bean.BaseResultNewBean;
import com.mirozo.app.utils.ActivityStartUtil;
import com.mirozo.app.utils.ImageVideoUtils;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.WxBean;
import com.mirozo.app.utils.WxLoginUtils;
import com.mirozo.app.utils.sql.ArticleDraftSqlUtil;
import com.mirozo.app.utils.sql.NoticeJsonSqlUtil;
import com.mirozo.app.widget.CustomDialog.shareDialog.ShareUtils;
import com.mirozo.app.widget.CustomDialog.waitDialog.WaitDialogUtil;
import com.mirozo.app.widget.CustomTabLayout.TabLayout;
import com.mirozo.app.widget.CustomTextView.TextViewFixTouchConsume;
import com.mirozo.app.widget.MyToast;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.reflect.Type;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Handles every button itself through onClick, switching on the view id rather than using separate
 * listeners.
 */
public class LoginAllActivity extends MMBaseImmersiveActivity implements View.OnClickListener {

    private ActivityLoginAllBinding binding;

    private WaitDialogUtil waitDialogUtil;
    /**
     * Created on the first unbound WeChat login and reused later; setItems swaps in a new listener
     * each time, so the newest WeChat data is the one used.
     */
    private AlertDialog.Builder listDialog;
    /**
     * Item order matters: the dialog reports index 0 or 1 as which, and wxNoLogin maps 0 to
     * sign-up and 1 to binding an existing account.
     */
    private String[] listDialogItems = new String[]{"\u6ce8\u518c\u65b0\u7528\u6237", "\u7ed1\u5b9a\u5df2\u6709\u8d26\u53f7"};

    /**
     * Starts the screen with no extras; onCreate needs nothing from the intent.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, LoginAllActivity.class);
        context.startActivity(intent);
    }

    /**
     * Tab index 0 must stay the account/password form and index 1 the phone/code form, because
     * onTabSelected and the login button both branch on these positions.
     */
    private String[] tab_name = {"\u8d26\u53f7\u5bc6\u7801\u767b\u5f55", "\u624b\u673a\u9a8c\u8bc1\u7801\u767b\u5f55"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Sets the enter animation before super.onCreate so that it applies to this launch; finish
        // sets the matching exit animation.
        overridePendingTransition(R.anim.bottom_enter_anim, R.anim.bottom_exitnull_anim);
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so onLogin and onLoginBind are only
        // delivered while the activity exists.
        EventBus.getDefault().register(this);
        binding = ActivityLoginAllBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        waitDialogUtil = new WaitDialogUtil(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        cdt.cancel();
        super.onDestroy();
    }

    /**
     * Receives the user produced by the bind-existing-account flow; loginSuccess stores it and
     * posts Login, which reaches onLogin and finishes the screen as well.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginBind(LoginBind loginBind) {
        loginSuccess(loginBind.resultUserBean);
        finish();
    }

    /**
     * Fired by loginSuccess in this activity or by any other poster of Login, so any completed
     * login closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogin(Login login) {
        finish();
    }

    /**
     * Wires the click targets, builds the two tabs and their visibility switching, and builds the
     * tappable agreement text on the checkbox.
     */
    private void initView() {
        setImmersiveBar(binding.actionbarLayout);
        binding.actionbarBack.setOnClickListener(this);
        binding.passwordSee.setOnClickListener(this);
        binding.forgetPassword.setOnClickListener(this);
        binding.weixinLogin.setOnClickListener(this);
        binding.getCode.setOnClickListener(this);
        binding.registerBtn.setOnClickListener(this);
        binding.loginBtn.setOnClickListener(this);

        // Tabs are added in array order, which gives the positions that the listener below and
        // onClick rely on.
        for (String s : tab_name) {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(s));
        }
        binding.tabLayout.setNeedSwitchAnimation(true);
        binding.tabLayout.setIndicatorWidthWrapContent(true);
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only one form is visible at a time; INVISIBLE rather than GONE keeps the hidden
                // form's space, so the layout does not jump when tabs change.
                if (tab.getPosition() == 0) {
                    binding.accountLayout.setVisibility(View.VISIBLE);
                    binding.phoneLayout.setVisibility(View.INVISIBLE);
                } else if (tab.getPosition() == 1) {
                    binding.accountLayout.setVisibility(View.INVISIBLE);
                    binding.phoneLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        binding.qqLogin.setOnClickListener(this);
        binding.weixinLogin.setOnClickListener(this);
        // A link-aware movement method is needed, or taps on the ClickableSpans inside the
        // checkbox label would not reach their onClick.
        binding.checkBox.setMovementMethod(TextViewFixTouchConsume.LocalLinkMovementMethod.getInstance());
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        // Span offsets below are computed from the lengths of these same literals, so changing any
        // appended piece means changing the offset literals too; for example, pieces of 7, 4, 1
        // and 4 chars give spans [7, 11) and [12, 16).
        ssb.append("\u6211\u5df2\u9605\u8bfb\u5e76\u540c\u610f");
        ssb.append("\u4f7f\u7528\u89c4\u5219");
        ssb.append("\u548c");
        ssb.append("\u9690\u79c1\u653f\u7b56");
        // clickable links for the usage rules and the privacy policy
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ActivityStartUtil.startWebViewActivity(LoginAllActivity.this, HttpTask.getUserRule(), "\u4f7f\u7528\u89c4\u5219");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                // Removes the default link underline and recolours the span text, so the links
                // stand out by colour alone.
                ds.setColor(getResources().getColor(R.color.colorJump));
            }
        }, "\u6211\u5df2\u9605\u8bfb\u5e76\u540c\u610f".length(), "\u6211\u5df2\u9605\u8bfb\u5e76\u540c\u610f\u4f7f\u7528\u89c4\u5219".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Starts after the joining piece, so that single char between the two links stays plain,
        // untappable text.
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ActivityStartUtil.startWebViewActivity(LoginAllActivity.this, HttpTask.getPrivacyRule(), "\u9690\u79c1\u653f\u7b56");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(getResources().getColor(R.color.colorJump));
            }
        }, "\u6211\u5df2\u9605\u8bfb\u5e76\u540c\u610f\u4f7f\u7528\u89c4\u5219\u548c".length(), "\u6211\u5df2\u9605\u8bfb\u5e76\u540c\u610f\u4f7f\u7528\u89c4\u5219\u548c\u9690\u79c1\u653f\u7b56".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // SPANNABLE keeps the spans attached; a plain set would lose the clickable regions.
        binding.checkBox.setText(ssb, TextView.BufferType.SPANNABLE);
    }

    @Override
    public void onClick(View view) {
        // Back, forget-password and register only navigate; the login, code, WeChat and QQ
        // branches below run the network flows.
        if (view.getId() == R.id.actionbar_back) {
            finish();
        } else if (view.getId() == R.id.forget_password) {
            PasswordActivity.startActivity(this, PasswordActivity.START_FORGET_PASSWORD);
        } else if (view.getId() == R.id.password_see) {
            // Visibility is toggled by an exact match on the hidden-password input type; any other
            // type, including one the layout may set, falls to the else branch and becomes hidden.
            if (binding.passwordEdit.getInputType() == (InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT)) {
                binding.passwordSee.setImageResource(R.drawable.si_visible);
                binding.passwordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
            } else {
                binding.passwordSee.setImageResource(R.drawable.si_invisible);
                binding.passwordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            }
        } else if (view.getId() == R.id.login_btn) {
            // Which login runs depends only on the selected tab; if no tab reports as selected
            // (position -1), tapping does nothing.
            if (binding.tabLayout.getSelectedTabPosition() == 0) {
                accountLogin();
            } else if (binding.tabLayout.getSelectedTabPosition() == 1) {
                phoneLogin();
            }
        } else if (view.getId() == R.id.get_code) {
            getCode();
        } else if (view.getId() == R.id.weixin_login) {
            // Third-party logins require the agreement box before any SDK call, just as the form
            // logins check it during validation.
            if (!binding.checkBox.isChecked()) {
                MyToast.showText(this, "\u8bf7\u52fe\u9009\u201c\u6211\u5df2\u9605\u8bfb\u5e76\u540c\u610f\u4f7f\u7528\u89c4\u5219\u548c\u9690\u79c1\u653f\u7b56\u201d");
            } else {
                wxLogin();
            }
        } else if (view.getId() == R.id.qq_login) {
            if (!binding.checkBox.isChecked()) {
                MyToast.showText(this, "\u8bf7\u52fe\u9009\u201c\u6211\u5df2\u9605\u8bfb\u5e76\u540c\u610f\u4f7f\u7528\u89c4\u5219\u548c\u9690\u79c1\u653f\u7b56\u201d");
                return;
            }
            // These callbacks only log and show toasts; none calls loginSuccess or finish, so a
            // completed authorisation leaves the screen open.
            ShareUtils.logInOther(this, ShareUtils.shareList[3], new UMAuthListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {

                }

                @Override
                public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                    MyUtil.DLog("UMAuthListener", "---------success:" + share_media);
                    MyToast.showText(LoginAllActivity.this, share_media + "");
                    for (Map.Entry<String, String> entry : map.entrySet()) {
                        // only the keys are logged, the values may hold auth tokens
                        MyUtil.DLog("UMAuthListener", "---------success:" + entry.getKey());
                        System.out.println("---------success:" + entry.getKey());
                        MyToast.showText(LoginAllActivity.this, entry.getKey() + ":" + entry.getValue());
                    }
                }

                @Override
                public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                    MyUtil.DLog("UMAuthListener", "---------error:" + throwable.getMessage());
                    MyToast.showText(LoginAllActivity.this, throwable.getMessage());
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media, int i) {
                    MyUtil.DLog("UMAuthListener", "---------cancel:");
                    MyToast.showText(LoginAllActivity.this, "已取消授权");
                }
            });
        } else if (view.getId() == R.id.register_btn) {
            RegisterNewActivity.startActivity(this);
        }
    }

    /**
     * Validation stops at the first problem, checked in this order: empty account, unticked
     * agreement, then empty password. Only then is the keyboard closed and the request sent.
     */
    private void accountLogin() {
        if (TextUtils.isEmpty(binding.accountEdit.getText().toString())) {
            MyToast.showText(this, "\u8d26\u53f7\u4e0d\u80fd\u4e3a\u7a7a");
        } else if (!binding.checkBox.isChecked()) {
            MyToast.showText(this, "\u8bf7\u52fe\u9009\u201c\u6211\u5df2\u9605\u8bfb\u5e76\u540c\u610f\u4f7f\u7528\u89c4\u5219\u548c\u9690\u79c1\u653f\u7b56\u201d");
        } else if (TextUtils.isEmpty(binding.passwordEdit.getText().toString())) {
            MyToast.showText(this, resource.getString(R.string.password_warn5));
        } else {
            MyUtil.closeKeyboard(this);
            waitDialogUtil.showProgressDialog("\u767b\u5f55\u4e2d...");
            HttpTask.login(binding.accountEdit.getText().toString(), binding.passwordEdit.getText().toString(), new HttpTask.OnResponseListener<ResultUserBean>() {
                @Override
                public void onSuccess(final ResultUserBean userBean) {
                    // Every callback returns early if ActivityCollector no longer reports nowClass
                    // as existing, so a late response does not touch a closed activity's dialog or
                    // views.
                    if (!ActivityCollector.isActivityExist(nowClass)) {
                        return;
                    }
                    waitDialogUtil.cancelDialog();
                    // loginSuccess must run before finish so the session is saved first; its Login
                    // event also finishes the activity through onLogin.
                    loginSuccess(userBean);
                    finish();
                }

                @Override
                public void onError(Throwable ex, String result) {
                    if (!ActivityCollector.isActivityExist(nowClass)) {
                        return;
                    }
                    waitDialogUtil.cancelDialog();
                    MyToast.showText(LoginAllActivity.this, result);
                }

                @Override
                public void onFailure(int httpcode, String result) {
                    if (!ActivityCollector.isActivityExist(nowClass)) {
                        return;
                    }
                    waitDialogUtil.cancelDialog();
                    MyToast.showText(LoginAllActivity.this, result);
                }
            });
        }
    }

    /**
     * Same flow as accountLogin, but it validates the phone field, the agreement and the SMS code,
     * and sends phone plus code to HttpTask.phoneLogin.
     */
    private void phoneLogin() {
        if (TextUtils.isEmpty(binding.phoneEdit.getText().toString())) {
            MyToast.showText(this, "\u624b\u673a\u53f7\u4e0d\u80fd\u4e3a\u7a7a");
        } else if (!binding.checkBox.isChecked()) {
            MyToast.showText(this, "\u8bf7\u52fe\u9009\u201c\u6211\u5df2\u9605\u8bfb\u5e76\u540c\u610f\u4f7f\u7528\u89c4\u5219\u548c\u9690\u79c1\u653f\u7b56\u201d");
        } else if (TextUtils.isEmpty(binding.codeEdit.getText().toString())) {
            MyToast.showText(this, "\u9a8c\u8bc1\u7801\u4e0d\u80fd\u4e3a\u7a7a");
        } else {
            MyUtil.closeKeyboard(this);
            waitDialogUtil.showProgressDialog("\u767b\u5f55\u4e2d...");
            HttpTask.phoneLogin(binding.phoneEdit.getText().toString(), binding.codeEdit.getText().toString(), new HttpTask.OnResponseListener<ResultUserBean>() {
                @Override
                public void onSuccess(final ResultUserBean userBean) {
                    if (!ActivityCollector.isActivityExist(nowClass)) {
                        return;
                    }
                    waitDialogUtil.cancelDialog();
                    loginSuccess(userBean);
                    finish();
                }

                @Override
                public void onError(Throwable ex, String result) {
                    if (!ActivityCollector.isActivityExist(nowClass)) {
                        return;
                    }
                    waitDialogUtil.cancelDialog();
                    MyToast.showText(LoginAllActivity.this, result);
                }

                @Override
                public void onFailure(int httpcode, String result) {
                    if (!ActivityCollector.isActivityExist(nowClass)) {
                        return;
                    }
                    waitDialogUtil.cancelDialog();
                    MyToast.showText(LoginAllActivity.this, result);
                }
            });
        }
    }

    /**
     * Drives the resend cooldown for the get-code button. It is one shared instance, so start is
     * only called after a send succeeds and onFinish restores it for the next use.
     */
    CountDownTimer cdt = new CountDownTimer(60000, 1000) {
        int second = 60;

        public void onTick(long millisUntilFinished) {
            binding.getCode.setClickable(false);
            // second starts at 60 and is decremented before display, so the first tick shows 59
            // and each later tick one less.
            binding.getCode.setText(--second + "S" + resource.getString(R.string.send_again_count));
        }

        public void onFinish() {
            binding.getCode.setClickable(true);
            // Resets the counter so the next start counts down from 59 again rather than
            // continuing into negative numbers.
            second = 60;
            binding.getCode.setText("\u83b7\u53d6\u9a8c\u8bc1\u7801");
        }
    };

    /**
     * Unlike the login paths, this checks only that a phone number was entered; the agreement box
     * is not checked before requesting a code.
     */
    private void getCode() {
        if (TextUtils.isEmpty(binding.phoneEdit.getText().toString())) {
            MyToast.showText(this, resource.getString(R.string.account_warn));
        } else {
            // Disabled before the request so repeated taps cannot send several codes. On success
            // the countdown keeps it disabled; on error or failure it is enabled again at once.
            binding.getCode.setClickable(false);
            HttpTask.getVerificationCode(binding.phoneEdit.getText().toString(), HttpTask.VCODE_REGISTER, new HttpTask.OnResponseListener<BaseResultNewBean>() {
                @Override
                public void onSuccess(BaseResultNewBean result) {
                    if (!ActivityCollector.isActivityExist(nowClass)) {
                        return;
                    }
                    MyToast.showText(LoginAllActivity.this, "\u9a8c\u8bc1\u7801\u5df2\u53d1\u9001");
                    // The countdown starts only after the server accepts the request, so a failed
                    // send never locks the button for a minute.
                    cdt.start();
                }

                @Override
                public void onError(Throwable ex, String result) {
                    if (!ActivityCollector.isActivityExist(nowClass)) {
                        return;
                    }
                    binding.getCode.setClickable(true);
                    MyToast.showText(LoginAllActivity.this, resource.getString(R.string.code_warn1));
                }

                @Override
                public void onFailure(int httpcode, String result) {
                    if (!ActivityCollector.isActivityExist(nowClass)) {
                        return;
                    }
                    binding.getCode.setClickable(true);
                    MyToast.showText(LoginAllActivity.this, resource.getString(R.string.code_warn1));
                }
            });
        }
    }

    /**
     * WxLoginUtils returns a WeChat code, which is exchanged through HttpTask.getWxMsg. The
     * reply's code field then picks the path: 200 means login, 404 means an unbound account and
     * opens the choice dialog, and anything else shows the server message.
     */
    private void wxLogin() {
        WxLoginUtils.wxLogin(this, new WxLoginUtils.OnLoginCallback() {
            @Override
            public void onSuccess(String code) {
                // The wait dialog appears only once WeChat returns a code, not when the WeChat app
                // is launched.
                waitDialogUtil.showProgressDialog("");
                HttpTask.getWxMsg(code, new HttpTask.OnResponseListener<String>() {
                    @Override
                    public void onSuccess(String result) {
                        if (!ActivityCollector.isActivityExist(nowClass)) {
                            return;
                        }
                        // Parsed once without a type argument just to read code and message,
                        // because the type of data depends on that code.
                        BaseResultNewBean resultBean = new Gson().fromJson(result, BaseResultNewBean.class);
                        if (resultBean.code == 200) {
                            waitDialogUtil.cancelDialog();
                            // A TypeToken is needed because Gson cannot see the generic argument
                            // at runtime; on 200 the data is read as a user.
                            Type type = new TypeToken<BaseResultNewBean<ResultUserBean>>() {
                            }.getType();
                            BaseResultNewBean<ResultUserBean> baseNewBean = new Gson().fromJson(result, type);
                            loginSuccess(baseNewBean.data);
                        } else if (resultBean.code == 404) {
                            waitDialogUtil.cancelDialog();
                            // On 404 the same JSON is parsed again with data as a WXCodeBean,
                            // which holds the WeChat identity used for sign-up or binding.
                            Type type = new TypeToken<BaseResultNewBean<WXCodeBean>>() {
                            }.getType();
                            BaseResultNewBean<WXCodeBean> baseNewBean = new Gson().fromJson(result, type);
                            wxNoLogin(baseNewBean.data);
                        } else {
                            waitDialogUtil.cancelDialog();
                            MyToast.showText(LoginAllActivity.this, resultBean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable ex, String result) {
                        waitDialogUtil.cancelDialog();
                        MyToast.showText(LoginAllActivity.this, result);
                    }

                    @Override
                    public void onFailure(int httpcode, String result) {
                        waitDialogUtil.cancelDialog();
                        MyToast.showText(LoginAllActivity.this, result);
                    }
                });
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(int errorCode) {
                // Only error code 101 produces a message; other codes, cancel and refuse leave the
                // screen silent.
                if (errorCode == WxBean.ERROR_NO_WX) {
                    MyToast.showText(LoginAllActivity.this, "\u672a\u5b89\u88c5\u5fae\u4fe1");
                }
            }

            @Override
            public void onRefuse() {

            }
        });
    }

    /**
     * Lets the user choose between creating a new account from the WeChat identity or binding it
     * to an existing one. Both options use the unionid and nickname from wxCodeData.
     */
    private void wxNoLogin(final WXCodeBean wxCodeData) {
        if (listDialogItems != null) {
            // The builder is kept across calls, so a second unbound WeChat login reuses it instead
            // of creating another.
            if (listDialog == null) {
                listDialog = new AlertDialog.Builder(this);
            }
            listDialog.setTitle("\u8bf7\u9009\u62e9");
            listDialog.setItems(listDialogItems, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    switch (which) {
                        case 0:
                            // Sign-up logs the user in directly on success through loginSuccess,
                            // whose Login event closes this screen.
                            HttpTask.wxSignUp(wxCodeData.unionid, wxCodeData.nickname, wxCodeData.nickname, wxCodeData.headimgurl,
                                    new HttpTask.OnResponseListener<ResultUserBean>() {
                                        @Override
                                        public void onSuccess(ResultUserBean result) {
                                            if (!ActivityCollector.isActivityExist(nowClass)) {
                                                return;
                                            }
                                            waitDialogUtil.cancelDialog();
                                            loginSuccess(result);
                                        }

                                        @Override
                                        public void onError(Throwable ex, String result) {
                                            if (!ActivityCollector.isActivityExist(nowClass)) {
                                                return;
                                            }
                                            waitDialogUtil.cancelDialog();
                                            MyToast.showText(LoginAllActivity.this, result);
                                        }

                                        @Override
                                        public void onFailure(int httpcode, String result) {
                                            if (!ActivityCollector.isActivityExist(nowClass)) {
                                                return;
                                            }
                                            waitDialogUtil.cancelDialog();
                                            MyToast.showText(LoginAllActivity.this, result);
                                        }
                                    });
                            break;
                        case 1:
                            // Binding continues in another activity; its result returns here as a
                            // LoginBind event handled by onLoginBind.
                            BindOldPhoneActivity.startActivity(LoginAllActivity.this, wxCodeData.unionid, wxCodeData.nickname);
                            break;
                    }
                }
            });
            listDialog.show();
        }
    }

    /**
     * Turns a server user into the local session: it writes the preferences, connects push under
     * the user id, requests the message count, prepares local tables, then announces the login.
     * Every login path in this activity ends here.
     */
    private void loginSuccess(final ResultUserBean userBean) {
        // All preferences are cleared first, so values from a previous account cannot survive in
        // fields the new user leaves empty.
        getSharePreferenceUtil().deleteSharePreference();
        getSharePreferenceUtil().setRcToken(userBean.rcToken);
        getSharePreferenceUtil().setToken(userBean.token);
        getSharePreferenceUtil().setUserId(userBean.userId);

        getSharePreferenceUtil().setClubId(userBean.clubId);
        getSharePreferenceUtil().setClubOwner(userBean.clubOwner);
        getSharePreferenceUtil().setClubContact(userBean.clubContact);
        getSharePreferenceUtil().setClubFight(userBean.clubFight);
        getSharePreferenceUtil().setClubFinance(userBean.clubFinance);

        getSharePreferenceUtil().setClubDeviceType(userBean.deviceType);

        getSharePreferenceUtil().setUserPhone(userBean.mobile);
        getSharePreferenceUtil().setWxId(userBean.wxUnionId);
        getSharePreferenceUtil().setWxName(userBean.wxName);

        // A user without a team stores team id 0 rather than keeping an older value.
        if (userBean.team != null) {
            getSharePreferenceUtil().setTeamId(userBean.team.teamId);
        } else {
            getSharePreferenceUtil().setTeamId(0);
        }
        getSharePreferenceUtil().setUserNickname(userBean.userName);
        // The photo is stored as the path that ImageVideoUtils.getMediaPath derives, not the raw
        // value from the server.
        getSharePreferenceUtil().setUserPhoto(ImageVideoUtils.getMediaPath(userBean.userPhoto));

        // Push is connected with the user id turned into a String by concatenation, for example 42
        // becomes "42".
        MainApplication.getInstance().jpushConnect(getApplicationContext(), userBean.userId + "");

        MainApplication.getInstance();
        MainApplication.getMsgCount(getApplicationContext(), userBean.token, userBean.userId);

        // The notice and draft tables are created on each login, before Login is posted, so
        // listeners can use them straight away.
        NoticeJsonSqlUtil.createNoticeTable(this);

        ArticleDraftSqlUtil.createArticleDraft(this);

        // Posted last so that subscribers read a fully written session; this activity's own
        // onLogin finishes it in response.
        EventBus.getDefault().post(new Login());
    }

    /**
     * Every close path goes through finish, so this exit animation always pairs with the enter
     * animation set in onCreate.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.bottom_exit_anim);
    }
}
