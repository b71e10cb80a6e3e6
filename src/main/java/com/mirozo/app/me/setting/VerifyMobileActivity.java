/*
 * Makes the user prove their identity before changing the bound phone, either by password or by a
 * phone verification code, as chosen by VERIFY_TYPE. onCreate shows only the inputs for the chosen
 * mode, and the select-type link restarts the screen in the other mode. get_code requests a code
 * for the typed phone and starts a 60-second countdown. Confirm checks the visible inputs, calls
 * HttpTask.verifyAccount, and on success opens BindPhoneActivity and closes.
 */
package com.mirozo.app.me.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import com.mirozo.app.R;
import com.mirozo.app.base.ActivityCollector;
import com.mirozo.app.base.MMBase.MMBaseImmersiveActivity;
import com.mirozo.app.databinding.ActivityVerifyMobileBinding;
import com.mirozo.app.http.newHttp.HttpTask;
import com.mirozo.app.http.newHttp.bean.BaseResultNewBean;
import com.mirozo.app.widget.CustomDialog.waitDialog.WaitDialogUtil;
import com.mirozo.app.widget.MyToast;

public class VerifyMobileActivity extends MMBaseImmersiveActivity implements View.OnClickListener{

    public static final String VERIFY_TYPE = "verify_type";
    public static final int VERIFY_PASSWORD=0;//密码
    public static final int VERIFY_CODE=1;//验证码


    private ActivityVerifyMobileBinding binding;
    private WaitDialogUtil waitDialogUtil;

    /**
     * Read once in onCreate and never changed afterwards; switching mode starts a new instance
     * instead of updating this field.
     */
    private int verifyType;//0-密码验证，1-手机号验证


    public static void startActivity(Context context,int verifyType) {
        Intent intent = new Intent(context, VerifyMobileActivity.class);
        intent.putExtra(VERIFY_TYPE, verifyType);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarDarkTheme(true);
        // When the extra is missing, the default of 0 puts the screen in password mode.
        verifyType =getIntent().getIntExtra(VERIFY_TYPE,VERIFY_PASSWORD);//默认为密码验证
        binding=ActivityVerifyMobileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        waitDialogUtil=new WaitDialogUtil(this);
        initView();
        // Any value other than VERIFY_PASSWORD falls into the else branch and shows the phone and
        // code inputs.
        if (verifyType==VERIFY_PASSWORD){
            binding.accountEdit.setVisibility(View.GONE);
            binding.codeLayout.setVisibility(View.GONE);
            binding.passwordEdit.setVisibility(View.VISIBLE);
            binding.selectType.setText("密码忘记了？使用手机号验证码验证");
            binding.bindTip.setText("修改手机号之前需验证密码");
        }else {
            binding.accountEdit.setVisibility(View.VISIBLE);
            binding.passwordEdit.setVisibility(View.GONE);
            binding.codeLayout.setVisibility(View.VISIBLE);
            binding.selectType.setText("使用密码验证");
            binding.bindTip.setText("修改手机号之前需验证原先绑定的手机号");
        }
    }

