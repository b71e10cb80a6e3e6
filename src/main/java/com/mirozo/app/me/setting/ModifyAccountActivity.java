/*
 * Lets the signed-in user choose a new account name. It shows the current account and bound phone
 * passed in through startActivity, checks the typed name locally, and can ask the server whether
 * that name is already taken. Changing the name needs a verification code requested through
 * HttpTask.getVerificationCode, after which a 60-second timer locks the code button. The confirm
 * button repeats the name checks, requires a password and the code, then calls
 * HttpTask.changeAccount with the stored token and user id. On success it posts MeRefresh on
 * EventBus and closes.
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
import com.mirozo.app.databinding.ActivityModifyAccountBinding;
import com.mirozo.app.eventbus.me.MeRefresh;
import com.mirozo.app.http.newHttp.HttpTask;
import com.mirozo.app.http.newHttp.bean.BaseResultNewBean;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.widget.CustomDialog.waitDialog.WaitDialogUtil;
import com.mirozo.app.widget.MyToast;

import org.greenrobot.eventbus.EventBus;

public class ModifyAccountActivity extends MMBaseImmersiveActivity implements View.OnClickListener{

    /**
     * Intent extra keys written by startActivity and read back in onCreate.
     */
    public static final String PHONE_TEXT = "PHONE_TEXT";
    public static final String ACCOUNT_TEXT = "ACCOUNT_TEXT";
    private ActivityModifyAccountBinding binding;
    private String phoneText,accountText;
    private WaitDialogUtil waitDialogUtil;


    /**
     * Both values are used only as display text, and the account also for the clipboard copy;
     * neither is sent to the server by this screen.
     */
    public static void startActivity(Context context, String phoneText, String accountText) {
        Intent intent = new Intent(context, ModifyAccountActivity.class);
        intent.putExtra(PHONE_TEXT, phoneText);
        intent.putExtra(ACCOUNT_TEXT, accountText);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarDarkTheme(true);
        // The binding must exist before initView runs, because initView wires listeners and labels
        // through it.
        binding=ActivityModifyAccountBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        waitDialogUtil=new WaitDialogUtil(this);
        // A missing extra gives null, and the string concatenation in initView then shows the word
        // "null" after the label prefix.
        accountText=getIntent().getStringExtra(ACCOUNT_TEXT);
        phoneText=getIntent().getStringExtra(PHONE_TEXT);
        initView();
    }

    private void initView() {
        setImmersiveBar(binding.actionbarLayout);
        binding.actionbarBack.setOnClickListener(this);
        binding.checkAccount.setOnClickListener(this);
        binding.getCode.setOnClickListener(this);
        binding.sureBtn.setOnClickListener(this);
        binding.accountText.setText("当前账号:"+accountText);
        binding.phoneText.setText("当前绑定手机："+phoneText);
        // A long press copies the bare account value without the "当前账号:" prefix, and returning
        // true marks the long press as handled.
        binding.accountText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                MyUtil.copyToClipboard(ModifyAccountActivity.this,accountText);
                return true;
            }
        });
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.actionbar_back) {
            finish();
        } else if (id == R.id.check_account) {
            String account=binding.accountEdit.getText().toString();
            if (TextUtils.isEmpty(account.toString())){
                MyToast.showText(ModifyAccountActivity.this,"未填写账号");
                return;
            }
            // Length bounds are inclusive: a 7-character name is rejected, 8 to 14 characters
            // pass, and 15 is rejected. The composition rule is whatever
            // MyUtil.containsDigitAndLowercase accepts.
            if (account.length()<8){
                MyToast.showText(ModifyAccountActivity.this,"账号小于8个字符");
                return;
            }
            if (account.length()>14){
                MyToast.showText(ModifyAccountActivity.this,"账号大于14个字符");
                return;
            }
            if (!MyUtil.containsDigitAndLowercase(account)){
                MyToast.showText(ModifyAccountActivity.this,"账号需包含数字和小写英文字母");
                return;
            }
            // A true result means the name already exists. This only shows a toast and does not
            // stop the confirm button from being used with that name.
            HttpTask.checkAccountExist(account, new HttpTask.OnResponseListener<Boolean>() {

                @Override
                public void onSuccess(Boolean exists) {
                    if (exists){
                        MyToast.showLongText(ModifyAccountActivity.this,"该账号已存在");
                    }else {
                        MyToast.showLongText(ModifyAccountActivity.this,"账号可使用");
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    MyToast.showLongText(ModifyAccountActivity.this,msg);
                }

                @Override
                public void onError(Throwable e, String msg) {
                    MyToast.showLongText(ModifyAccountActivity.this,msg);
                }
            });
        } else if (id == R.id.get_code) {
            // The code is requested for the logged-in user by stored token and user id, not for
            // any typed field, so no input is validated first.
            HttpTask.getVerificationCode(getSharePreferenceUtil().getToken(),
                    getSharePreferenceUtil().getUserId(), HttpTask.VCODE_CHANGE_ACCOUNT,
                    new HttpTask.OnResponseListener<BaseResultNewBean>() {
                @Override
                public void onSuccess(BaseResultNewBean baseResultBean) {
                    if (!ActivityCollector.isActivityExist(nowClass))
                        return;
                    MyToast.showText(ModifyAccountActivity.this, "验证码已发送");
                    // The countdown starts only after the server accepts the request, so a failed
                    // request leaves the button usable.
                    cdt.start();
                }

                @Override
                public void onError(Throwable e, String msg) {
                    if (!ActivityCollector.isActivityExist(nowClass))
                        return;
                    // Keeps the button clickable so the user can retry after an error.
                    binding.getCode.setClickable(true);
                    MyToast.showText(ModifyAccountActivity.this, resource.getString(R.string.code_warn1));
                }

                @Override
                public void onFailure(int code, String msg) {
                    if (!ActivityCollector.isActivityExist(nowClass))
                        return;
                    binding.getCode.setClickable(true);
                    MyToast.showText(ModifyAccountActivity.this, resource.getString(R.string.code_warn1));
                }
            });
        } else if (id == R.id.sure_btn) {
            // The same four name checks are repeated here because confirm can be pressed without
            // ever using the check-account button.
            String account=binding.accountEdit.getText().toString();
            if (TextUtils.isEmpty(account.toString())){
                MyToast.showText(ModifyAccountActivity.this,"未填写账号");
                return;
            }
            if (account.length()<8){
                MyToast.showText(ModifyAccountActivity.this,"账号小于8个字符");
                return;
            }
            if (account.length()>14){
                MyToast.showText(ModifyAccountActivity.this,"账号大于14个字符");
                return;
            }
            if (!MyUtil.containsDigitAndLowercase(account)){
                MyToast.showText(ModifyAccountActivity.this,"账号需包含数字和小写英文字母");
                return;
            }
            if (TextUtils.isEmpty(binding.passwordEdit.getText().toString())){
                MyToast.showText(ModifyAccountActivity.this,"密码不能为空");
                return;
            }
            if (TextUtils.isEmpty(binding.codeEdit.getText().toString())){
                MyToast.showText(ModifyAccountActivity.this,"验证码不能为空");
                return;
            }

            // The progress dialog is cancelled in each callback, but only after the
            // ActivityCollector guard passes.
            waitDialogUtil.showProgressDialog("修改中...");
            HttpTask.changeAccount(getSharePreferenceUtil().getToken(),
                    getSharePreferenceUtil().getUserId(),account,
                    binding.passwordEdit.getText().toString(),binding.codeEdit.getText().toString(),
                    new HttpTask.OnResponseListener<BaseResultNewBean>() {

                        @Override
                        public void onSuccess(BaseResultNewBean result) {
                            if (!ActivityCollector.isActivityExist(nowClass))
                                return;
                            waitDialogUtil.cancelDialog();
                            MyToast.showText(ModifyAccountActivity.this,"修改成功");
                            // MeRefresh is posted before finish so listening screens can reload
                            // with the new account.
                            EventBus.getDefault().post(new MeRefresh());
                            finish();
                        }

                        @Override
                        public void onError(Throwable e, String msg) {
                            if (!ActivityCollector.isActivityExist(nowClass))
                                return;
                            waitDialogUtil.cancelDialog();
                            MyToast.showText(ModifyAccountActivity.this,msg);
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            if (!ActivityCollector.isActivityExist(nowClass))
                                return;
                            waitDialogUtil.cancelDialog();
                            MyToast.showText(ModifyAccountActivity.this,msg);
                        }
                    });
        }
    }

    /**
     * Runs 60000 ms in total and ticks every 1000 ms. The displayed count comes from the separate
     * second field, not from millisUntilFinished.
     */
    CountDownTimer cdt = new CountDownTimer(60000, 1000) {
        int second = 60;

        @Override
        public void onTick(long millisUntilFinished) {
            binding.getCode.setClickable(false);
            // Pre-decrement means the first tick, which arrives right after start, shows 59 rather
            // than 60.
            binding.getCode.setText((--second) + "S" +
                    resource.getString(R.string.send_again_count));

        }

        @Override
        public void onFinish() {
            binding.getCode.setClickable(true);
            // Resets the counter so the next successful code request counts down from 60 again.
            second = 60;
            binding.getCode.setText("获取验证码");


        }
    };

    @Override
    protected void onDestroy() {
        cdt.cancel();
        super.onDestroy();
    }
}
