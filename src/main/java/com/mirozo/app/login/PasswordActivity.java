/*
 * Serves two flows on one screen, chosen by the int extra stored in startType: recovering a
 * forgotten password (account, SMS code and new password) and changing it while signed in (old and
 * new password). onCreate reads the mode before initView, which shows or hides inputs and picks
 * the title and hint texts to match. onClick then checks the visible fields for the same mode and
 * sends one HttpTask request. Every network callback first checks ActivityCollector, so nothing
 * touches the views once the screen is gone. The code button and the cdt timer share the getCode
 * and codeText views, swapping them for a 60-second resend countdown.
 */
package com.mirozo.app.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import com.mirozo.app.R;
import com.mirozo.app.base.ActivityCollector;
import com.mirozo.app.base.MMBase.MMBaseImmersiveActivity;
import com.mirozo.app.base.MainApplication;
import com.mirozo.app.databinding.ActivityChangPwdBinding;
import com.mirozo.app.eventbus.LoginLgout.Logout;
import com.mirozo.app.http.newHttp.HttpTask;
import com.mirozo.app.http.newHttp.bean.BaseResultNewBean;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.widget.MyToast;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改密码、忘记密码Activity
 */
public class PasswordActivity extends MMBaseImmersiveActivity implements View.OnClickListener {
    /**
     * Intent extra key read in onCreate; its int value is compared against the two mode constants
     * below.
     */
    public static final String START_PASSWORD_TYPE = "start_password_type";
    /**
     * Also the fallback mode when the extra is absent.
     */
    public static final Integer START_FORGET_PASSWORD = 0;
    public static final Integer START_MODIFY_PASSWORD = 1;

    /**
     * Created in onCreate; every click handler and the timer read views through it, so none of
     * them may run before onCreate.
     */
    private ActivityChangPwdBinding binding;
    /**
     * Fixed for the life of the screen; any value other than the two constants keeps the layout's
     * default texts and makes the confirm button do nothing.
     */
    private int startType;