    private void initView() {
        setImmersiveBar(binding.actionbarLayout);
        binding.actionbarBack.setOnClickListener(this);
        binding.getCode.setOnClickListener(this);
        binding.sureBtn.setOnClickListener(this);
        binding.selectType.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.actionbar_back) {
            finish();
        } else if (id == R.id.get_code) {
            // With an empty phone field only a toast is shown, and no request is sent.
            if (TextUtils.isEmpty(binding.accountEdit.getText().toString())){
                MyToast.showText(VerifyMobileActivity.this,"未绑定手机");
            }else {
                // The code goes to the number typed in accountEdit, not to a stored number, with
                // request type HttpTask.VCODE_MODIFY_PSW.
                HttpTask.getVerificationCode(binding.accountEdit.getText().toString(),
                        HttpTask.VCODE_MODIFY_PSW,
                        new HttpTask.OnResponseListener<BaseResultNewBean>() {
                            @Override
                            public void onSuccess(BaseResultNewBean baseResultBean) {
                                if (!ActivityCollector.isActivityExist(nowClass))
                                    return;
                                // The countdown starts only on success. Unlike the account screen,
                                // no "code sent" toast is shown.
                                cdt.start();
                            }

                            @Override
                            public void onError(Throwable e, String msg) {
                                if (!ActivityCollector.isActivityExist(nowClass))
                                    return;
                                MyToast.showText(VerifyMobileActivity.this, resource.getString(R.string.code_warn1));
                            }

                            @Override
                            public void onFailure(int code, String msg) {
                                if (!ActivityCollector.isActivityExist(nowClass))
                                    return;
                                MyToast.showText(VerifyMobileActivity.this, resource.getString(R.string.code_warn1));
                            }
                        });
            }
        } else if (id == R.id.sure_btn) {
            // Only the fields visible in the current mode are checked; a verifyType that is
            // neither constant skips both checks and goes straight to the request.
            if (verifyType==VERIFY_CODE){
                if (TextUtils.isEmpty(binding.accountEdit.getText().toString())){
                    MyToast.showText(VerifyMobileActivity.this,resource.getString(R.string.account_warn));
                    return;
                }
                if (TextUtils.isEmpty(binding.codeEdit.getText())){
                    MyToast.showText(VerifyMobileActivity.this,resource.getString(R.string.code_warn));
                    return;
                }
            }else if (verifyType==VERIFY_PASSWORD) {
                if (TextUtils.isEmpty(binding.passwordEdit.getText())){
                    MyToast.showText(VerifyMobileActivity.this,resource.getString(R.string.password_warn5));
                    return;
                }
            }

            waitDialogUtil.showProgressDialog("验证中...");
            // The user id comes before the token here, and both the password and code texts are
            // sent whatever the mode; the hidden field passes whatever text it holds.
            HttpTask.verifyAccount(getSharePreferenceUtil().getUserId(),
                    getSharePreferenceUtil().getToken(),
                    binding.passwordEdit.getText().toString(),
                    binding.codeEdit.getText().toString(),
                    new HttpTask.OnResponseListener<BaseResultNewBean>() {

                        @Override
                        public void onSuccess(BaseResultNewBean result) {
                            if (!ActivityCollector.isActivityExist(nowClass))
                                return;
                            waitDialogUtil.cancelDialog();
                            //进入绑定手机界面，直接第二个view
                            BindPhoneActivity.startActivity(VerifyMobileActivity.this,BindPhoneActivity.PHONE_CHANGE);
                            finish();
                        }

                        @Override
                        public void onError(Throwable e, String msg) {
                            if (!ActivityCollector.isActivityExist(nowClass))
                                return;
                            waitDialogUtil.cancelDialog();
                            MyToast.showText(VerifyMobileActivity.this,msg);
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            if (!ActivityCollector.isActivityExist(nowClass))
                                return;
                            waitDialogUtil.cancelDialog();
                            MyToast.showText(VerifyMobileActivity.this,msg);
                        }
                    });
        } else if (id == R.id.select_type) {
            // Opens a fresh instance in the opposite mode and then finishes this one, so typed
            // input and any running countdown are not carried over.
            if (verifyType==VERIFY_CODE){
                startActivity(VerifyMobileActivity.this,VERIFY_PASSWORD);
            }else {
                startActivity(VerifyMobileActivity.this,VERIFY_CODE);
            }
            finish();
        }
    }

    /**
     * Unlike the account screen, this timer hides get_code and shows codeText while counting, so
     * the button cannot be tapped during the countdown.
     */
    CountDownTimer cdt = new CountDownTimer(60000, 1000) {
        int second = 60;

        @Override
        public void onTick(long millisUntilFinished) {
            binding.getCode.setVisibility(View.GONE);
            binding.codeText.setVisibility(View.VISIBLE);
            // The first tick arrives right after start and, because of the pre-decrement, shows
            // 59.
            binding.codeText.setText((--second) + "S" +
                    resource.getString(R.string.send_again_count));
        }

        @Override
        public void onFinish() {
            binding.getCode.setVisibility(View.VISIBLE);
            binding.codeText.setVisibility(View.GONE);
            // codeText is hidden but keeps its last text; the counter resets so the next start
            // counts down from 60 again.
            second = 60;
        }
    };

    @Override
    protected void onDestroy() {
        cdt.cancel();
        super.onDestroy();
    }


}
