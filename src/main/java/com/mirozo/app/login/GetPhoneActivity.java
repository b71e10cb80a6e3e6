/*
 * Serves as a sign-in entry screen where the user either types a phone number or uses WeChat,
 * after agreeing to the usage rules and privacy policy. A typed number is checked with
 * HttpTask.getUserLoginStatus and routed to LoginActivity or RegisterActivity. WeChat sign-in
 * exchanges an auth code for either a user record, which loginSuccess writes into
 * SharePreferenceUtil, or a WeChat profile, which leads to a choice between signing up and binding
 * an existing account. The activity listens on EventBus for Login and LoginBind, so it closes when
 * any sign-in path completes, including paths that finish in other activities.
 */
package com.mirozo.app.login;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mirozo.app.R;
import com.mirozo.app.base.ActivityCollector;
import com.mirozo.app.base.MMBase.MMBaseImmersiveActivity;
import com.mirozo.app.base.MainApplication;
import com.mirozo.app.databinding.ActivityLoginRegisterBinding;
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
import com.mirozo.app.utils.sharepreference.SharePreferenceUtil;
import com.mirozo.app.utils.sql.ArticleDraftSqlUtil;
import com.mirozo.app.utils.sql.NoticeJsonSqlUtil;
import com.mirozo.app.widget.CustomDialog.CustomDialog;
import com.mirozo.app.widget.CustomDialog.shareDialog.ShareUtils;
import com.mirozo.app.widget.CustomDialog.waitDialog.WaitDialogUtil;
import com.mirozo.app.widget.CustomTextView.TextViewFixTouchConsume;
import com.mirozo.app.widget.MyToast;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.reflect.Type;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Holds no sign-in state in fields; progress is carried by server callbacks and EventBus events,
 * and stored results go to SharePreferenceUtil.
 */
@Deprecated
public class GetPhoneActivity extends MMBaseImmersiveActivity implements View.OnClickListener {

