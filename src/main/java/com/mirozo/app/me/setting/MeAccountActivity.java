/*
 * Shows the signed-in user's account settings and launches phone, password, account, cancellation
 * and WeChat binding actions. onCreate registers for EventBus events, wires the views and calls
 * refreshData, which stores the user record in bean and fills the phone and WeChat labels. On a
 * load error, the loading view offers a retry that calls refreshData again. onClick dispatches by
 * view id, and several branches read bean, so they rely on an earlier successful load. WeChat
 * binding chains WxLoginUtils, getWxMsg and bindWx or unBindWx, then updates shared preferences
 * and the label.
 */
package com.mirozo.app.me.setting;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mirozo.app.R;
import com.mirozo.app.base.ActivityCollector;
import com.mirozo.app.base.MMBase.MMBaseImmersiveActivity;
import com.mirozo.app.databinding.ActivityMeAccountBinding;
import com.mirozo.app.eventbus.LoginLgout.Logout;
import com.mirozo.app.eventbus.LoginLgout.PhoneChange;
import com.mirozo.app.http.HttpResultData.ResultUserBean;
import com.mirozo.app.http.HttpResultData.WXCodeBean;
import com.mirozo.app.http.newHttp.HttpTask;
import com.mirozo.app.http.newHttp.bean.BaseResultNewBean;
import com.mirozo.app.login.PasswordActivity;
import com.mirozo.app.utils.WxBean;
import com.mirozo.app.utils.WxLoginUtils;
import com.mirozo.app.widget.CustomDialog.CustomDialog;
import com.mirozo.app.widget.CustomDialog.waitDialog.WaitDialogUtil;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.widgetUtils.MMLoadingViewUtil;