    /**
     * Pass START_FORGET_PASSWORD or START_MODIFY_PASSWORD; the Integer constants unbox into the
     * int parameter.
     */
    public static void startActivity(Context context, int startType) {
        Intent intent = new Intent(context, PasswordActivity.class);
        intent.putExtra(START_PASSWORD_TYPE, startType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarDarkTheme(true);
        binding = ActivityChangPwdBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Read before initView, because the layout choices there depend on the mode.
        startType = getIntent().getIntExtra(START_PASSWORD_TYPE, START_FORGET_PASSWORD);
        initView();
    }

    private void initView() {
        setImmersiveBar(binding.actionbarLayout);
        binding.actionbarBack.setOnClickListener(this);
        binding.sureBtn.setOnClickListener(this);
        binding.getCode.setOnClickListener(this);
        // Modify mode needs the old password instead of account and code, so those inputs are
        // hidden; forget mode keeps the layout defaults and only sets the texts.
        if (startType == START_MODIFY_PASSWORD) {
            binding.actionbarTitle.setText(resource.getString(R.string.change_password));
            binding.oldPassword.setVisibility(View.VISIBLE);
            binding.codeEditLayout.setVisibility(View.GONE);
            binding.accountEdit.setVisibility(View.GONE);
            binding.changText.setText(resource.getString(R.string.change_password_tip2));
        } else if (startType == START_FORGET_PASSWORD) {
            binding.actionbarTitle.setText(resource.getString(R.string.get_back_password));
            binding.changText.setText(resource.getString(R.string.change_password_tip1));
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.actionbar_back) {//点击返回按钮
            finish();
        } else if (id == R.id.sure_btn) {//确定按钮被点击
            // Checks run in order and stop at the first one that fails, so each tap shows at most
            // one toast.
            if (startType == START_MODIFY_PASSWORD) {//修改密码
                // Order: old password present, new password length 6 to 20 inclusive (5 characters
                // fails, 20 passes), format by MyUtil.ispsd, then an exact match with the repeat
                // field.
                if (TextUtils.isEmpty(binding.oldPassword.getText())) {
                    MyToast.showText(this, resource.getString(R.string.password_warn1));
                } else if (binding.newPassword.getText().length() < 6
                        || binding.newPassword.getText().length() > 20) {
                    MyToast.showText(this, resource.getString(R.string.password_warn2));
                } else if (!MyUtil.ispsd(binding.newPassword.getText().toString())) {//判断密码是否字母+数字格式
                    MyToast.showText(this, resource.getString(R.string.password_warn3));
                } else if (!binding.againPassword.getText().toString().equals(binding.newPassword.getText().toString())) {//判断两次密码是否一样
                    MyToast.showText(this, resource.getString(R.string.password_warn4));
                } else {
                    //修改密码
                    HttpTask.modifyPassword(getSharePreferenceUtil().getUserId(), binding.oldPassword.getText().toString(), binding.newPassword.getText().toString(), new HttpTask.OnResponseListener<BaseResultNewBean>() {
                        @Override
                        public void onSuccess(BaseResultNewBean responseBean) {
                            // Guard shared by every callback: if ActivityCollector no longer lists
                            // nowClass, the response arrived after the screen closed and is
                            // dropped.
                            if (!ActivityCollector.isActivityExist(nowClass)) {
                                return;
                            }
                            // A changed password ends the session, so stored preferences are
                            // wiped, push is logged out and a Logout event is posted before the
                            // login screen is started and this one finishes.
                            getSharePreferenceUtil().deleteSharePreference();
                            MainApplication.getInstance().jpushLogout(getApplicationContext());
                            EventBus.getDefault().post(new Logout());
                            LoginAllActivity.startActivity(PasswordActivity.this);
                            finish();
                            MyToast.showText(PasswordActivity.this, resource.getString(R.string.password_modify_success));
                        }

                        @Override
                        public void onError(Throwable throwable, String s) {
                            if (!ActivityCollector.isActivityExist(nowClass)) {
                                return;
                            }
                            // On error or failure the server's message s is shown as it is.
                            MyToast.showText(PasswordActivity.this, s);
                        }

                        @Override
                        public void onFailure(int i, String s) {
                            if (!ActivityCollector.isActivityExist(nowClass)) {
                                return;
                            }
                            MyToast.showText(PasswordActivity.this, s);
                        }
                    });
                }
            } else if (startType == START_FORGET_PASSWORD) {//忘记密码
                // Forget mode checks account, length, format and match the same way as modify
                // mode, and checks the SMS code last.
                if (TextUtils.isEmpty(binding.accountEdit.getText().toString())) {
                    MyToast.showText(this, resource.getString(R.string.account_warn));
                } else if (binding.newPassword.getText().length() < 6
                        || binding.newPassword.getText().length() > 20) {
                    MyToast.showText(this, resource.getString(R.string.password_warn2));
                } else if (!MyUtil.ispsd(binding.newPassword.getText().toString())) {
                    MyToast.showText(this, resource.getString(R.string.password_warn3));
                } else if (!binding.againPassword.getText().toString().equals(binding.newPassword.getText().toString())) {
                    MyToast.showText(this, resource.getString(R.string.password_warn4));
                } else if (TextUtils.isEmpty(binding.codeEdit.getText())) {
                    MyToast.showText(this, resource.getString(R.string.code_warn));
                } else {
                    //忘记密码
                    HttpTask.forgetPassword(binding.accountEdit.getText().toString(), binding.codeEdit.getText().toString(), binding.newPassword.getText().toString(), new HttpTask.OnResponseListener<BaseResultNewBean>() {
                        @Override
                        public void onSuccess(BaseResultNewBean responseBean) {
                            if (!ActivityCollector.isActivityExist(nowClass)) {
                                return;
                            }
                            // No session is cleared on this path because no one is signed in; the
                            // screen just closes.
                            finish();
                            MyToast.showText(PasswordActivity.this, resource.getString(R.string.password_modify_success));
                        }

                        @Override
                        public void onError(Throwable throwable, String s) {
                            if (!ActivityCollector.isActivityExist(nowClass)) {
                                return;
                            }
                            MyToast.showText(PasswordActivity.this, s);
                        }

                        @Override
                        public void onFailure(int i, String s) {
                            if (!ActivityCollector.isActivityExist(nowClass)) {
                                return;
                            }
                            MyToast.showText(PasswordActivity.this, s);
                        }
                    });
                }
            }
        } else if (id == R.id.get_code) {
            //获验证码
            if (TextUtils.isEmpty(binding.accountEdit.getText().toString())) {
                MyToast.showText(this, resource.getString(R.string.account_warn));
            } else {
                // The code type defaults to the forget type, so an unknown mode still requests
                // that kind.
                int type = HttpTask.VCODE_FORGET_PSW;
                if (startType == START_MODIFY_PASSWORD) {
                    type = HttpTask.VCODE_MODIFY_PSW;
                } else if (startType == START_FORGET_PASSWORD) {
                    type = HttpTask.VCODE_FORGET_PSW;
                }
                // Only on success is the button hidden and the countdown started; a failed request
                // leaves the button usable and shows a fixed text instead of the server message.
                HttpTask.getVerificationCode(binding.accountEdit.getText().toString(), type, new HttpTask.OnResponseListener<BaseResultNewBean>() {
                    @Override
                    public void onSuccess(BaseResultNewBean responseBean) {
                        if (!ActivityCollector.isActivityExist(nowClass)) {
                            return;
                        }
                        binding.getCode.setVisibility(View.GONE);
                        cdt.start();
                    }

                    @Override
                    public void onError(Throwable throwable, String s) {
                        if (!ActivityCollector.isActivityExist(nowClass)) {
                            return;
                        }
                        MyToast.showText(PasswordActivity.this, resource.getString(R.string.code_warn1));
                    }

                    @Override
                    public void onFailure(int i, String s) {
                        if (!ActivityCollector.isActivityExist(nowClass)) {
                            return;
                        }
                        MyToast.showText(PasswordActivity.this, resource.getString(R.string.code_warn1));
                    }
                });
            }
        }
    }

    /**
     * Runs for 60 s with one tick per second; second is decremented before it is shown, so the
     * first tick reads 59S.
     */
    CountDownTimer cdt = new CountDownTimer(60000, 1000) {

        int second = 60;

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick keeps getCode hidden and codeText visible, and onFinish reverses this
            // swap.
            binding.getCode.setVisibility(View.GONE);
            binding.codeText.setVisibility(View.VISIBLE);
            second--;
            binding.codeText.setText(second + "S" + resource.getString(R.string.send_again_count));
        }

        @Override
        public void onFinish() {
            //将获取按钮显示出来
            binding.getCode.setVisibility(View.VISIBLE);
            binding.codeText.setVisibility(View.GONE);
            // Reset so the next start counts down from the top again.
            second = 60;
        }
    };

    @Override
    protected void onDestroy() {
        cdt.cancel();
        super.onDestroy();
    }
}