    private ActivityLoginRegisterBinding binding;
    private WaitDialogUtil waitDialogUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The transition is set before super.onCreate so the screen slides in from the bottom;
        // finish applies the matching exit animation.
        overridePendingTransition(R.anim.bottom_enter_anim, R.anim.bottom_exitnull_anim);
        super.onCreate(savedInstanceState);
        // Registration lasts from onCreate to onDestroy, so both subscriber methods only receive
        // events while this activity exists.
        EventBus.getDefault().register(this);
        binding = ActivityLoginRegisterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        waitDialogUtil = new WaitDialogUtil(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Runs on the main thread when BindOldPhoneActivity posts its result; loginSuccess stores the
     * session and posts Login, which also reaches onLogin.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginBind(LoginBind loginBind) {
        loginSuccess(loginBind.resultUserBean);
        finish();
    }

    /**
     * Any Login event closes this screen, including the one loginSuccess posts here after WeChat
     * sign-in or sign-up, and those posted by other sign-in screens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogin(Login data) {
        finish();
    }

    private void initView() {
        setImmersiveBar(binding.actionbarLayout);

        binding.nextBtn.setOnClickListener(this);
        binding.loginClose.setOnClickListener(this);
        binding.qqLogin.setOnClickListener(this);
        binding.weixinLogin.setOnClickListener(this);

        // Without this movement method the ClickableSpans inside the checkbox text would not
        // receive taps.
        binding.checkBox.setMovementMethod(TextViewFixTouchConsume.LocalLinkMovementMethod.getInstance());

        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        stringBuilder.append("我已阅读并同意");
        stringBuilder.append("使用规则");
        stringBuilder.append("和");
        stringBuilder.append("隐私政策");

        // Span bounds come from the lengths of the appended prefixes, so they must match the text
        // exactly: the prefix is 7 characters and the rules link runs from 7 to 11, and the policy
        // link from 12 to 16.
        stringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ActivityStartUtil.startWebViewActivity(GetPhoneActivity.this, HttpTask.getUserRule(), "使用规则");//使用规则
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);//去除下划线
                ds.setColor(getResources().getColor(R.color.colorJump));
            }
        }, "我已阅读并同意".length(), "我已阅读并同意使用规则".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        stringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ActivityStartUtil.startWebViewActivity(GetPhoneActivity.this, HttpTask.getPrivacyRule(), "隐私政策");//隐私政策
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);//去除下划线
                ds.setColor(getResources().getColor(R.color.colorJump));
            }
        }, "我已阅读并同意使用规则和".length(), "我已阅读并同意使用规则和隐私政策".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.checkBox.setText(stringBuilder, TextView.BufferType.SPANNABLE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_close://返回
                finish();
                break;

            case R.id.next_btn:
                // Checks run in order: empty account first, then the agreement checkbox, and only
                // then the network request.
                if (TextUtils.isEmpty(binding.accountEdit.getText().toString())) {
                    MyToast.showText(this, resource.getString(R.string.account_warn));
                } else if (!binding.checkBox.isChecked()) {
                    MyToast.showText(this, "请勾选“我已阅读并同意使用规则和隐私政策”");
                } else {
                    waitDialogUtil.showProgressDialog("");
                    // A success means the number already has an account and the user continues to
                    // LoginActivity; this screen stays open until a Login event closes it.
                    HttpTask.getUserLoginStatus(binding.accountEdit.getText().toString(), new HttpTask.OnResponseListener<BaseResultNewBean>() {
                        @Override
                        public void onSuccess(BaseResultNewBean data) {
                            if (!ActivityCollector.isActivityExist(nowClass))
                                return;
                            waitDialogUtil.cancelDialog();
                            LoginActivity.startActivity(GetPhoneActivity.this, binding.accountEdit.getText().toString());
                        }

                        @Override
                        public void onError(Throwable e, String errorMsg) {
                            if (!ActivityCollector.isActivityExist(nowClass))
                                return;
                            waitDialogUtil.cancelDialog();
                            MyToast.showText(GetPhoneActivity.this, errorMsg);
                        }

                        @Override
                        public void onFailure(int code, String errorMsg) {
                            if (!ActivityCollector.isActivityExist(nowClass))
                                return;
                            waitDialogUtil.cancelDialog();
                            // Any other failure code, and every onError, only shows the server
                            // message.
                            if (code == 404) {//404为没注册
                                RegisterActivity.startActivity(GetPhoneActivity.this, binding.accountEdit.getText().toString());
                            } else {
                                MyToast.showText(GetPhoneActivity.this, errorMsg);
                            }
                        }
                    });
                }

                break;

            case R.id.weixin_login:
                // WeChat sign-in requires the same agreement checkbox as the phone flow.
                if (!binding.checkBox.isChecked()) {
                    MyToast.showText(this, "请勾选“我已阅读并同意使用规则和隐私政策”");
                } else {
                    wxLogin();
                }
                break;

            case R.id.qq_login:
                // The QQ result is only logged and shown in toasts; nothing from it is stored or
                // used to sign in.
                ShareUtils.logInOther(this, ShareUtils.shareList[3], new UMAuthListener() {
                    @Override
                    public void onStart(SHARE_MEDIA platform) {


                    }

                    @Override
                    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                        MyUtil.DLog("UMAuthListener", "---------success:" + platform);
                        MyToast.showText(GetPhoneActivity.this, platform + "");

                        for (Map.Entry<String, String> entry : data.entrySet()) {
                            // only the key is logged, the values may hold auth tokens
                            MyUtil.DLog("UMAuthListener", "---------success:" + entry.getKey());
                            System.out.println("---------success:" + entry.getKey());
                            MyToast.showText(GetPhoneActivity.this, entry.getKey() + ":" + entry.getValue());
                        }
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                        MyUtil.DLog("UMAuthListener", "---------error:" + t.getMessage());
                        MyToast.showText(GetPhoneActivity.this, t.getMessage());
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform, int action) {
                        MyUtil.DLog("UMAuthListener", "---------cancel:");
                        MyToast.showText(GetPhoneActivity.this, "已取消授权");
                    }
                });

                break;
        }
    }

    /**
     * Builds a modal consent dialog whose agree button goes straight into wxLogin.
     */
    @Deprecated
    private void showDialog() {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        stringBuilder.append("枪战圈需要您同意");
        stringBuilder.append("使用规则");
        stringBuilder.append("和");
        stringBuilder.append("隐私政策");
        stringBuilder.append("方可使用,您是否同意？");

        // Same span arithmetic with an 8-character prefix: the rules link covers 8 to 12 and the
        // policy link 13 to 17.
        stringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ActivityStartUtil.startWebViewActivity(GetPhoneActivity.this, HttpTask.getUserRule(), "使用规则");//使用规则
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);//去除下划线
                ds.setColor(getResources().getColor(R.color.colorJump));
            }
        }, "枪战圈需要您同意".length(), "枪战圈需要您同意使用规则".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        stringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ActivityStartUtil.startWebViewActivity(GetPhoneActivity.this, HttpTask.getPrivacyRule(), "隐私政策");//隐私政策
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);//去除下划线
                ds.setColor(getResources().getColor(R.color.colorJump));
            }
        }, "枪战圈需要您同意使用规则和".length(), "枪战圈需要您同意使用规则和隐私政策".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        CustomDialog customDialog = new CustomDialog(this);
        customDialog.setTitle("使用规则和隐私政策");
        customDialog.setContent(stringBuilder, true);
        customDialog.setPositiveButton("同意并继续", new CustomDialog.OnPositiveListener() {
            @Override
            public void onPositiveClick(Dialog dialog) {
                dialog.cancel();

                wxLogin();
            }
        });
        customDialog.setNegativeButton("不同意", new CustomDialog.OnNegativeListener() {
            @Override
            public void onNegativeClick(Dialog dialog) {
                dialog.cancel();
            }
        });
        // The first back press is consumed, and together with setCancelOutside(false) this leaves
        // only the two buttons able to close the dialog.
        customDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    return true;
                } else {
                    return false; //默认返回 false
                }
            }
        });

        customDialog.setCancelOutside(false);//设置点击外部不消失
        customDialog.show();
    }

    /**
     * WxLoginUtils supplies a WeChat auth code, and getWxMsg returns the raw JSON reply as a
     * string. A 200 code leads to loginSuccess, a 404 code leads to the sign-up or bind choice,
     * and any other code shows the message.
     */
    private void wxLogin() {
        WxLoginUtils.wxLogin(this, new WxLoginUtils.OnLoginCallback() {
            @Override
            public void onSuccess(String code) {
                waitDialogUtil.showProgressDialog("");
                HttpTask.getWxMsg(code, new HttpTask.OnResponseListener<String>() {
                    @Override
                    public void onSuccess(String data) {
                        if (!ActivityCollector.isActivityExist(nowClass))
                            return;
                        // The first parse reads only the status fields, because the data payload
                        // has a different shape for 200 and for 404.
                        BaseResultNewBean baseResultNewBean = new Gson().fromJson(data, BaseResultNewBean.class);
                        if (baseResultNewBean.code == 200) {
                            waitDialogUtil.cancelDialog();
                            // The anonymous TypeToken subclass keeps the generic type, so Gson
                            // builds a ResultUserBean for data instead of a generic map.
                            Type type = new TypeToken<BaseResultNewBean<ResultUserBean>>() {
                            }.getType();
                            ResultUserBean resultUserBean = (ResultUserBean) ((BaseResultNewBean) new Gson().fromJson(data, type)).data;
                            loginSuccess(resultUserBean);
                        } else if (baseResultNewBean.code == 404) {
                            waitDialogUtil.cancelDialog();
                            Type type = new TypeToken<BaseResultNewBean<WXCodeBean>>() {
                            }.getType();
                            WXCodeBean wxCodeData = (WXCodeBean) ((BaseResultNewBean) new Gson().fromJson(data, type)).data;
                            wxNoLogin(wxCodeData);
                        } else {
                            waitDialogUtil.cancelDialog();
                            MyToast.showText(GetPhoneActivity.this, baseResultNewBean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e, String errorMsg) {
                        waitDialogUtil.cancelDialog();
                        MyToast.showText(GetPhoneActivity.this, errorMsg);
                    }

                    @Override
                    public void onFailure(int code, String errorMsg) {
                        waitDialogUtil.cancelDialog();
                        MyToast.showText(GetPhoneActivity.this, errorMsg);
                    }
                });
            }

            @Override
            public void onError(int errorResult) {
                // Only error code 101 shows a message; every other code is ignored.
                if (errorResult == WxBean.ERROR_NO_WX) {
                    MyToast.showText(GetPhoneActivity.this, "未安装微信");
                }
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onRefuse() {

            }
        });
    }

    /**
     * Created once and reused, so later calls to wxNoLogin only reset the title and items before
     * showing it again.
     */
    private AlertDialog.Builder listDialog;
    private String[] listDialogItems = new String[]{"注册新用户", "绑定已有账号"};

    private void wxNoLogin(final WXCodeBean wxCodeData) {//微信登录异常，让用户选择注册还是绑定已有账号
        if (listDialogItems != null) {
            if (listDialog == null) {
                listDialog = new AlertDialog.Builder(this);
            }
            listDialog.setTitle("请选择");
            // The which index follows the order of listDialogItems: 0 starts sign-up and 1 starts
            // binding.
            listDialog.setItems(listDialogItems, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    switch (which) {
                        case 0://注册新用户

                            // Creates an account from the WeChat profile, and success goes through
                            // loginSuccess, whose Login event closes this screen.
                            HttpTask.wxSignUp(wxCodeData.unionid, wxCodeData.nickname, wxCodeData.nickname, wxCodeData.headimgurl,
                                    new HttpTask.OnResponseListener<ResultUserBean>() {
                                        @Override
                                        public void onSuccess(ResultUserBean data) {
                                            if (!ActivityCollector.isActivityExist(nowClass))
                                                return;
                                            waitDialogUtil.cancelDialog();
                                            loginSuccess(data);
                                        }

                                        @Override
                                        public void onError(Throwable e, String errorMsg) {
                                            if (!ActivityCollector.isActivityExist(nowClass))
                                                return;
                                            waitDialogUtil.cancelDialog();
                                            MyToast.showText(GetPhoneActivity.this, errorMsg);
                                        }

                                        @Override
                                        public void onFailure(int code, String errorMsg) {
                                            if (!ActivityCollector.isActivityExist(nowClass))
                                                return;
                                            waitDialogUtil.cancelDialog();
                                            MyToast.showText(GetPhoneActivity.this, errorMsg);
                                        }
                                    });

                            break;

                        case 1://绑定已有账号
                            // The binding result comes back as a LoginBind event handled in
                            // onLoginBind.
                            BindOldPhoneActivity.startActivity(GetPhoneActivity.this, wxCodeData.unionid, wxCodeData.nickname);

                            break;
                    }
                }
            });
            listDialog.show();
        }
    }

    /**
     * Stored preferences are cleared first so that no value from a previous account survives, and
     * then each session field is written from the server's user record. After that, push is bound
     * to the user id, the unread message count is requested, and the local notice and draft tables
     * are created. Posting Login last lets every subscriber, including this activity, react once
     * the session is fully stored.
     */
    private void loginSuccess(final ResultUserBean resultUserBean) {
        SharePreferenceUtil.getInstance(GetPhoneActivity.this).deleteSharePreference();
        SharePreferenceUtil.getInstance(GetPhoneActivity.this).setRcToken(resultUserBean.rcToken);
        SharePreferenceUtil.getInstance(GetPhoneActivity.this).setToken(resultUserBean.token);
        SharePreferenceUtil.getInstance(GetPhoneActivity.this).setUserId(resultUserBean.userId);
        SharePreferenceUtil.getInstance(GetPhoneActivity.this).setClubId(resultUserBean.clubId);
        SharePreferenceUtil.getInstance(GetPhoneActivity.this).setClubOwner(resultUserBean.clubOwner);
        SharePreferenceUtil.getInstance(GetPhoneActivity.this).setClubContact(resultUserBean.clubContact);
        SharePreferenceUtil.getInstance(GetPhoneActivity.this).setClubFight(resultUserBean.clubFight);
        SharePreferenceUtil.getInstance(GetPhoneActivity.this).setClubFinance(resultUserBean.clubFinance);
        SharePreferenceUtil.getInstance(GetPhoneActivity.this).setClubDeviceType(resultUserBean.deviceType);
        SharePreferenceUtil.getInstance(GetPhoneActivity.this).setUserPhone(resultUserBean.mobile);
        SharePreferenceUtil.getInstance(GetPhoneActivity.this).setWxId(resultUserBean.wxUnionId);
        SharePreferenceUtil.getInstance(GetPhoneActivity.this).setWxName(resultUserBean.wxName);

        // When the user has no team, 0 is stored as the team id.
        if (resultUserBean.team != null) {
            SharePreferenceUtil.getInstance(GetPhoneActivity.this).setTeamId(resultUserBean.team.teamId);
        } else {
            SharePreferenceUtil.getInstance(GetPhoneActivity.this).setTeamId(0);
        }

        SharePreferenceUtil.getInstance(GetPhoneActivity.this).setUserNickname(resultUserBean.userName);
        // Stores the path resolved by ImageVideoUtils.getMediaPath, not the raw userPhoto value.
        SharePreferenceUtil.getInstance(GetPhoneActivity.this).setUserPhoto(ImageVideoUtils.getMediaPath(resultUserBean.userPhoto));

        //极光推送绑定ID
        MainApplication.getInstance().jpushConnect(getApplicationContext(), resultUserBean.userId + "");

        //获取聊天消息未读数量信息
        MainApplication.getMsgCount(getApplicationContext(), resultUserBean.token, resultUserBean.userId);

        NoticeJsonSqlUtil.createNoticeTable(this);
        ArticleDraftSqlUtil.createArticleDraft(this);

        EventBus.getDefault().post(new Login());
    }

    /**
     * Every way of closing, including the EventBus handlers, gets the slide-down exit animation.
     */
    public void finish() {
        super.finish();

        overridePendingTransition(0, R.anim.bottom_exit_anim);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // UMShareAPI receives the activity result so the QQ authorization started through
        // ShareUtils.logInOther can deliver its UMAuthListener callbacks.
        UMShareAPI.get(GetPhoneActivity.this).onActivityResult(requestCode, resultCode, data);
    }
}