import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeAccountActivity extends MMBaseImmersiveActivity implements View.OnClickListener{

    /**
     * Uses an explicit intent with no extras, because the screen loads everything it shows in
     * onCreate.
     */
    public static void startActivity(Context context){
        context.startActivity(new Intent(context,MeAccountActivity.class));
    }

    private ActivityMeAccountBinding binding;

    private MMLoadingViewUtil loadingViewUtil;
    private WaitDialogUtil waitDialogUtil;

    /**
     * User record from the last successful refreshData. It is assigned only in that success
     * callback; the click handlers read mobile, account and wxName from it.
     */
    private ResultUserBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarDarkTheme(true);
        // Registered here and unregistered in onDestroy, so the Subscribe methods below fire only
        // while the activity is alive.
        EventBus.getDefault().register(this);
        binding = ActivityMeAccountBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Created before any click can happen, because both WeChat flows show and cancel this
        // progress dialog.
        waitDialogUtil = new WaitDialogUtil(this);
        initView();

        // Built before the first refreshData call, because the load callbacks call
        // cancelLoadingDelay or loadError on it. The error-click listener makes a failed load
        // retryable by running refreshData again.
        loadingViewUtil = new MMLoadingViewUtil(this, binding.contentView, new MMLoadingViewUtil.OnLoadErrorClickListener() {
            @Override
            public void OnLoadErrorClick() {
                refreshData();
            }
        });
        refreshData();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Null check covers an onDestroy that runs before onCreate reached the loading view setup.
        if (loadingViewUtil != null) loadingViewUtil.onDestroy();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPhoneChange(PhoneChange event) {
        // Reads the new number from shared preferences, not from bean, and copies it into
        // bean.mobile when a record has been loaded.
        setPhoneText(getSharePreferenceUtil().getUserPhone());
        if (bean != null) bean.mobile = getSharePreferenceUtil().getUserPhone();
        binding.changePassword.setVisibility(View.VISIBLE);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogOut(Logout event) {
        // Any logout event closes this screen, whatever screen posted it.
        finish();
    }
    private void initView() {

        setImmersiveBar(binding.actionbarLayout);
        binding.actionbarBack.setOnClickListener(this);
        binding.bindPhone.setOnClickListener(this);
        binding.changePassword.setOnClickListener(this);
        binding.bindWx.setOnClickListener(this);
        binding.changeAccount.setOnClickListener(this);
        binding.cancelAccount.setOnClickListener(this);
    }
    /**
     * Masks the middle four digits of the first run of eleven digits. For example, "13812345678"
     * becomes "138****5678". A string with fewer than eleven consecutive digits has no match and
     * is shown unchanged.
     */
    private void setPhoneText(String phone){
        binding.phoneText.setText(phone.replaceAll("(\\d{3})\\d{4}(\\d{4})","$1****$2"));
    }
    /**
     * Fetches the user detail with the stored user id and token. Each callback acts only while
     * ActivityCollector.isActivityExist(nowClass) is true.
     */
    private void refreshData() {
        HttpTask.getDetailMeData(getSharePreferenceUtil().getUserId(), getSharePreferenceUtil().getToken(), new HttpTask.OnResponseListener<ResultUserBean>() {

            @Override
            public void onSuccess(ResultUserBean result) {
                if (ActivityCollector.isActivityExist(nowClass)) {
                    bean = result;
                    // Labels change only for non-empty values. An empty mobile or wxName leaves
                    // whatever text the layout already shows.
                    if (!TextUtils.isEmpty(bean.mobile)){
                        setPhoneText(bean.mobile);
                    }
                    if (!TextUtils.isEmpty(bean.wxName)){
                        binding.wxText.setText(bean.wxName);
                    }

                    loadingViewUtil.cancelLoadingDelay();
                }
            }

            @Override
            public void onError(Throwable e, String msg) {
                if (ActivityCollector.isActivityExist(nowClass)) {
                    // onError and onFailure lead to the same loadError state. Its retry listener,
                    // set in onCreate, calls this method again.
                    loadingViewUtil.loadError();
                }
            }

            @Override
            public void onFailure(int status, String msg) {
                if (ActivityCollector.isActivityExist(nowClass)) {
                    loadingViewUtil.loadError();
                }
            }
        });

    }



    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id. The bind_phone, change_account and bind_wx branches
        // dereference bean, which is set only after refreshData succeeds.
        int id = v.getId();
        if (id == R.id.actionbar_back) {
            finish();
        } else if (id == R.id.bind_phone) {
            // Picks the flow by whether a mobile number is on record: binding a new phone when
            // there is none, and verifying the current one otherwise.
            if (TextUtils.isEmpty(bean.mobile)) {
                BindPhoneActivity.startActivity(this,BindPhoneActivity.PHONE_BIND);
            }else {
                VerifyMobileActivity.startActivity(this, VerifyMobileActivity.VERIFY_PASSWORD);
            }
        }else if (id == R.id.change_password) {

            PasswordActivity.startActivity(this, PasswordActivity.START_MODIFY_PASSWORD);

        }else if (id == R.id.change_account) {
            // Changing the account needs a bound phone. The current mobile and account are passed
            // on to the next screen.
            if (!TextUtils.isEmpty(bean.mobile)){
                ModifyAccountActivity.startActivity(this, bean.mobile , bean.account);
            }else{
                MyToast.showText(this,"需绑定手机才能修改");
            }
        }else if (id == R.id.cancel_account) {
            CancelAccountActivity.startActivity(this);
        }else if (id == R.id.bind_wx) {
            // A non-empty wxName means WeChat is already linked, so this branch unbinds. The else
            // branch starts a new WeChat login to bind.
            if (!TextUtils.isEmpty(bean.wxName)){
                // Unbinding is refused while no phone is bound.
                if (TextUtils.isEmpty(bean.mobile)) {
                    MyToast.showText(this, "未绑定手机，不可解绑");
                    return;
                }
                CustomDialog dialog = new CustomDialog(this, R.style.dialog);
                dialog.setTitle("温馨提示")
                        .setContent("是否解除微信绑定？")
                        .setPositiveButton("确定", new CustomDialog.OnPositiveListener() {
                            @Override
                            public void onPositiveClick(Dialog dialog) {
                                // The progress dialog stays up until one of the unBindWx callbacks
                                // cancels it.
                                waitDialogUtil.showProgressDialog("解绑中...");
                                HttpTask.unBindWx(getSharePreferenceUtil().getUserId(), getSharePreferenceUtil().getToken(), new HttpTask.OnResponseListener<BaseResultNewBean>() {
                                    @Override
                                    public void onSuccess(BaseResultNewBean result) {
                                        if(ActivityCollector.isActivityExist(nowClass)) {
                                            waitDialogUtil.cancelDialog();

                                            // Stored WeChat id and name are cleared to empty
                                            // strings, and the label switches to the no_bind
                                            // string resource.
                                            getSharePreferenceUtil().setWxId("");
                                            getSharePreferenceUtil().setWxName("");
                                            bean.wxName = getSharePreferenceUtil().getWxName();
                                            bean.wxName = getSharePreferenceUtil().getWxId();
                                            binding.wxText.setText(resource.getString(R.string.no_bind));
                                            waitDialogUtil.cancelDialog();
                                            MyToast.showText(MeAccountActivity.this, "解绑成功");
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e, String msg) {
                                        if(ActivityCollector.isActivityExist(nowClass)) {
                                            waitDialogUtil.cancelDialog();
                                            MyToast.showText(MeAccountActivity.this,msg);
                                        }
                                    }

                                    @Override
                                    public void onFailure(int status, String msg) {
                                        if(ActivityCollector.isActivityExist(nowClass)) {
                                            waitDialogUtil.cancelDialog();
                                            MyToast.showText(MeAccountActivity.this,msg);
                                        }
                                    }
                                });
                                // The confirmation dialog closes as soon as the request is sent,
                                // without waiting for its result.
                                dialog.cancel();
                            }
                        })
                        .setNegativeButton("取消", new CustomDialog.OnNegativeListener() {
                            @Override
                            public void onNegativeClick(Dialog dialog) {

                            }
                        }).show();
                // Set after show(), so the dialog can also be dismissed by touching outside it.
                dialog.setCancelOutside(true);

            }else {
                // The first step of binding gets an auth code from the WeChat login; nothing has
                // been shown yet, so onCancel and onRefuse have no dialog to dismiss.
                WxLoginUtils.wxLogin(this, new WxLoginUtils.OnLoginCallback() {
                    @Override
                    public void onSuccess(String code) {
                        waitDialogUtil.showProgressDialog("");
                        // The response arrives as a raw JSON string because its data shape depends
                        // on the returned code.
                        HttpTask.getWxMsg(code, new HttpTask.OnResponseListener<String>() {

                            @Override
                            public void onSuccess(String result) {
                                // Returns before parsing if the activity is gone. The progress
                                // dialog is left as it is.
                                if(!ActivityCollector.isActivityExist(nowClass)) {
                                    return;
                                }
                                // The first parse is untyped and only reads code. The JSON is then
                                // parsed again with a TypeToken, because erased generics would
                                // otherwise leave data without its concrete type.
                                BaseResultNewBean bean = new Gson().fromJson(result,BaseResultNewBean.class);
                                // Code 200 carries a ResultUserBean, meaning this WeChat identity
                                // already belongs to a user, so only a message is shown. Code 404
                                // carries a WXCodeBean and goes on to bind it. Any other code
                                // cancels the progress dialog and asks the user to retry.
                                if(bean.code == 200){
                                    waitDialogUtil.cancelDialog();
                                    Type mWxType = new TypeToken<BaseResultNewBean<ResultUserBean>>() {}.getType();
                                    BaseResultNewBean<ResultUserBean> mWxResultBean = new Gson().fromJson(result, mWxType);
                                    ResultUserBean resultUserBean = mWxResultBean.data;
                                    MyToast.showText(MeAccountActivity.this,"该账号已被注册");
                                }else if(bean.code == 404){
                                    Type mWxType = new TypeToken<BaseResultNewBean<WXCodeBean>>() {}.getType();
                                    BaseResultNewBean<WXCodeBean> mWxResultBean = new Gson().fromJson(result, mWxType);
                                    WXCodeBean wxCodeData = mWxResultBean.data;
                                    // Binding goes ahead only when openid is non-empty. The
                                    // request itself sends unionid and nickname.
                                    if(!TextUtils.isEmpty(wxCodeData.openid)) {
                                        HttpTask.bindWx(getSharePreferenceUtil().getUserId(), getSharePreferenceUtil().getToken(), wxCodeData.unionid, wxCodeData.nickname, new HttpTask.OnResponseListener<BaseResultNewBean>() {
                                            @Override
                                            public void onSuccess(BaseResultNewBean result) {
                                                if(ActivityCollector.isActivityExist(nowClass)) {
                                                    waitDialogUtil.cancelDialog();

                                                    // After the server accepts the binding, unionid and
                                                    // nickname are saved to shared preferences, and the
                                                    // label shows the saved name.
                                                    getSharePreferenceUtil().setWxId(wxCodeData.unionid);
                                                    getSharePreferenceUtil().setWxName(wxCodeData.nickname);
                                                    MeAccountActivity.this.bean.wxUnionId = getSharePreferenceUtil().getWxId();
                                                    MeAccountActivity.this.bean.wxName = getSharePreferenceUtil().getWxName();
                                                    binding.wxText.setText(getSharePreferenceUtil().getWxName());
                                                    MyToast.showText(MeAccountActivity.this, "绑定成功");
                                                }
                                            }

                                            @Override
                                            public void onError(Throwable e, String msg) {
                                                if(ActivityCollector.isActivityExist(nowClass)) {
                                                    waitDialogUtil.cancelDialog();
                                                    MyToast.showText(MeAccountActivity.this, msg);
                                                }
                                            }

                                            @Override
                                            public void onFailure(int status, String msg) {
                                                if(ActivityCollector.isActivityExist(nowClass)) {
                                                    waitDialogUtil.cancelDialog();
                                                    MyToast.showText(MeAccountActivity.this, msg);
                                                }
                                            }
                                        });
                                    }else {
                                        // An empty openid ends the flow here: the progress dialog
                                        // is cancelled and the user is asked to retry.
                                        waitDialogUtil.cancelDialog();
                                        MyToast.showText(MeAccountActivity.this, "微信登录出错，请重试");
                                    }
                                }else {
                                    waitDialogUtil.cancelDialog();
                                    MyToast.showText(MeAccountActivity.this, "微信登录出错，请重试");
                                }
                            }

                            @Override
                            public void onError(Throwable e, String msg) {
                                if(ActivityCollector.isActivityExist(nowClass)) {
                                    waitDialogUtil.cancelDialog();
                                    MyToast.showText(MeAccountActivity.this, msg);
                                }
                            }

                            @Override
                            public void onFailure(int status, String msg) {
                                if(ActivityCollector.isActivityExist(nowClass)) {
                                    waitDialogUtil.cancelDialog();
                                    MyToast.showText(MeAccountActivity.this, msg);
                                }
                            }
                        });

                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onError(int error) {
                        // Only this error code produces a message. Every other code is ignored.
                        if (error == WxBean.ERROR_NO_WX) {//未安装微信
                            MyToast.showText(MeAccountActivity.this, "未安装微信");
                        }
                    }

                    @Override
                    public void onRefuse() {

                    }
                });
            }

        }

    }


}
